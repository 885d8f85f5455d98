/*
 * Full-width text field that reads its text from query() and passes each edit to onQueryChange, so
 * the caller holds the query state.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UiHelpers

@Composable
fun QueryField(
    query: () -> String,
    onQueryChange: (String) -> Unit,
) {
    UiHelpers.textField(
        value = query(),
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = "e.g. system design full course",
    )
}
