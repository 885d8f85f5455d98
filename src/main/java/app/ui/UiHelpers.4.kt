package app.ui

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.effects.EffectLambdas
import app.ui.UiHelpers.appContext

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
