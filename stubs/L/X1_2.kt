// Stands in for androidx.compose.material3.Typography (L.X1_2): the real class.
package L

typealias X1_2 = androidx.compose.material3.Typography
