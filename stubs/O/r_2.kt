// Stands in for ComposerImpl (O.r_2, and composition.Composer and runtime.UiComposerImpl under their invented names): a wrapper that forwards each minified call to the real Composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package O

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

class r_2(@JvmField val real: Composer) : n_2(), composition.Composer, runtime.UiComposerImpl {
    /** inserting, read as a field by the minified code; refreshed after each call. */
    @JvmField var O_3: Boolean = real.inserting
    /** compoundKeyHash, read as a field by the minified code; refreshed after each call. */
    @JvmField var P_3: Int = real.compoundKeyHash

    // Which kind of group q(false) closes: 0 replace, 1 movable.
    private val open = ArrayList<Int>()

    private fun sync() {
        O_3 = real.inserting
        P_3 = real.compoundKeyHash
    }

    fun Y(key: Int) { real.startReplaceGroup(key); open.add(0); sync() }
    fun W(key: Int, dataKey: Any?) { real.startMovableGroup(key, dataKey); open.add(1); sync() }

    /** The private end(isNode): closes the node, or the group started last. */
    fun q(isNode: Boolean) {
        if (isNode) real.endNode()
        else if (open.removeLastOrNull() == 1) real.endMovableGroup()
        else real.endReplaceGroup()
        sync()
    }

    fun a0(key: Int): n_2 { real.startRestartGroup(key); sync(); return this }
    fun u(): H0_2? = real.endRestartGroup()?.let { H0_2(it) }.also { sync() }
    fun C(): Boolean = real.skipping
    fun S() { real.skipToGroupEnd(); sync() }
    override fun isSkipping() = C()
    override fun skipToGroupEnd() = S()
    fun U() = real.startDefaults()
    fun A(): Boolean = real.defaultsInvalid
    fun r() = real.endDefaults()

    /** rememberedValue, with the real empty marker mapped to O.m_2.b. */
    fun N(): Any? = real.rememberedValue().let { if (it === Composer.Empty) m_2.b else it }
    fun i0(value: Any?) = real.updateRememberedValue(value)

    fun f(value: Any?): Boolean = real.changed(value)
    fun g(value: Boolean): Boolean = real.changed(value)
    fun c(value: Float): Boolean = real.changed(value)
    fun d(value: Int): Boolean = real.changed(value)
    fun e(value: Long): Boolean = real.changed(value)
    fun h(value: Any?): Boolean = real.changedInstance(value)

    fun k(local: Any): Any? = if (local is Read) local.read(this) else real.consume(unwrapLocal(local))
    fun <T> k(local: CompositionLocal<T>): T = real.consume(local)

    /** A value the minified code reads as a composition local whose library local is no longer public (the colour scheme). */
    fun interface Read { fun read(composer: r_2): Any? }
    fun m(): CompositionLocalMap = real.currentCompositionLocalMap

    fun c0() { real.startReusableNode(); sync() }
    fun <T> l(factory: Function0<T>) = real.createNode(factory)
    fun l0() = real.useNode()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun unwrapLocal(local: Any): CompositionLocal<Any?> = when (local) {
            is B_2 -> local.real
            is p1_2 -> local.real
            else -> local
        } as CompositionLocal<Any?>
    }
}
