/*
 * Installer for a driver service that is bound through the AnyquestEnhanced wireless reader. A
 * refresh reads the installed version and the versions the reader lists on a background task,
 * picks the highest one with an accepted major version, and sets status and flags in the
 * completion callback. An update downloads the chosen version's APK file from a web endpoint and
 * installs it, while a first install uses the bundled asset APK. bestDriverVersion is shared
 * state: refresh sets it and updateDriver reads it, so a refresh must have chosen a version before
 * an update is run.
 */
package com.norvezo.reader.packageinstaller.itron;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.reading.core.DriverVersion;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.packageinstaller.PackageInstaller;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItronDriverInstaller extends PackageInstaller {

    private static final Logger log = LoggerFactory.getLogger(ItronDriverInstaller.class);

    private static final String RADIAN_APK_FILE_ENDPOINT = "https://downloads.example/itron/driver/";

    /**
     * Range used by checkInstalledVersion: 3.1.9 up to, but not including, 4.0.0.
     */
    Version minimalItronDriverVersion = new Version(3,1,9);
    Version itronDriverTooHighVersion = new Version(4,0,0);

    /**
     * Only drivers with this major version are offered or treated as supported.
     */
    private static final int ACCEPTED_DRIVER_MAJOR_VERSION = 3;
    private String prefixName = "AndroidDriverService";
    /**
     * Written by a refresh and read by updateDriver to select the file to download.
     */
    private Version bestDriverVersion;

    public ItronDriverInstaller(Context context) {
        super(TransponderType.Itron.getTranslatedString());
    }

    @Override
    protected String getDriverPrefixName() {
        return prefixName;
    }

    @Override
    protected String getPackageName() {
        return "com.itron.wh.androiddriver.driverservice";
    }

    @Override
    public void refreshNameAndStatus(Context context, Runnable onRefreshed) {
        setStatusInProgress(context);
        // Cleared first so that a failed refresh leaves the driver reported as not installed.
        currentVersion = null;

        BackgroundTask.startNonUIBlockingTask(() -> {
            WirelessReader reader = getItronReader();
            // The service is bound before its version is queried.
            reader.ensureServiceIsBound();

            Version installedVersion;
            try {
                installedVersion = reader.getCurrentDriverVersion();
            } catch (Exception ex) {
                // Retry once after unbinding from the driver
                unbindFromDriver();
                WirelessReader reconnectionReader = getItronReader();
                installedVersion = reconnectionReader.getCurrentDriverVersion();
            }

            if (installedVersion == null) {
                setStatusToNotInstalled(context);
            } else {
                currentVersion = installedVersion;

                List<DriverVersion> availableDriverVersions = reader.getAvailableDriverVersions();
                // The installed version is the starting candidate only when its major version is
                // accepted.
                Version compatibleReleaseVersion = isItronDriverVersionSupported(installedVersion) ? installedVersion : null;
                if (availableDriverVersions != null) {
                    // Keeps the highest listed version that has files available and an accepted
                    // major version; for example, with 3.1.9 installed and 3.2.0 and 4.0.1 listed,
                    // 3.2.0 is chosen and 4.0.1 is skipped.
                    for (DriverVersion driver : availableDriverVersions) {
                        if (driver.hasVersionsAvailable()) {

                            Version newVersion = driver.getVersion();
                            if (isItronDriverVersionSupported(newVersion)
                                    && (compatibleReleaseVersion == null
                                    || newVersion.compareTo(compatibleReleaseVersion) > 0)) {
                                compatibleReleaseVersion = newVersion;
                            }
                        }
                    }
                }

                if (compatibleReleaseVersion == null) {
                    this.setStatusNoNewVersionFound(context);
                } else {
                    // Sets the status to up to date when nothing newer was found, or to a newer
                    // version available otherwise; in both cases the pick is kept for updates.
                    if (compatibleReleaseVersion.equals(installedVersion)) {
                        this.setStatusNewVersionAlreadyInstalled(context);
                    } else {
                        this.setStatusNewVersionAvailable(context, compatibleReleaseVersion);
                    }
                    bestDriverVersion = compatibleReleaseVersion;
                }
            }

        }, e -> {
            boolean isMissingRadianPermission = false;
            // Permission state is checked only on API levels where the Bluetooth connect
            // permission exists.
            if (Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getMinSdk()) {
                isMissingRadianPermission = isDriverMissingPermission(context);
            }

            boolean installing = isInstalling.get();
            boolean isInstalled = currentVersion != null;
            boolean noError = e == null;

            // Install is offered only when the driver is not installed, update only when it is
            // installed and the chosen version is newer, and neither while an install is running.
            this.canInstall.set(!installing && !isInstalled);
            this.canUpdate.set(!installing && isInstalled && PackageInstallerHelper.isVersionNewer(currentVersion, bestDriverVersion));
            // The connection test is enabled only if the background refresh finished without an
            // exception.
            this.canTestDeviceConnection.set(noError);

            // A missing permission takes precedence: it replaces the status text and blocks
            // installing; otherwise an error shows its message and allows installing again.
            if (isMissingRadianPermission) {
                driverStatus.set(Localization.getString(R.string.grant_driver_permissions));
                canInstall.set(false);
            } else if (e != null) {
                driverStatus.set(e.getMessage());
                canInstall.set(true);
            }

            // Runs last, inside the completion callback, so the name line and onRefreshed follow
            // the background work.
            super.refreshNameAndStatus(context, onRefreshed);
        });
    }

    public boolean isDriverMissingPermission(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo("com.itron.wh.androiddriver.driverservice", PackageManager.GET_PERMISSIONS);
            // True only when the driver requests the Bluetooth connect permission, appears among
            // installed applications and has not been granted that permission.
            if (Arrays.stream(info.requestedPermissions).anyMatch(p -> p.equalsIgnoreCase(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getPermission()))
                    && manager.getInstalledApplications(0).stream().anyMatch(ai -> Objects.equals(ai.packageName, "com.itron.wh.androiddriver.driverservice"))
                    && manager.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getPermission(), "com.itron.wh.androiddriver.driverservice") != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception e) {
            // Any exception, such as the package not being found, is logged and the result is
            // false.
            log.debug("Exception when checking Radian driver permissions", e);
        }
        return false;
    }

    public static boolean isItronDriverVersionSupported(Version version) {
        // For example, 3.1.9 passes, while 4.0.0 and null do not.
        return version != null && version.major == ACCEPTED_DRIVER_MAJOR_VERSION;
    }

    private WirelessReader getItronReader() {
        return SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced);
    }

    @Override
    public void unbindFromDriver() {
        WirelessReader wirelessReader = getItronReader();
        // With no reader there is nothing to unbind.
        if (wirelessReader == null) {
            return;
        }

        try {
            ServiceBinder serviceBinder = wirelessReader.getServiceBinder();
            if (serviceBinder != null) {
                serviceBinder.unbindService();
            }
        } catch (Exception e) { // It may not be bound, which means we might get a NPE which we need to handle cleanly
        }
    }

    @Override
    public void updateDriver(Context context) {
        // All actions are disabled before the background work starts; only the completion callback
        // clears isInstalling.
        this.isInstalling.set(true);
        this.canInstall.set(false);
        this.canUpdate.set(false);
        this.canRestart.set(false);

        BackgroundTask.startNonUIBlockingTask(() -> {
            WirelessReader wirelessReader = getItronReader();

            List<DriverVersion> versions = wirelessReader.getAvailableDriverVersions();
            // When no versions are listed the task simply ends, and the completion callback clears
            // isInstalling but leaves update disabled.
            if (versions == null || versions.isEmpty()) return;

            String apkFileName = "";
            // Takes the file name of the listed version that equals the version chosen by the last
            // refresh; if several match, the last one is used.
            for (DriverVersion version : versions) {
                if (this.bestDriverVersion.equals(version.getVersion()))
                    apkFileName = version.fileName;
            }

            String downloadTitle = context.getString(R.string.downloading_driver_title);
            String downloadMessage = context.getString(R.string.downloading_driver_for_update);
            // The download address is the endpoint constant with the file name appended.
            Uri driverLocationOnline = Uri.parse(RADIAN_APK_FILE_ENDPOINT + apkFileName);
            InstallPackageFromWeb installPackageFromWeb = new InstallPackageFromWeb(context, driverLocationOnline, apkFileName, downloadTitle, downloadMessage, null, null);
            installPackageFromWeb.downloadFileAndInstall();

        }, e -> {
            this.isInstalling.set(false);
            // On failure the error message becomes the status and updating is enabled again.
            if (e != null) {
                log.error("An error occurred while updating the driver", e);
                driverStatus.set(e.getLocalizedMessage());
                this.canUpdate.set(true);
            }
        });
    }

    @Override
    public void testDeviceConnection(Context context, CollectionMethod collectionMethod) {
        // Runs the shared test with no extra step after connecting.
        standardConnectionTest(context, collectionMethod, null);
    }

    @Override
    public void installDriver(Context context) {
        super.installAPKfromAssets(context, assetsAPKFolder);
        // Connects the reader after installing, without running a connection test.
        connectWirelessReader(CollectionMethod.AnyquestEnhanced); // Just connect, don't test
    }

    @Override
    public void restartDriver(Context context) {
        // Falls through to the base, which shows the "Not implemented" toast.
        super.restartDriver(context);
    }

    /**
     * Applies the base range check using the localized transponder type name in any messages.
     */
    @Override
    public void checkInstalledVersion(Context context, List<String> failedChecks) {
        // Check Itron driver version (only version 3.1.9 or higher is supported)
        super.checkInstalledVersion(context, failedChecks, getPackageName(), context.getString(R.string.transponder_type_itron), minimalItronDriverVersion, itronDriverTooHighVersion);
    }
}
