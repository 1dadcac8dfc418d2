/*
 * Manages the Universal driver package. A refresh reads the installed service version on the
 * calling thread. It then runs UniversalDriverTask type 1, which fetches a JSON version list over
 * HTTP and picks selectedVersion, and the static updateStatus sets the install and update flags,
 * the permission message and whether the status text is clickable. Install and update both run the
 * type 0 download with the same flag lockout, and differ only in which button a failure restores.
 * When the Bluetooth scan permission is missing, a click on the status text opens the driver's app
 * settings.
 */
package app.driver.installer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.JsonUtils2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalDriver extends DriverInstaller {
    public static final Logger logger = LoggerFactory.getLogger(UniversalDriver.class);

    /**
     * Only a lower bound is checked, in checkInstalledVersion.
     */
    public final Version minVersion = new Version(5,1,21);
    /**
     * Either null or a major-5 version, because the status task assigns it only when it found a
     * version other than Version.ZERO.
     */
    public Version selectedVersion;

    public UniversalDriver(Context context, TransponderType transponderType) {
        super(transponderType.getTranslatedString());
        // Connection testing is enabled from construction, and updateStatus never changes it.
        canTestDeviceConnection.set(true);
    }

    /**
     * Only major version 5 counts. For example, 5.1.21 gives true, while 6.0.0 and null give
     * false.
     */
    static public boolean isUniversalDriverVersionSupported(Version version) {
        return (version != null && (version.major == 5));
    }


    /**
     * Completion callback of the status task. A missing scan permission wins: it replaces the
     * text, makes it clickable and blocks install. An exception only shows its message and, unlike
     * the other driver here, does not re-enable install. Install is offered for an uninstalled
     * driver only when isVersionNewer reports on Version.ZERO against the selected version, so a
     * pass that found nothing offers no install.
     */
    public static void updateStatus(UniversalDriver driver, Context context, Runnable onFinishedTask, Exception exception) {
        // On older SDKs && skips the package query entirely.
        boolean shouldDisplayPermissionIssue = Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getMinSdk() && driver.isDriverMissingPermission(context);
        boolean isInstalling = driver.isInstalling.get();
        boolean installed = driver.installedVersion != null;

        boolean showUpdateDriver = !isInstalling && installed && PackageInstallerHelper.isVersionNewer(driver.installedVersion, driver.selectedVersion);
        boolean showGetDriver = !isInstalling && !installed && PackageInstallerHelper.isVersionNewer(Version.ZERO, driver.selectedVersion);

        driver.canInstall.set(showGetDriver) ;
        driver.canUpdate.set(showUpdateDriver);
        if (shouldDisplayPermissionIssue) {
            driver.driverStatus.set(ResourceUtils.getString(R.string.bluetooth_failure_permissions));
            // A clickable text routes taps to onDriverStatusTextClicked, which opens the settings
            // screen.
            driver.driverStatusTextClickable.set(true);
            driver.canInstall.set(false);
        } else if (exception != null) {
            driver.driverStatusTextClickable.set(false);
            driver.driverStatus.set(exception.getMessage());
        } else {
            driver.driverStatusTextClickable.set(false);
        }
        driver.superRefreshNameAndStatus(context, onFinishedTask);
    }


    @Override
    public final String getExpectedPackageName() {
        return "Itron_Universal_Driver";
    }

    @Override
    public void checkInstalledVersion(@NonNull Context context, List<String> errors) {
        try {
            // A null version would throw at compareTo and land in the generic catch, adding the
            // unexpected-error text.
            Version serviceVersion = PackageInstallerHelper.getServiceVersion(context, "com.itron.wh.universaldriver.androiddriverservice");
            if (serviceVersion.compareTo(minVersion) < 0) {
                // The resource receives the driver name, the found version and the minimum as
                // format arguments.
                errors.add(context.getString(2131821022, driverName, serviceVersion, minVersion));
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Package not found: the resource receives only the name and the minimum version.
            errors.add(context.getString(2131821019, driverName, minVersion));
        } catch (Exception e) {
            errors.add("Unexpected error while checking " + driverName);
        }
    }

    @Override
    public boolean driverCanSpy() {
        return true;
    }

    /**
     * A blocking HTTP call, so it runs inside the background task. Network and parse errors
     * propagate to the caller. A null parse result, which Gson returns for an empty body, becomes
     * an empty list.
     */
    public List<UniversalDriverVersion> getAvailableDriverVersions() throws Exception {

        String res = NorvezoApi.standardClientWithTimeouts().newCall(new Request.Builder()
                .url("https://downloads.example/itron/driver/VersionsUniversal.json")
                .build())
                .execute().body().string();
        UniversalDriverVersions universalDriverVersions = JsonUtils2.getPlainGson().fromJson(res, UniversalDriverVersions.class);
        return universalDriverVersions != null ? universalDriverVersions.getVersions() : Collections.emptyList();
    }

    @Override
    public void installDriver(Context context) {
        installOrUpdateDriver(context, false);
    }
    /**
     * Flags go off before the download so no second run can start. isUpdate decides only which
     * button updateCompleted restores on failure. Success leaves isInstalling untouched here,
     * because the download task passes this driver's isInstalling to the downloader.
     */
    public void installOrUpdateDriver(Context context, Boolean isUpdate) {
        isInstalling.set(true);
        canInstall.set(false);
        canUpdate.set(false);
        canRestart.set(false);
        BackgroundTask.startNonUIBlockingTask(new UniversalDriverTask(this, context, 0),
                (e) -> updateCompleted(e, isUpdate));
    }

    /**
     * Only a failure changes the state here: the error is shown and install or update (as
     * isUpdate says) is offered again. A null isUpdate throws on unboxing.
     */
    private void updateCompleted(Exception e, Boolean isUpdate) {
        if (e != null) {
            isInstalling.set(false);
            logger.error("An error occurred while updating the driver", e);
            driverStatusTextClickable.set(false);
            driverStatus.set(e.getLocalizedMessage());
            if (isUpdate) {
                canUpdate.set(true);
            } else {
                canInstall.set(true);
            }
        }
    }

    /**
     * Same three checks as the other driver, but it tests the Bluetooth scan grant. Any exception,
     * including a missing package or a null permission array, is logged and gives false.
     */
    public boolean isDriverMissingPermission(@NonNull Context context) {
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo pinfo = pm.getPackageInfo("com.itron.wh.universaldriver.androiddriverservice", PackageManager.GET_PERMISSIONS);          //Scan for Universal
            if (Arrays.stream(pinfo.requestedPermissions).anyMatch(p -> p.startsWith("android.permission.BLUETOOTH")) &&                                //Look for BT
                pm.getInstalledApplications(0).stream().anyMatch(r -> r.packageName.startsWith("com.itron.wh.universaldriver.androiddriverservice"))) {     //Only when the driver is installed
                return pm.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getPermission(), "com.itron.wh.universaldriver.androiddriverservice") != PackageManager.PERMISSION_GRANTED;  //Check BT scan permission
            }
        } catch (Exception e) {
            logger.debug("Exception when checking Universal driver permissions", e);
        }
        return false;
    }

    @Override
    public void onDriverStatusTextClicked(Context context) {
        // Open the driver's app settings so its permissions can be granted
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:com.itron.wh.universaldriver.androiddriverservice"));
        context.startActivity(i);
    }

    @Override
    public void refreshNameAndStatus(@NonNull Context context, @NonNull Runnable onFinishedTask) {
        driverStatus.set(context.getString(R.string.generic_progress));

        // Filled before the task starts, because the task uses it as its starting candidate. The
        // not-installed text may be replaced by the task's own status.
        installedVersion = PackageInstallerHelper.tryGetServiceVersion(context, "com.itron.wh.universaldriver.androiddriverservice");
        if (installedVersion == null) {
            driverStatus.set(context.getString(R.string.transp_driver_not_installed));
        }

        BackgroundTask.startNonUIBlockingTask(new UniversalDriverTask(this, context, 1),
                (e) -> updateStatus(this, context, onFinishedTask, e));
    }

    @Override
    public void testDeviceConnection(Context context, CollectionMethod transponderType) {
        this.connectInBackground(context, transponderType);
    }

    @Override
    public void updateDriver(Context context) {
        // Same download path as install. Only a failure restores the update button instead of the
        // install button.
        installOrUpdateDriver(context, true);
    }

    // Lets the static status callback reach the base implementation
    private void superRefreshNameAndStatus(Context context, Runnable onFinishedTask) {
        super.refreshNameAndStatus(context, onFinishedTask);
    }

}
