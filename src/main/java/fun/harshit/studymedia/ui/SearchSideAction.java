/*
 * Captures a piece of text and three state objects, and on invoke() runs searchSuggestion (kind 0)
 * or searchRecent (any other kind) with the same arguments.
 */
package fun.harshit.studymedia.ui;

public final class SearchSideAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final String text;
   public final O.l0_2 queryState;
   public final O.l0_2 expandedState;
   public final O.l0_2 resultsState;

   public SearchSideAction(String text, O.l0_2 queryState, O.l0_2 expandedState, O.l0_2 resultsState, int kind) {
      this.kind = kind;
      this.text = text;
      this.queryState = queryState;
      this.expandedState = expandedState;
      this.resultsState = resultsState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Both handlers take the three states first and the text last, whereas the constructor
            // takes the text first.
            return YouTubeFeedUiKt$YtSearchTab$side$1$1.searchSuggestion(this.queryState, this.expandedState, this.resultsState, this.text);
         default:
            return YouTubeFeedUiKt$YtSearchTab$side$1$2.searchRecent(this.queryState, this.expandedState, this.resultsState, this.text);
      }
   }
}
