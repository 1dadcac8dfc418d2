/*
 * Runs one read against the meteractions table once invoke is handed a SQLiteConnection, binding
 * the stored id as the only parameter. kind 0 matches the id against actiondId and yields a single
 * MeterActionEntity or null; any other kind matches it against mid and yields a List of every
 * matching row. Both paths map the six columns the same way, turn category text into a
 * MeterActionCategory through the DAO's categoryConverter, and close the statement however the
 * read ends.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.MeterActionCategory;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class MeterActionQueryLambda implements Function1 {

    public final MeterActionDaoImpl dao;

    /**
     * Bound as the sole query parameter; it is compared with actiondId when kind is 0 and with mid
     * otherwise.
     */
    public final int id;

    public final int kind;

    public MeterActionQueryLambda(MeterActionDaoImpl dao, int id, int kind) {
        this.dao = dao;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        // The type of the returned object depends on kind, so callers must cast to
        // MeterActionEntity for 0 and to List<MeterActionEntity> for anything else.
        switch (kind) {
            case 0:
                final String _sql = "SELECT * FROM meteractions WHERE actiondId = ?";
                final SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex,this.id);
                    // Column positions are looked up by name once, before stepping, so the mapping
                    // does not rely on the column order of SELECT *; a missing column throws here
                    // before any row is read.
                    final int _columnIndexOfActiondId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
                    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    final int _columnIndexOfCategorytypename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
                    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
                    final MeterActionEntity _result;
                    // Only the first row is read; if several rows matched, the rest are ignored,
                    // and no match gives null rather than an exception.
                    if (_stmt.step()) {
                        final Integer _tmpActiondId;
                        if (_stmt.isNull(_columnIndexOfActiondId)) {
                            _tmpActiondId = null;
                        } else {
                            // actiondId may be NULL, hence Integer; non-null values are read as
                            // long and narrowed to int, so a value outside int range would wrap.
                            _tmpActiondId = (int) (_stmt.getLong(_columnIndexOfActiondId));
                        }
                        final int _tmpMid;
                        // mid is read with no null check, unlike the other columns, because the
                        // entity takes it as a plain int.
                        _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                        final String _tmp;
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_columnIndexOfCategory);
                        }
                        final MeterActionCategory _tmpCategory;
                        // The converter is also called when the category column is NULL, receiving
                        // null, so the category field holds whatever it returns for null.
                        _tmpCategory = dao.categoryConverter.StringToMeterActionCategory(_tmp);
                        final String _tmpCategorytypename;
                        if (_stmt.isNull(_columnIndexOfCategorytypename)) {
                            _tmpCategorytypename = null;
                        } else {
                            _tmpCategorytypename = _stmt.getText(_columnIndexOfCategorytypename);
                        }
                        final String _tmpTitle;
                        if (_stmt.isNull(_columnIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_stmt.isNull(_columnIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
                        }
                        // Argument order follows the MeterActionEntity constructor: id, mid,
                        // category, category type name, title, message.
                        _result = new MeterActionEntity(_tmpActiondId,_tmpMid,_tmpCategory,_tmpCategorytypename,_tmpTitle,_tmpMessage);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the prepared statement even when a column
                    // lookup, the converter or step throws.
                    _stmt.close();
                }
            default:
                // Same row mapping as above, but bound to mid and collected over every row.
                final String _sql1 = "SELECT * FROM meteractions where mid= ?";
                final SQLiteStatement _stmt1 = ((SQLiteConnection) connection).prepare(_sql1);
                try {
                    int _argIndex = 1;
                    _stmt1.bindLong(_argIndex,this.id);
                    final int _columnIndexOfActiondId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "actiondId");
                    final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "mid");
                    final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "category");
                    final int _columnIndexOfCategorytypename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "categorytypename");
                    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "title");
                    final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt1, "message");
                    final List<MeterActionEntity> _result;
                    // Created before stepping, so a mid with no rows gives an empty list, never
                    // null.
                    _result = new ArrayList<MeterActionEntity>();
                    while (_stmt1.step()) {
                        final MeterActionEntity _item;
                        final Integer _tmpActiondId1;
                        if (_stmt1.isNull(_columnIndexOfActiondId)) {
                            _tmpActiondId1 = null;
                        } else {
                            _tmpActiondId1 = (int) (_stmt1.getLong(_columnIndexOfActiondId));
                        }
                        final int _tmpMid1;
                        _tmpMid1 = (int) (_stmt1.getLong(_columnIndexOfMid));
                        final String _tmp_1;
                        if (_stmt1.isNull(_columnIndexOfCategory)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt1.getText(_columnIndexOfCategory);
                        }
                        final MeterActionCategory _tmpCategory1;
                        _tmpCategory1 = dao.categoryConverter.StringToMeterActionCategory(_tmp_1);
                        final String _tmpCategorytypename1;
                        if (_stmt1.isNull(_columnIndexOfCategorytypename)) {
                            _tmpCategorytypename1 = null;
                        } else {
                            _tmpCategorytypename1 = _stmt1.getText(_columnIndexOfCategorytypename);
                        }
                        final String _tmpTitle1;
                        if (_stmt1.isNull(_columnIndexOfTitle)) {
                            _tmpTitle1 = null;
                        } else {
                            _tmpTitle1 = _stmt1.getText(_columnIndexOfTitle);
                        }
                        final String _tmpMessage1;
                        if (_stmt1.isNull(_columnIndexOfMessage)) {
                            _tmpMessage1 = null;
                        } else {
                            _tmpMessage1 = _stmt1.getText(_columnIndexOfMessage);
                        }
                        _item = new MeterActionEntity(_tmpActiondId1,_tmpMid1,_tmpCategory1,_tmpCategorytypename1,_tmpTitle1,_tmpMessage1);
                        // Rows are added in the order the statement yields them; the query has no
                        // ORDER BY, so the SQL itself fixes no order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt1.close();
                }
        }
    }

}
