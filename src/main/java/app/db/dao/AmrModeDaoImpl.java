/*
 * Implements the AMR mode DAO on a Room database. Every read except getAllIds, and every write, is
 * wrapped in a callable and run synchronously through DBUtil.performBlocking. Reads run read-only
 * without a transaction, and writes run writable inside a transaction. The three adapters are
 * built once in the constructor and kept as fields, and the kind number handed to each callable or
 * adapter selects which statement it runs.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.serialization.polymorphic.AllProfilesCallable;

import com.norvezo.reader.db.AMRModeEntity;

import java.util.Collections;
import java.util.List;

public final class AmrModeDaoImpl implements AmrModeDao {
    public final RoomDatabase __db;
   public final InsertAdapter __insertAdapterOfCommandAmrModeEntity;
   public final InsertAdapter __updateAdapterOfCommandAmrModeEntity;
   public final InsertAdapter __deleteAdapterOfCommandAmrModeEntity;

  public AmrModeDaoImpl(RoomDatabase __db) {
     this.__db = __db;
    this.__insertAdapterOfCommandAmrModeEntity = new InsertAdapter(3);
    this.__updateAdapterOfCommandAmrModeEntity = new InsertAdapter(4);
    this.__deleteAdapterOfCommandAmrModeEntity = new InsertAdapter(5);
  }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.<Class<?>>emptyList();
   }

   @Override
   public List<AMRModeEntity> getAll() {
     // getAll, getAllDriveby and getAllStandard differ only in this kind value (22, 21 and 23)
     // passed to the same callable type.
     final int _kind = 22;
     return (List<AMRModeEntity>) DBUtil.performBlocking(__db, true, false, new AllProfilesCallable(_kind));
   }

   @Override
   public List<AMRModeEntity> getAllDriveby() {
     final int _kind = 21;
     return (List<AMRModeEntity>) DBUtil.performBlocking(__db, true, false, new AllProfilesCallable(_kind));
   }

   @Override
   public Cursor getAllIds() {
     final String _sql = "SELECT id FROM amrmodes";
     // The query takes no bind arguments, hence the count 0. The returned Cursor is not closed
     // here, so the caller owns it and must close it.
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
     return __db.query(_statement);
   }

   @Override
   public AMRModeEntity getById(final int id) {
     return (AMRModeEntity) DBUtil.performBlocking(__db, true, false, new IdQuery(id, 1));
   }

   @Override
   public List<AMRModeEntity> getAllStandard() {
     final int _kind = 23;
     return (List<AMRModeEntity>) DBUtil.performBlocking(__db, true, false, new AllProfilesCallable(_kind));
   }

   @Override
   public long insertOrReplace(AMRModeEntity amrModeEntity) {
     // insertOrReplace, insert and insertOnConflictIgnore share one action type and are told apart
     // by the trailing kind 0, 1 or 2. Only this one returns a value, unboxed from the Long the
     // action yields.
     return (Long) DBUtil.performBlocking(__db, false, true, new AmrModeEntityAction(this, amrModeEntity, 0));
   }

   @Override
   public AMRModeEntity getForAmrvmid(final Integer amrvmid) {
     return (AMRModeEntity) DBUtil.performBlocking(__db, true, false, new AmrvmidQuery(amrvmid, 0));
   }

   @Override
   public void insert(final AMRModeEntity command) {
     DBUtil.performBlocking(__db, false, true, new AmrModeEntityAction(this, command, 1));
   }

   @Override
   public void insertOnConflictIgnore(final AMRModeEntity command) {
     DBUtil.performBlocking(__db, false, true, new AmrModeEntityAction(this, command, 2));
   }
}
