/*
 * Lays out the library pane in a column that fills the available size and scrolls. It passes
 * YtLibraryPane the current selection, the playing flag, a selection callback and play unchanged.
 * Selecting a course writes its id into selId, so the next pass reads that id as the selection.
 */
package `fun`.harshit.studymedia.ui

/** The library in a full-size scrolling column. */
internal class YtCoursesPaneLibrary(
    private val playing: Boolean,
    private val selId: O.l0_2<String?>,
    private val play: (String, String, Int) -> Unit,
) : (v.t_2, O.n_2, Int) -> Unit {
    override fun invoke(scope: v.t_2, composer: O.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && (composer as O.r_2).C()) {
            composer.S()
            return
        }
        val fill = androidx.compose.foundation.layout.c_2.c
        a0.q_2.Companion.j(fill)
        val scrolled = g0.p_2.x(fill, g0.p_2.t(composer))
        val columnPolicy = v.x_2.a(v.l_2.c, a0.b_2.n, composer, 0)
        val impl = composer as O.r_2
        val keyHash = impl.P_3
        val locals = impl.m()
        val modifier = a0.a_2.d(composer, scrolled)
        val factory = y0.i_2.b
        impl.c0()
        if (impl.O_3) {
            impl.l(factory)
        } else {
            impl.l0()
        }
        O.d_2.X(composer, columnPolicy, y0.i_2.e)
        O.d_2.X(composer, locals, y0.i_2.d)
        val setHash = y0.i_2.f
        if (impl.O_3 || impl.N() != keyHash) {
            A2.d_2.o(keyHash, impl, keyHash, setHash)
        }
        O.d_2.X(composer, modifier, y0.i_2.c)

        val selected = selId.value
        impl.Y(-921340827)
        // The select lambda is rebuilt only when selId itself changes or nothing is stored yet. It
        // writes into selId, so the value read above stays current on the next pass.
        val selChanged = impl.f(selId)
        var onSelect = impl.N()
        if (selChanged || onSelect === O.m_2.b) {
            onSelect = { id: String -> selId.value = id }
            impl.i0(onSelect)
        }
        impl.q(false)
        YtLibraryPane(selected, playing, onSelect as (String) -> Unit, play, composer, 0)
        impl.q(true)
    }
}
