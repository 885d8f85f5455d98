/*
 * Pairs a Lifecycle with a mutable list of lifecycle event observers.
 */
package activity.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleHolder(public val lifecycle: Lifecycle) {
    public val observers: ArrayList<LifecycleEventObserver> = ArrayList()
}
