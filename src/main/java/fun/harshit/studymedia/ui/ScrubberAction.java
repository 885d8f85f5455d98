/*
 * Gives a scrubber two no-argument callbacks that share one O.l0_2 and one O.o1_2. Kind 0 calls
 * MediaPlayerUiKt$Scrubber$3$1.onDragEnd and any other kind calls onDragCancel, each with both
 * values.
 */
package fun.harshit.studymedia.ui;

public final class ScrubberAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final O.l0_2 callback;
   public final O.o1_2 value;

   public ScrubberAction(final O.l0_2 callback, final O.o1_2 value, final int kind) {
      this.kind = kind;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = MediaPlayerUiKt$Scrubber$3$1.onDragEnd(this.callback, this.value);
            break;
         default:
            result = MediaPlayerUiKt$Scrubber$3$1.onDragCancel(this.callback, this.value);
      }

      return result;
   }
}
