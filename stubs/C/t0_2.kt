// Stands in for androidx.compose.foundation.text.KeyboardActions (C.t0_2): holds the real actions.
package C

import androidx.compose.foundation.text.KeyboardActions

class t0_2(@JvmField val real: KeyboardActions) {
    companion object {
        /** KeyboardActions.Default. */
        @JvmField val g = t0_2(KeyboardActions.Default)
    }
}
