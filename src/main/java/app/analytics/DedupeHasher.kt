/*
 * Builds a 40-hex-character dedupe key by hashing the package, kind and timestamp together with
 * the first 16 hex characters of the payload's own SHA-256.
 */
package app.analytics

import java.security.MessageDigest

object DedupeHasher {
    fun derive(
        pkg: String,
        kind: String,
        ts: Long,
        payloadJson: String,
    ): String = sha256Hex("$pkg|$kind|$ts||${sha256Hex(payloadJson).take(16)}").take(40)

    fun sha256Hex(text: String): String = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
