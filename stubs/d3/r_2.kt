// Stands in for the merged statics d3.r_2: listOf, listOfNotNull, lastIndex, CornerRadius.
package d3

import androidx.compose.ui.geometry.CornerRadius

object r_2 {
    @JvmStatic fun <T> N(vararg items: T): List<T> = items.asList()
    /** The same, handed the array itself (Kotlin fragments that pass arrayOf(...) as Java did). */
    @JvmName("N_array") fun <T> N(items: Array<T>): List<T> = items.asList()
    @JvmStatic fun <T> M(item: T): List<T> = listOf(item)
    @JvmStatic fun <T : Any> O(vararg items: T?): List<T> = listOfNotNull(*items)
    @JvmName("O_array") fun <T : Any> O(items: Array<out T?>): List<T> = listOfNotNull(*items)
    @JvmStatic fun J(list: List<*>): Int = list.lastIndex
    @JvmStatic fun d0(): Nothing = throw ArithmeticException("Index overflow has happened.")
    @JvmStatic fun b(x: Float, y: Float): Long = CornerRadius(x, y).packedValue
}
