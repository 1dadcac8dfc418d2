/*
 * Runs one database operation, picked by an integer fixed when the object is built, as a Kotlin
 * Function1 whose single argument is the database handle. Indexes 0 through 15 cast the argument
 * to AppDatabase and return the matching ReaderTableName accessor's result. Indexes 16 through 28
 * cast it to SQLiteConnection and run SQL against routedata, routeitems, safeguard_zones,
 * surveyinfo and useractions. Any other index casts it to TableDependencyConfig and returns
 * TableDependencyConfig.resolve. The caller must therefore pass the handle type the index expects,
 * or invoke throws ClassCastException. Each SQL case prepares one statement, steps it, and closes
 * it in a finally block before returning.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.ReaderTableName;
import com.norvezo.reader.db.sync.TableDependencyConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Runs the database operation selected by the index given at construction
public final class DatabaseTask implements Function1 {

    /**
     * Selects the switch case on every invoke call. Because it is final, one instance always runs
     * the same operation, and a different operation needs a new instance.
     */
    public final int operation;

    public DatabaseTask(int operation) {
        this.operation = operation;
    }

    @Override
    public final Object invoke(Object db) {
        // The argument is typed Object because Function1 is used raw here. Each case does its own
        // cast, and no case checks the type first.
        switch (operation) {
            // Cases 0 to 15 only forward to ReaderTableName, passing the database through
            // unchanged and returning whatever the accessor returns.
            case 0: return ReaderTableName.readExtraQueries((AppDatabase) db);
            case 1: return ReaderTableName.failedReadQueries((AppDatabase) db);
            case 2: return ReaderTableName.photoQueriesAlias((AppDatabase) db);
            case 3: return ReaderTableName.progressEventQueriesAlias((AppDatabase) db);
            case 4: return ReaderTableName.surveyInfoQueries((AppDatabase) db);
            case 5: return ReaderTableName.userActionQueries((AppDatabase) db);
            case 6: return ReaderTableName.registerEntityQueries((AppDatabase) db);
            case 7: return ReaderTableName.configurationResultQueries((AppDatabase) db);
            case 8: return ReaderTableName.progressEventQueries((AppDatabase) db);
            case 9: return ReaderTableName.encryptionKeyQueries((AppDatabase) db);
            case 10: return ReaderTableName.locationCodeQueries((AppDatabase) db);
            case 11: return ReaderTableName.locationTypeQueries((AppDatabase) db);
            case 12: return ReaderTableName.renviTiaQueries((AppDatabase) db);
            case 13: return ReaderTableName.amrModeQueries((AppDatabase) db);
            case 14: return ReaderTableName.configProfileQueries((AppDatabase) db);
            case 15: return ReaderTableName.meterActionQueries((AppDatabase) db);
            case 16: {
                // Lists every routeDataId in the order the query yields rows. There is no ORDER
                // BY, so callers must not rely on a particular order.
                final String _sql = "SELECT routeDataId FROM routedata";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final ArrayList<Integer> _result = new ArrayList<>();
                    while (_stmt.step()) {
                        final Integer _item;
                        // A NULL id is kept as a null element rather than skipped, so the list has
                        // one entry per row; for example, three rows with ids 5, NULL and 8 give
                        // [5, null, 8].
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            // SQLite hands integers back as long, and the int cast keeps only the
                            // low 32 bits of the value.
                            _item = (int) _stmt.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 17: {
                // Removes every row of routedata and returns null, since the operation has no
                // result. One step is enough for a statement that yields no rows.
                final String _sql = "delete from routedata";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 18: {
                // Same pattern as case 17, but empties routeitems.
                final String _sql = "delete from routeitems";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 19: {
                // Resets readFlags to 0 on every routeitems row at once, since there is no WHERE
                // clause.
                final String _sql = "UPDATE routeitems set readFlags=0";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 20: {
                // Maps every safeguard_zones row to a SafeguardZoneEntity.
                final String _sql = "SELECT * FROM safeguard_zones";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    // Column positions are looked up by name once, before the loop, and reused for
                    // each row. getColumnIndexOrThrow throws if a column is absent, so a renamed
                    // column fails here instead of reading the wrong field.
                    final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                    final int _cursorIndexOfEncodedPolygon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encoded_polygon");
                    final int _cursorIndexOfColour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colour");
                    final int _cursorIndexOfTextToSpeech = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_to_speech");
                    final int _cursorIndexOfTextToSpeechLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text_to_speech_locale");
                    final ArrayList<SafeguardZoneEntity> _result = new ArrayList<>();
                    while (_stmt.step()) {
                        final long _tmpId;
                        // The id is read without a NULL check, unlike the six text columns below,
                        // each of which becomes null when its column is NULL.
                        _tmpId = _stmt.getLong(_cursorIndexOfId);
                        final String _tmpName;
                        if (_stmt.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_stmt.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _stmt.getText(_cursorIndexOfDescription);
                        }
                        final String _tmpEncodedPolygon;
                        if (_stmt.isNull(_cursorIndexOfEncodedPolygon)) {
                            _tmpEncodedPolygon = null;
                        } else {
                            _tmpEncodedPolygon = _stmt.getText(_cursorIndexOfEncodedPolygon);
                        }
                        final String _tmpColour;
                        if (_stmt.isNull(_cursorIndexOfColour)) {
                            _tmpColour = null;
                        } else {
                            _tmpColour = _stmt.getText(_cursorIndexOfColour);
                        }
                        final String _tmpTextToSpeech;
                        if (_stmt.isNull(_cursorIndexOfTextToSpeech)) {
                            _tmpTextToSpeech = null;
                        } else {
                            _tmpTextToSpeech = _stmt.getText(_cursorIndexOfTextToSpeech);
                        }
                        final String _tmpTextToSpeechLocale;
                        if (_stmt.isNull(_cursorIndexOfTextToSpeechLocale)) {
                            _tmpTextToSpeechLocale = null;
                        } else {
                            _tmpTextToSpeechLocale = _stmt.getText(_cursorIndexOfTextToSpeechLocale);
                        }
                        // Arguments follow the constructor's order: id, name, description,
                        // encoded_polygon, colour, text_to_speech, text_to_speech_locale.
                        _result.add(new SafeguardZoneEntity(_tmpId, _tmpName, _tmpDescription, _tmpEncodedPolygon, _tmpColour, _tmpTextToSpeech, _tmpTextToSpeechLocale));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 21: {
                // Empties safeguard_zones and returns null.
                final String _sql = "DELETE FROM safeguard_zones";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 22: {
                // Returns the surveyinfo row count, boxed as an Integer through the Object return
                // type.
                final String _sql = "select count(*) from surveyinfo";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final int _result;
                    // COUNT(*) yields one row even on an empty table, giving 0; the else branch
                    // also gives 0 if no row came back at all.
                    if (_stmt.step()) {
                        // The long count is narrowed to int; for example, 12 rows give 12.
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 23: {
                // Counts only surveyinfo rows whose uploaded column equals 0; for example, 10 rows
                // with 3 uploaded give 7.
                final String _sql = "SELECT COUNT(*) FROM surveyinfo WHERE uploaded=0";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final int _result;
                    if (_stmt.step()) {
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 24: {
                // Empties surveyinfo, uploaded rows or not, and returns null.
                final String _sql = "delete from surveyinfo";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 25: {
                // Empties useractions and returns null.
                final String _sql = "DELETE FROM useractions";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                return null;
            }
            case 26: {
                // Counts useractions rows still marked uploaded = 0, following the same pattern as
                // case 23.
                final String _sql = "SELECT COUNT(*) from useractions WHERE uploaded = 0";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final int _result;
                    if (_stmt.step()) {
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 27: {
                // Counts every useractions row regardless of upload state.
                final String _sql = "select count(*) from useractions";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final int _result;
                    if (_stmt.step()) {
                        _result = (int) (_stmt.getLong(0));
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 28: {
                // Maps every useractions row to a UserActionEntity, resolving the seven column
                // positions once before stepping.
                final String _sql = "SELECT * FROM useractions";
                final SQLiteStatement _stmt = ((SQLiteConnection) db).prepare(_sql);
                try {
                    final int _cursorIndexOfUserActionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useractionid");
                    final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userid");
                    final int _cursorIndexOfActionInputs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondata");
                    final int _cursorIndexOfActionInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actioninfo");
                    final int _cursorIndexOfActionTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiontime");
                    final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    final int _cursorIndexOfUploaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final ArrayList<UserActionEntity> _result = new ArrayList<>();
                    while (_stmt.step()) {
                        final Integer _tmpUserActionId;
                        // useractionid is nullable here and becomes a boxed Integer, or null for a
                        // NULL column.
                        if (_stmt.isNull(_cursorIndexOfUserActionId)) {
                            _tmpUserActionId = null;
                        } else {
                            _tmpUserActionId = (int) (_stmt.getLong(_cursorIndexOfUserActionId));
                        }
                        final String _tmpUserId;
                        if (_stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
                        }
                        final byte[] _tmpActionInputs;
                        // The actiondata column is read as a blob, not as text, and fills the
                        // entity's byte-array argument.
                        if (_stmt.isNull(_cursorIndexOfActionInputs)) {
                            _tmpActionInputs = null;
                        } else {
                            _tmpActionInputs = _stmt.getBlob(_cursorIndexOfActionInputs);
                        }
                        final String _tmpActionInfo;
                        if (_stmt.isNull(_cursorIndexOfActionInfo)) {
                            _tmpActionInfo = null;
                        } else {
                            _tmpActionInfo = _stmt.getText(_cursorIndexOfActionInfo);
                        }
                        final String _tmpActionTime;
                        if (_stmt.isNull(_cursorIndexOfActionTime)) {
                            _tmpActionTime = null;
                        } else {
                            _tmpActionTime = _stmt.getText(_cursorIndexOfActionTime);
                        }
                        final String _tmpType;
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _stmt.getText(_cursorIndexOfType);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp;
                        // uploaded is read without a NULL check. Any nonzero value maps to true,
                        // so 1 and 2 both give true and 0 gives false.
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp != 0;
                        _result.add(new UserActionEntity(_tmpUserActionId, _tmpUserId, _tmpActionInputs, _tmpActionInfo, _tmpActionTime, _tmpType, _tmpUploaded));
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Any index not listed above, including negative ones, falls through to here.
            default: return TableDependencyConfig.resolve((TableDependencyConfig) db);
        }
    }
}
