/*
 * Runs one fixed, single-parameter SQL statement on a connection and turns what it returns into
 * Java values: an entity object, a list, a count, a single string, or null for writes. The
 * constructor stores the id and the kind. Calling invoke with an SQLiteConnection picks a
 * statement by kind and binds id as its only argument. Every branch prepares its statement, binds,
 * steps, maps the rows and closes the statement in a finally block, so the statement is released
 * even when mapping throws. The two final fields are the only state and are read on every call, so
 * one instance can be invoked repeatedly and runs the same statement each time.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/*
 * Runs one of several single-parameter Room queries on a connection; kind selects the
 * statement and id is bound as its only argument. Updates and deletes return null.
 */
public final class MeterQueryTask implements Function1<Object, Object> {
    /**
     * The value bound to the single ? placeholder in whichever statement kind selects. It is an
     * int and bindLong widens it to long, so keys outside the int range cannot be addressed
     * through this class.
     */
    public final int id;
    /**
     * Chooses the branch in invoke. Values 0 to 28 each map to one statement. Any other value,
     * including negatives, runs the readsextras update in the default branch.
     */
    public final int kind;

    /**
     * Both fields are set once and never change. Nothing checks kind here, so an unknown selector
     * is not rejected; it just ends up in the default write.
     */
    public MeterQueryTask(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    /**
     * The result depends on kind: one mapped row or null, a List that is never null, a boxed
     * count, a string, or null for updates and deletes. db must be an SQLiteConnection, otherwise
     * the cast throws ClassCastException before any statement exists.
     */
    @Override
    public final Object invoke(Object db) {
        // Every case follows the same order: prepare, bind index 1, resolve column indexes, step,
        // map, then close in finally. Closing any earlier would leave the mapping reading from a
        // closed statement.
        switch (kind) {
            case 0: {
                int _value = id;
                // Looks up one amrgroups row by gid and maps it to a RenviTiaEntity, or returns
                // null when nothing matches.
                String _sql = "select * from amrgroups WHERE gid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                // The try opens only after prepare succeeds. If prepare throws there is no
                // statement yet, so there is nothing for the finally block to close.
                try {
                    int _argIndex = 1;
                    // SQLite numbers parameters from 1, not 0, so index 1 is the only ? in the
                    // query. Binding at 0 would fail.
                    _stmt.bindLong(_argIndex, _value);
                    // Column positions are resolved by name before the first step, so the mapping
                    // does not depend on the table's column order. A missing name makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the
                    // statement.
                    final int _cursorIndexOfGid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gid");
                    final int _cursorIndexOfRef = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ref");
                    final int _cursorIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    final int _cursorIndexOfTagString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagString");
                    final int _cursorIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
                    final int _cursorIndexOfMeterCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterCount");
                    // Declared final and assigned exactly once on each branch of the if, so the
                    // compiler checks that both the found and not-found paths set it.
                    final RenviTiaEntity _result;
                    // Only the first row is read. If gid matched several rows, the rest are
                    // ignored. No match makes step() return false, which gives a null result
                    // rather than an exception.
                    if (_stmt.step()) {
                        final Integer _tmpGid;
                        // gid is kept as a nullable Integer, so a NULL stays null. The int cast
                        // keeps only the low 32 bits of the stored long: for example, 4294967297
                        // becomes 1.
                        if (_stmt.isNull(_cursorIndexOfGid)) {
                            _tmpGid = null;
                        } else {
                            _tmpGid = (int) (_stmt.getLong(_cursorIndexOfGid));
                        }
                        // Each text column goes through the same isNull test before getText, so a
                        // NULL reaches the entity as null rather than as text.
                        final String _tmpRef;
                        if (_stmt.isNull(_cursorIndexOfRef)) {
                            _tmpRef = null;
                        } else {
                            _tmpRef = _stmt.getText(_cursorIndexOfRef);
                        }
                        final String _tmpComment;
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment);
                        }
                        final String _tmpTagString;
                        if (_stmt.isNull(_cursorIndexOfTagString)) {
                            _tmpTagString = null;
                        } else {
                            _tmpTagString = _stmt.getText(_cursorIndexOfTagString);
                        }
                        final String _tmpLocation;
                        if (_stmt.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _stmt.getText(_cursorIndexOfLocation);
                        }
                        // meterCount is read with no isNull test, unlike the text columns above,
                        // so the entity always receives a primitive int for it.
                        final int _tmpMeterCount;
                        _tmpMeterCount = (int) (_stmt.getLong(_cursorIndexOfMeterCount));
                        // Arguments are passed in the order the values were read. ref, comment,
                        // tagString and location are all Strings, so swapping two of them would
                        // compile and silently mix the fields up.
                        _result = new RenviTiaEntity(_tmpGid,_tmpRef,_tmpComment,_tmpTagString,_tmpLocation,_tmpMeterCount);
                    } else {
                        _result = null;
                    }
                    // Returning from inside the try still runs the finally block. The entity is
                    // fully built from the statement before the close happens.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                int _value = id;
                // Fetches one amrmodes row matched on amrvmid, not on the id column. The row is
                // mapped into an AMRModeEntity through its public fields.
                String _sql = "SELECT * FROM amrmodes WHERE amrvmid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfAmrvmid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
                    final int _cursorIndexOfVendortype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vendortype");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _cursorIndexOfDriveBy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveBy");
                    final int _cursorIndexOfAutomaticTimeSynchronization = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automaticTimeSynchronization");
                    // Unlike the constructor-based branches, this one builds the object first and
                    // then assigns each field as its column is read.
                    final AMRModeEntity _result;
                    if (_stmt.step()) {
                        // The object is created only after step() finds a row, so a miss returns
                        // null rather than an empty entity.
                        _result = new AMRModeEntity();
                        final int _tmpId;
                        // id and amrvmid are primitive ints read without null tests. The three
                        // text columns below keep NULL as null.
                        _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                        _result.id = _tmpId;
                        final int _tmpAmrvmid;
                        _tmpAmrvmid = (int) (_stmt.getLong(_cursorIndexOfAmrvmid));
                        _result.amrvmid = _tmpAmrvmid;
                        final String _tmpVendortype;
                        if (_stmt.isNull(_cursorIndexOfVendortype)) {
                            _tmpVendortype = null;
                        } else {
                            _tmpVendortype = _stmt.getText(_cursorIndexOfVendortype);
                        }
                        _result.vendortype = _tmpVendortype;
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _result.name = _tmpName;
                        final String _tmpTags;
                        if (_stmt.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _stmt.getText(_cursorIndexOfTags);
                        }
                        _result.tags = _tmpTags;
                        final boolean _tmpDriveBy;
                        // driveBy is stored as an integer and becomes a boolean through a non-zero
                        // test: 0 gives false, while 1, or any other value such as 2, gives true.
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfDriveBy));
                        _tmpDriveBy = _tmp != 0;
                        _result.driveBy = _tmpDriveBy;
                        final boolean _tmpAutomaticTimeSynchronization;
                        final int _tmp_1;
                        // automaticTimeSynchronization follows the same non-zero rule and also has
                        // no null test before it is read.
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfAutomaticTimeSynchronization));
                        _tmpAutomaticTimeSynchronization = _tmp_1 != 0;
                        _result.automaticTimeSynchronization = _tmpAutomaticTimeSynchronization;
                    } else {
                        _result = null;
                    }
                    // The closing finally runs after this return value is evaluated, so the filled
                    // object goes back to the caller and the statement is still released.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                int _value = id;
                // Fetches one configprofiles row by cpid into a ConfigProfile. The object is
                // created empty and then filled through one setter per column.
                String _sql = "SELECT * FROM configprofiles WHERE cpid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfCpid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpid");
                    final int _cursorIndexOfNorvezoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "norvezoName");
                    final int _cursorIndexOfMiuType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miuType");
                    final int _cursorIndexOfProfileType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileType");
                    final int _cursorIndexOfProfileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileName");
                    final int _cursorIndexOfRawProfile = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawProfile");
                    // The result stays null if step() finds no row, so callers must handle a
                    // missing profile.
                    final ConfigProfile _result;
                    if (_stmt.step()) {
                        _result = new ConfigProfile();
                        final int _tmpCpid;
                        // cpid and profileType are primitive ints read without null tests. The
                        // four text columns pass NULL through as null to their setters.
                        _tmpCpid = (int) (_stmt.getLong(_cursorIndexOfCpid));
                        _result.setCpid(_tmpCpid);
                        final String _tmpNorvezoName;
                        if (_stmt.isNull(_cursorIndexOfNorvezoName)) {
                            _tmpNorvezoName = null;
                        } else {
                            _tmpNorvezoName = _stmt.getText(_cursorIndexOfNorvezoName);
                        }
                        _result.setNorvezoName(_tmpNorvezoName);
                        final String _tmpMiuType;
                        if (_stmt.isNull(_cursorIndexOfMiuType)) {
                            _tmpMiuType = null;
                        } else {
                            _tmpMiuType = _stmt.getText(_cursorIndexOfMiuType);
                        }
                        _result.setMiuType(_tmpMiuType);
                        final int _tmpProfileType;
                        _tmpProfileType = (int) (_stmt.getLong(_cursorIndexOfProfileType));
                        _result.setProfileType(_tmpProfileType);
                        final String _tmpProfileName;
                        if (_stmt.isNull(_cursorIndexOfProfileName)) {
                            _tmpProfileName = null;
                        } else {
                            _tmpProfileName = _stmt.getText(_cursorIndexOfProfileName);
                        }
                        _result.setProfileName(_tmpProfileName);
                        final String _tmpRawProfile;
                        if (_stmt.isNull(_cursorIndexOfRawProfile)) {
                            _tmpRawProfile = null;
                        } else {
                            _tmpRawProfile = _stmt.getText(_cursorIndexOfRawProfile);
                        }
                        _result.setRawProfile(_tmpRawProfile);
                    } else {
                        _result = null;
                    }
                    // The finally block closes the statement after this value has been produced.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                int _value = id;
                // Selects only the rawprofile column of the matching configprofiles row. With a
                // single result column, it is read by position 0 instead of by name.
                String _sql = "select rawprofile from configprofiles where cpid=?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // A plain String result, so no column lookup or entity construction is needed.
                    final String _result;
                    // Two different cases give null: no row with that cpid, and a row whose
                    // rawprofile is NULL. The return value alone cannot tell them apart.
                    if (_stmt.step()) {
                        if (_stmt.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _stmt.getText(0);
                        }
                    } else {
                        _result = null;
                    }
                    // The result is returned before the finally block closes the statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 4: {
                int _value = id;
                // Sets uploaded to 1 on the configurationresults row whose confrsid equals id. No
                // row matching is not reported; the update just changes nothing.
                String _sql = "UPDATE configurationresults set uploaded=1 where confrsid=?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // One step() executes the write. Its boolean result is ignored because an
                    // UPDATE returns no rows to read.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Null is returned only after the finally block has closed the statement. A
                // failing write surfaces as an exception instead of a return value.
                return null;
            }
            case 5: {
                int _value = id;
                // Lists every configurationresults row for the meter id in mid, highest confrsid
                // first, so element 0 is the row with the largest key.
                String _sql = "SELECT * from configurationresults where mid = ? order by confrsid desc";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // The nine column indexes are resolved once before the loop and reused for
                    // every row, not looked up again for each one.
                    final int _cursorIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    final int _cursorIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    final int _cursorIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    // The list exists before stepping, so no matches gives an empty list, never
                    // null.
                    final List<MeterReadRecord> _result = new ArrayList<MeterReadRecord>();
                    // Each step() moves to the next row and returns false after the last one,
                    // which ends the loop. Every row becomes a new MeterReadRecord.
                    while (_stmt.step()) {
                        final MeterReadRecord _item;
                        final int _tmpConfrsid;
                        _tmpConfrsid = (int) (_stmt.getLong(_cursorIndexOfConfrsid));
                        // mid and readid stay nullable Integers. confrsid above is a primitive int
                        // read without a null test.
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        final Integer _tmpReadid;
                        if (_stmt.isNull(_cursorIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_cursorIndexOfReadid));
                        }
                        final String _tmpRawdata;
                        if (_stmt.isNull(_cursorIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_cursorIndexOfRawdata);
                        }
                        final boolean _tmpProfileapplied;
                        // profileapplied, uploaded and success are integer flags turned into
                        // booleans by the same non-zero test, so any value other than 0 reads as
                        // true.
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp_2 != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_3 != 0;
                        final boolean _tmpSuccess;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
                        _tmpSuccess = _tmp_4 != 0;
                        final String _tmpSerial;
                        if (_stmt.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_cursorIndexOfSerial);
                        }
                        // The nine arguments follow read order. uploaded and success are adjacent
                        // booleans, so swapping them compiles and silently exchanges the two
                        // flags.
                        _item = new MeterReadRecord(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial);
                        _result.add(_item);
                    }
                    // The full list is returned. The finally block then closes the statement, and
                    // the list needs nothing further from it.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 6: {
                int _value = id;
                // Same row shape as the list query, but limited to rows for this mid with
                // uploaded=0, sorted by confrsid descending and cut to one row. It gives the
                // not-yet-uploaded row with the highest confrsid, or null.
                String _sql = "SELECT * FROM configurationresults where mid= ? and uploaded=0 order by confrsid desc limit 1";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    final int _cursorIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    final int _cursorIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    // Null means either the meter has no result rows at all, or every one of them
                    // already has uploaded set.
                    final MeterReadRecord _result;
                    // Example for one mid: rows with confrsid 5 (uploaded 0), 7 (uploaded 1) and 6
                    // (uploaded 0). The record for 6 is returned, because 7 is filtered out and 6
                    // sorts above 5.
                    if (_stmt.step()) {
                        final int _tmpConfrsid;
                        _tmpConfrsid = (int) (_stmt.getLong(_cursorIndexOfConfrsid));
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        final Integer _tmpReadid;
                        if (_stmt.isNull(_cursorIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_cursorIndexOfReadid));
                        }
                        final String _tmpRawdata;
                        if (_stmt.isNull(_cursorIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_cursorIndexOfRawdata);
                        }
                        final boolean _tmpProfileapplied;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp_2 != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_3 != 0;
                        final boolean _tmpSuccess;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
                        _tmpSuccess = _tmp_4 != 0;
                        final String _tmpSerial;
                        if (_stmt.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_cursorIndexOfSerial);
                        }
                        // This mapping matches the other two MeterReadRecord branches exactly, so
                        // a change to that constructor must be made in all three.
                        _result = new MeterReadRecord(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial);
                    } else {
                        _result = null;
                    }
                    // The finally block closes the statement after this return value is produced.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 7: {
                int _value = id;
                // Fetches one configurationresults row by its own key confrsid, whatever its
                // uploaded state. Here id is a result key, not a meter id as in the two branches
                // before.
                String _sql = "SELECT * from configurationresults where confrsid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfConfrsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "confrsid");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfReadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfRawdata = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawdata");
                    final int _cursorIndexOfProfileapplied = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileapplied");
                    final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
                    final int _cursorIndexOfSerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    // Stays null when no row has this confrsid.
                    final MeterReadRecord _result;
                    // Only the first row is read; the statement is not stepped again.
                    if (_stmt.step()) {
                        final int _tmpConfrsid;
                        _tmpConfrsid = (int) (_stmt.getLong(_cursorIndexOfConfrsid));
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        final Integer _tmpReadid;
                        if (_stmt.isNull(_cursorIndexOfReadid)) {
                            _tmpReadid = null;
                        } else {
                            _tmpReadid = (int) (_stmt.getLong(_cursorIndexOfReadid));
                        }
                        final String _tmpRawdata;
                        if (_stmt.isNull(_cursorIndexOfRawdata)) {
                            _tmpRawdata = null;
                        } else {
                            _tmpRawdata = _stmt.getText(_cursorIndexOfRawdata);
                        }
                        final boolean _tmpProfileapplied;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfProfileapplied));
                        _tmpProfileapplied = _tmp_2 != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_3 != 0;
                        final boolean _tmpSuccess;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfSuccess));
                        _tmpSuccess = _tmp_4 != 0;
                        final String _tmpSerial;
                        if (_stmt.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_cursorIndexOfSerial);
                        }
                        // Same argument order as the other MeterReadRecord branches. Several
                        // adjacent fields share a type, so keep the order in step with the
                        // constructor.
                        _result = new MeterReadRecord(_tmpConfrsid,_tmpMid,_tmpReadid,_tmpRawdata,_tmpProfileapplied,_tmpMiu,_tmpUploaded,_tmpSuccess,_tmpSerial);
                    } else {
                        _result = null;
                    }
                    // Returned before the statement is closed in finally.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 8: {
                int _value = id;
                // Fetches one encryptionkey row by encryptionkeyId into an EncryptionKey built
                // from thirteen column values.
                String _sql = "select * from encryptionkey WHERE encryptionkeyId = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // All thirteen column indexes are resolved before the first step. If any name
                    // is missing, the call throws before a row is read, and the statement is still
                    // closed.
                    final int _cursorIndexOfEncryptionkeyId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptionkeyId");
                    final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer");
                    final int _cursorIndexOfMediumType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediumType");
                    final int _cursorIndexOfMode5key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode5key");
                    final int _cursorIndexOfMode7key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode7key");
                    final int _cursorIndexOfNfcDeviceGuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdeviceguid");
                    final int _cursorIndexOfNfcDeviceKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdevicekey");
                    final int _cursorIndexOfLinkLayerKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linklayerkey");
                    final int _cursorIndexOfProductVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productVersion");
                    final int _cursorIndexOfFirmwareVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareversion");
                    final int _cursorIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producttype");
                    final int _cursorIndexOfThirdPartySerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartyserial");
                    // Built in one constructor call once every column has been read, or left null
                    // on a miss.
                    final EncryptionKey _result;
                    if (_stmt.step()) {
                        // Every column in this branch is null-tested, including the numeric
                        // manufacturer, mediumType and productVersion. These become Integers so a
                        // NULL stays null.
                        final Integer _tmpEncryptionkeyId;
                        if (_stmt.isNull(_cursorIndexOfEncryptionkeyId)) {
                            _tmpEncryptionkeyId = null;
                        } else {
                            _tmpEncryptionkeyId = (int) (_stmt.getLong(_cursorIndexOfEncryptionkeyId));
                        }
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final Integer _tmpManufacturer;
                        if (_stmt.isNull(_cursorIndexOfManufacturer)) {
                            _tmpManufacturer = null;
                        } else {
                            _tmpManufacturer = (int) (_stmt.getLong(_cursorIndexOfManufacturer));
                        }
                        final Integer _tmpMediumType;
                        if (_stmt.isNull(_cursorIndexOfMediumType)) {
                            _tmpMediumType = null;
                        } else {
                            _tmpMediumType = (int) (_stmt.getLong(_cursorIndexOfMediumType));
                        }
                        // The key columns are read as text and passed on unchanged; nothing here
                        // parses or checks their contents.
                        final String _tmpMode5key;
                        if (_stmt.isNull(_cursorIndexOfMode5key)) {
                            _tmpMode5key = null;
                        } else {
                            _tmpMode5key = _stmt.getText(_cursorIndexOfMode5key);
                        }
                        final String _tmpMode7key;
                        if (_stmt.isNull(_cursorIndexOfMode7key)) {
                            _tmpMode7key = null;
                        } else {
                            _tmpMode7key = _stmt.getText(_cursorIndexOfMode7key);
                        }
                        final String _tmpNfcDeviceGuid;
                        if (_stmt.isNull(_cursorIndexOfNfcDeviceGuid)) {
                            _tmpNfcDeviceGuid = null;
                        } else {
                            _tmpNfcDeviceGuid = _stmt.getText(_cursorIndexOfNfcDeviceGuid);
                        }
                        final String _tmpNfcDeviceKey;
                        if (_stmt.isNull(_cursorIndexOfNfcDeviceKey)) {
                            _tmpNfcDeviceKey = null;
                        } else {
                            _tmpNfcDeviceKey = _stmt.getText(_cursorIndexOfNfcDeviceKey);
                        }
                        final String _tmpLinkLayerKey;
                        if (_stmt.isNull(_cursorIndexOfLinkLayerKey)) {
                            _tmpLinkLayerKey = null;
                        } else {
                            _tmpLinkLayerKey = _stmt.getText(_cursorIndexOfLinkLayerKey);
                        }
                        final Integer _tmpProductVersion;
                        if (_stmt.isNull(_cursorIndexOfProductVersion)) {
                            _tmpProductVersion = null;
                        } else {
                            _tmpProductVersion = (int) (_stmt.getLong(_cursorIndexOfProductVersion));
                        }
                        final String _tmpFirmwareVersion;
                        if (_stmt.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _stmt.getText(_cursorIndexOfFirmwareVersion);
                        }
                        final String _tmpProductType;
                        if (_stmt.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _stmt.getText(_cursorIndexOfProductType);
                        }
                        final String _tmpThirdPartySerial;
                        if (_stmt.isNull(_cursorIndexOfThirdPartySerial)) {
                            _tmpThirdPartySerial = null;
                        } else {
                            _tmpThirdPartySerial = _stmt.getText(_cursorIndexOfThirdPartySerial);
                        }
                        // The thirteen arguments follow read order and many adjacent ones are
                        // Strings, so a misordering compiles but mixes up the text fields.
                        _result = new EncryptionKey(_tmpEncryptionkeyId,_tmpMiu,_tmpManufacturer,_tmpMediumType,_tmpMode5key,_tmpMode7key,_tmpNfcDeviceGuid,_tmpNfcDeviceKey,_tmpLinkLayerKey,_tmpProductVersion,_tmpFirmwareVersion,_tmpProductType,_tmpThirdPartySerial);
                    } else {
                        _result = null;
                    }
                    // Returned before the finally block closes the statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 9: {
                int _value = id;
                // Counts failedreads rows for this mid that have not been uploaded. The int result
                // is boxed to Integer because invoke returns Object.
                String _sql = "select count(*) from failedreads where mid = ? and uploaded=0";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // A primitive int rather than Integer, because a count cannot be NULL.
                    final int _result;
                    // An aggregate count with no GROUP BY yields exactly one row, so the 0
                    // fallback is only reached if step() reports no row. Example: three pending
                    // failures for the meter return 3.
                    if (_stmt.step()) {
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    // Autoboxing happens at this return, after which the finally block closes the
                    // statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 10: {
                int _value = id;
                // Marks one failedreads row as uploaded by failedreadid. The uploaded=0 condition
                // means a row whose uploaded is already non-zero is left unchanged, so repeat
                // calls are no-ops.
                String _sql = "UPDATE failedreads SET uploaded = 1 WHERE uploaded=0 and failedreadid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // step() runs the update. Whether any row changed is not read, so callers
                    // cannot learn it from this call.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Writes always produce null; success is shown only by the absence of an
                // exception.
                return null;
            }
            case 11: {
                int _value = id;
                // Fetches one failedreads row by failedreadid into a FailedRead2.
                String _sql = "select * from failedreads WHERE failedreadid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfFailedreadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failedreadid");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfAttempttime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attempttime");
                    final int _cursorIndexOfGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    final int _cursorIndexOfReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reason");
                    final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfMeterserial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
                    // Stays null when no failedreads row has this id.
                    final FailedRead2 _result;
                    if (_stmt.step()) {
                        final Integer _tmpFailedreadid;
                        if (_stmt.isNull(_cursorIndexOfFailedreadid)) {
                            _tmpFailedreadid = null;
                        } else {
                            _tmpFailedreadid = (int) (_stmt.getLong(_cursorIndexOfFailedreadid));
                        }
                        // mid is a primitive int read without a null test. failedreadid, the
                        // lookup key, is the nullable one.
                        final int _tmpMid;
                        _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        final String _tmpAttempttime;
                        if (_stmt.isNull(_cursorIndexOfAttempttime)) {
                            _tmpAttempttime = null;
                        } else {
                            _tmpAttempttime = _stmt.getText(_cursorIndexOfAttempttime);
                        }
                        final String _tmpGps;
                        if (_stmt.isNull(_cursorIndexOfGps)) {
                            _tmpGps = null;
                        } else {
                            _tmpGps = _stmt.getText(_cursorIndexOfGps);
                        }
                        final String _tmpReason;
                        if (_stmt.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _stmt.getText(_cursorIndexOfReason);
                        }
                        final String _tmpType;
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_cursorIndexOfType);
                        }
                        final boolean _tmpUploaded;
                        // uploaded goes through the same non-zero test as the other flag columns.
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_2 != 0;
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final String _tmpMeterserial;
                        if (_stmt.isNull(_cursorIndexOfMeterserial)) {
                            _tmpMeterserial = null;
                        } else {
                            _tmpMeterserial = _stmt.getText(_cursorIndexOfMeterserial);
                        }
                        // Arguments follow read order. The four text fields after mid are adjacent
                        // Strings, so keep their order matched to the constructor.
                        _result = new FailedRead2(_tmpFailedreadid,_tmpMid,_tmpAttempttime,_tmpGps,_tmpReason,_tmpType,_tmpUploaded,_tmpMiu,_tmpMeterserial);
                    } else {
                        _result = null;
                    }
                    // Returned before the finally block closes the statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 12: {
                int _value = id;
                // Sets uploaded to 1 on the leakinvestigations row whose leakinvestigationId
                // equals id. There is no uploaded=0 condition here, so an already-marked row is
                // written again.
                String _sql = "UPDATE leakinvestigations set uploaded=1 where leakinvestigationId=?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // The write runs in this single step(). No row count is read, so a missing id
                    // goes unnoticed.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 13: {
                int _value = id;
                // Fetches one locationcodes row by lid into a LocationCodeEntity. The object is
                // created only when a row exists and is then filled through setters.
                String _sql = "SELECT * FROM locationcodes WHERE lid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfLid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
                    final int _cursorIndexOfDisplayOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayorder");
                    // Remains null on a miss, so callers never receive an empty entity.
                    final LocationCodeEntity _result;
                    if (_stmt.step()) {
                        _result = new LocationCodeEntity();
                        final int _tmpLid;
                        // lid and displayorder are primitive ints without null tests. name and
                        // code keep NULL as null.
                        _tmpLid = (int) (_stmt.getLong(_cursorIndexOfLid));
                        _result.setLid(_tmpLid);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpCode;
                        if (_stmt.isNull(_cursorIndexOfCode)) {
                            _tmpCode = null;
                        } else {
                            _tmpCode = _stmt.getText(_cursorIndexOfCode);
                        }
                        _result.setCode(_tmpCode);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = (int) (_stmt.getLong(_cursorIndexOfDisplayOrder));
                        _result.setDisplayOrder(_tmpDisplayOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 14: {
                int _value = id;
                // Fetches one locationtypes row by mltid. Only its two columns, the id and the
                // name, are mapped into a LocationType.
                String _sql = "SELECT * FROM locationtypes WHERE mltid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfMltid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mltid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    // Null when no locationtypes row has this mltid.
                    final LocationType _result;
                    if (_stmt.step()) {
                        final int _tmpMltid;
                        // mltid is read as an int with no null test. name is null-tested like the
                        // other text columns.
                        _tmpMltid = (int) (_stmt.getLong(_cursorIndexOfMltid));
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _result = new LocationType(_tmpMltid,_tmpName);
                    } else {
                        _result = null;
                    }
                    // Returned before the finally block closes the statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 15: {
                int _value = id;
                // Fetches one meterattributes row by maid into a MeterAttributes2.
                String _sql = "SELECT * from meterattributes where maid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfMaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
                    final int _cursorIndexOfMbid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mbid");
                    final int _cursorIndexOfMmid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mmid");
                    final int _cursorIndexOfMnsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mnsid");
                    final int _cursorIndexOfMuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                    final int _cursorIndexOfMfid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfMultireg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multireg");
                    final int _cursorIndexOfMainregistername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mainregistername");
                    // Stays null when no row matches the maid.
                    final MeterAttributes2 _result;
                    if (_stmt.step()) {
                        // maid, mbid, mmid, mnsid, muid and mfid are all primitive ints read
                        // without null tests. name and mainregistername are nullable text, and
                        // multireg is a non-zero flag.
                        final int _tmpMaid;
                        _tmpMaid = (int) (_stmt.getLong(_cursorIndexOfMaid));
                        final int _tmpMbid;
                        _tmpMbid = (int) (_stmt.getLong(_cursorIndexOfMbid));
                        final int _tmpMmid;
                        _tmpMmid = (int) (_stmt.getLong(_cursorIndexOfMmid));
                        final int _tmpMnsid;
                        _tmpMnsid = (int) (_stmt.getLong(_cursorIndexOfMnsid));
                        final int _tmpMuid;
                        _tmpMuid = (int) (_stmt.getLong(_cursorIndexOfMuid));
                        final int _tmpMfid;
                        _tmpMfid = (int) (_stmt.getLong(_cursorIndexOfMfid));
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        final boolean _tmpMultireg;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfMultireg));
                        _tmpMultireg = _tmp != 0;
                        final String _tmpMainregistername;
                        if (_stmt.isNull(_cursorIndexOfMainregistername)) {
                            _tmpMainregistername = null;
                        } else {
                            _tmpMainregistername = _stmt.getText(_cursorIndexOfMainregistername);
                        }
                        // The first six arguments are all int, so two swapped ids would compile
                        // without complaint. They must stay in the order they were read.
                        _result = new MeterAttributes2(_tmpMaid,_tmpMbid,_tmpMmid,_tmpMnsid,_tmpMuid,_tmpMfid,_tmpName,_tmpMultireg,_tmpMainregistername);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 16: {
                int _value = id;
                // Fetches one meterformat row by mfid into a MeterFormatEntity holding the id and
                // the name.
                String _sql = "SELECT * FROM meterformat WHERE mfid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfMfid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    // Null when no meterformat row has this mfid.
                    final MeterFormatEntity _result;
                    if (_stmt.step()) {
                        final int _tmpMfid;
                        _tmpMfid = (int) (_stmt.getLong(_cursorIndexOfMfid));
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _result = new MeterFormatEntity(_tmpMfid,_tmpName);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 17: {
                int _value = id;
                // Sets uploaded to 1 on the meters row with this mid, whatever its current value.
                // The statement is closed before null is returned.
                String _sql = "UPDATE meters SET uploaded = 1 WHERE mid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Null signals completion only; whether a meter actually matched is not read.
                return null;
            }
            case 18: {
                int _value = id;
                // Returns the mid of every meters row in group amrgid = id that has replacedByMid
                // = 0 and deleted = 0. Replaced or deleted meters are therefore excluded.
                String _sql = "SELECT mid FROM meters WHERE `amrgid` = ? AND replacedByMid = 0 AND deleted = 0";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    // Created before the loop, so a group with no active meters gives an empty
                    // list.
                    final List<Integer> _result = new ArrayList<Integer>();
                    while (_stmt.step()) {
                        final Integer _item;
                        // Only one column is selected, so each value is read from position 0. A
                        // NULL mid is added as a null element, and callers that unbox elements
                        // must allow for it.
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            _item = (int) (_stmt.getLong(0));
                        }
                        _result.add(_item);
                    }
                    // The list is returned and the statement is then closed in finally.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 19: {
                int _value = id;
                // Deletes the meters row with this mid. The number of rows removed is not read, so
                // deleting a missing mid is not reported.
                String _sql = "DELETE FROM meters WHERE mid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 20: {
                int _value = id;
                // Fetches one meterregisters row by registerid into a FenroFenEntity.
                String _sql = "SELECT * FROM meterregisters WHERE registerid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfRegisterid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registerid");
                    final int _cursorIndexOfMaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfDisplayOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayOrder");
                    final int _cursorIndexOfRef = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ref");
                    final int _cursorIndexOfMandatory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatory");
                    final int _cursorIndexOfConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumption");
                    final int _cursorIndexOfMuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                    final int _cursorIndexOfMfid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid");
                    // Null when no register has this registerid.
                    final FenroFenEntity _result;
                    if (_stmt.step()) {
                        // registerid and maid are kept as long without the int cast used
                        // elsewhere, so they are read at full width. The lookup value itself was
                        // still bound from an int.
                        final long _tmpRegisterid;
                        _tmpRegisterid = _stmt.getLong(_cursorIndexOfRegisterid);
                        final long _tmpMaid;
                        _tmpMaid = _stmt.getLong(_cursorIndexOfMaid);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        // displayOrder, muid and mfid are primitive ints read without null tests.
                        // name and ref are nullable text.
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = (int) (_stmt.getLong(_cursorIndexOfDisplayOrder));
                        final String _tmpRef;
                        if (_stmt.isNull(_cursorIndexOfRef)) {
                            _tmpRef = null;
                        } else {
                            _tmpRef = _stmt.getText(_cursorIndexOfRef);
                        }
                        final boolean _tmpMandatory;
                        // mandatory and consumption become booleans through the non-zero test, so
                        // a stored 0 is false and anything else is true.
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfMandatory));
                        _tmpMandatory = _tmp != 0;
                        final boolean _tmpConsumption;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfConsumption));
                        _tmpConsumption = _tmp_1 != 0;
                        final int _tmpMuid;
                        _tmpMuid = (int) (_stmt.getLong(_cursorIndexOfMuid));
                        final int _tmpMfid;
                        _tmpMfid = (int) (_stmt.getLong(_cursorIndexOfMfid));
                        // Nine arguments in read order. The two leading longs and the later ints
                        // are each adjacent same-typed values, so misordering them compiles
                        // silently.
                        _result = new FenroFenEntity(_tmpRegisterid,_tmpMaid,_tmpName,_tmpDisplayOrder,_tmpRef,_tmpMandatory,_tmpConsumption,_tmpMuid,_tmpMfid);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 21: {
                int _value = id;
                // Same mapping as the single-register branch, applied to every meterregisters row
                // with this maid. There is no ORDER BY, so the list follows whatever order SQLite
                // returns.
                String _sql = "SELECT * FROM meterregisters WHERE maid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfRegisterid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registerid");
                    final int _cursorIndexOfMaid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfDisplayOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayOrder");
                    final int _cursorIndexOfRef = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ref");
                    final int _cursorIndexOfMandatory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatory");
                    final int _cursorIndexOfConsumption = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumption");
                    final int _cursorIndexOfMuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                    final int _cursorIndexOfMfid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid");
                    // An empty list, never null, when the maid has no registers.
                    final List<FenroFenEntity> _result = new ArrayList<FenroFenEntity>();
                    // Each row yields a new FenroFenEntity. The loop stops when step() reports
                    // there are no more rows.
                    while (_stmt.step()) {
                        final FenroFenEntity _item;
                        final long _tmpRegisterid;
                        _tmpRegisterid = _stmt.getLong(_cursorIndexOfRegisterid);
                        final long _tmpMaid;
                        _tmpMaid = _stmt.getLong(_cursorIndexOfMaid);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = (int) (_stmt.getLong(_cursorIndexOfDisplayOrder));
                        final String _tmpRef;
                        if (_stmt.isNull(_cursorIndexOfRef)) {
                            _tmpRef = null;
                        } else {
                            _tmpRef = _stmt.getText(_cursorIndexOfRef);
                        }
                        final boolean _tmpMandatory;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfMandatory));
                        _tmpMandatory = _tmp != 0;
                        final boolean _tmpConsumption;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfConsumption));
                        _tmpConsumption = _tmp_1 != 0;
                        final int _tmpMuid;
                        _tmpMuid = (int) (_stmt.getLong(_cursorIndexOfMuid));
                        final int _tmpMfid;
                        _tmpMfid = (int) (_stmt.getLong(_cursorIndexOfMfid));
                        _item = new FenroFenEntity(_tmpRegisterid,_tmpMaid,_tmpName,_tmpDisplayOrder,_tmpRef,_tmpMandatory,_tmpConsumption,_tmpMuid,_tmpMfid);
                        _result.add(_item);
                    }
                    // The list is returned and the statement is then closed in finally.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 22: {
                int _value = id;
                // Fetches one meterunits row by muid into a MeterUnit2. The object is created
                // empty once a row exists and is then filled through setters.
                String _sql = "SELECT * FROM meterunits WHERE muid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfMuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfAsciSafeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ascisafename");
                    final int _cursorIndexOfTimes1000Legend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "times1000legend");
                    // Remains null on a miss, so callers never see a unit with all fields unset.
                    final MeterUnit2 _result;
                    if (_stmt.step()) {
                        _result = new MeterUnit2();
                        // muid is a nullable Integer in this branch, even though it is the lookup
                        // key.
                        final Integer _tmpMuid;
                        if (_stmt.isNull(_cursorIndexOfMuid)) {
                            _tmpMuid = null;
                        } else {
                            _tmpMuid = (int) (_stmt.getLong(_cursorIndexOfMuid));
                        }
                        _result.setMuid(_tmpMuid);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpAsciSafeName;
                        if (_stmt.isNull(_cursorIndexOfAsciSafeName)) {
                            _tmpAsciSafeName = null;
                        } else {
                            _tmpAsciSafeName = _stmt.getText(_cursorIndexOfAsciSafeName);
                        }
                        _result.setAsciSafeName(_tmpAsciSafeName);
                        // times1000legend is text, null-tested like the other string columns and
                        // passed unchanged to its setter.
                        final String _tmpTimes1000Legend;
                        if (_stmt.isNull(_cursorIndexOfTimes1000Legend)) {
                            _tmpTimes1000Legend = null;
                        } else {
                            _tmpTimes1000Legend = _stmt.getText(_cursorIndexOfTimes1000Legend);
                        }
                        _result.setTimes1000Legend(_tmpTimes1000Legend);
                    } else {
                        _result = null;
                    }
                    // Returned before the finally block closes the statement.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 23: {
                int _value = id;
                // Sets uploaded to 1 on the photos row whose photoid equals id, with no condition
                // on the current value.
                String _sql = "UPDATE photos SET uploaded=1 WHERE photoid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 24: {
                int _value = id;
                // Deletes the photos row with this photoid. No matching row is not an error;
                // nothing is removed.
                String _sql = "DELETE FROM photos WHERE photoid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 25: {
                int _value = id;
                // Fetches one privateaccountdata row by padid. Both columns are null-tested, so
                // padid and data can each come back null.
                String _sql = "SELECT * FROM privateaccountdata WHERE padid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfPadid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "padid");
                    final int _cursorIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
                    // Null when no row has this padid.
                    final PrivateAccountDataEntity _result;
                    if (_stmt.step()) {
                        final Integer _tmpPadid;
                        if (_stmt.isNull(_cursorIndexOfPadid)) {
                            _tmpPadid = null;
                        } else {
                            _tmpPadid = (int) (_stmt.getLong(_cursorIndexOfPadid));
                        }
                        final String _tmpData;
                        if (_stmt.isNull(_cursorIndexOfData)) {
                            _tmpData = null;
                        } else {
                            _tmpData = _stmt.getText(_cursorIndexOfData);
                        }
                        // data is passed on as the stored text, without parsing or checking here.
                        _result = new PrivateAccountDataEntity(_tmpPadid,_tmpData);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 26: {
                int _value = id;
                // Deletes every progressevents row for this mid. Unlike the key-based deletes,
                // this can remove many rows in one step.
                String _sql = "delete from progressevents where mid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 27: {
                int _value = id;
                // Sets uploaded to 1 on the progressevents row whose progresseventId equals id,
                // with no condition on the current value.
                String _sql = "UPDATE progressevents SET uploaded = 1 WHERE progresseventId = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 28: {
                int _value = id;
                // Fetches one progressevents row by progresseventId into a ProgressEventEntity.
                String _sql = "select * from progressevents WHERE progresseventId = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    final int _cursorIndexOfProgresseventId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progresseventId");
                    final int _cursorIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfEventtime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventtime");
                    final int _cursorIndexOfEventtype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventtype");
                    final int _cursorIndexOfGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    // Null when no progressevents row has this id.
                    final ProgressEventEntity _result;
                    if (_stmt.step()) {
                        final Integer _tmpProgresseventId;
                        if (_stmt.isNull(_cursorIndexOfProgresseventId)) {
                            _tmpProgresseventId = null;
                        } else {
                            _tmpProgresseventId = (int) (_stmt.getLong(_cursorIndexOfProgresseventId));
                        }
                        final int _tmpMid;
                        // mid is a primitive int read without a null test. eventtime, eventtype
                        // and gps are nullable text.
                        _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        final String _tmpEventtime;
                        if (_stmt.isNull(_cursorIndexOfEventtime)) {
                            _tmpEventtime = null;
                        } else {
                            _tmpEventtime = _stmt.getText(_cursorIndexOfEventtime);
                        }
                        final String _tmpEventtype;
                        if (_stmt.isNull(_cursorIndexOfEventtype)) {
                            _tmpEventtype = null;
                        } else {
                            _tmpEventtype = _stmt.getText(_cursorIndexOfEventtype);
                        }
                        final String _tmpGps;
                        if (_stmt.isNull(_cursorIndexOfGps)) {
                            _tmpGps = null;
                        } else {
                            _tmpGps = _stmt.getText(_cursorIndexOfGps);
                        }
                        final boolean _tmpUploaded;
                        // uploaded goes through the same non-zero test as the other flag columns.
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp != 0;
                        _result = new ProgressEventEntity(_tmpProgresseventId,_tmpMid,_tmpEventtime,_tmpEventtype,_tmpGps,_tmpUploaded);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Reached for every kind other than 0 to 28, such as 29, 100 or -1. Each of these
            // marks a readsextras row uploaded, so an out-of-range selector writes instead of
            // failing.
            default: {
                int _value = id;
                // The uploaded=0 condition leaves rows that are already marked unchanged, so
                // calling again with the same extraid changes nothing the second time.
                String _sql = "UPDATE readsextras SET uploaded = 1 WHERE uploaded=0 and extraid = ?";
                SQLiteStatement _stmt = ((SQLiteConnection) (db)).prepare(_sql);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, _value);
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Null like every other write branch, returned after the statement has been
                // closed.
                return null;
            }
        }
    }
}
