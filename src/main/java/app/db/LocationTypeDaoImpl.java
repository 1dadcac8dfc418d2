package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Room access to the locationtypes table.
 */
public final class LocationTypeDaoImpl implements LocationTypeDao2 {
    public final RoomDatabase __db;
    public final InsertStatements insertionAdapter;

    public LocationTypeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.insertionAdapter = new InsertStatements(15);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LocationType> getAll() {
        return (List<LocationType>) DBUtil.performBlocking(__db, true, false, new DatabaseQueryFunction(9));
    }

    @Override
    public long insertOrReplace(LocationType locationType) {
        Objects.requireNonNull(locationType);
        return (Long) DBUtil.performBlocking(__db, false, true, new ProgressLogging(7, this, locationType));
    }
}
