/*
 * Performs one of nine operations on the payload and the invoke argument; kind is fixed at
 * construction and picks the branch. Kind 0 passes a placeable to w0.U_2.f at offset 0, 0. Kind 1
 * derives two values from a progress for an h0.l0_2 layer. Kind 2 stacks a list of placeables at
 * growing offsets. The remaining kinds forward to a download helper or to serialization helpers.
 * Callers must pair each kind with the payload type its branch casts to, or a ClassCastException
 * is thrown at invoke time.
 */
package app.ui;

import fun.harshit.studymedia.data.MediaDl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

import okhttp3.Call;

public final class DispatchAction implements p3.c_2 {
    public final Object payload;
    public final int kind;

    public DispatchAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                w0.U_2.f((w0.U_2) obj, (w0.V_2) payload, 0, 0);
                return c3.F_2.a;
            case 1: {
                h0.l0_2 layer = (h0.l0_2) obj;
                float progress = ((Number) ((p.c_2) payload).d()).floatValue();
                // Example: if g0.j_2.p returns 0.5 for a progress of 0.5, the value is 0.5 × 0.08
                // + 0.92 = 0.96. A return of 0 gives 0.92. The same value goes to both h and i.
                float scale = g0.j_2.p(progress, 0.0f, 1.05f) * 0.08f + 0.92f;
                layer.h(scale);
                layer.i(scale);
                layer.a(g0.j_2.p(progress, 0.0f, 1.0f));
                return c3.F_2.a;
            }
            case 2: {
                w0.U_2 placementScope = (w0.U_2) obj;
                // Each placeable is placed at the running offset, which then grows by its i field.
                // Three items with i values of 10, 20 and 5 land at offsets 0, 10 and 30.
                int offset = 0;
                Iterator it = ((ArrayList) payload).iterator();
                while (it.hasNext()) {
                    w0.V_2 placeable = (w0.V_2) it.next();
                    w0.U_2.f(placementScope, placeable, 0, offset);
                    offset += placeable.i;
                }
                return c3.F_2.a;
            }
            case 3:
                return MediaDl.cancelOnError((Call) payload, (Throwable) obj);
            case 4: {
                int intValue = (Integer) obj;
                return SerialDescriptorImpl.b((SerialDescriptorImpl) payload, intValue);
            }
            case 5:
                return ObjectSerializer.a((ObjectSerializer) payload, (ClassSerialDescriptorBuilder) obj);
            case 6: {
                int intValue = (Integer) obj;
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) payload, intValue);
            }
            case 7:
                return TripleSerializer.a((TripleSerializer) payload, (ClassSerialDescriptorBuilder) obj);
            // Any kind outside 0 to 7 lands here, so an unexpected kind is not rejected; it is
            // handled as the serializers-module case.
            default:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) payload, (List) obj);
        }
    }
}
