/*
 * Reads photo rows from a SQLite connection and turns them into PhotoEntity objects, with
 * queryKind choosing which SELECT runs and key filling its one placeholder. invoke switches on
 * queryKind: kinds 4, 5 and 6 hand off to three private helpers, and the others run inline. Every
 * branch follows the same path. It prepares a statement, binds key as parameter 1, looks up the
 * sixteen column indexes by name, steps through the rows mapping each column, and closes the
 * statement in a finally block. The only state read is the three final fields set by the
 * constructor, and the dao is used only for its dateTimeConverter, which turns phototime text into
 * a DateTime.
 */
package app.db;

import java.util.ArrayList;

import org.joda.time.DateTime;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * This is an Function1 that runs one of eight queries over the photos table against the connection
 * passed to invoke. The query is chosen by queryKind, and key is bound as its only parameter. Each
 * call prepares, reads and closes its own statement, so an instance holds no open statement
 * between calls.
 */
public final class PhotoQuery implements Function1 {
    // Selects which of the photo queries invoke runs
    public final int queryKind;
    /**
     * Held so each row mapping can reach dao.dateTimeConverter for phototime; no other member of
     * the dao is touched here. It is dereferenced only after step finds a row. A null dao
     * therefore fails with NullPointerException at the first matching row, while a query that
     * matches nothing returns without touching it.
     */
    public final PhotoDao2 dao;
    // Bound to the single query parameter (mid or photoid)
    public final int key;

    /**
     * Parameters arrive as (dao, key, queryKind), not in field order, and nothing is checked. key
     * and queryKind are both int, so a swap still compiles. For example, new PhotoQuery(dao, 42,
     * 3) lists web = 0 photos of mid 42, but new PhotoQuery(dao, 3, 42) falls to the default
     * branch and lists every photo of mid 3.
     */
    public PhotoQuery(PhotoDao2 dao, int key, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.key = key;
    }

    /**
     * Kind 4 collects every row for mid = key whose web and uploaded both equal 0. It returns an
     * ArrayList of PhotoEntity that is empty when nothing matches. The Object return type lets
     * invoke pass it straight through.
     */
    private final Object queryUnuploaded(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection)connection;
        SQLiteStatement __stmt;
        // Both flags must equal 0 exactly. A row with uploaded = 1, or any other nonzero value, is
        // left out, and so is a row where either flag is NULL, since NULL = 0 is not true in SQL.
        // prepare sits before the try because if it throws there is no statement yet to close.
        __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? AND web=0 AND uploaded=0");
        try {
            // key is an int widened to long for bindLong, so negative keys bind unchanged; index 1
            // is the single ? in the SQL. Binding sits inside the try, so a failure here still
            // reaches the finally block and closes the statement.
            __stmt.bindLong(1, this.key);
            // Indexes are found by name once, before the loop, instead of being assumed from the
            // column order of SELECT *. A reordered table therefore still maps correctly. A
            // missing column makes the lookup throw before any row is read.
            int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
            int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
            int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
            int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
            int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
            int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
            int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
            int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
            int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
            int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
            int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
            int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
            int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
            int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
            int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
            int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
            // The list is raw-typed but only PhotoEntity items are added. With no ORDER BY,
            // items follow the order SQLite returns them in.
            ArrayList _result = new ArrayList<PhotoEntity>();
            // step returns true while a row is available and false after the last one. Zero
            // matches skip the body entirely and leave the list empty. Each pass reads only the
            // current row and builds one fresh entity from it.
            while (__stmt.step()) {
                Long _tmpPhotoid;
                // Nullable columns are tested with isNull before reading. getLong on a NULL yields
                // 0, so without this test a missing photoid would turn into an id of 0 that looks
                // real.
                if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                    _tmpPhotoid = null;
                } else {
                    _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                }
                String _tmp;
                if (__stmt.isNull(_cursorIndexOfPhototime)) {
                    _tmp = null;
                } else {
                    _tmp = __stmt.getText(_cursorIndexOfPhototime);
                }
                // The raw phototime text, or null, goes straight to the converter, and whatever it
                // returns becomes the entity's phototime. That includes its result for null or
                // unparseable text. An exception from the converter ends the query, and the
                // finally block still closes the statement.
                final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                Integer _tmpMid;
                if (__stmt.isNull(_cursorIndexOfMid)) {
                    _tmpMid = null;
                } else {
                    // The column is read as a 64-bit long and narrowed to int, keeping only the
                    // low 32 bits: a stored 4294967297 would come out as 1.
                    _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                }
                String _tmpFilename;
                if (__stmt.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                }
                String _tmpMeterserial;
                if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                    _tmpMeterserial = null;
                } else {
                    _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                }
                String _tmpInvalidmeterserial;
                if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                    _tmpInvalidmeterserial = null;
                } else {
                    _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                }
                String _tmpComment;
                if (__stmt.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = __stmt.getText(_cursorIndexOfComment);
                }
                Integer _tmpCategory;
                if (__stmt.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                }
                int _tmpUploaded;
                // uploaded is read with no isNull test and kept as a plain int rather than a
                // boolean, so the exact stored number reaches the entity. A NULL in this column
                // would read as 0.
                _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                boolean _tmpWeb;
                final long _tmp_1;
                _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                // Nonzero means true. The long is narrowed to int before the test, so 1 or 2 give
                // true and 0 gives false. The same narrowing makes 4294967296, whose low 32 bits
                // are zero, read as false.
                _tmpWeb = (int)_tmp_1 != 0;
                String _tmpNetworkCode;
                if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                    _tmpNetworkCode = null;
                } else {
                    _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                }
                int _tmpReplacesmid;
                // This is a primitive int read with no null test, so the entity always receives a
                // number for replacesmid. The same long-to-int narrowing as for mid applies.
                _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                Double _tmpLatitude;
                if (__stmt.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                }
                Double _tmpLongitude;
                if (__stmt.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                }
                Float _tmpAccuracy;
                if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                    _tmpAccuracy = null;
                } else {
                    // The value is stored as a double and narrowed to float, which keeps about
                    // seven significant digits: 12.3456789 comes back near 12.345679.
                    _tmpAccuracy = (float)__stmt.getDouble(_cursorIndexOfAccuracy);
                }
                boolean _tmpLoadmeta;
                final long _tmp_2;
                _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                // Mapped to a boolean the same way as web: a zero value gives false, and any value
                // whose low 32 bits are nonzero gives true.
                _tmpLoadmeta = (int)_tmp_2 != 0;
                // The sixteen arguments are positional and in a fixed order. latitude and
                // longitude are both Double, and several String columns sit side by side, so
                // swapping two of them would compile and put values into the wrong fields.
                final PhotoEntity _item = new PhotoEntity(_tmpPhotoid,_tmpPhototime,_tmpMid,_tmpFilename,_tmpMeterserial,_tmpInvalidmeterserial,_tmpComment,_tmpCategory,_tmpUploaded,_tmpWeb,_tmpNetworkCode,_tmpReplacesmid,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpLoadmeta);
                _result.add(_item);
            }
            // The list is returned from inside the try, so the return value is fixed before the
            // finally block closes the statement. What the caller gets holds only values already
            // copied out of the rows.
            return _result;
        } finally {
            // Runs on a normal return and on any exception from binding, index lookup, row reading
            // or conversion. If close itself threw, that exception would replace the return value.
            __stmt.close();
        }
    }

    /**
     * Kind 6 returns the single newest row for mid = key, with no web or uploaded filter. It
     * returns null when mid has no rows at all.
     */
    private final Object queryLatest(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection)connection;
        SQLiteStatement __stmt;
        // SQLite sorts on the stored phototime value, not on the converted DateTime. SQLite ranks
        // NULL below any other value, so under desc a row with NULL phototime is chosen only when
        // it is the sole match. Among rows with equal phototime the query does not fix which one
        // is picked.
        __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? ORDER BY phototime desc LIMIT 1");
        try {
            __stmt.bindLong(1, this.key);
            int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
            int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
            int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
            int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
            int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
            int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
            int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
            int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
            int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
            int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
            int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
            int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
            int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
            int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
            int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
            int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
            // Starts as null and stays null when step finds no row, which is how "no match"
            // reaches the caller.
            PhotoEntity _result = null;
            // This is an if rather than a while: LIMIT 1 allows at most one row, so one step is
            // enough.
            if (__stmt.step()) {
                Long _tmpPhotoid;
                if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                    _tmpPhotoid = null;
                } else {
                    _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                }
                String _tmp;
                if (__stmt.isNull(_cursorIndexOfPhototime)) {
                    _tmp = null;
                } else {
                    _tmp = __stmt.getText(_cursorIndexOfPhototime);
                }
                // The row was chosen in SQL on the raw value, so the DateTime produced here has no
                // effect on which row comes back.
                final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                Integer _tmpMid;
                if (__stmt.isNull(_cursorIndexOfMid)) {
                    _tmpMid = null;
                } else {
                    _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                }
                String _tmpFilename;
                if (__stmt.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                }
                String _tmpMeterserial;
                if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                    _tmpMeterserial = null;
                } else {
                    _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                }
                String _tmpInvalidmeterserial;
                if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                    _tmpInvalidmeterserial = null;
                } else {
                    _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                }
                String _tmpComment;
                if (__stmt.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = __stmt.getText(_cursorIndexOfComment);
                }
                Integer _tmpCategory;
                if (__stmt.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                }
                int _tmpUploaded;
                // Kind 6 applies no uploaded filter, so any stored number, not only 0, can appear
                // in this int.
                _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                boolean _tmpWeb;
                final long _tmp_1;
                _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                _tmpWeb = (int)_tmp_1 != 0;
                String _tmpNetworkCode;
                if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                    _tmpNetworkCode = null;
                } else {
                    _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                }
                int _tmpReplacesmid;
                _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                Double _tmpLatitude;
                if (__stmt.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                }
                Double _tmpLongitude;
                if (__stmt.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                }
                Float _tmpAccuracy;
                if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                    _tmpAccuracy = null;
                } else {
                    _tmpAccuracy = (float)__stmt.getDouble(_cursorIndexOfAccuracy);
                }
                boolean _tmpLoadmeta;
                final long _tmp_2;
                _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                _tmpLoadmeta = (int)_tmp_2 != 0;
                // Assigned to _result instead of being added to a list, because this branch yields
                // one entity.
                _result = new PhotoEntity(_tmpPhotoid,_tmpPhototime,_tmpMid,_tmpFilename,_tmpMeterserial,_tmpInvalidmeterserial,_tmpComment,_tmpCategory,_tmpUploaded,_tmpWeb,_tmpNetworkCode,_tmpReplacesmid,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpLoadmeta);
            }
            // Returned while the statement is still open; the finally block then closes it, and
            // the entity keeps only values already read.
            return _result;
        } finally {
            // Releases the statement before control goes back through invoke to the caller,
            // including when an exception is on its way out.
            __stmt.close();
        }
    }

    /**
     * Kind 5 returns every row for mid = key with web equal to 1, as an ArrayList that is empty,
     * not null, when none match.
     */
    private final Object queryWebPhotos(Object connection) {
        SQLiteConnection _connection = (SQLiteConnection)connection;
        SQLiteStatement __stmt;
        // The equality with 1 is strict: a row with web = 2 is left out here, even though the
        // mapping below would read it as true. uploaded is not filtered, so rows come back whether
        // or not they are marked uploaded.
        __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? AND web=1");
        try {
            __stmt.bindLong(1, this.key);
            int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
            int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
            int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
            int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
            int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
            int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
            int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
            int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
            int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
            int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
            int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
            int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
            int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
            int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
            int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
            int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
            // Filled in row order by the loop below and returned as is, with no sorting or removal
            // of duplicates in Java.
            ArrayList _result = new ArrayList<PhotoEntity>();
            // One pass per matching row; the loop ends once step reports no further rows.
            while (__stmt.step()) {
                Long _tmpPhotoid;
                if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                    _tmpPhotoid = null;
                } else {
                    _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                }
                String _tmp;
                if (__stmt.isNull(_cursorIndexOfPhototime)) {
                    _tmp = null;
                } else {
                    _tmp = __stmt.getText(_cursorIndexOfPhototime);
                }
                final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                Integer _tmpMid;
                if (__stmt.isNull(_cursorIndexOfMid)) {
                    _tmpMid = null;
                } else {
                    _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                }
                String _tmpFilename;
                if (__stmt.isNull(_cursorIndexOfFilename)) {
                    _tmpFilename = null;
                } else {
                    _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                }
                String _tmpMeterserial;
                if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                    _tmpMeterserial = null;
                } else {
                    _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                }
                String _tmpInvalidmeterserial;
                if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                    _tmpInvalidmeterserial = null;
                } else {
                    _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                }
                String _tmpComment;
                if (__stmt.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = __stmt.getText(_cursorIndexOfComment);
                }
                Integer _tmpCategory;
                if (__stmt.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                }
                int _tmpUploaded;
                _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                boolean _tmpWeb;
                final long _tmp_1;
                _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                // The SQL filter keeps only rows with web = 1, so for integer-stored values this
                // reads true on each entity this helper returns.
                _tmpWeb = (int)_tmp_1 != 0;
                String _tmpNetworkCode;
                if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                    _tmpNetworkCode = null;
                } else {
                    _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                }
                int _tmpReplacesmid;
                _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                Double _tmpLatitude;
                if (__stmt.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                }
                Double _tmpLongitude;
                if (__stmt.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                }
                Float _tmpAccuracy;
                if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                    _tmpAccuracy = null;
                } else {
                    _tmpAccuracy = (float)__stmt.getDouble(_cursorIndexOfAccuracy);
                }
                boolean _tmpLoadmeta;
                final long _tmp_2;
                _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                _tmpLoadmeta = (int)_tmp_2 != 0;
                final PhotoEntity _item = new PhotoEntity(_tmpPhotoid,_tmpPhototime,_tmpMid,_tmpFilename,_tmpMeterserial,_tmpInvalidmeterserial,_tmpComment,_tmpCategory,_tmpUploaded,_tmpWeb,_tmpNetworkCode,_tmpReplacesmid,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpLoadmeta);
                _result.add(_item);
            }
            // The list is empty, not null, when mid has no web rows, so callers can iterate over
            // it without a null test.
            return _result;
        } finally {
            // Same cleanup as the other branches: the statement is released whether the loop
            // finished or a read threw.
            __stmt.close();
        }
    }

    /**
     * Runs the query chosen by queryKind against the given connection. Nothing is cached between
     * calls, so each call reads the table afresh and sees rows written since the last call. Kinds
     * 4, 5 and 6 call the private helpers, and the remaining kinds are written out inside the
     * switch.
     */
    @Override
    public final Object invoke(Object connection) {
        // The result type depends on the kind. Kinds 0, 1, 2 and 6 return one PhotoEntity, or
        // null when no row matches. Kinds 3, 4, 5 and every other value return an ArrayList, which
        // is empty, never null, when nothing matches. The declared type is Object, so callers must
        // cast to match the kind they passed.
        switch (this.queryKind) {
            // Kind 0 returns the newest row for mid = key that has a positive replacesmid and
            // uploaded = 0. Each case body is its own braced block ending in return. That means no
            // fall-through, and each case can reuse the same local names.
            case 0:
                {
                    // connection must be a SQLiteConnection; any other object fails with
                    // ClassCastException before a statement is prepared. A null connection passes
                    // the cast and then fails at prepare with NullPointerException.
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    SQLiteStatement __stmt;
                    // replacesmid>0 excludes 0, negative values and NULL, and uploaded=0 excludes
                    // any row marked with a nonzero value. Among the rows left, desc order on
                    // phototime with LIMIT 1 keeps the newest. web is not considered.
                    __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? AND replacesmid>0 AND uploaded=0 ORDER BY phototime desc LIMIT 1");
                    try {
                        // The single placeholder here is mid, not photoid, and key fills it.
                        __stmt.bindLong(1, this.key);
                        int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
                        int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
                        int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
                        int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
                        int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
                        int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
                        int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
                        int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
                        int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
                        int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
                        int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
                        int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
                        int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
                        int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
                        int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
                        int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
                        // Stays null when no row meets all three conditions.
                        PhotoEntity _result = null;
                        // Reads at most one row, in line with LIMIT 1.
                        if (__stmt.step()) {
                            Long _tmpPhotoid;
                            if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                                _tmpPhotoid = null;
                            } else {
                                _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                            }
                            String _tmp;
                            if (__stmt.isNull(_cursorIndexOfPhototime)) {
                                _tmp = null;
                            } else {
                                _tmp = __stmt.getText(_cursorIndexOfPhototime);
                            }
                            // Only the one chosen row is converted, so the converter runs at most
                            // once per call in this branch.
                            final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                            Integer _tmpMid;
                            if (__stmt.isNull(_cursorIndexOfMid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                            }
                            String _tmpFilename;
                            if (__stmt.isNull(_cursorIndexOfFilename)) {
                                _tmpFilename = null;
                            } else {
                                _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                            }
                            String _tmpMeterserial;
                            if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterserial = null;
                            } else {
                                _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                            }
                            String _tmpInvalidmeterserial;
                            if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                                _tmpInvalidmeterserial = null;
                            } else {
                                _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                            }
                            String _tmpComment;
                            if (__stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = __stmt.getText(_cursorIndexOfComment);
                            }
                            Integer _tmpCategory;
                            if (__stmt.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                            }
                            int _tmpUploaded;
                            _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                            boolean _tmpWeb;
                            final long _tmp_1;
                            _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                            _tmpWeb = (int)_tmp_1 != 0;
                            String _tmpNetworkCode;
                            if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                                _tmpNetworkCode = null;
                            } else {
                                _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                            }
                            int _tmpReplacesmid;
                            // Because of replacesmid>0 in the WHERE clause, an integer-stored
                            // value read here is at least 1, unless the narrowing to int changes
                            // it.
                            _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                            Double _tmpLatitude;
                            if (__stmt.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                            }
                            Double _tmpLongitude;
                            if (__stmt.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                            }
                            Float _tmpAccuracy;
                            if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = (float) __stmt.getDouble(_cursorIndexOfAccuracy);
                            }
                            boolean _tmpLoadmeta;
                            final long _tmp_2;
                            _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                            _tmpLoadmeta = (int) _tmp_2 != 0;
                            // Same sixteen positional arguments in the same order as in every
                            // other branch. A change to PhotoEntity's constructor means updating
                            // all eight of these calls.
                            _result = new PhotoEntity(_tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename, _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory, _tmpUploaded, _tmpWeb, _tmpNetworkCode, _tmpReplacesmid, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpLoadmeta);
                        }
                        // The value is handed back from inside the try, and the statement is then
                        // closed by the finally block.
                        return _result;
                    } finally {
                        // Closed on success and on failure alike; a converter that throws or a
                        // missing column still releases it.
                        __stmt.close();
                    }
                }
            // Kind 1 looks up a photo by photoid = key instead of by mid, and returns null when no
            // row has that id.
            case 1:
                {
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    SQLiteStatement __stmt;
                    // There is no LIMIT and no ORDER BY. If several rows shared a photoid, only
                    // the first one SQLite returns would be read, because this branch steps once.
                    __stmt = _connection.prepare("SELECT * FROM photos WHERE photoid = ?");
                    try {
                        // key is an int, so only photoid values from -2147483648 to 2147483647 can
                        // be requested, even though photoid is read back as a Long.
                        __stmt.bindLong(1, this.key);
                        int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
                        int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
                        int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
                        int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
                        int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
                        int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
                        int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
                        int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
                        int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
                        int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
                        int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
                        int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
                        int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
                        int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
                        int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
                        int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
                        // A null result here means the id was not found.
                        PhotoEntity _result = null;
                        if (__stmt.step()) {
                            Long _tmpPhotoid;
                            if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                                _tmpPhotoid = null;
                            } else {
                                _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                            }
                            String _tmp;
                            if (__stmt.isNull(_cursorIndexOfPhototime)) {
                                _tmp = null;
                            } else {
                                _tmp = __stmt.getText(_cursorIndexOfPhototime);
                            }
                            // A found row with NULL phototime is still returned, carrying whatever
                            // the converter gives back for null.
                            final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                            Integer _tmpMid;
                            if (__stmt.isNull(_cursorIndexOfMid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                            }
                            String _tmpFilename;
                            if (__stmt.isNull(_cursorIndexOfFilename)) {
                                _tmpFilename = null;
                            } else {
                                _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                            }
                            String _tmpMeterserial;
                            if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterserial = null;
                            } else {
                                _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                            }
                            String _tmpInvalidmeterserial;
                            if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                                _tmpInvalidmeterserial = null;
                            } else {
                                _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                            }
                            String _tmpComment;
                            if (__stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = __stmt.getText(_cursorIndexOfComment);
                            }
                            Integer _tmpCategory;
                            if (__stmt.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                            }
                            int _tmpUploaded;
                            _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                            boolean _tmpWeb;
                            final long _tmp_1;
                            _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                            _tmpWeb = (int)_tmp_1 != 0;
                            String _tmpNetworkCode;
                            if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                                _tmpNetworkCode = null;
                            } else {
                                _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                            }
                            int _tmpReplacesmid;
                            _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                            Double _tmpLatitude;
                            if (__stmt.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                            }
                            Double _tmpLongitude;
                            if (__stmt.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                            }
                            Float _tmpAccuracy;
                            if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = (float) __stmt.getDouble(_cursorIndexOfAccuracy);
                            }
                            boolean _tmpLoadmeta;
                            final long _tmp_2;
                            _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                            _tmpLoadmeta = (int) _tmp_2 != 0;
                            _result = new PhotoEntity(_tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename, _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory, _tmpUploaded, _tmpWeb, _tmpNetworkCode, _tmpReplacesmid, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpLoadmeta);
                        }
                        // Returns the single entity or null; the statement is still open at this
                        // point and closes just after.
                        return _result;
                    } finally {
                        // Closes the photoid lookup's statement on every exit from the try.
                        __stmt.close();
                    }
                }
            // Kind 2 returns the newest row for mid = key among those with web = 0, whatever their
            // uploaded value. It differs from kind 6 only by that web filter.
            case 2:
                {
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    SQLiteStatement __stmt;
                    // web=0 leaves out web = 1 rows and rows whose web is NULL. When two rows
                    // share the top phototime, the one returned is whichever SQLite yields first.
                    __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? AND web=0 ORDER BY phototime desc LIMIT 1");
                    try {
                        __stmt.bindLong(1, this.key);
                        int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
                        int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
                        int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
                        int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
                        int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
                        int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
                        int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
                        int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
                        int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
                        int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
                        int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
                        int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
                        int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
                        int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
                        int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
                        int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
                        // Remains null when mid has no rows with web = 0, even if it has web = 1
                        // rows.
                        PhotoEntity _result = null;
                        if (__stmt.step()) {
                            Long _tmpPhotoid;
                            if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                                _tmpPhotoid = null;
                            } else {
                                _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                            }
                            String _tmp;
                            if (__stmt.isNull(_cursorIndexOfPhototime)) {
                                _tmp = null;
                            } else {
                                _tmp = __stmt.getText(_cursorIndexOfPhototime);
                            }
                            final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                            Integer _tmpMid;
                            if (__stmt.isNull(_cursorIndexOfMid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                            }
                            String _tmpFilename;
                            if (__stmt.isNull(_cursorIndexOfFilename)) {
                                _tmpFilename = null;
                            } else {
                                _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                            }
                            String _tmpMeterserial;
                            if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterserial = null;
                            } else {
                                _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                            }
                            String _tmpInvalidmeterserial;
                            if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                                _tmpInvalidmeterserial = null;
                            } else {
                                _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                            }
                            String _tmpComment;
                            if (__stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = __stmt.getText(_cursorIndexOfComment);
                            }
                            Integer _tmpCategory;
                            if (__stmt.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                            }
                            int _tmpUploaded;
                            _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                            boolean _tmpWeb;
                            final long _tmp_1;
                            _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                            // The WHERE clause keeps only web = 0, so this reads false for the row
                            // returned.
                            _tmpWeb = (int)_tmp_1 != 0;
                            String _tmpNetworkCode;
                            if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                                _tmpNetworkCode = null;
                            } else {
                                _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                            }
                            int _tmpReplacesmid;
                            _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                            Double _tmpLatitude;
                            if (__stmt.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                            }
                            Double _tmpLongitude;
                            if (__stmt.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                            }
                            Float _tmpAccuracy;
                            if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = (float) __stmt.getDouble(_cursorIndexOfAccuracy);
                            }
                            boolean _tmpLoadmeta;
                            final long _tmp_2;
                            _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                            _tmpLoadmeta = (int) _tmp_2 != 0;
                            _result = new PhotoEntity(_tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename, _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory, _tmpUploaded, _tmpWeb, _tmpNetworkCode, _tmpReplacesmid, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpLoadmeta);
                        }
                        // One entity or null, handed back before the finally block closes the
                        // statement.
                        return _result;
                    } finally {
                        // Runs after the return value is set and on any exception, so no statement
                        // from this branch stays open.
                        __stmt.close();
                    }
                }
            // Kind 3 returns all rows for mid = key with web = 0, whether or not they are
            // uploaded. Kind 4 returns the same set narrowed to uploaded = 0.
            case 3:
                {
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    SQLiteStatement __stmt;
                    // There is no ORDER BY, so callers should not rely on any order in the
                    // returned list.
                    __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ? AND web=0");
                    try {
                        __stmt.bindLong(1, this.key);
                        int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
                        int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
                        int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
                        int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
                        int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
                        int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
                        int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
                        int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
                        int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
                        int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
                        int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
                        int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
                        int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
                        int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
                        int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
                        int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
                        // Starts empty and gains one entry per matching row.
                        ArrayList _result = new ArrayList<PhotoEntity>();
                        while (__stmt.step()) {
                            Long _tmpPhotoid;
                            if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                                _tmpPhotoid = null;
                            } else {
                                _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                            }
                            String _tmp;
                            if (__stmt.isNull(_cursorIndexOfPhototime)) {
                                _tmp = null;
                            } else {
                                _tmp = __stmt.getText(_cursorIndexOfPhototime);
                            }
                            final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                            Integer _tmpMid;
                            if (__stmt.isNull(_cursorIndexOfMid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                            }
                            String _tmpFilename;
                            if (__stmt.isNull(_cursorIndexOfFilename)) {
                                _tmpFilename = null;
                            } else {
                                _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                            }
                            String _tmpMeterserial;
                            if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterserial = null;
                            } else {
                                _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                            }
                            String _tmpInvalidmeterserial;
                            if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                                _tmpInvalidmeterserial = null;
                            } else {
                                _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                            }
                            String _tmpComment;
                            if (__stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = __stmt.getText(_cursorIndexOfComment);
                            }
                            Integer _tmpCategory;
                            if (__stmt.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                            }
                            int _tmpUploaded;
                            // Unlike in kind 4, uploaded is not filtered here, so rows with any
                            // uploaded value appear, and this int records which value each one
                            // has.
                            _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                            boolean _tmpWeb;
                            final long _tmp_1;
                            _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                            _tmpWeb = (int)_tmp_1 != 0;
                            String _tmpNetworkCode;
                            if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                                _tmpNetworkCode = null;
                            } else {
                                _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                            }
                            int _tmpReplacesmid;
                            _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                            Double _tmpLatitude;
                            if (__stmt.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                            }
                            Double _tmpLongitude;
                            if (__stmt.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                            }
                            Float _tmpAccuracy;
                            if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = (float) __stmt.getDouble(_cursorIndexOfAccuracy);
                            }
                            boolean _tmpLoadmeta;
                            final long _tmp_2;
                            _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                            _tmpLoadmeta = (int) _tmp_2 != 0;
                            final PhotoEntity _item = new PhotoEntity(_tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename, _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory, _tmpUploaded, _tmpWeb, _tmpNetworkCode, _tmpReplacesmid, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpLoadmeta);
                            // Appended in step order; each entity holds its own copies and is
                            // unaffected by the next row being read.
                            _result.add(_item);
                        }
                        // Returns the collected list, possibly empty, before the finally block
                        // closes the statement.
                        return _result;
                    } finally {
                        // Releases this branch's statement on every path out of the try.
                        __stmt.close();
                    }
                }
            // Kind 4 delegates to queryUnuploaded, which returns a list. The connection is passed
            // through unchanged and the helper does the cast.
            case 4:
                return queryUnuploaded(connection);
            // Kind 5 delegates to queryWebPhotos, whose result is a list of the web = 1 rows.
            case 5:
                return queryWebPhotos(connection);
            // Kind 6 delegates to queryLatest, whose result is one PhotoEntity or null.
            case 6:
                return queryLatest(connection);
            // Every queryKind not matched above, such as -1 or 7, lands here and lists all rows
            // for mid = key with no flag filters.
            default:
                {
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    SQLiteStatement __stmt;
                    // This is the widest mid query, with no web, uploaded or replacesmid
                    // condition. For the same key, its rows include every row that any mid-based
                    // kind could return.
                    __stmt = _connection.prepare("SELECT * FROM photos WHERE mid = ?");
                    try {
                        // key fills the mid placeholder, as in kinds 0 and 2 to 6; only kind 1
                        // binds it to photoid instead.
                        __stmt.bindLong(1, this.key);
                        int _cursorIndexOfPhotoid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "photoid");
                        int _cursorIndexOfPhototime = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "phototime");
                        int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "mid");
                        int _cursorIndexOfFilename = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "filename");
                        int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "meterserial");
                        int _cursorIndexOfInvalidMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "invalidmeterserial");
                        int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "comment");
                        int _cursorIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "category");
                        int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "uploaded");
                        int _cursorIndexOfWeb = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "web");
                        int _cursorIndexOfNetworkCode = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "networkcode");
                        int _cursorIndexOfReplacesMid = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "replacesmid");
                        int _cursorIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "latitude");
                        int _cursorIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "longitude");
                        int _cursorIndexOfAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "accuracy");
                        int _cursorIndexOfLoadmeta = SQLiteStatementUtil.getColumnIndexOrThrow(__stmt, "loadmeta");
                        // Empty when mid has no rows at all, and never null.
                        ArrayList _result = new ArrayList<PhotoEntity>();
                        // Continues until step returns false, so every matching row becomes one
                        // entity in the list.
                        while (__stmt.step()) {
                            Long _tmpPhotoid;
                            if (__stmt.isNull(_cursorIndexOfPhotoid)) {
                                _tmpPhotoid = null;
                            } else {
                                _tmpPhotoid = __stmt.getLong(_cursorIndexOfPhotoid);
                            }
                            String _tmp;
                            if (__stmt.isNull(_cursorIndexOfPhototime)) {
                                _tmp = null;
                            } else {
                                _tmp = __stmt.getText(_cursorIndexOfPhototime);
                            }
                            // Runs once per row, so for a mid with many photos the converter is
                            // called as many times as there are rows.
                            final DateTime _tmpPhototime = this.dao.dateTimeConverter.stringToDateTime(_tmp);
                            Integer _tmpMid;
                            if (__stmt.isNull(_cursorIndexOfMid)) {
                                _tmpMid = null;
                            } else {
                                _tmpMid = (int)__stmt.getLong(_cursorIndexOfMid);
                            }
                            String _tmpFilename;
                            if (__stmt.isNull(_cursorIndexOfFilename)) {
                                _tmpFilename = null;
                            } else {
                                _tmpFilename = __stmt.getText(_cursorIndexOfFilename);
                            }
                            String _tmpMeterserial;
                            if (__stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterserial = null;
                            } else {
                                _tmpMeterserial = __stmt.getText(_cursorIndexOfMeterSerial);
                            }
                            String _tmpInvalidmeterserial;
                            if (__stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                                _tmpInvalidmeterserial = null;
                            } else {
                                _tmpInvalidmeterserial = __stmt.getText(_cursorIndexOfInvalidMeterSerial);
                            }
                            String _tmpComment;
                            if (__stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null;
                            } else {
                                _tmpComment = __stmt.getText(_cursorIndexOfComment);
                            }
                            Integer _tmpCategory;
                            if (__stmt.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = (int)__stmt.getLong(_cursorIndexOfCategory);
                            }
                            int _tmpUploaded;
                            // Because this branch applies no filters, uploaded may hold any stored
                            // number here, and it is passed on unchanged.
                            _tmpUploaded = (int)__stmt.getLong(_cursorIndexOfUploaded);
                            boolean _tmpWeb;
                            final long _tmp_1;
                            _tmp_1 = __stmt.getLong(_cursorIndexOfWeb);
                            _tmpWeb = (int)_tmp_1 != 0;
                            String _tmpNetworkCode;
                            if (__stmt.isNull(_cursorIndexOfNetworkCode)) {
                                _tmpNetworkCode = null;
                            } else {
                                _tmpNetworkCode = __stmt.getText(_cursorIndexOfNetworkCode);
                            }
                            int _tmpReplacesmid;
                            _tmpReplacesmid = (int)__stmt.getLong(_cursorIndexOfReplacesMid);
                            Double _tmpLatitude;
                            if (__stmt.isNull(_cursorIndexOfLatitude)) {
                                _tmpLatitude = null;
                            } else {
                                _tmpLatitude = __stmt.getDouble(_cursorIndexOfLatitude);
                            }
                            Double _tmpLongitude;
                            if (__stmt.isNull(_cursorIndexOfLongitude)) {
                                _tmpLongitude = null;
                            } else {
                                _tmpLongitude = __stmt.getDouble(_cursorIndexOfLongitude);
                            }
                            Float _tmpAccuracy;
                            if (__stmt.isNull(_cursorIndexOfAccuracy)) {
                                _tmpAccuracy = null;
                            } else {
                                _tmpAccuracy = (float) __stmt.getDouble(_cursorIndexOfAccuracy);
                            }
                            boolean _tmpLoadmeta;
                            final long _tmp_2;
                            _tmp_2 = __stmt.getLong(_cursorIndexOfLoadmeta);
                            _tmpLoadmeta = (int) _tmp_2 != 0;
                            // Built from the sixteen locals read above, in the same fixed order as
                            // the other seven constructor calls.
                            final PhotoEntity _item = new PhotoEntity(_tmpPhotoid, _tmpPhototime, _tmpMid, _tmpFilename, _tmpMeterserial, _tmpInvalidmeterserial, _tmpComment, _tmpCategory, _tmpUploaded, _tmpWeb, _tmpNetworkCode, _tmpReplacesmid, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpLoadmeta);
                            _result.add(_item);
                        }
                        // The full list for mid is returned before the statement closes.
                        return _result;
                    } finally {
                        // Closes the default branch's statement on return and on any exception.
                        __stmt.close();
                    }
                }
        }
    }
}
