/*
 * greenDAO entry point for the local SQLite schema, which holds the LOCAL_DB table managed by
 * LocalDBDao. A DaoMaster wraps an open database, registers the DAO's configuration and hands out
 * DaoSession objects built from it. The nested helpers create the table when the database file is
 * first made. DevOpenHelper drops and recreates the table when an older schema version is found,
 * so an upgrade discards saved rows. newDevSession chains these steps: helper, writable database,
 * master, then session.
 */
package ir.dalmelin.navad.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster. Raising it makes an existing database
     * go through onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * When ifNotExists is true, the CREATE is skipped for an existing table instead of failing.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LocalDBDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        LocalDBDao.dropTable(db, ifExists);
    }

    /**
     * Because it opens through DevOpenHelper, an upgraded schema wipes LOCAL_DB before the session
     * is returned. The session uses the Session identity scope.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass puts LocalDBDao's configuration into daoConfigMap. DaoSession clones that
     * entry, so without it the session constructor would fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LocalDBDao.class);
    }

    /**
     * Session scope caches loaded entities by key, so repeated loads within one session return the
     * same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Runs when the database file is new, so passing false (a plain CREATE TABLE) does not
         * collide with an existing table.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * The drop must come before onCreate, because onCreate issues CREATE TABLE without IF NOT
         * EXISTS.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
