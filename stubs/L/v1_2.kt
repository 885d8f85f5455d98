// Stands in for androidx.compose.material3.SnackbarResult (L.v1_2).
package L

import androidx.compose.material3.SnackbarResult

object v1_2 {
    @JvmField val ActionPerformed = SnackbarResult.ActionPerformed
    @JvmField val Dismissed = SnackbarResult.Dismissed
}
