/*
 * When Room invokes it with a connection, this writes an exit longitude and latitude onto one
 * navigationresponses row, found by its id.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class NavigationExitUpdate implements Function1 {
    public final double exitLongitude;
    public final double exitLatitude;
    public final long navigationId;

    public NavigationExitUpdate(double exitLongitude, double exitLatitude, long navigationId) {
        this.exitLongitude = exitLongitude;
        this.exitLatitude = exitLatitude;
        this.navigationId = navigationId;
    }

    @Override
    public final Object invoke(Object connection) {
        double exitLongitude = this.exitLongitude;
        double exitLatitude = this.exitLatitude;
        long navigationId = this.navigationId;
        // Bind indexes are 1-based and follow the placeholder order of longitude, latitude, then
        // row id. If no row has that id, the update changes nothing.
        SQLiteStatement sqlStatementPrepare = ((SQLiteConnection) connection).prepare("UPDATE navigationresponses set exitlongitude = ?, exitlatitude = ? where navigationresponseid = ?");
        try {
            sqlStatementPrepare.bindDouble(1, exitLongitude);
            sqlStatementPrepare.bindDouble(2, exitLatitude);
            sqlStatementPrepare.bindLong(3, navigationId);
            sqlStatementPrepare.step();
        } finally {
            // Closing in finally releases the prepared statement even when a bind or step throws.
            sqlStatementPrepare.close();
        }
        return null;
    }
}
