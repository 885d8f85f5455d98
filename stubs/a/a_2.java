// Stands in for the merged statics a.a_2 (kotlin.ResultKt): v is createFailure (a c3.l_2), a0 is throwOnFailure;
// Z is Modifier.shadow(elevation, shape) (ShadowKt).
package a;

public final class a_2 {
    private a_2() {}

    public static Object v(Throwable exception) {
        return new c3.l_2(exception);
    }

    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Modifier.shadow(elevation.dp, shape): the layer's elevation in px and its shape, unclipped. */
    public static a0.q_2 Z(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape) {
        return a0.q_2.Companion.wrap(androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, scope -> {
            scope.setShadowElevation(scope.getDensity() * elevation);
            scope.setShape(shape);
            scope.setClip(false);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
