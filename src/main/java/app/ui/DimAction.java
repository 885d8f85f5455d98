/*
 * When run, sets a window's dim amount using the window and value captured at construction.
 */
package app.ui;

import android.view.Window;
import c3.F_2;
import p3.a_2;

public final class DimAction implements a_2 {
   public final Window window;
   public final float dimAmount;

   public DimAction(Window window, float dimAmount) {
      this.window = window;
      this.dimAmount = dimAmount;
   }

   @Override
   public final Object invoke() {
      Window window = this.window;
      // A null window is skipped, so the action returns unit with no effect.
      if (window != null) {
         window.setDimAmount(this.dimAmount);
      }

      return F_2.a;
   }
}
