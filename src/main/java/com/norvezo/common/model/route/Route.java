/*
 * Holds the one process-wide current route: settings copied from a RouteBuilder, plus DAOs over
 * query sets of the route's AppDatabase, published through a static AtomicReference. loadRoute
 * builds a route, and setAsCurrentInstance stores it and tells the application; unload and
 * clearForTests drop it. The static accessors read that shared reference and only log a warning
 * when isLoadingNewRoute is set, so a caller during a load may still see the previous route. Most
 * instance methods answer feature questions by looking up a named tag in tags or userTags and
 * falling back to a default. A few values, such as meter formats, configuration profiles, radio
 * range, Master5 limit, used meter tags and used collection methods, are computed on first use and
 * cached on the instance.
 */
package com.norvezo.common.model.route;

import app.db.RouteItem;

import android.util.Base64;

import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.model.RenviTiaCache;
import com.norvezo.common.model.AMRModesCache;
import com.norvezo.common.model.AutoUploadReadsParameters;
import com.norvezo.common.model.AutonomousReading;
import com.norvezo.common.model.ConfigurationProfiles;
import com.norvezo.common.model.EncryptionKeyCache;
import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.LocationCodes;
import com.norvezo.common.model.LocationTypes;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterBrands;
import com.norvezo.common.model.MeterFormats;
import com.norvezo.common.model.MeterModels;
import com.norvezo.common.model.MeterModelsToMeterSizes;
import com.norvezo.common.model.MeterPipeTypes;
import com.norvezo.common.model.MeterSizes;
import com.norvezo.common.model.PhotoCategories;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.Read;
import com.norvezo.common.model.RouteTroubleCodes;
import com.norvezo.common.model.ScheduledRoutePurposes;
import com.norvezo.common.model.UnfilteredRouteItems;
import com.norvezo.common.model.User;
import com.norvezo.common.model.WasteWaterSchemes;
import com.norvezo.common.model.dao.RenviTiaDao;
import com.norvezo.common.model.dao.AMRModeDao;
import com.norvezo.common.model.dao.BookmarkedMeterDao;
import com.norvezo.common.model.dao.ConfigProfileDao;
import com.norvezo.common.model.dao.ConfigurationResultDao;
import com.norvezo.common.model.dao.DatabaseDao;
import com.norvezo.common.model.dao.EncryptionKeyDao;
import com.norvezo.common.model.dao.FailedReadDao;
import com.norvezo.common.model.dao.LeakInvestigationDao;
import com.norvezo.common.model.dao.LocationCodeDao;
import com.norvezo.common.model.dao.LocationFixDao;
import com.norvezo.common.model.dao.LocationTypeDao;
import com.norvezo.common.model.dao.MapStyleDao;
import com.norvezo.common.model.dao.MeterActionDao;
import com.norvezo.common.model.dao.MeterAttributesDao;
import com.norvezo.common.model.dao.MeterDao;
import com.norvezo.common.model.dao.MeterFormatDao;
import com.norvezo.common.model.dao.MeterNoteDao;
import com.norvezo.common.model.dao.FenroFenEntityDao;
import com.norvezo.common.model.dao.MeterUnitDao;
import com.norvezo.common.model.dao.MetersChangedDao;
import com.norvezo.common.model.dao.NavigationResponseDao;
import com.norvezo.common.model.dao.PartialReadDao;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.dao.PrivateAccountDataDao;
import com.norvezo.common.model.dao.ProgressEventDao;
import com.norvezo.common.model.dao.ReadDao;
import com.norvezo.common.model.dao.ReadExtraDao;
import com.norvezo.common.model.dao.RouteDataDao;
import com.norvezo.common.model.dao.RouteItemDao;
import com.norvezo.common.model.dao.SafeguardZoneDao;
import com.norvezo.common.model.dao.ScheduledRoutePurposeDao;
import com.norvezo.common.model.dao.SurveyInfoDao;
import com.norvezo.common.model.dao.UserActionDao;
import com.norvezo.common.model.dao.WorkflowDao;
import com.norvezo.common.model.mobiledisplay.MobileDisplay;
import com.norvezo.common.quadtree.Ellipse;
import com.norvezo.common.workflows.WorkflowDefinition;
import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.FastTags;
import com.norvezo.reader.db.model.MiuDevice;
import com.norvezo.reader.db.model.Tags;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.StringUtils2;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The currently loaded route. The route database and all DAOs are created in the Route constructor,
 * all from the same route database instance.
 * In tests you need to call {@link #clearForTests()} to clear the current route instance.
 * NOTE! Don't get the current route instance while a new route is loading, or an action may be read/written from/to the previous route:
 * {@link #loadRoute(String, String)}
 * {@link #unload()}
 */
public class Route {

	static final Logger log = LoggerFactory.getLogger(Route.class);
	// For tests only
	public static void clearForTests(){
		// Unlike unload, this also resets the loading flag, and it leaves
		// hadSafeguardZoneLoadError as it is.
		instanceReference.set(null);
		isLoadingNewRoute = false;
	}
	/**
	 * Read by the static accessors: while it is true they log a warning, and
	 * getInstanceOrNullWhenLoading returns null. It is volatile so a value written on one thread
	 * is seen by readers on other threads.
	 */
	public static volatile boolean isLoadingNewRoute = false;
	/**
	 * Holds the current route. It is null before a route is installed and after unload. Every
	 * static accessor reads it, and several dereference it without a null check, so those
	 * accessors need a loaded route.
	 */
	private static final AtomicReference<Route> instanceReference = new AtomicReference<>(null);
	/**
	 * Cleared by unload so that a newly loaded route does not inherit the previous route's
	 * safeguard-zone load error.
	 */
	public static volatile boolean hadSafeguardZoneLoadError = false;

	/**
	 * Splits the hidden-asset-fields tag on commas, trims each piece and drops empty pieces.
	 */
	private static final Splitter SPLITTER = Splitter.on(',').trimResults().omitEmptyStrings();
	private static final String DEFAULT_NORVOVIA_DECRYPTION_KEY = "YOUR_NORVOVIA_FALLBACK_DECRYPTION_KEY";
	private static final String ITRON_WMBUS_MASTER_ENCRYPTION_FILE = "itron_wmbus_master_encryption.json";

	/**
	 * In seconds. getAutonmousSyncIntervalInSeconds returns 1800, which is 30 minutes, when the
	 * autonomous-sync-interval tag is missing or unparsable.
	 */
	public static final int DEFAULT_AUTONOMOUS_SYNC_INTERVAL = 1800;
	private static final int DEFAULT_BACKFLOW_MONTHS_TO_CHECK = 1;
	/**
	 * Fallbacks for getCompressionLevel and getCompressionType when the network has no compression
	 * tags.
	 */
	public static final int DEFAULT_COMPRESSION_LEVEL = 4;
	public static final String DEFAULT_COMPRESSION_TYPE = "gz";
	/**
	 * With no leak-months-to-check tag, getNumberMonthsForLeaks returns 0.
	 */
	private static final int DEFAULT_LEAK_MONTHS_TO_CHECK = 0;
	/**
	 * In minutes. This is the fallback for getMaxDriftTimeMinutes.
	 */
	private static final int DEFAULT_MAX_CYBLE_DRIFT_TIME = 15;
	/**
	 * Fallback for getMaxHistReads when hist-reads-max is missing or unparsable.
	 */
	public static final int DEFAULT_MAX_HISTORICAL_READS = 4;
	public static final int DEFAULT_ORANGE_SCHEDULE_EXPIRATION_WARNING = 7;
	public static final int DEFAULT_RED_SCHEDULE_EXPIRATION_WARNING = 3;
	private static final int DEFAULT_TOLERATED_LEAK_DAYS_PER_MONTH = 31;
	public static final int MINIMAL_WEBAPI_CALL_INTERVAL = 60;
	public static final String ROUTE_NAMES = "route-names";
	/**
	 * Route-data type keys that usedCollectionMethods and usedMeterTags pass to
	 * routeDataDao.getByType.
	 */
	public static final String USED_COLLECTION_METHODS = "used-collection-methods";
	public static final String USED_METER_TAGS = "used-meter-tags";

	/**
	 * User-tag keys whose values rfctProfile and nfcProfile return unchanged.
	 */
	private static final String RFCT_ACCESS_LEVEL = "rfct-access-level";
	private static final String NFC_ACCESS_LEVEL = "nfc-access-level";
	public static final String TAG_HIDDEN_ASSET_FIELDS = "suppress-hh-field-updates";
	private static final String TAG_RADIAN_READING_RANGE = "hh-radian-radio-radius";
	private static final String TAG_MICHAEL_RAC_READING_RANGE = "hh-miachaelrac-radio-radius";
	private static final String TAG_MASTER5_READING_RANGE = "hh-cyble5-radio-range";
	private static final String TAG_MASTER5_LIMIT = "master5-limit";
	private static final String TAG_ALLOW_MANUAL_CYBLE5_REPLACEMENT = "allow-manual-cyble5-replacement";
	public static final String TAG_USE_IN_APP_CAMERA_ACTIVITY = "use-in-app-camera-activity";
	private static final String CRITICAL_ALARM_CONSUMPTION_TOO_HIGH = "consumption-too-high";
	private static final String CRITICAL_ALARM_CONSUMPTION_TOO_LOW = "consumption-too-low";
	private static final String TAG_LOGOUT_AT_NIGHT = "logout-at-night";
	private static final String TAG_UPLOAD_ON_LOGIN = "upload-on-login";
	private static final String TAG_RELOAD_ON_LOGIN = "reload-on-login";
	private static final String TAG_REQUIRE_PHOTO_BEFORE_AFTER_REPLACEMENT = "require-photo-before-after-replacement";
	private static final String TAG_RECOVER_STRANDED_PHOTOS = "recover-stranded-photos";
	// Fallback cut-off used when the recover-stranded-photos value is missing or cannot be parsed
	private static final DateTime DEFAULT_STRANDED_PHOTO_CUTOFF = new DateTime(2026,6,1,0,0);

	/**
	 * Built and filled from the database on the first getConfigurationProfiles call, then reused
	 * for the life of this route.
	 */
	private volatile ConfigurationProfiles configurationProfiles;
	/**
	 * Only stored and returned here, through setLastAutoUploadTime and getLastAutoUploadTime. It
	 * is null until first set.
	 */
	private volatile DateTime lastAutoUploadTime;

	// Be very careful when passing the Route instance to other objects. The Route may _NOT_ be available
	// as we are in the process of constructing it. So, if we need to get data from the Route object
	// in our sub-objects while in a constructor, we should be using the route object that was passed
	// in to those objects.
	public final RenviTiaCache renviTiaCache = new RenviTiaCache(this);
	/**
	 * Field initializers like these run before the constructor body. These caches therefore
	 * receive a Route whose final fields, including tags and every DAO, are still null at that
	 * moment.
	 */
	public final AMRModesCache amrModesCache = new AMRModesCache(this);
	public final EncryptionKeyCache encryptionKeyCache = new EncryptionKeyCache(this);
	public final UnfilteredRouteItems unfilteredRouteItems = new UnfilteredRouteItems(this);
	/**
	 * Relies on unfilteredRouteItems being declared above it. Initializers run in textual order,
	 * so moving that field below this one would pass null here.
	 */
	public final FilteredRouteItems filteredRouteItems = new FilteredRouteItems(this, this.unfilteredRouteItems);

	/**
	 * Built by MeterFormats.buildForRoute on the first getMeterFormats call.
	 */
	private volatile MeterFormats meterFormats = null;

	/**
	 * -1 marks a value not yet read from the tags. getHhCyble5RadioRange and getMaster5Limit fill
	 * these fields on first use, and the setters overwrite them. A tag value of -1 itself would be
	 * re-read on every call.
	 */
	int hhCyble5RadioRange = -1;
	int master5Limit = -1;
	/**
	 * Null until usedMeterTags or usedCollectionMethods first reads route data; after that the
	 * same set is returned on every call.
	 */
	Set<String> _usedMeterTags = null;
	Set<CollectionMethod> _usedCollectionMethods = null;

	public final RouteTroubleCodes comments;
	public final PhotoCategories photoCategories;
	public final String networkCode;
	public final String networkName;
	public final String userName;
	public final DateTime timestamp;
	public final String transponderTimezone;
	public final String networkTimezone;
	/**
	 * Network tags in tags drive most feature switches. userTags carry per-user switches such as
	 * hh-power-user, use-median-deviation, allow-history and the access levels.
	 */
	public final Tags tags;
	public final Tags userTags;
	public final String mapStyleUrl;
	public final String rdcUpdateUrl;
	public final String mapStyleBackup;
	public final MeterBrands meterBrands;
	public final MeterSizes meterSizes;
	public final MeterModelsToMeterSizes meterModelsToSizes;
	public final MeterPipeTypes meterPipeTypes;
	public final WasteWaterSchemes wasteWaterSchemes;
	public final MeterModels meterModels;
	public final RDCSurveys rdcSurveys;
	public final Set<String> searchTerms;
	public final User user;
	public final EmptyRouteScenario emptyRouteScenario;
	public final MobileDisplay mobileDisplay;
	public final MobileDisplay drivebyDisplay;
	public final List<CollectionMethod> potentialCollectionMethods;
	public final boolean loneWorker;
	public final AutonomousReading autonomousReading;
	public final AutoUploadReadsParameters autoUploadReadsParameters;
	public final boolean allCommentsIfNoPurpose;
	public final boolean allowNorrivia;
	public final boolean suppressPreviousReadings;
	public final Map<String, WorkflowDefinition> workflows;
	public final String databaseTimestamp;
	public final Set<String> criticalAlarms;
	public final Set<String> ignoreAlarms;
	/**
	 * Not final, unlike most fields here, so it can be replaced after construction.
	 */
	public Map<Integer, String> filterDisplayOrder;
	public final DatabaseDao databaseDao;
	public final FailedReadDao failedReadDao;
	public final PhotoDao photoDao;
	public final ProgressEventDao progressEventDao;
	public final ReadExtraDao readExtraDao;
	public final ReadDao readDao;
	public final SurveyInfoDao surveyInfoDao;
	public final RouteDataDao routeDataDao;
	public final EncryptionKeyDao encryptionKeyDao;
	public final UserActionDao userActionDao;
	public final MeterDao meterDao;
	public final RouteItemDao routeItemDao;
	public final LocationCodeDao locationCodeDao;
	public final LocationTypeDao locationTypeDao;
	public final MeterActionDao meterActionDao;
	public final MeterNoteDao meterNoteDao;
	public final AMRModeDao amrModeDao;
	public final RenviTiaDao renviTiaDao;
	public final ScheduledRoutePurposeDao scheduledRoutePurposeDao;
	public final ConfigProfileDao configProfileDao;
	public final MeterFormatDao meterFormatDao;
	public final PrivateAccountDataDao privateAccountDataDao;
	public final MetersChangedDao metersChangedDao;
	public final ConfigurationResultDao configurationResultDao;
	public final NavigationResponseDao navigationResponseDao;
	public final PartialReadDao partialReadDao;
	public final MeterAttributesDao meterAttributesDao;
	public final FenroFenEntityDao fenroFenEntityDao;
	public final MapStyleDao mapStyleDao;
	public final MeterUnitDao meterUnitDao;
	public final WorkflowDao workflowDao;
	public final LeakInvestigationDao leakInvestigationDao;
	public final BookmarkedMeterDao bookmarkedMeterDao;
	public final LocationFixDao locationFixDao;
	public final SafeguardZoneDao safeguardZoneDao;
	public final String scheduledRouteId;
	public final boolean userIsLoneWorker;
	public final boolean hhPowerUser;
	public final boolean displayMeterTags;
	public final boolean useStandardDeviation;
	public final boolean useMedianDeviation;
	public final boolean forceOriginalHistoricFlowValidation;
	public final AllowedProtocols allowedProtocols;
	/**
	 * Not final. When it is non-null, isNewBravaRixTester prefers it over the
	 * new-walk-by-tester-alpha user tag.
	 */
	public NewBravaRixPermission newBravaRixPermission;

	/**
	 * Assignment order matters here. tags and userTags must be set before the tag-derived booleans
	 * at the end. The DAOs that receive this get a partly built route, because scheduledRouteId,
	 * the tag flags, allowedProtocols and newBravaRixPermission are assigned only after them.
	 */
	public Route(RouteBuilder builder) {
		comments = builder.getComments();
		photoCategories = builder.getPhotoCategories();
		networkCode = builder.getNetworkCode();
		networkName = builder.getNetworkName();
		userName = builder.getUserName();
		timestamp = builder.getTimestamp();
		transponderTimezone = builder.getTransponderTimezone();
		networkTimezone = builder.getNetworkTimezone();
		// Tags are parsed here, before the DAOs and before the tag-derived booleans further down
		// that read them.
		tags = Tags.emptyForNull(builder.getTagText());
		userTags = Tags.emptyForNull(builder.getUserTagText());
		mapStyleUrl = builder.getMapStyleUrl();
		rdcUpdateUrl = builder.getRdcUpdateUrl();
		mapStyleBackup = builder.getMapStyleBackup();
		meterBrands = builder.getMeterBrands();
		meterSizes = builder.getMeterSizes();
		meterModelsToSizes = builder.getMeterModelsToMeterSizes();
		meterPipeTypes = builder.getMeterPipeTypes();
		wasteWaterSchemes = builder.getWasteWaterSchemes();
		meterModels = builder.getMeterModels();
		rdcSurveys = builder.getRdcSurveys();
		searchTerms = builder.getSearchTerms();
		user = builder.getUser();
		emptyRouteScenario = builder.getEmptyRouteScenario();
		mobileDisplay = builder.getMobileDisplay();
		drivebyDisplay = builder.getDrivebyDisplay();
		potentialCollectionMethods = builder.getPotentialCollectionMethods();
		loneWorker = builder.isLoneWorker();
		autonomousReading = builder.getAutonomousReading();
		autoUploadReadsParameters = builder.getAutoUploadReadsParameters();
		allCommentsIfNoPurpose = builder.getAllCommentsIfNoPurpose();
		allowNorrivia = builder.getAllowNorriviaReading();
		suppressPreviousReadings = builder.getSuppressPreviousReadings();
		workflows = builder.getWorkflows();
		databaseTimestamp = builder.getDatabaseTimestamp();
		// The builder computes the alarm sets. isConsumptionTooHighACriticalAlarm and
		// isConsumptionTooLowACriticalAlarm look names up in criticalAlarms.
		criticalAlarms = builder.computeCriticalAlarms();
		ignoreAlarms = builder.computeIgnoreAlarms();
		filterDisplayOrder = builder.getFilterDisplayOrder();

		// Every DAO below is built from this one database instance, so they all read and write the
		// same route's data.
		final AppDatabase database = builder.getDatabase();
		// DatabaseDao takes the whole database; the others take only their own query object.
		databaseDao = new DatabaseDao(database);
		failedReadDao = new FailedReadDao(database.failedReadQueries());
		photoDao = new PhotoDao(database.photoQueries());
		progressEventDao = new ProgressEventDao(database.progressEventQueries());
		readExtraDao = new ReadExtraDao(database.readExtraQueries());
		// ReadDao, MeterDao, RouteItemDao and MetersChangedDao also receive this route. At this
		// point the route still lacks the fields assigned after the DAO block.
		readDao = new ReadDao(this, database.readQueries());
		surveyInfoDao = new SurveyInfoDao(database.surveyInfoQueries());
		routeDataDao = new RouteDataDao(database.routeDataQueries());
		encryptionKeyDao = new EncryptionKeyDao(database.encryptionKeyQueries());
		userActionDao = new UserActionDao(database.userActionQueries());
		meterDao = new MeterDao(this, database.meterQueries());
		routeItemDao = new RouteItemDao(this, database.routeItemQueries());
		locationCodeDao = new LocationCodeDao(database.locationCodeQueries());
		locationTypeDao = new LocationTypeDao(database.locationTypeQueries());
		meterActionDao = new MeterActionDao(database.meterActionQueries());
		meterNoteDao = new MeterNoteDao(database.meterNoteQueries());
		amrModeDao = new AMRModeDao(database.amrModeQueries());
		renviTiaDao = new RenviTiaDao(database.renviTiaQueries());
		scheduledRoutePurposeDao = new ScheduledRoutePurposeDao(database.scheduledRoutePurposeQueries());
		configProfileDao = new ConfigProfileDao(database.configProfileQueries());
		meterFormatDao = new MeterFormatDao(database.meterFormatQueries());
		privateAccountDataDao = new PrivateAccountDataDao(database.privateAccountDataQueries());
		metersChangedDao = new MetersChangedDao(this, database.metersChangedQueries());
		configurationResultDao = new ConfigurationResultDao(database.configurationResultQueries());
		navigationResponseDao = new NavigationResponseDao(database.navigationResponseQueries());
		partialReadDao = new PartialReadDao(database.partialReadQueries());
		meterAttributesDao = new MeterAttributesDao(database.meterAttributesEntityQueries());
		fenroFenEntityDao = new FenroFenEntityDao(database.registerEntityQueries());
		mapStyleDao = new MapStyleDao(database.mapStyleQueries());
		meterUnitDao = new MeterUnitDao(database.meterUnitQueries());
		workflowDao = new WorkflowDao(database.workflowQueries());
		leakInvestigationDao = new LeakInvestigationDao(database.leakInvestigationQueries());
		bookmarkedMeterDao = new BookmarkedMeterDao(database.bookmarkedMeterQueries());
		locationFixDao = new LocationFixDao(database.locationFixQueries());
		safeguardZoneDao = new SafeguardZoneDao(database.safeguardZoneQueries());

		scheduledRouteId = builder.getScheduledRouteId();
		userIsLoneWorker = builder.getUserIsLoneWorker();
		// hh-power-user and use-median-deviation are looked up in the user's tags; the other two
		// flags come from the network tags.
		hhPowerUser = userTags.taggedAnyIgnoringError("hh-power-user");
		displayMeterTags = builder.getDisplayMeterTags();
		useStandardDeviation = tags.taggedAnyIgnoringError("use-standard-deviation");
		useMedianDeviation = userTags.taggedAnyIgnoringError("use-median-deviation");
		forceOriginalHistoricFlowValidation = tags.taggedAnyIgnoringError("force-original-historic-validation-hh");
		allowedProtocols = builder.getAllowedProtocols();
		newBravaRixPermission = builder.getNewBravaRixPermission();
	}

	/**
	 * Returns null for null input. The input bytes come from String.getBytes with the platform
	 * charset. With Base64.DEFAULT the encoder inserts newline characters, and the returned string
	 * keeps them.
	 */
	public static String base64Encode(final String value) {
		if (value != null) {
			byte[] vals = Base64.encode(value.getBytes(), Base64.DEFAULT);
			return new String(vals, Charset.forName("UTF-8"));
		}
		return null;
	}

	/**
	 * Only logs. It neither blocks nor waits, so the caller still gets whatever route is current,
	 * which may be the previous one.
	 */
	private static void checkNoNewInstanceIsLoading() {
		if (isLoadingNewRoute) {
			log.warn("Suspicious Activity. We are referencing the old route while loading a new one.");
		}
	}

	/**
	 * Needs a loaded route, because the reference is dereferenced without a null check.
	 */
	public static FilteredRouteItems getFilteredRouteItems() {
		checkNoNewInstanceIsLoading();
		return instanceReference.get().filteredRouteItems;
	}

	/**
	 * Unlike the other static accessors, this one tolerates a missing route by logging a warning
	 * and returning null.
	 */
	public static Route getInstance() {
		checkNoNewInstanceIsLoading();
		final Route route = instanceReference.get();
		if (route == null) {
			log.warn("There is no route loaded when trying to get a route instance");
		}
		return route;
	}

	/**
	 * Should only be used in cases where race conditions like this are expected to happen
	 */
	public static Route getInstanceOrNullWhenLoading() {
		// During a load this returns null at once instead of the previous route. Otherwise it
		// returns the current route, which may also be null.
		if (isLoadingNewRoute) {
			log.debug("A new route is loading. Returning null from from getInstanceOrNullWhenLoading");
			return null;
		}

		return instanceReference.get();
	}

	/**
	 * The meter the user selected last (ReaderConfig.mostRecentSelectedMid), or null when there is
	 * none; the hardware forms pre-fill brand, model and size from it.
	 */
	public Meter getRecentMeterByConnection() {
		// The stored mid goes through getMeterByMid, so the route items are searched before the
		// meter table.
		return getMeterByMid(ReaderConfig.INSTANCE.getMostRecentSelectedMid());
	}

	public static Meter getMeterByMid(int routeItemId) {
		checkNoNewInstanceIsLoading();
		// Looks in the loaded route's items first. A mid not found there is then looked up by id
		// in the meter table through meterDao.
		final RouteItem routeItem = instanceReference.get().unfilteredRouteItems.getByMid(routeItemId);
		if (routeItem == null) {
			return Route.getInstance().meterDao.getMeterById(routeItemId);
		} else {
			// For a known route item the meter comes from Meter.Companion.getMeterFromDbOrNull,
			// and it may still be null.
			return Meter.Companion.getMeterFromDbOrNull(routeItem);
		}
	}

	public static Meter getMeterByMiu(MiuDevice miu) {
		// Returns null when no route item matches the device. The loading check runs inside
		// getUnfilteredRouteItems.
		final RouteItem routeItem = Route.getUnfilteredRouteItems().getByMiuObject(miu);
		if (routeItem == null) {
			return null;
		}

		return Meter.Companion.getMeterFromDbOrNull(routeItem);
	}

	public static UnfilteredRouteItems getUnfilteredRouteItems() {
		checkNoNewInstanceIsLoading();
		return instanceReference.get().unfilteredRouteItems;
	}

	public static boolean isLoaded() {
		final Route route = instanceReference.get();
		// A route counts as loaded only when it is installed and carries a database timestamp. An
		// installed route with a null databaseTimestamp reports false.
		return route != null && route.databaseTimestamp != null;
	}

	/**
	 * Synchronized on the class, so two calls to this method cannot build and install routes at
	 * the same time.
	 */
	public synchronized static void loadRoute(final String networkCode, final String scheduledRouteId) {
		// Both ids are required. A null id throws before any database work, and the message
		// includes both values.
		if (networkCode == null || scheduledRouteId == null) {
			throw new RuntimeException("Cannot load route " + StringUtils2.nullToString(networkCode, null)
					+ " schedule " + StringUtils2.nullToString(scheduledRouteId, null));
		}
		// build(false) creates the route, then setAsCurrentInstance installs it and notifies the
		// application. Callers see the new route only after the build has finished.
		new RouteBuilder(networkCode, scheduledRouteId).build(false).setAsCurrentInstance();
	}

	private static String nullSafeRouteTimeStamp(Route route) {
		return StringUtils2.nullToString(route != null ? route.getDatabaseTimestamp() : null, "null route");
	}

	/**
	 * Reads an integer network tag. A missing or empty value gives dflt without logging; a value
	 * that fails to parse is logged and also gives dflt. For example, compression-level set to "x"
	 * makes getCompressionLevel return 4.
	 */
	private int tagValueOrDefault(final String tag, final int dflt) {
		try {
			final String val = this.tags.valueForIgnoringError(tag);
			if (!Strings.isNullOrEmpty(val)) {
				// Integer.parseInt accepts a leading sign, so negative tag values pass through
				// unchanged.
				return Integer.parseInt(val);
			}
		} catch (Exception e) {
			log.error("Parsing " + tag, e);
		}
		return dflt;
	}

	/**
	 * Clears the current route and the safeguard-zone error flag; isLoadingNewRoute is left
	 * unchanged.
	 */
	public static void unload() {
		log.debug("Unloading route - attempting to set to null");
		instanceReference.set(null);
		hadSafeguardZoneLoadError = false;
	}

	public boolean allowRightToLeftIndexSetting() {
		return this.tags.taggedIgnoringError("enable-right-to-left-index-option-on-reader");
	}

	public Set<String> criticalAlarms() {
		return criticalAlarms;
	}

	public boolean disableRegisterComments() {
		return this.tags.taggedIgnoringError("disabled-register-comments-on-hh");
	}

	public boolean displaySerialOnlyFilterCheckbox() {
		return this.tags.taggedIgnoringError("hh-display-serial-only-filter-checkbox");
	}

	/**
	 * Show to end-user the reading attempt number at the bottom of the Validation dialogs
	 */
	public boolean feedbackValidationFailures() {
		return tags.taggedAnyIgnoringError("show-reading-attempt-number");
	}

	public boolean forceRightToLeftIndexSettingForTests() {
		// Returns false here; it reads no tag.
		return false;
	}

	public AutoUploadReadsParameters getAutoUploadReadsParameters() {
		return autoUploadReadsParameters;
	}

	public DateTime getAutonmousStartTime() {
		// Null when the route has no autonomous-reading setup, which is the same case in which
		// isAutonomousReading is false.
		if (autonomousReading != null) {
			return autonomousReading.getCanStartAtTime();
		}
		return null;
	}

	public int getAutonmousSyncIntervalInSeconds() {
		// For example, a tag value of 600 gives 600 seconds, and a missing tag gives 1800.
		return tagValueOrDefault("autonomous-sync-interval", DEFAULT_AUTONOMOUS_SYNC_INTERVAL);
	}

	public AutonomousReading getAutonomousReading() {
		return autonomousReading;
	}

	public String getBadgerWMBusKey() {
		return tags.valueForIgnoringError("wmbus-key-badger");
	}

	public RouteTroubleCodes getComments() {
		return comments;
	}

	public int getCompressionLevel() {
		return tagValueOrDefault("compression-level", DEFAULT_COMPRESSION_LEVEL);
	}

	public String getCompressionType() {
		// Only a null value falls back to the default. Unlike tagValueOrDefault, this method
		// returns an empty value unchanged.
		String value = tags.valueForIgnoringError("compression-type");
		if (value != null) {
			return value;
		}

		return DEFAULT_COMPRESSION_TYPE;
	}

	public ConfigurationProfiles getConfigurationProfiles() {
		// Lazy load: the first call builds the profiles and fills them from the database, and
		// later calls return the same object.
		if (configurationProfiles == null) {
			configurationProfiles = new ConfigurationProfiles(this, "All ConfigurationProfiles");
			configurationProfiles.loadFromDb();
		}
		return configurationProfiles;
	}

	public Integer getCyble5MuteDelayInMinutes() {
		return tags.valueForIgnoringErrorAsInteger("cyble5-mute-delay");
	}

	public String getDatabaseTimestamp() {
		return databaseTimestamp;
	}

	public String getBridetraLicenseOwner() {
		return this.tags.valueForIgnoringError("bridetra-license-owner");
	}

	public String getBridetraOMSKey() {
		return this.tags.valueForIgnoringError("bridetra-wmbus-key");
	}

	public String getBridetraPriosKey() {
		return this.tags.valueForIgnoringError("prios-key-bridetra");
	}

	public String getBridetraWMBusKey() {
		return this.tags.valueForIgnoringError("wmbus-key-bridetra");
	}

	public MobileDisplay getDrivebyDisplay() {
		return drivebyDisplay;
	}

	public Ellipse getEllipseForMichaelRacReading() {
		// The x axis comes from the tag value, with 150 passed as the fallback for a missing
		// integer. An untagged route also gets 150, so both paths give the same ellipse when no
		// value is set.
		if (tags.taggedIgnoringError(TAG_MICHAEL_RAC_READING_RANGE)) {
			final int xaxis = tags.valueForIgnoringErrorAsInt(TAG_MICHAEL_RAC_READING_RANGE, 150);
			return Ellipse.getEllipseGivenXAxis(xaxis);
		} else {
			return Ellipse.getEllipseGivenXAxis(150);
		}
	}

	public Ellipse getEllipseForRadianReading() {
		// Starts from the configured default ellipse and replaces it only when the route has the
		// radio-radius tag, with 50 passed as the fallback value.
		Ellipse inRangeEllipse = ReaderConfig.IN_RANGE_ELLIPSE_DEFAULT;
		if (tags.taggedIgnoringError(TAG_RADIAN_READING_RANGE)) {
			final int xaxis = tags.valueForIgnoringErrorAsInt(TAG_RADIAN_READING_RANGE, 50);
			inRangeEllipse = Ellipse.getEllipseGivenXAxis(xaxis);
		}

		return inRangeEllipse;
	}

	public String getNorriviaWMBusKey() {
		return tags.valueForIgnoringError("wmbus-key-norrivia");
	}

	public int getHhCyble5RadioRange() {
		// The first call reads the hh-cyble5-radio-range tag, with 200 as the fallback, and caches
		// the result. setHhCyble5RadioRange overwrites the cache.
		if (hhCyble5RadioRange == -1) {
			hhCyble5RadioRange = tags.valueForIgnoringErrorAsInt(TAG_MASTER5_READING_RANGE, 200);
		}
		return hhCyble5RadioRange;
	}

	public DateTime getLastAutoUploadTime() {
		return lastAutoUploadTime;
	}

	public LocationCodes getLocationCodes() {
		// Each call asks the DAO; the route keeps no copy of the result.
		return locationCodeDao.getAllLocationCodes();
	}

	public LocationTypes getLocationTypes() {
		return locationTypeDao.getAllLocationTypes();
	}

	public String getMapStyleBackup() {
		return mapStyleBackup;
	}

	public String getMapStyleUrl() {
		return mapStyleUrl;
	}

	public String getPlayStoreMigration() {
		return tags.valueForIgnoringError("play-store-migration");
	}

	/**
	 * Maximum number of meters that may be parked by a Master5, capped at 300
	 */
	public int getMaster5Limit() {
		if (master5Limit == -1) {
			// Capped at 300 whatever the tag says. A tag of 500 gives 300, a tag of 120 gives 120,
			// and with 300 as the fallback a missing tag gives 300. setMaster5Limit writes the
			// field directly, so it bypasses the cap.
			master5Limit = Math.min(tags.valueForIgnoringErrorAsInt(TAG_MASTER5_LIMIT, 300), 300);
		}
		return master5Limit;
	}

	public int getMaxDriftTimeMinutes() {
		return tagValueOrDefault("cyble-drift-time", DEFAULT_MAX_CYBLE_DRIFT_TIME);
	}

	public int getMaxHistReads() {
		return tagValueOrDefault("hist-reads-max", DEFAULT_MAX_HISTORICAL_READS);
	}

	public int getMaxReadAttempts(){
		// 0 is passed as the fallback when the tag has no integer value.
		return tags.valueForIgnoringErrorAsInt("max-hh-read-attempts", 0);
	}

	public MeterBrands getMeterBrands() {
		return meterBrands;
	}

	public MeterFormats getMeterFormats() {
		// Built once per route on first use and reused afterwards.
		if (meterFormats == null) {
			meterFormats = MeterFormats.buildForRoute(this);
		}
		return meterFormats;
	}

	public MeterModels getMeterModels() {
		return meterModels;
	}

	public MeterSizes getMeterSizes() {
		return meterSizes;
	}

	public MobileDisplay getMobileDisplay() {
		return mobileDisplay;
	}

	public String getNavApiAuth() {
		return this.tags.valueForIgnoringError("nav-api-auth");
	}

	public String getNetworkCode() {
		return networkCode;
	}

	public String getNetworkName() {
		return networkName;
	}

	public DateTimeZone getNetworkTimeZone() {
		// Converted from the stored zone ID on every call. getTimeZone does the same for the
		// transponder zone.
		return Conversion.getDateTimeZoneForID(getNetworkTimezone());
	}

	public String getNetworkTimezone() {
		return networkTimezone;
	}

	public int getNextNewMeterId() {
		// Delegated to the meter table; the route keeps no counter of its own.
		return meterDao.getNextNewMeterId();
	}

	public int getNumberMonthsForBackflow() {
		return tagValueOrDefault("backflow-months-to-check", DEFAULT_BACKFLOW_MONTHS_TO_CHECK);
	}

	public int getNumberMonthsForLeaks() {
		return tagValueOrDefault("leak-months-to-check", DEFAULT_LEAK_MONTHS_TO_CHECK);
	}

	public int getOrangeScheduleExpiryWarningTime() {
		return tagValueOrDefault("orange-schedule-to", DEFAULT_ORANGE_SCHEDULE_EXPIRATION_WARNING);
	}

	public PhotoCategories getPhotoCategories() {
		return photoCategories;
	}

	public List<CollectionMethod> getPotentialCollectionMethods() {
		return potentialCollectionMethods;
	}

	public String getRdcDownloadUrl() {
		// Never returns null, because a missing URL becomes an empty string.
		return rdcUpdateUrl == null ? "" : rdcUpdateUrl;
	}

	public RDCSurveys getRdcSurveys() {
		return rdcSurveys;
	}

	public Read getRead(final int mid) {
		// Reads the stored read for that mid from this route's database.
		return readDao.getRead(mid);
	}

	public int getRedScheduleExpiryWarningTime() {
		return tagValueOrDefault("red-schedule-to", DEFAULT_RED_SCHEDULE_EXPIRATION_WARNING);
	}

	public boolean getRequireSignatureFieldReplacements() {
		return tags.taggedAnyIgnoringError("rep_sig_req");
	}

	public ScheduledRoutePurposes getScheduledRoutePurposes() {
		// Each call asks the DAO; the route keeps no copy of the result.
		return scheduledRoutePurposeDao.getAllScheduledRoutePurposes();
	}

	public Set<String> getSearchTerms() {
		return searchTerms;
	}

	public String getNorvoviaFallbackDecryptionKey() {
		// Fallback key for networks that have no norvovia key assigned
		return DEFAULT_NORVOVIA_DECRYPTION_KEY;
	}

	public String getNorvoviaNetworkDecryptionKey() {
		return this.tags.valueForIgnoringError("norvovia-decrypt");
	}

	public long getStandardFlowRange() {
		long standardFlowRange = 0l;
		// Read from route data as a string. A missing value, or one that does not parse as a long,
		// leaves the result at 0.
		final String standardFlowRangeDurationMillis = routeDataDao.getByType("standard-flow-duration");
		if (standardFlowRangeDurationMillis != null) {
			try {
				standardFlowRange = Long.parseLong(standardFlowRangeDurationMillis);
			} catch (Throwable e) {
			}
		}
		return standardFlowRange;
	}

	public DateTimeZone getTimeZone() {
		return Conversion.getDateTimeZoneForID(getTransponderTimezone());
	}

	public DateTime getTimestamp() {
		return timestamp;
	}

	public int getToleratedLeakDaysPerMonth() {
		return tagValueOrDefault("tolerated-leak-days-per-month", DEFAULT_TOLERATED_LEAK_DAYS_PER_MONTH);
	}

	public String getTransponderTimezone() {
		return transponderTimezone;
	}

	public User getUser() {
		return user;
	}

	public String getUserName() {
		return userName;
	}

	public WorkflowDefinition getWorkflow(final String name) {
		// Returns null for a name that has no workflow.
		return workflows.get(name);
	}

	public boolean guidedNavigationEnabled() {
		// Guided navigation is on exactly when the nav-api-auth tag is present. getNavApiAuth
		// returns that same tag's value.
		return this.tags.taggedIgnoringError("nav-api-auth");
	}

	public boolean hasAccessToBravaRixPreview() {
		return isNewBravaRixTester();
	}

	public boolean hasRdcDownloadUrl() {
		// Null and blank URLs both count as absent. This matches getRdcDownloadUrl, which turns
		// null into an empty string.
		return rdcUpdateUrl != null && StringUtils2.isNotBlank(rdcUpdateUrl);
	}

	public boolean hideFlowAsYouType() {
		return tags.taggedIgnoringError("hide-flow-as-you-type");
	}

	public boolean hideMeterPhotoInDriveByInfoWindow() {
		return tags.taggedAnyIgnoringError("hide-meter-photo-in-drive-by");
	}

	public boolean isAllCommentsIfNoPurpose() {
		return allCommentsIfNoPurpose;
	}

	/**
	 * Tag to make ALL extended reads on the reads screen editable, so user doesn't need to select them to enter data
	 */
	public boolean isAllExtInfoEntriesFocusable() {
		return tags.taggedIgnoringError("hh-all-reg-extended-info-focusable");
	}

	public boolean isAllowNorrivia() {
		return allowNorrivia;
	}

	public boolean isAllowGenericSurveys() {
		return this.tags.taggedIgnoringError("allow-generic-surveys");
	}

	public boolean isAllowHistoricalSkips() {
		return this.tags.taggedAnyIgnoringError("hist-reads-include-skips");
	}

	public boolean isAllowManualCyble5Replacement() {
		return tags.taggedIgnoringError(TAG_ALLOW_MANUAL_CYBLE5_REPLACEMENT);
	}

	public boolean isAllowMiuOperationOnAdhoc() {
		return this.tags.taggedIgnoringError("hh-miu-op-on-adhoc");
	}

	public boolean isAllowResequence() {
		return tags.taggedAnyIgnoringError("allow-resequence-on-hh");
	}

	// Eyeball meters are filtered during turn by turn unless the tbt-keep-eyeball tag is set
	public boolean isAutoFilterEyeballMetersTurnByTurn() {
		return !tags.taggedIgnoringError("tbt-keep-eyeball");
	}

	public boolean isAutonomousReading() {
		return autonomousReading != null;
	}

	public boolean isBackgroundDriveByOffered() {
		return this.tags.taggedAnyIgnoringError("hh-bg-reading-offer-driveby");
	}

	public boolean isConsumptionTooHighACriticalAlarm() {
		return criticalAlarms.contains(CRITICAL_ALARM_CONSUMPTION_TOO_HIGH);
	}

	public boolean isConsumptionTooLowACriticalAlarm() {
		return criticalAlarms.contains(CRITICAL_ALARM_CONSUMPTION_TOO_LOW);
	}

	public boolean isBridetraSpyEnabled() {
		return this.tags.taggedIgnoringError("hh-enable-bridetra-spy");
	}

	public boolean isDriveBy() {
		return this.tags.taggedIgnoringError("driveby-reading");
	}

	public boolean isFlagResequenceNeededVisible() {
		return this.tags.taggedIgnoringError("reader-can-flag-resequencing-required");
	}

	public boolean isForcePhotoCategory() {
		return this.tags.taggedIgnoringError("force-photo-category");
	}

	public boolean isForceTamperPhoto() {
		return tags.taggedAnyIgnoringError("force-tamper-photo");
	}

	public boolean isFullMeterFormatValidation() {
		return this.tags.taggedAnyIgnoringError("full-meter-format-validation");
	}

	public boolean isGeosequence() {
		// Comes from the route items, not from the tags.
		return unfilteredRouteItems.getHasGeoSequencedMeters();
	}

	public boolean isHideHHUpdate() {
		return tags.taggedIgnoringError("hide-hh-update");
	}

	public boolean isLegacySyncRoute() {
		return tags.taggedIgnoringError("legacy-sync-route");
	}

	public boolean isLogoutAtNight() {
		return tags.taggedIgnoringError(TAG_LOGOUT_AT_NIGHT);
	}

	public boolean isLoneWorker() {
		return loneWorker;
	}

	public boolean isMaxIndexForcePhoto() {
		return tags.taggedIgnoringError("max-index-force-photo");
	}

	public boolean isNewBravaRixTester() {
		// When the builder supplied a permission object, it decides alone, even if it turns access
		// off. Only without that object does the new-walk-by-tester-alpha user tag count.
		if (newBravaRixPermission != null) {
			return newBravaRixPermission.getNewBravaRixEnabled();
		}
		return userTags.taggedIgnoringError("new-walk-by-tester-alpha");
	}

	public boolean isPhotoOnAlarm() {
		return tags.taggedIgnoringError("photo-on-alarm");
	}

	/**
	 * Photo on any registered alarm (not just the critical alarms, unlike photo on high & low)
	 */
	public boolean isPhotoOnAnyAlarm() {
		return tags.taggedIgnoringError("photo-on-any-alarm");
	}

	public boolean isPhotosDuringReplacement() {
		return tags.taggedIgnoringError(TAG_REQUIRE_PHOTO_BEFORE_AFTER_REPLACEMENT);
	}

	public boolean isPingEnabled() {
		// Lone-worker routes always ping, whatever the tag says.
		return tags.taggedAnyIgnoringError("ping-enabled") || isLoneWorker();
	}

	public boolean isPrepopulateReplacementForm() {
		// By default, we should always prepopulate the form, unless the 'clear-meter-rep-form' tag is enabled.
		return !tags.taggedIgnoringError("clear-meter-rep-form");
	}

	public boolean isReadAndGoBack() {
		return tags.taggedIgnoringError("read-and-go-back");
	}

	public boolean isReadAndGoNext() {
		return tags.taggedIgnoringError("read-and-go-next");
	}

	public boolean isReloadOnLogin() {
		return tags.taggedIgnoringError(TAG_RELOAD_ON_LOGIN);
	}

	public boolean isSafeguardFallbackToProximity() {
		return tags.taggedIgnoringError("safeguard-notice-proximity-group-fallback");
	}

	public boolean isSafeguardNotice() {
		return this.tags.taggedAnyIgnoringError("safeguard-notice");
	}

	public boolean isSafeguardNoticeEditable() {
		// Editable by default; only the frozen tag turns editing off.
		return !tags.taggedAnyIgnoringError("safeguard-notice-frozen-hh");
	}

	public boolean isSafeguardOptions() {
		return this.tags.taggedIgnoringError("safeguard-options");
	}

	// If enabled, scroll to top when displaying meter detail
	public boolean isScrollToTopOfGarsaRel() {
		return tags.taggedIgnoringError("hh-meter-detail-scroll-to-top");
	}

	public boolean isSingleSkipCode() {
		return tags.taggedIgnoringError("single-skip-code");
	}

	public boolean isSpecialInstruction() {
		return this.tags.taggedAnyIgnoringError("special-instruction");
	}

	public boolean isSpecialInstructionAcknowledgement() {
		return this.tags.taggedAnyIgnoringError("special-instruction-acknowledgement");
	}

	public boolean isSpecialInstructionEditable() {
		// Editable by default; only the frozen tag turns editing off.
		return !tags.taggedAnyIgnoringError("special-instruction-frozen-hh");
	}

	public boolean isSpecialInstructionFallbackToProximity() {
		return tags.taggedIgnoringError("special-instruction-proximity-group-fallback");
	}

	public boolean isSplitPhotoUpload() {
		return tags.taggedIgnoringError("split-photo-upload");
	}

	public boolean isUploadOnLogin() {
		return tags.taggedIgnoringError(TAG_UPLOAD_ON_LOGIN);
	}

	public boolean isBravaRixTorteTixEnabled() {
		return this.tags.taggedAnyIgnoringError("hh-background-reading-wb");
	}

	public boolean isBravaRixMapEnabled() {
		return tags.taggedAnyIgnoringError("hh-enable-bravarix-map");
	}

	public boolean leakInvestigationDisabled() {
		return tags.taggedIgnoringError("leak-investigations-disabled");
	}

	public String nfcProfile() {
		// Read from the user's tags, not from the network's.
		return this.userTags.valueForIgnoringError(NFC_ACCESS_LEVEL);
	}

	public int photoMaxDimension() {
		// 2048 is passed as the fallback when the tag has no integer value.
		return this.tags.valueForIgnoringErrorAsInt("photo-max-dimension", 2048);
	}

	/**
	 * See {@link #TAG_HIDDEN_ASSET_FIELDS}
	 */
	public Set<String> provideHiddenAssetFields() {
		final String value = tags.valueForIgnoringError(TAG_HIDDEN_ASSET_FIELDS);
		// For example, a tag value of "a, b,,c" gives the set {a, b, c}. A missing or empty value
		// gives the immutable empty set from Collections, so callers must not add to the result in
		// that case.
		if (StringUtils2.isNotNullOrEmpty(value)) {
			return new HashSet<>(SPLITTER.splitToList(value));
		} else {
			return Collections.emptySet();
		}
	}

	public boolean recoverStrandedPhotos() {
		// Switched on per user through the recover-stranded-photos user tag;
		// strandedPhotoCutoffMillis reads the same tag's value.
		return userTags.taggedAnyIgnoringError(TAG_RECOVER_STRANDED_PHOTOS);
	}

	public boolean requirePhotoForEyeballReads() {
		return tags.taggedIgnoringError("require-photo-eyeball-read");
	}

	public String rfctProfile() {
		return this.userTags.valueForIgnoringError(RFCT_ACCESS_LEVEL);
	}

	/**
	 * Makes this route the current route instance and notifies the application.
	 */
	public void setAsCurrentInstance() {
		// The reference is set before the application is told, so code run by onRouteChanged that
		// calls getInstance sees this route.
		instanceReference.set(this);

		log.info("The active database is now " + databaseTimestamp);
		ReaderApplication.getInstance().onRouteChanged(this);
	}

	public void setHhCyble5RadioRange(final int inrange) {
		this.hhCyble5RadioRange = inrange;
	}

	public void setLastAutoUploadTime(final DateTime lastAutoUploadTime) {
		this.lastAutoUploadTime = lastAutoUploadTime;
	}

	public void setMaster5Limit(int inLimit) {
		this.master5Limit = inLimit;
	}

	public void setWorkflow(final String key, final WorkflowDefinition defn) {
		// Adds or replaces the named workflow in the map supplied by the builder, so later
		// getWorkflow calls return it.
		workflows.put(key, defn);
	}

	public boolean showAdhocs() {
		return tags.taggedIgnoringError("allow-adhoc-reads");
	}

	public boolean showAssetManagement() {
		return tags.taggedIgnoringError("allow-surveys");
	}

	public boolean showCreateMeters() {
		return tags.taggedIgnoringError("allow-create-meters");
	}

	public boolean showTbtDevSettings() {
		return tags.taggedIgnoringError("tbt-dev-settings");
	}

	/**
	 * Cut-off for recovering stranded photos, read from the recover-stranded-photos user tag as a yyyyMMdd
	 * date in the network time zone. If the value is missing or cannot be parsed, a default cut-off is used.
	 * @return The cutoff date in unix time (UTC)
	 */
	public long strandedPhotoCutoffMillis() {
		String data = userTags.valueForIgnoringError(TAG_RECOVER_STRANDED_PHOTOS);
		if (data != null && !data.isEmpty()) {
			try {
				// The yyyyMMdd pattern combined with the network zone gives midnight at the start
				// of that day in the network's zone.
				DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyyMMdd").withZone(getNetworkTimeZone());
				DateTime value = formatter.parseDateTime(data);
				return value.getMillis();
			} catch (Exception e) {
				// A malformed value is logged and falls through to the default cut-off instead of
				// failing.
				log.warn("Could not parse recover-stranded-photos value '" + data + "' as yyyyMMdd, using the default cut-off");
			}
		}
		// Also reached when the tag value is absent or empty.
		return DEFAULT_STRANDED_PHOTO_CUTOFF.withZone(getNetworkTimeZone()).getMillis();
	}

	public boolean suppressAdhocConfiguration() {
		return userTags.taggedIgnoringError("suppress-adhoc-configuration");
	}

	public boolean suppressHistory() {
		// History is hidden when the route suppresses previous readings, or when suppress-history
		// is set and the user lacks allow-history. For example, suppress-history together with
		// allow-history gives false unless suppressPreviousReadings is true.
		return suppressPreviousReadings || (tags.taggedIgnoringError("suppress-history") && !(userTags.taggedIgnoringError("allow-history")));
	}

	public boolean suppressPhotos() {
		// Uses the same tag pair as suppressHistory but ignores suppressPreviousReadings, so
		// suppressing previous readings alone still keeps photos.
		return (tags.taggedIgnoringError("suppress-history") && !(userTags.taggedIgnoringError("allow-history")));
	}

	public boolean suppressSendingItronLogs() {
		return tags.taggedAnyIgnoringError("no-logs-with-reads");
	}

	/**
	 * if someone must physically push a button on the register to reset tamper
	 */
	public boolean suppressLorsaRel() {
		return tags.taggedIgnoringError("suppress-tamper-reset");
	}

	public boolean uploadPhotosWithSwitchRoute() {
		// This is a tag that informs the HH to NOT upload photos when there is a switch-route.
		return !(tags.taggedIgnoringError("sp-on-switch-route"));
	}

	public boolean useInAppCameraActivity() {
		return tags.taggedIgnoringError(TAG_USE_IN_APP_CAMERA_ACTIVITY);
	}

	public Set<CollectionMethod> usedCollectionMethods() {
		// The empty set is stored in the field before it is filled, so the cached field and the
		// filled set are the same object.
		if (_usedCollectionMethods == null) {
			final Set<CollectionMethod> collectionMethods = new HashSet<>();
			final String usedCollectionMethodsValues = routeDataDao.getByType(USED_COLLECTION_METHODS);
			_usedCollectionMethods = collectionMethods;
			if (usedCollectionMethodsValues != null) {
				// Codes are split on single spaces, and a code for which CollectionMethod.fromCode
				// returns null is skipped. Missing route data leaves the set empty.
				for (String code : usedCollectionMethodsValues.split(" ")) {
					final CollectionMethod collectionMethod = CollectionMethod.fromCode(code);
					if (collectionMethod != null) {
						collectionMethods.add(collectionMethod);
					}
				}
			}
		}
		return _usedCollectionMethods;
	}

	public Set<String> usedMeterTags() {
		if (_usedMeterTags == null) {
			// The route-data value is parsed as tags, and only the tag names are kept.
			_usedMeterTags = new FastTags(routeDataDao.getByType(USED_METER_TAGS)).keySet();
		}
		return _usedMeterTags;
	}

	public boolean validationRulesAllowed() {
		return tags.taggedIgnoringError("process-index-validation-rules");
	}

	// IFF Enabled, calling to Vibrate when display validation result message dialog
	public boolean vibrateOnAlarm() {
		return tags.taggedIgnoringError("hh-vibrate-on-validation-failure");
	}

	// IFF Enabled, calling to Vibrate when display comment/reader notice dialog
	public boolean vibrateOnReaderNotice() {
		return tags.taggedIgnoringError("hh-vibrate-on-reader-notice");
	}
}
