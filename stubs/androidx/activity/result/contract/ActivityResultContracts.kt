// Stand-in for androidx.activity.result.contract (AndroidX Activity, Android-only, served as an AAR): a
// contract makes the intent to start from its input and its output from the finished activity's result;
// StartActivityForResult starts the intent it is given and hands back the result code and data as the
// first commit's ActivityResult.
package androidx.activity.result.contract

import activity.result.ActivityResult
import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}

class ActivityResultContracts {
    class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
        override fun createIntent(context: Context, input: Intent) = input

        override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(intent, resultCode)
    }
}
