package com.norvezo.reader.packageinstaller.itron;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.NorvezoGsonUtilsKt;
import com.norvezo.reader.packageinstaller.PackageInstaller;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Installer for the Universal driver service app. It compares the installed version with the
 * versions listed online and only accepts drivers whose major version is
 * ACCEPTED_DRIVER_MAJOR_VERSION.
 */
public class UniversalDriverInstaller extends PackageInstaller
{
    private static final Logger log = LoggerFactory.getLogger(UniversalDriverInstaller.class);
    private final String prefixName = "Itron_Universal_Driver";
    private Version bestDriverVersion;
    Version minimalWMBusDriverVersion = new Version(4, 1, 15);

    /**
     * Only this major version is offered or treated as current. For example, 5.2.0 passes, while
     * 4.1.15 and 6.0.0 do not, however high they are.
     */
    private final static int ACCEPTED_DRIVER_MAJOR_VERSION = 5;

    /**
     * Handles null: a missing version is never supported.
     */
    public static boolean isUniversalDriverVersionSupported(Version version) {
        return version != null && version.major == ACCEPTED_DRIVER_MAJOR_VERSION;
    }

    public UniversalDriverInstaller(Context context, TransponderType transponderType)
    {
        super(transponderType.getTranslatedString());
        canTestDeviceConnection.set(true);
    }

    /**
     * Use this method to open the settings of the Universal driver
     * @param context the context used under the hood
     */
    @Override
    public void onDriverStatusTextClicked(Context context) {
        // Opens the system app-details screen for the driver package. The status text becomes
        // clickable when BLUETOOTH_SCAN still has to be granted there.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:com.itron.wh.universaldriver.androiddriverservice"));
        context.startActivity(intent);
    }

    // this function will update the state machine and check
    // what the values (version info) that we have on
    // the server and what is on the actual installed
    // driver
    @Override
    public void refreshNameAndStatus(Context context, Runnable onProcessingCompleted)
    {
        // Marks the status as in progress before the background fetch, so the UI shows activity
        // until the completion callback runs.
        setStatusInProgress(context);

        // attempt to get the installed service APK version
        currentVersion = PackageInstallerHelper.tryGetServiceVersion(context, getPackageName());

        // if the current version happens to be null
        // then we can assume we are not installed
        if (currentVersion == null) {
            // The online check still runs, so an install can be offered when nothing is installed.
            setStatusToNotInstalled(context);
        }

        // Attempt to query the driver server to check if there would be
        // an update driver available following this call.
        BackgroundTask.startNonUIBlockingTask(
                () -> {
                    // Runs off the UI thread. A network or parse failure throws here, skips the
                    // rest of this block and reaches the callback as e.
                    List<UniversalDriverVersion> availableDriverVersions = getAvailableDriverVersions();

                    // Starts from the installed version only when its major is supported, so only
                    // strictly newer online versions replace it. Example: with 5.1.0 installed and
                    // 5.0.9 and 5.2.0 listed, 5.2.0 is chosen. With 4.1.15 installed, the search
                    // starts from ZERO.
                    Version bestVersionOnline = isUniversalDriverVersionSupported(currentVersion) ? currentVersion : Version.ZERO;

                    if (availableDriverVersions != null) {
                        for (UniversalDriverVersion targetVersion : availableDriverVersions) {
                            // The on-line server will provide all available versions in the json
                            // contract. We simply want to select the highest compatible version.
                            Version fullVersion = targetVersion.getComputedVersion();
                            if (isUniversalDriverVersionSupported(fullVersion)
                                    && (bestVersionOnline == null
                                            || fullVersion.compareTo(bestVersionOnline) > 0))
                            {
                                bestVersionOnline = fullVersion;
                            }
                        }
                    }

                    // if the current online version was found and it is not ZERO, then we found something
                    // for the best online version
                    if (bestVersionOnline != null && !bestVersionOnline.equals(Version.ZERO)) {
                        // check if the best version we could find online is the
                        // same as what we already have will just say
                        // that a new version was NOT found
                        if (bestVersionOnline.equals(currentVersion)) {
                            setStatusNewVersionAlreadyInstalled(context);
                        } else {
                            setStatusNewVersionAvailable(context, bestVersionOnline);
                        }
                        // Kept for installOrUpdateDriver and the canInstall/canUpdate checks. When
                        // nothing above ZERO is found, the previous value is left as it was.
                        bestDriverVersion = bestVersionOnline;
                    } else {
                        // Reached when no supported version is installed or listed online.
                        setStatusNoNewVersionFound(context);
                    }
                }, (e) -> {
                    // Completion callback. e holds the failure from the task body, if there was
                    // one.
                    boolean isInstallInProgress = isInstalling.get();
                    boolean hasInstalledVersion = currentVersion != null;
                    // Install is only offered when no driver is present and the best version is
                    // newer than ZERO. Update is only offered when the installed version is older
                    // than the best one.
                    canInstall.set(!isInstallInProgress
                            && !hasInstalledVersion
                            && PackageInstallerHelper.isVersionNewer(Version.ZERO, bestDriverVersion));
                    canUpdate.set(!isInstallInProgress
                            && hasInstalledVersion
                            && PackageInstallerHelper.isVersionNewer(currentVersion, bestDriverVersion));

                    //Starting with Android 12, new permissions are required to scan or connect
                    //to BLE devices. The Universal Driver requires these permissions yet does
                    //not prompt to accept them, so we have to handle that ourselves.
                    final boolean needsDriverPermissions = Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getMinSdk() ?
                            isDriverMissingPermission(context) : false;

                    // if our driver is marked as missing permission, we need
                    // to guard against further installations so that they do
                    // not install a driver that simply would not work anyway
                    if (needsDriverPermissions) {
                        // Clicking this status calls onDriverStatusTextClicked, which opens the
                        // driver's settings screen.
                        driverStatus.set(Localization.getString(R.string.grant_driver_permissions));
                        driverStatusTextClickable.set(true);
                        // Only install is blocked. canUpdate keeps the value computed above.
                        canInstall.set(false);

                    } else {
                        // handle a generic exception caught during an
                        // attempt to collect information about the driver
                        if (e != null) {
                            driverStatusTextClickable.set(false);
                            // The exception message replaces the status text. The base refresh
                            // below runs in both branches.
                            driverStatus.set(e.getMessage());
                        } else {
                            driverStatusTextClickable.set(false);
                        }
                    }

                    // and finally we can do a base-class driver status and name refresh
                    super.refreshNameAndStatus(context, onProcessingCompleted);
                }
        );
    }

    /**
     * A method that will check if this driver is missing a permission it needs to run.
     * @param context The context that is used to interact with the underlying Android framework.
     * @return true if the driver is missing a permission, and false otherwise
     */
    public boolean isDriverMissingPermission(Context context) {
        // Any exception, including a missing package or one declaring no permissions, is logged at
        // debug level and returns false.
        try {
            final PackageManager manager = context.getPackageManager();
            final PackageInfo packageInfo = manager.getPackageInfo("com.itron.wh.universaldriver.androiddriverservice", PackageManager.GET_PERMISSIONS);

            // Only a driver that declares BLUETOOTH_SCAN in its manifest can be missing it.
            final boolean doesDriverNeedCorePermissions = Arrays.stream(packageInfo.requestedPermissions)
                    .anyMatch(permission -> permission.equalsIgnoreCase(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getPermission()));

            // check that the driver is actually among the installed applications
            final List<ApplicationInfo> infos = manager.getInstalledApplications(0);
            final boolean isDriverInstalled = infos.stream()
                    .anyMatch(p -> Objects.equals(p.packageName, "com.itron.wh.universaldriver.androiddriverservice"));

            // only if the integration is available would we use the package
            // manager to query permission information as it certainly could
            // be possible to arrive here without the driver being installed
            if (doesDriverNeedCorePermissions && isDriverInstalled) {
                // checkPermission asks whether the driver package holds the permission, not this
                // app.
                return manager.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getPermission(), "com.itron.wh.universaldriver.androiddriverservice")
                        != PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception ex) {
            log.debug("Exception when checking Universal driver permissions", ex);
        }
        // This is also the result after any exception, so a failed check never blocks
        // installation.
        return false;
    }

    // installs the best driver version available online
    @Override
    public void installDriver(Context context)
    {
        // false means a failed attempt re-enables Install rather than Update.
        installOrUpdateDriver(context, false);
    }

    /**
     * Makes a blocking network call and must run off the main thread. It throws on network errors.
     * A body that parses to null gives an empty list.
     */
    public List<UniversalDriverVersion> getAvailableDriverVersions() throws Exception {
        Request request = new Request.Builder()
                .url("https://downloads.example/itron/driver/VersionsUniversal.json")
                .build();
        OkHttpClient httpClient = NorvezoApi.standardClientWithTimeouts();
        Response response = httpClient.newCall(request).execute();

        String responseBody = response.body().string();
        UniversalDriverVersions targetVersions = NorvezoGsonUtilsKt.getPlainGson().fromJson(responseBody, UniversalDriverVersions.class);
        if (targetVersions != null) {
            return targetVersions.getVersions();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Base for APK downloads. The file path from the version list is appended to it unchanged.
     */
    private static final String UNIVERSAL_APK_FILE_ENDPOINT = "https://downloads.example/itron/driver/";

    /**
     * isUpdating only decides which action is re-enabled after a failure.
     */
    public void installOrUpdateDriver(Context context, Boolean isUpdating)
    {
        // All actions are disabled first, so a second tap cannot start another download while this
        // one runs.
        isInstalling.set(true);
        canInstall.set(false);
        canUpdate.set(false);
        canRestart.set(false);

        BackgroundTask.startNonUIBlockingTask(
                () -> {
                    // The list is fetched again, so the download uses the file path the server
                    // lists at this moment.
                    List<UniversalDriverVersion> targetVersions = getAvailableDriverVersions();

                    // check if we were able to fetch the packages
                    // from the driver endpoint; if available we
                    // download and install the package matching
                    // the best driver version
                    if (targetVersions != null && !targetVersions.isEmpty()) {

                        String downloadableFilename = "";
                        // Entries are matched on their computed version. If several match, the
                        // file path of the last one is used.
                        for (UniversalDriverVersion targetVersion : targetVersions) {
                            if (bestDriverVersion.equals(targetVersion.getComputedVersion())) {
                                downloadableFilename = targetVersion.getFilepath();
                            }
                        }
                        if (downloadableFilename == null || downloadableFilename.isEmpty()) {
                            throw new IllegalStateException("No download found for driver version " + bestDriverVersion);
                        }

                        // at this point we can setup the async task
                        // that would download the file and allow
                        // the user to install it
                        final String title = context.getString(R.string.downloading_driver_title);
                        final String message = context.getString(R.string.downloading_driver_for_update);

                        Uri uriForDownload = Uri.parse(UNIVERSAL_APK_FILE_ENDPOINT + downloadableFilename);

                        // downloads and installs the package,
                        // reporting the progress while doing so
                        new InstallPackageFromWeb(
                                context,
                                uriForDownload, downloadableFilename,
                                title, message,
                                progressPercentage,
                                isInstalling).downloadFileAndInstall();
                    } else {
                        throw new IllegalStateException("No driver versions available for download");
                    }
                }, (e) -> {
                    // Only failures are handled here. On success nothing is reset in this
                    // callback, because isInstalling and the progress field were handed to
                    // InstallPackageFromWeb.
                    if (e != null) {
                        isInstalling.set(false);
                        log.error("An error occurred while updating the driver", e);
                        driverStatusTextClickable.set(false);
                        driverStatus.set(e.getLocalizedMessage());
                        // Re-enables only the action that was attempted.
                        if (isUpdating) {
                            canUpdate.set(true);
                        } else {
                            canInstall.set(true);
                        }
                    }
                }
        );
    }

    @Override
    public void updateDriver(Context context)
    {
        installOrUpdateDriver(context, true);
    }

    @Override
    protected String getDriverPrefixName() {
        return this.prefixName;
    }

    @Override
    public void checkInstalledVersion(Context context, List<String> failureMessages)
    {
        try
        {
            // Unlike tryGetServiceVersion, this call reports an absent package through
            // NameNotFoundException.
            Version version = PackageInstallerHelper.getServiceVersion(context, getPackageName());
            // The wM-Bus floor is separate from the major-version rule. For example, 4.1.14 is
            // reported as too low and 4.1.15 passes.
            if (version.compareTo(minimalWMBusDriverVersion) < 0)
            {
                failureMessages.add(context.getString(R.string.driver_too_low, name, version, minimalWMBusDriverVersion));
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            failureMessages.add(context.getString(R.string.driver_not_installed, name, minimalWMBusDriverVersion));
        }
        catch (Exception e)
        {
            // Any other error becomes a generic message, so the check still returns normally.
            failureMessages.add("Unexpected error while checking " + name);
        }
    }

    @Override
    protected String getPackageName()
    {
        // The same package id is used for the settings intent and the permission checks.
        return "com.itron.wh.universaldriver.androiddriverservice";
    }

    @Override
   public void testDeviceConnection(Context context, CollectionMethod transponderType)
    {
         super.standardConnectionTest(context, transponderType, null);
    }

    @Override
    public boolean driverCanSpy()
    {
        return true;
    }
}
