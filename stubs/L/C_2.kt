// Stands in for androidx.compose.material3.ColorScheme (L.C_2): the scheme in force with `P`, the text field's
// base colours built once per scheme. material3 keeps that cache internal, so the adapter holds it: one
// wrapper for the scheme last read, made again when the theme hands in another scheme.
package L

import androidx.compose.material3.ColorScheme

class C_2 private constructor(@JvmField val real: ColorScheme) {
    @JvmField var P: D1_2? = null

    companion object {
        @Volatile private var last: C_2? = null

        @JvmStatic fun of(scheme: ColorScheme): C_2 = last?.takeIf { it.real === scheme } ?: C_2(scheme).also { last = it }
    }
}
