/*
 * Click handler that may give haptic feedback before passing the stored string to the onClick
 * callback.
 */
package app.ui;

import android.view.View;
import c3.F_2;
import c3.l_2;
import p3.a_2;
import p3.c_2;

public final class HapticClickAction2 implements a_2 {
   public final boolean hapticsEnabled;
   public final View view;
   public final c_2 onClick;
   public final String value;

   public HapticClickAction2(boolean hapticsEnabled, View view, c_2 onClick, String value) {
      this.hapticsEnabled = hapticsEnabled;
      this.view = view;
      this.onClick = onClick;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Feedback is attempted only when hapticsEnabled is false, and the app setting then decides.
      // The callback runs in every case, after any feedback.
      if (!this.hapticsEnabled) {
         Object setting;
         try {
            setting = AppContainer.current().settings.haptics;
         } catch (Throwable e) {
            // The exception is kept as a value from a.a_2.v instead of propagating, so a failed
            // read of the setting cannot stop the click.
            setting = a.a_2.v(e);
         }

         // A failed read of the setting counts as enabled
         if ((Boolean)(setting instanceof l_2 ? Boolean.TRUE : setting)) {
            this.view.performHapticFeedback(4);
         }
      }

      this.onClick.invoke(this.value);
      return F_2.a;
   }
}
