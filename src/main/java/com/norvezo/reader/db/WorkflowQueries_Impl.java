/*
 * Stores and reads workflow rows in the workflows table through Room. Writes use one
 * replace-on-conflict adapter inside a transaction, and the insert query turns a workflow id of 0
 * into NULL. Reads map each row to an entity, keeping ordering nullable and turning
 * onlymanualreads into a boolean. Lookups go either by id or by validation trigger, sorted by
 * ordering.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkflowQueries_Impl implements WorkflowQueries {
  // Database shared by the insertion adapter and every query below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkflowEntity> __insertionAdapterOfWorkflowEntity;

  public WorkflowQueries_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkflowEntity = new EntityInsertionAdapter<WorkflowEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a workflowId of 0 into NULL, so id 0 is written as NULL while id 7 is
        // written as 7; OR REPLACE then overwrites any existing row that has the same key.
        return "INSERT OR REPLACE INTO `workflows` (`workflowid`,`title`,`steps`,`validationtrigger`,`ordering`,`onlymanualreads`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkflowEntity value) {
        // Bound without a null check, unlike the other fields; only the nullif in the query can
        // turn it into NULL.
        stmt.bindLong(1, value.getWorkflowId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSteps() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSteps());
        }
        if (value.getValidationTrigger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValidationTrigger());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrdering());
        }
        final int _tmp;
        // Stored as 1 for true and 0 for false, and read back with a nonzero test.
        _tmp = value.getOnlyManualReads() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
  }

  // Writes one entity per call and commits only if the insert succeeds; if it throws, the
  // transaction ends without being marked successful and nothing is kept.
  @Override
  public void insert(final WorkflowEntity workflowEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkflowEntity.insert(workflowEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row with this id, or null when none exists.
  @Override
  public WorkflowEntity getById(final int workflowId) {
    final String _sql = "select * from workflows where workflowid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workflowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfValidationTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "validationtrigger");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfOnlyManualReads = CursorUtil.getColumnIndexOrThrow(_cursor, "onlymanualreads");
      final WorkflowEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new WorkflowEntity();
        final int _tmpWorkflowId;
        _tmpWorkflowId = _cursor.getInt(_cursorIndexOfWorkflowId);
        _result.setWorkflowId(_tmpWorkflowId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSteps;
        _tmpSteps = _cursor.getString(_cursorIndexOfSteps);
        _result.setSteps(_tmpSteps);
        final String _tmpValidationTrigger;
        _tmpValidationTrigger = _cursor.getString(_cursorIndexOfValidationTrigger);
        _result.setValidationTrigger(_tmpValidationTrigger);
        final Integer _tmpOrdering;
        // ordering is kept as a nullable Integer, so a NULL column stays null instead of becoming
        // 0.
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _result.setOrdering(_tmpOrdering);
        final boolean _tmpOnlyManualReads;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnlyManualReads);
        _tmpOnlyManualReads = _tmp != 0;
        _result.setOnlyManualReads(_tmpOnlyManualReads);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null trigger binds NULL, which validationtrigger = ? never matches, so the list comes back
  // empty.
  @Override
  public List<WorkflowEntity> getAllForTrigger(final String validationTrigger) {
    // Sorts ascending by ordering; in SQLite, rows with a NULL ordering sort ahead of all numbered
    // ones.
    final String _sql = "select * from workflows where validationtrigger = ? order by ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (validationTrigger == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, validationTrigger);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkflowId = CursorUtil.getColumnIndexOrThrow(_cursor, "workflowid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final int _cursorIndexOfValidationTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "validationtrigger");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfOnlyManualReads = CursorUtil.getColumnIndexOrThrow(_cursor, "onlymanualreads");
      // List capacity comes from the cursor's row count; when nothing matches, the result is an
      // empty list, not null.
      final List<WorkflowEntity> _result = new ArrayList<WorkflowEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkflowEntity _item;
        _item = new WorkflowEntity();
        final int _tmpWorkflowId;
        _tmpWorkflowId = _cursor.getInt(_cursorIndexOfWorkflowId);
        _item.setWorkflowId(_tmpWorkflowId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSteps;
        _tmpSteps = _cursor.getString(_cursorIndexOfSteps);
        _item.setSteps(_tmpSteps);
        final String _tmpValidationTrigger;
        _tmpValidationTrigger = _cursor.getString(_cursorIndexOfValidationTrigger);
        _item.setValidationTrigger(_tmpValidationTrigger);
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final boolean _tmpOnlyManualReads;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOnlyManualReads);
        _tmpOnlyManualReads = _tmp != 0;
        _item.setOnlyManualReads(_tmpOnlyManualReads);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
