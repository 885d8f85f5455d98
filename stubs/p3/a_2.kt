// Stands in for kotlin.jvm.functions.Function0 under its minified name p3.a_2: the real function type.
package p3

interface a_2<R> : Function0<R>, c3.f_2<R>
