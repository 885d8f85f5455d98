/*
 * Bundles a course, a video and a g2_2 value into a no-argument callback. When run, it updates
 * watch state through one of three YouTubeUiKt$YtCourseDetail$3$7 helpers, chosen by kind.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtVideo;

public final class CourseWatchMarkAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final YtCourse course;
   public final YtVideo video;
   public final g2_2 callback;

   /**
    * This form fixes kind at 2, so its invoke() always reaches the default branch,
    * markWatchedUpTo.
    */
   public CourseWatchMarkAction(final YtCourse course, final YtVideo video, final g2_2 callback) {
      this.kind = 2;
      this.course = course;
      this.video = video;
      this.callback = callback;
   }

   /**
    * Takes the video before the course, unlike the other constructor. Kind 0 picks markUnwatched,
    * 1 picks markWatched, and any other value picks markWatchedUpTo.
    */
   public CourseWatchMarkAction(final YtVideo video, final YtCourse course, final g2_2 callback, final int kind) {
      this.kind = kind;
      this.video = video;
      this.course = course;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeUiKt$YtCourseDetail$3$7.markUnwatched(this.course, this.video, this.callback);
         case 1:
            return YouTubeUiKt$YtCourseDetail$3$7.markWatched(this.course, this.video, this.callback);
         default:
            return YouTubeUiKt$YtCourseDetail$3$7.markWatchedUpTo(this.course, this.video, this.callback);
      }
   }
}
