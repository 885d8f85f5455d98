// Stands in for kotlin.Function (c3.f_2), the root type of every minified function type.
package c3

interface f_2 : Function<Any?>
