/*
 * Small design holders for the library screens, each mapped onto Material 3 values or fixed dp
 * constants, plus a bottom sheet. The colour and text holders are rebuilt from MaterialTheme on
 * every read. They can only be read inside composition, and they follow theme changes, while the
 * fixed dp values never change.
 */
package uikit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import controls.screenMargin

// The YouTube library's pieces, drawn on Material 3.

object Spacing {
    val small: Dp = 8.dp
}

object Dimens {
    val unit: Dp = 2.dp
}

// Room around a thumbnail inside its row.
val ThumbInset: Dp = 8.dp

object ScreenPadding {
    /**
     * Delegates to screenMargin(), so the result is whatever that composable gives for the current
     * screen, and it can only be called during composition.
     */
    @Composable
    fun horizontal(): Dp = screenMargin()
}

object AppShapes {
    val round: Shape = CircleShape
}

class Palette(val TextMuted: Color)

object UiPalette {
    val current: Palette
        /**
         * A new Palette is built on each read, with TextMuted taken from onSurfaceVariant.
         */
        @Composable get() = Palette(MaterialTheme.colorScheme.onSurfaceVariant)
}

class ThemeText(val title: TextStyle)

class AppTheme(val text: ThemeText)

@Composable
fun appTheme(): AppTheme = AppTheme(ThemeText(MaterialTheme.typography.titleMedium))

// A bottom sheet whose body is a padded column.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UiSheetBody(onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    /**
     * A swipe down or a tap outside the sheet calls onBack through onDismissRequest. The body
     * column gets the screen margin at both sides, room for the navigation bar at the bottom and
     * 12dp between children.
     */
    ModalBottomSheet(onDismissRequest = onBack) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = screenMargin()).navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}
