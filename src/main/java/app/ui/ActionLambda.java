/*
 * Holds the arguments of one composable call so it can be replayed later as a two-argument
 * function. The first argument is cast to the composer, and the second is unboxed to int but not
 * otherwise used. The kind fixed at construction picks which of three helpers runs. Each helper
 * gets the stored flags with the lowest bit set and then passed through d_2.b0.
 */
package app.ui;

import O.d_2;
import O.n_2;
import W.b_2;
import a0.q_2;
import c3.F_2;
import p3.a_2;
import p3.e_2;

public final class ActionLambda implements e_2 {
   public final int kind;
   public final a_2 action;
   public final q_2 modifier;
   public final b_2 state;
   public final int flags;

   /**
    * The four-argument form always uses kind 1, which is the ActionSurface branch.
    */
   public ActionLambda(q_2 modifier, a_2 action, b_2 state, int flags) {
      this.kind = 1;
      this.modifier = modifier;
      this.action = action;
      this.state = state;
      this.flags = flags;
   }

   public ActionLambda(a_2 action, q_2 modifier, b_2 state, int flags, int kind) {
      this.kind = kind;
      this.action = action;
      this.modifier = modifier;
      this.state = state;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerArg, Object changed) {
      int kind = this.kind;
      n_2 composer = (n_2)composerArg;
      ((Number)changed).intValue();
      switch(kind) {
         case 0: {
            int updatedFlags = d_2.b0(this.flags | 1);
            ScreenComposables.ActionContainer(updatedFlags, composer, this.state, this.modifier, this.action);
            return F_2.a;
         }
         case 1:
            UiHelpers.ActionSurface(d_2.b0(this.flags | 1), composer, this.state, this.modifier, this.action);
            return F_2.a;
         case 2: {
            int updatedFlags = d_2.b0(this.flags | 1);
            UiHelpers.ActionBox(updatedFlags, composer, this.state, this.modifier, this.action);
            return F_2.a;
         }
         // Kinds other than 0, 1 and 2 fall through to the same ActionBox call as kind 2.
         default: {
            int updatedFlags = d_2.b0(this.flags | 1);
            UiHelpers.ActionBox(updatedFlags, composer, this.state, this.modifier, this.action);
            return F_2.a;
         }
      }
   }
}
