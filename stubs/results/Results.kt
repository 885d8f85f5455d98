// Stands in for kotlin.ResultKt.createFailure under the invented name results.Results: a caught throwable as the
// failed result lang.FailureResult.
package results

object Results {
    @JvmStatic fun createFailure(exception: Throwable): Any = lang.FailureResult(exception)
}
