/*
 * Supplies Room's EntityInsertAdapter with the INSERT statement for routeitems and binds a
 * RouteItem's 18 fields into it. RouteItemDao3 builds one adapter per conflict mode and passes
 * itself in, so that bind can use the DAO's miuConverter.
 */
package app.db;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

@SuppressWarnings("all")
public final class RouteItemInsertAdapter extends EntityInsertAdapter {
  /**
   * Fixed at construction; RouteItemDao3 passes 0 for its insertAdapter and 1 for its
   * replaceAdapter.
   */
  public final int mode;

  public final RouteItemDao3 dao;

  public RouteItemInsertAdapter(RouteItemDao3 dao,int mode) {
    this.mode = mode;
    this.dao = dao;
  }

  // mode 0 aborts on conflict, any other mode replaces the existing row
  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        // Both statements list the same 18 columns in the same order, and bind() binds positions 1 to
        // 18 against that order.
        return   "INSERT OR ABORT INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`,`hasPartialRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      default:
        return   "INSERT OR REPLACE INTO `routeitems` (`id`,`latitude`,`longitude`,`sequence`,`geoSequence`,`propertySequence`,`priority`,`readClassificationPriority`,`collectionMethod`,`meterFlags`,`readFlags`,`readType`,`driveByAttemptPercent`,`miu`,`encryptionKeyId`,`srpid`,`routeNameIndex`,`hasPartialRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SQLiteStatement statement, Object entity) {
    // The entity must be a RouteItem, or the cast throws ClassCastException.
    RouteItem value = (RouteItem) entity;
    statement.bindLong(1, value.getId());
    statement.bindDouble(2, value.getLatitude());
    statement.bindDouble(3, value.getLongitude());
    statement.bindLong(4, value.getSequence());
    statement.bindLong(5, value.getGeoSequence());
    statement.bindLong(6, value.getPropertySequence());
    statement.bindLong(7, value.getPriority());
    statement.bindLong(8, value.getReadClassificationPriority());
    statement.bindLong(9, value.getCollectionMethod());
    statement.bindLong(10, value.getMeterFlags());
    statement.bindLong(11, value.getReadFlags());
    statement.bindLong(12, value.getReadType());
    statement.bindLong(13, value.getDriveByAttemptPercent());
    // A null from the converter binds SQL NULL, and on reading, __queryRows passes a NULL miu
    // column to stringToMiu as null.
    final String tmp = dao.miuConverter.miuToString(value.getMiu());
    if (tmp == null) {
      statement.bindNull(14);
    } else {
      statement.bindText(14, tmp);
    }
    statement.bindLong(15, value.getEncryptionKeyId());
    statement.bindLong(16, value.getSrpid());
    // A null routeNameIndex is stored as NULL rather than 0, so on reading it stays distinct from
    // index 0.
    if (value.getRouteNameIndex() == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, value.getRouteNameIndex());
    }
    // SQLite has no boolean column type, so the flag is stored as 1 or 0; __queryRows reads any
    // nonzero value back as true.
    final int _tmp = value.getHasPartialRead() ? 1 : 0;
    statement.bindLong(18, _tmp);
  }
}
