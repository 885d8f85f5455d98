@file:JvmName("MediaLinksKt")

package `fun`.harshit.studymedia

import android.content.Intent
import android.net.Uri

/**
 * Opens [uri] in this app in a new task. Returns false when the activity could not be started.
 */
fun openActivity(uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Pin it to our own package.
        setPackage(MediaEnv.app.packageName)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    return runCatching {
        MediaEnv.app.startActivity(intent)
        true
    }.getOrElse { false }
}
