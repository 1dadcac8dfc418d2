package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Each method wraps its SQL in a function object and runs it through performBlocking against the
 * same database.
 */
public final class ReadsExtrasDaoImpl extends ReadExtraDao2 {
    public final RoomDatabase database;
    public final InsertStatements insertAdapter;
    public final InsertStatements updateAdapter;

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // This cast throws ClassCastException if the entity is not a ReadExtraEntity.
        return insertOrReplace((ReadExtraEntity) entityWithId);
    }

    @Override
    public ReadExtraEntity getById(int i) {
        final ReadDaoQuery _dbFunction;
        // ReadDaoQuery kind 2 does the lookup by id, and kind 1 marks a row uploaded.
        _dbFunction = new ReadDaoQuery(i, 2);
        final ReadExtraEntity _result;
        _result = (ReadExtraEntity) androidx.room.util.DBUtil.performBlocking(database, true, false, _dbFunction);
        return _result;
    }

    @Override
    public long insertOrReplace(ReadExtraEntity readExtraEntity) {
        final ReadExtraInsert _dbFunction;
        _dbFunction = new ReadExtraInsert(this, readExtraEntity,0);
        final Long _result;
        _result = (Long)androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );

        // Unboxing throws NullPointerException if the insert function returns null, so it must
        // return an id.
        return _result.longValue();
    }

    public ReadsExtrasDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertStatements(24);
        this.updateAdapter = new InsertStatements(25);
    }


    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }


    @Override
    public void deleteAllReadsExtras() {
        final ReaderCountQuery _dbFunction;
        _dbFunction = new ReaderCountQuery(11);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction);
    }

    @Override
    public void deleteById(Integer integer) {
        final ReaderQueryFunction _dbFunction;
        _dbFunction = new ReaderQueryFunction( integer,6);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction);
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT extraid FROM readsextras";
        final androidx.room.RoomSQLiteQuery _statement;
        _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor;
        _cursor = database.query(_statement);
        // The cursor is returned open and is never closed here, so the caller owns it and must
        // close it.
        return _cursor;
    }

    @Override
    public List<ReadExtraEntity> getByReadId(Integer integer) {
        final ReaderQueryFunction _dbFunction;
        _dbFunction = new ReaderQueryFunction( integer,7);
        final java.util.List<ReadExtraEntity> _result;
        _result = (java.util.List<ReadExtraEntity>) androidx.room.util.DBUtil.performBlocking(database, true, false, _dbFunction);
        return _result;
    }

    @Override
    public ReadExtraEntity getByTypeAndReadId(String type, Integer readId) {
        final ReadsExtrasQuery _dbFunction;
        // Kind 0 is the single-row readsextras lookup. No match returns null.
        _dbFunction = new ReadsExtrasQuery(0,type, readId);

        final ReadExtraEntity _result;
        _result = (ReadExtraEntity)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );

        return _result;
    }

    @Override
    public int getUnuploadedCount() {
        final ReaderCountQuery _dbFunction;
        _dbFunction = new ReaderCountQuery(10);

        final Integer _result;
        _result = (Integer)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );

        // The Integer is auto-unboxed to the int return type.
        return _result;
    }

    @Override
    public Cursor getUnuploadedIds() {
        final String _sql = "SELECT extraid FROM readsextras WHERE uploaded=0";
        final androidx.room.RoomSQLiteQuery _statement;
        _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);

        final Cursor _cursor;
        _cursor = database.query(_statement);

        // The caller must close this cursor.
        return _cursor;
    }

    @Override
    public void insert(ReadExtraEntity readExtraEntity) {
        final ReadExtraInsert _dbFunction;
        _dbFunction = new ReadExtraInsert(this, readExtraEntity,1);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );
    }

    @Override
    public void setAllAsUploaded(int[] extraIds) {
        final String _sql;
        final java.lang.StringBuilder builder;
        builder = androidx.compose.foundation.text.contextmenu.internal.l_2.r("UPDATE readsextras set uploaded = 1 where extraid in (");
        // One placeholder is written per id, so the SQL and the ids passed to IdListStatement
        // always match in count.
        androidx.room.util.p_2.appendPlaceholders(builder, extraIds.length);
        builder.append(")");
        _sql = builder.toString();


        final IdListStatement _dbFunction;
        _dbFunction = new IdListStatement(_sql, extraIds,9);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction);
    }

    @Override
    public void setUploaded(int id) {
        final ReadDaoQuery _dbFunction;
        _dbFunction = new ReadDaoQuery(id, 1);
        androidx.room.util.DBUtil.performBlocking(database, false,true, _dbFunction);
    }

    @Override
    public void updateReadId(Integer currentReadId, Integer newReadId) {
        final DaoCallBlock _dbFunction;
        // The new readId is passed before the current one, which is the reverse of this method's
        // parameter order.
        _dbFunction = new DaoCallBlock(25, newReadId, currentReadId);
      androidx.room.util.DBUtil.performBlocking(database,false,true, _dbFunction);
    }
}
