/*
 * Stores up to five captured values and a selector, and on invoke() casts and forwards them to one
 * of four handlers. The two typed constructors fix kind at 2 and 3 and take the values in their
 * own parameter order. The generic constructor takes the selector last, and only kinds 0 and 1
 * have no typed constructor. The state field is always typed; it is passed second in kinds 0 and
 * 1, third in kind 2 and fourth in kind 3.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.SpNow;
import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

import java.util.List;

public final class MixedDispatchAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object primary;
   public final Object tertiary;
   public final O.l0_2 state;
   public final Object secondary;
   public final Object extra;

   /**
    * Fixes kind to 2. The argument named tertiary arrives second and secondary arrives fourth,
    * which matches the order in which togglePlayback reads them.
    */
   public MixedDispatchAction(SpNow primary, F3.c_2 tertiary, O.l0_2 state, g2_2 secondary, O.l0_2 extra) {
      this.kind = 2;
      this.primary = primary;
      this.tertiary = tertiary;
      this.state = state;
      this.secondary = secondary;
      this.extra = extra;
   }

   /**
    * Fixes kind to 3. Here extra must be an O.i0_2, not an O.l0_2 as in kind 2.
    */
   public MixedDispatchAction(YtCourse primary, YtVideo secondary, p3.a_2 tertiary, O.l0_2 state, O.i0_2 extra) {
      this.kind = 3;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.state = state;
      this.extra = extra;
   }

   public MixedDispatchAction(Object primary, O.l0_2 state, Object secondary, Object tertiary, Object extra, int kind) {
      this.kind = kind;
      this.primary = primary;
      this.state = state;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.extra = extra;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MediaSpotifyUiKt$SpotifySection$8$2$2$1.addTrackToPlaylist((A3.y_2)this.primary, this.state, (g2_2)this.secondary, (SpPlaylist)this.tertiary, (SpTrack)this.extra);
         case 1:
            return YouTubeUiKt$YtCourseDetail$3$7.selectOrPickRange((YtVideo)this.primary, this.state, (O.l0_2)this.secondary, (O.l0_2)this.tertiary, (List)this.extra);
         case 2:
            return MediaSpotifyUiKt.togglePlayback((SpNow)this.primary, (F3.c_2)this.tertiary, this.state, (g2_2)this.secondary, (O.l0_2)this.extra);
         // Reached by kind 3 and by any value not matched above, so a generic-constructor instance
         // with kind 4 would cast primary to YtCourse.
         default:
            return YouTubeUiKt.playCourseVideo((YtCourse)this.primary, (YtVideo)this.secondary, (p3.a_2)this.tertiary, this.state, (O.i0_2)this.extra);
      }
   }
}
