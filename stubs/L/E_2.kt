// Stands in for androidx.compose.material3.ColorSchemeKt (L.E_2): `a` reads the colour scheme in force
// (MaterialTheme.colorScheme, as its local is no longer public) and `b` a colour by its token, the enum
// unboxed (ordinal + 1), for the tokens the code names.
package L

import androidx.compose.material3.MaterialTheme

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
}
