/*
 * Wraps two calls for Java callers: receiver registration in the form the running API level
 * expects, and clipping a modifier to a shape.
 */
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object UiCompat {
    // Android 13 and later want the exported flag; the receivers here only take system broadcasts.
    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // From API 33 a registration must state its export mode. RECEIVER_NOT_EXPORTED keeps other
        // apps' broadcasts out, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
