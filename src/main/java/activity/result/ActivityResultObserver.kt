/*
 * Ties one registry key to a lifecycle. On start, it puts the callback and contract into the
 * registry's key-to-callback map and delivers any result stored for that key while no callback was
 * active. On stop, it removes the callback, and on destroy, it unregisters the key. Results from
 * pendingResults are passed on as they are. A result restored from pendingResultsBundle is copied
 * into a new ActivityResult before delivery.
 */
package activity.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import contracts.ActivityResultContract
import util.ErrorMapper

class ActivityResultObserver<O>(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ResultCallback<O>,
    val contract: ActivityResultContract<*, O>
) : LifecycleEventObserver {
    public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val keyToCallback = registry.keyToCallback
        if (Lifecycle.Event.ON_START == event) {
            keyToCallback[key] = CallbackAndContract(contract, callback)
            if (registry.pendingResults.containsKey(key)) {
                @Suppress("UNCHECKED_CAST") val result = registry.pendingResults[key] as O?
                registry.pendingResults.remove(key)
                callback.onResult(result)
            }
            val pendingResult: ActivityResult? =
                ErrorMapper.restoreResult(key, registry.pendingResultsBundle)
            if (pendingResult != null) {
                // Removing the entry first keeps a later ON_START from delivering the same result
                // again.
                registry.pendingResultsBundle.remove(key)
                @Suppress("UNCHECKED_CAST") val copy =
                    ActivityResult(pendingResult.data, pendingResult.resultCode) as O
                callback.onResult(copy)
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
