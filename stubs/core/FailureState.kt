// Stands in for kotlin.Result.Failure under the invented name core.FailureState: what
// results.ErrorMapper.toFailure returns for a caught throwable.
package core

class FailureState(@JvmField val exception: Throwable)
