// Stands in for kotlin.text.StringsKt functions under x3.z_2.
package x3

object z_2 {
    @JvmStatic fun X(radix: Int, s: String): Long? = s.toLongOrNull(radix)
    @JvmStatic fun O(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)
}
