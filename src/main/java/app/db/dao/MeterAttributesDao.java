/*
 * Declares meter-attribute data access: the default insertOrReplace casts an Identifiable to
 * MeterAttributesEntity and forwards it, and getById has both int and long overloads.
 */
package app.db.dao;

import android.database.Cursor;

public interface MeterAttributesDao extends EntityDao {
    @Override
    default long insertOrReplace(Identifiable entity) {
        return insertOrReplace((MeterAttributesEntity) entity);
    }

    long insertOrReplace(MeterAttributesEntity meterAttributes);

    @Override
    MeterAttributesEntity getById(int id);

    @Override
    Cursor getAllIds();

    MeterAttributesEntity getById(long maid);
}
