/*
 * Checks the local cache table through its generated DAO on a fresh dev-session database. A key
 * that was never saved loads as null. Two rows are then inserted under different keys, and one is
 * read back with a key query. Finally that row is replaced with update and loaded again.
 */
package ir.dalmelin.navad.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDBDaoTest {

    @Test
    public void rowSavedUnderKeyIsReadBackAndUpdatedInPlace() {
        LocalDBDao dao = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), "cache.db")
                .getLocalDBDao();
        assertNull(dao.load("standing"));

        dao.insert(new LocalDB("standing", "{\"data\":[]}", 1000L));
        dao.insert(new LocalDB("stagesTitle", "{}", 2000L));
        LocalDB read = dao.queryBuilder().where(LocalDBDao.Properties.Key.eq("standing")).build().unique();
        assertEquals("{\"data\":[]}", read.getValue());
        assertEquals(Long.valueOf(1000L), read.getTime());

        dao.update(new LocalDB("standing", "{\"data\":[1]}", 3000L));
        // detachAll clears the entities the DAO keeps cached, so the load below must read the row
        // from the database and cannot return an instance held from the insert or the update.
        dao.detachAll();
        // Two rows, not three, shows that update replaced the standing row under its key instead
        // of adding another.
        assertEquals(2, dao.count());
        LocalDB updated = dao.load("standing");
        assertEquals("{\"data\":[1]}", updated.getValue());
        assertEquals(Long.valueOf(3000L), updated.getTime());
    }
}
