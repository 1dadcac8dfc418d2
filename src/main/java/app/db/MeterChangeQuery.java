/*
 * Reads meterschanged rows as a block for DBUtil.performBlocking, using the converters of the
 * owning MeterChangeDaoImpl. With queryMode 0 it returns the one row whose cid equals key, or
 * null. With any other mode it returns a list of rows whose mid equals key and cancelled is 0,
 * ordered by ascending cid, and the list is empty when none match. Both branches bind key, resolve
 * all thirteen column indices before stepping, build entities with the same argument order and
 * close the statement in finally.
 */
package app.db;

import com.norvezo.reader.db.MetersChangedEntity;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;

public final class MeterChangeQuery implements Function1 {
    /**
     * 0 selects the single-row lookup by cid; every other value falls to the list branch by mid.
     */
    public final int queryMode;
    public final MeterChangeDaoImpl dao;
    /**
     * Holds a cid in mode 0 and a mid in every other mode.
     */
    public final int key;

    public MeterChangeQuery(MeterChangeDaoImpl dao, int key, int queryMode) {
        this.queryMode = queryMode;
        this.dao = dao;
        this.key = key;
    }

    @Override
    public final Object invoke(Object connection) {
        // Stays null when the cid has no row.
        MetersChangedEntity change = null;
        switch (this.queryMode) {
            case 0:
                SQLiteConnection readDatabase = (SQLiteConnection) connection;
                MeterChangeDaoImpl meterChangeDaoImpl = this.dao;
                // Taken from the dao, so both branches convert with the same instances the DAO
                // owns.
                DateTimeConverter dateTimeConverter = meterChangeDaoImpl.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter = meterChangeDaoImpl.collectionMethodConverter;
                SQLiteStatement prepare = readDatabase.prepare("SELECT * FROM meterschanged WHERE cid = ?");
                try {
                    // Indices below are resolved before stepping, so a missing column throws even
                    // when no row matches.
                    prepare.bindLong(1, (long) key);
                    int idxCid = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cid");
                    int idxMid = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mid");
                    int idxMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "meterserial");
                    int idxOldMiu = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldMiu");
                    int idxUpdatedMiu = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedMiu");
                    int idxOldCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldCollectionMethod");
                    int idxUpdatedCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "updatedCollectionMethod");
                    int idxCancelled = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "cancelled");
                    int idxReplacementReadId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "readid");
                    int idxConfigurationReadId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "configurationreadid");
                    int idxOldMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "oldmiuinstalldate");
                    int idxNewMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "newmiuinstalldate");
                    int idxPending = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "pending");
                    if (prepare.step()) {
                        // cancelled and pending become booleans by comparing against 0, so a
                        // stored 2 reads as true; collection methods pass through
                        // intToCollectionMethod with null for NULL, and install dates pass through
                        // stringToDateTime.
                        change = new MetersChangedEntity((int) prepare.getLong(idxCid), (int) prepare.getLong(idxMid), prepare.isNull(idxMeterSerial) ? null : prepare.getText(idxMeterSerial), prepare.isNull(idxOldMiu) ? null : prepare.getText(idxOldMiu), prepare.isNull(idxUpdatedMiu) ? null : prepare.getText(idxUpdatedMiu), collectionMethodConverter.intToCollectionMethod(prepare.isNull(idxOldCollectionMethod) ? null : Integer.valueOf((int) prepare.getLong(idxOldCollectionMethod))), collectionMethodConverter.intToCollectionMethod(prepare.isNull(idxUpdatedCollectionMethod) ? null : Integer.valueOf((int) prepare.getLong(idxUpdatedCollectionMethod))), ((int) prepare.getLong(idxCancelled)) != 0, (int) prepare.getLong(idxReplacementReadId), (int) prepare.getLong(idxConfigurationReadId), dateTimeConverter.stringToDateTime(prepare.isNull(idxOldMiuInstallDate) ? null : prepare.getText(idxOldMiuInstallDate)), dateTimeConverter.stringToDateTime(prepare.isNull(idxNewMiuInstallDate) ? null : prepare.getText(idxNewMiuInstallDate)), ((int) prepare.getLong(idxPending)) != 0);
                    }
                    // The return sits inside try, so the finally block closes the statement before
                    // the value leaves.
                    return change;
                } finally {
                    prepare.close();
                }
            // Mode 1 lands here, and so does any value other than 0.
            default:
                SQLiteConnection readDatabase2 = (SQLiteConnection) connection;
                MeterChangeDaoImpl meterChangeDaoImpl2 = this.dao;
                DateTimeConverter dateTimeConverter2 = meterChangeDaoImpl2.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter2 = meterChangeDaoImpl2.collectionMethodConverter;
                // Only rows with cancelled exactly 0 qualify, and order by cid returns them lowest
                // cid first.
                SQLiteStatement prepare2 = readDatabase2.prepare("SELECT * from meterschanged where mid = ? and cancelled=0 order by cid");
                try {
                    prepare2.bindLong(1, (long) key);
                    int idxCid = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "cid");
                    int idxMid = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "mid");
                    int idxMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "meterserial");
                    int idxOldMiu = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldMiu");
                    int idxUpdatedMiu = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updatedMiu");
                    int idxOldCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldCollectionMethod");
                    int idxUpdatedCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "updatedCollectionMethod");
                    int idxCancelled = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "cancelled");
                    int idxReplacementReadId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "readid");
                    int idxConfigurationReadId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "configurationreadid");
                    int idxOldMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "oldmiuinstalldate");
                    int idxNewMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "newmiuinstalldate");
                    int idxPending = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "pending");
                    // Created before the loop, so a meter with no matching rows gets an empty
                    // list, never null.
                    ArrayList changes = new ArrayList();
                    while (prepare2.step()) {
                        // Uses the same argument order as the single-row branch; both must change
                        // together when a column is added.
                        changes.add(new MetersChangedEntity((int) prepare2.getLong(idxCid), (int) prepare2.getLong(idxMid), prepare2.isNull(idxMeterSerial) ? null : prepare2.getText(idxMeterSerial), prepare2.isNull(idxOldMiu) ? null : prepare2.getText(idxOldMiu), prepare2.isNull(idxUpdatedMiu) ? null : prepare2.getText(idxUpdatedMiu), collectionMethodConverter2.intToCollectionMethod(prepare2.isNull(idxOldCollectionMethod) ? null : Integer.valueOf((int) prepare2.getLong(idxOldCollectionMethod))), collectionMethodConverter2.intToCollectionMethod(prepare2.isNull(idxUpdatedCollectionMethod) ? null : Integer.valueOf((int) prepare2.getLong(idxUpdatedCollectionMethod))), ((int) prepare2.getLong(idxCancelled)) != 0, (int) prepare2.getLong(idxReplacementReadId), (int) prepare2.getLong(idxConfigurationReadId), dateTimeConverter2.stringToDateTime(prepare2.isNull(idxOldMiuInstallDate) ? null : prepare2.getText(idxOldMiuInstallDate)), dateTimeConverter2.stringToDateTime(prepare2.isNull(idxNewMiuInstallDate) ? null : prepare2.getText(idxNewMiuInstallDate)), ((int) prepare2.getLong(idxPending)) != 0));
                    }
                    return changes;
                } finally {
                    prepare2.close();
                }
        }
    }
}
