package app.db.dao;

import com.norvezo.reader.db.ReaderTableName;

/** Dao-s that implement this interface can be used to identify the database table that they use. */
public interface TableNamed {
    /**
     * Each implementation reports one fixed table; ConfigResultDao always answers
     * ConfigurationResults.
     */
    ReaderTableName getTableName();
}
