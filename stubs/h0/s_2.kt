// Stands in for androidx.compose.ui.graphics.Brush (h0.s_2): only its Companion, as the minified h0.r_2, is read.
package h0

abstract class s_2 {
    companion object {
        @JvmField val Companion = r_2()
    }
}
