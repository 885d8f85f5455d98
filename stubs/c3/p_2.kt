// Stands in for kotlin.Lazy (c3.p_2): the real type, used raw.
package c3

interface p_2 : Lazy<Any?>
