// Stands in for kotlin.Pair under an invented name (core.IconEntry).
package core

class IconEntry(@JvmField val first: Any?, @JvmField val second: Any?)
