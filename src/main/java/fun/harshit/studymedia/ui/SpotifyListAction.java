/*
 * Binds one actions object to one track, and on invoke() either plays the track (kind 0) or adds
 * it (any other kind). Both handlers receive actions first and track second.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.SpTrack;

public final class SpotifyListAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final SpActions actions;
   public final SpTrack track;

   public SpotifyListAction(SpActions actions, SpTrack track, int kind) {
      this.kind = kind;
      this.actions = actions;
      this.track = track;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$SpotifyView$lists$1$1$1.playTrackAction(this.actions, this.track);
         default:
            return MediaSpotifyUiKt$SpotifyView$lists$1$1$1.addTrackAction(this.actions, this.track);
      }
   }
}
