package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppDimens {
    // Size of a large avatar or tile unit.
    val Large: Dp = 56.dp
}

// The rounded, raised surface a settings or list row sits on.
fun Modifier.rowSurface(): Modifier = composed {
    clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceContainer)
}
