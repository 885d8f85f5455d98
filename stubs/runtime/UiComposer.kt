// Stands in for androidx.compose.runtime.Composer under the invented name runtime.UiComposer: every one the
// code gets is an O.r_2, which wraps the real composer.
package runtime

interface UiComposer
