/*
 * Replays a text, an index and a p3.c_2 handler into one of three recompose functions when invoked
 * with a composer and a changed value. Kind 0 goes to YouTubeFeedUiKt, while kind 1 and any other
 * value go to YouTubeWatchUiKt.
 */
package fun.harshit.studymedia.ui;

public final class FeedWatchAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final String text;
   public final p3.c_2 handler;
   public final int index;

   /**
    * Parameter order differs from field order: index comes second and handler last, so callers
    * pass kind third.
    */
   public FeedWatchAction(final String text, final int index, final int kind, final p3.c_2 handler) {
      this.kind = kind;
      this.text = text;
      this.handler = handler;
      this.index = index;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeFeedUiKt.recomposeFeedText(this.text, this.handler, this.index, (O.n_2) composer, (Integer) changed);
            break;
         case 1:
            result = YouTubeWatchUiKt.recomposeYtDescriptionCopy(this.text, this.handler, this.index, (O.n_2) composer, (Integer) changed);
            break;
         default:
            result = YouTubeWatchUiKt.recomposeYtDescription(this.text, this.handler, this.index, (O.n_2) composer, (Integer) changed);
      }

      return result;
   }
}
