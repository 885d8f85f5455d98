// Stands in for ComposeUiNode.Companion (y0.i_2): the node factory and setters, as static fields.
package y0;

import androidx.compose.ui.node.ComposeUiNode;

public final class i_2 {
    private i_2() {}
    /**
     * Each field reads its ComposeUiNode.Companion getter once, when this class is initialised,
     * not on every use.
     */
    @SuppressWarnings("rawtypes") public static final kotlin.jvm.functions.Function0 b = ComposeUiNode.Companion.getConstructor();
    @SuppressWarnings("rawtypes") public static final kotlin.jvm.functions.Function2 c = ComposeUiNode.Companion.getSetModifier();
    @SuppressWarnings("rawtypes") public static final kotlin.jvm.functions.Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    @SuppressWarnings("rawtypes") public static final kotlin.jvm.functions.Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    @SuppressWarnings("rawtypes") public static final kotlin.jvm.functions.Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
