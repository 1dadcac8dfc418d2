/*
 * Implements the readsextras data access calls over a RoomDatabase. The two id listings query
 * directly and return a Cursor. Every other call passes a numbered block to
 * DBUtil.performBlocking: read-only without a transaction for reads, and writable inside a
 * transaction for writes. The kind number given to each block picks the statement it runs.
 * getByTypeAndReadId goes through ReadsExtraQuery kind 0, and both inserts go through
 * ReadExtraInsertCallable with this DAO.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public final class ReadsExtraDaoImpl extends ReadExtraDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final InsertAdapter deleteAdapter;

    public ReadsExtraDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(24);
        this.deleteAdapter = new InsertAdapter(25);
    }

    @Override
    public Cursor getAllIds() {
        // Both Cursor methods leave closing the result to the caller.
        RoomSQLiteQuery statementHack = RoomSQLiteQuery.acquire("SELECT extraid FROM readsextras", 0);
        return database.query(statementHack);
    }

    @Override
    public Cursor getUnuploadedIds() {
        // uploaded=0 limits the ids to extras not yet flagged as uploaded, the flag that
        // setAllAsUploaded sets to 1.
        RoomSQLiteQuery statementHack = RoomSQLiteQuery.acquire("SELECT extraid FROM readsextras WHERE uploaded=0", 0);
        return database.query(statementHack);
    }

    @Override
    public ReadExtra getByTypeAndReadId(String type, Integer readid) {
        // ReadsExtraQuery binds readid first and type second; a null for either never matches with
        // = in SQL, so the call then returns null.
        return (ReadExtra) DBUtil.performBlocking(database, true, false,
                new ReadsExtraQuery(0, type, readid));
    }

    @Override
    public List<ReadExtra> getByReadId(Integer readId) {
        return (List<ReadExtra>) DBUtil.performBlocking(database, true, false,
                new UserActionIdAction(readId, 7)); // kind 7 = getByReadId
    }

    @Override
    public ReadExtra getById(int extraId) {
        return (ReadExtra) DBUtil.performBlocking(database, true, false,
                new DbQuery(extraId, 2)); // kind 2 = getById
    }

    @Override
    public void deleteById(Integer extraId) {
        DBUtil.performBlocking(database, false, true,
                new UserActionIdAction(extraId, 6)); // kind 6 = deleteById
    }

    @Override
    public void deleteAllReadsExtras() {
        DBUtil.performBlocking(database, false, true, new ReaderQueryCallback(11));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ReadExtra readExtra) {
        // Kind 1 inserts and discards the block's result, while kind 0 in insertOrReplace returns
        // the row id as a Long.
        DBUtil.performBlocking(database, false, true,
                new ReadExtraInsertCallable(this, readExtra, 1));
    }

    @Override
    public long insertOrReplace(Identifiable entity) {
        // A bridge for the generic overload; a non-ReadExtra entity throws ClassCastException at
        // the cast.
        return insertOrReplace((ReadExtra) entity);
    }

    @Override
    public long insertOrReplace(ReadExtra readExtra) {
        return ((Long) DBUtil.performBlocking(database, false, true,
                new ReadExtraInsertCallable(this, readExtra, 0))).longValue();
    }

    @Override
    public void setAllAsUploaded(int[] extraIds) {
        StringBuilder sb = androidx.compose.foundation.text.contextmenu.internal.l_2.r(
                "UPDATE readsextras set uploaded = 1 where extraid in (");
        // Appending one ? per id keeps the placeholders matched to the ids, so three ids make the
        // SQL end in "in (?,?,?)".
        StringUtil.appendPlaceholders(sb, extraIds.length);
        sb.append(")");
        String sql = sb.toString();
        DBUtil.performBlocking(database, false, true,
                new DaoQueryFunction(sql, extraIds, 11)); // kind 11 = setAllAsUploaded
    }

    @Override
    public int getUnuploadedCount() {
        // The block's Integer result is unboxed here into the count.
        return ((Integer) DBUtil.performBlocking(database, true, false,
                new ReaderQueryCallback(10))).intValue();
    }

    @Override
    public void setUploaded(int extraId) {
        DBUtil.performBlocking(database, false, true,
                new DbQuery(extraId, 1)); // kind 1 = setUploaded
    }

    @Override
    public void updateReadId(Integer readId, Integer extraId) {
        // extraId comes before readId in the arguments to the block, the reverse of this method's
        // parameter order.
        DBUtil.performBlocking(database, false, true,
                new DbWriteAction(25, extraId, readId)); // kind 25 = updateReadId
    }
}
