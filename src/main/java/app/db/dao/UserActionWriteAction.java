/*
 * Runs one UserActionEntity write on the connection Room supplies, choosing the path by kind. Kind
 * 0 inserts through the owner's insertAdapter and returns the new id. Every other kind calls
 * insert on the owner's deleteAdapter and returns null.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class UserActionWriteAction implements Function1 {
    public final int kind;
    public final UserActionDaoImpl owner;
    public final UserActionEntity entity;

    public UserActionWriteAction(UserActionDaoImpl owner, UserActionEntity entity, int kind) {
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
                UserActionDaoImpl owner = this.owner;
                UserActionEntity entity = this.entity;
                return owner.insertAdapter.insertAndReturnId(sqlConnection, entity);
            default:
                UserActionDaoImpl owner2 = this.owner;
                UserActionEntity entity2 = this.entity;
                // This class reads the owner's adapter fields directly, so those fields must stay
                // reachable from this package.
                owner2.deleteAdapter.insert(sqlConnection, entity2);
                break;
        }
        return null;
    }
}
