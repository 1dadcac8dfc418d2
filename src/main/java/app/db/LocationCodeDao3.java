package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Room access to the locationcodes table. Reads run read-only outside a transaction, writes inside
 * one.
 */
public final class LocationCodeDao3 implements LocationCodeDao2 {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfLocationCodeEntity;
    public final InsertStatements __insertAdapterOfLocationCodeEntity_1;

    public LocationCodeDao3(RoomDatabase __db) {
        this.__db = __db;
        // 12 is the REPLACE statement (insertOrReplace), 13 the ABORT one (insert).
        this.__insertAdapterOfLocationCodeEntity = new InsertStatements(12);
        this.__insertAdapterOfLocationCodeEntity_1 = new InsertStatements(13);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(LocationCodeEntity ent) {
        Objects.requireNonNull(ent);
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return __insertAdapterOfLocationCodeEntity.insertAndReturnId(_connection, ent);
        });
    }

    @Override
    public void insert(LocationCodeEntity ent) {
        Objects.requireNonNull(ent);
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfLocationCodeEntity_1.insert(_connection, ent);
            return null;
        });
    }

    @Override
    public List<LocationCodeEntity> getAll() {
        return (List<LocationCodeEntity>) DBUtil.performBlocking(__db, true, false, new DatabaseQueryFunction(5));
    }

    @Override
    public LocationCodeEntity getById(int id) {
        return (LocationCodeEntity) DBUtil.performBlocking(__db, true, false, new ReaderQueryFunction(id, 3));
    }

    @Override
    public LocationCodeEntity getById(Integer locationCode) {
        return (LocationCodeEntity) DBUtil.performBlocking(__db, true, false, new ReaderQueryFunction(locationCode, 3));
    }

    @Override
    public int getCount() {
        return ((Number) DBUtil.performBlocking(__db, true, false, new DatabaseQueryFunction(6))).intValue();
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned cursor and must close it.
        return __db.query(RoomSQLiteQuery.acquire("SELECT lid FROM locationcodes", 0));
    }
}
