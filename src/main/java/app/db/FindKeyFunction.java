/*
 * Looks up at most one encryptionkey row by manufacturer, miu, product version and medium type,
 * packaged as a Function1 so the lookup runs only when a SQLiteConnection is passed to invoke. The
 * constructor stores the four values in final fields, and invoke hands them with the connection to
 * findKey. findKey prepares a single statement, binds the values, maps the first row into an
 * EncryptionKeyEntity and closes the statement on every path. The caller gets either that entity
 * or null when no row matches.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * Captures the four lookup values so findKey can run later against a SQLiteConnection.
 */
public final class FindKeyFunction implements Function1 {
    /**
     * The fields are declared in a different order from the constructor parameters, where
     * productVersion comes third and mediumType fourth.
     */
    public final int manufacturer;
    public final long miu;
    public final int mediumType;
    public final int productVersion;

    /**
     * Callers must pass productVersion before mediumType; both are ints, so swapping them still
     * compiles and silently searches for the wrong row.
     */
    public FindKeyFunction(int manufacturer, long miu, int productVersion, int mediumType) {
        this.manufacturer = manufacturer;
        this.miu = miu;
        this.productVersion = productVersion;
        this.mediumType = mediumType;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument is cast to SQLiteConnection, so any other type throws ClassCastException;
        // the boxed result is an EncryptionKeyEntity or null.
        return findKey(this.manufacturer, this.miu, this.productVersion, this.mediumType, (SQLiteConnection) db);
    }

    /**
     * Binds the four lookup values, resolves every column index by name, then steps once, so only
     * the first matching row is read.
     */
    private static final EncryptionKeyEntity findKey(int manufacturer, long miu, int productVersion, int mediumType, SQLiteConnection connection) {
        // The placeholders run manufacturer, miu, productVersion, mediumType, and the binds below
        // must keep that order; LIMIT 1 caps the result at one row.
        final String sql = "select * from encryptionkey WHERE manufacturer = ? AND miu = ? AND productVersion = ? AND mediumType = ? LIMIT 1";
        SQLiteStatement statement = connection.prepare(sql);

        try {
            // Bind indices start at 1, and each int is widened to long for bindLong.
            statement.bindLong(1, (long) manufacturer);
            statement.bindLong(2, miu);
            statement.bindLong(3, productVersion);
            statement.bindLong(4, mediumType);

            // Column indices come from the prepared statement's result names rather than fixed
            // positions, because of the select *; a column missing from the table makes
            // getColumnIndexOrThrow throw before any row is read.
            int idxEncryptionKeyId     = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptionkeyId");
            int idxMiu                 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            int idxManufacturer        = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacturer");
            int idxMediumType          = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediumType");
            int idxMode5Key            = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode5key");
            int idxMode7Key            = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode7key");
            int idxNfcDeviceGuid       = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nfcdeviceguid");
            int idxNfcDeviceKey        = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nfcdevicekey");
            int idxLinkLayerKey        = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linklayerkey");
            int idxProductVersion      = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productVersion");
            int idxFirmwareVersion     = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firmwareversion");
            int idxProductType         = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "producttype");
            int idxThirdPartySerial    = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thirdpartyserial");
            int idxDownloadedAt        = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadedAt");
            int idxLastUsedAt          = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUsedAt");

            // Stays null when step finds no row, and that null becomes the return value.
            EncryptionKeyEntity result = null;
            if (statement.step()) {
                // Every column is null-checked before it is read, so a SQL NULL becomes a Java
                // null rather than 0 or an empty string. Integer columns are read as long and cast
                // to int, which keeps only the low 32 bits: 4294967297 becomes 1. downloadedAt and
                // lastUsedAt remain Long.
                result = new EncryptionKeyEntity(
                        statement.isNull(idxEncryptionKeyId)
                                ? null
                                : Integer.valueOf((int) statement.getLong(idxEncryptionKeyId)),

                        statement.isNull(idxMiu)
                                ? null
                                : statement.getText(idxMiu),

                        statement.isNull(idxManufacturer)
                                ? null
                                : Integer.valueOf((int) statement.getLong(idxManufacturer)),

                        statement.isNull(idxMediumType)
                                ? null
                                : Integer.valueOf((int) statement.getLong(idxMediumType)),

                        statement.isNull(idxMode5Key)
                                ? null
                                : statement.getText(idxMode5Key),

                        statement.isNull(idxMode7Key)
                                ? null
                                : statement.getText(idxMode7Key),

                        statement.isNull(idxNfcDeviceGuid)
                                ? null
                                : statement.getText(idxNfcDeviceGuid),

                        statement.isNull(idxNfcDeviceKey)
                                ? null
                                : statement.getText(idxNfcDeviceKey),

                        statement.isNull(idxLinkLayerKey)
                                ? null
                                : statement.getText(idxLinkLayerKey),

                        statement.isNull(idxProductVersion)
                                ? null
                                : Integer.valueOf((int) statement.getLong(idxProductVersion)),

                        statement.isNull(idxFirmwareVersion)
                                ? null
                                : statement.getText(idxFirmwareVersion),

                        statement.isNull(idxProductType)
                                ? null
                                : statement.getText(idxProductType),

                        statement.isNull(idxThirdPartySerial)
                                ? null
                                : statement.getText(idxThirdPartySerial),

                        statement.isNull(idxDownloadedAt)
                                ? null
                                : Long.valueOf(statement.getLong(idxDownloadedAt)),

                        statement.isNull(idxLastUsedAt)
                                ? null
                                : Long.valueOf(statement.getLong(idxLastUsedAt))
                );
            }
            return result;
        } finally {
            // Runs after the return value is computed and also when binding or reading throws, so
            // the statement is released on every path.
            statement.close();
        }
    }
}
