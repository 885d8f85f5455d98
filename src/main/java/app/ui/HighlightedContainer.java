/*
 * Modifier factory run during composition. It remembers once whether content starts fully shown,
 * keeps an animatable starting at 1 or 0 to match, starts a DelayedTagSuspend effect that receives
 * the animatable, and wraps the base modifier in a graphics layer drawn by ProgressArcDrawer from
 * the animatable and the elevation in pixels. Content starts shown when the filled-style flag is
 * set, when animations are disabled, when a selected item meets power save, or when the
 * outlined-style key is already in SeenKeys.
 */
package app.ui;

import java.util.HashSet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HighlightedContainer implements Function3 {
    /**
     * Passed to DelayedTagSuspend and one of the inputs that rebuild the effect.
     */
    public final long $durationMillis;
    public final boolean isActive;
    public final boolean isSelected;
    /**
     * In density units; converted to pixels with the density value read from the composer before
     * it reaches the layer.
     */
    public final float elevation;

    public HighlightedContainer(long durationMillis, boolean isActive, boolean isSelected, float f) {
        this.$durationMillis = durationMillis;
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.elevation = f;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier base = (Modifier) modifier;
        Composer composerArg = (Composer) composer;
        ((Number) changed).intValue();
        O.r_2 impl = (O.r_2) composerArg;
        // Every Y call here is matched by a later q(false), five of each; keep the pairs balanced
        // when editing.
        impl.Y(12323071);
        String key = (String) impl.k(ChipStyles.outlinedStyle);
        boolean forced = (Boolean) impl.k(ChipStyles.filledStyle);
        impl.Y(-1118489220);
        Object remembered = impl.N();
        O.a0_2 empty = O.m_2.b;
        // A slot equal to O.m_2.b counts as empty; only then is the value computed and stored with
        // i0, so later passes reuse the first choice.
        if (remembered == empty) {
            // Start fully shown when forced, when animations are off or when this key was already seen.
            boolean shown;
            if (!forced) {
                p.A_2 spec = AnimationSpecsKt.fastOutSlowIn;
                if (!AnimationSettings.areAnimationsDisabled() && (!isSelected || !AnimationSettings.isPowerSaveActive())) {
                    HashSet keys = SeenKeys.keys;
                    // An empty key never counts as seen.
                    if (key.length() <= 0 || !SeenKeys.keys.contains(key)) {
                        shown = false;
                    } else {
                        shown = true;
                    }
                } else {
                    shown = true;
                }
            } else {
                shown = true;
            }
            remembered = shown;
            impl.i0(remembered);
        }
        boolean startVisible = (Boolean) remembered;
        impl.q(false);
        impl.Y(-1118485566);
        Object rememberedAnimatable = impl.N();
        if (rememberedAnimatable == empty) {
            // Example: startVisible true gives an animatable starting at 1.0, false one at 0.0.
            rememberedAnimatable = p.d_2.a(startVisible ? 1.0F : 0.0F);
            impl.i0(rememberedAnimatable);
        }
        p.c_2 animatable = (p.c_2) rememberedAnimatable;
        impl.q(false);
        Object density = impl.k(z0.x0_2.f);
        float elevation = this.elevation;
        float elevationPx = ((T0.c_2) density).w(elevation);
        Unit unit = Unit.INSTANCE;
        impl.Y(-1118481207);
        // Bitwise | runs every check each time; the effect is rebuilt if any of duration,
        // animatable, active flag or key reports true.
        boolean effectChanged = impl.e(this.$durationMillis) | impl.h(animatable) | impl.g(this.isActive) | impl.f(key);
        Object effect = impl.N();
        if (effectChanged || effect == empty) {
            boolean isActive = this.isActive;
            long durationMillis = this.$durationMillis;
            DelayedTagSuspend delayed = new DelayedTagSuspend(startVisible, durationMillis, animatable, isActive, key, null);
            impl.i0(delayed);
            effect = delayed;
        }
        Function2 block = (Function2) effect;
        impl.q(false);
        O.d_2.f(impl, unit, block);
        impl.Y(-1118473769);
        // The layer block is rebuilt when the animatable or the pixel elevation check reports
        // true.
        boolean layerChanged = impl.h(animatable) | impl.c(elevationPx);
        Object layer = impl.N();
        if (layerChanged || layer == empty) {
            layer = new ProgressArcDrawer(animatable, elevationPx);
            impl.i0(layer);
        }
        Function1 layerBlock = (Function1) layer;
        impl.q(false);
        Modifier result = androidx.compose.ui.graphics.a_2.a(base, layerBlock);
        impl.q(false);
        return result;
    }
}
