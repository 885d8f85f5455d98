// Stands in for kotlin.jvm.functions.Function5 under its minified name p3.h_2: the real function type, used raw.
package p3

interface h_2 : Function5<Any?, Any?, Any?, Any?, Any?, Any?>, c3.f_2
