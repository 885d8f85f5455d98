/*
 * Binds an index to a p3.c_2 handler as a no-argument callback that calls one of three helpers
 * with both values: pickSleepMinutes for kind 0, chapterClick for 1, and loadMoreClick for any
 * other value.
 */
package fun.harshit.studymedia.ui;

public final class SleepAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final p3.c_2 handler;
   public final int index;

   /**
    * Argument order is index, kind, handler, which differs from the field order.
    */
   public SleepAction(final int index, final int kind, final p3.c_2 handler) {
      this.kind = kind;
      this.handler = handler;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$SleepSheet$1$1.pickSleepMinutes(this.handler, this.index);
            break;
         case 1:
            result = MediaUiKt$AudioDetailView$3.chapterClick(this.handler, this.index);
            break;
         default:
            result = MediaUiKt$ListenTab$2$1$1$12$1.loadMoreClick(this.handler, this.index);
      }

      return result;
   }
}
