// Stands in for kotlin.jvm.functions.Function3 under the invented name functions.Action3.
package functions

interface Action3 : Function3<Any?, Any?, Any?, Any?>, lang.FunctionBase
