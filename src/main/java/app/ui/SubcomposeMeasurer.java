/*
 * Takes the child's U(Integer.MAX_VALUE) result as a target and measures the child against
 * constraints built from it. The reported width is g0.j_2.q(measured, lower, max(lower,
 * T0.b_2.h)). That width, the placeable's i, and a kind-0 DispatchAction holding the placeable go
 * to scope.A.
 */
package app.ui;

public final class SubcomposeMeasurer implements p3.f_2 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        w0.N_2 scope = (w0.N_2) obj;
        w0.K_2 measurable = (w0.K_2) obj2;
        T0.b_2 constraints = (T0.b_2) obj3;
        int intrinsic = measurable.U(Integer.MAX_VALUE);
        boolean bounded = T0.b_2.d(constraints.a_3);
        long packed = constraints.a_3;
        // When T0.b_2.d is true, the target is the larger of the intrinsic value and
        // T0.b_2.h(packed). Example: 80 and 120 give 120.
        int target = bounded ? Math.max(intrinsic, T0.b_2.h(packed)) : intrinsic;
        long packed2 = constraints.a_3;
        w0.V_2 placeable = measurable.a(T0.b_2.a(packed2, Math.min(T0.b_2.j(packed2), target), target, 0, 0, 12));
        int measured = placeable.h;
        int lower = T0.b_2.j(packed);
        int size = g0.j_2.q(measured, lower, Math.max(lower, T0.b_2.h(packed)));
        int placeableSize = placeable.i;
        DispatchAction placement = new DispatchAction(0, placeable);
        return scope.A(size, placeableSize, d3.A_2.h, placement);
    }
}
