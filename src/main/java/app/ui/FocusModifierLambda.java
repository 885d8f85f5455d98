/*
 * Runs one of two three-argument bodies chosen by variant. Variant 0 calls the stored content
 * callback unless the skip check passes. The default builds and returns a modifier that tracks a
 * remembered focus flag and adds a focusColor element only while that flag is true.
 */
package app.ui;

public final class FocusModifierLambda implements p3.f_2 {
    public final Object content;
    public final int variant;

    public FocusModifierLambda(int i, Object obj) {
        this.variant = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                v.t_2 columnScope = (v.t_2) scope;
                O.n_2 composer2 = (O.n_2) composer;
                O.r_2 skipComposer;
                // With changed 16, 16 & 17 is 16, so if C() also returns true only S() runs;
                // changed 17 gives 17 and always invokes content.
                if ((((Number) changed).intValue() & 17) == 16 && (skipComposer = (O.r_2) composer2).C()) {
                    skipComposer.S();
                } else {
                    ((p3.e_2) this.content).invoke(composer2, 0);
                }
                return c3.F_2.a;
            default:
                a0.q_2 composed = (a0.q_2) scope;
                O.n_2 composer3 = (O.n_2) composer;
                ((Number) changed).intValue();
                O.r_2 composerImpl = (O.r_2) composer3;
                composerImpl.Y(-74270857);
                // The two Y calls here and the two q(false) calls below appear in equal numbers
                // along this path; keep them paired when editing.
                composerImpl.Y(520808966);
                Object remembered = composerImpl.N();
                O.a0_2 empty = O.m_2.b;
                // N() returns O.m_2.b on the first pass, so the false focus state is created and
                // stored with i0 once and then reused.
                if (remembered == empty) {
                    remembered = O.d_2.O(Boolean.FALSE, O.a0_2.m);
                    composerImpl.i0(remembered);
                }
                O.l0_2 hasFocus$delegate = (O.l0_2) remembered;
                Object listener = A2.d_2.b(composerImpl, false, 520810845);
                // The SettingsStateLambda built with the focus state and 1 is likewise created
                // only when the stored value is O.m_2.b.
                if (listener == empty) {
                    listener = new SettingsStateLambda(hasFocus$delegate, 1);
                    composerImpl.i0(listener);
                }
                p3.c_2 onFocusChanged = (p3.c_2) listener;
                composerImpl.q(false);
                // When hasFocus is false, the plain a0.q_2.Companion is appended; when true, the
                // result of g0.c_2.g with Sizes.Medium, the current focusColor and content cast to
                // h0.p0_2 is appended.
                a0.q_2 then = androidx.compose.ui.focus.a_2.b(composed, onFocusChanged)
                        .j(((Boolean) hasFocus$delegate.getValue()).booleanValue()
                        ? g0.c_2.g(a0.q_2.Companion, Sizes.Medium, ThemeManager.current().focusColor, (h0.p0_2) this.content) : a0.q_2.Companion);
                composerImpl.q(false);
                return then;
        }
    }
}
