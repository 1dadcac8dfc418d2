/*
 * Implements the trigger DAO over a Room database through DBUtil.performBlocking. Reads run
 * read-only and the insert runs in a write transaction. Workflows are fetched by trigger name or
 * by id, and the insert callable receives this instance so it can use the workflow adapter built
 * in the constructor.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class TriggerDaoImpl implements TriggerDao {
    public final RoomDatabase __db;
   public final WorkflowInsertAdapter __insertAdapterOfWorkflow;

  public TriggerDaoImpl(RoomDatabase __db) {
     this.__db = __db;
    this.__insertAdapterOfWorkflow = new WorkflowInsertAdapter(1);
  }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.<Class<?>>emptyList();
   }

   @Override
   public List<Workflow> getAllForTrigger(final String trigger) {
     return (List<Workflow>) DBUtil.performBlocking(__db, true, false, new StringQuery(trigger, 11));
   }

   @Override
   public Workflow getById(final int id) {
     return (Workflow) DBUtil.performBlocking(__db, true, false, new DbQuery(id, 15));
   }

   @Override
   public void insert(final Workflow task) {
     DBUtil.performBlocking(__db, false, true, new UserActionInsertAllAction(5, this, task));
   }
}
