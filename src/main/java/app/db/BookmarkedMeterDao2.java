package app.db;

import java.util.List;

import android.database.Cursor;

public abstract class BookmarkedMeterDao2 implements BaseDao<BookmarkedMeterEntity> {

    public abstract Cursor getAllIds();
    /**
     * Bookmarks are keyed by the meter id, so lookup and delete both take mid.
     */
    public abstract BookmarkedMeterEntity getById(int mid);
    public abstract void deleteById(int mid);

    public abstract long insertOrReplace(BookmarkedMeterEntity item);

    /** The bookmarked mids that have one of the given reads. */
    public abstract List<Integer> getBookmarkedMidsForReads(int[] readIds);
}
