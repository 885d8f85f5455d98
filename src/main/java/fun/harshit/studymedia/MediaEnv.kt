package `fun`.harshit.studymedia

import app.analytics.ApiClient
import app.analytics.PrefsStore
import app.analytics.SuiteIdentity
import android.app.Application
import java.io.File

/**
 * Process-wide handles for the media app, set once at startup by [init].
 */
object MediaEnv {
    lateinit var app: Application
        private set

    val identity: SuiteIdentity by lazy { SuiteIdentity(app) }

    /** Key-value store for the media app's own preferences. */
    val store: PrefsStore by lazy { PrefsStore(app, "media") }

    /**
     * Shared API client. Sends the suite identity's token and caches under `cacheDir/api`.
     */
    val api: ApiClient by lazy { ApiClient({ identity.token }, File(app.cacheDir, "api")) }

    val token: String? get() = identity.token

    fun currentToken(): String? = token

    fun init(application: Application) {
        app = application
    }

    fun kvGet(k: String): String? = store.readString(k)

    fun kvPut(k: String, v: String) {
        store.writeString(k, v)
    }

    /** Asks the suite identity to resolve a token and returns its result. */
    fun resolveToken(): Boolean {
        return SuiteIdentity.isSuiteInstalled(identity)
    }
}
