// Stands in for androidx.compose.foundation.layout.BoxWithConstraintsScope as a type (v.v_2); v.w_2 holds the real one.
package v

interface v_2
