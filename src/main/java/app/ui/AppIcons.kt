/*
 * Hands the kit's screens their icons by role, each one a vector from the Material icon set.
 * AppIcons and most of ButtonIcons give a vector on each read, through a getter or a function,
 * while three ButtonIcons entries are Lazy values that resolve their vector on first use. Several
 * roles share one vector, so changing the icon of one role leaves the others as they are.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.filled.WatchLater
import androidx.compose.ui.graphics.vector.ImageVector

// The kit's icons, from the Material icon set.
object AppIcons {
    /**
     * Each member is a getter with no backing field, so every read returns whatever Icons.Filled
     * gives at that moment.
     */
    val Add: ImageVector get() = Icons.Filled.Add
    val Check: ImageVector get() = Icons.Filled.Check
    val Close: ImageVector get() = Icons.Filled.Close
    val Remove: ImageVector get() = Icons.Filled.Remove
    val Search: ImageVector get() = Icons.Filled.Search
    val SkipNext: ImageVector get() = Icons.Filled.SkipNext
    val SkipPrevious: ImageVector get() = Icons.Filled.SkipPrevious
    /**
     * Play is the PlayArrow vector, the same one that ButtonIcons.play() and playIcon() return.
     */
    val Play: ImageVector get() = Icons.Filled.PlayArrow
    /**
     * Seeking uses the ten-second glyphs, Replay10 going back and Forward10 going ahead.
     */
    val SeekBack: ImageVector get() = Icons.Filled.Replay10
    val SeekForward: ImageVector get() = Icons.Filled.Forward10
}

// Icons of the kit's buttons and rows; iconA to iconC and lazyIcon lead the playback settings rows.
object ButtonIcons {
    val check: ImageVector get() = Icons.Filled.Check
    val clear: ImageVector get() = Icons.Filled.Clear
    val errorIcon: ImageVector get() = Icons.Filled.ErrorOutline
    val lazyIcon: ImageVector get() = Icons.Filled.Bedtime
    /**
     * Callers read these three through .value; each vector is resolved on the first read and then
     * kept by its Lazy, which by default is synchronized across threads.
     */
    val nowPlaying: Lazy<ImageVector> = lazy { Icons.AutoMirrored.Filled.VolumeUp }
    val remove: Lazy<ImageVector> = lazy { Icons.Filled.RemoveCircleOutline }
    /**
     * The Schedule vector is also what clockIcon() returns, so changing one of them does not
     * change the other.
     */
    val fallbackIcon: Lazy<ImageVector> = lazy { Icons.Filled.Schedule }

    /**
     * Kotlin keeps the errorIcon property (getErrorIcon on the JVM) and this function apart, and
     * both give the same ErrorOutline vector.
     */
    fun errorIcon(): ImageVector = errorIcon
    fun play(): ImageVector = Icons.Filled.PlayArrow
    fun playIcon(): ImageVector = Icons.Filled.PlayArrow
    fun pauseIcon(): ImageVector = Icons.Filled.Pause
    fun clockIcon(): ImageVector = Icons.Filled.Schedule
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
    fun delete(): ImageVector = Icons.Filled.Delete
    fun addCourse(): ImageVector = Icons.AutoMirrored.Filled.PlaylistAdd
    fun watchLater(): ImageVector = Icons.Filled.WatchLater
    fun watched(): ImageVector = Icons.Filled.TaskAlt
    fun markDone(): ImageVector = Icons.Filled.CheckCircle
    fun select(): ImageVector = Icons.Filled.Checklist
    /**
     * skip() and iconC() both give FastForward.
     */
    fun skip(): ImageVector = Icons.Filled.FastForward
    fun notes(): ImageVector = Icons.Filled.EditNote
    fun web(): ImageVector = Icons.Filled.Language
    fun reset(): ImageVector = Icons.Filled.RestartAlt
    /**
     * The three playback rows take Speed, then FastRewind, then FastForward, in that order.
     */
    fun iconA(): ImageVector = Icons.Filled.Speed
    fun iconB(): ImageVector = Icons.Filled.FastRewind
    fun iconC(): ImageVector = Icons.Filled.FastForward
}
