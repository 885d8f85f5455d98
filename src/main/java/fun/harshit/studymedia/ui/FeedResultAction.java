/*
 * Holds a YtResult and a p3.c_2 handler. On invoke it passes them, with its argument cast to
 * w.r_2, to YouTubeFeedUiKt: addResultItems for kind 0 and addResultRows otherwise.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtResult;

public final class FeedResultAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final YtResult result;
   public final p3.c_2 handler;

   public FeedResultAction(final YtResult result, final p3.c_2 handler, final int kind) {
      this.kind = kind;
      this.result = result;
      this.handler = handler;
   }

   @Override
   public final Object invoke(final Object value) {
      int kind = this.kind;
      // The cast runs before the switch, so an argument that is not a w.r_2 throws
      // ClassCastException for every kind.
      w.r_2 scope = (w.r_2) value;
      Object output;
      switch (kind) {
         case 0:
            output = YouTubeFeedUiKt.addResultItems(this.result, this.handler, scope);
            break;
         default:
            output = YouTubeFeedUiKt.addResultRows(this.result, this.handler, scope);
      }

      return output;
   }
}
