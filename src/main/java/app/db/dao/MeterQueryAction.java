/*
 * Bundles four statements behind one Function1 that receives an SQLiteConnection: a page of
 * encryption key rows, a page of meter ids whose tags contain a skip-retain marker, the other
 * meters of a skip group, and moving a photo to a meter. Two int arguments are captured at
 * construction and bound as the statement's two parameters, with their meaning set by queryKind.
 * Every branch closes its prepared statement in a finally block, whether it returns or throws.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// Runs one of several meter-related statements, chosen by queryKind.
public final class MeterQueryAction implements Function1 {
    /**
     * 0 reads encryption keys, 1 skip-retain meter ids, 2 skip-group members; any other value runs
     * the photo update.
     */
    public final int queryKind;
    public final int firstArg;
    public final int secondArg;

    /**
     * The two values come first and the kind last, unlike the field order.
     */
    public MeterQueryAction(int firstArg, int secondArg, int queryKind) {
        this.queryKind = queryKind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.queryKind) {
            case 0:
                int limit = this.firstArg;
                int offset = this.secondArg;
                // LIMIT/OFFSET paging: with firstArg 50 and secondArg 100 the first 100 rows are
                // skipped and at most the next 50 returned.
                SQLiteStatement sqlStatementPrepare = ((SQLiteConnection) obj).prepare("select * from encryptionkey LIMIT ? OFFSET ? ");
                try {
                    sqlStatementPrepare.bindLong(1, limit);
                    sqlStatementPrepare.bindLong(2, offset);
                    // Indexes are looked up by name once before stepping, so the select's column
                    // order does not matter; a missing column throws before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "encryptionkeyId");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "miu");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "manufacturer");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "mediumType");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "mode5key");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "mode7key");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "nfcdeviceguid");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "nfcdevicekey");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "linklayerkey");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "productVersion");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "firmwareversion");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "producttype");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(sqlStatementPrepare, "thirdpartyserial");
                    ArrayList arrayList = new ArrayList();
                    while (sqlStatementPrepare.step()) {
                        // Every column is null-checked first; integer columns are read as long and
                        // cast to int, which keeps only the low 32 bits of larger values.
                        Integer numValueOf = sqlStatementPrepare.isNull(columnIndexOrThrow) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(columnIndexOrThrow));
                        String text = sqlStatementPrepare.isNull(columnIndexOrThrow2) ? null : sqlStatementPrepare.getText(columnIndexOrThrow2);
                        Integer numValueOf2 = sqlStatementPrepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(columnIndexOrThrow3));
                        Integer numValueOf3 = sqlStatementPrepare.isNull(columnIndexOrThrow4) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(columnIndexOrThrow4));
                        String text2 = sqlStatementPrepare.isNull(columnIndexOrThrow5) ? null : sqlStatementPrepare.getText(columnIndexOrThrow5);
                        String text3 = sqlStatementPrepare.isNull(columnIndexOrThrow6) ? null : sqlStatementPrepare.getText(columnIndexOrThrow6);
                        String text4 = sqlStatementPrepare.isNull(columnIndexOrThrow7) ? null : sqlStatementPrepare.getText(columnIndexOrThrow7);
                        String text5 = sqlStatementPrepare.isNull(columnIndexOrThrow8) ? null : sqlStatementPrepare.getText(columnIndexOrThrow8);
                        String text6 = sqlStatementPrepare.isNull(columnIndexOrThrow9) ? null : sqlStatementPrepare.getText(columnIndexOrThrow9);
                        Integer numValueOf4 = sqlStatementPrepare.isNull(columnIndexOrThrow10) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(columnIndexOrThrow10));
                        String text7 = sqlStatementPrepare.isNull(columnIndexOrThrow11) ? null : sqlStatementPrepare.getText(columnIndexOrThrow11);
                        String text8 = sqlStatementPrepare.isNull(columnIndexOrThrow12) ? null : sqlStatementPrepare.getText(columnIndexOrThrow12);
                        // The last column is read inline as the thirteenth constructor argument;
                        // the arguments follow the column order above.
                        arrayList.add(new EncryptionKey(numValueOf, text, numValueOf2, numValueOf3, text2, text3, text4, text5, text6, numValueOf4, text7, text8, sqlStatementPrepare.isNull(columnIndexOrThrow13) ? null : sqlStatementPrepare.getText(columnIndexOrThrow13)));
                    }
                    return arrayList;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 1:
                int limit2 = this.firstArg;
                int offset2 = this.secondArg;
                // The LIKE pattern matches the marker anywhere in tags, and ordering by mid keeps
                // pages consistent: limit 20 with offset 40 yields the third page of 20 ids.
                SQLiteStatement sqlStatementPrepare2 = ((SQLiteConnection) obj).prepare("select mid from meters where tags like '%previousreadtype=skip-retain%' order by mid limit ? offset ?");
                try {
                    sqlStatementPrepare2.bindLong(1, limit2);
                    sqlStatementPrepare2.bindLong(2, offset2);
                    ArrayList arrayList2 = new ArrayList();
                    while (sqlStatementPrepare2.step()) {
                        // Column 0 is mid; a null mid is added as a null entry rather than
                        // skipped.
                        arrayList2.add(sqlStatementPrepare2.isNull(0) ? null : Integer.valueOf((int) sqlStatementPrepare2.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    sqlStatementPrepare2.close();
                }
            case 2:
                int skipGroupId = this.firstArg;
                int excludedMeterId = this.secondArg;
                // Returns the group's other members: with skipGroupId 7 and excludedMeterId 3,
                // meter 3 is left out even if it belongs to group 7. No match gives an empty list.
                SQLiteStatement sqlStatementPrepare3 = ((SQLiteConnection) obj).prepare("SELECT mid FROM meters WHERE skipGroupId = ? and mid <> ?");
                try {
                    sqlStatementPrepare3.bindLong(1, skipGroupId);
                    sqlStatementPrepare3.bindLong(2, excludedMeterId);
                    ArrayList arrayList3 = new ArrayList();
                    while (sqlStatementPrepare3.step()) {
                        arrayList3.add(sqlStatementPrepare3.isNull(0) ? null : Integer.valueOf((int) sqlStatementPrepare3.getLong(0)));
                    }
                    return arrayList3;
                } finally {
                    sqlStatementPrepare3.close();
                }
            default:
                int meterId = this.firstArg;
                int photoId = this.secondArg;
                // Reassigns the photo identified by secondArg to meter firstArg. A single step
                // executes the update; no row count is read, so an unknown photo id changes
                // nothing and still returns null.
                SQLiteStatement sqlStatementPrepare4 = ((SQLiteConnection) obj).prepare("UPDATE photos SET mid = ? WHERE photoid = ?");
                try {
                    sqlStatementPrepare4.bindLong(1, meterId);
                    sqlStatementPrepare4.bindLong(2, photoId);
                    sqlStatementPrepare4.step();
                    return null;
                } finally {
                    sqlStatementPrepare4.close();
                }
        }
    }
}
