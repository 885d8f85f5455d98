// Stands in for kotlin.Pair (c3.i_2): `h` is first, `i` second.
package c3

class i_2(@JvmField val h: Any?, @JvmField val i: Any?)
