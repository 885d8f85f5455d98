/*
 * Binds a one-argument callback to a track, and invoke() hands both to addTrackToPlaylist for kind
 * 0 or to trackClicked for any other kind. The two handlers sit in different screen scopes but
 * take the same (callback, track) pair.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.SpTrack;

public final class SpotifyTrackAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final p3.c_2 callback;
   public final SpTrack track;

   public SpotifyTrackAction(p3.c_2 callback, SpTrack track, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.track = track;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$PlaylistSheet$2$1$4.addTrackToPlaylist(this.callback, this.track);
         default:
            return MediaUiKt$SearchTab$2$1$1$5$1.trackClicked(this.callback, this.track);
      }
   }
}
