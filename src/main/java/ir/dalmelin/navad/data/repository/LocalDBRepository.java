/*
 * Stores and reads LocalDB records by key through the application's DAO session, so it works as a
 * simple key-value store. addData chooses between update and insert depending on whether the key
 * already exists, and getData looks a record up by that same key.
 */
package ir.dalmelin.navad.data.repository;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.model.LocalDB;
import ir.dalmelin.navad.data.model.LocalDBDao;
import ir.dalmelin.navad.injection.component.ApplicationComponent;

import javax.inject.Inject;

public class LocalDBRepository {

    private final ApplicationComponent applicationComponent;
    private final LocalDBDao localDBDao;

    @Inject
    public LocalDBRepository() {
        // injection component
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
                .getApplicationComponent();
        // Members-injects this instance through the application component; the DAO is not injected
        // and is fetched directly from the application on the next step.
        applicationComponent.inject(this);

        localDBDao = HattrickApplication.get(HattrickApplication.getAppContext()).getDaoSession().getLocalDBDao();
    }

    public void addData(LocalDB localDB) {
        // Counts the rows with this key first: an existing row sends the entity down the update
        // path, otherwise it is inserted. A second addData call with the same key therefore takes
        // the update branch.
        if (localDBDao.queryBuilder().where(LocalDBDao.Properties.Key.eq(localDB.getKey())).count() > 0)
            localDBDao.update(localDB);
        else
            localDBDao.insert(localDB);
    }

    /**
     * unique() returns null when no row has the key and throws if more than one row does.
     */
    public LocalDB getData(String key) {
        return localDBDao.queryBuilder()
                .where(LocalDBDao.Properties.Key.eq(key))
                .build()
                .unique();
    }
}
