package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.db.AMRModeEntity;

import app.dispatch.DispatchFunction;

import java.util.Collections;
import java.util.List;

/**
 * Each method runs its statement on the calling thread through DBUtil.performBlocking.
 */
public final class AmrModeDaoImpl implements AmrModeDao {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfAMRModeEntity;
    public final InsertStatements __updateAdapterOfAMRModeEntity;
    public final InsertStatements __deleteAdapterOfAMRModeEntity;

    public AmrModeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAMRModeEntity = new InsertStatements(3);
        this.__updateAdapterOfAMRModeEntity = new InsertStatements(4);
        this.__deleteAdapterOfAMRModeEntity = new InsertStatements(5);
    }

    /**
     * This DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(AMRModeEntity item) {
        // The flags are read-only = false and in-transaction = true, so each write runs in its own
        // transaction. Reads below pass read-only = true with no transaction.
        DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteFunction(this, item, 1));
    }

    @Override
    public void insertOnConflictIgnore(AMRModeEntity amrModeEntity) {
        DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteFunction(this, amrModeEntity, 2));
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned cursor and must close it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT mltid  FROM locationtypes", 0);
        return this.__db.query(query);
    }

    @Override
    public AMRModeEntity getById(int id) {
        return (AMRModeEntity) DBUtil.performBlocking(this.__db, true, false, new IdQueryFunction(id, 1));
    }

    @Override
    public AMRModeEntity getForAmrvmid(Integer key) {
        return (AMRModeEntity) DBUtil.performBlocking(this.__db, true, false, new ReaderQueryFunction(key, 0));
    }

    @Override
    public List<AMRModeEntity> getAllStandard() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new DispatchFunction(23));
    }

    @Override
    public List<AMRModeEntity> getAllDriveby() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new DispatchFunction(21));
    }

    @Override
    public List<AMRModeEntity> getAll() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new DispatchFunction(22));
    }

    @Override
    public long insertOrReplace(AMRModeEntity amrModeEntity) {
        // The result is cast to Long and unboxed, so mode 0 must return a non-null Long. Otherwise
        // this throws.
        return (Long) DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteFunction(this, amrModeEntity, 0));
    }

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // This throws ClassCastException for any entity that is not an AMRModeEntity.
        return insertOrReplace((AMRModeEntity) entityWithId);
    }
}
