/*
 * Captures a position, an a0.q_2 value and an index range, then replays them into YouTubeFeedUiKt
 * when invoked with a composer and a changed value.
 */
package fun.harshit.studymedia.ui;

public final class FeedItemAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final int position;
   public final a0.q_2 source;
   public final int startIndex;
   public final int endIndex;

   public FeedItemAction(final int position, final a0.q_2 source, final int startIndex, final int endIndex, final int kind) {
      this.kind = kind;
      this.position = position;
      this.source = source;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      Object result;
      // Kind 0 calls recomposeFeedRow, and every other kind, not just 1, calls recomposeFeedCard.
      // Both receive the same stored values, plus the composer cast to O.n_2 and the changed value
      // cast to Integer.
      switch (this.kind) {
         case 0:
            result = YouTubeFeedUiKt.recomposeFeedRow(this.position, this.source, this.startIndex, this.endIndex, (O.n_2) composer, (Integer) changed);
            break;
         default:
            result = YouTubeFeedUiKt.recomposeFeedCard(this.position, this.source, this.startIndex, this.endIndex, (O.n_2) composer, (Integer) changed);
      }

      return result;
   }
}
