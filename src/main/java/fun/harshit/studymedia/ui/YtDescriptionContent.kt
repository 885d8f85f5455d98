/*
 * Shows the trimmed description through YtTimedText, limited to 3 lines while openDelegate reads
 * false and to Int.MAX_VALUE lines when it reads true, followed by a ghost button that flips that
 * state. The button label is taken from the same state, so one flag drives both the line limit and
 * the Show more/Show less text.
 */
package `fun`.harshit.studymedia.ui

import O.l0_2
import O.m_2
import O.n_2
import O.r_2
import a0.q_2
import app.ui.ButtonStyle
import app.ui.ThemeSpacing
import kit.UiHelpers
import v.A_2

internal class YtDescriptionContent(
    private val text: String,
    private val onSeek: (Long) -> Unit,
    private val openDelegate: l0_2<Boolean>,
) : (A_2, n_2, Int) -> Unit {

    override fun invoke(column: A_2, composer: n_2, flags: Int) {
        if ((flags and 0x11) == 16) {
            val r = composer as r_2
            if (r.C()) { r.S(); return }
        }

        // Trimming drops leading and trailing whitespace, so the three collapsed lines are not
        // spent on blank lines.
        YtTimedText(
            text.trim(),
            onSeek,
            null,
            if (readOpen(openDelegate)) Int.MAX_VALUE else 3,
            null,
            composer,
            0,
            20,
        )

        val label = if (readOpen(openDelegate)) "Show less" else "Show more"
        val r = composer as r_2
        r.Y(2015400901)
        // Remembered toggle, rebuilt when the open state holder changes
        val changed = r.f(openDelegate)
        var onClick = r.N()
        if (changed || onClick === m_2.b) {
            onClick = { toggleOpen(openDelegate) }
            r.i0(onClick)
        }
        r.q(false)
        UiHelpers.ActionButton(
            label,
            onClick as () -> Unit,
            androidx.compose.foundation.layout.a_2.n(q_2.Companion, 0.0f, ThemeSpacing.DefaultGap, 0.0f, 0.0f, 13),
            ButtonStyle.Ghost,
            null,
            false,
            null,
            null,
            r,
            3072,
            240,
        )
    }

    private companion object {
        /**
         * Reads the current value and writes its negation, so each tap alternates between
         * collapsed and expanded, and two taps restore the starting state.
         */
        fun toggleOpen(open: l0_2<Boolean>): Unit {
            setOpen(open, !readOpen(open))
            return Unit
        }
    }
}
