/*
 * Plain data class holding a device's id, name, type and active flag.
 */
package `fun`.harshit.studymedia.data

data class SpDevice(
    val id: String,
    val name: String,
    val type: String,
    val active: Boolean
)
