/*
 * Coroutine block that sets the captured O.l0_2 holder to true and finishes without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final O.l0_2 $inhibited;

    public FlagSetter(O.l0_2 controllerRef, Continuation completion) {
        super(2, completion);
        this.$inhibited = controllerRef;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Every created instance wraps the same holder, so each run writes the same shared flag.
        return new FlagSetter(this.$inhibited, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = this.create(object, (Continuation) object2);
        object2 = Unit.INSTANCE;
        // Builds a fresh instance for the given continuation and runs its body at once with Unit.
        return ((FlagSetter) object).invokeSuspend(object2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.a0(object);
        // This assignment is the whole body and there is no suspension point, so the result is
        // always Unit.
        this.$inhibited.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
