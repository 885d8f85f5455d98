/*
 * Stateless no-argument supplier: each invoke() calls the factory the selector names and returns
 * its result, so one instance can be invoked repeatedly. Kinds 0–15 call YouTubeUiKt factories,
 * and 16 and 17 call YouTubeWatchUiKt. Kind 18 calls YtChrome.createDefaultPoster, and every other
 * value, including negatives, reaches YtThumbs.getHttpClient.
 */
package fun.harshit.studymedia.ui;

public final class YouTubeActionSupplier implements p3.a_2 {
   // Selects which factory invoke() calls.
   public final int kind;

   public YouTubeActionSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeUiKt.newLibraryState();
         case 1:
            return YouTubeUiKt.newCourseState();
         case 2:
            return YouTubeUiKt.newPlayerState();
         case 3:
            return YouTubeUiKt.newNotesState();
         case 4:
            return YouTubeUiKt.newFilterState();
         case 5:
            return YouTubeUiKt.newSortState();
         case 6:
            return YouTubeUiKt.newSelectionState();
         case 7:
            return YouTubeUiKt.newDialogState();
         case 8:
            return YouTubeUiKt.newMenuState();
         case 9:
            return YouTubeUiKt.newSheetState();
         case 10:
            return YouTubeUiKt.newQueryState();
         case 11:
            return YouTubeUiKt.newRangeState();
         case 12:
            return YouTubeUiKt.newTabState();
         case 13:
            return YouTubeUiKt.newProgressState();
         case 14:
            return YouTubeUiKt.newSpeedState();
         case 15:
            return YouTubeUiKt.newChapterState();
         case 16:
            return YouTubeWatchUiKt.createCommentOrderState();
         case 17:
            return YouTubeWatchUiKt.createDescriptionExpandedState();
         case 18:
            return YtChrome.createDefaultPoster();
         // Nothing is cached here, so whether repeated calls share one client depends on
         // getHttpClient itself.
         default:
            return YtThumbs.getHttpClient();
      }
   }
}
