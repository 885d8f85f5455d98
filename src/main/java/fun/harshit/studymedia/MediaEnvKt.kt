/*
 * Prefixes a count to its word, using the singular form only when the count is exactly 1.
 */
@file:JvmName("MediaEnvKt")

package `fun`.harshit.studymedia

fun Int.plural(one: String, many: String): String = "$this ${if (this == 1) one else many}"
