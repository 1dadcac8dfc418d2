/*
 * Declares data access for meter notes, including per-meter lookups and a count query. The generic
 * insert casts to MeterNoteEntity and forwards to the typed overload.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.MeterNoteEntity;

import java.util.List;

public interface MeterNoteDao2 extends EntityDao {
    @Override
    default long insertOrReplace(DbEntity entity) {
        return insertOrReplace((MeterNoteEntity) entity);
    }

    void insertOrReplaceMeterNote(MeterNoteEntity meterNoteEntity);

    long insertOrReplace(MeterNoteEntity meterNoteEntity);

    @Override
    MeterNoteEntity getById(int id);

    List<MeterNoteEntity> getAllForMid(int mid);

    @Override
    Cursor getAllIds();

    int getCountForReloadProgress();
}
