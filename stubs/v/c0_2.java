// Stands in for RowScope merged with RowScopeInstance (v.c0_2): holds the real scope; a(...) is Modifier.weight.
package v;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public class c0_2 {
    public final RowScope real;
    public c0_2(RowScope real) { this.real = real; }

    public static a0.q_2 a(Modifier modifier, float weight) {
        return a0.q_2.wrap(RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }
}
