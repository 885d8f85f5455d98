/*
 * A three-argument composable lambda whose kind selects one of four bodies, each available as a
 * shared static instance. Kinds 0 and 1 draw nothing and only skip when the composer allows it.
 * Kind 2 draws a snackbar, through NativeStyle's SnackbarContent or a themed
 * SnackbarViews.snackbar. Any other kind returns the given modifier wrapped so that it fades in.
 * The fade path remembers an animatable, launches a FadeInEffect on it, and applies an alpha
 * layer. Each step runs in its own composer group, and every startGroup must be matched by an
 * endGroup.
 */
package app.ui;

import animation.AnimatableValue;
import animation.Animatables;
import animation.EasingCurve;
import functions.Action1;
import functions.Action2;
import functions.Action3;
import lang.UnitValue;
import layout.RowContentScope;
import material.SnackbarInfo;
import material.SnackbarViews;
import runtime.ComposeUtil;
import runtime.ComposerCompanion;
import runtime.EmptySlot;
import runtime.UiComposer;
import runtime.UiComposerImpl;
import shapes.CornerShape;
import ui.UiModifier;

public final class ContentLambda2 implements Action3 {
    public static final ContentLambda2 firstEmptyContent = new ContentLambda2(0);
    public static final ContentLambda2 secondEmptyContent = new ContentLambda2(1);
    public static final ContentLambda2 snackbarContent = new ContentLambda2(2);
    public static final ContentLambda2 fadeInModifier = new ContentLambda2(3);
    public final int kind;

    public ContentLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object action, Object framework, Object index) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    RowContentScope scope = (RowContentScope) action;
                    UiComposer composer = (UiComposer) framework;
                    // The changed bits are masked with 0x11, and skipping is tried only when bit 4
                    // is set and bit 0 is clear. For example, 16 qualifies and 17 does not.
                    if ((((Number) index).intValue() & 0x11) == 16) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    RowContentScope scope = (RowContentScope) action;
                    UiComposer composer = (UiComposer) framework;
                    if ((((Number) index).intValue() & 0x11) == 16) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    SnackbarInfo data = (SnackbarInfo) action;
                    UiComposer composer = (UiComposer) framework;
                    int key = ((Number) index).intValue();
                    // When bits 1 and 2 are both clear, the caller has not said whether data
                    // changed, so it is asked here: a changed snackbar sets bit 2 (key becomes 4),
                    // otherwise bit 1 (key becomes 2).
                    if ((key & 6) == 0) {
                        key |= ((UiComposerImpl) composer).changed(data) ? 4 : 2;
                    }
                    // Skipping is allowed only when key & 0x13 is 18, meaning bits 1 and 4 are set
                    // and bit 0 is clear. For example, 18 can skip, while 20 (data changed) always
                    // renders.
                    if ((key & 0x13) == 18) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            // The early return comes before any group is started, so no endGroup
                            // is owed on this path.
                            return unit;
                        }
                    }
                    // Each style path gets its own group key, so the composer keeps their slots
                    // apart when the style switches.
                    if (NativeStyle.isActive()) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startGroup(-2033503902);
                        // Only bits 1 to 3 of key are forwarded as the changed state for data.
                        SettingsRows.SnackbarContent(data, composerImpl, key & 0xe);
                        composerImpl.endGroup(false);
                    } else {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startGroup(1385925370);
                        // The themed path takes its shape and surface, onSurface and accent colors
                        // from AppTheme, with screen padding applied to the modifier.
                        CornerShape shape = AppShapes.rounded();
                        long surfaceColor = AppTheme.current().surfaceColor;
                        long onSurfaceColor = AppTheme.current().onSurfaceColor;
                        long accentColor = AppTheme.current().accentColor;
                        SnackbarViews.snackbar(data, androidx.compose.foundation.layout.a_2.j(UiModifier.Companion, Spacing.screenPadding()), false, shape, surfaceColor,
                                onSurfaceColor, accentColor, 0L, 0L, composerImpl, key & 0xe, 388);
                        composerImpl.endGroup(false);
                    }
                    return unit;
                }
            default:
                {
                    UiModifier modifier = (UiModifier) action;
                    UiComposer composer = (UiComposer) framework;
                    ((Number) index).intValue();
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // The outer group opened here is closed just before the return, after the
                    // three inner groups are closed.
                    composerImpl.startGroup(-495502286);
                    composerImpl.startGroup(299425734);
                    // The animatable is remembered once. Its starting value is 0 when animations
                    // should run and 1 otherwise, and later changes to that setting do not reset
                    // it.
                    Object nodeContent = composerImpl.rememberedValue();
                    UiComposer.Companion.getClass();
                    EmptySlot empty = ComposerCompanion.empty;
                    if (nodeContent == empty) {
                        EasingCurve easing = AnimationSpecs.fastOutSlowIn;
                        nodeContent = Animatables.create(AnimationSettings.shouldAnimate() ? 0.0F : 1.0F);
                        composerImpl.updateRememberedValue(nodeContent);
                    }
                    AnimatableValue alpha = (AnimatableValue) nodeContent;
                    composerImpl.endGroup(false);
                    composerImpl.startGroup(299428429);
                    // A new FadeInEffect is built only when the remembered animatable instance
                    // differs from the last composition or nothing is stored yet.
                    boolean alphaChanged = composerImpl.changedInstance(alpha);
                    Object effect = composerImpl.rememberedValue();
                    if (alphaChanged || effect == empty) {
                        effect = new FadeInEffect(alpha, null);
                        composerImpl.updateRememberedValue(effect);
                    }
                    Action2 effectBlock = (Action2) effect;
                    composerImpl.endGroup(false);
                    // The effect is launched with the constant unit value as its key, so the key
                    // itself never changes between recompositions.
                    ComposeUtil.launchEffect(composerImpl, unit, effectBlock);
                    composerImpl.startGroup(299431333);
                    boolean alphaChangedAgain = composerImpl.changedInstance(alpha);
                    Object layer = composerImpl.rememberedValue();
                    // The layer block is cached the same way, tied to the same animatable
                    // instance.
                    if (alphaChangedAgain || layer == empty) {
                        layer = new AlphaLayerBlock(1, alpha);
                        composerImpl.updateRememberedValue(layer);
                    }
                    Action1 layerBlock = (Action1) layer;
                    composerImpl.endGroup(false);
                    // Unlike the other kinds, this branch returns the wrapped modifier instead of
                    // the unit value.
                    UiModifier result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
                    composerImpl.endGroup(false);
                    return result;
                }
        }
    }
}
