/*
 * Reads meterschanged rows on a connection the caller supplies, in one of two shapes chosen by the
 * mode given at construction. Mode 0 returns the single MeterChange with a given cid, or null. Any
 * other mode returns every change for a meter id whose cancelled column is 0, as a list ordered by
 * cid. Both paths bind the id as a long, find column indexes by name, and map each row through the
 * owning DAO's CollectionMethodConverter and DateTimeConverter. Both close their statement in a
 * finally block. MeterChangeDaoImpl passes mode 0 for getMeterChangeById and mode 1 for
 * getNonCancelledChangesForMeter.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.joda.time.DateTime;

/**
 * Implements Function1 so MeterChangeDaoImpl can pass it to DBUtil.performBlocking, which calls
 * invoke with the connection.
 */
public final class MeterChangeQuery implements Function1 {
    /**
     * Only 0 selects the cid lookup. Every other value, such as the 1 passed by the DAO, runs the
     * list branch.
     */
    public final int $mode;
    /**
     * Supplies the shared converters and is dereferenced in both branches, so it must not be null.
     */
    public final MeterChangeDaoImpl dao;
    /**
     * Treated as a cid in mode 0 and as a meter id (mid) in the list branch.
     */
    public final int $id;

    public MeterChangeQuery(MeterChangeDaoImpl dao, int $id, int $mode) {
        this.$mode = $mode;
        this.dao = dao;
        this.$id = $id;
    }

    @Override
    public final Object invoke(Object _connection) {
        int $mode2 = this.$mode;
        switch ($mode2) {
            case 0: {
                // Single-row lookup: the id is bound as a long and at most one row is read.
                int $id = this.$id;
                SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
                DateTimeConverter dateTimeConverter$this$ = this.dao.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter$this$ = this.dao.collectionMethodConverter;
                // cid is matched exactly. There is no LIMIT, but only the first row that step()
                // reaches is mapped.
                final String _sql = "SELECT * FROM meterschanged WHERE cid = ?";
                SQLiteStatement _stmt = _connection_1.prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, $id);
                    // Column indexes are found by name before stepping. getColumnIndexOrThrow
                    // throws if the result lacks a column, so schema drift fails here rather than
                    // filling the wrong field.
                    final int _cursorIndexOfCid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cid");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfMeterSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
                    final int _cursorIndexOfOldMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oldMiu");
                    final int _cursorIndexOfUpdatedMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedMiu");
                    final int _cursorIndexOfOldCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oldCollectionMethod");
                    final int _cursorIndexOfUpdatedCollectionMethod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedCollectionMethod");
                    final int _cursorIndexOfWasCancelled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cancelled");
                    final int _cursorIndexOfReadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfConfigurationReadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationreadid");
                    final int _cursorIndexOfOldMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oldmiuinstalldate");
                    final int _cursorIndexOfNewMiuInstallDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newmiuinstalldate");
                    final int _cursorIndexOfIsPending = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pending");
                    // Stays null unless step() finds a row, which gives the null result for an
                    // unknown cid.
                    MeterChange _result = null;
                    if (_stmt.step()) {
                        final int _tmpCid;
                        // cid and mid are read straight with getLong, with no isNull check, and
                        // narrowed to int.
                        _tmpCid = (int) (_stmt.getLong(_cursorIndexOfCid));
                        final int _tmpMid;
                        _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        final String _tmpMeterSerial;
                        // Text columns that may be NULL are checked first so NULL becomes Java
                        // null rather than empty text.
                        if (_stmt.isNull(_cursorIndexOfMeterSerial)) {
                            _tmpMeterSerial = null;
                        } else {
                            _tmpMeterSerial = _stmt.getText(_cursorIndexOfMeterSerial);
                        }
                        final String _tmpOldMiu;
                        if (_stmt.isNull(_cursorIndexOfOldMiu)) {
                            _tmpOldMiu = null;
                        } else {
                            _tmpOldMiu = _stmt.getText(_cursorIndexOfOldMiu);
                        }
                        final String _tmpUpdatedMiu;
                        if (_stmt.isNull(_cursorIndexOfUpdatedMiu)) {
                            _tmpUpdatedMiu = null;
                        } else {
                            _tmpUpdatedMiu = _stmt.getText(_cursorIndexOfUpdatedMiu);
                        }
                        final Integer _tmpOldCollectionMethod;
                        // Collection methods are stored as integers. A NULL column passes null
                        // into intToCollectionMethod, and whatever it returns becomes the field
                        // value.
                        if (_stmt.isNull(_cursorIndexOfOldCollectionMethod)) {
                            _tmpOldCollectionMethod = null;
                        } else {
                            _tmpOldCollectionMethod = (int) (_stmt.getLong(_cursorIndexOfOldCollectionMethod));
                        }
                        final CollectionMethod _tmpOldCollectionMethod_1 = collectionMethodConverter$this$.intToCollectionMethod(_tmpOldCollectionMethod);
                        final Integer _tmpUpdatedCollectionMethod;
                        if (_stmt.isNull(_cursorIndexOfUpdatedCollectionMethod)) {
                            _tmpUpdatedCollectionMethod = null;
                        } else {
                            _tmpUpdatedCollectionMethod = (int) (_stmt.getLong(_cursorIndexOfUpdatedCollectionMethod));
                        }
                        final CollectionMethod _tmpUpdatedCollectionMethod_1 = collectionMethodConverter$this$.intToCollectionMethod(_tmpUpdatedCollectionMethod);
                        final boolean _tmpWasCancelled;
                        final int _tmp;
                        // Flags are stored as integers, and any nonzero value counts as true; for
                        // example, cancelled 1 or 2 gives true, while 0 gives false.
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfWasCancelled));
                        _tmpWasCancelled = _tmp != 0;
                        final int _tmpReadId;
                        _tmpReadId = (int) (_stmt.getLong(_cursorIndexOfReadId));
                        final int _tmpConfigurationReadId;
                        _tmpConfigurationReadId = (int) (_stmt.getLong(_cursorIndexOfConfigurationReadId));
                        final String _tmp_1;
                        // Install dates are stored as text and become DateTime through
                        // stringToDateTime. A NULL column passes null to the converter.
                        if (_stmt.isNull(_cursorIndexOfOldMiuInstallDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfOldMiuInstallDate);
                        }
                        final DateTime _tmpOldMiuInstallDate = dateTimeConverter$this$.stringToDateTime(_tmp_1);
                        final String _tmp_2;
                        if (_stmt.isNull(_cursorIndexOfNewMiuInstallDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_cursorIndexOfNewMiuInstallDate);
                        }
                        final DateTime _tmpNewMiuInstallDate = dateTimeConverter$this$.stringToDateTime(_tmp_2);
                        final boolean _tmpIsPending;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsPending));
                        _tmpIsPending = _tmp_3 != 0;
                        // Arguments follow the MeterChange constructor order. The list branch
                        // builds the object the same way, so a new column must be added to both
                        // branches.
                        _result = new MeterChange(_tmpCid,_tmpMid,_tmpMeterSerial,_tmpOldMiu,_tmpUpdatedMiu,_tmpOldCollectionMethod_1,_tmpUpdatedCollectionMethod_1,_tmpWasCancelled,_tmpReadId,_tmpConfigurationReadId,_tmpOldMiuInstallDate,_tmpNewMiuInstallDate,_tmpIsPending);
                    }
                    return _result;
                } finally {
                    // Closes the statement on every path, including when a column lookup or
                    // conversion throws.
                    _stmt.close();
                }
            }
            default: {
                // Reached for any mode other than 0. Here the id is bound as the meter id.
                int $id_1 = this.$id;
                SQLiteConnection _connection_3 = (SQLiteConnection) _connection;
                DateTimeConverter dateTimeConverter$this$1 = this.dao.dateTimeConverter;
                CollectionMethodConverter collectionMethodConverter$this$2 = this.dao.collectionMethodConverter;
                // cancelled=0 keeps only rows stored with 0 in that column, so every returned item
                // has a false cancelled flag, and order by cid sorts ascending. For example, rows
                // cid 4 (cancelled 0), cid 2 (cancelled 0) and cid 3 (cancelled 1) for the meter
                // yield cids [2, 4].
                final String _sql_1 = "SELECT * from meterschanged where mid = ? and cancelled=0 order by cid";
                SQLiteStatement _stmt_1 = _connection_3.prepare(_sql_1);
                try {
                    int _argIndex_1 = 1;
                    _stmt_1.bindLong(_argIndex_1, $id_1);
                    final int _cursorIndexOfCid_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "cid");
                    final int _cursorIndexOfMid_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "mid");
                    final int _cursorIndexOfMeterSerial_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "meterserial");
                    final int _cursorIndexOfOldMiu_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "oldMiu");
                    final int _cursorIndexOfUpdatedMiu_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "updatedMiu");
                    final int _cursorIndexOfOldCollectionMethod_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "oldCollectionMethod");
                    final int _cursorIndexOfUpdatedCollectionMethod_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "updatedCollectionMethod");
                    final int _cursorIndexOfWasCancelled_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "cancelled");
                    final int _cursorIndexOfReadId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "readid");
                    final int _cursorIndexOfConfigurationReadId_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "configurationreadid");
                    final int _cursorIndexOfOldMiuInstallDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "oldmiuinstalldate");
                    final int _cursorIndexOfNewMiuInstallDate_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "newmiuinstalldate");
                    final int _cursorIndexOfIsPending_1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt_1, "pending");
                    // An empty list, never null, is returned when no row matches.
                    final List<MeterChange> _result_1 = new ArrayList<MeterChange>();
                    // Each step() moves to the next row. The loop ends when step() returns false,
                    // so all matching rows are mapped.
                    while (_stmt_1.step()) {
                        final MeterChange _item;
                        final int _tmpCid_1;
                        _tmpCid_1 = (int) (_stmt_1.getLong(_cursorIndexOfCid_1));
                        final int _tmpMid_1;
                        _tmpMid_1 = (int) (_stmt_1.getLong(_cursorIndexOfMid_1));
                        final String _tmpMeterSerial_1;
                        if (_stmt_1.isNull(_cursorIndexOfMeterSerial_1)) {
                            _tmpMeterSerial_1 = null;
                        } else {
                            _tmpMeterSerial_1 = _stmt_1.getText(_cursorIndexOfMeterSerial_1);
                        }
                        final String _tmpOldMiu_1;
                        if (_stmt_1.isNull(_cursorIndexOfOldMiu_1)) {
                            _tmpOldMiu_1 = null;
                        } else {
                            _tmpOldMiu_1 = _stmt_1.getText(_cursorIndexOfOldMiu_1);
                        }
                        final String _tmpUpdatedMiu_1;
                        if (_stmt_1.isNull(_cursorIndexOfUpdatedMiu_1)) {
                            _tmpUpdatedMiu_1 = null;
                        } else {
                            _tmpUpdatedMiu_1 = _stmt_1.getText(_cursorIndexOfUpdatedMiu_1);
                        }
                        final Integer _tmpOldCollectionMethod_2;
                        if (_stmt_1.isNull(_cursorIndexOfOldCollectionMethod_1)) {
                            _tmpOldCollectionMethod_2 = null;
                        } else {
                            _tmpOldCollectionMethod_2 = (int) (_stmt_1.getLong(_cursorIndexOfOldCollectionMethod_1));
                        }
                        final CollectionMethod _tmpOldCollectionMethod_3 = collectionMethodConverter$this$2.intToCollectionMethod(_tmpOldCollectionMethod_2);
                        final Integer _tmpUpdatedCollectionMethod_1;
                        if (_stmt_1.isNull(_cursorIndexOfUpdatedCollectionMethod_1)) {
                            _tmpUpdatedCollectionMethod_1 = null;
                        } else {
                            _tmpUpdatedCollectionMethod_1 = (int) (_stmt_1.getLong(_cursorIndexOfUpdatedCollectionMethod_1));
                        }
                        final CollectionMethod _tmpUpdatedCollectionMethod_2 = collectionMethodConverter$this$2.intToCollectionMethod(_tmpUpdatedCollectionMethod_1);
                        final boolean _tmpWasCancelled_1;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt_1.getLong(_cursorIndexOfWasCancelled_1));
                        _tmpWasCancelled_1 = _tmp_4 != 0;
                        final int _tmpReadId_1;
                        _tmpReadId_1 = (int) (_stmt_1.getLong(_cursorIndexOfReadId_1));
                        final int _tmpConfigurationReadId_1;
                        _tmpConfigurationReadId_1 = (int) (_stmt_1.getLong(_cursorIndexOfConfigurationReadId_1));
                        final String _tmp_5;
                        if (_stmt_1.isNull(_cursorIndexOfOldMiuInstallDate_1)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _stmt_1.getText(_cursorIndexOfOldMiuInstallDate_1);
                        }
                        final DateTime _tmpOldMiuInstallDate_1 = dateTimeConverter$this$1.stringToDateTime(_tmp_5);
                        final String _tmp_6;
                        if (_stmt_1.isNull(_cursorIndexOfNewMiuInstallDate_1)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _stmt_1.getText(_cursorIndexOfNewMiuInstallDate_1);
                        }
                        final DateTime _tmpNewMiuInstallDate_1 = dateTimeConverter$this$1.stringToDateTime(_tmp_6);
                        final boolean _tmpIsPending_1;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt_1.getLong(_cursorIndexOfIsPending_1));
                        _tmpIsPending_1 = _tmp_7 != 0;
                        // A new MeterChange is built for each row. The field mapping mirrors the
                        // mode 0 branch one for one.
                        _item = new MeterChange(_tmpCid_1,_tmpMid_1,_tmpMeterSerial_1,_tmpOldMiu_1,_tmpUpdatedMiu_1,_tmpOldCollectionMethod_3,_tmpUpdatedCollectionMethod_2,_tmpWasCancelled_1,_tmpReadId_1,_tmpConfigurationReadId_1,_tmpOldMiuInstallDate_1,_tmpNewMiuInstallDate_1,_tmpIsPending_1);
                        _result_1.add(_item);
                    }
                    return _result_1;
                } finally {
                    // Runs whether the loop finishes or a row conversion throws, so the statement
                    // is always released.
                    _stmt_1.close();
                }
            }
        }
    }
}
