/*
 * Renders one selectable chip per chapter, labelled with the chapter's start time from ytClock and
 * its title, and marks the chip whose index equals cur as selected. Tapping a chip hands that
 * chapter's start second, widened to Long, to onSeek.
 */
package `fun`.harshit.studymedia.ui

import O.m_2
import O.n_2
import O.r_2
import `fun`.harshit.studymedia.data.YtChapter
import `fun`.harshit.studymedia.data.ytClock
import kit.UiHelpers
import v.c0_2

internal class YtChapterStripItem(
    private val chapters: List<YtChapter>,
    private val cur: Int,
    private val onSeek: (Long) -> Unit,
) : (c0_2, n_2, Int) -> Unit {

    override fun invoke(scope: c0_2, composer: n_2, flags: Int) {
        if ((flags and 0x11) == 16) {
            val r = composer as r_2
            if (r.C()) { r.S(); return }
        }
        chapters.forEachIndexed { index, chapter ->
            val label = ytClock(chapter.startSec) + "  " + x3.s_2.v0(32, chapter.title)
            // At most one chip is selected; a cur outside 0 until chapters.size, such as -1,
            // leaves every chip unselected.
            val selected = index == cur
            val r = composer as r_2
            r.Y(1370082885)
            // Remembered click handler, rebuilt when the callback or the chapter changes
            val changed = r.f(onSeek) or r.f(chapter)
            var onClick = r.N()
            // A new lambda is stored only when changed is true or the stored value is identical to
            // m_2.b, so an unchanged onSeek and chapter reuse the same lambda on later passes.
            if (changed || onClick === m_2.b) {
                onClick = { seekToChapter(onSeek, chapter) }
                r.i0(onClick)
            }
            r.q(false)
            UiHelpers.Chip(label, selected, onClick as () -> Unit, null, null, null, true, null, r, 0)
        }
    }

    private companion object {
        /**
         * Kept outside the lambda so each chip's handler captures only onSeek and its chapter;
         * startSec is converted with toLong before the call.
         */
        fun seekToChapter(onSeek: (Long) -> Unit, chapter: YtChapter): Unit {
            onSeek.invoke(chapter.startSec.toLong())
            return Unit
        }
    }
}
