/*
 * Keeps a PlayerActions and an O.l0_2 and forwards them, with invoke's argument, to a player
 * helper. Kind 0 casts the argument to Float for setSpeedAndClose; any other kind casts it to
 * Integer for sleepInAndClose.
 */
package fun.harshit.studymedia.ui;

public final class PlayerValueAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final PlayerActions actions;
   public final O.l0_2 callback;

   public PlayerValueAction(final PlayerActions actions, final O.l0_2 callback, final int kind) {
      this.kind = kind;
      this.actions = actions;
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object value) {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$PlayerView$3.setSpeedAndClose(this.actions, this.callback, (Float) value);
            break;
         default:
            // A Float sent to this branch, or an Integer sent to kind 0, throws ClassCastException
            // before the helper runs.
            result = MediaPlayerUiKt$PlayerView$5.sleepInAndClose(this.actions, this.callback, (Integer) value);
      }

      return result;
   }
}
