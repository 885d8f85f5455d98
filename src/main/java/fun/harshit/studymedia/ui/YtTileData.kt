/*
 * Holds a course, a video, stats and a fraction value for one tile.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtStats
import `fun`.harshit.studymedia.data.YtVideo

class YtTileData(val course: YtCourse, val video: YtVideo, val stats: YtStats, val frac: Float)
