package `fun`.harshit.studymedia

import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Describes, lists, checks and runs a list of [SuiteTool]s.
 */
object SuiteRegistry {
    const val MAX = 4000
    val SENS = setOf("read", "write", "sensitive")

    /** The tools as a JSON array of name, description, params and sensitivity. */
    fun describe(t: List<SuiteTool>): String = buildJsonArray {
        t.forEach { x ->
            add(buildJsonObject {
                put("name", x.name)
                put("description", x.desc)
                put("params", buildJsonObject {
                    x.params.forEach { p ->
                        put(p.name, buildJsonObject {
                            put("type", p.type)
                            put("description", p.desc)
                            put("required", p.required)
                        })
                    }
                })
                put("sensitivity", x.sensitivity)
            })
        }
    }.toString()

    /**
     * Runs the named tool with [argsJson].
     *
     * An unknown tool, bad or missing arguments and run errors come back as a plain line, not thrown.
     */
    fun dispatch(t: List<SuiteTool>, name: String, argsJson: String?): String {
        val tool = t.firstOrNull { it.name == name }
            ?: return "Unknown tool $name. Available: ${names(t).joinToString(", ")}."
        val args = parseArgs(argsJson) ?: return "args must be a JSON object."
        // A missing required argument is answered without touching the tool at all.
        tool.params.firstOrNull { it.required && args[it.name] == null }?.let {
            return "Missing required argument ${it.name}: ${it.desc}"
        }
        return try {
            clip(tool.run(args))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message?.take(300) ?: "The tool failed."
        }
    }

    /** Parses [json] as a JSON object; null or blank means `{}`, anything else that fails gives null. */
    fun parseArgs(json: String?): JsonObject? = runCatching {
        Json.parseToJsonElement(json?.ifBlank { "{}" } ?: "{}") as? JsonObject
    }.getOrNull()

    /**
     * Trims at a line boundary and says how much was cut.
     */
    fun clip(s: String, max: Int = MAX): String {
        if (s.length <= max) return s
        var cut = max - 24
        val nl = s.lastIndexOf('\n', cut)
        if (nl >= max / 2) cut = nl
        val rest = s.substring(cut).count { it == '\n' }.coerceAtLeast(1)
        return s.substring(0, cut) + "\n...and $rest more"
    }

    fun names(t: List<SuiteTool>): List<String> = t.map { it.name }

    /**
     * Checks the tools for duplicate names, unknown sensitivities, blank descriptions and bad names.
     */
    fun problems(t: List<SuiteTool>): List<String> = buildList {
        if (t.map { it.name }.toSet().size != t.size) add("duplicate names")
        t.forEach { x ->
            if (x.sensitivity !in SENS) add("${x.name}: bad sensitivity")
            if (x.desc.isBlank()) add("${x.name}: no description")
            if (!Pattern.compile("[a-z][a-z0-9_]*").matcher(x.name).matches()) add("${x.name}: bad name")
        }
    }
}
