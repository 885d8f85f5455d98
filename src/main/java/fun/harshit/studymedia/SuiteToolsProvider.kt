/*
 * Answers cross-process call requests with a Bundle. list puts MediaTools' names under tools,
 * describe puts their JSON under json, and run or any other method puts text under text. The
 * URI-based query and write methods do nothing.
 */
package `fun`.harshit.studymedia

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import `fun`.harshit.studymedia.data.MediaTools

/**
 * Exposes the app's tools to other apps through `call`: list, describe and run.
 */
class SuiteToolsProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    /**
     * Unknown methods still return a Bundle holding an explanatory line rather than throwing.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        when (method) {
            "list" -> putStringArray("tools", SuiteRegistry.names(MediaTools.tools).toTypedArray())
            "describe" -> putString("json", SuiteRegistry.describe(MediaTools.tools))
            "run" -> {
                // Without a token yet, try to resolve one first; a failure here is ignored.
                if (MediaEnv.token == null) runCatching { MediaEnv.resolveToken() }
                // arg carries the tool name and the args extra carries its JSON arguments; a null
                // name is passed as an empty string.
                putString("text", MediaTools.run(arg ?: "", extras?.getString("args")))
            }
            else -> putString("text", "Unknown method $method. Use run, list or describe.")

        }
    }

    /**
     * No MIME types or rows are served: query and getType give null, and the writes report 0 rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0

}
