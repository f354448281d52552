/*
 * Keeps items in a SQLite table keyed by a date string, with each item's serialized bytes beside
 * the key. save writes a row and replaces any row with the same date. getItems parses every row
 * back into a MediaItem.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** The app's database of results, one row per result date. */
public final class DataRepository extends SQLiteOpenHelper implements ItemRepository {
    public DataRepository(Context context) {
        super(context, "results.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (date TEXT PRIMARY KEY, item BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    @Override
    public Collection<MediaItem> getItems() {
        List<MediaItem> items = new ArrayList<>();
        // The query has no ORDER BY, so rows come in no promised order; the cursor closes when the
        // block ends.
        try (Cursor cursor = getReadableDatabase().query("items", new String[] {"item"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                items.add((MediaItem) MediaItem.DEFAULT_INSTANCE.d(cursor.getBlob(0), hyj.a()));
            }
        } catch (hzh e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    @Override
    public void save(MediaItem item) {
        // An item without a date uses the default instance, whose fields are all zero. Such items
        // share the key 0000-00-00 00:00:00 and overwrite one another.
        DateTime date = item.dateTime == null ? DateTime.DEFAULT_INSTANCE : item.dateTime;
        ContentValues values = new ContentValues();
        // Locale.ROOT keeps the digits ASCII. For example, year 2024, month 5, day 1 and 10:30:0
        // become 2024-05-01 10:30:00.
        values.put("date", String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
                date.year, date.month, date.day, date.hour, date.minute, date.second));
        values.put("item", item.toByteArray());
        getWritableDatabase().insertWithOnConflict("items", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
