/*
 * Runs one of four reads on the connection handed to invoke, picked by the kind fixed at
 * construction. Kind 0 reads a single readsextras row. The other kinds read the surveyinfo table,
 * where the readId field is bound as the mid parameter. Every branch binds readId and then type,
 * turning a null into SQL NULL, and closes its statement in a finally block. Results come back as
 * a ReadExtra or null, as an int readid with 0 for no match, or as a list of SurveyInfo.
 */
package app.db.dao;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ReadsExtraQuery implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects getByTypeAndReadId, 1 and 2 the unuploaded readid lookups, and any other value the
     * full surveyinfo list.
     */
    public final int kind;
    /**
     * The first bound parameter for every kind: the readid for kind 0 and the mid for the
     * surveyinfo queries.
     */
    public final Integer readId;
    public final String type;

    public ReadsExtraQuery(int kind, String type, Integer readId) {
        this.kind = kind;
        this.readId = readId;
        this.type = type;
    }

    @Override
    public Object invoke(Object db) {
        switch (kind) {
            case 0:
                return getByTypeAndReadId((SQLiteConnection) db);
            case 1:
                return getUnuploadedIdForMidTypeByReadId((SQLiteConnection) db);
            case 2:
                return getLatestUnuploadedIdForMidType((SQLiteConnection) db);
            default:
                return getAllForReadMidType((SQLiteConnection) db);
        }
    }

    // Kind 0: getByTypeAndReadId - SELECT * FROM readsextras WHERE readid = ? AND type = ?
    private ReadExtra getByTypeAndReadId(SQLiteConnection db) {
        String sql = "SELECT * FROM readsextras WHERE readid = ? AND type = ?";
        SQLiteStatement stmt = db.prepare(sql);
        try {
            Integer readid = this.readId;
            // A null readId binds SQL NULL, and readid = NULL is never true, so no row is found
            // and the method returns null; the same holds for a null type.
            if (readid == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, readid.intValue());
            }
            String typeVal = this.type;
            if (typeVal == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindText(2, typeVal);
            }
            // Column positions are resolved by name after binding but before the first step; a
            // column the table lacks throws here.
            int colExtraId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "extraid");
            int colReadId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "readid");
            int colExtra = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "extra");
            int colCompletionTime = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "completiontime");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
            int colUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploaded");
            ReadExtra result;
            if (stmt.step()) {
                Integer extraId = stmt.isNull(colExtraId) ? null : (int) stmt.getLong(colExtraId);
                Integer rId = stmt.isNull(colReadId) ? null : (int) stmt.getLong(colReadId);
                // extra is kept as raw bytes, and NULL becomes a null array rather than an empty
                // one.
                byte[] extra = stmt.isNull(colExtra) ? null : stmt.getBlob(colExtra);
                String completionTime = stmt.isNull(colCompletionTime) ? null : stmt.getText(colCompletionTime);
                String typeStr = stmt.isNull(colType) ? null : stmt.getText(colType);
                // uploaded has no null check, and any nonzero value reads as true.
                boolean uploaded = ((int) stmt.getLong(colUploaded)) != 0;
                result = new ReadExtra(extraId, rId, extra, completionTime, typeStr, uploaded);
            } else {
                result = null;
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    // Kind 1: getUnuploadedIdForMidTypeByReadId - SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0
    private int getUnuploadedIdForMidTypeByReadId(SQLiteConnection db) {
        // With no ORDER BY, SQLite decides which matching row comes first, so when several
        // unuploaded rows match, the returned readid is not fixed.
        String sql = "SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0";
        SQLiteStatement stmt = db.prepare(sql);
        try {
            Integer readid = this.readId;
            if (readid == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, readid.intValue());
            }
            String typeVal = this.type;
            if (typeVal == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindText(2, typeVal);
            }
            // Column 0 is the only selected column, readid; when no row matches the result is 0,
            // which cannot be told apart from a stored readid of 0.
            return stmt.step() ? (int) stmt.getLong(0) : 0;
        } finally {
            stmt.close();
        }
    }

    // Kind 2: getLatestUnuploadedIdForMidType - order by readid desc
    private int getLatestUnuploadedIdForMidType(SQLiteConnection db) {
        // Descending order puts the highest readid first, so unuploaded rows 4, 9 and 6 give 9.
        String sql = "SELECT readid FROM surveyinfo WHERE mid = ? and type =? and uploaded=0 order by readid desc";
        SQLiteStatement stmt = db.prepare(sql);
        try {
            Integer readid = this.readId;
            if (readid == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, readid.intValue());
            }
            String typeVal = this.type;
            if (typeVal == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindText(2, typeVal);
            }
            return stmt.step() ? (int) stmt.getLong(0) : 0;
        } finally {
            stmt.close();
        }
    }

    // Other kinds (default): getAllForReadMidType - SELECT * FROM surveyinfo WHERE mid = ? and type =?
    private ArrayList<SurveyInfo> getAllForReadMidType(SQLiteConnection db) {
        // Unlike kinds 1 and 2, this query has no uploaded filter, so it lists both uploaded and
        // unuploaded rows for the mid and type.
        String sql = "SELECT * FROM surveyinfo WHERE mid = ? and type =?";
        SQLiteStatement stmt = db.prepare(sql);
        try {
            Integer readid = this.readId;
            if (readid == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, readid.intValue());
            }
            String typeVal = this.type;
            if (typeVal == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindText(2, typeVal);
            }
            // Column indices
            int colSurveyId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "surveyinfoid");
            int colMid = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "mid");
            int colReadId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "readid");
            int colType = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
            int colUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uploaded");

            // Loop building SurveyInfo list
            ArrayList<SurveyInfo> survey_infos = new ArrayList<>();
            // Each step yields one row; when nothing matches, the loop never runs and an empty
            // list is returned.
            while (stmt.step()) {
                Integer surveyInfoId = stmt.isNull(colSurveyId) ? null : (int) stmt.getLong(colSurveyId);
                // mid is read with no null check, so it stays a plain int in SurveyInfo.
                int mid = (int) stmt.getLong(colMid);
                // These locals shadow the readId and type fields, so until the end of the loop
                // those names mean the row's values.
                Integer readId = stmt.isNull(colReadId) ? null : (int) stmt.getLong(colReadId);
                String type = stmt.isNull(colType) ? null : stmt.getText(colType);
                boolean uploaded = ((int) stmt.getLong(colUploaded)) != 0;
                SurveyInfo surveyInfo = new SurveyInfo(surveyInfoId, mid, readId, type, uploaded);
                survey_infos.add(surveyInfo);
            }
            return survey_infos;
        } finally {
            stmt.close();
        }
    }
}
