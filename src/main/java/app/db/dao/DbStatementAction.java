/*
 * Runs one of a fixed set of database operations, chosen by the integer passed at construction,
 * when invoked as a Kotlin Function1. Kinds 0 to 16 treat the argument as a SQLiteConnection and
 * prepare a hard-coded SQL statement. They step it and return an Integer count, an ArrayList of
 * filenames or progress-event entities, or null after a delete. Each of these branches closes its
 * statement in a finally block, so a failing step or column read still releases it. Kinds 17 and
 * above cast the argument to AppDatabase and return the matching ReaderTableName static call
 * instead, so the caller must pass the argument type that fits the kind or a ClassCastException
 * follows.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.ReaderTableName;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class DbStatementAction implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed for the life of the object and read on every invoke; it is the only thing that decides
     * which branch runs, so one instance always performs the same operation.
     */
    public final int kind;

    public DbStatementAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case returns from inside its own block, so no branch falls through to the next one.
        switch (kind) {
            case 0: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM photos WHERE uploaded = 0");
                try {
                    // A COUNT query yields exactly one row, so the false branch of step() is only
                    // a guard that yields 0. The 64-bit result is narrowed to int and autoboxed to
                    // Integer before it is returned as Object.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT filename FROM photos WHERE uploaded = 0");
                ArrayList<String> list;
                try {
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // A NULL filename is kept as a null list entry, not skipped, so callers
                        // may see nulls. With no ORDER BY the order is whatever SQLite returns.
                        list.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 2: {
                // Same row reading as kind 1, but without the uploaded filter, so uploaded photos
                // are included too.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT filename FROM photos");
                ArrayList<String> list;
                try {
                    list = new ArrayList<>();
                    while (statement.step()) {
                        list.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 3: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("SELECT COUNT(*) FROM photos inner join reads using(mid) WHERE photos.mid >= 100000 AND photos.mid < 200000 and reads.uploaded=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM photos");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM photos WHERE uploaded=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from progressevents");
                ArrayList<ProgressEventEntity> list;
                try {
                    // Column positions are looked up by name once, before the loop, because SELECT
                    // * fixes no column order. A missing column throws here, before any row is
                    // read.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "progresseventId");
                    int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int eventTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventtime");
                    int eventTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eventtype");
                    int gpsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gps");
                    int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        // The id is nullable and boxed, while mid is read straight into a
                        // primitive int.
                        Integer id = statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex));
                        int mid = (int) statement.getLong(midIndex);
                        String eventTime = statement.isNull(eventTimeIndex) ? null : statement.getText(eventTimeIndex);
                        String eventType = statement.isNull(eventTypeIndex) ? null : statement.getText(eventTypeIndex);
                        String gps = statement.isNull(gpsIndex) ? null : statement.getText(gpsIndex);
                        // Any nonzero stored value maps to true, not only 1.
                        boolean uploaded = (int) statement.getLong(uploadedIndex) != 0;
                        list.add(new ProgressEventEntity(id, mid, eventTime, eventType, gps, uploaded));
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 7: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select count(*) from progressevents");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT count(*) FROM progressevents WHERE uploaded=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 9: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("delete from progressevents");
                try {
                    // A DELETE yields no rows; step() is called only to execute it, and its
                    // boolean result is ignored.
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 10: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM readsextras WHERE uploaded=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM readsextras");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 12: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM reads");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 13: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("SELECT COUNT(DISTINCT mid) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 14: {
                // Kinds 14 and 15 run the same count over the whole reads table; SQL keywords are
                // case-insensitive.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM reads");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 15: {
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT count(*) from reads");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 16: {
                SQLiteStatement statement = ((SQLiteConnection) obj)
                        .prepare("SELECT COUNT(*) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            // From here on the argument is an AppDatabase, not a connection, and no statement is
            // prepared in this class.
            case 17:
                return ReaderTableName.fromDatabase17((AppDatabase) obj);
            case 18:
                return ReaderTableName.fromDatabase18((AppDatabase) obj);
            case 19:
                return ReaderTableName.fromDatabase19((AppDatabase) obj);
            case 20:
                return ReaderTableName.fromDatabase20((AppDatabase) obj);
            case 21:
                return ReaderTableName.fromDatabase21((AppDatabase) obj);
            case 22:
                return ReaderTableName.fromDatabase22((AppDatabase) obj);
            case 23:
                return ReaderTableName.fromDatabase23((AppDatabase) obj);
            case 24:
                return ReaderTableName.fromDatabase24((AppDatabase) obj);
            case 25:
                return ReaderTableName.fromDatabase25((AppDatabase) obj);
            case 26:
                return ReaderTableName.fromDatabase26((AppDatabase) obj);
            case 27:
                return ReaderTableName.fromDatabase27((AppDatabase) obj);
            case 28:
                return ReaderTableName.fromDatabase28((AppDatabase) obj);
            // Catches 29 and also every kind not listed above, including negative values, so an
            // unexpected kind silently maps to the last call.
            default:
                return ReaderTableName.fromDatabase29((AppDatabase) obj);
        }
    }
}
