// Stands in for kotlin.jvm.functions.Function0 under the invented name functions.Action0.
package functions

interface Action0 : Function0<Any?>, lang.FunctionBase
