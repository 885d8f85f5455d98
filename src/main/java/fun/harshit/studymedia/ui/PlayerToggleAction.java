/*
 * Bundles a PlayerActions and an O.l0_2 into a no-argument callback. Kind 0 calls
 * MediaPlayerUiKt$PlayerView$5.sleepOffAndClose and any other kind calls sleepEndAndClose, each
 * with both stored values.
 */
package fun.harshit.studymedia.ui;

public final class PlayerToggleAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final PlayerActions actions;
   public final O.l0_2 callback;

   public PlayerToggleAction(final PlayerActions actions, final O.l0_2 callback, final int kind) {
      this.kind = kind;
      this.actions = actions;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$PlayerView$5.sleepOffAndClose(this.actions, this.callback);
            break;
         default:
            result = MediaPlayerUiKt$PlayerView$5.sleepEndAndClose(this.actions, this.callback);
      }

      return result;
   }
}
