/*
 * Fetches the video's details by id and publishes them as the produced state's value, which
 * recomposes its readers.
 */
package `fun`.harshit.studymedia

import androidx.compose.runtime.ProduceStateScope
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.YtWatchRepo

internal suspend fun ProduceStateScope<Any?>.loadDetails(video: YtVideo) =
    YtWatchRepo.details(video.id).let { value = it }
