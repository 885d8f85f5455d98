// Stands in for SnackbarHostState's SnackbarDataImpl (L.j1_2): `b` is its continuation, a() dismisses.
package L

import androidx.compose.material3.SnackbarData

class j1_2(@JvmField val real: SnackbarData) {
    @JvmField val b = A3.h_2(real)
    fun a() = real.dismiss()
}
