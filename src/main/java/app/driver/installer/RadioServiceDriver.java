/*
 * Handles a driver service whose APK ships in the app's assets. Status is worked out on the
 * calling thread. It reads the installed service version, parses a version from the bundled APK's
 * file name, and compares the two to pick the status text and set canInstall and canUpdate before
 * the base refresh runs. Install and update both reinstall that bundled APK.
 */
package app.driver.installer;

import android.content.Context;

import androidx.annotation.NonNull;

import app.dispatch2.DriverInstaller;

import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.TransponderType;

import java.util.List;

// Driver service whose APK is installed from the app's assets
public class RadioServiceDriver extends DriverInstaller {
    /**
     * Lower and upper bounds passed to the base version check.
     */
    public final Version minVersion = new Version(1,0,4);
    public final Version maxVersion = new Version(2,0,0);

    public RadioServiceDriver(@NonNull Context context, TransponderType transponderType) {
        super(transponderType.getTranslatedString());
    }

    @Override
    public final String getExpectedPackageName() {
        return "itron.mobile.radio.androidservice";
    }

    @Override
    public void checkInstalledVersion(@NonNull Context context, List<String> errors) {
        // Uses the display name stored by the base constructor in the error texts.
        super.checkInstalledVersion(context, errors, "itron.mobile.radio.androidservice", driverName, minVersion, maxVersion);
    }

    @Override
    public void installDriver(Context context) {
        super.installAPKfromAssets(context, APK_EXTENSION);
    }

    @Override
    public void refreshNameAndStatus(@NonNull Context context, @NonNull Runnable onFinishedTask) {
        driverStatus.set(context.getString(R.string.generic_progress));

        // A null result means no installed service was found, and it leads to the not-installed
        // text and an enabled install.
        installedVersion = PackageInstallerHelper.tryGetServiceVersion(context, "itron.mobile.radio.androidservice");
        boolean driverUpdateAvailble = false;

        if (installedVersion == null) {
            driverStatus.set(context.getString(R.string.transp_driver_not_installed));
        } else {
            // The asset version comes only from the bundled file's name. When no version can be
            // read from it, the status reports the driver as unavailable and no update is offered.
            String driverFilename = PackageInstallerHelper.getAPKFileNameFromAssets(context, APK_EXTENSION, "itron.mobile.radio.androidservice");
            Version driverFileVersion = PackageInstallerHelper.extractVersionFromFilename(driverFilename);

            if (driverFileVersion == null) {
                driverStatus.set(context.getString(R.string.transp_driver_not_available));
            } else {
                // Example: installed 1.0.4 and a bundled file named with 1.1.0, with
                // isVersionNewer reporting true, produce the update-available text carrying 1.1.0.
                if (PackageInstallerHelper.isVersionNewer(installedVersion, driverFileVersion)) {
                    driverUpdateAvailble = true;
                    driverStatus.set(context.getString(R.string.transp_driver_update_available, driverFileVersion));
                } else {
                    driverStatus.set(context.getString(R.string.transp_already_installed));
                }
            }
        }

        boolean installing = isInstalling.get();
        // & on booleans evaluates both sides but gives the same result as &&. While an install
        // runs, both flags are false.
        canInstall.set(!installing & (installedVersion == null));
        canUpdate.set(!installing & driverUpdateAvailble);

        super.refreshNameAndStatus(context, onFinishedTask);
    }

    @Override
    public void updateDriver(Context context) {
        // Updating reinstalls the same bundled APK that installDriver uses.
        super.installAPKfromAssets(context, APK_EXTENSION);
    }
}
