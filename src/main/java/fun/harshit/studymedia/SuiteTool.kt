package `fun`.harshit.studymedia

import kotlinx.serialization.json.JsonObject

/** One tool. */
class SuiteTool(
    val name: String,
    val desc: String,
    val sensitivity: String,
    val params: List<ToolParam>,
    val run: (args: JsonObject) -> String
)
