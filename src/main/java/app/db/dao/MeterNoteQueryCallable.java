/*
 * Runs one of two read queries on the meternotes table as a connection block. One returns every
 * note whose mid equals key, as an ArrayList. The other returns the single note whose noteId
 * equals key, or null. Both paths prepare a statement, bind key as parameter 1, look up column
 * positions by name and map each row into a MeterNoteEntity. The DAO's converter turns the type
 * text into a NoteType, and the statement is closed in a finally block.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.db.model.NoteType;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Implements Kotlin's Function1 so an instance can serve as a block that receives a
 * SQLiteConnection; invoke casts its argument to that type.
 */
public final class MeterNoteQueryCallable implements Function1 {
    // 0 loads all notes of the meter with id key, any other value loads the note with id key
    public final int variant;
    /**
     * Supplies the converter that turns type text into a NoteType.
     */
    public final MeterNoteDaoImpl dao;
    /**
     * Bound as the query parameter: a meter id for variant 0, a note id otherwise.
     */
    public final int key;

    public MeterNoteQueryCallable(MeterNoteDaoImpl meterNoteDao, int key, int variant) {
        this.variant = variant;
        dao = meterNoteDao;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o) {
        switch (variant) {
            case 0:
                {
                    int mid = this.key;
                    // The argument must be a SQLiteConnection, or this cast throws
                    // ClassCastException.
                    SQLiteConnection connection = (SQLiteConnection) o;
                    MeterNoteDaoImpl meterNoteDao = this.dao;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM meternotes where mid = ?");
                    ArrayList<MeterNoteEntity> list;
                    try {
                        // Parameter indexes start at 1.
                        statement.bindLong(1, mid);
                        // Indexes are resolved by name, so the column order in the table doesn't
                        // matter. A missing column throws rather than reading the wrong one.
                        int readerNoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerNoteId");
                        int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noteId");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            // Nullable id columns map SQL NULL to a null Integer. Non-null values
                            // are narrowed from long to int, so a value above Integer.MAX_VALUE
                            // would wrap.
                            Integer readerNoteId = statement.isNull(readerNoteIdIndex) ? null
                                    : Integer.valueOf((int) statement.getLong(readerNoteIdIndex));
                            Integer noteId = statement.isNull(noteIdIndex) ? null
                                    : Integer.valueOf((int) statement.getLong(noteIdIndex));
                            // mid is read as a plain int with no NULL check.
                            int noteMid = (int) statement.getLong(midIndex);
                            String typeText = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                            // The converter receives null whenever the type column is NULL.
                            NoteType type = meterNoteDao.converter.stringToNoteType(typeText);
                            String time = statement.isNull(timeIndex) ? null : statement.getText(timeIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
                            list.add(new MeterNoteEntity(readerNoteId, noteId, noteMid, type, time, content));
                        }
                    } finally {
                        statement.close();
                    }
                    // If no rows match, the result is an empty list, not null.
                    return list;
                }
            default:
                {
                    int id = this.key;
                    SQLiteConnection connection = (SQLiteConnection) o;
                    MeterNoteDaoImpl meterNoteDao = this.dao;
                    SQLiteStatement statement = connection.prepare("SELECT * FROM meternotes WHERE noteId = ?");
                    MeterNoteEntity result = null;
                    try {
                        statement.bindLong(1, id);
                        int readerNoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerNoteId");
                        int noteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noteId");
                        int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                        // Only the first row is read; any further rows with the same noteId are
                        // ignored.
                        if (statement.step()) {
                            Integer readerNoteId = statement.isNull(readerNoteIdIndex) ? null
                                    : Integer.valueOf((int) statement.getLong(readerNoteIdIndex));
                            Integer noteId = statement.isNull(noteIdIndex) ? null
                                    : Integer.valueOf((int) statement.getLong(noteIdIndex));
                            int noteMid = (int) statement.getLong(midIndex);
                            String typeText = statement.isNull(typeIndex) ? null : statement.getText(typeIndex);
                            NoteType type = meterNoteDao.converter.stringToNoteType(typeText);
                            String time = statement.isNull(timeIndex) ? null : statement.getText(timeIndex);
                            String content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
                            result = new MeterNoteEntity(readerNoteId, noteId, noteMid, type, time, content);
                        }
                    } finally {
                        statement.close();
                    }
                    // Null when no note has this noteId.
                    return result;
                }
        }
    }
}
