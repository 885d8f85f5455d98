// Stand-in for androidx.core.content.ContextCompat (androidx.core, not on Maven Central): the members
// the app calls, on the platform API they wrap.
package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

object ContextCompat {
    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
