/*
 * Wraps an Android Context and a kind code as a one-argument callback. invoke() casts its argument
 * to YtItem or String, depending on kind, and forwards it with the stored Context.
 */
package fun.harshit.studymedia.ui;

import android.content.Context;

import fun.harshit.studymedia.data.YtItem;

public final class ContextItemAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Context context;

   public ContextItemAction(final Context context, final int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(final Object source) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeFeedUiKt.handleFeedItem(this.context, (YtItem) source);
            break;
         // Any kind other than 0 lands here, so the argument must be a String or the cast throws
         // ClassCastException.
         default:
            result = YouTubeUiKt.openLink(this.context, (String) source);
      }

      return result;
   }
}
