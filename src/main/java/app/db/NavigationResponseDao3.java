package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class NavigationResponseDao3 implements NavigationResponseDao2 {
  public final RoomDatabase __db;

  public final ConfigurationResultInsertAdapter insertionAdapter;

  public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public NavigationResponseDao3(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new ConfigurationResultInsertAdapter(this, 6);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // Any EntityWithId that is not a NavigationResponseEntity makes this cast throw
    // ClassCastException.
    return insertOrReplace((NavigationResponseEntity) entityWithId);
  }

  @Override
  public List<NavigationBoundsRecord> getAllDataTuplesReversed() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(26);
    // Read-only and outside a transaction, like every query method here.
    return (List<NavigationBoundsRecord>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public long insertOrReplace(final NavigationResponseEntity response) {
    final DaoCallBlock functionBlock = new DaoCallBlock(19, this, response);
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public NavigationResponseEntity getById(final int navigationresponseId) {
    final QueryInvoker functionBlock = new QueryInvoker(this, navigationresponseId, 3);
    return (NavigationResponseEntity)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public NavigationBoundsRecord getMostRecentTuple() {
    final DatabaseQueryFunction functionBlock = new DatabaseQueryFunction(25);
    return (NavigationBoundsRecord)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public void writeExitPointOnEntity(final long navigationResponseId, final double exitLongitude,
      final double exitLatitude) {
    // ExitPointUpdate takes longitude, latitude, then id, unlike this method's id-first order.
    // Swapping the two doubles still compiles, so keep the mapping exact.
    final ExitPointUpdate _block = new ExitPointUpdate(exitLongitude, exitLatitude, navigationResponseId);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _block);
  }

  @Override
  public void writeProgressToEntity(final long navigationResponseId, final String progress) {
    final UpdateTextFunction functionBlock = new UpdateTextFunction(progress, navigationResponseId, 0);
    // Runs inside a transaction like the other writes here.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT navigationresponseid from navigationresponses";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Lists every navigationresponseid. The caller owns the returned Cursor and must close it.
    return __db.query(_statement);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
