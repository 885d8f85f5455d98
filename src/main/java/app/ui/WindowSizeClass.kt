package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Width classes of WindowSpec: below 480 dp, below 720 dp, and wider.
enum class WindowSizeClass { Compact, Medium, Expanded }

// Widest a SplitColumn grows before it is centred.
val PaneMaxWidth: Dp = 840.dp

// Gap between the two panes of TwoPaneLayout.
@Composable
fun paneSpacing(): Dp = 16.dp
