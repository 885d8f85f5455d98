/*
 * Captures everything launchRemoveTrack needs and, on invoke(), passes all six fields through
 * unchanged. It has no selector, so every invocation makes that one call with the same playlist,
 * track and index.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.SpTrack;

public final class PlaylistTrackPlayAction implements p3.a_2 {
   public final A3.y_2 scope;
   public final SpPlaylist playlist;
   public final SpTrack track;
   public final g2_2 host;
   public final O.l0_2 state;
   /**
    * Passed last to launchRemoveTrack. It is fixed at construction, so it is not recomputed if the
    * list changes before the action runs.
    */
   public final int index;

   public PlaylistTrackPlayAction(A3.y_2 scope, SpPlaylist playlist, SpTrack track, g2_2 host, O.l0_2 state, int index) {
      this.scope = scope;
      this.playlist = playlist;
      this.track = track;
      this.host = host;
      this.state = state;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      return MediaSpotifyUiKt$PlaylistSheet$2$1$4.launchRemoveTrack(this.scope, this.playlist, this.track, this.host, this.state, this.index);
   }
}
