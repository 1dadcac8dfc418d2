/*
 * Runs one prepared SQLite statement on the connection passed to invoke. This is how
 * ConfigResultDaoImpl uses it, through DBUtil.performBlocking. The stored ints are bound in array
 * order to positional parameters, widened to long. Every kind except 2 then steps once and returns
 * null. Kind 2 walks the result rows and returns an ArrayList of FailedRead2. The statement is
 * closed in a finally block on each path, and the object keeps no state beyond its three final
 * fields.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Binds the given ids to the placeholders of {@code sql} and runs it; kind 2 also reads the failed reads it selects.
 */
public final class SqlStatementAction implements Function1 {
    /**
     * Picks the branch in invoke. Only 2 reads rows; every other value, negatives included, binds,
     * steps once and returns null. ConfigResultDaoImpl passes 0.
     */
    public final int kind;
    /**
     * Needs one positional ? per element of bindArgs. An index past the last placeholder makes
     * bindLong throw, and placeholders left unbound are NULL in SQLite.
     */
    public final String sql;
    /**
     * This is the caller's array, not a copy, so edits made before invoke change what gets bound.
     * A null array fails only at invoke, in the for loop.
     */
    public final int[] bindArgs;

    /**
     * Arguments come in the order sql, ids, kind, which differs from the field order.
     */
    public SqlStatementAction(String sql, int[] value, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.bindArgs = value;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
        case 0:
            // sql and bindArgs are declared in case 0 but stay in scope across the whole switch.
            // Later cases therefore assign them again, because jumping to another label skips case
            // 0's initialization.
            String sql = this.sql;
            int[] bindArgs = this.bindArgs;
            // The argument must be a SQLiteConnection; anything else throws ClassCastException before
            // anything is prepared.
            final SQLiteStatement statement = ((SQLiteConnection)o).prepare(sql);
            try {
                // SQLite numbers parameters from 1, so ids {4, 9} bind 4 to the first ? and 9 to
                // the second.
                int _argIndex = 1;
                for (long _item : bindArgs) {
                    statement.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // One step executes the statement. Its boolean result is ignored, so any row a
                // query might yield is discarded.
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        // Behaves exactly like case 0.
        case 1:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement2 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex2 = 1;
                for (long _item2 : bindArgs) {
                    statement2.bindLong(_argIndex2, _item2);
                    _argIndex2++;
                }
                statement2.step();
                return null;
            } finally {
                statement2.close();
            }
        // Expects a query returning the nine failed-read columns named below, in any column order.
        case 2:
            String _sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement _stmt = ((SQLiteConnection)o).prepare(_sql);
            try {
                int _argIndex = 1;
                for (long _item : bindArgs) {
                    _stmt.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                // Column positions are resolved by name once, before the first step, and reused
                // for every row. A query missing any of the nine names throws here instead of
                // misreading columns.
                final int _columnIndexOfFailedreadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failedreadid");
                final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                final int _columnIndexOfAttempttime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempttime");
                final int _columnIndexOfGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                final int _columnIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                final int _columnIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                final int _columnIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
                // Stays empty, not null, when no row matches.
                ArrayList<FailedRead2> _result = new ArrayList<FailedRead2>();
                while (_stmt.step()) {
                    final Integer _tmpFailedreadid;
                    // The id is nullable, so SQL NULL becomes a null Integer.
                    if (_stmt.isNull(_columnIndexOfFailedreadid)) {
                        _tmpFailedreadid = null;
                    } else {
                        // The (int) cast keeps only the low 32 bits, so 4294967301 (2^32 + 5)
                        // would become 5.
                        _tmpFailedreadid = (int) (_stmt.getLong(_columnIndexOfFailedreadid));
                    }
                    final int _tmpMid;
                    // mid has no null check, and SQLite returns 0 for an integer read of NULL, so
                    // a NULL mid becomes 0.
                    _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                    final String _tmpAttempttime;
                    // Each text column is checked first so that SQL NULL arrives as a Java null.
                    if (_stmt.isNull(_columnIndexOfAttempttime)) {
                        _tmpAttempttime = null;
                    } else {
                        _tmpAttempttime = _stmt.getText(_columnIndexOfAttempttime);
                    }
                    final String _tmpGps;
                    if (_stmt.isNull(_columnIndexOfGps)) {
                        _tmpGps = null;
                    } else {
                        _tmpGps = _stmt.getText(_columnIndexOfGps);
                    }
                    final String _tmpReason;
                    if (_stmt.isNull(_columnIndexOfReason)) {
                        _tmpReason = null;
                    } else {
                        _tmpReason = _stmt.getText(_columnIndexOfReason);
                    }
                    final String _tmpType;
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType);
                    }
                    final boolean _tmpUploaded;
                    final int _tmp;
                    // The flag is stored as an integer: 0 gives false, and 1 or any other non-zero
                    // value such as 2 gives true.
                    _tmp = (int) (_stmt.getLong(_columnIndexOfUploaded));
                    _tmpUploaded = _tmp != 0;
                    final String _tmpMiu;
                    if (_stmt.isNull(_columnIndexOfMiu)) {
                        _tmpMiu = null;
                    } else {
                        _tmpMiu = _stmt.getText(_columnIndexOfMiu);
                    }
                    final String _tmpMeterserial;
                    if (_stmt.isNull(_columnIndexOfMeterSerial)) {
                        _tmpMeterserial = null;
                    } else {
                        _tmpMeterserial = _stmt.getText(_columnIndexOfMeterSerial);
                    }
                    // Constructor arguments follow the column order read above, from id through
                    // meter serial.
                    _result.add(new FailedRead2(_tmpFailedreadid,_tmpMid,_tmpAttempttime,_tmpGps,_tmpReason,_tmpType,_tmpUploaded,_tmpMiu,_tmpMeterserial));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        // Cases 3 through 9 repeat case 0 step for step. Only the local names differ, and each is
        // scoped to its own try block.
        case 3:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement3 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex3 = 1;
                for (long _item3 : bindArgs) {
                    statement3.bindLong(_argIndex3, _item3);
                    _argIndex3++;
                }
                statement3.step();
                return null;
            } finally {
                statement3.close();
            }
        case 4:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement4 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex4 = 1;
                for (long _item4 : bindArgs) {
                    statement4.bindLong(_argIndex4, _item4);
                    _argIndex4++;
                }
                statement4.step();
                return null;
            } finally {
                statement4.close();
            }
        case 5:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement5 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex5 = 1;
                for (long _item5 : bindArgs) {
                    statement5.bindLong(_argIndex5, _item5);
                    _argIndex5++;
                }
                statement5.step();
                return null;
            } finally {
                statement5.close();
            }
        case 6:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement6 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex6 = 1;
                for (long _item6 : bindArgs) {
                    statement6.bindLong(_argIndex6, _item6);
                    _argIndex6++;
                }
                statement6.step();
                return null;
            } finally {
                statement6.close();
            }
        case 7:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement7 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex7 = 1;
                for (long _item7 : bindArgs) {
                    statement7.bindLong(_argIndex7, _item7);
                    _argIndex7++;
                }
                statement7.step();
                return null;
            } finally {
                statement7.close();
            }
        case 8:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement statement8 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex8 = 1;
                for (long _item8 : bindArgs) {
                    statement8.bindLong(_argIndex8, _item8);
                    _argIndex8++;
                }
                statement8.step();
                return null;
            } finally {
                statement8.close();
            }
        case 9:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement _stmtxxx3 = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex = 1;
                for (long _item : bindArgs) {
                    _stmtxxx3.bindLong(_argIndex, _item);
                    _argIndex++;
                }
                _stmtxxx3.step();
                return null;
            } finally {
                _stmtxxx3.close();
            }
        // Any kind outside 0 through 9 lands here and, like case 0, binds, steps once and returns
        // null, so an unexpected kind still runs the SQL.
        default:
            sql = this.sql;
            bindArgs = this.bindArgs;
            final SQLiteStatement streetName = ((SQLiteConnection)o).prepare(sql);
            try {
                int _argIndex7 = 1;
                for (long _item7 : bindArgs) {
                    streetName.bindLong(_argIndex7, _item7);
                    _argIndex7++;
                }
                streetName.step();
                return null;
            } finally {
                streetName.close();
            }
        }
    }
}
