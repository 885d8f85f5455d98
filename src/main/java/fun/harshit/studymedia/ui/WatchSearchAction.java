/*
 * Keeps a query string, a Long id, a p3.c_2 handler and an index so that one of three
 * YouTubeWatchUiKt comment functions can run later with a composer and a changed value. Kind 0
 * selects recomposeYtCommentsSecond, 1 selects recomposeYtCommentsCopy, and any other value
 * selects recomposeYtComments.
 */
package fun.harshit.studymedia.ui;

public final class WatchSearchAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final String query;
   /**
    * A boxed Long, so it may be null; it is passed on as-is without unboxing here.
    */
   public final Long id;
   public final p3.c_2 handler;
   public final int index;

   public WatchSearchAction(final String query, final Long id, final p3.c_2 handler, final int index, final int kind) {
      this.kind = kind;
      this.query = query;
      this.id = id;
      this.handler = handler;
      this.index = index;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeWatchUiKt.recomposeYtCommentsSecond(this.query, this.id, this.handler, this.index, (O.n_2) composer, (Integer) changed);
            break;
         case 1:
            result = YouTubeWatchUiKt.recomposeYtCommentsCopy(this.query, this.id, this.handler, this.index, (O.n_2) composer, (Integer) changed);
            break;
         default:
            result = YouTubeWatchUiKt.recomposeYtComments(this.query, this.id, this.handler, this.index, (O.n_2) composer, (Integer) changed);
      }

      return result;
   }
}
