/*
 * Room implementation of TriggerDao over the workflows table. Lookups run on a read-only
 * connection through DBUtil.performBlocking, bind their arguments in __bindArgs, and convert each
 * row to a WorkflowEntity by column name. insert runs the adapter built in the constructor inside
 * a write transaction. getRequiredConverters reports no converter classes.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class TriggerDaoImpl implements TriggerDao {
    public final RoomDatabase database;
    public final androidx.room.EntityInsertAdapter<WorkflowEntity> insertAdapter;

    public TriggerDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once and reused; it writes with INSERT OR REPLACE, so a row whose key conflicts is
        // replaced rather than causing an error.
        insertAdapter = new androidx.room.EntityInsertAdapter<WorkflowEntity>() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a workflowId of 0 into NULL, while any other id, such as 7,
                // is written as given.
                return "INSERT OR REPLACE INTO `workflows` (`workflowid`,`title`,`steps`,`validationtrigger`,`ordering`,`onlymanualreads`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.SQLiteStatement s, WorkflowEntity entity) {
                // workflowId is bound with no null check, unlike the nullable text and ordering
                // fields that follow.
                s.bindLong(1, entity.getWorkflowId());
                if (entity.getTitle() == null) { s.bindNull(2); } else { s.bindText(2, entity.getTitle()); }
                if (entity.getSteps() == null) { s.bindNull(3); } else { s.bindText(3, entity.getSteps()); }
                if (entity.getValidationTrigger() == null) { s.bindNull(4); } else { s.bindText(4, entity.getValidationTrigger()); }
                if (entity.getOrdering() == null) { s.bindNull(5); } else { s.bindLong(5, entity.getOrdering()); }
                // onlyManualReads is stored as 1 or 0, matching the != 0 test in the converter.
                s.bindLong(6, entity.getOnlyManualReads() ? 1 : 0);
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<WorkflowEntity> getAllForTrigger(String trigger) {
        // Rows come back sorted by ordering, and SQLite puts NULL ordering values before all
        // others in ascending order. A null trigger matches no row, since = NULL is never true.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, "select * from workflows where validationtrigger = ? order by ordering", trigger));
    }

    @Override
    public WorkflowEntity getById(int id) {
        // Reads all rows with that workflowid and keeps the first, returning null when none match.
        final List<WorkflowEntity> _rows = DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, "select * from workflows where workflowid = ?", id));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public void insert(WorkflowEntity trigger) {
        DBUtil.performBlocking(database, false, true, (_connection) -> {
            // The adapter's insert returns nothing, so the lambda returns null to give
            // performBlocking a value.
            insertAdapter.insert(_connection, trigger);
            return null;
        });
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite parameter indexes start at 1.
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


    /** The rows the query selects, read as WorkflowEntity. */
    private static java.util.List<WorkflowEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<WorkflowEntity> _result = new java.util.ArrayList<>();
            // Each step advances one row; the finally block closes the statement even if
            // conversion throws.
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_WorkflowEntity(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static WorkflowEntity __entityStatementConverter_WorkflowEntity(androidx.sqlite.SQLiteStatement _stmt) {
        // Columns are found by name, so every query here must return all six or
        // getColumnIndexOrThrow throws.
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workflowid");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "steps");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationtrigger");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ordering");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onlymanualreads");
        // workflowid is read as an int with no null check, ordering becomes a null Integer when
        // NULL, and onlymanualreads is true for any nonzero value.
        return new WorkflowEntity(
                (int) _stmt.getLong(_c0),
                (_stmt.isNull(_c1) ? null : _stmt.getText(_c1)),
                (_stmt.isNull(_c2) ? null : _stmt.getText(_c2)),
                (_stmt.isNull(_c3) ? null : _stmt.getText(_c3)),
                (_stmt.isNull(_c4) ? null : (Integer) (int) _stmt.getLong(_c4)),
                ((int) _stmt.getLong(_c5)) != 0);
    }
}
