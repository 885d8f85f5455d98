/*
 * Emits a row of tabs, each a selectable column with an icon box above a label. For each tab, a
 * color is animated toward the accent when it is selected and toward secondaryTextColor otherwise,
 * and both the icon tint and the label text read its current value. Each column caches an
 * interaction source and a ClickAction that reports the tab's index to onTabSelected, rebuilding
 * the action only when its inputs change. A badge over the icon appears only for positive counts
 * and is capped at "99+".
 */
package app.ui

import android.view.View
import app.effects.LayerBlocks

/**
 * Row of tabs: each tab shows an animated-color icon with an optional count badge above its label.
 */
class TabRowContent(
    @JvmField val items: List<TabItem>,
    @JvmField val selectedIndex: Int,
    @JvmField val view: View,
    @JvmField val onTabSelected: (Int) -> Unit,
) : (a0.q_2, O.n_2, Int) -> Unit {
    override fun invoke(modifier: a0.q_2, composer: O.n_2, changed: Int) {
        // Same dirty-bit rule as in SegmentedControlLambda: when bits 1–2 of changed are clear,
        // they are set from ui.f(modifier) to 4 or 2.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as O.r_2).f(modifier)) 4 else 2) else changed
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && (composer as O.r_2).C()) {
            (composer as O.r_2).S()
        } else {
            // SingleLineRowHeight.value is passed both to the row here and to each tab's item
            // modifier below.
            val rowModifier = androidx.compose.foundation.layout.c_2.g(modifier, SingleLineRowHeight.value, 0.0f, 2)
            val arrangement = v.l_2.a
            val rowPolicy = v.a0_2.a(arrangement, a0.b_2.k, composer, 0)
            val ui = composer as O.r_2
            val rowHash = ui.P_3
            val rowLocals = ui.m()
            val rowMaterialized = a0.a_2.d(composer, rowModifier)
            val createRowNode = y0.i_2.b
            ui.c0()
            if (ui.O_3) {
                ui.l(createRowNode)
            } else {
                ui.l0()
            }
            O.d_2.X(composer, rowPolicy, y0.i_2.e)
            O.d_2.X(composer, rowLocals, y0.i_2.d)
            val setRowHash = y0.i_2.f
            if (ui.O_3 || ui.N() != rowHash) {
                A2.d_2.o(rowHash, ui, rowHash, setRowHash)
            }
            O.d_2.X(composer, rowMaterialized, y0.i_2.c)
            ui.Y(2119631274)
            items.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                // The selected tab targets the accent color converted to Long; every other tab
                // targets secondaryTextColor.
                val targetColor = if (selected) ThemeManager.current().accent.value.toLong() else ThemeManager.current().secondaryTextColor
                // The color is animated under the label "ds-tab" with motionStandard. On a
                // selection change, the old tab moves toward secondaryTextColor while the new one
                // moves toward the accent.
                val color = o.W_2.a(targetColor, motionStandard(), "ds-tab", composer, 384, 8)
                val base = a0.q_2.Companion
                val itemModifier = androidx.compose.foundation.layout.c_2.g(
                    v.c0_2.a(base, 1.0f).j(androidx.compose.foundation.layout.c_2.b),
                    SingleLineRowHeight.value,
                    0.0f,
                    2,
                )
                ui.Y(-203324859)
                var source = ui.N()
                val empty = O.m_2.b
                // The interaction source is created on the first pass only and reused for as long
                // as the tab stays in the composer.
                if (source === empty) {
                    source = o.S_2.i(ui)
                }
                val interactionSource = source as u.k_2
                ui.q(false)
                val role = F0.k_2(4)
                ui.Y(-203322797)
                // The action is rebuilt when selected, view, onTabSelected or index changes. Its
                // callback casts the reported value back to Int before calling onTabSelected.
                val invalid = ui.g(selected) or ui.h(view) or ui.f(onTabSelected) or ui.d(index)
                var onClick = ui.N()
                if (invalid || onClick === empty) {
                    val action = ClickAction(selected, view, p3.c_2 { onTabSelected(it as Int) }, index, 0)
                    ui.i0(action)
                    onClick = action
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                ui.q(false)
                // The tab is made selectable with its selected flag, the shared interaction
                // source, its role and its action, then padded with SpaceExtraSmall for both
                // padding arguments.
                val selectable = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.selection.a_2.a(itemModifier, selected, interactionSource, role, onClickAction),
                    SpaceExtraSmall.value,
                    SpaceExtraSmall.value,
                )

                // Tab column
                val horizontalAlignment = a0.b_2.o
                val columnPolicy = v.x_2.a(v.l_2.d, horizontalAlignment, composer, 54)
                val columnHash = ui.P_3
                val columnLocals = ui.m()
                val columnMaterialized = a0.a_2.d(composer, selectable)
                val createNode = y0.i_2.b
                ui.c0()
                if (ui.O_3) {
                    ui.l(createNode)
                } else {
                    ui.l0()
                }
                val setMeasurePolicy = y0.i_2.e
                O.d_2.X(composer, columnPolicy, setMeasurePolicy)
                val setLocals = y0.i_2.d
                O.d_2.X(composer, columnLocals, setLocals)
                val setHash = y0.i_2.f
                if (ui.O_3 || ui.N() != columnHash) {
                    A2.d_2.o(columnHash, ui, columnHash, setHash)
                }
                val setModifier = y0.i_2.c
                O.d_2.X(composer, columnMaterialized, setModifier)

                // Icon box with optional badge
                val iconPolicy = v.q_2.e(a0.b_2.b, false)
                // The icon box uses the bare base modifier, and the badge is aligned within it
                // through boxScope.
                val iconHash = ui.P_3
                val iconLocals = ui.m()
                val iconMaterialized = a0.a_2.d(composer, base)
                ui.c0()
                if (ui.O_3) {
                    ui.l(createNode)
                } else {
                    ui.l0()
                }
                O.d_2.X(composer, iconPolicy, setMeasurePolicy)
                O.d_2.X(composer, iconLocals, setLocals)
                if (ui.O_3 || ui.N() != iconHash) {
                    A2.d_2.o(iconHash, ui, iconHash, setHash)
                }
                O.d_2.X(composer, iconMaterialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                o.S_2.run(composer) {
                    // The selected tab shows selectedIcon and the others show icon, tinted with
                    // the animated color's current value.
                    AppIcon(
                        if (selected) item.selectedIcon else item.icon,
                        item.iconDescription,
                        tint = h0.A_2.color((color.value as h0.A_2).a),
                    )
                }
                ui.Y(127625274)
                val badgeCount = item.badgeCount
                // Counts of zero or below show no badge. For example, 7 shows "7", 99 shows "99",
                // and 100 or more shows "99+".
                if (badgeCount > 0) {
                    val badgeAligned = boxScope.a(base, a0.b_2.d)
                    ui.Y(127627480)
                    var layerBlock = ui.N()
                    // The LayerBlocks(6) instance is built on the first pass and reused
                    // afterwards, as no input invalidates it. It is applied on top of the badge's
                    // aligned modifier.
                    if (layerBlock === empty) {
                        layerBlock = LayerBlocks(6)
                        ui.i0(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layer = layerBlock as (Any?) -> Unit
                    ui.q(false)
                    val badgeModifier = androidx.compose.ui.graphics.a_2.a(badgeAligned, layer)
                    val badgeText = if (badgeCount > 99) "99+" else badgeCount.toString()
                    // The badge receives the theme's down color.
                    o.S_2.run(composer) { UiHelpers.badge(badgeModifier, badgeText, ThemeManager.current().down) }
                }
                // These run whether or not a badge was drawn, pairing first with the ui.Y before
                // the badge check and then with the icon box node.
                ui.q(false)
                ui.q(true)

                val labelStyle = ThemeManager.current().typography.smallLabelStyle
                val labelColor = (color.value as h0.A_2).a
                val textAlign = S0.w_2(3)
                L.S1_2.b(
                    item.label, null, labelColor, 0L, null, null, null, 0L, null, textAlign, 0L, 2, false, 1, 0, null,
                    labelStyle, composer, 0, 3120, 54778,
                )
                ui.q(true)
            }
            // These final calls pair first with the ui.Y before the tab loop and then with the row
            // node, in that order.
            ui.q(false)
            ui.q(true)
        }
    }
}
