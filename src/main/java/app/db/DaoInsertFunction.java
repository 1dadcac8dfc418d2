/*
 * Wraps one FailedReadEntity and its DAO as a callback that Room runs with a SQLiteConnection. In
 * mode 0 it inserts through the DAO's insertStatement and returns what insertAndReturnId gives.
 * Any other mode writes through updateStatement and returns null.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class DaoInsertFunction implements Function1 {
    public final int mode;
    public final FailedReadEntity failedRead;
    public final FailedReadDao3 dao;

    public DaoInsertFunction(FailedReadDao3 failedReadDao3, FailedReadEntity failedReadEntity, int mode) {
        this.mode = mode;
        this.dao = failedReadDao3;
        this.failedRead = failedReadEntity;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection db = (SQLiteConnection) o;
        switch (this.mode) {
            case 0: {
                return this.dao.insertStatement.insertAndReturnId(db, this.failedRead);
            }
            default: {
                this.dao.updateStatement.insert(db, this.failedRead);
                return null;
            }
        }
    }
}
