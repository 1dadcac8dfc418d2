/*
 * Declares the meter-note data access. The default generic insertOrReplace casts any EntityWithId
 * to MeterNoteEntity and calls the typed overload, so other entity types throw ClassCastException.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.MeterNoteEntity;

import java.util.List;

public interface MeterNoteDao2 extends BaseDao {
    List<MeterNoteEntity> getAllForMid(int mid);

    @Override
    Cursor getAllIds();

    @Override
    MeterNoteEntity getById(int id);

    int getCountForReloadProgress();

    long insertOrReplace(MeterNoteEntity meterNoteEntity);

    void insertOrReplaceMeterNote(MeterNoteEntity meterNoteEntity);

    @Override
    default long insertOrReplace(EntityWithId entityWithId) {
        return insertOrReplace((MeterNoteEntity) entityWithId);
    }
}
