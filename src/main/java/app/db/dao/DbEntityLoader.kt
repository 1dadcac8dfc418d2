/*
 * Reads single rows from several tables by integer key into entity objects, and also runs three UI
 * callbacks, all behind one ValueCallback whose invoke picks a branch by overrideMethod. Each
 * instance holds a key, a source object and a branch number. invoke casts its argument and source
 * to the types that branch expects, so a mismatched pair fails with ClassCastException only when
 * it is called. Each database branch prepares a SELECT with the key as its only bound parameter,
 * looks up column indexes by name, builds an entity from at most the first row, returns null when
 * no row matches, and closes the statement in a finally block.
 */
package app.db.dao

import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import app.syvivik.model.HistoricalRead2
import app.syvivik.model.RegisterConsumptionStatus
import callbacks.ValueCallback
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.Miu
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.StyleMapLayers
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.dbconverters.DateTimeConverter
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.ui.compose.filters.FilterTopBar
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import org.joda.time.DateTime
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteStatement as SqlStatement
/**
 * Several callbacks merged into one class; [overrideMethod] selects which one [invoke] runs.
 */
class DbEntityLoader(
    val key: Int,
    val source: Any?,
    val overrideMethod: Int,
) : ValueCallback<Any?> {

    /**
     * Same fields as the primary constructor, with source and key in the other order. A call whose
     * first two arguments are both Int matches both signatures, so such a call needs named
     * arguments.
     */
    constructor(source: Any?, key: Int, overrideMethod: Int) : this(key, source, overrideMethod)

    /**
     * Branch 2 of invoke. Reads the meters row whose mid equals key into a MeterEntity, or returns
     * null when no row matches. source must be the MeterDaoImpl that owns the converters used
     * below, and connection must be open. The statement is closed on every exit, including
     * exceptions thrown while reading columns or inside a converter.
     */
    private fun meter(connection: SqlConnection): MeterEntity? {
    // A source of any other type throws ClassCastException here, before anything is prepared, so
    // nothing needs closing.
    val dao = source as MeterDaoImpl
    // Held in a local because four date columns below (meterInstallationDate, miuInstallationDate,
    // onSiteTime, configurationTime) all go through this one converter.
    val dateTimeConverter: DateTimeConverter = dao.dateTimeConverter
    // The key goes in through the ? placeholder rather than into the SQL text, so one statement
    // shape serves every key. SELECT * returns every column, and the name lookups below make the
    // reading code independent of column order.
    val _stmt: SqlStatement = connection.prepare("SELECT * FROM meters WHERE mid = ?")
    // Everything after prepare sits inside this try so that the finally block always closes the
    // statement, even when a column lookup or converter throws.
    try {
      // SQLite parameter indexes start at 1, so 1 is the single ? in the query.
      var _argIndex: Int = 1
      // key is widened to Long for binding. Negative and zero keys are bound as they are; they
      // simply match no row unless such a mid exists.
      _stmt.bindLong(_argIndex, key.toLong())
      // Each lookup resolves a column name to its index once, before any row is read.
      // getColumnIndexOrThrow throws when the name is missing from the result, so a renamed or
      // dropped column fails here rather than while a value is being read.
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfAccountName: Int = getColumnIndexOrThrow(_stmt, "accountName")
      val _columnIndexOfAccountAddress: Int = getColumnIndexOrThrow(_stmt, "accountAddress")
      val _columnIndexOfAccountRef: Int = getColumnIndexOrThrow(_stmt, "accountRef")
      val _columnIndexOfFAO: Int = getColumnIndexOrThrow(_stmt, "fao")
      val _columnIndexOfBillAddress: Int = getColumnIndexOrThrow(_stmt, "billAddress")
      val _columnIndexOfBillPostcode: Int = getColumnIndexOrThrow(_stmt, "billPostcode")
      val _columnIndexOfActivationDate: Int = getColumnIndexOrThrow(_stmt, "activationDate")
      val _columnIndexOfWcName: Int = getColumnIndexOrThrow(_stmt, "wcName")
      val _columnIndexOfWcSurName: Int = getColumnIndexOrThrow(_stmt, "wcSurName")
      val _columnIndexOfWcPhone: Int = getColumnIndexOrThrow(_stmt, "wcPhone")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
      val _columnIndexOfPseudoSerial: Int = getColumnIndexOrThrow(_stmt, "pseudoSerial")
      // The column is named miu, but its value ends up in the entity's MIU id slot as plain text.
      // Unlike the routeitems branch, it is not passed through a Miu converter.
      val _columnIndexOfMiuId: Int = getColumnIndexOrThrow(_stmt, "miu")
      val _columnIndexOfConnectionRef: Int = getColumnIndexOrThrow(_stmt, "connectionRef")
      val _columnIndexOfSkipGroupId: Int = getColumnIndexOrThrow(_stmt, "skipgroupid")
      val _columnIndexOfGpsLocation: Int = getColumnIndexOrThrow(_stmt, "gpsLocation")
      val _columnIndexOfSecondaryGpsLocation: Int = getColumnIndexOrThrow(_stmt,
          "secondaryGpsLocation")
      val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
      val _columnIndexOfOriginalSequence: Int = getColumnIndexOrThrow(_stmt,
          "originalSequence")
      val _columnIndexOfSequenceOffset: Int = getColumnIndexOrThrow(_stmt, "sequenceOffset")
      val _columnIndexOfNonDomestic: Int = getColumnIndexOrThrow(_stmt, "nonDomestic")
      val _columnIndexOfNonDomesticMessage: Int = getColumnIndexOrThrow(_stmt,
          "nonDomesticMessage")
      val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
      val _columnIndexOfSecondaryComment: Int = getColumnIndexOrThrow(_stmt,
          "secondaryComment")
      val _columnIndexOfPropertyAddress: Int = getColumnIndexOrThrow(_stmt,
          "propertyAddress")
      val _columnIndexOfPropertyRef: Int = getColumnIndexOrThrow(_stmt, "propertyRef")
      val _columnIndexOfPropertySequence: Int = getColumnIndexOrThrow(_stmt,
          "propertySequence")
      val _columnIndexOfAddressPostcode: Int = getColumnIndexOrThrow(_stmt,
          "addressPostcode")
      val _columnIndexOfPropertyPostcode: Int = getColumnIndexOrThrow(_stmt,
          "propertyPostcode")
      val _columnIndexOfMeterInstallationDate: Int = getColumnIndexOrThrow(_stmt,
          "meterInstallationDate")
      val _columnIndexOfMiuInstallationDate: Int = getColumnIndexOrThrow(_stmt,
          "miuInstallationDate")
      val _columnIndexOfDma: Int = getColumnIndexOrThrow(_stmt, "dma")
      val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
      // group is an SQL keyword. The lookup only matches the result column's name, so the query
      // itself never needs to quote it.
      val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
      val _columnIndexOfPurpose: Int = getColumnIndexOrThrow(_stmt, "purpose")
      val _columnIndexOfChamber: Int = getColumnIndexOrThrow(_stmt, "chamber")
      val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
      val _columnIndexOfNominalSize: Int = getColumnIndexOrThrow(_stmt, "nominalSize")
      val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
      val _columnIndexOfChamberSurround: Int = getColumnIndexOrThrow(_stmt,
          "chamberSurround")
      val _columnIndexOfConnectionCategory: Int = getColumnIndexOrThrow(_stmt,
          "connectionCategory")
      // The column carries an is prefix (isSuppressBilling) that the local variable drops; the
      // lookup must use the column's exact name.
      val _columnIndexOfSuppressBilling: Int = getColumnIndexOrThrow(_stmt,
          "isSuppressBilling")
      val _columnIndexOfPhoneNumber1: Int = getColumnIndexOrThrow(_stmt, "phoneNumber1")
      val _columnIndexOfPhoneNumber2: Int = getColumnIndexOrThrow(_stmt, "phoneNumber2")
      val _columnIndexOfAccountTags: Int = getColumnIndexOrThrow(_stmt, "accounttags")
      val _columnIndexOfHasPhotos: Int = getColumnIndexOrThrow(_stmt, "isHasPhotos")
      val _columnIndexOfEnRouteTime: Int = getColumnIndexOrThrow(_stmt, "isEnRouteTime")
      // isOnSiteTime is a flag column kept apart from onSiteTime, which holds the time itself.
      // Both are read, so the entity can tell a time that was never set from a stored NULL time.
      val _columnIndexOfOnSiteTimeSet: Int = getColumnIndexOrThrow(_stmt, "isOnSiteTime")
      val _columnIndexOfOnSiteTime: Int = getColumnIndexOrThrow(_stmt, "onSiteTime")
      val _columnIndexOfPhotoIds: Int = getColumnIndexOrThrow(_stmt, "photoIds")
      val _columnIndexOfCollectionMethod: Int = getColumnIndexOrThrow(_stmt,
          "collectionMethod")
      val _columnIndexOfMeterType: Int = getColumnIndexOrThrow(_stmt, "meterType")
      val _columnIndexOfMeterFormatId: Int = getColumnIndexOrThrow(_stmt, "meterFormatId")
      // The column is named extended while the local is ExtendedData; only the string passed here
      // has to match the table.
      val _columnIndexOfExtendedData: Int = getColumnIndexOrThrow(_stmt, "extended")
      val _columnIndexOfHistoricReadidToReaderName: Int = getColumnIndexOrThrow(_stmt,
          "historicReadidToReaderName")
      val _columnIndexOfMref: Int = getColumnIndexOrThrow(_stmt, "mref")
      val _columnIndexOfExpectedHighFlowRate: Int = getColumnIndexOrThrow(_stmt,
          "expectedHighFlowRate")
      val _columnIndexOfExpectedLowFlowRate: Int = getColumnIndexOrThrow(_stmt,
          "expectedLowFlowRate")
      val _columnIndexOfMeterFlows: Int = getColumnIndexOrThrow(_stmt, "meterFlows")
      val _columnIndexOfFailedRead: Int = getColumnIndexOrThrow(_stmt, "isFailedRead")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfReadClassification: Int = getColumnIndexOrThrow(_stmt,
          "readClassification")
      val _columnIndexOfGeoSequence: Int = getColumnIndexOrThrow(_stmt, "geoSequence")
      // The column names amrvmid and amrgid are shorter than the local names; the strings here are
      // what must match the table.
      val _columnIndexOfAmrVmId: Int = getColumnIndexOrThrow(_stmt, "amrvmid")
      val _columnIndexOfAmrGwId: Int = getColumnIndexOrThrow(_stmt, "amrgid")
      val _columnIndexOfMobileDisplay: Int = getColumnIndexOrThrow(_stmt, "mobileDisplay")
      val _columnIndexOfSourceNid: Int = getColumnIndexOrThrow(_stmt, "sourceNid")
      val _columnIndexOfHistoricalReads: Int = getColumnIndexOrThrow(_stmt,
          "historicalReads")
      val _columnIndexOfHistoricalSkips: Int = getColumnIndexOrThrow(_stmt,
          "historicalSkips")
      val _columnIndexOfMltId: Int = getColumnIndexOrThrow(_stmt, "mltid")
      val _columnIndexOfRouteName: Int = getColumnIndexOrThrow(_stmt, "routeName")
      val _columnIndexOfIsTakingAdhoc: Int = getColumnIndexOrThrow(_stmt, "isTakingAdhoc")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfReplacesMid: Int = getColumnIndexOrThrow(_stmt, "replacesMid")
      val _columnIndexOfReplacedByMid: Int = getColumnIndexOrThrow(_stmt, "replacedByMid")
      val _columnIndexOfIsMeterReplacement: Int = getColumnIndexOrThrow(_stmt,
          "isMeterReplacement")
      val _columnIndexOfIsMiuReplacement: Int = getColumnIndexOrThrow(_stmt,
          "isMiuReplacement")
      val _columnIndexOfIsNewMeter: Int = getColumnIndexOrThrow(_stmt, "isNewMeter")
      val _columnIndexOfConfigurationTime: Int = getColumnIndexOrThrow(_stmt,
          "configurationTime")
      val _columnIndexOfUpdatedSpecialInstruction: Int = getColumnIndexOrThrow(_stmt,
          "updatedSpecialInstruction")
      val _columnIndexOfUpdatedSafeguardNotice: Int = getColumnIndexOrThrow(_stmt,
          "updatedSafeguardNotice")
      val _columnIndexOfLocationCode: Int = getColumnIndexOrThrow(_stmt, "locationcode")
      // The column deleted feeds the isDeleted value, read further down as a 0/1 flag.
      val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
      val _columnIndexOfPadId: Int = getColumnIndexOrThrow(_stmt, "padid")
      val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "bookmarked")
      val _columnIndexOfMaid: Int = getColumnIndexOrThrow(_stmt, "maid")
      val _columnIndexOfFilterString: Int = getColumnIndexOrThrow(_stmt, "filterString")
      val _columnIndexOfSearchString: Int = getColumnIndexOrThrow(_stmt, "searchString")
      val _columnIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt, "srpid")
      // Declared without a value and assigned exactly once on either branch below, so the compiler
      // can check that no path leaves it unset.
      val _result: MeterEntity?
      if (_stmt.step()) {
        // Reached only when step() has moved onto a first row. Only that row is read; any further
        // rows with the same mid are ignored because step() is not called again.
        val _tmpMid: Int
        // Integer columns come back as Long and are narrowed to Int, which keeps only the low 32
        // bits. For example, 4294967298 stored in the column becomes 2.
        _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        val _tmpLatitude: Float
        // The stored double is narrowed to Float, which keeps roughly seven significant digits.
        // Near 51 degrees, differences smaller than about 0.000004 are lost.
        _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
        val _tmpLongitude: Float
        _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
        // Each nullable text column is tested with isNull first, so a SQL NULL becomes a Kotlin
        // null. The same two-step pattern repeats for every String? field below.
        val _tmpAccountName: String?
        if (_stmt.isNull(_columnIndexOfAccountName)) {
          _tmpAccountName = null
        } else {
          _tmpAccountName = _stmt.getText(_columnIndexOfAccountName)
        }
        val _tmpAccountAddress: String?
        if (_stmt.isNull(_columnIndexOfAccountAddress)) {
          _tmpAccountAddress = null
        } else {
          _tmpAccountAddress = _stmt.getText(_columnIndexOfAccountAddress)
        }
        val _tmpAccountRef: String?
        if (_stmt.isNull(_columnIndexOfAccountRef)) {
          _tmpAccountRef = null
        } else {
          _tmpAccountRef = _stmt.getText(_columnIndexOfAccountRef)
        }
        val _tmpFAO: String?
        if (_stmt.isNull(_columnIndexOfFAO)) {
          _tmpFAO = null
        } else {
          _tmpFAO = _stmt.getText(_columnIndexOfFAO)
        }
        val _tmpBillAddress: String?
        if (_stmt.isNull(_columnIndexOfBillAddress)) {
          _tmpBillAddress = null
        } else {
          _tmpBillAddress = _stmt.getText(_columnIndexOfBillAddress)
        }
        val _tmpBillPostcode: String?
        if (_stmt.isNull(_columnIndexOfBillPostcode)) {
          _tmpBillPostcode = null
        } else {
          _tmpBillPostcode = _stmt.getText(_columnIndexOfBillPostcode)
        }
        val _tmpActivationDate: String?
        if (_stmt.isNull(_columnIndexOfActivationDate)) {
          _tmpActivationDate = null
        } else {
          _tmpActivationDate = _stmt.getText(_columnIndexOfActivationDate)
        }
        val _tmpWcName: String?
        if (_stmt.isNull(_columnIndexOfWcName)) {
          _tmpWcName = null
        } else {
          _tmpWcName = _stmt.getText(_columnIndexOfWcName)
        }
        val _tmpWcSurName: String?
        if (_stmt.isNull(_columnIndexOfWcSurName)) {
          _tmpWcSurName = null
        } else {
          _tmpWcSurName = _stmt.getText(_columnIndexOfWcSurName)
        }
        val _tmpWcPhone: String?
        if (_stmt.isNull(_columnIndexOfWcPhone)) {
          _tmpWcPhone = null
        } else {
          _tmpWcPhone = _stmt.getText(_columnIndexOfWcPhone)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpSerial: String?
        if (_stmt.isNull(_columnIndexOfSerial)) {
          _tmpSerial = null
        } else {
          _tmpSerial = _stmt.getText(_columnIndexOfSerial)
        }
        val _tmpPseudoSerial: String?
        if (_stmt.isNull(_columnIndexOfPseudoSerial)) {
          _tmpPseudoSerial = null
        } else {
          _tmpPseudoSerial = _stmt.getText(_columnIndexOfPseudoSerial)
        }
        val _tmpMiuId: String?
        if (_stmt.isNull(_columnIndexOfMiuId)) {
          _tmpMiuId = null
        } else {
          _tmpMiuId = _stmt.getText(_columnIndexOfMiuId)
        }
        val _tmpConnectionRef: String?
        if (_stmt.isNull(_columnIndexOfConnectionRef)) {
          _tmpConnectionRef = null
        } else {
          _tmpConnectionRef = _stmt.getText(_columnIndexOfConnectionRef)
        }
        // skipGroupId is kept nullable, so a NULL stays distinct from a stored 0. The columns read
        // without an isNull test, such as sequence below, cannot make that distinction.
        val _tmpSkipGroupId: Int?
        if (_stmt.isNull(_columnIndexOfSkipGroupId)) {
          _tmpSkipGroupId = null
        } else {
          _tmpSkipGroupId = _stmt.getLong(_columnIndexOfSkipGroupId).toInt()
        }
        val _tmpGpsLocation: String?
        if (_stmt.isNull(_columnIndexOfGpsLocation)) {
          _tmpGpsLocation = null
        } else {
          _tmpGpsLocation = _stmt.getText(_columnIndexOfGpsLocation)
        }
        val _tmpSecondaryGpsLocation: String?
        if (_stmt.isNull(_columnIndexOfSecondaryGpsLocation)) {
          _tmpSecondaryGpsLocation = null
        } else {
          _tmpSecondaryGpsLocation = _stmt.getText(_columnIndexOfSecondaryGpsLocation)
        }
        // sequence, originalSequence and sequenceOffset are non-null Ints read without an isNull
        // test. Under SQLite's type conversion a NULL in these columns reads as 0.
        val _tmpSequence: Int
        _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
        val _tmpOriginalSequence: Int
        _tmpOriginalSequence = _stmt.getLong(_columnIndexOfOriginalSequence).toInt()
        val _tmpSequenceOffset: Int
        _tmpSequenceOffset = _stmt.getLong(_columnIndexOfSequenceOffset).toInt()
        val _tmpNonDomestic: Boolean
        // SQLite has no boolean type, so flags are stored as integers and any non-zero value
        // counts as true. For example, 1, 2 and -1 all become true, and only 0 (or a NULL, which
        // reads as 0) becomes false.
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfNonDomestic).toInt()
        _tmpNonDomestic = _tmp != 0
        val _tmpNonDomesticMessage: String?
        if (_stmt.isNull(_columnIndexOfNonDomesticMessage)) {
          _tmpNonDomesticMessage = null
        } else {
          _tmpNonDomesticMessage = _stmt.getText(_columnIndexOfNonDomesticMessage)
        }
        val _tmpComment: String?
        if (_stmt.isNull(_columnIndexOfComment)) {
          _tmpComment = null
        } else {
          _tmpComment = _stmt.getText(_columnIndexOfComment)
        }
        val _tmpSecondaryComment: String?
        if (_stmt.isNull(_columnIndexOfSecondaryComment)) {
          _tmpSecondaryComment = null
        } else {
          _tmpSecondaryComment = _stmt.getText(_columnIndexOfSecondaryComment)
        }
        val _tmpPropertyAddress: String?
        if (_stmt.isNull(_columnIndexOfPropertyAddress)) {
          _tmpPropertyAddress = null
        } else {
          _tmpPropertyAddress = _stmt.getText(_columnIndexOfPropertyAddress)
        }
        val _tmpPropertyRef: String?
        if (_stmt.isNull(_columnIndexOfPropertyRef)) {
          _tmpPropertyRef = null
        } else {
          _tmpPropertyRef = _stmt.getText(_columnIndexOfPropertyRef)
        }
        // In this table propertySequence is nullable. The routeitems branch reads a column of the
        // same name as a non-null Int, where NULL turns into 0.
        val _tmpPropertySequence: Int?
        if (_stmt.isNull(_columnIndexOfPropertySequence)) {
          _tmpPropertySequence = null
        } else {
          _tmpPropertySequence = _stmt.getLong(_columnIndexOfPropertySequence).toInt()
        }
        val _tmpAddressPostcode: String?
        if (_stmt.isNull(_columnIndexOfAddressPostcode)) {
          _tmpAddressPostcode = null
        } else {
          _tmpAddressPostcode = _stmt.getText(_columnIndexOfAddressPostcode)
        }
        val _tmpPropertyPostcode: String?
        if (_stmt.isNull(_columnIndexOfPropertyPostcode)) {
          _tmpPropertyPostcode = null
        } else {
          _tmpPropertyPostcode = _stmt.getText(_columnIndexOfPropertyPostcode)
        }
        // The raw text is read first and then handed to the converter. When the column is NULL the
        // converter receives null, and what it returns in that case is decided inside
        // DateTimeConverter.
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfMeterInstallationDate)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfMeterInstallationDate)
        }
        // The converter's result is stored as it is. A string it cannot parse is handled inside
        // the converter, not here.
        val _tmpMeterInstallationDate: DateTime?
        _tmpMeterInstallationDate = dateTimeConverter.stringToDateTime(_tmp_1)
        val _tmp_2: String?
        if (_stmt.isNull(_columnIndexOfMiuInstallationDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getText(_columnIndexOfMiuInstallationDate)
        }
        val _tmpMiuInstallationDate: DateTime?
        _tmpMiuInstallationDate = dateTimeConverter.stringToDateTime(_tmp_2)
        val _tmpDma: String?
        if (_stmt.isNull(_columnIndexOfDma)) {
          _tmpDma = null
        } else {
          _tmpDma = _stmt.getText(_columnIndexOfDma)
        }
        val _tmpOwner: String?
        if (_stmt.isNull(_columnIndexOfOwner)) {
          _tmpOwner = null
        } else {
          _tmpOwner = _stmt.getText(_columnIndexOfOwner)
        }
        val _tmpGroup: String?
        if (_stmt.isNull(_columnIndexOfGroup)) {
          _tmpGroup = null
        } else {
          _tmpGroup = _stmt.getText(_columnIndexOfGroup)
        }
        val _tmpPurpose: String?
        if (_stmt.isNull(_columnIndexOfPurpose)) {
          _tmpPurpose = null
        } else {
          _tmpPurpose = _stmt.getText(_columnIndexOfPurpose)
        }
        val _tmpChamber: String?
        if (_stmt.isNull(_columnIndexOfChamber)) {
          _tmpChamber = null
        } else {
          _tmpChamber = _stmt.getText(_columnIndexOfChamber)
        }
        // model, nominalSize and brand are stored as integer codes and passed to the entity
        // unchanged. A NULL in any of them becomes 0.
        val _tmpModel: Int
        _tmpModel = _stmt.getLong(_columnIndexOfModel).toInt()
        val _tmpNominalSize: Int
        _tmpNominalSize = _stmt.getLong(_columnIndexOfNominalSize).toInt()
        val _tmpBrand: Int
        _tmpBrand = _stmt.getLong(_columnIndexOfBrand).toInt()
        val _tmpChamberSurround: String?
        if (_stmt.isNull(_columnIndexOfChamberSurround)) {
          _tmpChamberSurround = null
        } else {
          _tmpChamberSurround = _stmt.getText(_columnIndexOfChamberSurround)
        }
        val _tmpConnectionCategory: String?
        if (_stmt.isNull(_columnIndexOfConnectionCategory)) {
          _tmpConnectionCategory = null
        } else {
          _tmpConnectionCategory = _stmt.getText(_columnIndexOfConnectionCategory)
        }
        val _tmpSuppressBilling: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfSuppressBilling).toInt()
        _tmpSuppressBilling = _tmp_3 != 0
        val _tmpPhoneNumber1: String?
        if (_stmt.isNull(_columnIndexOfPhoneNumber1)) {
          _tmpPhoneNumber1 = null
        } else {
          _tmpPhoneNumber1 = _stmt.getText(_columnIndexOfPhoneNumber1)
        }
        val _tmpPhoneNumber2: String?
        if (_stmt.isNull(_columnIndexOfPhoneNumber2)) {
          _tmpPhoneNumber2 = null
        } else {
          _tmpPhoneNumber2 = _stmt.getText(_columnIndexOfPhoneNumber2)
        }
        val _tmpAccountTags: String?
        if (_stmt.isNull(_columnIndexOfAccountTags)) {
          _tmpAccountTags = null
        } else {
          _tmpAccountTags = _stmt.getText(_columnIndexOfAccountTags)
        }
        val _tmpHasPhotos: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfHasPhotos).toInt()
        _tmpHasPhotos = _tmp_4 != 0
        val _tmpEnRouteTime: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfEnRouteTime).toInt()
        _tmpEnRouteTime = _tmp_5 != 0
        val _tmpOnSiteTimeSet: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfOnSiteTimeSet).toInt()
        _tmpOnSiteTimeSet = _tmp_6 != 0
        val _tmp_7: String?
        if (_stmt.isNull(_columnIndexOfOnSiteTime)) {
          _tmp_7 = null
        } else {
          _tmp_7 = _stmt.getText(_columnIndexOfOnSiteTime)
        }
        val _tmpOnSiteTime: DateTime?
        _tmpOnSiteTime = dateTimeConverter.stringToDateTime(_tmp_7)
        val _tmpPhotoIds: String?
        if (_stmt.isNull(_columnIndexOfPhotoIds)) {
          _tmpPhotoIds = null
        } else {
          _tmpPhotoIds = _stmt.getText(_columnIndexOfPhotoIds)
        }
        // collectionMethod is read as a nullable Int and turned into a CollectionMethod through
        // the DAO's converter. The routeitems branch reads a column of the same name as a raw
        // non-null Short, without any converter.
        val _tmp_8: Int?
        if (_stmt.isNull(_columnIndexOfCollectionMethod)) {
          _tmp_8 = null
        } else {
          _tmp_8 = _stmt.getLong(_columnIndexOfCollectionMethod).toInt()
        }
        // The converter comes from the cast DAO, so the mapping from code to CollectionMethod is
        // whatever that MeterDaoImpl instance holds.
        val _tmpCollectionMethod: CollectionMethod?
        _tmpCollectionMethod = dao.collectionMethodConverter.intToCollectionMethod(_tmp_8)
        val _tmpMeterType: String?
        if (_stmt.isNull(_columnIndexOfMeterType)) {
          _tmpMeterType = null
        } else {
          _tmpMeterType = _stmt.getText(_columnIndexOfMeterType)
        }
        val _tmpMeterFormatId: Int
        _tmpMeterFormatId = _stmt.getLong(_columnIndexOfMeterFormatId).toInt()
        val _tmpExtendedData: String?
        if (_stmt.isNull(_columnIndexOfExtendedData)) {
          _tmpExtendedData = null
        } else {
          _tmpExtendedData = _stmt.getText(_columnIndexOfExtendedData)
        }
        val _tmpHistoricReadidToReaderName: String?
        if (_stmt.isNull(_columnIndexOfHistoricReadidToReaderName)) {
          _tmpHistoricReadidToReaderName = null
        } else {
          _tmpHistoricReadidToReaderName = _stmt.getText(_columnIndexOfHistoricReadidToReaderName)
        }
        val _tmpMref: String?
        if (_stmt.isNull(_columnIndexOfMref)) {
          _tmpMref = null
        } else {
          _tmpMref = _stmt.getText(_columnIndexOfMref)
        }
        // The flow rates are kept as Double with no narrowing, unlike the Float latitude and
        // longitude above. A NULL reads as 0.0.
        val _tmpExpectedHighFlowRate: Double
        _tmpExpectedHighFlowRate = _stmt.getDouble(_columnIndexOfExpectedHighFlowRate)
        val _tmpExpectedLowFlowRate: Double
        _tmpExpectedLowFlowRate = _stmt.getDouble(_columnIndexOfExpectedLowFlowRate)
        val _tmpMeterFlows: String?
        if (_stmt.isNull(_columnIndexOfMeterFlows)) {
          _tmpMeterFlows = null
        } else {
          _tmpMeterFlows = _stmt.getText(_columnIndexOfMeterFlows)
        }
        val _tmpFailedRead: Boolean
        val _tmp_9: Int
        _tmp_9 = _stmt.getLong(_columnIndexOfFailedRead).toInt()
        _tmpFailedRead = _tmp_9 != 0
        // The tags column is text that tagsConverter turns into a Tags object. The
        // scheduledroutepurposes branch uses a converter with the same name, but it comes from a
        // different DAO.
        val _tmp_10: String?
        if (_stmt.isNull(_columnIndexOfTags)) {
          _tmp_10 = null
        } else {
          _tmp_10 = _stmt.getText(_columnIndexOfTags)
        }
        // A NULL tags column reaches stringToTags as null, and the converter decides whether that
        // gives null or an empty Tags.
        val _tmpTags: Tags?
        _tmpTags = dao.tagsConverter.stringToTags(_tmp_10)
        // readClassification is read as a nullable Int so that a NULL can reach the converter as
        // null instead of as code 0.
        val _tmp_11: Int?
        if (_stmt.isNull(_columnIndexOfReadClassification)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _stmt.getLong(_columnIndexOfReadClassification).toInt()
        }
        val _tmpReadClassification: ReadClassification?
        _tmpReadClassification = dao.readClassificationConverter.intToReadClassification(_tmp_11)
        val _tmpGeoSequence: Int
        _tmpGeoSequence = _stmt.getLong(_columnIndexOfGeoSequence).toInt()
        val _tmpAmrVmId: Int
        _tmpAmrVmId = _stmt.getLong(_columnIndexOfAmrVmId).toInt()
        val _tmpAmrGwId: Int
        _tmpAmrGwId = _stmt.getLong(_columnIndexOfAmrGwId).toInt()
        val _tmpMobileDisplay: String?
        if (_stmt.isNull(_columnIndexOfMobileDisplay)) {
          _tmpMobileDisplay = null
        } else {
          _tmpMobileDisplay = _stmt.getText(_columnIndexOfMobileDisplay)
        }
        val _tmpSourceNid: Int
        _tmpSourceNid = _stmt.getLong(_columnIndexOfSourceNid).toInt()
        val _tmpHistoricalReads: String?
        if (_stmt.isNull(_columnIndexOfHistoricalReads)) {
          _tmpHistoricalReads = null
        } else {
          _tmpHistoricalReads = _stmt.getText(_columnIndexOfHistoricalReads)
        }
        val _tmpHistoricalSkips: String?
        if (_stmt.isNull(_columnIndexOfHistoricalSkips)) {
          _tmpHistoricalSkips = null
        } else {
          _tmpHistoricalSkips = _stmt.getText(_columnIndexOfHistoricalSkips)
        }
        val _tmpMltId: Int
        _tmpMltId = _stmt.getLong(_columnIndexOfMltId).toInt()
        val _tmpRouteName: String?
        if (_stmt.isNull(_columnIndexOfRouteName)) {
          _tmpRouteName = null
        } else {
          _tmpRouteName = _stmt.getText(_columnIndexOfRouteName)
        }
        val _tmpIsTakingAdhoc: Boolean
        val _tmp_12: Int
        _tmp_12 = _stmt.getLong(_columnIndexOfIsTakingAdhoc).toInt()
        _tmpIsTakingAdhoc = _tmp_12 != 0
        val _tmpUploaded: Boolean
        val _tmp_13: Int
        _tmp_13 = _stmt.getLong(_columnIndexOfUploaded).toInt()
        _tmpUploaded = _tmp_13 != 0
        // priority stays a full Long, so values beyond the Int range keep their exact value,
        // unlike the Int fields around it.
        val _tmpPriority: Long
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority)
        // replacesMid and replacedByMid are non-null Ints, so a row without a linked meter reads
        // as 0 when the column is NULL.
        val _tmpReplacesMid: Int
        _tmpReplacesMid = _stmt.getLong(_columnIndexOfReplacesMid).toInt()
        val _tmpReplacedByMid: Int
        _tmpReplacedByMid = _stmt.getLong(_columnIndexOfReplacedByMid).toInt()
        val _tmpIsMeterReplacement: Boolean
        val _tmp_14: Int
        _tmp_14 = _stmt.getLong(_columnIndexOfIsMeterReplacement).toInt()
        _tmpIsMeterReplacement = _tmp_14 != 0
        val _tmpIsMiuReplacement: Boolean
        val _tmp_15: Int
        _tmp_15 = _stmt.getLong(_columnIndexOfIsMiuReplacement).toInt()
        _tmpIsMiuReplacement = _tmp_15 != 0
        val _tmpIsNewMeter: Boolean
        val _tmp_16: Int
        _tmp_16 = _stmt.getLong(_columnIndexOfIsNewMeter).toInt()
        _tmpIsNewMeter = _tmp_16 != 0
        val _tmp_17: String?
        if (_stmt.isNull(_columnIndexOfConfigurationTime)) {
          _tmp_17 = null
        } else {
          _tmp_17 = _stmt.getText(_columnIndexOfConfigurationTime)
        }
        val _tmpConfigurationTime: DateTime?
        _tmpConfigurationTime = dateTimeConverter.stringToDateTime(_tmp_17)
        val _tmpUpdatedSpecialInstruction: String?
        if (_stmt.isNull(_columnIndexOfUpdatedSpecialInstruction)) {
          _tmpUpdatedSpecialInstruction = null
        } else {
          _tmpUpdatedSpecialInstruction = _stmt.getText(_columnIndexOfUpdatedSpecialInstruction)
        }
        val _tmpUpdatedSafeguardNotice: String?
        if (_stmt.isNull(_columnIndexOfUpdatedSafeguardNotice)) {
          _tmpUpdatedSafeguardNotice = null
        } else {
          _tmpUpdatedSafeguardNotice = _stmt.getText(_columnIndexOfUpdatedSafeguardNotice)
        }
        val _tmpLocationCode: Int
        _tmpLocationCode = _stmt.getLong(_columnIndexOfLocationCode).toInt()
        val _tmpIsDeleted: Boolean
        val _tmp_18: Int
        _tmp_18 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
        _tmpIsDeleted = _tmp_18 != 0
        val _tmpPadId: Int
        _tmpPadId = _stmt.getLong(_columnIndexOfPadId).toInt()
        val _tmpIsBookmarked: Boolean
        val _tmp_19: Int
        _tmp_19 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
        _tmpIsBookmarked = _tmp_19 != 0
        val _tmpMaid: Int
        _tmpMaid = _stmt.getLong(_columnIndexOfMaid).toInt()
        val _tmpFilterString: String?
        if (_stmt.isNull(_columnIndexOfFilterString)) {
          _tmpFilterString = null
        } else {
          _tmpFilterString = _stmt.getText(_columnIndexOfFilterString)
        }
        val _tmpSearchString: String?
        if (_stmt.isNull(_columnIndexOfSearchString)) {
          _tmpSearchString = null
        } else {
          _tmpSearchString = _stmt.getText(_columnIndexOfSearchString)
        }
        // srpid is nullable in meters. The routeitems branch reads its srpid column as a non-null
        // Int, where NULL becomes 0.
        val _tmpSrpId: Int?
        if (_stmt.isNull(_columnIndexOfSrpId)) {
          _tmpSrpId = null
        } else {
          _tmpSrpId = _stmt.getLong(_columnIndexOfSrpId).toInt()
        }
        // Arguments are passed by position, so their order must match MeterEntity's constructor
        // exactly. Swapping two values of the same type, such as two Strings or two Booleans,
        // would compile and silently put data into the wrong field.
        _result =
            MeterEntity(_tmpMid,_tmpLatitude,_tmpLongitude,_tmpAccountName,_tmpAccountAddress,_tmpAccountRef,_tmpFAO,_tmpBillAddress,_tmpBillPostcode,_tmpActivationDate,_tmpWcName,_tmpWcSurName,_tmpWcPhone,_tmpEmail,_tmpSerial,_tmpPseudoSerial,_tmpMiuId,_tmpConnectionRef,_tmpSkipGroupId,_tmpGpsLocation,_tmpSecondaryGpsLocation,_tmpSequence,_tmpOriginalSequence,_tmpSequenceOffset,_tmpNonDomestic,_tmpNonDomesticMessage,_tmpComment,_tmpSecondaryComment,_tmpPropertyAddress,_tmpPropertyRef,_tmpPropertySequence,_tmpAddressPostcode,_tmpPropertyPostcode,_tmpMeterInstallationDate,_tmpMiuInstallationDate,_tmpDma,_tmpOwner,_tmpGroup,_tmpPurpose,_tmpChamber,_tmpModel,_tmpNominalSize,_tmpBrand,_tmpChamberSurround,_tmpConnectionCategory,_tmpSuppressBilling,_tmpPhoneNumber1,_tmpPhoneNumber2,_tmpAccountTags,_tmpHasPhotos,_tmpEnRouteTime,_tmpOnSiteTimeSet,_tmpOnSiteTime,_tmpPhotoIds,_tmpCollectionMethod,_tmpMeterType,_tmpMeterFormatId,_tmpExtendedData,_tmpHistoricReadidToReaderName,_tmpMref,_tmpExpectedHighFlowRate,_tmpExpectedLowFlowRate,_tmpMeterFlows,_tmpFailedRead,_tmpTags,_tmpReadClassification,_tmpGeoSequence,_tmpAmrVmId,_tmpAmrGwId,_tmpMobileDisplay,_tmpSourceNid,_tmpHistoricalReads,_tmpHistoricalSkips,_tmpMltId,_tmpRouteName,_tmpIsTakingAdhoc,_tmpUploaded,_tmpPriority,_tmpReplacesMid,_tmpReplacedByMid,_tmpIsMeterReplacement,_tmpIsMiuReplacement,_tmpIsNewMeter,_tmpConfigurationTime,_tmpUpdatedSpecialInstruction,_tmpUpdatedSafeguardNotice,_tmpLocationCode,_tmpIsDeleted,_tmpPadId,_tmpIsBookmarked,_tmpMaid,_tmpFilterString,_tmpSearchString,_tmpSrpId)
      } else {
        // No row matched the key; callers receive null rather than an exception.
        _result = null
      }
      // The value is returned from inside try; the finally block still runs and closes the
      // statement before control reaches the caller.
      return _result
    } finally {
      // close releases the prepared statement on every path. The connection itself is not closed
      // and remains the caller's.
      _stmt.close()
    }
  }

    /**
     * o is the per-call input. Branches 0 to 5 expect an SqlConnection, branch 6 a
     * Placeable.PlacementScope, and branch 7 and every other value a SemanticsScope. Database
     * branches return an entity or null, and branch 6 returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        // Used as an expression, so the last expression of each branch becomes invoke's return
        // value. This is why the database branches end with a bare _result.
        return when (overrideMethod) {
            // Reads one row of leakinvestigations by leakinvestigationId into a
            // LeakInvestigationEntity.
            0 -> {
              val connection = o as SqlConnection
              // Only dateTimeConverter is taken from this DAO. The cast still fails immediately if
              // source is any other type.
              val dao = source as LeakInvestigationDaoImpl
              // Same pattern as meter: the key is a bound parameter and the statement is closed in
              // the finally block below.
              val _stmt: SqlStatement = connection.prepare("select * from leakinvestigations WHERE leakinvestigationId = ?")
              try {
                // Binds at index 1 directly instead of through an _argIndex variable; the query
                // has exactly one placeholder.
                _stmt.bindLong(1, key.toLong())
                // Every lookup runs before step(), so a missing column throws even when no row
                // would match.
                val _columnIndexOfLeakInvestigationId: Int = getColumnIndexOrThrow(_stmt,
                    "leakinvestigationId")
                val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
                // jsonData is read back only as a nullable String; nothing here parses it.
                val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
                val _result: LeakInvestigationEntity?
                if (_stmt.step()) {
                  val _tmpLeakInvestigationId: Int
                  // The id and mid are narrowed from Long to Int; only the low 32 bits survive.
                  _tmpLeakInvestigationId = _stmt.getLong(_columnIndexOfLeakInvestigationId).toInt()
                  val _tmpMid: Int
                  _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
                  // startDate is first read as nullable text and then converted, in the same way
                  // the meter dates are handled.
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfStartDate)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfStartDate)
                  }
                  val _tmpStartDate: DateTime?
                  _tmpStartDate = dao.dateTimeConverter.stringToDateTime(_tmp)
                  val _tmpUploaded: Boolean
                  // Non-zero means uploaded; a NULL reads as 0 and so as false.
                  _tmpUploaded = _stmt.getLong(_columnIndexOfUploaded).toInt() != 0
                  val _tmpJsonData: String?
                  if (_stmt.isNull(_columnIndexOfJsonData)) {
                    _tmpJsonData = null
                  } else {
                    _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
                  }
                  // Positional arguments must follow LeakInvestigationEntity's constructor order.
                  _result = LeakInvestigationEntity(_tmpLeakInvestigationId, _tmpMid, _tmpStartDate,
                      _tmpUploaded, _tmpJsonData)
                } else {
                  // No matching leakinvestigationId gives null.
                  _result = null
                }
                // The bare value is the result of this when branch and therefore of invoke.
                _result
              } finally {
                // Runs whether the row was found, missing, or a conversion threw.
                _stmt.close()
              }
            }
            // Reads one row of mapstyles by mapstyleentityid into a MapStyleEntity.
            1 -> {
              val connection = o as SqlConnection
              // Supplies styleMapLayersConverter for the layers column; any other source type
              // throws ClassCastException.
              val dao = source as MapStyleDaoImpl
              // The int key is widened to Long for binding, while the id read back below is a
              // Long.
              val _stmt: SqlStatement = connection.prepare("select * from mapstyles where mapstyleentityid = ?")
              try {
                _stmt.bindLong(1, key.toLong())
                // Column names in this table are lowercase (styleurl, imageurl, accentcolor)
                // except defaultStyle, and each lookup string must match the table's spelling.
                val _columnIndexOfMapStyleEntityId: Int = getColumnIndexOrThrow(_stmt,
                    "mapstyleentityid")
                val _columnIndexOfStyleUrl: Int = getColumnIndexOrThrow(_stmt, "styleurl")
                val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageurl")
                val _columnIndexOfAccentColor: Int = getColumnIndexOrThrow(_stmt, "accentcolor")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLayers: Int = getColumnIndexOrThrow(_stmt, "layers")
                val _columnIndexOfDefaultStyle: Int = getColumnIndexOrThrow(_stmt, "defaultStyle")
                val _result: MapStyleEntity?
                if (_stmt.step()) {
                  // The id is kept as a nullable Long with no narrowing, so the full 64-bit value
                  // and a NULL both reach the entity as they are.
                  val _tmpMapStyleEntityId: Long?
                  if (_stmt.isNull(_columnIndexOfMapStyleEntityId)) {
                    _tmpMapStyleEntityId = null
                  } else {
                    _tmpMapStyleEntityId = _stmt.getLong(_columnIndexOfMapStyleEntityId)
                  }
                  val _tmpStyleUrl: String?
                  if (_stmt.isNull(_columnIndexOfStyleUrl)) {
                    _tmpStyleUrl = null
                  } else {
                    _tmpStyleUrl = _stmt.getText(_columnIndexOfStyleUrl)
                  }
                  val _tmpImageUrl: String?
                  if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                  } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                  }
                  // accentcolor is read as Long and narrowed to Int by keeping the low 32 bits. A
                  // NULL reads as 0.
                  val _tmpAccentColor: Int
                  _tmpAccentColor = _stmt.getLong(_columnIndexOfAccentColor).toInt()
                  val _tmpTitle: String?
                  if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                  } else {
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                  }
                  // layers is stored as text and turned into StyleMapLayers by
                  // deserialiseStyleMapLayers. A NULL column reaches it as null.
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfLayers)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfLayers)
                  }
                  val _tmpLayers: StyleMapLayers?
                  _tmpLayers = dao.styleMapLayersConverter.deserialiseStyleMapLayers(_tmp)
                  // Any non-zero value marks the default style, and a NULL reads as false. Nothing
                  // here checks that only one row carries the flag.
                  val _tmpDefaultStyle: Boolean
                  _tmpDefaultStyle = _stmt.getLong(_columnIndexOfDefaultStyle).toInt() != 0
                  // Argument order must match MapStyleEntity's constructor; styleUrl and imageUrl
                  // are both String?, so swapping them would still compile.
                  _result = MapStyleEntity(_tmpMapStyleEntityId, _tmpStyleUrl, _tmpImageUrl,
                      _tmpAccentColor, _tmpTitle, _tmpLayers, _tmpDefaultStyle)
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
              }
            }
            // Delegates to meter with the same casts and null-on-no-row behaviour as the other
            // database branches.
            2 -> meter(o as SqlConnection)
            // Reads one row of navigationresponses by navigationresponseid into a
            // NavigationResponseEntity.
            3 -> {
              val connection = o as SqlConnection
              // Only dateTimeConverter is used from this DAO, for the responsetime column.
              val dao = source as NavigationResponseDaoImpl
              // The key is bound as the single parameter, and the table's id is matched against
              // key widened to Long.
              val _stmt: SqlStatement = connection.prepare("SELECT * FROM navigationresponses WHERE navigationresponseid = ?")
              try {
                _stmt.bindLong(1, key.toLong())
                // Column names here are mostly lowercase, while originRequestBody is camel case;
                // lookups must use each exact spelling.
                val _columnIndexOfNavigationResponseId: Int = getColumnIndexOrThrow(_stmt,
                    "navigationresponseid")
                val _columnIndexOfMeterCount: Int = getColumnIndexOrThrow(_stmt, "metercount")
                val _columnIndexOfOriginRequestBody: Int = getColumnIndexOrThrow(_stmt,
                    "originRequestBody")
                val _columnIndexOfResponseTime: Int = getColumnIndexOrThrow(_stmt, "responsetime")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfDirectionsResponse: Int = getColumnIndexOrThrow(_stmt,
                    "directionsresponse")
                val _columnIndexOfExitLongitude: Int = getColumnIndexOrThrow(_stmt, "exitlongitude")
                val _columnIndexOfExitLatitude: Int = getColumnIndexOrThrow(_stmt, "exitlatitude")
                val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
                val _result: NavigationResponseEntity?
                if (_stmt.step()) {
                  val _tmpNavigationResponseId: Long
                  // The id stays a Long with no narrowing, unlike the Int ids in other branches.
                  _tmpNavigationResponseId = _stmt.getLong(_columnIndexOfNavigationResponseId)
                  val _tmpMeterCount: Int
                  // metercount is narrowed to Int, and a NULL reads as 0.
                  _tmpMeterCount = _stmt.getLong(_columnIndexOfMeterCount).toInt()
                  val _tmpOriginRequestBody: String?
                  if (_stmt.isNull(_columnIndexOfOriginRequestBody)) {
                    _tmpOriginRequestBody = null
                  } else {
                    _tmpOriginRequestBody = _stmt.getText(_columnIndexOfOriginRequestBody)
                  }
                  // responsetime is read as nullable text and then converted to DateTime, so a
                  // NULL reaches the converter as null.
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfResponseTime)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfResponseTime)
                  }
                  val _tmpResponseTime: DateTime?
                  _tmpResponseTime = dao.dateTimeConverter.stringToDateTime(_tmp)
                  val _tmpLatitude: Double
                  // Coordinates here stay Double. The meters and routeitems branches narrow theirs
                  // to Float.
                  _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                  val _tmpLongitude: Double
                  _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                  val _tmpDirectionsResponse: String?
                  if (_stmt.isNull(_columnIndexOfDirectionsResponse)) {
                    _tmpDirectionsResponse = null
                  } else {
                    _tmpDirectionsResponse = _stmt.getText(_columnIndexOfDirectionsResponse)
                  }
                  val _tmpExitLongitude: Double
                  // The exit longitude is read before the exit latitude and passed in that order,
                  // so the constructor's parameters must be longitude first.
                  _tmpExitLongitude = _stmt.getDouble(_columnIndexOfExitLongitude)
                  val _tmpExitLatitude: Double
                  _tmpExitLatitude = _stmt.getDouble(_columnIndexOfExitLatitude)
                  val _tmpProgress: String?
                  if (_stmt.isNull(_columnIndexOfProgress)) {
                    _tmpProgress = null
                  } else {
                    // progress is kept as raw nullable text; nothing here parses it.
                    _tmpProgress = _stmt.getText(_columnIndexOfProgress)
                  }
                  // A positional call, with the four Doubles adjacent in the order latitude,
                  // longitude, then exit longitude, exit latitude. A wrong order would compile and
                  // silently swap coordinates.
                  _result = NavigationResponseEntity(_tmpNavigationResponseId, _tmpMeterCount,
                      _tmpOriginRequestBody, _tmpResponseTime, _tmpLatitude, _tmpLongitude,
                      _tmpDirectionsResponse, _tmpExitLongitude, _tmpExitLatitude, _tmpProgress)
                } else {
                  // No matching navigationresponseid gives null.
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
              }
            }
            // Reads one row of routeitems by id into a RouteItemEntity, using narrower integer
            // types than the meters table.
            4 -> {
              val connection = o as SqlConnection
              // Supplies miuConverter for the miu column; any other source type throws
              // ClassCastException.
              val dao = source as RouteItemDaoImpl
              // The key is bound against id, the only lookup column in this query.
              val _stmt: SqlStatement = connection.prepare("SELECT * FROM routeitems WHERE id = ?")
              try {
                _stmt.bindLong(1, key.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
                val _columnIndexOfGeoSequence: Int = getColumnIndexOrThrow(_stmt, "geoSequence")
                val _columnIndexOfPropertySequence: Int = getColumnIndexOrThrow(_stmt,
                    "propertySequence")
                val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                val _columnIndexOfReadClassificationPriority: Int = getColumnIndexOrThrow(_stmt,
                    "readClassificationPriority")
                val _columnIndexOfCollectionMethod: Int = getColumnIndexOrThrow(_stmt,
                    "collectionMethod")
                val _columnIndexOfMeterFlags: Int = getColumnIndexOrThrow(_stmt, "meterFlags")
                val _columnIndexOfReadFlags: Int = getColumnIndexOrThrow(_stmt, "readFlags")
                val _columnIndexOfReadType: Int = getColumnIndexOrThrow(_stmt, "readType")
                val _columnIndexOfDriveByAttemptPercent: Int = getColumnIndexOrThrow(_stmt,
                    "driveByAttemptPercent")
                val _columnIndexOfMiu: Int = getColumnIndexOrThrow(_stmt, "miu")
                val _columnIndexOfEncryptionKeyId: Int = getColumnIndexOrThrow(_stmt,
                    "encryptionKeyId")
                val _columnIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt, "srpid")
                val _columnIndexOfRouteNameIndex: Int = getColumnIndexOrThrow(_stmt,
                    "routeNameIndex")
                val _result: RouteItemEntity?
                if (_stmt.step()) {
                  val _tmpId: Int
                  // The id is narrowed to Int by keeping the low 32 bits of the stored Long.
                  _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                  val _tmpLatitude: Float
                  // Latitude and longitude are narrowed to Float, losing digits beyond about seven
                  // significant figures.
                  _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude).toFloat()
                  val _tmpLongitude: Float
                  _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude).toFloat()
                  val _tmpSequence: Int
                  _tmpSequence = _stmt.getLong(_columnIndexOfSequence).toInt()
                  val _tmpGeoSequence: Int
                  _tmpGeoSequence = _stmt.getLong(_columnIndexOfGeoSequence).toInt()
                  val _tmpPropertySequence: Int
                  // Non-null here, so a NULL propertySequence reads as 0, whereas the meters
                  // branch keeps it null.
                  _tmpPropertySequence = _stmt.getLong(_columnIndexOfPropertySequence).toInt()
                  val _tmpPriority: Long
                  // priority keeps the full Long, matching the meters branch.
                  _tmpPriority = _stmt.getLong(_columnIndexOfPriority)
                  val _tmpReadClassificationPriority: Byte
                  // Narrowed to Byte through Int, so only the low 8 bits survive. For example, 300
                  // becomes 44, and values from 128 to 255 come out negative.
                  _tmpReadClassificationPriority = _stmt.getLong(_columnIndexOfReadClassificationPriority).toInt().toByte()
                  val _tmpCollectionMethod: Short
                  // Narrowed to Short, keeping the low 16 bits. For example, 70000 becomes 4464,
                  // and 40000 becomes -25536.
                  _tmpCollectionMethod = _stmt.getLong(_columnIndexOfCollectionMethod).toInt().toShort()
                  val _tmpMeterFlags: Int
                  _tmpMeterFlags = _stmt.getLong(_columnIndexOfMeterFlags).toInt()
                  val _tmpReadFlags: Int
                  _tmpReadFlags = _stmt.getLong(_columnIndexOfReadFlags).toInt()
                  val _tmpReadType: Byte
                  // readType keeps only its low 8 bits, like readClassificationPriority above.
                  _tmpReadType = _stmt.getLong(_columnIndexOfReadType).toInt().toByte()
                  val _tmpDriveByAttemptPercent: Byte
                  // Byte holds only -128 to 127, so a stored 200 comes out as -56. A percentage up
                  // to 100 fits unchanged.
                  _tmpDriveByAttemptPercent = _stmt.getLong(_columnIndexOfDriveByAttemptPercent).toInt().toByte()
                  // The miu column is text that stringToMiu turns into a Miu object. A NULL
                  // reaches the converter as null.
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfMiu)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfMiu)
                  }
                  val _tmpMiu: Miu?
                  _tmpMiu = dao.miuConverter.stringToMiu(_tmp)
                  val _tmpEncryptionKeyId: Int
                  // encryptionKeyId is a non-null Int, so a NULL reads as 0.
                  _tmpEncryptionKeyId = _stmt.getLong(_columnIndexOfEncryptionKeyId).toInt()
                  val _tmpSrpId: Int
                  // srpid is non-null here, so a NULL reads as 0, whereas meters keeps its srpid
                  // nullable.
                  _tmpSrpId = _stmt.getLong(_columnIndexOfSrpId).toInt()
                  // routeNameIndex is nullable, so a NULL stays null instead of becoming 0.
                  // Non-null values are narrowed to 16 bits.
                  val _tmpRouteNameIndex: Short?
                  if (_stmt.isNull(_columnIndexOfRouteNameIndex)) {
                    _tmpRouteNameIndex = null
                  } else {
                    _tmpRouteNameIndex = _stmt.getLong(_columnIndexOfRouteNameIndex).toInt().toShort()
                  }
                  // Positional arguments in the entity's order. Several neighbours share a type
                  // (Int, Byte), so a wrong order would compile.
                  _result = RouteItemEntity(_tmpId, _tmpLatitude, _tmpLongitude, _tmpSequence,
                      _tmpGeoSequence, _tmpPropertySequence, _tmpPriority,
                      _tmpReadClassificationPriority, _tmpCollectionMethod, _tmpMeterFlags,
                      _tmpReadFlags, _tmpReadType, _tmpDriveByAttemptPercent, _tmpMiu,
                      _tmpEncryptionKeyId, _tmpSrpId, _tmpRouteNameIndex)
                } else {
                  _result = null
                }
                _result
              } finally {
                _stmt.close()
              }
            }
            // Reads one row of scheduledroutepurposes by srpid into a ScheduledRoutePurposeEntity,
            // setting properties one by one instead of through a constructor.
            5 -> {
              val connection = o as SqlConnection
              // Supplies provisionningModeConverter and tagsConverter; any other source type
              // throws ClassCastException.
              val dao = source as ScheduledRoutePurposeDaoImpl
              // The key is matched against srpid, the same id that meters and routeitems carry in
              // their own srpid columns.
              val _stmt: SqlStatement = connection.prepare("SELECT * FROM scheduledroutepurposes WHERE srpid = ?")
              try {
                _stmt.bindLong(1, key.toLong())
                val _columnIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt, "srpid")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
                val _columnIndexOfIsRequirePhoto: Int = getColumnIndexOrThrow(_stmt,
                    "isRequirePhoto")
                val _columnIndexOfIsRequireComment: Int = getColumnIndexOrThrow(_stmt,
                    "isRequireComment")
                val _columnIndexOfCpid: Int = getColumnIndexOrThrow(_stmt, "cpid")
                val _columnIndexOfCpids: Int = getColumnIndexOrThrow(_stmt, "cpids")
                val _columnIndexOfIsAllowNonPurposeComments: Int = getColumnIndexOrThrow(_stmt,
                    "isAllowNonPurposeComments")
                val _columnIndexOfIsAllowOtherPurposeComments: Int = getColumnIndexOrThrow(_stmt,
                    "isAllowOtherPurposeComments")
                val _columnIndexOfIsExcludeReadingFromDriveBy: Int = getColumnIndexOrThrow(_stmt,
                    "isExcludeReadingFromDriveBy")
                val _columnIndexOfRdcsid: Int = getColumnIndexOrThrow(_stmt, "rdcsid")
                val _columnIndexOfProvisionningId: Int = getColumnIndexOrThrow(_stmt,
                    "provisionningId")
                val _columnIndexOfProvisionningName: Int = getColumnIndexOrThrow(_stmt,
                    "provisionningName")
                val _columnIndexOfProvisionningMode: Int = getColumnIndexOrThrow(_stmt,
                    "provisionningMode")
                val _columnIndexOfProvisionningConfigProfiles: Int = getColumnIndexOrThrow(_stmt,
                    "provisionningConfigProfiles")
                val _columnIndexOfConfigurationPurpose: Int = getColumnIndexOrThrow(_stmt,
                    "configurationPurpose")
                val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
                // Unlike the other branches, the object exists before its fields are filled, so
                // every property assigned below must be mutable.
                val _result: ScheduledRoutePurposeEntity?
                if (_stmt.step()) {
                  // Created with no arguments only after step() has found a row, so a missing key
                  // never builds an object.
                  _result = ScheduledRoutePurposeEntity()
                  // srpid is narrowed to Int, with NULL reading as 0.
                  _result.srpid = _stmt.getLong(_columnIndexOfSrpId).toInt()
                  if (_stmt.isNull(_columnIndexOfName)) {
                    _result.name = null
                  } else {
                    _result.name = _stmt.getText(_columnIndexOfName)
                  }
                  if (_stmt.isNull(_columnIndexOfDescription)) {
                    _result.description = null
                  } else {
                    _result.description = _stmt.getText(_columnIndexOfDescription)
                  }
                  if (_stmt.isNull(_columnIndexOfInstruction)) {
                    _result.instruction = null
                  } else {
                    _result.instruction = _stmt.getText(_columnIndexOfInstruction)
                  }
                  // Both requirement flags are non-zero checks; a NULL reads as false.
                  _result.isRequirePhoto = _stmt.getLong(_columnIndexOfIsRequirePhoto).toInt() != 0
                  _result.isRequireComment = _stmt.getLong(_columnIndexOfIsRequireComment).toInt() != 0
                  _result.cpid = _stmt.getLong(_columnIndexOfCpid).toInt()
                  // The cpids text goes through IntArrayConverter.JsonStringToIntArray, called on
                  // the converter type itself rather than through the DAO. A NULL column passes
                  // null to it.
                  val _tmp: String?
                  if (_stmt.isNull(_columnIndexOfCpids)) {
                    _tmp = null
                  } else {
                    _tmp = _stmt.getText(_columnIndexOfCpids)
                  }
                  _result.cpids = IntArrayConverter.JsonStringToIntArray(_tmp)
                  _result.isAllowNonPurposeComments = _stmt.getLong(_columnIndexOfIsAllowNonPurposeComments).toInt() != 0
                  _result.isAllowOtherPurposeComments = _stmt.getLong(_columnIndexOfIsAllowOtherPurposeComments).toInt() != 0
                  _result.isExcludeReadingFromDriveBy = _stmt.getLong(_columnIndexOfIsExcludeReadingFromDriveBy).toInt() != 0
                  // rdcsid and provisionningId are non-null Ints, so a NULL reads as 0.
                  _result.rdcsid = _stmt.getLong(_columnIndexOfRdcsid).toInt()
                  _result.provisionningId = _stmt.getLong(_columnIndexOfProvisionningId).toInt()
                  if (_stmt.isNull(_columnIndexOfProvisionningName)) {
                    _result.provisionningName = null
                  } else {
                    _result.provisionningName = _stmt.getText(_columnIndexOfProvisionningName)
                  }
                  // provisionningMode is read as a non-null Int, so a NULL column reaches
                  // intToProvisionningMode as 0 rather than as null.
                  val _tmp_1: Int
                  _tmp_1 = _stmt.getLong(_columnIndexOfProvisionningMode).toInt()
                  _result.provisionningMode = dao.provisionningModeConverter.intToProvisionningMode(_tmp_1)
                  val _tmp_2: String?
                  if (_stmt.isNull(_columnIndexOfProvisionningConfigProfiles)) {
                    _tmp_2 = null
                  } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfProvisionningConfigProfiles)
                  }
                  // Uses the same static IntArrayConverter call as cpids above.
                  _result.provisionningConfigProfiles = IntArrayConverter.JsonStringToIntArray(_tmp_2)
                  // configurationPurpose is a flag: non-zero is true, and NULL reads as false.
                  _result.configurationPurpose = _stmt.getLong(_columnIndexOfConfigurationPurpose).toInt() != 0
                  val _tmp_3: String?
                  if (_stmt.isNull(_columnIndexOfTags)) {
                    _tmp_3 = null
                  } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfTags)
                  }
                  // Tags come from this DAO's tagsConverter, with a NULL column passed as null.
                  _result.tags = dao.tagsConverter.stringToTags(_tmp_3)
                } else {
                  // No matching srpid gives null.
                  _result = null
                }
                // Returned as the branch value; the finally block then closes the statement.
                _result
              } finally {
                _stmt.close()
              }
            }
            // Places a measured Placeable inside a layout's placement scope; this branch does no
            // database work.
            6 -> {
              // o must be the placement scope of the layout currently placing its children.
              val scope = o as Placeable.PlacementScope
              // Placement happens only when key is positive. For key 0 or below, nothing is placed
              // and only a debug line is written.
              if (key > 0) {
                // source may be null. A positive key with a null source places nothing and logs
                // nothing.
                val placeable = source as Placeable?
                if (placeable != null) {
                  // placeRelative works inside the scope, and Compose mirrors the x position in
                  // right-to-left layouts, so offset (0, 0) sits at the start edge in either
                  // direction.
                  with(scope) { placeable.placeRelative(0, 0) }
                }
              } else {
                // Goes through FilterTopBar's logger at debug level; nothing else happens on this
                // path.
                FilterTopBar.log.debug("Topbar drop down menu is empty so not showing 3dots")
              }
              // Explicit Unit, so this branch returns a value like the others.
              Unit
            }
            // Tags one item of a history list with a semantics key that records its index, picking
            // the key by the item's skip flag.
            7 -> {
              val scope = o as SemanticsScope
              // source is an unchecked List<*>; each element is cast on access below.
              val items = source as List<*>
              // key is used directly as the list index. A key outside 0 until items.size throws
              // IndexOutOfBoundsException.
              val index = key
              // The element must be a HistoricalRead2, or the cast throws. Items with skip false
              // receive the ordinary order key.
              if (!(items[index] as HistoricalRead2).skip) {
                // The index is recorded as the value, so list position and semantics value stay
                // equal.
                scope.addSemanticsKeyValue(SemanticsKeys.readHistoryListItemOrder, index)
              } else {
                // Skipped items receive a separate key with the same index value, so the two kinds
                // can be told apart.
                scope.addSemanticsKeyValue(SemanticsKeys.readHistoryListItemOrderSkip, index)
              }
            }
            else -> {
              // Every other overrideMethod value, including negatives and anything above 7, lands
              // here. It pairs RegisterOrder(key) with the name of the status's visualSummary and
              // adds that pair under the flow deviation icon key. source must be a
              // RegisterConsumptionStatus, or the cast throws.
              val scope = o as SemanticsScope
              scope.addSemanticsKeyValue(SemanticsKeys.registerFlowDeviationIcon,
                  RegisterOrder(key) to (source as RegisterConsumptionStatus).visualSummary.name)
            }
        }
    }
}
