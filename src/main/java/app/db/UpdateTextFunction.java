/*
 * Writes one text value into one row as a callback that Room runs with a SQLiteConnection. The
 * mode chosen at construction picks the UPDATE, filename supplies the text and photoId the row
 * key. Mode 0 sets navigationresponses.progress by navigationresponseid, mode 1 sets
 * photos.invalidmeterserial by photoid, and any other mode sets photos.filename by photoid. Every
 * branch binds a null filename as SQL NULL, closes its statement in finally and returns null.
 */
package app.db;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class UpdateTextFunction implements Function1 {
    public final int mode;
    public final String filename;
    public final long photoId;

    public UpdateTextFunction(String filename, long photoId, int mode) {
        this.mode = mode;
        this.filename = filename;
        this.photoId = photoId;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection _connection = (SQLiteConnection) o;
        switch (this.mode) {
            case 0:
                SQLiteStatement prepare = _connection.prepare("update navigationresponses set progress = ? where navigationresponseid = ?");
                try {
                    // A null filename clears the column to NULL instead of reaching bindText; an
                    // id with no matching row changes nothing and raises no error.
                    if (this.filename == null) {
                        prepare.bindNull(1);
                    } else {
                        prepare.bindText(1, this.filename);
                    }
                    prepare.bindLong(2, this.photoId);
                    prepare.step();
                    return null;
                } finally {
                    prepare.close();
                }
            case 1:
                SQLiteStatement prepare2 = _connection.prepare("UPDATE photos SET invalidmeterserial = ? WHERE photoid = ?");
                try {
                    if (this.filename == null) {
                        prepare2.bindNull(1);
                    } else {
                        prepare2.bindText(1, this.filename);
                    }
                    prepare2.bindLong(2, this.photoId);
                    prepare2.step();
                    return null;
                } finally {
                    prepare2.close();
                }
            // Every mode other than 0 and 1, negative values included, lands here and sets the
            // photo's filename column.
            default:
                SQLiteStatement prepare3 = _connection.prepare("UPDATE photos SET filename = ? WHERE photoid = ?");
                try {
                    if (this.filename == null) {
                        prepare3.bindNull(1);
                    } else {
                        prepare3.bindText(1, this.filename);
                    }
                    prepare3.bindLong(2, this.photoId);
                    prepare3.step();
                    return null;
                } finally {
                    prepare3.close();
                }
        }
    }
}
