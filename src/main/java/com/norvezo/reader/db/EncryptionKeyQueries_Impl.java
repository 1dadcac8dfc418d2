/*
 * Stores and reads rows of the encryptionkey table through a RoomDatabase, copying the thirteen
 * columns of each row to and from an EncryptionKeyEntity. The constructor prepares two insert
 * adapters that differ only in their conflict clause and two reusable delete statements, all tied
 * to the same database. Each write runs in its own transaction on __db and commits only when the
 * statement finishes without throwing; otherwise endTransaction rolls it back. Each read acquires
 * a pooled query, binds its arguments by position, copies the cursor rows into entities, and then
 * closes the cursor and releases the query in a finally block. getAllIds is the one read that
 * returns its open cursor to the caller instead.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method blocks the calling thread until the database work finishes, so the caller chooses
 * which thread runs it.
 */
public final class EncryptionKeyQueries_Impl implements EncryptionKeyQueries {
    /**
     * The database that owns the connection and its transactions; the adapters and shared
     * statements below are all built on this same instance, so they share its transaction state.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insertOrReplace: a new row that collides with a stored row on a unique or
     * primary key deletes that row and takes its place.
     */
    private final EntityInsertionAdapter<EncryptionKeyEntity> __insertionAdapterOfEncryptionKeyEntity;

    /**
     * Used only by insert: a key collision makes the statement fail with an exception instead of
     * overwriting the stored row.
     */
    private final EntityInsertionAdapter<EncryptionKeyEntity> __insertionAbortAdapterOfEncryptionKeyEntity;

    /**
     * Shared compiled delete for deleteProductKeyById; each use must follow the order acquire,
     * bind, execute, release so that the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteProductKeyById;

    /**
     * Shared compiled delete for deleteAllProductKeys; it has no placeholders, so nothing is bound
     * before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductKeys;

    /**
     * Builds only the adapter and statement holders; createQuery is consulted when a statement is
     * first acquired, so constructing this object does not touch the database.
     */
    public EncryptionKeyQueries_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEncryptionKeyEntity = new EntityInsertionAdapter<EncryptionKeyEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and the thirteen placeholders must stay in step with bind below,
                // which fills slots 1 to 13 in exactly this column order; inserting a column in
                // the middle means renumbering every later slot.
                return "INSERT OR REPLACE INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final EncryptionKeyEntity value) {
                // With a null id, slot 1 becomes NULL; whether SQLite then assigns a fresh key
                // depends on how the encryptionkeyId column is declared in the table schema.
                if (value.getEncryptionkeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getEncryptionkeyId());
                }
                if (value.getMiu() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMiu());
                }
                if (value.getManufacturer() == null) {
                    stmt.bindNull(3);
                } else {
                    // Numeric getters are unboxed and widened to long for bindLong, so a
                    // manufacturer of 5 is stored as the integer 5, not as the text "5".
                    stmt.bindLong(3, value.getManufacturer());
                }
                if (value.getMediumType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMediumType());
                }
                if (value.getMode5key() == null) {
                    stmt.bindNull(5);
                } else {
                    // Text columns go through bindString unchanged, so the stored value keeps
                    // exactly the characters the entity held.
                    stmt.bindString(5, value.getMode5key());
                }
                if (value.getMode7key() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMode7key());
                }
                if (value.getNfcdeviceguid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNfcdeviceguid());
                }
                if (value.getNfcdevicekey() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNfcdevicekey());
                }
                if (value.getLinklayerkey() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLinklayerkey());
                }
                if (value.getProductVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    // productVersion is bound as an integer like manufacturer and mediumType, so
                    // the read methods can compare it with numeric arguments.
                    stmt.bindLong(10, value.getProductVersion());
                }
                if (value.getFirmwareversion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFirmwareversion());
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getProductType());
                }
                if (value.getThirdPartySerial() == null) {
                    stmt.bindNull(13);
                } else {
                    // The last slot, 13, pairs with thirdpartyserial, the last column in the
                    // INSERT list.
                    stmt.bindString(13, value.getThirdPartySerial());
                }
            }
        };
        this.__insertionAbortAdapterOfEncryptionKeyEntity = new EntityInsertionAdapter<EncryptionKeyEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and slot order are the same as in the replace adapter; if the
                // two bind methods diverge, the columns of one adapter will receive each other's
                // values.
                return "INSERT OR ABORT INTO `encryptionkey` (`encryptionkeyId`,`miu`,`manufacturer`,`mediumType`,`mode5key`,`mode7key`,`nfcdeviceguid`,`nfcdevicekey`,`linklayerkey`,`productVersion`,`firmwareversion`,`producttype`,`thirdpartyserial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final EncryptionKeyEntity value) {
                if (value.getEncryptionkeyId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getEncryptionkeyId());
                }
                if (value.getMiu() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMiu());
                }
                if (value.getManufacturer() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getManufacturer());
                }
                if (value.getMediumType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMediumType());
                }
                if (value.getMode5key() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMode5key());
                }
                if (value.getMode7key() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMode7key());
                }
                if (value.getNfcdeviceguid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNfcdeviceguid());
                }
                if (value.getNfcdevicekey() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNfcdevicekey());
                }
                if (value.getLinklayerkey() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLinklayerkey());
                }
                if (value.getProductVersion() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getProductVersion());
                }
                if (value.getFirmwareversion() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getFirmwareversion());
                }
                if (value.getProductType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getProductType());
                }
                if (value.getThirdPartySerial() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getThirdPartySerial());
                }
            }
        };
        this.__preparedStmtOfDeleteProductKeyById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Slot 1 is filled on every call in deleteProductKeyById; the compiled form is
                // kept and reused between calls.
                final String _query = "DELETE FROM encryptionkey WHERE encryptionkeyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllProductKeys = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause every row is removed, but the table and its schema
                // remain.
                final String _query = "DELETE FROM encryptionkey";
                return _query;
            }
        };
    }

    /**
     * Returns the SQLite row id of the written row. When a conflicting row existed, it is deleted
     * first, so the id refers to the newly inserted row.
     */
    @Override
    public long insertOrReplace(final EncryptionKeyEntity encryptionKey) {
        // Throws if called from inside a suspending Room transaction, because this blocking call
        // would otherwise run apart from that transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds the entity and executes it; if the
            // insert throws, the exception leaves the try block before the success flag is set.
            long _result = __insertionAdapterOfEncryptionKeyEntity.insertAndReturnId(encryptionKey);
            // Setting the success flag before endTransaction is what makes the transaction commit;
            // without this line every insert would be rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path, so the transaction is always closed, committing when the flag
            // was set and rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Unlike insertOrReplace, this returns no id and refuses a row whose key is already stored.
     */
    @Override
    public void insert(final EncryptionKeyEntity encryptionKeysEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On a key conflict this throws, the success flag is never set, and the finally block
            // rolls back; the exception reaches the caller, and the stored row is left unchanged.
            __insertionAbortAdapterOfEncryptionKeyEntity.insert(encryptionKeysEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteProductKeyById(final Integer encryptionkeyId) {
        __db.assertNotSuspendingTransaction();
        // Acquire hands out the shared compiled statement, or builds a fresh one if another caller
        // holds it at the moment; every acquire must be paired with the release in the finally
        // block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductKeyById.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and because encryptionkeyId = NULL is never true in SQL, such a
        // call deletes no rows and reports no error.
        if (encryptionkeyId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, encryptionkeyId);
        }
        // Binding happens before the transaction starts; only the execution is wrapped in the
        // transaction.
        __db.beginTransaction();
        try {
            // The number of affected rows is discarded, so callers cannot tell whether any row
            // matched the id.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in finally unlocks the shared statement even when the delete throws; a
            // statement left locked would make every later call build a new one.
            __preparedStmtOfDeleteProductKeyById.release(_stmt);
        }
    }

    @Override
    public void deleteAllProductKeys() {
        // Follows the same assert, acquire, transaction and release order as deleteProductKeyById,
        // with no argument to bind.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductKeys.acquire();
        __db.beginTransaction();
        try {
            // One statement inside one transaction removes every row, so a failure leaves the
            // table as it was instead of partly emptied.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllProductKeys.release(_stmt);
        }
    }

    /**
     * Returns an open cursor with a single column, encryptionkeyId, and one row per stored key;
     * the caller owns the cursor and must close it.
     */
    @Override
    public Cursor getAllIds() {
        // Unlike the other reads, this one skips the suspending-transaction assert and calls
        // __db.query directly.
        final String _sql = "SELECT encryptionkeyId FROM encryptionkey";
        // The 0 sizes the pooled query for no arguments, which matches the SQL having no
        // placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        return _cursor;
    }

    /**
     * Returns the row whose encryptionkeyId equals the argument, or null when no row matches; the
     * int parameter means a NULL id can never be searched for here.
     */
    @Override
    public EncryptionKeyEntity getById(final int encryptionkeyId) {
        final String _sql = "select * from encryptionkey WHERE encryptionkeyId = ?";
        // The 1 sizes the pooled query for the single ? in the SQL; the count must match the
        // placeholders, or binding at a higher index fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, encryptionkeyId);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal; the cursor
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read; a missing column
            // throws here, so a renamed column shows up as an error rather than as silently empty
            // fields.
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            final EncryptionKeyEntity _result;
            // Only the first row is mapped; any further rows with the same id are ignored.
            if (_cursor.moveToFirst()) {
                _result = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                // isNull is checked first because getInt returns a primitive, which cannot express
                // NULL; the check keeps a stored NULL as a null Integer on the entity.
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _result.setEncryptionkeyId(_tmpEncryptionkeyId);
                // Text columns are passed straight from getString to the setters without an isNull
                // check.
                _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _result.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _result.setMediumType(_tmpMediumType);
                _result.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _result.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _result.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _result.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _result.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _result.setProductVersion(_tmpProductVersion);
                _result.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _result.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
            } else {
                // No matching row yields null, not an empty entity, so callers must check for null
                // before use.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query returned on every path, including an
            // exception thrown while mapping columns.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by its miu text; when several rows share a miu, LIMIT 1 returns one of
     * them, and without ORDER BY which one is not defined.
     */
    @Override
    public EncryptionKeyEntity getEncryptionKeyByMiuSequence(final String miuAsString) {
        final String _sql = "select * from encryptionkey WHERE miu = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null miu binds NULL, and miu = NULL is never true, so the method then returns null.
        if (miuAsString == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, miuAsString);
        }
        __db.assertNotSuspendingTransaction();
        // Same query call as in getById: the cursor is not copied and stays open until the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            final EncryptionKeyEntity _result;
            // Performs the same column-by-column copy as getById; a change to the entity's columns
            // has to be repeated in every read method of this class.
            if (_cursor.moveToFirst()) {
                _result = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _result.setEncryptionkeyId(_tmpEncryptionkeyId);
                _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _result.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _result.setMediumType(_tmpMediumType);
                _result.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _result.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _result.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _result.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _result.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _result.setProductVersion(_tmpProductVersion);
                _result.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _result.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
            } else {
                // No row with this miu yields null.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs whether the lookup found a row, found none, or threw while mapping.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Here manufacturer is a short, while getEncryptionKeyForMBusMiu takes an int; the value is
     * sign-extended when widened for binding, so a short of -1 matches a stored -1, not 65535.
     */
    @Override
    public EncryptionKeyEntity getEncryptionKeyByMiuSequenceAndManufacturer(final String miuAsString,
                                                                            final short manufacturer) {
        // Both conditions must hold; a row whose manufacturer is NULL never matches, because the
        // bound manufacturer is never NULL.
        final String _sql = "select * from encryptionkey WHERE miu = ? and manufacturer= ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (miuAsString == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, miuAsString);
        }
        // Slot numbers follow the order of the ? marks in the SQL, so miu fills slot 1 and
        // manufacturer fills slot 2.
        _argIndex = 2;
        _statement.bindLong(_argIndex, manufacturer);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            final EncryptionKeyEntity _result;
            // As in the other single-row lookups, only the first row is mapped and the rest are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _result.setEncryptionkeyId(_tmpEncryptionkeyId);
                _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _result.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _result.setMediumType(_tmpMediumType);
                _result.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _result.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _result.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _result.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _result.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _result.setProductVersion(_tmpProductVersion);
                _result.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _result.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
            } else {
                // Null when no row matches both miu and manufacturer, including every call with a
                // null miu.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * All four arguments are primitives, so none of them can bind NULL, and rows with NULL in any
     * of these four columns are never returned.
     */
    @Override
    public EncryptionKeyEntity getEncryptionKeyForMBusMiu(final int manufacturer, final long miuSequence,
                                                          final int productVersion, final int mediumType) {
        final String _sql = "select * from encryptionkey WHERE manufacturer = ? AND miu = ? AND productVersion = ? AND mediumType = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, manufacturer);
        _argIndex = 2;
        // miuSequence is bound as an integer, whereas the other miu lookups bind text, so whether
        // a stored text miu matches depends on the column's type affinity in SQLite; under TEXT
        // affinity, for example, 1234 is compared as "1234" and does not match "01234".
        _statement.bindLong(_argIndex, miuSequence);
        _argIndex = 3;
        _statement.bindLong(_argIndex, productVersion);
        _argIndex = 4;
        // Each of the four slots is filled in the same order as its ? appears in the WHERE clause.
        _statement.bindLong(_argIndex, mediumType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            final EncryptionKeyEntity _result;
            // Maps only the first matching row, using the same copy as the other lookups.
            if (_cursor.moveToFirst()) {
                _result = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _result.setEncryptionkeyId(_tmpEncryptionkeyId);
                _result.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _result.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _result.setMediumType(_tmpMediumType);
                _result.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _result.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _result.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _result.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _result.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _result.setProductVersion(_tmpProductVersion);
                _result.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _result.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _result.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
            } else {
                // Null unless one row matches all four values at once.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released before the entity, or null, reaches the
            // caller.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCount() {
        // count(*) always yields exactly one row, even on an empty table, where the value is 0.
        final String _sql = "select count(*) from encryptionkey";
        // No arguments, so the pooled query is sized 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The value is read from column 0 by position, because the only column in the
                // result is the count.
                _result = _cursor.getInt(0);
            } else {
                // Guards against a cursor with no row; with count(*) a row is normally present, so
                // the count still comes out as 0 for an empty table.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most limit rows after skipping offset rows; with limit 20 and offset 40 it yields
     * the 41st to 60th rows in whatever order SQLite scans them, which can change between calls
     * because the SQL has no ORDER BY.
     */
    @Override
    public List<EncryptionKeyEntity> getAllEncryptionKeysPaged(final int limit, final int offset) {
        final String _sql = "select * from encryptionkey LIMIT ? OFFSET ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // In SQLite a negative LIMIT means no upper bound, so a limit of -1 returns every row from
        // the offset onward.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        // The offset is counted in rows, not pages, so callers step it by the page size; an offset
        // past the end gives an empty list.
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            // The list is sized from the cursor's row count up front; an empty page gives an empty
            // list, never null.
            final List<EncryptionKeyEntity> _result = new ArrayList<EncryptionKeyEntity>(_cursor.getCount());
            // moveToNext starts from the position before the first row, so each row in the page is
            // visited exactly once and in cursor order.
            while (_cursor.moveToNext()) {
                final EncryptionKeyEntity _item;
                _item = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _item.setEncryptionkeyId(_tmpEncryptionkeyId);
                _item.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _item.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _item.setMediumType(_tmpMediumType);
                _item.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _item.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _item.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _item.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _item.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _item.setProductVersion(_tmpProductVersion);
                _item.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
                // Each row becomes its own new entity; no object is reused between rows.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every row into memory in one call; for a large table, getAllEncryptionKeysPaged keeps
     * each batch bounded.
     */
    @Override
    public List<EncryptionKeyEntity> getAll() {
        final String _sql = "select * from encryptionkey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Same query call as the other reads; all rows are copied out before the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEncryptionkeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionkeyId");
            final int _cursorIndexOfMiu = CursorUtil.getColumnIndexOrThrow(_cursor, "miu");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfMediumType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumType");
            final int _cursorIndexOfMode5key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode5key");
            final int _cursorIndexOfMode7key = CursorUtil.getColumnIndexOrThrow(_cursor, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = CursorUtil.getColumnIndexOrThrow(_cursor, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = CursorUtil.getColumnIndexOrThrow(_cursor, "linklayerkey");
            final int _cursorIndexOfProductVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "productVersion");
            final int _cursorIndexOfFirmwareversion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareversion");
            final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "producttype");
            final int _cursorIndexOfThirdPartySerial = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdpartyserial");
            // An empty table gives an empty list, never null.
            final List<EncryptionKeyEntity> _result = new ArrayList<EncryptionKeyEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EncryptionKeyEntity _item;
                _item = new EncryptionKeyEntity();
                final Integer _tmpEncryptionkeyId;
                if (_cursor.isNull(_cursorIndexOfEncryptionkeyId)) {
                    _tmpEncryptionkeyId = null;
                } else {
                    _tmpEncryptionkeyId = _cursor.getInt(_cursorIndexOfEncryptionkeyId);
                }
                _item.setEncryptionkeyId(_tmpEncryptionkeyId);
                _item.setMiu(_cursor.getString(_cursorIndexOfMiu));
                final Integer _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getInt(_cursorIndexOfManufacturer);
                }
                _item.setManufacturer(_tmpManufacturer);
                final Integer _tmpMediumType;
                if (_cursor.isNull(_cursorIndexOfMediumType)) {
                    _tmpMediumType = null;
                } else {
                    _tmpMediumType = _cursor.getInt(_cursorIndexOfMediumType);
                }
                _item.setMediumType(_tmpMediumType);
                _item.setMode5key(_cursor.getString(_cursorIndexOfMode5key));
                _item.setMode7key(_cursor.getString(_cursorIndexOfMode7key));
                _item.setNfcdeviceguid(_cursor.getString(_cursorIndexOfNfcdeviceguid));
                _item.setNfcdevicekey(_cursor.getString(_cursorIndexOfNfcdevicekey));
                _item.setLinklayerkey(_cursor.getString(_cursorIndexOfLinklayerkey));
                final Integer _tmpProductVersion;
                if (_cursor.isNull(_cursorIndexOfProductVersion)) {
                    _tmpProductVersion = null;
                } else {
                    _tmpProductVersion = _cursor.getInt(_cursorIndexOfProductVersion);
                }
                _item.setProductVersion(_tmpProductVersion);
                _item.setFirmwareversion(_cursor.getString(_cursorIndexOfFirmwareversion));
                _item.setProductType(_cursor.getString(_cursorIndexOfProductType));
                _item.setThirdPartySerial(_cursor.getString(_cursorIndexOfThirdPartySerial));
                // Rows are appended in cursor order, which is unspecified because the SQL has no
                // ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released only after the whole list is built, so
            // the returned entities no longer depend on the cursor.
            _cursor.close();
            _statement.release();
        }
    }
}
