package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv
import java.time.LocalDate
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

// Per-day listened seconds, one series per playlist id plus a combined "all" series.
// Each series is kept in kv as "epochDay:seconds" pairs joined by ';'.
object YtDays {
    private val mem = HashMap<String, TreeMap<Long, Int>>()
    private val dirty = HashSet<String>()
    private fun load(k: String) = synchronized(mem) { mem.getOrPut(k) {
        TreeMap<Long, Int>().apply { (MediaEnv.kvGet("$k") ?: "").split(';').forEach {
            val p = it.split(':'); val d = p.getOrNull(0)?.toLongOrNull(); val s = p.getOrNull(1)?.toIntOrNull()
            if (d != null && s != null) put(d, s)
        }
    }}}
    fun add(pl: String, sec: Int) { val de = LocalDate.now().toEpochDay()
        listOf(pl, "all").forEach { k -> synchronized(mem) { load(k).let { it[de] = (it[de] ?: 0) + sec; dirty += k } } }
    }
    // Writes changed series back, keeping only the latest 200 days of each
    fun flush() {
        val keys = synchronized(mem) { val d = dirty.toList(); dirty.clear(); d }
        keys.forEach { k ->
            val snap = synchronized(mem) { load(k).entries.toList().takeLast(200) }
            MediaEnv.kvPut("$k", snap.joinToString(";") { "${it.key}:${it.value}" })
        }
    }
    // Consecutive days with at least 60 seconds; today only counts once it reaches that
    fun streak(pl: String = "all"): Int {
        val days = synchronized(mem) { HashMap(load(pl)) }
        var d = LocalDate.now().toEpochDay(); var n = 0; if ((days[d] ?: 0) < 60) d -= 1
        while ((days[d] ?: 0) >= 60) { n++; d -= 1 }
        return n
    }
    fun todaySec(pl: String = "all") = synchronized(mem) { load(pl)[LocalDate.now().toEpochDay()] ?: 0 }
}
