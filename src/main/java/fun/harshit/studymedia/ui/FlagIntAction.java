/*
 * Captures a flag and an int, and on a two-argument invoke() unpacks the arguments as a composer
 * and an Integer "changed" value. It then forwards all four to flagIndicator (kind 0) or flagLabel
 * (any other kind).
 */
package fun.harshit.studymedia.ui;

public final class FlagIntAction implements p3.e_2 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final boolean flag;
   public final int value;

   /**
    * The constructor order is (value, kind, flag), which differs from the field order.
    */
   public FlagIntAction(int value, int kind, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      O.n_2 composer = (O.n_2)composerArg;
      // Unboxing throws a NullPointerException if changedArg is null.
      int changed = (Integer)changedArg;
      switch (this.kind) {
         case 0:
            return YouTubeUiKt.flagIndicator(this.flag, this.value, composer, changed);
         default:
            return YouTubeUiKt.flagLabel(this.flag, this.value, composer, changed);
      }
   }
}
