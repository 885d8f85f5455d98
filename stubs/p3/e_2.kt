// Stands in for kotlin.jvm.functions.Function2 under its minified name p3.e_2: the real function type.
package p3

interface e_2<P1, P2, R> : Function2<P1, P2, R>, c3.f_2<R>
