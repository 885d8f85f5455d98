/*
 * Returns a random int from 65536 up to Int.MAX_VALUE without overflowing.
 */
package activity.result

import kotlin.random.Random

object RandomRequestCode : () -> Int {
    public override fun invoke(): Int {
        return Random.nextInt(2147418112) + 65536
    }
}
