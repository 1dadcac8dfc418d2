package app.db;

import android.database.Cursor;

import androidx.compose.foundation.text.contextmenu.internal.l_2;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.p_2;

import app.dispatch.DispatchFunction;

import java.util.Collections;
import java.util.List;

/**
 * Each method hands a query block to performBlocking. Writes pass (false, true) and reads pass
 * (true, false).
 */
public final class EncryptionKeyDaoImpl implements EncryptionKeyDao2 {
    public final RoomDatabase database;
    public final InsertStatements insertStatements;
    public final InsertStatements otherInsertStatements;

    @Override
    public long insertOrReplace(ReaderEntity readerEntity) {
        // Any other ReaderEntity type throws ClassCastException.
        return insertOrReplace((EncryptionKeyEntity) readerEntity);
    }

    @Override
    public final void deleteAllProductKeys() {
        DBUtil.performBlocking(this.database, false, true, new DispatchFunction(28));
    }

    @Override
    public final void deleteProductKeyById(Integer num) {
        ReaderQueryFunction readerQueryFunction = new ReaderQueryFunction(num, 1);
        DBUtil.performBlocking(this.database, false, true, readerQueryFunction);
    }

    @Override
    public final List<EncryptionKeyEntity> getAll() {
        DispatchFunction dispatchFunction = new DispatchFunction(27);
        return (List) DBUtil.performBlocking(this.database, true, false, dispatchFunction);
    }

    @Override
    public final List<EncryptionKeyEntity> getAllEncryptionKeysForSequences(String[] strArr) {
        // One placeholder per element: three sequences give "in (?,?,?)". A null array throws at
        // strArr.length.
        StringBuilder r = l_2.r("select * from encryptionkey where miu in (");
        p_2.appendPlaceholders(r, strArr.length);
        r.append(")");
        String sb = r.toString();
        // The same array supplies the bind values, so their order matches the placeholders.
        DaoCallBlock daoCallBlock = new DaoCallBlock(3, sb, strArr);
        return (List) DBUtil.performBlocking(this.database, true, false, daoCallBlock);
    }

    @Override
    public final List<EncryptionKeyEntity> getAllEncryptionKeysPaged(int i, int i2) {
        QueryFunction queryFunction = new QueryFunction(i, i2, 0);
        return (List) DBUtil.performBlocking(this.database, true, false, queryFunction);
    }

    @Override
    public final Cursor getAllIds() {
        // The Cursor is returned open and outside performBlocking. The caller owns it and must
        // close it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT encryptionkeyId FROM encryptionkey", 0);
        Cursor query = this.database.query(acquire);
        return query;
    }

    @Override
    public final int getCount() {
        DispatchFunction dispatchFunction = new DispatchFunction(26);
        return ((Integer) DBUtil.performBlocking(this.database, true, false, dispatchFunction)).intValue();
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyByMiuSequence(String str) {
        DatabaseQuery databaseQuery = new DatabaseQuery(str, 1);
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, databaseQuery);
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyByMiuSequenceAndManufacturer(String str, short s) {
        // Returns null when no row matches both values; see EncryptionKeyLookup.
        EncryptionKeyLookup encryptionKeyLookup = new EncryptionKeyLookup(str, s);
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, encryptionKeyLookup);
    }

    @Override
    public final EncryptionKeyEntity getEncryptionKeyForMBusMiu(int i, long j, int i2, int i3) {
        FindKeyFunction findKeyFunction = new FindKeyFunction(i, j, i2, i3);
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, findKeyFunction);
    }

    @Override
    public final EncryptionKeyEntity getById(int i) {
        MeterQueries meterQueries = new MeterQueries(i, 7);
        return (EncryptionKeyEntity) DBUtil.performBlocking(this.database, true, false, meterQueries);
    }

    @Override
    public final void insert(EncryptionKeyEntity encryptionKeyEntity) {
        // getClass() acts as a null check. A null entity throws NullPointerException before any
        // database work.
        encryptionKeyEntity.getClass();
        InsertKeyFunction insertKeyFunction = new InsertKeyFunction(this, encryptionKeyEntity, 1);
        DBUtil.performBlocking(this.database, false, true, insertKeyFunction);
    }

    @Override
    public final void markUsed(int i, long j) {
        // Arguments reach UpdateFunction as (j, i), the reverse of this method's parameter order.
        UpdateFunction updateFunction = new UpdateFunction(j, i, 0);
        DBUtil.performBlocking(this.database, false, true, updateFunction);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final long insertOrReplace(EncryptionKeyEntity encryptionKeyEntity) {
        // getClass() acts as a null check. A null entity throws before the write is queued.
        encryptionKeyEntity.getClass();
        InsertKeyFunction insertKeyFunction = new InsertKeyFunction(this, encryptionKeyEntity, 0);
        // The block must produce a Long, or unboxing fails.
        return ((Long) DBUtil.performBlocking(this.database, false, true, insertKeyFunction)).longValue();
    }

    public EncryptionKeyDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertStatements = new InsertStatements(8);
        this.otherInsertStatements = new InsertStatements(9);
    }
}
