// Stands in for kotlin.ResultKt.createFailure under the invented name results.ErrorMapper.
package results

object ErrorMapper {
    @JvmStatic fun toFailure(exception: Throwable): Any = core.FailureState(exception)
}
