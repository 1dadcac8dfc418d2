/*
 * Narrows BaseDao to MeterUnit: the default insertOrReplace casts its EntityWithId and forwards to
 * the MeterUnit overload, so any other entity type throws ClassCastException.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface MeterUnitDao2 extends BaseDao {

    @Override
    Cursor getAllIds();

    public long insertOrReplace(MeterUnit obj);

    @Override
    default long insertOrReplace(EntityWithId obj) {
        return this.insertOrReplace((MeterUnit) obj);
    }

    @Override
    MeterUnit getById(int id);

    List<MeterUnit> getAllMeterUnits();


}
