/*
 * Emits content through a composer, either inside a column layout node built here or directly, as
 * chosen by kind; both paths can skip all work.
 */
package app.ui

/**
 * Composable content that renders caller-provided content with a column scope; kind 0 places it
 * inside a full-width, padded column.
 */
class ColumnContentLambda(val content: W.b_2, val kind: Int) : Function2<O.n_2, Int, Unit> {
  override fun invoke(composer: O.n_2, changed: Int) {
    if (kind == 0) {
      // With changed = 6, (6 and 3) == 2, so if C() also returns true only S() runs and content is
      // never invoked.
      if ((changed and 3) == 2 && (composer as O.r_2).C()) {
        (composer as O.r_2).S()
      } else {
        val columnModifier = v.e_2.h(
          v.e_2.f(
            androidx.compose.foundation.layout.a_2.n(
              androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(a0.q_2.Companion, 1.0f),
                Dimens.horizontalPadding(), 0.0f, 2,
              ),
              0.0f, 0.0f, 0.0f, Dimens.bottomPadding(), 7,
            ),
          ),
        )
        val measurePolicy = v.x_2.a(v.l_2.c, a0.b_2.n, composer, 0)
        val composerImpl = composer as O.r_2
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val modifier = a0.a_2.d(composer, columnModifier)
        val factory = y0.i_2.b
        composerImpl.c0()
        // O_3 picks between l(factory) and l0(); the measure policy, locals and modifier are then
        // set through O.d_2.X.
        if (composerImpl.O_3) {
          composerImpl.l(factory)
        } else {
          composerImpl.l0()
        }
        O.d_2.X(composer, measurePolicy, y0.i_2.e)
        O.d_2.X(composer, localMap, y0.i_2.d)
        val setCompositeKeyHash = y0.i_2.f
        // The key hash is pushed when O_3 is set or N() no longer matches P_3.
        if (composerImpl.O_3 || composerImpl.N() != compositeKeyHash) {
          A2.d_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        O.d_2.X(composer, modifier, y0.i_2.c)
        // Content runs inside the node before q(true), and gets changed 6 here versus 0 on the
        // other kind.
        content.invoke(v.B_2.a, composer, 6)
        composerImpl.q(true)
      }
    } else {
      if ((changed and 3) == 2 && (composer as O.r_2).C()) {
        (composer as O.r_2).S()
      } else {
        content.invoke(v.B_2.a, composer, 0)
      }
    }
  }
}
