/*
 * Keeps each pushed message as one row holding its text, date parts and time, plus a seen flag.
 * Callers can count the unseen rows, or read every row, which flips all of them to seen. The open
 * helper creates the single table the first time the file is opened.
 */
package ir.dalmelin.navad.Service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of pushed messages (SQLite): NavadGcmListenerService saves them, ActivityMessages
 * lists them and ActivityIndex shows how many are unread. saveMessage and getCount close the
 * database after them (their callers do not); after getMessages the caller calls close.
 */
public class MessageCountService extends SQLiteOpenHelper {

    /**
     * This is the file name under the app's private databases. Renaming it opens an empty store,
     * and the old file with its messages stays where it was.
     */
    private static final String DATABASE_NAME = "messages.db";
    /**
     * SQLiteOpenHelper compares this number with the stored one to decide whether to call
     * onUpgrade on an existing database.
     */
    private static final int DATABASE_VERSION = 1;

    public MessageCountService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // seen defaults to 0, so every saved row starts unseen without saveMessage setting it.
        // AUTOINCREMENT keeps ids rising, so ORDER BY id DESC in getMessages lists the newest
        // message first.
        db.execSQL("CREATE TABLE messages (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, day TEXT,"
                + " dayName TEXT, month TEXT, year TEXT, time TEXT, seen INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveMessage(String content, String day, String dayName, String month, String year, String time) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("day", day);
        values.put("dayName", dayName);
        values.put("month", month);
        values.put("year", year);
        values.put("time", time);
        getWritableDatabase().insert("messages", null, values);
        close();
    }

    /**
     * The number of messages not yet listed by getMessages.
     */
    public int getCount() {
        // Counts the rows whose flag is still 0. The argument is bound as the string "0", and
        // SQLite turns it into the number 0 when comparing it with this INTEGER column.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM messages WHERE seen = ?", new String[]{"0"});
        try {
            // COUNT(*) always returns one row, so the 0 fallback only covers an empty cursor. For
            // example, three messages saved and never listed give 3.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Runs even if reading throws, so neither the cursor nor the database is left open.
            cursor.close();
            close();
        }
    }

    /**
     * All messages, the latest received first; from then on they count as seen.
     */
    public List<Message> getMessages() {
        List<Message> messages = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        // Reads every row, seen or not, in the column order that the Message constructor takes.
        Cursor cursor = db.rawQuery("SELECT content, day, dayName, month, year, time FROM messages ORDER BY id DESC", null);
        try {
            while (cursor.moveToNext()) {
                messages.add(new Message(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        // Rows are marked seen only after all of them have been read. If the loop throws, the
        // update never runs and getCount stays the same.
        ContentValues seen = new ContentValues();
        seen.put("seen", 1);
        db.update("messages", seen, "seen = ?", new String[]{"0"});
        return messages;
    }

    /**
     * Holds one message as it was stored; its fields cannot change after it is read.
     */
    public static class Message {
        public final String content;
        public final String day;
        public final String dayName;
        public final String month;
        public final String year;
        public final String time;

        Message(String content, String day, String dayName, String month, String year, String time) {
            this.content = content;
            this.day = day;
            this.dayName = dayName;
            this.month = month;
            this.year = year;
            this.time = time;
        }
    }
}
