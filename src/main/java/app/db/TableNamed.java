/*
 * Lets a type report its ReaderTableName value.
 */
package app.db;

import com.norvezo.reader.db.ReaderTableName;

public interface TableNamed {
    ReaderTableName getTableName();
}
