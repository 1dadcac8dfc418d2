package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.dispatch.TaggedLambda;

import com.norvezo.reader.dbconverters.FastTagsConverter;
import com.norvezo.reader.dbconverters.ProvisionningModeConverter;

import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO for scheduledroutepurposes. Its id column, as listed by getAllIds, is srpid.
 */
public final class ScheduledRoutePurposeDaoImpl implements ScheduledRoutePurposeDao2 {
  public final RoomDatabase __db;

  public final ConfigurationResultInsertAdapter insertionAdapter;

  public final ProvisionningModeConverter provisioningModeConverter = new ProvisionningModeConverter();

  public final FastTagsConverter fastTagsConverter = new FastTagsConverter();

  public ScheduledRoutePurposeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new ConfigurationResultInsertAdapter(this, 8);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // Overrides the interface default with the same cast. A non-ScheduledRoutePurpose argument
    // throws ClassCastException.
    return insertOrReplace((ScheduledRoutePurpose) entityWithId);
  }

  @Override
  public List<ScheduledRoutePurpose> getAll() {
    final TaggedLambda functionBlock = new TaggedLambda(this, 14);
    return (List<ScheduledRoutePurpose>)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  @Override
  public long insertOrReplace(final ScheduledRoutePurpose item) {
    final LayerActionLambda functionBlock = new LayerActionLambda(3, this, item);
    // Runs inside a transaction. The Long result is unboxed, so the block must not return null.
    return (Long)androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT srpid from scheduledroutepurposes";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The caller owns the returned Cursor and must close it.
    return __db.query(_statement);
  }

  @Override
  public ScheduledRoutePurpose getById(final int scheduledroutepurposeid) {
    final QueryInvoker functionBlock = new QueryInvoker(this, scheduledroutepurposeid, 5);
    // Read-only lookup outside a transaction.
    return (ScheduledRoutePurpose)androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
