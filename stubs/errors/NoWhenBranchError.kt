// Stands in for kotlin.NoWhenBranchMatchedException under an invented name (errors.NoWhenBranchError).
package errors

class NoWhenBranchError : NoWhenBranchMatchedException()
