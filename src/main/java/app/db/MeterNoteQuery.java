/*
 * Runs one of two meter-note queries on a connection received as Object and maps the rows into
 * MeterNoteEntity objects. Kind 0 binds id as mid and collects every matching note into a list.
 * Any other kind binds id as noteId and returns the first matching note or null. The stored type
 * text is turned into a note type through the owning dao's converter, so the dao must be present
 * when invoke runs.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import com.norvezo.reader.db.MeterNoteEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class MeterNoteQuery implements Function1 {
    // mid for kind 0, noteId otherwise
    public final int id;
    public final MeterNoteDaoImpl dao;
    // 0 lists the notes of a meter, anything else looks up a single note
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is singled out, so 1, 2 or a negative kind all take the single-note path.
        switch (this.kind) {
            case 0: {
                int mid = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM meternotes where mid = ?");
                try {
                    // Index 1 is the only placeholder in the query. The int id is widened to long.
                    statement.bindLong(1, mid);
                    // The six column indexes are resolved by name before stepping. A result
                    // missing any of them throws before any row is mapped.
                    int readerNoteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerNoteId");
                    int noteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noteId");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                    // A mid with no notes yields an empty list, never null.
                    ArrayList notes = new ArrayList();
                    while (statement.step()) {
                        // readerNoteId and noteId stay boxed so SQL NULL maps to null, while mid
                        // is read as a primitive. The type text, which may be null, goes through
                        // the dao's converter. time and content stay plain strings.
                        notes.add(new MeterNoteEntity(statement.isNull(readerNoteIdColumn) ? null : Integer.valueOf((int) statement.getLong(readerNoteIdColumn)), statement.isNull(noteIdColumn) ? null : Integer.valueOf((int) statement.getLong(noteIdColumn)), (int) statement.getLong(midColumn), this.dao.converter.stringToNoteType(statement.isNull(typeColumn) ? null : statement.getText(typeColumn)), statement.isNull(timeColumn) ? null : statement.getText(timeColumn), statement.isNull(contentColumn) ? null : statement.getText(contentColumn)));
                    }
                    return notes;
                } finally {
                    statement.close();
                }
            }
            default: {
                int noteId = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare("SELECT * FROM meternotes WHERE noteId = ?");
                try {
                    statement.bindLong(1, noteId);
                    int readerNoteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readerNoteId");
                    int noteIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "noteId");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                    int contentColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                    // Starts as null so that a noteId with no row returns null.
                    MeterNoteEntity meterNoteEntity = null;
                    // Only the first row is mapped. If several rows share the noteId, the rest are
                    // ignored.
                    if (statement.step()) {
                        meterNoteEntity = new MeterNoteEntity(statement.isNull(readerNoteIdColumn) ? null : Integer.valueOf((int) statement.getLong(readerNoteIdColumn)), statement.isNull(noteIdColumn) ? null : Integer.valueOf((int) statement.getLong(noteIdColumn)), (int) statement.getLong(midColumn), this.dao.converter.stringToNoteType(statement.isNull(typeColumn) ? null : statement.getText(typeColumn)), statement.isNull(timeColumn) ? null : statement.getText(timeColumn), statement.isNull(contentColumn) ? null : statement.getText(contentColumn));
                    }
                    return meterNoteEntity;
                } finally {
                    // Runs whether mapping succeeds or throws, so the statement is always
                    // released.
                    statement.close();
                }
            }
        }
    }

    public MeterNoteQuery(MeterNoteDaoImpl meterNoteDaoImpl, int id, int kind) {
        this.kind = kind;
        this.dao = meterNoteDaoImpl;
        this.id = id;
    }
}
