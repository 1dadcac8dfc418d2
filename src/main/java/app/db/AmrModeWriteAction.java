/*
 * Runs one write of an AMRModeEntity through the adapters held on an AmrModeDaoImpl, chosen by
 * action. Action 0 inserts the entity and returns the new row id. Action 1 passes it to the update
 * adapter, and any other value passes it to the delete adapter; both of these return null. The
 * single argument must be an androidx.sqlite SQLiteConnection or the cast throws.
 */
package app.db;

import com.norvezo.reader.db.AMRModeEntity;

public final class AmrModeWriteAction implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final AmrModeDaoImpl dao;
    public final AMRModeEntity entity;

    public AmrModeWriteAction(AmrModeDaoImpl dao, AMRModeEntity entity, int action) {
        this.action = action;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object connection) {
        int action = this.action;
        AMRModeEntity entity = this.entity;
        AmrModeDaoImpl dao = this.dao;
        androidx.sqlite.SQLiteConnection sqlDatabase = (androidx.sqlite.SQLiteConnection) connection;
        switch (action) {
            case 0:
                return dao.__insertAdapterOfAMRModeEntity.insertAndReturnId(sqlDatabase, entity);
            case 1:
                dao.__updateAdapterOfAMRModeEntity.insert(sqlDatabase, entity);
                return null;
            default:
                dao.__deleteAdapterOfAMRModeEntity.insert(sqlDatabase, entity);
                return null;
        }
    }
}
