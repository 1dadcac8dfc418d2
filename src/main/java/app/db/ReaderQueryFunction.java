/*
 * Packs fourteen single-key SQL operations over several tables into one function object that
 * DBUtil.performBlocking can run on a connection; mode chooses the statement, and
 * AmrModeDaoImpl.getForAmrvmid uses mode 0. Every branch binds key the same way and steps the
 * statement. It then maps the first row or all rows into an entity, a list or an integer, or
 * returns nothing, and closes the statement whether it finishes or throws. Single-row lookups
 * return null when no row matches, the count and the readid query fall back to 0, and the deletes
 * and the update return null.
 */
package app.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.AMRModeEntity;
import com.norvezo.reader.db.LocationCodeEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several statements that take a single nullable integer key;
 * {@link #mode} selects the statement.
 */
public final class ReaderQueryFunction implements Function1 {
    /**
     * Cases 0 to 12 each pick one statement; any other value, including negatives, falls through
     * to the useractions update.
     */
    public final int mode;
    /**
     * Nullable. A null key binds SQL NULL, and = NULL is never true in SQL, so every lookup then
     * finds nothing, the count is 0, and the deletes and the update touch no rows.
     */
    public final Integer key;

    public ReaderQueryFunction(Integer key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.mode) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM amrmodes where amrvmid= ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        // intValue is widened to long for the bind; parameter indexes start at 1.
                        _stmt.bindLong(1, key.intValue());
                    }
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                    int amrvmidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
                    int vendortypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vendortype");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int tagsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    int driveByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveBy");
                    int automaticTimeSynchronizationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automaticTimeSynchronization");
                    // Only the first matching row is mapped; with no row the branch returns null,
                    // which getForAmrvmid passes back to its caller.
                    AMRModeEntity entity = _stmt.step() ? new AMRModeEntity() : null;
                    if (entity != null) {
                        // getLong reads NULL as 0, so a NULL id or amrvmid becomes 0, while the
                        // three text columns below keep NULL as null.
                        entity.id = (int) _stmt.getLong(idColumn);
                        entity.amrvmid = (int) _stmt.getLong(amrvmidColumn);
                        if (_stmt.isNull(vendortypeColumn)) {
                            entity.vendortype = null;
                        } else {
                            entity.vendortype = _stmt.getText(vendortypeColumn);
                        }
                        if (_stmt.isNull(nameColumn)) {
                            entity.name = null;
                        } else {
                            entity.name = _stmt.getText(nameColumn);
                        }
                        if (_stmt.isNull(tagsColumn)) {
                            entity.tags = null;
                        } else {
                            entity.tags = _stmt.getText(tagsColumn);
                        }
                        // Booleans are stored as integers: a value whose low 32 bits are nonzero
                        // maps to true, and NULL maps to false.
                        entity.driveBy = ((int) _stmt.getLong(driveByColumn)) != 0;
                        entity.automaticTimeSynchronization = ((int) _stmt.getLong(automaticTimeSynchronizationColumn)) != 0;
                    }
                    // Closing before return and again in the catch means the statement is closed
                    // whether mapping succeeds or throws; the same pattern recurs in most
                    // branches.
                    _stmt.close();
                    return entity;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // A single step executes the delete. The removed-row count is not read, so
                // deleting a missing key looks the same as a real delete.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM encryptionkey WHERE encryptionkeyId = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Same shape as case 1, applied to failedreads.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM failedreads WHERE failedreadid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 3: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // SQLite table names are case-insensitive, so the mixed-case LocationCodes matches
                // the table regardless of letter case.
                SQLiteStatement _stmt = _connection.prepare("SELECT * from LocationCodes WHERE lid = ?");
                Integer key = this.key;
                Object result;
                String code;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    // Positions are resolved by name before stepping; a missing column makes
                    // getColumnIndexOrThrow throw instead of returning rows.
                    int lidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lid");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    int codeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "code");
                    int displayOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayorder");
                    if (_stmt.step()) {
                        LocationCodeEntity locationCodeEntity = new LocationCodeEntity();
                        locationCodeEntity.setLid((int) _stmt.getLong(lidColumn));
                        locationCodeEntity.setName(_stmt.isNull(nameColumn) ? null : _stmt.getText(nameColumn));
                        if (_stmt.isNull(codeColumn)) {
                            code = null;
                        } else {
                            code = _stmt.getText(codeColumn);
                        }
                        locationCodeEntity.setCode(code);
                        // displayorder is read as an int, so NULL becomes 0, while name and code
                        // keep NULL as null.
                        locationCodeEntity.setDisplayOrder((int) _stmt.getLong(displayOrderColumn));
                        result = locationCodeEntity;
                    } else {
                        result = null;
                    }
                    _stmt.close();
                    return result;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 4: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // COUNT(*) always yields one row, so the 0 fallback applies only if step returns
                // false. The count is read from column 0 and returned boxed as an Integer.
                SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) from privateaccountdata where padid= ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    return _stmt.step() ? (int) _stmt.getLong(0) : 0;
                } finally {
                    _stmt.close();
                }
            }
            case 5: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Unlike case 4, this reads the row itself, and only the first one if several
                // share the padid.
                SQLiteStatement _stmt = _connection.prepare("SELECT * from privateaccountdata where padid= ?");
                Integer key = this.key;
                Object result;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    int padIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "padid");
                    int dataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
                    if (_stmt.step()) {
                        // padid keeps NULL as null, since the entity takes an Integer.
                        Integer padId = _stmt.isNull(padIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(padIdColumn));
                        result = new PrivateAccountDataEntity(padId, _stmt.isNull(dataColumn) ? null : _stmt.getText(dataColumn));
                    } else {
                        result = null;
                    }
                    _stmt.close();
                    return result;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 6: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Deletes by extraid, while case 7 selects by readid, so the two keys come from
                // different columns.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM readsextras WHERE extraid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 7: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM readsextras WHERE readid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    int extraIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extraid");
                    int readIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int extraColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra");
                    int completionTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completiontime");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    // A raw list of ReadExtraEntity, returned empty rather than null when no row
                    // has the readid.
                    ArrayList list = new ArrayList();
                    while (_stmt.step()) {
                        Integer extraId = _stmt.isNull(extraIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(extraIdColumn));
                        Integer readId = _stmt.isNull(readIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(readIdColumn));
                        // The extra column is read as a byte array rather than text;
                        // completiontime and type are read as text.
                        byte[] extra = _stmt.isNull(extraColumn) ? null : _stmt.getBlob(extraColumn);
                        String completionTime = _stmt.isNull(completionTimeColumn) ? null : _stmt.getText(completionTimeColumn);
                        String type = _stmt.isNull(typeColumn) ? null : _stmt.getText(typeColumn);
                        boolean uploaded;
                        // Nonzero low 32 bits mean uploaded; NULL reads as 0 and so counts as not
                        // uploaded.
                        if (((int) _stmt.getLong(uploadedColumn)) != 0) {
                            uploaded = true;
                        } else {
                            uploaded = false;
                        }
                        list.add(new ReadExtraEntity(extraId, readId, extra, completionTime, type, uploaded));
                    }
                    _stmt.close();
                    return list;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 8: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Looks up route data by its own id and maps at most the first row.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM routedata WHERE routedataid = ?");
                Integer key = this.key;
                Object result;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    int routeDataIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routedataid");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
                    if (_stmt.step()) {
                        // All three columns keep NULL as null, in the id, type and value order the
                        // constructor takes.
                        Integer routeDataId = _stmt.isNull(routeDataIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(routeDataIdColumn));
                        String type = _stmt.isNull(typeColumn) ? null : _stmt.getText(typeColumn);
                        result = new RouteDataEntity(routeDataId, type, _stmt.isNull(valueColumn) ? null : _stmt.getText(valueColumn));
                    } else {
                        result = null;
                    }
                    _stmt.close();
                    return result;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 9: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Looks up a survey info row by its own id and maps at most the first row.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM surveyinfo WHERE surveyinfoid = ?");
                Integer key = this.key;
                Object result;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    int surveyInfoIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveyinfoid");
                    int midColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int readIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                    int uploadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    if (_stmt.step()) {
                        Integer surveyInfoId = _stmt.isNull(surveyInfoIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(surveyInfoIdColumn));
                        // mid is a primitive int and reads NULL as 0; the other identifiers keep
                        // NULL as null.
                        int mid = (int) _stmt.getLong(midColumn);
                        Integer readId = _stmt.isNull(readIdColumn) ? null : Integer.valueOf((int) _stmt.getLong(readIdColumn));
                        String type = _stmt.isNull(typeColumn) ? null : _stmt.getText(typeColumn);
                        boolean uploaded;
                        if (((int) _stmt.getLong(uploadedColumn)) != 0) {
                            uploaded = true;
                        } else {
                            uploaded = false;
                        }
                        result = new SurveyInfo(surveyInfoId, mid, readId, type, uploaded);
                    } else {
                        result = null;
                    }
                    _stmt.close();
                    return result;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 10: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // There is no ORDER BY, so when a meter has several not-uploaded rows, SQLite
                // decides which readid comes first.
                SQLiteStatement _stmt = _connection.prepare("SELECT readid FROM surveyinfo WHERE mid = ? and uploaded=0");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    // A 0 result means no matching row, a stored readid of 0, or a NULL readid,
                    // since getLong reads NULL as 0; callers cannot tell these apart.
                    return _stmt.step() ? (int) _stmt.getLong(0) : 0;
                } finally {
                    _stmt.close();
                }
            }
            case 11: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Deletes by surveyinfoid, the same key that case 9 reads by.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM surveyinfo WHERE surveyinfoid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            case 12: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // Deletes one user action by id, whatever its uploaded flag.
                SQLiteStatement _stmt = _connection.prepare("DELETE FROM useractions WHERE useractionid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
            default: {
                SQLiteConnection _connection = (SQLiteConnection) connection;
                // The uploaded=0 condition makes a repeat call a no-op: a row already marked 1 is
                // left unchanged, and nothing reports whether a row was updated.
                SQLiteStatement _stmt = _connection.prepare("UPDATE useractions SET uploaded = 1 WHERE uploaded=0 and useractionid = ?");
                Integer key = this.key;
                try {
                    if (key == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, key.intValue());
                    }
                    _stmt.step();
                    _stmt.close();
                    return null;
                } catch (Throwable error) {
                    _stmt.close();
                    throw error;
                }
            }
        }
    }
}
