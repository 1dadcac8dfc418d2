/*
 * Declares meter-profile data access; the default insertOrReplace casts any Identifiable to
 * MeterProfile, so a different entity type fails with ClassCastException.
 */
package app.db.dao;

import android.database.Cursor;

public interface ProfileDao extends EntityDao {
    @Override
    default long insertOrReplace(Identifiable entity) {
        return insertOrReplace((MeterProfile) entity);
    }

    long insertOrReplace(MeterProfile meterProfile);

    @Override
    MeterProfile getById(int Id);

    Cursor getAllAsCursor();

    MeterProfile[] getAllWithoutRawProfile();

    @Override
    Cursor getAllIds();

    String getRawProfileByCpid(int cpid);
}
