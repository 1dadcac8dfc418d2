/*
 * Writes one RouteItem as a block for DBUtil.performBlocking through the adapters of a
 * RouteItemDao3. Operation 0 inserts with insertAdapter and returns null; any other value uses
 * replaceAdapter.insertAndReturnId and returns its result.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class RouteItemWriteTask implements Function1 {
    public final int operation;
    public final RouteItemDao3 dao;
    public final RouteItem item;

    public RouteItemWriteTask(RouteItemDao3 dao, RouteItem item, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection readDatabase = (SQLiteConnection) connection;
        switch (this.operation) {
            case 0:
                this.dao.insertAdapter.insert(readDatabase, this.item);
                return null;
            default:
                // Callers that need the returned id must pass a nonzero operation, because mode 0
                // yields null.
                return this.dao.replaceAdapter.insertAndReturnId(readDatabase, this.item);
        }
    }
}
