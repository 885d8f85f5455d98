// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult and its
// ManagedActivityResultLauncher (Android-only, served as an AAR; `e.h_2` in the switchboards): launching
// starts the contract's intent for a result from the composition's activity (LocalContext), under a
// request code of the first commit's RandomRequestCode; the result, when the activity gets it
// (ComponentActivity.onActivityResult), reaches the latest onResult through the contract.
package androidx.activity.compose

import activity.result.RandomRequestCode
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O>(
    private val context: Context,
    private val contract: State<ActivityResultContract<I, O>>,
    private val onResult: State<(O) -> Unit>,
) {
    private val code = RandomRequestCode()

    fun launch(input: I) {
        val activity = context as? ComponentActivity ?: error("No activity to start $input for a result from")
        val contract = contract.value
        activity.results[code] = { resultCode: Int, data: Intent? -> onResult.value(contract.parseResult(resultCode, data)) }
        activity.startActivityForResult(contract.createIntent(activity, input), code)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    return remember(context) { ManagedActivityResultLauncher(context, currentContract, currentOnResult) }
}
