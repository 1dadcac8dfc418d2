/*
 * Declares meter unit queries, pairing BaseDao's DbEntity-typed getById and insertOrReplace with
 * MeterUnit2-typed versions.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MeterUnitDao2 extends BaseDao {
    @Override
    Cursor getAllIds();

    List<MeterUnit2> getAllMeterUnits();

    @Override
    DbEntity getById(int i);

    MeterUnit2 getById_2(int muid);

    @Override
    long insertOrReplace(DbEntity dbEntity);

    long insertOrReplace(MeterUnit2 meterUnit);
}
