/*
 * Reads one page of rows from the meters table through an androidx.sqlite connection and turns
 * each row into a MeterEntity. An instance is built with a DAO, a page size, a start offset and a
 * mode, and is then run as a Kotlin Function1 whose invoke receives the connection. Mode 0 sends
 * the call to queryNotUploaded, which keeps only rows whose uploaded column is 0, while the
 * default branch reads the whole table. Both paths bind the same two parameters, resolve column
 * positions by name once, step through the rows building entities, and decode dates, tags,
 * collection method and read classification through converters held by the DAO. The statement is
 * closed in a finally block on both paths, and the four fields are final, so repeated calls on one
 * instance ask for the same page window.
 */
package app.db;

import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.ReadClassification;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Implements the raw Function1 interface, so invoke takes and returns Object and the caller has to
 * cast the result back to a list. The instance only carries the query parameters; each call to
 * invoke prepares, runs and closes its own statement, so the same object can be run more than once
 * and every run reads the table as it stands at that moment.
 */
public final class MeterPageQuery implements kotlin.jvm.functions.Function1 {
	/**
	 * Bound to the first placeholder as the SQL LIMIT, so it is the largest number of entities one
	 * call can return. A limit of 0 yields no rows and therefore an empty list. SQLite treats a
	 * negative LIMIT as having no upper bound, so a negative value here returns every row from the
	 * offset onward.
	 */
	public final int limit;
	/**
	 * Bound to the second placeholder as the SQL OFFSET, the number of matching rows skipped
	 * before the page starts. For example, limit 20 and offset 40 return the 41st to 60th matching
	 * rows, and an offset past the last matching row gives an empty list rather than an error.
	 */
	public final int offset;
	/**
	 * Used only for its converters: the date converter for the four date columns, plus the
	 * collection method, tags and read classification converters. The SQL itself never goes
	 * through the DAO; it runs directly on the connection passed to invoke.
	 */
	public final MeterDaoImpl dao;
	// 0 reads only meters that are not uploaded yet, any other value reads all meters
	public final int mode;

	/**
	 * Stores the four values without any checks, so any int is accepted for limit, offset and
	 * mode. Negative limits and offsets go straight to SQLite, and every mode other than 0 selects
	 * the same full-table branch.
	 */
	public MeterPageQuery(MeterDaoImpl dao, int limit, int offset, int mode) {
		this.mode = mode;
		this.dao = dao;
		this.limit = limit;
		this.offset = offset;
	}

	/**
	 * The argument must be a androidx.sqlite.SQLiteConnection; anything else fails the cast with a ClassCastException before
	 * any SQL runs. The returned value is always a list of MeterEntity, which is empty when no row
	 * matches and never null.
	 */
	@Override
	public final Object invoke(Object obj) {
		// Only the value 0 has its own case; the default branch covers every other int, including
		// negative ones, so no mode value ever falls through without a result.
		switch (this.mode) {
			case 0:
				// The connection is cast here and handed to the private method already typed. Its
				// result is returned unchanged, so both modes give the caller the same kind of
				// list.
				return queryNotUploaded((androidx.sqlite.SQLiteConnection) obj);
			default: {
				// From here on this branch repeats the mapping in queryNotUploaded line for line;
				// only the SQL text differs. A change to columns or entity fields must be made in
				// both places, or the two modes will build different entities.
				androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
				MeterDaoImpl dao = this.dao;
				// The date converter is read once per call and reused for the four date columns of
				// every row, so rows are not fetched through the DAO field again inside the loop.
				DateTimeConverter dateTimeConverter = dao.__dateTimeConverter;
				// There is no ORDER BY, so which rows land on a given page follows SQLite's own
				// scan order rather than any column. The prepare call sits outside the try block:
				// if it throws, no statement exists yet and nothing needs closing.
				androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM meters LIMIT ? OFFSET ?");
				try {
					// SQLite parameter positions start at 1, so position 1 is the LIMIT
					// placeholder and position 2 is the OFFSET placeholder. The int fields are
					// widened to long for binding, and no value is lost in that step.
					statement.bindLong(1, this.limit);
					statement.bindLong(2, this.offset);
					// Every column position is looked up by name once, before the first step,
					// because the position is the same for every row. Looking up by name means a
					// reordering of the table's columns under SELECT * does not shift the values.
					// The helper throws instead of returning -1 when a name is absent from the
					// result, and since this runs inside the try block the finally clause still
					// closes the statement.
					int midIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
					int latitudeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
					int longitudeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
					int accountNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountName");
					int accountAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountAddress");
					int accountRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountRef");
					int faoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fao");
					int billAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billAddress");
					int billPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billPostcode");
					int activationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activationDate");
					int wcNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcName");
					int wcSurNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcSurName");
					int wcPhoneIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcPhone");
					int emailIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
					int serialIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serial");
					int pseudoSerialIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pseudoSerial");
					int miuIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
					int connectionRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectionRef");
					int skipGroupIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "skipgroupid");
					int gpsLocationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gpsLocation");
					int secondaryGpsLocationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondaryGpsLocation");
					int sequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
					int originalSequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalSequence");
					int sequenceOffsetIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequenceOffset");
					int nonDomesticIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nonDomestic");
					int nonDomesticMessageIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nonDomesticMessage");
					int commentIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
					int secondaryCommentIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondaryComment");
					int propertyAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyAddress");
					int propertyRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyRef");
					int propertySequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertySequence");
					int addressPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addressPostcode");
					int propertyPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyPostcode");
					int meterInstallationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterInstallationDate");
					int miuInstallationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miuInstallationDate");
					int dmaIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dma");
					int ownerIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "owner");
					int groupIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group");
					int purposeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purpose");
					int chamberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chamber");
					int modelIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
					int nominalSizeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nominalSize");
					int brandIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand");
					int chamberSurroundIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chamberSurround");
					int connectionCategoryIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectionCategory");
					int isSuppressBillingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSuppressBilling");
					int phoneNumber1Index = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneNumber1");
					int phoneNumber2Index = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneNumber2");
					int accountTagsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accounttags");
					int isHasPhotosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isHasPhotos");
					int isEnRouteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnRouteTime");
					int isOnSiteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isOnSiteTime");
					int onSiteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSiteTime");
					int photoIdsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoIds");
					int collectionMethodIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionMethod");
					int meterTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterType");
					int meterFormatIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterFormatId");
					int extendedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extended");
					// The lookup string is spelled with a lower-case "id" while the local variable
					// uses "Id"; the string must stay exactly as it is when the variable is
					// renamed, since the match is done on the string.
					int historicReadIdToReaderNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicReadidToReaderName");
					int mrefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mref");
					int expectedHighFlowRateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expectedHighFlowRate");
					int expectedLowFlowRateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expectedLowFlowRate");
					int meterFlowsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterFlows");
					int isFailedReadIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFailedRead");
					int tagsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tags");
					int readClassificationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readClassification");
					int geoSequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "geoSequence");
					int amrvmidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amrvmid");
					int amrgidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amrgid");
					int mobileDisplayIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobileDisplay");
					int sourceNidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceNid");
					int historicalReadsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicalReads");
					int historicalSkipsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicalSkips");
					int mltidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mltid");
					int routeNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "routeName");
					int isTakingAdhocIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isTakingAdhoc");
					int uploadedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
					int priorityIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
					int replacesMidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesMid");
					int replacedByMidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacedByMid");
					int isMeterReplacementIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMeterReplacement");
					int isMiuReplacementIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMiuReplacement");
					int isNewMeterIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isNewMeter");
					int configurationTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "configurationTime");
					int updatedSpecialInstructionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedSpecialInstruction");
					int updatedSafeguardNoticeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedSafeguardNotice");
					int locationCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationcode");
					int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
					int padidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "padid");
					int maidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maid");
					int filterStringIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filterString");
					int searchStringIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchString");
					int srpidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "srpid");
					int ptidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ptid");
					int wwsidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wwsid");
					// Rows are appended in the order step returns them, so the list order matches
					// the result order. When limit is zero or more, the list never holds more
					// entries than the limit.
					ArrayList meters = new ArrayList();
					// Each step moves the statement to the next row and returns false once the
					// rows run out. All getters for a row must be called before the next step,
					// because they read whichever row the statement is currently on.
					while (statement.step()) {
						// The column is read as a 64-bit long and narrowed to int, which keeps
						// only the low 32 bits. Ids up to 2147483647 pass through unchanged.
						int mid = (int) statement.getLong(midIndex);
						// The stored double is narrowed to a float, which holds roughly seven
						// significant digits. Near 51 degrees the gap between neighbouring float
						// values is about 0.000004, so a stored 51.123456789 comes back as a float
						// within that distance of it, not the exact stored value.
						float latitude = (float) statement.getDouble(latitudeIndex);
						float longitude = (float) statement.getDouble(longitudeIndex);
						// Text columns are checked with isNull first so that SQL NULL reaches the
						// entity as a Java null rather than as whatever the driver would return
						// for getText on a NULL value. Every nullable String column below follows
						// this same pattern.
						String accountName = statement.isNull(accountNameIndex) ? null : statement.getText(accountNameIndex);
						String accountAddress = statement.isNull(accountAddressIndex) ? null : statement.getText(accountAddressIndex);
						String accountRef = statement.isNull(accountRefIndex) ? null : statement.getText(accountRefIndex);
						String fao = statement.isNull(faoIndex) ? null : statement.getText(faoIndex);
						String billAddress = statement.isNull(billAddressIndex) ? null : statement.getText(billAddressIndex);
						String billPostcode = statement.isNull(billPostcodeIndex) ? null : statement.getText(billPostcodeIndex);
						String activationDate = statement.isNull(activationDateIndex) ? null : statement.getText(activationDateIndex);
						String wcName = statement.isNull(wcNameIndex) ? null : statement.getText(wcNameIndex);
						String wcSurName = statement.isNull(wcSurNameIndex) ? null : statement.getText(wcSurNameIndex);
						String wcPhone = statement.isNull(wcPhoneIndex) ? null : statement.getText(wcPhoneIndex);
						String email = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
						String serial = statement.isNull(serialIndex) ? null : statement.getText(serialIndex);
						String pseudoSerial = statement.isNull(pseudoSerialIndex) ? null : statement.getText(pseudoSerialIndex);
						String miu = statement.isNull(miuIndex) ? null : statement.getText(miuIndex);
						String connectionRef = statement.isNull(connectionRefIndex) ? null : statement.getText(connectionRefIndex);
						// A nullable integer column is boxed with Integer.valueOf only when it is
						// not NULL. This keeps an absent value distinct from a stored 0, which a
						// primitive int could not do.
						Integer skipGroupId = statement.isNull(skipGroupIdIndex) ? null : Integer.valueOf((int) statement.getLong(skipGroupIdIndex));
						String gpsLocation = statement.isNull(gpsLocationIndex) ? null : statement.getText(gpsLocationIndex);
						String secondaryGpsLocation = statement.isNull(secondaryGpsLocationIndex) ? null : statement.getText(secondaryGpsLocationIndex);
						// The three sequence columns are read without an isNull check and go into
						// primitive int fields. These fields cannot hold null, so the entity
						// always receives a number here.
						int sequence = (int) statement.getLong(sequenceIndex);
						int originalSequence = (int) statement.getLong(originalSequenceIndex);
						int sequenceOffset = (int) statement.getLong(sequenceOffsetIndex);
						// An integer column becomes a boolean by testing it against zero: 0 gives
						// false, and 1 or any other non-zero value such as 2 gives true. The other
						// flag columns below use the same test.
						boolean nonDomestic = ((int) statement.getLong(nonDomesticIndex)) != 0;
						String nonDomesticMessage = statement.isNull(nonDomesticMessageIndex) ? null : statement.getText(nonDomesticMessageIndex);
						String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
						String secondaryComment = statement.isNull(secondaryCommentIndex) ? null : statement.getText(secondaryCommentIndex);
						String propertyAddress = statement.isNull(propertyAddressIndex) ? null : statement.getText(propertyAddressIndex);
						String propertyRef = statement.isNull(propertyRefIndex) ? null : statement.getText(propertyRefIndex);
						Integer propertySequence = statement.isNull(propertySequenceIndex) ? null : Integer.valueOf((int) statement.getLong(propertySequenceIndex));
						String addressPostcode = statement.isNull(addressPostcodeIndex) ? null : statement.getText(addressPostcodeIndex);
						String propertyPostcode = statement.isNull(propertyPostcodeIndex) ? null : statement.getText(propertyPostcodeIndex);
						// The date column is passed to the DAO's converter as text, or as null
						// when the column is NULL. Turning the text into a DateTime, and deciding
						// what a null input becomes, is entirely up to that converter.
						DateTime meterInstallationDate = dateTimeConverter.stringToDateTime(statement.isNull(meterInstallationDateIndex) ? null : statement.getText(meterInstallationDateIndex));
						DateTime miuInstallationDate = dateTimeConverter.stringToDateTime(statement.isNull(miuInstallationDateIndex) ? null : statement.getText(miuInstallationDateIndex));
						String dma = statement.isNull(dmaIndex) ? null : statement.getText(dmaIndex);
						String owner = statement.isNull(ownerIndex) ? null : statement.getText(ownerIndex);
						String group = statement.isNull(groupIndex) ? null : statement.getText(groupIndex);
						String purpose = statement.isNull(purposeIndex) ? null : statement.getText(purposeIndex);
						String chamber = statement.isNull(chamberIndex) ? null : statement.getText(chamberIndex);
						// Model, nominal size and brand are kept as raw ints on the entity; no
						// converter is applied to them here.
						int model = (int) statement.getLong(modelIndex);
						int nominalSize = (int) statement.getLong(nominalSizeIndex);
						int brand = (int) statement.getLong(brandIndex);
						String chamberSurround = statement.isNull(chamberSurroundIndex) ? null : statement.getText(chamberSurroundIndex);
						String connectionCategory = statement.isNull(connectionCategoryIndex) ? null : statement.getText(connectionCategoryIndex);
						boolean isSuppressBilling = ((int) statement.getLong(isSuppressBillingIndex)) != 0;
						String phoneNumber1 = statement.isNull(phoneNumber1Index) ? null : statement.getText(phoneNumber1Index);
						String phoneNumber2 = statement.isNull(phoneNumber2Index) ? null : statement.getText(phoneNumber2Index);
						String accountTags = statement.isNull(accountTagsIndex) ? null : statement.getText(accountTagsIndex);
						boolean isHasPhotos = ((int) statement.getLong(isHasPhotosIndex)) != 0;
						boolean isEnRouteTime = ((int) statement.getLong(isEnRouteTimeIndex)) != 0;
						boolean isOnSiteTime = ((int) statement.getLong(isOnSiteTimeIndex)) != 0;
						// This is the third date column per row to go through the same converter
						// instance; configurationTime further down is the fourth.
						DateTime onSiteTime = dateTimeConverter.stringToDateTime(statement.isNull(onSiteTimeIndex) ? null : statement.getText(onSiteTimeIndex));
						String photoIds = statement.isNull(photoIdsIndex) ? null : statement.getText(photoIdsIndex);
						// The collection method is stored as an integer and mapped by the DAO's
						// converter. The converter receives a boxed Integer, or null when the
						// column is NULL, so it can tell the two cases apart.
						CollectionMethod collectionMethod = dao.__collectionMethodConverter.intToCollectionMethod(statement.isNull(collectionMethodIndex) ? null : Integer.valueOf((int) statement.getLong(collectionMethodIndex)));
						String meterType = statement.isNull(meterTypeIndex) ? null : statement.getText(meterTypeIndex);
						int meterFormatId = (int) statement.getLong(meterFormatIdIndex);
						String extended = statement.isNull(extendedIndex) ? null : statement.getText(extendedIndex);
						String historicReadIdToReaderName = statement.isNull(historicReadIdToReaderNameIndex) ? null : statement.getText(historicReadIdToReaderNameIndex);
						String mref = statement.isNull(mrefIndex) ? null : statement.getText(mrefIndex);
						// Unlike latitude and longitude, the flow rates stay as doubles, so their
						// stored precision reaches the entity unchanged.
						double expectedHighFlowRate = statement.getDouble(expectedHighFlowRateIndex);
						double expectedLowFlowRate = statement.getDouble(expectedLowFlowRateIndex);
						String meterFlows = statement.isNull(meterFlowsIndex) ? null : statement.getText(meterFlowsIndex);
						boolean isFailedRead = ((int) statement.getLong(isFailedReadIndex)) != 0;
						// Tags are stored as text and rebuilt by the DAO's tags converter. A NULL
						// column reaches the converter as null.
						Tags tags = dao.__tagsConverter.stringToTags(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
						// The read classification is stored as an integer and handed to its
						// converter boxed, or as null when the column is NULL, in the same way as
						// the collection method.
						ReadClassification readClassification = dao.__readClassificationConverter.intToReadClassification(statement.isNull(readClassificationIndex) ? null : Integer.valueOf((int) statement.getLong(readClassificationIndex)));
						int geoSequence = (int) statement.getLong(geoSequenceIndex);
						int amrvmid = (int) statement.getLong(amrvmidIndex);
						int amrgid = (int) statement.getLong(amrgidIndex);
						String mobileDisplay = statement.isNull(mobileDisplayIndex) ? null : statement.getText(mobileDisplayIndex);
						int sourceNid = (int) statement.getLong(sourceNidIndex);
						String historicalReads = statement.isNull(historicalReadsIndex) ? null : statement.getText(historicalReadsIndex);
						String historicalSkips = statement.isNull(historicalSkipsIndex) ? null : statement.getText(historicalSkipsIndex);
						int mltid = (int) statement.getLong(mltidIndex);
						String routeName = statement.isNull(routeNameIndex) ? null : statement.getText(routeNameIndex);
						boolean isTakingAdhoc = ((int) statement.getLong(isTakingAdhocIndex)) != 0;
						// In this branch the flag can be either true or false, because the
						// full-table query does not filter on the uploaded column.
						boolean uploaded = ((int) statement.getLong(uploadedIndex)) != 0;
						// Priority is the one column read into a long without narrowing, so its
						// full 64-bit value reaches the entity.
						long priority = statement.getLong(priorityIndex);
						int replacesMid = (int) statement.getLong(replacesMidIndex);
						int replacedByMid = (int) statement.getLong(replacedByMidIndex);
						boolean isMeterReplacement = ((int) statement.getLong(isMeterReplacementIndex)) != 0;
						boolean isMiuReplacement = ((int) statement.getLong(isMiuReplacementIndex)) != 0;
						boolean isNewMeter = ((int) statement.getLong(isNewMeterIndex)) != 0;
						DateTime configurationTime = dateTimeConverter.stringToDateTime(statement.isNull(configurationTimeIndex) ? null : statement.getText(configurationTimeIndex));
						String updatedSpecialInstruction = statement.isNull(updatedSpecialInstructionIndex) ? null : statement.getText(updatedSpecialInstructionIndex);
						String updatedSafeguardNotice = statement.isNull(updatedSafeguardNoticeIndex) ? null : statement.getText(updatedSafeguardNoticeIndex);
						int locationCode = (int) statement.getLong(locationCodeIndex);
						boolean deleted = ((int) statement.getLong(deletedIndex)) != 0;
						int padid = (int) statement.getLong(padidIndex);
						int maid = (int) statement.getLong(maidIndex);
						String filterString = statement.isNull(filterStringIndex) ? null : statement.getText(filterStringIndex);
						String searchString = statement.isNull(searchStringIndex) ? null : statement.getText(searchStringIndex);
						// Like skipGroupId and propertySequence, this id is nullable, so a NULL
						// column stays null instead of becoming 0.
						Integer srpid = statement.isNull(srpidIndex) ? null : Integer.valueOf((int) statement.getLong(srpidIndex));
						int ptid = (int) statement.getLong(ptidIndex);
						int wwsid = (int) statement.getLong(wwsidIndex);
						// The constructor is positional, and every argument must sit in the same
						// order as the MeterEntity parameters it fills. Swapping two arguments of
						// the same type, such as two Strings or two ints, still compiles but
						// silently puts values into the wrong fields.
						meters.add(new MeterEntity(mid, latitude, longitude, accountName, accountAddress, accountRef, fao, billAddress, billPostcode, activationDate, wcName, wcSurName, wcPhone, email, serial, pseudoSerial, miu, connectionRef, skipGroupId, gpsLocation, secondaryGpsLocation, sequence, originalSequence, sequenceOffset, nonDomestic, nonDomesticMessage, comment, secondaryComment, propertyAddress, propertyRef, propertySequence, addressPostcode, propertyPostcode, meterInstallationDate, miuInstallationDate, dma, owner, group, purpose, chamber, model, nominalSize, brand, chamberSurround, connectionCategory, isSuppressBilling, phoneNumber1, phoneNumber2, accountTags, isHasPhotos, isEnRouteTime, isOnSiteTime, onSiteTime, photoIds, collectionMethod, meterType, meterFormatId, extended, historicReadIdToReaderName, mref, expectedHighFlowRate, expectedLowFlowRate, meterFlows, isFailedRead, tags, readClassification, geoSequence, amrvmid, amrgid, mobileDisplay, sourceNid, historicalReads, historicalSkips, mltid, routeName, isTakingAdhoc, uploaded, priority, replacesMid, replacedByMid, isMeterReplacement, isMiuReplacement, isNewMeter, configurationTime, updatedSpecialInstruction, updatedSafeguardNotice, locationCode, deleted, padid, maid, filterString, searchString, srpid, ptid, wwsid));
					}
					// The return value is fixed before the finally block runs, so the statement is
					// already closed when the caller receives the list. The entities hold values
					// copied out by the getters, so they stay usable after the close.
					return meters;
				} finally {
					// The close runs on a normal return and also when a column lookup, a getter, a
					// converter or the constructor throws. Without it an exception would leave the
					// prepared statement open on the connection.
					statement.close();
				}
			}
		}
	}

	/**
	 * Builds the same entities as the default branch of invoke, but only from rows whose uploaded
	 * column is 0. It expects a connection that invoke has already cast, and it returns Object to
	 * match invoke's signature.
	 */
	private Object queryNotUploaded(androidx.sqlite.SQLiteConnection connection) {
		MeterDaoImpl dao = this.dao;
		// As in invoke, the date converter is taken from the DAO once and reused for every date
		// column of every row.
		DateTimeConverter dateTimeConverter = dao.__dateTimeConverter;
		// Paging runs over the filtered set, so the offset counts only rows whose uploaded column
		// is 0. If rows switch from 0 to 1 between calls, that set shrinks under the caller. For
		// example, with 100 such rows, a call with limit 50 and offset 0 returns 50; if those 50
		// are then marked uploaded, a call with offset 50 finds nothing, because only 50 rows
		// remain.
		androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM meters where uploaded=0 LIMIT ? OFFSET ?");
		try {
			// Same parameter positions as the full-table query: position 1 is LIMIT and position 2
			// is OFFSET.
			statement.bindLong(1, this.limit);
			statement.bindLong(2, this.offset);
			// The column set and lookup order match those in invoke; a column added to or removed
			// from one list must be changed in the other as well.
			int midIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
			int latitudeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
			int longitudeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
			int accountNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountName");
			int accountAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountAddress");
			int accountRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accountRef");
			int faoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fao");
			int billAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billAddress");
			int billPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "billPostcode");
			int activationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "activationDate");
			int wcNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcName");
			int wcSurNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcSurName");
			int wcPhoneIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wcPhone");
			int emailIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "email");
			int serialIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serial");
			int pseudoSerialIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pseudoSerial");
			int miuIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
			int connectionRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectionRef");
			int skipGroupIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "skipgroupid");
			int gpsLocationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gpsLocation");
			int secondaryGpsLocationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondaryGpsLocation");
			int sequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequence");
			int originalSequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalSequence");
			int sequenceOffsetIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sequenceOffset");
			int nonDomesticIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nonDomestic");
			int nonDomesticMessageIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nonDomesticMessage");
			int commentIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
			int secondaryCommentIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "secondaryComment");
			int propertyAddressIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyAddress");
			int propertyRefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyRef");
			int propertySequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertySequence");
			int addressPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addressPostcode");
			int propertyPostcodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "propertyPostcode");
			int meterInstallationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterInstallationDate");
			int miuInstallationDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miuInstallationDate");
			int dmaIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dma");
			int ownerIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "owner");
			int groupIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "group");
			int purposeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purpose");
			int chamberIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chamber");
			int modelIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "model");
			int nominalSizeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nominalSize");
			int brandIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand");
			int chamberSurroundIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chamberSurround");
			int connectionCategoryIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "connectionCategory");
			int isSuppressBillingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSuppressBilling");
			int phoneNumber1Index = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneNumber1");
			int phoneNumber2Index = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phoneNumber2");
			int accountTagsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accounttags");
			int isHasPhotosIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isHasPhotos");
			int isEnRouteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isEnRouteTime");
			int isOnSiteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isOnSiteTime");
			int onSiteTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "onSiteTime");
			int photoIdsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "photoIds");
			int collectionMethodIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "collectionMethod");
			int meterTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterType");
			int meterFormatIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterFormatId");
			int extendedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extended");
			int historicReadIdToReaderNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicReadidToReaderName");
			int mrefIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mref");
			int expectedHighFlowRateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expectedHighFlowRate");
			int expectedLowFlowRateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expectedLowFlowRate");
			int meterFlowsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "meterFlows");
			int isFailedReadIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFailedRead");
			int tagsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tags");
			int readClassificationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readClassification");
			int geoSequenceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "geoSequence");
			int amrvmidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amrvmid");
			int amrgidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amrgid");
			int mobileDisplayIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobileDisplay");
			int sourceNidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceNid");
			int historicalReadsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicalReads");
			int historicalSkipsIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "historicalSkips");
			int mltidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mltid");
			int routeNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "routeName");
			int isTakingAdhocIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isTakingAdhoc");
			int uploadedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
			int priorityIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
			int replacesMidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacesMid");
			int replacedByMidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "replacedByMid");
			int isMeterReplacementIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMeterReplacement");
			int isMiuReplacementIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMiuReplacement");
			int isNewMeterIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isNewMeter");
			int configurationTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "configurationTime");
			int updatedSpecialInstructionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedSpecialInstruction");
			int updatedSafeguardNoticeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedSafeguardNotice");
			int locationCodeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "locationcode");
			int deletedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "deleted");
			int padidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "padid");
			int maidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "maid");
			int filterStringIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filterString");
			int searchStringIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchString");
			int srpidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "srpid");
			int ptidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ptid");
			int wwsidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wwsid");
			// Starts empty, so a filter that matches no rows, or an offset past the last match,
			// returns this empty list.
			ArrayList meters = new ArrayList();
			// Rows are read one at a time; every column of the current row is read before the next
			// step moves the statement on.
			while (statement.step()) {
				// Narrowed to int in the same way as the full-table branch, keeping only the low
				// 32 bits of the stored value.
				int mid = (int) statement.getLong(midIndex);
				// Latitude and longitude are narrowed from double to float here too, with the same
				// loss of about seven significant digits.
				float latitude = (float) statement.getDouble(latitudeIndex);
				float longitude = (float) statement.getDouble(longitudeIndex);
				// Same null handling as the other branch: a NULL text column becomes a Java null
				// on the entity.
				String accountName = statement.isNull(accountNameIndex) ? null : statement.getText(accountNameIndex);
				String accountAddress = statement.isNull(accountAddressIndex) ? null : statement.getText(accountAddressIndex);
				String accountRef = statement.isNull(accountRefIndex) ? null : statement.getText(accountRefIndex);
				String fao = statement.isNull(faoIndex) ? null : statement.getText(faoIndex);
				String billAddress = statement.isNull(billAddressIndex) ? null : statement.getText(billAddressIndex);
				String billPostcode = statement.isNull(billPostcodeIndex) ? null : statement.getText(billPostcodeIndex);
				String activationDate = statement.isNull(activationDateIndex) ? null : statement.getText(activationDateIndex);
				String wcName = statement.isNull(wcNameIndex) ? null : statement.getText(wcNameIndex);
				String wcSurName = statement.isNull(wcSurNameIndex) ? null : statement.getText(wcSurNameIndex);
				String wcPhone = statement.isNull(wcPhoneIndex) ? null : statement.getText(wcPhoneIndex);
				String email = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
				String serial = statement.isNull(serialIndex) ? null : statement.getText(serialIndex);
				String pseudoSerial = statement.isNull(pseudoSerialIndex) ? null : statement.getText(pseudoSerialIndex);
				String miu = statement.isNull(miuIndex) ? null : statement.getText(miuIndex);
				String connectionRef = statement.isNull(connectionRefIndex) ? null : statement.getText(connectionRefIndex);
				// Boxed only when not NULL, so a missing skip group id stays null instead of
				// becoming 0.
				Integer skipGroupId = statement.isNull(skipGroupIdIndex) ? null : Integer.valueOf((int) statement.getLong(skipGroupIdIndex));
				String gpsLocation = statement.isNull(gpsLocationIndex) ? null : statement.getText(gpsLocationIndex);
				String secondaryGpsLocation = statement.isNull(secondaryGpsLocationIndex) ? null : statement.getText(secondaryGpsLocationIndex);
				int sequence = (int) statement.getLong(sequenceIndex);
				int originalSequence = (int) statement.getLong(originalSequenceIndex);
				int sequenceOffset = (int) statement.getLong(sequenceOffsetIndex);
				// Any non-zero stored value counts as true, and 0 counts as false.
				boolean nonDomestic = ((int) statement.getLong(nonDomesticIndex)) != 0;
				String nonDomesticMessage = statement.isNull(nonDomesticMessageIndex) ? null : statement.getText(nonDomesticMessageIndex);
				String comment = statement.isNull(commentIndex) ? null : statement.getText(commentIndex);
				String secondaryComment = statement.isNull(secondaryCommentIndex) ? null : statement.getText(secondaryCommentIndex);
				String propertyAddress = statement.isNull(propertyAddressIndex) ? null : statement.getText(propertyAddressIndex);
				String propertyRef = statement.isNull(propertyRefIndex) ? null : statement.getText(propertyRefIndex);
				Integer propertySequence = statement.isNull(propertySequenceIndex) ? null : Integer.valueOf((int) statement.getLong(propertySequenceIndex));
				String addressPostcode = statement.isNull(addressPostcodeIndex) ? null : statement.getText(addressPostcodeIndex);
				String propertyPostcode = statement.isNull(propertyPostcodeIndex) ? null : statement.getText(propertyPostcodeIndex);
				// The date text, or null for a NULL column, goes to the shared date converter,
				// which alone decides how it is parsed.
				DateTime meterInstallationDate = dateTimeConverter.stringToDateTime(statement.isNull(meterInstallationDateIndex) ? null : statement.getText(meterInstallationDateIndex));
				DateTime miuInstallationDate = dateTimeConverter.stringToDateTime(statement.isNull(miuInstallationDateIndex) ? null : statement.getText(miuInstallationDateIndex));
				String dma = statement.isNull(dmaIndex) ? null : statement.getText(dmaIndex);
				String owner = statement.isNull(ownerIndex) ? null : statement.getText(ownerIndex);
				String group = statement.isNull(groupIndex) ? null : statement.getText(groupIndex);
				String purpose = statement.isNull(purposeIndex) ? null : statement.getText(purposeIndex);
				String chamber = statement.isNull(chamberIndex) ? null : statement.getText(chamberIndex);
				int model = (int) statement.getLong(modelIndex);
				int nominalSize = (int) statement.getLong(nominalSizeIndex);
				int brand = (int) statement.getLong(brandIndex);
				String chamberSurround = statement.isNull(chamberSurroundIndex) ? null : statement.getText(chamberSurroundIndex);
				String connectionCategory = statement.isNull(connectionCategoryIndex) ? null : statement.getText(connectionCategoryIndex);
				boolean isSuppressBilling = ((int) statement.getLong(isSuppressBillingIndex)) != 0;
				String phoneNumber1 = statement.isNull(phoneNumber1Index) ? null : statement.getText(phoneNumber1Index);
				String phoneNumber2 = statement.isNull(phoneNumber2Index) ? null : statement.getText(phoneNumber2Index);
				String accountTags = statement.isNull(accountTagsIndex) ? null : statement.getText(accountTagsIndex);
				boolean isHasPhotos = ((int) statement.getLong(isHasPhotosIndex)) != 0;
				boolean isEnRouteTime = ((int) statement.getLong(isEnRouteTimeIndex)) != 0;
				boolean isOnSiteTime = ((int) statement.getLong(isOnSiteTimeIndex)) != 0;
				DateTime onSiteTime = dateTimeConverter.stringToDateTime(statement.isNull(onSiteTimeIndex) ? null : statement.getText(onSiteTimeIndex));
				String photoIds = statement.isNull(photoIdsIndex) ? null : statement.getText(photoIdsIndex);
				// A NULL collection method reaches the converter as null, not as 0.
				CollectionMethod collectionMethod = dao.__collectionMethodConverter.intToCollectionMethod(statement.isNull(collectionMethodIndex) ? null : Integer.valueOf((int) statement.getLong(collectionMethodIndex)));
				String meterType = statement.isNull(meterTypeIndex) ? null : statement.getText(meterTypeIndex);
				int meterFormatId = (int) statement.getLong(meterFormatIdIndex);
				String extended = statement.isNull(extendedIndex) ? null : statement.getText(extendedIndex);
				String historicReadIdToReaderName = statement.isNull(historicReadIdToReaderNameIndex) ? null : statement.getText(historicReadIdToReaderNameIndex);
				String mref = statement.isNull(mrefIndex) ? null : statement.getText(mrefIndex);
				double expectedHighFlowRate = statement.getDouble(expectedHighFlowRateIndex);
				double expectedLowFlowRate = statement.getDouble(expectedLowFlowRateIndex);
				String meterFlows = statement.isNull(meterFlowsIndex) ? null : statement.getText(meterFlowsIndex);
				boolean isFailedRead = ((int) statement.getLong(isFailedReadIndex)) != 0;
				// Tags text is rebuilt by the DAO's converter, exactly as in the full-table
				// branch.
				Tags tags = dao.__tagsConverter.stringToTags(statement.isNull(tagsIndex) ? null : statement.getText(tagsIndex));
				// The read classification integer is mapped by its converter, which receives null
				// when the column is NULL.
				ReadClassification readClassification = dao.__readClassificationConverter.intToReadClassification(statement.isNull(readClassificationIndex) ? null : Integer.valueOf((int) statement.getLong(readClassificationIndex)));
				int geoSequence = (int) statement.getLong(geoSequenceIndex);
				int amrvmid = (int) statement.getLong(amrvmidIndex);
				int amrgid = (int) statement.getLong(amrgidIndex);
				String mobileDisplay = statement.isNull(mobileDisplayIndex) ? null : statement.getText(mobileDisplayIndex);
				int sourceNid = (int) statement.getLong(sourceNidIndex);
				String historicalReads = statement.isNull(historicalReadsIndex) ? null : statement.getText(historicalReadsIndex);
				String historicalSkips = statement.isNull(historicalSkipsIndex) ? null : statement.getText(historicalSkipsIndex);
				int mltid = (int) statement.getLong(mltidIndex);
				String routeName = statement.isNull(routeNameIndex) ? null : statement.getText(routeNameIndex);
				boolean isTakingAdhoc = ((int) statement.getLong(isTakingAdhocIndex)) != 0;
				// For rows that pass the uploaded=0 filter the stored value reads back as 0, so
				// this flag is false on every entity this method returns.
				boolean uploaded = ((int) statement.getLong(uploadedIndex)) != 0;
				// As in the other branch, priority keeps its full 64-bit value.
				long priority = statement.getLong(priorityIndex);
				int replacesMid = (int) statement.getLong(replacesMidIndex);
				int replacedByMid = (int) statement.getLong(replacedByMidIndex);
				boolean isMeterReplacement = ((int) statement.getLong(isMeterReplacementIndex)) != 0;
				boolean isMiuReplacement = ((int) statement.getLong(isMiuReplacementIndex)) != 0;
				boolean isNewMeter = ((int) statement.getLong(isNewMeterIndex)) != 0;
				DateTime configurationTime = dateTimeConverter.stringToDateTime(statement.isNull(configurationTimeIndex) ? null : statement.getText(configurationTimeIndex));
				String updatedSpecialInstruction = statement.isNull(updatedSpecialInstructionIndex) ? null : statement.getText(updatedSpecialInstructionIndex);
				String updatedSafeguardNotice = statement.isNull(updatedSafeguardNoticeIndex) ? null : statement.getText(updatedSafeguardNoticeIndex);
				int locationCode = (int) statement.getLong(locationCodeIndex);
				boolean deleted = ((int) statement.getLong(deletedIndex)) != 0;
				int padid = (int) statement.getLong(padidIndex);
				int maid = (int) statement.getLong(maidIndex);
				String filterString = statement.isNull(filterStringIndex) ? null : statement.getText(filterStringIndex);
				String searchString = statement.isNull(searchStringIndex) ? null : statement.getText(searchStringIndex);
				// A nullable id column: NULL stays null and any other value is boxed.
				Integer srpid = statement.isNull(srpidIndex) ? null : Integer.valueOf((int) statement.getLong(srpidIndex));
				int ptid = (int) statement.getLong(ptidIndex);
				int wwsid = (int) statement.getLong(wwsidIndex);
				// This argument list must stay identical to the one in invoke, so that both modes
				// fill the same MeterEntity fields from the same columns.
				meters.add(new MeterEntity(mid, latitude, longitude, accountName, accountAddress, accountRef, fao, billAddress, billPostcode, activationDate, wcName, wcSurName, wcPhone, email, serial, pseudoSerial, miu, connectionRef, skipGroupId, gpsLocation, secondaryGpsLocation, sequence, originalSequence, sequenceOffset, nonDomestic, nonDomesticMessage, comment, secondaryComment, propertyAddress, propertyRef, propertySequence, addressPostcode, propertyPostcode, meterInstallationDate, miuInstallationDate, dma, owner, group, purpose, chamber, model, nominalSize, brand, chamberSurround, connectionCategory, isSuppressBilling, phoneNumber1, phoneNumber2, accountTags, isHasPhotos, isEnRouteTime, isOnSiteTime, onSiteTime, photoIds, collectionMethod, meterType, meterFormatId, extended, historicReadIdToReaderName, mref, expectedHighFlowRate, expectedLowFlowRate, meterFlows, isFailedRead, tags, readClassification, geoSequence, amrvmid, amrgid, mobileDisplay, sourceNid, historicalReads, historicalSkips, mltid, routeName, isTakingAdhoc, uploaded, priority, replacesMid, replacedByMid, isMeterReplacement, isMiuReplacement, isNewMeter, configurationTime, updatedSpecialInstruction, updatedSafeguardNotice, locationCode, deleted, padid, maid, filterString, searchString, srpid, ptid, wwsid));
			}
			// The list is returned from inside the try block, so the finally clause still runs and
			// closes the statement before the caller gets the list.
			return meters;
		} finally {
			// The close runs whether the rows were read fully or an exception stopped the loop
			// partway, so the statement is never left open on the connection.
			statement.close();
		}
	}
}
