/*
 * Stateless two-argument dispatcher in which the selector alone decides how the pair is read. It
 * is read as (String, Integer) for the key or type handler, or as two Floats for noOpTick.
 */
package fun.harshit.studymedia.ui;

public final class PairDispatchAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;

   public PairDispatchAction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            // The handler takes the Integer first, so the incoming arguments are swapped before
            // forwarding.
            String key = (String)first;
            return YouTubeUiKt.keyForItem((Integer)second, key);
         case 1:
            String label = (String)first;
            return YouTubeUiKt.typeForItem((Integer)second, label);
         default:
            return YtPlayerCtl.noOpTick((Float)first, (Float)second);
      }
   }
}
