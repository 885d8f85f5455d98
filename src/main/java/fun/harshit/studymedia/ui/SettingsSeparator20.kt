/*
 * Draws a separator with ButtonIcons.lazyIcon on the current container's label color.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * SyncNowItem uses this as the lead of its last-problem row.
 */
@Composable
internal fun SettingsSeparator20() = UiHelpers.Separator(ButtonIcons.lazyIcon, Modifier, backgroundColor = AppContainer.current().labelColor)
