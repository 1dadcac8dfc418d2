/*
 * Builds the main menu screen for a loaded route and, on every resume, re-runs a chain of checks
 * that each either post or clear one snackbar warning keyed by a NotificationType. onCreate fills
 * the grid, choosing the route or new walk-by entry from the developer and tester flags, and sends
 * the user to login when no route is loaded. onResume starts the refresh runnable that onPause
 * cancels, then checks timezone, drivers, encryption, permissions, route state and keys. It may
 * also launch the daily survey, whose result comes back through onActivityResult and is stored per
 * username in ReaderConfig.INSTANCE. Each resume also looks for a database file left by an earlier
 * version and uploads it and its photos on a background task, guarded by a static flag.
 */
package com.norvezo.reader.screens.mainmenu;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.GridView;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;
import androidx.lifecycle.Lifecycle;
import com.norvezo.common.remote.response.xml.AppCheckXmlResponse;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.utils.FileUtils;
import com.norvezo.reader.screens.settings.SettingsActivity;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvezo.common.Authentication;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.config.TranspondersConfig;
import com.norvezo.common.events.AppUpdatedEvent;
import com.norvezo.common.geo.UTMCoordinate;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.masters.rfmaster.SettingChangeListener;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.model.ThirdPartyData;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.EmptyRouteScenario;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.ui.notifications.ISnackBarActionListener;
import com.norvezo.common.ui.notifications.NotificationType;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.common.utils.NetworkConnectivityHelper;
import com.norvezo.reader.BackgroundTaskActivity;
import com.norvezo.reader.FatalErrorActivity;
import com.norvezo.reader.LocationAwareActivity;
import com.norvezo.reader.SurveyLauncher;
import com.norvezo.reader.R;
import com.norvezo.reader.ReaderApplicationImpl;
import com.norvezo.reader.db.utils.ConversionUtils;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.offlinemode.KeyRequestActivity;
import com.norvezo.reader.screens.sync.SyncActivity;
import com.norvezo.reader.screens.transponders.TransponderListActivity;
import com.norvezo.reader.utils.UpdateVersionHelper;


import app.driver.installer.ItronDriver;
import app.driver.installer.UniversalDriver;

import app.dispatch2.DriverInstaller;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.snackbar.SnackBarPopups;

/**
 * The main menu page provides the user with the needed buttons/actions they can take.
 */
public class MainMenu extends LocationAwareActivity implements BackgroundTask.TaskCallback {

    public static final Logger logger = LoggerFactory.getLogger(MainMenu.class);
    /**
     * Process-wide flag, shared by every MainMenu instance, that is true only while
     * uploadHistoricDatabase is running.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Set once, when the class is first initialized in the process, so it does not change when the
     * activity is recreated.
     */
    public static final DateTime SESSION_START_TIME = DateTime.now();

    /**
     * Assigned in onCreate after setContentView; stays null if onCreate leaves early for login.
     */
    public GridView menuGrid;
    public UTMCoordinate currentLocation;

    /**
     * The items are built once per activity instance and the adapter list holds these same
     * objects, so setEnabled calls made in onResume act on the grid's entries. The route and
     * walk-by items share a string resource and icon and differ only in the label text and the
     * final integer.
     */
    public final MenuItem2 routeItem = new MenuItem2(this, R.string.menu_action_route, R.drawable.menu_icon_route, "", true, 0);
    public final MenuItem2 newBravaRixItem =  new MenuItem2(this, R.string.menu_action_route, R.drawable.menu_icon_route, "New Walk-By", true, 9);
    public final MenuItem2 driveByItem = new MenuItem2(this, R.string.menu_action_drive_by, R.drawable.menu_icon_driveby, "", true, 1);
    public final MenuItem2 syncItem = new MenuItem2(this, R.string.menu_action_sync, R.drawable.menu_icon_sync, "", true, 2);
    public final MenuItem2 reloadItem = new MenuItem2(this, R.string.menu_action_reload, R.drawable.menu_icon_reload, "", true, 3);
    public final MenuItem2 reportItem = new MenuItem2(this, R.string.menu_action_report, R.drawable.menu_icon_report, "", true, 4);
    public final MenuItem2 networkAdminItem = new MenuItem2(this, R.string.menu_action_network_admin, R.drawable.menu_icon_report, "", true, 12);
    public final MenuItem2 transpondersItem = new MenuItem2(this, R.string.menu_action_transponders, R.drawable.menu_icon_transponder, "", true, 7);
    public final MenuItem2 vaultItem = new MenuItem2(this, R.string.menu_action_vault, R.drawable.menu_icon_vault, "", true, 8);
    public final MenuItem2 developerItem = new MenuItem2(this, R.string.menu_action_developer, R.drawable.menu_icon_developer, "", true, 10);
    public final MenuItem2 logoutItem = new MenuItem2(this, R.string.menu_action_logout, R.drawable.menu_icon_logout, "", true, 5);

    /**
     * Created while the activity is constructed on the main thread, so it runs refreshRunnable on
     * the main looper.
     */
    public final Handler handler = new Handler();
    /**
     * No storage encryption status equals -1, so the first resume after a fresh start always sees
     * a change and may show an encryption popup; the value is saved and restored so recreation
     * doesn't repeat it.
     */
    public int lastEncryptionStatus = -1; // -1 is not determined

    public DateTime lastCheckTime = new DateTime(0);

    /**
     * Posted in onResume and removed in onPause, so the refresh only runs while the screen is in
     * the foreground.
     */
    public final MenuRefreshTask refreshRunnable = new MenuRefreshTask(this);

    /**
     * Set when the survey returns an error; as an instance field it lasts until the activity is
     * recreated, and while true no survey is launched.
     */
    public boolean surveyErrorOccurred = false;

    /**
     * Launches the daily survey at most once per local calendar day for the current username. It
     * does nothing when the route has no daily surveys or when the stored completion map is null.
     */
    public final void checkDailySurvey() {
        ReaderConfig readerConfig = ReaderConfig.INSTANCE;
        RDCSurveys rdcSurveys = Route.getInstance().getRdcSurveys();

        RDCSurveys dailySurveys = rdcSurveys.toDailySurveys();
        if (dailySurveys.size() > 0) {
            HashMap<String, String> dailySurveyCompletedLocalDates = readerConfig.getDailySurveyCompletionDateMillis();
            if (dailySurveyCompletedLocalDates != null) {
                // A missing entry for the current username falls through to the launch, as it does
                // for a user who never finished the survey.
                if (!dailySurveyCompletedLocalDates.isEmpty() && dailySurveyCompletedLocalDates.get(readerConfig.getUsername()) != null) {
                    // The stored value is epoch milliseconds as text; non-numeric text makes
                    // parseLong throw NumberFormatException.
                    long completedTimeInMillis = Long.parseLong(dailySurveyCompletedLocalDates.get(readerConfig.getUsername()));
                    DateTime dateTime = new DateTime(completedTimeInMillis);
                    LocalDate completedDate = dateTime.toLocalDate();

                    // Both dates are in the device's default zone: a completion at 23:50 yesterday
                    // gives a different LocalDate than today, so the survey is offered again after
                    // midnight.
                    if (completedDate.equals(new LocalDate())) return;
                }
                maybeLaunchNetworkSurvey(dailySurveys, readerConfig);
            }
        }
    }

    /**
     * Blocks the launch when the last recorded survey error is very recent, or when an error was
     * already seen in this activity instance.
     */
    public final void maybeLaunchNetworkSurvey(RDCSurveys dailySurveys, ReaderConfig readerConfig) {
        long internalErrorTime = readerConfig.getLastDailySurveyError();
        if (internalErrorTime > 0) {
            Duration internalErrorDuration = Duration.millis(System.currentTimeMillis() - internalErrorTime);
            // Worked numbers: an error stored at time t and a call at t+50 ms returns here; a call
            // at t+150 ms goes on to the error flag check. A stored value of 0 or less means no
            // error and skips this test.
            if (internalErrorDuration.getMillis() < 100) {
                logger.debug("Granting user error amnesty after an internal error occurred in the RDC activity");
                return;
            }
        }

        if (!surveyErrorOccurred) {
            // The survey activity reports back through onActivityResult with request code 4093.
            SurveyLauncher.launchNetworkSurvey(this, dailySurveys);
        }
    }

    /**
     * Marks the app as not running and unloads the route before the login screen starts, then
     * clears SSO credentials, closes the RF masters asynchronously and finishes this activity.
     */
    public final void goToLogin(boolean errorLoadingRoute) {
        ReaderApplication.isRunning.set(false);
        Route.unload();

        Intent loginIntent = new Intent(MainMenu.this, LoginActivity.class);
        loginIntent.putExtra("from_activity", "main_menu");
        // True when called from onCreate because no route was loaded.
        loginIntent.putExtra("ERROR_LOADING_ROUTE", errorLoadingRoute);
        // NEW_TASK together with CLEAR_TASK makes login the root of a fresh task, so Back from
        // login cannot return to this menu.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);

        ReaderConfig.INSTANCE.storeSsoCredentials(null);

        SelnoTecManager.getInstance().closeAllRfMastersAsync(true, null);

        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ReaderConfig readerConfig = ReaderConfig.INSTANCE;

        // Request code 1 is handled only when the config reports the lone worker as stopped.
        if (requestCode == 1 && readerConfig.isLoneWorkerStopped()) {
            toggleLoneWorkerIfNecessary(this, false);
        }

        // 4093 is the survey request code; an OK result with data carries a JSON array text in the
        // "results" extra.
        if (requestCode == 4093) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                String results = data.getStringExtra("results");
                String message = "Received data from RDC Activity: " + results;
                logger.info(message);
                // Expected shape: an array of objects, each with a "type" string and a "values"
                // object. A non-array top level fails the cast with ClassCastException, and a
                // missing member makes Gson's get return null, so the chained getAs call throws
                // NullPointerException.
                JsonArray surveys = (JsonArray) JsonParser.parseString(results);
                ArrayList<ThirdPartyData> pluginData = new ArrayList<>();
                for (JsonElement obj : surveys)
                {
                    JsonObject jsonObj = obj.getAsJsonObject();
                    String type = jsonObj.get("type").getAsString();
                    JsonElement jsonObjValues = jsonObj.get("values").getAsJsonObject();
                    // The values object is written back to JSON text and stored as bytes in the
                    // platform default charset, tagged with its type.
                    ThirdPartyData thirdPartyData = new ThirdPartyData(jsonObjValues.toString().getBytes(), type);
                    pluginData.add(thirdPartyData);
                }

                Route route = Route.getInstance();
                // Plugin data is stored before the completion date, so if storing throws, no date
                // is recorded and the survey is offered again on the next resume.
                route.userActionDao.storePluginData(pluginData, readerConfig);

                HashMap<String, String> dailySurveyCompletedDates = readerConfig.getDailySurveyCompletionDateMillis();
                // Records the current time under the username, replacing any earlier entry, which
                // is what lets checkDailySurvey skip the rest of the local day.
                dailySurveyCompletedDates.put(readerConfig.getUsername(), String.valueOf(DateTime.now().getMillis()));
                readerConfig.setDailySurveyCompletionDateMillis(dailySurveyCompletedDates);
            } else {
                // Network surveys returned with an error
                readerConfig.setLastDailySurveyError(System.currentTimeMillis());
                // Any result other than OK with non-null data lands here; the stored error time
                // feeds the check in maybeLaunchNetworkSurvey.
                surveyErrorOccurred = true;

                // The dialog can't be cancelled, so the user must press a button; the negative
                // button always uses MenuClickListener action 3, and dismissal runs
                // MenuDismissListener action 0.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.error)
                        .setCancelable(false)
                        .setNegativeButton(R.string.menu_action_logout, new MenuClickListener(this, 3))
                        .setOnDismissListener(new MenuDismissListener(this, 0));

                // Result code 4094 selects the invalid-data message with a retry button (action
                // 0); any other error selects the failure message with a main-menu button (action
                // 1).
                if (resultCode == 4094)
                {
                    dialog
                            .setMessage(ResourceUtils.getString(R.string.survey_data_invalid_abort))
                            .setPositiveButton(ResourceUtils.getString(R.string.retry), new MenuClickListener(this, 0));
                }
                else
                {
                    dialog
                            .setMessage(ResourceUtils.getString(R.string.survey_fail_message))
                            .setPositiveButton(ResourceUtils.getString(R.string.goto_mainmenu), new MenuClickListener(this, 1));

                }
                dialog.create().show();
            }
        }
    }

    /**
     * The caller must pass a UniversalDriver, or the cast throws ClassCastException. On
     * SDKs below BLUETOOTH_SCAN's minimum, nothing happens and no existing notice is removed. When
     * the permission is present, any earlier warning is cleared so that it does not go stale.
     */
    public final void checkBluetoothScanPermission(DriverInstaller driverInstaller) {
        // The check runs only on SDKs at or above the BLUETOOTH_SCAN permission's minimum version.
        if (Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getMinSdk()) {
            UniversalDriver universalDriverInstaller = (UniversalDriver)driverInstaller;

            if (universalDriverInstaller.isDriverMissingPermission(MainMenu.this)) {
                String title = ResourceUtils.getString(R.string.permission_title);
                String message = ResourceUtils.getString(R.string.pref_goto_settings);
                // The settings screen opened is the details page of the driver service package,
                // not this app, because that package is the one lacking the permission.
                Intent overlayPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.itron.wh.universaldriver.androiddriverservice"));
                ISnackBarActionListener listener = startActivityAction(overlayPermissionIntent);
                // The title goes into showWarningWithAction's message parameter and the
                // go-to-settings text into its button text parameter.
                showWarningWithAction(title, message, listener, NotificationType.MISSING_BLUETOOTH_PERMISSION_ITRON_DRIVER);
            } else {
                ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_BLUETOOTH_PERMISSION_ITRON_DRIVER);
            }
        }
    }

    /**
     * The caller must pass an ItronDriver, or the cast throws ClassCastException. The
     * variable name notwithstanding, this checks the connect permission for that installer.
     */
    public final void checkBluetoothConnectPermission(DriverInstaller driverInstaller) {
        if (Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getMinSdk()) {
            // This check uses its own NotificationType, separate from the scan check, so clearing
            // one warning never removes the other.
            ItronDriver universalDriverInstaller = (ItronDriver)driverInstaller;

            if (universalDriverInstaller.isDriverMissingPermission(MainMenu.this)) {
                String title = ResourceUtils.getString(R.string.permission_title);
                String message = ResourceUtils.getString(R.string.pref_goto_settings);
                Intent overlayPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.itron.wh.androiddriver.driverservice"));
                ISnackBarActionListener listener = startActivityAction(overlayPermissionIntent);
                showWarningWithAction(title, message, listener, NotificationType.MISSING_BLUETOOTH_PERMISSION_RADION_DRIVER);
            } else {
                ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_BLUETOOTH_PERMISSION_RADION_DRIVER);
            }
        }
    }

    /**
     * Being sticky, an event posted before this activity registered is still delivered on
     * registration. When there is no network the method returns without removing the event, so it
     * stays sticky and can be handled later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppUpdated(AppUpdatedEvent event) {
        if (!NetworkConnectivityHelper.isNetworkAvailable())
            return;
        EventBus.getDefault().removeStickyEvent(event);
        // The request runs on the IO scheduler and the response is handled on the main thread;
        // errors are passed to SettingChangeListener with code 10.
        new NorvezoApi(this).getAppUpdateDetailsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onAppCheckResponse((AppCheckXmlResponse) response), new SettingChangeListener(10));

    }

    /**
     * Back doesn't leave the menu; it asks for logout confirmation, where the positive button runs
     * MenuClickListener action 2 and the negative one only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.logout_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.logout, new MenuClickListener(this, 2))
                .setNegativeButton(R.string.stay_at_mainmenu, (d, which) -> d.dismiss());
        dialog.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Any exception thrown while setting up the screen is logged and sent to the fatal error
        // screen instead of crashing the activity.
        try {
            super.onCreate(savedInstanceState);

            // Without a loaded route the user goes to login, and the return skips setContentView,
            // so no views or snackbar manager are set up.
            if(!Route.isLoaded()) {
                goToLogin(true);
                return;
            }
            ReaderApplicationImpl.Companion.ensureMapboxLoaded();

            setContentView(R.layout.activity_mainmenu);
            Toolbar toolbar = this.findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            BackgroundTaskActivity.setInsetsListener(findViewById(R.id.mainmenu_grid_view), true);

            ArrayList<MenuItem2> items = new ArrayList<>();

            Authentication authentication = Authentication.getInstance(this);

            PlayStoreMigrationPrompt.promptIfTagSet(this);

            boolean isDeveloper = authentication.isDeveloper();

            boolean isNewBravaRixTest = Route.getInstance().isNewBravaRixTester();

            // Resulting orders: a developer gets route, drive-by, sync, reload, report,
            // transponders, new walk-by, developer, logout (9 items); a non-developer tester gets
            // new walk-by in the route slot and no developer item (7 items); everyone else gets
            // the same 7 with the route item.
            if (isNewBravaRixTest && !isDeveloper) {
                items.add(newBravaRixItem);
            } else {
                items.add(routeItem);
            }


            items.add(driveByItem);
            items.add(syncItem);
            items.add(reloadItem);
            items.add(reportItem);

            items.add(transpondersItem);

            if (isDeveloper)
                items.add(newBravaRixItem);

            if (authentication.isDeveloper()) {
                items.add(developerItem);
            }

            items.add(logoutItem);

            menuGrid = (GridView) this.findViewById(R.id.mainmenu_grid_view);

            // The adapter and the click listener share one list, so a grid position maps to the
            // same MenuItem2 in both.
            MenuAdapter adapter = new MenuAdapter(this, R.layout.widget_mainmenu, items);

            menuGrid.setAdapter(adapter);

            MenuItemClickListener onItemClickListener = new MenuItemClickListener(this, adapter, items);
            menuGrid.setOnItemClickListener(onItemClickListener);

            if(savedInstanceState != null) {
                // Restores the last encryption status so a recreated activity does not show the
                // same encryption popup again.
                lastEncryptionStatus = savedInstanceState.getInt("lastEncryptionStatus");
            }

            // Sets up snackbarManager, which every popup in onResume and the permission checks
            // relies on.
            initSnackBarManager(this.findViewById(R.id.notification_screen_id));
        } catch (Exception ex) {
            logger.error("mainmenu initialization error", ex);
            FatalErrorActivity.showFatalError(getApplication(), ex);
        }
    }

    /**
     * Parameter order is message then button text; several callers pass a title first and the
     * go-to-settings string second.
     */
    public final void showWarningWithAction(String message, String buttonText, ISnackBarActionListener actionDispatcher, NotificationType notificationType) {
        SnackBarPopups.Companion.displayWarningPopupWithAction(snackbarManager, message, buttonText, actionDispatcher, notificationType);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it instead of the one that started
        // the activity.
        setIntent(intent);
        if (intent != null && intent.getBooleanExtra("FORWARD_TO_SYNC", false)) {
            Intent syncIntent = new Intent(this, SyncActivity.class);
            // Both reload and switch-route flags are copied over and default to false when absent.
            syncIntent.putExtra("START_RELOAD_UPFRONT", intent.getBooleanExtra("START_RELOAD_UPFRONT", false));
            syncIntent.putExtra("SWITCH_ROUTE_UPFRONT", intent.getBooleanExtra("SWITCH_ROUTE_UPFRONT", false));
            startActivity(syncIntent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Stops the refresh loop that onResume started.
        handler.removeCallbacks(refreshRunnable);

        if (snackbarManager != null) {
            // Snackbars are dismissed because onResume shows them again from the current state.
            snackbarManager.dismissAllSnackBar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each check below pairs a show with a removeIfPresent, so a warning disappears on the
        // first resume after its condition clears.
        if(Route.isLoaded()) {
            handler.post(refreshRunnable);

            if(!isDestroyed()) {
                ReaderConfig config = ReaderConfig.INSTANCE;

                if (config.isAllowReaderUpdateNotifications()) {
                    String versionNumber = config.getLastAvailableVersion();
                    UpdateVersionHelper checkVersionUtil = UpdateVersionHelper.INSTANCE;
                    if (checkVersionUtil.isUpdateVersionNeeded(versionNumber)) {
                        SnackBarPopups.Companion.displaySuccessPopupWithAction(snackbarManager, getString(R.string.update_notification_text, versionNumber), getString(R.string.main_menu_update), startActivityAction(checkVersionUtil.createUpdateIntent(getApplication())), NotificationType.UPDATE_READER_VERSION);
                    }
                }

                DateTimeZone deviceZone = DateTimeZone.getDefault();
                DateTimeZone networkZone = Route.getInstance().getNetworkTimeZone();

                // Standard offsets ignore daylight saving, so a device and a network in zones with
                // the same standard offset match all year.
                long deviceOffset = deviceZone.getStandardOffset(System.currentTimeMillis());
                // A null network zone counts as an offset of 0.
                long networkOffset = networkZone == null ? 0 : networkZone.getStandardOffset(System.currentTimeMillis());

                // toHours truncates: an offset of +5:30 is 19,800,000 ms and shows as 5, so the
                // message can show equal hour counts for offsets that differ by 30 minutes.
                long deviceOffsetHrs = TimeUnit.MILLISECONDS.toHours(deviceOffset);
                long networkOffsetHrs = TimeUnit.MILLISECONDS.toHours(networkOffset);

                // Compares milliseconds, not the truncated hours; a network zone that is UTC
                // itself never raises the warning.
                boolean zoneMismatchWarning = deviceOffset != networkOffset && networkZone != DateTimeZone.UTC;

                if (zoneMismatchWarning) {
                    logger.warn(StringUtils.format(
                            "The device timezone offset doesn't match network (Current device tz: %s (%s Hours) - Network tz: %s (%s Hours))",
                            deviceZone,
                            Long.toString(deviceOffsetHrs),
                            networkZone,
                            Long.toString(networkOffsetHrs)));

                    String message = getString(
                            R.string.device_timezone_does_not_match,
                            Long.toString(deviceOffsetHrs),
                            deviceZone,
                            Long.toString(networkOffsetHrs),
                            networkZone);

                    String warningButtonLabel = getString(R.string.device_timezone_wizard);

                    Intent timeSettingsWizard = new Intent(Settings.ACTION_DATE_SETTINGS);
                    showWarningWithAction(message, warningButtonLabel, startActivityAction(timeSettingsWizard), NotificationType.INCORRECT_DEVICE_TIMEZONE);
                } else {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.INCORRECT_DEVICE_TIMEZONE);
                }

                // A failure anywhere in the driver checks is only logged, and the checks that
                // follow still run.
                try {
                    List<Transponder> transponders = TranspondersConfig.getTransponders();
                    ArrayList<String> notInstalledDrivers = new ArrayList<>();

                    for (Transponder transponder : transponders) {
                        // checkInstalledVersion adds a line to notInstalledDrivers for each driver
                        // that needs attention; all lines are later joined with newlines into one
                        // warning.
                        DriverInstaller driver = DriverInstaller.getDriverInstaller(this, transponder.getTransponderType(), true);
                        driver.checkInstalledVersion(this, notInstalledDrivers);

                        // The instanceof tests match the casts inside the two permission checks,
                        // so each gets the installer type it expects.
                        if (driver instanceof ItronDriver) {
                            checkBluetoothConnectPermission(driver);
                        } else if (driver instanceof UniversalDriver) {
                            checkBluetoothScanPermission(driver);
                        }
                    }

                    if(notInstalledDrivers.size() > 0) {
                        String message = StringUtils.join("\n", notInstalledDrivers);
                        String buttonLabel = getString(R.string.main_menu_update);

                        Intent intent = new Intent(getApplicationContext(), TransponderListActivity.class);
                        ISnackBarActionListener listener = startActivityAction(intent);

                        showWarningWithAction(message, buttonLabel, listener, NotificationType.DRIVER_NOT_INSTALLED);
                    } else {
                        ReaderNotifications.getInstance().removeIfPresent(NotificationType.DRIVER_NOT_INSTALLED);
                    }

                } catch (Exception ex) {
                    logger.error("Cannot check drivers version. The database might be broken", ex);
                }

                DevicePolicyManager devicePolicyMgr = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);
                // A null DevicePolicyManager counts as status 0.
                int encStatus = (devicePolicyMgr != null) ? devicePolicyMgr.getStorageEncryptionStatus() : 0;

                // A popup appears only when the status changed since the last resume; on the next
                // resume with the same status both encryption notices are removed. Example: first
                // resume INACTIVE against -1 shows the notice, the second resume INACTIVE removes
                // it.
                if (encStatus != lastEncryptionStatus) {
                    lastEncryptionStatus = encStatus;

                    if (encStatus == DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED) {
                        String message = getString(R.string.encryption_unsupported);
                        SnackBarPopups.Companion.displayTempInfo(
                                snackbarManager, message, NotificationType.ENCRYPTION_UNSUPPORTED
                        );
                    } else if (encStatus == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE) {
                        String message = getString(R.string.encryption_inactive);
                        SnackBarPopups.Companion.displayTempInfo(
                                snackbarManager, message, NotificationType.ENCRYPTION_INACTIVE
                        );
                    } else {
                        ReaderNotifications notificationService = ReaderNotifications.getInstance();
                        notificationService.removeIfPresent(
                                NotificationType.ENCRYPTION_UNSUPPORTED,
                                NotificationType.ENCRYPTION_INACTIVE
                        );
                    }
                } else {
                    ReaderNotifications notificationService = ReaderNotifications.getInstance();
                    notificationService.removeIfPresent(
                            NotificationType.ENCRYPTION_UNSUPPORTED,
                            NotificationType.ENCRYPTION_INACTIVE
                    );
                }

                // May launch the survey activity, whose answer arrives later in onActivityResult.
                checkDailySurvey();

                Route route = Route.getInstance();

                // Check if drive by is enabled or disabled
                boolean hasPhoneStatePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

                // Disable drive by based on permission state
                if (!hasPhoneStatePermission && route.isDriveBy()) {

                    String title = ResourceUtils.getString(R.string.phone_state_permission_title);
                    String message = ResourceUtils.getString(R.string.pref_goto_settings);
                    Intent overlayPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:com.norvezo.reader"));
                    ISnackBarActionListener listener = startActivityAction(overlayPermissionIntent);
                    showWarningWithAction(title, message, listener, NotificationType.MISSING_PHONE_STATE_PERMISSION);
                    driveByItem.setEnabled(false);
                    routeItem.setEnabled(false);

                } else {

                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_PHONE_STATE_PERMISSION);
                    driveByItem.setEnabled(route.isDriveBy());
                    routeItem.setEnabled(true);
                }

                // From API 31 (S) both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted;
                // lacking either shows one shared warning.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    boolean hasScanPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
                    boolean hasConnectPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;

                    if (!hasScanPermission || !hasConnectPermission) {

                        String title = ResourceUtils.getString(R.string.bluetooth_permission_title);
                        String message = ResourceUtils.getString(R.string.pref_goto_settings);
                        Intent accessibilityPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:com.norvezo.reader"));
                        ISnackBarActionListener listener = startActivityAction(accessibilityPermissionIntent);

                        showWarningWithAction(title, message, listener, NotificationType.MISSING_BLUETOOTH_PERMISSION_VERSION_31_UP);

                    } else {

                        ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_BLUETOOTH_PERMISSION_VERSION_31_UP);
                    }
                }

                // The legacy BLUETOOTH permission is checked on every SDK level.
                boolean hasBluetoothPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;

                if (!hasBluetoothPermission) {

                    String title = ResourceUtils.getString(R.string.bluetooth_permission_title);
                    String message = ResourceUtils.getString(R.string.pref_goto_settings);
                    Intent accessibilityPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:com.norvezo.reader"));
                    ISnackBarActionListener listener = startActivityAction(accessibilityPermissionIntent);

                    showWarningWithAction(title, message, listener, NotificationType.MISSING_BLUETOOTH_PERMISSION_VERSION_30_DOWN);

                } else {

                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_BLUETOOTH_PERMISSION_VERSION_30_DOWN);
                }

                // The notifications-enabled check runs only from API 33 (TIRAMISU).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    Context context = ReaderApplication.getAppContext();
                    boolean areEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    if (!areEnabled) {

                        String title = ResourceUtils.getString(R.string.notification_popup_title);
                        String message = ResourceUtils.getString(R.string.notification_popup_details);
                        Intent notificationPermissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:com.norvezo.reader"));
                        ISnackBarActionListener listener = startActivityAction(notificationPermissionIntent);

                        showWarningWithAction(title, message, listener, NotificationType.MISSING_NOTIFICATION_PERMISSION);

                    } else {

                        ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_NOTIFICATION_PERMISSION);
                    }
                }

                // Only lone-worker routes need the draw-over-other-apps permission; the button
                // opens the overlay permission screen for this package.
                if (Route.getInstanceOrNullWhenLoading() != null && Route.getInstanceOrNullWhenLoading().isLoneWorker() && !Settings.canDrawOverlays(this)) {

                    String title = ResourceUtils.getString(R.string.system_alert_permission_popup_title_lone_worker);
                    String message = ResourceUtils.getString(R.string.notification_popup_details);
                    Intent overlayPermissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse( "package:com.norvezo.reader"));
                    ISnackBarActionListener listener = startActivityAction(overlayPermissionIntent);

                    showWarningWithAction(title, message, listener, NotificationType.MISSING_SYSTEM_ALERT_PERMISSION);
                } else {

                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_SYSTEM_ALERT_PERMISSION);
                }

                EmptyRouteScenario emptyRouteScenario = Route.getInstance().emptyRouteScenario;

                // A null scenario shows nothing and, unlike the other checks, removes no earlier
                // ROUTE_IS_EMPTY notice; Reassigned is shown as a warning and every other scenario
                // as a success popup.
                if (emptyRouteScenario != null) {
                    if (emptyRouteScenario == EmptyRouteScenario.Reassigned) {
                        SnackBarPopups.Companion.displayWarningPopupWithNotification(snackbarManager, emptyRouteScenario.getSummary(), NotificationType.ROUTE_IS_EMPTY);
                    } else {
                        SnackBarPopups.Companion.displaySuccessPopupWithNotification(snackbarManager, emptyRouteScenario.getSummary(),NotificationType.ROUTE_IS_EMPTY);
                    }
                }

                // The stored "reload" text is read as a boolean defaulting to false.
                String reloadRequired = Route.getInstance().routeDataDao.getByType("reload");
                if (ConversionUtils.toBoolean(reloadRequired, false)) {

                    // This comes after the phone-state check that may have enabled the route item,
                    // so a required reload always leaves it disabled.
                    routeItem.setEnabled(false);
                    showWarningWithAction(ResourceUtils.getString(R.string.reload_route_required), "", new SettingChangeListener(9), NotificationType.RELOAD_ROUTE_REQUIRED_UPDATE);
                } else
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.RELOAD_ROUTE_REQUIRED_UPDATE);

                // Check if location permissions are granted
                boolean missingLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
                if (missingLocationPermission) {

                    String title = ResourceUtils.getString(R.string.need_coarse_location);
                    String message = ResourceUtils.getString(R.string.pref_goto_settings);

                    Intent openSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse( "package:com.norvezo.reader"));
                    showWarningWithAction(title, message, startActivityAction(openSettings), NotificationType.MISSING_LOCATION_PERMISSION);
                } else {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.MISSING_LOCATION_PERMISSION);
                }

                // Only enables the walk-by item; nothing in this method disables it again.
                if (Route.getInstance().isNewBravaRixTester()) {
                    newBravaRixItem.setEnabled(true);
                }

                int metersWithIUAndNoEncryptionKey = Route.getInstance().unfilteredRouteItems.getCounters().getMbusWithoutEncryptionKey();
                // Example: 3 meters without a key show keys_missing formatted with 3, with a
                // button that opens the key request screen.
                if (metersWithIUAndNoEncryptionKey > 0 ) {
                    SnackBarPopups.Companion.displayWarningPopupWithAction(snackbarManager, ResourceUtils.getString(
                                    R.string.keys_missing, metersWithIUAndNoEncryptionKey),
                            ResourceUtils.getString(R.string.keys_missing_proceed),
                            startActivityAction(new Intent(getApplicationContext(), KeyRequestActivity.class)),
                            NotificationType.X_METERS_WITH_NO_KEY
                    );
                } else {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.X_METERS_WITH_NO_KEY);
                }

                boolean allTranspondersRemovedDueToKeyError = ReaderConfig.INSTANCE.getTranspondersClearedDueToError();
                boolean transpondersEmpty = TranspondersConfig.getTransponders().isEmpty();
                // Shown only when transponders were cleared because of a key error and the list is
                // still empty; adding any transponder clears it.
                if (allTranspondersRemovedDueToKeyError && transpondersEmpty) {
                    showWarningWithAction(getString(R.string.transponders_wiped),
                            getString(R.string.menu_action_report),
                            startActivityAction(new Intent(getApplicationContext(), TransponderListActivity.class)),
                            NotificationType.TRANSPONDERS_CLEARED);
                } else {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.TRANSPONDERS_CLEARED);
                }

                if (Route.hadSafeguardZoneLoadError) {
                    showWarningWithAction(
                            getString(R.string.safeguard_zones_fetch_failed),
                            getString(R.string.menu_action_report),
                            new SettingChangeListener(9),
                            NotificationType.SAFEGUARD_ZONE_LOAD_FAILED
                    );
                } else {
                    ReaderNotifications.getInstance().removeIfPresent(NotificationType.SAFEGUARD_ZONE_LOAD_FAILED);
                }

                // Set only after every check has run; goToLogin sets it back to false.
                ReaderApplication.isRunning.set(true);
            }
        }

        {
            // Look for a database file left behind by an earlier version of the app
            logger.info("Searching for historic database files");
            // This block sits outside the route check, so it runs on every resume, and it keeps
            // only the first name that matches case-insensitively.
            File db = null;
            for (String databaseName : databaseList()) {
                if (StringUtils.areEqualIgnoreCase(databaseName, "temreader.db")) {
                    logger.info("Database found: " + getDatabasePath(databaseName));
                    db = getDatabasePath(databaseName);
                    break;
                }
            }

            if (db == null) {
                logger.info("Historic Databases not found");
            } else {
                logger.info("Historic version DB file found");
                NorvezoApi norvezoApi = new NorvezoApi(this);
                // A separate variable is needed because db is reassigned in the loop and a lambda
                // can only capture an effectively final local.
                File historicDb = db;
                // The upload runs off the UI thread; the callback receives the thrown exception,
                // or null on success.
                BackgroundTask.startNonUIBlockingTask(() -> uploadHistoricDatabase(historicDb, norvezoApi), exception -> onHistoricDatabaseUploaded(historicDb, exception));
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Read back in onCreate so the encryption popup logic survives recreation.
        savedInstanceState.putInt("lastEncryptionStatus", this.lastEncryptionStatus);
    }

    /** A snackbar action that starts the given intent from the clicked view's context. */
    private static ISnackBarActionListener startActivityAction(Intent intent) {
        // The same Intent object is reused on every click of the action.
        return view -> view.getContext().startActivity(intent);
    }

    /**
     * A null response throws at the version parse below, but only when the default locale
     * language is "en".
     */
    private void onAppCheckResponse(AppCheckXmlResponse appCheckXmlResponse) {
        if (Locale.getDefault().getLanguage().equals("en")) {
            // Fallback value handed to each safeParse call.
            Version version = Version.ONE;
            // Show the changelog only when the reported version matches this build's version
            if (Version.safeParse("16.8.0-20261102", version).compareTo(Version.safeParse(appCheckXmlResponse.getVersion(), version)) == 0
                    && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                // The lifecycle check above keeps the dialog from opening when the response
                // arrives after the screen has left the foreground.
                SettingsActivity.showChangelog(getSupportFragmentManager(), this, appCheckXmlResponse, "OK", (dialog, which) -> dialog.dismiss());
            }
        }
    }

    /**
     * Uploads the readings and old photos of a database left by an earlier version. MainMenu.initialized
     * works as a single-run guard: if it is already true another upload is underway, so this run throws
     * and leaves the file alone. The finally block resets it, so a failed run does not block later ones.
     */
    private static void uploadHistoricDatabase(File db, NorvezoApi api) throws Exception {
        String path = db.getPath();
        HashMap<String, String> commentsByFilename = new HashMap<>();
        if (!initialized.compareAndSet(false, true)) {
            throw new IllegalStateException("Historic database upload already in progress");
        }
        try {
            // An old database still carrying WAL files may hold photo comments; read them before uploading
            if (new File(path + "-shm").exists() || new File(path + "-wal").exists()) {
                Cursor cursor = null;
                SQLiteDatabase database = null;
                try {
                    // Opened in private mode with no cursor factory.
                    database = ReaderApplication.getAppContext().openOrCreateDatabase(path, 0, null);
                    cursor = database.rawQuery("select filename, comment from photos", null);
                    // moveToFirst returns false for an empty table, which leads to the no-photos
                    // branch.
                    if (cursor != null && cursor.moveToFirst()) {
                        logger.debug("successfully accessed photo comments as part of upload historic version database job");
                        do {
                            String filename = cursor.getString(cursor.getColumnIndex("filename"));
                            String comment = cursor.getString(cursor.getColumnIndex("comment"));
                            logger.debug("Mapping filename: " + filename + ", to comment: " + comment);
                            commentsByFilename.put(filename, comment);
                        } while (cursor.moveToNext());
                    } else {
                        logger.debug("No photos in db to extract comments for");
                    }
                } catch (Exception e) {
                    // Any failure while reading comments is only logged; the upload goes on
                    // without them.
                    logger.warn("failed trying to recover a v7.0 database: ", e);
                } finally {
                    // Cursor and database are closed in finally, so they are released even when
                    // the query throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (database != null) {
                        database.close();
                    }
                }
            }

            String networkCode = Route.getInstance().getNetworkCode();
            // Readings are uploaded before photos. If this throws, no photos are uploaded.
            api.uploadReadings(path, networkCode);
            logger.debug("Looking for old photos after upgrading versions. Identified the following as norvezo photos folder: " + FileUtils.getNorvezoPhotoFolder());
            for (File file : FileUtils.getNorvezoPhotoFolder().listFiles()) {
                String name = file.getName();
                String absolutePath = file.getAbsolutePath();
                logger.debug("Found photo file: " + absolutePath + " in photos folder in historic db upload job");
                // Only files named mid*.jpg or mid*.jpeg are uploaded.
                if (name != null && name.startsWith("mid") && (name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    logger.debug("Uploading: " + absolutePath + " now");
                    // A photo with no matching entry gets a null comment.
                    String comment = commentsByFilename.get(absolutePath);
                    logger.debug("Found comment: " + comment + " for photo: " + absolutePath);
                    api.uploadPhoto(absolutePath, networkCode, -1, comment);
                    // Each file is deleted right after its upload; the delete result is only
                    // logged.
                    logger.debug("File uploaded successfully. Deleting now: " + file.delete());
                    continue;
                }
                logger.debug("The file: " + absolutePath + ", did not pass checks and was not uploaded");
            }
        } finally {
            initialized.set(false);
        }
    }

    /** The file is deleted only on success, and the toast reports whether the delete worked. */
    private void onHistoricDatabaseUploaded(File db, Exception exception) {
        // On failure the file is kept, so a later resume finds it and tries the upload again.
        if (exception != null) {
            Toast.makeText(this, getString(R.string.error_uploading_historic_database), Toast.LENGTH_SHORT).show();
        } else if (db.delete()) {
            Toast.makeText(this, getString(R.string.historic_database_uploaded), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.historic_database_not_deleted), Toast.LENGTH_SHORT).show();
        }
    }
}
