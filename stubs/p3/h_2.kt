// Stands in for kotlin.jvm.functions.Function5 under its minified name p3.h_2: the real function type.
package p3

interface h_2<P1, P2, P3, P4, P5, R> : Function5<P1, P2, P3, P4, P5, R>, c3.f_2<R>
