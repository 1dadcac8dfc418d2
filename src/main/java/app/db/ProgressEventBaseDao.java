/*
 * Abstract base for the progress-event DAO that fixes its table name and declares every query and
 * update that ProgressEventDaoImpl supplies.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class ProgressEventBaseDao implements TrackedDao<ProgressEventEntity> {
   /**
    * Set once in the constructor and final, so every subclass instance reports the same table.
    */
   public final ReaderTableName tableName;

   public ProgressEventBaseDao() {
      this.tableName = ReaderTableName.ProgressEvent;
   }

   public ReaderTableName getTableName() {
      return this.tableName;
   }

   public abstract void deleteAll();

   public abstract void deleteByMid(int mid);

   public abstract void deleteByMidAndEventType(int mid, String eventType);

   public abstract List<ProgressEventEntity> getAll();

   public abstract Cursor getAllIds();

   public abstract ProgressEventEntity getByMeterAndType(int mid, String eventType);

   public abstract int getCount();

   public abstract int getUnuploadedCount();

   public abstract Cursor getUnuploadedIds();

   public abstract long insert(ProgressEventEntity event);

   public abstract long insertOrReplace(ProgressEventEntity event);

   /**
    * Takes an array of ids so many rows can be flagged in one call.
    */
   public abstract void setAllAsUploaded(int[] ids);

   public abstract void setUploaded(int id);

   public abstract ProgressEventEntity getById(int id);
}
