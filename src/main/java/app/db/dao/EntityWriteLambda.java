/*
 * Holds a RenviTia and its RenviTiaDao so one write can run later against whatever
 * SQLiteConnection invoke receives; kind picks which of the owner's three adapters does the write.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class EntityWriteLambda implements Function1 {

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
        // Only kind 1 returns the adapter's insertAndReturnId result; 0 and any other value return
        // null, so an unexpected kind falls through to secondAdapter's insert instead of failing.
        switch (kind) {
            case 0:
                owner.thirdAdapter.insert((SQLiteConnection) connection, this.item);
                return null;
            case 1:
                return owner.firstAdapter.insertAndReturnId((SQLiteConnection) connection, this.item);
            default:
                owner.secondAdapter.insert((SQLiteConnection) connection, this.item);
                return null;
        }
    }

}
