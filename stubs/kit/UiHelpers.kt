// Stands in for the kit's UiHelpers facade as the minified pieces call it (kit.UiHelpers, with the composer and the
// default mask): Chip is app.ui's SelectableChip and ActionButton its StyledChip, run on the real composer.
package kit

import O.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.ButtonStyle
import app.ui.SelectableChip
import app.ui.StyledChip

object UiHelpers {
    @JvmStatic fun Chip(
        text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier?, label: String?, dotColor: Color?,
        enabled: Boolean, contentDescription: String?, composer: n_2, changed: Int,
    ) = o.S_2.run(composer) { SelectableChip(text, selected, onClick, modifier ?: Modifier, label, dotColor, enabled, contentDescription) }

    /** Masked slots (bit 4 label, 5 enabled, 6 description, 7 icon) take the button's defaults. */
    @JvmStatic fun ActionButton(
        text: String, onClick: () -> Unit, modifier: Modifier, style: ButtonStyle, label: String?, enabled: Boolean,
        contentDescription: String?, icon: ImageVector?, composer: n_2, changed: Int, default: Int,
    ) = o.S_2.run(composer) {
        StyledChip(text, onClick, modifier, style, label, default and 32 != 0 || enabled, contentDescription, icon)
    }
}
