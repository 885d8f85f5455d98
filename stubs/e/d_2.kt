// Stands in for the OnBackPressedCallback that BackHandler makes (e.d_2), with its isEnabled setter as a method.
package e

abstract class d_2(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled) {
    @JvmName("setEnabledTo")
    fun setEnabled(enabled: Boolean) { isEnabled = enabled }
}
