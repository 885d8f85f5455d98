/*
 * Holds two O.l0_2 values. On a no-argument invoke it passes both to resetPlayback for kind 0, or
 * to clearCourseSelection for any other kind, and returns that call's result.
 */
package fun.harshit.studymedia.ui;

public final class PairAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final O.l0_2 first;
   public final O.l0_2 second;

   public PairAction(final O.l0_2 first, final O.l0_2 second, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = YouTubeUiKt$YtCoursesPane$7.resetPlayback(this.first, this.second);
            break;
         default:
            result = YouTubeUiKt.clearCourseSelection(this.first, this.second);
      }

      return result;
   }
}
