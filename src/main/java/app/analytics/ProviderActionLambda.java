/*
 * Wraps a NetworkCallTask as a suspending two-argument function so it can be launched in a
 * coroutine. The body calls the task's invoke directly without suspending, and whatever the task
 * returns or throws reaches the caller.
 */
package app.analytics;

import app.ui.NetworkCallTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspending body that runs the given action and returns its result.
 */
public final class ProviderActionLambda extends SuspendLambda implements Function2 {
  public final NetworkCallTask action;

  public ProviderActionLambda(NetworkCallTask action, Continuation completion) {
    super(2, completion);
    this.action = action;
  }

  @Override public final Object invoke(Object receiver, Object completion) {
    // The receiver is ignored: create builds a fresh instance holding the same action, and that
    // instance runs.
    return ((ProviderActionLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override public final Continuation create(Object receiver, Continuation completion) {
    return new ProviderActionLambda(this.action, completion);
  }

  @Override public final Object invokeSuspend(Object o) {
    Object obj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // If the lambda was resumed with a failure, this rethrows it before the action runs.
    ResultKt.throwOnFailure(o);
    return this.action.invoke();
  }
}
