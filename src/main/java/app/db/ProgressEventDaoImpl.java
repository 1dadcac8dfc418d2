package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * insertOrReplace goes through the first insert adapter (function variant 0), and insert through
 * the second (variant 1).
 */
public final class ProgressEventDaoImpl extends ProgressEventBaseDao {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfProgressEvent;
   public final InsertStatements __insertionAdapterOfProgressEvent;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public ProgressEventDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfProgressEvent = new InsertStatements(22);
      this.__insertionAdapterOfProgressEvent = new InsertStatements(23);
   }

   public void deleteAll() {
      // Runs as a write inside a transaction, like the other deletes here.
      DBUtil.performBlocking(this.__db, false, true, new ReaderCountQuery(9));
   }

   public void deleteByMid(int mid) {
      DBUtil.performBlocking(this.__db, false, true, new MeterQueries(mid, 28));
   }

   public void deleteByMidAndEventType(int mid, String eventType) {
      DBUtil.performBlocking(this.__db, false, true, new ReadingDbAction(mid, eventType, 2));
   }

   public List<ProgressEventEntity> getAll() {
      List<ProgressEventEntity> events = (List)DBUtil.performBlocking(this.__db, true, false, new ReaderCountQuery(6));
      return events;
   }

   public Cursor getAllIds() {
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("SELECT progresseventId FROM progressevents", 0));
      return cursor;
   }

   public ProgressEventEntity getByMeterAndType(int mid, String eventType) {
      ProgressEventEntity event = (ProgressEventEntity)DBUtil.performBlocking(this.__db, true, false, new ReadingDbAction(mid, eventType, 1));
      return event;
   }

   public int getCount() {
      Integer count = (Integer)DBUtil.performBlocking(this.__db, true, false, new ReaderCountQuery(7));
      // Unboxing: a null Integer result would throw here.
      return count.intValue();
   }

   public int getUnuploadedCount() {
      Integer count = (Integer)DBUtil.performBlocking(this.__db, true, false, new ReaderCountQuery(8));
      return count.intValue();
   }

   public Cursor getUnuploadedIds() {
      // Only rows still marked uploaded=0 are returned. The caller must close the cursor.
      Cursor cursor = this.__db.query(RoomSQLiteQuery.acquire("SELECT progresseventId FROM progressevents WHERE uploaded=0", 0));
      return cursor;
   }

   public long insert(ProgressEventEntity event) {
      Objects.requireNonNull(event);
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressEventInsertFunction(this, event, 1))).longValue();
      return rowId;
   }

   public void setAllAsUploaded(int[] ids) {
      StringBuilder builder = new StringBuilder("UPDATE progressevents set uploaded = 1 where progresseventId in (");
      // Adds one placeholder per id, e.g. ids {4, 9, 12} gives "... in (?,?,?)". The ids go to
      // IdListStatement separately, not into the SQL text. A null array throws here, and very
      // large arrays can exceed SQLite's limit on bound parameters.
      StringUtil.appendPlaceholders(builder, ids.length);
      builder.append(")");
      // Rebuilt on every call because the placeholder count follows the array length.
      String sql = builder.toString();
      DBUtil.performBlocking(this.__db, false, true, new IdListStatement(sql, ids, 8));
   }

   public void setUploaded(int id) {
      DBUtil.performBlocking(this.__db, false, true, new MeterQueries(id, 29));
   }

   public long insertOrReplace(ProgressEventEntity event) {
      Objects.requireNonNull(event);
      long rowId = ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressEventInsertFunction(this, event, 0)))
    		  .longValue();
      return rowId;
   }

   public ProgressEventEntity getById(int id) {
      ProgressEventEntity event = (ProgressEventEntity)DBUtil.performBlocking(this.__db, true, false, new ReadDaoQuery(id, 0));
      return event;
   }
}
