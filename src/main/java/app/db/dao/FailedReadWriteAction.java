/*
 * Performs one FailedRead2 write on the connection Room passes in, choosing the path by kind. Kind
 * 0 inserts through the owner's insertAdapter and returns the id from insertAndReturnId. Any other
 * kind calls upsertAdapter.insert and returns null.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class FailedReadWriteAction implements Function1 {
    public final int kind;
    public final FailedReadDaoImpl owner;
    public final FailedRead2 entity;

    public FailedReadWriteAction(FailedReadDaoImpl owner, FailedRead2 entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                FailedReadDaoImpl owner = this.owner;
                FailedRead2 entity = this.entity;
                return owner.insertAdapter.insertAndReturnId(sqlConnection, entity);
            default:
                FailedReadDaoImpl owner2 = this.owner;
                FailedRead2 entity2 = this.entity;
                owner2.upsertAdapter.insert(sqlConnection, entity2);
                break;
        }
        // Function1 must return a value, so the path that produces no id returns null.
        return null;
    }
}
