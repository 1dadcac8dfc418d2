package app.db.dao;

import android.database.Cursor;

public interface ProgressEventDao3 extends EntityDao {

    /**
     * This is the untyped lookup for generic EntityDao callers. getById_2 gives the typed
     * RenviTia.
     */
    @Override
    public abstract BaseEntity getById(final int aId);

    public abstract RenviTia getById_2(final int aId);

    public abstract void insert(final RenviTia g);

    public abstract void insertNoError(final RenviTia g);

    public abstract long insertOrReplace(final RenviTia g);

    @Override
    public abstract Cursor getAllIds();

    /**
     * Accepts any BaseEntity to satisfy the EntityDao contract.
     */
    @Override
    public abstract long insertOrReplace(BaseEntity abstractUpdateable);

    public abstract RenviTia getByRef(final String aObjectRef);
}
