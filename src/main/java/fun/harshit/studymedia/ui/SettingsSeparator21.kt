/*
 * Draws a separator with ButtonIcons.iconC() on the current container's title color.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * SyncNowItem uses this as the lead of its sync-now button.
 */
@Composable
internal fun SettingsSeparator21() = UiHelpers.Separator(ButtonIcons.iconC(), Modifier, backgroundColor = AppContainer.current().titleColor)
