// Stands in for kotlin.jvm.functions.Function2 under its minified name p3.e_2: the real function type, used raw
// (and so also the invented functions.Action2, which the compiled restart lambdas hold it as).
package p3

interface e_2 : Function2<Any?, Any?, Any?>, c3.f_2, functions.Action2
