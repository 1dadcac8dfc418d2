/*
 * Declares meter-format access: list all, read ids as a Cursor, look one up by int id, and insert
 * or replace, each with a BaseDao-typed overload.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MeterFormatDao2 extends BaseDao {
    List<MeterFormatEntity> getAll();

    @Override
    Cursor getAllIds();

    MeterFormatEntity getMeterFormatById(int i);

    @Override
    DbEntity getById(int i);

    long insertOrReplace(MeterFormatEntity meterFormatEntity);

    @Override
    long insertOrReplace(DbEntity dbEntity);
}
