/*
 * Runs a fixed SQL statement against one of several app tables (amrmodes, encryptionkey,
 * failedreads, LocationCodes, privateaccountdata, readsextras, routedata, surveyinfo, useractions)
 * and turns the result into what the caller needs: a single mapped entity, a list of entities, an
 * Integer, or null. The caller builds an instance with a case number and a key, then invokes it
 * with an open SQLiteConnection. Both fields are final, so one instance can be invoked again and
 * always runs the same statement. Single-row selects return null when no row matches, and the
 * delete and update cases return null whether or not any row changed.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;

import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Runs one of fourteen single-parameter statements on the SQLiteConnection passed to invoke, chosen
 * by caseIndex, and always binds id as parameter 1. Each case closes its statement in a finally
 * block, so a throw while binding or reading still releases it.
 */
public final class DaoQuery implements Function1 {
    // Selects which query is run; every query binds id as its only parameter.
    public final int caseIndex;
    /**
     * Key bound to the statement; it may be null. In that case SQL NULL is bound, and since a
     * comparison such as padid = NULL is never true in SQL, the select cases find no row and the
     * delete and update cases change nothing.
     */
    public final Integer id;

    /**
     * The int i becomes caseIndex. Values 0 to 12 pick a named case, and any other value, negative
     * ones included, runs the default useractions update.
     */
    public DaoQuery(int i, Integer num) {
        this.caseIndex = i;
        this.id = num;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 looks up an AMR mode by its amrvmid column, not its id column. It maps
                // only the first row that step returns, so if several rows share that amrvmid the
                // rest are ignored.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT * FROM amrmodes where amrvmid= ?");
                Integer num = id;
                AMRModeEntity aMRModeEntity;
                try {
                    // The null branch is needed because the key is a boxed Integer, and calling
                    // intValue on null would throw NullPointerException.
                    if (num == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindLong(1, (long) num.intValue());
                    }
                    // Column positions are resolved by name before stepping, so the mapping does
                    // not depend on the column order that SELECT * produces, and a table missing
                    // any of these columns throws before any row is read.
                    int b = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "id");
                    int b2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amrvmid");
                    int b3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "vendortype");
                    int b4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "name");
                    int b5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tags");
                    int b6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "driveBy");
                    int b7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "automaticTimeSynchronization");
                    // step returns false when nothing matched, which leaves aMRModeEntity null as
                    // the result.
                    boolean step = prepare.step();
                    aMRModeEntity = null;
                    if (step) {
                        aMRModeEntity = new AMRModeEntity();
                        // Integer columns are read as long and narrowed with an int cast, which
                        // keeps only the low 32 bits.
                        aMRModeEntity.id = (int) prepare.getLong(b);
                        aMRModeEntity.amrvmid = (int) prepare.getLong(b2);
                        // Text columns are checked with isNull first, so a stored SQL NULL becomes
                        // a Java null instead of being read as text.
                        if (prepare.isNull(b3)) {
                            aMRModeEntity.vendortype = null;
                        } else {
                            aMRModeEntity.vendortype = prepare.getText(b3);
                        }
                        if (prepare.isNull(b4)) {
                            aMRModeEntity.name = null;
                        } else {
                            aMRModeEntity.name = prepare.getText(b4);
                        }
                        if (prepare.isNull(b5)) {
                            aMRModeEntity.tags = null;
                        } else {
                            aMRModeEntity.tags = prepare.getText(b5);
                        }
                        // Booleans are stored as integers: 0 maps to false, and any other value,
                        // for example 1 or 2, maps to true.
                        aMRModeEntity.driveBy = ((int) prepare.getLong(b6)) != 0;
                        aMRModeEntity.automaticTimeSynchronization = ((int) prepare.getLong(b7)) != 0;
                    }
                } finally {
                    prepare.close();
                }
                return aMRModeEntity;
            }
            case 1: {
                // Case 1 removes the encryption key with this id; step runs the delete once. No
                // row count is read, so deleting an absent key is silent and returns null just
                // like a successful delete.
                SQLiteStatement prepare2 = ((SQLiteConnection) obj).prepare("DELETE FROM encryptionkey WHERE encryptionkeyId = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare2.bindNull(1);
                    } else {
                        prepare2.bindLong(1, (long) num.intValue());
                    }
                    prepare2.step();
                } finally {
                    prepare2.close();
                }
                return null;
            }
            case 2: {
                // Case 2 deletes one failed read by failedreadid, with the same null result and
                // silent no-match behaviour as case 1.
                SQLiteStatement prepare3 = ((SQLiteConnection) obj).prepare("DELETE FROM failedreads WHERE failedreadid = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare3.bindNull(1);
                    } else {
                        prepare3.bindLong(1, (long) num.intValue());
                    }
                    prepare3.step();
                } finally {
                    prepare3.close();
                }
                return null;
            }
            case 3: {
                // Case 3 loads a location code by lid, mapping at most the first matching row.
                SQLiteStatement prepare4 = ((SQLiteConnection) obj).prepare("SELECT * from LocationCodes WHERE lid = ?");
                Integer num2 = id;
                Object obj3;
                try {
                    if (num2 == null) {
                        prepare4.bindNull(1);
                    } else {
                        prepare4.bindLong(1, (long) num2.intValue());
                    }
                    int b8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "lid");
                    int b9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "name");
                    int b10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "code");
                    int b11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "displayorder");
                    boolean step = prepare4.step();
                    // obj3 is reused: it starts null, briefly holds the code text, and is then
                    // replaced by the entity. The method therefore returns null only when step
                    // found no row.
                    obj3 = null;
                    if (step) {
                        LocationCodeEntity locationCodeEntity = new LocationCodeEntity();
                        locationCodeEntity.setLid((int) prepare4.getLong(b8));
                        locationCodeEntity.setName(prepare4.isNull(b9) ? null : prepare4.getText(b9));
                        // When the code column is NULL, obj3 is still null here, so setCode
                        // receives null.
                        if (!prepare4.isNull(b10)) {
                            obj3 = prepare4.getText(b10);
                        }
                        locationCodeEntity.setCode((String) obj3);
                        locationCodeEntity.setDisplayOrder((int) prepare4.getLong(b11));
                        obj3 = locationCodeEntity;
                    }
                } finally {
                    prepare4.close();
                }
                return obj3;
            }
            case 4: {
                // Case 4 counts the privateaccountdata rows with this padid. COUNT(*) always
                // yields one row, so the 0 fallback after a false step is not reached in normal
                // use, and the result is 0 when the key is absent.
                SQLiteStatement prepare5 = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) from privateaccountdata where padid= ?");
                Integer num3 = id;
                try {
                    if (num3 == null) {
                        prepare5.bindNull(1);
                    } else {
                        prepare5.bindLong(1, (long) num3.intValue());
                    }
                    // The return runs inside try, so finally still closes the statement before the
                    // Integer reaches the caller.
                    return Integer.valueOf(prepare5.step() ? (int) prepare5.getLong(0) : 0);
                } finally {
                    prepare5.close();
                }
            }
            case 5: {
                // Case 5 loads the private account data row for this padid, or returns null when
                // none exists.
                SQLiteStatement prepare6 = ((SQLiteConnection) obj).prepare("SELECT * from privateaccountdata where padid= ?");
                Integer num4 = id;
                Object obj2;
                try {
                    if (num4 == null) {
                        prepare6.bindNull(1);
                    } else {
                        prepare6.bindLong(1, (long) num4.intValue());
                    }
                    int b12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "padid");
                    int b13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare6, "data");
                    boolean step = prepare6.step();
                    obj2 = null;
                    if (step) {
                        // padid is read as a nullable Integer, unlike the int fields in case 0, so
                        // a NULL key stays null in the entity.
                        Integer num5 = prepare6.isNull(b12) ? null : Integer.valueOf((int) prepare6.getLong(b12));
                        String text = null;
                        if (!prepare6.isNull(b13)) {
                            text = prepare6.getText(b13);
                        }
                        obj2 = new PrivateAccountDataEntity(num5, text);
                    }
                } finally {
                    prepare6.close();
                }
                return obj2;
            }
            case 6: {
                // Case 6 deletes a single reads extra by its extraid, ignoring whether a row
                // matched.
                SQLiteStatement prepare7 = ((SQLiteConnection) obj).prepare("DELETE FROM readsextras WHERE extraid = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare7.bindNull(1);
                    } else {
                        prepare7.bindLong(1, (long) num.intValue());
                    }
                    prepare7.step();
                } finally {
                    prepare7.close();
                }
                return null;
            }
            case 7: {
                // Case 7 collects every reads extra whose readid matches, in the order step
                // returns them. The list is created before the loop, so the result is an empty
                // list rather than null when nothing matches.
                SQLiteStatement prepare8 = ((SQLiteConnection) obj).prepare("SELECT * FROM readsextras WHERE readid = ?");
                Integer num6 = id;
                ArrayList arrayList;
                try {
                    if (num6 == null) {
                        prepare8.bindNull(1);
                    } else {
                        prepare8.bindLong(1, (long) num6.intValue());
                    }
                    int b14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "extraid");
                    int b15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "readid");
                    int b16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "extra");
                    int b17 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "completiontime");
                    int b18 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "type");
                    int b19 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare8, "uploaded");
                    arrayList = new ArrayList<>();
                    while (prepare8.step()) {
                        Integer num7 = prepare8.isNull(b14) ? null : Integer.valueOf((int) prepare8.getLong(b14));
                        Integer num8 = prepare8.isNull(b15) ? null : Integer.valueOf((int) prepare8.getLong(b15));
                        // The extra column is read as a byte array, or null when the column is
                        // NULL.
                        byte[] blob = prepare8.isNull(b16) ? null : prepare8.getBlob(b16);
                        String text = prepare8.isNull(b17) ? null : prepare8.getText(b17);
                        String type = null;
                        if (!prepare8.isNull(b18)) {
                            type = prepare8.getText(b18);
                        }
                        boolean uploaded = ((int) prepare8.getLong(b19)) != 0;
                        arrayList.add(new ReadExtraEntity(num7, num8, blob, text, type, uploaded));
                    }
                } finally {
                    prepare8.close();
                }
                return arrayList;
            }
            case 8: {
                // Case 8 loads one route data row by routedataid, or returns null when it is
                // absent.
                SQLiteStatement prepare9 = ((SQLiteConnection) obj).prepare("SELECT * FROM routedata WHERE routedataid = ?");
                Integer num9 = id;
                Object obj2;
                try {
                    if (num9 == null) {
                        prepare9.bindNull(1);
                    } else {
                        prepare9.bindLong(1, (long) num9.intValue());
                    }
                    int b20 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "routedataid");
                    int b21 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "type");
                    int b22 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare9, "value");
                    boolean step = prepare9.step();
                    obj2 = null;
                    if (step) {
                        Integer num10 = prepare9.isNull(b20) ? null : Integer.valueOf((int) prepare9.getLong(b20));
                        String type = prepare9.isNull(b21) ? null : prepare9.getText(b21);
                        String value = null;
                        if (!prepare9.isNull(b22)) {
                            value = prepare9.getText(b22);
                        }
                        obj2 = new RouteDataEntity(num10, type, value);
                    }
                } finally {
                    prepare9.close();
                }
                return obj2;
            }
            case 9: {
                // Case 9 loads a survey info row by surveyinfoid.
                SQLiteStatement prepare10 = ((SQLiteConnection) obj).prepare("SELECT * FROM surveyinfo WHERE surveyinfoid = ?");
                Integer num11 = id;
                Object obj2;
                try {
                    if (num11 == null) {
                        prepare10.bindNull(1);
                    } else {
                        prepare10.bindLong(1, (long) num11.intValue());
                    }
                    int b23 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "surveyinfoid");
                    int b24 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "mid");
                    int b25 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "readid");
                    int b26 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "type");
                    int b27 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare10, "uploaded");
                    boolean step = prepare10.step();
                    obj2 = null;
                    if (step) {
                        Integer num12 = prepare10.isNull(b23) ? null : Integer.valueOf((int) prepare10.getLong(b23));
                        // mid is read as a primitive int with no isNull check, unlike the nullable
                        // columns around it, so the SurveyInfo constructor always gets a number
                        // here.
                        int i3 = (int) prepare10.getLong(b24);
                        Integer num13 = prepare10.isNull(b25) ? null : Integer.valueOf((int) prepare10.getLong(b25));
                        String type = null;
                        if (!prepare10.isNull(b26)) {
                            type = prepare10.getText(b26);
                        }
                        boolean uploaded = ((int) prepare10.getLong(b27)) != 0;
                        obj2 = new SurveyInfo(num12, i3, num13, type, uploaded);
                    }
                } finally {
                    prepare10.close();
                }
                return obj2;
            }
            case 10: {
                // Case 10 returns the readid of a not-yet-uploaded survey for this mid. With no
                // ORDER BY, SQLite decides which of several matching rows comes first. No match
                // returns 0, which the caller cannot tell apart from a stored readid of 0.
                SQLiteStatement prepare11 = ((SQLiteConnection) obj).prepare("SELECT readid FROM surveyinfo WHERE mid = ? and uploaded=0");
                Integer num14 = id;
                try {
                    if (num14 == null) {
                        prepare11.bindNull(1);
                    } else {
                        prepare11.bindLong(1, (long) num14.intValue());
                    }
                    return Integer.valueOf(prepare11.step() ? (int) prepare11.getLong(0) : 0);
                } finally {
                    prepare11.close();
                }
            }
            case 11: {
                // Case 11 deletes a survey info row by surveyinfoid.
                SQLiteStatement prepare12 = ((SQLiteConnection) obj).prepare("DELETE FROM surveyinfo WHERE surveyinfoid = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare12.bindNull(1);
                    } else {
                        prepare12.bindLong(1, (long) num.intValue());
                    }
                    prepare12.step();
                } finally {
                    prepare12.close();
                }
                return null;
            }
            case 12: {
                // Case 12 deletes a user action by useractionid.
                SQLiteStatement prepare13 = ((SQLiteConnection) obj).prepare("DELETE FROM useractions WHERE useractionid = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare13.bindNull(1);
                    } else {
                        prepare13.bindLong(1, (long) num.intValue());
                    }
                    prepare13.step();
                } finally {
                    prepare13.close();
                }
                return null;
            }
            default: {
                // The default case marks one user action as uploaded. Because of the uploaded=0
                // filter, a second call for the same id matches no row and changes nothing.
                SQLiteStatement prepare14 = ((SQLiteConnection) obj).prepare("UPDATE useractions SET uploaded = 1 WHERE uploaded=0 and useractionid = ?");
                Integer num = id;
                try {
                    if (num == null) {
                        prepare14.bindNull(1);
                    } else {
                        prepare14.bindLong(1, (long) num.intValue());
                    }
                    prepare14.step();
                } finally {
                    prepare14.close();
                }
                return null;
            }
        }
    }
}
