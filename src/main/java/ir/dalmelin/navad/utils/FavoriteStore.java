package ir.dalmelin.navad.utils;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store (SQLite). Downloads: each download the app hands to DownloadManager is
 * recorded under its id with DownloadManager's status; DownloadReceiver stores the file when it
 * completes. Favourites: the tags the user follows. Every call opens and closes the database
 * itself.
 */
public class FavoriteStore extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorite.db";
    private static final int DATABASE_VERSION = 1;

    public FavoriteStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY, title TEXT, status INTEGER NOT NULL, local_uri TEXT)");
        db.execSQL("CREATE TABLE favorites (tag TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records a download just handed to DownloadManager, as pending.
     */
    public void addDownload(int id, String title) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("status", DownloadManager.STATUS_PENDING);
        getWritableDatabase().insertWithOnConflict("downloads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }

    /**
     * The recorded DownloadManager status of the download, or 0 when the app did not start it.
     */
    public int getStatus(int id) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT status FROM downloads WHERE id = ?",
                new String[]{String.valueOf(id)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            close();
        }
    }

    /**
     * Stores the finished file of the download and marks it successful.
     */
    public void updateLocalUri(int id, String localUri) {
        ContentValues values = new ContentValues();
        values.put("local_uri", localUri);
        values.put("status", DownloadManager.STATUS_SUCCESSFUL);
        getWritableDatabase().update("downloads", values, "id = ?", new String[]{String.valueOf(id)});
        close();
    }

    /**
     * The finished downloads, latest started first.
     */
    public List<Download> getDownloads() {
        List<Download> downloads = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT id, title, local_uri FROM downloads WHERE status = ? ORDER BY rowid DESC",
                new String[]{String.valueOf(DownloadManager.STATUS_SUCCESSFUL)});
        try {
            while (cursor.moveToNext()) {
                downloads.add(new Download(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
            close();
        }
        return downloads;
    }

    public static class Download {
        public final int id;
        public final String title;
        public final String localUri;

        Download(int id, String title, String localUri) {
            this.id = id;
            this.title = title;
            this.localUri = localUri;
        }
    }

    /**
     * The favourite tags, latest added first.
     */
    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT tag FROM favorites ORDER BY rowid DESC", null);
        try {
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            close();
        }
        return tags;
    }

    /**
     * How many times the tag is stored as a favourite: 1 when it is one, else 0.
     */
    public int countFavorite(String tag) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM favorites WHERE tag = ?",
                new String[]{String.valueOf(tag)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            close();
        }
    }

    /**
     * Adds the tag to the favourites; a tag already there stays once.
     */
    public void addFavorite(String tag) {
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        close();
    }

    public void removeFavorite(String tag) {
        getWritableDatabase().delete("favorites", "tag = ?", new String[]{String.valueOf(tag)});
        close();
    }
}
