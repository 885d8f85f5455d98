// Stands in for the merged Compose-runtime statics O.d_2: each member makes the real runtime call.
package O;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 {
    private d_2() {}

    /** Updater.set: stores value on the node being emitted when it is new or changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void X(n_2 composer, Object value, Function2 block) {
        Composer c = ((r_2) composer).real;
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    public static int b0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings("unchecked")
    public static l0_2 O(Object value, Object policy) {
        MutableState<Object> state = SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
        return new l0_2.Box<>(state);
    }

    public static r0_2 M(int value) {
        return new r0_2(SnapshotIntStateKt.mutableIntStateOf(value));
    }

    public static CoroutineScope B(n_2 composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, ((r_2) composer).real);
    }

    /** CompositionLocalProvider with one value around a minified content lambda. */
    @SuppressWarnings("rawtypes")
    public static void a(ProvidedValue<?> value, p3.e_2 content, n_2 composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content(content), ((r_2) composer).real, changed & 0x70);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Object key, p3.c_2 effect, n_2 composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, ((r_2) composer).real, 0);
    }

    /** LaunchedEffect(key); the minified body gets the scope and continuation under their minified types. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(n_2 composer, Object key, p3.e_2 block) {
        Function2 body = (scope, cont) -> block.invoke(new A3.y_2.Box((CoroutineScope) scope), g3.d_2.wrap((kotlin.coroutines.Continuation) cont));
        EffectsKt.LaunchedEffect(key, body, ((r_2) composer).real, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(p3.a_2 effect, n_2 composer) {
        Function0<Unit> run = () -> { effect.invoke(); return Unit.INSTANCE; };
        EffectsKt.SideEffect(run, ((r_2) composer).real, 0);
    }

    /** A real composable lambda that runs a minified (composer, changed) lambda with a wrapped composer. */
    @SuppressWarnings("rawtypes")
    public static Function2<Composer, Integer, Unit> content(p3.e_2 content) {
        return (c, changed) -> { content.invoke(new r_2(c), changed); return Unit.INSTANCE; };
    }
}
