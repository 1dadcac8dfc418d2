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
 * Room access to the surveyinfo table. Reads run read-only outside a transaction, writes inside
 * one. A null type never matches, since type = NULL is never true in SQL.
 */
public final class SurveyDao extends SurveyInfoDaoBase {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfSurveyInfo;

    public SurveyDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfSurveyInfo = new InsertStatements(28);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static SurveyInfo readRow(SQLiteStatement _stmt) {
        final int _columnIndexOfSurveyinfoid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveyinfoid");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        return new SurveyInfo(
                _stmt.isNull(_columnIndexOfSurveyinfoid) ? null : (int) _stmt.getLong(_columnIndexOfSurveyinfoid),
                (int) _stmt.getLong(_columnIndexOfMid),
                _stmt.isNull(_columnIndexOfReadid) ? null : (int) _stmt.getLong(_columnIndexOfReadid),
                _stmt.isNull(_columnIndexOfType) ? null : _stmt.getText(_columnIndexOfType),
                ((int) _stmt.getLong(_columnIndexOfUploaded)) != 0);
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void bindArgs(SQLiteStatement _stmt, Object... args) {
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

    private int queryInt(String _sql, Object... args) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                bindArgs(_stmt, args);
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        });
    }

    private List<SurveyInfo> queryList(String _sql, Object... args) {
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                bindArgs(_stmt, args);
                final List<SurveyInfo> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(readRow(_stmt));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    private void execute(String _sql, Object... args) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                bindArgs(_stmt, args);
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public int getCount() {
        return queryInt("SELECT COUNT(*) FROM surveyinfo");
    }

    @Override
    public SurveyInfo getSurveyById(Integer surveyInfoId) {
        return (SurveyInfo) DBUtil.performBlocking(__db, true, false, new ReaderQueryFunction(surveyInfoId, 9));
    }

    @Override
    public SurveyInfo getById(int surveyInfoId) {
        return (SurveyInfo) DBUtil.performBlocking(__db, true, false, new ReaderQueryFunction(surveyInfoId, 9));
    }

    @Override
    public List<SurveyInfo> getSurveysForMeter(int mid) {
        return queryList("SELECT * FROM surveyinfo WHERE mid=?", mid);
    }

    @Override
    public int getSurveysReadIdByMid(Integer mid) {
        return ((Number) DBUtil.performBlocking(__db, true, false, new ReaderQueryFunction(mid, 10))).intValue();
    }

    @Override
    public int getMostRecentReadIdOnMeterOfType(Integer mid, String surveyId) {
        return queryInt("SELECT readid FROM surveyinfo WHERE mid=? AND type=? ORDER BY surveyinfoid DESC LIMIT 1", mid, surveyId);
    }

    @Override
    public long insertOrReplace(SurveyInfo survey) {
        Objects.requireNonNull(survey);
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return __insertAdapterOfSurveyInfo.insertAndReturnId(_connection, survey);
        });
    }

    @Override
    public void insert(SurveyInfo surveyInfoEntity) {
        Objects.requireNonNull(surveyInfoEntity);
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfSurveyInfo.insert(_connection, surveyInfoEntity);
            return null;
        });
    }

    @Override
    public SurveyInfo getSurveyForMeterByType(int id, String type) {
        final List<SurveyInfo> rows = queryList("SELECT * FROM surveyinfo WHERE mid=? AND type=? LIMIT 1", id, type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public int isSurveyForMeterReadId(Integer id, String type) {
        return queryInt("SELECT COUNT(*) FROM surveyinfo WHERE mid=? AND type=? AND readid=0", id, type);
    }

    @Override
    public List<SurveyInfo> isSurveyCompleteForMeter(Integer mid, String type) {
        return queryList("SELECT * FROM surveyinfo WHERE mid=? AND type=? AND readid=0", mid, type);
    }

    @Override
    public void deleteByReadId(int id, String type) {
        execute("DELETE FROM surveyinfo WHERE readid=? AND type=?", id, type);
    }

    @Override
    public void deleteById(Integer id) {
        DBUtil.performBlocking(__db, false, true, new ReaderQueryFunction(id, 11));
    }

    @Override
    public void deleteAll() {
        execute("DELETE FROM surveyinfo");
    }

    @Override
    public Cursor getUnuploadedIds() {
        // The caller owns the returned cursor and must close it.
        return __db.query(RoomSQLiteQuery.acquire("SELECT surveyinfoid as _id FROM surveyinfo WHERE uploaded=0", 0));
    }

    @Override
    public Cursor getAllIds() {
        return __db.query(RoomSQLiteQuery.acquire("SELECT surveyinfoid as _id FROM surveyinfo", 0));
    }

    @Override
    public int getUnuploadedCount() {
        return queryInt("SELECT COUNT(*) FROM surveyinfo WHERE uploaded=0");
    }

    @Override
    public void setUploaded(int surveyInfoId) {
        execute("UPDATE surveyinfo SET uploaded = 1 WHERE surveyinfoid=?", surveyInfoId);
    }

    @Override
    public void setAllAsUploaded(int[] surveyInfoIds) {
        final StringBuilder _stringBuilder = new StringBuilder("UPDATE surveyinfo SET uploaded = 1 WHERE surveyinfoid in (");
        StringUtil.appendPlaceholders(_stringBuilder, surveyInfoIds.length);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                for (int _item : surveyInfoIds) {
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
