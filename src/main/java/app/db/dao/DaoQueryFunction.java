/*
 * Runs one SQL statement against a Room SQLiteConnection, binding a variable-length int array, so
 * DAOs can use IN lists sized at call time. invoke prepares the statement and binds ids to
 * positions 1..n. Depending on caseId it either steps once for effect and returns null, or walks
 * every row into a list of Integers, FailedReadEntity or PartialReadEntity objects. Each branch
 * closes the statement in a finally block, so the statement is released even when binding or
 * reading throws.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

// Runs the SQL with each id bound to its placeholder in turn; caseId selects how the rows are read.
public final class DaoQueryFunction implements Function1 {
    /**
     * Chooses the branch in invoke. Only 0, 3, 6 and 8 return lists. Every other value, including
     * any above 13 or below 0, executes the statement once and returns null.
     */
    public final int caseId;
    /**
     * Bound in array order to placeholders 1..ids.length, so the SQL is expected to carry one '?'
     * per element; an empty array binds nothing.
     */
    public final int[] ids;
    public final String sql;

    public DaoQueryFunction(String sql, int[] ids, int caseId) {
        this.caseId = caseId;
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object input) {
        // SQLite parameter positions are 1-based, so the counter starts at 1 and is advanced after
        // each bind.
        int index = 1;

        switch (caseId) {
            case 0: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
                    for (int id : ids) {
                        // bindLong takes a long, so each int id is widened without loss.
                        statement.bindLong(index, id);
                        index++;
                    }
                    // With no matching rows this stays empty and an empty list is returned, not
                    // null.
                    ArrayList<Integer> rows = new ArrayList<>();
                    while (statement.step()) {
                        // Column 0 becomes null for SQL NULL; otherwise the long is narrowed with
                        // an int cast, so a value beyond int range would wrap. Duplicate values
                        // are kept; any deduplication has to come from the SQL, e.g. SELECT
                        // DISTINCT.
                        rows.add(statement.isNull(0) ? null : Integer.valueOf((int) statement.getLong(0)));
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Like every other non-list branch, this executes the statement with a single step and
            // ignores whether a row came back. That is enough for statements run only for their
            // effect, such as the UPDATE built by setAllAsUploaded.
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            // Maps each row to a FailedReadEntity. Column positions are looked up by name once,
            // before iterating, rather than on every row.
            case 3: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    // getColumnIndexOrThrow throws if any of these nine names is missing from the
                    // result, so the SQL has to select all of them, e.g. SELECT * from the
                    // failed-read table.
                    int failedReadIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failedreadid");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int attemptTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attempttime");
                    int gpsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gps");
                    int reasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reason");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    int miuColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
                    int meterSerialColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterserial");
                    ArrayList<FailedReadEntity> failedReads = new ArrayList<>();
                    while (statement.step()) {
                        // failedreadid and the text columns turn SQL NULL into null. mid and
                        // uploaded are read without a null check, so NULL there yields 0 and
                        // false. uploaded is true for any non-zero value, e.g. 1 or 2.
                        failedReads.add(new FailedReadEntity(statement.isNull(failedReadIdColumn) ? null : Integer.valueOf((int) statement.getLong(failedReadIdColumn)), (int) statement.getLong(midColumn), statement.isNull(attemptTimeColumn) ? null : statement.getText(attemptTimeColumn), statement.isNull(gpsColumn) ? null : statement.getText(gpsColumn), statement.isNull(reasonColumn) ? null : statement.getText(reasonColumn), statement.isNull(typeColumn) ? null : statement.getText(typeColumn), ((int) statement.getLong(uploadedColumn)) != 0, statement.isNull(miuColumn) ? null : statement.getText(miuColumn), statement.isNull(meterSerialColumn) ? null : statement.getText(meterSerialColumn)));
                    }
                    return failedReads;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            // Maps each row to a PartialReadEntity using six named columns, each required to be
            // present in the result.
            case 6: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int submittedFormJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "submittedFormJson");
                    int capturedAtMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "capturedAtMillis");
                    int validationSummaryJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "validationSummaryJson");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    int archivedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "archived");
                    ArrayList<PartialReadEntity> partialReads = new ArrayList<>();
                    while (statement.step()) {
                        // mid is narrowed to int, while capturedAtMillis is kept as a full long
                        // epoch-millisecond value.
                        int mid = (int) statement.getLong(midColumn);
                        String submittedFormJson = statement.isNull(submittedFormJsonColumn) ? null : statement.getText(submittedFormJsonColumn);
                        long capturedAtMillis = statement.getLong(capturedAtMillisColumn);
                        String validationSummaryJson = statement.isNull(validationSummaryJsonColumn) ? null : statement.getText(validationSummaryJsonColumn);
                        // uploaded and archived become booleans through non-zero tests; a NULL in
                        // either reads as 0 and so as false.
                        partialReads.add(new PartialReadEntity(mid, submittedFormJson, capturedAtMillis, validationSummaryJson, ((int) statement.getLong(uploadedColumn)) != 0, ((int) statement.getLong(archivedColumn)) != 0));
                    }
                    return partialReads;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            // Same column set and mapping as case 6; if the partial-read columns change, both
            // branches have to be kept in step.
            case 8: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
                    for (int id : ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int submittedFormJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "submittedFormJson");
                    int capturedAtMillisColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "capturedAtMillis");
                    int validationSummaryJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "validationSummaryJson");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    int archivedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "archived");
                    ArrayList<PartialReadEntity> partialReads = new ArrayList<>();
                    while (statement.step()) {
                        int mid = (int) statement.getLong(midColumn);
                        String submittedFormJson = statement.isNull(submittedFormJsonColumn) ? null : statement.getText(submittedFormJsonColumn);
                        long capturedAtMillis = statement.getLong(capturedAtMillisColumn);
                        String validationSummaryJson = statement.isNull(validationSummaryJsonColumn) ? null : statement.getText(validationSummaryJsonColumn);
                        partialReads.add(new PartialReadEntity(mid, submittedFormJson, capturedAtMillis, validationSummaryJson, ((int) statement.getLong(uploadedColumn)) != 0, ((int) statement.getLong(archivedColumn)) != 0));
                    }
                    return partialReads;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            case 12: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            case 13: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
            // Any caseId without its own label, e.g. 14 or -1, lands here and behaves like the
            // other execute-once branches.
            default: {
                SQLiteStatement statement = ((SQLiteConnection) input).prepare(sql);
                try {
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
}
