/*
 * Reads and writes meter rows through a Room database, and a few of the queries here also touch
 * the reads and amrgroups tables. Most methods hand a block to DBUtil.performBlocking, which
 * blocks the calling thread: reads pass isReadOnly true and inTransaction false, and writes pass
 * the reverse. Some blocks come from shared classes such as DatabaseQueryFunction,
 * ProgressLogging, MeterPageQuery and IdListStatement, built with a number, and the method casts
 * whatever they return. Others are lambdas built on the private helpers at the end, which bind
 * arguments, run statements and turn rows into MeterEntity objects using this DAO's converter
 * fields. The Cursor methods instead return an open cursor from __db.query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.ReadClassificationConverter;
import com.norvezo.reader.dbconverters.TagsConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Implements the abstract queries of MeterDao2; MeterDao2.MeterMiu and MeterDao2.MeterSerial are
 * the small row types some of them return.
 */
public final class MeterDaoImpl extends MeterDao2 {
    /**
     * The converters are instance fields, not statics. The static row reader reaches them through
     * its dao argument, so every row conversion needs a DAO instance and not just a statement.
     */
    public final CollectionMethodConverter __collectionMethodConverter = new CollectionMethodConverter();
    public final ConfigurationResultInsertAdapter __insertionAdapterOfMeter;
    public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();
    public final TagsConverter __tagsConverter = new TagsConverter();
    public final ReadClassificationConverter __readClassificationConverter = new ReadClassificationConverter();
    /**
     * Every query in this class goes through this database, either via DBUtil.performBlocking or
     * via query returning a Cursor.
     */
    public final RoomDatabase __db;

    public MeterDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Field initializers run before the constructor body, so the converters already exist and
        // __db is set when this DAO is passed to the adapter.
        this.__insertionAdapterOfMeter = new ConfigurationResultInsertAdapter(this, 4);
    }

    /**
     * Returns the shared immutable empty list; adding to the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void debugClearAllReplacedByMid() {
        // Only the number passed to DatabaseQueryFunction differs between this method and the
        // other debug and delete methods. The call blocks the thread and, with isReadOnly false
        // and inTransaction true, runs as a write inside a transaction.
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(12);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void debugClearSpecialInstructions() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(15);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void debugDeleteNewAndChangedMeters() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(22);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void deleteAll() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(23);
        DBUtil.performBlocking(this.__db, false, true, databaseQueryFunction);
    }

    @Override
    public void deleteMeter(int mid) {
        // mid is boxed to Integer, so __bindArgs binds it as a long. Deleting a mid that does not
        // exist changes no rows and raises no error.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "DELETE FROM meters WHERE mid = ?", mid));
    }

    @Override
    public List<Integer> getAllDeletedOrReplacedMeters() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(13);
        // isReadOnly true with inTransaction false is the pattern for every read here. The raw
        // cast to List relies on the block returning Integer elements; because of erasure, a wrong
        // element type fails only when an element is read.
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public List<MeterEntity> getAllForMidsAsc(int[] mids) {
        // Builds one placeholder per mid. For example, mids {7, 3, 7} gives "mid in (?,?,?) ORDER
        // BY mid ASC", and the rows come back as mid 3 then mid 7, one row per matching meter,
        // since IN ignores repeats.
        StringBuilder sqlBuilder = new StringBuilder("SELECT * FROM meters WHERE mid in (");
        StringUtil.appendPlaceholders(sqlBuilder, mids.length);
        sqlBuilder.append(") ORDER BY mid ASC");
        final String _sql = sqlBuilder.toString();
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite bind indices start at 1 and follow the placeholders in order, so the nth
                // mid fills the nth "?".
                int _argIndex = 1;
                for (int _item : mids) {
                    _stmt.bindLong(_argIndex++, _item);
                }
                final List<MeterEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // Each row is read by the shared converter, which looks up every meters column
                    // by name and so needs SELECT *.
                    _result.add(__entityStatementConverter_MeterEntity(_stmt, this));
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when binding, stepping or
                // conversion throws.
                _stmt.close();
            }
        });
    }

    @Override
    public Cursor getAllIds() {
        // Returns an open Cursor that this DAO never closes, so the caller owns it and must close
        // it. The 0 tells acquire that the query has no arguments.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters", 0));
    }

    @Override
    public List<MeterDao2.MeterMiu> getAllMeterMius() {
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            // A NULL miu makes miu != '' unknown, so those rows are dropped along with empty ones.
            // Only meters with replacedByMid 0 and deleted 0 remain.
            final SQLiteStatement _stmt = _connection.prepare("SELECT mid,miu,collectionMethod from meters WHERE miu != '' AND replacedByMid = 0 AND deleted = 0");
            try {
                final List<MeterDao2.MeterMiu> _result = new ArrayList<>();
                while (_stmt.step()) {
                    // Column 0 is cast to int and column 1 is kept as text or null. Column 2 goes
                    // through the collection-method converter, which receives null when the column
                    // is NULL.
                    _result.add(new MeterDao2.MeterMiu((int) _stmt.getLong(0), _stmt.isNull(1) ? null : _stmt.getText(1),
                            __collectionMethodConverter.intToCollectionMethod(_stmt.isNull(2) ? null : (int) _stmt.getLong(2))));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<MeterDao2.MeterSerial> getAllMeterSerials() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(19);
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public List<Integer> getAllMids() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(20);
        return (List) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public Cursor getAllNonDeletedNorReplacedMeters() {
        // Same replacedByMid and deleted filter as getAllMeterMius, without the miu test. The
        // Cursor is the caller's to close.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE replacedByMid = 0 AND deleted = 0", 0));
    }

    @Override
    public Cursor getAllNonUploadedMetersOrReadsMids(int limit, int offset) {
        // UNION removes mids that appear in both tables. Bind indices start at 1: the limit, then
        // the offset. For example, limit 100 and offset 200 skip 200 rows and return up to 100.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded = 0 UNION SELECT mid FROM reads WHERE uploaded = 0 limit ? offset ?", 2);
        query.bindLong(1, limit);
        query.bindLong(2, offset);
        return this.__db.query(query);
    }

    @Override
    public int getBookmarkedCount() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(14);
        // The cast and intValue need the block to return a non-null Integer; a null result would
        // throw NullPointerException on unboxing.
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public int getCountForReloadProgress() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(17);
        // Same unboxing rule as getBookmarkedCount: the block must return a non-null Integer.
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public int getCountOfMetersWithSerial(String serial) {
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            // A null serial binds NULL, which equals nothing, so the count is 0. The null check
            // maps __queryInt's null, returned for no row or a NULL value, to 0 as well.
            final Integer _count = __queryInt(_connection, "SELECT COUNT(*) FROM meters WHERE serial = ?", serial);
            return _count == null ? 0 : _count;
        });
    }

    @Override
    public Cursor getDistinctGroups() {
        // Returns each amrgid once among meters with replacedByMid 0 and deleted 0, with no set
        // order. The caller closes the Cursor.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT DISTINCT `amrgid` FROM meters WHERE replacedByMid = 0 AND deleted = 0", 0));
    }

    @Override
    public List<Integer> getGroupMeterIds(int groupId) {
        // Unlike getDistinctGroups, this has no deleted or replacedByMid filter, so every meter
        // with that amrgid is listed, in no set order.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInts(_connection, "SELECT mid FROM meters WHERE amrgid = ?", groupId));
    }

    @Override
    public MeterEntity getMeterById(Integer id) {
        // The block built with 15 receives this DAO and the id. Its result is cast to MeterEntity,
        // so it must return a MeterEntity or null.
        ProgressLogging daoCallBlock = new ProgressLogging(15, this, id);
        return (MeterEntity) DBUtil.performBlocking(this.__db, true, false, daoCallBlock);
    }

    @Override
    public Integer[] getMeterMidsRawQuery(SupportSQLiteQuery rawQuery) {
        // copyFrom takes the SQL and bound arguments of rawQuery into a Room query. That query is
        // turned into a RoomRawQuery, whose SQL and arguments both go to the block.
        RoomSQLiteQuery queryCopy = RoomSQLiteQuery.copyFrom(rawQuery);
        RoomRawQuery roomRawQuery = queryCopy.toRoomRawQuery();
        ProgressLogging daoCallBlock = new ProgressLogging(13, roomRawQuery.getSql(), roomRawQuery);
        // The cast needs the block built with 13 to produce an Integer array.
        return (Integer[]) DBUtil.performBlocking(this.__db, true, false, daoCallBlock);
    }

    @Override
    public Integer[] getMeterOrRenviTiaIdsMatching(String pattern) {
        // There are fourteen placeholders: ten over meters columns and four over amrgroups
        // columns, and the same pattern fills each of them. UNION merges meter mids and group gids
        // into one id list and drops duplicates, so a mid equal to a gid appears once. The pattern
        // goes to LIKE as given: wildcards such as % must be in it, and without them only a
        // whole-value match counts.
        final String _sql = "SELECT  mid 'id' FROM meters    WHERE mid is not null and accountName LIKE ?     OR accountAddress LIKE ?     OR propertyAddress LIKE ?     OR miu LIKE ?     OR comment LIKE ?     OR gpsLocation LIKE ?     OR serial LIKE ?     OR extended LIKE ?     OR routeName LIKE ?     OR connectionRef LIKE ? UNION SELECT gid 'id' FROM amrgroups    WHERE ref LIKE ?     OR comment LIKE ?     OR tagString LIKE ?     OR location LIKE ?";
        // toArray with an empty array lets it allocate an Integer array of the list's size.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInts(_connection, _sql, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern, pattern).toArray(new Integer[0]));
    }

    @Override
    public List<MeterEntity> getMetersByIds(List<Integer> ids) {
        // There is no ORDER BY here, unlike getAllForMidsAsc. Row order does not follow the order
        // of ids. The placeholder count is ids.size().
        StringBuilder sqlBuilder = new StringBuilder("SELECT * FROM meters WHERE mid in (");
        StringUtil.appendPlaceholders(sqlBuilder, ids.size());
        sqlBuilder.append(")");
        final String _sql = sqlBuilder.toString();
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                for (Integer _item : ids) {
                    // A null id binds NULL, and mid IN (NULL) matches no row, so null ids add no
                    // results.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    // The index advances for null and non-null ids alike, keeping each bind
                    // aligned with its placeholder.
                    _argIndex++;
                }
                final List<MeterEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(__entityStatementConverter_MeterEntity(_stmt, this));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<MeterEntity> getMetersPaged(int limit, int offset) {
        // The last argument, 1 here and 0 in getUnuploadedMetersPaged, is the only difference
        // between the two paged methods. limit and offset are passed through unchanged.
        MeterPageQuery meterPageQuery = new MeterPageQuery(this, limit, offset, 1);
        return (List) DBUtil.performBlocking(this.__db, true, false, meterPageQuery);
    }

    @Override
    public List<Integer> getMetersWithSkipRetainTag(int limit, int offset) {
        // The tag test is a fixed substring match anywhere in tags. Ordering by mid keeps pages
        // stable, so limit 50 with offset 100 returns the 101st to 150th matching mids in mid
        // order.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInts(_connection, "select mid from meters where tags like '%previousreadtype=skip-retain%' order by mid limit ? offset ?", limit, offset));
    }

    @Override
    public Integer getMidBySerial(String serial) {
        // LIMIT 1 returns at most one mid. When several meters share a serial, there is no ORDER
        // BY to decide which one comes back. No match gives null.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInt(_connection, "SELECT mid FROM meters WHERE serial = ? LIMIT 1", serial));
    }

    @Override
    public Integer getMidBySerialOnActiveMeters(String serial) {
        // Same as getMidBySerial, but only meters with deleted 0 count. There is no replacedByMid
        // test, so replaced meters can still match.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInt(_connection, "SELECT mid FROM meters WHERE deleted = 0 AND serial = ? LIMIT 1", serial));
    }

    /**
     * Returns the other meters that share the given skipGroupId. The mid <> ? test leaves the
     * meter itself out, and the group is matched only by the skipGroupId argument, not looked up
     * from mid.
     */
    @Override
    public List<Integer> getMidsForMeterProximityGroup(int mid, int skipGroupId) {
        // Arguments are passed as (skipGroupId, mid), the reverse of the parameter order. Keep that
        // order when editing this method.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInts(_connection, "SELECT mid FROM meters WHERE skipGroupId = ? and mid <> ?", skipGroupId, mid));
    }

    @Override
    public Integer[] getMidsMatchingSerialText(String serialPattern) {
        // The pattern goes to LIKE as given, so the caller supplies any % wildcards. Rows whose
        // mid is NULL are excluded.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryInts(_connection, "select mid from meters where serial like ? and mid is not null", serialPattern).toArray(new Integer[0]));
    }

    @Override
    public int getUnuploadedCount() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(21);
        // Same unboxing rule as getBookmarkedCount.
        return ((Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction)).intValue();
    }

    @Override
    public Cursor getUnuploadedIds() {
        // Unlike getAllNonUploadedMetersOrReadsMids, this reads only meters and has no paging. The
        // Cursor is the caller's to close.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT mid FROM meters WHERE uploaded=0", 0));
    }

    @Override
    public List<MeterEntity> getUnuploadedMetersPaged(int limit, int offset) {
        MeterPageQuery meterPageQuery = new MeterPageQuery(this, limit, offset, 0);
        return (List) DBUtil.performBlocking(this.__db, true, false, meterPageQuery);
    }

    @Override
    public void insertAll(List<MeterEntity> meters) {
        // A write inside a transaction: the block built with 14 gets the whole list, so everything
        // it does for all the meters runs in that one transaction.
        ProgressLogging daoCallBlock = new ProgressLogging(14, this, meters);
        DBUtil.performBlocking(this.__db, false, true, daoCallBlock);
    }


    @Override
    public long insertOrReplace(MeterEntity meterEntity) {
        ProgressLogging daoCallBlock = new ProgressLogging(12, this, meterEntity);
        // The block must return a non-null Long, because the result is cast and then unboxed.
        return ((Long) DBUtil.performBlocking(this.__db, false, true, daoCallBlock)).longValue();
    }

    @Override
    public MeterEntity getById(int id) {
        // Autoboxes id and delegates, so both lookups use the same block.
        return getMeterById(id);
    }

    @Override
    public Integer lastSavedAndNonDeletedNorReplacedNewMeterId() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(16);
        // The result is cast but not unboxed, so a null from the block reaches the caller as null.
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public Integer lastSavedNewMeterId() {
        DatabaseQueryFunction databaseQueryFunction = new DatabaseQueryFunction(18);
        // Same null pass-through as lastSavedAndNonDeletedNorReplacedNewMeterId.
        return (Integer) DBUtil.performBlocking(this.__db, true, false, databaseQueryFunction);
    }

    @Override
    public void setAllAsUploaded(int[] mids) {
        // Marks every listed mid as uploaded in one statement inside a transaction. The same
        // parameter-count limit applies to mids.
        StringBuilder sqlBuilder = new StringBuilder("UPDATE meters set uploaded = 1 where mid in (");
        StringUtil.appendPlaceholders(sqlBuilder, mids.length);
        sqlBuilder.append(")");
        // The SQL and mids go to IdListStatement with the number 4. The placeholder count matches
        // mids.length because both come from the same array.
        IdListStatement idListStatement = new IdListStatement(sqlBuilder.toString(), mids, 4);
        DBUtil.performBlocking(this.__db, false, true, idListStatement);
    }

    @Override
    public void setUploaded(int mid) {
        // Updating a mid that does not exist changes no rows and raises no error. A meter already
        // marked stays at 1.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "UPDATE meters SET uploaded = 1 WHERE mid = ?", mid));
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(SQLiteStatement _stmt, Object... args) {
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                // Any Number goes through longValue, so a Float or Double would lose its fraction.
                // The callers here pass only Integer or String values.
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                // Non-numeric values bind through toString, so a String binds as itself.
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    /**
     * Runs a statement once for its side effect and returns null, so it can be the value of a
     * performBlocking block. deleteMeter and setUploaded use it.
     */
    private static Object __execute(SQLiteConnection _connection, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // One step runs the UPDATE or DELETE. The boolean that step returns is ignored.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of the first row, or null when there is no row or it is NULL. */
    private static Integer __queryInt(SQLiteConnection _connection, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // Only the first row is read, and any further rows are ignored. The cast narrows the
            // long to int.
            return _stmt.step() && !_stmt.isNull(0) ? (int) _stmt.getLong(0) : null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of every row; a NULL becomes a null element. */
    private static List<Integer> __queryInts(SQLiteConnection _connection, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final List<Integer> _result = new ArrayList<>();
            while (_stmt.step()) {
                // isNull is checked first, so a NULL value becomes a null element rather than a
                // number.
                _result.add(_stmt.isNull(0) ? null : (int) _stmt.getLong(0));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /** Reads the current row of a statement over SELECT * FROM meters. */
    static MeterEntity __entityStatementConverter_MeterEntity(SQLiteStatement _stmt, MeterDaoImpl dao) {
        // Columns are looked up by name, so reading does not depend on the table's column order,
        // and getColumnIndexOrThrow throws if a column is missing. The lookups repeat for every
        // row, because this method is called once per step.
        final int _c0 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _c1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _c2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _c3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
        final int _c4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountAddress");
        final int _c5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountRef");
        final int _c6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fao");
        final int _c7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billAddress");
        final int _c8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billPostcode");
        final int _c9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activationDate");
        final int _c10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcName");
        final int _c11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcSurName");
        final int _c12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcPhone");
        final int _c13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _c14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
        final int _c15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pseudoSerial");
        final int _c16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
        final int _c17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectionRef");
        final int _c18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skipgroupid");
        final int _c19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsLocation");
        final int _c20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryGpsLocation");
        final int _c21 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
        final int _c22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalSequence");
        final int _c23 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequenceOffset");
        final int _c24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonDomestic");
        final int _c25 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonDomesticMessage");
        final int _c26 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _c27 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryComment");
        final int _c28 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyAddress");
        final int _c29 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyRef");
        final int _c30 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertySequence");
        final int _c31 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressPostcode");
        final int _c32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyPostcode");
        final int _c33 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterInstallationDate");
        final int _c34 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miuInstallationDate");
        final int _c35 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dma");
        final int _c36 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
        final int _c37 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
        final int _c38 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purpose");
        final int _c39 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamber");
        final int _c40 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _c41 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nominalSize");
        final int _c42 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
        final int _c43 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamberSurround");
        final int _c44 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectionCategory");
        final int _c45 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSuppressBilling");
        final int _c46 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber1");
        final int _c47 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber2");
        final int _c48 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounttags");
        final int _c49 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasPhotos");
        final int _c50 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnRouteTime");
        final int _c51 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnSiteTime");
        final int _c52 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onSiteTime");
        final int _c53 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoIds");
        final int _c54 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collectionMethod");
        final int _c55 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterType");
        final int _c56 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterFormatId");
        final int _c57 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
        final int _c58 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicReadidToReaderName");
        final int _c59 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mref");
        final int _c60 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expectedHighFlowRate");
        final int _c61 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expectedLowFlowRate");
        final int _c62 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterFlows");
        final int _c63 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFailedRead");
        final int _c64 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _c65 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readClassification");
        final int _c66 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geoSequence");
        final int _c67 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
        final int _c68 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrgid");
        final int _c69 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileDisplay");
        final int _c70 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceNid");
        final int _c71 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalReads");
        final int _c72 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalSkips");
        final int _c73 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mltid");
        final int _c74 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routeName");
        final int _c75 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTakingAdhoc");
        final int _c76 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        final int _c77 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
        final int _c78 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacesMid");
        final int _c79 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacedByMid");
        final int _c80 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMeterReplacement");
        final int _c81 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMiuReplacement");
        final int _c82 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNewMeter");
        final int _c83 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationTime");
        final int _c84 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedSpecialInstruction");
        final int _c85 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedSafeguardNotice");
        final int _c86 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationcode");
        final int _c87 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _c88 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "padid");
        final int _c89 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
        final int _c90 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterString");
        final int _c91 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchString");
        final int _c92 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
        final int _c93 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ptid");
        final int _c94 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wwsid");
        // Arguments are positional and must follow the MeterEntity constructor's parameter order.
        // Text columns and nullable integers check isNull first; other integers, booleans and
        // doubles are read directly. Booleans are value != 0, so 2 also reads as true. latitude
        // and longitude are narrowed to float, and priority stays a long. Dates, tags, collection
        // method and read classification go through the DAO's converters, which receive null for
        // NULL.
        return new MeterEntity(
        (int) _stmt.getLong(_c0),
        (float) _stmt.getDouble(_c1),
        (float) _stmt.getDouble(_c2),
        (_stmt.isNull(_c3) ? null : _stmt.getText(_c3)),
        (_stmt.isNull(_c4) ? null : _stmt.getText(_c4)),
        (_stmt.isNull(_c5) ? null : _stmt.getText(_c5)),
        (_stmt.isNull(_c6) ? null : _stmt.getText(_c6)),
        (_stmt.isNull(_c7) ? null : _stmt.getText(_c7)),
        (_stmt.isNull(_c8) ? null : _stmt.getText(_c8)),
        (_stmt.isNull(_c9) ? null : _stmt.getText(_c9)),
        (_stmt.isNull(_c10) ? null : _stmt.getText(_c10)),
        (_stmt.isNull(_c11) ? null : _stmt.getText(_c11)),
        (_stmt.isNull(_c12) ? null : _stmt.getText(_c12)),
        (_stmt.isNull(_c13) ? null : _stmt.getText(_c13)),
        (_stmt.isNull(_c14) ? null : _stmt.getText(_c14)),
        (_stmt.isNull(_c15) ? null : _stmt.getText(_c15)),
        (_stmt.isNull(_c16) ? null : _stmt.getText(_c16)),
        (_stmt.isNull(_c17) ? null : _stmt.getText(_c17)),
        (_stmt.isNull(_c18) ? null : (Integer) (int) _stmt.getLong(_c18)),
        (_stmt.isNull(_c19) ? null : _stmt.getText(_c19)),
        (_stmt.isNull(_c20) ? null : _stmt.getText(_c20)),
        (int) _stmt.getLong(_c21),
        (int) _stmt.getLong(_c22),
        (int) _stmt.getLong(_c23),
        ((int) _stmt.getLong(_c24)) != 0,
        (_stmt.isNull(_c25) ? null : _stmt.getText(_c25)),
        (_stmt.isNull(_c26) ? null : _stmt.getText(_c26)),
        (_stmt.isNull(_c27) ? null : _stmt.getText(_c27)),
        (_stmt.isNull(_c28) ? null : _stmt.getText(_c28)),
        (_stmt.isNull(_c29) ? null : _stmt.getText(_c29)),
        (_stmt.isNull(_c30) ? null : (Integer) (int) _stmt.getLong(_c30)),
        (_stmt.isNull(_c31) ? null : _stmt.getText(_c31)),
        (_stmt.isNull(_c32) ? null : _stmt.getText(_c32)),
        dao.__dateTimeConverter.stringToDateTime((_stmt.isNull(_c33) ? null : _stmt.getText(_c33))),
        dao.__dateTimeConverter.stringToDateTime((_stmt.isNull(_c34) ? null : _stmt.getText(_c34))),
        (_stmt.isNull(_c35) ? null : _stmt.getText(_c35)),
        (_stmt.isNull(_c36) ? null : _stmt.getText(_c36)),
        (_stmt.isNull(_c37) ? null : _stmt.getText(_c37)),
        (_stmt.isNull(_c38) ? null : _stmt.getText(_c38)),
        (_stmt.isNull(_c39) ? null : _stmt.getText(_c39)),
        (int) _stmt.getLong(_c40),
        (int) _stmt.getLong(_c41),
        (int) _stmt.getLong(_c42),
        (_stmt.isNull(_c43) ? null : _stmt.getText(_c43)),
        (_stmt.isNull(_c44) ? null : _stmt.getText(_c44)),
        ((int) _stmt.getLong(_c45)) != 0,
        (_stmt.isNull(_c46) ? null : _stmt.getText(_c46)),
        (_stmt.isNull(_c47) ? null : _stmt.getText(_c47)),
        (_stmt.isNull(_c48) ? null : _stmt.getText(_c48)),
        ((int) _stmt.getLong(_c49)) != 0,
        ((int) _stmt.getLong(_c50)) != 0,
        ((int) _stmt.getLong(_c51)) != 0,
        dao.__dateTimeConverter.stringToDateTime((_stmt.isNull(_c52) ? null : _stmt.getText(_c52))),
        (_stmt.isNull(_c53) ? null : _stmt.getText(_c53)),
        dao.__collectionMethodConverter.intToCollectionMethod((_stmt.isNull(_c54) ? null : (Integer) (int) _stmt.getLong(_c54))),
        (_stmt.isNull(_c55) ? null : _stmt.getText(_c55)),
        (int) _stmt.getLong(_c56),
        (_stmt.isNull(_c57) ? null : _stmt.getText(_c57)),
        (_stmt.isNull(_c58) ? null : _stmt.getText(_c58)),
        (_stmt.isNull(_c59) ? null : _stmt.getText(_c59)),
        _stmt.getDouble(_c60),
        _stmt.getDouble(_c61),
        (_stmt.isNull(_c62) ? null : _stmt.getText(_c62)),
        ((int) _stmt.getLong(_c63)) != 0,
        dao.__tagsConverter.stringToTags((_stmt.isNull(_c64) ? null : _stmt.getText(_c64))),
        dao.__readClassificationConverter.intToReadClassification((_stmt.isNull(_c65) ? null : (Integer) (int) _stmt.getLong(_c65))),
        (int) _stmt.getLong(_c66),
        (int) _stmt.getLong(_c67),
        (int) _stmt.getLong(_c68),
        (_stmt.isNull(_c69) ? null : _stmt.getText(_c69)),
        (int) _stmt.getLong(_c70),
        (_stmt.isNull(_c71) ? null : _stmt.getText(_c71)),
        (_stmt.isNull(_c72) ? null : _stmt.getText(_c72)),
        (int) _stmt.getLong(_c73),
        (_stmt.isNull(_c74) ? null : _stmt.getText(_c74)),
        ((int) _stmt.getLong(_c75)) != 0,
        ((int) _stmt.getLong(_c76)) != 0,
        _stmt.getLong(_c77),
        (int) _stmt.getLong(_c78),
        (int) _stmt.getLong(_c79),
        ((int) _stmt.getLong(_c80)) != 0,
        ((int) _stmt.getLong(_c81)) != 0,
        ((int) _stmt.getLong(_c82)) != 0,
        dao.__dateTimeConverter.stringToDateTime((_stmt.isNull(_c83) ? null : _stmt.getText(_c83))),
        (_stmt.isNull(_c84) ? null : _stmt.getText(_c84)),
        (_stmt.isNull(_c85) ? null : _stmt.getText(_c85)),
        (int) _stmt.getLong(_c86),
        ((int) _stmt.getLong(_c87)) != 0,
        (int) _stmt.getLong(_c88),
        (int) _stmt.getLong(_c89),
        (_stmt.isNull(_c90) ? null : _stmt.getText(_c90)),
        (_stmt.isNull(_c91) ? null : _stmt.getText(_c91)),
        (_stmt.isNull(_c92) ? null : (Integer) (int) _stmt.getLong(_c92)),
        (int) _stmt.getLong(_c93),
        (int) _stmt.getLong(_c94));
    }
}
