package app.ui

/** Re-runs [ExpandableContent] with the same arguments when its scope recomposes. */
class ComposableRestarter(
    private val modifier: a0.q_2,
    private val bottomPadding: Float,
    private val content: p3.e_2,
    private val changed: Int,
    private val kind: Int,
) : p3.e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ExpandableContent.ExpandableContent(modifier, bottomPadding, content, composer as O.n_2, O.d_2.b0(this.changed or 1))
        return c3.F_2.a
    }
}
