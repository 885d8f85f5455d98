// Stands in for LocalLifecycleOwnerKt (s1.f_2): a_3 is the real LocalLifecycleOwner.
package s1

import androidx.lifecycle.compose.LocalLifecycleOwner

object f_2 {
    @JvmField val a_3 = LocalLifecycleOwner
}
