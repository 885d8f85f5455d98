/*
 * Draws a ControlsKt.drawSwitch with the stored checked and enabled values, a null modifier and
 * fixed flags 48, unless the skip check below applies.
 */
package app.ui;

public final class PreviewLambda implements p3.e_2 {
   public final boolean checked;

   public final boolean enabled;

   public PreviewLambda(boolean checked, boolean enabled) {
      this.checked = checked;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      O.n_2 composer = (O.n_2)composerArg;
      O.r_2 composerImpl;
      // When the low two bits of the incoming flags equal 2 (for example 2 or 6) and C() returns
      // true, S() runs instead of drawing; a value such as 3 always draws.
      if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (O.r_2)composer).C()) {
         composerImpl.S();
      } else {
         ControlsKt.drawSwitch(checked, null, enabled, composer, 48);
      }

      return c3.F_2.a;
   }
}
