// Stands in for Composer.Companion (O.m_2): `b` is the "nothing remembered yet" marker r_2.N() returns.
package O

object m_2 {
    @JvmField val b = a0_2()
}
