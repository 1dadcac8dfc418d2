/*
 * Base Application for the reader apps: subclasses supply version data, icons, crash handling and
 * mode flags through abstract methods, while this class runs the shared startup. attachBaseContext
 * records the app context and installs MultiDex outside Robolectric. onCreate then sets up
 * logging, the default event bus, resource and localization singletons, readers, an optional crash
 * handler, lifecycle and memory callbacks, WorkManager jobs and next-day alarms, and starts photo
 * migration on its own thread. Static accessors expose the instance and context to code that has
 * no Context. The PERMISSIONS_NEEDED enum lists runtime permissions with the SDK range each
 * applies to.
 */
package com.norvezo.common;

import app.db.AppHolder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import org.greenrobot.eventbus.EventBus;

import app.db.DatabaseMaintenance;

import com.norvovia.sirt.android.tio.TerminalIO;
import com.norvezo.common.api.PluginService;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.dao.PhotoDao;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.services.alarmmanager.AlarmReceiver;
import com.norvezo.common.services.alarmmanager.ScheduledAlarms;
import com.norvezo.common.services.workmanager.AutoUploadWorker;
import com.norvezo.common.services.workmanager.GooglePlayServicesWorker;
import com.norvezo.common.services.workmanager.GpsLocationPingWorker;
import com.norvezo.common.services.workmanager.LoneWorkerMonitorWorker;
import com.norvezo.common.services.workmanager.MemoryMonitorWorker;
import com.norvezo.common.services.workmanager.SSOTokenRefresherWorker;
import com.norvezo.common.ui.ProgressReport;
import com.norvezo.common.utils.LogUtilsKt;
import com.norvezo.common.utils.SerializationUtils;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ReaderApplication extends Application implements androidx.work.Configuration.Provider {

    /**
     * Available to detect in background threads etc.
     */
    public static AtomicBoolean isRunning = new AtomicBoolean(true);
    /**
     * A cached pool makes threads on demand and reuses idle ones; it backs runInBackground.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Set in the constructor, before onCreate, so getInstance can return an object whose startup
     * has not yet run.
     */
    private static ReaderApplication instance;
    /**
     * Null until attachBaseContext runs; it is then set again in onCreate.
     */
    private static Context appContext;
    /**
     * Static guard, because EventBus throws if installDefaultEventBus is called when a default bus
     * already exists.
     */
    private static boolean defaultEventBusInstalled;

    public ReaderApplication() {
        instance = this;
        AppHolder.appInstance = this;
    }

    /**
     * Assigned only in onCreate, so members that log must not run before it.
     */
    private static Logger log;

    public static Context getAppContext(){ return appContext; }
    public static ReaderApplication getInstance(){ return instance; }

    public static WorkManager getWorkManager(Context context){
        return WorkManager.getInstance(context);
    }

    /**
     * Runtime.exit(0) ends the process at once, with no activity lifecycle callbacks.
     */
    public static void brutallyKillApplication() {
        Runtime.getRuntime().exit(0);
    }

    /**
     * Returns false, and logs why, when there is either no Vibrator service or no vibrator
     * hardware.
     */
    public boolean canPerformHapticFeedback() {
        Vibrator vibrator = ContextCompat.getSystemService(getAppContext(), Vibrator.class);
        if(vibrator == null || !vibrator.hasVibrator()){
            log.debug("No haptic feedback available");
            return false;
        }
        return true;
    }

    /**
     * vibrate needs the VIBRATE permission in the manifest, so the lint check is suppressed;
     * without a vibrator the call is silently skipped.
     */
    @SuppressLint("MissingPermission")
    public void performHapticFeedback(long millis) {
        Vibrator vibrator = ContextCompat.getSystemService(getAppContext(), Vibrator.class);
        if(vibrator == null || !vibrator.hasVibrator()){
            return;
        }
        vibrator.vibrate(millis);
    }

    private void migrateDownloadedPhotos() { PhotoDao.migrateDownloadedPhotosToAppScoped(getApplicationContext()); }

    /**
     * A static entry point lets DispatchRunnable task 0 and the startup thread in onCreate start
     * the same migration.
     */
    public static void runMigratePhotos(ReaderApplication application) {
        application.migrateDownloadedPhotos();
    }

    private ComponentCallbacks2 componentCallbacks = new ComponentCallbacks2() {
        @Override
        public void onConfigurationChanged(Configuration configuration) {
            // Orientations other than landscape and portrait, such as undefined, log nothing.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                log.debug("Orientation Changed : Landscape");
            } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                log.debug("Orientation Changed : Portrait");
            }

        }

        @Override
        public void onLowMemory() {
            log.warn("Low memory warning");
        }

        @Override
        public void onTrimMemory(int level) {
            log.warn("onTrimMemory level=" + level + ")");
        }
    };

    private Application.ActivityLifecycleCallbacks activityLogger = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            log.debug("Activity created: " + activity.getComponentName().toShortString());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            log.debug("Activity destroyed: " + activity.getComponentName().toShortString() + ", : Finishing " + activity.isFinishing());
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Checked on every resume so that a plugin service that has stopped is started again;
            // in autonomous mode it is never started from here.
            if(!isAutonomous() && !PluginService.isRunning()){
                log.debug("Plugin service found not running, starting");
                startPluginService();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        log = LoggerFactory.getLogger(ReaderApplication.class);

        // All startup steps run inside the lambda given to debugTimed, which must return
        // Unit.INSTANCE because the parameter is a Kotlin function type.
        LogUtilsKt.debugTimed(log, "", () -> {

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // Log application start event
            Log.user("Started application");

            log.debug("*** Reader starting, version " + getVersionName() + " (" + getVersionCode() + ") ***");
            log.debug("OS Details: " + SerializationUtils.getStaticFields(Build.VERSION.class));
            log.debug("Device Details: " + SerializationUtils.getStaticFields(Build.class));

            // Masks out the screen size bits; LARGE and XLARGE both count as a tablet, and the
            // result is only logged.
            boolean tabletSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            log.debug("Tablet: " + tabletSize);

            if (!defaultEventBusInstalled) {
                EventBus.builder().logNoSubscriberMessages(false).installDefaultEventBus();
                defaultEventBusInstalled = true;
            }

            // Initialize singletons
            ResourceUtils.initialize(getApplicationContext());
            Localization.initialize(getApplicationContext());
            SelnoTecManager.getInstance().registerReaders(ReaderApplication.this);

            TerminalIO.initialize(ReaderApplication.this);

            // The crash handler is built only when the subclass asks for it, and the object is not
            // kept in a field.
            if (useCrashHandler()) {
                new CrashHandler(ReaderApplication.this);
            }

            // Remove old database backups
            DatabaseMaintenance.INSTANCE.cleanOldBackupDatabases();

            registerActivityLifecycleCallbacks(activityLogger);
            registerComponentCallbacks(componentCallbacks);

            // Both setups run on every app start; the unique work names and their policies decide
            // whether existing work survives.
            setupPeriodicWorkManagerWork();
            setupAlarmWork();

            // Runs the downloaded-photo migration on its own thread so file work stays off
            // the main thread during startup.
            Runnable drm = () -> runMigratePhotos(this);
            Thread st = new Thread(drm);
            st.start();

            try {
                // The method is looked up by name and invoked with a null receiver because it is
                // static. Any failure, such as the method being absent, is only logged, and
                // startup continues.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                log.error("Could not disableDeathOnFileUriExposure.", e);
            }

            return Unit.INSTANCE;
        });
    }

    public static void restartApplication()
    {
        // Prefers the stored context and falls back to the instance; with neither, the method logs
        // and returns before touching the route.
        Context context = appContext != null ? appContext : (instance != null ? instance.getApplicationContext() : null);
        if (context == null)
        {
            LoggerFactory.getLogger(ReaderApplication.class).error("restartApplication invoked before app context is available");
            return;
        }
        // The route is unloaded before the toast and relaunch; the current process is not ended
        // here.
        Route.unload();

        Toast.makeText(context, R.string.restarting_app, Toast.LENGTH_SHORT).show();
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (mStartActivity != null){
            // FLAG_ACTIVITY_CLEAR_TOP makes the launch reuse an existing launcher activity and
            // clear the activities above it rather than stacking a new one.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mStartActivity);
        }
        else{
            LoggerFactory.getLogger(ReaderApplication.class).error("Unable to restart app; launch intent is null for package {}", context.getPackageName());
        }
    }

    private void setupPeriodicWorkManagerWork(){
        // This network constraint applies to the upload, SSO refresh, GPS ping and Play services
        // work; the memory monitor and lone-worker jobs run without it.
        Constraints workConstraint = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        // 15 minutes is the shortest interval WorkManager allows for periodic work.
        PeriodicWorkRequest memoryMonitorWorker = new PeriodicWorkRequest.Builder(MemoryMonitorWorker.class, 15, TimeUnit.MINUTES).build();
        PeriodicWorkRequest autoUploadWorker = new PeriodicWorkRequest.Builder(AutoUploadWorker.class, 15, TimeUnit.MINUTES).setConstraints(workConstraint).build();
        PeriodicWorkRequest ssoRefreshWorker = new PeriodicWorkRequest.Builder(SSOTokenRefresherWorker.class, 15, TimeUnit.MINUTES).setConstraints(workConstraint).build();
        OneTimeWorkRequest gpsPingWorker = new OneTimeWorkRequest.Builder(GpsLocationPingWorker.class).setInitialDelay(1, TimeUnit.MINUTES).setConstraints(workConstraint).build();
        OneTimeWorkRequest googlePlayServicesWorker = new OneTimeWorkRequest.Builder(GooglePlayServicesWorker.class).setInitialDelay(5, TimeUnit.SECONDS).setConstraints(workConstraint).build();

        WorkManager manager = getWorkManager(this);

        // KEEP drops the new one-time request while one with the same name is pending or running.
        // REPLACE cancels the existing periodic work, so each app start restarts those 15-minute
        // schedules.
        manager.enqueueUniqueWork("gpsPingWork", ExistingWorkPolicy.KEEP,gpsPingWorker);
        manager.enqueueUniquePeriodicWork("memoryMonitorWork", ExistingPeriodicWorkPolicy.REPLACE, memoryMonitorWorker);
        manager.enqueueUniquePeriodicWork("ssoTokenRefreshWorker", ExistingPeriodicWorkPolicy.REPLACE, ssoRefreshWorker);
        manager.enqueueUniquePeriodicWork("autoUploadWorker", ExistingPeriodicWorkPolicy.REPLACE, autoUploadWorker);
        manager.enqueueUniqueWork("GooglePlayServicesWork", ExistingWorkPolicy.KEEP, googlePlayServicesWorker);

        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M){
            if(Settings.canDrawOverlays(this)){
                // Lone-worker monitoring is only enqueued on API 23 and above when overlay
                // permission is granted. KEEP means an app restart does not reset its hourly
                // cycle.
                PeriodicWorkRequest loneWorkerMonitor = new PeriodicWorkRequest.Builder(LoneWorkerMonitorWorker.class, 1, TimeUnit.HOURS).setInitialDelay(1, TimeUnit.MINUTES).build();
                manager.enqueueUniquePeriodicWork("loneWorkerWork", ExistingPeriodicWorkPolicy.KEEP, loneWorkerMonitor);
            }
        }
    }

    public void setupAlarmWork(){
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(this, AlarmReceiver.class);
        alarmIntent.setAction(ScheduledAlarms.AutoLogout.getAction());

        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        DateTimeZone currentTimeZone = DateTimeZone.getDefault();

        // withHourOfDay keeps the minutes and seconds, so a call at 14:30:20 local time targets
        // 01:30:20 on the next day.
        LocalDateTime localDateTime = LocalDateTime
                .now().plusDays(1)
                .withHourOfDay(1);

        // Move to 3am if 1am does not exist on that day (DST gap)
        if (currentTimeZone.isLocalDateTimeGap(localDateTime))
            localDateTime = localDateTime.withHourOfDay(3);

        long expirationtime = localDateTime.toDateTime(currentTimeZone).getMillis();

        log.debug("Enqueued autologout for " + new DateTime(expirationtime));

        // With RTC rather than RTC_WAKEUP, a sleeping device delivers the alarm when it next
        // wakes; from API 19, set may also deliver inexactly.
        alarmManager.set ( AlarmManager.RTC, expirationtime, alarmPendingIntent );

        if(isAutonomous()){

            // Built in the default zone from the current time, so the minutes and seconds of now
            // are kept here as well.
            DateTime restartTime = DateTime.now().plusDays(1).withHourOfDay(1);
            long nextAutonomousRestart = restartTime.getMillis();
            log.debug("Enqueued autonomous restart for " + new DateTime(nextAutonomousRestart));

            Intent autonomousIntent = new Intent(this, AlarmReceiver.class);
            autonomousIntent.setAction(ScheduledAlarms.Autonomous_Restart.getAction());
            // Uses the same request code 0 as the logout alarm, but the action differs, so the two
            // PendingIntents are distinct and neither replaces the other.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, autonomousIntent, PendingIntent.FLAG_IMMUTABLE);
            alarmManager.set ( AlarmManager.RTC, nextAutonomousRestart, pendingIntent);

        }
    }

    private void startPluginService() {

        log.debug("Starting plugin service app");

        Intent serviceStarter = new Intent(this, PluginService.class);
        Bundle bundle = new Bundle();
        // The subclass's external photo URI travels to the service as the "ARG_ATTACHMENT_PATH"
        // extra.
        bundle.putParcelable("ARG_ATTACHMENT_PATH", getExternalPhotoUri());

        serviceStarter.putExtras(bundle);

        // From API 26 onward, a service started this way must call startForeground shortly after
        // it starts, or the system stops it.
        ContextCompat.startForegroundService(this, serviceStarter);

    }

    public abstract void onApplicationCrash(String crashMessage, CrashCause crashCause);

    public abstract Class<?> getMainActivityClass();

    public abstract String getVersionName();

    public abstract int getVersionCode();

    public abstract int getMainNotificationIcon();

    public abstract int getAlarmIcon(Alarm alarm);

    public abstract void onRouteChanged(Route newRoute);

    /**
     * Read once in onCreate to decide whether a CrashHandler is created.
     */
    public abstract boolean useCrashHandler();

    public abstract boolean isRunningUnitTests();

    /**
     * Read on every activity resume and in setupAlarmWork; it blocks plugin-service starts and
     * adds the daily restart alarm.
     */
    public abstract boolean isAutonomous();

    public abstract Uri getExternalPhotoUri();

    public abstract boolean onConfirmLoneWorkerActivity();

    public abstract String getApplicationId();

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // WorkManager uses this configuration when it initializes through Configuration.Provider;
        // it only lowers the minimum log level to DEBUG.
        return new androidx.work.Configuration.Builder().setMinimumLoggingLevel(android.util.Log.DEBUG).build();
    }

    @Override
    public void onTerminate() {

        // onTerminate is only called in emulated environments, not on production devices, so
        // TerminalIO.done cannot be relied on to run.
        super.onTerminate();

        TerminalIO.done();
    }

    /**
     * Ensure runnable runs in the background, returns a future of it.
     */
    public Future<?> runInBackground(Runnable runnable){
        // An exception thrown by the runnable is held in the returned Future and only surfaces
        // through get().
        return executorService.submit(runnable);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate; when the base has no application context, the base itself is
        // stored.
        appContext = base.getApplicationContext() != null ? base.getApplicationContext() : base;

        // MultiDex is skipped when Build.FINGERPRINT reports Robolectric.
        if (!Build.FINGERPRINT.equals("robolectric")) {
            MultiDex.install(this);
        }
    }

    /**
     * Each entry pairs a permission string with a minimum SDK and an optional maximum SDK, both
     * inclusive.
     */
    public enum PERMISSIONS_NEEDED {
        INTERNET(Manifest.permission.INTERNET, Build.VERSION_CODES.N),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Build.VERSION_CODES.N),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, Build.VERSION_CODES.N, Build.VERSION_CODES.S_V2),
        BLUETOOTH(Manifest.permission.BLUETOOTH, Build.VERSION_CODES.N, Build.VERSION_CODES.R),
        BLUETOOTH_ADMIN(Manifest.permission.BLUETOOTH_ADMIN, Build.VERSION_CODES.N, Build.VERSION_CODES.R),
        ACCESS_NETWORK_STATE(Manifest.permission.ACCESS_NETWORK_STATE, Build.VERSION_CODES.N),
        CAMERA(Manifest.permission.CAMERA, Build.VERSION_CODES.N),
        SYSTEM_ALERT_WINDOW(Manifest.permission.SYSTEM_ALERT_WINDOW, Build.VERSION_CODES.N),
        FOREGROUND_SERVICE(Manifest.permission.REQUEST_INSTALL_PACKAGES, Build.VERSION_CODES.N),
        REQUEST_INSTALL_PACKAGES(Manifest.permission.READ_PHONE_STATE, Build.VERSION_CODES.N),
        READ_PHONE_STATE(Manifest.permission.FOREGROUND_SERVICE, Build.VERSION_CODES.P),
        /*** API 31 **/
        BLUETOOTH_SCAN(Manifest.permission.BLUETOOTH_SCAN, Build.VERSION_CODES.S),
        /*** API 33 **/
        NEARBY_WIFI_DEVICES(Manifest.permission.NEARBY_WIFI_DEVICES, Build.VERSION_CODES.TIRAMISU),
        READ_MEDIA_IMAGES(Manifest.permission.READ_MEDIA_IMAGES, Build.VERSION_CODES.TIRAMISU),
        POST_NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS, Build.VERSION_CODES.TIRAMISU),
        /*** API 31 **/
        BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT, Build.VERSION_CODES.S),
        /*** API 34 **/
        FOREGROUND_SPECIAL_USE(Manifest.permission.FOREGROUND_SERVICE_SPECIAL_USE, Build.VERSION_CODES.UPSIDE_DOWN_CAKE),
        FOREGROUND_LOCATION(Manifest.permission.FOREGROUND_SERVICE_LOCATION, Build.VERSION_CODES.UPSIDE_DOWN_CAKE);

        private final String permission;
        private final int minSdk;
        private final int maxSdk;

        PERMISSIONS_NEEDED(String permission, int minSDK){
            this.permission = permission;
            this.minSdk = minSDK;
            // -1 marks no upper bound; hasMaxSdk treats any value of 0 or below as unbounded.
            this.maxSdk = -1;
        }

        PERMISSIONS_NEEDED(String permission, int minSDK, int maxSDK){
            this.permission = permission;
            this.minSdk = minSDK;
            this.maxSdk = maxSDK;
        }

        /**
         * Serves as the array generator for Stream.toArray in asArrayOfPermissions.
         */
        public static String[] newStringArray(int size){
            return new String[size];
        }

        /**
         * Keeps entries whose range contains sdk, in declaration order. For sdk 33,
         * WRITE_EXTERNAL_STORAGE (max 32) and the Bluetooth entries capped at 30 drop out, the
         * TIRAMISU entries stay, and the UPSIDE_DOWN_CAKE (34) ones drop out. For sdk 23 the array
         * is empty, since no minimum is below 24.
         */
        public static String[] asArrayOfPermissions(int sdk){
            return Arrays
                    .stream(PERMISSIONS_NEEDED.values())
                    .filter(p->hasMinSdk(sdk, p))
                    .filter(p->hasMaxSdk(sdk, p))
                    .map(p->p.getPermission())
                    .toArray(PERMISSIONS_NEEDED::newStringArray);
        }

        public static boolean hasMinSdk(int sdk, PERMISSIONS_NEEDED p) { return p.getMinSdk() <= sdk; }
        /**
         * The bound is inclusive, so sdk 32 still keeps WRITE_EXTERNAL_STORAGE, whose maximum is
         * S_V2.
         */
        public static boolean hasMaxSdk(int sdk, PERMISSIONS_NEEDED p) { return p.getMaxSdk() <= 0 ? true : sdk <= p.getMaxSdk(); }

        public int getMinSdk() {
            return minSdk;
        }
        public int getMaxSdk() { return maxSdk; }
        public String getPermission() {
            return permission;
        }
    }

    /**
     * By default there is no spinner view: this returns null and bindSpinnerViewProgressUpdate
     * does nothing. Subclasses may override both.
     */
    public View createSpinnerView(LayoutInflater inflater, ViewGroup root) {
        return null;
    }

    public void bindSpinnerViewProgressUpdate(ProgressReport progressReport, View progressView) {

    }

}
