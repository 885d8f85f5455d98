// Stands in for kotlin.jvm.functions.Function3 under its minified name p3.f_2: the real function type.
package p3

interface f_2<P1, P2, P3, R> : Function3<P1, P2, P3, R>, c3.f_2<R>
