/*
 * Finds at most one encryptionkey row that matches four numeric values: manufacturer, miu,
 * productVersion and mediumType. It returns that row as an EncryptionKey, or null when nothing
 * matches. The constructor captures the four values, and invoke runs against a connection the
 * caller supplies. invoke binds all four values as longs, finds column indexes by name, steps once
 * and maps each column with a null check. The prepared statement is closed in a finally block
 * whether the lookup succeeds or throws.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so the lookup can be handed to code that calls it with a
 * connection. Any argument that is not a SQLiteConnection makes the cast in invoke throw
 * ClassCastException.
 */
public final class EncryptionKeyLookup implements Function1 {
    public final int $manufacturer;
    /**
     * Unlike the miu in EncryptionKeyByMiuQuery, this miu is held as a long integer and bound with
     * bindLong rather than as text.
     */
    public final long $miu;
    public final int $mediumType;
    public final int $productVersion;

    /**
     * Parameters come in the order manufacturer, miu, productVersion, mediumType, which differs
     * from the order the fields are declared. Swapping the last two at a call site still compiles
     * but looks up a different row.
     */
    public EncryptionKeyLookup(int $manufacturer, long $miu, int $productVersion, int $mediumType) {
        this.$manufacturer = $manufacturer;
        this.$miu = $miu;
        this.$productVersion = $productVersion;
        this.$mediumType = $mediumType;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        // The fields are copied into final locals before the statement is prepared, so the bound
        // values are exactly those given to the constructor.
        final int $manufacturer$ = $manufacturer;
        final long $miu$ = $miu;
        final int $productVersion$ = $productVersion;
        final int $mediumType$ = $mediumType;
        // All four conditions must hold. LIMIT 1 returns only the first matching row that SQLite
        // produces, since there is no ORDER BY.
        final String _sql = "select * from encryptionkey WHERE manufacturer = ? AND miu = ? AND productVersion = ? AND mediumType = ? LIMIT 1";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            // Bind indexes follow the ? order in the SQL: 1 manufacturer, 2 miu, 3 productVersion,
            // 4 mediumType. For example, new EncryptionKeyLookup(3, 12345678L, 2, 7) binds 3,
            // 12345678, 2 and 7, with 2 as productVersion and 7 as mediumType.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, $manufacturer$);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, $miu$);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, $productVersion$);
            _argIndex = 4;
            _stmt.bindLong(_argIndex, $mediumType$);
            // Each index is found by name from the select * result. getColumnIndexOrThrow throws
            // if a column is missing, so a schema change fails here before any row is read.
            final int _cursorIndexOfEncryptionkeyid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptionkeyId");
            final int _cursorIndexOfMiu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            final int _cursorIndexOfManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer");
            final int _cursorIndexOfMediumtype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediumType");
            final int _cursorIndexOfMode5key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode5key");
            final int _cursorIndexOfMode7key = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode7key");
            final int _cursorIndexOfNfcdeviceguid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdeviceguid");
            final int _cursorIndexOfNfcdevicekey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdevicekey");
            final int _cursorIndexOfLinklayerkey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linklayerkey");
            final int _cursorIndexOfProductversion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productVersion");
            final int _cursorIndexOfFirmwareversion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareversion");
            final int _cursorIndexOfProducttype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producttype");
            final int _cursorIndexOfThirdPartySerial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartyserial");
            final EncryptionKey _result;
            // A false result from step() means no row met all four conditions, and the method then
            // returns null.
            if (_stmt.step()) {
                final Integer _tmpEncryptionkeyid;
                // isNull is checked before each read so SQL NULL becomes a null Integer or String
                // instead of 0 or empty text.
                if (_stmt.isNull(_cursorIndexOfEncryptionkeyid)) {
                    _tmpEncryptionkeyid = null;
                } else {
                    // The (int) cast keeps the low 32 bits of the long, so values within int range
                    // pass through unchanged.
                    _tmpEncryptionkeyid = (int) (_stmt.getLong(_cursorIndexOfEncryptionkeyid));
                }
                final String _tmpMiu;
                if (_stmt.isNull(_cursorIndexOfMiu)) {
                    _tmpMiu = null;
                } else {
                    _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                }
                final Integer _tmpManufacturer;
                if (_stmt.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = (int) (_stmt.getLong(_cursorIndexOfManufacturer));
                }
                final Integer _tmpMediumtype;
                if (_stmt.isNull(_cursorIndexOfMediumtype)) {
                    _tmpMediumtype = null;
                } else {
                    _tmpMediumtype = (int) (_stmt.getLong(_cursorIndexOfMediumtype));
                }
                final String _tmpMode5key;
                if (_stmt.isNull(_cursorIndexOfMode5key)) {
                    _tmpMode5key = null;
                } else {
                    _tmpMode5key = _stmt.getText(_cursorIndexOfMode5key);
                }
                final String _tmpMode7key;
                if (_stmt.isNull(_cursorIndexOfMode7key)) {
                    _tmpMode7key = null;
                } else {
                    _tmpMode7key = _stmt.getText(_cursorIndexOfMode7key);
                }
                final String _tmpNfcdeviceguid;
                if (_stmt.isNull(_cursorIndexOfNfcdeviceguid)) {
                    _tmpNfcdeviceguid = null;
                } else {
                    _tmpNfcdeviceguid = _stmt.getText(_cursorIndexOfNfcdeviceguid);
                }
                final String _tmpNfcdevicekey;
                if (_stmt.isNull(_cursorIndexOfNfcdevicekey)) {
                    _tmpNfcdevicekey = null;
                } else {
                    _tmpNfcdevicekey = _stmt.getText(_cursorIndexOfNfcdevicekey);
                }
                final String _tmpLinklayerkey;
                if (_stmt.isNull(_cursorIndexOfLinklayerkey)) {
                    _tmpLinklayerkey = null;
                } else {
                    _tmpLinklayerkey = _stmt.getText(_cursorIndexOfLinklayerkey);
                }
                final Integer _tmpProductversion;
                if (_stmt.isNull(_cursorIndexOfProductversion)) {
                    _tmpProductversion = null;
                } else {
                    _tmpProductversion = (int) (_stmt.getLong(_cursorIndexOfProductversion));
                }
                final String _tmpFirmwareversion;
                if (_stmt.isNull(_cursorIndexOfFirmwareversion)) {
                    _tmpFirmwareversion = null;
                } else {
                    _tmpFirmwareversion = _stmt.getText(_cursorIndexOfFirmwareversion);
                }
                final String _tmpProducttype;
                if (_stmt.isNull(_cursorIndexOfProducttype)) {
                    _tmpProducttype = null;
                } else {
                    _tmpProducttype = _stmt.getText(_cursorIndexOfProducttype);
                }
                final String _tmpThirdPartySerial;
                if (_stmt.isNull(_cursorIndexOfThirdPartySerial)) {
                    _tmpThirdPartySerial = null;
                } else {
                    _tmpThirdPartySerial = _stmt.getText(_cursorIndexOfThirdPartySerial);
                }
                // Arguments must stay in EncryptionKey constructor order, which mirrors the order
                // of the column-index list above.
                _result = new EncryptionKey(_tmpEncryptionkeyid,_tmpMiu,_tmpManufacturer,_tmpMediumtype,_tmpMode5key,_tmpMode7key,_tmpNfcdeviceguid,_tmpNfcdevicekey,_tmpLinklayerkey,_tmpProductversion,_tmpFirmwareversion,_tmpProducttype,_tmpThirdPartySerial);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement is closed here after a normal return and also when binding, index
            // lookup or reading throws.
            _stmt.close();
        }
    }
}
