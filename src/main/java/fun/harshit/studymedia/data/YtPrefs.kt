package `fun`.harshit.studymedia.data

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import `fun`.harshit.studymedia.MediaEnv

/**
 * YouTube player preferences, held in Compose state and persisted to the kv store.
 */
object YtPrefs {
    /** Playback-speed labels, "0.5x" … "2x"; [RATES] holds the matching factors. */
    val SPEEDS = listOf("0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x")
    /**
     * Must stay index-aligned with SPEEDS and at least as long: speed is clamped to
     * SPEEDS.lastIndex, then used to index RATES.
     */
    val RATES = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

    // Reads are Compose-state-backed so changes recompose their readers; writes also persist to the kv store.
    private val dailyGoalState = mutableIntStateOf(readIntPref("yt_goal", 30).coerceIn(5, 480))
    /** Daily goal, clamped to 5–480. */
    val dailyGoal: Int get() = dailyGoalState.intValue
    private fun setDailyGoal(v: Int) { dailyGoalState.intValue = v }
    /**
     * Clamps before persisting, so the stored value is always in range: putDailyGoal(1000) stores
     * 480.
     */
    fun putDailyGoal(v: Int) { setDailyGoal(v.coerceIn(5, 480)); put("yt_goal", dailyGoal) }

    /**
     * A missing or non-numeric stored value falls back to def; callers then clamp it.
     */
    private fun readIntPref(k: String, def: Int): Int = MediaEnv.kvGet(k)?.toIntOrNull() ?: def

    /**
     * Off unless stored as exactly "1".
     */
    private val playerDiagState = mutableStateOf(MediaEnv.kvGet("yt_diag") == "1")
    private fun setPlayerDiag(v: Boolean) { playerDiagState.value = v }
    // Autoplay-next is on unless explicitly stored as "0" (the kv prefs hold "1"/"0" strings).
    private val autoplayNextState = mutableStateOf(MediaEnv.kvGet("yt_autonext") != "0")
    private fun setAutoplayNext(v: Boolean) { autoplayNextState.value = v }
    /** Player diagnostics toggle. */
    val playerDiag: Boolean get() = playerDiagState.value
    fun putPlayerDiag(v: Boolean) { setPlayerDiag(v); MediaEnv.kvPut("yt_diag", if (v) "1" else "0") }

    /** Auto-advance to the next video when one ends. */
    val autoplayNext: Boolean get() = autoplayNextState.value
    fun putAutoplayNext(v: Boolean) { setAutoplayNext(v); MediaEnv.kvPut("yt_autonext", if (v) "1" else "0") }

    /**
     * Trimmed, so " 1" also counts as on.
     */
    private val mockFeedState = mutableStateOf(MediaEnv.kvGet("youtube_mock")?.trim() == "1")
    private fun setMockFeed(v: Boolean) { mockFeedState.value = v }
    /** Mock feed toggle; stored as "1" when on and cleared when off. */
    val mockFeed: Boolean get() = mockFeedState.value
    fun putMockFeed(v: Boolean) { setMockFeed(v); MediaEnv.kvPut("youtube_mock", if (v) "1" else "") }

    /**
     * Default index 2 is "1x"; out-of-range stored indexes are clamped on load.
     */
    private val speedState = mutableIntStateOf(readIntPref("yt_speed", 2).coerceIn(0, SPEEDS.lastIndex))
    private fun setSpeed(v: Int) { speedState.intValue = v }
    /** Playback speed as an index into [SPEEDS] (default = 1x). */
    val speed: Int get() = speedState.intValue
    /**
     * Speed index 4 gives 1.5f.
     */
    val rate: Float get() = RATES[speed]
    fun putSpeed(v: Int) { setSpeed(v.coerceIn(0, SPEEDS.lastIndex)); put("yt_speed", speed) }

    private val classicPlayerState = mutableStateOf(MediaEnv.kvGet("yt_classic") == "1")
    private fun setClassicPlayer(v: Boolean) { classicPlayerState.value = v }
    /**
     * Defaults to 90; stored values outside 50–100 are clamped on load.
     */
    private val thresholdState = mutableIntStateOf(readIntPref("yt_thresh", 90).coerceIn(50, 100))
    private fun setThreshold(v: Int) { thresholdState.intValue = v }

    /** Watched threshold, 50–100 %. */
    val threshold: Int get() = thresholdState.intValue
    fun putThreshold(v: Int) { setThreshold(v.coerceIn(50, 100)); put("yt_thresh", threshold) }

    /** Classic player toggle. */
    val classicPlayer: Boolean get() = classicPlayerState.value
    fun putClassicPlayer(v: Boolean) { setClassicPlayer(v); MediaEnv.kvPut("yt_classic", if (v) "1" else "0") }

    private fun put(k: String, v: Int) = MediaEnv.kvPut(k, v.toString())
}
