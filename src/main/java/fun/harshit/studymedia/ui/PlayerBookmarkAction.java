/*
 * Pairs a PlayerActions with one MediaBookmarks.Bookmark as a no-argument callback. Kind 0 calls
 * seekToBookmark and any other kind calls removeBookmark, each with both values.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.MediaBookmarks;

public final class PlayerBookmarkAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final PlayerActions actions;
   public final MediaBookmarks.Bookmark bookmark;

   /**
    * Both references are fixed at construction, so invoke always acts on the bookmark captured
    * here.
    */
   public PlayerBookmarkAction(final PlayerActions actions, final MediaBookmarks.Bookmark bookmark, final int kind) {
      this.kind = kind;
      this.actions = actions;
      this.bookmark = bookmark;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MediaPlayerUiKt$PlayerView$1$5.seekToBookmark(this.actions, this.bookmark);
         default:
            return MediaPlayerUiKt$PlayerView$1$5$1$1.removeBookmark(this.actions, this.bookmark);
      }
   }
}
