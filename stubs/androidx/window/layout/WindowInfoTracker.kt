// Stand-in for androidx.window.layout (Jetpack WindowManager, served only from Google's Maven): the
// window's display features as a flow. The stand-in device has no hinge until the host puts one in
// WindowInfoTracker.layout.
package androidx.window.layout

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface DisplayFeature {
    val bounds: Rect
}

class FoldingFeature(override val bounds: Rect, val orientation: Orientation, val state: State) : DisplayFeature {
    enum class Orientation { VERTICAL, HORIZONTAL }
    enum class State { FLAT, HALF_OPENED }
}

class WindowLayoutInfo(val displayFeatures: List<DisplayFeature>)

interface WindowInfoTracker {
    fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo>

    companion object {
        /** The device's current window layout; a host changes it to fold or unfold the device. */
        val layout = MutableStateFlow(WindowLayoutInfo(emptyList()))

        fun getOrCreate(context: Context): WindowInfoTracker = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> = layout
        }
    }
}
