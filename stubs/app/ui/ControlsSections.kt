// Stands in for more Java call forms of the facade ControlsKt (a part of it, like ControlsKt.kt): the
// comments section, status message, overflow menu and section header that the compiled restart lambdas
// of app/ui (ToolbarLambda, DeferredAction) call with the real composer or composition.Composer, each
// forwarding to the kit's real composable.
@file:JvmName("ControlsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private fun givenArg(defaults: Int, i: Int) = defaults and (1 shl i) == 0

/** UiHelpers.commentsSection; its compiled content gets the column it is drawn in and the composer. */
fun commentsSection(
    modifier: Modifier?, subtitle: String?, expandedByDefault: Boolean, collapsible: Boolean, content: functions.Action3,
    composer: composition.Composer, changed: Int, defaults: Int,
) = o.S_2.run(composer as O.n_2) {
    UiHelpers.commentsSection(
        modifier ?: Modifier, subtitle.takeIf { givenArg(defaults, 1) }, givenArg(defaults, 2) && expandedByDefault,
        !givenArg(defaults, 3) || collapsible,
    ) { Column { content.invoke(this, O.r_2(currentComposer), 0) } }
}

/** UiHelpers.statusMessage: the status kind (StatusIcon is MessageKind) picks the icon and tint. */
fun statusMessage(
    text: String, modifier: Modifier?, kind: StatusIcon, actionText: String?, onAction: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
) = o.S_2.run(O.r_2(composer)) {
    UiHelpers.statusMessage(
        text, modifier ?: Modifier, kind as MessageKind, actionText.takeIf { givenArg(defaults, 3) },
        onAction?.takeIf { givenArg(defaults, 4) }?.let { { it.invoke() } },
    )
}

/** The overflow menu of [items] (ButtonParams): z1_2.x. */
@Suppress("UNCHECKED_CAST")
fun OverflowMenu(items: List<*>, modifier: Modifier?, text: String?, tag: String?, icon: n0.g_2?, composer: Composer, changed: Int, defaults: Int) =
    z1_2.x(items as List<b2_2>, modifier, text, tag, icon, O.r_2(composer), changed, defaults)

/** A section header: the title (showSectionHeader), then the trailing content and an action text button. */
fun SectionHeader(
    text: String, modifier: Modifier?, onAction: Function0<*>?, actionText: String?, trailing: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer, changed: Int, defaults: Int,
) = o.S_2.run(O.r_2(composer)) {
    Row((modifier.takeIf { givenArg(defaults, 1) } ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        UiHelpers.showSectionHeader(text, Modifier.weight(1f))
        trailing?.takeIf { givenArg(defaults, 4) }?.invoke(this, O.r_2(currentComposer), 0)
        val action = onAction?.takeIf { givenArg(defaults, 2) }
        if (action != null && actionText != null && givenArg(defaults, 3)) TextButton(actionText, { action.invoke() }, true, appColors.accent)
    }
}
