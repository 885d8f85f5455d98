package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/**
 * The colour comes from AppContainer.current() each time this composes.
 */
@Composable
internal fun SettingsSeparator3() = UiHelpers.Separator(ButtonIcons.iconB(), null, color = AppContainer.current().labelColor)
