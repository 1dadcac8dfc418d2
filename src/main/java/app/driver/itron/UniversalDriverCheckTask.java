/*
 * Background task for UniversalDriver. Mode 0 downloads and installs the package listed for the
 * driver's latestVersion, passing the driver's progress and installing holders to the installer,
 * and throws IllegalStateException when nothing can be downloaded. Any other mode finds the newest
 * major-5 version, sets the status and records latestVersion. Checking needs installedVersion set
 * by the driver's refresh, and downloading needs latestVersion set by an earlier check.
 */
package app.driver.itron;

import android.content.Context;
import android.net.Uri;

import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.List;

public final class UniversalDriverCheckTask implements BackgroundTask.RunnableWithExceptions {
    // 0 downloads and installs the latest driver, any other value checks the available driver versions
    public final int mode;
    public final UniversalDriver driver;
    public final Context context;

    public UniversalDriverCheckTask(UniversalDriver driver, Context context, int mode) {
        this.mode = mode;
        this.driver = driver;
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        switch (mode) {
            case 0: {
                // The list is fetched again over HTTP rather than reused from the last check.
                List<ExitPointUpdate> availableDriverVersions = this.driver.getAvailableDriverVersions();
                if (availableDriverVersions != null && !availableDriverVersions.isEmpty()) {
                    String zipFileName = "";

                    for (ExitPointUpdate version : availableDriverVersions) {
                        // There is no break, so the last entry whose computed version equals
                        // latestVersion supplies the file path.
                        if (driver.latestVersion.equals(version.getComputedVersion())) {
                            zipFileName = version.getFilepath();
                        }
                    }
                    // A null or empty path means no entry matched, and the exception leaves run()
                    // instead of starting a download.
                    if (zipFileName == null || zipFileName.isEmpty()) {
                        throw new IllegalStateException("No download found for driver version " + driver.latestVersion);
                    }

                    Context context = this.context;
                    String title = context.getString(2131821036);
                    String message = context.getString(2131821035);
                    Uri urlTemplate = Uri.parse("https://updates.example/itron/driver/" + zipFileName);
                    InstallPackageFromWeb installPackageFromWeb = new InstallPackageFromWeb(context, urlTemplate, zipFileName,
                            title, message, driver.progressPercentage, driver.isInstalling);
                    installPackageFromWeb.downloadFileAndInstall();
                } else {
                    throw new IllegalStateException("No driver versions available for download");
                }
                return;
            }
            default: {
                List<ExitPointUpdate> availableDriverVersions = driver.getAvailableDriverVersions();
                Version latestVersion;
                // Version.ZERO marks "nothing found" when the installed version is missing or is
                // not major 5.
                if (UniversalDriver.isUniversalDriverVersionSupported(driver.installedVersion)) {
                    latestVersion = driver.installedVersion;
                } else {
                    latestVersion = Version.ZERO;
                }
                if (availableDriverVersions != null) {
                    for (ExitPointUpdate update : availableDriverVersions) {
                        Version computedVersion = update.getComputedVersion();
                        // Example: installed 5.0.2 with offers 5.1.0, 6.0.0 and 4.9.9. Only 5.1.0
                        // is major 5 and above 5.0.2, so it becomes the latest.
                        if (UniversalDriver.isUniversalDriverVersionSupported(computedVersion)
                                && (latestVersion == null || computedVersion.compareTo(latestVersion) > 0)) {
                            latestVersion = computedVersion;
                        }
                    }
                }
                Context context = this.context;
                // A value still equal to Version.ZERO means no supported version exists anywhere:
                // a fixed status is shown and driver.latestVersion keeps its old value.
                if (latestVersion != null && !latestVersion.equals(Version.ZERO)) {
                    // Matching the installed version gives a fixed message; otherwise the message
                    // is formatted with the newer version.
                    if (latestVersion.equals(driver.installedVersion)) {
                        driver.driverStatus.set(context.getString(2131821346));
                    } else {
                        driver.driverStatus.set(context.getString(2131822443, latestVersion));
                    }
                    driver.latestVersion = latestVersion;
                } else {
                    driver.driverStatus.set(context.getString(2131820844));
                }
                return;
            }
        }
    }
}
