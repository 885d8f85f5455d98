/*
 * Captures a scope, a model and four state objects, and on invoke() forwards all six in the same
 * order to launchSearch (kind 0) or launchLoad (any other kind). Both handlers share one parameter
 * list, so the same fields serve either path. The four states are all O.l0_2, so the compiler
 * cannot catch them being passed in the wrong order; their constructor position alone binds each
 * one.
 */
package fun.harshit.studymedia.ui;

public final class SearchResultsAction implements p3.a_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final A3.y_2 scope;
   public final SearchModel model;
   public final O.l0_2 queryState;
   public final O.l0_2 resultsState;
   public final O.l0_2 loadingState;
   public final O.l0_2 errorState;

   public SearchResultsAction(A3.y_2 scope, SearchModel model, O.l0_2 queryState, O.l0_2 resultsState, O.l0_2 loadingState, O.l0_2 errorState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.model = model;
      this.queryState = queryState;
      this.resultsState = resultsState;
      this.loadingState = loadingState;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return YouTubeFeedUiKt$YtSearchTab$results$1.launchSearch(this.scope, this.model, this.queryState, this.resultsState, this.loadingState, this.errorState);
         default:
            return YouTubeFeedUiKt$YtSearchTab$results$1$5$1$4.launchLoad(this.scope, this.model, this.queryState, this.resultsState, this.loadingState, this.errorState);
      }
   }
}
