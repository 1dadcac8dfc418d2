/*
 * Reads and inserts scheduled route purposes in the scheduledroutepurposes table. getAll and
 * getById share __queryRows, which binds arguments by type, resolves all eighteen column indexes
 * once, and then maps each row through setters. The mapping uses the DAO's own converter instances
 * for provisioning mode and tags, and the static IntArrayConverter for the two id lists.
 * insertOrReplace runs the insertion adapter inside a transaction, and getAllIds returns an open
 * Cursor over the srpid column.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import com.norvezo.reader.dbconverters.FastTagsConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;
import com.norvezo.reader.dbconverters.ProvisionningModeConverter;

import java.util.Collections;
import java.util.List;

public final class ScheduledRoutePurposeDaoImpl implements ScheduledRoutePurposeDao2 {
  public final RoomDatabase __db;

  public final ConfigurationResultInsertAdapter insertionAdapter;

  /**
   * These are instance fields because __queryRows is static and reaches them through its dao
   * argument.
   */
  public final ProvisionningModeConverter provisioningModeConverter = new ProvisionningModeConverter();

  public final FastTagsConverter fastTagsConverter = new FastTagsConverter();

  public ScheduledRoutePurposeDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new ConfigurationResultInsertAdapter(this, 8);
  }

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    return insertOrReplace((ScheduledRoutePurpose) entityWithId);
  }

  @Override
  public List<ScheduledRoutePurpose> getAll() {
    // Passes this so that the static mapper can reach the converter fields.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> __queryRows(_connection, this, "SELECT  * FROM scheduledroutepurposes"));
    }

  @Override
  public long insertOrReplace(final ScheduledRoutePurpose item) {
    // Runs writable inside a transaction, and the adapter's id is unboxed into the long return.
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> insertionAdapter.insertAndReturnId(_connection, item));
    }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT srpid from scheduledroutepurposes";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return __db.query(_statement);
  }

  @Override
  public ScheduledRoutePurpose getById(final int scheduledroutepurposeid) {
    // The int id is boxed to Integer, which is a Number, so __bindArgs binds it with bindLong. The
    // first mapped row is returned, or null when there are none.
    final List<ScheduledRoutePurpose> _rows = androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> __queryRows(_connection, this, "SELECT * FROM scheduledroutepurposes WHERE srpid = ?", scheduledroutepurposeid));
    return _rows.isEmpty() ? null : _rows.get(0);
    }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // Placeholders start at 1. A Number binds via longValue, dropping any fraction, so 2.7
        // becomes 2; any other object binds its toString text.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }


    private static List<ScheduledRoutePurpose> __queryRows(androidx.sqlite.SQLiteConnection _connection, ScheduledRoutePurposeDaoImpl dao, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // c holds one index per entry of names and must stay the same length, 18. c[i] is the
            // index for names[i], and the setters below read fixed positions, so adding a column
            // means extending both arrays in step.
            final int[] c = new int[18];
            final String[] names = {"srpid", "name", "description", "instruction", "isRequirePhoto", "isRequireComment", "cpid", "cpids", "isAllowNonPurposeComments", "isAllowOtherPurposeComments", "isExcludeReadingFromDriveBy", "rdcsid", "provisionningId", "provisionningName", "provisionningMode", "provisionningConfigProfiles", "configurationPurpose", "tags"};
            for (int i = 0; i < names.length; i++) {
                // Indexes are looked up once, before stepping, because a prepared statement
                // already knows its result columns. A missing column throws.
                c[i] = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, names[i]);
            }
            final List<ScheduledRoutePurpose> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                final ScheduledRoutePurpose _item = new ScheduledRoutePurpose();
                _item.setSrpid((int) _stmt.getLong(c[0]));
                // Only name, description and instruction are checked for SQL NULL; the other text
                // columns go straight to getText or to the converters.
                _item.setName(_stmt.isNull(c[1]) ? null : _stmt.getText(c[1]));
                _item.setDescription(_stmt.isNull(c[2]) ? null : _stmt.getText(c[2]));
                _item.setInstruction(_stmt.isNull(c[3]) ? null : _stmt.getText(c[3]));
                // Booleans are stored as integers, and any nonzero value reads as true: 2 gives
                // true and 0 gives false.
                _item.setRequirePhoto(_stmt.getLong(c[4]) != 0);
                _item.setRequireComment(_stmt.getLong(c[5]) != 0);
                _item.setCpid((int) _stmt.getLong(c[6]));
                // The stored text is turned into an int array by
                // IntArrayConverter.JsonStringToIntArray; provisionningConfigProfiles below goes
                // through the same converter.
                _item.setCpids(IntArrayConverter.JsonStringToIntArray(_stmt.getText(c[7])));
                _item.setAllowNonPurposeComments(_stmt.getLong(c[8]) != 0);
                _item.setAllowOtherPurposeComments(_stmt.getLong(c[9]) != 0);
                _item.setExcludeReadingFromDriveBy(_stmt.getLong(c[10]) != 0);
                _item.setRdcsid((int) _stmt.getLong(c[11]));
                _item.setProvisionningId((int) _stmt.getLong(c[12]));
                _item.setProvisionningName(_stmt.getText(c[13]));
                // The mode is stored as an int and converted by the DAO's own
                // ProvisionningModeConverter instance.
                _item.setProvisionningMode(dao.provisioningModeConverter.intToProvisionningMode((int) _stmt.getLong(c[14])));
                _item.setProvisionningConfigProfiles(IntArrayConverter.JsonStringToIntArray(_stmt.getText(c[15])));
                _item.setConfigurationPurpose(_stmt.getLong(c[16]) != 0);
                _item.setTags(dao.fastTagsConverter.stringToTags(_stmt.getText(c[17])));
                _result.add(_item);
            }
            // An empty result gives an empty list, never null, which getById relies on for its
            // isEmpty check.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
