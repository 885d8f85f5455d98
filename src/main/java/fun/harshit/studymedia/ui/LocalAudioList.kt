/*
 * Lists the recordings kept on the phone, sorted with ByAtDescending, as keyed rows. Each row
 * shows the title, a detail line, a cover slot and a delete-button slot. Row clicks use a
 * BoundAction over onOpen that is kept in the composer for each recording. openAudio forwards only
 * the recording's id to onOpen.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import app.ui.z1_2
import `fun`.harshit.studymedia.data.LocalAudio
import `fun`.harshit.studymedia.data.percent
import o.S_2

internal class LocalAudioList(
    val locals: List<LocalAudio>,
    val progress: p3.c_2,
    val onOpen: p3.c_2,
    val del: MutableState<LocalAudio?>,
) : p3.e_2 {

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
        // Newest first.
        for (local in d3.q_2.D0(locals, ByAtDescending<LocalAudio>()) as Iterable<LocalAudio>) {
            val key = local.id
            val r = composer as O.r_2
            r.W(-2036742886, key)
            // A null progress result counts as 0, which suppresses the "heard" part; a non-null
            // value that is not a Float throws.
            val frac = progress.invoke(local.id) as Float? ?: 0f
            val title = local.book.title
            val author = local.book.author.takeIf { !x3.s_2.h0(it) }
            // Finished recordings read "All parts"; otherwise the text counts done against
            // chapters, for example 3 of 10 parts.
            val detail = if (local.complete) {
                "All parts"
            } else {
                "${local.done.size} of ${local.book.chapters.size} parts"
            }
            val size = mb(local.bytes)
            // The heard text is only built for a positive fraction, so 0 or a missing entry leaves
            // heard null.
            val heard = if (frac > 0) {
                S_2.d(frac.percent(), "% heard")
            } else null
            // The four parts (author, detail, size and heard) pass through d3.r_2.O, and w0
            // receives "  ·  " as its separator argument; author and heard may be null here.
            val line = d3.q_2.w0(d3.r_2.O(arrayOf(author, detail, size, heard)), "  ·  ", null, null, null, 62)
            val cover = W.h_2.c(1793633020, PhoneCoverContent(local), r)
            val deleteButton = W.h_2.c(974707775, ConfirmDeleteButtonContent(local, del), r)
            r.Y(-2036726404)
            val invalid = r.f(onOpen) or r.h(local)
            var onClick = r.N()
            // The handler is rebuilt when f(onOpen) or h(local) reports true or no handler is
            // stored yet; otherwise the stored BoundAction is reused.
            if (invalid || onClick === O.m_2.b) {
                onClick = BoundAction(onOpen, 1, local)
                r.i0(onClick)
            }
            r.q(false)
            z1_2.q(
                title,
                null,
                line,
                cover,
                null,
                0L,
                deleteButton,
                false,
                onClick as p3.a_2,
                false,
                false,
                2,
                r,
                1575936,
                48,
                1714,
            )
            // This q(false) pairs with the W call at the top of the iteration, just as the earlier
            // q(false) pairs with the Y call.
            r.q(false)
        }
    }

    companion object {
        fun openAudio(onOpen: p3.c_2, audio: LocalAudio): c3.F_2 {
            onOpen.invoke(audio.id)
            return c3.F_2.a
        }
    }
}
