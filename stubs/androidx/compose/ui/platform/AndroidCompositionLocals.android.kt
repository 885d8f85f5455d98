// Stand-in for Android's androidx.compose.ui.platform LocalContext, LocalConfiguration and LocalView
// (Compose UI for Android; the desktop artifacts have none). Real composition locals: a host may
// provide them, and by default they hold the running application, its configuration and a plain view
// on it.
@file:JvmName("AndroidCompositionLocals")

package androidx.compose.ui.platform

import android.app.ActivityThread
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { ActivityThread.currentApplication() }

val LocalConfiguration = compositionLocalOf<Configuration> { ActivityThread.currentApplication().resources.configuration }

val LocalView = staticCompositionLocalOf<View> { View(ActivityThread.currentApplication()) }

/** The locals under the minified static fields the compiled pieces read: b LocalContext, f LocalView. */
object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
    @JvmField val f = LocalView
}
