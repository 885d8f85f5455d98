/*
 * W lowers the stored offset by g0.f_2.e(velocity), with g0.j_2.k applied against 0, and always
 * returns 0L.
 */
package app.ui;

public final class ScrollConnection implements r0.a_2 {
    public final O.h0_2 offsetState;

    public ScrollConnection(O.h0_2 offsetState) {
        this.offsetState = offsetState;
    }

    @Override
    public final long W(long velocity, long preFlingVelocity, int source) {
        O.p0_2 offsetState2 = (O.p0_2) offsetState;
        float offset = offsetState2.k();
        offsetState2.l(g0.j_2.k(offset - g0.f_2.e(velocity), 0.0f));
        g0.f_2.Companion.getClass();
        return 0L;
    }
}
