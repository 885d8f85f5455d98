// Stands in for androidx.compose.ui.text.font.FontWeight (M0.K_2), boxing the real one; `n` is the heavier weight, Bold.
package M0

import androidx.compose.ui.text.font.FontWeight

class K_2(@JvmField val real: FontWeight) {
    constructor(weight: Int) : this(FontWeight(weight))

    companion object {
        @JvmField val n = K_2(FontWeight.Bold)
    }
}
