package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Room access to the useractions table. Reads run read-only outside a transaction, writes inside
 * one.
 */
public final class UserActionDaoImpl extends UserActionDao2 {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfUserActionEntity;

    public UserActionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Every kind past the listed tables is the useractions REPLACE statement.
        this.__insertAdapterOfUserActionEntity = new InsertStatements(29);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getActionDateByType(String type, String value) {
        final String _sql = "SELECT distinct actiontime FROM useractions WHERE type like '%' || ? || '%' AND userid = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                if (type == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, type);
                }
                if (value == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, value);
                }
                final List<String> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(_stmt.isNull(0) ? null : _stmt.getText(0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public long insertOrReplace(UserActionEntity action) {
        Objects.requireNonNull(action);
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return __insertAdapterOfUserActionEntity.insertAndReturnId(_connection, action);
        });
    }

    @Override
    public UserActionEntity getById(int id) {
        final String _sql = "SELECT * FROM useractions WHERE useractionid=?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, id);
                final int _columnIndexOfUseractionid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useractionid");
                final int _columnIndexOfUserid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userid");
                final int _columnIndexOfActiondata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondata");
                final int _columnIndexOfInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actioninfo");
                final int _columnIndexOfActiontime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiontime");
                final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                if (!_stmt.step()) {
                    return null;
                }
                return new UserActionEntity(
                        _stmt.isNull(_columnIndexOfUseractionid) ? null : (int) _stmt.getLong(_columnIndexOfUseractionid),
                        _stmt.isNull(_columnIndexOfUserid) ? null : _stmt.getText(_columnIndexOfUserid),
                        _stmt.isNull(_columnIndexOfActiondata) ? null : _stmt.getBlob(_columnIndexOfActiondata),
                        _stmt.isNull(_columnIndexOfInfo) ? null : _stmt.getText(_columnIndexOfInfo),
                        _stmt.isNull(_columnIndexOfActiontime) ? null : _stmt.getText(_columnIndexOfActiontime),
                        _stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType),
                        ((int) _stmt.getLong(_columnIndexOfUploaded)) != 0);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned cursor and must close it.
        return __db.query(RoomSQLiteQuery.acquire("SELECT useractionid as _id from useractions WHERE uploaded = 1 LIMIT 1000", 0));
    }

    @Override
    public Cursor getUnuploadedIds() {
        return __db.query(RoomSQLiteQuery.acquire("SELECT useractionid as _id FROM useractions WHERE uploaded=0", 0));
    }

    @Override
    public int getUnuploadedCount() {
        final String _sql = "SELECT COUNT(*) FROM useractions WHERE uploaded=0";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void setUploaded(int id) {
        DBUtil.performBlocking(__db, false, true, new ReaderQueryFunction(id, 13));
    }

    @Override
    public void setAllAsUploaded(int[] ids) {
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE useractions SET uploaded = 1 WHERE useractionid in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                for (int _item : ids) {
                    _stmt.bindLong(_argIndex++, _item);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }
}
