/*
 * Runs one of two reads against the meternotes table on a SQLiteConnection and maps each row to a
 * MeterNoteEntity. The read is chosen by kind and keyed by key. The owning MeterNoteDaoImpl
 * supplies the noteTypeConverter that turns stored type text into a NoteType. Kind 0 returns every
 * note for a mid as a list; any other kind returns the single note matching a noteId, or null.
 */
package app.db.dao;

import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.db.model.NoteType;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class MeterNoteQuery implements Function1 {
    public final int kind;
    public final MeterNoteDaoImpl dao;
    public final int key;

    public MeterNoteQuery(MeterNoteDaoImpl dao, int key, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
    }

    /**
     * The argument must be a SQLiteConnection; anything else fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object obj = null;
        MeterNoteDaoImpl dao = this.dao;
        int key = this.key;
        // Only 0 selects the per-mid list; every other value, not just 1, falls to the noteId
        // lookup.
        switch (kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) value;
                // Throws NullPointerException before any statement is prepared if dao is null.
                dao.getClass();
                SQLiteStatement st = connection.prepare("SELECT * FROM meternotes where mid = ?");
                try {
                    // key is bound to the single placeholder at index 1.
                    st.bindLong(1, key);
                    // Column positions are resolved by name once, before stepping, and a missing
                    // column throws rather than reading the wrong field.
                    int readerNoteId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "readerNoteId");
                    int colNoteId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "noteId");
                    int colMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "mid");
                    int colType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "type");
                    int colTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "time");
                    int colContent = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st, "content");
                    ArrayList<MeterNoteEntity> arrayList = new ArrayList<>();
                    while (st.step()) {
                        // Nullable columns are checked with isNull first so an SQL NULL stays null
                        // instead of being read as a number.
                        Integer readerNoteId2 = st.isNull(readerNoteId) ? null : Integer.valueOf((int) st.getLong(readerNoteId));
                        Integer noteId = st.isNull(colNoteId) ? null : Integer.valueOf((int) st.getLong(colNoteId));
                        // mid is read without a null check and narrowed from long to int, so
                        // values beyond int range wrap.
                        int m = (int) st.getLong(colMid);
                        String type = st.isNull(colType) ? null : st.getText(colType);
                        // A null type string is still handed to the converter, whose handling of
                        // null decides the NoteType.
                        NoteType type2 = dao.noteTypeConverter.stringToNoteType(type);
                        String time = st.isNull(colTime) ? null : st.getText(colTime);
                        String content = st.isNull(colContent) ? null : st.getText(colContent);
                        arrayList.add(new MeterNoteEntity(readerNoteId2, noteId, m, type2, time, content));
                    }
                    // No matching rows gives an empty list, not null.
                    return arrayList;
                } finally {
                    // The statement is closed on every exit, including the return and any
                    // exception.
                    st.close();
                }
            default:
                SQLiteConnection connection2 = (SQLiteConnection) value;
                dao.getClass();
                SQLiteStatement st2 = connection2.prepare("SELECT * FROM meternotes WHERE noteId = ?");
                try {
                    st2.bindLong(1, key);
                    int colReaderNoteId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "readerNoteId");
                    int colNoteId2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "noteId");
                    int colMid2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "mid");
                    int colType2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "type");
                    int colTime2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "time");
                    int colContent2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(st2, "content");
                    // Only the first row is read; any further rows with the same noteId are
                    // ignored.
                    if (st2.step()) {
                        Integer readerNoteId3 = st2.isNull(colReaderNoteId) ? null : Integer.valueOf((int) st2.getLong(colReaderNoteId));
                        Integer noteId2 = st2.isNull(colNoteId2) ? null : Integer.valueOf((int) st2.getLong(colNoteId2));
                        int m2 = (int) st2.getLong(colMid2);
                        String type3 = st2.isNull(colType2) ? null : st2.getText(colType2);
                        NoteType type4 = dao.noteTypeConverter.stringToNoteType(type3);
                        String time2 = st2.isNull(colTime2) ? null : st2.getText(colTime2);
                        String content2 = st2.isNull(colContent2) ? null : st2.getText(colContent2);
                        obj = new MeterNoteEntity(readerNoteId3, noteId2, m2, type4, time2, content2);
                    }
                    // obj stays null when no row matched.
                    return obj;
                } finally {
                    st2.close();
                }
        }
    }
}
