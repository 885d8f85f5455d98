// Stands in for kotlin.Result.Failure (c3.l_2): what a.a_2.v makes of a caught exception.
package c3

class l_2(@JvmField val a: Throwable)
