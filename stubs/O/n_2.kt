// Stands in for androidx.compose.runtime.Composer (O.n_2): every composer the minified code gets is an O.r_2.
package O

abstract class n_2 {
    companion object
}
