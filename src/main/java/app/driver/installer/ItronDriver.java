/*
 * Manages one installable driver service on top of DriverInstaller's observable flags and status
 * text. A status refresh clears installedVersion and then runs the status task (type 1) off the UI
 * thread. That task fills installedVersion and selectedVersion. Its completion runs the static
 * updateStatus, which sets the install, update and test flags from those versions, the task's
 * exception and the driver's Bluetooth connect permission, and then hands over to the base
 * refresh. An update runs the download task (type 0), which reads selectedVersion, so a status
 * refresh has to set that field before an update can find a download.
 */
package app.driver.installer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItronDriver extends DriverInstaller {
    public static final Logger logger = LoggerFactory.getLogger(ItronDriver.class);

    /**
     * These two bounds are passed to the base version check in checkInstalledVersion.
     */
    public final Version minVersion = new Version(3,1,9);
    public final Version maxVersion = new Version(4,0,0);
    public final String driverName2 = "AndroidDriverService";
    /**
     * Written by the status task to the highest supported version it found. It is read by
     * updateStatus and by the download task, and it stays null until a status pass gets that far.
     */
    public Version selectedVersion;

    /**
     * Runs as the completion callback of the status task. The permission issue is checked first
     * and wins: it replaces the status text and blocks install. Failing that, an exception shows
     * its message and re-enables install even when a version is installed. For example, if the
     * task throws while a version is installed and the permission is granted, canInstall ends
     * true, canUpdate follows the version comparison, and canTestDeviceConnection is false.
     */
    public static void updateStatus(ItronDriver driver, Context context, Runnable onFinishedTask, Exception exception) {
        // The package query only runs on SDK levels at or above the BLUETOOTH_CONNECT minimum,
        // because && skips the call on older devices.
        boolean shouldDisplayPermissionIssue = Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getMinSdk() && driver.isDriverMissingPermission(context);
        boolean isInstalling = driver.isInstalling.get();
        boolean installed = driver.installedVersion != null;
        boolean hasErrors = exception != null;

        boolean showGetDriver = !isInstalling && !installed;
        driver.canInstall.set(showGetDriver) ;

        // canUpdate needs a finished, installed driver and isVersionNewer reporting on the
        // installed and selected versions.
        boolean showUpdateDriver = !isInstalling && installed && PackageInstallerHelper.isVersionNewer(driver.installedVersion, driver.selectedVersion);
        driver.canUpdate.set(showUpdateDriver);

        // Connection testing is offered only when the status task ended without an exception.
        driver.canTestDeviceConnection.set(!hasErrors);
        if (shouldDisplayPermissionIssue) {
            driver.driverStatus.set(ResourceUtils.getString(R.string.bluetooth_failure_permissions));
            driver.canInstall.set(false);
        } else if (exception != null) {
            driver.driverStatus.set(exception.getMessage());
            driver.canInstall.set(true);
        }
        // A static method cannot call super, so the base refresh is reached through the private
        // helper.
        driver.superRefreshNameAndStatus(context, onFinishedTask);
    }

    public ItronDriver(Context context) {
        super(TransponderType.Itron.getTranslatedString());
    }

    /**
     * Only major version 3 counts. For example, 3.5.0 gives true, while 4.0.0 and null give false.
     */
    static public boolean isItronDriverVersionSupported(Version version) {
        return (version != null && ((version.major) == 3));
    }

    @Override
    public final String getExpectedPackageName() {
        return driverName2;
    }

    @Override
    public void checkInstalledVersion(@NonNull Context context, List<String> errors) {
        // The package id checked here differs from the name getExpectedPackageName returns.
        super.checkInstalledVersion(context, errors, "com.itron.wh.androiddriver.driverservice", context.getString(R.string.transp_driver_title_anyquest), minVersion, maxVersion);
    }

    @Override
    public void installDriver(Context context) {
        // Installs the APK bundled in assets and then connects the shared reader for this
        // collection method.
        super.installAPKfromAssets(context, APK_EXTENSION);
        connectWirelessReader(CollectionMethod.AnyquestEnhanced);
    }

    /**
     * Returns true only when the driver package requests some android.permission.BLUETOOTH*
     * permission, appears in the installed-applications list, and has not been granted
     * BLUETOOTH_CONNECT. Any exception, such as a missing package or a null permission array
     * reaching Arrays.stream, is logged and gives false.
     */
    public boolean isDriverMissingPermission(@NonNull Context context) {
        try {
            PackageManager pm = context.getPackageManager();

            String itronDriverName = "com.itron.wh.androiddriver.driverservice";

            PackageInfo pinfo = pm.getPackageInfo(itronDriverName, PackageManager.GET_PERMISSIONS);                 //Scan for Itron
            if (Arrays.stream(pinfo.requestedPermissions).anyMatch(p -> p.startsWith("android.permission.BLUETOOTH")) &&                    //Look for BT
                    pm.getInstalledApplications(0).stream().anyMatch(r -> r.packageName.startsWith(itronDriverName))) {    //Only when the driver is installed
                return pm.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getPermission(), itronDriverName) != PackageManager.PERMISSION_GRANTED;    //Check BT connect permission
            }
        } catch (Exception e) {
            logger.debug("Exception when checking Radian driver permissions", e);
        }
        return false;
    }

    @Override
    public void refreshNameAndStatus(@NonNull Context context, @NonNull Runnable onFinishedTask) {

        // The progress text shows while the task runs. Clearing installedVersion means a task run
        // that stops before reading a version leaves it null, which updateStatus treats as not
        // installed.
        driverStatus.set(context.getString(R.string.generic_progress));

        installedVersion = null;
        BackgroundTask.startNonUIBlockingTask(new ItronDriverTask(this, context, 1),
                (e) -> ItronDriver.updateStatus(this, context, onFinishedTask, e));
    }

    @Override
    public void restartDriver(Context context) {
        super.restartDriver(context);
    }

    @Override
    public void testDeviceConnection(Context context, CollectionMethod transponderType) {
        this.connectInBackground(context, transponderType);
    }

    @Override
    public void unbindFromDriver() {
        // Unbind from the driver service, ignoring any error
            WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced);
            // Each step is null-checked and any exception is swallowed, so the status task can
            // fall through to its retry with a fresh connection.
            if (wirelessReader != null) {
                try {
                    ServiceBinder serviceBinder = wirelessReader.getServiceBinder();
                    if (serviceBinder != null) {
                        serviceBinder.unbindService();
                    }
                } catch (Exception ignored) {
                }
            }

    }

    @Override
    public void updateDriver(Context context) {
        // All action flags go off before the background download starts, so the user cannot launch
        // a second install or update meanwhile.
        isInstalling.set(true);
        canInstall.set(false);
        canUpdate.set(false);
        canRestart.set(false);

        BackgroundTask.startNonUIBlockingTask(new ItronDriverTask(this, context, 0),
            (e) -> updateCompleted(e));
    }

    /**
     * Installing ends either way; a failure shows its message and offers the update again.
     */
    private void updateCompleted(Exception e) {
        isInstalling.set(false);
        if (e != null) {
            logger.error("An error occurred while updating the driver", e);
            driverStatus.set(e.getLocalizedMessage());
            canUpdate.set(true);
        }
    }

    // Lets the static status callback reach the base implementation
    private void superRefreshNameAndStatus(Context context, Runnable onFinishedTask) {
        super.refreshNameAndStatus(context, onFinishedTask);
    }

}
