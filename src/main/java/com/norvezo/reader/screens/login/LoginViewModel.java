/*
 * Backs the login screen. Observable fields carry the user name, password, errors and visibility
 * state to a data-bound view, and login() drives the flow. login() trims the user name, validates
 * the form and clears SSO state. It then either authenticates offline against cached credentials
 * and opens the main menu, or calls performOnlineLogin. That method authenticates with the server
 * and either keeps the database when the same user logs in again, or uploads pending reads, clears
 * route state and opens the network list. A LoginPostActions instance, created fresh for each
 * attempt, holds the upload, unload and reload flags that run before navigation.
 */
package com.norvezo.reader.screens.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Strings;
import com.norvezo.common.Authentication;
import com.norvezo.common.Log;
import com.norvezo.common.LogSenderDialog;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.command.ICommand;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.events.SuccessfulLoginEvent;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.remote.response.xml.AuthXmlResponse;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.ui.notifications.ReaderNotifications;
import com.norvezo.common.upload.DiagnosticUploadJob;
import com.norvezo.common.upload.UploadJob;
import com.norvezo.common.utils.AppVersionParser;
import com.norvezo.common.utils.AsyncTaskResult;
import com.norvezo.common.utils.ClusterOption;
import com.norvezo.common.utils.ClusterSelectionHandler;
import com.norvezo.common.utils.ErrorMessage;
import com.norvezo.common.utils.LicenseUtilsKt;
import com.norvezo.common.utils.NetworkConnectivityHelper;
import com.norvezo.common.utils.ReaderLocationManager;
import com.norvezo.reader.CrashActivity;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity;
import com.norvezo.reader.utils.AppUpdateUtils;
import com.norvezo.reader.viewmodel.NorvezoViewModel;

import java.util.concurrent.CountDownLatch;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * config holds ReaderConfig.INSTANCE. isIdle is cleared while an upload or route reload runs and
 * is set back to true afterwards.
 */
public class LoginViewModel extends NorvezoViewModel {
    public static final Logger logger = LoggerFactory.getLogger(LoginViewModel.class);
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> userNameError = new ObservableField<>();
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> passwordError = new ObservableField<>();
    public final ObservableField<ErrorMessage> serverSelectionError = new ObservableField<>();
    public final ObservableField<ErrorMessage> errorMessage = new ObservableField<>();
    public final ObservableField<String> appVersion = new ObservableField<>();
    public final ObservableField<Integer> testserverVisible = new ObservableField<>();
    public final ObservableField<Boolean> serverSelectVisibile = new ObservableField<>();
    public final ObservableField<Integer> serverErrorVisibility = new ObservableField<>(View.GONE);
    public final ObservableBoolean serverRefreshButtonEnabled = new ObservableBoolean(true);
    public final ObservableBoolean spinnerEnabled = new ObservableBoolean(true);
    public final ObservableBoolean canAttemptLogIn = new ObservableBoolean(true);
    public boolean pendingLocationPermission = false;
    /**
     * Stays null unless no server is configured at construction; in that case it starts at index
     * 0.
     */
    public MutableLiveData<Integer> regionAutoSelectIndex = null;
    /**
     * Null when a server was already stored at construction, so every method that uses it checks
     * for null first.
     */
    public final ClusterSelectionHandler clusterSelection;
    public final ReaderConfig config;
    /**
     * Null until login() or loginWithToken() creates it, so performOnlineLogin and
     * navigateToMainMenu must only run after one of those.
     */
    public LoginPostActions postLoginActions = null;
    /**
     * Empty at construction, set to null by password login and to the SSO token by loginWithToken;
     * it is passed to both onlineAuthentication and storeRuntimeAuthDetails.
     */
    public String accessToken = "";
    /**
     * Each command is a LoginCommand bound to this model, told apart only by the selector 0, 1 or
     * 2.
     */
    public ICommand loginCommand = new LoginCommand(this, 0);
    public ICommand policyCommand = new LoginCommand(this, 1);
    public SsoCredentials ssoCredentials = null;
    public ICommand ssoLoginCommand = new LoginCommand(this, 2);
    public boolean isIdle = true;
    /**
     * Thrown by validateForm only after the matching error fields are set; login() catches it and
     * only logs it.
     */
    public static class LoginFormException extends Exception {}

    /**
     * A non-static inner class, so run() reads and writes the enclosing model's isIdle, config and
     * errorMessage. Every flag starts false, and callers set the flags they want before calling
     * run().
     */
    public class LoginPostActions {
        public boolean reloadRoute = false;
        public boolean uploadReads = false;
        public boolean unloadRoute = false;
        public boolean uploadPhotos = false;

        /**
         * Does nothing when no route is loaded. The steps run in order upload, unload, reload, and
         * a failed upload skips both later steps so the unsent reads stay in the database.
         */
        public void run() {
            if (!Route.isLoaded()) {
                return;
            }
            boolean uploadFailed = false;
            if (uploadReads) {
                try {
                    // The finally block restores isIdle even when the upload throws.
                    isIdle = false;
                    logger.debug("LoginViewModel uploading reads");
                    uploadPendingReads(LoginViewModel.this, uploadPhotos);
                } catch (Exception e) {
                    logger.error("Failed to upload reads on login", e);
                    logger.debug("Continuing login anyway");
                    // The failure is only logged and recorded, and the login continues.
                    uploadFailed = true;
                } finally {
                    isIdle = true;
                }
            }
            if (!uploadFailed && unloadRoute) {
                logger.debug("LoginViewModel unloading route");
                // The timestamp is cleared before unloading, so later checks for a downloaded
                // route see none.
                config.setDatabaseTimestamp(null);
                Route.unload();
            }

            if (!uploadFailed && reloadRoute)
            {
                isIdle = false;
                logger.debug("LoginViewModel reload action");
                boolean reloadSuccess = false;
                // A reload needs a stored timestamp; when it is null, reloadSuccess stays false
                // and the code falls through to a fresh online login.
                if(config.getDatabaseTimestamp() == null)
                    logger.debug("ACMEWATER LoginViewModel timestamp NULL");
                else {
                    logger.debug("ACMEWATER LoginViewModel timestamp NOT NULL");
                    NorvezoApi api = new NorvezoApi(getApplication());
                    try {
                        // Defaults to 1000 when no route instance is available; otherwise it uses
                        // the current route's unfiltered meter count, for example 250 meters gives
                        // take = 250.
                        int take = 1000;
                        Route route = Route.getInstanceOrNullWhenLoading();
                        if (route != null)
                            take = Route.getUnfilteredRouteItems().getUnfilteredMeterCount();
                        reportTextProgress(ResourceUtils.getString(R.string.downloading_route_progress));
                        String network = config.getMostRecentNetwork();
                        String routeId = config.getMostRecentScheduledRouteId();
                        // The legacy sync mode is used only when a route instance exists and
                        // reports itself as legacy.
                        boolean isLegacy = route != null && route.isLegacySyncRoute();
                        AsyncTaskResult<Route> result = api.downloadRouteSync(network, routeId, getProgressReporter(), take, true, isLegacy);
                        // Waits for the download to finish, so the result is known before the
                        // success check.
                        result.waitTillCompletion();
                        reloadSuccess = result.isSuccessful();
                    } catch (Exception e) {
                        errorMessage.set(ErrorMessage.fromException(e, R.string.route_download_failed_title));
                        logger.warn("Error reloading route", e);
                    }
                }
                // On failure, performOnlineLogin(true) sets uploadReads and unloadRoute on the
                // model's current postLoginActions and may run it again.
                if (!reloadSuccess) {
                    isIdle = true;
                    performOnlineLogin(true);
                }
                // isIdle is set to true again after the fallback login as well.
                isIdle = true;
            }
        }
    }

    /**
     * Uses the current location from ReaderLocationManager.
     */
    public void reloadServerOptions() {
        reloadServerOptions(ReaderLocationManager.getLocation());
    }
    public void reloadServerOptions(Location location) {
        logger.info("Reloading server options");
        // A null handler means a server was already configured, so there is nothing to choose.
        if (clusterSelection == null) {
            logger.warn("Skipping reload of server options due to null cluster selector");
        } else {
            serverErrorVisibility.set(View.GONE);
            spinnerEnabled.set(true);
            serverRefreshButtonEnabled.set(true);
            // for this particular case of testing server we don't set up cluster servers at all
            if (StringUtils2.isNotBlank(NorvezoApi.TESTING_BASE_URL)) {
                ClusterOption options = new ClusterOption("Testing Region", NorvezoApi.TESTING_BASE_URL, true );
                clusterSelection.setTestingClusterOptions(options);
                pendingLocationPermission = false;
                return;
            }
            clusterSelection.setLocation(location);
            // Results reach the LoginSelectionHandler callbacks registered in the constructor.
            startAsync(clusterSelection);
            // The pending permission flag is cleared on both the testing path and the lookup path.
            pendingLocationPermission = false;
        }
    }

    public LoginViewModel(Application app) {
        super(app);
        // attempt to prepopulate a user name if one is available
        Authentication auth = Authentication.getInstance(app);
        String user = auth.getUsername();
        if (!Strings.isNullOrEmpty(user)) {
            userName.set(user);
        }
        // On a test server the password is prefilled and the test-server marker is shown.
        if (auth.isTestServer(app)) {
            password.set("testpass");
        }

        appVersion.set(new AppVersionParser().getFriendlyVersionName("16.7.0-20260928"));
        // INVISIBLE rather than GONE keeps the marker's layout space reserved.
        testserverVisible.set(auth.isTestServer(app)? View.VISIBLE : View.INVISIBLE);

        checkforNewReaderVersion();

        // A non-empty result is a license deadline message, and it is shown through errorMessage.
        String result = LicenseUtilsKt.checkIfLicensesReachedDeadline(app);
        if(result.length() > 0)
            errorMessage.set(ErrorMessage.fromText(result, R.string.logging_in));

        // config is assigned only here. That is why checkforNewReaderVersion, called above, reads
        // ReaderConfig.INSTANCE directly.
        config = ReaderConfig.INSTANCE;
        // With a blank server the region selector is shown. Its placeholder option, with an empty
        // URL, is used when no region is detected, and the same kind of handler serves as both the
        // response callback and the selection listener.
        if (StringUtils2.isBlank(config.getServer())) {
            regionAutoSelectIndex = new MutableLiveData<>(0);
            clusterSelection = ClusterSelectionHandler.handlerFor(new NorvezoApi(getApplication()), new ClusterOption(ResourceUtils.getString(R.string.error_location_no_detected_region), "", false));
            clusterSelection.setOnResponseCallBack(new LoginSelectionHandler(this));
            clusterSelection.setSelectionChangeListener(new LoginSelectionHandler(this));
            serverSelectVisibile.set(true);
        } else {
            clusterSelection = null;
            serverSelectVisibile.set(false);
        }
        checkLoginButton();
    }

    /**
     * Only null is checked, so a preliminary or stored server that is an empty string still
     * enables the button.
     */
    public void checkLoginButton() {
        canAttemptLogIn.set(config.getPreliminaryServer() != null || config.getServer() != null);
    }

    /**
     * The version request runs on the IO scheduler. Only responses that report a newer version
     * reach the handler, and errors are only logged.
     */
    public void checkforNewReaderVersion() {
        // Nothing is requested when update notifications are disabled in config.
        if (ReaderConfig.INSTANCE.isAllowReaderUpdateNotifications())
            new NorvezoApi(getApplication()).getAppVersionObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(version -> AppUpdateUtils.INSTANCE.isUpdateVersionNeeded((String) version)).subscribe(new LoginSelectionHandler(this), error -> logger.warn("Checking for update", (Throwable) error));
    }



    /**
     * Static but takes the model so it can report progress. It returns early when no route is
     * loaded. enqueueAndWait holds the caller until the upload job completes.
     */
    public static void uploadPendingReads(final LoginViewModel self, boolean uploadPhotos)
    {
        final ReaderConfig config = ReaderConfig.INSTANCE;
        logger.debug("Different user or new login");
        if (!Route.isLoaded()) {
            // never used before, so we have nothing to upload
            logger.debug("New login, no existing database so no upload");
            return;
        }
        logger.debug("Different user login");
        Route dbProxy = Route.getInstance();
        boolean hasSomethingToUpload = dbProxy.databaseDao.hasSomethingToUpload(true);
        if (hasSomethingToUpload) {
            logger.debug("LoginViewModel has SOMETHING TO UPLOAD");
            self.reportTextProgress(ResourceUtils.getString(R.string.upload_progress_1));
            logger.debug("Uploading reads");
            String network = config.getMostRecentNetwork();
            UploadJob uploadJob = new UploadJob();
            uploadJob.setNetworkCode(network);
            uploadJob.setUploadReads(true);
            uploadJob.setUploadPhotos(uploadPhotos);
            uploadJob.enqueueAndWait();
        }
    }

    /**
     * Fetches the networks first, then starts the network list on the UI thread as the root of a
     * cleared task. await has no timeout, so the caller blocks until the networks callback runs.
     */
    public static void sendToRouteList(Application context) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        // The latch is counted down once, after the activity is started; the waiting thread is
        // also released if handing the work to the UI thread throws.
        Authentication.getInstance(context).getNetworks(context, false, networks -> {
            try {
                UIThreadUtilsKt.runOnUIThread(() -> {
                    try {
                        Intent intent = new Intent(context, NetworkListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    } finally {
                        latch.countDown();
                    }
                });
            } catch (RuntimeException | Error e) {
                latch.countDown();
                throw e;
            }
        });
        latch.await();
    }

    /**
     * Offline login is attempted only with a stored timestamp, no forced online login and a
     * failed-attempt count under the limit. It returns true only when the cached credentials match
     * and a route is loaded.
     */
    public final boolean tryOfflineLogin(ReaderConfig config) {
        boolean triedOffline = config.getDatabaseTimestamp() != null && !config.getForceOnlineLogin() && !config.hasTooManyFailedOfflineLoginAttempts();
        if (!triedOffline)
            return false;
        final boolean authenticated = Authentication.getInstance(getApplication()).offlineAuthentication(userName.get(), password.get());
        if (!authenticated) {
            // Each mismatch raises the count that hasTooManyFailedOfflineLoginAttempts checks, so
            // repeated failures send later logins online.
            config.incrementOfflineAttempts();
            return false;
        } else {
            config.resetFailedLoginAttempts();
            return Route.isLoaded();
        }
    }

    /**
     * Failures are reported through errorMessage rather than thrown, and login() checks
     * errorMessage afterwards.
     */
    public final void performOnlineLogin(boolean routeMissing) {
        reportTextProgress(ResourceUtils.getString(R.string.logging_in));
        AuthXmlResponse data;
        Authentication auth = Authentication.getInstance(getApplication());
        String user;
        try {
            user = userName.get();
            data = auth.onlineAuthentication(getApplication(), user, password.get(), accessToken);
            if (!data.isSuccessful()) {
                errorMessage.set(ErrorMessage.fromText("Unexpected authentication error", R.string.logging_in));
                return;
            }
            // Zero networks sets lastLoginReturnedNoRoutes, so the next login() skips the offline
            // attempt.
            if (data.getNetworks().size() == 0) {
                config.setLastLoginReturnedNoRoutes(true);
                errorMessage.set(ErrorMessage.fromResource(R.string.login_worked_so_far, R.string.logging_in));
                return;
            }
            config.setLoginTime(DateTime.now());
            config.setForceOnlineLogin(false);
            // When no route was downloaded, both the reads upload and the route unload are queued.
            if (routeMissing) {
                postLoginActions.uploadReads = true;
                postLoginActions.unloadRoute = true;
            }
            // same user logging in again: check whether only the password changed
            String oldCreds = auth.getUsername();
            // The database is kept only when the same user logs in again, the route is not
            // missing, the previous login returned routes and a timestamp exists.
            if (oldCreds != null && oldCreds.equals(user) && !routeMissing && !config.getLastLoginReturnedNoRoutes() && config.getDatabaseTimestamp() != null) {
                // Only the password was changed, we just need to update the cached user credentials
                logger.debug("Only the password had changed for user " + user + ". We keep the database.");
                auth.storeRuntimeAuthDetails(user, password.get(), accessToken, data);
                navigateToMainMenu();
                return;
            }
            // Reads and photos are uploaded by running the post actions before the new credentials
            // are stored.
            postLoginActions.uploadReads = true;
            postLoginActions.uploadPhotos = true;
            postLoginActions.run();
            auth.storeRuntimeAuthDetails(user, password.get(), accessToken, data);

            config.purgeBravarixAndDriveByFilters();
            config.resetFailedLoginAttempts();
            // Network and timestamp are reset to empty strings, not null. With
            // lastLoginReturnedNoRoutes set to true, the next login() goes online until a network
            // and route are chosen again.
            config.setMostRecentNetwork("");
            config.setDatabaseTimestamp("");
            config.setLastLoginReturnedNoRoutes(true);
            sendToRouteList(getApplication());
        } catch (Exception e) {
            logger.error("Error when logging in ", e);
            errorMessage.set(ErrorMessage.fromException(e, R.string.logging_in));
            return;
        }
    }

    /**
     * Upload and reload are queued only when a network is available and config enables them. The
     * post actions run before the main menu opens, and a failed reload inside them can fall back
     * to an online login.
     */
    public final void navigateToMainMenu() {
    	Log.user("Logged as {}", userName.get());
        final ReaderConfig config = ReaderConfig.INSTANCE;
        ReaderNotifications.getInstance().clear();
        // If there is no network we can't sync.
        if (NetworkConnectivityHelper.isNetworkAvailable()) {
            if (config.isRouteUploadOnLogin()) {
                postLoginActions.uploadReads = true;
            }
            if (config.isRouteReloadOnLogin()) {
                postLoginActions.reloadRoute = true;
            }
        }
        postLoginActions.run();
        config.purgeBravarixAndDriveByFilters();
        config.resetFailedLoginAttempts();
        Intent intent = new Intent(getApplication(), MainMenu.class);
        // clear the task so that main menu becomes the root of the back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from_activity", "login");
        getApplication().startActivity(intent);
    }

    /**
     * All error fields are cleared first so messages from an earlier attempt disappear. The server
     * check runs before the credential checks.
     */
    public final void validateForm() throws LoginFormException {
        userNameError.set(null);
        passwordError.set(null);
        errorMessage.set(null);
        serverSelectionError.set(null);
        serverErrorVisibility.set(View.GONE);
        boolean serversNotFound = false;

        String user = userName.get();
        String pass = password.get();
        "reader-sample".equals(user);
        if (clusterSelection != null) {
            String selected = config.getServer();
            String prelim = config.getPreliminaryServer();
            StringUtils2.isNotBlank(selected);
            // A non-blank preliminary server overrides the stored one and is saved as the server.
            if (StringUtils2.isNotBlank(prelim)) {
                String msg = "The server was already set when logging in to: " + selected + " overriding to:  " + prelim;
                logger.debug(msg);
                selected = prelim;
                config.setServer(selected);
            }
            // Only evaluated when the selector exists; with a configured server the server check
            // never fails.
            serversNotFound = StringUtils2.isBlank(config.getServer());
        }
        if (serversNotFound) {
            serverSelectionError.set(ErrorMessage.fromText("Login Failed: Please select a server to log into", R.string.logging_in));
            serverErrorVisibility.set(View.VISIBLE);
            throw new LoginFormException();
        }
        boolean badUsername = Strings.isNullOrEmpty(user);
        boolean badPassword = Strings.isNullOrEmpty(pass);
        // When both are missing, both messages are set and a single exception is thrown.
        if (badUsername && badPassword) {
            userNameError.set(ResourceUtils.getString(R.string.login_missing_user));
            passwordError.set(ResourceUtils.getString(R.string.login_missing_password));
            throw new LoginFormException();
        } else if (badUsername) {
            userNameError.set(ResourceUtils.getString(R.string.login_missing_user));
            throw new LoginFormException();
        } else if (badPassword) {
            passwordError.set(ResourceUtils.getString(R.string.login_missing_password));
            throw new LoginFormException();
        }
    }

    public ClusterSelectionHandler getClusterSelectionHandler() {
        return clusterSelection;
    }

    public boolean isPendingLocationPermission() {
        // A pending permission only matters while the region selector exists.
        return pendingLocationPermission && clusterSelection != null;
    }

    /**
     * Trims the user name, validates the form, makes a new LoginPostActions, then logs in offline
     * or online. A SuccessfulLoginEvent is posted only when no error results.
     */
    public void login() {
        final ReaderConfig config = this.config;
        try {
            // remove leading and trailing whitespace
            String userName = this.userName.get();
            if (!Strings.isNullOrEmpty(userName)) {
                this.userName.set(userName.trim());
            }
            validateForm();
            postLoginActions = new LoginPostActions();

            // Clears the token and the stored SSO credentials so a password login does not reuse
            // an earlier SSO session.
            accessToken = null;
            ReaderConfig.INSTANCE.storeSsoCredentials(null);
            // Because of short-circuit evaluation, tryOfflineLogin is not called after a login
            // that returned no routes, so the failed-attempt count is untouched.
            final boolean offline = !config.getLastLoginReturnedNoRoutes() && tryOfflineLogin(config);
            if (offline) {
                config.setLoginTime(DateTime.now());
                navigateToMainMenu();
            } else {
                // Without a timestamp, no route was downloaded, and performOnlineLogin receives
                // routeMissing = true.
                boolean somethingToDownload = config.getDatabaseTimestamp() != null;
                performOnlineLogin(!somethingToDownload);
                // An error set by the online login ends the method before the success event is
                // posted.
                if (errorMessage.get() != null) {
                    return;
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new SuccessfulLoginEvent());
        } catch (LoginFormException e) {
            logger.error("Error when logging in", e);
        }
    }

    /**
     * Needs ssoCredentials set first through setSsoCredentials. It skips validateForm, sends a
     * null password with the token, treats the route as present and posts no success event.
     */
    public void loginWithToken() {
        ReaderConfig.INSTANCE.storeSsoCredentials(ssoCredentials);
        accessToken = ssoCredentials.getAccess_token();
        userName.set(ssoCredentials.getUserid());
        password.set(null);
        postLoginActions = new LoginPostActions();
        config.getDatabaseTimestamp();
        performOnlineLogin(false);
    }

    public void notifyPendingLocationPermission() {
        pendingLocationPermission = true;
    }

    /**
     * Each extra is checked on its own, so a later one overwrites errorMessage. For example, with
     * both LOGGED_OUT_AT_NIGHT and ERROR_LOADING_ROUTE set, only the route-loading message
     * remains.
     */
    public void onCreate(Intent intent) {
        if(intent.getBooleanExtra("LOGGED_OUT_AT_NIGHT", false))
            errorMessage.set(ErrorMessage.fromText(ResourceUtils.getString(R.string.overnight_logout)));
        if(intent.getBooleanExtra("FAILED_AUTHENTICATION", false))
            errorMessage.set(ErrorMessage.fromText(ResourceUtils.getString(R.string.authentication_failed_log_in_again)));
        if(intent.getBooleanExtra("UNLOAD_ROUTE", false))
            Route.unload();
        if(intent.getBooleanExtra("ERROR_LOADING_ROUTE", false))
            errorMessage.set(ErrorMessage.fromText(ResourceUtils.getString(R.string.error_loading_route_log_in_again)));
    }

    public void onMenuSendLogsClicked(LoginActivity activity) {
        ReaderConfig config = ReaderConfig.INSTANCE;
        String network = config.getMostRecentNetwork();
        if (network == null) {
            // A null network falls back to a fixed network code so logs can still be sent.
            network = "DEM1CH";
        }
        // Copied into a separate variable because the lambda needs an effectively final value.
        String logNetwork = network;
        LogSenderDialog dialog = LogSenderDialog.newInstance((success, result) -> CrashActivity.sendLogsAsync(activity, logNetwork, result, activity.getSupportFragmentManager()), false);
        dialog.show(activity.getSupportFragmentManager(), "logs");
    }

    public void onMenuDiagnosticUploadClicked(Context context) {
        ReaderConfig config = ReaderConfig.INSTANCE;
        String network = config.getMostRecentNetwork();
        if (network == null) {
            network = "DEM1CH";
        }
        // enqueue hands the job off without waiting for the upload.
        new DiagnosticUploadJob(network).enqueue();
    }

    public void onPolicyClicked() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("https://en.company.example/cookiepolicy/"));
        ReaderApplication.getAppContext().startActivity(intent);
    }

    /**
     * Must be called before loginWithToken, which reads this field without a null check.
     */
    public void setSsoCredentials(SsoCredentials ssoCredentials) {
        this.ssoCredentials = ssoCredentials;
    }
}
