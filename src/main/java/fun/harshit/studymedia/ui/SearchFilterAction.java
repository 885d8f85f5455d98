/*
 * Captures one string and a state object, and on invoke() hands them to toggleDuration (kind 0),
 * toggleWhen (kind 1) or setLibrary (any other kind). Each handler takes the state first and the
 * string second, the reverse of the constructor order.
 */
package fun.harshit.studymedia.ui;

public final class SearchFilterAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final String value;
   public final O.l0_2 state;

   public SearchFilterAction(String value, O.l0_2 state, int kind) {
      this.kind = kind;
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeFeedUiKt$YtSearchTab$filters$1$4.toggleDuration(this.state, this.value);
         case 1:
            return YouTubeFeedUiKt$YtSearchTab$filters$1$4.toggleWhen(this.state, this.value);
         default:
            return YouTubeUiKt$YouTubeSegment$2$1$4$5$1.setLibrary(this.state, this.value);
      }
   }
}
