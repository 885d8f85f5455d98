// Stands in for kotlin.Result.Failure under the invented name lang.FailureResult (made by results.Results).
package lang

class FailureResult(@JvmField val exception: Throwable)
