/*
 * Looks up at most one encryptionkey row by a miu text value and a manufacturer number on a
 * connection supplied by the caller, and maps it to an EncryptionKey, or returns null when nothing
 * matches. The constructor stores both values as fields. invoke then prepares the statement, binds
 * both values, finds each column index by name, steps once and builds the object. The statement is
 * closed on every path before invoke returns or throws.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's Function1 so it can be passed to code that calls it with a connection. The
 * untyped argument must be a SQLiteConnection, or the cast in invoke throws ClassCastException.
 */
public final class EncryptionKeyByMiuQuery implements Function1 {
    /**
     * Compared against the miu column as text. If it is null the parameter is bound as SQL NULL,
     * and under SQL comparison rules miu = NULL matches no row, so invoke returns null.
     */
    public final String $miu;
    /**
     * Bound with bindLong, so the short widens to a long without loss; for example, 5 binds as 5.
     */
    public final short $manufacturer;

    public EncryptionKeyByMiuQuery(String $miu, short $manufacturer) {
        this.$miu = $miu;
        this.$manufacturer = $manufacturer;
    }

    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        final short $manufacturer$ = $manufacturer;
        // LIMIT 1 caps the result at one row even if several rows share the same miu and
        // manufacturer. With no ORDER BY, SQLite decides which of them comes back.
        final String _sql = "select * from encryptionkey WHERE miu = ? and manufacturer= ? LIMIT 1";
        SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            // Bind indexes start at 1 and follow the order of the ? marks: index 1 is miu and
            // index 2 is manufacturer.
            int _argIndex = 1;
            final String $miu$ = $miu;
            if ($miu$ == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, $miu$);
            }
            _argIndex = 2;
            _stmt.bindLong(_argIndex, $manufacturer$);
            // Column indexes are found by name before stepping. getColumnIndexOrThrow throws if
            // the select * result lacks the column, so a renamed or dropped column fails here
            // instead of filling the wrong field.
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
            // step() moves to the first result row and returns false when the query matched
            // nothing, which leads to the null result below.
            if (_stmt.step()) {
                final Integer _tmpEncryptionkeyid;
                // Every column is checked with isNull first so SQL NULL becomes Java null rather
                // than 0 or empty text. Integer columns are read as long, narrowed to int and then
                // boxed.
                if (_stmt.isNull(_cursorIndexOfEncryptionkeyid)) {
                    _tmpEncryptionkeyid = null;
                } else {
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
                // Argument order must match the EncryptionKey constructor. It follows the same
                // order in which the column indexes were found above, so keep both lists in step
                // when fields change.
                _result = new EncryptionKey(_tmpEncryptionkeyid,_tmpMiu,_tmpManufacturer,_tmpMediumtype,_tmpMode5key,_tmpMode7key,_tmpNfcdeviceguid,_tmpNfcdevicekey,_tmpLinklayerkey,_tmpProductversion,_tmpFirmwareversion,_tmpProducttype,_tmpThirdPartySerial);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs in finally so the prepared statement is released on every path, including a
            // getColumnIndexOrThrow failure or an exception while reading values.
            _stmt.close();
        }
    }
}
