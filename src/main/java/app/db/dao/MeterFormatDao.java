/*
 * Declares data access for meter format entities. The default generic insert casts to
 * MeterFormatEntity and delegates to the typed insertOrReplace, throwing ClassCastException for
 * any other type.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface MeterFormatDao extends EntityDao {
    @Override
    default long insertOrReplace(DbEntity entity) {
        return insertOrReplace((MeterFormatEntity) entity);
    }

    List<MeterFormatEntity> getAll();

    @Override
    MeterFormatEntity getById(int id);

    @Override
    Cursor getAllIds();

    long insertOrReplace(MeterFormatEntity meterFormatEntity);
}
