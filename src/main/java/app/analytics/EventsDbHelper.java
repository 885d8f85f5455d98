/*
 * Defines the SQLite schema for the analytics event queue and for named counters. It runs when the
 * database file is first created.
 */
package app.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the events queue table and the counters table.
 */
public final class EventsDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The dedupe column is UNIQUE, so a second row with the same dedupe key conflicts instead
        // of being queued twice. Each row keeps its size next to its JSON text.
        db.execSQL("CREATE TABLE events(id INTEGER PRIMARY KEY AUTOINCREMENT, dedupe TEXT UNIQUE, json TEXT NOT NULL, size INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE counters(name TEXT PRIMARY KEY, v INTEGER NOT NULL)");
    }

    /**
     * Upgrades do nothing, so a version bump leaves the existing tables as they are.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public EventsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
