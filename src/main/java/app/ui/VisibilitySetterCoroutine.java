/*
 * Sets a captured boolean state to true when run as a two-argument coroutine body. create makes a
 * fresh instance holding the same state for each completion, and invoke builds one and runs
 * invokeSuspend at once. The body has no suspension point, so invoke returns only after the state
 * is already true.
 */
package app.ui;

public final class VisibilitySetterCoroutine extends i3.i_2 implements p3.e_2 {
    public final O.l0_2 $state$delegate;

    public VisibilitySetterCoroutine(O.l0_2 $state$delegate, g3.d_2 $completion) {
        super(2, $completion);
        this.$state$delegate = $state$delegate;
    }

    @Override
    public final g3.d_2 create(Object value, g3.d_2 completion) {
        return new VisibilitySetterCoroutine($state$delegate, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        VisibilitySetterCoroutine coroutine = (VisibilitySetterCoroutine) create((A3.y_2) scope, (g3.d_2) completion);
        c3.F_2 unit = c3.F_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h3.a_2 coroutineSingletons = h3.a_2.COROUTINE_SUSPENDED;
        // a.a_2.a0 receives the incoming result before the state is written, so it runs first on
        // every call.
        a.a_2.a0(obj);
        $state$delegate.setValue(Boolean.TRUE);
        return c3.F_2.a;
    }
}
