package `fun`.harshit.studymedia

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/** The launcher: shows [MediaHome] in the kit's theme and root column ([HostContent]) and hands each `studymedia://` link to [MediaLinks]. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HostContent { MediaHome() } }
        // A recreated activity has handled its link already.
        if (savedInstanceState == null) MediaLinks.handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        MediaLinks.handle(intent)
    }
}
