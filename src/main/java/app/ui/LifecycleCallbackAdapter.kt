/*
 * Routes lifecycle events to one of three behaviours chosen by kind, casting first and second to
 * whatever that kind needs. Kind 0 registers a debounced content observer on a theme URI at
 * ON_START and keeps its release lambda in a shared ObjectRef. It runs that lambda at ON_STOP and
 * starts a theme sync on each ON_RESUME. Kind 1 links the back-pressed dispatcher to the
 * activity's back-invoked dispatcher on ON_CREATE. Any other kind adds provider to, or removes it
 * from, helper.b as the lifecycle crosses the given state.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class LifecycleCallbackAdapter(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    // The menu provider that kind 2 adds and removes.
    private val provider: Any? = null,
) : LifecycleEventObserver {

    /**
     * The casts are unchecked because the ObjectRef's generic type is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            // Watches the theme provider while started and syncs the theme on resume
            0 -> {
                val ctx = second as Context
                // The holder persists across events. A non-null element means an observer is live,
                // so a repeated ON_START without an ON_STOP between them does not register a
                // second one.
                val holder = first as Ref.ObjectRef<(() -> Unit)?>

                when (event) {
                    Lifecycle.Event.ON_START -> {
                        if (holder.element == null) {
                            val uri = Uri.parse("content://" + ThemeSyncManager.INSTANCE.resolveProvider(ctx).second + "/theme")
                            holder.element = if (uri != null) {
                                // Registration, the refresh and both calls in release all go
                                // through the application context, so unregistering uses the same
                                // resolver the observer was registered on.
                                val appCtx = ctx.applicationContext
                                val h = android.os.Handler(android.os.Looper.getMainLooper())
                                val refresh: () -> Unit = {
                                    ThemeSyncManager.INSTANCE.startThemeSync(appCtx)
                                }
                                val debounced = DebouncedObserver(h, refresh, 60L)
                                // registered records whether registration succeeded. A failure is
                                // swallowed and release then skips unregistering.
                                var registered = true
                                runCatching {
                                    appCtx.contentResolver.registerContentObserver(
                                        uri,
                                        true,
                                        debounced
                                    )
                                }.onFailure { registered = false }

                                // Releases the observer once the lifecycle stops
                                val release: () -> Unit = {
                                    if (registered) {
                                        runCatching { appCtx.contentResolver.unregisterContentObserver(debounced) }
                                    }
                                }
                                // This lambda is the value stored in holder.element.
                                release
                            } else {
                                {}
                            }
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Resume syncs with the original ctx, while the observer's refresh uses
                        // the application context.
                        ThemeSyncManager.INSTANCE.startThemeSync(ctx)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        // Running and then clearing the release lets the next ON_START register
                        // afresh. An ON_STOP with nothing stored does nothing.
                        holder.element?.invoke()
                        holder.element = null
                    }

                    else -> {}
                }
            }

            // Hands the activity's back-invoked dispatcher to the back-pressed dispatcher
            1 -> {
                val dispatcher = first as OnBackPressedDispatcher
                val activity = second as ComponentActivity

                // Only ON_CREATE acts; every other event is ignored.
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                }
            }

            // Adds or removes the menu entry as the lifecycle crosses the given state
            else -> {
                val helper = first as i1.h_2
                val state = second as Lifecycle.State
                val invalidate = helper.a
                val providers = helper.b

                // The event that reaches state adds the entry, and the event that leaves it
                // removes it. Both call invalidate afterwards, and ON_DESTROY calls helper.a(provider)
                // instead.
                if (event == Lifecycle.Event.upTo(state)) {
                    // For state STARTED, ON_START adds provider and ON_STOP removes it; for
                    // RESUMED, the pair is ON_RESUME and ON_PAUSE.
                    providers.add(provider)
                    invalidate.run()
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // This check comes before downFrom. For state CREATED, downFrom gives
                    // ON_DESTROY, so this branch runs and the remove branch below is never
                    // reached.
                    helper.a(provider)
                } else if (event == Lifecycle.Event.downFrom(state)) {
                    providers.remove(provider)
                    invalidate.run()
                }
            }
        }
    }
}
