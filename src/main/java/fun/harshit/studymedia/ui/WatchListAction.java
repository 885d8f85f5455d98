/*
 * Replays a list, an index, a p3.c_2 handler and a count into YouTubeWatchUiKt when invoked with a
 * composer and a changed value. Kind 0 calls recomposeYtChapterStrip and any other kind calls
 * recomposeYtChapterStripCopy, both with identical arguments.
 */
package fun.harshit.studymedia.ui;

import java.util.List;

public final class WatchListAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   /**
    * Stored by reference, so each recompose call receives the same list object passed to the
    * constructor.
    */
   public final List items;
   public final int index;
   public final p3.c_2 handler;
   public final int count;

   public WatchListAction(final List items, final int index, final p3.c_2 handler, final int count, final int kind) {
      this.kind = kind;
      this.items = items;
      this.index = index;
      this.handler = handler;
      this.count = count;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeWatchUiKt.recomposeYtChapterStrip(this.items, this.index, this.handler, this.count, (O.n_2) composer, (Integer) changed);
            break;
         default:
            result = YouTubeWatchUiKt.recomposeYtChapterStripCopy(this.items, this.index, this.handler, this.count, (O.n_2) composer, (Integer) changed);
      }

      return result;
   }
}
