package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A menu entry as the Kotlin screens write it: its text, its action, whether it is destructive and
 * its icon. The Java class keeps the flag in its third slot and the icon in its fourth.
 */
fun ButtonParams(text: String, onClick: () -> Unit, isDanger: Boolean = false, icon: ImageVector? = null): ButtonParams =
    ButtonParams(text, object : p3.a_2 { override fun invoke(): Any? = onClick() }, isDanger, icon?.let { n0.g_2(it) }, 0)
