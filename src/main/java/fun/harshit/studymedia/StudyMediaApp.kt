package `fun`.harshit.studymedia

import android.app.Application
import `fun`.harshit.studymedia.sync.MediaIngest

class StudyMediaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Process-wide handles, set once at startup.
        MediaEnv.init(this)
        MediaIngest.init(this)
    }
}
