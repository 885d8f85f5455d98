// Stands in for androidx.compose.foundation.text.selection's TextSelectionColors (G.d0_2) and its composition
// local (G.e0_2.a).
package G

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors

typealias d0_2 = TextSelectionColors

object e0_2 {
    @JvmField val a = LocalTextSelectionColors
}
