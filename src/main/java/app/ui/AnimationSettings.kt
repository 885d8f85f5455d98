package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.util.UiCompat

object AnimationSettings {
    /**
     * context may be null. The reads then fall back to their defaults (false and 1), and init
     * registers nothing, so both states keep their first values.
     */
    val context: Context? = UiHelpers.appContext

    // Current system animator duration scale; 0 means animations are turned off
    @JvmField
    val animatorDurationScale: MutableFloatState =
        mutableFloatStateOf(readAnimatorDurationScale())

    // Whether battery saver is currently on
    @JvmField
    val powerSaveState: MutableState<Boolean> = mutableStateOf(readPowerSaveMode())

    // Reads battery saver state, false if it can't be read
    @JvmStatic
    fun readPowerSaveMode(): Boolean =
        runCatching { context!!.getSystemService(PowerManager::class.java)!!.isPowerSaveMode }
            .getOrDefault(false)

    // Reads the system animator duration scale, 1 if it can't be read
    @JvmStatic
    fun readAnimatorDurationScale(): Float =
        runCatching {
            // An unset setting gives the same 1.0 as a failed read, so "normal speed" is assumed
            // in both cases.
            Settings.Global.getFloat(
                context!!.contentResolver,
                "animator_duration_scale",
                1.0f
            )
        }.getOrDefault(1.0f)

    /**
     * True only when the scale is exactly 0; a reduced scale such as 0.5 still counts as enabled.
     */
    val areAnimationsDisabled: Boolean
        get() = animatorDurationScale.floatValue == 0f

    val isPowerSaveActive: Boolean
        get() = powerSaveState.value

    init {
        if (context != null) {
            // A failure while registering is swallowed, so the object still initialises and keeps
            // its last read values.
            runCatching {
                // Animator duration scale changes
                context!!.contentResolver.registerContentObserver(
                    Settings.Global.getUriFor("animator_duration_scale"),
                    false,
                    SettingsObserver(Handler(Looper.getMainLooper()))
                )
                // Battery saver mode changes
                UiCompat.registerReceiverCompat(
                    context!!,
                    ConfigChangeReceiver(),
                    IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED")
                )
            }
        }
    }
}
