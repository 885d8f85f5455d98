package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

// The design-system names the theme starter (DsThemeProvider) reads, on the theme pack in force.

/** The palette in force: ThemeManager's pack as [AppTheme] reads it. */
object DsTheme {
    @JvmStatic fun getColors(): AppTheme = AppTheme.current()
}

/** The pack's corner scale (its xs, small and medium radii). */
object DsCorners {
    @JvmStatic fun extraSmall() = ThemeManager.current().bubbles.topStartShape
    @JvmStatic fun small() = ThemeManager.current().bubbles.topEndShape
    @JvmStatic fun medium() = ThemeManager.current().bubbles.bottomEndShape
}

/** The theme's runtime: [ThemeSyncManager], which keeps the launcher's last theme. */
object ThemeRuntime {
    @JvmField val shared: ThemeSyncManager = ThemeSyncManager.INSTANCE
}

/** Applies the theme kept from the launcher, once per process, before the first frame. */
fun ThemeSyncManager.attach(context: Context) = restoreThemeFromPrefs(context)

/** Kind 2, the theme starter's view update: a light theme gets dark status and navigation bar icons. */
class ViewLambdas(private val view: View, val kind: Int, private val theme: AppTheme) : p3.a_2 {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        // Only a view shown in an activity has bars to tint.
        val window = (view.context as? Activity)?.window ?: return c3.F_2.a
        val light = !theme.isDark
        if (Build.VERSION.SDK_INT >= 30) {
            val bars = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            window.insetsController?.setSystemBarsAppearance(if (light) bars else 0, bars)
        } else {
            val bars = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            val decor = window.decorView
            decor.systemUiVisibility = if (light) decor.systemUiVisibility or bars else decor.systemUiVisibility and bars.inv()
        }
        return c3.F_2.a
    }
}

/** Kind 1: the theme starter's content, shown inside MaterialTheme. */
class ContentLambdas(private val content: p3.e_2, val kind: Int) : p3.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as O.r_2
        // The theme's text colour is the content colour, so text that names none is readable on the background.
        if (((p2 as Int) and 3) == 2 && composer.C()) composer.S() else o.S_2.run(composer) {
            androidx.compose.runtime.CompositionLocalProvider(
                androidx.compose.material3.LocalContentColor provides androidx.compose.material3.MaterialTheme.colorScheme.onBackground,
            ) { content.invoke(O.r_2(androidx.compose.runtime.currentComposer), 0) }
        }
        return c3.F_2.a
    }
}

/** Kind 3: recomposes DsThemeProvider with the arguments it had. */
class RestartLambdas(private val options: E1.H?, private val content: p3.e_2, private val changed: Int, val kind: Int) : p3.e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        DsThemeProvider(options, content, p1 as O.n_2, O.d_2.b0(changed or 1))
        return c3.F_2.a
    }
}
