// Stands in for androidx.compose.material3.ColorSchemeKt (L.E_2): `a` reads the colour scheme in force
// (MaterialTheme.colorScheme, as its local is no longer public), `b` a colour by its token, the enum unboxed
// (ordinal + 1), for the tokens the code names, and `d` is lightColorScheme with the 25 colours given (its other
// 11 slots keep their defaults, as the masks say).
package L

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

private fun c(packed: Long) = Color(packed.toULong())

object E_2 {
    @JvmField val a = O.r_2.Read { c -> C_2.of(o.S_2.run(c) { MaterialTheme.colorScheme }) }

    @JvmStatic fun b(scheme: C_2, token: Int): Long = with(scheme.real) {
        when (token) {
            2 -> error
            18 -> onSurface
            19 -> onSurfaceVariant
            26 -> primary
            39 -> surfaceContainerHighest
            else -> throw IllegalArgumentException("colour token $token")
        }
    }.value.toLong()

    @JvmStatic fun d(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, secondary: Long,
        onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long,
        errorContainer: Long, onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        mask1: Int, mask2: Int,
    ) = C_2(lightColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
        background = c(background), onBackground = c(onBackground), surface = c(surface), onSurface = c(onSurface),
        surfaceVariant = c(surfaceVariant), onSurfaceVariant = c(onSurfaceVariant), error = c(error),
        onError = c(onError), errorContainer = c(errorContainer), onErrorContainer = c(onErrorContainer),
        outline = c(outline), outlineVariant = c(outlineVariant), scrim = c(scrim),
        surfaceContainer = c(surfaceContainer), surfaceContainerHigh = c(surfaceContainerHigh),
        surfaceContainerHighest = c(surfaceContainerHighest), surfaceContainerLow = c(surfaceContainerLow),
    ))
}
