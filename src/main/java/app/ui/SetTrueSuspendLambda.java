/*
 * Coroutine body that sets a boolean state to true once. Calling invoke builds a fresh instance
 * for the given completion and immediately runs invokeSuspend with unit.
 */
package app.ui;

import O.l0_2;
import c3.F_2;
import g3.d_2;
import i3.i_2;
import p3.e_2;

public final class SetTrueSuspendLambda extends i_2 implements e_2 {
   public final l0_2 state;

   public SetTrueSuspendLambda(l0_2 state, d_2 completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final d_2 create(Object value, d_2 completion) {
      return new SetTrueSuspendLambda(this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetTrueSuspendLambda lambda = (SetTrueSuspendLambda)this.create((A3.y_2)scope, (d_2)completion);
      F_2 unit = F_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      h3.a_2 suspended = h3.a_2.COROUTINE_SUSPENDED;
      a.a_2.a0(result);
      float spacing = ScreenComposables.HalfSpacing;
      // The body never suspends, so it always completes on the first call and returns unit instead
      // of COROUTINE_SUSPENDED.
      this.state.setValue(true);
      return F_2.a;
   }
}
