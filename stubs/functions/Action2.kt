// Stands in for kotlin.jvm.functions.Function2 under the invented name functions.Action2.
package functions

interface Action2 : Function2<Any?, Any?, Any?>, lang.FunctionBase
