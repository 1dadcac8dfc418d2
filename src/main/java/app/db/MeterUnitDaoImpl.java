package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Every call runs through DBUtil.performBlocking and blocks the calling thread until the database
 * work finishes.
 */
public final class MeterUnitDaoImpl implements MeterUnitDao2 {
    public final RoomDatabase _db;
    public final InsertStatements __preparedStmtOfDeleteAll;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public long insertOrReplace(EntityWithId obj) {
        return insertOrReplace((MeterUnit) obj);
    }

    public MeterUnitDaoImpl(RoomDatabase _db) {
        this._db = _db;
        this.__preparedStmtOfDeleteAll = new InsertStatements(19);
    }

    
    @Override
    public Cursor getAllIds() {
        String _sql = "SELECT muid FROM meterunits";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this._db.query(_statement);
    }

    @Override
    public List<MeterUnit> getAllMeterUnits() {
        DatabaseQueryFunction _callable = new DatabaseQueryFunction(24);
        // Reads pass true, false and writes pass false, true to performBlocking; new methods
        // should keep the same pair for their kind.
        return (List) DBUtil.performBlocking((RoomDatabase) this._db,  true,  false,  _callable);
    }

    @Override
    public long insertOrReplace(MeterUnit meterUnit) {
        DaoCallBlock semanticsBlock = new DaoCallBlock(17,this,meterUnit);
        // The result is unboxed, so a null from the block throws NullPointerException.
        return ((Long) DBUtil.performBlocking((RoomDatabase) this._db,  false,  true,  semanticsBlock));


    }


    @Override
    public MeterUnit getById(int uid) {
        MeterQueries callable = new MeterQueries(uid, 21);

        Object result = DBUtil.performBlocking((RoomDatabase) this._db, true, false, callable);
        return (MeterUnit) result;

    }
}
