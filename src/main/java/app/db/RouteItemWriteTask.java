package app.db;

import app.functions.SemanticsBlock;
import app.sqlite.ReadDatabase;

/**
 * Operation 0 inserts and returns null. Any other value goes through replaceAdapter and returns
 * the result of insertAndReturnId.
 */
public final class RouteItemWriteTask implements SemanticsBlock {
    public final int operation;
    public final RouteItemDao3 dao;
    public final RouteItem item;

    /**
     * The parameter order is (dao, item, operation).
     */
    public RouteItemWriteTask(RouteItemDao3 routeItemDao3, RouteItem routeItem, int i) {
        this.operation = i;
        this.dao = routeItemDao3;
        this.item = routeItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        ReadDatabase readDatabase = (ReadDatabase) obj;
        switch (i) {
            case 0:
                this.dao.insertAdapter.insert(readDatabase, this.item);
                return null;
            default:
                return this.dao.replaceAdapter.insertAndReturnId(readDatabase, this.item);
        }
    }
}
