package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

@Composable
/** Renders an error layout with a title, a message and an optional retry action. */
fun ErrorContent(
    message: String,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)?,
    title: String,
) {
    val spacing = ThemeSpacing
    // Read once so the border, icon, colours and typography all follow the same theme choice.
    val clarity = DsUtils.isClarityTheme()
    // The caller's modifier comes first, so its settings are applied ahead of the full width,
    // border and padding added here.
    val baseCard = modifier.fillMaxWidth()
    val card =
        if (clarity) {
            ChipStyles.withBorder(baseCard, 0f)
        } else {
            ChipStyles.withBorder(baseCard, spacing.getPadding())
        }
    Column(
        modifier = card.padding(spacing.getIconSize()),
        verticalArrangement = Arrangement.spacedBy(spacing.getGutter()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon, title and message are read out by accessibility services as one node.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.spacedBy(spacing.getGutter()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            showTintedText(
                ButtonIcons.errorIcon,
                null,
                baseColor = if (clarity) AppContainer.current.secondaryColor else AppContainer.current.accentColor,
                baseSize = if (clarity) 48f else AppContainer.current.sizes.large,
            )
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = if (clarity) getTypography().title else AppContainer.current.typography.title,
            )
            // The message takes the secondary colour in both themes, which sets it apart from the
            // title.
            Text(
                text = message,
                color = AppContainer.current.secondaryColor,
                textAlign = TextAlign.Center,
                style = if (clarity) getTypography().body else AppContainer.current.typography.body,
            )
        }
        // The retry button is shown only when onRetry is non-null, so passing null gives an error
        // layout with no action. It sits outside the merged node, so it stays a separate focusable
        // element.
        onRetry?.let {
            button(
                label = "Try again",
                onClick = it,
                modifier = Modifier.padding(top = spacing.getGutter()),
                style = ButtonStyle.Tonal,
            )
        }
    }
}
