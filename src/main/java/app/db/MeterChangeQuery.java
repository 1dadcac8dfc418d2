package app.db;

import com.norvezo.reader.db.MetersChangedEntity;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;

/**
 * Two queries in one block, chosen by queryMode. Mode 0 loads one row by cid. Any other mode lists
 * the non-cancelled rows for a mid.
 */
public final class MeterChangeQuery implements Function1 {
    public final int queryMode;
    public final MeterChangeDaoImpl dao;
    public final int key;

    /**
     * The parameter order is (dao, key, mode), while the fields are assigned mode first.
     */
    public MeterChangeQuery(MeterChangeDaoImpl dao, int key, int queryMode) {
        this.queryMode = queryMode;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        MetersChangedEntity change = null;
        // Any mode other than 0 takes the list branch, so an unexpected value silently runs the
        // mid query.
        switch (this.queryMode) {
            case 0:
                SQLiteConnection readDatabase = (SQLiteConnection) obj;
                MeterChangeDaoImpl meterChangeDaoImpl = this.dao;
                // The converters come from the dao, so both branches share its instances.
                DateTimeConverter dateTimeConverter = meterChangeDaoImpl.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter = meterChangeDaoImpl.collectionMethodConverter;
                // Only the first stepped row is read. If several rows share a cid, the rest are
                // ignored.
                SQLiteStatement prepare = readDatabase.prepare("SELECT * FROM meterschanged WHERE cid = ?");
                try {
                    prepare.bindLong(1, (long) key);
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cid");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mid");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "meterserial");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldMiu");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedMiu");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldCollectionMethod");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedCollectionMethod");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cancelled");
                    int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "readid");
                    int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "configurationreadid");
                    int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldmiuinstalldate");
                    int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "newmiuinstalldate");
                    int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "pending");
                    if (prepare.step()) {
                        // cid, mid, readid, configurationreadid, cancelled and pending are read
                        // without an isNull check. cancelled and pending become true for any
                        // non-zero value, so 2 counts as true. NULL in the nullable columns
                        // reaches the converters as null.
                        change = new MetersChangedEntity((int) prepare.getLong(columnIndexOrThrow), (int) prepare.getLong(columnIndexOrThrow2), prepare.isNull(columnIndexOrThrow3) ? null : prepare.getText(columnIndexOrThrow3), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5), collectionMethodConverter.intToCollectionMethod(prepare.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow6))), collectionMethodConverter.intToCollectionMethod(prepare.isNull(columnIndexOrThrow7) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow7))), ((int) prepare.getLong(columnIndexOrThrow8)) != 0, (int) prepare.getLong(columnIndexOrThrow9), (int) prepare.getLong(columnIndexOrThrow10), dateTimeConverter.stringToDateTime(prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11)), dateTimeConverter.stringToDateTime(prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12)), ((int) prepare.getLong(columnIndexOrThrow13)) != 0);
                    }
                    // Returns null when no row has this cid.
                    return change;
                } finally {
                    // Closes the statement even if reading or converting throws.
                    prepare.close();
                }
            default:
                SQLiteConnection readDatabase2 = (SQLiteConnection) obj;
                MeterChangeDaoImpl meterChangeDaoImpl2 = this.dao;
                DateTimeConverter dateTimeConverter2 = meterChangeDaoImpl2.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter2 = meterChangeDaoImpl2.collectionMethodConverter;
                // Cancelled rows are excluded, and results come in ascending cid order.
                SQLiteStatement prepare2 = readDatabase2.prepare("SELECT * from meterschanged where mid = ? and cancelled=0 order by cid");
                try {
                    prepare2.bindLong(1, (long) key);
                    int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "cid");
                    int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "mid");
                    int columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "meterserial");
                    int columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldMiu");
                    int columnIndexOrThrow18 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updatedMiu");
                    int columnIndexOrThrow19 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldCollectionMethod");
                    int columnIndexOrThrow20 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updatedCollectionMethod");
                    int columnIndexOrThrow21 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "cancelled");
                    int columnIndexOrThrow22 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "readid");
                    int columnIndexOrThrow23 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "configurationreadid");
                    int columnIndexOrThrow24 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldmiuinstalldate");
                    int columnIndexOrThrow25 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "newmiuinstalldate");
                    int columnIndexOrThrow26 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "pending");
                    // No matching rows returns an empty list, never null.
                    ArrayList arrayList = new ArrayList();
                    while (prepare2.step()) {
                        arrayList.add(new MetersChangedEntity((int) prepare2.getLong(columnIndexOrThrow14), (int) prepare2.getLong(columnIndexOrThrow15), prepare2.isNull(columnIndexOrThrow16) ? null : prepare2.getText(columnIndexOrThrow16), prepare2.isNull(columnIndexOrThrow17) ? null : prepare2.getText(columnIndexOrThrow17), prepare2.isNull(columnIndexOrThrow18) ? null : prepare2.getText(columnIndexOrThrow18), collectionMethodConverter2.intToCollectionMethod(prepare2.isNull(columnIndexOrThrow19) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow19))), collectionMethodConverter2.intToCollectionMethod(prepare2.isNull(columnIndexOrThrow20) ? null : Integer.valueOf((int) prepare2.getLong(columnIndexOrThrow20))), ((int) prepare2.getLong(columnIndexOrThrow21)) != 0, (int) prepare2.getLong(columnIndexOrThrow22), (int) prepare2.getLong(columnIndexOrThrow23), dateTimeConverter2.stringToDateTime(prepare2.isNull(columnIndexOrThrow24) ? null : prepare2.getText(columnIndexOrThrow24)), dateTimeConverter2.stringToDateTime(prepare2.isNull(columnIndexOrThrow25) ? null : prepare2.getText(columnIndexOrThrow25)), ((int) prepare2.getLong(columnIndexOrThrow26)) != 0));
                    }
                    return arrayList;
                } finally {
                    prepare2.close();
                }
        }
    }
}
