// Stands in for the facades of the kit's top-level composables under the invented names the compiled
// lambdas of app/ui call them by (CommonComponents and UiComponents: ScreenComposables.kt;
// InstrumentsProvider: PaneLayoutKt.kt; LabelComponents: UiHelpers; AppSettings: the theme pack's haptics switch; ScreenComposables: ScreenComposables.kt's constants and ActionContainer; SettingsRows, SettingsToggles: the switch rows). Each member takes the minified
// composer and forwards to the kit's real composable.
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CommonComponents {
    /** The small text button; [emphasized] draws it in the accent weight, a 0 colour is the accent. */
    @JvmStatic
    fun TextButton(text: String, onClick: p3.a_2, emphasized: Boolean, color: Long, modifier: Modifier?, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) { TextButton(text, { onClick.invoke() }, emphasized, if (color == 0L) appColors.accent else Color(color.toULong()), modifier ?: Modifier) }

    /** The thin divider line that holds a row's place. */
    @JvmStatic
    fun Placeholder(modifier: Modifier?, composer: O.n_2, changed: Int) = o.S_2.run(composer) { Spacer(modifier ?: Modifier) }

    @JvmStatic
    fun Snackbar(data: L.j1_2, composer: O.n_2, changed: Int) = o.S_2.run(composer) { Snackbar(data.real) }
}

object UiComponents {
    @JvmStatic
    fun SelectableChip(
        text: String, selected: Boolean, onClick: functions.Action0, modifier: Modifier?, label: String?, dotColor: style.ViewState?,
        enabled: Boolean, contentDescription: String?, composer: composition.Composer, changed: Int,
    ) = o.S_2.run(composer as O.n_2) { SelectableChip(text, selected, { onClick.invoke() }, modifier ?: Modifier, label, dotColor?.real, enabled, contentDescription) }

    @JvmStatic
    fun ListItem(
        title: String, modifier: Modifier?, subtitle: String?, leadingIcon: functions.Action2?, trailingIcon: functions.Action2?,
        onClick: functions.Action0?, enabled: Boolean, showChevron: Boolean, composer: composition.Composer, changed: Int,
    ) = o.S_2.run(composer as O.n_2) {
        ListItem(
            title, modifier ?: Modifier, subtitle, leadingIcon?.let { { z1_2.show(it) } }, trailingIcon?.let { { z1_2.show(it) } },
            onClick?.let { { it.invoke() } }, enabled, showChevron,
        )
    }

    @JvmStatic
    fun ShimmerPlaceholder(modifier: Modifier?, lineCount: Int, lineHeight: Float, widths: List<Float>?, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) { ShimmerPlaceholder(modifier ?: Modifier, lineCount, lineHeight.dp, widths) }
}

object InstrumentsProvider {
    @JvmStatic
    fun TwoPaneLayout(left: p3.e_2, right: p3.e_2, modifier: Modifier?, splitFraction: Float, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) { TwoPaneLayout({ z1_2.show(left) }, { z1_2.show(right) }, modifier ?: Modifier, splitFraction) }
}

object ScreenComposables {
    @JvmField val HalfSpacing: Float = app.ui.HalfSpacing.value

    @JvmStatic
    fun ActionContainer(changed: Int, composer: O.n_2, content: p3.e_2, modifier: Modifier?, onClick: p3.a_2) =
        o.S_2.run(composer) { ActionContainer({ onClick.invoke() }, modifier ?: Modifier) { z1_2.show(content) } }
}

/** The section label under the invented facade name the text-first form is called by. */
object LabelComponents {
    @JvmStatic
    fun showLabel(changed: Int, defaults: Int, color: Long, composer: O.n_2, modifier: Modifier?, text: String) =
        UiHelpers.showLabel(changed, defaults, color, composer, modifier, text)
}

/** The kit's settings as the Java lambdas read them: the haptics switch of the theme pack in force. */
class AppSettings private constructor(@JvmField val haptics: Setting) {
    class Setting(@JvmField val value: Boolean)

    companion object {
        @JvmStatic fun getInstance() = AppSettings(Setting(ThemeManager.current().extras.haptics))
    }
}

/**
 * The settings rows by the names and call forms the compiled restart lambdas (ActionContent) use: a switch row of
 * (checked, its change, modifier, subtitle, enabled) is the kit's AutoplayToggle, and ToggleRow, whose early return
 * gives it two restarts, UiHelpers.AutoplaySwitchRow. The form named AutoplaySwitchRow here takes a modifier, a
 * subtitle, two flags and content: the form of the comments section in the clarity look (no defaults, as restarted).
 */
object SettingsRows {
    @JvmStatic
    fun CheckboxRow(checked: Boolean, onCheckedChange: functions.Action1, modifier: ui.UiModifier?, subtitle: String?, enabled: Boolean, composer: runtime.UiComposer, changed: Int) =
        o.S_2.run(composer as O.n_2) { AutoplayToggle(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, subtitle, enabled) }

    @JvmStatic
    fun AutoplaySwitchRow(
        modifier: ui.UiModifier?, subtitle: String?, expandedByDefault: Boolean, collapsible: Boolean, content: functions.Action3,
        composer: runtime.UiComposer, changed: Int,
    ) = o.S_2.run(composer as O.n_2) {
        clarityCommentsSection(modifier ?: Modifier, subtitle, expandedByDefault, collapsible) {
            Column { content.invoke(this, O.r_2(currentComposer), 0) }
        }
    }
}

object SettingsToggles {
    @JvmStatic
    fun ToggleRow(checked: Boolean, onCheckedChange: functions.Action1, modifier: ui.UiModifier?, subtitle: String?, enabled: Boolean, composer: runtime.UiComposer, changed: Int) =
        o.S_2.run(composer as O.n_2) { UiHelpers.AutoplaySwitchRow(checked, { onCheckedChange.invoke(it) }, modifier ?: Modifier, subtitle, enabled) }
}
