/*
 * Shows a per-recording button labelled with the book title, an icon and a tint through z1_2.s,
 * with a click handler kept in the composer. The untyped invoke casts its arguments and forwards
 * to the typed one. confirmDelete passes the shared del state and the recording to
 * setPendingDelete, then returns c3.F_2.a.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import app.ui.W1
import app.ui.v2_2
import app.ui.z1_2
import `fun`.harshit.studymedia.data.LocalAudio

internal class ConfirmDeleteButtonContent(
    val l: LocalAudio, val del: MutableState<LocalAudio?>,
) : p3.e_2 {

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as O.n_2, (o1 as Number).toInt())
        return c3.F_2.a
    }

    fun invoke(composer: O.n_2, changed: Int) {
        // Early exit: when the low two bits of changed equal 2 and C() returns true, S() is called
        // and nothing is emitted.
        if ((changed and 3) == 2) {
            val skipping = composer as O.r_2
            if (skipping.C()) {
                skipping.S()
                return
            }
        }
        val label = A2.d_2.h("Delete ", l.book.title, " from this phone")
        W1.a_3
        val icon = W1.g()
        val tint = v2_2.a().i
        val r = composer as O.r_2
        r.Y(543189621)
        val invalid = r.h(l)
        // The click handler is remembered per recording.
        var onClick = r.N()
        // A new BoundAction(l, 2, del) is built and stored with i0 only when h(l) reports true or
        // N() yields the O.m_2.b marker; otherwise the stored handler object is reused.
        if (invalid || onClick === O.m_2.b) {
            onClick = BoundAction(l, 2, del)
            r.i0(onClick)
        }
        r.q(false)
        z1_2.s(onClick as p3.a_2, label, null, false, tint, false, null, null, icon, r, 0, 236)
    }

    companion object {
        fun confirmDelete(audio: LocalAudio, del: MutableState<LocalAudio?>): c3.F_2 {
            setPendingDelete(del, audio)
            return c3.F_2.a
        }
    }
}
