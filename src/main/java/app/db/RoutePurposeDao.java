/*
 * Reads and writes rows of the safeguard_zones table as SafeguardZoneEntity. Each public method
 * passes a lambda to DBUtil.performBlocking. getAll reads on a read-only connection, while
 * deleteAll, insertAll and insertOrReplace run writable inside a transaction. The private helpers
 * prepare a statement, bind arguments by type, step it and close it in finally. __queryRows maps
 * every row through the column-name converter.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class RoutePurposeDao implements EntityDao {
	public final RoomDatabase __db;

	public final InsertStatements insertStatement;

	public RoutePurposeDao(final RoomDatabase __db) {
		this.__db = __db;
		this.insertStatement = new InsertStatements(27);
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public void deleteAll() {
		// With no arguments, __bindArgs binds nothing, and the single step deletes every row.
		androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> __execute(_connection, "DELETE FROM safeguard_zones"));
    }

	@Override
	public List<SafeguardZoneEntity> getAll() {
		return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM safeguard_zones"));
    }

	@Override
	public void insertAll(final List<SafeguardZoneEntity> safeguardZoneEntities) {
		androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
			// One call covers the whole list inside the transaction, so the batch commits or rolls
			// back as a unit. The lambda returns null because there is no result.
			insertStatement.insert(_connection, safeguardZoneEntities);
			return null;
		});
    }

	@Override
	public long insertOrReplace(final SafeguardZoneEntity safeguardZoneEntity) {
		// The id from insertAndReturnId is unboxed into the long return.
		return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> insertStatement.insertAndReturnId(_connection, safeguardZoneEntity));
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite placeholders are 1-based, hence the start at 1. A Number binds through longValue,
        // so a Double such as 2.7 binds as 2. A Boolean is not a Number, so it binds as the text
        // true.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    private static Object __execute(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // The boolean that step returns is ignored; for a write, stepping only executes the
            // statement.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }


    /** The rows the query selects, read as SafeguardZoneEntity. */
    private static java.util.List<SafeguardZoneEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<SafeguardZoneEntity> _result = new java.util.ArrayList<>();
            // step returns false after the last row, so an empty result gives an empty list, never
            // null.
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_SafeguardZoneEntity(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static SafeguardZoneEntity __entityStatementConverter_SafeguardZoneEntity(androidx.sqlite.SQLiteStatement _stmt) {
        // Indexes are resolved by name for each row, and a missing column throws.
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoded_polygon");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colour");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_to_speech");
        final int _c6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_to_speech_locale");
        return new SafeguardZoneEntity(
                _stmt.getLong(_c0),
                _stmt.getText(_c1),
                _stmt.getText(_c2),
                _stmt.getText(_c3),
                _stmt.getText(_c4),
                _stmt.getText(_c5),
                _stmt.getText(_c6));
    }
}
