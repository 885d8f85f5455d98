// Stands in for kotlin.Function under the invented name lang.FunctionBase: every functions.Action* is one.
package lang

interface FunctionBase : Function<Any?>
