/*
 * Runs one of twenty-nine numbered actions, or a fallback for any other kind, against a single
 * callback object and returns that action's result, or Unit where nothing else is produced. Each
 * branch first casts callback to the type that branch needs, so a callback of the wrong type fails
 * at that cast with a ClassCastException. Both constructor values are fixed, so every call on one
 * instance repeats the same action. Several branches read a state holder, flip or advance its
 * value and write it back. Two branches do their work under a lock taken from the callback.
 */
package app.callbacks

import A.e_2
import A3.h_2
import C.h1_2
import C.w0_2
import E.C_2
import E.w_2
import E1.H
import F.j_2
import F2.i_2
import H0.g_2
import O.K0_2
import O.Q0_2
import O.V_2
import O.W_2
import O.k0_2
import O.o1_2
import O.z0_2
import T0.m_2
import T0.o_2
import X0.v_2
import Y.A_2
import Y.B_2
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.room.SharedSQLiteStatement
import java.io.File
import java.math.BigInteger
import java.util.concurrent.CancellationException
import m.y_2
import n0.J
import q.D_2
import r.k_2
import r.n_2
import s.b0_2
import y0.f_2

class DispatchAction(
    val kind: Int,
    val callback: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Negates the current O and passes the result to P, so two calls in a row bring it
            // back to its starting value.
            0 -> {
                val callbackCopy = callback
                val cb = callbackCopy as e_2
                val value = cb.O
                cb.P(!value)
                Unit
            }
            1 -> {
                val callbackCopy = callback
                // Returns the callback itself after the cast has checked its type.
                callbackCopy as g_2
            }
            2 -> {
                val callbackCopy = callback
                val cb = callbackCopy as n_2
                val value = k_2.a
                cb.a.setValue(value)
            }
            3 -> {
                val callbackCopy = callback
                val cb = callbackCopy as w0_2
                cb.d()
            }
            4 -> {
                val callbackCopy = callback
                val cb = callbackCopy as b0_2
                val f = 0.0f
                // Calls h1_2 with the callback and a zero float.
                h1_2(cb, f)
            }
            5 -> {
                val callbackCopy = callback
                val cb = callbackCopy as o_2
                val value = J2.b_2.c(cb.a, cb.b)
                m_2(value)
            }
            6 -> {
                val callbackCopy = callback
                callbackCopy as w_2
                val view = callbackCopy.i as View
                val ctx = view.context
                // Returns the InputMethodManager looked up from the context of the callback's view
                // i.
                ctx.getSystemService("input_method") as InputMethodManager
            }
            7 -> {
                val callbackCopy = callback
                callbackCopy as C_2
                // false is the fullEditor flag of BaseInputConnection, so the connection is built
                // as a plain, non-editor connection on a.
                BaseInputConnection(callbackCopy.a, false)
            }
            // Clears J before the three f_2 calls run in the order o, n, m, and always reports
            // true.
            8 -> {
                val callbackCopy = callback
                val cb = callbackCopy as j_2
                cb.J = null
                f_2.o(callbackCopy)
                f_2.n(callbackCopy)
                f_2.m(callbackCopy)
                true
            }
            // Same sequence as kind 8, but it clears F_3 on an F.m_2.
            9 -> {
                val callbackCopy = callback
                val cb = callbackCopy as F.m_2
                cb.F_3 = null
                f_2.o(callbackCopy)
                f_2.n(callbackCopy)
                f_2.m(callbackCopy)
                true
            }
            10 -> {
                val callbackCopy = callback as F2.j_2
                // A named database goes to the no-backup directory when that is requested
                val helper: SQLiteOpenHelper = if (callbackCopy.i != null && callbackCopy.k) {
                    val path = File(callbackCopy.h.noBackupFilesDir, callbackCopy.i!!).absolutePath
                    i_2(callbackCopy.h, path, A2.f_2(6), callbackCopy.j, callbackCopy.l)
                } else {
                    // This branch also handles a null i, which goes through unchanged to the
                    // helper.
                    i_2(callbackCopy.h, callbackCopy.i, A2.f_2(6), callbackCopy.j, callbackCopy.l)
                }
                // The write-ahead logging flag is copied from n before the helper is returned, so
                // any database it opens later starts in that mode.
                helper.setWriteAheadLoggingEnabled(callbackCopy.n)
                helper
            }
            11 -> {
                // Reads the current g0.f_2 value and returns a new g0.f_2 built from its a.
                val callbackCopy = callback as o1_2
                val value = callbackCopy.getValue() as g0.f_2
                val item = value.a
                g0.f_2(item)
            }
            // Flips the Boolean held in q, so a stored true becomes false and the reverse.
            12 -> {
                val callbackCopy = callback
                val cb = callbackCopy as K.a_2
                val isEnabled = cb.q.getValue() as Boolean
                cb.q.setValue(!isEnabled)
            }
            13 -> {
                val callbackCopy = callback
                val cb = callbackCopy as K.b_2
                f_2.m(cb)
                Unit
            }
            14 -> {
                val callbackCopy = callback
                val cb = callbackCopy as T0.c_2
                // Calls w on the callback with the argument 125.
                cb.w(125)
            }
            15 -> {
                val callbackCopy = callback
                val cb = callbackCopy as L2.k_2
                val shift = 32
                val baseLong = BigInteger.valueOf(cb.h.toLong())
                // Packs three ints into one BigInteger, h in the high part, i in the middle and j
                // in the low 32 bits; for h=1, i=2, j=3 the result is 1·2^64 + 2·2^32 + 3.
                baseLong.shiftLeft(shift).or(BigInteger.valueOf(callbackCopy.i.toLong())).shiftLeft(shift).or(BigInteger.valueOf(callbackCopy.j.toLong()))
            }
            16 -> {
                val callbackCopy = callback
                ((callbackCopy as H).i as View).context.getSystemService("input_method") as InputMethodManager
            }
            17 -> {
                val callbackCopy = callback
                BaseInputConnection((callbackCopy as N0.K_2).a_3, false)
            }
            18 -> {
                val callbackCopy = callback
                val cb = callbackCopy as z0_2
                val ctxs = cb.a
                val count = ctxs.size
                // The builder's capacity is the number of entries, so it never has to grow even if
                // no two keys match.
                val builder = y_2(count)
                val len = ctxs.size
                // Group the entries by key; entries sharing a key are collected into a list
                for (idx in 0 until len) {
                    val entry = ctxs[idx] as W_2
                    var ctx: Any? = entry
                    val value = entry.b
                    val baseKey = entry.a
                    var key: Any? = baseKey
                    // When b is non-null, the key is the pair of a and b. Two entries with the
                    // same a but different b then fall into separate groups.
                    if (value != null) {
                        key = V_2(baseKey, entry.b)
                    }
                    // A negative position means the key is absent, and its bitwise inverse is the
                    // free slot to fill; for example, -4 leads to slot 3.
                    val pos = builder.d(key)
                    val isNew = pos < 0
                    val prev = if (isNew) null else builder.c[pos]
                    if (prev != null) {
                        // The first entry under a key is stored as it is. The second is combined
                        // with it by d3.r_2.Q, and any entry after that is added to the list when
                        // the stored value is a MutableList.
                        ctx = if (prev is MutableList<*>) {
                            val result = prev as MutableList<Any?>
                            result.add(ctx)
                            result
                        } else {
                            d3.r_2.Q(prev, ctx)
                        }
                    }
                    if (isNew) {
                        val slot = pos.inv()
                        builder.b[slot] = key
                        builder.c[slot] = ctx
                    } else {
                        builder.c[pos] = ctx
                    }
                }
                // The filled builder is wrapped in k0_2 and that wrapper is returned.
                k0_2(builder)
            }
            19 -> {
                val callbackCopy = callback
                val cb = callbackCopy as Q0_2
                val lock = cb.b
                // The waiter is taken from x() while cb.b is held. If r shows a state at or below
                // ShuttingDown, the call throws a CancellationException whose cause is d, and no
                // waiter is resumed.
                val previous: Any? = synchronized(lock) {
                    var prevWaiter = cb.x()
                    if (cb.r.getValue() as K0_2 <= K0_2.ShuttingDown) {
                        val cause: Throwable? = cb.d
                        val closedErr = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        closedErr.initCause(cause)
                        throw closedErr
                    }
                    prevWaiter
                }
                // The waiter is resumed only after the lock is released, so its continuation does
                // not run while cb.b is held.
                if (previous != null) {
                    val waker = previous as h_2
                    waker.resumeWith(Unit)
                }
                Unit
            }
            20 -> {
                val callbackCopy = callback
                val cb = callbackCopy as R0.b_2
                val id = (cb.c.getValue() as g0.o_2).a
                // Returns null when the id equals that fixed value or when g0.o_2.e returns true
                // for it. Otherwise it returns cb.a.b applied to the id, and c is read again for
                // each use.
                if (id == 9205357640488583168L || g0.o_2.e((cb.c.getValue() as g0.o_2).a)) {
                    null
                } else {
                    cb.a.b((cb.c.getValue() as g0.o_2).a)
                }
            }
            21 -> {
                val callbackCopy = callback
                val cb = callbackCopy as X.b_2
                val map = cb.h
                // k must be set before this action runs; otherwise an IllegalArgumentException is
                // thrown and h is never touched.
                val value = cb.k ?: throw IllegalArgumentException("Value should be initialized")
                map.a(callbackCopy, value)
            }
            22 -> {
                val callbackCopy = callback
                val cb = callbackCopy as v_2
                // Returns true only when j returns a non-null value, its B() is true, and the
                // popup content size is not null.
                val views = v_2.j(callbackCopy)?.takeIf { it.B() }
                if (views != null) {
                    val xy = cb.getPopupContentSize_bOM6tXw()
                    if (xy != null) true else false
                } else {
                    false
                }
            }
            23 -> {
                // The flag c keeps the scan from nesting. If it is already set, nothing runs. The
                // finally block clears it even when an observer throws, and the whole pass repeats
                // for as long as B_2.a reports true.
                retryblock@ do {
                    val callbackCopy = callback
                    val cb = callbackCopy as B_2
                    val lock = cb.f
                    synchronized(lock) {
                        var shouldRun = false
                        if (!cb.c) {
                            cb.c = true
                            shouldRun = true
                        }
                        if (shouldRun) {
                            try {
                                val map = cb.f
                                // Only the first j entries of the map's h array are visited, and
                                // each one is treated as an A_2 observer.
                                val size = map.j
                                if (size > 0) {
                                        var keys = map.h
                                        for (i in 0 until size) {
                                            val obs = keys[i] as A_2<Any?>
                                            val gHolder = obs.g
                                            val slotsArr = gHolder.b
                                            val keyArr = gHolder.a
                                            // Each metadata word covers 8 slots; a byte below 0x80 marks a full slot
                                            val slotsLen = keyArr.size
                                            // With three metadata words, cutoff is 1. Groups with
                                            // fewer than two words are not scanned at all.
                                            var cutoff = slotsLen - 2
                                            if (cutoff >= 0) {
                                                var si3 = 0
                                                while (true) {
                                                    var group = keyArr[si3]
                                                    // A group whose masked value equals the constant is
                                                    // skipped without looking at its slots.
                                                    var invSum = (group.inv() shl 7) and group
                                                    invSum = invSum and -0x7f7f7f7f7f7f7f80L
                                                    if (invSum != -9187201950435737472L) {
                                                        val maxSlot: Int
                                                        // For every group before cutoff the expression gives
                                                        // 0, so all 8 slots are scanned. At cutoff it gives
                                                        // 1, so only 7 slots are scanned and the loop stops
                                                        // after that group.
                                                        if ((si3 - cutoff).inv() ushr 31 == 0) {
                                                            maxSlot = 8
                                                        } else {
                                                            maxSlot = 8 - ((si3 - cutoff).inv() ushr 31)
                                                        }
                                                        var si2 = 0
                                                        while (si2 < maxSlot) {
                                                            if ((group and 0xFFL) < 128L) {
                                                                // The slot index is the group number times 8 plus
                                                                // the byte position; byte 2 of group 3 is slot 26.
                                                                val slotIdx = (si3 shl 3) + si2
                                                                val stored = slotsArr[slotIdx]
                                                                obs.a(stored)
                                                            }
                                                            group = group shr 8
                                                            si2++
                                                        }
                                                        if (maxSlot != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (si3 != cutoff) {
                                                        si3++
                                                    } else {
                                                        break
                                                    }
                                                }
                                            }
                                            // b() is called on the holder after each observer's
                                            // slots have been passed to a. This happens even when
                                            // no slot was full.
                                            gHolder.b()
                                        }
                                }
                            } finally {
                                cb.c = false
                            }
                        }
                    }
                    if (!B_2.a(callbackCopy)) break@retryblock
                } while (true)
                Unit
            }
            24 -> {
                val callbackCopy = callback as SharedSQLiteStatement
                // Returns a new statement each time, built by the SharedSQLiteStatement.
                callbackCopy.createNewStatement()
            }
            25 -> {
                val callbackCopy = callback
                (callbackCopy as Array<Any?>).iterator()
            }
            26 -> {
                val callbackCopy = callback
                val cb = callbackCopy as J
                val ver = cb.k
                val repo = cb.h
                val current = repo.k()
                // The counter advances only when the stored version k still matches the
                // repository's current value. A stale action leaves it unchanged, so 5 becomes 6
                // only if k is 5.
                if (ver == current) {
                    val bumped = repo.k() + 1
                    repo.l(bumped)
                }
                Unit
            }
            27 -> {
                val callbackCopy = callback
                val cb = callbackCopy as A3.y_2
                val version = cb.h()
                // Passes the value from h() to p.d_2.m and returns its result.
                p.d_2.m(version)
            }
            28 -> {
                val callbackCopy = callback
                val cb = callbackCopy as q.j_2
                // Calls B on the callback and always reports true.
                cb.B()
                true
            }
            else -> {
                val callbackCopy = callback
                val cb = callbackCopy as D_2
                val disposer = cb.P
                // Runs the disposer P when one is set. The result is true either way, so callers
                // cannot tell whether anything ran.
                if (disposer != null) {
                    disposer.invoke()
                    true
                } else {
                    true
                }
            }
        }
    }
}
