/*
 * Captures a scope, a host, an item and a flag, and on invoke() runs the like, subscribe or
 * watch-later handler with all four in (scope, host, item, active) order. The four-argument
 * constructor always leads to the watch-later path. The five-argument constructor takes an
 * explicit kind, and any value other than 0 or 1 also lands on watch-later.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtItem;

public final class WatchItemAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final A3.y_2 scope;
   public final g2_2 host;
   public final YtItem item;
   public final boolean active;

   /**
    * Fixes kind to 2, which reaches the default branch.
    */
   public WatchItemAction(A3.y_2 scope, g2_2 host, YtItem item, boolean active) {
      this.kind = 2;
      this.scope = scope;
      this.host = host;
      this.item = item;
      this.active = active;
   }

   /**
    * The parameter order differs from the other constructor: host moves to fourth place and kind
    * is appended at the end.
    */
   public WatchItemAction(A3.y_2 scope, YtItem item, boolean active, g2_2 host, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.item = item;
      this.active = active;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeFeedUiKt$YtWatchActions$1.onLikeClick(this.scope, this.host, this.item, this.active);
         case 1:
            return YouTubeFeedUiKt$YtWatchActions$1.onSubscribeClick(this.scope, this.host, this.item, this.active);
         default:
            return YouTubeFeedUiKt$YtWatchActions$1.onWatchLaterClick(this.scope, this.host, this.item, this.active);
      }
   }
}
