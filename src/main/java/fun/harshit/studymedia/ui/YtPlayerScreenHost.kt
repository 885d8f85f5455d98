/*
 * Shows YtPlayerScreen for the playlist and video held in playPl and playVid, starting at playAt.
 * It gives the screen a leave action that sets both holders to null.
 */
package `fun`.harshit.studymedia.ui

internal class YtPlayerScreenHost(
    private val playPl: O.l0_2<String?>,
    private val playVid: O.l0_2<String?>,
    private val playAt: O.i0_2,
) : (O.n_2, Int) -> Unit {
    override fun invoke(composer: O.n_2, changed: Int) {
        if ((changed and 3) == 2 && (composer as O.r_2).C()) {
            composer.S()
            return
        }
        // Both holders must be non-null whenever this runs, because !! throws a
        // NullPointerException otherwise.
        val playlist = playPl.value!!
        val video = playVid.value!!
        val at = playAt.intValue
        val impl = composer as O.r_2
        impl.Y(-449774886)
        val stateChanged = impl.f(playPl) or impl.f(playVid)
        var onLeave = impl.N()
        if (stateChanged || onLeave === O.m_2.b) {
            // Leaving clears both ids that the !! checks above need, while playAt keeps its last
            // value.
            onLeave = {
                playPl.value = null
                playVid.value = null
            }
            impl.i0(onLeave)
        }
        impl.q(false)
        YtPlayerScreen(playlist, video, at, onLeave as () -> Unit, impl, 0)
    }
}
