/*
 * Stores and reads rows of the encryptionkey table through Room. Every method except getAllIds
 * runs its SQL as a block passed to DBUtil.performBlocking. Reads pass the read-only flag, and
 * writes run writable inside a transaction. Some queries are lambdas here. Others are separate
 * function objects (ProgressLogging, ReaderQueryFunction, EncryptionKeyLookup, FindKeyFunction,
 * InsertKeyFunction) built with their arguments and a small int that picks their mode. The lambdas
 * share one private converter that turns the current row of a SELECT * into an
 * EncryptionKeyEntity, and each of them closes its statement in a finally block.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor, and no method keeps state between calls.
 */
public final class EncryptionKeyDaoImpl implements EncryptionKeyDao2 {
    public final RoomDatabase database;
    public final InsertStatements insertStatements;
    public final InsertStatements otherInsertStatements;

    @Override
    public long insertOrReplace(EntityWithId readerEntity) {
        // Narrows the generic entity and forwards to the typed overload, so any entity of another
        // type throws ClassCastException here.
        return insertOrReplace((EncryptionKeyEntity) readerEntity);
    }

    @Override
    public final void deleteAllProductKeys() {
        // The flags false, true open a writable connection inside a transaction; the statement
        // removes every row and the block returns null because there is no result to pass back.
        DBUtil.performBlocking(this.database, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("DELETE FROM encryptionkey");
            try {
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final void deleteProductKeyById(Integer encryptionKeyId) {
        // The id is handed on as given, including null, and the block runs as a write inside a
        // transaction.
        ReaderQueryFunction readerQueryFunction = new ReaderQueryFunction(encryptionKeyId, 1);
        DBUtil.performBlocking(this.database, false, true, readerQueryFunction);
    }

    @Override
    public final List<EncryptionKeyEntity> getAll() {
        // The loop adds one entity per row, so an empty table yields an empty list, never null.
        return DBUtil.performBlocking(this.database, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM encryptionkey");
            try {
                final List<EncryptionKeyEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(__entityStatementConverter_EncryptionKeyEntity(_stmt));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final List<EncryptionKeyEntity> getAllEncryptionKeysForSequences(String[] miuSequences) {
        // One placeholder per element: three sequences give "in (?,?,?)". A null array throws at
        // miuSequences.length.
        StringBuilder sqlBuilder = new StringBuilder("select * from encryptionkey where miu in (");
        // An empty array adds no placeholders, which leaves the clause as "in ()".
        StringUtil.appendPlaceholders(sqlBuilder, miuSequences.length);
        sqlBuilder.append(")");
        String sql = sqlBuilder.toString();
        // The same array whose length sized the placeholders is handed on with the SQL, so both
        // describe the same set of values.
        ProgressLogging daoCallBlock = new ProgressLogging(3, sql, miuSequences);
        // The raw List cast is unchecked; the element type relies on what the block builds.
        return (List) DBUtil.performBlocking(this.database, true, false, daoCallBlock);
    }

    @Override
    public final List<EncryptionKeyEntity> getAllEncryptionKeysPaged(int limit, int offset) {
        return DBUtil.performBlocking(this.database, true, false, (_connection) -> {
            // There is no ORDER BY, so which rows fall in a page follows SQLite's scan order; with
            // limit 50 and offset 100 the first 100 rows are skipped and at most 50 come back.
            final SQLiteStatement _stmt = _connection.prepare("select * from encryptionkey LIMIT ? OFFSET ? ");
            try {
                _stmt.bindLong(1, limit);
                _stmt.bindLong(2, offset);
                final List<EncryptionKeyEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(__entityStatementConverter_EncryptionKeyEntity(_stmt));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final Cursor getAllIds() {
        // This is the one query run outside performBlocking: it executes on the calling thread and
        // the Cursor is returned open, so the caller owns it and must close it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT encryptionkeyId FROM encryptionkey", 0);
        return this.database.query(acquire);
    }

    @Override
    public final int getCount() {
        return DBUtil.performBlocking(this.database, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM encryptionkey");
            try {
                // COUNT(*) returns one row, so the 0 fallback covers only a failed step; the
                // 64-bit count is narrowed to int.
                return _stmt.step() ? (int) _stmt.getLong(0) : 0;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyByMiuSequence(String miuSequence) {
        return DBUtil.performBlocking(this.database, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("select * from encryptionkey WHERE miu = ? LIMIT 1");
            try {
                // A null sequence binds NULL, and since miu = NULL is never true in SQL, the
                // method then returns null.
                if (miuSequence == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindText(1, miuSequence);
                }
                // With LIMIT 1 and no ORDER BY, when several rows share a miu the query does not
                // fix which one is returned.
                return _stmt.step() ? __entityStatementConverter_EncryptionKeyEntity(_stmt) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyByMiuSequenceAndManufacturer(String miuSequence, short manufacturer) {
        EncryptionKeyLookup encryptionKeyLookup = new EncryptionKeyLookup(miuSequence, manufacturer);
        // The short manufacturer is passed as is to EncryptionKeyLookup, and the Object result is
        // cast back, null when no row matches.
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, encryptionKeyLookup);
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyForMBusMiu(int manufacturer, long miuSequence, int productVersion, int mediumType) {
        FindKeyFunction findKeyFunction = new FindKeyFunction(manufacturer, miuSequence, productVersion, mediumType);
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, findKeyFunction);
    }

    @Override
    public final EncryptionKeyEntity getById(int keyId) {
        return DBUtil.performBlocking(this.database, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM encryptionkey WHERE encryptionkeyId = ?");
            try {
                _stmt.bindLong(1, keyId);
                // A keyId with no row gives null rather than throwing.
                return _stmt.step() ? __entityStatementConverter_EncryptionKeyEntity(_stmt) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public final void insert(EncryptionKeyEntity encryptionKeyEntity) {
        // Calling getClass dereferences the entity, so null throws NullPointerException before any
        // database work starts.
        encryptionKeyEntity.getClass();
        // Mode 1 selects the plain insert path of InsertKeyFunction, and its result is discarded;
        // insertOrReplace uses mode 0.
        InsertKeyFunction insertKeyFunction = new InsertKeyFunction(this, encryptionKeyEntity, 1);
        DBUtil.performBlocking(this.database, false, true, insertKeyFunction);
    }

    @Override
    public final void markUsed(int keyId, long usedAt) {
        DBUtil.performBlocking(this.database, false, true, (_connection) -> {
            // An id with no row updates nothing and raises no error.
            final SQLiteStatement _stmt = _connection.prepare("UPDATE encryptionkey SET lastUsedAt = ? WHERE encryptionkeyId = ?");
            try {
                _stmt.bindLong(1, usedAt);
                _stmt.bindLong(2, keyId);
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        // The table's columns need no type converter classes, so the list is empty.
        return Collections.emptyList();
    }

    @Override
    public final long insertOrReplace(EncryptionKeyEntity encryptionKeyEntity) {
        encryptionKeyEntity.getClass();
        InsertKeyFunction insertKeyFunction = new InsertKeyFunction(this, encryptionKeyEntity, 0);
        // The block's result is cast to Long and unboxed, so a null result would throw
        // NullPointerException here.
        return ((Long) DBUtil.performBlocking(this.database, false, true, insertKeyFunction)).longValue();
    }

    public EncryptionKeyDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertStatements = new InsertStatements(8);
        this.otherInsertStatements = new InsertStatements(9);
    }

    /** Reads the current row of a statement over SELECT * FROM encryptionkey. */
    private static EncryptionKeyEntity __entityStatementConverter_EncryptionKeyEntity(SQLiteStatement _stmt) {
        // Each lookup throws if the statement lacks that column, so callers must pass a statement
        // whose columns include all fifteen names; the indices are resolved again on every call.
        final int _idxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptionkeyId");
        final int _idxMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
        final int _idxManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer");
        final int _idxMediumType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediumType");
        final int _idxMode5key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode5key");
        final int _idxMode7key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode7key");
        final int _idxNfcdeviceguid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdeviceguid");
        final int _idxNfcdevicekey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdevicekey");
        final int _idxLinklayerkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linklayerkey");
        final int _idxProductVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productVersion");
        final int _idxFirmwareversion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareversion");
        final int _idxProducttype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producttype");
        final int _idxThirdpartyserial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartyserial");
        final int _idxDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadedAt");
        final int _idxLastUsedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUsedAt");
        // Each column maps to null when NULL; integer columns are narrowed from 64 bits, so a
        // stored 4294967297 becomes 1, while the two time columns stay long.
        return new EncryptionKeyEntity(
                _stmt.isNull(_idxId) ? null : (int) _stmt.getLong(_idxId),
                _stmt.isNull(_idxMiu) ? null : _stmt.getText(_idxMiu),
                _stmt.isNull(_idxManufacturer) ? null : (int) _stmt.getLong(_idxManufacturer),
                _stmt.isNull(_idxMediumType) ? null : (int) _stmt.getLong(_idxMediumType),
                _stmt.isNull(_idxMode5key) ? null : _stmt.getText(_idxMode5key),
                _stmt.isNull(_idxMode7key) ? null : _stmt.getText(_idxMode7key),
                _stmt.isNull(_idxNfcdeviceguid) ? null : _stmt.getText(_idxNfcdeviceguid),
                _stmt.isNull(_idxNfcdevicekey) ? null : _stmt.getText(_idxNfcdevicekey),
                _stmt.isNull(_idxLinklayerkey) ? null : _stmt.getText(_idxLinklayerkey),
                _stmt.isNull(_idxProductVersion) ? null : (int) _stmt.getLong(_idxProductVersion),
                _stmt.isNull(_idxFirmwareversion) ? null : _stmt.getText(_idxFirmwareversion),
                _stmt.isNull(_idxProducttype) ? null : _stmt.getText(_idxProducttype),
                _stmt.isNull(_idxThirdpartyserial) ? null : _stmt.getText(_idxThirdpartyserial),
                _stmt.isNull(_idxDownloadedAt) ? null : _stmt.getLong(_idxDownloadedAt),
                _stmt.isNull(_idxLastUsedAt) ? null : _stmt.getLong(_idxLastUsedAt));
    }
}
