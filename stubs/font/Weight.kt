// Stands in for androidx.compose.ui.text.font.FontWeight under the invented name font.Weight, boxing the real one.
package font

import androidx.compose.ui.text.font.FontWeight

class Weight(weight: Int) {
    @JvmField val real = FontWeight(weight)
}
