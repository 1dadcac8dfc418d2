/*
 * Runs one prepared SQL statement on a connection, binding each element of an int array to
 * consecutive positional parameters starting at 1. It implements Kotlin's Function1, so it can be
 * passed to a block that supplies the connection as Object. invoke prepares the statement, binds
 * the ids, steps it and closes it in a finally block. Kinds 2 and 5 map result rows into
 * FailedReadEntity or PartialRead lists. Every other kind steps once and returns null.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

public final class IdListStatement implements Function1 {
    /**
     * The positional placeholders in this text are filled from ids in array order. Binding more
     * ids than there are placeholders makes SQLite reject the bind.
     */
    public final String sql;
    /**
     * Not copied by the constructor, so later changes to the caller's array change what invoke
     * binds. An empty array binds nothing.
     */
    public final int[] ids;
    // Selects which statement variant invoke runs; 2 and 5 read rows, the others only execute
    public final int kind;

    @Override
    public final Object invoke(Object connection) {
        // Kinds 0, 1, 3, 4, 6 to 11 and default all share one body, so any value other than 2 or 5
        // (including negative or unknown ones) runs the statement once and reads nothing back.
        switch (this.kind) {
            case 0: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    // SQLite parameter indexes are 1-based. For example, ids {7, 9} bind 7 to the
                    // first ? and 9 to the second.
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    // A single step executes the statement. Any row it yields is not read.
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    // Column positions are resolved by name once, before any row is stepped. If
                    // the result lacks any of these nine columns, getColumnIndexOrThrow throws, so
                    // the SQL must select them all.
                    int failedReadIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failedreadid");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int attemptTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempttime");
                    int gpsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gps");
                    int reasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reason");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    int miuColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
                    int meterSerialColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                    // If no row matches, the result is an empty list, not null.
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        // The id and text columns are checked with isNull so that SQL NULL becomes
                        // null. mid and uploaded are read as primitives, so a NULL there reads as
                        // 0. uploaded becomes true for any nonzero value: 1 gives true, 0 gives
                        // false.
                        results.add(new FailedReadEntity(statement.isNull(failedReadIdColumn) ? null : Integer.valueOf((int) statement.getLong(failedReadIdColumn)), (int) statement.getLong(midColumn), statement.isNull(attemptTimeColumn) ? null : statement.getText(attemptTimeColumn), statement.isNull(gpsColumn) ? null : statement.getText(gpsColumn), statement.isNull(reasonColumn) ? null : statement.getText(reasonColumn), statement.isNull(typeColumn) ? null : statement.getText(typeColumn), ((int) statement.getLong(uploadedColumn)) != 0, statement.isNull(miuColumn) ? null : statement.getText(miuColumn), statement.isNull(meterSerialColumn) ? null : statement.getText(meterSerialColumn)));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    // All five column names must appear in the result or this throws before any
                    // row is read.
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int submittedFormJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "submittedFormJson");
                    int capturedAtMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "capturedAtMillis");
                    int validationSummaryJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "validationSummaryJson");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    ArrayList results = new ArrayList();
                    while (statement.step()) {
                        // capturedAtMillis stays a long, while mid is narrowed to int. The JSON
                        // text columns become null when the SQL value is NULL.
                        results.add(new PartialRead((int) statement.getLong(midColumn), statement.isNull(submittedFormJsonColumn) ? null : statement.getText(submittedFormJsonColumn), statement.getLong(capturedAtMillisColumn), statement.isNull(validationSummaryJsonColumn) ? null : statement.getText(validationSummaryJsonColumn), ((int) statement.getLong(uploadedColumn)) != 0));
                    }
                    return results;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Any kind outside 0 to 11 lands here and behaves like the write kinds.
            default: {
                int[] ids = this.ids;
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(this.sql);
                try {
                    int index = 1;
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }

    /**
     * Stores the arguments as given. Nothing is checked until invoke runs.
     */
    public IdListStatement(String sql, int[] ids, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.ids = ids;
    }
}
