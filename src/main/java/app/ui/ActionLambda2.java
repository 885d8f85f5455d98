/*
 * Packs one of ten small actions into a single no-argument invoke, chosen by variant and fed by
 * the two stored objects first and second. Variants 0 to 2 run UI side effects and return the
 * shared c3.F_2.a value, while variants 3 to 8 and the default cast both objects and return the
 * result of one call each. Each case depends on the constructor having received objects of the
 * types that variant casts to; a mismatch fails with ClassCastException only when invoke runs.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import fun.harshit.studymedia.data.YtRepo;
import fun.harshit.studymedia.sync.SyncSettingsKt;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class ActionLambda2 implements p3.a_2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ActionLambda2(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((p3.c_2) first).invoke((Object) "");
                // The empty-string call on first always runs before a(8, false, true) is made on
                // second.
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) (f0.i_2) second;
                focusOwner.getClass();
                focusOwner.a(8, false, true);
                return c3.F_2.a;
            // Runs first's callback and then the ButtonParams onClick, in that fixed order.
            case 1:
                ((p3.a_2) first).invoke();
                ((ButtonParams) second).onClick.invoke();
                return c3.F_2.a;
            case 2:
                View view = (View) first;
                Context context = view.getContext();
                // When the view's context is not itself an Activity, activity is null, no window
                // is found and the whole block below is skipped.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window it = activity != null ? activity.getWindow() : null;
                if (it != null) {
                    d0.b_2 viewBridge = new d0.b_2(view);
                    g0.g_2 insetsController;
                    // API level 30 and above uses i1.Z_2, older levels use i1.Y_2, and both are
                    // built from the same window and view wrapper.
                    if (Build.VERSION.SDK_INT >= 30) {
                        insetsController = new i1.Z_2(it, viewBridge);
                    } else {
                        insetsController = new i1.Y_2(it, viewBridge);
                    }
                    ToggleState state = (ToggleState) second;
                    // Both w and v receive the negation of darkTheme, so a dark theme passes false
                    // and a light one passes true.
                    insetsController.w(!state.darkTheme);
                    insetsController.v(!state.darkTheme);
                }
                return c3.F_2.a;
            case 3:
                return YtRepo.searchMock((String) first, (String) second);
            case 4:
                return SyncSettingsKt.ensureSync((Context) first, (O.l0_2) second);
            case 5:
                return SealedClassSerializer.c((String) first, (SealedClassSerializer) second);
            case 6:
                return EnumSerializer.a((EnumSerializer) first, (String) second);
            case 7:
                return ObjectSerializer.b((String) first, (ObjectSerializer) second);
            case 8:
                return JsonNamesMapKt.a((SerialDescriptor) first, (Json) second);
            // Covers every variant not listed above, including values above 8 or below 0.
            default:
                return JsonNamesMapKt.b((SerialDescriptor) first, (JsonNamingStrategy) second);
        }
    }
}
