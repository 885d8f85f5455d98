/*
 * Draws a separator with ButtonIcons.iconB() on the current container's label color.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * WifiOnlyItem uses this as the lead of its skip-back row.
 */
@Composable
internal fun SettingsSeparator3() = UiHelpers.Separator(ButtonIcons.iconB(), Modifier, backgroundColor = AppContainer.current().labelColor)
