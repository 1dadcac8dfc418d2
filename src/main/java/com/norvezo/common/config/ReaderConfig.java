/*
 * Keeps the app's settings in the default SharedPreferences behind one lazily created instance,
 * with a typed getter and setter for each login, route, drive-by, navigation and map value. Each
 * value sits under a string key constant. Strings and numbers go straight to SharedPreferences.
 * Ellipses, maps and SSO credentials are stored as JSON text through plain Gson, and meter filter
 * sets through the Gson built by FilterSet. Getters fall back to a fixed default when a key is
 * absent. Writes made here through an editor use apply(). The first getInstance call must come
 * after the application context exists, because the constructor reads it.
 */
package com.norvezo.common.config;

import StringUtils2.ToStringHelper;

import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.PreferenceManager;

import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.filters.FilterSet;
import com.norvezo.common.filters.MeterFilter;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.quadtree.Ellipse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ReaderConfig {

    public static final String PRELIMINARY_SERVER = "prelim_server";

    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String SSO_TOKEN = "sso_token";

    private static final String ROUTE_UPLOAD_ON_LOGIN = "route_upload_on_login";
    private static final String ROUTE_RELOAD_ON_LOGIN = "route_reload_on_login";
    public static final String SMART_RELOADS = "smart_reloads";
    private static final String FORCE_ONLINE_LOGIN = "force_online_login";

    public static final String GIS_SETTINGS = "GIS_SETTINGS";
    public static final String MAP_PREFERENCES = "MAP_PREFERENCES";

    public static final String TBT_CONFIG = "TBT_CONFIG";
    public static final String ROUTE_TBT_CONFIG = "ROUTE_TBT_CONFIG";
    public static final String ROUTE_TBTCONFIG_TIMESTAMP = "tbt_config_timestamp";

    public static final String SERVER = "temetraurl";
    private static final String DAILY_SURVEY_COMPLETION_TIME = "last_network_survey_completion";
    private static final String LONE_WORKER_RESPONSES = "lone_worker_responses";
    private static final String TRANSPONDERS = "transponders";
    private static final String LONE_WORKER_ACTIVE = "lone_worker_active";
    private static final String IS_LONE_WORKER_USER = "is_lone_worker_user";
    private static final String ROUTES = "routes";
    private static final String NETWORK = "network";
    public static final String METERLIST_FILTERS = "meterlist_filters";
    private static final String DATABASE_TIMESTAMP = "database_timestamp";
    private static final String NIGHT_MODE = "nightmode";
    public static final String DRIVEBY_FILTERS = "driveby_filters";
    /**
     * The force-online-maps flag is stored under the bare key "online". Renaming this constant
     * would leave values already saved under the old key unread.
     */
    private static final String DRIVEBY_FORCE_ONLINE_MAPS = "online";
    private static final String DRIVEBY_NO_OFFLINE_MAP_WARNING = "driveby_no_offline_map_warning";
    private static final String CENTER_ON_CAR = "center_on_car";

    private static final String DRIVE_BY_MIN_READ = "driveby_minread";
    /**
     * getDriveByMinimumRead returns this value until a minimum has been saved.
     */
    private static final int DRIVE_BY_MIN_READ_DEFAULT = 2;


    private static final String IN_RANGE_ELLIPSE = "driveby_inrange";
    /**
     * While nothing is stored under the matching key, getObject hands back this very instance
     * rather than a copy. The same holds for the three defaults below.
     */
    public static final Ellipse IN_RANGE_ELLIPSE_DEFAULT = new Ellipse(100, 60);
    private static final String OUT_OF_RANGE_ELLIPSE = "driveby_outofrange";
    private static final Ellipse OUT_OF_RANGE_ELLIPSE_DEFAULT = new Ellipse(120, 70);
    private static final String IMMEDIATE_RANGE_ELLIPSE = "driveby_immediaterange";
    private static final Ellipse IMMEDIATE_RANGE_ELLIPSE_DEFAULT = new Ellipse(25, 25);
    private static final String EXPANDED_ELLIPSE = "driveby_expanded";
    private static final Ellipse EXPANDED_ELLIPSE_DEFAULT = new Ellipse(50, 50);


    private static final String LAST_AVAILABLE_VERSION = "last_available_version";

    private static final String ALLOW_UPDATE_NOTIFICATIONS = "allow_update_notifications";

    private static final String DRIVEBY_ACCURACY_WARNING = "driveby_accuracy_warning";

    private static final String DRIVEBY_SPEAK_WARNINGS_AND_ERRORS = "driveby_speak_warnings_and_errors";

    private static final String PLAY_DRIVEBY_SOUNDS = "driveby_sounds";

    private static final String MOST_RECENT_SELECTED_MID = "most_recent_selected_mid";

    public static final String AUTO_START_ON_REBOOT = "auto_start_on_reboot";
    private static final String LAST_LOGIN_RETURNED_NO_ROUTES = "login_returned_no_routes";
    private static final String THREE_D_MODE = "three_d_mode";

    public static final String DRIVEBY_NO_OFFLINE_MAP_WARNING_TIME = "driveby_offline_map_warning_time";

    public static final String METER_DETAIL_SWIPING = "DETAIL_SWIPING";

    public static final String NAV_ETA_DISPLAY_TYPE = "NAV_ETA_DISPLAY_TYPE";
    public static final String NAV_MUTED = "NAV_MUTED";
    public static final String NAV_PANEL_EXPANDED = "NAV_PANEL_EXPANDED";

    /**
     * hasTooManyFailedOfflineLoginAttempts compares the stored counter against this limit with a
     * strict greater-than. Counts 0, 1 and 2 pass, and 3 is the first count that trips it.
     */
    private static final int MAX_OFFLINE_ATTEMPTS = 2;
    /**
     * Despite its name, this key holds the running counter of offline login attempts, not the
     * limit.
     */
    private static final String MAX_OFFLINE_ATTEMPTS_STRING = "max_offline_attempts";
    private static final String ROUTE_LOAD_TIME = "route_load_time";
    private static final String LOGIN_TIME = "login_time";

    private static final String LAST_UPLOAD_LOGS_TIME = "last_upload_logs_time";

    private static final String AUTO_UPLOAD_WORKER_CONFIG = "auto_upload_config";

    private final static String BARCODE_AUTOFOCUS_MODE = "autofocus_mode";

    public final static String ALWAY_FORCE_NAV_REFRESH = "navreq-force-fresh";

    public final static String DEVICE_SIDE_CLUSTER = "nav-device-waypoint-cluster";

    public final static String EXTERNAL_DIRECTIONS_API = "navapi-external";

    public static final String TYPE_INDEXES_FROM_RIGHT_TO_LEFT = "type_indexes_from_right_to_left";

    // Simulate navigation
    public static final String SIMULATE_NAVIGATION = "simulate-navigation";

    public static final String SUPPRESS_PHOTO_ON_SWITCH_ROUTE = "sp-on-switch-route";

    /**
     * Created on the first getInstance call and reused after that, so every caller shares the same
     * prefs reference.
     */
    private static ReaderConfig instance;

    public static ReaderConfig getInstance() {
        if (instance == null) instance = new ReaderConfig();
        return instance;
    }

    public String getPreliminaryServer() {
        return prefs.getString(PRELIMINARY_SERVER, null);
    }

    public void setPreliminaryServer(String server) {
        prefs.edit().putString(PRELIMINARY_SERVER, server).apply();
    }

    public String getUsername() {
        return prefs.getString(USERNAME, null);
    }

    public void setUsername(String username) {
        prefs.edit().putString(USERNAME, username).apply();
    }

    public String getPassword() {
        return prefs.getString(PASSWORD, null);
    }

    public void setPassword(String password) {
        prefs.edit().putString(PASSWORD, password).apply();
    }

    public String getMostRecentNetwork() {
        return prefs.getString(NETWORK, null);
    }

    public void setMostRecentNetwork(String network) {
        prefs.edit().putString(NETWORK, network).apply();
    }

    public String getMostRecentScheduledRouteId() {
        return prefs.getString(ROUTES, null);
    }

    public void setMostRecentScheduledRouteId(String RouteId) {
        prefs.edit().putString(ROUTES, RouteId).apply();
    }

    /**
     * The id is written with putLong and narrowed back to int on read. Because the setter only
     * accepts an int, the round trip returns the same value. 0 means nothing has been selected
     * yet.
     */
    public int getMostRecentSelectedMid() {
        return (int) prefs.getLong(MOST_RECENT_SELECTED_MID, 0);
    }

    public void setMostRecentSelectedMid(int recentSelectedMid) {
        prefs.edit().putLong(MOST_RECENT_SELECTED_MID, recentSelectedMid).apply();
    }

    public boolean isPlayDrivebySounds() {
        return prefs.getBoolean(PLAY_DRIVEBY_SOUNDS, true);
    }

    public void setPlayDriveBySounds(boolean playSounds) {
        ToStringHelper.putBoolean(prefs, PLAY_DRIVEBY_SOUNDS, playSounds);
    }

    public boolean getAutoStartOnReboot() {
        return prefs.getBoolean(AUTO_START_ON_REBOOT, false);
    }

    public void setAutoStartOnReboot(boolean autoStartOnReboot) {
        ToStringHelper.putBoolean(prefs, AUTO_START_ON_REBOOT, autoStartOnReboot);
    }

    public boolean getCenterOnCar() {
        return prefs.getBoolean(CENTER_ON_CAR, false);
    }

    public void setCenterOnCar(boolean centerOnCar) {
        ToStringHelper.putBoolean(prefs, CENTER_ON_CAR, centerOnCar);

    }

    /**
     * Returns an empty string, not null, when no transponders are stored.
     */
    public String getTranspondersString() {
        return prefs.getString(TRANSPONDERS, "");
    }

    public void setTranspondersString(String transponders) {
        prefs.edit().putString(TRANSPONDERS, transponders).apply();
    }

    public String getServer() {
        return prefs.getString(SERVER, null);
    }

    public void setServer(String server) {
        prefs.edit().putString(SERVER, server).apply();
    }

    public boolean isRouteUploadOnLogin() {
        return prefs.getBoolean(ROUTE_UPLOAD_ON_LOGIN, false);
    }

    public void setRouteUploadOnLogin(boolean value) {
        ToStringHelper.putBoolean(prefs, ROUTE_UPLOAD_ON_LOGIN, value);
    }

    public boolean isRouteReloadOnLogin() {
        return prefs.getBoolean(ROUTE_RELOAD_ON_LOGIN, false);
    }

    public void setRouteReloadOnLogin(boolean value) {
        ToStringHelper.putBoolean(prefs, ROUTE_RELOAD_ON_LOGIN, value);
    }

    public boolean isSmartReloads() {
        return prefs.getBoolean(SMART_RELOADS, false);
    }

    public void setSmartReloads(boolean value) {
        ToStringHelper.putBoolean(prefs, SMART_RELOADS, value);
    }

    public boolean getForceOnlineLogin() {
        return prefs.getBoolean(FORCE_ONLINE_LOGIN, false);
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException
     * before anything is written.
     */
    public void setForceOnlineLogin(Boolean value) {
        prefs.edit().putBoolean(FORCE_ONLINE_LOGIN, value).apply();
    }

    /**
     * Returns a boxed Long. The value is 0 when no upload time has been recorded.
     */
    public Long getLastUploadLogsTime() {
        return prefs.getLong(LAST_UPLOAD_LOGS_TIME, 0);
    }

    public void setLastUploadLogsTime(long lastUploadLogsTime) {
        prefs.edit().putLong(LAST_UPLOAD_LOGS_TIME, lastUploadLogsTime).apply();
    }

    public boolean isGarsaRelSwipingEnabled() {
        return prefs.getBoolean(METER_DETAIL_SWIPING, true);
    }

    public void setGarsaRelSwipingEnabled(boolean en) {
        ToStringHelper.putBoolean(prefs, METER_DETAIL_SWIPING, en);
    }

    /**
     * Decoded through getObject with the raw HashMap class. A missing or empty entry yields a
     * fresh empty map on each call, because Maps.newHashMap() runs before getObject decides.
     */
    public HashMap<String, String> getDailySurveyCompletionDateMillis() {
        return getObject(DAILY_SURVEY_COMPLETION_TIME, Maps.newHashMap(), HashMap.class);
    }

    public void setDailySurveyCompletionDateMillis(HashMap<String, String> completionDateMillis) {
        setObject(DAILY_SURVEY_COMPLETION_TIME, completionDateMillis);
    }

    /**
     * -1 means no survey error has been recorded. This literal key is used only by this getter and
     * its setter.
     */
    public long getLastDailySurveyError() {
        return prefs.getLong("DAILY_SURVY_ERROR_MILLIS", -1L);
    }

    public void setLastDailySurveyError(long millis) {
        prefs.edit().putLong("DAILY_SURVY_ERROR_MILLIS", millis).apply();
    }

    public HashMap<String, String> getLoneWorkerResponses() {
        return getObject(LONE_WORKER_RESPONSES, Maps.newHashMap(), HashMap.class);
    }

    public void setLoneWorkerResponses(HashMap<String, String> loneWorkerResponses) {
        setObject(LONE_WORKER_RESPONSES, loneWorkerResponses);
    }

    public boolean isLoneWorkerActive() {
        return prefs.getBoolean(LONE_WORKER_ACTIVE, false);
    }

    public boolean isLoneWorkerUser() {
        return prefs.getBoolean(IS_LONE_WORKER_USER, false);
    }

    /**
     * Running requires both flags. For a lone-worker user, active true gives running and active
     * false gives stopped. For a non-lone-worker user, both running and stopped are false whatever
     * the active flag says.
     */
    public boolean isLoneWorkerRunning() {
        return isLoneWorkerUser() && isLoneWorkerActive();
    }

    public boolean isLoneWorkerStopped() {
        return isLoneWorkerUser() && !isLoneWorkerActive();
    }

    public void setIsLoneWorkerUser(boolean isLoneWorkerUser) {
        ToStringHelper.putBoolean(prefs, IS_LONE_WORKER_USER, isLoneWorkerUser);
    }

    public void setLoneWorkerActive(boolean active) {
        ToStringHelper.putBoolean(prefs, LONE_WORKER_ACTIVE, active);
    }

    public String getDatabaseTimestamp() {
        return prefs.getString(DATABASE_TIMESTAMP, null);
    }

    public void setDatabaseTimestamp(String databaseTimestamp) {
        prefs.edit().putString(DATABASE_TIMESTAMP, databaseTimestamp).apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNightMode) {
        ToStringHelper.putBoolean(prefs, NIGHT_MODE, isNightMode);
    }

    public boolean isInstructionPanelExpanded() {
        return prefs.getBoolean(NAV_PANEL_EXPANDED, true);
    }

    public void setInstructionPanelExpanded(boolean isExpanded) {
        ToStringHelper.putBoolean(prefs, NAV_PANEL_EXPANDED, isExpanded);
    }

    /**
     * Reads a filter set stored as JSON under the caller's key, usually METERLIST_FILTERS or
     * DRIVEBY_FILTERS. filterOverride is optional.
     */
    public MetersFiltersAndSortOrder getFiltersAndSortOrder(String key, MeterFilter filterOverride) {

        // When the key is absent, getString yields null and Gson's fromJson returns null for null
        // input, so control falls through to the default below.
        final MetersFiltersAndSortOrder deserializedMetersFiltersAndSortOrder = FilterSet.Companion.newGson().fromJson(prefs.getString(key, null), MetersFiltersAndSortOrder.class);

        final MetersFiltersAndSortOrder filtersAndSortOrder = deserializedMetersFiltersAndSortOrder != null
                ? deserializedMetersFiltersAndSortOrder
                : new MetersFiltersAndSortOrder();

        // The override is applied only to the returned object. The JSON stored under the key is
        // left as it was.
        return filterOverride == null
                ? filtersAndSortOrder
                : filtersAndSortOrder.withFilterTree(filterOverride);
    }

    /**
     * Serialises with the same FilterSet Gson that getFiltersAndSortOrder uses to read, so both
     * sides agree on the JSON shape.
     */
    public void saveFiltersAndSortOrder(String key, MetersFiltersAndSortOrder metersFiltersAndSortOrder) {
        final Gson filterSetGson = FilterSet.Companion.newGson();
        prefs.edit().putString(key, filterSetGson.toJson(metersFiltersAndSortOrder)).apply();
    }

    /**
     * Holds a bounding box plus the average for meter coordinates. The Float fields are boxed, so
     * each must be non-null when passed to setMeterGpsBounds.
     */
    public static class GpsBounds {
        public int count = 0;
        public Float latAvg = 0.0f;
        public Float latMin = 0.0f;
        public Float latMax = 0.0f;
        public Float lngAvg = 0.0f;
        public Float lngMin = 0.0f;
        public Float lngMax = 0.0f;
    }

    /**
     * Each of the seven values is read under its own literal key. A store never written reads as
     * count 0, with every coordinate 0.0.
     */
    public GpsBounds getMetersGpsBounds() {
        final GpsBounds m = new GpsBounds();
        m.count = prefs.getInt("GPS_BOUNDS_COUNT", 0);
        m.latAvg = prefs.getFloat("GPS_BOUNDS_LAT_AVG", 0);
        m.latMin = prefs.getFloat("GPS_BOUNDS_LAT_MIN", 0);
        m.latMax = prefs.getFloat("GPS_BOUNDS_LAT_MAX", 0);
        m.lngAvg = prefs.getFloat("GPS_BOUNDS_LNG_AVG", 0);
        m.lngMin = prefs.getFloat("GPS_BOUNDS_LNG_MIN", 0);
        m.lngMax = prefs.getFloat("GPS_BOUNDS_LNG_MAX", 0);
        return m;
    }

    public void setMeterGpsBounds(GpsBounds gps) {

        // All seven puts go into one editor and are applied together. A null Float field throws
        // during unboxing before apply runs, so nothing from the call is written.
        prefs.edit().putInt("GPS_BOUNDS_COUNT", gps.count)
                .putFloat("GPS_BOUNDS_LAT_AVG", gps.latAvg)
                .putFloat("GPS_BOUNDS_LAT_MIN", gps.latMin)
                .putFloat("GPS_BOUNDS_LAT_MAX", gps.latMax)
                .putFloat("GPS_BOUNDS_LNG_AVG", gps.lngAvg)
                .putFloat("GPS_BOUNDS_LNG_MIN", gps.lngMin)
                .putFloat("GPS_BOUNDS_LNG_MAX", gps.lngMax)
                .apply();
    }

    public void setDrivebyForceOnlineMaps(boolean onlineMaps) {
        ToStringHelper.putBoolean(prefs, DRIVEBY_FORCE_ONLINE_MAPS, onlineMaps);

    }

    public boolean isDrivebyForceOnlineMaps() {
        return prefs.getBoolean(DRIVEBY_FORCE_ONLINE_MAPS, false);

    }

    public boolean isDrivebyOfflineMapWarning() {
        return prefs.getBoolean(DRIVEBY_NO_OFFLINE_MAP_WARNING, true);
    }

    public void setDrivebyOfflineMapWarning(boolean onlineMaps) {
        ToStringHelper.putBoolean(prefs, DRIVEBY_NO_OFFLINE_MAP_WARNING, onlineMaps);
    }

    /**
     * When the time was never saved, this returns one day in milliseconds (86,400,000) rather than
     * 0.
     */
    public long getDrivebyOfflineMapWarningLastDisplayedTime() {
        return prefs.getLong(DRIVEBY_NO_OFFLINE_MAP_WARNING_TIME, TimeUnit.DAYS.toMillis(1));
    }

    public void setDrivebyOfflineMapWarningLastDisplayedTime(long time) {
        prefs.edit().putLong(DRIVEBY_NO_OFFLINE_MAP_WARNING_TIME, time).apply();
    }

    public boolean isDrivebyAccuracyWarning() {
        return prefs.getBoolean(DRIVEBY_ACCURACY_WARNING, true);
    }

    public void setDriveByAccuracyWarning(boolean accuracyWaning) {
        ToStringHelper.putBoolean(prefs, DRIVEBY_ACCURACY_WARNING, accuracyWaning);
    }

    public boolean isSpeakWarningAndErrors() {
        return prefs.getBoolean(DRIVEBY_SPEAK_WARNINGS_AND_ERRORS, true);
    }

    public void setSpeakWarningAndErrors(boolean speakWarningAndErrors) {
        ToStringHelper.putBoolean(prefs, DRIVEBY_SPEAK_WARNINGS_AND_ERRORS, speakWarningAndErrors);
    }

    public int getDriveByMinimumRead() {
        return prefs.getInt(DRIVE_BY_MIN_READ, DRIVE_BY_MIN_READ_DEFAULT);
    }

    public void setDriveByMinimumRead(int minimumRead) {
        prefs.edit().putInt(DRIVE_BY_MIN_READ, minimumRead).apply();
    }


    /**
     * Returns IN_RANGE_ELLIPSE_DEFAULT, 100 by 60, until an ellipse has been saved. Later values
     * are parsed from the stored JSON. The three ellipse getters below work the same way, with
     * their own keys and defaults.
     */
    public Ellipse getInRangeDimension() {
        return getObject(IN_RANGE_ELLIPSE, IN_RANGE_ELLIPSE_DEFAULT, Ellipse.class);
    }

    public void setInRangeDimension(Ellipse inRangeDimension) {
        setObject(IN_RANGE_ELLIPSE, inRangeDimension);
    }

    public Ellipse getOutOfRangeDimension() {
        return getObject(OUT_OF_RANGE_ELLIPSE, OUT_OF_RANGE_ELLIPSE_DEFAULT, Ellipse.class);
    }

    public void setOutOfRangeDimension(Ellipse outOfRangeDimension) {
        setObject(OUT_OF_RANGE_ELLIPSE, outOfRangeDimension);
    }

    public Ellipse getImmediateRangeDimension() {
        return getObject(IMMEDIATE_RANGE_ELLIPSE, IMMEDIATE_RANGE_ELLIPSE_DEFAULT, Ellipse.class);
    }

    public void setImmediateRangeDimension(Ellipse immediateRangeDimension) {
        setObject(IMMEDIATE_RANGE_ELLIPSE, immediateRangeDimension);
    }

    public Ellipse getExpandedEllipseDimension() {
        return getObject(EXPANDED_ELLIPSE, EXPANDED_ELLIPSE_DEFAULT, Ellipse.class);
    }

    public void setExpandedEllipseDimension(Ellipse expandedRangeDimension) {
        setObject(EXPANDED_ELLIPSE, expandedRangeDimension);
    }


    public String getLastAvailableVersion() {
        return prefs.getString(LAST_AVAILABLE_VERSION, null);
    }

    public void setLastAvailableVersion(String version) {
        prefs.edit().putString(LAST_AVAILABLE_VERSION, version).apply();
    }

    public boolean isAllowReaderUpdateNotifications() {
        return prefs.getBoolean(ALLOW_UPDATE_NOTIFICATIONS, false);
    }

    public void setAllowReaderUpdateNotifications(boolean allowUpdateNotifications) {
        ToStringHelper.putBoolean(prefs, ALLOW_UPDATE_NOTIFICATIONS, allowUpdateNotifications);
    }

    /**
     * Serialises any value with a plain Gson and stores the text under tag. A null value is stored
     * as the text "null".
     */
    private void setObject(String tag, Object value) {
        Gson g = new Gson();
        prefs.edit().putString(tag, g.toJson(value)).apply();
    }

    /**
     * Returns class_default only when the stored text is missing or empty. Otherwise it parses the
     * text into class_type. Stored text "null" parses to null, so the caller gets null instead of
     * the default. Malformed JSON makes Gson throw instead of falling back.
     */
    private <T> T getObject(String tag, T class_default, Class<T> class_type) {
        Gson g = new Gson();

        String json = prefs.getString(tag, null);

        if (Strings.isNullOrEmpty(json))
            return class_default;

        return g.fromJson(json, class_type);
    }

    /**
     * Example: starting from a reset counter of 0, three incrementOfflineAttempts calls store 3,
     * and 3 > 2 returns true. After two calls the stored 2 still returns false.
     */
    public boolean hasTooManyFailedOfflineLoginAttempts() {
        int offlineLoginsAttempted = getOfflineLoginsAttempted();
        return offlineLoginsAttempted > MAX_OFFLINE_ATTEMPTS;
    }

    /**
     * Reads the counter (0 when absent), adds one and writes it back under the same key that the
     * check reads.
     */
    public void incrementOfflineAttempts() {
        int offlineLoginsAttempted = getOfflineLoginsAttempted();
        prefs.edit().putInt(MAX_OFFLINE_ATTEMPTS_STRING, ++offlineLoginsAttempted).apply();
    }

    /**
     * Sets to 0 the counter that incrementOfflineAttempts raises and
     * hasTooManyFailedOfflineLoginAttempts reads.
     */
    public void resetFailedLoginAttempts() {
        prefs.edit().putInt(MAX_OFFLINE_ATTEMPTS_STRING, 0).apply();
    }

    private int getOfflineLoginsAttempted() {
        return prefs.getInt(MAX_OFFLINE_ATTEMPTS_STRING, 0);
    }

    /**
     * Returns an empty string when no display type has been chosen.
     */
    public String getNavEtaDisplayType() {
        return prefs.getString(NAV_ETA_DISPLAY_TYPE, "");
    }

    public void setDisplayNavTimeRemaining(String timeRemainingChoice) {
        prefs.edit().putString(NAV_ETA_DISPLAY_TYPE, timeRemainingChoice).apply();
    }

    /**
     * A stored 0 or an absent value is treated as never logged in and returns null, not the epoch.
     */
    public DateTime getLoginTime() {
        long millis = prefs.getLong(LOGIN_TIME, 0);
        return millis != 0 ? new DateTime(millis) : null;
    }

    /**
     * loginTime must not be null, since getMillis is called on it before anything is written.
     */
    public void setLoginTime(DateTime loginTime) {
        long longValue = loginTime.getMillis();
        prefs.edit().putLong(LOGIN_TIME, longValue).apply();
    }

    public boolean getLastLoginReturnedNoRoutes() {
        return prefs.getBoolean(LAST_LOGIN_RETURNED_NO_ROUTES, false);
    }

    public void setLastLoginReturnedNoRoutes(boolean lastLoginReturnedNoRoutes) {
        ToStringHelper.putBoolean(prefs, LAST_LOGIN_RETURNED_NO_ROUTES, lastLoginReturnedNoRoutes);
    }

    public boolean isShowing3DBuildings() {
        return prefs.getBoolean(THREE_D_MODE, false);
    }

    public void setShowing3DBuildings(boolean show3DBuildings) {
        ToStringHelper.putBoolean(prefs, THREE_D_MODE, show3DBuildings);
    }

    public String getGisSettings() {
        return prefs.getString(GIS_SETTINGS, null);
    }

    public void setGisSettings(String gisSettingsJson) {
        prefs.edit().putString(GIS_SETTINGS, gisSettingsJson).apply();
    }

    public String getMapPreferences() {
        return prefs.getString(MAP_PREFERENCES, null);
    }

    public void setMapPreferences(String mpJson) {
        prefs.edit().putString(MAP_PREFERENCES, mpJson).apply();
    }

    public String getTbtConfig() {
        return prefs.getString(TBT_CONFIG, null);
    }

    public void setTbtConfig(String tbtConfig) {
        prefs.edit().putString(TBT_CONFIG, tbtConfig).apply();
    }


    public String getRouteTbtConfig() {
        return prefs.getString(ROUTE_TBT_CONFIG, null);
    }

    public void setRouteTbtConfig(String tbtConfig) {
        prefs.edit().putString(ROUTE_TBT_CONFIG, tbtConfig).apply();
    }

    /**
     * Passing null to putString removes a key, so both the route config and its timestamp are
     * cleared in one apply.
     */
    public void nullifyRouteTbtConfig() {
        prefs.edit().putString(ROUTE_TBT_CONFIG, null).putString(ROUTE_TBTCONFIG_TIMESTAMP, null).apply();
    }

    public String getRouteTbtConfigTimestamp() {
        return prefs.getString(ROUTE_TBTCONFIG_TIMESTAMP, null);
    }

    public void setRouteTbtConfigTimestamp(String tbtConfigTimestamp) {
        prefs.edit().putString(ROUTE_TBTCONFIG_TIMESTAMP, tbtConfigTimestamp).apply();
    }

    /**
     * Same encoding as the login time: a stored 0 or an absent value reads back as null.
     */
    public DateTime getRouteLoadTime() {
        long millis = prefs.getLong(ROUTE_LOAD_TIME, 0);
        return millis != 0 ? new DateTime(millis) : null;
    }

    public void setRouteLoadTime(DateTime routeLoadTime) {
        prefs.edit().putLong(ROUTE_LOAD_TIME, routeLoadTime.getMillis()).apply();
    }

    /**
     * Parsed from the JSON kept under the literal key "sso", which storeSsoCredentials writes.
     * null is the default when nothing is stored.
     */
    public SsoCredentials getSsoCredentials() {
        return getObject("sso", null, SsoCredentials.class);

    }

    public String getSsoToken() {
        return prefs.getString(SSO_TOKEN, null);
    }

    public void setSsoToken(String token) {
        prefs.edit().putString(SSO_TOKEN, token).apply();
    }

    /**
     * Always rewrites the "sso" entry. The access token is copied under SSO_TOKEN only for a
     * non-null sso. Passing null stores the text "null", which getSsoCredentials reads back as
     * null, and leaves any earlier token under SSO_TOKEN in place.
     */
    public void storeSsoCredentials(SsoCredentials sso) {
        setObject("sso", sso);
        if (sso != null) {
            setSsoToken(sso.getAccess_token());

        }

    }

    /**
     * A null config removes the key outright, so getAutoUploadConfig returns null afterwards.
     */
    public void setAutoUploadConfig(String base64Config) {
        if (base64Config == null)
            prefs.edit().remove(AUTO_UPLOAD_WORKER_CONFIG).apply();
        else
            prefs.edit().putString(AUTO_UPLOAD_WORKER_CONFIG, base64Config).apply();
    }

    public String getAutoUploadConfig() {
        return prefs.getString(AUTO_UPLOAD_WORKER_CONFIG, null);
    }

    /**
     * Falls back to the continuous-picture focus mode of the android.hardware.Camera API when no
     * mode is stored.
     */
    public String getBarcodeAutofocusMode() {
        return prefs.getString(BARCODE_AUTOFOCUS_MODE, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    // The stored setting is read but currently ignored; always false.
    public boolean alwaysForceNavigationRequest() {
        prefs.getBoolean(ALWAY_FORCE_NAV_REFRESH, false);
        return false;
    }

    public void setAlwayForceNavRefresh(boolean forceRefresh) {
        ToStringHelper.putBoolean(prefs, ALWAY_FORCE_NAV_REFRESH, forceRefresh);
    }

    // The stored setting is read but currently ignored; always false.
    public boolean simulateNavigation() {
        prefs.getBoolean(SIMULATE_NAVIGATION, false);
        return false;
    }

    // The stored setting is read but currently ignored; always false.
    public boolean performDeviceSideClustering() {
        prefs.getBoolean(DEVICE_SIDE_CLUSTER, false);
        return false;
    }

    // The stored setting is read but currently ignored; always false.
    public boolean useExternalNavigationApi() {
        prefs.getBoolean(EXTERNAL_DIRECTIONS_API, false);
        return false;
    }

    /**
     * A route that forces the setting for tests wins outright. Otherwise the route must allow the
     * setting and the stored flag must be true. For example, allowed with the flag unset still
     * gives false.
     */
    public boolean isTheIndexTypedFromRightToLeft(Route r) {
        if (r.forceRightToLeftIndexSettingForTests())
            return true;

        return r.allowRightToLeftIndexSetting() && prefs.getBoolean(TYPE_INDEXES_FROM_RIGHT_TO_LEFT, false);
    }

    public void setTheIndexAsBeingTypedFromRightToLeft(boolean didryaTyping) {
        ToStringHelper.putBoolean(prefs, TYPE_INDEXES_FROM_RIGHT_TO_LEFT,didryaTyping);
    }

    /**
     * Runs the purge for the meter-list key, then for the drive-by key. Each key is read and saved
     * on its own.
     */
    public void purgeBravarixAndDriveByFilters() {
        purgeBravarixAndDriveByFilters(METERLIST_FILTERS);
        purgeBravarixAndDriveByFilters(DRIVEBY_FILTERS);
    }

    /**
     * Any exception while reading or purging, such as unparseable stored JSON, replaces the set
     * with a fresh MetersFiltersAndSortOrder. The save always runs, so a broken entry is
     * overwritten.
     */
    public void purgeBravarixAndDriveByFilters(String json_filter_key) {
        MetersFiltersAndSortOrder filters;
        try {
            filters = getFiltersAndSortOrder(json_filter_key, null);
            filters = filters.purgeAfterLogin();
        } catch (Exception e) {
            filters = new MetersFiltersAndSortOrder();
        }

        saveFiltersAndSortOrder(json_filter_key, filters);
    }

    /**
     * Set by the constructor and replaced by reloadFromdiskForTests. Every getter and setter goes
     * through this one reference.
     */
    private SharedPreferences prefs;

    /**
     * Private, so getInstance is the only way to obtain the object.
     * ReaderApplication.getAppContext() must already be set when this runs.
     */
    private ReaderConfig() {
        prefs = PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getAppContext());
    }

    /**
     * Looks up the default SharedPreferences again from the application context and swaps it into
     * prefs. Later reads and writes use the looked-up object.
     */
    public void reloadFromdiskForTests() {
        prefs = PreferenceManager.getDefaultSharedPreferences(ReaderApplication.getAppContext());
    }

    /**
     * Navigation audio counts as not muted until the flag is set.
     */
    public boolean isNavigationMuted() {
        return prefs.getBoolean(NAV_MUTED, false);
    }

    public void setNavigationMuted(boolean navIsMuted) {
        ToStringHelper.putBoolean(prefs,NAV_MUTED,navIsMuted);
    }
}
