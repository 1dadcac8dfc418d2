/*
 * Finds the first encryptionkey row that matches both a miu text and a manufacturer code, as a
 * block for DBUtil.performBlocking. invoke prepares the query on the connection it is given, binds
 * both values, resolves all fifteen column indices, steps once and builds an EncryptionKeyEntity
 * from that row. It returns null when nothing matches.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

public final class EncryptionKeyLookup implements Function1 {
    /**
     * Bound as the first parameter; may be null.
     */
    public final String miu;
    /**
     * Bound as the second parameter after widening to long.
     */
    public final short manufacturer;

    public EncryptionKeyLookup(String miu, short manufacturer) {
        this.miu = miu;
        this.manufacturer = manufacturer;
    }

    @Override
    public final Object invoke(Object connection) {
        // LIMIT 1 with no ORDER BY means that when several rows match, the query does not fix
        // which one comes back.
        SQLiteStatement prepare = ((SQLiteConnection) connection).prepare("select * from encryptionkey WHERE miu = ? and manufacturer= ? LIMIT 1");
        try {
            // A null miu binds NULL, and miu = NULL is never true in SQL, so such a lookup always
            // returns null.
            if (this.miu == null) {
                prepare.bindNull(1);
            } else {
                prepare.bindText(1, this.miu);
            }
            // The widening keeps the sign: a short of -1 binds -1, not 65535.
            prepare.bindLong(2, (long) this.manufacturer);
            // Indices are resolved before stepping, so a missing column throws even when no row
            // would match.
            int idxEncryptionKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "encryptionkeyId");
            int idxMiu = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "miu");
            int idxManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "manufacturer");
            int idxMediumType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mediumType");
            int idxMode5Key = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mode5key");
            int idxMode7Key = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mode7key");
            int idxNfcDeviceGuid = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nfcdeviceguid");
            int idxNfcDeviceKey = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nfcdevicekey");
            int idxLinkLayerKey = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "linklayerkey");
            int idxProductVersion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "productVersion");
            int idxFirmwareVersion = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "firmwareversion");
            int idxProductType = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "producttype");
            int idxThirdPartySerial = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "thirdpartyserial");
            int idxDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "downloadedAt");
            int idxLastUsedAt = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lastUsedAt");
            // Stays null when step finds no row, which is what the method then returns.
            EncryptionKeyEntity encryptionKeyEntity = null;
            if (prepare.step()) {
                // The 64-bit id is narrowed to int, so a stored 4294967297 would become 1.
                Integer encryptionKeyId = prepare.isNull(idxEncryptionKeyId) ? null : Integer.valueOf((int) prepare.getLong(idxEncryptionKeyId));
                // Preset to null and set below only for a non-NULL column, the same outcome as the
                // ternaries above.
                Long lastUsedAt = null;
                String miu = prepare.isNull(idxMiu) ? null : prepare.getText(idxMiu);
                Integer manufacturer = prepare.isNull(idxManufacturer) ? null : Integer.valueOf((int) prepare.getLong(idxManufacturer));
                Integer mediumType = prepare.isNull(idxMediumType) ? null : Integer.valueOf((int) prepare.getLong(idxMediumType));
                String mode5Key = prepare.isNull(idxMode5Key) ? null : prepare.getText(idxMode5Key);
                String mode7Key = prepare.isNull(idxMode7Key) ? null : prepare.getText(idxMode7Key);
                String nfcDeviceGuid = prepare.isNull(idxNfcDeviceGuid) ? null : prepare.getText(idxNfcDeviceGuid);
                String nfcDeviceKey = prepare.isNull(idxNfcDeviceKey) ? null : prepare.getText(idxNfcDeviceKey);
                String linkLayerKey = prepare.isNull(idxLinkLayerKey) ? null : prepare.getText(idxLinkLayerKey);
                Integer productVersion = prepare.isNull(idxProductVersion) ? null : Integer.valueOf((int) prepare.getLong(idxProductVersion));
                String firmwareVersion = prepare.isNull(idxFirmwareVersion) ? null : prepare.getText(idxFirmwareVersion);
                String productType = prepare.isNull(idxProductType) ? null : prepare.getText(idxProductType);
                String thirdPartySerial = prepare.isNull(idxThirdPartySerial) ? null : prepare.getText(idxThirdPartySerial);
                Long downloadedAt = prepare.isNull(idxDownloadedAt) ? null : Long.valueOf(prepare.getLong(idxDownloadedAt));
                if (!prepare.isNull(idxLastUsedAt)) {
                    lastUsedAt = Long.valueOf(prepare.getLong(idxLastUsedAt));
                }
                // Argument order must match the EncryptionKeyEntity constructor, the same order
                // the DAO's own row converter uses.
                encryptionKeyEntity = new EncryptionKeyEntity(encryptionKeyId, miu, manufacturer, mediumType, mode5Key, mode7Key, nfcDeviceGuid, nfcDeviceKey, linkLayerKey, productVersion, firmwareVersion, productType, thirdPartySerial, downloadedAt, lastUsedAt);
            }
            return encryptionKeyEntity;
        } finally {
            // Runs on every path, including a thrown lookup, so the statement is always released.
            prepare.close();
        }
    }
}
