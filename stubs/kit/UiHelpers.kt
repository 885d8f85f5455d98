// Stands in for the kit's UiHelpers facade as the minified pieces call it (kit.UiHelpers, with the composer and the
// default mask): Chip is app.ui's SelectableChip and ActionButton its StyledChip, SegmentedPicker the kit's segmented
// picker (ui.UiHelpers) over (value, label) pairs and SkeletonLines its shimmer lines, run on the real composer.
package kit

import O.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.ButtonStyle
import app.ui.SelectableChip
import app.ui.StyledChip
import androidx.compose.ui.unit.dp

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

    /** The option whose value is [selected] is picked; a tap hands on the tapped option's value. */
    @JvmStatic fun SegmentedPicker(
        options: List<Pair<String, String>>, selected: String, onSelected: (String) -> Unit, modifier: Modifier,
        composer: n_2, changed: Int,
    ) = o.S_2.run(composer) {
        ui.UiHelpers.SegmentedPicker(options.map { it.second }, options.indexOfFirst { it.first == selected }, { onSelected(options[it].first) }, modifier)
    }

    /** Masked slots (bit 0 modifier, 1 lines, 2 height in dp, 3 widths) take the shimmer's defaults. */
    @JvmStatic fun SkeletonLines(
        modifier: Modifier?, lines: Int, height: Float, widths: List<Float>?, composer: n_2, changed: Int, default: Int,
    ) = o.S_2.run(composer) {
        app.ui.UiHelpers.ShimmerList(
            if (default and 1 != 0) Modifier else modifier ?: Modifier, lines,
            if (default and 4 != 0) 16.dp else height.dp, widths.takeIf { default and 8 == 0 },
        )
    }
}
