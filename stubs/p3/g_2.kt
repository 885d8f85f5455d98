// Stands in for kotlin.jvm.functions.Function4 under its minified name p3.g_2: the real function type, used raw.
package p3

interface g_2 : Function4<Any?, Any?, Any?, Any?, Any?>, c3.f_2
