/*
 * Renders one of three composable bodies picked by kind: a text field decoration with a
 * placeholder for empty text, a remembered Cancel checkbox row, or a column that shows the action
 * content followed by an optional caption. Arguments arrive untyped and are cast in each branch,
 * so value and action must match the kind; kinds 0 and 1 need a non-null value.
 */
package app.ui

class ComposeContent(val value: Any?, val kind: Int, val action: Any?) : Function3<Any?, Any?, Any?, Unit> {
  /**
   * This constructor always yields kind 2, the column branch, with label as the optional caption.
   */
  constructor(label: String, action: Function3<Any?, Any?, Any?, Any?>) : this(label, 2, action)

  override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
    when (kind) {
      0 -> {
        // Text field decoration: the placeholder is drawn while the text is empty, then the inner field.
        val innerTextField = arg1 as Function2<Any?, Any?, Any?>
        val composer = arg2 as O.n_2
        val changed = (arg3 as Number).toInt()
        // Worked: changed 0 with h(innerTextField) false gives dirty 2; changed 16 with h false
        // gives dirty 18. If (changed and 6) is already non-zero, changed is used unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as O.r_2).h(innerTextField)) 4 else 2) else changed
        // Only dirty values whose 0x13 bits equal 18, such as 18 above, can take the S() skip
        // path.
        if ((dirty and 0x13) == 18 && (composer as O.r_2).C()) {
          (composer as O.r_2).S()
        } else {
          val measurePolicy = v.q_2.e(a0.b_2.e, false)
          val composerImpl = composer as O.r_2
          val compositeKeyHash = composerImpl.P_3
          val localMap = composerImpl.m()
          val modifier = a0.a_2.d(composer, a0.q_2.Companion)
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
          // Group 667577483 holds only the conditional placeholder and is closed with q(false)
          // before the inner field is drawn.
          composerImpl.Y(667577483)
          if ((value as String).isEmpty()) {
            val style = ThemeManager.current().typography.bodyStyle
            val color = AppTheme.current().secondaryTextColor
            L.S1_2.b(
              action as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
              0, null, style, composer, 0, 3120, 55290,
            )
          }
          composerImpl.q(false)
          // The inner field gets dirty masked with 0xe, so dirty 18 is passed on as 2.
          innerTextField.invoke(composer, dirty and 0xe)
          composerImpl.q(true)
        }
      }
      1 -> {
        val composer = arg2 as O.n_2
        val composerImpl = composer as O.r_2
        composerImpl.Y(2062932793)
        val callback = value as p3.c_2
        val callbackChanged = composerImpl.f(callback)
        val target = action as f0.i_2
        val invalid = callbackChanged or composerImpl.h(target)
        // Remembered click handler, recreated when its inputs change.
        var onClick = composerImpl.N()
        // A new CancelClickAction is built and stored with i0 when f or h reports a change or the
        // slot holds O.m_2.b; otherwise the stored one is reused.
        if (invalid || onClick === O.m_2.b) {
          onClick = CancelClickAction(callback, 0, target)
          composerImpl.i0(onClick)
        }
        composerImpl.q(false)
        // Only arg2 is read in this branch; arg1 and arg3 are ignored.
        UiHelpers.drawCheckboxRow("Cancel", onClick as p3.a_2, null, false, false, 0L, composer, 6, 60)
      }
      else -> {
        val composer = arg2 as O.n_2
        val modifierCompanion = a0.q_2.Companion
        val columnModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, Dimens.topPadding(), 0.0f, 0.0f, 13)
        val measurePolicy = v.x_2.a(v.l_2.c, a0.b_2.n, composer, 0)
        val composerImpl = composer as O.r_2
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.m()
        val modifier = a0.a_2.d(composer, columnModifier)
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
        (action as Function3<Any?, Any?, Any?, Any?>).invoke(v.B_2.a, composer, 6)
        composerImpl.Y(-432719924)
        val label = value as String?
        if (label != null) {
          val textModifier = androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, Dimens.topPadding(), 0.0f, 0.0f, 13)
          val style = ThemeManager.current().typography.captionStyle
          L.S1_2.b(
            label, textModifier, AppTheme.current().secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            style, composer, 0, 0, 65528,
          )
        }
        composerImpl.q(false)
        composerImpl.q(true)
      }
    }
  }
}
