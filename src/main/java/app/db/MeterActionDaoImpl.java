/*
 * Reads and writes the meteractions table, turning its category text to and from
 * MeterActionCategory through one converter that the insert adapters also use. Each insert or
 * lookup runs as a block through DBUtil.performBlocking, with reads read-only and writes inside a
 * transaction, while getAllIds returns a live Cursor. The two MeterActionInsertAdapter fields
 * differ only in conflict clause: REPLACE for variant 0 and ABORT for variant 1.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;


import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.dbconverters.MeterActionCategoryConverter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MeterActionDaoImpl implements MeterActionDao2 {
   /**
    * MeterActionInsertAdapter reads this through its dao field to turn each category into text
    * when binding.
    */
   public final MeterActionCategoryConverter categoryConverter = new MeterActionCategoryConverter();
   public final RoomDatabase database;
   public final MeterActionInsertAdapter abortInsertAdapter;
   public final MeterActionInsertAdapter replaceInsertAdapter;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public MeterActionDaoImpl(RoomDatabase database) {
      this.database = database;
      // Passing this lets each adapter reach categoryConverter, which field initialization has
      // already set before the constructor body runs.
      this.replaceInsertAdapter = new MeterActionInsertAdapter(this, 0);
      this.abortInsertAdapter = new MeterActionInsertAdapter(this, 1);
   }

   public MeterActionEntity getById(int id) {
      return (MeterActionEntity)DBUtil.performBlocking(this.database, true, false, new MeterActionQueryFunction(this, id, 0));
   }

   public List<MeterActionEntity> getAllActions() {
      return (List)DBUtil.performBlocking(this.database, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meteractions");
         try {
            // Indices are resolved once before the loop and reused for every row; the id column is
            // spelled actiondId in the table.
            final int actionIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
            final int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int categoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int categoryTypeNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
            final int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
            final int messageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
            final List<MeterActionEntity> _result = new ArrayList<>();
            while (_stmt.step()) {
               // A NULL category reaches the converter as null.
               final String categoryText = _stmt.isNull(categoryColumn) ? null : _stmt.getText(categoryColumn);
               // Every nullable column is checked with isNull first; mid is read without a check.
               _result.add(new MeterActionEntity(_stmt.isNull(actionIdColumn) ? null : (int) _stmt.getLong(actionIdColumn), (int) _stmt.getLong(midColumn), categoryConverter.StringToMeterActionCategory(categoryText), _stmt.isNull(categoryTypeNameColumn) ? null : _stmt.getText(categoryTypeNameColumn), _stmt.isNull(titleColumn) ? null : _stmt.getText(titleColumn), _stmt.isNull(messageColumn) ? null : _stmt.getText(messageColumn)));
            }
            // No rows gives an empty list.
            return _result;
         } finally {
            _stmt.close();
         }
      });
   }

   public List<MeterActionEntity> getAllForMid(int mid) {
      return (List)DBUtil.performBlocking(this.database, true, false, new MeterActionQueryFunction(this, mid, 1));
   }

   public Cursor getAllIds() {
      // The caller owns this Cursor and must close it.
      return this.database.query(RoomSQLiteQuery.acquire("SELECT actiondId FROM meteractions", 0));
   }

   public void insert(MeterActionEntity entity) {
      Objects.requireNonNull(entity);
      // The insert's result is discarded; insertOrReplace below returns it as a long.
      DBUtil.performBlocking(this.database, false, true, new MeterActionInsertFunction(this, entity, 0));
   }

   public long insertOrReplace(MeterActionEntity entity) {
      Objects.requireNonNull(entity);
      return ((Long)DBUtil.performBlocking(this.database, false, true, new MeterActionInsertFunction(this, entity, 1))).longValue();
   }
}
