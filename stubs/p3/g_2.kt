// Stands in for kotlin.jvm.functions.Function4 under its minified name p3.g_2: the real function type.
package p3

interface g_2<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R>, c3.f_2<R>
