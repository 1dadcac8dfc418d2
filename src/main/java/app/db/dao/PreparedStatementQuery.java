/*
 * Runs one of five fixed SQL statements on a connection, picked by kind and bound from the same
 * mid and type pair. The statements are an update of a photo's meterserial, one readsextras
 * lookup, two single-readid lookups over unuploaded surveyinfo rows, and a list of surveyinfo
 * rows. Each branch prepares its statement, binds SQL NULL for a missing value, steps it and maps
 * the row or rows. It closes the statement in a finally block, so the statement is released even
 * when binding or reading throws.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreparedStatementQuery implements Function1 {
  // Selects which statement this query runs
  public final int kind;

  // Bound as a long. In kind 0 it is the photoid to update; in the other kinds it filters readid
  // or mid.
  public final Integer mid;

  // Bound as text. In kind 0 it is the new meterserial value; in the other kinds it filters the
  // type column.
  public final String type;

  public PreparedStatementQuery(final int kind, final String type, final Integer mid) {
    this.kind = kind;
    this.mid = mid;
    this.type = type;
  }

  @Override
  public final Object invoke(final Object _connection) {
    switch (kind) {
      case 0: {
        // The parameter order differs from the other branches: type fills slot 1 and mid fills
        // slot 2.
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare("UPDATE photos SET meterserial = ? WHERE photoid = ?");
        try {
          if (type == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindText(1, type);
          }
          // A null mid binds SQL NULL, and photoid = NULL matches no row, so the update then
          // changes nothing.
          if (mid == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindLong(2, mid.intValue());
          }
          // The changed-row count is not read, so the caller gets null whether or not a photo was
          // updated.
          _stmt.step();
          return null;
        } finally {
          _stmt.close();
        }
      }
      case 1: {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare("SELECT * FROM readsextras WHERE readid = ? AND type = ?");
        try {
          if (mid == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, mid.intValue());
          }
          if (type == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, type);
          }
          // Column positions are looked up by name once, before stepping, and
          // getColumnIndexOrThrow fails if any named column is absent from the result.
          final int _columnIndexOfExtraid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extraid");
          final int _columnIndexOfReadid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
          final int _columnIndexOfExtra = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra");
          final int _columnIndexOfCompletiontime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completiontime");
          final int _columnIndexOfType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
          final int _columnIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
          ReadExtraEntity _result = null;
          // Only the first matching row is mapped; with no match the branch returns null.
          if (_stmt.step()) {
            final Integer _tmpExtraid = _stmt.isNull(_columnIndexOfExtraid) ? null
                : Integer.valueOf((int) _stmt.getLong(_columnIndexOfExtraid));
            final Integer _tmpReadid = _stmt.isNull(_columnIndexOfReadid) ? null
                : Integer.valueOf((int) _stmt.getLong(_columnIndexOfReadid));
            final byte[] _tmpExtra = _stmt.isNull(_columnIndexOfExtra) ? null : _stmt.getBlob(_columnIndexOfExtra);
            final String _tmpCompletiontime = _stmt.isNull(_columnIndexOfCompletiontime) ? null
                : _stmt.getText(_columnIndexOfCompletiontime);
            final String _tmpType = _stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType);
            // uploaded is read without a null check, and SQLite reads a NULL as 0, so a NULL maps
            // to false.
            final boolean _tmpUploaded = (int) _stmt.getLong(_columnIndexOfUploaded) != 0;
            _result = new ReadExtraEntity(_tmpExtraid, _tmpReadid, _tmpExtra, _tmpCompletiontime, _tmpType, _tmpUploaded);
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
      case 2: {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection)
            .prepare("SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0");
        try {
          if (mid == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, mid.intValue());
          }
          if (type == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, type);
          }
          // Returns the first row's readid, or 0 when no unuploaded row matches. With no ORDER BY,
          // SQLite decides which matching row comes first.
          return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
          _stmt.close();
        }
      }
      case 3: {
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection)
            .prepare("SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0 order by readid desc");
        try {
          if (mid == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, mid.intValue());
          }
          if (type == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, type);
          }
          // The descending order returns the highest matching readid: readids 4, 9 and 7 give 9. A
          // result of 0 still means no match.
          return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
          _stmt.close();
        }
      }
      default: {
        // Unlike kinds 2 and 3, this query has no uploaded filter, so both uploaded and unuploaded
        // rows are listed.
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare("SELECT * FROM surveyinfo WHERE mid = ? and type =?");
        try {
          if (mid == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindLong(1, mid.intValue());
          }
          if (type == null) {
            _stmt.bindNull(2);
          } else {
            _stmt.bindText(2, type);
          }
          final int _columnIndexOfSurveyinfoid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveyinfoid");
          final int _columnIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
          final int _columnIndexOfReadid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
          final int _columnIndexOfType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
          final int _columnIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
          // When nothing matches, the caller gets an empty list, not null.
          final ArrayList<SurveyInfoEntity> _result = new ArrayList<>();
          while (_stmt.step()) {
            final Integer _tmpSurveyinfoid = _stmt.isNull(_columnIndexOfSurveyinfoid) ? null
                : Integer.valueOf((int) _stmt.getLong(_columnIndexOfSurveyinfoid));
            // mid is read as a plain int with no null check, so a NULL reads as 0.
            final int _tmpMid = (int) _stmt.getLong(_columnIndexOfMid);
            final Integer _tmpReadid = _stmt.isNull(_columnIndexOfReadid) ? null
                : Integer.valueOf((int) _stmt.getLong(_columnIndexOfReadid));
            final String _tmpType = _stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType);
            final boolean _tmpUploaded = (int) _stmt.getLong(_columnIndexOfUploaded) != 0;
            _result.add(new SurveyInfoEntity(_tmpSurveyinfoid, _tmpMid, _tmpReadid, _tmpType, _tmpUploaded));
          }
          return _result;
        } finally {
          _stmt.close();
        }
      }
    }
  }

  // Shortcut that fixes kind to 0, the meterserial update.
  public PreparedStatementQuery(final String type, final Integer mid) {
    this.kind = 0;
    this.type = type;
    this.mid = mid;
  }
}
