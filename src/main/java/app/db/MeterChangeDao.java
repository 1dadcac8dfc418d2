package app.db;

import android.database.Cursor;

import java.util.List;

public interface MeterChangeDao extends BaseDao {

    @Override
    default long insertOrReplace(ReaderEntity readerEntity) {
        // Passing any other ReaderEntity type throws ClassCastException.
        return insertOrReplace((MiuReplacement) readerEntity);
    }

    public List<MiuReplacement> getNonCancelledChangesForMeter(int key);

    @Override
    public Cursor getAllIds();

    @Override
    public MiuReplacement getById(int id);

    public long insertOrReplace(MiuReplacement miuReplacement);
}
