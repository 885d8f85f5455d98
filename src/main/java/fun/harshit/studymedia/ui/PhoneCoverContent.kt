/*
 * Draws the cover of a phone-stored recording by passing the book's cover and title, with a
 * modifier built from 40, to MediaCover. It skips under the usual changed-bits and C() check.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.LocalAudio

internal class PhoneCoverContent(val l: LocalAudio) : p3.e_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as O.n_2, (o1 as Number).toInt())
        return c3.F_2.a
    }

    fun invoke(composer: O.n_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skipping = composer as O.r_2
            if (skipping.C()) {
                skipping.S()
                return
            }
        }
        // Only three values are taken from l: book.cover, book.title and, implicitly, the
        // recording itself.
        MediaCover(
            l.book.cover,
            l.book.title,
            androidx.compose.foundation.layout.c_2.n(a0.q_2.Companion, 40),
            null,
            null,
            false,
            composer,
            384,
            56,
        )
    }
}
