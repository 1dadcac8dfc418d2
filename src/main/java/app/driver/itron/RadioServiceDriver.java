/*
 * Handles a radio service driver entirely on the calling thread. The installed version is read
 * from the service package and compared with the version in the file name of the APK bundled in
 * assets. Install and update both reinstall from those assets, and refreshing sets the status text
 * and the install and update flags before the base refresh.
 */
package app.driver.itron;

import android.content.Context;

import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.TransponderType;

import java.util.List;

import reader.driver.DeviceDriver;

public class RadioServiceDriver extends DeviceDriver {
    /**
     * Lower and upper bounds passed to the base installed-version check.
     */
    public final Version minVersion = new Version(1, 0, 4);
    public final Version maxVersion = new Version(2, 0, 0);

    public RadioServiceDriver(Context context, TransponderType radioServiceDriverType) {
        super(radioServiceDriverType.getTranslatedString());
    }

    @Override
    public final String getServiceName() {
        return "itron.mobile.radio.androidservice";
    }

    @Override
    public void checkInstalledVersion(Context context, List<String> errors) {
        super.checkInstalledVersion(context, errors, "itron.mobile.radio.androidservice", this.driverName, minVersion, maxVersion);
    }

    @Override
    public void installDriver(Context context) {
        super.installAPKfromAssets(context, assetFolder);
    }

    @Override
    public void refreshNameAndStatus(Context context, Runnable refreshDisplay) {
        driverStatus.set(context.getString(2131821188));
        // A null result is treated as not installed.
        installedVersion = PackageInstallerHelper.tryGetServiceVersion(context, "itron.mobile.radio.androidservice");
        boolean updateAvailable = false;
        if (installedVersion == null) {
            driverStatus.set(context.getString(2131821841));
        } else {
            // The bundled version comes from the APK file name for this service in the asset
            // folder. If none can be parsed, a fixed status is shown and no update is offered.
            final Version bundledVersion = PackageInstallerHelper.extractVersionFromFilename(
                    PackageInstallerHelper.getAPKFileNameFromAssets(context, assetFolder, "itron.mobile.radio.androidservice"));
            if (bundledVersion == null) {
                driverStatus.set(context.getString(2131820844));
            } else if (PackageInstallerHelper.isVersionNewer(installedVersion, bundledVersion)) {
                // The formatted status names the bundled version that would be installed.
                driverStatus.set(context.getString(2131822443, bundledVersion));
                updateAvailable = true;
            } else {
                driverStatus.set(context.getString(2131821346));
            }
        }

        final boolean installing = isInstalling.get();
        // Install is offered only when nothing is installed, and update only when a newer bundle
        // was found; neither is offered while an install is running.
        canInstall.set(!installing && installedVersion == null);
        canUpdate.set(!installing && updateAvailable);
        super.refreshNameAndStatus(context, refreshDisplay);
    }

    @Override
    public void updateDriver(Context context) {
        super.installAPKfromAssets(context, assetFolder);
    }
}
