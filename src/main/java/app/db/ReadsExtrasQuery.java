/*
 * Runs one of four read queries against an androidx.sqlite SQLiteConnection, with kind choosing
 * the query. Kind 0 reads one readsextras row matching readid and type as a ReadExtraEntity, or
 * null. Kinds 1 and 2 read a readid from surveyinfo where mid and type match and uploaded=0,
 * returning 0 when none match. Any other kind returns every surveyinfo row for that mid and type
 * as SurveyInfo objects. In the surveyinfo queries the readId field is bound as the mid, and every
 * branch binds readId then type and closes its statement in a finally block.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

public final class ReadsExtrasQuery implements kotlin.jvm.functions.Function1 {
    // Selects which of the queries below invoke runs.
    public final int kind;
    /**
     * Bound as the second parameter in every query; null binds SQL NULL.
     */
    public final String type;
    /**
     * Matched against readid in kind 0 but against mid in every other kind.
     */
    public final Integer readId;

    @Override
    public final Object invoke(Object obj) {
        // Assigned only in the default branch; the other branches return from inside their try
        // blocks, so the return at the end is reached only from there.
        ArrayList surveyInfos;
        switch (this.kind) {
            case 0: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                androidx.sqlite.SQLiteStatement _stmt = connection
                        .prepare("SELECT * FROM readsextras WHERE readid = ? AND type = ?");
                try {
                    // A null readId binds SQL NULL, and because "= NULL" is never true in SQL,
                    // such a call matches no rows.
                    if (this.readId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, this.readId.intValue());
                    }
                    if (this.type == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindText(2, this.type);
                    }
                    int _columnIndexOfExtraid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extraid");
                    int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int _columnIndexOfExtra = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra");
                    int _columnIndexOfCompletiontime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completiontime");
                    int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    ReadExtraEntity _result = null;
                    // Only the first row is read; with no ORDER BY, which row comes first when
                    // several share readid and type is left to SQLite.
                    if (_stmt.step()) {
                        Integer _tmpExtraid;
                        if (_stmt.isNull(_columnIndexOfExtraid)) {
                            _tmpExtraid = null;
                        } else {
                            _tmpExtraid = (int) (_stmt.getLong(_columnIndexOfExtraid));
                        }
                        Integer _tmpReadid;
                        if (_stmt.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_columnIndexOfReadid));
                        }
                        byte[] _tmpExtra;
                        if (_stmt.isNull(_columnIndexOfExtra)) {
                            _tmpExtra = null;
                        } else {
                            _tmpExtra = _stmt.getBlob(_columnIndexOfExtra);
                        }
                        String _tmpCompletiontime;
                        if (_stmt.isNull(_columnIndexOfCompletiontime)) {
                            _tmpCompletiontime = null;
                        } else {
                            _tmpCompletiontime = _stmt.getText(_columnIndexOfCompletiontime);
                        }
                        String _tmpType;
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfUploaded));
                        _tmpUploaded = _tmp != 0;
                        _result = new ReadExtraEntity(_tmpExtraid,_tmpReadid,_tmpExtra,_tmpCompletiontime,_tmpType,_tmpUploaded);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                androidx.sqlite.SQLiteStatement _stmt = connection
                        .prepare("SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0");
                try {
                    if (this.readId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, this.readId.intValue());
                    }
                    if (this.type == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindText(2, this.type);
                    }
                    // Returns the readid of the first row, boxed as an Integer, or 0 when no row
                    // matches.
                    return (int) (_stmt.step() ? _stmt.getLong(0) : 0);
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                androidx.sqlite.SQLiteStatement _stmt = connection
                        .prepare("SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0 order by readid desc");
                try {
                    if (this.readId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, this.readId.intValue());
                    }
                    if (this.type == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindText(2, this.type);
                    }
                    return (int) (_stmt.step() ? _stmt.getLong(0) : 0);
                } finally {
                    _stmt.close();
                }
            }
            default: {
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                androidx.sqlite.SQLiteStatement _stmt = connection
                        .prepare("SELECT * FROM surveyinfo WHERE mid = ? and type =?");
                try {
                    if (this.readId == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, this.readId.intValue());
                    }
                    if (this.type == null) {
                        _stmt.bindNull(2);
                    } else {
                        _stmt.bindText(2, this.type);
                    }
                    // Columns are resolved by name once, before the loop.
                    int _columnIndexOfSurveyinfoid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveyinfoid");
                    int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int _columnIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int _columnIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    // Starts empty, so when no rows match, the result is an empty list rather than
                    // null.
                    surveyInfos = new ArrayList();
                    while (_stmt.step()) {
                        Integer _tmpSurveyinfoid;
                        if (_stmt.isNull(_columnIndexOfSurveyinfoid)) {
                            _tmpSurveyinfoid = null;
                        } else {
                            _tmpSurveyinfoid = (int) (_stmt.getLong(_columnIndexOfSurveyinfoid));
                        }
                        final int _tmpMid;
                        // mid is read without a null check, unlike the other integer columns.
                        _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                        Integer _tmpReadid;
                        if (_stmt.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_columnIndexOfReadid));
                        }
                        String _tmpType;
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_columnIndexOfUploaded));
                        _tmpUploaded = _tmp != 0;
                        // The constructor arguments follow the column reads: surveyinfoid, mid,
                        // readid, type, uploaded.
                        surveyInfos.add(new SurveyInfo(_tmpSurveyinfoid,_tmpMid,_tmpReadid,_tmpType,_tmpUploaded));
                    }
                } finally {
                    _stmt.close();
                }
            }
        }

        return surveyInfos;
    }

    /**
     * Parameter order is kind, type, readId, so new ReadsExtrasQuery(2, type, 7) returns the
     * highest pending readid for mid 7 and that type.
     */
    public ReadsExtrasQuery(int kind, String type, Integer readId) {
        this.kind = kind;
        this.readId = readId;
        this.type = type;

    }


}
