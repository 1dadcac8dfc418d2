/*
 * Wraps two meter-action reads as a one-argument function over a database connection, where mode
 * picks the query and id is bound as its single parameter. Each branch prepares a statement,
 * resolves column positions by name and builds MeterActionEntity objects through the dao's
 * category converter. It closes the statement both on normal return and when any error is thrown.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.MeterActionCategory;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Reads meter actions: mode 0 loads one by action id, any other mode lists those of a meter id. */
public final class MeterActionQueryFunction implements Function1 {
    /**
     * 0 selects the single-row lookup; every other value, including negatives, selects the
     * per-meter list.
     */
    public final int mode;
    public final MeterActionDaoImpl dao;
    public final int id;

    public MeterActionQueryFunction(MeterActionDaoImpl dao, int id, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.mode) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // The column is spelled actiondId both in the WHERE clause and in the lookup
                // below; renaming one without the other makes the query or getColumnIndexOrThrow
                // fail.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meteractions WHERE actiondId = ?");
                Object result;
                try {
                    // The int id is widened to long; parameter indexes start at 1.
                    _stmt.bindLong(1, this.id);
                    int actionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    int categoryTypeNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    int messageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
                    // Only the first row is read, so other rows sharing the id are ignored; with
                    // no row the result is null.
                    if (_stmt.step()) {
                        Integer actionId = _stmt.isNull(actionIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(actionIdColumn));
                        // mid is a primitive int, so a SQL NULL reads as 0 here, while actiondId
                        // keeps NULL as null.
                        int mid = (int) _stmt.getLong(midColumn);
                        String categoryText = _stmt.isNull(categoryColumn) ? null : _stmt.getText(categoryColumn);
                        // The raw text, possibly null, is handed to the dao's converter, so its
                        // result decides the entity's category.
                        MeterActionCategory category = this.dao.categoryConverter.StringToMeterActionCategory(categoryText);
                        result = new MeterActionEntity(actionId, mid, category, _stmt.isNull(categoryTypeNameColumn) ? null : _stmt.getText(categoryTypeNameColumn), _stmt.isNull(titleColumn) ? null : _stmt.getText(titleColumn), _stmt.isNull(messageColumn) ? null : _stmt.getText(messageColumn));
                    } else {
                        result = null;
                    }
                    // Closed before returning. The catch also closes it when any read, conversion
                    // or constructor throws, then rethrows the same error.
                    _stmt.close();
                    return result;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meteractions where mid= ?");
                try {
                    _stmt.bindLong(1, this.id);
                    int actionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    int categoryTypeNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                    int messageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
                    // A raw list, returned empty rather than null when the meter has no actions.
                    ArrayList list = new ArrayList();
                    while (_stmt.step()) {
                        Integer actionId = _stmt.isNull(actionIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(actionIdColumn));
                        int mid = (int) _stmt.getLong(midColumn);
                        String categoryText = _stmt.isNull(categoryColumn) ? null : _stmt.getText(categoryColumn);
                        MeterActionCategory category = this.dao.categoryConverter.StringToMeterActionCategory(categoryText);
                        list.add(new MeterActionEntity(actionId, mid, category, _stmt.isNull(categoryTypeNameColumn) ? null : _stmt.getText(categoryTypeNameColumn), _stmt.isNull(titleColumn) ? null : _stmt.getText(titleColumn), _stmt.isNull(messageColumn) ? null : _stmt.getText(messageColumn)));
                    }
                    _stmt.close();
                    return list;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
        }
    }
}
