package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.ReaderTableName;

import java.util.List;

/**
 * The useractions table: actions the user took, uploaded with the reads.
 */
public abstract class UserActionDao2 implements TrackedDao {

    public final ReaderTableName tableName = ReaderTableName.UserActions;

    @Override
    public ReaderTableName getTableName() {
        return tableName;
    }

    /** The dates of the actions of a type, as the query in the implementation selects them. */
    public abstract List<String> getActionDateByType(String type, String value);

    public abstract long insertOrReplace(UserActionEntity action);

    /** Casts to UserActionEntity, so any other entity throws ClassCastException. */
    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((UserActionEntity) entity);
    }

    @Override
    public abstract UserActionEntity getById(int id);

    @Override
    public abstract Cursor getAllIds();
}
