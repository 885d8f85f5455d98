/*
 * Stores the arguments of a ControlsKt.drawSwitch call. invoke sets the low bit of changed, passes
 * it through O.d_2.b0, and draws with the stored checked, modifier and enabled values. Unlike
 * PreviewLambda, it passes its own modifier and computed flags and has no skip check.
 */
package app.ui;

public final class ToggleWrapper implements p3.e_2 {
   public final boolean checked;

   public final a0.q_2 modifier;

   public final boolean enabled;

   public final int changed;

   public ToggleWrapper(boolean checked, a0.q_2 modifier, boolean enabled, int changed) {
      this.checked = checked;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      O.n_2 composer = (O.n_2)composerArg;
      ((Number)changedArg).intValue();
      int updatedChanged = O.d_2.b0(changed | 1);
      ControlsKt.drawSwitch(checked, modifier, enabled, composer, updatedChanged);
      return c3.F_2.a;
   }
}
