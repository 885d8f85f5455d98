// Stands in for the R8 lambda class A2.k_2, used only as a Runnable.
package A2

class k_2(private val body: Runnable) : Runnable by body
