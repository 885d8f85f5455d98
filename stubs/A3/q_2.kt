// Stands in for kotlin.NoWhenBranchMatchedException under its minified name A3.q_2.
package A3

class q_2 : RuntimeException()
