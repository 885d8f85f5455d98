package app.effects

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.ui.LifecycleCallbackAdapter
import kotlin.jvm.internal.Ref

/**
 * Kind 6, the theme starter's lifecycle effect: the look follows the launcher, synced on each resume and,
 * while started, whenever the launcher's theme changes ([LifecycleCallbackAdapter] kind 0).
 */
class EffectLambdas(private val owner: LifecycleOwner, val kind: Int, private val context: Context) : p3.c_2 {
    override fun invoke(p1: Any?): Any? {
        val release = Ref.ObjectRef<(() -> Unit)?>()
        val observer = LifecycleCallbackAdapter(release, 0, context)
        owner.lifecycle.addObserver(observer)
        return (p1 as DisposableEffectScope).onDispose {
            owner.lifecycle.removeObserver(observer)
            release.element?.invoke()
        }
    }
}
