/*
 * Room data access for the photos table. Most methods run their work through
 * DBUtil.performBlocking: read-only and outside a transaction for lookups, writable inside a
 * transaction for changes. Most inline SQL goes through __queryRows, __queryCount or __execute,
 * which bind arguments by type in __bindArgs. Full rows become PhotoEntity in one name-based
 * converter. Other operations are handed to PhotoQuery, UpdateTextFunction and ProgressLogging
 * tasks. Inserts use two adapters that differ only in their conflict verb, delete by entity uses
 * PhotoIdBinder, and the Cursor methods use database.query, leaving the cursor to the caller.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;


import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class PhotoDao2 extends PhotoDaoBase {
    /**
     * Shared by the row converter, which turns phototime text into a date-time, and by the insert
     * adapters, which turn it back into text.
     */
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final RoomDatabase database;
    /**
     * Built once in the constructor with INSERT OR ABORT, so insert fails on a key conflict
     * instead of overwriting.
     */
    public final androidx.room.EntityInsertAdapter<PhotoEntity> insertAdapter;
    /**
     * Same column list and binding as insertAdapter but with INSERT OR REPLACE, so a conflicting
     * row is removed and the new one is written.
     */
    public final androidx.room.EntityInsertAdapter<PhotoEntity> insertOrReplaceAdapter;
    /**
     * Deletes by photoid only; the other fields of the entity passed to delete are ignored.
     */
    public final PhotoIdBinder deleteAdapter;

    public PhotoDao2(RoomDatabase database) {
        this.database = database;
        insertAdapter = __photoInsertAdapter(this, "INSERT OR ABORT");
        insertOrReplaceAdapter = __photoInsertAdapter(this, "INSERT OR REPLACE");
        deleteAdapter = new PhotoIdBinder();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public PhotoEntity getById(int id) {
        // Runs a PhotoQuery built from this DAO and the id on a read-only connection and casts
        // what it returns to PhotoEntity.
        PhotoQuery query = new PhotoQuery(this, id, 1);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getByPhotoId(long photoid) {
        // Every matching row is read and the first is kept, so the result is null when no photo
        // has that photoid.
        final List<PhotoEntity> _rows = DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "select * from photos where photoid=?", photoid));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public long insert(PhotoEntity entity) {
        // Runs inside a write transaction and returns the row id that insertAndReturnId reports
        // for the new row.
        return DBUtil.performBlocking(database, false, true, (_connection) -> insertAdapter.insertAndReturnId(_connection, entity));
    }

    @Override
    public long insertOrReplace(EntityWithId entity) {
        // Any EntityWithId that is not a PhotoEntity fails here with a ClassCastException.
        return insertOrReplace((PhotoEntity) entity);
    }

    @Override
    public long insertOrReplace(PhotoEntity entity) {
        return DBUtil.performBlocking(database, false, true, (_connection) -> insertOrReplaceAdapter.insertAndReturnId(_connection, entity));
    }

    @Override
    public void delete(PhotoEntity entity) {
        // The affected-row count from handle flows back through performBlocking, but this method
        // drops it.
        DBUtil.performBlocking(database, false, true, (_connection) -> deleteAdapter.handle(_connection, entity));
    }

    @Override
    public void delete(long photoid) {
        // Deletes by id directly with SQL, without needing a PhotoEntity.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "delete from photos where photoid=?", photoid));
    }

    @Override
    public void updatePhotoInvalidMeterSerial(long photoid, String invalidMeterSerial) {
        // The new serial and the photo id go into an UpdateTextFunction, which performBlocking
        // runs in a write transaction.
        UpdateTextFunction task = new UpdateTextFunction(invalidMeterSerial, photoid, 1);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public int updatePhotoInvalidMeterSerialByFilename(String filename, String invalidMeterSerial) {
        return DBUtil.performBlocking(database, false, true, (_connection) -> {
            // invalidmeterserial is bound first and the filename second, matching the placeholder
            // order; a null serial binds SQL NULL.
            __execute(_connection, "UPDATE photos SET invalidmeterserial = ? WHERE filename = ?", invalidMeterSerial, filename);
            // Read on the same connection right after the update, this gives how many rows it
            // changed, or 0 when no filename matched.
            return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection);
        });
    }

    @Override
    public void updatePhotoMeterSerial(Long photoid, String meterSerial) {
        // photoid is a boxed Long here; it is passed with the serial to a ProgressLogging task run
        // in a write transaction.
        ProgressLogging task = new ProgressLogging(23, meterSerial, photoid);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoMid(long photoid, int mid) {
        // Both values bind as longs through __bindArgs: mid first for the SET clause, then photoid
        // for the WHERE clause.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "update photos set mid=? WHERE photoid = ?", mid, photoid));
    }

    @Override
    public void updatePhotoReview(Long photoid, String text, int category, String rating) {
        // comment and category are always overwritten, but the third value, rating, lands in
        // phototime only while phototime is 0: a row with phototime 0 takes the rating text, and
        // any other row keeps its phototime.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE photos SET comment = ?, category = ?, phototime = CASE WHEN phototime = 0 THEN ? ELSE phototime END WHERE photoid = ?", text, category, rating, photoid));
    }

    @Override
    public void updatePhotoCoordinates(long photoid, Double lat, Double lng) {
        // Double arguments bind as doubles; passing null clears the column to SQL NULL.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE photos SET latitude = ?, longitude = ? WHERE photoid = ?", lat, lng, photoid));
    }

    @Override
    public void updatePhotoFilename(long photoid, String filename) {
        // Builds an UpdateTextFunction from the filename and photo id, with 2 rather than the 1
        // used by updatePhotoInvalidMeterSerial as its last argument, and runs it in a write
        // transaction.
        UpdateTextFunction task = new UpdateTextFunction(filename, photoid, 2);
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public void updatePhotoMetadataAndSetLoadMetaToFalse(
            long photoid,
            Double lat,
            Double lng,
            String make) {
        // The make argument is written into phototime, and loadmeta is set to 0 in the same
        // statement.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE photos SET latitude = ?, longitude = ?, phototime = ?, loadmeta = 0 WHERE photoid = ?", lat, lng, make, photoid));
    }

    @Override
    public void setUploaded(int photoid) {
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "update photos set uploaded=1 where photoid=?", photoid));
    }

    @Override
    public void setAllAsUploaded(int[] photoIds) {
        // The IN list gets one placeholder per id, so three ids give "in (?,?,?)".
        StringBuilder builder = new StringBuilder("UPDATE photos set uploaded = 1 where photoid in (");
        StringUtil.appendPlaceholders(builder, photoIds.length);
        String sql = builder.append(")").toString();
        // The ints are boxed into an Object array because __execute takes Object varargs; each
        // Integer then binds as a long.
        final Object[] args = new Object[photoIds.length];
        for (int i = 0; i < photoIds.length; i++) {
            args[i] = photoIds[i];
        }
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, sql, args));
    }

    @Override
    public int getUnuploadedCount() {
        // Counts every photo with uploaded = 0, while getUnuploadedPhotoCount below also requires
        // web = 1.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "select count(*) from photos where uploaded=0"));
    }

    @Override
    public int getUnuploadedPhotoCount() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "select count(*) from photos where uploaded=0 AND web=1"));
    }

    @Override
    public List<PhotoEntity> getUnuploadedPhotoEntities() {
        // Loads all un-uploaded rows at once; getUnuploadedPhotosPaged reads the same set in
        // slices.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "SELECT * FROM photos WHERE uploaded = 0"));
    }

    @Override
    public List<PhotoEntity> getUnuploadedPhotosPaged(int limit, int offset) {
        // With limit 50 and offset 100, it skips 100 matching rows and returns up to the next 50;
        // the query has no ORDER BY, so which rows form a page follows SQLite's scan order.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "SELECT * FROM photos WHERE uploaded = 0 LIMIT ? OFFSET ?", limit, offset));
    }

    @Override
    public List<PhotoEntity> getByMid(int mid) {
        // Each mid-based list lookup here runs a PhotoQuery built with the mid and a different
        // constant, and casts the result to a raw List.
        PhotoQuery query = new PhotoQuery(this, mid, 7);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getNonWebPhotosByMid(int mid) {
        PhotoQuery query = new PhotoQuery(this, mid, 3);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getWebPhotosByMid(int mid) {
        PhotoQuery query = new PhotoQuery(this, mid, 5);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<PhotoEntity> getNonUploadedWebPhotosByMid(int mid) {
        PhotoQuery query = new PhotoQuery(this, mid, 4);
        return (List) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<String> getAllFilenames() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> {
            final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("select filename from photos");
            try {
                final List<String> _result = new java.util.ArrayList<>();
                while (_stmt.step()) {
                    // Only one column is selected, so it is read by index 0 rather than through
                    // the named-column converter; null filenames become null entries.
                    _result.add(_stmt.isNull(0) ? null : _stmt.getText(0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<String> getUnuploadedFilenames() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> {
            final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("select filename from photos where uploaded=0");
            try {
                final List<String> _result = new java.util.ArrayList<>();
                while (_stmt.step()) {
                    _result.add(_stmt.isNull(0) ? null : _stmt.getText(0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public int getUnuploadedCountForUnuploadedNewMeters() {
        // The join keeps only photos whose mid matches a meters row, so a photo with a NULL mid or
        // no matching meter is not counted even if it is un-uploaded.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "select count(*) from photos INNER JOIN meters USING (mid) where photos.uploaded = 0 AND web=0 and meters.isNewMeter = 1"));
    }

    @Override
    public int setUploadedByPhotoId(long photoid) {
        return DBUtil.performBlocking(database, false, true, (_connection) -> {
            // Same update as setUploaded, but the changed-row count is returned: 1 or more when
            // the photoid exists, 0 when it does not.
            __execute(_connection, "update photos set uploaded=1 where photoid=?", photoid);
            return androidx.room.util.SQLiteConnectionUtil.getTotalChangedRows(_connection);
        });
    }

    @Override
    public int getPhotoCount() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "select count(*) from photos"));
    }

    @Override
    public Cursor getAllIds() {
        // The returned Cursor is owned by the caller, who must close it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT photoid FROM photos", 0);
        return database.query(query);
    }

    @Override
    public Cursor getUnuploadedIds() {
        // Selects all columns of un-uploaded rows; the caller closes the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photos WHERE uploaded = 0", 0);
        return database.query(query);
    }

    @Override
    public Cursor getLingeringReplacementPhotos() {
        // || binds tighter than LIKE, so each row's own mid is spliced into its pattern: for mid
        // 42 the pattern is '%mid42-%-replaced.jpg', which matches a filename such as
        // 'a_mid42-3-replaced.jpg'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM photos WHERE filename LIKE '%mid' || mid || '-%-replaced.jpg'",
                0);
        return database.query(query);
    }

    @Override
    public PhotoEntity getLatestReplacementPhoto(int mid) {
        // The getLatest lookups share PhotoQuery with different constants and expect a single
        // PhotoEntity back.
        PhotoQuery query = new PhotoQuery(this, mid, 0);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getLatestNonWebMeterPhoto(int mid) {
        PhotoQuery query = new PhotoQuery(this, mid, 2);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getLatestMeterPhoto(int mid) {
        PhotoQuery query = new PhotoQuery(this, mid, 6);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public PhotoEntity getByEndsInFilename(String targetFilename) {
        // Passes this DAO and the target name to a ProgressLogging task, runs it read-only, and
        // casts its result to PhotoEntity.
        ProgressLogging task = new ProgressLogging(22, this, targetFilename);
        return (PhotoEntity) DBUtil.performBlocking(database, true, false, task);
    }

    /**
     * Binds the arguments in order: a null binds SQL NULL, a Double or Float a double, any other
     * number a long, anything else text.
     */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Double || arg instanceof Float) {
                _stmt.bindDouble(_argIndex, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    /**
     * Steps the statement once, which is enough for an UPDATE or DELETE. It returns null so it can
     * be the value of a performBlocking lambda, and the statement is closed even if binding or
     * stepping throws.
     */
    private static Object __execute(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of the first row as an int, 0 when there is no row. */
    private static int __queryCount(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /** The rows the query selects, read as PhotoEntity. */
    private static java.util.List<PhotoEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, PhotoDao2 dao, String _sql, Object... args) {
        // The finally block closes the statement even when reading a row throws.
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<PhotoEntity> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_PhotoEntity(_stmt, dao));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static PhotoEntity __entityStatementConverter_PhotoEntity(androidx.sqlite.SQLiteStatement _stmt, PhotoDao2 dao) {
        // Columns are found by name, so the query may return them in any order but must include
        // all sixteen, or getColumnIndexOrThrow throws.
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoid");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phototime");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invalidmeterserial");
        final int _c6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _c7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
        final int _c8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        final int _c9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web");
        final int _c10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkcode");
        final int _c11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacesmid");
        final int _c12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _c13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _c14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracy");
        final int _c15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadmeta");
        // Nullable columns are checked with isNull before reading, while filename and networkcode
        // are read as text without that check. phototime goes through the converter, web and
        // loadmeta become true for any nonzero value, and accuracy is narrowed from double to
        // float.
        return new PhotoEntity(
                (_stmt.isNull(_c0) ? null : (Long) _stmt.getLong(_c0)),
                dao.dateTimeConverter.stringToDateTime((_stmt.isNull(_c1) ? null : _stmt.getText(_c1))),
                (_stmt.isNull(_c2) ? null : (Integer) (int) _stmt.getLong(_c2)),
                _stmt.getText(_c3),
                (_stmt.isNull(_c4) ? null : _stmt.getText(_c4)),
                (_stmt.isNull(_c5) ? null : _stmt.getText(_c5)),
                (_stmt.isNull(_c6) ? null : _stmt.getText(_c6)),
                (_stmt.isNull(_c7) ? null : (Integer) (int) _stmt.getLong(_c7)),
                (int) _stmt.getLong(_c8),
                ((int) _stmt.getLong(_c9)) != 0,
                _stmt.getText(_c10),
                (int) _stmt.getLong(_c11),
                (_stmt.isNull(_c12) ? null : (Double) _stmt.getDouble(_c12)),
                (_stmt.isNull(_c13) ? null : (Double) _stmt.getDouble(_c13)),
                (_stmt.isNull(_c14) ? null : (Float) (float) _stmt.getDouble(_c14)),
                ((int) _stmt.getLong(_c15)) != 0);
    }

    /**
     * Returns an insert adapter whose SQL starts with the given conflict verb; the constructor
     * calls it twice, so both adapters share one column list and one binding.
     */
    private static androidx.room.EntityInsertAdapter<PhotoEntity> __photoInsertAdapter(PhotoDao2 dao, String verb) {
        return new androidx.room.EntityInsertAdapter<PhotoEntity>() {
            @Override
            protected String createQuery() {
                // The sixteen placeholders are filled by bind in the same order as the column
                // list.
                return verb + " INTO `photos` (`photoid`,`phototime`,`mid`,`filename`,`meterserial`,`invalidmeterserial`,`comment`,`category`,`uploaded`,`web`,`networkcode`,`replacesmid`,`latitude`,`longitude`,`accuracy`,`loadmeta`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.SQLiteStatement s, PhotoEntity e) {
                // Null boxed fields bind SQL NULL, because passing them straight to bindLong or
                // bindDouble would unbox null and throw.
                if (e.getPhotoid() == null) { s.bindNull(1); } else { s.bindLong(1, e.getPhotoid()); }
                { final String _tmp = dao.dateTimeConverter.dateTimeToString(e.getPhototime()); if (_tmp == null) { s.bindNull(2); } else { s.bindText(2, _tmp); } }
                if (e.getMid() == null) { s.bindNull(3); } else { s.bindLong(3, e.getMid()); }
                s.bindText(4, e.getFilename());
                if (e.getMeterserial() == null) { s.bindNull(5); } else { s.bindText(5, e.getMeterserial()); }
                if (e.getInvalidMeterSerial() == null) { s.bindNull(6); } else { s.bindText(6, e.getInvalidMeterSerial()); }
                if (e.getComment() == null) { s.bindNull(7); } else { s.bindText(7, e.getComment()); }
                if (e.getCategory() == null) { s.bindNull(8); } else { s.bindLong(8, e.getCategory()); }
                s.bindLong(9, e.getUploaded());
                // Booleans are stored as 1 or 0, matching the != 0 test in the row converter.
                s.bindLong(10, e.getWeb() ? 1 : 0);
                s.bindText(11, e.getNetworkCode());
                s.bindLong(12, e.getReplacesMid());
                if (e.getLatitude() == null) { s.bindNull(13); } else { s.bindDouble(13, e.getLatitude()); }
                if (e.getLongitude() == null) { s.bindNull(14); } else { s.bindDouble(14, e.getLongitude()); }
                if (e.getAccuracy() == null) { s.bindNull(15); } else { s.bindDouble(15, e.getAccuracy()); }
                s.bindLong(16, e.getLoadMeta() ? 1 : 0);
            }
        };
    }
}
