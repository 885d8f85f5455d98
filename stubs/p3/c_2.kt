// Stands in for kotlin.jvm.functions.Function1 under its minified name p3.c_2: the real function type, used raw
// (and so also the invented functions.Action1, which the compiled restart lambdas hold it as).
package p3

interface c_2 : Function1<Any?, Any?>, c3.f_2, functions.Action1
