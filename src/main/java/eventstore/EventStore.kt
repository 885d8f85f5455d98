package eventstore

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.analytics.EventsDbHelper

/**
 * The events database: the queued rows (read and written by the queue and the uploader, which lock
 * on this store) and the named counters of the upload (sent, failed, retries, backoff times).
 */
class EventStore {
    lateinit var helper: EventsDbHelper
    /** Bytes queued, as the queue last counted them; -1 until it has. */
    var cachedSize: Long = -1L

    @Synchronized fun getLong(name: String): Long =
        helper.writableDatabase.rawQuery("SELECT v FROM counters WHERE name = ?", arrayOf(name)).use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }

    @Synchronized fun setLong(name: String, v: Long) {
        val values = ContentValues().apply { put("name", name); put("v", v) }
        helper.writableDatabase.insertWithOnConflict("counters", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    @Synchronized fun addLong(name: String, n: Int) = setLong(name, getLong(name) + n)

    @Synchronized fun pendingCount(): Int =
        helper.writableDatabase.rawQuery("SELECT COUNT(*) FROM events", null).use { it.moveToFirst(); it.getInt(0) }

    /** Closes the connection between uploads; the next use opens it again. */
    @Synchronized fun release() = helper.close()
}
