/*
 * Declares the partial read DAO contract over TrackedDao, with every query abstract. getTableName
 * answers from a field fixed to ReaderTableName.PartialRead, and the generic insertOrReplace casts
 * its argument and forwards it to the typed overload. getById, setUploaded and setAllAsUploaded
 * take mids, and PartialReadDao2 keys those operations by mid.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

public abstract class PartialReadDaoBase implements TrackedDao {
  public final ReaderTableName partialReadTableName = ReaderTableName.PartialRead;

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // An entity of any other type fails the cast with ClassCastException.
    return insertOrReplace((PartialRead) entityWithId);
  }

  public abstract void insertAll(final List<PartialRead> partial);

  public abstract void deleteByMid(final int mid);

  public abstract void deleteAll();

  public abstract List<PartialRead> getAllForMids(final int[] mids);

  public abstract PartialRead getByMid(final int mid);

  @Override
  public abstract PartialRead getById(final int mid);

  public abstract long insertOrReplace(final PartialRead partialRead);

  @Override
  public abstract Cursor getUnuploadedIds();

  @Override
  public abstract Cursor getAllIds();

  public abstract List<Integer> getAllMids();

  @Override
  public abstract int getUnuploadedCount();

  @Override
  public abstract void setUploaded(final int mid);

  @Override
  public abstract void setAllAsUploaded(final int[] mids);

  @Override
  public ReaderTableName getTableName() {
    return partialReadTableName;
  }
}
