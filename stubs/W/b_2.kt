// Stands in for ComposableLambdaImpl (W.b_2): runs a minified content lambda in its own restart group, which
// recomposes when update hands it a new block; a lambda class written on real Compose (its invoke takes the
// real Composer, and the Compose compiler leaves it no Function bridge) is called on that invoke with the real
// composer.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package W

import O.n_2
import O.r_2

class b_2(private val key: Int, private var block: Any, private val tracked: Boolean) :
    p3.e_2, p3.f_2, p3.g_2 {

    // The restart scopes that ran this lambda, marked used so that they can restart: a new block recomposes them,
    // as ComposableLambdaImpl does.
    private val readers = LinkedHashSet<androidx.compose.runtime.RecomposeScope>()

    fun update(block: Any) {
        if (this.block == block) return
        this.block = block
        if (tracked) { readers.forEach { it.invalidate() }; readers.clear() }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = group(p1 as n_2,
        { c -> realInvoke(block).let { if (it != null) call(it, c.real, p2) else (block as Function2<Any?, Any?, Any?>).invoke(c, p2) } }, { c -> invoke(c, p2) })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = group(p2 as n_2,
        { c -> realInvoke(block).let { if (it != null) call(it, p1, c.real, p3) else (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, c, p3) } }, { c -> invoke(p1, c, p3) })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = group(p3 as n_2,
        { c -> (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, c, p4) }, { c -> invoke(p1, p2, c, p4) })

    // A minified wrapper handed to a real parameter type (an item scope, say) passes the real value it holds.
    private fun call(m: java.lang.reflect.Method, vararg args: Any?): Any? = m.invoke(block, *Array(args.size) { i ->
        val a = args[i]
        val t = m.parameterTypes[i]
        if (a == null || t.isPrimitive || t.isInstance(a)) a
        else runCatching { a.javaClass.getField("real").get(a) }.getOrNull()?.takeIf { t.isInstance(it) } ?: a
    })

    private inline fun group(composer: n_2, body: (r_2) -> Unit, crossinline again: (r_2) -> Unit): c3.F_2 {
        val r = composer as r_2
        r.real.startRestartGroup(key)
        if (tracked) r.real.recomposeScope?.let { r.real.recordUsed(it); readers.add(it) }
        body(r)
        r.real.endRestartGroup()?.updateScope { c, _ -> again(r_2(c)) }
        return c3.F_2.a
    }

    private companion object {
        val realInvokes = java.util.concurrent.ConcurrentHashMap<Class<*>, java.util.Optional<java.lang.reflect.Method>>()
        fun realInvoke(block: Any): java.lang.reflect.Method? = realInvokes.getOrPut(block.javaClass) {
            java.util.Optional.ofNullable(block.javaClass.methods.firstOrNull { m ->
                m.name == "invoke" && androidx.compose.runtime.Composer::class.java in m.parameterTypes
            })
        }.orElse(null)
    }
}
