// Stands in for kotlin.jvm.functions.Function2 under its minified name p3.e_2: the real function type, used raw.
package p3

interface e_2 : Function2<Any?, Any?, Any?>, c3.f_2
