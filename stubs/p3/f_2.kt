// Stands in for kotlin.jvm.functions.Function3 under its minified name p3.f_2: the real function type, used raw.
package p3

interface f_2 : Function3<Any?, Any?, Any?, Any?>, c3.f_2
