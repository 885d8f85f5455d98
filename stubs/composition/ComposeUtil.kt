// Stands in for the Compose-runtime statics under the invented name composition.ComposeUtil.
package composition

object ComposeUtil {
    /** RecomposeScopeImplKt.updateChangedFlags. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = O.d_2.b0(flags)
}
