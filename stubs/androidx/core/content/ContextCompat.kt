// Stand-in for androidx.core.content.ContextCompat (androidx.core is not served by Maven Central): the one
// member the app calls, on the platform call it wraps from API 28 on.
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
