/*
 * Writes a float into the target state through l(). In mode 0 the float is the low 32 bits of a
 * T0.q_2's packed value, read as an int. In any other mode it is derived from a w0.v_2.
 */
package app.ui;

public final class FloatSetterAction implements p3.c_2 {
    public final O.h0_2 target;

    public FloatSetterAction(O.h0_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0 -> {
                float min = (int) (((T0.q_2) obj).a & 0xFFFFFFFFL);
                ((O.p0_2) target).l(min);
                return c3.F_2.a;
            }
            default -> {
                float min = g0.f_2.d(w0.b0_2.h((w0.v_2) obj));
                ((O.p0_2) target).l(min);
                return c3.F_2.a;
            }
        }
    }

    public final int mode;
}
