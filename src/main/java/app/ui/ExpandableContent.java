/*
 * A composable that remembers an L.m1_2 host state and a CoroutineActionHandler bound to the
 * composition's coroutine scope. It provides the handler through localActionHandler and renders
 * PaddedContent around the content with that host state. Afterwards it attaches a
 * ComposableRestarter, so the call can run again with the same arguments.
 */
package app.ui;

public abstract class ExpandableContent {
    public static final O.p1_2 localActionHandler;

    static {
        // localActionHandler gets IconCatalog(9) as the factory for its default value.
        IconCatalog defaultFactory = new IconCatalog(9);
        localActionHandler = new O.p1_2(defaultFactory);
    }

    public static final void ExpandableContent(a0.q_2 modifier, float f, p3.e_2 content, O.n_2 n_2Var, int i) {
        O.r_2 composer = (O.r_2) n_2Var;
        composer.a0(-763823595);
        // dirty always gets bits 0x36. When bits 0x180 of i are clear, it also gets 256 or 128
        // depending on composer.h(content). The body is skipped only when dirty masked by 0x93
        // equals 146 and composer.C() is true.
        int dirty = i | 0x36;
        a0.q_2 usedModifier;
        if ((((i & 0x180) == 0 ? dirty | (composer.h(content) ? 256 : 128) : dirty) & 0x93) == 146 && composer.C()) {
            composer.S();
            usedModifier = modifier;
        } else {
            a0.n_2 defaultModifier = a0.q_2.Companion;
            f = 0;
            composer.Y(1654284217);
            Object objN = composer.N();
            O.n_2.Companion.getClass();
            O.a0_2 empty = O.m_2.b;
            // The host state is created only when the slot holds the empty marker O.m_2.b, so one
            // instance lasts across recompositions.
            if (objN == empty) {
                objN = new L.m1_2();
                composer.i0(objN);
            }
            L.m1_2 hostState = (L.m1_2) objN;
            composer.q(false);
            Object objN2 = composer.N();
            F3.c_2 scope = ((O.A_2) (objN2 == empty ? p.i_2.b(O.d_2.B(composer), composer) : objN2)).h;
            composer.Y(1654287115);
            boolean scopeChanged = composer.f(scope);
            Object objN3 = composer.N();
            // The handler is rebuilt on first composition and whenever the scope changes, so it
            // always refers to the current scope.
            if (scopeChanged || objN3 == empty) {
                objN3 = new CoroutineActionHandler(hostState, scope);
                composer.i0(objN3);
            }
            CoroutineActionHandler coroutineActionHandler = (CoroutineActionHandler) objN3;
            composer.q(false);
            O.d_2.a(localActionHandler.a(coroutineActionHandler), W.h_2.c(531152213, new PaddedContent(defaultModifier, content, hostState, f), composer), composer, 56);
            usedModifier = defaultModifier;
        }
        // composer.u() can return null, and the restarter is attached only when it does not.
        O.H0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ComposableRestarter(usedModifier, f, content, i, 1);
        }
    }
}
