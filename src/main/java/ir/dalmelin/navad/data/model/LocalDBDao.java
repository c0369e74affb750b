/*
 * greenDAO DAO mapping LocalDB entities to LOCAL_DB, a table of a TEXT key with a text value and
 * an integer time. The column order KEY, VALUE, TIME appears in createTable, in the Properties
 * ordinals and in the bind and read methods, and all of these must agree. The key is the entity's
 * own string, not a SQLite row id.
 */
package ir.dalmelin.navad.data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalDBDao extends AbstractDao<LocalDB, String> {

    public static final String TABLENAME = "LOCAL_DB";

    public LocalDBDao(DaoConfig config) {
        super(config);
    }

    public LocalDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_DB\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VALUE\" TEXT," + // 1: value
                "\"TIME\" INTEGER);"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_DB\"";
        db.execSQL(sql);
    }

    /**
     * The primary key is a TEXT column, so the row id is ignored and the entity keeps its own key.
     */
    @Override
    protected final String updateKeyAfterInsert(LocalDB entity, long rowId) {
        return entity.getKey();
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalDB entity) {
        // Clearing first stops a reused statement from carrying an earlier entity's values. A null
        // field is simply not bound and is stored as NULL.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, so the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalDB entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
    }

    /**
     * Allows update() on LocalDB entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public String getKey(LocalDB entity) {
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * Reads the entity's key directly, so unlike getKey it throws NullPointerException for a null
     * entity.
     */
    @Override
    public boolean hasKey(LocalDB entity) {
        return entity.getKey() != null;
    }

    /**
     * offset is where this entity's columns start in the cursor; with offset 3 it reads columns 3,
     * 4 and 5. The isNull checks turn SQL NULL into Java null.
     */
    @Override
    public LocalDB readEntity(Cursor cursor, int offset) {
        LocalDB entity = new LocalDB( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // time
        );
        return entity;
    }

    /**
     * Overwrites all three fields of an existing object in place, using the same offsets.
     */
    @Override
    public void readEntity(Cursor cursor, LocalDB entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /**
     * Reads only the KEY column at the given offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Ordinals 0 to 2 follow the column order, and the fourth argument marks Key as the primary
     * key.
     */
    public static class Properties {

        public final static Property Key = new Property(0, String.class, "key", true, "KEY");

        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");

        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");

    }
}
