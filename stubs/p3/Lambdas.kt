// Kotlin lambdas handed to the pieces written against minified names, under those pieces' function types.
package p3

fun a_2(f: () -> Any?): a_2 = object : a_2 { override fun invoke(): Any? = f() }

fun c_2(f: (Any?) -> Any?): c_2 = object : c_2 { override fun invoke(p1: Any?): Any? = f(p1) }

fun e_2(f: (Any?, Any?) -> Any?): e_2 = object : e_2 { override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2) }
