// Stands in for kotlin.jvm.functions.Function0 under its minified name p3.a_2: the real function type, used raw.
package p3

interface a_2 : Function0<Any?>, c3.f_2
