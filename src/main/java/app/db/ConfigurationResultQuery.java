/*
 * Runs one of three read queries on the configurationresults table against an androidx.sqlite
 * SQLiteConnection and turns the rows into ReadingEntity objects, with kind choosing the query.
 * Kind 0 returns every row for the mid held in id as a list ordered by descending confrsid. Kind 1
 * returns the single row with uploaded=0 and the highest confrsid for that mid, or null. Any other
 * kind returns the row whose confrsid equals id, or null. Each branch prepares its statement,
 * binds id as its only parameter, resolves column positions by name, steps through the results and
 * closes the statement in a finally block, while the dao supplies the converter for the
 * configurationdatetime column.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * One object carries all three queries, and kind picks between them each time invoke is called;
 * the connection arrives as the untyped argument of invoke.
 */
public final class ConfigurationResultQuery implements kotlin.jvm.functions.Function1 {
    // Selects which of the queries below invoke runs.
    public final int kind;
    /**
     * Read only for its __dateTimeConverter, which turns the stored configurationdatetime text
     * into a DateTime.
     */
    public final RoomConfigurationResultDao dao;
    /**
     * Bound as the mid filter for kinds 0 and 1, and as the confrsid to match for every other
     * kind.
     */
    public final int id;

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1, including negative values, falls through to the lookup by
        // confrsid.
        switch (this.kind) {
            case 0: {

                // The argument must be an androidx.sqlite SQLiteConnection; anything else fails
                // here with a ClassCastException before any SQL runs.
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                final RoomConfigurationResultDao roomConfigurationResultDao = this.dao;
                int mid = this.id;
                final java.lang.String _sql = "SELECT * from configurationresults where mid = ? order by confrsid desc";
                // The prepared statement belongs to this branch and is closed in the finally
                // below, whether the loop completes or throws.
                final androidx.sqlite.SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // SQLite parameter positions start at 1, so the single ? in the query is index
                    // 1; the int id is widened to a long for binding.
                    _stmt.bindLong(_argIndex, mid);
                    // Columns are looked up by name once, before stepping, so the result does not
                    // depend on the column order of SELECT *; a missing column throws rather than
                    // reading the wrong value.
                    final int _columnIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _columnIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    final int _columnIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    final int _columnIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    final int _columnIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    final int _columnIndexOfConfigurationdatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationdatetime");
                    // With no matching rows the loop never runs, and an empty list, not null, is
                    // returned.
                    final List<ReadingEntity> _result = new ArrayList<ReadingEntity>();
                    // Each step moves to the next row, and every row is copied into memory before
                    // the method returns.
                    while (_stmt.step()) {
                        final int _tmpConfrsid;
                        // confrsid is read without a null check and narrowed from long to int, so
                        // a stored value above Integer.MAX_VALUE would wrap, e.g. 2147483648
                        // becomes -2147483648.
                        _tmpConfrsid = (int) (_stmt.getLong(_columnIndexOfConfrsid));
                        final Integer _tmpMid;
                        // Nullable integer columns are checked with isNull first, so a SQL NULL
                        // becomes a null Integer instead of being read as a number.
                        if (_stmt.isNull(_columnIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                        }
                        final Integer _tmpReadid;
                        if (_stmt.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_columnIndexOfReadid));
                        }
                        final String _tmpRawdata;
                        if (_stmt.isNull(_columnIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_columnIndexOfRawdata);
                        }
                        final boolean _tmpProfileapplied;
                        final int _tmp;
                        // Flags are stored as integers and any nonzero value counts as true, e.g.
                        // 1 or 2 give true and 0 gives false.
                        _tmp = (int) (_stmt.getLong(_columnIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_columnIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_columnIndexOfMiu);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUploaded));
                        _tmpUploaded = _tmp_1 != 0;
                        final boolean _tmpSuccess;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
                        _tmpSuccess = _tmp_2 != 0;
                        final String _tmpSerial;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_columnIndexOfSerial);
                        }
                        final String _tmp_3;
                        // The date column may be NULL, and in that case null text is handed to the
                        // converter.
                        if (_stmt.isNull(_columnIndexOfConfigurationdatetime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfConfigurationdatetime);
                        }
                        final DateTime _tmpConfigurationdatetime;
                        // Conversion to DateTime is delegated to the dao's converter, so every
                        // query here parses stored dates the same way.
                        _tmpConfigurationdatetime = roomConfigurationResultDao.__dateTimeConverter.stringToDateTime(_tmp_3);
                        final ReadingEntity _item;
                        // The arguments follow the constructor's order, which matches the column
                        // reads above; reordering either side would silently swap fields of the
                        // same type, such as the String columns rawdata, miu and serial.
                        _item = new ReadingEntity(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial,_tmpConfigurationdatetime);
                        _result.add(_item);
                    }
                    // The list is complete before the statement closes, so the caller never holds
                    // an open statement.
                    return _result;
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // conversion throws.
                    _stmt.close();
                }
            }

            case 1: {

                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                final RoomConfigurationResultDao roomConfigurationResultDao = this.dao;
                int mid = this.id;
                // Filtering on uploaded=0 and sorting by confrsid descending with limit 1 picks
                // the pending row with the highest confrsid for the mid; e.g. pending rows with
                // confrsid 4 and 7 yield row 7.
                final java.lang.String _sql = "SELECT * FROM configurationresults where mid= ? and uploaded=0 order by confrsid desc limit 1";
                final androidx.sqlite.SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, mid);
                    final int _columnIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _columnIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    final int _columnIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    final int _columnIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    final int _columnIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    final int _columnIndexOfConfigurationdatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationdatetime");
                    final ReadingEntity _result;
                    // At most one row can come back, so a single step replaces the loop; false
                    // means the mid has no pending row.
                    if (_stmt.step()) {
                        final int _tmpConfrsid;
                        _tmpConfrsid = (int) (_stmt.getLong(_columnIndexOfConfrsid));
                        final Integer _tmpMid;
                        if (_stmt.isNull(_columnIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                        }
                        final Integer _tmpReadid;
                        if (_stmt.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_columnIndexOfReadid));
                        }
                        final String _tmpRawdata;
                        if (_stmt.isNull(_columnIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_columnIndexOfRawdata);
                        }
                        final boolean _tmpProfileapplied;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_columnIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_columnIndexOfMiu);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUploaded));
                        _tmpUploaded = _tmp_1 != 0;
                        final boolean _tmpSuccess;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
                        _tmpSuccess = _tmp_2 != 0;
                        final String _tmpSerial;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_columnIndexOfSerial);
                        }
                        final String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfConfigurationdatetime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfConfigurationdatetime);
                        }
                        final DateTime _tmpConfigurationdatetime;
                        _tmpConfigurationdatetime = roomConfigurationResultDao.__dateTimeConverter.stringToDateTime(_tmp_3);
                        _result = new ReadingEntity(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial,_tmpConfigurationdatetime);
                    } else {
                        // Null tells the caller that the mid has no row with uploaded=0.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            default: {

                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                // In this branch id is a confrsid, not a mid.
                int confrsid = this.id;
                java.lang.String _sql = "SELECT * from configurationresults where confrsid = ?";
                RoomConfigurationResultDao roomConfigurationResultDao = this.dao;
                androidx.sqlite.SQLiteStatement _stmt = connection.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, confrsid);
                    int _columnIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int _columnIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    int _columnIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    int _columnIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    int _columnIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    int _columnIndexOfConfigurationdatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationdatetime");
                    // Starts as null, so a confrsid with no row returns null.
                    ReadingEntity _result = null;
                    // Only the first matching row is read.
                    if (_stmt.step()) {
                        int _tmpConfrsid;
                        _tmpConfrsid = (int) (_stmt.getLong(_columnIndexOfConfrsid));
                        Integer _tmpMid;
                        if (_stmt.isNull(_columnIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                        }
                        Integer _tmpReadid;
                        if (_stmt.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_columnIndexOfReadid));
                        }
                        String _tmpRawdata;
                        if (_stmt.isNull(_columnIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_columnIndexOfRawdata);
                        }
                        boolean _tmpProfileapplied;
                        int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp != 0;
                        String _tmpMiu;
                        if (_stmt.isNull(_columnIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_columnIndexOfMiu);
                        }
                        boolean _tmpUploaded;
                        int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUploaded));
                        _tmpUploaded = _tmp_1 != 0;
                        boolean _tmpSuccess;
                        int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfSuccess));
                        _tmpSuccess = _tmp_2 != 0;
                        String _tmpSerial;
                        if (_stmt.isNull(_columnIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_columnIndexOfSerial);
                        }
                        String _tmp_3;
                        if (_stmt.isNull(_columnIndexOfConfigurationdatetime)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfConfigurationdatetime);
                        }
                        DateTime _tmpConfigurationdatetime;
                        _tmpConfigurationdatetime = roomConfigurationResultDao.__dateTimeConverter.stringToDateTime(_tmp_3);
                        _result = new ReadingEntity(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial,_tmpConfigurationdatetime);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }

        }
    }

    /**
     * Parameters come in the order dao, id, kind, unlike the field order, so new
     * ConfigurationResultQuery(dao, 12, 1) looks up the pending row for mid 12.
     */
    public ConfigurationResultQuery(RoomConfigurationResultDao dao, int id,int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }
}
