package `fun`.harshit.studymedia.sync

import java.security.MessageDigest

/** Deterministic key / version strings. */
object SyncKeys {
    /**
     * Lowercase hex of the UTF-8 bytes, always 64 characters.
     */
    fun sha(s: String): String =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /** 12-hex content version — stable across devices, changes iff content changes. */
    fun contentVersion(content: String): String = sha(content).take(12)

    /** `"d" + ts`. */
    fun tombstoneVersion(ts: Long): String = "d$ts"

    /** Colon-joined key; replaced by the first 40 hex chars of its hash when longer than 200. */
    fun key(app: String, device: String, kind: String, id: String, version: String, gen: Int = 0): String {
        // A gen of 0 or less adds no suffix, so such keys match keys made without a gen.
        val k = "$app:$device:$kind:$id:$version${if (gen > 0) ":r$gen" else ""}"
        // Long keys collapse to 40 hex characters, so keys never exceed 200.
        return if (k.length > 200) sha(k).take(40) else k
    }
}
