// Stands in for androidx.compose.foundation.text.KeyboardActions under the invented name content.ContentState.
package content

import androidx.compose.foundation.text.KeyboardActions

class ContentState(@JvmField val real: KeyboardActions)
