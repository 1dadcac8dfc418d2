/*
 * Runs one of thirteen fixed behaviours chosen by selector, using the argument and target given at
 * construction. Selectors 0 to 5 each prepare a one-row SELECT on the SQLiteConnection passed to
 * invoke and bind argument as the key. They resolve columns by name, map the first row into an
 * entity using converters held by the DAO in target, and return that entity or null. The remaining
 * selectors drive lazy list and grid prefetch, child placement, list insertion, semantics keys and
 * text truncation. All three fields are vals, so one instance runs the same branch with the same
 * values on every call.
 */
package app.db

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.layout.Placeable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.fieldwork.data.HistoricalReadData
import app.fieldwork.data.RegisterConsumptionStatus
import com.norvezo.domain.utils.StringUtils
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Shared single-argument callback; [selector] picks the behaviour, [argument] and [target]
 * are the values it was created with.
 */
class QueryInvoker : (Any?) -> Any? {
    /**
     * Picks the branch in invoke: 0 to 12 each select a specific case, and any other value,
     * negative ones included, falls to the string-truncation branch at the end.
     */
    val selector: Int
    /**
     * Meaning depends on the branch: the bound key for 0 to 5, the index given to onNestedPrefetch
     * for 6 and 8, the first callback value for 7, the available height for 9, the insertion index
     * for 10, the list position and order value for 11, the register order for 12, and the maximum
     * character count for the fallback.
     */
    val argument: Int
    /**
     * Cast to a branch-specific type on every call: a DAO whose converters decode columns, a lazy
     * list or grid state, a list of placeables, a collection to insert, a list of history items, a
     * register status or a callback. If selector and target type disagree, the cast throws
     * ClassCastException.
     */
    val target: Any?

    constructor(argument: Int, target: Any?, selector: Int) {
        // Stores the three values unchanged; invoke reads them on each call and never reassigns
        // them.
        this.selector = selector
        this.argument = argument
        this.target = target
    }

    /**
     * Stores the same three fields as the first constructor, with target and argument in the
     * opposite order in the parameter list.
     */
    constructor(target: Any?, argument: Int, selector: Int) {
        this.selector = selector
        this.target = target
        this.argument = argument
    }

    /**
     * Reached through selector 2. Loads the meters row whose mid equals argument and builds a
     * MeterEntity from it, or returns null when no row matches. Only one step is taken, so if
     * several rows matched, only the first one returned would be used.
     */
    private fun queryMeter(obj: Any?): Any? {
        // obj must be an open connection; any other type throws here, before a statement exists,
        // so there is nothing to close.
        val connection = obj as SQLiteConnection
        // The DAO supplies the converters used below for date-times, collection method, tags and
        // read classification.
        val dao = target as MeterDaoImpl
        // Fetched once and reused for all four date-time columns: both installation dates,
        // onSiteTime and configurationTime.
        val dateTimeConverter = dao.dateTimeConverter
        // prepare is called outside the try, so a failing prepare leaves no statement behind; from
        // the next line on, the finally block owns closing it.
        val statement = connection.prepare("SELECT * FROM meters WHERE mid = ?")
        // Stays null unless step finds a row, which makes null the result for an unknown mid.
        var meter: Any? = null
        try {
            // SQLite parameters are 1-based; the Int key is widened to Long for bindLong, so
            // negative keys bind as the same negative number.
            statement.bindLong(1, argument.toLong())
            // Indices are looked up by column name rather than taken from the position in SELECT
            // *, so reordered table columns still map correctly. A missing column makes
            // getColumnIndexOrThrow throw, and the finally block still closes the statement.
            val midColumn = getColumnIndexOrThrow(statement, "mid")
            val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
            val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
            val accountNameColumn = getColumnIndexOrThrow(statement, "accountName")
            val accountAddressColumn = getColumnIndexOrThrow(statement, "accountAddress")
            val accountRefColumn = getColumnIndexOrThrow(statement, "accountRef")
            val faoColumn = getColumnIndexOrThrow(statement, "fao")
            val billAddressColumn = getColumnIndexOrThrow(statement, "billAddress")
            val billPostcodeColumn = getColumnIndexOrThrow(statement, "billPostcode")
            val activationDateColumn = getColumnIndexOrThrow(statement, "activationDate")
            val wcNameColumn = getColumnIndexOrThrow(statement, "wcName")
            val wcSurNameColumn = getColumnIndexOrThrow(statement, "wcSurName")
            val wcPhoneColumn = getColumnIndexOrThrow(statement, "wcPhone")
            val emailColumn = getColumnIndexOrThrow(statement, "email")
            val serialColumn = getColumnIndexOrThrow(statement, "serial")
            val pseudoSerialColumn = getColumnIndexOrThrow(statement, "pseudoSerial")
            val miuColumn = getColumnIndexOrThrow(statement, "miu")
            val connectionRefColumn = getColumnIndexOrThrow(statement, "connectionRef")
            val skipgroupidColumn = getColumnIndexOrThrow(statement, "skipgroupid")
            val gpsLocationColumn = getColumnIndexOrThrow(statement, "gpsLocation")
            val secondaryGpsLocationColumn = getColumnIndexOrThrow(statement, "secondaryGpsLocation")
            val sequenceColumn = getColumnIndexOrThrow(statement, "sequence")
            val originalSequenceColumn = getColumnIndexOrThrow(statement, "originalSequence")
            val sequenceOffsetColumn = getColumnIndexOrThrow(statement, "sequenceOffset")
            val nonDomesticColumn = getColumnIndexOrThrow(statement, "nonDomestic")
            val nonDomesticMessageColumn = getColumnIndexOrThrow(statement, "nonDomesticMessage")
            val commentColumn = getColumnIndexOrThrow(statement, "comment")
            val secondaryCommentColumn = getColumnIndexOrThrow(statement, "secondaryComment")
            val propertyAddressColumn = getColumnIndexOrThrow(statement, "propertyAddress")
            val propertyRefColumn = getColumnIndexOrThrow(statement, "propertyRef")
            val propertySequenceColumn = getColumnIndexOrThrow(statement, "propertySequence")
            val addressPostcodeColumn = getColumnIndexOrThrow(statement, "addressPostcode")
            val propertyPostcodeColumn = getColumnIndexOrThrow(statement, "propertyPostcode")
            val meterInstallationDateColumn = getColumnIndexOrThrow(statement, "meterInstallationDate")
            val miuInstallationDateColumn = getColumnIndexOrThrow(statement, "miuInstallationDate")
            val dmaColumn = getColumnIndexOrThrow(statement, "dma")
            val ownerColumn = getColumnIndexOrThrow(statement, "owner")
            val groupColumn = getColumnIndexOrThrow(statement, "group")
            val purposeColumn = getColumnIndexOrThrow(statement, "purpose")
            val chamberColumn = getColumnIndexOrThrow(statement, "chamber")
            val modelColumn = getColumnIndexOrThrow(statement, "model")
            val nominalSizeColumn = getColumnIndexOrThrow(statement, "nominalSize")
            val brandColumn = getColumnIndexOrThrow(statement, "brand")
            val chamberSurroundColumn = getColumnIndexOrThrow(statement, "chamberSurround")
            val connectionCategoryColumn = getColumnIndexOrThrow(statement, "connectionCategory")
            val isSuppressBillingColumn = getColumnIndexOrThrow(statement, "isSuppressBilling")
            val phoneNumber1Column = getColumnIndexOrThrow(statement, "phoneNumber1")
            val phoneNumber2Column = getColumnIndexOrThrow(statement, "phoneNumber2")
            val accounttagsColumn = getColumnIndexOrThrow(statement, "accounttags")
            val isHasPhotosColumn = getColumnIndexOrThrow(statement, "isHasPhotos")
            val isEnRouteTimeColumn = getColumnIndexOrThrow(statement, "isEnRouteTime")
            val isOnSiteTimeColumn = getColumnIndexOrThrow(statement, "isOnSiteTime")
            val onSiteTimeColumn = getColumnIndexOrThrow(statement, "onSiteTime")
            val photoIdsColumn = getColumnIndexOrThrow(statement, "photoIds")
            val collectionMethodColumn = getColumnIndexOrThrow(statement, "collectionMethod")
            val meterTypeColumn = getColumnIndexOrThrow(statement, "meterType")
            val meterFormatIdColumn = getColumnIndexOrThrow(statement, "meterFormatId")
            val extendedColumn = getColumnIndexOrThrow(statement, "extended")
            val historicReadidToReaderNameColumn = getColumnIndexOrThrow(statement, "historicReadidToReaderName")
            val mrefColumn = getColumnIndexOrThrow(statement, "mref")
            val expectedHighFlowRateColumn = getColumnIndexOrThrow(statement, "expectedHighFlowRate")
            val expectedLowFlowRateColumn = getColumnIndexOrThrow(statement, "expectedLowFlowRate")
            val meterFlowsColumn = getColumnIndexOrThrow(statement, "meterFlows")
            val isFailedReadColumn = getColumnIndexOrThrow(statement, "isFailedRead")
            val tagsColumn = getColumnIndexOrThrow(statement, "tags")
            val readClassificationColumn = getColumnIndexOrThrow(statement, "readClassification")
            val geoSequenceColumn = getColumnIndexOrThrow(statement, "geoSequence")
            val amrvmidColumn = getColumnIndexOrThrow(statement, "amrvmid")
            val amrgidColumn = getColumnIndexOrThrow(statement, "amrgid")
            val mobileDisplayColumn = getColumnIndexOrThrow(statement, "mobileDisplay")
            val sourceNidColumn = getColumnIndexOrThrow(statement, "sourceNid")
            val historicalReadsColumn = getColumnIndexOrThrow(statement, "historicalReads")
            val historicalSkipsColumn = getColumnIndexOrThrow(statement, "historicalSkips")
            val mltidColumn = getColumnIndexOrThrow(statement, "mltid")
            val routeNameColumn = getColumnIndexOrThrow(statement, "routeName")
            val isTakingAdhocColumn = getColumnIndexOrThrow(statement, "isTakingAdhoc")
            val uploadedColumn = getColumnIndexOrThrow(statement, "uploaded")
            val priorityColumn = getColumnIndexOrThrow(statement, "priority")
            val replacesMidColumn = getColumnIndexOrThrow(statement, "replacesMid")
            val replacedByMidColumn = getColumnIndexOrThrow(statement, "replacedByMid")
            val isMeterReplacementColumn = getColumnIndexOrThrow(statement, "isMeterReplacement")
            val isMiuReplacementColumn = getColumnIndexOrThrow(statement, "isMiuReplacement")
            val isNewMeterColumn = getColumnIndexOrThrow(statement, "isNewMeter")
            val configurationTimeColumn = getColumnIndexOrThrow(statement, "configurationTime")
            val updatedSpecialInstructionColumn = getColumnIndexOrThrow(statement, "updatedSpecialInstruction")
            val updatedSafeguardNoticeColumn = getColumnIndexOrThrow(statement, "updatedSafeguardNotice")
            val locationcodeColumn = getColumnIndexOrThrow(statement, "locationcode")
            val deletedColumn = getColumnIndexOrThrow(statement, "deleted")
            val padidColumn = getColumnIndexOrThrow(statement, "padid")
            val maidColumn = getColumnIndexOrThrow(statement, "maid")
            val filterStringColumn = getColumnIndexOrThrow(statement, "filterString")
            val searchStringColumn = getColumnIndexOrThrow(statement, "searchString")
            val srpidColumn = getColumnIndexOrThrow(statement, "srpid")
            val ptidColumn = getColumnIndexOrThrow(statement, "ptid")
            val wwsidColumn = getColumnIndexOrThrow(statement, "wwsid")
            // step returns false when no row matches, and the whole mapping block is skipped; only
            // the first row is ever read.
            if (statement.step()) {
                // INTEGER values come back as Long and are narrowed with toInt, which keeps the
                // low 32 bits; for example, a stored 4294967297 becomes 1.
                val mid = statement.getLong(midColumn).toInt()
                // REAL values are read as Double and narrowed to Float, which keeps about seven
                // significant digits. There is no isNull check here, so a NULL would read as 0.0.
                val latitude = statement.getDouble(latitudeColumn).toFloat()
                val longitude = statement.getDouble(longitudeColumn).toFloat()
                // Nullable text columns test isNull first, so an SQL NULL becomes Kotlin null
                // instead of depending on what getText returns for NULL.
                val accountName = if (statement.isNull(accountNameColumn)) null else statement.getText(accountNameColumn)
                val accountAddress = if (statement.isNull(accountAddressColumn)) null else statement.getText(accountAddressColumn)
                val accountRef = if (statement.isNull(accountRefColumn)) null else statement.getText(accountRefColumn)
                val fao = if (statement.isNull(faoColumn)) null else statement.getText(faoColumn)
                val billAddress = if (statement.isNull(billAddressColumn)) null else statement.getText(billAddressColumn)
                val billPostcode = if (statement.isNull(billPostcodeColumn)) null else statement.getText(billPostcodeColumn)
                val activationDate = if (statement.isNull(activationDateColumn)) null else statement.getText(activationDateColumn)
                val wcName = if (statement.isNull(wcNameColumn)) null else statement.getText(wcNameColumn)
                val wcSurName = if (statement.isNull(wcSurNameColumn)) null else statement.getText(wcSurNameColumn)
                val wcPhone = if (statement.isNull(wcPhoneColumn)) null else statement.getText(wcPhoneColumn)
                val email = if (statement.isNull(emailColumn)) null else statement.getText(emailColumn)
                val serial = if (statement.isNull(serialColumn)) null else statement.getText(serialColumn)
                val pseudoSerial = if (statement.isNull(pseudoSerialColumn)) null else statement.getText(pseudoSerialColumn)
                val miu = if (statement.isNull(miuColumn)) null else statement.getText(miuColumn)
                val connectionRef = if (statement.isNull(connectionRefColumn)) null else statement.getText(connectionRefColumn)
                // Nullable integer: the isNull test keeps NULL distinct from a stored 0.
                val skipgroupid = if (statement.isNull(skipgroupidColumn)) null else statement.getLong(skipgroupidColumn).toInt()
                val gpsLocation = if (statement.isNull(gpsLocationColumn)) null else statement.getText(gpsLocationColumn)
                val secondaryGpsLocation = if (statement.isNull(secondaryGpsLocationColumn)) null else statement.getText(secondaryGpsLocationColumn)
                // Non-null integer columns skip the isNull check, so a NULL in sequence,
                // originalSequence or sequenceOffset would read as 0.
                val sequence = statement.getLong(sequenceColumn).toInt()
                val originalSequence = statement.getLong(originalSequenceColumn).toInt()
                val sequenceOffset = statement.getLong(sequenceOffsetColumn).toInt()
                // Booleans are stored as integers, and any non-zero value, such as 2 or -1, reads
                // as true. The test runs after toInt, so a stored 4294967296 narrows to 0 and
                // reads as false.
                val nonDomestic = statement.getLong(nonDomesticColumn).toInt() != 0
                val nonDomesticMessage = if (statement.isNull(nonDomesticMessageColumn)) null else statement.getText(nonDomesticMessageColumn)
                val comment = if (statement.isNull(commentColumn)) null else statement.getText(commentColumn)
                val secondaryComment = if (statement.isNull(secondaryCommentColumn)) null else statement.getText(secondaryCommentColumn)
                val propertyAddress = if (statement.isNull(propertyAddressColumn)) null else statement.getText(propertyAddressColumn)
                val propertyRef = if (statement.isNull(propertyRefColumn)) null else statement.getText(propertyRefColumn)
                val propertySequence = if (statement.isNull(propertySequenceColumn)) null else statement.getLong(propertySequenceColumn).toInt()
                val addressPostcode = if (statement.isNull(addressPostcodeColumn)) null else statement.getText(addressPostcodeColumn)
                val propertyPostcode = if (statement.isNull(propertyPostcodeColumn)) null else statement.getText(propertyPostcodeColumn)
                // Date-times are stored as text and parsed by the DAO's converter. Null text is
                // handed to the converter as is, so the converter decides what a NULL column
                // becomes.
                val meterInstallationDate = dateTimeConverter.stringToDateTime(
                    if (statement.isNull(meterInstallationDateColumn)) null else statement.getText(meterInstallationDateColumn)
                )
                val miuInstallationDate = dateTimeConverter.stringToDateTime(
                    if (statement.isNull(miuInstallationDateColumn)) null else statement.getText(miuInstallationDateColumn)
                )
                val dma = if (statement.isNull(dmaColumn)) null else statement.getText(dmaColumn)
                val owner = if (statement.isNull(ownerColumn)) null else statement.getText(ownerColumn)
                val group = if (statement.isNull(groupColumn)) null else statement.getText(groupColumn)
                val purpose = if (statement.isNull(purposeColumn)) null else statement.getText(purposeColumn)
                val chamber = if (statement.isNull(chamberColumn)) null else statement.getText(chamberColumn)
                // model, nominalSize and brand are read without isNull, so NULL becomes 0 for
                // each.
                val model = statement.getLong(modelColumn).toInt()
                val nominalSize = statement.getLong(nominalSizeColumn).toInt()
                val brand = statement.getLong(brandColumn).toInt()
                val chamberSurround = if (statement.isNull(chamberSurroundColumn)) null else statement.getText(chamberSurroundColumn)
                val connectionCategory = if (statement.isNull(connectionCategoryColumn)) null else statement.getText(connectionCategoryColumn)
                val isSuppressBilling = statement.getLong(isSuppressBillingColumn).toInt() != 0
                val phoneNumber1 = if (statement.isNull(phoneNumber1Column)) null else statement.getText(phoneNumber1Column)
                val phoneNumber2 = if (statement.isNull(phoneNumber2Column)) null else statement.getText(phoneNumber2Column)
                val accounttags = if (statement.isNull(accounttagsColumn)) null else statement.getText(accounttagsColumn)
                val isHasPhotos = statement.getLong(isHasPhotosColumn).toInt() != 0
                val isEnRouteTime = statement.getLong(isEnRouteTimeColumn).toInt() != 0
                val isOnSiteTime = statement.getLong(isOnSiteTimeColumn).toInt() != 0
                val onSiteTime = dateTimeConverter.stringToDateTime(
                    if (statement.isNull(onSiteTimeColumn)) null else statement.getText(onSiteTimeColumn)
                )
                val photoIds = if (statement.isNull(photoIdsColumn)) null else statement.getText(photoIdsColumn)
                // Read as a nullable Int so that the converter receives null for a NULL column
                // rather than 0.
                val collectionMethodValue = if (statement.isNull(collectionMethodColumn)) null else statement.getLong(collectionMethodColumn).toInt()
                val collectionMethod = dao.collectionMethodConverter.intToCollectionMethod(collectionMethodValue)
                val meterType = if (statement.isNull(meterTypeColumn)) null else statement.getText(meterTypeColumn)
                val meterFormatId = statement.getLong(meterFormatIdColumn).toInt()
                val extended = if (statement.isNull(extendedColumn)) null else statement.getText(extendedColumn)
                val historicReadidToReaderName = if (statement.isNull(historicReadidToReaderNameColumn)) null else statement.getText(historicReadidToReaderNameColumn)
                val mref = if (statement.isNull(mrefColumn)) null else statement.getText(mrefColumn)
                // Flow rates stay as Double, unlike latitude and longitude above, which are
                // narrowed to Float.
                val expectedHighFlowRate = statement.getDouble(expectedHighFlowRateColumn)
                val expectedLowFlowRate = statement.getDouble(expectedLowFlowRateColumn)
                val meterFlows = if (statement.isNull(meterFlowsColumn)) null else statement.getText(meterFlowsColumn)
                val isFailedRead = statement.getLong(isFailedReadColumn).toInt() != 0
                val tagsText = if (statement.isNull(tagsColumn)) null else statement.getText(tagsColumn)
                // The tags column is text, and the DAO's tagsConverter turns it, or null, into the
                // entity's tags value.
                val tags = dao.tagsConverter.stringToTags(tagsText)
                val readClassificationValue = if (statement.isNull(readClassificationColumn)) null else statement.getLong(readClassificationColumn).toInt()
                // As with collection method, null for a NULL column reaches the converter
                // unchanged.
                val readClassification = dao.readClassificationConverter.intToReadClassification(readClassificationValue)
                val geoSequence = statement.getLong(geoSequenceColumn).toInt()
                val amrvmid = statement.getLong(amrvmidColumn).toInt()
                val amrgid = statement.getLong(amrgidColumn).toInt()
                val mobileDisplay = if (statement.isNull(mobileDisplayColumn)) null else statement.getText(mobileDisplayColumn)
                val sourceNid = statement.getLong(sourceNidColumn).toInt()
                val historicalReads = if (statement.isNull(historicalReadsColumn)) null else statement.getText(historicalReadsColumn)
                val historicalSkips = if (statement.isNull(historicalSkipsColumn)) null else statement.getText(historicalSkipsColumn)
                val mltid = statement.getLong(mltidColumn).toInt()
                val routeName = if (statement.isNull(routeNameColumn)) null else statement.getText(routeNameColumn)
                val isTakingAdhoc = statement.getLong(isTakingAdhocColumn).toInt() != 0
                val uploaded = statement.getLong(uploadedColumn).toInt() != 0
                // priority is kept as Long; it is the only integer column in this row that is not
                // narrowed to Int.
                val priority = statement.getLong(priorityColumn)
                val replacesMid = statement.getLong(replacesMidColumn).toInt()
                val replacedByMid = statement.getLong(replacedByMidColumn).toInt()
                val isMeterReplacement = statement.getLong(isMeterReplacementColumn).toInt() != 0
                val isMiuReplacement = statement.getLong(isMiuReplacementColumn).toInt() != 0
                val isNewMeter = statement.getLong(isNewMeterColumn).toInt() != 0
                val configurationTime = dateTimeConverter.stringToDateTime(
                    if (statement.isNull(configurationTimeColumn)) null else statement.getText(configurationTimeColumn)
                )
                val updatedSpecialInstruction = if (statement.isNull(updatedSpecialInstructionColumn)) null else statement.getText(updatedSpecialInstructionColumn)
                val updatedSafeguardNotice = if (statement.isNull(updatedSafeguardNoticeColumn)) null else statement.getText(updatedSafeguardNoticeColumn)
                val locationcode = statement.getLong(locationcodeColumn).toInt()
                val deleted = statement.getLong(deletedColumn).toInt() != 0
                val padid = statement.getLong(padidColumn).toInt()
                val maid = statement.getLong(maidColumn).toInt()
                val filterString = if (statement.isNull(filterStringColumn)) null else statement.getText(filterStringColumn)
                val searchString = if (statement.isNull(searchStringColumn)) null else statement.getText(searchStringColumn)
                // srpid is nullable here, whereas route items read their srpid as a non-null Int.
                val srpid = if (statement.isNull(srpidColumn)) null else statement.getLong(srpidColumn).toInt()
                val ptid = statement.getLong(ptidColumn).toInt()
                val wwsid = statement.getLong(wwsidColumn).toInt()
                // Arguments are positional, so their order must match the MeterEntity constructor
                // exactly. Adding or moving a column means changing the column lookup, the read
                // above and this list together.
                meter = MeterEntity(
                    mid, latitude, longitude, accountName, accountAddress, accountRef, fao, billAddress,
                    billPostcode, activationDate, wcName, wcSurName, wcPhone, email, serial, pseudoSerial, miu,
                    connectionRef, skipgroupid, gpsLocation, secondaryGpsLocation, sequence, originalSequence,
                    sequenceOffset, nonDomestic, nonDomesticMessage, comment, secondaryComment, propertyAddress,
                    propertyRef, propertySequence, addressPostcode, propertyPostcode, meterInstallationDate,
                    miuInstallationDate, dma, owner, group, purpose, chamber, model, nominalSize, brand,
                    chamberSurround, connectionCategory, isSuppressBilling, phoneNumber1, phoneNumber2, accounttags,
                    isHasPhotos, isEnRouteTime, isOnSiteTime, onSiteTime, photoIds, collectionMethod, meterType,
                    meterFormatId, extended, historicReadidToReaderName, mref, expectedHighFlowRate,
                    expectedLowFlowRate, meterFlows, isFailedRead, tags, readClassification, geoSequence, amrvmid,
                    amrgid, mobileDisplay, sourceNid, historicalReads, historicalSkips, mltid, routeName,
                    isTakingAdhoc, uploaded, priority, replacesMid, replacedByMid, isMeterReplacement,
                    isMiuReplacement, isNewMeter, configurationTime, updatedSpecialInstruction,
                    updatedSafeguardNotice, locationcode, deleted, padid, maid, filterString, searchString, srpid,
                    ptid, wwsid
                )
            }
        } finally {
            // Runs whether a row was found, none matched or an exception was thrown, so the
            // statement is closed on every exit path.
            statement.close()
        }
        // Either the mapped MeterEntity or null when step found no row.
        return meter
    }

    /**
     * Each branch casts obj and target to the types it expects. The result type varies by branch:
     * an entity or null for 0 to 5, Unit for 6 to 9 and the fallback, the Boolean from addAll for
     * 10, and the value of addSemanticsKeyValue for 11 and 12.
     */
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            // Loads one leak investigation by id, following the same prepare, bind, look up, step
            // and close pattern as queryMeter.
            0 -> {
                val connection = obj as SQLiteConnection
                val dao = target as LeakInvestigationDaoImpl
                val statement = connection.prepare("select * from leakinvestigations WHERE leakinvestigationId = ?")
                // try is used as an expression, so the value of the if (the entity or null) is
                // returned after the finally block has closed the statement.
                return try {
                    statement.bindLong(1, argument.toLong())
                    val leakinvestigationIdColumn = getColumnIndexOrThrow(statement, "leakinvestigationId")
                    val midColumn = getColumnIndexOrThrow(statement, "mid")
                    val startDateColumn = getColumnIndexOrThrow(statement, "startDate")
                    val uploadedColumn = getColumnIndexOrThrow(statement, "uploaded")
                    val jsonDataColumn = getColumnIndexOrThrow(statement, "jsonData")
                    if (statement.step()) {
                        val leakinvestigationId = statement.getLong(leakinvestigationIdColumn).toInt()
                        val mid = statement.getLong(midColumn).toInt()
                        val startDateText = if (statement.isNull(startDateColumn)) null else statement.getText(startDateColumn)
                        // startDate may be null text, and the DAO's dateTimeConverter decides what
                        // that becomes.
                        val startDate = dao.dateTimeConverter.stringToDateTime(startDateText)
                        val uploaded = statement.getLong(uploadedColumn).toInt() != 0
                        val jsonData = if (statement.isNull(jsonDataColumn)) null else statement.getText(jsonDataColumn)
                        // The five values are passed in constructor order; a row with no match has
                        // already produced null above.
                        LeakInvestigation(leakinvestigationId, mid, startDate, uploaded, jsonData)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Loads one map style by mapstyleentityid. The DAO is needed only for its layerLookup,
            // which decodes the layers text.
            1 -> {
                val connection = obj as SQLiteConnection
                val dao = target as MapStyleDaoImpl
                val statement = connection.prepare("select * from mapstyles where mapstyleentityid = ?")
                return try {
                    statement.bindLong(1, argument.toLong())
                    val mapstyleentityidColumn = getColumnIndexOrThrow(statement, "mapstyleentityid")
                    val styleurlColumn = getColumnIndexOrThrow(statement, "styleurl")
                    val imageurlColumn = getColumnIndexOrThrow(statement, "imageurl")
                    val accentcolorColumn = getColumnIndexOrThrow(statement, "accentcolor")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val layersColumn = getColumnIndexOrThrow(statement, "layers")
                    val defaultStyleColumn = getColumnIndexOrThrow(statement, "defaultStyle")
                    if (statement.step()) {
                        // The key is read as a nullable Long, unlike the Int keys of other tables,
                        // so a NULL id yields null rather than 0.
                        val mapstyleentityid = if (statement.isNull(mapstyleentityidColumn)) null else statement.getLong(mapstyleentityidColumn)
                        val styleurl = if (statement.isNull(styleurlColumn)) null else statement.getText(styleurlColumn)
                        val imageurl = if (statement.isNull(imageurlColumn)) null else statement.getText(imageurlColumn)
                        // Narrowed to Int, so values above Int.MAX_VALUE wrap negative; for
                        // example, 4294901760 becomes -65536.
                        val accentcolor = statement.getLong(accentcolorColumn).toInt()
                        val title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn)
                        val layersText = if (statement.isNull(layersColumn)) null else statement.getText(layersColumn)
                        // layers is stored as text and turned into the entity's layer value by the
                        // DAO's layerLookup; null text is passed through.
                        val layers = dao.layerLookup.deserialiseStyleMapLayers(layersText)
                        // Any non-zero integer marks the default style.
                        val defaultStyle = statement.getLong(defaultStyleColumn).toInt() != 0
                        MapStyleEntity(mapstyleentityid, styleurl, imageurl, accentcolor, title, layers, defaultStyle)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // The meter mapping is long, so it is handled by queryMeter, which receives the same
            // obj.
            2 -> return queryMeter(obj)
            // Loads one navigation response by id; only responsetime needs a converter from the
            // DAO.
            3 -> {
                val connection = obj as SQLiteConnection
                val dao = target as NavigationResponseDaoImpl
                val statement = connection.prepare("SELECT * FROM navigationresponses WHERE navigationresponseid = ?")
                return try {
                    statement.bindLong(1, argument.toLong())
                    val navigationresponseidColumn = getColumnIndexOrThrow(statement, "navigationresponseid")
                    val metercountColumn = getColumnIndexOrThrow(statement, "metercount")
                    val originRequestBodyColumn = getColumnIndexOrThrow(statement, "originRequestBody")
                    val responsetimeColumn = getColumnIndexOrThrow(statement, "responsetime")
                    val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
                    val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
                    val directionsresponseColumn = getColumnIndexOrThrow(statement, "directionsresponse")
                    val exitlongitudeColumn = getColumnIndexOrThrow(statement, "exitlongitude")
                    val exitlatitudeColumn = getColumnIndexOrThrow(statement, "exitlatitude")
                    val progressColumn = getColumnIndexOrThrow(statement, "progress")
                    if (statement.step()) {
                        // The id stays Long here, while metercount is narrowed to Int.
                        val navigationresponseid = statement.getLong(navigationresponseidColumn)
                        val metercount = statement.getLong(metercountColumn).toInt()
                        val originRequestBody = if (statement.isNull(originRequestBodyColumn)) null else statement.getText(originRequestBodyColumn)
                        val responsetimeText = if (statement.isNull(responsetimeColumn)) null else statement.getText(responsetimeColumn)
                        val responsetime = dao.dateTimeConverter.stringToDateTime(responsetimeText)
                        // Coordinates stay Double, unlike the Float coordinates of meters and
                        // route items; NULL would read as 0.0.
                        val latitude = statement.getDouble(latitudeColumn)
                        val longitude = statement.getDouble(longitudeColumn)
                        val directionsresponse = if (statement.isNull(directionsresponseColumn)) null else statement.getText(directionsresponseColumn)
                        val exitlongitude = statement.getDouble(exitlongitudeColumn)
                        val exitlatitude = statement.getDouble(exitlatitudeColumn)
                        val progress = if (statement.isNull(progressColumn)) null else statement.getText(progressColumn)
                        NavigationResponseEntity(
                            navigationresponseid, metercount, originRequestBody, responsetime, latitude, longitude,
                            directionsresponse, exitlongitude, exitlatitude, progress
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Loads one route item by id, narrowing several integer columns to Byte or Short to
            // match RouteItem's fields.
            4 -> {
                val connection = obj as SQLiteConnection
                val dao = target as RouteItemDaoImpl
                val statement = connection.prepare("SELECT * FROM routeitems WHERE id = ?")
                return try {
                    statement.bindLong(1, argument.toLong())
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
                    val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
                    val sequenceColumn = getColumnIndexOrThrow(statement, "sequence")
                    val geoSequenceColumn = getColumnIndexOrThrow(statement, "geoSequence")
                    val propertySequenceColumn = getColumnIndexOrThrow(statement, "propertySequence")
                    val priorityColumn = getColumnIndexOrThrow(statement, "priority")
                    val readClassificationPriorityColumn = getColumnIndexOrThrow(statement, "readClassificationPriority")
                    val collectionMethodColumn = getColumnIndexOrThrow(statement, "collectionMethod")
                    val meterFlagsColumn = getColumnIndexOrThrow(statement, "meterFlags")
                    val readFlagsColumn = getColumnIndexOrThrow(statement, "readFlags")
                    val readTypeColumn = getColumnIndexOrThrow(statement, "readType")
                    val driveByAttemptPercentColumn = getColumnIndexOrThrow(statement, "driveByAttemptPercent")
                    val miuColumn = getColumnIndexOrThrow(statement, "miu")
                    val encryptionKeyIdColumn = getColumnIndexOrThrow(statement, "encryptionKeyId")
                    val srpidColumn = getColumnIndexOrThrow(statement, "srpid")
                    val routeNameIndexColumn = getColumnIndexOrThrow(statement, "routeNameIndex")
                    val hasPartialReadColumn = getColumnIndexOrThrow(statement, "hasPartialRead")
                    if (statement.step()) {
                        val id = statement.getLong(idColumn).toInt()
                        val latitude = statement.getDouble(latitudeColumn).toFloat()
                        val longitude = statement.getDouble(longitudeColumn).toFloat()
                        val sequence = statement.getLong(sequenceColumn).toInt()
                        val geoSequence = statement.getLong(geoSequenceColumn).toInt()
                        val propertySequence = statement.getLong(propertySequenceColumn).toInt()
                        // Kept as Long without narrowing, matching how priority is read for
                        // meters.
                        val priority = statement.getLong(priorityColumn)
                        // Narrowed twice, Long to Int to Byte, which keeps only the low 8 bits: a
                        // stored 200 becomes -56 and a stored 256 becomes 0.
                        val readClassificationPriority = statement.getLong(readClassificationPriorityColumn).toInt().toByte()
                        // toShort keeps the low 16 bits, so a stored 70000 becomes 4464.
                        val collectionMethod = statement.getLong(collectionMethodColumn).toInt().toShort()
                        val meterFlags = statement.getLong(meterFlagsColumn).toInt()
                        val readFlags = statement.getLong(readFlagsColumn).toInt()
                        val readType = statement.getLong(readTypeColumn).toInt().toByte()
                        val driveByAttemptPercent = statement.getLong(driveByAttemptPercentColumn).toInt().toByte()
                        val miuText = if (statement.isNull(miuColumn)) null else statement.getText(miuColumn)
                        // miu is stored as text and decoded by the DAO's miuConverter; null text
                        // goes to the converter unchanged.
                        val miu = dao.miuConverter.stringToMiu(miuText)
                        val encryptionKeyId = statement.getLong(encryptionKeyIdColumn).toInt()
                        val srpid = statement.getLong(srpidColumn).toInt()
                        // The explicit Short? type lets a NULL column stay null, while a present
                        // value is narrowed the same way as collectionMethod.
                        val routeNameIndex: Short? = if (statement.isNull(routeNameIndexColumn)) {
                            null
                        } else {
                            statement.getLong(routeNameIndexColumn).toInt().toShort()
                        }
                        // Non-zero means true; a NULL would read as false.
                        val hasPartialRead = statement.getLong(hasPartialReadColumn).toInt() != 0
                        RouteItem(
                            id, latitude, longitude, sequence, geoSequence, propertySequence, priority,
                            readClassificationPriority, collectionMethod, meterFlags, readFlags, readType,
                            driveByAttemptPercent, miu, encryptionKeyId, srpid, routeNameIndex, hasPartialRead
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Loads one scheduled route purpose by srpid; the DAO supplies converters for
            // provisioning mode and tags.
            5 -> {
                val connection = obj as SQLiteConnection
                val dao = target as ScheduledRoutePurposeDaoImpl
                val statement = connection.prepare("SELECT * FROM scheduledroutepurposes WHERE srpid = ?")
                return try {
                    statement.bindLong(1, argument.toLong())
                    val srpidColumn = getColumnIndexOrThrow(statement, "srpid")
                    val nameColumn = getColumnIndexOrThrow(statement, "name")
                    val descriptionColumn = getColumnIndexOrThrow(statement, "description")
                    val instructionColumn = getColumnIndexOrThrow(statement, "instruction")
                    val isRequirePhotoColumn = getColumnIndexOrThrow(statement, "isRequirePhoto")
                    val isRequireCommentColumn = getColumnIndexOrThrow(statement, "isRequireComment")
                    val cpidColumn = getColumnIndexOrThrow(statement, "cpid")
                    val cpidsColumn = getColumnIndexOrThrow(statement, "cpids")
                    val isAllowNonPurposeCommentsColumn = getColumnIndexOrThrow(statement, "isAllowNonPurposeComments")
                    val isAllowOtherPurposeCommentsColumn = getColumnIndexOrThrow(statement, "isAllowOtherPurposeComments")
                    val isExcludeReadingFromDriveByColumn = getColumnIndexOrThrow(statement, "isExcludeReadingFromDriveBy")
                    val rdcsidColumn = getColumnIndexOrThrow(statement, "rdcsid")
                    val provisionningIdColumn = getColumnIndexOrThrow(statement, "provisionningId")
                    val provisionningNameColumn = getColumnIndexOrThrow(statement, "provisionningName")
                    val provisionningModeColumn = getColumnIndexOrThrow(statement, "provisionningMode")
                    val provisionningConfigProfilesColumn = getColumnIndexOrThrow(statement, "provisionningConfigProfiles")
                    val configurationPurposeColumn = getColumnIndexOrThrow(statement, "configurationPurpose")
                    val tagsColumn = getColumnIndexOrThrow(statement, "tags")
                    if (statement.step()) {
                        // Unlike the other tables, the entity is created with its no-argument
                        // constructor and then filled through property setters instead of
                        // constructor arguments.
                        val routePurpose = ScheduledRoutePurpose()
                        routePurpose.srpid = statement.getLong(srpidColumn).toInt()
                        routePurpose.name = if (statement.isNull(nameColumn)) null else statement.getText(nameColumn)
                        routePurpose.description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn)
                        routePurpose.instruction = if (statement.isNull(instructionColumn)) null else statement.getText(instructionColumn)
                        routePurpose.isRequirePhoto = statement.getLong(isRequirePhotoColumn).toInt() != 0
                        routePurpose.isRequireComment = statement.getLong(isRequireCommentColumn).toInt() != 0
                        routePurpose.cpid = statement.getLong(cpidColumn).toInt()
                        // cpids is stored as text and parsed into an int array by
                        // IntArrayConverter, which is called statically rather than through the
                        // DAO; null text is passed through.
                        routePurpose.cpids = IntArrayConverter.JsonStringToIntArray(
                            if (statement.isNull(cpidsColumn)) null else statement.getText(cpidsColumn)
                        )
                        routePurpose.isAllowNonPurposeComments = statement.getLong(isAllowNonPurposeCommentsColumn).toInt() != 0
                        routePurpose.isAllowOtherPurposeComments = statement.getLong(isAllowOtherPurposeCommentsColumn).toInt() != 0
                        routePurpose.isExcludeReadingFromDriveBy = statement.getLong(isExcludeReadingFromDriveByColumn).toInt() != 0
                        routePurpose.rdcsid = statement.getLong(rdcsidColumn).toInt()
                        routePurpose.provisionningId = statement.getLong(provisionningIdColumn).toInt()
                        routePurpose.provisionningName = if (statement.isNull(provisionningNameColumn)) null else statement.getText(provisionningNameColumn)
                        // Read without isNull, so a NULL mode reaches intToProvisionningMode as 0.
                        val provisionningMode = statement.getLong(provisionningModeColumn).toInt()
                        routePurpose.provisionningMode = dao.provisioningModeConverter.intToProvisionningMode(provisionningMode)
                        // Parsed with the same IntArrayConverter call as cpids.
                        routePurpose.provisionningConfigProfiles = IntArrayConverter.JsonStringToIntArray(
                            if (statement.isNull(provisionningConfigProfilesColumn)) null else statement.getText(provisionningConfigProfilesColumn)
                        )
                        routePurpose.configurationPurpose = statement.getLong(configurationPurposeColumn).toInt() != 0
                        val tagsText = if (statement.isNull(tagsColumn)) null else statement.getText(tagsColumn)
                        // Uses the DAO's fastTagsConverter, where queryMeter uses tagsConverter,
                        // to turn the tags text into the tags value.
                        routePurpose.tags = dao.fastTagsConverter.stringToTags(tagsText)
                        // The filled entity becomes the value of the try expression and is
                        // returned after the statement closes.
                        routePurpose
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            // Forwards a nested prefetch request for a lazy list to the list state's prefetch
            // strategy.
            6 -> {
                val nestedPrefetchScope = obj as NestedPrefetchScope
                val prefetchStrategy = (target as LazyListState).prefetchStrategy
                with(prefetchStrategy) {
                    // with(prefetchStrategy) brings the strategy's
                    // NestedPrefetchScope.onNestedPrefetch into scope. The index is produced
                    // inside Snapshot.withoutReadObservation, so no observing snapshot scope
                    // records the read.
                    nestedPrefetchScope.onNestedPrefetch(Snapshot.withoutReadObservation { argument })
                }
                return Unit
            }
            // Finds the largest main-axis size among the items of one grid line and reports it
            // with argument through the callback in target.
            7 -> {
                val line = obj as androidx.compose.foundation.lazy.grid.K_2
                val lineItemCount = line.lineItemCount
                // Starts below any real size so the first item always replaces it; sizes 40, 56
                // and 48 give 56. With lineItemCount 0 the loop does not run and the value stays
                // at this sentinel.
                var maxSize = Int.MIN_VALUE
                for (i in 0 until lineItemCount) {
                    maxSize = maxOf(maxSize, line.getMainAxisSize(i))
                }
                // Only report when the line has at least one item.
                if (maxSize != Int.MIN_VALUE) {
                    // target is cast to a two-Int callback and called as (argument, maxSize); its
                    // return value is discarded.
                    @Suppress("UNCHECKED_CAST")
                    (target as (Int, Int) -> Any?).invoke(argument, maxSize)
                }
                return Unit
            }
            // Does the same as selector 6, but for a LazyGridState's prefetch strategy.
            8 -> {
                val nestedPrefetchScope = obj as NestedPrefetchScope
                val prefetchStrategy = (target as LazyGridState).prefetchStrategy
                with(prefetchStrategy) {
                    nestedPrefetchScope.onNestedPrefetch(Snapshot.withoutReadObservation { argument })
                }
                return Unit
            }
            // Places every measured child from target inside the placement scope passed as obj,
            // with argument as the available height.
            9 -> {
                val placementScope = obj as Placeable.PlacementScope
                // Elements are cast one by one, so a non-Placeable element throws only when it is
                // reached, after earlier children have been placed.
                val placeables = target as ArrayList<*>
                val size = placeables.size
                for (i in 0 until size) {
                    val placeable = placeables[i] as Placeable
                    // Centre each child vertically within the given height.
                    with(placementScope) {
                        // placeRelative mirrors x in right-to-left layouts, and x is 0, so each
                        // child sits at the start edge. Integer division truncates toward zero: a
                        // child of height 30 with argument 100 gets y 35, and a child of height
                        // 120 gets y -10, which overflows the top.
                        placeable.placeRelative(0, (argument - placeable.height) / 2)
                    }
                }
                return Unit
            }
            // Inserts all of target into the list passed as obj, starting at index argument. The
            // result is addAll's Boolean, which is false for an empty collection. An index below 0
            // or above the list size makes addAll throw IndexOutOfBoundsException.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                return (obj as MutableList<Any?>).addAll(argument, target as Collection<Any?>)
            }
            // Adds an order semantics key for one read-history row; argument is both the row's
            // position in target and the value recorded.
            11 -> {
                val semanticsScope = obj as SemanticsScope
                // An argument outside the list's range throws, and an element that is not
                // HistoricalReadData fails the cast.
                val item = (target as List<*>)[argument] as HistoricalReadData
                // Rows with skip set get the separate skip key; both keys carry the same argument
                // value.
                return if (!item.skip) {
                    semanticsScope.addSemanticsKeyValue(SemanticsKeys.readHistoryListItemOrder, argument)
                } else {
                    semanticsScope.addSemanticsKeyValue(SemanticsKeys.readHistoryListItemOrderSkip, argument)
                }
            }
            // Records a register's flow-deviation icon as a pair of RegisterOrder(argument) and
            // the name of the status's visualSummary.
            12 -> {
                val semanticsScope = obj as SemanticsScope
                return semanticsScope.addSemanticsKeyValue(
                    SemanticsKeys.registerFlowDeviationIcon,
                    RegisterOrder(argument) to (target as RegisterConsumptionStatus).visualSummary.name
                )
            }
            else -> {
                // Every selector not matched above lands here, and obj must be a String.
                val incoming = obj as String
                // Emojis are removed before the length is measured, so they never count toward the
                // limit.
                val stripped = StringUtils.stripEmojis(incoming)
                // The limit counts Kotlin chars after stripping: with argument 5, "Hello world"
                // becomes "Hello". A text already within the limit is passed unchanged. A negative
                // argument makes take throw.
                val truncatedText = if (stripped.length > argument) stripped.take(argument) else stripped
                @Suppress("UNCHECKED_CAST")
                (target as (String) -> Any?).invoke(truncatedText)
                return Unit
            }
        }
    }
}
