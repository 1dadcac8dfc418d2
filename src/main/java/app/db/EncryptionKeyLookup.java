package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Loads at most one encryption key row matching both miu and manufacturer. Returns null when
 * nothing matches.
 */
public final class EncryptionKeyLookup implements Function1 {
    public final String miu;
    public final short manufacturer;

    public EncryptionKeyLookup(String miu, short manufacturer) {
        this.miu = miu;
        this.manufacturer = manufacturer;
    }

    @Override
    public final Object invoke(Object obj) {
        // With LIMIT 1 and no ORDER BY, SQLite decides which row comes back if several rows share
        // the same miu and manufacturer.
        SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("select * from encryptionkey WHERE miu = ? and manufacturer= ? LIMIT 1");
        try {
            // A null miu binds SQL NULL. "miu = NULL" is never true in SQL, so a null miu always
            // yields null here.
            if (this.miu == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, this.miu);
            }
            // The short is sign-extended, so a manufacturer of -1 binds as -1, not 65535.
            prepare.bindLong(2, (long) this.manufacturer);
            // Columns are looked up by name. The select * result must keep all of these names,
            // whatever their position.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "encryptionkeyId");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "miu");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "manufacturer");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mediumType");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mode5key");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mode7key");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nfcdeviceguid");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nfcdevicekey");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "linklayerkey");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "productVersion");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "firmwareversion");
            int columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "producttype");
            int columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thirdpartyserial");
            int columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "downloadedAt");
            int columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lastUsedAt");
            EncryptionKeyEntity encryptionKeyEntity = null;
            if (prepare.step()) {
                // Every column is isNull-checked, so SQL NULL arrives as Java null rather than 0.
                // The (int) cast keeps only the low 32 bits of a larger stored value.
                Integer valueOf = prepare.isNull(columnIndexOrThrow) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow));
                // Stays null unless lastUsedAt holds a value.
                Long valueOf6 = null;
                String text = prepare.isNull(columnIndexOrThrow2) ? null : prepare.getText(columnIndexOrThrow2);
                Integer valueOf2 = prepare.isNull(columnIndexOrThrow3) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow3));
                Integer valueOf3 = prepare.isNull(columnIndexOrThrow4) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow4));
                String text2 = prepare.isNull(columnIndexOrThrow5) ? null : prepare.getText(columnIndexOrThrow5);
                String text3 = prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6);
                String text4 = prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7);
                String text5 = prepare.isNull(columnIndexOrThrow8) ? null : prepare.getText(columnIndexOrThrow8);
                String text6 = prepare.isNull(columnIndexOrThrow9) ? null : prepare.getText(columnIndexOrThrow9);
                Integer valueOf4 = prepare.isNull(columnIndexOrThrow10) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow10));
                String text7 = prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11);
                String text8 = prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12);
                String text9 = prepare.isNull(columnIndexOrThrow13) ? null : prepare.getText(columnIndexOrThrow13);
                // Timestamps are kept as full longs, with no narrowing.
                Long valueOf5 = prepare.isNull(columnIndexOrThrow14) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow14));
                if (!prepare.isNull(columnIndexOrThrow15)) {
                    valueOf6 = Long.valueOf(prepare.getLong(columnIndexOrThrow15));
                }
                // The argument order must match EncryptionKeyEntity's constructor. The column
                // indexes do not enforce it.
                encryptionKeyEntity = new EncryptionKeyEntity(valueOf, text, valueOf2, valueOf3, text2, text3, text4, text5, text6, valueOf4, text7, text8, text9, valueOf5, valueOf6);
            }
            return encryptionKeyEntity;
        } finally {
            prepare.close();
        }
    }
}
