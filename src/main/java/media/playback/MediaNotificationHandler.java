/*
 * Packs several unrelated behaviours into one class, with kind choosing what the three generic
 * fields hold. Kind 0 registers or unregisters a NoisyReceiver on the application context through
 * setNoisyReceiverEnabled, and receiverRegistered records that state for NoisyReceiver.run to
 * read. Kind 1 pairs an m.y_2 set with a Q.d_2 callback list, and the static clearAndRunCallbacks
 * and commitPending both empty them. Kind 4 takes a bitmap load result through f or d, while any
 * other kind in f forwards its result to a session handler.
 */
package media.playback;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;

import fun.harshit.studymedia.MediaPlaybackService;

import java.util.ArrayList;

import y2.E0_2;
import y2.P0_2;
import y2.v0;

public final class MediaNotificationHandler implements Y2.s_2
{
    // What the fields below hold depends on kind.
    public final int kind;
    public final Object context;
    public final Object noisyReceiver;
    /**
     * Kind 0: true while the receiver is registered. Kind 4: when true, f and d do nothing. Kind
     * 5: the flag passed on in f. The kind 1 cleanup methods reset it to false.
     */
    public boolean receiverRegistered;

    /**
     * Used for kinds without their own constructor; for kind 4, context must be an a1.g_2 and
     * noisyReceiver an E_2, because f casts them to those types.
     */
    public MediaNotificationHandler(Object context, int kind, Object noisyReceiver)
    {
        this.kind = kind;
        this.context = context;
        this.noisyReceiver = noisyReceiver;
    }

    public MediaNotificationHandler()
    {
        this.kind = 1;
        long[] emptyMetadata = m.E_2.a;
        this.context = new m.y_2();
        this.noisyReceiver = new Q.d_2(new p3.a_2[16]);
    }

    public MediaNotificationHandler(MediaPlaybackService service, Handler handler, ListPickHandler player)
    {
        this.kind = 0;
        this.context = service.getApplicationContext();
        this.noisyReceiver = new NoisyReceiver(this, handler, player);
    }

    public MediaNotificationHandler(Context context)
    {
        this.kind = 3;
        this.context = context;
        this.noisyReceiver = new j2.m_2(20);
    }

    public MediaNotificationHandler(P0_2 session, y2.t0_2 controller, boolean flag)
    {
        this.kind = 5;
        this.noisyReceiver = session;
        this.context = controller;
        this.receiverRegistered = flag;
    }

    /**
     * The set is cleared and the flag reset before any callback runs, so callbacks see an already
     * emptied handler. The list itself is cleared only after the last callback returns, and a size
     * of 0 runs none.
     */
    public static final void clearAndRunCallbacks(MediaNotificationHandler handler)
    {
        ((m.y_2) handler.context).a();
        int index = 0;
        handler.receiverRegistered = false;
        Q.d_2 callbacks = (Q.d_2) handler.noisyReceiver;
        int size = callbacks.j;
        if (size > 0)
        {
            Object[] items = callbacks.h;
            do
            {
                ((p3.a_2) items[index]).invoke();
            } while (++index < size);
        }
        callbacks.g();
    }

    /**
     * Stores each occupied node's record into node.w, then clears the set, the flag and the list.
     * A node with no record aborts by throwing before anything is cleared.
     */
    public static final void commitPending(MediaNotificationHandler handler)
    {
        m.y_2 set = (m.y_2) handler.context;
        Object[] elements = set.b;
        long[] metadata = set.a;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0)
        {
            int groupIndex = 0;
            // Scan each 8-slot metadata group for occupied slots.
            while (true)
            {
                long group = metadata[groupIndex];
                // The mask result equals 0x8080808080808080 only when every byte has its top bit
                // set and its lowest bit clear; such a group is skipped whole.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L)
                {
                    // Gives 8 for every group before the last and 7 for the last. With lastIndex
                    // 2, groupIndex 0 gives ~(-2) = 1, which shifts to 0; groupIndex 2 gives ~0 =
                    // -1, which shifts to 1. A count below 8 then ends the scan.
                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++)
                    {
                        // A low byte under 128 has its top bit clear and marks an occupied slot;
                        // the shift below brings the next slot's byte down.
                        if ((0xffL & group) < 128L)
                        {
                            f0.v_2 node = (f0.v_2) elements[(groupIndex << 3) + slot];
                            node.getClass();
                            f0.u_2 record = (f0.u_2) ((m.y_2) a.a_2.V(node).j).e(node);
                            if (record == null)
                            {
                                g0.m_2.t("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            node.w = record;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8)
                    {
                        break;
                    }
                }
                if (groupIndex == lastIndex)
                {
                    break;
                }
                groupIndex++;
            }
        }
        set.a();
        handler.receiverRegistered = false;
        ((Q.d_2) handler.noisyReceiver).g();
    }

    private final void ignoreFailure(Throwable error) {}

    /**
     * Scans the list in order and returns h of the first entry whose a matches id under s0.s_2.a.
     * An empty list or no match gives false.
     */
    public boolean isEntryFlagged(long id)
    {
        ArrayList entries = (ArrayList) ((E.w_2) this.noisyReceiver).i;
        int size = entries.size();
        boolean flagged = false;
        int index = 0;
        Object found;
        while (true)
        {
            if (index >= size)
            {
                found = null;
                break;
            }
            found = entries.get(index);
            if (s0.s_2.a(((s0.v_2) found).a, id))
            {
                break;
            }
            index++;
        }
        s0.v_2 entry = (s0.v_2) found;
        return entry != null ? entry.h : flagged;
    }

    @Override
    public void d(Throwable error)
    {
        // Only kind 4 reacts, logging the failure unless receiverRegistered is set.
        switch (this.kind)
        {
            case 4:
                if (!this.receiverRegistered)
                {
                    y1.b_2.x("NotificationProvider", "Failed to load bitmap: " + error.getMessage());
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void f(Object result)
    {
        switch (this.kind)
        {
            case 4:
            {
                Bitmap bitmap = (Bitmap) result;
                if (!this.receiverRegistered)
                {
                    a1.g_2 builder = (a1.g_2) this.context;
                    builder.c(bitmap);
                    Notification notification = builder.b();
                    d0.b_2 wrapped = new d0.b_2(notification);
                    E_2 pending = (E_2) this.noisyReceiver;
                    y2.o0_2 manager = (y2.o0_2) pending.j;
                    int id = pending.i;
                    v0 controller = (v0) pending.k;
                    y2.l0_2 task = new y2.l0_2(id, 0, manager, controller, wrapped);
                    manager.e.execute(task);
                }
                return;
            }
            default:
            {
                // Every kind other than 4 lands here. The result must be a y2.u0_2, and the
                // callback built from it with the stored controller and flag runs through y1.w_2.H
                // on the session handler l.
                y2.u0_2 session = (y2.u0_2) result;
                E0_2 sessionImpl = ((P0_2) this.noisyReceiver).g;
                Handler handler = sessionImpl.l;
                y2.t0_2 controller = (y2.t0_2) this.context;
                boolean flag = this.receiverRegistered;
                y2.k0_2 callback = new y2.k0_2(this, session, flag, controller);
                y1.w_2.H(handler, new A2.j_2(sessionImpl, controller, callback));
                return;
            }
        }
    }

    /**
     * Kind 0 only. The flag check turns repeated calls with the same value into no-ops and keeps
     * unregisterReceiver from being called on an unregistered receiver, which Android rejects with
     * IllegalArgumentException.
     */
    public final void setNoisyReceiverEnabled(boolean enabled)
    {
        NoisyReceiver receiver = (NoisyReceiver) this.noisyReceiver;
        Context appContext = (Context) this.context;
        if (enabled && !this.receiverRegistered)
        {
            appContext.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            this.receiverRegistered = true;
        }
        else if (!enabled && this.receiverRegistered) {
            appContext.unregisterReceiver(receiver);
            this.receiverRegistered = false;
        }
    }
}
