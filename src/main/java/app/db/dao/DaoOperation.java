/*
 * Wraps one database action as a Kotlin Function1 that a caller applies to a SQLiteConnection
 * later. The constructor stores an opcode and two untyped slots, and invoke switches on the
 * opcode, casts the slots to the types that branch expects and runs a single insert, query or
 * update. Insert branches hand the value to an adapter field read straight off a DAO
 * implementation object. Query branches prepare a statement, bind parameters from index 1, look up
 * column indexes by name, map rows into entity objects and close the statement in a finally block.
 * All three fields are final, so every call to invoke repeats the same action.
 */
package app.db.dao;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadClassification;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A single DAO operation run against a database connection; the opcode selects the query or insert,
 * owner and argument carry the DAO (or SQL / bind value) and the value it works on.
 */
@SuppressWarnings({"TryFinallyCanBeTryWithResources", "resource"})
public final class DaoOperation implements Function1 {
    // Branch selector for invoke. Values 0 through 28 each have their own case; any other int,
    // negative or above 28, falls to the default branch, which treats owner as a TriggerDaoImpl
    // and argument as a WorkflowEntity.
    private final int opcode;
    // Untyped first slot whose meaning depends on opcode: a DAO implementation for the insert and
    // entity-query branches, SQL text for opcodes 2 and 11, the new read id for opcode 20, and the
    // action type text for opcode 27. Nothing checks its type until invoke casts it, so a mismatch
    // only shows up then, as a ClassCastException.
    private final Object owner;
    // Untyped second slot holding the value the action works on: an entity or a list of entities
    // for inserts, a bind value or array for queries, or a RoomRawQuery. Like owner, its type is
    // only checked by the cast inside the chosen branch.
    private final Object argument;

    // Stores the three values without checking them; any opcode and any pair of objects are
    // accepted here, and a mismatch between them only fails when invoke runs.
    public DaoOperation(int opcode, Object owner, Object argument) {
        this.opcode = opcode;
        this.owner = owner;
        this.argument = argument;
    }

    // Runs the stored action on the given connection and returns a branch-specific result.
    // connectionObject must be a SQLiteConnection or the first cast throws before any branch runs.
    // invoke closes only the statements it prepares itself, not the connection, so the caller
    // keeps ownership of it. Because the fields never change, calling invoke twice on one instance
    // performs the insert or update twice.
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object connectionObject) {
        // The cast sits outside every try block, so a wrong argument type fails here with no
        // statement opened and nothing to close.
        SQLiteConnection _connection = (SQLiteConnection) connectionObject;
        // Result types differ per branch: single inserts return whatever the adapter's
        // insertAndReturnId yields, list inserts and the update return null, queries return a
        // List, an Integer[] or one entity (or null when no row matches). The caller must know
        // which opcode it built to cast the result correctly.
        switch (opcode) {
            // Single ConfigProfile insert; the adapter result is returned so the caller can learn
            // the new row id.
            case 0: {
                ConfigProfileDaoImpl d = (ConfigProfileDaoImpl) owner;
                ConfigProfile value = (ConfigProfile) argument;
                // The adapter field is read directly off the DAO object rather than through a
                // method, so the field must stay accessible from this package for this line to
                // compile.
                return d.__insertionAdapterOfConfigProfile.insertAndReturnId(_connection, value);
            }
            // Stores one MeterReadRecord through the ConfigResultDaoImpl adapter and returns its
            // id result, the same pattern as opcode 0 but with a different DAO and entity type.
            case 1: {
                ConfigResultDaoImpl d = (ConfigResultDaoImpl) owner;
                MeterReadRecord value = (MeterReadRecord) argument;
                return d.__insertAdapterOfMeterReadRecord.insertAndReturnId(_connection, value);
            }
            // Runs caller-supplied SQL with text parameters and maps each row to an EncryptionKey.
            // Here owner is the SQL string, not a DAO, and argument is the array of values to
            // bind.
            case 2: {
                // A null array passes this cast but fails with a NullPointerException in the loop
                // below; because that loop is inside the try, the statement is still closed by the
                // finally block.
                String[] foundReasons = (String[]) argument;
                // Each array element fills the next ? in order, so the SQL text's placeholders and
                // the array length have to line up for every parameter to be bound.
                SQLiteStatement _stmt = _connection.prepare((String) owner);
                try {
                    // SQLite parameters are numbered from 1. For example, the array {"a", null,
                    // "b"} binds position 1 to 'a', position 2 to NULL and position 3 to 'b'.
                    int _argIndex = 1;
                    for (String reason : foundReasons) {
                        // A null element is bound as SQL NULL rather than skipped, so positions
                        // stay aligned with the array; note that an = or IN comparison against
                        // NULL is never true in SQL, so such a value matches no row.
                        if (reason == null) {
                            _stmt.bindNull(_argIndex);
                        } else {
                            _stmt.bindText(_argIndex, reason);
                        }
                        _argIndex++;
                    }
                    // Column indexes are resolved by name once, before stepping, so the per-row
                    // code uses plain ints. getColumnIndexOrThrow throws when the named column is
                    // missing from the result, which means the caller's SQL must select every one
                    // of these thirteen columns, under these names, or the branch fails before
                    // reading any row.
                    final int _cursorIndexOfEncryptionkeyId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptionkeyId");
                    final int _cursorIndexOfMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfManufacturer = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer");
                    final int _cursorIndexOfMediumType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediumType");
                    final int _cursorIndexOfMode5Key = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode5key");
                    final int _cursorIndexOfMode7Key = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode7key");
                    final int _cursorIndexOfNfcDeviceGuid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdeviceguid");
                    final int _cursorIndexOfNfcDeviceKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdevicekey");
                    final int _cursorIndexOfLinkLayerKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linklayerkey");
                    final int _cursorIndexOfProductVersion = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productVersion");
                    final int _cursorIndexOfFirmwareVersion = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareversion");
                    final int _cursorIndexOfProductType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producttype");
                    final int _cursorIndexOfThirdPartySerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartyserial");
                    // Starts empty and grows one element per row, so a query matching nothing
                    // returns an empty list, not null.
                    final List<EncryptionKey> _result = new ArrayList<EncryptionKey>();
                    // step advances to the next row and returns false once the rows are exhausted,
                    // which ends the loop.
                    while (_stmt.step()) {
                        // Every column in this mapping is checked for NULL before it is read, so
                        // each field of the resulting EncryptionKey may be null.
                        final Integer _tmpEncryptionkeyId;
                        if (_stmt.isNull(_cursorIndexOfEncryptionkeyId)) {
                            _tmpEncryptionkeyId = null;
                        } else {
                            // The driver returns a 64-bit long, and the cast keeps only the low 32
                            // bits: a stored 4294967297 becomes 1 and 3000000000 becomes
                            // -1294967296. Values inside the int range pass through unchanged.
                            _tmpEncryptionkeyId = (int) (_stmt.getLong(_cursorIndexOfEncryptionkeyId));
                        }
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        // Manufacturer and medium type are integer columns mapped to nullable
                        // Integer, so a NULL in the row stays null instead of turning into 0.
                        final Integer _tmpManufacturer;
                        if (_stmt.isNull(_cursorIndexOfManufacturer)) {
                            _tmpManufacturer = null;
                        } else {
                            _tmpManufacturer = (int) (_stmt.getLong(_cursorIndexOfManufacturer));
                        }
                        final Integer _tmpMediumType;
                        if (_stmt.isNull(_cursorIndexOfMediumType)) {
                            _tmpMediumType = null;
                        } else {
                            _tmpMediumType = (int) (_stmt.getLong(_cursorIndexOfMediumType));
                        }
                        // The key columns are read as text exactly as stored; no conversion or
                        // decoding happens in this branch.
                        final String _tmpMode5Key;
                        if (_stmt.isNull(_cursorIndexOfMode5Key)) {
                            _tmpMode5Key = null;
                        } else {
                            _tmpMode5Key = _stmt.getText(_cursorIndexOfMode5Key);
                        }
                        final String _tmpMode7Key;
                        if (_stmt.isNull(_cursorIndexOfMode7Key)) {
                            _tmpMode7Key = null;
                        } else {
                            _tmpMode7Key = _stmt.getText(_cursorIndexOfMode7Key);
                        }
                        final String _tmpNfcDeviceGuid;
                        if (_stmt.isNull(_cursorIndexOfNfcDeviceGuid)) {
                            _tmpNfcDeviceGuid = null;
                        } else {
                            _tmpNfcDeviceGuid = _stmt.getText(_cursorIndexOfNfcDeviceGuid);
                        }
                        final String _tmpNfcDeviceKey;
                        if (_stmt.isNull(_cursorIndexOfNfcDeviceKey)) {
                            _tmpNfcDeviceKey = null;
                        } else {
                            _tmpNfcDeviceKey = _stmt.getText(_cursorIndexOfNfcDeviceKey);
                        }
                        final String _tmpLinkLayerKey;
                        if (_stmt.isNull(_cursorIndexOfLinkLayerKey)) {
                            _tmpLinkLayerKey = null;
                        } else {
                            _tmpLinkLayerKey = _stmt.getText(_cursorIndexOfLinkLayerKey);
                        }
                        // Product version is numeric while firmware version and product type, read
                        // next, are text; the types here follow each column's declared Java type
                        // in the constructor.
                        final Integer _tmpProductVersion;
                        if (_stmt.isNull(_cursorIndexOfProductVersion)) {
                            _tmpProductVersion = null;
                        } else {
                            _tmpProductVersion = (int) (_stmt.getLong(_cursorIndexOfProductVersion));
                        }
                        final String _tmpFirmwareVersion;
                        if (_stmt.isNull(_cursorIndexOfFirmwareVersion)) {
                            _tmpFirmwareVersion = null;
                        } else {
                            _tmpFirmwareVersion = _stmt.getText(_cursorIndexOfFirmwareVersion);
                        }
                        final String _tmpProductType;
                        if (_stmt.isNull(_cursorIndexOfProductType)) {
                            _tmpProductType = null;
                        } else {
                            _tmpProductType = _stmt.getText(_cursorIndexOfProductType);
                        }
                        final String _tmpThirdPartySerial;
                        if (_stmt.isNull(_cursorIndexOfThirdPartySerial)) {
                            _tmpThirdPartySerial = null;
                        } else {
                            _tmpThirdPartySerial = _stmt.getText(_cursorIndexOfThirdPartySerial);
                        }
                        // The constructor takes its arguments by position, so the order of these
                        // thirteen values must match the EncryptionKey constructor parameter
                        // order; swapping two same-typed values would compile but store data in
                        // the wrong fields.
                        _result.add(new EncryptionKey(_tmpEncryptionkeyId,_tmpMiu,_tmpManufacturer,_tmpMediumType,_tmpMode5Key,_tmpMode7Key,_tmpNfcDeviceGuid,_tmpNfcDeviceKey,_tmpLinkLayerKey,_tmpProductVersion,_tmpFirmwareVersion,_tmpProductType,_tmpThirdPartySerial));
                    }
                    // Returning inside the try still runs the finally block, so the statement is
                    // closed before the caller receives the list; the list holds already-built
                    // objects and stays usable afterwards.
                    return _result;
                } finally {
                    // Closes the prepared statement on every path, including when binding, a
                    // column lookup or a row mapping throws.
                    _stmt.close();
                }
            }
            // Batch insert of FailedReadEntity rows through the DAO's adapter; unlike the
            // single-entity branches it returns null, so the caller gets no ids back.
            case 3: {
                FailedReadDaoImpl d = (FailedReadDaoImpl) owner;
                List<FailedReadEntity> entities = (List<FailedReadEntity>) argument;
                // The insert and the null return share one line; the null is the branch result for
                // every list-insert opcode.
                d.__insertAdapterOfFailedReadEntity.insert(_connection, entities); return null;
            }
            // Inserts one LeakInvestigationEntity and returns the adapter's id result.
            case 4: {
                LeakInvestigationDaoImpl d = (LeakInvestigationDaoImpl) owner;
                LeakInvestigationEntity value = (LeakInvestigationEntity) argument;
                return d.__insertAdapterOfLeakInvestigationEntity.insertAndReturnId(_connection, value);
            }
            // Inserts one LocationType through LocationTypeDaoImpl and returns the adapter's id
            // result.
            case 5: {
                LocationTypeDaoImpl d = (LocationTypeDaoImpl) owner;
                LocationType value = (LocationType) argument;
                return d.__insertAdapterOfLocationType.insertAndReturnId(_connection, value);
            }
            // Batch insert of MapStyleEntity rows; returns null, with no ids.
            case 6: {
                MapStyleDaoImpl d = (MapStyleDaoImpl) owner;
                List<MapStyleEntity> entities = (List<MapStyleEntity>) argument;
                d.__insertAdapterOfMapStyleEntity.insert(_connection, entities); return null;
            }
            // Single MapStyleEntity insert using the same adapter field as opcode 6, but calling
            // insertAndReturnId so the caller receives an id.
            case 7: {
                MapStyleDaoImpl d = (MapStyleDaoImpl) owner;
                MapStyleEntity value = (MapStyleEntity) argument;
                return d.__insertAdapterOfMapStyleEntity.insertAndReturnId(_connection, value);
            }
            // MeterAttributesDao2 exposes its adapter under the field name adapter rather than the
            // __insertAdapterOf… pattern the other DAOs use here.
            case 8: {
                MeterAttributesDao2 d = (MeterAttributesDao2) owner;
                MeterAttributes2 value = (MeterAttributes2) argument;
                return d.adapter.insertAndReturnId(_connection, value);
            }
            // Inserts one MeterFormatEntity and returns the adapter's id result.
            case 9: {
                MeterFormatDaoImpl d = (MeterFormatDaoImpl) owner;
                MeterFormatEntity value = (MeterFormatEntity) argument;
                return d.__insertAdapterOfMeterFormatEntity.insertAndReturnId(_connection, value);
            }
            // Inserts a single MeterEntity and returns the adapter's id result; opcode 12 uses the
            // same adapter for a list.
            case 10: {
                MeterDaoImpl d = (MeterDaoImpl) owner;
                MeterEntity newMeter = (MeterEntity) argument;
                return d.__insertAdapterOfMeterEntity.insertAndReturnId(_connection, newMeter);
            }
            // Runs SQL from owner whose parameters are bound by the RoomRawQuery in argument,
            // returning the first column of every row as an Integer array.
            case 11: {
                // Only the binding function of this RoomRawQuery is used; the statement text
                // itself comes from owner, so both must describe the same placeholders.
                androidx.room.RoomRawQuery method = (androidx.room.RoomRawQuery) argument;
                // The statement is prepared before the try, so a failure in prepare leaves nothing
                // open to close.
                SQLiteStatement _stmt = _connection.prepare((String) owner);
                try {
                    // Binding has to happen before the first step, since parameters bound after
                    // stepping starts do not affect rows already produced.
                    method
                            .getBindingFunction()
                            .invoke(_stmt);
                    // Only column 0 is read, whatever else the SQL selects.
                    final List<Integer> _result = new ArrayList<Integer>();
                    while (_stmt.step()) {
                        final Integer _item;
                        // A NULL value becomes a null entry rather than being dropped, so the
                        // output length always equals the number of rows returned.
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            // Same 32-bit narrowing as elsewhere: only the low 32 bits of the
                            // stored integer are kept.
                            _item = (int) (_stmt.getLong(0));
                        }
                        _result.add(_item);
                    }
                    // Passing a zero-length array lets toArray allocate an Integer[] of the right
                    // size. Rows 5, NULL and 7 come back as {5, null, 7}; no rows give a
                    // zero-length array.
                    return _result.toArray(new Integer[0]);
                } finally {
                    _stmt.close();
                }
            }
            // Batch insert of MeterEntity rows; returns null, with no ids.
            case 12: {
                MeterDaoImpl d = (MeterDaoImpl) owner;
                List<MeterEntity> meters = (List<MeterEntity>) argument;
                d.__insertAdapterOfMeterEntity.insert(_connection, meters); return null;
            }
            // Loads one meter row by its mid and maps every column into a MeterEntity, or returns
            // null when nothing matches.
            case 13: {
                MeterDaoImpl d = (MeterDaoImpl) owner;
                // The converter is taken once from the DAO and reused for every date column of the
                // row.
                final DateTimeConverter dateTimeConverter = d.__dateTimeConverter;
                // SELECT * makes column positions depend on the table layout, which is why each
                // index below is looked up by name instead of assumed.
                final String _sql = "SELECT * FROM meters WHERE mid = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null mid is bound as NULL, and mid = NULL is never true in SQL, so passing
                // null always ends in a null result.
                final Integer mid = (Integer) argument;
                try {
                    int _argIndex = 1;
                    if (mid == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        // The int is widened to long for binding, which loses nothing.
                        _stmt.bindLong(_argIndex, mid);
                    }
                    // Every column named here must exist in the meters table; a missing one makes
                    // getColumnIndexOrThrow throw before any row is read, so renaming or dropping
                    // a column needs the matching change here.
                    final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfLatitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
                    final int _cursorIndexOfLongitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
                    final int _cursorIndexOfAccountName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
                    final int _cursorIndexOfAccountAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountAddress");
                    final int _cursorIndexOfAccountRef = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountRef");
                    final int _cursorIndexOfFao = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fao");
                    final int _cursorIndexOfBillAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billAddress");
                    final int _cursorIndexOfBillPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billPostcode");
                    final int _cursorIndexOfActivationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activationDate");
                    final int _cursorIndexOfWcName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcName");
                    final int _cursorIndexOfWcSurName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcSurName");
                    final int _cursorIndexOfWcPhone = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcPhone");
                    final int _cursorIndexOfEmail = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
                    final int _cursorIndexOfSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serial");
                    final int _cursorIndexOfPseudoSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pseudoSerial");
                    final int _cursorIndexOfMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfConnectionRef = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectionRef");
                    final int _cursorIndexOfSkipGroupId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "skipgroupid");
                    final int _cursorIndexOfGpsLocation = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsLocation");
                    final int _cursorIndexOfSecondaryGpsLocation = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryGpsLocation");
                    final int _cursorIndexOfSequence = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequence");
                    final int _cursorIndexOfOriginalSequence = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalSequence");
                    final int _cursorIndexOfSequenceOffset = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sequenceOffset");
                    final int _cursorIndexOfNonDomestic = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonDomestic");
                    final int _cursorIndexOfNonDomesticMessage = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nonDomesticMessage");
                    final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    final int _cursorIndexOfSecondaryComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secondaryComment");
                    final int _cursorIndexOfPropertyAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyAddress");
                    final int _cursorIndexOfPropertyRef = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyRef");
                    final int _cursorIndexOfPropertySequence = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertySequence");
                    final int _cursorIndexOfAddressPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressPostcode");
                    final int _cursorIndexOfPropertyPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyPostcode");
                    final int _cursorIndexOfMeterInstallationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterInstallationDate");
                    final int _cursorIndexOfMiuInstallationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miuInstallationDate");
                    final int _cursorIndexOfDma = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dma");
                    final int _cursorIndexOfOwner = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
                    // The lookup is by result column name only, so this works even though the
                    // column is called group.
                    final int _cursorIndexOfGroup = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
                    final int _cursorIndexOfPurpose = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purpose");
                    final int _cursorIndexOfChamber = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamber");
                    final int _cursorIndexOfModel = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
                    final int _cursorIndexOfNominalSize = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nominalSize");
                    final int _cursorIndexOfBrand = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
                    final int _cursorIndexOfChamberSurround = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamberSurround");
                    final int _cursorIndexOfConnectionCategory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectionCategory");
                    final int _cursorIndexOfIsSuppressBilling = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSuppressBilling");
                    final int _cursorIndexOfPhoneNumber1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber1");
                    final int _cursorIndexOfPhoneNumber2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber2");
                    final int _cursorIndexOfAccountTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounttags");
                    final int _cursorIndexOfIsHasPhotos = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasPhotos");
                    final int _cursorIndexOfIsEnRouteTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnRouteTime");
                    final int _cursorIndexOfIsOnSiteTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnSiteTime");
                    final int _cursorIndexOfOnSiteTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onSiteTime");
                    final int _cursorIndexOfPhotoIds = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoIds");
                    final int _cursorIndexOfCollectionMethod = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "collectionMethod");
                    final int _cursorIndexOfMeterType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterType");
                    final int _cursorIndexOfMeterFormatId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterFormatId");
                    final int _cursorIndexOfExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
                    final int _cursorIndexOfHistoricReadidToReaderName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicReadidToReaderName");
                    final int _cursorIndexOfMref = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mref");
                    final int _cursorIndexOfExpectedHighFlowRate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expectedHighFlowRate");
                    final int _cursorIndexOfExpectedLowFlowRate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expectedLowFlowRate");
                    final int _cursorIndexOfMeterFlows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterFlows");
                    final int _cursorIndexOfIsFailedRead = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFailedRead");
                    final int _cursorIndexOfTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _cursorIndexOfReadClassification = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readClassification");
                    final int _cursorIndexOfGeoSequence = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "geoSequence");
                    final int _cursorIndexOfAmrvmid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
                    final int _cursorIndexOfAmrgid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrgid");
                    final int _cursorIndexOfMobileDisplay = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileDisplay");
                    final int _cursorIndexOfSourceNid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceNid");
                    final int _cursorIndexOfHistoricalReads = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalReads");
                    final int _cursorIndexOfHistoricalSkips = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalSkips");
                    final int _cursorIndexOfMltid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mltid");
                    final int _cursorIndexOfRouteName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routeName");
                    final int _cursorIndexOfIsTakingAdhoc = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isTakingAdhoc");
                    final int _cursorIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfPriority = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
                    final int _cursorIndexOfReplacesMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacesMid");
                    final int _cursorIndexOfReplacedByMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacedByMid");
                    final int _cursorIndexOfIsMeterReplacement = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMeterReplacement");
                    final int _cursorIndexOfIsMiuReplacement = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isMiuReplacement");
                    final int _cursorIndexOfIsNewMeter = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isNewMeter");
                    final int _cursorIndexOfConfigurationTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "configurationTime");
                    final int _cursorIndexOfUpdatedSpecialInstruction = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedSpecialInstruction");
                    final int _cursorIndexOfUpdatedSafeguardNotice = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedSafeguardNotice");
                    final int _cursorIndexOfLocationCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locationcode");
                    final int _cursorIndexOfDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                    final int _cursorIndexOfPadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "padid");
                    final int _cursorIndexOfBookmarked = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bookmarked");
                    final int _cursorIndexOfMaid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
                    final int _cursorIndexOfFilterString = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterString");
                    final int _cursorIndexOfSearchString = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchString");
                    final int _cursorIndexOfSrpId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
                    // One entity at most: this branch maps a single row, unlike the list-building
                    // branches.
                    final MeterEntity _result;
                    // Only the first row is mapped; if more than one row had this mid, the rest
                    // would be ignored.
                    if (_stmt.step()) {
                        final int _tmpMid;
                        // Columns mapped to primitive types are read with no isNull check, and
                        // SQLite converts NULL to 0 on integer reads, so a NULL mid here would
                        // come out as 0.
                        _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        final float _tmpLatitude;
                        // Coordinates are read as double and narrowed to float, which keeps only
                        // about seven significant digits: 0.1234567891 comes back close to
                        // 0.1234568. A NULL coordinate reads as 0.0.
                        _tmpLatitude = (float) (_stmt.getDouble(_cursorIndexOfLatitude));
                        final float _tmpLongitude;
                        _tmpLongitude = (float) (_stmt.getDouble(_cursorIndexOfLongitude));
                        // Text columns are each checked for NULL first, so a missing value reaches
                        // the entity as null rather than an empty string.
                        final String _tmpAccountName;
                        if (_stmt.isNull(_cursorIndexOfAccountName)) {
                            _tmpAccountName = null;
                        } else {
                            _tmpAccountName = _stmt.getText(_cursorIndexOfAccountName);
                        }
                        final String _tmpAccountAddress;
                        if (_stmt.isNull(_cursorIndexOfAccountAddress)) {
                            _tmpAccountAddress = null;
                        } else {
                            _tmpAccountAddress = _stmt.getText(_cursorIndexOfAccountAddress);
                        }
                        final String _tmpAccountRef;
                        if (_stmt.isNull(_cursorIndexOfAccountRef)) {
                            _tmpAccountRef = null;
                        } else {
                            _tmpAccountRef = _stmt.getText(_cursorIndexOfAccountRef);
                        }
                        final String _tmpFao;
                        if (_stmt.isNull(_cursorIndexOfFao)) {
                            _tmpFao = null;
                        } else {
                            _tmpFao = _stmt.getText(_cursorIndexOfFao);
                        }
                        final String _tmpBillAddress;
                        if (_stmt.isNull(_cursorIndexOfBillAddress)) {
                            _tmpBillAddress = null;
                        } else {
                            _tmpBillAddress = _stmt.getText(_cursorIndexOfBillAddress);
                        }
                        final String _tmpBillPostcode;
                        if (_stmt.isNull(_cursorIndexOfBillPostcode)) {
                            _tmpBillPostcode = null;
                        } else {
                            _tmpBillPostcode = _stmt.getText(_cursorIndexOfBillPostcode);
                        }
                        // Activation date is kept as raw text, while the installation dates
                        // further down go through the DateTime converter.
                        final String _tmpActivationDate;
                        if (_stmt.isNull(_cursorIndexOfActivationDate)) {
                            _tmpActivationDate = null;
                        } else {
                            _tmpActivationDate = _stmt.getText(_cursorIndexOfActivationDate);
                        }
                        final String _tmpWcName;
                        if (_stmt.isNull(_cursorIndexOfWcName)) {
                            _tmpWcName = null;
                        } else {
                            _tmpWcName = _stmt.getText(_cursorIndexOfWcName);
                        }
                        final String _tmpWcSurName;
                        if (_stmt.isNull(_cursorIndexOfWcSurName)) {
                            _tmpWcSurName = null;
                        } else {
                            _tmpWcSurName = _stmt.getText(_cursorIndexOfWcSurName);
                        }
                        final String _tmpWcPhone;
                        if (_stmt.isNull(_cursorIndexOfWcPhone)) {
                            _tmpWcPhone = null;
                        } else {
                            _tmpWcPhone = _stmt.getText(_cursorIndexOfWcPhone);
                        }
                        final String _tmpEmail;
                        if (_stmt.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _stmt.getText(_cursorIndexOfEmail);
                        }
                        final String _tmpSerial;
                        if (_stmt.isNull(_cursorIndexOfSerial)) {
                            _tmpSerial = null;
                        } else {
                            _tmpSerial = _stmt.getText(_cursorIndexOfSerial);
                        }
                        final String _tmpPseudoSerial;
                        if (_stmt.isNull(_cursorIndexOfPseudoSerial)) {
                            _tmpPseudoSerial = null;
                        } else {
                            _tmpPseudoSerial = _stmt.getText(_cursorIndexOfPseudoSerial);
                        }
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final String _tmpConnectionRef;
                        if (_stmt.isNull(_cursorIndexOfConnectionRef)) {
                            _tmpConnectionRef = null;
                        } else {
                            _tmpConnectionRef = _stmt.getText(_cursorIndexOfConnectionRef);
                        }
                        // Skip group id is the first nullable Integer in this row; NULL stays null
                        // here, unlike the primitive int columns that turn NULL into 0.
                        final Integer _tmpSkipGroupId;
                        if (_stmt.isNull(_cursorIndexOfSkipGroupId)) {
                            _tmpSkipGroupId = null;
                        } else {
                            _tmpSkipGroupId = (int) (_stmt.getLong(_cursorIndexOfSkipGroupId));
                        }
                        final String _tmpGpsLocation;
                        if (_stmt.isNull(_cursorIndexOfGpsLocation)) {
                            _tmpGpsLocation = null;
                        } else {
                            _tmpGpsLocation = _stmt.getText(_cursorIndexOfGpsLocation);
                        }
                        final String _tmpSecondaryGpsLocation;
                        if (_stmt.isNull(_cursorIndexOfSecondaryGpsLocation)) {
                            _tmpSecondaryGpsLocation = null;
                        } else {
                            _tmpSecondaryGpsLocation = _stmt.getText(_cursorIndexOfSecondaryGpsLocation);
                        }
                        // The three sequence fields are primitive ints read without a NULL check,
                        // so NULL arrives as 0 and values beyond the int range lose their high
                        // bits.
                        final int _tmpSequence;
                        _tmpSequence = (int) (_stmt.getLong(_cursorIndexOfSequence));
                        final int _tmpOriginalSequence;
                        _tmpOriginalSequence = (int) (_stmt.getLong(_cursorIndexOfOriginalSequence));
                        final int _tmpSequenceOffset;
                        _tmpSequenceOffset = (int) (_stmt.getLong(_cursorIndexOfSequenceOffset));
                        // Stored flags become booleans by comparison with zero: 0 gives false and
                        // any other value, such as 1 or 2, gives true; a NULL flag reads as 0 and
                        // so as false.
                        final boolean _tmpNonDomestic;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfNonDomestic));
                        _tmpNonDomestic = _tmp != 0;
                        final String _tmpNonDomesticMessage;
                        if (_stmt.isNull(_cursorIndexOfNonDomesticMessage)) {
                            _tmpNonDomesticMessage = null;
                        } else {
                            _tmpNonDomesticMessage = _stmt.getText(_cursorIndexOfNonDomesticMessage);
                        }
                        final String _tmpComment;
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment);
                        }
                        final String _tmpSecondaryComment;
                        if (_stmt.isNull(_cursorIndexOfSecondaryComment)) {
                            _tmpSecondaryComment = null;
                        } else {
                            _tmpSecondaryComment = _stmt.getText(_cursorIndexOfSecondaryComment);
                        }
                        final String _tmpPropertyAddress;
                        if (_stmt.isNull(_cursorIndexOfPropertyAddress)) {
                            _tmpPropertyAddress = null;
                        } else {
                            _tmpPropertyAddress = _stmt.getText(_cursorIndexOfPropertyAddress);
                        }
                        final String _tmpPropertyRef;
                        if (_stmt.isNull(_cursorIndexOfPropertyRef)) {
                            _tmpPropertyRef = null;
                        } else {
                            _tmpPropertyRef = _stmt.getText(_cursorIndexOfPropertyRef);
                        }
                        // Property sequence, unlike the sequence fields above, is nullable and
                        // stays null when the column is NULL.
                        final Integer _tmpPropertySequence;
                        if (_stmt.isNull(_cursorIndexOfPropertySequence)) {
                            _tmpPropertySequence = null;
                        } else {
                            _tmpPropertySequence = (int) (_stmt.getLong(_cursorIndexOfPropertySequence));
                        }
                        final String _tmpAddressPostcode;
                        if (_stmt.isNull(_cursorIndexOfAddressPostcode)) {
                            _tmpAddressPostcode = null;
                        } else {
                            _tmpAddressPostcode = _stmt.getText(_cursorIndexOfAddressPostcode);
                        }
                        final String _tmpPropertyPostcode;
                        if (_stmt.isNull(_cursorIndexOfPropertyPostcode)) {
                            _tmpPropertyPostcode = null;
                        } else {
                            _tmpPropertyPostcode = _stmt.getText(_cursorIndexOfPropertyPostcode);
                        }
                        // The text, or null when the column is NULL, is handed to the DateTime
                        // converter; what a null or badly formatted string turns into is decided
                        // by DateTimeConverter, not here.
                        final DateTime _tmpMeterInstallationDate;
                        final String _tmp_1;
                        if (_stmt.isNull(_cursorIndexOfMeterInstallationDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfMeterInstallationDate);
                        }
                        _tmpMeterInstallationDate = dateTimeConverter.stringToDateTime(_tmp_1);
                        final DateTime _tmpMiuInstallationDate;
                        final String _tmp_2;
                        if (_stmt.isNull(_cursorIndexOfMiuInstallationDate)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _stmt.getText(_cursorIndexOfMiuInstallationDate);
                        }
                        _tmpMiuInstallationDate = dateTimeConverter.stringToDateTime(_tmp_2);
                        final String _tmpDma;
                        if (_stmt.isNull(_cursorIndexOfDma)) {
                            _tmpDma = null;
                        } else {
                            _tmpDma = _stmt.getText(_cursorIndexOfDma);
                        }
                        final String _tmpOwner;
                        if (_stmt.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _stmt.getText(_cursorIndexOfOwner);
                        }
                        final String _tmpGroup;
                        if (_stmt.isNull(_cursorIndexOfGroup)) {
                            _tmpGroup = null;
                        } else {
                            _tmpGroup = _stmt.getText(_cursorIndexOfGroup);
                        }
                        final String _tmpPurpose;
                        if (_stmt.isNull(_cursorIndexOfPurpose)) {
                            _tmpPurpose = null;
                        } else {
                            _tmpPurpose = _stmt.getText(_cursorIndexOfPurpose);
                        }
                        final String _tmpChamber;
                        if (_stmt.isNull(_cursorIndexOfChamber)) {
                            _tmpChamber = null;
                        } else {
                            _tmpChamber = _stmt.getText(_cursorIndexOfChamber);
                        }
                        // Model, nominal size and brand are primitive ints, so a NULL in any of
                        // them is read as 0.
                        final int _tmpModel;
                        _tmpModel = (int) (_stmt.getLong(_cursorIndexOfModel));
                        final int _tmpNominalSize;
                        _tmpNominalSize = (int) (_stmt.getLong(_cursorIndexOfNominalSize));
                        final int _tmpBrand;
                        _tmpBrand = (int) (_stmt.getLong(_cursorIndexOfBrand));
                        final String _tmpChamberSurround;
                        if (_stmt.isNull(_cursorIndexOfChamberSurround)) {
                            _tmpChamberSurround = null;
                        } else {
                            _tmpChamberSurround = _stmt.getText(_cursorIndexOfChamberSurround);
                        }
                        final String _tmpConnectionCategory;
                        if (_stmt.isNull(_cursorIndexOfConnectionCategory)) {
                            _tmpConnectionCategory = null;
                        } else {
                            _tmpConnectionCategory = _stmt.getText(_cursorIndexOfConnectionCategory);
                        }
                        // Same nonzero-means-true rule as the other flags.
                        final boolean _tmpIsSuppressBilling;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsSuppressBilling));
                        _tmpIsSuppressBilling = _tmp_3 != 0;
                        final String _tmpPhoneNumber1;
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber1)) {
                            _tmpPhoneNumber1 = null;
                        } else {
                            _tmpPhoneNumber1 = _stmt.getText(_cursorIndexOfPhoneNumber1);
                        }
                        final String _tmpPhoneNumber2;
                        if (_stmt.isNull(_cursorIndexOfPhoneNumber2)) {
                            _tmpPhoneNumber2 = null;
                        } else {
                            _tmpPhoneNumber2 = _stmt.getText(_cursorIndexOfPhoneNumber2);
                        }
                        final String _tmpAccountTags;
                        if (_stmt.isNull(_cursorIndexOfAccountTags)) {
                            _tmpAccountTags = null;
                        } else {
                            _tmpAccountTags = _stmt.getText(_cursorIndexOfAccountTags);
                        }
                        // These three flags are each derived from their integer column the same
                        // way, nonzero meaning true.
                        final boolean _tmpIsHasPhotos;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHasPhotos));
                        _tmpIsHasPhotos = _tmp_4 != 0;
                        final boolean _tmpIsEnRouteTime;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsEnRouteTime));
                        _tmpIsEnRouteTime = _tmp_5 != 0;
                        final boolean _tmpIsOnSiteTime;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsOnSiteTime));
                        _tmpIsOnSiteTime = _tmp_6 != 0;
                        // The on-site time is converted to DateTime while the isOnSiteTime flag
                        // above is a separate boolean column; the two are read independently.
                        final DateTime _tmpOnSiteTime;
                        final String _tmp_7;
                        if (_stmt.isNull(_cursorIndexOfOnSiteTime)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _stmt.getText(_cursorIndexOfOnSiteTime);
                        }
                        _tmpOnSiteTime = dateTimeConverter.stringToDateTime(_tmp_7);
                        final String _tmpPhotoIds;
                        if (_stmt.isNull(_cursorIndexOfPhotoIds)) {
                            _tmpPhotoIds = null;
                        } else {
                            _tmpPhotoIds = _stmt.getText(_cursorIndexOfPhotoIds);
                        }
                        // Collection method is read as a nullable Integer and passed to the DAO's
                        // converter, so a NULL column reaches the converter as null rather than 0.
                        final CollectionMethod _tmpCollectionMethod;
                        final Integer _tmp_8;
                        if (_stmt.isNull(_cursorIndexOfCollectionMethod)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfCollectionMethod));
                        }
                        _tmpCollectionMethod = d.__collectionMethodConverter.intToCollectionMethod(_tmp_8);
                        final String _tmpMeterType;
                        if (_stmt.isNull(_cursorIndexOfMeterType)) {
                            _tmpMeterType = null;
                        } else {
                            _tmpMeterType = _stmt.getText(_cursorIndexOfMeterType);
                        }
                        // Meter format id is a primitive int; a NULL reads as 0.
                        final int _tmpMeterFormatId;
                        _tmpMeterFormatId = (int) (_stmt.getLong(_cursorIndexOfMeterFormatId));
                        final String _tmpExtended;
                        if (_stmt.isNull(_cursorIndexOfExtended)) {
                            _tmpExtended = null;
                        } else {
                            _tmpExtended = _stmt.getText(_cursorIndexOfExtended);
                        }
                        final String _tmpHistoricReadidToReaderName;
                        if (_stmt.isNull(_cursorIndexOfHistoricReadidToReaderName)) {
                            _tmpHistoricReadidToReaderName = null;
                        } else {
                            _tmpHistoricReadidToReaderName = _stmt.getText(_cursorIndexOfHistoricReadidToReaderName);
                        }
                        final String _tmpMref;
                        if (_stmt.isNull(_cursorIndexOfMref)) {
                            _tmpMref = null;
                        } else {
                            _tmpMref = _stmt.getText(_cursorIndexOfMref);
                        }
                        // Flow rates keep full double precision, unlike latitude and longitude;
                        // NULL reads as 0.0.
                        final double _tmpExpectedHighFlowRate;
                        _tmpExpectedHighFlowRate = _stmt.getDouble(_cursorIndexOfExpectedHighFlowRate);
                        final double _tmpExpectedLowFlowRate;
                        _tmpExpectedLowFlowRate = _stmt.getDouble(_cursorIndexOfExpectedLowFlowRate);
                        final String _tmpMeterFlows;
                        if (_stmt.isNull(_cursorIndexOfMeterFlows)) {
                            _tmpMeterFlows = null;
                        } else {
                            _tmpMeterFlows = _stmt.getText(_cursorIndexOfMeterFlows);
                        }
                        final boolean _tmpIsFailedRead;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfIsFailedRead));
                        _tmpIsFailedRead = _tmp_9 != 0;
                        // Tags text, or null, goes through the DAO's tags converter, so the entity
                        // receives a Tags object; the read queries at opcodes 22 and 24 keep their
                        // tags as a plain String instead.
                        final Tags _tmpTags;
                        final String _tmp_10;
                        if (_stmt.isNull(_cursorIndexOfTags)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_cursorIndexOfTags);
                        }
                        _tmpTags = d.__tagsConverter.stringToTags(_tmp_10);
                        // Same pattern as collection method: nullable Integer passed to the DAO's
                        // read classification converter.
                        final ReadClassification _tmpReadClassification;
                        final Integer _tmp_11;
                        if (_stmt.isNull(_cursorIndexOfReadClassification)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = (int) (_stmt.getLong(_cursorIndexOfReadClassification));
                        }
                        _tmpReadClassification = d.__readClassificationConverter.intToReadClassification(_tmp_11);
                        // These identifier columns are primitive ints read without NULL checks, so
                        // NULL becomes 0.
                        final int _tmpGeoSequence;
                        _tmpGeoSequence = (int) (_stmt.getLong(_cursorIndexOfGeoSequence));
                        final int _tmpAmrvmid;
                        _tmpAmrvmid = (int) (_stmt.getLong(_cursorIndexOfAmrvmid));
                        final int _tmpAmrgid;
                        _tmpAmrgid = (int) (_stmt.getLong(_cursorIndexOfAmrgid));
                        final String _tmpMobileDisplay;
                        if (_stmt.isNull(_cursorIndexOfMobileDisplay)) {
                            _tmpMobileDisplay = null;
                        } else {
                            _tmpMobileDisplay = _stmt.getText(_cursorIndexOfMobileDisplay);
                        }
                        final int _tmpSourceNid;
                        _tmpSourceNid = (int) (_stmt.getLong(_cursorIndexOfSourceNid));
                        final String _tmpHistoricalReads;
                        if (_stmt.isNull(_cursorIndexOfHistoricalReads)) {
                            _tmpHistoricalReads = null;
                        } else {
                            _tmpHistoricalReads = _stmt.getText(_cursorIndexOfHistoricalReads);
                        }
                        final String _tmpHistoricalSkips;
                        if (_stmt.isNull(_cursorIndexOfHistoricalSkips)) {
                            _tmpHistoricalSkips = null;
                        } else {
                            _tmpHistoricalSkips = _stmt.getText(_cursorIndexOfHistoricalSkips);
                        }
                        final int _tmpMltid;
                        _tmpMltid = (int) (_stmt.getLong(_cursorIndexOfMltid));
                        final String _tmpRouteName;
                        if (_stmt.isNull(_cursorIndexOfRouteName)) {
                            _tmpRouteName = null;
                        } else {
                            _tmpRouteName = _stmt.getText(_cursorIndexOfRouteName);
                        }
                        final boolean _tmpIsTakingAdhoc;
                        final int _tmp_12;
                        _tmp_12 = (int) (_stmt.getLong(_cursorIndexOfIsTakingAdhoc));
                        _tmpIsTakingAdhoc = _tmp_12 != 0;
                        final boolean _tmpUploaded;
                        final int _tmp_13;
                        _tmp_13 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_13 != 0;
                        // Priority stays a full 64-bit long with no narrowing, unlike the int
                        // columns around it.
                        final long _tmpPriority;
                        _tmpPriority = _stmt.getLong(_cursorIndexOfPriority);
                        // Replacement links are primitive ints; a row with no link stored as NULL
                        // reads as 0.
                        final int _tmpReplacesMid;
                        _tmpReplacesMid = (int) (_stmt.getLong(_cursorIndexOfReplacesMid));
                        final int _tmpReplacedByMid;
                        _tmpReplacedByMid = (int) (_stmt.getLong(_cursorIndexOfReplacedByMid));
                        final boolean _tmpIsMeterReplacement;
                        final int _tmp_14;
                        _tmp_14 = (int) (_stmt.getLong(_cursorIndexOfIsMeterReplacement));
                        _tmpIsMeterReplacement = _tmp_14 != 0;
                        final boolean _tmpIsMiuReplacement;
                        final int _tmp_15;
                        _tmp_15 = (int) (_stmt.getLong(_cursorIndexOfIsMiuReplacement));
                        _tmpIsMiuReplacement = _tmp_15 != 0;
                        final boolean _tmpIsNewMeter;
                        final int _tmp_16;
                        _tmp_16 = (int) (_stmt.getLong(_cursorIndexOfIsNewMeter));
                        _tmpIsNewMeter = _tmp_16 != 0;
                        // Configuration time goes through the same DateTime converter as the other
                        // date columns.
                        final DateTime _tmpConfigurationTime;
                        final String _tmp_17;
                        if (_stmt.isNull(_cursorIndexOfConfigurationTime)) {
                            _tmp_17 = null;
                        } else {
                            _tmp_17 = _stmt.getText(_cursorIndexOfConfigurationTime);
                        }
                        _tmpConfigurationTime = dateTimeConverter.stringToDateTime(_tmp_17);
                        final String _tmpUpdatedSpecialInstruction;
                        if (_stmt.isNull(_cursorIndexOfUpdatedSpecialInstruction)) {
                            _tmpUpdatedSpecialInstruction = null;
                        } else {
                            _tmpUpdatedSpecialInstruction = _stmt.getText(_cursorIndexOfUpdatedSpecialInstruction);
                        }
                        final String _tmpUpdatedSafeguardNotice;
                        if (_stmt.isNull(_cursorIndexOfUpdatedSafeguardNotice)) {
                            _tmpUpdatedSafeguardNotice = null;
                        } else {
                            _tmpUpdatedSafeguardNotice = _stmt.getText(_cursorIndexOfUpdatedSafeguardNotice);
                        }
                        // Location code is a primitive int, so a NULL in that column reads as 0.
                        final int _tmpLocationCode;
                        _tmpLocationCode = (int) (_stmt.getLong(_cursorIndexOfLocationCode));
                        // Deleted is read like every other flag, so a row whose value is 1 comes
                        // back as true.
                        final boolean _tmpDeleted;
                        final int _tmp_18;
                        _tmp_18 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                        _tmpDeleted = _tmp_18 != 0;
                        final int _tmpPadId;
                        _tmpPadId = (int) (_stmt.getLong(_cursorIndexOfPadId));
                        final boolean _tmpBookmarked;
                        final int _tmp_19;
                        _tmp_19 = (int) (_stmt.getLong(_cursorIndexOfBookmarked));
                        _tmpBookmarked = _tmp_19 != 0;
                        final int _tmpMaid;
                        _tmpMaid = (int) (_stmt.getLong(_cursorIndexOfMaid));
                        final String _tmpFilterString;
                        if (_stmt.isNull(_cursorIndexOfFilterString)) {
                            _tmpFilterString = null;
                        } else {
                            _tmpFilterString = _stmt.getText(_cursorIndexOfFilterString);
                        }
                        final String _tmpSearchString;
                        if (_stmt.isNull(_cursorIndexOfSearchString)) {
                            _tmpSearchString = null;
                        } else {
                            _tmpSearchString = _stmt.getText(_cursorIndexOfSearchString);
                        }
                        // Srp id is the last column read and stays null when the column is NULL.
                        final Integer _tmpSrpId;
                        if (_stmt.isNull(_cursorIndexOfSrpId)) {
                            _tmpSrpId = null;
                        } else {
                            _tmpSrpId = (int) (_stmt.getLong(_cursorIndexOfSrpId));
                        }
                        // The MeterEntity constructor is called with its values by position, so
                        // adding, removing or reordering a meters column means reading it above
                        // and inserting it at exactly the matching parameter position.
                        _result = new MeterEntity(_tmpMid,_tmpLatitude,_tmpLongitude,_tmpAccountName,_tmpAccountAddress,_tmpAccountRef,_tmpFao,_tmpBillAddress,_tmpBillPostcode,_tmpActivationDate,_tmpWcName,_tmpWcSurName,_tmpWcPhone,_tmpEmail,_tmpSerial,_tmpPseudoSerial,_tmpMiu,_tmpConnectionRef,_tmpSkipGroupId,_tmpGpsLocation,_tmpSecondaryGpsLocation,_tmpSequence,_tmpOriginalSequence,_tmpSequenceOffset,_tmpNonDomestic,_tmpNonDomesticMessage,_tmpComment,_tmpSecondaryComment,_tmpPropertyAddress,_tmpPropertyRef,_tmpPropertySequence,_tmpAddressPostcode,_tmpPropertyPostcode,_tmpMeterInstallationDate,_tmpMiuInstallationDate,_tmpDma,_tmpOwner,_tmpGroup,_tmpPurpose,_tmpChamber,_tmpModel,_tmpNominalSize,_tmpBrand,_tmpChamberSurround,_tmpConnectionCategory,_tmpIsSuppressBilling,_tmpPhoneNumber1,_tmpPhoneNumber2,_tmpAccountTags,_tmpIsHasPhotos,_tmpIsEnRouteTime,_tmpIsOnSiteTime,_tmpOnSiteTime,_tmpPhotoIds,_tmpCollectionMethod,_tmpMeterType,_tmpMeterFormatId,_tmpExtended,_tmpHistoricReadidToReaderName,_tmpMref,_tmpExpectedHighFlowRate,_tmpExpectedLowFlowRate,_tmpMeterFlows,_tmpIsFailedRead,_tmpTags,_tmpReadClassification,_tmpGeoSequence,_tmpAmrvmid,_tmpAmrgid,_tmpMobileDisplay,_tmpSourceNid,_tmpHistoricalReads,_tmpHistoricalSkips,_tmpMltid,_tmpRouteName,_tmpIsTakingAdhoc,_tmpUploaded,_tmpPriority,_tmpReplacesMid,_tmpReplacedByMid,_tmpIsMeterReplacement,_tmpIsMiuReplacement,_tmpIsNewMeter,_tmpConfigurationTime,_tmpUpdatedSpecialInstruction,_tmpUpdatedSafeguardNotice,_tmpLocationCode,_tmpDeleted,_tmpPadId,_tmpBookmarked,_tmpMaid,_tmpFilterString,_tmpSearchString,_tmpSrpId);
                    } else {
                        // No row with that mid leaves the result null, which the caller must
                        // handle.
                        _result = null;
                    }
                    // The statement is closed by the finally block after this return value is
                    // computed.
                    return _result;
                } finally {
                    // Closes the statement whether the row was mapped, missing or a read failed.
                    _stmt.close();
                }
            }
            // Inserts one FenroFenEntity through RegisterDaoImpl and returns the adapter's id
            // result.
            case 14: {
                RegisterDaoImpl d = (RegisterDaoImpl) owner;
                FenroFenEntity value = (FenroFenEntity) argument;
                return d.__insertAdapterOfFenroFenEntity.insertAndReturnId(_connection, value);
            }
            // MeterUnitDaoImpl names its adapter __insertionAdapterOf… rather than
            // __insertAdapterOf…, so the field name has to be copied exactly when touching this
            // branch.
            case 15: {
                MeterUnitDaoImpl d = (MeterUnitDaoImpl) owner;
                MeterUnit2 value = (MeterUnit2) argument;
                return d.__insertionAdapterOfMeterUnit2.insertAndReturnId(_connection, value);
            }
            // Inserts one MeterChange and returns the adapter's id result.
            case 16: {
                MeterChangeDaoImpl d = (MeterChangeDaoImpl) owner;
                MeterChange value = (MeterChange) argument;
                return d.__insertAdapterOfMeterChange.insertAndReturnId(_connection, value);
            }
            // Inserts one NavigationResponseEntity and returns the adapter's id result.
            case 17: {
                NavigationResponseDaoImpl d = (NavigationResponseDaoImpl) owner;
                NavigationResponseEntity value = (NavigationResponseEntity) argument;
                return d.__insertAdapterOfNavigationResponseEntity.insertAndReturnId(_connection, value);
            }
            // Finds one photo whose filename ends with the given text and maps it to a
            // PhotoEntity, or null.
            case 18: {
                PhotoDaoImpl d = (PhotoDaoImpl) owner;
                // The pattern is '%' joined to the parameter, so it matches filenames ending with
                // the argument: "abc.jpg" matches "/x/y/abc.jpg". Any % or _ in the argument still
                // acts as a wildcard, and SQLite's LIKE ignores ASCII letter case by default.
                final String _sql = "SELECT * FROM photos WHERE filename LIKE '%' || ? ";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null filename makes '%' || NULL evaluate to NULL, which matches nothing, so
                // the branch returns null.
                final String filename = (String) argument;
                try {
                    int _argIndex = 1;
                    if (filename == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, filename);
                    }
                    // Each of these twelve photo columns must be present under these names or the
                    // lookup throws before stepping.
                    final int _cursorIndexOfPhotoid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoid");
                    final int _cursorIndexOfPhotoTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phototime");
                    final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfFilename = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
                    final int _cursorIndexOfMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
                    final int _cursorIndexOfInvalidMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invalidmeterserial");
                    final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    final int _cursorIndexOfCategory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                    final int _cursorIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfWeb = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web");
                    final int _cursorIndexOfNetworkCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkcode");
                    final int _cursorIndexOfReplacesMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacesmid");
                    final PhotoEntity _result;
                    // Only the first matching row is mapped; the SQL has no ORDER BY, so when
                    // several filenames share the suffix, which one comes back is not fixed.
                    if (_stmt.step()) {
                        final Integer _tmpPhotoid;
                        if (_stmt.isNull(_cursorIndexOfPhotoid)) {
                            _tmpPhotoid = null;
                        } else {
                            _tmpPhotoid = (int) (_stmt.getLong(_cursorIndexOfPhotoid));
                        }
                        // Photo time is converted through the DAO's own DateTime converter, read
                        // straight from the field.
                        final DateTime _tmpPhotoTime;
                        final String _tmp;
                        if (_stmt.isNull(_cursorIndexOfPhotoTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _stmt.getText(_cursorIndexOfPhotoTime);
                        }
                        _tmpPhotoTime = d.__dateTimeConverter.stringToDateTime(_tmp);
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        final String _tmpFilename;
                        if (_stmt.isNull(_cursorIndexOfFilename)) {
                            _tmpFilename = null;
                        } else {
                            _tmpFilename = _stmt.getText(_cursorIndexOfFilename);
                        }
                        final String _tmpMeterSerial;
                        if (_stmt.isNull(_cursorIndexOfMeterSerial)) {
                            _tmpMeterSerial = null;
                        } else {
                            _tmpMeterSerial = _stmt.getText(_cursorIndexOfMeterSerial);
                        }
                        final String _tmpInvalidMeterSerial;
                        if (_stmt.isNull(_cursorIndexOfInvalidMeterSerial)) {
                            _tmpInvalidMeterSerial = null;
                        } else {
                            _tmpInvalidMeterSerial = _stmt.getText(_cursorIndexOfInvalidMeterSerial);
                        }
                        final String _tmpComment;
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment);
                        }
                        final Integer _tmpCategory;
                        if (_stmt.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = (int) (_stmt.getLong(_cursorIndexOfCategory));
                        }
                        // Uploaded is kept as a raw int here, not turned into a boolean, so values
                        // other than 0 and 1 reach the entity unchanged.
                        final int _tmpUploaded;
                        _tmpUploaded = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        // Web, in contrast, is a flag: nonzero means true.
                        final boolean _tmpWeb;
                        final int _tmp_1;
                        _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfWeb));
                        _tmpWeb = _tmp_1 != 0;
                        final String _tmpNetworkCode;
                        if (_stmt.isNull(_cursorIndexOfNetworkCode)) {
                            _tmpNetworkCode = null;
                        } else {
                            _tmpNetworkCode = _stmt.getText(_cursorIndexOfNetworkCode);
                        }
                        // Replaces-mid is a primitive int, so a NULL reads as 0.
                        final int _tmpReplacesMid;
                        _tmpReplacesMid = (int) (_stmt.getLong(_cursorIndexOfReplacesMid));
                        // Positional constructor call; the argument order must match PhotoEntity's
                        // parameters.
                        _result = new PhotoEntity(_tmpPhotoid,_tmpPhotoTime,_tmpMid,_tmpFilename,_tmpMeterSerial,_tmpInvalidMeterSerial,_tmpComment,_tmpCategory,_tmpUploaded,_tmpWeb,_tmpNetworkCode,_tmpReplacesMid);
                    } else {
                        // No filename with that suffix gives a null result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Inserts one PrivateAccountDataEntity and returns the adapter's id result.
            case 19: {
                PrivateAccountDataDaoImpl d = (PrivateAccountDataDaoImpl) owner;
                PrivateAccountDataEntity privDataEntity = (PrivateAccountDataEntity) argument;
                return d.__insertAdapterOfPrivateAccountDataEntity.insertAndReturnId(_connection, privDataEntity);
            }
            // Moves every readsextras row from one read id to another. Here owner holds the new id
            // and argument the old one, both as Integer, and no DAO object is involved.
            case 20: {
                // The new id is parameter 1 and the old id parameter 2, which fixes the order the
                // two values are bound in below.
                final String _sql = "UPDATE readsextras SET readid = ? WHERE readid = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null new id is bound as NULL, so matching rows get their readid cleared rather
                // than left alone.
                final Integer newId = (Integer) owner;
                try {
                    int _argIndex = 1;
                    if (newId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, newId);
                    }
                    // A null old id is bound as NULL, and readid = NULL never matches, so the
                    // update then changes nothing.
                    final Integer oldId = (Integer) argument;
                    // Reset explicitly to 2 so the old id fills the WHERE placeholder.
                    _argIndex = 2;
                    if (oldId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, oldId);
                    }
                    // One step runs the UPDATE; the number of changed rows is not read, so
                    // matching zero rows raises no error.
                    _stmt.step();
                } finally {
                    _stmt.close();
                }
                // Returns null after the finally block has closed the statement, giving the caller
                // no count of changed rows.
                return null;
            }
            // Batch insert of ReadEntity rows; returns null, with no ids.
            case 21: {
                ReadDaoImpl d = (ReadDaoImpl) owner;
                List<ReadEntity> entities = (List<ReadEntity>) argument;
                d.__insertAdapterOfReadEntity.insert(_connection, entities); return null;
            }
            // Lists all reads for the meter with a given serial, oldest read id first.
            case 22: {
                ReadDaoImpl d = (ReadDaoImpl) owner;
                final DateTimeConverter dateTimeConverter = d.__dateTimeConverter;
                // The subquery yields one mid; if several meters share the serial, SQLite uses the
                // first row it returns, and if none match it yields NULL, so mid = NULL matches
                // nothing and the list comes back empty.
                final String _sql = "SELECT * FROM reads WHERE mid = (SELECT mid from meters where serial =?) ORDER BY readid ASC";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null serial binds NULL, and serial = NULL never matches, so the result is an
                // empty list.
                final String serial = (String) argument;
                try {
                    int _argIndex = 1;
                    if (serial == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, serial);
                    }
                    // Same thirty-four reads columns as the single-read lookup at opcode 24; a
                    // change to the reads table has to be mirrored in both branches.
                    final int _cursorIndexOfReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfRtid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
                    final int _cursorIndexOfIndexl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
                    final int _cursorIndexOfEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
                    final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    final int _cursorIndexOfExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
                    final int _cursorIndexOfMultiRegExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
                    final int _cursorIndexOfReadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
                    final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
                    final int _cursorIndexOfRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
                    final int _cursorIndexOfLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
                    final int _cursorIndexOfDectectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
                    final int _cursorIndexOfBackflow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
                    final int _cursorIndexOfGps = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    final int _cursorIndexOfGpsAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
                    final int _cursorIndexOfTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _cursorIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                    final int _cursorIndexOfThirdPartyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
                    final int _cursorIndexOfSurveyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
                    final int _cursorIndexOfReplacementData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
                    final int _cursorIndexOfAdhocSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
                    final int _cursorIndexOfDriveBy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
                    final int _cursorIndexOfGpsTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
                    final int _cursorIndexOfAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
                    final int _cursorIndexOfAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
                    final int _cursorIndexOfSrpId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
                    final int _cursorIndexOfSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
                    final int _cursorIndexOfTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
                    final int _cursorIndexOfMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
                    final int _cursorIndexOfValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
                    final int _cursorIndexOfValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
                    // Empty when no reads match, never null.
                    final List<ReadEntity> _result = new ArrayList<ReadEntity>();
                    while (_stmt.step()) {
                        final Integer _tmpReadId;
                        if (_stmt.isNull(_cursorIndexOfReadId)) {
                            _tmpReadId = null;
                        } else {
                            _tmpReadId = (int) (_stmt.getLong(_cursorIndexOfReadId));
                        }
                        // The read type column is read as a primitive int with no NULL check, so
                        // NULL reaches the converter as 0.
                        final ReadType _tmpRtid;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfRtid));
                        _tmpRtid = d.__readTypeConverter.intToReadType(_tmp);
                        // The index value stays a full 64-bit Long, so large readings are not
                        // narrowed, and NULL stays null.
                        final Long _tmpIndexl;
                        if (_stmt.isNull(_cursorIndexOfIndexl)) {
                            _tmpIndexl = null;
                        } else {
                            _tmpIndexl = _stmt.getLong(_cursorIndexOfIndexl);
                        }
                        final String _tmpEnteredValue;
                        if (_stmt.isNull(_cursorIndexOfEnteredValue)) {
                            _tmpEnteredValue = null;
                        } else {
                            _tmpEnteredValue = _stmt.getText(_cursorIndexOfEnteredValue);
                        }
                        final String _tmpComment;
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment);
                        }
                        // Blob columns are returned as byte arrays straight from the driver, with
                        // no conversion, or null when the column is NULL.
                        final byte[] _tmpExtended;
                        if (_stmt.isNull(_cursorIndexOfExtended)) {
                            _tmpExtended = null;
                        } else {
                            _tmpExtended = _stmt.getBlob(_cursorIndexOfExtended);
                        }
                        final String _tmpMultiRegExtended;
                        if (_stmt.isNull(_cursorIndexOfMultiRegExtended)) {
                            _tmpMultiRegExtended = null;
                        } else {
                            _tmpMultiRegExtended = _stmt.getText(_cursorIndexOfMultiRegExtended);
                        }
                        // Read time text, or null, goes through the converter obtained from the
                        // DAO at the start of this branch.
                        final DateTime _tmpReadTime;
                        final String _tmp_1;
                        if (_stmt.isNull(_cursorIndexOfReadTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfReadTime);
                        }
                        _tmpReadTime = dateTimeConverter.stringToDateTime(_tmp_1);
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        // Each alarm flag is read as an integer with nonzero meaning true; a NULL
                        // column reads as false.
                        final boolean _tmpTamper;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfTamper));
                        _tmpTamper = _tmp_2 != 0;
                        final boolean _tmpRelease;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfRelease));
                        _tmpRelease = _tmp_3 != 0;
                        final boolean _tmpLeak;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfLeak));
                        _tmpLeak = _tmp_4 != 0;
                        final boolean _tmpDectectionAlarm;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfDectectionAlarm));
                        _tmpDectectionAlarm = _tmp_5 != 0;
                        final boolean _tmpBackflow;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfBackflow));
                        _tmpBackflow = _tmp_6 != 0;
                        final String _tmpGps;
                        if (_stmt.isNull(_cursorIndexOfGps)) {
                            _tmpGps = null;
                        } else {
                            _tmpGps = _stmt.getText(_cursorIndexOfGps);
                        }
                        // GPS accuracy is nullable and narrowed from double to float, keeping
                        // about seven significant digits.
                        final Float _tmpGpsAccuracy;
                        if (_stmt.isNull(_cursorIndexOfGpsAccuracy)) {
                            _tmpGpsAccuracy = null;
                        } else {
                            _tmpGpsAccuracy = (float) (_stmt.getDouble(_cursorIndexOfGpsAccuracy));
                        }
                        // Tags remain raw text here, unlike the meters mapping at opcode 13, which
                        // converts its tags column into a Tags object.
                        final String _tmpTags;
                        if (_stmt.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _stmt.getText(_cursorIndexOfTags);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_7 != 0;
                        final boolean _tmpDeleted;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                        _tmpDeleted = _tmp_8 != 0;
                        // Third-party, survey and replacement data are all blobs mapped to byte
                        // arrays or null.
                        final byte[] _tmpThirdPartyData;
                        if (_stmt.isNull(_cursorIndexOfThirdPartyData)) {
                            _tmpThirdPartyData = null;
                        } else {
                            _tmpThirdPartyData = _stmt.getBlob(_cursorIndexOfThirdPartyData);
                        }
                        final byte[] _tmpSurveyData;
                        if (_stmt.isNull(_cursorIndexOfSurveyData)) {
                            _tmpSurveyData = null;
                        } else {
                            _tmpSurveyData = _stmt.getBlob(_cursorIndexOfSurveyData);
                        }
                        final byte[] _tmpReplacementData;
                        if (_stmt.isNull(_cursorIndexOfReplacementData)) {
                            _tmpReplacementData = null;
                        } else {
                            _tmpReplacementData = _stmt.getBlob(_cursorIndexOfReplacementData);
                        }
                        final String _tmpAdhocSerial;
                        if (_stmt.isNull(_cursorIndexOfAdhocSerial)) {
                            _tmpAdhocSerial = null;
                        } else {
                            _tmpAdhocSerial = _stmt.getText(_cursorIndexOfAdhocSerial);
                        }
                        final boolean _tmpDriveBy;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfDriveBy));
                        _tmpDriveBy = _tmp_9 != 0;
                        // GPS time uses the same converter as read time.
                        final DateTime _tmpGpsTime;
                        final String _tmp_10;
                        if (_stmt.isNull(_cursorIndexOfGpsTime)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_cursorIndexOfGpsTime);
                        }
                        _tmpGpsTime = dateTimeConverter.stringToDateTime(_tmp_10);
                        final String _tmpAmrVendorMode;
                        if (_stmt.isNull(_cursorIndexOfAmrVendorMode)) {
                            _tmpAmrVendorMode = null;
                        } else {
                            _tmpAmrVendorMode = _stmt.getText(_cursorIndexOfAmrVendorMode);
                        }
                        // The vendor mode id is a nullable Integer, so an unset mode stays null
                        // rather than 0.
                        final Integer _tmpAmrVendorModeId;
                        if (_stmt.isNull(_cursorIndexOfAmrVendorModeId)) {
                            _tmpAmrVendorModeId = null;
                        } else {
                            _tmpAmrVendorModeId = (int) (_stmt.getLong(_cursorIndexOfAmrVendorModeId));
                        }
                        final Integer _tmpSrpId;
                        if (_stmt.isNull(_cursorIndexOfSrpId)) {
                            _tmpSrpId = null;
                        } else {
                            _tmpSrpId = (int) (_stmt.getLong(_cursorIndexOfSrpId));
                        }
                        final String _tmpSchedulePurposeAnswers;
                        if (_stmt.isNull(_cursorIndexOfSchedulePurposeAnswers)) {
                            _tmpSchedulePurposeAnswers = null;
                        } else {
                            _tmpSchedulePurposeAnswers = _stmt.getText(_cursorIndexOfSchedulePurposeAnswers);
                        }
                        // The trouble codes text, or null when the column is NULL, is handed to
                        // the static IntArrayConverter.JsonStringToIntArray to produce an int
                        // array.
                        final int[] _tmpTroubleCodes;
                        final String _tmp_11;
                        if (_stmt.isNull(_cursorIndexOfTroubleCodes)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _stmt.getText(_cursorIndexOfTroubleCodes);
                        }
                        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_11);
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final String _tmpMeterSerial;
                        if (_stmt.isNull(_cursorIndexOfMeterSerial)) {
                            _tmpMeterSerial = null;
                        } else {
                            _tmpMeterSerial = _stmt.getText(_cursorIndexOfMeterSerial);
                        }
                        final String _tmpValidationWorkflows;
                        if (_stmt.isNull(_cursorIndexOfValidationWorkflows)) {
                            _tmpValidationWorkflows = null;
                        } else {
                            _tmpValidationWorkflows = _stmt.getText(_cursorIndexOfValidationWorkflows);
                        }
                        final String _tmpValidationMetadata;
                        if (_stmt.isNull(_cursorIndexOfValidationMetadata)) {
                            _tmpValidationMetadata = null;
                        } else {
                            _tmpValidationMetadata = _stmt.getText(_cursorIndexOfValidationMetadata);
                        }
                        // Positional constructor call; the same argument order is used at opcode
                        // 24, so both must change together.
                        _result.add(new ReadEntity(_tmpReadId,_tmpRtid,_tmpIndexl,_tmpEnteredValue,_tmpComment,_tmpExtended,_tmpMultiRegExtended,_tmpReadTime,_tmpMid,_tmpTamper,_tmpRelease,_tmpLeak,_tmpDectectionAlarm,_tmpBackflow,_tmpGps,_tmpGpsAccuracy,_tmpTags,_tmpUploaded,_tmpDeleted,_tmpThirdPartyData,_tmpSurveyData,_tmpReplacementData,_tmpAdhocSerial,_tmpDriveBy,_tmpGpsTime,_tmpAmrVendorMode,_tmpAmrVendorModeId,_tmpSrpId,_tmpSchedulePurposeAnswers,_tmpTroubleCodes,_tmpMiu,_tmpMeterSerial,_tmpValidationWorkflows,_tmpValidationMetadata));
                    }
                    // The statement is closed by the finally block after the list is returned.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Inserts one ReadEntity using the same adapter as the batch insert at opcode 21,
            // returning the adapter's id result.
            case 23: {
                ReadDaoImpl d = (ReadDaoImpl) owner;
                ReadEntity value = (ReadEntity) argument;
                return d.__insertAdapterOfReadEntity.insertAndReturnId(_connection, value);
            }
            // Loads a single read by its id, or returns null.
            case 24: {
                ReadDaoImpl d = (ReadDaoImpl) owner;
                // SQLite matches column names without regard to case, so readId here refers to the
                // readid column looked up below.
                final String _sql = "SELECT * FROM reads WHERE readId = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null id binds NULL, which matches no row and yields a null result.
                final Integer readId = (Integer) argument;
                try {
                    int _argIndex = 1;
                    if (readId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, readId);
                    }
                    // The column set and the mapping below repeat opcode 22 exactly, except that
                    // only one row is read.
                    final int _cursorIndexOfReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    final int _cursorIndexOfRtid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
                    final int _cursorIndexOfIndexl = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
                    final int _cursorIndexOfEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
                    final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    final int _cursorIndexOfExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
                    final int _cursorIndexOfMultiRegExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
                    final int _cursorIndexOfReadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
                    final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    final int _cursorIndexOfTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
                    final int _cursorIndexOfRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
                    final int _cursorIndexOfLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
                    final int _cursorIndexOfDectectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
                    final int _cursorIndexOfBackflow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
                    final int _cursorIndexOfGps = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    final int _cursorIndexOfGpsAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
                    final int _cursorIndexOfTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    final int _cursorIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    final int _cursorIndexOfDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                    final int _cursorIndexOfThirdPartyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
                    final int _cursorIndexOfSurveyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
                    final int _cursorIndexOfReplacementData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
                    final int _cursorIndexOfAdhocSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
                    final int _cursorIndexOfDriveBy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
                    final int _cursorIndexOfGpsTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
                    final int _cursorIndexOfAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
                    final int _cursorIndexOfAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
                    final int _cursorIndexOfSrpId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
                    final int _cursorIndexOfSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
                    final int _cursorIndexOfTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
                    final int _cursorIndexOfMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    final int _cursorIndexOfMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
                    final int _cursorIndexOfValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
                    final int _cursorIndexOfValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
                    final ReadEntity _result;
                    // Only the first row is mapped; the id comparison is expected to match at most
                    // one.
                    if (_stmt.step()) {
                        final Integer _tmpReadId;
                        if (_stmt.isNull(_cursorIndexOfReadId)) {
                            _tmpReadId = null;
                        } else {
                            _tmpReadId = (int) (_stmt.getLong(_cursorIndexOfReadId));
                        }
                        final ReadType _tmpRtid;
                        final int _tmp;
                        _tmp = (int) (_stmt.getLong(_cursorIndexOfRtid));
                        _tmpRtid = d.__readTypeConverter.intToReadType(_tmp);
                        final Long _tmpIndexl;
                        if (_stmt.isNull(_cursorIndexOfIndexl)) {
                            _tmpIndexl = null;
                        } else {
                            _tmpIndexl = _stmt.getLong(_cursorIndexOfIndexl);
                        }
                        final String _tmpEnteredValue;
                        if (_stmt.isNull(_cursorIndexOfEnteredValue)) {
                            _tmpEnteredValue = null;
                        } else {
                            _tmpEnteredValue = _stmt.getText(_cursorIndexOfEnteredValue);
                        }
                        final String _tmpComment;
                        if (_stmt.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _stmt.getText(_cursorIndexOfComment);
                        }
                        final byte[] _tmpExtended;
                        if (_stmt.isNull(_cursorIndexOfExtended)) {
                            _tmpExtended = null;
                        } else {
                            _tmpExtended = _stmt.getBlob(_cursorIndexOfExtended);
                        }
                        final String _tmpMultiRegExtended;
                        if (_stmt.isNull(_cursorIndexOfMultiRegExtended)) {
                            _tmpMultiRegExtended = null;
                        } else {
                            _tmpMultiRegExtended = _stmt.getText(_cursorIndexOfMultiRegExtended);
                        }
                        final DateTime _tmpReadTime;
                        final String _tmp_1;
                        if (_stmt.isNull(_cursorIndexOfReadTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _stmt.getText(_cursorIndexOfReadTime);
                        }
                        // The converter is read from the DAO field at each use instead of from a
                        // local, but it is the same converter object either way.
                        _tmpReadTime = d.__dateTimeConverter.stringToDateTime(_tmp_1);
                        final Integer _tmpMid;
                        if (_stmt.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
                        }
                        final boolean _tmpTamper;
                        final int _tmp_2;
                        _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfTamper));
                        _tmpTamper = _tmp_2 != 0;
                        final boolean _tmpRelease;
                        final int _tmp_3;
                        _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfRelease));
                        _tmpRelease = _tmp_3 != 0;
                        final boolean _tmpLeak;
                        final int _tmp_4;
                        _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfLeak));
                        _tmpLeak = _tmp_4 != 0;
                        final boolean _tmpDectectionAlarm;
                        final int _tmp_5;
                        _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfDectectionAlarm));
                        _tmpDectectionAlarm = _tmp_5 != 0;
                        final boolean _tmpBackflow;
                        final int _tmp_6;
                        _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfBackflow));
                        _tmpBackflow = _tmp_6 != 0;
                        final String _tmpGps;
                        if (_stmt.isNull(_cursorIndexOfGps)) {
                            _tmpGps = null;
                        } else {
                            _tmpGps = _stmt.getText(_cursorIndexOfGps);
                        }
                        final Float _tmpGpsAccuracy;
                        if (_stmt.isNull(_cursorIndexOfGpsAccuracy)) {
                            _tmpGpsAccuracy = null;
                        } else {
                            _tmpGpsAccuracy = (float) (_stmt.getDouble(_cursorIndexOfGpsAccuracy));
                        }
                        final String _tmpTags;
                        if (_stmt.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _stmt.getText(_cursorIndexOfTags);
                        }
                        final boolean _tmpUploaded;
                        final int _tmp_7;
                        _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
                        _tmpUploaded = _tmp_7 != 0;
                        final boolean _tmpDeleted;
                        final int _tmp_8;
                        _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
                        _tmpDeleted = _tmp_8 != 0;
                        final byte[] _tmpThirdPartyData;
                        if (_stmt.isNull(_cursorIndexOfThirdPartyData)) {
                            _tmpThirdPartyData = null;
                        } else {
                            _tmpThirdPartyData = _stmt.getBlob(_cursorIndexOfThirdPartyData);
                        }
                        final byte[] _tmpSurveyData;
                        if (_stmt.isNull(_cursorIndexOfSurveyData)) {
                            _tmpSurveyData = null;
                        } else {
                            _tmpSurveyData = _stmt.getBlob(_cursorIndexOfSurveyData);
                        }
                        final byte[] _tmpReplacementData;
                        if (_stmt.isNull(_cursorIndexOfReplacementData)) {
                            _tmpReplacementData = null;
                        } else {
                            _tmpReplacementData = _stmt.getBlob(_cursorIndexOfReplacementData);
                        }
                        final String _tmpAdhocSerial;
                        if (_stmt.isNull(_cursorIndexOfAdhocSerial)) {
                            _tmpAdhocSerial = null;
                        } else {
                            _tmpAdhocSerial = _stmt.getText(_cursorIndexOfAdhocSerial);
                        }
                        final boolean _tmpDriveBy;
                        final int _tmp_9;
                        _tmp_9 = (int) (_stmt.getLong(_cursorIndexOfDriveBy));
                        _tmpDriveBy = _tmp_9 != 0;
                        final DateTime _tmpGpsTime;
                        final String _tmp_10;
                        if (_stmt.isNull(_cursorIndexOfGpsTime)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _stmt.getText(_cursorIndexOfGpsTime);
                        }
                        _tmpGpsTime = d.__dateTimeConverter.stringToDateTime(_tmp_10);
                        final String _tmpAmrVendorMode;
                        if (_stmt.isNull(_cursorIndexOfAmrVendorMode)) {
                            _tmpAmrVendorMode = null;
                        } else {
                            _tmpAmrVendorMode = _stmt.getText(_cursorIndexOfAmrVendorMode);
                        }
                        final Integer _tmpAmrVendorModeId;
                        if (_stmt.isNull(_cursorIndexOfAmrVendorModeId)) {
                            _tmpAmrVendorModeId = null;
                        } else {
                            _tmpAmrVendorModeId = (int) (_stmt.getLong(_cursorIndexOfAmrVendorModeId));
                        }
                        final Integer _tmpSrpId;
                        if (_stmt.isNull(_cursorIndexOfSrpId)) {
                            _tmpSrpId = null;
                        } else {
                            _tmpSrpId = (int) (_stmt.getLong(_cursorIndexOfSrpId));
                        }
                        final String _tmpSchedulePurposeAnswers;
                        if (_stmt.isNull(_cursorIndexOfSchedulePurposeAnswers)) {
                            _tmpSchedulePurposeAnswers = null;
                        } else {
                            _tmpSchedulePurposeAnswers = _stmt.getText(_cursorIndexOfSchedulePurposeAnswers);
                        }
                        // Trouble codes go through the same static converter as in the list query.
                        final int[] _tmpTroubleCodes;
                        final String _tmp_11;
                        if (_stmt.isNull(_cursorIndexOfTroubleCodes)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _stmt.getText(_cursorIndexOfTroubleCodes);
                        }
                        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_11);
                        final String _tmpMiu;
                        if (_stmt.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null;
                        } else {
                            _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
                        }
                        final String _tmpMeterSerial;
                        if (_stmt.isNull(_cursorIndexOfMeterSerial)) {
                            _tmpMeterSerial = null;
                        } else {
                            _tmpMeterSerial = _stmt.getText(_cursorIndexOfMeterSerial);
                        }
                        final String _tmpValidationWorkflows;
                        if (_stmt.isNull(_cursorIndexOfValidationWorkflows)) {
                            _tmpValidationWorkflows = null;
                        } else {
                            _tmpValidationWorkflows = _stmt.getText(_cursorIndexOfValidationWorkflows);
                        }
                        final String _tmpValidationMetadata;
                        if (_stmt.isNull(_cursorIndexOfValidationMetadata)) {
                            _tmpValidationMetadata = null;
                        } else {
                            _tmpValidationMetadata = _stmt.getText(_cursorIndexOfValidationMetadata);
                        }
                        // Same positional argument order as the list query at opcode 22.
                        _result = new ReadEntity(_tmpReadId,_tmpRtid,_tmpIndexl,_tmpEnteredValue,_tmpComment,_tmpExtended,_tmpMultiRegExtended,_tmpReadTime,_tmpMid,_tmpTamper,_tmpRelease,_tmpLeak,_tmpDectectionAlarm,_tmpBackflow,_tmpGps,_tmpGpsAccuracy,_tmpTags,_tmpUploaded,_tmpDeleted,_tmpThirdPartyData,_tmpSurveyData,_tmpReplacementData,_tmpAdhocSerial,_tmpDriveBy,_tmpGpsTime,_tmpAmrVendorMode,_tmpAmrVendorModeId,_tmpSrpId,_tmpSchedulePurposeAnswers,_tmpTroubleCodes,_tmpMiu,_tmpMeterSerial,_tmpValidationWorkflows,_tmpValidationMetadata);
                    } else {
                        // No read with that id gives a null result.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Inserts one RouteData through RouteTypeDaoImpl and returns the adapter's id result.
            case 25: {
                RouteTypeDaoImpl d = (RouteTypeDaoImpl) owner;
                RouteData value = (RouteData) argument;
                return d.__insertionAdapterOfRouteData.insertAndReturnId(_connection, value);
            }
            // Inserts one ScheduledRoutePurpose and returns the adapter's id result.
            case 26: {
                RoutePurposeDaoImpl d = (RoutePurposeDaoImpl) owner;
                ScheduledRoutePurpose value = (ScheduledRoutePurpose) argument;
                return d.__insertionAdapterOfScheduledRoutePurpose.insertAndReturnId(_connection, value);
            }
            // Returns the action times recorded for one action type and user. Here owner carries
            // the type text and argument the user id; no DAO object is involved.
            case 27: {
                // Type is parameter 1 and user id parameter 2; the SQL has no ORDER BY, so the
                // order of the returned times is not fixed.
                final String _sql = "SELECT actiontime FROM useractions WHERE type = ? and userid = ?";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                // A null type binds NULL, and type = NULL never matches, so the list comes back
                // empty.
                final String type = (String) owner;
                try {
                    int _argIndex = 1;
                    if (type == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, type);
                    }
                    // The same rule applies to a null user id.
                    final String userId = (String) argument;
                    _argIndex = 2;
                    if (userId == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindText(_argIndex, userId);
                    }
                    // Empty when no actions match, never null.
                    final List<String> _result = new ArrayList<String>();
                    while (_stmt.step()) {
                        final String _item;
                        // Only column 0, the action time, is selected; a NULL time is kept as a
                        // null entry so the list length equals the row count.
                        if (_stmt.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _stmt.getText(0);
                        }
                        _result.add(_item);
                    }
                    // Times are returned as raw text with no DateTime conversion.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // Batch insert of UserActionEntity rows; returns null, with no ids.
            case 28: {
                UserActionDaoImpl d = (UserActionDaoImpl) owner;
                List<UserActionEntity> entities = (List<UserActionEntity>) argument;
                d.__insertAdapterOfUserActionEntity.insert(_connection, entities); return null;
            }
            // Catches opcode 29 and every value without its own case, including negatives, and
            // treats owner as a TriggerDaoImpl.
            default: {
                TriggerDaoImpl d = (TriggerDaoImpl) owner;
                WorkflowEntity workflow = (WorkflowEntity) argument;
                // A single WorkflowEntity goes through insert rather than insertAndReturnId, so
                // this branch returns null instead of an id.
                d.__insertAdapterOfWorkflowEntity.insert(_connection, workflow); return null;
            }
        }
    }
}
