// Stands in for the snackbar's CancellableContinuation (A3.h_2): resuming it goes through the public SnackbarData calls.
package A3

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarResult

class h_2(private val data: SnackbarData) {
    private var done = false

    /** isActive: not yet resumed. */
    fun w(): Boolean = !done

    fun resumeWith(result: Any?) {
        done = true
        if (result == SnackbarResult.ActionPerformed) data.performAction() else data.dismiss()
    }
}
