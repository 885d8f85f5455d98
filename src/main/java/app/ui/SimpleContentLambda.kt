/*
 * Emits one of three composable bodies chosen by kind after a shared skip check: payload invoked
 * with content, a ghost button, or a spaced column with an optional label and optional content.
 * Both fields are untyped and cast per branch.
 */
package app.ui

class SimpleContentLambda(val payload: Any?, val kind: Int, val content: Any?) :
  Function2<O.n_2, Int, Unit> {
  override fun invoke(composer: O.n_2, changed: Int) {
    // The skip test runs before kind is read, so when (changed and 3) == 2 and C() is true, no
    // branch emits anything.
    if ((changed and 3) == 2 && (composer as O.r_2).C()) {
      (composer as O.r_2).S()
    } else {
      when (kind) {
        0 -> {
          (payload as W.b_2).invoke(content as v.w_2, composer, 0)
        }
        1 -> {
          // The click lambda casts and calls content each time it fires, so content must be a
          // non-null Function0 by then.
          UiHelpers.button(payload as String, p3.a_2 { (content as Function0<*>).invoke() }, null, ButtonStyle.Ghost, null, false, null, null, composer, 3072, 244)
        }
        else -> {
          val arrangement = v.l_2.g(Dimens.spacing())
          val modifierCompanion = a0.q_2.Companion
          val measurePolicy = v.x_2.a(arrangement, a0.b_2.n, composer, 0)
          val composerImpl = composer as O.r_2
          val compositeKeyHash = composerImpl.P_3
          val localMap = composerImpl.m()
          val modifier = a0.a_2.d(composer, modifierCompanion)
          val factory = y0.i_2.b
          composerImpl.c0()
          if (composerImpl.O_3) {
            composerImpl.l(factory)
          } else {
            composerImpl.l0()
          }
          O.d_2.X(composer, measurePolicy, y0.i_2.e)
          O.d_2.X(composer, localMap, y0.i_2.d)
          val setCompositeKeyHash = y0.i_2.f
          if (composerImpl.O_3 || composerImpl.N() != compositeKeyHash) {
            A2.d_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
          }
          O.d_2.X(composer, modifier, y0.i_2.c)
          // Each optional part has its own group, 503977995 and 503980885, and each is closed with
          // q(false) before q(true) ends the node.
          composerImpl.Y(503977995)
          val value = payload as String?
          if (value != null) {
            val textStyles = AppTheme.current().textStyles
            L.S1_2.b(
              value, null, AppTheme.current().secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              textStyles.label, composer, 0, 0, 65530,
            )
          }
          composerImpl.q(false)
          composerImpl.Y(503980885)
          (content as Function3<Any?, Any?, Any?, Any?>?)?.invoke(v.B_2.a, composer, 6)
          composerImpl.q(false)
          composerImpl.q(true)
        }
      }
    }
  }
}
