/*
 * Room-backed partial read DAO over the partialreads table, where rows are addressed by mid and
 * carry archived and uploaded flags. Reads use DBUtil.performBlocking read-only with no
 * transaction, and writes use it writable inside a transaction. The mid listings return open
 * Cursors from database.query. archiveExpired is overridden to run as one writable transaction.
 * The inherited select-then-archive logic is reached through superArchiveExpired and its static
 * accessor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.compose.foundation.text.contextmenu.internal.l_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public final class PartialReadDaoImpl extends PartialReadDao2 {
   public final RoomDatabase database;
   public final InsertAdapter insertAdapter;

   public PartialReadDaoImpl(final RoomDatabase __db) {
      super();
      this.database = __db;
      this.insertAdapter = new InsertAdapter(20);
   }

   // Lets the transaction block run the inherited archiveExpired.
   public static List callSuperArchiveExpired(final PartialReadDaoImpl dao, final long cutoffMillis) {
      // Calling dao.archiveExpired here would dispatch to the override and start another
      // performBlocking. The private bridge reaches the base implementation instead.
      return dao.superArchiveExpired(cutoffMillis);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public long insertOrReplace(final BaseEntity entity) {
      return insertOrReplace((PartialReadEntity)entity);
   }

   @Override
   public long insertOrReplace(final PartialReadEntity partialRead) {
      // getClass() acts as a null check: a null entity throws NullPointerException before any
      // database work.
      partialRead.getClass();
      final DbWriteAction action = new DbWriteAction(21, this, partialRead);
      return (Long)DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void insertAll(final List<PartialReadEntity> reads) {
      // A null list throws NullPointerException here, before the transaction opens.
      reads.getClass();
      final DbWriteAction action = new DbWriteAction(20, this, reads);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void archive(final List<Integer> mids, final long cutoffMillis) {
      final StringBuilder _stringBuilder = l_2.r("UPDATE partialreads SET archived = 1 WHERE mid IN (");
      // The size is taken once and used for both the placeholder count and midCount, which keeps
      // the cutoff on the last placeholder. For example, mids [3, 5, 8] put the mids on ?1 to ?3
      // and the cutoff on ?4.
      final int _inputSize = mids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      // Only rows still unarchived and captured strictly before the cutoff change. With a cutoff
      // of 1000, a row captured at 999 is archived and one captured at 1000 is not.
      String query = _stringBuilder.append(") AND archived = 0 AND capturedAtMillis < ").append("?").toString();
      final PartialReadArchiveWriter action = new PartialReadArchiveWriter(query, mids, _inputSize, cutoffMillis);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public List<Integer> archiveExpired(final long cutoffMillis) {
      final ArchiveExpiredAction action = new ArchiveExpiredAction(this, cutoffMillis, 0);
      // The whole action runs in one writable transaction, unlike the base version's two separate
      // calls.
      return (List)DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public PartialReadEntity getById(final int id) {
      final IdQuery action = new IdQuery(id, 24);
      return (PartialReadEntity)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public PartialReadEntity getActiveByMid(final int mid) {
      final IdQuery action = new IdQuery(mid, 25);
      return (PartialReadEntity)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public List<PartialReadEntity> getActiveForMids(final int[] mids) {
      final StringBuilder builder = l_2.r("SELECT * FROM partialreads WHERE mid IN (");
      StringUtil.appendPlaceholders(builder, mids.length);
      // Unlike getAllForMids, this adds "AND archived = 0", so archived rows for the same mids are
      // left out.
      String query = builder.append(") AND archived = 0").toString();
      final DaoQueryFunction action = new DaoQueryFunction(query, mids, 8);
      return (List)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public List<Integer> getExpiredUnarchivedMids(final long cutoffMillis) {
      final SwitchLambda action = new SwitchLambda(cutoffMillis, 1);
      // Read-only and outside a transaction; only the cutoff is handed to the action.
      return (List)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public List<PartialReadEntity> getAllForMids(final int[] mids) {
      final StringBuilder builder = l_2.r("SELECT * FROM partialreads WHERE mid IN (");
      StringUtil.appendPlaceholders(builder, mids.length);
      String query = builder.append(")").toString();
      final DaoQueryFunction action = new DaoQueryFunction(query, mids, 6);
      return (List)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public Cursor getActiveMids() {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT mid FROM partialreads WHERE archived = 0", 0);
      return this.database.query(statement);
   }

   @Override
   public Cursor getAllIds() {
      // This query is the same as getAllMids and returns the mid column, so the ids here are mids.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT mid FROM partialreads", 0);
      return this.database.query(statement);
   }

   @Override
   public Cursor getAllMids() {
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT mid FROM partialreads", 0);
      return this.database.query(statement);
   }

   @Override
   public void deleteByMid(final int mid) {
      final IdQuery action = new IdQuery(mid, 22);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void deleteAll() {
      // Runs as a writable transaction.
      final DbReadAction action = new DbReadAction(29);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void setUploaded(final int mid) {
      final IdQuery action = new IdQuery(mid, 23);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public void setAllAsUploaded(final int[] mids) {
      // Values are matched on mid; {2, 6} yields "mid IN (?,?)" with the same array bound to it.
      final StringBuilder builder = l_2.r("UPDATE partialreads SET uploaded=1 WHERE mid IN (");
      StringUtil.appendPlaceholders(builder, mids.length);
      String query = builder.append(")").toString();
      final DaoQueryFunction action = new DaoQueryFunction(query, mids, 7);
      DBUtil.performBlocking(this.database, false, true, action);
   }

   @Override
   public int getUnuploadedCount() {
      final DbReadAction action = new DbReadAction(28);
      return (Integer)DBUtil.performBlocking(this.database, true, false, action);
   }

   @Override
   public Cursor getUnuploadedIds() {
      // Lists mids with uploaded=0; the caller must close the Cursor.
      final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT mid FROM partialreads WHERE uploaded=0", 0);
      return this.database.query(statement);
   }

   /**
    * super.archiveExpired runs PartialReadDao2's logic, not this class's override. Because this
    * method is private, the static accessor gives other classes their way in.
    */
   private List superArchiveExpired(final long cutoffMillis) {
      return super.archiveExpired(cutoffMillis);
   }
}
