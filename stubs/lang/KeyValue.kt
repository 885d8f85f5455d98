// Stands in for kotlin.Pair under an invented name (lang.KeyValue).
package lang

class KeyValue(@JvmField val first: Any?, @JvmField val second: Any?)
