/*
 * Runs one of eight SELECT queries over the photos table on a SQLiteConnection passed to invoke,
 * choosing the query by queryType and binding id as its single parameter. The constructor stores
 * the database (used only for its dateTimeConverter), the id and the selector. invoke then
 * prepares the chosen SQL, binds id, resolves all twelve column indexes by name, steps through the
 * result rows and builds one PhotoEntity per row. Selectors 0, 1, 2 and 6 return a single
 * PhotoEntity or null; 3, 4, 5 and every other value return an ArrayList, which is empty when
 * nothing matches. Each prepared statement is closed in a finally block, whether reading finishes
 * or throws.
 */
package app.db.dao;

import java.util.ArrayList;

import org.joda.time.DateTime;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Runs one of the photo table queries on a connection; queryType selects the query
 * and id is bound as its only parameter.
 */
public final class PhotoQuery implements Function1 {
    /**
     * Picks the switch branch in invoke. Values 0 to 6 each have their own query, and any other
     * value, negative or above 6, falls through to the default query that lists every row for the
     * id.
     */
    public final int queryType;
    /**
     * Read only in invoke, where its dateTimeConverter turns the phototime column text into a
     * DateTime for each row.
     */
    public final PhotoDatabase database;
    /**
     * Bound as the only query parameter. Selector 1 matches it against photoid; every other
     * selector matches it against mid.
     */
    public final int id;

    /**
     * The argument order differs from the field order: the second argument becomes id and the
     * third becomes queryType. For example, new PhotoQuery(db, 42, 3) lists the web=0 photos whose
     * mid is 42; it does not run selector 42.
     */
    public PhotoQuery(PhotoDatabase photoDatabase, int i, int i2) {
        this.queryType = i2;
        this.database = photoDatabase;
        this.id = i;
    }

    /**
     * The declared return type is Object because Function1 is used raw. Callers get a PhotoEntity
     * or null for selectors 0, 1, 2 and 6, and a raw ArrayList of PhotoEntity for the rest, so
     * they must cast according to the queryType they passed.
     */
    @Override
    public final Object invoke(Object o) {
        // The argument must be a SQLiteConnection. Anything else fails with ClassCastException before
        // any statement is prepared.
        SQLiteConnection db = (SQLiteConnection) o;
        // Every branch returns from inside its try block, so no case falls through into the next
        // one.
        switch (this.queryType) {
            // Newest photo for the mid that still has uploaded=0 and a positive replacesmid. For
            // example, of two matching-mid rows with replacesmid 0 and 5, only the second can be
            // returned, even if the first has a later phototime.
            case 0:
                {
                    // prepare sits outside the try block: if it throws, there is no statement to
                    // close, and the finally block would otherwise run on an unassigned variable.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? AND replacesmid>0 AND uploaded=0 ORDER BY phototime desc LIMIT 1");
                    try {
                        // Parameter positions in SQLite bindings start at 1, not 0. The int id
                        // widens to long without any change in value.
                        statement.bindLong(1, (long) this.id);
                        // Indexes are looked up by name once, before stepping, and reused for the
                        // row. getColumnIndexOrThrow throws when a name is missing from the
                        // result, so a table lacking any of these twelve columns fails here before
                        // any value is read.
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Both locals start as null. If step finds no row, photo stays null and
                        // that null is what the caller receives as "no match".
                        PhotoEntity photo = null;
                        String networkCode = null;
                        // A single step is enough because LIMIT 1 allows at most one row.
                        if (statement.step()) {
                            // The isNull check keeps a NULL photoid as a null Integer rather than
                            // 0. The (int) cast keeps only the low 32 bits of the long, so a
                            // stored 2147483648 would read as -2147483648.
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            // When phototime is NULL, null is passed straight to the converter;
                            // what comes back in that case depends on the converter.
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            // uploaded, web and replacesmid are read without an isNull check.
                            // Under SQLite's conversion rules a NULL there reads as 0.
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            // Any nonzero stored value counts as true: 1 or 2 give true, and only
                            // 0 gives false.
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            // networkCode is assigned only for a non-NULL column. Otherwise it
                            // keeps the null it was initialised with.
                            if (!statement.isNull(networkCodeIndex)) {
                                networkCode = statement.getText(networkCodeIndex);
                            }
                            // PhotoEntity takes its twelve values by position, so their order here
                            // must match its constructor. replacesmid is read inline as the last
                            // argument.
                            photo = new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, networkCode, (int) statement.getLong(replacesMidIndex));
                        }
                        // The return runs inside the try block. The entity already holds plain
                        // Java values taken from the row, so closing the statement in finally
                        // afterwards leaves it unaffected.
                        return photo;
                    } finally {
                        // Closing runs on a normal return and also when any step above throws, for
                        // example a missing column reported by getColumnIndexOrThrow.
                        statement.close();
                    }
                }
            // Looks up one photo by its photoid instead of by mid. The SQL has no ORDER BY or
            // LIMIT, so if several rows shared a photoid, only the first row stepped would be
            // returned.
            case 1:
                {
                    // The id field is matched against photoid here, unlike every other branch.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE photoid = ?");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        PhotoEntity photo = null;
                        String networkCode = null;
                        // Only the first row is read. Any further rows are never stepped, and
                        // closing the statement discards them.
                        if (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            if (!statement.isNull(networkCodeIndex)) {
                                networkCode = statement.getText(networkCodeIndex);
                            }
                            photo = new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, networkCode, (int) statement.getLong(replacesMidIndex));
                        }
                        // Returns null when no row has this photoid.
                        return photo;
                    } finally {
                        statement.close();
                    }
                }
            // Newest photo for the mid with web=0. Unlike selector 0, it ignores uploaded and
            // replacesmid, so an already uploaded row can be returned.
            case 2:
                {
                    // ORDER BY phototime desc LIMIT 1 keeps only the row whose phototime sorts
                    // highest. Among rows with equal phototime, SQL does not fix which one comes
                    // first.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? AND web=0 ORDER BY phototime desc LIMIT 1");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        PhotoEntity photo = null;
                        String networkCode = null;
                        // One step suffices because of LIMIT 1. A mid with no web=0 rows leaves
                        // photo null.
                        if (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            if (!statement.isNull(networkCodeIndex)) {
                                networkCode = statement.getText(networkCodeIndex);
                            }
                            photo = new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, networkCode, (int) statement.getLong(replacesMidIndex));
                        }
                        // Either the newest web=0 row or null.
                        return photo;
                    } finally {
                        statement.close();
                    }
                }
            // Lists every web=0 photo for the mid. The SQL has no ORDER BY, so the list order is
            // whatever SQLite yields and callers should not rely on it.
            case 3:
                {
                    // Same filter as selector 2, but without the ordering and the limit, so every
                    // match is kept.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? AND web=0");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Raw list of PhotoEntity. It is returned empty, not null, when no row
                        // matches.
                        ArrayList photos = new ArrayList();
                        // Steps until step returns false, adding one entity per row and reusing
                        // the column indexes found above for every row.
                        while (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            // networkcode is read inline here rather than through a separate
                            // local: a NULL column becomes a null argument, and any other value is
                            // passed as text.
                            photos.add(new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, statement.isNull(networkCodeIndex) ? null : statement.getText(networkCodeIndex), (int) statement.getLong(replacesMidIndex)));
                        }
                        // Three matching rows give a list of size three; no matches give size
                        // zero.
                        return photos;
                    } finally {
                        statement.close();
                    }
                }
            // Lists every photo for the mid whose stored web value is exactly 1. A row storing 2
            // would read as web=true but match neither this query nor selector 3's web=0.
            case 4:
                {
                    // Without ORDER BY, the list order is left to SQLite.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? AND web=1");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Filled in step order and returned even when empty.
                        ArrayList photos = new ArrayList();
                        // The loop ends at the first step that returns false, so a mid with no
                        // web=1 rows produces an empty list.
                        while (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            photos.add(new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, statement.isNull(networkCodeIndex) ? null : statement.getText(networkCodeIndex), (int) statement.getLong(replacesMidIndex)));
                        }
                        // Callers receive the raw list and must cast its elements to PhotoEntity.
                        return photos;
                    } finally {
                        statement.close();
                    }
                }
            // Lists the photos for the mid that have both web=0 and uploaded=0. The result is
            // always a subset of what selector 3 returns for the same id.
            case 5:
                {
                    // Both extra conditions must hold: a row with web=0 and uploaded=1 is left
                    // out.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? AND web=0 AND uploaded=0");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Returned empty when every web=0 row for the mid is already marked
                        // uploaded.
                        ArrayList photos = new ArrayList();
                        while (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            photos.add(new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, statement.isNull(networkCodeIndex) ? null : statement.getText(networkCodeIndex), (int) statement.getLong(replacesMidIndex)));
                        }
                        // Like the other list branches, this result has no defined order.
                        return photos;
                    } finally {
                        statement.close();
                    }
                }
            // Newest photo for the mid with no further filter, regardless of web, uploaded or
            // replacesmid. Returns null when the mid has no rows at all.
            case 6:
                {
                    // Sorting by phototime descending and taking one row gives the highest
                    // phototime. Ties are resolved in no order fixed by SQL.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ? ORDER BY phototime desc LIMIT 1");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Stays null when the mid has no rows, and that null is returned to the
                        // caller.
                        PhotoEntity photo = null;
                        String networkCode = null;
                        // At most one row because of LIMIT 1, so a single step is used.
                        if (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            if (!statement.isNull(networkCodeIndex)) {
                                networkCode = statement.getText(networkCodeIndex);
                            }
                            photo = new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, networkCode, (int) statement.getLong(replacesMidIndex));
                        }
                        // The row with the latest phototime for the mid, or null.
                        return photo;
                    } finally {
                        statement.close();
                    }
                }
            // Handles every selector outside 0 to 6, for example 7 or -1, by listing every photo
            // for the mid with no filter on web or uploaded.
            default:
                {
                    // No ORDER BY and no LIMIT: every row with this mid is returned, in whatever
                    // order SQLite steps them.
                    SQLiteStatement statement = db.prepare("SELECT * FROM photos WHERE mid = ?");
                    try {
                        statement.bindLong(1, (long) this.id);
                        int photoIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoid");
                        int photoTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phototime");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filename");
                        int meterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                        int invalidMeterSerialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invalidmeterserial");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                        int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                        int webIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "web");
                        int networkCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "networkcode");
                        int replacesMidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesmid");
                        // Raw list that grows by one PhotoEntity per row stepped.
                        ArrayList photos = new ArrayList();
                        // As in the other list branches, the column indexes resolved once above
                        // serve every row.
                        while (statement.step()) {
                            Integer photoId = statement.isNull(photoIdIndex) ? null : Integer.valueOf((int) statement.getLong(photoIdIndex));
                            String photoTimeText = statement.isNull(photoTimeIndex) ? null : statement.getText(photoTimeIndex);
                            DateTime photoTime = this.database.dateTimeConverter.stringToDateTime(photoTimeText);
                            Integer mid = statement.isNull(midIndex) ? null : Integer.valueOf((int) statement.getLong(midIndex));
                            String fileName = statement.isNull(fileNameIndex) ? null : statement.getText(fileNameIndex);
                            String meterSerial = statement.isNull(meterSerialIndex) ? null : statement.getText(meterSerialIndex);
                            String invalidMeterSerial = statement.isNull(invalidMeterSerialIndex) ? null : statement.getText(invalidMeterSerialIndex);
                            String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
                            Integer category = statement.isNull(categoryIndex) ? null : Integer.valueOf((int) statement.getLong(categoryIndex));
                            int uploaded = (int) statement.getLong(uploadedIndex);
                            boolean web = ((int) statement.getLong(webIndex)) != 0;
                            photos.add(new PhotoEntity(photoId, photoTime, mid, fileName, meterSerial, invalidMeterSerial, comment, category, uploaded, web, statement.isNull(networkCodeIndex) ? null : statement.getText(networkCodeIndex), (int) statement.getLong(replacesMidIndex)));
                        }
                        // An empty list, not null, when the mid has no photos.
                        return photos;
                    } finally {
                        // Closes the statement after the list is built or after any read throws,
                        // so it never outlives this call.
                        statement.close();
                    }
                }
        }
    }
}
