/*
 * Draws a line of text through L.S1_2.b with a resolved modifier and colour, styled with the theme
 * typography, and registers a SectionContentRestart so the call can be repeated with the same
 * arguments. The defaults mask picks Modifier.Companion for a missing modifier and the theme text
 * colour for a missing colour.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public abstract class ComposeSection {
    public static final int stability;

    static {
        stability = 0;
        Object keyboardCompanion = C.v0.Companion;
        new C.v0(null, 9, 0, 123);
        new C.v0(null, 3, 0, 123);
    }

    public static final void SectionContent(int changed, int defaults, long color, O.n_2 composer, Modifier modifier, String text) {
        O.r_2 impl = (O.r_2) composer;
        impl.a0(-659175968);
        // Collect which arguments changed since the last composition.
        int dirty;
        // Each argument has a two-bit slot in dirty: text 0x6, modifier 0x30, colour 0x180; the
        // slot gets the higher value (4, 32, 256) when the composer check returns true and the
        // lower (2, 16, 128) otherwise.
        if ((changed & 6) == 0) {
            dirty = (impl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // 0x30 sets both modifier bits, which still reads as 16 under the skip mask below.
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= impl.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            int colorBits;
            if ((defaults & 4) == 0 && impl.e(color)) {
                colorBits = 256;
            } else {
                colorBits = 128;
            }
            dirty |= colorBits;
        }
        // 0x93 keeps bit 0 plus the low bit of each slot; 146 is 2 + 16 + 128, so the body is
        // skipped only when bit 0 is clear, every slot holds its lower value and impl.C() is true.
        if ((dirty & 0x93) == 146 && impl.C()) {
            impl.S();
        } else {
            impl.U();
            if ((changed & 1) != 0 && !impl.A()) {
                impl.S();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // Defaults are filled in only on this path; the other branch keeps the passed
                // modifier and colour.
                resolvedModifier = modifierDefault != 0 ? Modifier.Companion : resolvedModifier;
                if ((defaults & 4) != 0) {
                    color = ThemeManager.current().textColor;
                    dirty &= ~0x380;
                }
            }
            impl.r();
            // dirty & 0x3fe drops bit 0 and forwards the three slots to the text call.
            L.S1_2.b(text, resolvedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ThemeManager.current().typography.textStyle, impl,
                    dirty & 0x3fe, 0, 65528);
        }
        O.H0_2 scope = impl.u();
        if (scope != null) {
            // The restart keeps the resolved modifier and colour together with the original
            // changed and defaults flags.
            scope.d = new SectionContentRestart(text, resolvedModifier, color, changed, defaults);
        }
    }
}
