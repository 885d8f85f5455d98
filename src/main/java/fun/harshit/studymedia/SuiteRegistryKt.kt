/*
 * Holds helpers for declaring tools and parameters, and for reading typed arguments from a tool's
 * JSON args. Each reader returns null when the key is missing or not a primitive.
 */
@file:JvmName("SuiteRegistryKt")

package `fun`.harshit.studymedia

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

/** Builds a [SuiteTool] from its parameters and what it runs. */
fun tool(
    name: String,
    desc: String,
    sens: String,
    vararg params: ToolParam,
    run: (JsonObject) -> String
) = SuiteTool(name, desc, sens, params.toList(), run)

/** One of a tool's parameters. */
fun p(
    name: String,
    type: String,
    desc: String,
    required: Boolean = false
) = ToolParam(name, type, desc, required)

/** A number the caller sent as text still counts. */
fun JsonObject.argI(k: String): Int? =
    (get(k) as? JsonPrimitive)?.let { it.contentOrNull?.toIntOrNull() ?: it.doubleOrNull?.toInt() }

/**
 * Returns the text trimmed; blank text or JSON null gives null.
 */
fun JsonObject.argS(k: String): String? =
    (get(k) as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf(String::isNotEmpty)

fun JsonObject.argN(k: String): Double? =
    (get(k) as? JsonPrimitive)?.doubleOrNull

/**
 * Takes a JSON boolean first, then on/yes/1 or off/no/0 in any letter case. Any other value gives
 * null.
 */
fun JsonObject.argB(k: String): Boolean? {
    val p = get(k) as? JsonPrimitive ?: return null
    return p.booleanOrNull ?: when (p.contentOrNull?.lowercase()) {
        "on", "1", "yes" -> true
        "off", "0", "no" -> false
        else -> null
    }
}
