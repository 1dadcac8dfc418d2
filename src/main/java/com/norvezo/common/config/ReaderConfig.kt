/*
 * Declares the reader app's settings tree and exposes most stored values as typed Kotlin
 * properties. When the object is first used, it builds sections under the root from the settings
 * factory, then the individual settings under those sections, then delegated properties that read
 * and write each setting's value on every access. Object-valued settings go through serializers
 * that call the shared gson instance, and a few properties convert between the stored type and the
 * exposed type, such as millis to DateTime. Helper methods combine flags, manage the two filter
 * sets, count offline logins and store SSO credentials. The server setting registers
 * checkServerChange as its set-value check, which may refuse a change or arm a flag, and
 * applyServerChange as its change handler, which consumes that flag and restarts the app.
 */
package com.norvezo.common.config

import com.google.gson.Gson
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.SsoCredentials
import com.norvezo.common.filters.FilterSet
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.model.route.Route
import com.norvezo.common.quadtree.Ellipse
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettingSerializer
import com.norvezo.domain.settings.ISettings
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.settings.SectionId
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingRenderer
import com.norvezo.domain.settings.SettingStatusColor
import com.norvezo.domain.settings.SettingsRuntime
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import org.joda.time.DateTime

/**
 * Kotlin initializes these members top to bottom on first access to the object. So each section
 * must be declared above the settings that name it as parent, and each setting above the delegated
 * property that wraps it. The const keys further down are inlined at compile time, so they can be
 * used before their declaration.
 */
object ReaderConfig {

    /**
     * Captured once from SettingsRuntime while the object initializes. Every section and setting
     * below is built from this value, so they keep the factory that was current at that moment.
     */
    private var settingsFactory: ISettingsFactory = SettingsRuntime.settingsFactory
    /**
     * Root of the tree: the five ordered top-level sections, aboutSection and serverSetting attach
     * directly to it.
     */
    val readerSettings: ISettings = settingsFactory.readerSettings

    /**
     * Top-level sections carry order values 10 to 50 in steps of ten. aboutSection is created
     * without one, as are the three drive-by child sections.
     */
    val generalSection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.General,
            titleResId = R.string.general_category,
            order = 10,
            fullscreen = false,
        ).apply {
            supportingText = "General application behavior and startup preferences."
        }

    val routesSection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.Routes,
            titleResId = R.string.title_route_detail,
            order = 20,
            fullscreen = false,
        ).apply {
            supportingText = "Route loading, synchronization, and refresh behavior."
        }

    val bravaRixSection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.BravaRix,
            titleResId = R.string.walk_by,
            order = 30,
            fullscreen = false,
        ).apply {
            supportingText = "Options used during walk-by meter reading."
        }

    val driveBySection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.DriveBy,
            titleResId = R.string.drive_by,
            order = 40,
            fullscreen = false,
        ).apply {
            supportingText = "Options used during drive-by reading and navigation."

        }

    val developerSection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.DeveloperOptions,
            titleResId = R.string.dev_options_title,
            order = 50,
            fullscreen = false,
        ).apply {
            supportingText = "Advanced diagnostics and debug-only options (Debug Builds Only)."
        }

    /**
     * Child of driveBySection rather than of the root, as are tbtNavigationSection and
     * mapPreferencesSection. This one and tbtNavigationSection are created with fullscreen true;
     * mapPreferencesSection is not.
     */
    val driveByGisSection: ISettingSection =
        settingsFactory.newSection(
            parent = driveBySection,
            id = SectionId.DriveByGisSettings,
            titleResId = R.string.drive_by_settings,
            fullscreen = true,
        )

    val tbtNavigationSection: ISettingSection =
        settingsFactory.newSection(
            parent = driveBySection,
            id = SectionId.TBTNavigationSettings,
            titleResId = R.string.navigation_settings,
            fullscreen = true,
        )

    val mapPreferencesSection: ISettingSection =
        settingsFactory.newSection(
            parent = driveBySection,
            id = SectionId.MapPreferences,
            titleResId = R.string.map_settings,
            fullscreen = false,
        )

    val aboutSection: ISettingSection =
        settingsFactory.newSection(
            parent = readerSettings,
            id = SectionId.About,
            titleResId = R.string.settings_about_section,
            fullscreen = false,
        ).apply {
            supportingText = "App version, build details, and legal information."
        }

    /**
     * Attached straight to the root instead of to a section. Its order is 5, below the 10 given to
     * generalSection.
     */
    val serverSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = readerSettings,
            kind = SettingKind.NullableString(SERVER),
            titleResId = R.string.pref_title_server,
            order = 5,
            onChange = { setting, _ -> applyServerChange(setting) },
            validateSetValueRequest = ::checkServerChange,
            options = { buildServerOptions(null) },
        ).apply {
            supportingText = "Select the backend server for the app."
        }

    /**
     * routesSection holds this flag, the two on-login route flags and smart reloads.
     */
    val isAllowReaderUpdateNotificationsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = routesSection,
            kind = SettingKind.Boolean("allow_update_notifications", defaultValue = false),
            titleResId = R.string.settings_allow_update_notifications,
        )

    val centerOnCarSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = mapPreferencesSection,
            kind = SettingKind.Boolean("center_on_car", defaultValue = false),
            titleResId = R.string.settings_center_on_car,
        )

    val isSpeakWarningAndErrorsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("driveby_speak_warnings_and_errors", defaultValue = true),
            titleResId = R.string.settings_speak_warnings_and_errors,
        )

    val isDrivebyAccuracyWarningSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("driveby_accuracy_warning", defaultValue = true),
            titleResId = R.string.settings_driveby_accuracy_warning,
        )


    val isDrivebyOfflineMapWarningSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("driveby_no_offline_map_warning", defaultValue = true),
            titleResId = R.string.settings_driveby_offline_map_warning,
        )



    val isDrivebyForceOnlineMapsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("online", defaultValue = false),
            titleResId = R.string.force_online_maps,
        )

    val isNightModeSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("nightmode", defaultValue = false),
            titleResId = R.string.settings_night_mode,
        )

    val isShowing3DBuildingsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = mapPreferencesSection,
            kind = SettingKind.Boolean("three_d_mode", defaultValue = false),
            titleResId = R.string.show_3d_buildings,
        )

    val isLoneWorkerActiveSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("lone_worker_active", defaultValue = false),
            titleResId = R.string.settings_lone_worker_active,
        )

    val isLoneWorkerUserSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("is_lone_worker_user", defaultValue = false),
            titleResId = R.string.settings_lone_worker_user,
        )

    val isRouteReloadOnLoginSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = routesSection,
            kind = SettingKind.Boolean("route_reload_on_login", defaultValue = false),
            titleResId = R.string.settings_reload_route_on_login,
        )

    val isRouteUploadOnLoginSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = routesSection,
            kind = SettingKind.Boolean("route_upload_on_login", defaultValue = false),
            titleResId = R.string.settings_upload_route_on_login,
        )

    val lastLoginReturnedNoRoutesSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("login_returned_no_routes", defaultValue = false),
            titleResId = R.string.settings_last_login_returned_no_routes,
        )

    val autoStartOnRebootSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("auto_start_on_reboot", defaultValue = false),
            titleResId = R.string.settings_auto_start_on_reboot,
        )

    val forceOnlineLoginSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("force_online_login", defaultValue = false),
            titleResId = R.string.settings_force_online_login,
        )

    /**
     * The only setting whose parent is generalSection.
     */
    val isSsoCustomTabsEnabledSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = generalSection,
            kind = SettingKind.Boolean(SSO_CUSTOM_TABS, defaultValue = false),
            titleResId = R.string.settings_sso_custom_tabs,
        )

    /**
     * Hidden from the settings screen, like the state setting below. These two strings are read
     * and written only through the pendingSsoCustomTabs properties.
     */
    val pendingSsoCustomTabsVerifierSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("pending_sso_custom_tabs_verifier"),
        ).apply {
            isVisible = false
        }

    val pendingSsoCustomTabsStateSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("pending_sso_custom_tabs_state"),
        ).apply {
            isVisible = false
        }

    val isNavigationMutedSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("NAV_MUTED", defaultValue = false),
            titleResId = R.string.settings_mute_navigation,
        )

    val isGarsaRelSwipingEnabledSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = bravaRixSection,
            kind = SettingKind.Boolean(METER_DETAIL_SWIPING, defaultValue = true),
            titleResId = R.string.meter_detail_swiping,
        )

    val isSmartReloadsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = routesSection,
            kind = SettingKind.Boolean("smart_reloads", defaultValue = false),
            titleResId = R.string.smart_reloads,
        )

    val isInstructionPanelExpandedSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("NAV_PANEL_EXPANDED", defaultValue = true),
            titleResId = R.string.settings_instruction_panel_expanded,
        )

    val isFloatingActionButtonOnStartSideSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = bravaRixSection,
            kind = SettingKind.Boolean(FAB_ON_START_SIDE, defaultValue = false),
            titleResId = R.string.settings_floating_action_button_on_start_side,
        )

    val isPlayDrivebySoundsSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("driveby_sounds", defaultValue = true),
            titleResId = R.string.settings_play_driveby_sounds,
        )

    val isDrivebyAutoCenterViewSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.Boolean("driveby_auto_center_view", defaultValue = true),
            titleResId = R.string.settings_driveby_auto_center_view,
        )

    val driveByMinimumReadSetting: ISetting<Int> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Int("driveby_minread", defaultValue = 2),
            titleResId = R.string.settings_driveby_minimum_read,
        )

    /**
     * Default is TimeUnit.DAYS.toMillis(1), which is 86,400,000 ms, rather than the 0 that
     * lastUploadLogsTimeSetting starts at.
     */
    val drivebyOfflineMapWarningLastDisplayedTimeSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("driveby_offline_map_warning_time", TimeUnit.DAYS.toMillis(1)),
            titleResId = R.string.settings_driveby_offline_map_warning_last_displayed_time,
            renderer = SettingRenderer.DateTime,
        )

    val lastUploadLogsTimeSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("last_upload_logs_time", defaultValue = 0L),
            titleResId = R.string.settings_last_upload_logs_time,
            renderer = SettingRenderer.DateTime,
        )

    /**
     * 0 means the stranded photos were never recovered.
     */
    val lastRecoverStrandedPhotosTimestampSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("last_recover_stranded_photos_time", defaultValue = 0L),
            titleResId = R.string.settings_last_recover_stranded_photos_time,
            renderer = SettingRenderer.DateTime,
        )

    val navEtaDisplayTypeSetting: ISetting<String> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.String("NAV_ETA_DISPLAY_TYPE", defaultValue = ""),
            titleResId = R.string.settings_navigation_eta_display_type,
        )

    val routeTbtConfigTimestampSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("tbt_config_timestamp"),
            titleResId = R.string.settings_route_tbt_config_timestamp,
            renderer = SettingRenderer.DateTime,
        )

    /**
     * Starts at -1 rather than 0, unlike the Long timestamps around it, and has no DateTime
     * renderer.
     */
    val lastDailySurveyErrorSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("DAILY_SURVY_ERROR_MILLIS", defaultValue = -1L),
            titleResId = R.string.settings_last_daily_survey_error,
        )

    val usernameSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("username"),
            titleResId = R.string.username,
        ).apply {
            supportingText = "debug-only"
        }

    val passwordSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("password"),
            titleResId = R.string.password,
        ).apply {
            supportingText = "debug-only"
        }

    val preliminaryServerSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString(PRELIMINARY_SERVER),
            titleResId = R.string.settings_preliminary_server,
        )

    val mostRecentNetworkSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("network"),
            titleResId = R.string.settings_most_recent_network,
        )

    val lastAvailableVersionSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("last_available_version"),
            titleResId = R.string.settings_last_available_version,
        )

    val mostRecentScheduledRouteIdSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("routes"),
            titleResId = R.string.settings_most_recent_scheduled_route_id,
        )

    val routeLoadTimeSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("route_load_time", defaultValue = 0L),
            titleResId = R.string.settings_route_load_time,
            renderer = SettingRenderer.DateTime,
        )

    val loginTimeSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long("login_time", defaultValue = 0L),
            titleResId = R.string.settings_login_time,
            renderer = SettingRenderer.DateTime,
        )

    val databaseTimestampSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("database_timestamp"),
            titleResId = R.string.settings_database_timestamp,
        )

    val autoUploadConfigSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("auto_upload_config"),
            titleResId = R.string.settings_auto_upload_config,
        )

    val transpondersStringSetting: ISetting<String> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.String("transponders", defaultValue = ""),
            titleResId = R.string.settings_transponders,
        )

    val transpondersClearedDueToErrorSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean("transponders_cleared_due_to_error", defaultValue = false),
            titleResId = R.string.settings_transponders_cleared_flag,
        )

    val ssoTokenSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString("sso_token"),
            titleResId = R.string.settings_sso_token,
        )

    /**
     * Its key is the same string as the GIS_SETTINGS constant below, but it is written here as a
     * literal rather than through that constant.
     */
    val gisSettingsSetting: ISetting<String> =
        settingsFactory.newSetting(
            parent = driveByGisSection,
            kind = SettingKind.String("GIS_SETTINGS", defaultValue = ""),
            titleResId = R.string.settings_gis_settings,
            renderer = SettingRenderer.GisSettings,
        )

    val mapPreferencesSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = driveBySection,
            kind = SettingKind.NullableString("MAP_PREFERENCES"),
            titleResId = R.string.settings_map_preferences,
        )

    /**
     * Shares its title resource with tbtNavigationSection, which is its parent.
     */
    val tbtConfigSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = tbtNavigationSection,
            kind = SettingKind.NullableString("TBT_CONFIG"),
            titleResId = R.string.navigation_settings,
            renderer = SettingRenderer.TurnByTurnNavigationSettings,
        )

    val routeTbtConfigSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = tbtNavigationSection,
            kind = SettingKind.NullableString("ROUTE_TBT_CONFIG"),
            titleResId = R.string.settings_route_tbt_config,
        )

    val torteTixSettingsSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString(BACKGROUND_READING_SETTINGS),
            titleResId = R.string.settings_background_reading_settings,
        )

    /**
     * Private and hidden from the settings screen. Code reads and writes it through
     * isTorteTixEnabled. It defaults to true, unlike most flags here.
     */
    private val torteTixEnabledSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean(BACKGROUND_READING_ENABLED, defaultValue = true),
            titleResId = R.string.settings_background_reading_settings,
        ).apply {
            isVisible = false
        }

    /**
     * Nullable Long, so an unset value reads as null rather than as a number. It shares its title
     * resource with torteTixSettingsSetting and the hidden enabled flag.
     */
    val partialReadTimeoutSecondsOverrideSetting: ISetting<Long?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableLong(BACKGROUND_READING_PARTIAL_READ_TIMEOUT_OVERRIDE_SECONDS),
            titleResId = R.string.settings_background_reading_settings,
        )

    val routeTorteTixSettingsSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString(ROUTE_BACKGROUND_READING_SETTINGS),
            titleResId = R.string.settings_route_background_reading_settings,
        )

    val routeTorteTixSettingsTimestampSetting: ISetting<String?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableString(ROUTE_BACKGROUND_READING_SETTINGS_TIMESTAMP),
            titleResId = R.string.settings_route_background_reading_settings_timestamp,
        )

    val typeIndexesFromRightToLeftSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = bravaRixSection,
            kind = SettingKind.Boolean("type_indexes_from_right_to_left", defaultValue = false),
            titleResId = R.string.settings_type_indexes_from_right_to_left,
        )

    @JvmField
    val IN_RANGE_ELLIPSE_DEFAULT = Ellipse(100, 60)

    /**
     * Every serializer lambda below reads this property each time it runs, so assigning another
     * Gson changes how all object-valued settings are encoded and decoded from then on. It is
     * declared before the first object-valued setting, so it is already set if those serializers
     * run while the settings are being built.
     */
    var gson: Gson = FilterSet.newGson()

    /**
     * Same pattern for all four ellipse settings: Object kind with a non-null default and a Gson
     * round trip to and from Ellipse. Only this one takes its default from
     * IN_RANGE_ELLIPSE_DEFAULT; the other three build theirs inline.
     */
    val inRangeDimensionSetting: ISetting<Ellipse> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                "driveby_inrange",
                IN_RANGE_ELLIPSE_DEFAULT,
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, Ellipse::class.java) },
                )
            ),
            titleResId = R.string.settings_in_range_ellipse,
        )

    val outOfRangeDimensionSetting: ISetting<Ellipse> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                "driveby_outofrange",
                Ellipse(120, 70),
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, Ellipse::class.java) },
                )
            ),
            titleResId = R.string.settings_out_of_range_ellipse,
        )

    val immediateRangeDimensionSetting: ISetting<Ellipse> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                "driveby_immediaterange",
                Ellipse(25, 25),
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, Ellipse::class.java) },
                ),
            ),
            titleResId = R.string.settings_immediate_range_ellipse,
        )

    val expandedEllipseDimensionSetting: ISetting<Ellipse> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                "driveby_expanded",
                Ellipse(50, 50),
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, Ellipse::class.java) },
                ),
            ),
            titleResId = R.string.settings_expanded_ellipse,
        )

    /**
     * NullableObject kind with no default, so an unset value reads as null.
     * dailySurveyCompletionDateMillisSetting below is built the same way.
     */
    val loneWorkerResponsesSetting: ISetting<HashMap<String, String>?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableObject(
                "lone_worker_responses",
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, HashMap::class.java) as HashMap<String, String> },
                ),
            ),
            titleResId = R.string.settings_lone_worker_responses,
        )

    val dailySurveyCompletionDateMillisSetting: ISetting<HashMap<String, String>?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableObject(
                "last_network_survey_completion",
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, HashMap::class.java) as HashMap<String, String> },
                ),
            ),
            titleResId = R.string.settings_daily_survey_completion,
        )

    /**
     * Stored as Long but exposed as Int through the converting delegate on mostRecentSelectedMid.
     */
    val mostRecentSelectedMidSetting: ISetting<Long> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Long(
                "most_recent_selected_mid",
                0L,
            ),
            titleResId = R.string.settings_most_recent_selected_mid,
        )

    /**
     * Holds the running count that incrementOfflineAttempts raises and resetFailedLoginAttempts
     * sets to zero. hasTooManyFailedOfflineLoginAttempts compares this count with 2.
     */
    val offlineLoginsAttemptedSetting: ISetting<Int> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Int(
                "max_offline_attempts", 0,
            ),
            titleResId = R.string.settings_offline_login_attempts,
        )

    /**
     * Written through storeSsoCredentials, which also updates ssoToken, and read through the
     * ssoCredentials getter. There is no delegated var for it.
     */
    val ssoCredentialsSetting: ISetting<SsoCredentials?> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.NullableObject(
                "sso",
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, SsoCredentials::class.java) },
                ),
            ),
            titleResId = R.string.settings_sso_credentials,
        )

    /**
     * Decoding goes through MetersFiltersAndSortOrder.deserialize with the shared gson, while
     * encoding is a plain toJson. drivebyFiltersSetting uses the same pair.
     */
    val meterlistFiltersSetting: ISetting<MetersFiltersAndSortOrder> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                METERLIST_FILTERS,
                MetersFiltersAndSortOrder(),
                serializer = ISettingSerializer(
                    { value -> gson.toJson(value) },
                    { json -> MetersFiltersAndSortOrder.deserialize(gson, json) },
                ),
            ),
            titleResId = R.string.settings_meterlist_filters,
        )

    val drivebyFiltersSetting: ISetting<MetersFiltersAndSortOrder> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                DRIVEBY_FILTERS,
                MetersFiltersAndSortOrder(),
                serializer = ISettingSerializer(
                    { value -> gson.toJson(value) },
                    { json -> MetersFiltersAndSortOrder.deserialize(gson, json) },
                ),
            ),
            titleResId = R.string.settings_driveby_filters,
        )

    /**
     * Default is one GpsBounds instance, created when this setting is built, with every field
     * zero.
     */
    val gpsBoundsSetting: ISetting<GpsBounds> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Object(
                "GPS_BOUNDS",
                GpsBounds(),
                serializer = ISettingSerializer(
                    { gson.toJson(it) },
                    { json -> gson.fromJson(json, GpsBounds::class.java) },
                ),
            ),
            titleResId = R.string.settings_gps_bounds,
        )

    val isExternalNavigationApiSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean(EXTERNAL_DIRECTIONS_API, defaultValue = false),
            titleResId = R.string.settings_external_directions_api,
        )

    val isForceNavigationRequestSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean(ALWAYS_FORCE_NAV_REFRESH, defaultValue = false),
            titleResId = R.string.settings_force_navigation_request,
        )

    val isSimulateNavigationSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean(SIMULATE_NAVIGATION, defaultValue = false),
            titleResId = R.string.settings_simulate_navigation,
        )

    val isDeviceSideClusteringSetting: ISetting<Boolean> =
        settingsFactory.newSetting(
            parent = developerSection,
            kind = SettingKind.Boolean(NAV_DEVICE_WAYPOINT_CLUSTER, defaultValue = false),
            titleResId = R.string.settings_device_side_waypoint_cluster,
        )

    /**
     * Key strings passed to SettingKind above. Being const, they are inlined wherever they are
     * used, including by settings declared earlier in the object.
     */
    const val SERVER = "temetraurl"
    const val BACKGROUND_READING_ENABLED = "BACKGROUND_READING_ENABLED"
    const val BACKGROUND_READING_PARTIAL_READ_TIMEOUT_OVERRIDE_SECONDS = "background_reading_partial_read_timeout_override_seconds"
    const val BACKGROUND_READING_SETTINGS = "BACKGROUND_READING_SETTINGS"
    const val ROUTE_BACKGROUND_READING_SETTINGS = "ROUTE_BACKGROUND_READING_SETTINGS"
    const val ROUTE_BACKGROUND_READING_SETTINGS_TIMESTAMP = "background_reading_settings_timestamp"
    const val GIS_SETTINGS = "GIS_SETTINGS"
    const val FAB_ON_START_SIDE = "floating-action-button-on-start"
    const val METER_DETAIL_SWIPING = "DETAIL_SWIPING"
    const val SSO_CUSTOM_TABS = "sso_custom_tabs"
    const val SUPPRESS_PHOTO_ON_SWITCH_ROUTE = "sp-on-switch-route"

    const val PRELIMINARY_SERVER = "prelim_server"

    const val METERLIST_FILTERS = "meterlist_filters"
    const val DRIVEBY_FILTERS = "driveby_filters"
    const val EXTERNAL_DIRECTIONS_API = "navapi-external"
    const val ALWAYS_FORCE_NAV_REFRESH = "navreq-force-fresh"
    const val SIMULATE_NAVIGATION = "simulate-navigation"
    const val NAV_DEVICE_WAYPOINT_CLUSTER = "nav-device-waypoint-cluster"

    /**
     * Each delegated property goes to its setting's value on every read and write. The delegate
     * keeps no copy of its own.
     */
    var server: String? by readWriteProperty(serverSetting)
    var isAllowReaderUpdateNotifications: Boolean by readWriteProperty(isAllowReaderUpdateNotificationsSetting)
    var centerOnCar: Boolean by readWriteProperty(centerOnCarSetting)
    var isSpeakWarningAndErrors: Boolean by readWriteProperty(isSpeakWarningAndErrorsSetting)
    var isDrivebyAccuracyWarning: Boolean by readWriteProperty(isDrivebyAccuracyWarningSetting)
    var isDrivebyOfflineMapWarning: Boolean by readWriteProperty(isDrivebyOfflineMapWarningSetting)
    var isDrivebyForceOnlineMaps: Boolean by readWriteProperty(isDrivebyForceOnlineMapsSetting)
    var isNightMode: Boolean by readWriteProperty(isNightModeSetting)
    var isShowing3DBuildings: Boolean by readWriteProperty(isShowing3DBuildingsSetting)
    var isLoneWorkerActive: Boolean by readWriteProperty(isLoneWorkerActiveSetting)
    var isLoneWorkerUser: Boolean by readWriteProperty(isLoneWorkerUserSetting)
    var isRouteReloadOnLogin: Boolean by readWriteProperty(isRouteReloadOnLoginSetting)
    var isRouteUploadOnLogin: Boolean by readWriteProperty(isRouteUploadOnLoginSetting)
    var lastLoginReturnedNoRoutes: Boolean by readWriteProperty(lastLoginReturnedNoRoutesSetting)
    var autoStartOnReboot: Boolean by readWriteProperty(autoStartOnRebootSetting)
    var forceOnlineLogin: Boolean by readWriteProperty(forceOnlineLoginSetting)
    var isSsoCustomTabsEnabled: Boolean by readWriteProperty(isSsoCustomTabsEnabledSetting)
    var pendingSsoCustomTabsVerifier: String? by readWriteProperty(pendingSsoCustomTabsVerifierSetting)
    var pendingSsoCustomTabsState: String? by readWriteProperty(pendingSsoCustomTabsStateSetting)
    var isNavigationMuted: Boolean by readWriteProperty(isNavigationMutedSetting)
    var isGarsaRelSwipingEnabled: Boolean by readWriteProperty(isGarsaRelSwipingEnabledSetting)
    var isSmartReloads: Boolean by readWriteProperty(isSmartReloadsSetting)
    var isInstructionPanelExpanded: Boolean by readWriteProperty(isInstructionPanelExpandedSetting)
    /**
     * Declared val, so ReaderConfig exposes no setter here even though the delegate supports one.
     * Writes have to go through isFloatingActionButtonOnStartSideSetting.
     */
    val isFloatingActionButtonOnStartSide: Boolean by readWriteProperty(isFloatingActionButtonOnStartSideSetting)
    var isPlayDrivebySounds: Boolean by readWriteProperty(isPlayDrivebySoundsSetting)
    var isDrivebyAutoCenterView: Boolean by readWriteProperty(isDrivebyAutoCenterViewSetting)
    var driveByMinimumRead: Int by readWriteProperty(driveByMinimumReadSetting)
    var drivebyOfflineMapWarningLastDisplayedTime: Long by readWriteProperty(drivebyOfflineMapWarningLastDisplayedTimeSetting)
    var lastUploadLogsTime: Long by readWriteProperty(lastUploadLogsTimeSetting)
    var lastRecoverStrandedPhotosTimestamp: Long by readWriteProperty(lastRecoverStrandedPhotosTimestampSetting)
    var navEtaDisplayType: String by readWriteProperty(navEtaDisplayTypeSetting)
    var routeTbtConfigTimestamp: String? by readWriteProperty(routeTbtConfigTimestampSetting)
    var lastDailySurveyError: Long by readWriteProperty(lastDailySurveyErrorSetting)
    var username: String? by readWriteProperty(usernameSetting)
    var password: String? by readWriteProperty(passwordSetting)
    var preliminaryServer: String? by readWriteProperty(preliminaryServerSetting)
    var mostRecentNetwork: String? by readWriteProperty(mostRecentNetworkSetting)
    var lastAvailableVersion: String? by readWriteProperty(lastAvailableVersionSetting)
    var mostRecentScheduledRouteId: String? by readWriteProperty(mostRecentScheduledRouteIdSetting)
    /**
     * Stored millis of 0 stand for "no time": 0 reads as null and null writes 0. By contrast,
     * writing DateTime(1500) stores 1500 and reads back as a DateTime 1500 ms after the epoch. A
     * real time at exactly the epoch also reads back as null.
     */
    var routeLoadTime: DateTime? by readWriteProperty(
        routeLoadTimeSetting,
        { millis: Long -> if (millis != 0L) DateTime(millis) else null },
        { time: DateTime? -> time?.millis ?: 0L },
    )
    /**
     * Same 0-to-null mapping as routeLoadTime, applied to the login time.
     */
    var loginTime: DateTime? by readWriteProperty(
        loginTimeSetting,
        { millis: Long -> if (millis != 0L) DateTime(millis) else null },
        { time: DateTime? -> time?.millis ?: 0L },
    )
    var databaseTimestamp: String? by readWriteProperty(databaseTimestampSetting)
    var autoUploadConfig: String? by readWriteProperty(autoUploadConfigSetting)
    var transpondersString: String by readWriteProperty(transpondersStringSetting)
    var transpondersClearedDueToError: Boolean by readWriteProperty(transpondersClearedDueToErrorSetting)
    var ssoToken: String? by readWriteProperty(ssoTokenSetting)
    var gisSettings: String by readWriteProperty(gisSettingsSetting)
    var mapPreferences: String? by readWriteProperty(mapPreferencesSetting)
    var tbtConfig: String? by readWriteProperty(tbtConfigSetting)
    var routeTbtConfig: String? by readWriteProperty(routeTbtConfigSetting)
    var torteTixSettings: String? by readWriteProperty(torteTixSettingsSetting)
    var isTorteTixEnabled: Boolean by readWriteProperty(torteTixEnabledSetting)
    var partialReadTimeoutSecondsOverride: Long? by readWriteProperty(partialReadTimeoutSecondsOverrideSetting)
    var routeTorteTixSettings: String? by readWriteProperty(routeTorteTixSettingsSetting)
    var routeTorteTixSettingsTimestamp: String? by readWriteProperty(routeTorteTixSettingsTimestampSetting)
    var isTypeIndexesFromRightToLeft: Boolean by readWriteProperty(typeIndexesFromRightToLeftSetting)

    var inRangeDimension: Ellipse by readWriteProperty(inRangeDimensionSetting)
    var outOfRangeDimension: Ellipse by readWriteProperty(outOfRangeDimensionSetting)
    var immediateRangeDimension: Ellipse by readWriteProperty(immediateRangeDimensionSetting)
    var expandedEllipseDimension: Ellipse by readWriteProperty(expandedEllipseDimensionSetting)
    var loneWorkerResponses: HashMap<String, String>? by readWriteProperty(loneWorkerResponsesSetting)
    // Unset reads as an empty map (no survey completed yet), as the main menu's survey check expects.
    var dailySurveyCompletionDateMillis: HashMap<String, String>? by readWriteProperty(dailySurveyCompletionDateMillisSetting, { it ?: HashMap() }, { it })
    /**
     * Long to Int uses toInt, which keeps only the low 32 bits. A stored 2,147,483,648 would
     * therefore read back as -2,147,483,648. Writes widen from Int to Long without loss.
     */
    var mostRecentSelectedMid: Int by readWriteProperty(
        mostRecentSelectedMidSetting,
        { stored: Long -> stored.toInt() },
        { mid: Int -> mid.toLong() },
    )
    /**
     * Private, so only the three offline-attempt methods below read or change the count.
     */
    private var offlineLoginsAttempted: Int by readWriteProperty(offlineLoginsAttemptedSetting)
    var meterlistFilters: MetersFiltersAndSortOrder by readWriteProperty(meterlistFiltersSetting)
    var drivebyFilters: MetersFiltersAndSortOrder by readWriteProperty(drivebyFiltersSetting)
    var isExternalNavigationApiEnabled: Boolean by readWriteProperty(isExternalNavigationApiSetting)
    var isForceNavigationRequestEnabled: Boolean by readWriteProperty(isForceNavigationRequestSetting)
    var isSimulateNavigationEnabled: Boolean by readWriteProperty(isSimulateNavigationSetting)
    var isDeviceSideClusteringEnabled: Boolean by readWriteProperty(isDeviceSideClusteringSetting)
    var metersGpsBounds: GpsBounds by readWriteProperty(gpsBoundsSetting)

    /**
     * Read-only view of the stored credentials; an unset or cleared value reads as null.
     */
    val ssoCredentials: SsoCredentials?
        get() = ssoCredentialsSetting.value

    // The setting is read, but the feature stays disabled.
    fun alwaysForceNavigationRequest(): Boolean {
        return isForceNavigationRequestEnabled && false
    }

    // The setting is read, but the feature stays disabled.
    fun simulateNavigation(): Boolean {
        return isSimulateNavigationEnabled && false
    }

    // The setting is read, but the feature stays disabled.
    fun useExternalNavigationApi(): Boolean {
        return isExternalNavigationApiEnabled && false
    }

    // The setting is read, but the feature stays disabled.
    fun performDeviceSideClustering(): Boolean {
        return isDeviceSideClusteringEnabled && false
    }

    /**
     * True only when the user is a lone worker and the active flag is set. Together with
     * isLoneWorkerStopped it splits lone-worker users by that flag, and both are false when
     * isLoneWorkerUser is false.
     */
    fun isLoneWorkerRunning(): Boolean {
        return isLoneWorkerUser && isLoneWorkerActive
    }

    fun isLoneWorkerStopped(): Boolean {
        return isLoneWorkerUser && !isLoneWorkerActive
    }

    /**
     * Each filter set is read, purged and written back through its delegate, so the purged result
     * is what the setting holds afterwards. meterlistFilters is handled before drivebyFilters.
     */
    fun purgeBravarixAndDriveByFilters() {
        meterlistFilters = meterlistFilters.purgeAfterLogin()
        drivebyFilters = drivebyFilters.purgeAfterLogin()
    }

    /**
     * Picks the stored set for METERLIST_FILTERS or DRIVEBY_FILTERS; any other name, null
     * included, gets a new default that is never stored. Nothing is saved here, so callers use
     * saveFiltersAndSortOrder to keep changes.
     */
    fun getFiltersAndSortOrder(
        name: String?,
        expectedFiltersTree: MeterFilter?,
    ): MetersFiltersAndSortOrder {
        val filtersAndSortOrder = when (name) {
            METERLIST_FILTERS -> meterlistFilters
            DRIVEBY_FILTERS -> drivebyFilters
            else -> MetersFiltersAndSortOrder()
        }
        // With a non-null tree, the result of withFilterTree is returned; with null, the chosen
        // set is returned as it is.
        return expectedFiltersTree?.let {
            filtersAndSortOrder.withFilterTree(it)
        } ?: filtersAndSortOrder
    }

    /**
     * A null filterSet stores a new default in the named slot. A name matching neither constant,
     * null included, changes nothing.
     */
    fun saveFiltersAndSortOrder(name: String?, filterSet: MetersFiltersAndSortOrder?) {
        if (name == METERLIST_FILTERS) {
            meterlistFilters = filterSet ?: MetersFiltersAndSortOrder()
        } else if (name == DRIVEBY_FILTERS) {
            drivebyFilters = filterSet ?: MetersFiltersAndSortOrder()
        }
    }

    /**
     * The test override wins outright; otherwise both the route's permission and the user's flag
     * must be true. For example, allowRightToLeftIndexSetting true with the flag false gives
     * false, unless the test override is true.
     */
    fun isIndexTypedFromRightToLeft(route: Route): Boolean {
        return route.forceRightToLeftIndexSettingForTests() ||
               (route.allowRightToLeftIndexSetting() && isTypeIndexesFromRightToLeft)
    }

    /**
     * Clears the config and its timestamp together, so no timestamp is left behind for a removed
     * config. nullifyRouteTorteTixSettings does the same for its own pair.
     */
    fun nullifyRouteTbtConfig() {
        routeTbtConfig = null
        routeTbtConfigTimestamp = null
    }

    fun nullifyRouteTorteTixSettings() {
        routeTorteTixSettings = null
        routeTorteTixSettingsTimestamp = null
    }

    /**
     * Reads, adds one and writes back as two separate accesses to the setting through the
     * delegate.
     */
    fun incrementOfflineAttempts() {
        offlineLoginsAttempted += 1
    }

    fun resetFailedLoginAttempts() {
        offlineLoginsAttempted = 0
    }

    /**
     * Strictly greater than 2: counts of 0, 1 and 2 pass, and the third increment since the last
     * reset makes this true.
     */
    fun hasTooManyFailedOfflineLoginAttempts(): Boolean {
        return offlineLoginsAttempted > 2
    }

    /**
     * Storing null clears the credentials but leaves ssoToken as it was.
     */
    fun storeSsoCredentials(ssoResult: SsoCredentials?) {
        ssoCredentialsSetting.value = ssoResult
        ssoResult?.let {
            // A missing access_token writes an empty string, not null. So ssoToken is non-null
            // after any non-null store.
            ssoToken = it.access_token ?: ""
        }
    }

    /**
     * Only calls the factory's resetForTest. The sections, settings and delegates held by this
     * object are not rebuilt.
     */
    fun resetForTests() {
        settingsFactory.resetForTest()
    }

    /**
     * Plain delegate: the property type equals the stored type, and both directions pass the value
     * straight through setting.value.
     */
    private fun <T> readWriteProperty(setting: ISetting<T>): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = setting.value

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                setting.value = value
            }
        }

    // Exposes a setting stored as S through a property of type T.
    private fun <S, T> readWriteProperty(
        setting: ISetting<S>,
        fromSetting: (S) -> T,
        toSetting: (T) -> S,
    ): ReadWriteProperty<Any?, T> =
        object : ReadWriteProperty<Any?, T> {
            // fromSetting runs on every read and toSetting on every write, so neither result is
            // cached. routeLoadTime, loginTime, dailySurveyCompletionDateMillis and
            // mostRecentSelectedMid use this overload.
            override fun getValue(thisRef: Any?, property: KProperty<*>): T = fromSetting(setting.value)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                setting.value = toSetting(value)
            }
        }

    /**
     * Returns value-to-label pairs, with the server address as first and the label as second. The
     * pairs keep resource order when the two string arrays line up.
     */
    private fun buildServerOptions(currentServer: String?): List<Pair<String, String>> {
        val context = ReaderApplication.getAppContext()
        val packageName = context.packageName

        // Looks up an array resource by name at run time. A missing name gives id 0,
        // getStringArray then throws, and the catch turns that, or any other throwable, into an
        // empty array.
        fun stringArray(resourceName: String): Array<String> {
            return try {
                val id = context.resources.getIdentifier(resourceName, "array", packageName)
                context.resources.getStringArray(id)
            } catch (_: Throwable) {
                emptyArray()
            }
        }

        val labels = stringArray("pref_server_names")
        val values = stringArray("pref_server_values")
        // The resource lists are used only when they are non-empty and equal in length. Otherwise,
        // for example with four labels against five values, the whole list falls back to the
        // built-in addresses below.
        val options = if (labels.isNotEmpty() && labels.size == values.size) {
            // zip pairs the arrays by index. Values come first, so each pair's first element is
            // the address.
            values.zip(labels).toMutableList()
        } else {
            listOf(
                "https://www.reader.example/wmsapp/hh",
                "https://au.reader.example/wmsapp/hh",
                "https://us.reader.example/wmsapp/hh",
                "https://ca.reader.example/wmsapp/hh",
                "https://reader-cn.example/wmsapp/hh",
            ).distinct().map { value -> value to extractServerLabel(value) }.toMutableList()
        }

        // A current server not already among the values is put first, with its host as label. A
        // null or blank server is skipped. An exact string match is required, so an address
        // differing only by a trailing slash is added as a separate entry.
        if (!currentServer.isNullOrBlank() && options.none { it.first == currentServer }) {
            options.add(0, currentServer to extractServerLabel(currentServer))
        }

        return options
    }

    /**
     * Uses the host part of the URL as the label. A string with no host, or one that URI cannot
     * parse (such as one containing a space), is returned unchanged.
     */
    private fun extractServerLabel(url: String): String = try {
        URI(url).host ?: url
    } catch (_: Throwable) {
        url
    }

    // Set when a server change is accepted; the restart happens once the change is applied.
    private var shouldRestartAfterServerChange: Boolean = false

    /**
     * Decides whether newServer may replace the current value and sets the setting's status text
     * and color to match. When it accepts a real change, it also clears databaseTimestamp and arms
     * shouldRestartAfterServerChange for applyServerChange.
     */
    private fun checkServerChange(setting: ISetting<String?>, newServer: String?): Boolean {
        // Same value as stored: the status is reset and the answer is true, but the restart flag
        // is left as it was.
        if (newServer == setting.value) {
            setting.statusTextResId = null
            setting.statusColor = SettingStatusColor.Default
            return true
        }

        // Refused only when a route instance exists, it has a DAO, and that DAO reports something
        // to upload. A null anywhere in the chain compares unequal to true, so with no route the
        // change is allowed.
        val shouldReject =
            Route.getInstanceOrNullWhenLoading()?.databaseDao?.hasSomethingToUpload(true) == true
        // On refusal, the warning text and color stay on the setting. The flag is cleared so that
        // an earlier acceptance cannot trigger a restart.
        if (shouldReject) {
            setting.statusTextResId = R.string.change_server_prohibited
            setting.statusColor = SettingStatusColor.Warning
            shouldRestartAfterServerChange = false
            return false
        } else {
            setting.statusTextResId = null
            setting.statusColor = SettingStatusColor.Default
            // Cleared as soon as the change is accepted, before applyServerChange runs.
            databaseTimestamp = null
            shouldRestartAfterServerChange = true
            return true
        }
    }

    /**
     * Clears any status left by checkServerChange, then restarts only if the check armed the flag.
     * The flag is reset before restarting, so a later change that was not accepted again does not
     * restart a second time.
     */
    private fun applyServerChange(setting: ISetting<String?>) {
        setting.statusTextResId = null
        setting.statusColor = SettingStatusColor.Default
        if (shouldRestartAfterServerChange) {
            shouldRestartAfterServerChange = false
            ReaderApplication.restartApplication()
        }
    }

    /**
     * Plain mutable holder that gson encodes and decodes for gpsBoundsSetting. Its no-argument
     * constructor gives the all-zero default used there.
     */
    class GpsBounds {
        var count: Int = 0
        var latMin: Float = 0f
        var latMax: Float = 0f
        var latAvg: Float = 0f
        var lngMin: Float = 0f
        var lngMax: Float = 0f
        var lngAvg: Float = 0f
    }
}
