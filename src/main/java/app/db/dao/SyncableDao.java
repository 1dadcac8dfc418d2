/*
 * Contract for DAOs whose rows are uploaded: a table name plus reading and setting per-row upload
 * flags.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

public interface SyncableDao extends EntityDao, TableNamed {
    @Override
    ReaderTableName getTableName();
    void setAllAsUploaded(int[] ids);
    Cursor getUnuploadedIds();
    int getUnuploadedCount();
    void setUploaded(int id);
}
