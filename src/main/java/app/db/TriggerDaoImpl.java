package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Room-backed DAO for WorkflowEntity rows. Lookups run read-only outside a transaction, and insert
 * runs inside one, each blocking until complete.
 */
public final class TriggerDaoImpl implements TriggerDao {
    public final RoomDatabase database;
    public final TaggedEntityAdapter insertAdapter;

    public TriggerDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new TaggedEntityAdapter(1);
    }

    /**
     * No converters are required, so this always returns the immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<WorkflowEntity> getAllForTrigger(String trigger) {
        StringArgQuery query = new StringArgQuery(trigger, 11);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public WorkflowEntity getById(int id) {
        IntKeyQuery query = new IntKeyQuery(id, 14);
        return (WorkflowEntity) DBUtil.performBlocking(database, true, false, query);
    }

    /**
     * The write runs in its own transaction and returns nothing, so no generated id reaches the
     * caller.
     */
    @Override
    public void insert(WorkflowEntity trigger) {
        DaoEntityTask task = new DaoEntityTask(5, this, trigger);
        DBUtil.performBlocking(database, false, true, task);
    }
}
