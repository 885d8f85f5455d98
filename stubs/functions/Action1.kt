// Stands in for kotlin.jvm.functions.Function1 under the invented name functions.Action1.
package functions

interface Action1 : Function1<Any?, Any?>, lang.FunctionBase
