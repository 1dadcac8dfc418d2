/*
 * Manages a second driver service whose available versions are listed in a JSON file fetched over
 * HTTP. Install and update both start UniversalDriverCheckTask in download mode and differ only in
 * the isUpgrade flag passed to the callback. Refresh reads the installed version at once, then
 * runs the task's check mode, which sets latestVersion. finishRefresh combines both versions, the
 * permission state and any error into the flags and status.
 */
package app.driver.itron;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.norvezo.common.ReaderApplication;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.JsonUtilsKt;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.callbacks.MultiCallbackAdapter;
import app.callbacks.RefreshCallbackAdapter;
import reader.driver.DeviceDriver;

public class UniversalDriver extends DeviceDriver {
    public static final Logger LOG = LoggerFactory.getLogger(UniversalDriver.class);

    /**
     * The installed-version check enforces only this lower bound; there is no upper bound here.
     */
    public final Version minVersion = new Version(4, 1, 15);
    public Version latestVersion;

    public UniversalDriver(Context context, TransponderType driverType) {
        super(driverType.getTranslatedString());
        // Connection testing is enabled from construction, before any refresh.
        canTestDeviceConnection.set(true);
    }

    @Override
    public final String getServiceName() {
        return "Itron_Universal_Driver";
    }

    @Override
    public void checkInstalledVersion(Context context, List<String> errors) {
        final String driverName = this.driverName;
        final String packageName = "com.itron.wh.universaldriver.androiddriverservice";
        final Version minVersion = this.minVersion;

        int msg;
        try {
            // A missing package surfaces as NameNotFoundException and is reported with the minimum
            // version; any other failure becomes a plain text error.
            Version version = PackageInstallerHelper.getServiceVersion(context, packageName);
            // Example: installed 4.1.9 is below 4.1.15, so an error naming both versions is added,
            // while 5.0.0 adds nothing.
            if (version.compareTo(minVersion) < 0) {
                msg = 2131821051;
                errors.add(context.getString(msg, driverName, version, minVersion));
            }
        } catch (PackageManager.NameNotFoundException e) {
            msg = 2131821048;
            errors.add(context.getString(msg, driverName, minVersion));
        } catch (Exception e) {
            errors.add("Unexpected error while checking " + driverName);
        }
    }

    @Override
    public boolean driverCanSpy() {
        return true;
    }

    @Override
    public void installDriver(final Context context) {
        installOrUpdateDriver(context, false);
    }

    @Override
    public void updateDriver(Context context) {
        installOrUpdateDriver(context, true);
    }

    @Override
    public void refreshNameAndStatus(Context context, Runnable refreshDisplay) {
        driverStatus.set(context.getString(2131821188));

        // The installed version is read before the task starts, because the check mode seeds its
        // search from installedVersion.
        this.installedVersion = PackageInstallerHelper.tryGetServiceVersion(context, "com.itron.wh.universaldriver.androiddriverservice");
        if (installedVersion == null) {
            driverStatus.set(context.getString(2131821841));
        }
        // Mode 1 computes latestVersion and the status; mode 0 is the download.
        BackgroundTask.startNonUIBlockingTask(new UniversalDriverCheckTask(this, context, 1), new RefreshCallbackAdapter(this, context, refreshDisplay, 11));
    }

    @Override
    public void testDeviceConnection(Context context, CollectionMethod wrimanModeNeeded) {
        startConnectionTest(context, wrimanModeNeeded);
    }

    @Override
    public void onDriverStatusTextClicked(Context context) {
        // Opens the system app details screen for the service package. finishRefresh makes the
        // status text clickable only when a permission is missing, so the permission can be
        // granted there.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.itron.wh.universaldriver.androiddriverservice")));
    }

    /**
     * This is a blocking network call, so it must run off the main thread, as the check task does.
     * The body is parsed with Gson, and a null parse result becomes an empty list.
     */
    public List<ExitPointUpdate> getAvailableDriverVersions() throws Exception {
        OkHttpClient httpClient = NorvezoApi.standardClientWithTimeouts();
        Request request = new Request.Builder()
                .url("https://updates.example/itron/driver/VersionsUniversal.json")
                .build();
        Response response = httpClient.newCall(request).execute();

        String json = response.body().string();
        ExitPointUpdates versions = JsonUtilsKt.getPlainGson().fromJson(json, ExitPointUpdates.class);
        if (versions != null) {
            return versions.getVersions();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Clears the install, update and restart flags before the background download, so none of them
     * can be started again in the meantime.
     */
    public void installOrUpdateDriver(Context context, Boolean isUpgrade) {
        isInstalling.set(true);
        canInstall.set(false);
        canUpdate.set(false);
        canRestart.set(false);
        BackgroundTask.startNonUIBlockingTask(new UniversalDriverCheckTask(this, context, 0), new MultiCallbackAdapter(23, this, isUpgrade));
    }

    /**
     * Same test as the other driver's, but it checks the Bluetooth scan permission. It returns
     * true only when the package requests BLUETOOTH_ADMIN, is installed, and lacks that
     * permission; exceptions are logged and give false.
     */
    public boolean isDriverMissingPermission(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            if (Arrays.stream(pm.getPackageInfo("com.itron.wh.universaldriver.androiddriverservice", PackageManager.GET_PERMISSIONS).requestedPermissions)
                    .anyMatch(p -> Manifest.permission.BLUETOOTH_ADMIN.equals(p))
                    && pm.getInstalledApplications(0).stream().anyMatch(app -> app.packageName.equals("com.itron.wh.universaldriver.androiddriverservice"))
                    && pm.checkPermission(ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getPermission(),
                    "com.itron.wh.universaldriver.androiddriverservice") != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception e) {
            LOG.debug("Exception when checking Universal driver permissions", e);
        }

        return false;
    }

    public static void finishRefresh(UniversalDriver driver, Context context, Runnable refreshDisplay, Exception error) {
        final boolean installing = driver.isInstalling.get();
        boolean isInstalled = driver.installedVersion != null;

        // Install also needs isVersionNewer to accept latestVersion against Version.ZERO, so it
        // depends on a check having recorded a downloadable version.
        driver.canInstall.set(!installing && !isInstalled && PackageInstallerHelper.isVersionNewer(Version.ZERO, driver.latestVersion));
        driver.canUpdate.set(!installing && isInstalled && PackageInstallerHelper.isVersionNewer(driver.installedVersion, driver.latestVersion));

        // Permission problems are checked only from the SDK level where the scan permission
        // applies.
        boolean isPermissionErrorsEnabled = Build.VERSION.SDK_INT >= ReaderApplication.PERMISSIONS_NEEDED.BLUETOOTH_SCAN.getMinSdk();
        boolean isPermissionNeeded =  isPermissionErrorsEnabled && driver.isDriverMissingPermission(context);

        // A missing permission wins over an error: it shows a fixed message, makes the status
        // clickable and blocks install. An error only shows its message and, unlike the other
        // driver, does not re-enable install.
        if (isPermissionNeeded) {
            driver.driverStatus.set(ResourceUtils.getString(2131821204));
            driver.driverStatusTextClickable.set(true);
            driver.canInstall.set(false);
        }
        else if (error != null) {
            driver.driverStatusTextClickable.set(false);
            driver.driverStatus.set(error.getMessage());
        }
        else {
            driver.driverStatusTextClickable.set(false);
        }

        driver.refreshBaseNameAndStatus(context, refreshDisplay);
    }

    public static boolean isUniversalDriverVersionSupported(Version universalDriverVersion) {
        // Only major version 5 counts, so 5.0.2 passes while 4.1.15 and null do not.
        return universalDriverVersion != null && universalDriverVersion.major == 5;
    }

    // Runs the base class refresh, bypassing this class's override
    private void refreshBaseNameAndStatus(Context context, Runnable refreshDisplay) {
        super.refreshNameAndStatus(context, refreshDisplay);
    }
}
