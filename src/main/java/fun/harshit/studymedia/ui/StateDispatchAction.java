/*
 * Wraps a single O.i0_2 value and, on invoke(), passes it to one of eleven handlers picked by
 * kind, returning whatever that handler returns. The constructor takes the selector first.
 */
package fun.harshit.studymedia.ui;

public final class StateDispatchAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   /**
    * Held by reference, so each invocation hands the same object to the handler and repeated calls
    * act on one instance.
    */
   public final O.i0_2 counter;

   public StateDispatchAction(int kind, O.i0_2 counter) {
      this.kind = kind;
      this.counter = counter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$PlaylistSheet$2.showOneMoreTrack(this.counter);
         case 1:
            return MediaSpotifyUiKt$PlaylistSheet$2.showHundredMoreTracks(this.counter);
         case 2:
            return YouTubeFeedUiKt$YtShortsTab$1$2.retry(this.counter);
         case 3:
            return YouTubeMineKt$YtMineSheet$2.incrementAttempt(this.counter);
         case 4:
            return MediaUiKt.listenItemAction(this.counter);
         case 5:
            return MediaUiKt.audioDetailAction(this.counter);
         case 6:
            return YouTubeFeedUiKt.listTabAction(this.counter);
         case 7:
            return YouTubeFeedUiKt.homeTabAction(this.counter);
         case 8:
            return YouTubeFeedUiKt.shortsTabAction(this.counter);
         case 9:
            return YouTubeUiKt.incrementCount(this.counter);
         // Reached by kind 10 and by every value outside 0–9, so an unknown kind runs resetCount
         // rather than throwing.
         default:
            return YouTubeUiKt.resetCount(this.counter);
      }
   }
}
