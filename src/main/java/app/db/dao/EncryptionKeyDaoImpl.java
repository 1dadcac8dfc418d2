/*
 * Implements the encryption-key DAO on a Room database by handing each query or write to
 * DBUtil.performBlocking together with a small callable built for that call. Reads run read-only
 * and outside a transaction, while inserts and deletes run writable inside a transaction. The two
 * adapters are created once and kept as public fields, so callables such as InsertAction, which
 * are given this DAO, can reach them. getAllIds is the one method that skips performBlocking and
 * returns a raw Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.queries.DaoQueryFunction;

import java.util.Collections;
import java.util.List;

public final class EncryptionKeyDaoImpl implements EncryptionKeyDao2 {
    public final RoomDatabase __db;
    public final InsertAdapter insertAdapter;
    public final InsertAdapter upsertAdapter;

    public EncryptionKeyDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new InsertAdapter(8);
        this.upsertAdapter = new InsertAdapter(9);
    }

    @Override
    public long insertOrReplace(EncryptionKey encryptionKey) {
        // The callable returns a boxed value, so the row id is read through Number and widened to
        // long.
        return ((Number) DBUtil.performBlocking(this.__db, false, true, new InsertAction(this, encryptionKey, 0))).longValue();
    }

    @Override
    public void insert(EncryptionKey encryptionKey) {
        // Uses the same callable type as insertOrReplace but with kind 1, and discards whatever it
        // returns.
        DBUtil.performBlocking(this.__db, false, true, new InsertAction(this, encryptionKey, 1));
    }

    @Override
    public void deleteProductKeyById(Integer id) {
        DBUtil.performBlocking(this.__db, false, true, new DaoQuery(1, id));
    }

    @Override
    public void deleteAllProductKeys() {
        DBUtil.performBlocking(this.__db, false, true, new DaoQueryFunction(21));
    }

    @Override
    public int getCount() {
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(19))).intValue();
    }

    @Override
    public List<EncryptionKey> getAllEncryptionKeysForSequences(String[] miuSequence) {
        StringBuilder sbQ = androidx.compose.foundation.p_2.q("select * from encryptionkey where miu in (");
        // One '?' is appended per element, so an array of three gives 'in (?,?,?)' and an empty
        // array gives 'in ()'.
        StringUtil.appendPlaceholders(sbQ, miuSequence.length);
        sbQ.append(")");
        return (List) DBUtil.performBlocking(this.__db, true, false, new DaoOperation(2, sbQ.toString(), miuSequence));
    }

    @Override
    public EncryptionKey getEncryptionKeyByMiuSequence(String miuSequence) {
        return (EncryptionKey) DBUtil.performBlocking(this.__db, true, false, new StringQueryCallable(miuSequence, 1));
    }

    @Override
    public EncryptionKey getEncryptionKeyByMiuSequenceAndManufacturer(String miuSequence, short manufacturer) {
        return (EncryptionKey) DBUtil.performBlocking(this.__db, true, false, new EncryptionKeyByMiuQuery(miuSequence, manufacturer));
    }

    @Override
    public List<EncryptionKey> getAllEncryptionKeysPaged(int page, int size) {
        return (List) DBUtil.performBlocking(this.__db, true, false, new MeterQueryAction(page, size, 0));
    }

    @Override
    public EncryptionKey getEncryptionKeyForMBusMiu(int manId, long serial, int version, int medium) {
        return (EncryptionKey) DBUtil.performBlocking(this.__db, true, false, new EncryptionKeyLookup(manId, serial, version, medium));
    }

    @Override
    public Cursor getAllIds() {
        // This runs directly on the database rather than through performBlocking, so the caller
        // gets an open Cursor and must close it.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT encryptionkeyId FROM encryptionkey", 0));
    }

    @Override
    public List<EncryptionKey> getAll() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(20));
    }

    @Override
    public long insertOrReplace(DbEntity dbEntity) {
        // This bridges the generic EntityDao signature, and a DbEntity that is not an
        // EncryptionKey throws ClassCastException at this cast.
        return insertOrReplace((EncryptionKey) dbEntity);
    }

    @Override
    public DbEntity getById(int id) {
        return getById_2(id);
    }

    @Override
    public EncryptionKey getById_2(int id) {
        return (EncryptionKey) DBUtil.performBlocking(this.__db, true, false, new MeterQueryTask(id, 8));
    }

    /**
     * Reports no type converters for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
