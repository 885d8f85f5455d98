/*
 * Replays an indexed click when invoked: unless silent, it calls ControlsKt.performHapticClick on
 * the view first, then passes index to onClick and returns c3.F_2.a.
 */
package app.ui;

import android.view.View;

public final class ClickAction implements p3.a_2 {
   public final int kind;

   public final boolean silent;

   public final View view;

   public final p3.c_2 onClick;

   public final int index;

   public ClickAction(boolean silent, View view, p3.c_2 onClick, int index, int kind) {
      this.kind = kind;
      this.silent = silent;
      this.view = view;
      this.onClick = onClick;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // All three branches, including default for any other kind, run identical code, so kind does
      // not change the behaviour; the haptic call always comes before onClick.
      switch(this.kind) {
      case 0:
         if (!this.silent) {
            ControlsKt.performHapticClick(this.view);
         }

         this.onClick.invoke(this.index);
         return c3.F_2.a;
      case 1:
         if (!this.silent) {
            ControlsKt.performHapticClick(this.view);
         }

         this.onClick.invoke(this.index);
         return c3.F_2.a;
      default:
         if (!this.silent) {
            ControlsKt.performHapticClick(this.view);
         }

         this.onClick.invoke(this.index);
         return c3.F_2.a;
      }
   }
}
