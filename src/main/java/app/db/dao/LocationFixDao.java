/*
 * Abstract DAO for stored location fixes: remove them all, insert a batch, or read fixes between
 * two epoch bounds.
 */
package app.db.dao;

import java.util.List;

public abstract class LocationFixDao {
    public abstract void deleteAll();

    public abstract List<Fix> getFixesInRange(long fromEpoch, long toEpoch);

    public abstract void insertAll(List<Fix> fixes);
}
