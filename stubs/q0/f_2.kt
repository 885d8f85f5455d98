// Stands in for the merged statics q0.f_2: j is kotlin.comparisons' compareValues.
package q0

object f_2 {
    @JvmStatic fun <T : Comparable<*>> j(a: T?, b: T?): Int = compareValues(a, b)
}
