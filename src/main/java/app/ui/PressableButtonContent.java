/*
 * Turns a modifier into a pressable one. It first obtains an interaction tracker, then either
 * delegates everything to NativeStyle.pressModifier or builds its own chain. That chain animates a
 * scale toward pressedScale while the element is pressed and enabled, adds a focus modifier, a
 * scale layer and a clip to config, and then attaches a click handler. When onLongClick is set, it
 * attaches a combined click and long-click handler plus a custom semantics action instead. Group
 * starts and ends are balanced on every branch.
 */
package app.ui;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import animation.EasingCurve;
import animation.FloatAnimations;
import draw.ClipModifiers;
import functions.Action0;
import functions.Action1;
import functions.Action3;
import graphics.UiConfig;
import indication.IndicationSpec;
import interaction.InteractionTracker;
import press.PressStates;
import runtime.ComposerCompanion;
import runtime.EmptySlot;
import runtime.ObservedValue;
import runtime.UiComposer;
import runtime.UiComposerImpl;
import semantics.ElementRole;
import semantics.SemanticsModifiers;
import sources.InteractionTrackers;
import ui.ComposedModifiers;
import ui.UiModifier;

public final class PressableButtonContent implements Action3 {
    public final Action0 onClick;
    public final boolean enabled;
    public final UiConfig config;
    public final ElementRole role;
    public final String text;
    public final float pressedScale;
    public final Action0 onLongClick;
    public final String longClickLabel;

    public PressableButtonContent(Action0 onClick, boolean enabled, UiConfig config, ElementRole role, String text, float pressedScale, Action0 onLongClick, String longClickLabel) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.config = config;
        this.role = role;
        this.text = text;
        this.pressedScale = pressedScale;
        this.onLongClick = onLongClick;
        this.longClickLabel = longClickLabel;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        UiModifier androidDrawableId = (UiModifier) modifierArg;
        UiComposer framework = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        UiComposerImpl composer = (UiComposerImpl) framework;
        composer.startGroup(292176254);
        composer.startGroup(-1148748768);
        Object pollingCounter = composer.rememberedValue();
        UiComposer.Companion.getClass();
        EmptySlot empty = ComposerCompanion.empty;
        // The tracker comes from the remembered slot when that slot holds a value; otherwise
        // InteractionTrackers.create supplies one.
        InteractionTracker interactionSource = (InteractionTracker) (pollingCounter == empty ? InteractionTrackers.create(composer) : pollingCounter);
        composer.endGroup(false);
        composer.startGroup(-1148747257);
        UiModifier result;
        // The native branch closes both the current group and the outer 292176254 group here. The
        // other branch closes the current group at once and the outer group at its end.
        if (NativeStyle.isActive()) {
            String text = this.text;
            float pressedScale = this.pressedScale;
            // Only bits 1 to 3 of changed are kept for the modifier, with 0x30 ORed in.
            result = NativeStyle.pressModifier(androidDrawableId, interactionSource, this.onClick, enabled, this.config, role, text, pressedScale, this.onLongClick, this.longClickLabel, composer, changed & 0xe | 0x30);
            composer.endGroup(false);
            composer.endGroup(false);
        } else {
            composer.endGroup(false);
            // The target scale is pressedScale only while pressed and enabled, otherwise 1. For
            // example, with pressedScale 0.96, a pressed enabled button targets 0.96 and a
            // disabled one targets 1.0. The value animates on the secondary spring under the label
            // "dsPress".
            float animationProgress2 = ((Boolean) PressStates.collectPressed(interactionSource, composer, 6).getValue()).booleanValue() && enabled ? pressedScale : 1.0F;
            EasingCurve easing = AnimationSpecs.fastOutSlowIn;
            ObservedValue animatedScale = FloatAnimations.animate(animationProgress2, AnimationSpecs.getSecondarySpring(), "dsPress", composer, 3072, 20);
            // The current View is read here so it can be passed to HapticAction with the
            // long-click callback.
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            UiConfig config = this.config;
            UiModifier modifierE = ComposedModifiers.composed(androidDrawableId, new FocusModifierLambda(1, config));
            composer.startGroup(-1148734785);
            boolean scaleChanged = composer.changed(animatedScale);
            Object pollingCounter2 = composer.rememberedValue();
            // The scale layer block is rebuilt when the animated value object changes or nothing
            // is remembered yet.
            if (scaleChanged || pollingCounter2 == empty) {
                pollingCounter2 = new ProgressUpdateAction(animatedScale, 6);
                composer.updateRememberedValue(pollingCounter2);
            }
            Action1 scaleBlock = (Action1) pollingCounter2;
            composer.endGroup(false);
            // Modifiers are applied in this order: focus, then the scale layer, then the clip to
            // config.
            UiModifier scaledModifier = ClipModifiers.clip(androidx.compose.ui.graphics.a_2.a(modifierE, scaleBlock), config);
            Action0 onLongClick = this.onLongClick;
            // Without a long-click callback, a plain click handler with the role, text and
            // indication is used.
            if (onLongClick == null) {
                composer.startGroup(-1148731439);
                IndicationSpec indication = (IndicationSpec) composer.consume(androidx.compose.foundation.e_2.a);
                ElementRole role = this.role;
                Action0 onClick = this.onClick;
                result = androidx.compose.foundation.a_2.c(scaledModifier, interactionSource, indication, enabled, this.text, role, onClick);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1250766824);
                String label = this.longClickLabel;
                if (label == null) {
                    // When no label is given, "More options" is used. The same label goes to the
                    // click handler and to the semantics action.
                    label = "More options";
                }
                IndicationSpec indication = (IndicationSpec) composer.consume(androidx.compose.foundation.e_2.a);
                composer.startGroup(-1148717509);
                // The non-short-circuit | makes sure both changed checks run on every composition.
                boolean longClickChanged = composer.changedInstance(view) | composer.changed(onLongClick);
                Object longClickAction = composer.rememberedValue();
                if (longClickChanged || longClickAction == empty) {
                    longClickAction = new HapticAction(view, onLongClick, 5);
                    composer.updateRememberedValue(longClickAction);
                }
                Action0 onLongClickWithFeedback = (Action0) longClickAction;
                composer.endGroup(false);
                ElementRole role = this.role;
                UiModifier clickableModifier = androidx.compose.foundation.a_2.f(scaledModifier, interactionSource, indication, enabled, this.text, role, label, onLongClickWithFeedback, this.onClick, 128);
                composer.startGroup(-1148715068);
                boolean semanticsChanged = composer.changed(label) | composer.changed(onLongClick);
                Object semanticsAction = composer.rememberedValue();
                if (semanticsChanged || semanticsAction == empty) {
                    // The custom semantics action calls onLongClick directly, not the haptic
                    // wrapper used by the click handler.
                    semanticsAction = new CustomActionSemantics(label, onLongClick, 1);
                    composer.updateRememberedValue(semanticsAction);
                }
                Action1 semanticsBlock = (Action1) semanticsAction;
                composer.endGroup(false);
                result = SemanticsModifiers.semantics(clickableModifier, false, semanticsBlock);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        }
        return result;
    }
}
