// Stands in for kotlin.jvm.functions.Function1 under its minified name p3.c_2: the real function type, used raw.
package p3

interface c_2 : Function1<Any?, Any?>, c3.f_2
