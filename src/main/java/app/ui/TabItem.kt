package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the kit's tab row ([TabRowContent]): its label, icons, icon description and count badge (none at 0). */
class TabItem(
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector = icon,
    val badgeCount: Int = 0,
    val iconDescription: String? = null,
)
