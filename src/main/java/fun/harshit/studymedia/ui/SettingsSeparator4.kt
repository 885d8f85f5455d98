/*
 * Draws a separator with ButtonIcons.iconA() on the current container's accent color.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * In WifiOnlyItem this fills a row that holds only this separator.
 */
@Composable
internal fun SettingsSeparator4() = UiHelpers.Separator(ButtonIcons.iconA(), Modifier, backgroundColor = AppContainer.current().accentColor)
