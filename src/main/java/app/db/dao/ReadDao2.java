/*
 * Typed DAO contract for MeterAttributes2, layered on the generic EntityDao members.
 */
package app.db.dao;

import android.database.Cursor;

public interface ReadDao2 extends EntityDao {

    public abstract MeterAttributes2 getById_2(final int aId);

    public abstract long insertOrReplace(final MeterAttributes2 r);

    /**
     * An int argument selects the BaseEntity getById overload, so pass a long to get
     * MeterAttributes2.
     */
    public abstract MeterAttributes2 getById(final long aId);

    @Override
    public abstract long insertOrReplace(BaseEntity abstractUpdateable);
    @Override
    public abstract BaseEntity getById(int aId);
    @Override
    public abstract Cursor getAllIds();
}
