package app.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effects.EffectLambdas
import app.ui.UiHelpers.appContext

/**
 * Row with an optional leading icon, a title and subtitle column, an optional value, then trailing
 * content or a chevron. changed and changed1 hold three bits per parameter in declaration order;
 * bit 0x1000 of defaults marks maxLines as defaulted.
 */
fun GroupRow(
    modifier: a0.q_2,
    interactionSource: u.k_2,
    clickable: Boolean,
    title: String,
    subtitle: String?,
    icon: p3.e_2?,
    value: String?,
    valueColor: Long,
    trailing: p3.e_2?,
    showChevron: Boolean,
    enabled: Boolean,
    destructive: Boolean,
    maxLines: Int,
    composer: O.n_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composer2 = composer as O.r_2
    composer2.a0(-5631306)
    var lines = maxLines
    var changedInstance1: Int
    if ((changed and 6) == 0) {
        changedInstance1 = (if (composer2.f(modifier)) 4 else 2) or changed
    } else {
        changedInstance1 = changed
    }
    if ((changed and 0x30) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(interactionSource)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.g(clickable)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(title)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(subtitle)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.h(icon)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(value)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.e(valueColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.h(trailing)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.g(showChevron)) 536870912 else 268435456)
    }
    var changedInstance2: Int
    if ((changed1 and 6) == 0) {
        changedInstance2 = changed1 or (if (composer2.g(enabled)) 4 else 2)
    } else {
        changedInstance2 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        changedInstance2 = changedInstance2 or (if (composer2.g(destructive)) 32 else 16)
    }
    val maxLinesDefault = defaults and 0x1000
    if (maxLinesDefault != 0) {
        // A defaulted maxLines is written as 0x180 (384) so its slot never reads as changed; the
        // body then resolves lines to Int.MAX_VALUE.
        changedInstance2 = changedInstance2 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        changedInstance2 = changedInstance2 or (if (composer2.d(lines)) 256 else 128)
    }
    // Nothing changed since the last composition: skip the body.
    if ((changedInstance1 and 0x12492493) == 306783378 && (changedInstance2 and 0x93) == 146 && composer2.C()) {
        // Matching 0x12492492 (306783378) under mask 0x12492493 means every three-bit slot of
        // changed reads 2 and bit 0 is clear; 0x93 == 0x92 checks the same for the three slots of
        // changed1.
        composer2.S()
    } else {
        if (maxLinesDefault != 0) {
            lines = Int.MAX_VALUE
        }
        // shr 3 and 0xe moves interactionSource's slot (bits 4 to 6) down into the callee's
        // first-argument slot.
        val isPressed = g0.g_2.j(interactionSource, composer2, (changedInstance1 shr 3) and 0xe)
        val selectionColor = DsTheme.getColors().surfaceContainerLow
        // The highlight shows only while an enabled, clickable row is pressed.
        val bgTarget =
            if (!isPressed.value || !enabled || !clickable) h0.A_2.b(0.0f, selectionColor)
            else selectionColor
        // Pressing and releasing use separate specs, so the highlight can appear and fade at
        // different speeds.
        val bgDuration1: p.D_2 = if (isPressed.value) {
            DsMotion.pressSpec()
        } else {
            DsMotion.releaseSpec()
        }
        val animatedBackground1 = o.W_2.a(bgTarget, bgDuration1, "ds-group-row", composer2, 384, 8)
        // destructive wins over enabled: a disabled destructive row still uses the danger color.
        val effectiveText =
            if (destructive) DsTheme.getColors().danger
            else if (enabled) DsTheme.getColors().textPrimary
            else DsTheme.getColors().textSecondary
        // With a leading icon the inset starts where the texts begin.
        val dividerInset: T0.g_2?
        if (icon != null) {
            // The inset is large spacing plus icon size plus small spacing, so the divider starts
            // where the text column starts.
            val iconEnd = Spacing.large() + GroupRowDefaults.iconSize
            val textStart = Spacing.small() + iconEnd
            dividerInset = T0.g_2(textStart)
        } else {
            dividerInset = null
        }
        // applyInsets gets defaults 2, so bit 1 is clear and dividerInset is kept, null included.
        val sizedModifier = androidx.compose.foundation.layout.c_2.c(applyInsets(modifier, dividerInset, 2), 1.0f)
        composer2.Y(-1716674726)
        val changedInstance3 = composer2.f(animatedBackground1)
        var drawBlock = composer2.N()
        // The draw block is rebuilt only when the animated background instance changes.
        if (changedInstance3 || drawBlock === O.m_2.b) {
            drawBlock = DrawLambdas(animatedBackground1, 7)
            composer2.i0(drawBlock)
        }
        val drawBackground = drawBlock as p3.c_2
        composer2.q(false)
        val modi = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.ui.draw.a_2.a(sizedModifier, drawBackground),
                if (subtitle != null) GroupRowDefaults.minHeightWithSubtitle else GroupRowDefaults.minHeight,
                0.0f,
                2
            ),
            Spacing.large(),
            Spacing.medium()
        )
        val centerVertically = a0.b_2.l
        val layoutPolicy1 = v.a0_2.a(v.l_2.a, centerVertically, composer2, 48)
        val compositeKeyHash = composer2.P_3
        val currentCompositionLocals = composer2.m()
        val modifierNode = a0.a_2.d(composer2, modi)
        val nodeConstructor = y0.i_2.b
        composer2.c0()
        if (composer2.O_3) {
            composer2.l(nodeConstructor)
        } else {
            composer2.l0()
        }
        val setMeasurePolicy = y0.i_2.e
        O.d_2.X(composer2, layoutPolicy1, setMeasurePolicy)
        val setCompositionLocals = y0.i_2.d
        O.d_2.X(composer2, currentCompositionLocals, setCompositionLocals)
        val setCompositeKeyHash = y0.i_2.f
        if (composer2.O_3 || composer2.N() != compositeKeyHash) {
            A2.d_2.o(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = y0.i_2.c
        O.d_2.X(composer2, modifierNode, setModifier)
        composer2.Y(2058166547)
        val topStart = a0.b_2.b
        if (icon != null) {
            val iconModifier = androidx.compose.foundation.layout.a_2.n(a0.q_2.Companion, 0.0f, 0.0f, Spacing.small(), 0.0f, 11)
            val layoutPolicy2 = v.q_2.e(topStart, false)
            val compositeKeyHash2 = composer2.P_3
            val currentCompositionLocals2 = composer2.m()
            val nextModifier = a0.a_2.d(composer2, iconModifier)
            composer2.c0()
            if (composer2.O_3) {
                composer2.l(nodeConstructor)
            } else {
                composer2.l0()
            }
            O.d_2.X(composer2, layoutPolicy2, setMeasurePolicy)
            O.d_2.X(composer2, currentCompositionLocals2, setCompositionLocals)
            if (composer2.O_3 || composer2.N() != compositeKeyHash2) {
                A2.d_2.o(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash)
            }
            O.d_2.X(composer2, nextModifier, setModifier)
            // shr 15 moves icon's slot, the sixth parameter at bits 16 to 18, into the first slot
            // for this call.
            icon.invoke(composer2, (changedInstance1 shr 15) and 0xe)
            composer2.q(true)
        }
        composer2.q(false)
        val companionInstance = a0.q_2.Companion
        val modi2 = v.c0_2.a(companionInstance, 1.0f)
        val layoutPolicy3 = v.x_2.a(v.l_2.d, a0.b_2.n, composer2, 6)
        val compositeKeyHash3 = composer2.P_3
        val currentCompositionLocals3 = composer2.m()
        val columnModifier = a0.a_2.d(composer2, modi2)
        composer2.c0()
        if (composer2.O_3) {
            composer2.l(nodeConstructor)
        } else {
            composer2.l0()
        }
        O.d_2.X(composer2, layoutPolicy3, setMeasurePolicy)
        O.d_2.X(composer2, currentCompositionLocals3, setCompositionLocals)
        if (composer2.O_3 || composer2.N() != compositeKeyHash3) {
            A2.d_2.o(compositeKeyHash3, composer2, compositeKeyHash3, setCompositeKeyHash)
        }
        O.d_2.X(composer2, columnModifier, setModifier)
        val titleStyle = textStyles().primary
        // maxLines sits at bits 7 to 9 of changedInstance2; shl 3 moves it to 0x1c00, the slot of
        // the lines argument in the text call's second word, and 0x30 fills that word's second
        // slot for the literal passed there.
        val textChanged = ((changedInstance2 shl 3) and 0x1c00) or 0x30
        L.S1_2.b(title, null, effectiveText, 0L, null, null, null, 0L, null, null, 0L, 2, false, lines, 0, null,
            titleStyle, composer2, (changedInstance1 shr 9) and 0xe, textChanged, 55290)
        composer2.Y(-1842535890)
        // Title and subtitle share the same lines limit.
        if (subtitle != null) {
            val subtitleStyle = textStyles().secondary
            L.S1_2.b(subtitle, null, DsTheme.getColors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2,
                false, lines, 0, null, subtitleStyle, composer2, (changedInstance1 shr 12) and 0xe, textChanged, 55290)
        }
        composer2.q(false)
        composer2.q(true)
        composer2.Y(2058180792)
        if (value != null) {
            // value's slot (shr 18 and 0xe) lands in the first position and valueColor's bits 22
            // to 24 (shr 15 and 0x380) in the third, matching their argument positions in this
            // call.
            L.S1_2.b(value, androidx.compose.foundation.layout.a_2.n(companionInstance, Spacing.small(), 0.0f, 0.0f, 0.0f, 14),
                valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles().primary, composer2,
                ((changedInstance1 shr 18) and 0xe) or ((changedInstance1 shr 15) and 0x380), 0, 65528)
        }
        composer2.q(false)
        // Trailing content replaces the chevron: showChevron is read only when trailing is null.
        // value is shown in either case.
        if (trailing != null) {
            composer2.Y(2058185281)
            val trailingModifier = androidx.compose.foundation.layout.a_2.n(companionInstance, Spacing.small(), 0.0f, 0.0f, 0.0f, 14)
            val layoutPolicy4 = v.q_2.e(topStart, false)
            val compositeKeyHash4 = composer2.P_3
            val currentCompositionLocals4 = composer2.m()
            val nextModifier2 = a0.a_2.d(composer2, trailingModifier)
            composer2.c0()
            if (composer2.O_3) {
                composer2.l(nodeConstructor)
            } else {
                composer2.l0()
            }
            O.d_2.X(composer2, layoutPolicy4, setMeasurePolicy)
            O.d_2.X(composer2, currentCompositionLocals4, setCompositionLocals)
            if (composer2.O_3 || composer2.N() != compositeKeyHash4) {
                A2.d_2.o(compositeKeyHash4, composer2, compositeKeyHash4, setCompositeKeyHash)
            }
            O.d_2.X(composer2, nextModifier2, setModifier)
            trailing.invoke(composer2, (changedInstance1 shr 24) and 0xe)
            composer2.q(true)
            composer2.q(false)
        } else {
            if (showChevron) {
                composer2.Y(2058187994)
                showTintedText(
                    chevronIcon(),
                    null,
                    androidx.compose.foundation.layout.a_2.n(companionInstance, Spacing.medium(), 0.0f, 0.0f, 0.0f, 14),
                    DsTheme.getColors().textSecondary,
                    Spacing.small() + Spacing.tiny,
                    composer2,
                    48,
                    0
                )
            } else {
                composer2.Y(-620573031)
            }
            composer2.q(false)
        }
        composer2.q(true)
    }
    // Register how to recompose this row with the same arguments.
    val scope = composer2.u()
    if (scope != null) {
        // lines is already resolved here, but defaults still carries 0x1000, so a restart with a
        // defaulted maxLines resets it to Int.MAX_VALUE again.
        scope.d = GroupRowRestart(modifier, interactionSource, clickable, title, subtitle, icon, value, valueColor,
            trailing, showChevron, enabled, destructive, lines, changed, changed1, defaults)
    }
}

/**
 * Supplies the theme's colors, shapes and typography to content, and attaches ThemeRuntime to the
 * current context on every full composition.
 */
fun DsThemeProvider(options: E1.H?, content: p3.e_2, composer: O.n_2, changed: Int) {
    val composer2 = composer as O.r_2
    composer2.a0(-215719161)
    // OR-ing 6 fixes the options slot, so the skip test (0x13 == 18) depends only on content's
    // bits and options is never compared.
    var changedInstance = changed or 6
    if ((changed and 0x30) == 0) {
        changedInstance = changedInstance or (if (composer2.h(content)) 32 else 16)
    }
    val restartOptions: E1.H?
    if ((changedInstance and 0x13) == 18 && composer2.C()) {
        composer2.S()
        restartOptions = options
    } else {
        val context: Context = composer2.k(AndroidCompositionLocals_androidKt.b)
        // Only the first composition sets appContext; later providers with other contexts keep the
        // first application context.
        if (appContext == null) {
            appContext = context.applicationContext
        }
        ThemeRuntime.shared.attach(context)
        val lifecycleOwner: androidx.lifecycle.w_2 = composer2.k(s1.f_2.a_3)
        composer2.Y(1539076560)
        // The lifecycle effect is rebuilt only when the context or lifecycle owner instance
        // changes, or when nothing has been stored yet.
        val effectKeysChanged = composer2.h(context) or composer2.h(lifecycleOwner)
        var effect = composer2.N()
        val empty = O.m_2.b
        if (effectKeysChanged || effect === empty) {
            effect = EffectLambdas(lifecycleOwner, 6, context)
            composer2.i0(effect)
        }
        val lifecycleEffect = effect as p3.c_2
        composer2.q(false)
        O.d_2.d(lifecycleOwner, lifecycleEffect, composer2)
        val theme = DsTheme.getColors()
        val view: View = composer2.k(AndroidCompositionLocals_androidKt.f)
        composer2.Y(1539101154)
        // Keyed on both the view and the current theme colors, so a theme change reruns the view
        // update.
        val sideEffectKeysChanged = composer2.h(view) or composer2.h(theme)
        var sideEffect = composer2.N()
        if (sideEffectKeysChanged || sideEffect === empty) {
            sideEffect = ViewLambdas(view, 2, theme)
            composer2.i0(sideEffect)
        }
        val viewUpdate = sideEffect as p3.a_2
        composer2.q(false)
        O.d_2.j(viewUpdate, composer2)
        val themeColors = DsTheme.getColors()
        val isDark = themeColors.isDark
        val extras = themeColors.extras
        val colorScheme: L.C_2
        if (isDark) {
            val primary = DsTheme.getColors().primary
            // A non-null override replaces background as onPrimary; scrimOverride below works the
            // same way, and both branches repeat this rule.
            val onPrimaryOverride: Number? = extras.onPrimaryOverride
            val onPrimary = if (onPrimaryOverride != null) h0.j0_2.c(onPrimaryOverride.toInt()) else DsTheme.getColors().background
            val secondary = DsTheme.getColors().secondary
            val onSecondary = DsTheme.getColors().background
            val background = DsTheme.getColors().background
            val onBackground = DsTheme.getColors().textPrimary
            val surface = DsTheme.getColors().surface
            val onSurface = DsTheme.getColors().textPrimary
            val surfaceVariant = DsTheme.getColors().surfaceVariant
            val onSurfaceVariant = DsTheme.getColors().textSecondary
            val error = DsTheme.getColors().danger
            val onError = DsTheme.getColors().background
            val primaryContainer = DsTheme.getColors().primaryContainer
            val onPrimaryContainer = DsTheme.getColors().textPrimary
            val surfaceContainerHigh = DsTheme.getColors().surface
            val surfaceContainerHighest = DsTheme.getColors().surfaceVariant
            val secondaryContainer = DsTheme.getColors().primaryContainer
            val onSecondaryContainer = DsTheme.getColors().textPrimary
            val outlineVariant = DsTheme.getColors().outlineVariant
            val surfaceContainerLowest = DsTheme.getColors().surface
            val errorContainer = h0.j0_2.d(4283047720L)
            val onErrorContainer = DsTheme.getColors().textPrimary
            val scrimOverride: Number? = extras.scrimOverride
            val scrim = if (scrimOverride != null) h0.j0_2.c(scrimOverride.toInt()) else h0.j0_2.d(3422552064L)
            // Only the dark branch sets the tertiary, inverse and surface bright/dim roles
            // explicitly, from N.a_2; the light branch passes no values for them.
            val inversePrimary = N.a_2.b
            val tertiary = N.a_2.i
            val onTertiary = N.a_2.d
            val tertiaryContainer = N.a_2.j
            val onTertiaryContainer = N.a_2.e
            val inverseSurface = N.a_2.c
            val inverseOnSurface = N.a_2.a
            val surfaceBright = N.a_2.f
            val surfaceDim = N.a_2.g
            val surfaceContainer = N.a_2.h
            val outline = themeColors.outline
            val surfaceContainerLow = themeColors.surfaceContainerLow
            // primary appears twice in this argument list, once first and again right after
            // onSurfaceVariant.
            colorScheme = L.C_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
                outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                surfaceContainerLow, surfaceContainerLowest, surfaceDim)
        } else {
            val primary = DsTheme.getColors().primary
            val onPrimaryOverride: Number? = extras.onPrimaryOverride
            val onPrimary = if (onPrimaryOverride != null) h0.j0_2.c(onPrimaryOverride.toInt()) else DsTheme.getColors().background
            val secondary = DsTheme.getColors().secondary
            val onSecondary = DsTheme.getColors().background
            val background = DsTheme.getColors().background
            val onBackground = DsTheme.getColors().textPrimary
            val surface = DsTheme.getColors().surface
            val onSurface = DsTheme.getColors().textPrimary
            val surfaceVariant = DsTheme.getColors().surfaceVariant
            val onSurfaceVariant = DsTheme.getColors().textSecondary
            val error = DsTheme.getColors().danger
            val onError = DsTheme.getColors().background
            val primaryContainer = DsTheme.getColors().primaryContainer
            val onPrimaryContainer = DsTheme.getColors().textPrimary
            val surfaceContainerHigh = DsTheme.getColors().surface
            val surfaceContainerHighest = DsTheme.getColors().surfaceVariant
            val secondaryContainer = DsTheme.getColors().primaryContainer
            val onSecondaryContainer = DsTheme.getColors().textPrimary
            val outlineVariant = DsTheme.getColors().outlineVariant
            val surfaceContainerLowest = DsTheme.getColors().surface
            val errorContainer = h0.j0_2.d(4294366673L)
            val onErrorContainer = DsTheme.getColors().textPrimary
            val scrimOverride: Number? = extras.scrimOverride
            val scrim = if (scrimOverride != null) h0.j0_2.c(scrimOverride.toInt()) else h0.j0_2.d(2566914048L)
            colorScheme = L.E_2.d(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, error, onError, errorContainer, onErrorContainer, themeColors.outline, outlineVariant,
                scrim, surfaceContainerHigh, surfaceContainerHighest, themeColors.surfaceContainerLow,
                surfaceContainerLowest, 540548624, 12)
        }
        val extraSmallShape = DsCorners.extraSmall()
        val smallShape = DsCorners.small()
        val mediumShape = DsCorners.medium()
        // Large and extra-large shapes both come from shapes.large.
        val largeShape = DsTheme.getColors().shapes.large
        val extraLargeShape = DsTheme.getColors().shapes.large
        val shapes = L.W0_2(extraSmallShape, smallShape, mediumShape, largeShape, extraLargeShape)
        // labelLarge and labelMedium reuse typography.label with 14/20 and 12/16 passed for the
        // two size arguments; labelSmall is used as is.
        val labelLarge = H0.U_2.a(DsTheme.getColors().typography.label, 0L, q0.f_2.s(14), null, null, 0L,
            q0.f_2.s(20), null, null, 16646141)
        val labelMedium = H0.U_2.a(DsTheme.getColors().typography.label, 0L, q0.f_2.s(12), null, null, 0L,
            q0.f_2.s(16), null, null, 16646141)
        val typography = L.X1_2(
            DsTheme.getColors().typography.display,
            DsTheme.getColors().typography.display,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.title,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.title,
            DsTheme.getColors().typography.label,
            DsTheme.getColors().typography.body,
            DsTheme.getColors().typography.body,
            DsTheme.getColors().typography.bodySmall,
            labelLarge,
            labelMedium,
            DsTheme.getColors().typography.labelSmall
        )
        L.W_2.a(colorScheme, shapes, typography,
            W.h_2.c(540205747, ContentLambdas(content, 1), composer2), composer2, 3072)
        restartOptions = null
    }
    val scope = composer2.u()
    if (scope != null) {
        scope.d = RestartLambdas(restartOptions, content, changed, 3)
    }
}

fun overlayColor(selectedBgAlpha: Float): Long {
    return if (DsMode.isHighContrast()) {
        // In high contrast the alpha only picks between two solid colors: 0.3 gives
        // surfaceContainerLow, 0.5 or more gives surfaceVariant.
        if (selectedBgAlpha < 0.5f) DsTheme.getColors().surfaceContainerLow
        else DsTheme.getColors().surfaceVariant
    } else {
        // Otherwise surfaceVariant is combined with selectedBgAlpha.
        h0.A_2.b(selectedBgAlpha, DsTheme.getColors().surfaceVariant)
    }
}

fun applyInsets(
    modifier: a0.q_2,
    paddingValues: T0.g_2?,
    defaults: Int
): a0.q_2 {
    // Bit 1 of defaults discards paddingValues and passes null.
    val paddingValues2 = if ((defaults and 1) != 0) null else paddingValues
    return modifier.j(DividerModifier(paddingValues2, true))
}
