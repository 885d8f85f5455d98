/*
 * Runs one of many small deferred actions as a Runnable, chosen by kind, with first, second and
 * extra carrying whatever that action needs. Most kinds only unpack the three objects and forward
 * them to a single call. The longer kinds adapt one future's outcome onto another, set up an
 * EmojiCompat font provider on a given executor, and send a command matching a media id. Others
 * route a key event or build a session controller once per media controller. Any kind not listed
 * falls to the default branch.
 */
package media.playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;

import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import y2.A1_2;
import y2.B0_2;
import y2.B1_2;
import y2.E0_2;
import y2.E1_2;
import y2.F0_2;
import y2.G1_2;
import y2.P0_2;
import y2.T0_2;
import y2.p1_2;
import y2.v0;
import y2.w1_2;
import y2.z0_2;

public final class MediaTask implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object extra;

    /**
     * Kind 10 constructor. The listener argument is not stored; the controller, id and extras
     * become first, second and extra for the command lookup in run.
     */
    public MediaTask(y2.o0_2 listener, y2.y_2 controller, String mediaId, Bundle extras)
    {
        this.kind = 10;
        this.first = controller;
        this.second = mediaId;
        this.extra = extras;
    }

    public MediaTask(Object first, Object second, Object extra, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    @Override
    public final void run()
    {
        switch (this.kind)
        {
            case 0:
            {
                v1.Y_2 player;
                B0.b_2 builder;
                c0_2 dHelper = (c0_2) this.first;
                // The getClass calls here and below serve only to throw NullPointerException early
                // on a null value.
                dHelper.getClass();
                U2.d0_2 value = ((U2.F_2) this.second).h();
                D1.h_2 ctx = dHelper.c;
                player = ctx.n;
                player.getClass();
                builder = ctx.k;
                builder.getClass();
                // The list from second is copied into builder.b through U2.I.k. Its first element
                // and extra are stored only when it is non-empty, so an empty list leaves e and f
                // unchanged.
                builder.b = U2.I.k(value);
                if (!value.isEmpty())
                {
                    builder.e = (J1.B_2) value.get(0);
                    J1.B_2 current = (J1.B_2) this.extra;
                    current.getClass();
                    builder.f = current;
                }
                // d is computed once from player, the list, e and a_3, and is kept on later runs.
                if (builder.d == null) {
                    builder.d = B0.b_2.d(player, (U2.I) builder.b, (J1.B_2) builder.e, (v1.e0_2) builder.a_3);
                }
                builder.f(player.n0());
                return;
            }

            case 1:
            {
                // Kinds 1 and 2 differ only in the final call: m with a J1.x_2 extra versus o with
                // an Exception. Both split the Pair into its two values.
                k0_2 dWrapper = (k0_2) ((E.w_2) this.first).j;
                D1.h_2 ctx = dWrapper.h;
                Pair<Integer, J1.B_2> pair = (Pair<Integer, J1.B_2>) this.second;
                ctx.m(pair.first, pair.second, (J1.x_2) this.extra);
                return;
            }
            case 2:
            {
                k0_2 dWrapper = (k0_2) ((E.w_2) this.first).j;
                D1.h_2 ptx = dWrapper.h;
                Pair<Integer, J1.B_2> pair = (Pair<Integer, J1.B_2>) this.second;
                ptx.o(pair.first, pair.second, (Exception) this.extra);
                return;
            }
            case 3:
            {
                F1.n_2 nPair = (F1.n_2) this.first;
                F1.o_2 oWrapper = (F1.o_2) this.second;
                oWrapper.o(nPair.a, nPair.b, (Exception) this.extra);
                return;
            }
            case 4:
            {
                G.m_2 mPair = (G.m_2) this.first;
                J1.F_2 flWrapper = (J1.F_2) this.second;
                flWrapper.m(mPair.h, (J1.B_2) mPair.i, (J1.x_2) this.extra);
                return;
            }
            case 5:
                Processor.c((Processor) this.first, (Y2.z_2) this.second, (WorkerWrapper) this.extra);
                return;
            case 6:
                WorkerUpdater.b((SettableFuture) this.first, (WorkManagerImpl) this.second, (WorkRequest) this.extra);
                return;
            case 7:
            {
                M0.b_2 bPair = (M0.b_2) this.first;
                g0.g_2 g2Wrapper = (g0.g_2) this.second;
                ThreadPoolExecutor tpe = (ThreadPoolExecutor) this.extra;
                bPair.getClass();
                try {
                    // A null provider is turned into a RuntimeException so it reaches the same
                    // catch as any other failure, which reports it through g2Wrapper.s and shuts
                    // the executor down.
                    n1.o_2 oWrapper = g0.c_2.k(bPair.a_3);

                    if (oWrapper == null) throw new RuntimeException("EmojiCompat font provider not available on this device.");

                    n1.n_2 w2Wrapper = (n1.n_2) oWrapper.a;
                    // The executor is stored under the lock on d before the n1.j_2 callback is
                    // registered.
                    synchronized (w2Wrapper.d) {
                        w2Wrapper.f = tpe;
                    }
                    oWrapper.a.a(new n1.j_2(g2Wrapper, tpe));
                } catch (Throwable th) {
                    g2Wrapper.s(th);
                    tpe.shutdown();
                }
                return;
            }
            case 8:
            {
                Y2.z_2 future = (Y2.z_2) this.first;
                Y2.F_2 fWrapper = (Y2.F_2) this.second;
                Y2.q_2 wMap = (Y2.q_2) this.extra;

                Object resolved;
                // Cancellation of the source cancels fWrapper without interrupting. An
                // ExecutionException reports its cause, or itself when the cause is null, and
                // runtime exceptions and errors are reported as they are. Only a resolved value
                // reaches wMap, and a failure inside wMap is reported the same way.
                try {
                    resolved = d3.r_2.H(future);
                } catch (CancellationException e) {
                    fWrapper.cancel(false);
                    return;
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    fWrapper.l((cause != null ? cause : e));
                    return;
                } catch (RuntimeException | Error e) {
                    fWrapper.l(e);
                    return;
                }
                try {
                    fWrapper.m(wMap.apply(resolved));
                } catch (Throwable t) {
                    fWrapper.l(t);
                }
                return;
            }

            case 9:
            {
                Y2.F_2 fWrapper = (Y2.F_2) this.first;
                A2.j_2 jWrapper = (A2.j_2) this.second;
                E1_2 e1 = (E1_2) this.extra;

                try {
                    // Nothing runs when fWrapper.h is already a Y2.a_2. Otherwise jWrapper runs
                    // first, and e1 is set only if it returns normally; a throw goes to l instead.
                    if (!(fWrapper.h instanceof Y2.a_2)) {
                        jWrapper.run();
                        fWrapper.k(e1);
                    }
                } catch (Throwable t) {
                    fWrapper.l(t);
                }
                return;
            }

            case 10:
            {
                y2.y_2 yWrapper = (y2.y_2) this.first;
                String mediaId = (String) this.second;
                yWrapper.U0();
                y2.x_2 xWrapper = yWrapper.c;

                B1_2 availableCommands;
                // When J0 is false the command set falls back to B1_2.b, so the search below still
                // has a set to iterate.
                if (xWrapper.J0()) {
                    availableCommands = xWrapper.K0();
                } else {
                    availableCommands = B1_2.b;
                }

                Iterator<A1_2> iterator;
                B1_2 availableCommandsCopy = availableCommands;

                iterator = availableCommandsCopy.a.h_3();

                A1_2 command = null;

                // Takes the first command whose a is 0 and whose b equals mediaId; with no match
                // the task ends without sending anything.
                while (iterator.hasNext()) {
                    A1_2 currentCommand = iterator.next();
                    if (currentCommand.a == 0 && currentCommand.b.equals(mediaId)) {
                        command = currentCommand;
                        break;
                    }
                }

                if (command != null) {
                    yWrapper.U0();
                    B1_2 commands;

                    if (xWrapper.J0()) {
                        commands = xWrapper.K0();
                    } else {
                        commands = B1_2.b;
                    }

                    commands.getClass();
                    // The command set is read again and must still hold the match, otherwise
                    // nothing is sent.
                    if (!commands.a.contains(command)) {
                        return;
                    }

                    A1_2 newCommand = new A1_2(mediaId, (Bundle) this.extra);
                    Bundle emptyBundle = Bundle.EMPTY;

                    yWrapper.U0();
                    Y2.z_2 future;
                    if (xWrapper.J0()) {
                        future = xWrapper.L0(newCommand, emptyBundle);
                    } else {
                        // Without J0 no send happens; d3.r_2.K wraps E1_2(-100) into the future
                        // instead, and the listener is attached either way.
                        future = d3.r_2.K(
                                        new E1_2(-100));
                    }

                    F3.v_2 callback = new F3.v_2(mediaId, 4);
                    final Y2.r_2 executor;
                    executor = Y2.r_2.INSTANCE;
                    future.addListener(
                            new Y2.t_2(future, 0, callback),
                            executor);
                }
                return;
            }
            case 11:
            {
                E0_2 e02 = (E0_2) this.first;
                e02.getClass();
                ((Runnable) this.second).run();
                e02.g.e.y((y2.t0_2) this.extra);
                return;
            }
            case 12:
            {
                z0_2 z02 = (z0_2) this.first;
                // When g accepts the controller, the key event goes to a with false. Otherwise the
                // controller's token is passed to G with 1 and an F0_2 built with 6. Either way
                // z02.b is cleared afterwards.
                if (((E0_2) z02.c).g((y2.t0_2) this.second)) {
                    ((E0_2) z02.c).a((KeyEvent) this.extra, false);
                } else {
                    z2.d0_2 token = ((y2.t0_2) this.second).a;
                    token.getClass();
                    P0_2 h = ((E0_2) z02.c).h;
                    h.getClass();
                    F0_2 scope = new F0_2(h, 6);
                    h.G(1, scope, token, true);
                }
                z02.b = null;
                return;
            }
            case 13:
            {
                    T0_2 thisService = (T0_2) this.first;
                    thisService.getClass();
                    y2.o0_2 session = (y2.o0_2) this.second;
                    v0 mediaController = (v0) this.extra;

                    v0 key = mediaController;

                    // A controller is built only for a media controller not yet in session.g. The
                    // future z is stored under that key before the listener is added, so a repeat
                    // of this task for the same key skips construction.
                    if (!session.g.containsKey(key)) {
                        y2.n0_2 n0h = new y2.n0_2(session.a, mediaController);
                        Bundle bundle = new Bundle();
                        // The hints bundle holds only this flag and is copied into bundle2 for the
                        // controller.
                        bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);

                        G1_2 sessionInfo = mediaController.a.j;

                        session.a.getClass();
                        sessionInfo.getClass();

                        y1.w_2.p();
                        Bundle bundle2 = new Bundle(bundle);
                        Looper mainLooper = Looper.getMainLooper();
                        mainLooper.getClass();

                        y2.z_2 z = new y2.z_2(mainLooper);

                        u2.i_2 loaderWrapper;

                        // A u2.i_2 loader is supplied only when sessionInfo.a.m() is true;
                        // otherwise the controller gets null.
                        if (sessionInfo.a.m()) {
                            A1.k_2 loader = new A1.k_2(session.a);

                            loaderWrapper = new u2.i_2(loader);
                        } else {
                            loaderWrapper = null;
                        }

                        y2.y_2 controller = new y2.y_2(session.a, sessionInfo, bundle2, n0h, mainLooper, z, loaderWrapper);

                        Handler handler = new Handler(mainLooper);

                        y1.w_2.H(handler, new y2.v_2(z, controller, 0));

                        session.g.put(key, z);

                        // The listener on z runs on session.e and receives the session, z, n0h and
                        // the media controller.
                        z.addListener(new androidx.work.impl.d_2(session, z, n0h, mediaController, 3), session.e);
                    }

                    // Set on every run, whether or not a controller was just created, so u always
                    // holds a d0.b_2 bound to the latest thisService.
                    d0.b_2 disconnectCallback = new d0.b_2(19, thisService);
                    mediaController.a.u = disconnectCallback;
                    return;
            }
            default:
            {
                    E0_2 sessionImpl = (E0_2) this.first;
                    // Any kind not handled above ends here. It does nothing when sessionImpl.h()
                    // is true; otherwise it passes the player s and the key in extra to p1_2.i.
                    if (sessionImpl.h()) {
                        return;
                    }
                    w1_2 player2 = sessionImpl.s;

                    B0_2 pendingRunnable = (B0_2) this.second;
                    y2.u0_2 positiveKey = (y2.u0_2) this.extra;

                    pendingRunnable.getClass();
                    p1_2.i(player2, positiveKey);
                    return;
            }
        }
    }
}
