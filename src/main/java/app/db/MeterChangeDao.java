/*
 * Declares the meter change DAO; the default generic insertOrReplace casts to MetersChangedEntity,
 * so passing another entity type throws ClassCastException.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.MetersChangedEntity;

import java.util.List;

public interface MeterChangeDao extends BaseDao {

    @Override
    default long insertOrReplace(EntityWithId readerEntity) {
        return insertOrReplace((MetersChangedEntity) readerEntity);
    }

    public List<MetersChangedEntity> getNonCancelledChangesForMeter(int key);

    @Override
    public Cursor getAllIds();

    @Override
    public MetersChangedEntity getById(int id);

    public long insertOrReplace(MetersChangedEntity miuReplacement);
}
