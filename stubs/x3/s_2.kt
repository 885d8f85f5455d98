// Stands in for kotlin.text.StringsKt functions under x3.s_2.
package x3

object s_2 {
    @JvmStatic fun h0(s: CharSequence): Boolean = s.isBlank()
    @JvmStatic fun n0(s: String, prefix: CharSequence): String = s.removePrefix(prefix)
    @JvmStatic fun w0(s: String): CharSequence = s.trim()
    @JvmStatic fun v0(n: Int, s: String): String = s.take(n)
}
