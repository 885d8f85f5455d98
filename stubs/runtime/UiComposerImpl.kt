// Stands in for ComposerImpl under the invented name runtime.UiComposerImpl (O.r_2 is one): the real
// Composer's skipping and skipToGroupEnd().
package runtime

interface UiComposerImpl : UiComposer {
    fun isSkipping(): Boolean
    fun skipToGroupEnd()
}
