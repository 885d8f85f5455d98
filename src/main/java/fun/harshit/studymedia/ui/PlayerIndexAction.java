/*
 * Wraps an index and a target as a no-argument callback, with kind fixed by the constructor used.
 * The PlayerActions form sets 0 and calls seekToChapter; the form taking the index first and an
 * O.i0_2 sets 1 and calls YouTubeUiKt.selectIndex.
 */
package fun.harshit.studymedia.ui;

public final class PlayerIndexAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   /**
    * Typed Object so both constructors can share it; invoke casts it back according to kind.
    */
   public final Object target;
   public final int index;

   public PlayerIndexAction(final PlayerActions target, final int index) {
      this.kind = 0;
      this.target = target;
      this.index = index;
   }

   public PlayerIndexAction(final int index, final O.i0_2 target) {
      this.kind = 1;
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$PlayerView$1$6$1.seekToChapter((PlayerActions) this.target, this.index);
            break;
         default:
            result = YouTubeUiKt.selectIndex(this.index, (O.i0_2) this.target);
      }

      return result;
   }
}
