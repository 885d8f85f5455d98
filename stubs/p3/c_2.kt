// Stands in for kotlin.jvm.functions.Function1 under its minified name p3.c_2: the real function type.
package p3

interface c_2<P1, R> : Function1<P1, R>, c3.f_2<R>
