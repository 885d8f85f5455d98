/*
 * Draws a video's notes view by running as a function of scope, composer and changed flags,
 * casting the composer to O.r_2 for its calls. Three lambdas are kept in the composer between
 * passes: the bar's close action, a reader of the saved position from YtProgress, and a play
 * action. The last two are rebuilt when course, video or onPlay change. The close and play actions
 * both set notesFor to null, and play then passes course, video and position to onPlay.
 */
package `fun`.harshit.studymedia.ui

import L.S1_2
import app.ui.Y1_2
import app.ui.v2_2
import app.ui.z1_2
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtVideo

/** One video's notes view: the "Notes" bar, then the title and the notes panel in a scrolling column. */
internal class YtCourseDetailContent(
    private val notesFor: O.l0_2<YtVideo?>,
    private val video: YtVideo,
    private val course: YtCourse,
    private val onPlay: (YtCourse, YtVideo, Int) -> Unit,
) : (v.A_2, O.n_2, Int) -> Unit {
    override fun invoke(scope: v.A_2, composer: O.n_2, changed: Int) {
        // When changed masked with 0x11 equals 16 and C() returns true, the rest of the body is
        // skipped.
        if ((changed and 0x11) == 16 && (composer as O.r_2).C()) {
            composer.S()
            return
        }
        val impl = composer as O.r_2
        impl.Y(-250777053)
        var closeNotes = impl.N()
        val empty = O.m_2.b
        // Built only when N() returns the O.m_2.b marker, with no input check, so later passes
        // reuse the first lambda.
        if (closeNotes === empty) {
            closeNotes = { notesFor.value = null }
            impl.i0(closeNotes)
        }
        impl.q(false)
        z1_2.G("Notes", null, null, closeNotes as () -> Unit, null, null, false, impl, 3078)

        val scrolled = g0.p_2.x(a0.q_2.Companion, g0.p_2.t(impl))
        val padded = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.a_2.l(scrolled, Y1_2.a(impl), 0.0f, 2),
            0.0f, 0.0f, 0.0f, a3.p_2.a(), 7,
        )
        val arrangement = v.l_2.g(a3.p_2.c())
        val columnPolicy = v.x_2.a(arrangement, a0.b_2.n, impl, 0)
        val keyHash = impl.P_3
        val locals = impl.m()
        val modifier = a0.a_2.d(impl, padded)
        val factory = y0.i_2.b
        impl.c0()
        if (impl.O_3) {
            impl.l(factory)
        } else {
            impl.l0()
        }
        O.d_2.X(impl, columnPolicy, y0.i_2.e)
        O.d_2.X(impl, locals, y0.i_2.d)
        val setHash = y0.i_2.f
        // keyHash goes to A2.d_2.o when O_3 is set or when the value from N() differs from it.
        if (impl.O_3 || impl.N() != keyHash) {
            A2.d_2.o(keyHash, impl, keyHash, setHash)
        }
        O.d_2.X(impl, modifier, y0.i_2.c)

        val title = video.title
        val style = z1_2.X().l
        val color = v2_2.a().i
        S1_2.b(title, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, style, impl, 0, 3120, 55290)

        impl.Y(-1589335433)
        // Here or, unlike ||, evaluates both sides, so h and f are each called on every pass.
        val resumeChanged = impl.h(course) or impl.f(video)
        var resumeAt = impl.N()
        if (resumeChanged || resumeAt === empty) {
            // Saved playback position of this video, 0 when none
            resumeAt = { YtProgress.get(course.id, video.id)?.pos ?: 0 }
            impl.i0(resumeAt)
        }
        impl.q(false)

        impl.Y(-1589334084)
        val playChanged = impl.f(onPlay) or impl.h(course) or impl.f(video)
        var playAt = impl.N()
        if (playChanged || playAt === empty) {
            // Closes the notes view before onPlay runs, and passes on the position the panel chose
            // rather than calling resumeAt.
            playAt = { at: Int ->
                notesFor.value = null
                onPlay(course, video, at)
            }
            impl.i0(playAt)
        }
        impl.q(false)
        // The panel gets resumeAt as a function, so the saved position is read when the panel
        // calls it, not when this body runs.
        YtNotesPanel(course, video, resumeAt as () -> Int, playAt as (Int) -> Unit, impl, 0)
        impl.q(true)
    }
}
