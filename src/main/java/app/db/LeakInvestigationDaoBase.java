/*
 * Declares the leak investigation DAO contract on top of TrackedDao and leaves every query
 * abstract. getTableName answers from a field fixed to ReaderTableName.LeakInvestigation. The
 * generic insertOrReplace casts its argument and forwards it to the typed abstract overload, which
 * LeakInvestigationDao2 implements.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

public abstract class LeakInvestigationDaoBase implements TrackedDao {
  public final ReaderTableName reader = ReaderTableName.LeakInvestigation;

  // Routes the generic entity overload to the typed insert.
  @Override
  public long insertOrReplace(final EntityWithId entityWithId) {
    // An entity of any other type fails the cast with ClassCastException.
    return insertOrReplace((LeakInvestigation) entityWithId);
  }

  @Override
  public abstract LeakInvestigation getById(final int leakinvestigationId);

  public abstract long insertOrReplace(final LeakInvestigation leakInvestigation);

  @Override
  public abstract Cursor getUnuploadedIds();

  @Override
  public abstract Cursor getAllIds();

  @Override
  public abstract int getUnuploadedCount();

  @Override
  public abstract void setUploaded(final int id);

  @Override
  public abstract void setAllAsUploaded(final int[] ids);

  @Override
  public ReaderTableName getTableName() {
    return reader;
  }
}
