package app.db.dao;

import sqlite.SqlConnection;

import callbacks.ValueCallback;

/**
 * Kind 0 inserts through thirdAdapter, kind 1 returns the new row id from firstAdapter, and any
 * other kind inserts through secondAdapter. Only kind 1 returns non-null.
 */
public final class EntityWriteLambda implements ValueCallback {

    public final RenviTiaDao owner;

    public final RenviTia item;

    public final int kind;

    public EntityWriteLambda(RenviTiaDao owner, RenviTia item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                owner.thirdAdapter.insert((SqlConnection) connection, this.item);
                return null;
            case 1:
                return owner.firstAdapter.insertAndReturnId((SqlConnection) connection, this.item);
            default:
                owner.secondAdapter.insert((SqlConnection) connection, this.item);
                return null;
        }
    }

}
