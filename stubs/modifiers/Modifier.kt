// Stands in for androidx.compose.ui.Modifier under the invented name modifiers.Modifier: a real Modifier.
package modifiers

interface Modifier : androidx.compose.ui.Modifier
