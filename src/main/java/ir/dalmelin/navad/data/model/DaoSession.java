/*
 * greenDAO session that builds its own copy of the LocalDBDao configuration and identity scope
 * from the map a DaoMaster supplies. It exposes the single DAO it creates.
 */
package ir.dalmelin.navad.data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig localDBDaoConfig;

    private final LocalDBDao localDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity-scope cache instead of
        // sharing the master's config object.
        localDBDaoConfig = daoConfigMap.get(LocalDBDao.class).clone();
        localDBDaoConfig.initIdentityScope(type);

        localDBDao = new LocalDBDao(localDBDaoConfig, this);

        // Registration lets the generic session methods route LocalDB entities to this DAO.
        registerDao(LocalDB.class, localDBDao);
    }

    /**
     * Empties the cache only. Database rows are untouched, and later loads read them again.
     */
    public void clear() {
        localDBDaoConfig.clearIdentityScope();
    }

    public LocalDBDao getLocalDBDao() {
        return localDBDao;
    }

}
