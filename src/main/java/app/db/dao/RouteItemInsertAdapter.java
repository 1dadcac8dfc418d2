/*
 * Supplies Room with the INSERT statement and parameter bindings for a RouteItem row in the
 * routeitems table. The kind field picks the conflict rule in b(). In both kinds, a() binds the
 * item's fields to the 17 placeholders in the same column order. The owning RouteItemDaoImpl
 * provides the MiuConverter for the miu column, so the owner must be fully set up before a() runs.
 */
package app.db.dao;

import androidx.sqlite.SQLiteStatement;

import androidx.room.EntityInsertAdapter;

import com.norvezo.reader.db.model.Miu;
import com.norvezo.reader.dbconverters.MiuConverter;

public final class RouteItemInsertAdapter extends EntityInsertAdapter {
    /**
     * A value of 0 selects INSERT OR ABORT; any other value, including 1, selects INSERT OR
     * REPLACE.
     */
    public final int kind;
    public final RouteItemDaoImpl owner;

    public RouteItemInsertAdapter(RouteItemDaoImpl routeItemDaoImpl, int i) {
        super();
        this.kind = i;
        this.owner = routeItemDaoImpl;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                // If a row clashes on a unique or primary key, SQLite aborts this statement and
                // undoes its changes instead of overwriting the row.
                return "INSERT OR ABORT INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // If a row clashes on a unique or primary key, SQLite deletes the old row and
                // inserts the new one in its place.
                return "INSERT OR REPLACE INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void a(SQLiteStatement sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                RouteItem routeItem = (RouteItem) obj;
                sqlStatement.bindLong(1, routeItem.getId());
                // Latitude and longitude are the only REAL bindings; every other non-text field is
                // bound as a long.
                sqlStatement.bindDouble(2, routeItem.getLatitude());
                sqlStatement.bindDouble(3, routeItem.getLongitude());
                sqlStatement.bindLong(4, routeItem.getSequence());
                sqlStatement.bindLong(5, routeItem.getGeoSequence());
                sqlStatement.bindLong(6, routeItem.getPropertySequence());
                sqlStatement.bindLong(7, routeItem.getPriority());
                sqlStatement.bindLong(8, routeItem.getReadClassificationPriority());
                sqlStatement.bindLong(9, routeItem.getCollectionMethod());
                sqlStatement.bindLong(10, routeItem.getMeterFlags());
                sqlStatement.bindLong(11, routeItem.getReadFlags());
                sqlStatement.bindLong(12, routeItem.getReadType());
                sqlStatement.bindLong(13, routeItem.getDriveByAttemptPercent());
                MiuConverter miuConverter = this.owner.__miuConverter;
                Miu miu = routeItem.getMiu();
                // The owner's converter turns the Miu object into text; a null result is stored as
                // SQL NULL instead.
                String strMiuToString = miuConverter.miuToString(miu);
                if (strMiuToString == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, strMiuToString);
                }
                sqlStatement.bindLong(15, routeItem.getEncryptionKeyId());
                sqlStatement.bindLong(16, routeItem.getSrpid());
                // routeNameIndex is nullable: null becomes SQL NULL, and otherwise its short value
                // is widened to a long, so 12 binds as 12.
                if (routeItem.getRouteNameIndex() == null) {
                    sqlStatement.bindNull(17);
                    return;
                } else {
                    sqlStatement.bindLong(17, routeItem.getRouteNameIndex().shortValue());
                    return;
                }
            default:
                // Same bindings as kind 0; only the SQL from b() differs, so any binding change
                // must be made in both branches.
                RouteItem routeItem2 = (RouteItem) obj;
                sqlStatement.bindLong(1, routeItem2.getId());
                sqlStatement.bindDouble(2, routeItem2.getLatitude());
                sqlStatement.bindDouble(3, routeItem2.getLongitude());
                sqlStatement.bindLong(4, routeItem2.getSequence());
                sqlStatement.bindLong(5, routeItem2.getGeoSequence());
                sqlStatement.bindLong(6, routeItem2.getPropertySequence());
                sqlStatement.bindLong(7, routeItem2.getPriority());
                sqlStatement.bindLong(8, routeItem2.getReadClassificationPriority());
                sqlStatement.bindLong(9, routeItem2.getCollectionMethod());
                sqlStatement.bindLong(10, routeItem2.getMeterFlags());
                sqlStatement.bindLong(11, routeItem2.getReadFlags());
                sqlStatement.bindLong(12, routeItem2.getReadType());
                sqlStatement.bindLong(13, routeItem2.getDriveByAttemptPercent());
                MiuConverter miuConverter2 = this.owner.__miuConverter;
                Miu miu2 = routeItem2.getMiu();
                String strMiuToString2 = miuConverter2.miuToString(miu2);
                if (strMiuToString2 == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindText(14, strMiuToString2);
                }
                sqlStatement.bindLong(15, routeItem2.getEncryptionKeyId());
                sqlStatement.bindLong(16, routeItem2.getSrpid());
                if (routeItem2.getRouteNameIndex() == null) {
                    sqlStatement.bindNull(17);
                    return;
                } else {
                    sqlStatement.bindLong(17, routeItem2.getRouteNameIndex().shortValue());
                    return;
                }
        }
    }
}
