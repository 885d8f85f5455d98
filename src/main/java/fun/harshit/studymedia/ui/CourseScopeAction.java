/*
 * Captures a course, a host and a state object, and on invoke() forwards all three, in that order,
 * to one of two YouTubeUiKt handlers chosen by kind.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtCourse;

public final class CourseScopeAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final YtCourse course;
   public final g2_2 host;
   public final O.l0_2 state;

   public CourseScopeAction(YtCourse course, g2_2 host, O.l0_2 state, int kind) {
      this.kind = kind;
      this.course = course;
      this.host = host;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeUiKt.onCourseConfirm(this.course, this.host, this.state);
         // Any kind other than 0, not only 1, runs the dismiss handler.
         default:
            return YouTubeUiKt.onCourseDismiss(this.course, this.host, this.state);
      }
   }
}
