/*
 * Captures a callback, a course and a video, and on invoke() passes all three unchanged to the
 * open handler (kind 0) or the toggle handler (any other kind).
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

import p3.f_2;

public final class CourseVideoAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final f_2 callback;
   public final YtCourse course;
   public final YtVideo video;

   /**
    * All fields are final, so one instance always targets the same course and video however often
    * it is invoked.
    */
   public CourseVideoAction(f_2 callback, YtCourse course, YtVideo video, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.course = course;
      this.video = video;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeUiKt.openVideoInCourse(this.callback, this.course, this.video);
         default:
            return YouTubeUiKt.toggleVideoInCourse(this.callback, this.course, this.video);
      }
   }
}
