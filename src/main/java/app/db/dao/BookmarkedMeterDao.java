/*
 * Declares the bookmarked-meter data access contract; its generic insertOrReplace casts any
 * Identifiable to BookmarkedMeterEntity and forwards it, so passing another entity type fails with
 * ClassCastException.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public abstract class BookmarkedMeterDao implements EntityDao {
    @Override
    public long insertOrReplace(Identifiable entity) {
        return insertOrReplace((BookmarkedMeterEntity) entity);
    }

    public abstract long insertOrReplace(BookmarkedMeterEntity entity);

    @Override
    public abstract BookmarkedMeterEntity getById(int id);

    public abstract void deleteById(int Id);

    public abstract List<BookmarkedMeterEntity> getAll();

    @Override
    public abstract Cursor getAllIds();

    public abstract List<Integer> getBookmarkedMidsForReads(int[] readIds);
}
