// Stands in for androidx.compose.ui.Modifier under the invented name ui.UiModifier: a real Modifier.
package ui

interface UiModifier : androidx.compose.ui.Modifier
