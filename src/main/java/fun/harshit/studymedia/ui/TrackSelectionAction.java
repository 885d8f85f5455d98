/*
 * One-argument callback that passes the value it receives, along with stored context, to a
 * course-video, SpTrack or YtHit helper chosen by kind. The source, course and video fields are
 * typed Object and hold different types per kind; only callback keeps one type.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtHit;
import fun.harshit.studymedia.data.YtVideo;

import p3.f_2;

public final class TrackSelectionAction implements p3.c_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object source;
   public final O.l0_2 callback;
   public final Object course;
   public final Object video;

   /**
    * Used for kinds 1 and 2, where source is an F3.c_2. For kind 1, course must hold a g2_2 and
    * video an O.l0_2; for kind 2, course holds a p3.e_2 and video a g2_2.
    */
   public TrackSelectionAction(final F3.c_2 source, final O.l0_2 callback, final Object course, final Object video, final int kind) {
      this.kind = kind;
      this.source = source;
      this.callback = callback;
      this.course = course;
      this.video = video;
   }

   /**
    * Fixes kind 0 and stores a real YtCourse, a YtVideo and a p3.f_2 source for playVideo, which
    * receives invoke's argument as an Integer.
    */
   public TrackSelectionAction(final O.l0_2 callback, final YtVideo video, final YtCourse course, final f_2 source) {
      this.kind = 0;
      this.source = source;
      this.course = course;
      this.video = video;
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object value) {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeUiKt$YtCourseDetail$5$2.playVideo((f_2) this.source, (YtCourse) this.course, (YtVideo) this.video, this.callback, (Integer) value);
            break;
         case 1:
            result = MediaSpotifyUiKt.playTrack((F3.c_2) this.source, this.callback, (g2_2) this.course, (O.l0_2) this.video, (SpTrack) value);
            break;
         default:
            result = MediaUiKt.ytHitRow((F3.c_2) this.source, this.callback, (p3.e_2) this.course, (g2_2) this.video, (YtHit) value);
      }

      return result;
   }
}
