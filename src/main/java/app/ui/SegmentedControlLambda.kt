/*
 * Emits a segmented control: a rounded track box holding a thumb that slides to the selected
 * segment, followed by a row of clickable labels. The track width is the scope's a() minus
 * outerPadding on each side, split evenly among segmentCount segments, which sets both the thumb
 * width and its animated horizontal offset. Each label caches an interaction source, a click
 * action and a selection semantics block in the composer, rebuilding the last two only when their
 * inputs change. Tapping a label routes its index through ClickAction to onSegmentSelected; the
 * thumb only moves when this lambda is invoked again with a different selectedIndex.
 */
package app.ui

import android.view.View

/**
 * Content of the segmented control's constraints box: the rounded track, the animated thumb
 * and a row with one clickable label per segment.
 */
class SegmentedControlLambda(
    @JvmField val segmentCount: Int,
    @JvmField val selectedIndex: Int,
    @JvmField val trackColor: Long,
    @JvmField val fillColor: Long,
    @JvmField val labels: List<String>,
    @JvmField val view: View,
    @JvmField val onSegmentSelected: (Int) -> Unit,
) : (v.v_2, O.n_2, Int) -> Unit {
    override fun invoke(scope: v.v_2, composer: O.n_2, changed: Int) {
        // When bits 1–2 of changed (mask 6) are clear, they are filled from ui.f(scope): 4 if it
        // returns true, else 2. Otherwise changed is taken as given.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as O.r_2).f(scope)) 4 else 2) else changed
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && (composer as O.r_2).C()) {
            (composer as O.r_2).S()
        } else {
            val outerPadding = 2f
            // Example: an a() of 304 gives a track width of 300, and with three segments each
            // segment, and so the thumb, is 100 wide.
            val trackWidth = (scope as v.w_2).a() - outerPadding * 2
            val segmentWidth = trackWidth / segmentCount
            // Out-of-range indices are clamped, so index 5 of three segments puts the thumb at 2 *
            // 100 = 200, drawn at 202 after the outer padding. segmentCount must be at least 1:
            // with 0, coerceIn(0, -1) throws IllegalArgumentException.
            val thumbOffsetX = selectedIndex.coerceIn(0, segmentCount - 1) * segmentWidth
            // The target offset goes through the motionStandard spec under the label
            // "ds-seg-thumb". The thumb is positioned from the animated value rather than the
            // target, so it glides between segments.
            val thumbOffset = p.g_2.a(thumbOffsetX, motionStandard<androidx.compose.ui.unit.Dp>(), "ds-seg-thumb", composer, 384, 8)
            val modifier = a0.q_2.Companion
            val center = a0.b_2.f
            // The thumb is inset by outerPadding at top and bottom, so it is 32 - 4 = 28 tall
            // inside the 32-high track.
            val trackHeight = 32f
            val trackModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.b_2.a.a(modifier, center),
                        1.0f,
                    ),
                    trackHeight,
                ),
                trackColor,
                MediumShape,
            )

            // Track node
            val trackPolicy = v.q_2.e(a0.b_2.b, false)
            // This create-or-reuse sequence sets the measure policy, locals and modifier, and sets
            // the composite hash only when the hash condition holds. The label row and every label
            // box repeat it with their own policies.
            val ui = composer as O.r_2
            val trackHash = ui.P_3
            val trackLocals = ui.m()
            val trackMaterialized = a0.a_2.d(composer, trackModifier)
            val createNode = y0.i_2.b
            ui.c0()
            if (ui.O_3) {
                ui.l(createNode)
            } else {
                ui.l0()
            }
            val setMeasurePolicy = y0.i_2.e
            O.d_2.X(composer, trackPolicy, setMeasurePolicy)
            val setLocals = y0.i_2.d
            O.d_2.X(composer, trackLocals, setLocals)
            val setHash = y0.i_2.f
            if (ui.O_3 || ui.N() != trackHash) {
                A2.d_2.o(trackHash, ui, trackHash, setHash)
            }
            val setModifier = y0.i_2.c
            O.d_2.X(composer, trackMaterialized, setModifier)

            // Sliding thumb
            val thumbModifier = a.a_2.Z(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.a_2.h(
                                modifier,
                                (thumbOffset.value as T0.g_2).h + outerPadding,
                            ),
                            0.0f,
                            outerPadding,
                            1,
                        ),
                        segmentWidth,
                    ),
                    trackHeight - outerPadding * 2,
                ),
                outerPadding,
                MediumShape,
            )
            // The thumb is emitted inside the track box, before its ui.q(true), so it sits over
            // the trackColor fill as the box's only child.
            v.q_2.a(androidx.compose.foundation.a_2.b(thumbModifier, fillColor, MediumShape), composer, 0)
            ui.q(true)

            // Row of segment labels
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                outerPadding,
                0.0f,
                2,
            )
            // The label row is emitted after the track box is finished, as its sibling rather than
            // its child.
            val rowPolicy = v.a0_2.a(v.l_2.a, a0.b_2.k, composer, 0)
            val rowHash = ui.P_3
            val rowLocals = ui.m()
            val rowMaterialized = a0.a_2.d(composer, rowModifier)
            ui.c0()
            if (ui.O_3) {
                ui.l(createNode)
            } else {
                ui.l0()
            }
            O.d_2.X(composer, rowPolicy, setMeasurePolicy)
            O.d_2.X(composer, rowLocals, setLocals)
            if (ui.O_3 || ui.N() != rowHash) {
                A2.d_2.o(rowHash, ui, rowHash, setHash)
            }
            O.d_2.X(composer, rowMaterialized, setModifier)
            ui.Y(1434475333)
            // One label box is emitted per entry in labels. Its size is not compared with
            // segmentCount, which alone sets the thumb width and offset.
            labels.forEachIndexed { index, label ->
                val selected = index == selectedIndex
                val itemModifier = androidx.compose.foundation.layout.c_2.g(
                    v.c0_2.a(a0.q_2.Companion, 1.0f),
                    40f,
                    0.0f,
                    2,
                )
                ui.Y(1016705074)
                var source = ui.N()
                val empty = O.m_2.b
                // The interaction source is created on the first pass and reused afterwards, since
                // no input triggers a rebuild.
                if (source === empty) {
                    source = o.S_2.i(ui)
                }
                val interactionSource = source as u.k_2
                ui.q(false)
                val role = F0.k_2(4)
                ui.Y(1016707136)
                // The click action is rebuilt when selected, view, onSegmentSelected or index
                // changes. Its callback casts the reported value back to Int before calling
                // onSegmentSelected.
                val invalid = ui.g(selected) or ui.h(view) or ui.f(onSegmentSelected) or ui.d(index)
                var onClick = ui.N()
                if (invalid || onClick === empty) {
                    onClick = ClickAction(selected, view, p3.c_2 { onSegmentSelected(it as Int) }, index, 2)
                    ui.i0(onClick)
                }
                ui.q(false)
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.d(
                    itemModifier,
                    interactionSource,
                    null,
                    false,
                    role,
                    onClick as () -> Unit,
                    12,
                )
                ui.Y(1016709954)
                val selectionChanged = ui.g(selected)
                var semantics = ui.N()
                // The ToggleLambda semantics depend only on selected, so only a selection change
                // rebuilds them.
                if (selectionChanged || semantics === empty) {
                    semantics = ToggleLambda(1, selected)
                    ui.i0(semantics)
                }
                ui.q(false)
                @Suppress("UNCHECKED_CAST")
                val labelModifier = F0.p_2.b(clickable, false, semantics as (Any?) -> Unit)

                // Label box
                val labelPolicy = v.q_2.e(center, false)
                val labelHash = ui.P_3
                val labelLocals = ui.m()
                val labelMaterialized = a0.a_2.d(composer, labelModifier)
                val createLabelNode = y0.i_2.b
                ui.c0()
                if (ui.O_3) {
                    ui.l(createLabelNode)
                } else {
                    ui.l0()
                }
                O.d_2.X(composer, labelPolicy, y0.i_2.e)
                O.d_2.X(composer, labelLocals, y0.i_2.d)
                val setLabelHash = y0.i_2.f
                if (ui.O_3 || ui.N() != labelHash) {
                    A2.d_2.o(labelHash, ui, labelHash, setLabelHash)
                }
                O.d_2.X(composer, labelMaterialized, y0.i_2.c)
                val labelStyle = ThemeManager.current().typography.labelStyle
                // The selected label takes weight M0.K_2.n and the theme's textColor. The others
                // keep the label style's own weight and use secondaryTextColor.
                val fontWeight = if (selected) M0.K_2.n else null
                val textColor = if (selected) ThemeManager.current().textColor else ThemeManager.current().secondaryTextColor
                L.S1_2.b(
                    label, null, textColor, 0L, null, fontWeight, null, 0L, null, S0.w_2(3), 0L, 0, false, 1, 0, null,
                    labelStyle, composer, 0, 3072, 56794,
                )
                ui.q(true)
            }
            // These final calls pair first with the ui.Y before the loop and then with the row
            // node begun above, in that order.
            ui.q(false)
            ui.q(true)
        }
    }
}
