/*
 * Draws a separator with ButtonIcons.iconA() on the current container's divider color.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * WifiOnlyItem uses this as the lead of its default-speed row.
 */
@Composable
internal fun SettingsSeparator2() = UiHelpers.Separator(ButtonIcons.iconA(), Modifier, backgroundColor = AppContainer.current().dividerColor)
