package design

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.OnItemSelectedListener

/** The snackbar sink of the screen around; a host that shows messages provides its own. */
val LocalOnItemSelectedListener = staticCompositionLocalOf { OnItemSelectedListener { _, _, _ -> } }
