/*
 * Serves CalendarContract's authority in tests from an in-memory SQLite database whose three
 * tables start with only _id. install registers a new instance, and its onCreate builds the
 * tables. Every call maps the URI's first path segment to a table and checks the calendar
 * permission. An insert also applies the platform-like rules, adds any missing columns, and then
 * writes the row. A query that names a column not yet created answers an empty cursor. Each
 * install has its own database, so nothing carries over between tests.
 */
package support;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

/**
 * The device's calendar provider for tests and the start command (the host has none): calendars,
 * events and reminders in an in-memory SQLite database, with the platform provider's rules that
 * CalendarUtils meets (write permission, calendars only from a sync adapter, an event needs its
 * calendar, start and time zone; a reminder needs its event). Columns are made as values bring them.
 */
public class CalendarProvider extends ContentProvider {

    /**
     * Created in onCreate. The null path gives a memory-only database that lasts as long as this
     * provider instance.
     */
    private SQLiteDatabase db;

    /** Registers a fresh provider under the calendar authority and answers it. */
    public static CalendarProvider install() {
        return Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"calendars", "events", "reminders"}) {
            // Each table starts with only _id; the other columns appear when the first insert
            // brings them.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }
        return true;
    }

    private String table(Uri uri) {
        // Only the first segment counts, so ".../events/5" maps to events. update and delete
        // ignore any id in the path and use only the selection.
        String table = uri.getPathSegments().get(0);
        if (!table.equals("calendars") && !table.equals("events") && !table.equals("reminders")) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return table;
    }

    private void require(String permission) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: requires " + permission);
        }
    }

    private boolean exists(String table, Object id) {
        // String.valueOf on a null id gives the text "null", which matches no row, so a missing
        // calendar_id or event_id fails the check.
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM " + table + " WHERE _id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst();
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        require(Manifest.permission.WRITE_CALENDAR);
        String table = table(uri);
        // The sync-adapter query parameter must be exactly "true"; any other value or its absence
        // rejects the calendar insert.
        if (table.equals("calendars") && !"true".equals(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER))) {
            throw new UnsupportedOperationException("Only sync adapters may insert calendars");
        }
        if (table.equals("events") && (!exists("calendars", values.get(CalendarContract.Events.CALENDAR_ID))
                || values.get(CalendarContract.Events.DTSTART) == null || values.get(CalendarContract.Events.EVENT_TIMEZONE) == null)) {
            throw new IllegalArgumentException("Event needs calendar_id, dtstart and eventTimezone");
        }
        if (table.equals("reminders") && !exists("events", values.get(CalendarContract.Reminders.EVENT_ID))) {
            throw new IllegalArgumentException("Reminder of no event");
        }
        for (String column : values.keySet()) {
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM pragma_table_info(?) WHERE name = ?", new String[]{table, column})) {
                if (!cursor.moveToFirst()) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\"");
                }
            }
        }
        long id = db.insert(table, null, values);
        // A negative id means the insert failed, and the answer is null. Otherwise the query is
        // stripped and the id appended, for example ".../calendars?caller_is_syncadapter=true"
        // becomes ".../calendars/1".
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        require(Manifest.permission.READ_CALENDAR);
        String table = table(uri);
        try {
            // A null projection selects every column the table has so far.
            return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (RuntimeException e) {
            // A column no row has brought yet: nothing matches.
            return db.query(table, new String[]{"_id"}, "0", null, null, null, null);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        require(Manifest.permission.WRITE_CALENDAR);
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        require(Manifest.permission.WRITE_CALENDAR);
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
