// Stands in for androidx.compose.ui.text.font.FontVariation.Settings (M0.I) over the boxed settings.
package M0

import androidx.compose.ui.text.font.FontVariation

class I(settings: Array<F_2>) {
    @JvmField val real = FontVariation.Settings(*settings.map { it.real }.toTypedArray())
}
