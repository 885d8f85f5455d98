package design

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.ExpandableContent
import app.ui.OnItemSelectedListener

/**
 * The snackbar sink of the screen around: the kit's action-handler local, which [ExpandableContent]
 * provides (it shows each message, with its action, in its snackbar host); outside one it drops them.
 */
@Suppress("UNCHECKED_CAST")
val LocalOnItemSelectedListener: ProvidableCompositionLocal<OnItemSelectedListener> =
    ExpandableContent.localActionHandler.real as ProvidableCompositionLocal<OnItemSelectedListener>
