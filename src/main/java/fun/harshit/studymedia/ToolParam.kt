/*
 * Describes one tool argument; SuiteRegistry refuses to run a tool when a required argument is
 * missing.
 */
package `fun`.harshit.studymedia

class ToolParam(
        val name: String,
        val type: String,
        val desc: String,
        val required: Boolean = false
)
