/*
 * Holds optional data plus missing and sample flags and an error message.
 */
package `fun`.harshit.studymedia.data

class YtResult<T>(val data: T?, val missing: Boolean = false, val error: String? = null, val sample: Boolean = false)
