/*
 * Runs one of thirty database operations on a SQLite connection, chosen by the integer kind fixed
 * at construction: twenty-nine numbered cases plus a default. The operations are single-entity
 * inserts that return a row id, list inserts that return null, two parameterised UPDATEs, and
 * several queries that map rows into entity objects. The same two Object slots, dao and argument,
 * carry whatever each operation needs, so their real types depend on kind: usually a DAO and an
 * entity or list, but for some kinds an SQL string, a serial, or a pair of ids. invoke casts them,
 * does the work, and closes any statement it prepared. Failures leave unwrapped through
 * rethrowUnchecked.
 */
package app.db;

import com.norvezo.reader.db.MetersChangedEntity;
import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadClassification;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.dbconverters.IntArrayConverter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Implements the Kotlin one-argument function interface as a raw type, so invoke receives the
 * connection as Object and returns Object. Every branch casts that argument to
 * androidx.sqlite.SQLiteConnection, so whoever runs this function must pass one. All three fields
 * are final and set only by the constructor, and invoke keeps nothing between calls. Each call
 * prepares its own statement or uses the DAO's adapter afresh, so one instance can be invoked more
 * than once.
 */
public final class ProgressLogging implements kotlin.jvm.functions.Function1 {
  // Selects which database operation invoke() performs.
  public final int kind;

  /**
   * Holds the object that does or supports the work for the chosen kind. Most kinds expect a DAO
   * implementation whose insert adapter or converters are used. Kinds 3 and 13 instead expect the
   * SQL text to prepare, kind 23 the serial String to write, and kind 25 the new read id as an
   * Integer. A value of the wrong type for kind surfaces as a ClassCastException inside invoke.
   */
  public final Object dao;

  /**
   * Holds the input of the operation. This is an entity for single inserts, a List for batch
   * inserts, a String array of bind values for kind 3, and a RoomRawQuery for kind 13. For lookups
   * it is a key: an Integer mid, a String filename, a String serial or an Integer readId. For kind
   * 23 it is the photo id as a Long, and for kind 25 the old read id as an Integer.
   */
  public final Object argument;

  /**
   * Stores the three values exactly as given, without checking that they fit together; whether dao
   * and argument have the types that kind requires is only found out when invoke casts them.
   */
  public ProgressLogging(int kind, Object dao, Object argument) {
    this.kind = kind;
    this.dao = dao;
    this.argument = argument;
  }

  /**
   * The type of the result depends on kind. Single inserts return whatever insertAndReturnId
   * reports. Batch inserts and the two updates return null. Kinds 3 and 27 return a List, and kind
   * 13 returns an Integer array. Kinds 15, 22 and the default return one entity, or null when no
   * row matches. Callers must cast the result to the type that matches the kind they built.
   */
  @Override
  public final Object invoke(Object _connection) {
    // The whole switch runs inside this try so that any Throwable, including checked exceptions
    // from library calls or a ClassCastException from a wrong dao or argument, reaches
    // rethrowUnchecked and leaves invoke as the very same object.
    try {
      // Kinds 0 to 28 have explicit cases. Any other value, including negatives and 29 or above,
      // falls to the default branch, which looks up one read by id. An out-of-range kind therefore
      // does not fail by itself; it only fails when the casts of dao and argument do not fit.
      switch (kind) {
        // Inserts one BookmarkedMeterEntity through the DAO's insert adapter on the connection
        // handed to invoke, and returns the id that insertAndReturnId reports as the result of
        // invoke.
        case 0: {
          // The cast of the connection comes first in every insert branch; a caller passing
          // anything other than a SQLiteConnection fails here before the DAO or entity is touched.
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          BookmarkedMeterDaoImpl __dao = (BookmarkedMeterDaoImpl) dao;
          BookmarkedMeterEntity __entity = (BookmarkedMeterEntity) argument;
          return __dao.__insertAdapterOfBookmarkedMeterEntity.insertAndReturnId(__db, __entity);
        }
        // Same single-insert shape as kind 0, for a MeterProfile through the config-profile DAO's
        // adapter; the id reported by the adapter is returned unchanged.
        case 1: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          ConfigProfileDaoImpl __dao = (ConfigProfileDaoImpl) dao;
          MeterProfile __entity = (MeterProfile) argument;
          return __dao.__insertAdapterOfMeterProfile.insertAndReturnId(__db, __entity);
        }
        // Inserts one ReadingEntity through RoomConfigurationResultDao's insertion adapter and
        // returns the reported id; note that this DAO class is used directly, with no Impl suffix.
        case 2: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          RoomConfigurationResultDao __dao = (RoomConfigurationResultDao) dao;
          ReadingEntity __entity = (ReadingEntity) argument;
          return __dao.__insertionAdapterOfReadingEntity.insertAndReturnId(__db, __entity);
        }
        // Runs SQL text supplied in dao, uses the String array in argument as positional bind
        // values, and maps every resulting row to an EncryptionKeyEntity. The query must return
        // all fifteen columns looked up below under those exact names, or getColumnIndexOrThrow
        // throws before any row is read.
        case 3: {
          // The bind values come as an array rather than a list, and a null array would make the
          // for-each loop below throw a NullPointerException before any binding.
          String[] _tmp = (String[]) argument;
          // The statement is prepared before the try. A failure in prepare itself leaves nothing
          // to close, while every exit after that point, normal or thrown, passes through the
          // finally that closes it.
          androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare((String) dao);
          try {
            // SQLite numbers placeholders from 1, so the first array element binds to ?1. For the
            // array {"A1", null, "B2"} the loop binds text at 1, NULL at 2 and text at 3. The
            // array should have one element per placeholder; any placeholder left without an
            // element stays unbound, which SQLite treats as NULL.
            int _argIndex = 1;
            for (String _item : _tmp) {
              // A null element is bound as SQL NULL instead of being skipped, so the positions of
              // the elements after it do not shift.
              if (_item == null) {
                _stmt.bindNull(_argIndex);
              } else {
                _stmt.bindText(_argIndex, _item);
              }
              // The index advances for every element, null or not, so element i of the array
              // always lands on placeholder i + 1.
              _argIndex++;
            }
            // Column positions are resolved once, by name, before the first step, so the loop
            // below reads each row by index; a renamed or missing column makes this throw even
            // when the query would return no rows.
            final int _cursorIndexOfEncryptionkeyId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "encryptionkeyId");
            final int _cursorIndexOfMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            final int _cursorIndexOfManufacturer = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "manufacturer");
            final int _cursorIndexOfMediumType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mediumType");
            final int _cursorIndexOfMode5key = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode5key");
            final int _cursorIndexOfMode7key = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode7key");
            final int _cursorIndexOfNfcDeviceGuid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdeviceguid");
            final int _cursorIndexOfNfcDeviceKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nfcdevicekey");
            final int _cursorIndexOfLinkLayerKey = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "linklayerkey");
            final int _cursorIndexOfProductVersion = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "productVersion");
            final int _cursorIndexOfFirmwareString = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareversion");
            final int _cursorIndexOfProductType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "producttype");
            final int _cursorIndexOfThirdpartyserial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartyserial");
            final int _cursorIndexOfDownloadedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadedAt");
            final int _cursorIndexOfLastUsedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUsedAt");
            // Starts empty and is returned as is when the query yields no row, so callers receive
            // an empty list rather than null.
            final List<EncryptionKeyEntity> _result = new ArrayList<EncryptionKeyEntity>();
            // Each call to step moves to the next row until it returns false; rows are added in
            // the order SQLite produces them, which depends on the caller's SQL, since it is not
            // written here.
            while (_stmt.step()) {
              final EncryptionKeyEntity _item_1;
              final Integer _tmpEncryptionkeyId;
              // Nullable INTEGER columns are checked with isNull first so that SQL NULL becomes a
              // Java null instead of 0. The long is then narrowed to int, which keeps only the low
              // 32 bits: a stored 4294967297 would arrive as 1.
              if (_stmt.isNull(_cursorIndexOfEncryptionkeyId)) {
                _tmpEncryptionkeyId = null;
              } else {
                _tmpEncryptionkeyId = (int) (_stmt.getLong(_cursorIndexOfEncryptionkeyId));
              }
              final String _tmpMiu;
              if (_stmt.isNull(_cursorIndexOfMiu)) {
                _tmpMiu = null;
              } else {
                // Text columns are read only when not NULL, so a NULL and an empty string stay
                // distinguishable: NULL gives null, while '' gives an empty String.
                _tmpMiu = _stmt.getText(_cursorIndexOfMiu);
              }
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
              final Integer _tmpProductVersion;
              if (_stmt.isNull(_cursorIndexOfProductVersion)) {
                _tmpProductVersion = null;
              } else {
                _tmpProductVersion = (int) (_stmt.getLong(_cursorIndexOfProductVersion));
              }
              final String _tmpFirmwareString;
              if (_stmt.isNull(_cursorIndexOfFirmwareString)) {
                _tmpFirmwareString = null;
              } else {
                _tmpFirmwareString = _stmt.getText(_cursorIndexOfFirmwareString);
              }
              final String _tmpProductType;
              if (_stmt.isNull(_cursorIndexOfProductType)) {
                _tmpProductType = null;
              } else {
                _tmpProductType = _stmt.getText(_cursorIndexOfProductType);
              }
              final String _tmpThirdpartyserial;
              if (_stmt.isNull(_cursorIndexOfThirdpartyserial)) {
                _tmpThirdpartyserial = null;
              } else {
                _tmpThirdpartyserial = _stmt.getText(_cursorIndexOfThirdpartyserial);
              }
              // The two timestamps are kept as boxed Long without narrowing, so the full 64-bit
              // value survives, and NULL stays null.
              final Long _tmpDownloadedAt;
              if (_stmt.isNull(_cursorIndexOfDownloadedAt)) {
                _tmpDownloadedAt = null;
              } else {
                _tmpDownloadedAt = _stmt.getLong(_cursorIndexOfDownloadedAt);
              }
              final Long _tmpLastUsedAt;
              if (_stmt.isNull(_cursorIndexOfLastUsedAt)) {
                _tmpLastUsedAt = null;
              } else {
                _tmpLastUsedAt = _stmt.getLong(_cursorIndexOfLastUsedAt);
              }
              // The fifteen values are passed positionally, so their order must match the
              // EncryptionKeyEntity constructor parameters exactly. Several are String or Integer,
              // and swapping two of the same type would still compile but fill the wrong fields.
              _item_1 = new EncryptionKeyEntity(_tmpEncryptionkeyId,_tmpMiu,_tmpManufacturer,_tmpMediumType,_tmpMode5key,_tmpMode7key,_tmpNfcDeviceGuid,_tmpNfcDeviceKey,_tmpLinkLayerKey,_tmpProductVersion,_tmpFirmwareString,_tmpProductType,_tmpThirdpartyserial,_tmpDownloadedAt,_tmpLastUsedAt);
              // The list is built in row order and only returned after the loop ends, so a failure
              // on any row discards the rows read so far.
              _result.add(_item_1);
            }
            return _result;
          } finally {
            // Closing here releases the prepared statement whether the loop finished, returned
            // early or threw.
            _stmt.close();
          }
        }
        // Inserts every element of the list through the DAO's updateStatement adapter and returns
        // null; no row ids are collected for batch inserts. The List arrives raw, so its element
        // type is not checked here before it reaches the adapter.
        case 4: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          FailedReadDao3 __dao = (FailedReadDao3) dao;
          List entities = (List) argument;
  __dao.updateStatement.insert(__db, entities);
        // Batch branches return null explicitly, because invoke must return an Object and there is
        // no id to report.
        return (null);
        }
        // Inserts one LeakInvestigation through the DAO's insertionAdapter and returns the
        // reported id.
        case 5: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          LeakInvestigationDao2 __dao = (LeakInvestigationDao2) dao;
          LeakInvestigation __entity = (LeakInvestigation) argument;
          return __dao.insertionAdapter.insertAndReturnId(__db, __entity);
        }
        // Inserts a list of location fixes through the RoomLocationFixDao insertAdapter, returning
        // null rather than ids.
        case 6: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          RoomLocationFixDao __dao = (RoomLocationFixDao) dao;
          List entities = (List) argument;
  __dao.insertAdapter.insert(__db, entities);
        return (null);
        }
        // Inserts one LocationType through LocationTypeDaoImpl's insertion adapter and returns the
        // reported id.
        case 7: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          LocationTypeDaoImpl __dao = (LocationTypeDaoImpl) dao;
          LocationType __entity = (LocationType) argument;
          return __dao.insertionAdapter.insertAndReturnId(__db, __entity);
        }
        // Batch form for map styles: the same insertAdapter field that kind 9 uses for one
        // MapStyleEntity here receives the whole list, and the result is null.
        case 8: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MapStyleDao2 __dao = (MapStyleDao2) dao;
          List entities = (List) argument;
  // The call uses the adapter's list overload, so every element is inserted through the same
  // adapter in one call rather than one invoke per entity.
  __dao.insertAdapter.insert(__db, entities);
        return (null);
        }
        // Single form for map styles: one MapStyleEntity through the same adapter as kind 8, but
        // this time the id reported by insertAndReturnId is returned.
        case 9: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MapStyleDao2 __dao = (MapStyleDao2) dao;
          MapStyleEntity __entity = (MapStyleEntity) argument;
          return __dao.insertAdapter.insertAndReturnId(__db, __entity);
        }
        // Inserts one MeterAttributesEntity through the meter-attribute DAO's adapter and returns
        // the reported id.
        case 10: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterAttributeDaoImpl __dao = (MeterAttributeDaoImpl) dao;
          MeterAttributesEntity __entity = (MeterAttributesEntity) argument;
          return __dao.__insertAdapterOfMeterAttributesEntity.insertAndReturnId(__db, __entity);
        }
        // Inserts one MeterFormatEntity through the DAO field named adapter and returns the
        // reported id.
        case 11: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterFormatDaoImpl __dao = (MeterFormatDaoImpl) dao;
          MeterFormatEntity __entity = (MeterFormatEntity) argument;
          return __dao.adapter.insertAndReturnId(__db, __entity);
        }
        // Inserts one MeterEntity through the meter DAO's insertion adapter and returns the
        // reported id; kind 14 uses the same adapter for lists.
        case 12: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterDaoImpl __dao = (MeterDaoImpl) dao;
          MeterEntity __entity = (MeterEntity) argument;
          return __dao.__insertionAdapterOfMeter.insertAndReturnId(__db, __entity);
        }
        // Runs the SQL text held in dao and lets the RoomRawQuery in argument bind its parameters
        // through its binding function. It then collects the first column of each row as a
        // nullable Integer. Only the raw query's binding function is used here, so the text in dao
        // must contain the placeholders that the function fills.
        case 13: {
          androidx.room.RoomRawQuery rawQuery = (androidx.room.RoomRawQuery) argument;
          // The SQL comes from dao as a String, not from the RoomRawQuery, so the two must be
          // built to agree on the number and order of parameters.
          androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) _connection).prepare((String) dao);
          try {
            // The binding function runs once on the freshly prepared statement, before the first
            // step, because SQLite takes bound values only before the statement executes.
            rawQuery.getBindingFunction().invoke(statement);
            // The list grows by one element per row and is only turned into an array at the end,
            // since the row count is not known in advance.
            java.util.ArrayList<java.lang.Integer> mids = new java.util.ArrayList<java.lang.Integer>();
            while (statement.step()) {
              // Column 0 is read by position, not by name, so whatever the query selects first is
              // taken. NULL becomes a null element and other values are narrowed to int: rows 7,
              // NULL, 12 give {7, null, 12}.
              mids.add(statement.isNull(0) ? (Integer) null : (int) statement .getLong(0));
            }
            // Passing a zero-length array lets toArray allocate one of the right size; with no
            // rows the result is an empty Integer array, not null.
            return mids.toArray(new Integer[0]);
          } finally {
          // The statement is closed here even when the binding function or a step throws.
          statement.close();
          }
        }
        // Batch-inserts meters through the same adapter that kind 12 uses for one meter, and
        // returns null instead of ids.
        case 14: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterDaoImpl __dao = (MeterDaoImpl) dao;
          List entities = (List) argument;
          __dao.__insertionAdapterOfMeter.insert(__db, entities);
        return (null);
        }
        // Looks up one meter by mid and maps all of its columns to a MeterEntity. The DAO is used
        // only for its value converters, for dates, collection method, tags and read
        // classification. The result is null when no row matches.
        case 15: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterDaoImpl _this = (MeterDaoImpl) dao;
          // The key arrives as a boxed Integer so that null can be passed through and bound as SQL
          // NULL.
          Integer mid = (Integer) argument;
          // The mid is bound as a parameter instead of being written into the text, so the SQL is
          // fixed. If mid is null it binds as NULL, and since mid = NULL is never true in SQL, no
          // row comes back and the result is null.
          final String _sql = "SELECT * FROM meters WHERE mid = ?";
          // The statement is prepared on the connection handed to invoke, and the finally below
          // closes it on every path.
          final androidx.sqlite.SQLiteStatement _stmt = __db.prepare(_sql);
          try {
            int _argIndex = 1;
            if (mid == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, (long) mid);
            }
            // Each column of meters that MeterEntity needs is located by name once. If the table
            // lacks any one of them, getColumnIndexOrThrow throws and no entity is built.
            final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int _cursorIndexOfLatitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _cursorIndexOfLongitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _cursorIndexOfAccountName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountName");
            final int _cursorIndexOfAccountAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountAddress");
            final int _cursorIndexOfAccountReference = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountRef");
            final int _cursorIndexOfFao = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fao");
            final int _cursorIndexOfBillAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billAddress");
            final int _cursorIndexOfBillPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "billPostcode");
            final int _cursorIndexOfActivationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activationDate");
            final int _cursorIndexOfWaterCompanyFirstName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcName");
            final int _cursorIndexOfWaterCompanySurname = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcSurName");
            final int _cursorIndexOfWaterCompanyPhoneNumber = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wcPhone");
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
            final int _cursorIndexOfPropertyReference = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyRef");
            final int _cursorIndexOfPropertySequence = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertySequence");
            final int _cursorIndexOfAddressPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "addressPostcode");
            final int _cursorIndexOfPropertyPostcode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "propertyPostcode");
            final int _cursorIndexOfMeterInstallationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterInstallationDate");
            final int _cursorIndexOfMiuInstallationDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miuInstallationDate");
            final int _cursorIndexOfDma = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dma");
            final int _cursorIndexOfOwner = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
            final int _cursorIndexOfGroup = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group");
            final int _cursorIndexOfPurpose = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "purpose");
            final int _cursorIndexOfChamber = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamber");
            final int _cursorIndexOfModel = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
            final int _cursorIndexOfNominalSize = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nominalSize");
            final int _cursorIndexOfBrand = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand");
            final int _cursorIndexOfChamberSurround = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chamberSurround");
            final int _cursorIndexOfConnectionType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connectionCategory");
            final int _cursorIndexOfSuppressBilling = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSuppressBilling");
            final int _cursorIndexOfPhoneNumber1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber1");
            final int _cursorIndexOfPhoneNumber2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phoneNumber2");
            final int _cursorIndexOfAccountTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accounttags");
            final int _cursorIndexOfHasPhotos = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHasPhotos");
            final int _cursorIndexOfEnRouteTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isEnRouteTime");
            final int _cursorIndexOfOnSiteTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isOnSiteTime");
            final int _cursorIndexOfTimeOnSite = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "onSiteTime");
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
            final int _cursorIndexOfAmrVendorMeterId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
            final int _cursorIndexOfRenviTiaId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrgid");
            final int _cursorIndexOfMobileDisplay = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileDisplay");
            final int _cursorIndexOfSourceNid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceNid");
            final int _cursorIndexOfHistoricalReads = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalReads");
            final int _cursorIndexOfHistoricalSkipReasons = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "historicalSkips");
            final int _cursorIndexOfMeterLocationTypeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mltid");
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
            final int _cursorIndexOfMessageAccountId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
            final int _cursorIndexOfWorkflowFilterString = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filterString");
            final int _cursorIndexOfWorkflowSearchString = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "searchString");
            final int _cursorIndexOfSrpid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
            final int _cursorIndexOfPtid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ptid");
            final int _cursorIndexOfWorkflowSequenceId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wwsid");
            // Declared final and assigned in both branches below, so the compiler proves that
            // exactly one value, an entity or null, is returned.
            final MeterEntity _result;
            // Step is called once, so only the first row is mapped; if several rows shared a mid,
            // the rest would be ignored, and with no row the else branch yields null.
            if (_stmt.step()) {
              final int _tmpMid;
              // mid and the other primitive fields are read without an isNull check, so the code
              // expects those columns to hold values; they go straight into int, float, double or
              // long constructor parameters.
              _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
              final float _tmpLatitude;
              // Latitude and longitude are read as double and narrowed to float, which keeps about
              // seven significant digits, so a stored 51.123456789 comes back as roughly 51.12346.
              _tmpLatitude = (float) (_stmt.getDouble(_cursorIndexOfLatitude));
              final float _tmpLongitude;
              _tmpLongitude = (float) (_stmt.getDouble(_cursorIndexOfLongitude));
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
              final String _tmpAccountReference;
              if (_stmt.isNull(_cursorIndexOfAccountReference)) {
                _tmpAccountReference = null;
              } else {
                _tmpAccountReference = _stmt.getText(_cursorIndexOfAccountReference);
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
              // activationDate stays a plain String here, unlike the installation dates below,
              // which pass through the date-time converter into DateTime.
              final String _tmpActivationDate;
              if (_stmt.isNull(_cursorIndexOfActivationDate)) {
                _tmpActivationDate = null;
              } else {
                _tmpActivationDate = _stmt.getText(_cursorIndexOfActivationDate);
              }
              final String _tmpWaterCompanyFirstName;
              if (_stmt.isNull(_cursorIndexOfWaterCompanyFirstName)) {
                _tmpWaterCompanyFirstName = null;
              } else {
                _tmpWaterCompanyFirstName = _stmt.getText(_cursorIndexOfWaterCompanyFirstName);
              }
              final String _tmpWaterCompanySurname;
              if (_stmt.isNull(_cursorIndexOfWaterCompanySurname)) {
                _tmpWaterCompanySurname = null;
              } else {
                _tmpWaterCompanySurname = _stmt.getText(_cursorIndexOfWaterCompanySurname);
              }
              final String _tmpWaterCompanyPhoneNumber;
              if (_stmt.isNull(_cursorIndexOfWaterCompanyPhoneNumber)) {
                _tmpWaterCompanyPhoneNumber = null;
              } else {
                _tmpWaterCompanyPhoneNumber = _stmt.getText(_cursorIndexOfWaterCompanyPhoneNumber);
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
              // skipgroupid is one of the few numeric meter columns kept nullable, so a missing
              // group stays null instead of turning into 0.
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
              // sequence, originalSequence and sequenceOffset are non-nullable ints, unlike
              // propertySequence further down, which keeps NULL as null.
              final int _tmpSequence;
              _tmpSequence = (int) (_stmt.getLong(_cursorIndexOfSequence));
              final int _tmpOriginalSequence;
              _tmpOriginalSequence = (int) (_stmt.getLong(_cursorIndexOfOriginalSequence));
              final int _tmpSequenceOffset;
              _tmpSequenceOffset = (int) (_stmt.getLong(_cursorIndexOfSequenceOffset));
              // SQLite has no boolean type, so flags are stored as integers and mapped with != 0:
              // 0 gives false, and any other value, such as 1 or 2, gives true.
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
              final String _tmpPropertyReference;
              if (_stmt.isNull(_cursorIndexOfPropertyReference)) {
                _tmpPropertyReference = null;
              } else {
                _tmpPropertyReference = _stmt.getText(_cursorIndexOfPropertyReference);
              }
              // propertySequence is read as a nullable Integer, so a property without a sequence
              // is kept distinct from one at sequence 0.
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
              // Date columns are read as text, or null when NULL, and handed to the DAO's
              // date-time converter. How a null or unparseable string becomes a DateTime is
              // decided by that converter, not here.
              final DateTime _tmpMeterInstallationDate;
              final String _tmp_1;
              if (_stmt.isNull(_cursorIndexOfMeterInstallationDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _stmt.getText(_cursorIndexOfMeterInstallationDate);
              }
              // The same converter instance from the DAO is used for every date column in this
              // branch, so all meter dates share one text format.
              _tmpMeterInstallationDate = _this.__dateTimeConverter.stringToDateTime(_tmp_1);
              final DateTime _tmpMiuInstallationDate;
              final String _tmp_2;
              if (_stmt.isNull(_cursorIndexOfMiuInstallationDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _stmt.getText(_cursorIndexOfMiuInstallationDate);
              }
              _tmpMiuInstallationDate = _this.__dateTimeConverter.stringToDateTime(_tmp_2);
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
              // model, nominalSize and brand are read as ints without a null check, so each meter
              // row is expected to carry numbers in these columns.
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
              final String _tmpConnectionType;
              if (_stmt.isNull(_cursorIndexOfConnectionType)) {
                _tmpConnectionType = null;
              } else {
                _tmpConnectionType = _stmt.getText(_cursorIndexOfConnectionType);
              }
              // isSuppressBilling goes through the same integer-to-boolean step as the other
              // flags, with the raw value held in _tmp_3 first.
              final boolean _tmpSuppressBilling;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfSuppressBilling));
              _tmpSuppressBilling = _tmp_3 != 0;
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
              final boolean _tmpHasPhotos;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfHasPhotos));
              _tmpHasPhotos = _tmp_4 != 0;
              final boolean _tmpEnRouteTime;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfEnRouteTime));
              _tmpEnRouteTime = _tmp_5 != 0;
              final boolean _tmpOnSiteTime;
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfOnSiteTime));
              _tmpOnSiteTime = _tmp_6 != 0;
              // onSiteTime is a date read through the converter, while isOnSiteTime just above is
              // a separate flag; the two are distinct columns and fields.
              final DateTime _tmpTimeOnSite;
              final String _tmp_7;
              if (_stmt.isNull(_cursorIndexOfTimeOnSite)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _stmt.getText(_cursorIndexOfTimeOnSite);
              }
              _tmpTimeOnSite = _this.__dateTimeConverter.stringToDateTime(_tmp_7);
              final String _tmpPhotoIds;
              if (_stmt.isNull(_cursorIndexOfPhotoIds)) {
                _tmpPhotoIds = null;
              } else {
                _tmpPhotoIds = _stmt.getText(_cursorIndexOfPhotoIds);
              }
              // collectionMethod is first read as a nullable Integer and then turned into a
              // CollectionMethod by the DAO's converter; the converted value, not the raw number,
              // goes into the entity.
              final Integer _tmpCollectionMethod;
              if (_stmt.isNull(_cursorIndexOfCollectionMethod)) {
                _tmpCollectionMethod = null;
              } else {
                _tmpCollectionMethod = (int) (_stmt.getLong(_cursorIndexOfCollectionMethod));
              }
              final CollectionMethod _tmp_8;
              // The converter receives null whenever the column is NULL, so its handling of null
              // decides what a meter without a collection method holds.
              _tmp_8 = _this.__collectionMethodConverter.intToCollectionMethod(_tmpCollectionMethod);
              final String _tmpMeterType;
              if (_stmt.isNull(_cursorIndexOfMeterType)) {
                _tmpMeterType = null;
              } else {
                _tmpMeterType = _stmt.getText(_cursorIndexOfMeterType);
              }
              final int _tmpMeterFormatId;
              // meterFormatId is a required int here, read with no null check.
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
              // The expected flow rates keep full double precision, unlike latitude and longitude
              // above, which are narrowed to float.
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
              final String _tmpTags;
              if (_stmt.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _stmt.getText(_cursorIndexOfTags);
              }
              // The tags text is converted into a Tags object by the DAO's converter; the raw
              // string, possibly null, is passed as is.
              final Tags _tmp_10;
              _tmp_10 = _this.__tagsConverter.stringToTags(_tmpTags);
              final Integer _tmpReadClassification;
              if (_stmt.isNull(_cursorIndexOfReadClassification)) {
                _tmpReadClassification = null;
              } else {
                _tmpReadClassification = (int) (_stmt.getLong(_cursorIndexOfReadClassification));
              }
              // readClassification follows the same two-step path as collectionMethod: nullable
              // Integer first, then the DAO's converter turns it into a ReadClassification.
              final ReadClassification _tmp_11;
              _tmp_11 = _this.__readClassificationConverter.intToReadClassification(_tmpReadClassification);
              final int _tmpGeoSequence;
              // geoSequence, amrvmid and amrgid are read as required ints and narrowed from long,
              // so each keeps only its low 32 bits.
              _tmpGeoSequence = (int) (_stmt.getLong(_cursorIndexOfGeoSequence));
              final int _tmpAmrVendorMeterId;
              _tmpAmrVendorMeterId = (int) (_stmt.getLong(_cursorIndexOfAmrVendorMeterId));
              final int _tmpRenviTiaId;
              _tmpRenviTiaId = (int) (_stmt.getLong(_cursorIndexOfRenviTiaId));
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
              final String _tmpHistoricalSkipReasons;
              if (_stmt.isNull(_cursorIndexOfHistoricalSkipReasons)) {
                _tmpHistoricalSkipReasons = null;
              } else {
                _tmpHistoricalSkipReasons = _stmt.getText(_cursorIndexOfHistoricalSkipReasons);
              }
              // mltid is read as a plain int with no null check, so a missing location type would
              // have to be stored as a number.
              final int _tmpMeterLocationTypeId;
              _tmpMeterLocationTypeId = (int) (_stmt.getLong(_cursorIndexOfMeterLocationTypeId));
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
              // priority is the one long field in this entity and is read without narrowing, so
              // values beyond the int range survive.
              final long _tmpPriority;
              _tmpPriority = _stmt.getLong(_cursorIndexOfPriority);
              // replacesMid and replacedByMid are plain ints with no null check, so a meter with
              // no replacement link must store some number in these columns.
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
              // configurationTime goes through the same date-time converter as the installation
              // dates, so it follows the same text format.
              final DateTime _tmpConfigurationTime;
              final String _tmp_17;
              if (_stmt.isNull(_cursorIndexOfConfigurationTime)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _stmt.getText(_cursorIndexOfConfigurationTime);
              }
              _tmpConfigurationTime = _this.__dateTimeConverter.stringToDateTime(_tmp_17);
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
              // locationcode is read as a required int, even though it sits among text fields in
              // the entity.
              final int _tmpLocationCode;
              _tmpLocationCode = (int) (_stmt.getLong(_cursorIndexOfLocationCode));
              // The deleted flag is mapped like the other booleans: any non-zero stored value
              // marks the meter as deleted.
              final boolean _tmpDeleted;
              final int _tmp_18;
              _tmp_18 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
              _tmpDeleted = _tmp_18 != 0;
              final int _tmpPadId;
              _tmpPadId = (int) (_stmt.getLong(_cursorIndexOfPadId));
              final int _tmpMessageAccountId;
              _tmpMessageAccountId = (int) (_stmt.getLong(_cursorIndexOfMessageAccountId));
              final String _tmpWorkflowFilterString;
              if (_stmt.isNull(_cursorIndexOfWorkflowFilterString)) {
                _tmpWorkflowFilterString = null;
              } else {
                _tmpWorkflowFilterString = _stmt.getText(_cursorIndexOfWorkflowFilterString);
              }
              final String _tmpWorkflowSearchString;
              if (_stmt.isNull(_cursorIndexOfWorkflowSearchString)) {
                _tmpWorkflowSearchString = null;
              } else {
                _tmpWorkflowSearchString = _stmt.getText(_cursorIndexOfWorkflowSearchString);
              }
              // srpid is nullable while ptid and wwsid after it are required ints, so only srpid
              // can reach the entity as null.
              final Integer _tmpSrpid;
              if (_stmt.isNull(_cursorIndexOfSrpid)) {
                _tmpSrpid = null;
              } else {
                _tmpSrpid = (int) (_stmt.getLong(_cursorIndexOfSrpid));
              }
              final int _tmpPtid;
              _tmpPtid = (int) (_stmt.getLong(_cursorIndexOfPtid));
              final int _tmpWorkflowSequenceId;
              _tmpWorkflowSequenceId = (int) (_stmt.getLong(_cursorIndexOfWorkflowSequenceId));
              // The values are passed positionally, with the converted objects _tmp_8, _tmp_10 and
              // _tmp_11 in the collection-method, tags and read-classification slots. Adding or
              // reordering a column means changing both the lookups above and this argument list
              // together.
              _result = new MeterEntity(_tmpMid,_tmpLatitude,_tmpLongitude,_tmpAccountName,_tmpAccountAddress,_tmpAccountReference,_tmpFao,_tmpBillAddress,_tmpBillPostcode,_tmpActivationDate,_tmpWaterCompanyFirstName,_tmpWaterCompanySurname,_tmpWaterCompanyPhoneNumber,_tmpEmail,_tmpSerial,_tmpPseudoSerial,_tmpMiu,_tmpConnectionRef,_tmpSkipGroupId,_tmpGpsLocation,_tmpSecondaryGpsLocation,_tmpSequence,_tmpOriginalSequence,_tmpSequenceOffset,_tmpNonDomestic,_tmpNonDomesticMessage,_tmpComment,_tmpSecondaryComment,_tmpPropertyAddress,_tmpPropertyReference,_tmpPropertySequence,_tmpAddressPostcode,_tmpPropertyPostcode,_tmpMeterInstallationDate,_tmpMiuInstallationDate,_tmpDma,_tmpOwner,_tmpGroup,_tmpPurpose,_tmpChamber,_tmpModel,_tmpNominalSize,_tmpBrand,_tmpChamberSurround,_tmpConnectionType,_tmpSuppressBilling,_tmpPhoneNumber1,_tmpPhoneNumber2,_tmpAccountTags,_tmpHasPhotos,_tmpEnRouteTime,_tmpOnSiteTime,_tmpTimeOnSite,_tmpPhotoIds,_tmp_8,_tmpMeterType,_tmpMeterFormatId,_tmpExtended,_tmpHistoricReadidToReaderName,_tmpMref,_tmpExpectedHighFlowRate,_tmpExpectedLowFlowRate,_tmpMeterFlows,_tmpIsFailedRead,_tmp_10,_tmp_11,_tmpGeoSequence,_tmpAmrVendorMeterId,_tmpRenviTiaId,_tmpMobileDisplay,_tmpSourceNid,_tmpHistoricalReads,_tmpHistoricalSkipReasons,_tmpMeterLocationTypeId,_tmpRouteName,_tmpIsTakingAdhoc,_tmpUploaded,_tmpPriority,_tmpReplacesMid,_tmpReplacedByMid,_tmpIsMeterReplacement,_tmpIsMiuReplacement,_tmpIsNewMeter,_tmpConfigurationTime,_tmpUpdatedSpecialInstruction,_tmpUpdatedSafeguardNotice,_tmpLocationCode,_tmpDeleted,_tmpPadId,_tmpMessageAccountId,_tmpWorkflowFilterString,_tmpWorkflowSearchString,_tmpSrpid,_tmpPtid,_tmpWorkflowSequenceId);
            } else {
              // No matching row gives null, so callers of kind 15 must check for null before using
              // the meter.
              _result = null;
            }
            return _result;
          } finally {
            // Closing in finally releases the statement whether a row was found, none was, or a
            // converter threw.
            _stmt.close();
          }
        }
        // Inserts one FenroFenEntity through the DAO's helper adapter and returns the reported id.
        case 16: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          FenroFenDaoImpl __dao = (FenroFenDaoImpl) dao;
          FenroFenEntity __entity = (FenroFenEntity) argument;
          return __dao.helper.insertAndReturnId(__db, __entity);
        }
        // Inserts one MeterUnit by calling insertAndReturnId on the adapter held in the DAO field
        // __preparedStmtOfDeleteAll, and returns the reported id.
        case 17: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterUnitDaoImpl __dao = (MeterUnitDaoImpl) dao;
          MeterUnit __entity = (MeterUnit) argument;
          return __dao.__preparedStmtOfDeleteAll.insertAndReturnId(__db, __entity);
        }
        // Inserts one MetersChangedEntity and returns the reported id; the adapter used is the
        // DAO's insertAdapter field.
        case 18: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          MeterChangeDaoImpl __dao = (MeterChangeDaoImpl) dao;
          MetersChangedEntity __entity = (MetersChangedEntity) argument;
          // For this kind, a MetersChangedEntity goes through MeterChangeDaoImpl's meterChangeInserter.
          return __dao.insertAdapter.insertAndReturnId(__db, __entity);
        }
        // Inserts one NavigationResponseEntity through the DAO's insertion adapter and returns the
        // reported id.
        case 19: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          NavigationResponseDao3 __dao = (NavigationResponseDao3) dao;
          NavigationResponseEntity __entity = (NavigationResponseEntity) argument;
          return __dao.insertionAdapter.insertAndReturnId(__db, __entity);
        }
        // Batch-inserts partial reads through the DAO's insertStatement adapter and returns null;
        // kind 21 uses the same adapter for one entity.
        case 20: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          PartialReadDao2 __dao = (PartialReadDao2) dao;
          List entities = (List) argument;
  __dao.insertStatement.insert(__db, entities);
        return (null);
        }
        // Inserts one PartialRead through the same insertStatement adapter as kind 20, but returns
        // the reported id.
        case 21: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          PartialReadDao2 __dao = (PartialReadDao2) dao;
          PartialRead __entity = (PartialRead) argument;
          return __dao.insertStatement.insertAndReturnId(__db, __entity);
        }
        // Finds a photo whose filename ends with the given string and maps it to a PhotoEntity.
        // The DAO is used only for its date-time converter. The result is null when nothing
        // matches.
        case 22: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          PhotoDao2 _this = (PhotoDao2) dao;
          String filename = (String) argument;
          // The pattern is built in SQL as '%' followed by the argument, so a search for img1.jpg
          // matches /photos/img1.jpg as well as img1.jpg itself. A % or _ inside the argument also
          // acts as a wildcard, and SQLite's LIKE ignores ASCII case by default. A null filename
          // makes the pattern NULL, which matches nothing. With no ORDER BY, which of several
          // matches comes first is not fixed.
          final String _sql = "SELECT * FROM photos WHERE filename LIKE '%' || ? ";
          final androidx.sqlite.SQLiteStatement _stmt = __db.prepare(_sql);
          try {
            int _argIndex = 1;
            if (filename == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, filename);
            }
            // The photo columns are located by name; note that the serial field maps from
            // meterserial and replacesMid from replacesmid.
            final int _cursorIndexOfPhotoId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photoid");
            final int _cursorIndexOfPhotoTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phototime");
            final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int _cursorIndexOfFileName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filename");
            final int _cursorIndexOfSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterserial");
            final int _cursorIndexOfInvalidMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "invalidmeterserial");
            final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
            final int _cursorIndexOfCategory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
            final int _cursorIndexOfUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
            final int _cursorIndexOfWeb = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "web");
            final int _cursorIndexOfNetworkCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "networkcode");
            final int _cursorIndexOfReplacesMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacesmid");
            final int _cursorIndexOfLatitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
            final int _cursorIndexOfLongitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
            final int _cursorIndexOfAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracy");
            final int _cursorIndexOfLoadMeta = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loadmeta");
            // Declared final and set in both branches, so the method returns either the first
            // match or null.
            final PhotoEntity _result;
            // Step is called once, so only the first matching row becomes an entity, even when the
            // pattern matches several photos.
            if (_stmt.step()) {
              // photoid is read as a nullable Long, so a row without an id still maps, with a null
              // id.
              final Long _tmpPhotoId;
              if (_stmt.isNull(_cursorIndexOfPhotoId)) {
                _tmpPhotoId = null;
              } else {
                _tmpPhotoId = _stmt.getLong(_cursorIndexOfPhotoId);
              }
              final DateTime _tmpPhotoTime;
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfPhotoTime)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfPhotoTime);
              }
              // phototime goes through this DAO's own dateTimeConverter, the same way meter dates
              // use the meter DAO's converter.
              _tmpPhotoTime = _this.dateTimeConverter.stringToDateTime(_tmp);
              final Integer _tmpMid;
              if (_stmt.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
              }
              final String _tmpFileName;
              if (_stmt.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _stmt.getText(_cursorIndexOfFileName);
              }
              final String _tmpSerial;
              if (_stmt.isNull(_cursorIndexOfSerial)) {
                _tmpSerial = null;
              } else {
                _tmpSerial = _stmt.getText(_cursorIndexOfSerial);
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
              // category is nullable, so an uncategorised photo keeps null rather than 0.
              final Integer _tmpCategory;
              if (_stmt.isNull(_cursorIndexOfCategory)) {
                _tmpCategory = null;
              } else {
                _tmpCategory = (int) (_stmt.getLong(_cursorIndexOfCategory));
              }
              // uploaded stays a plain int here, while web and loadmeta are turned into booleans
              // with != 0, so a stored 2 in uploaded reaches the entity as 2.
              final int _tmpUploaded;
              _tmpUploaded = (int) (_stmt.getLong(_cursorIndexOfUploaded));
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
              final int _tmpReplacesMid;
              // replacesmid is read as a required int without a null check.
              _tmpReplacesMid = (int) (_stmt.getLong(_cursorIndexOfReplacesMid));
              // Photo coordinates are nullable Doubles at full precision, unlike the meter
              // coordinates, which are narrowed to float; a NULL latitude stays null instead of
              // 0.0.
              final Double _tmpLatitude;
              if (_stmt.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (_stmt.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude);
              }
              // accuracy is nullable and narrowed from double to Float, so it keeps about seven
              // significant digits.
              final Float _tmpAccuracy;
              if (_stmt.isNull(_cursorIndexOfAccuracy)) {
                _tmpAccuracy = null;
              } else {
                _tmpAccuracy = (float) (_stmt.getDouble(_cursorIndexOfAccuracy));
              }
              final boolean _tmpLoadMeta;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfLoadMeta));
              _tmpLoadMeta = _tmp_2 != 0;
              // The sixteen values go into the PhotoEntity constructor by position, so their order
              // must match its parameters.
              _result = new PhotoEntity(_tmpPhotoId,_tmpPhotoTime,_tmpMid,_tmpFileName,_tmpSerial,_tmpInvalidMeterSerial,_tmpComment,_tmpCategory,_tmpUploaded,_tmpWeb,_tmpNetworkCode,_tmpReplacesMid,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpLoadMeta);
            } else {
              // Null signals that no filename ended with the given text.
              _result = null;
            }
            return _result;
          } finally {
            _stmt.close();
          }
        }
        // Sets meterserial on the photo with the given id. Here dao carries the new serial String
        // and argument the photo id as a Long; neither is a DAO or entity.
        case 23: {
          // The statement is prepared with fixed text and both values are bound as parameters, so
          // the serial is never spliced into the SQL.
          androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare("UPDATE photos SET meterserial = ? WHERE photoid = ?");
          try {
            int _argIndex = 1;
            final String _tmpDao_serial;
            // A non-String dao fails this cast with a ClassCastException, which rethrowUnchecked
            // passes out unchanged.
            _tmpDao_serial = (String) dao;
            if (_tmpDao_serial == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _tmpDao_serial);
            }
            // The serial fills ?1 and the id ?2, in the order they appear in the SQL; swapping
            // them would write the id into meterserial.
            _argIndex = 2;
            final Long _tmpArgument_photoId;
            // The id must be a Long: an Integer here fails the cast even though it holds the same
            // number. A null id binds NULL, and photoid = NULL matches no row, so nothing changes.
            _tmpArgument_photoId = (Long) argument;
            if (_tmpArgument_photoId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _tmpArgument_photoId);
            }
            // One step executes the UPDATE. The count of changed rows is not read, so invoke
            // returns null whether zero, one or several photos matched.
            _stmt.step();
            return null;
          } finally {
            _stmt.close();
          }
        }
        // Inserts one PrivateAccountDataEntity through the DAO's account-data insert adapter and
        // returns the reported id.
        case 24: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          PrivateAccountDataDaoImpl __dao = (PrivateAccountDataDaoImpl) dao;
          PrivateAccountDataEntity __entity = (PrivateAccountDataEntity) argument;
          return __dao.__insertAdapterOfAccountDataEntity.insertAndReturnId(__db, __entity);
        }
        // Moves every readsextras row from one read id to another: dao supplies the new id for ?1
        // and argument the old id for ?2. For new 42 and old 7, every row with readid 7 gets
        // readid 42.
        case 25: {
          androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare("UPDATE readsextras SET readid = ? WHERE readid = ?");
          try {
            int _argIndex = 1;
            final Integer _tmpDao_newReadId;
            // Both ids are boxed Integers, so dao must hold an Integer here rather than a DAO; any
            // other type fails the cast.
            _tmpDao_newReadId = (Integer) dao;
            if (_tmpDao_newReadId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, (long) _tmpDao_newReadId);
            }
            _argIndex = 2;
            final Integer _tmpArgument_oldReadId;
            _tmpArgument_oldReadId = (Integer) argument;
            // A null old id binds NULL, and readid = NULL matches nothing, so no row changes. A
            // null new id would set the matching rows' readid to NULL.
            if (_tmpArgument_oldReadId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, (long) _tmpArgument_oldReadId);
            }
            // Executes the UPDATE once and ignores how many rows changed; the result is always
            // null.
            _stmt.step();
            return null;
          } finally {
            _stmt.close();
          }
        }
        // Batch-inserts reads through the ReadDaoImpl helper adapter and returns null; kind 28
        // uses the same helper for one read.
        case 26: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          ReadDaoImpl __dao = (ReadDaoImpl) dao;
          List entities = (List) argument;
  __dao.helper.insert(__db, entities);
        return (null);
        }
        // Returns every read of the meter with the given serial, lowest readid first, as a list of
        // ReadEntity. The DAO supplies the read-type and date converters.
        case 27: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          ReadDaoImpl _this = (ReadDaoImpl) dao;
          String serial = (String) argument;
          // The inner SELECT turns the serial into a mid. As a scalar subquery it yields one
          // value: in SQLite, the first row if several meters share the serial, and NULL if none
          // does, in which case the outer query returns nothing. ORDER BY readid ASC fixes the
          // list order, for example readids 3, 9, 15.
          final String _sql = "SELECT * FROM reads WHERE mid = (SELECT mid from meters where serial =?) ORDER BY readid ASC";
          final androidx.sqlite.SQLiteStatement _stmt = __db.prepare(_sql);
          try {
            int _argIndex = 1;
            if (serial == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, serial);
            }
            // All thirty-four read columns are located once by name before the loop; the same
            // names and order are repeated in the default branch, so a column change must be made
            // in both places.
            final int _cursorIndexOfReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
            final int _cursorIndexOfReadType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
            final int _cursorIndexOfIndexL = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
            final int _cursorIndexOfEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
            final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
            final int _cursorIndexOfExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
            final int _cursorIndexOfMultiRegExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
            final int _cursorIndexOfReadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
            final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int _cursorIndexOfTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
            final int _cursorIndexOfRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
            final int _cursorIndexOfLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
            final int _cursorIndexOfDetectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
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
            final int _cursorIndexOfTimeOfGpsLocation = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
            final int _cursorIndexOfAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
            final int _cursorIndexOfAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
            final int _cursorIndexOfSrpId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
            final int _cursorIndexOfSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
            final int _cursorIndexOfTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
            final int _cursorIndexOfGPSMeasuredMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            final int _cursorIndexOfGPSMeasuredMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
            final int _cursorIndexOfValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
            final int _cursorIndexOfValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
            // An empty list, not null, is returned when the meter has no reads or the serial
            // matches no meter.
            final List<ReadEntity> _result = new ArrayList<ReadEntity>();
            // Each row becomes one ReadEntity, added in readid order as set by the ORDER BY.
            while (_stmt.step()) {
              final ReadEntity _item;
              final Integer _tmpReadId;
              if (_stmt.isNull(_cursorIndexOfReadId)) {
                _tmpReadId = null;
              } else {
                _tmpReadId = (int) (_stmt.getLong(_cursorIndexOfReadId));
              }
              final ReadType _tmpReadType;
              final int _tmpRtid;
              // rtid is read without a null check and converted to a ReadType by the DAO's
              // readConverter, so every read row is expected to carry a type id.
              _tmpRtid = (int) (_stmt.getLong(_cursorIndexOfReadType));
              _tmpReadType = _this.readConverter.intToReadType(_tmpRtid);
              final Long _tmpIndexL;
              if (_stmt.isNull(_cursorIndexOfIndexL)) {
                _tmpIndexL = null;
              } else {
                _tmpIndexL = _stmt.getLong(_cursorIndexOfIndexL);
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
              // extended, thirdpartydata, surveydata and replacementdata are BLOB columns read as
              // byte arrays; NULL stays null rather than becoming an empty array.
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
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfReadTime)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfReadTime);
              }
              // readtime and gpstime both go through the DAO's dateConverter, so they share one
              // text format.
              _tmpReadTime = _this.dateConverter.stringToDateTime(_tmp);
              final Integer _tmpMid;
              if (_stmt.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
              }
              final boolean _tmpTamper;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfTamper));
              _tmpTamper = _tmp_1 != 0;
              final boolean _tmpRelease;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfRelease));
              _tmpRelease = _tmp_2 != 0;
              final boolean _tmpLeak;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfLeak));
              _tmpLeak = _tmp_3 != 0;
              final boolean _tmpDetectionAlarm;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfDetectionAlarm));
              _tmpDetectionAlarm = _tmp_4 != 0;
              final boolean _tmpBackflow;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfBackflow));
              _tmpBackflow = _tmp_5 != 0;
              final String _tmpGps;
              if (_stmt.isNull(_cursorIndexOfGps)) {
                _tmpGps = null;
              } else {
                _tmpGps = _stmt.getText(_cursorIndexOfGps);
              }
              // gpsaccuracy is nullable and narrowed from double to Float; the gps position itself
              // stays text.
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
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
              _tmpUploaded = _tmp_6 != 0;
              final boolean _tmpDeleted;
              final int _tmp_7;
              _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
              _tmpDeleted = _tmp_7 != 0;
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
              final int _tmp_8;
              _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfDriveBy));
              _tmpDriveBy = _tmp_8 != 0;
              final DateTime _tmpTimeOfGpsLocation;
              final String _tmp_9;
              if (_stmt.isNull(_cursorIndexOfTimeOfGpsLocation)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _stmt.getText(_cursorIndexOfTimeOfGpsLocation);
              }
              _tmpTimeOfGpsLocation = _this.dateConverter.stringToDateTime(_tmp_9);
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
              // troublecodes is stored as text and decoded by the static
              // IntArrayConverter.JsonStringToIntArray, unlike the dates, which use a converter
              // instance on the DAO. The raw text, possibly null, is passed on as is.
              final int[] _tmpTroubleCodes;
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfTroubleCodes)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfTroubleCodes);
              }
              // Whatever the converter returns for a null or empty text is what the entity
              // receives as its trouble codes.
              _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
              final String _tmpGPSMeasuredMiu;
              if (_stmt.isNull(_cursorIndexOfGPSMeasuredMiu)) {
                _tmpGPSMeasuredMiu = null;
              } else {
                _tmpGPSMeasuredMiu = _stmt.getText(_cursorIndexOfGPSMeasuredMiu);
              }
              final String _tmpGPSMeasuredMeterSerial;
              if (_stmt.isNull(_cursorIndexOfGPSMeasuredMeterSerial)) {
                _tmpGPSMeasuredMeterSerial = null;
              } else {
                _tmpGPSMeasuredMeterSerial = _stmt.getText(_cursorIndexOfGPSMeasuredMeterSerial);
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
              // The thirty-four values go into the ReadEntity constructor by position; this list
              // and the one in the default branch must stay identical in order.
              _item = new ReadEntity(_tmpReadId,_tmpReadType,_tmpIndexL,_tmpEnteredValue,_tmpComment,_tmpExtended,_tmpMultiRegExtended,_tmpReadTime,_tmpMid,_tmpTamper,_tmpRelease,_tmpLeak,_tmpDetectionAlarm,_tmpBackflow,_tmpGps,_tmpGpsAccuracy,_tmpTags,_tmpUploaded,_tmpDeleted,_tmpThirdPartyData,_tmpSurveyData,_tmpReplacementData,_tmpAdhocSerial,_tmpDriveBy,_tmpTimeOfGpsLocation,_tmpAmrVendorMode,_tmpAmrVendorModeId,_tmpSrpId,_tmpSchedulePurposeAnswers,_tmpTroubleCodes,_tmpGPSMeasuredMiu,_tmpGPSMeasuredMeterSerial,_tmpValidationWorkflows,_tmpValidationMetadata);
              _result.add(_item);
            }
            // The list holds every read of the meter; none are filtered out here, whatever their
            // deleted or uploaded flags.
            return _result;
          } finally {
            _stmt.close();
          }
        }
        // Inserts one ReadEntity through the same helper adapter that kind 26 uses for lists, and
        // returns the reported id.
        case 28: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          ReadDaoImpl __dao = (ReadDaoImpl) dao;
          ReadEntity __entity = (ReadEntity) argument;
          return __dao.helper.insertAndReturnId(__db, __entity);
        }
        // Reached for any kind not matched above, not only 29. It looks up one read by its id,
        // using the same column mapping as kind 27, and returns a single ReadEntity or null.
        default: {
          androidx.sqlite.SQLiteConnection __db = (androidx.sqlite.SQLiteConnection) _connection;
          ReadDaoImpl _this = (ReadDaoImpl) dao;
          Integer readId = (Integer) argument;
          // readId in the SQL and readid in the lookups below name the same column, since SQLite
          // matches identifiers without regard to case. A null readId binds NULL and yields no
          // row, so the result is null.
          final String _sql = "SELECT * FROM reads WHERE readId = ?";
          final androidx.sqlite.SQLiteStatement _stmt = __db.prepare(_sql);
          try {
            int _argIndex = 1;
            if (readId == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, (long) readId);
            }
            final int _cursorIndexOfReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
            final int _cursorIndexOfReadType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
            final int _cursorIndexOfIndexL = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
            final int _cursorIndexOfEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
            final int _cursorIndexOfComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
            final int _cursorIndexOfExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
            final int _cursorIndexOfMultiRegExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
            final int _cursorIndexOfReadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
            final int _cursorIndexOfMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            final int _cursorIndexOfTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
            final int _cursorIndexOfRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
            final int _cursorIndexOfLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
            final int _cursorIndexOfDetectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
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
            final int _cursorIndexOfTimeOfGpsLocation = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
            final int _cursorIndexOfAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
            final int _cursorIndexOfAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
            final int _cursorIndexOfSrpId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
            final int _cursorIndexOfSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
            final int _cursorIndexOfTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
            final int _cursorIndexOfGPSMeasuredMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            final int _cursorIndexOfGPSMeasuredMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
            final int _cursorIndexOfValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
            final int _cursorIndexOfValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
            // Final and assigned in both branches, so exactly one read or null leaves this branch.
            final ReadEntity _result;
            // Step is called once; only the first matching row is mapped.
            if (_stmt.step()) {
              final Integer _tmpReadId;
              if (_stmt.isNull(_cursorIndexOfReadId)) {
                _tmpReadId = null;
              } else {
                _tmpReadId = (int) (_stmt.getLong(_cursorIndexOfReadId));
              }
              final ReadType _tmpReadType;
              final int _tmpRtid;
              _tmpRtid = (int) (_stmt.getLong(_cursorIndexOfReadType));
              // The same readConverter and null handling as kind 27 apply, so a read looks
              // identical whether fetched by serial or by id.
              _tmpReadType = _this.readConverter.intToReadType(_tmpRtid);
              final Long _tmpIndexL;
              if (_stmt.isNull(_cursorIndexOfIndexL)) {
                _tmpIndexL = null;
              } else {
                _tmpIndexL = _stmt.getLong(_cursorIndexOfIndexL);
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
              final String _tmp;
              if (_stmt.isNull(_cursorIndexOfReadTime)) {
                _tmp = null;
              } else {
                _tmp = _stmt.getText(_cursorIndexOfReadTime);
              }
              _tmpReadTime = _this.dateConverter.stringToDateTime(_tmp);
              final Integer _tmpMid;
              if (_stmt.isNull(_cursorIndexOfMid)) {
                _tmpMid = null;
              } else {
                _tmpMid = (int) (_stmt.getLong(_cursorIndexOfMid));
              }
              final boolean _tmpTamper;
              final int _tmp_1;
              _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfTamper));
              _tmpTamper = _tmp_1 != 0;
              final boolean _tmpRelease;
              final int _tmp_2;
              _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfRelease));
              _tmpRelease = _tmp_2 != 0;
              final boolean _tmpLeak;
              final int _tmp_3;
              _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfLeak));
              _tmpLeak = _tmp_3 != 0;
              final boolean _tmpDetectionAlarm;
              final int _tmp_4;
              _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfDetectionAlarm));
              _tmpDetectionAlarm = _tmp_4 != 0;
              final boolean _tmpBackflow;
              final int _tmp_5;
              _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfBackflow));
              _tmpBackflow = _tmp_5 != 0;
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
              final int _tmp_6;
              _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfUploaded));
              _tmpUploaded = _tmp_6 != 0;
              final boolean _tmpDeleted;
              final int _tmp_7;
              _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfDeleted));
              _tmpDeleted = _tmp_7 != 0;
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
              final int _tmp_8;
              _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfDriveBy));
              _tmpDriveBy = _tmp_8 != 0;
              final DateTime _tmpTimeOfGpsLocation;
              final String _tmp_9;
              if (_stmt.isNull(_cursorIndexOfTimeOfGpsLocation)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _stmt.getText(_cursorIndexOfTimeOfGpsLocation);
              }
              _tmpTimeOfGpsLocation = _this.dateConverter.stringToDateTime(_tmp_9);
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
              final int[] _tmpTroubleCodes;
              final String _tmp_10;
              if (_stmt.isNull(_cursorIndexOfTroubleCodes)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _stmt.getText(_cursorIndexOfTroubleCodes);
              }
              // Trouble codes are decoded by the same static converter as in kind 27.
              _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_10);
              final String _tmpGPSMeasuredMiu;
              if (_stmt.isNull(_cursorIndexOfGPSMeasuredMiu)) {
                _tmpGPSMeasuredMiu = null;
              } else {
                _tmpGPSMeasuredMiu = _stmt.getText(_cursorIndexOfGPSMeasuredMiu);
              }
              final String _tmpGPSMeasuredMeterSerial;
              if (_stmt.isNull(_cursorIndexOfGPSMeasuredMeterSerial)) {
                _tmpGPSMeasuredMeterSerial = null;
              } else {
                _tmpGPSMeasuredMeterSerial = _stmt.getText(_cursorIndexOfGPSMeasuredMeterSerial);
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
              // Built with the same positional argument list as kind 27, so the two branches
              // produce equal entities for the same row.
              _result = new ReadEntity(_tmpReadId,_tmpReadType,_tmpIndexL,_tmpEnteredValue,_tmpComment,_tmpExtended,_tmpMultiRegExtended,_tmpReadTime,_tmpMid,_tmpTamper,_tmpRelease,_tmpLeak,_tmpDetectionAlarm,_tmpBackflow,_tmpGps,_tmpGpsAccuracy,_tmpTags,_tmpUploaded,_tmpDeleted,_tmpThirdPartyData,_tmpSurveyData,_tmpReplacementData,_tmpAdhocSerial,_tmpDriveBy,_tmpTimeOfGpsLocation,_tmpAmrVendorMode,_tmpAmrVendorModeId,_tmpSrpId,_tmpSchedulePurposeAnswers,_tmpTroubleCodes,_tmpGPSMeasuredMiu,_tmpGPSMeasuredMeterSerial,_tmpValidationWorkflows,_tmpValidationMetadata);
            } else {
              _result = null;
            }
            // Null is returned when no read has the requested id.
            return _result;
          } finally {
            _stmt.close();
          }
        }
      }
    }  catch (Throwable t) {
      // rethrowUnchecked never returns normally. Writing throw before the call tells the compiler
      // that this path ends, so invoke needs no return statement after the try.
      throw rethrowUnchecked(t);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to the type parameter T is erased at runtime, so it checks nothing, and the
    // original throwable is thrown unchanged with its type, message and stack trace. At the call
    // site T is inferred as RuntimeException, so invoke does not have to declare checked
    // exceptions. The RuntimeException return type is never produced; it only lets callers write
    // throw in front of the call.
    throw (T) thrown;
  }
}
