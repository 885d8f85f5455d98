/*
 * Coroutine block that copies the value from the captured L.c1_2 into an O.l0_2 state holder when
 * the two differ. After each copy it triggers a haptic click on the view unless the new value is
 * L.d1_2.Hidden.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VisibilityUpdater extends SuspendLambda implements Function2 {
    public final L.c1_2 $parent;
    public final View $view;
    public final O.l0_2 $visibility;

    public VisibilityUpdater(L.c1_2 visibilitySource, View view, O.l0_2 visibility, Continuation completion) {
        super(2, completion);
        this.$parent = visibilitySource;
        this.$view = view;
        this.$visibility = visibility;
    }

    @Override
    public final Continuation create(Object obj, Continuation object) {
        return new VisibilityUpdater(this.$parent, this.$view, this.$visibility, object);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh instance at once and always returns Unit, discarding the result of
        // invokeSuspend.
        VisibilityUpdater object = (VisibilityUpdater) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        object.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.a0(object);
        // Mirror the sheet's current value into the state and react when it becomes visible.
        if (this.$parent.b() != this.$visibility.getValue()) {
            this.$visibility.setValue(this.$parent.b());
            // No click when the new value is Hidden, and none when the value was already equal.
            if (this.$parent.b() != L.d1_2.Hidden) {
                ControlsKt.performHapticClick(this.$view);
            }
        }
        return Unit.INSTANCE;
    }
}
