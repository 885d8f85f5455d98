// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (h3.a_2); the code only reads the constant into an unused local.
package h3;

public enum a_2 {
    COROUTINE_SUSPENDED
}
