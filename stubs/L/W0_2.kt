// Stands in for androidx.compose.material3.Shapes (L.W0_2): the real class.
package L

typealias W0_2 = androidx.compose.material3.Shapes
