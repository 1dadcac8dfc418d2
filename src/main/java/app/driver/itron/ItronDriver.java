/*
 * Manages one device driver service: it installs the service from bundled assets, updates it
 * through a background download, and refreshes its status through a background version check. Both
 * background paths run DriverVersionCheckTask, which leaves installedVersion and latestVersion on
 * this object. finishRefresh then turns those versions, the permission state and any error into
 * the install, update and test flags before handing off to the base class refresh.
 */
package app.driver.itron;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.reading.core.ServiceBinder;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import callbacks.CallbackAdapter;
import app.callbacks.RefreshCallbackAdapter;
import reader.driver.DeviceDriver;

public class ItronDriver extends DeviceDriver {
    public Version latestVersion;
    public final String serviceName;
    /**
     * These bounds go to the base installed-version check, while the background check accepts only
     * major version 3.
     */
    public final Version minVersion = new Version(3, 1, 9);
    public final Version maxVersion = new Version(4, 0, 0);
    public static final Logger LOG = LoggerFactory.getLogger(ItronDriver.class);

    public ItronDriver(Context context) {
        super(TransponderType.Itron.getTranslatedString());
        this.serviceName = "AndroidDriverService";
    }

    @Override
    public final String getServiceName() {
        return serviceName;
    }

    @Override
    public void checkInstalledVersion(Context context, List<String> errors) {
        super.checkInstalledVersion(context, errors, "com.itron.wh.androiddriver.driverservice", context.getString(2131822354), minVersion, maxVersion);
    }

    @Override
    public void installDriver(Context context) {
        // After installing from the asset folder, connects the wireless reader for the same
        // collection method the version check queries.
        super.installAPKfromAssets(context, assetFolder);
        connectWirelessReader(CollectionMethod.AnyquestEnhanced);
    }

    @Override
    public void testDeviceConnection(Context context, CollectionMethod collectionMethod) {
        startConnectionTest(context, collectionMethod);
    }

    @Override
    public void restartDriver(Context context) {
        super.restartDriver(context);
    }

    @Override
    public void updateDriver(Context context) {
        // The flags are cleared before the task starts, so no second install, update or restart
        // can begin while it runs. Mode 0 downloads the version recorded by the last check.
        isInstalling.set(true);
        canInstall.set(false);
        canUpdate.set(false);
        canRestart.set(false);
        BackgroundTask.startNonUIBlockingTask(new DriverVersionCheckTask(this, context, 0), new CallbackAdapter(this, 1));
    }

    @Override
    public void refreshNameAndStatus(Context context, Runnable refreshDisplay) {
        // A fixed status is shown at once, because the real one arrives only when the background
        // check finishes.
        driverStatus.set(context.getString(2131821188));

        // Reset slate everytime we refresh
        this.installedVersion = null;
        // Mode 1 runs the version check rather than the download.
        BackgroundTask.startNonUIBlockingTask(new DriverVersionCheckTask(this, context, 1), new RefreshCallbackAdapter(this, context, refreshDisplay, 10));
    }

    /**
     * Returns true only when the service package requests BLUETOOTH_ADMIN, is installed, and lacks
     * the Bluetooth connect permission. Any exception, such as the package being absent, is logged
     * at debug level and yields false.
     */
    public boolean isDriverMissingPermission(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Arrays.stream(pm.getPackageInfo("com.itron.wh.androiddriver.driverservice", PackageManager.GET_PERMISSIONS).requestedPermissions)
                    .anyMatch(p -> Manifest.permission.BLUETOOTH_ADMIN.equals(p))
                    && pm.getInstalledApplications(0).stream().anyMatch(app -> app.packageName.equals("com.itron.wh.androiddriver.driverservice"))
                    && pm.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getPermission(),
                    "com.itron.wh.androiddriver.driverservice") != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception e) {
            LOG.debug("Exception when checking Radian driver permissions", e);
        }

        return false;
    }

    public static void finishRefresh(ItronDriver driver, Context context, Runnable refreshDisplay, Exception error) {
        // The permission probe runs only on SDK levels where that permission applies; the
        // short-circuit skips the package queries on older levels.
        boolean isPermissionNeeded = Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_CONNECT.getMinSdk() &&
               driver.isDriverMissingPermission(context);
        final boolean installing = driver.isInstalling.get();
        boolean isInstalled = driver.installedVersion != null;
        boolean isSuccess = error == null;

        driver.canInstall.set(!installing && !isInstalled);
        // Example: not installing and installed 3.1.9, so install is off and update depends on
        // isVersionNewer comparing 3.1.9 with the recorded latest version.
        driver.canUpdate.set(!installing && isInstalled && PackageInstallerHelper.isVersionNewer(driver.installedVersion, driver.latestVersion));
        // Testing the connection is allowed only when the check ended without an error.
        driver.canTestDeviceConnection.set(isSuccess);

        // A missing permission takes precedence over an error message and blocks install. An error
        // instead shows its own message and re-enables install, even if a version is installed.
        if (isPermissionNeeded) {
            driver.driverStatus.set(ResourceUtils.getString(2131821204));
            driver.canInstall.set(false);
        }
        else if (error != null) {
            driver.driverStatus.set(error.getMessage());
            driver.canInstall.set(true);
        }

        // Calling refreshNameAndStatus directly would dispatch to this class's override and start
        // another check, so the helper reaches the base version instead.
        driver.refreshBaseNameAndStatus(context, refreshDisplay);
    }

    public static boolean isItronDriverVersionSupported(Version itronDriverVersion) {
        // Only major version 3 counts: 3.1.9 passes, while 4.0.0 and null do not.
        return itronDriverVersion != null && itronDriverVersion.major == 3;
    }

    @Override
    public void unbindFromDriver() {
        WirelessReader reader = SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced);
        if (reader != null) {
            // The reader and its binder may each be absent. Exceptions from unbinding are caught,
            // so the retry in the version check still goes ahead.
            try {
                ServiceBinder serviceBinder = reader.getServiceBinder();
                if (serviceBinder != null) {
                    serviceBinder.unbindService();
                }
            } catch (Exception ex) {
            }
        }
    }

    // Runs the base class refresh, bypassing this class's override
    private void refreshBaseNameAndStatus(Context context, Runnable refreshDisplay) {
        super.refreshNameAndStatus(context, refreshDisplay);
    }
}
