/*
 * Background job for UniversalDriver, with two jobs chosen by taskType. Type 0 downloads and
 * installs the file listed for the driver's selectedVersion, and throws when there is no list or
 * no matching file so the completion callback can report it. Any other value compares the online
 * version list with installedVersion, writes the status text, and sets selectedVersion when a
 * major-5 version exists. Both paths fetch the list through the driver's blocking HTTP call.
 */
package app.driver.installer;

import android.content.Context;
import android.net.Uri;

import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.List;

public final class UniversalDriverTask implements BackgroundTask.RunnableWithExceptions {
    /**
     * 0 selects the download. Every other value takes the status path, and UniversalDriver passes
     * 1 for that.
     */
    public final int taskType;
    public final UniversalDriver driver;
    public final Context context;

    public UniversalDriverTask(UniversalDriver driver, Context context, int taskType) {
        this.taskType = taskType;
        this.driver = driver;
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        switch (taskType) {
            default:
                List<UniversalDriverVersion> versions = driver.getAvailableDriverVersions();

                // The start is the installed version when its major is 5, or Version.ZERO
                // otherwise. Example: nothing installed and 5.0.3 listed, so 5.0.3 beats ZERO and
                // becomes the result. Example: installed 5.1.21 with 5.2.0 and 6.0.0 listed, so
                // the result is 5.2.0.
                Version driverHighestVersion = driver.isUniversalDriverVersionSupported(driver.installedVersion) ? driver.installedVersion : Version.ZERO;
                if (versions != null) {
                    for (UniversalDriverVersion dbVersion : versions) {
                        Version v = dbVersion.getComputedVersion();
                        if (driver.isUniversalDriverVersionSupported(v) && (driverHighestVersion == null || (v.compareTo(driverHighestVersion) > 0))) {
                            driverHighestVersion = v;
                        }
                    }
                }

                // No new online version
                if (driverHighestVersion == null || driverHighestVersion.equals(Version.ZERO)) {
                    driver.driverStatus.set(context.getString(R.string.transp_driver_not_available));

                } else {

                    // Driver version found
                    if (driverHighestVersion.equals(driver.installedVersion)) {
                        driver.driverStatus.set(context.getString(R.string.transp_already_installed));

                    } else {
                        driver.driverStatus.set(context.getString(R.string.transp_driver_update_available, driverHighestVersion));
                    }
                    driver.selectedVersion = driverHighestVersion;
                }
                return;

            case 0:
                // Get latest driver available versions
                List<UniversalDriverVersion> driverVersions = driver.getAvailableDriverVersions();

                // Could not get the driver versions from server or didn't found any
                if (driverVersions == null || driverVersions.isEmpty()) {
                    // Throwing makes updateCompleted show the message and restore the install or
                    // update button.
                    throw new IllegalStateException("No driver versions available for download");
                }

                // Retrieve the download path for this version
                String driverFileName = "";
                // selectedVersion must be set by a status pass first. The loop does not break, so
                // the last matching entry's path wins.
                for (UniversalDriverVersion dbVersion : driverVersions) {        // Find the download link for the spec version
                    if (driver.selectedVersion.equals(dbVersion.getComputedVersion())) {
                        driverFileName = dbVersion.getFilepath();
                    }
                }
                // The name is still empty when no entry matches selectedVersion.
                if (driverFileName == null || driverFileName.isEmpty()) {
                    throw new IllegalStateException("No download found for driver version " + driver.selectedVersion);
                }

                String downloadTitle = context.getString(R.string.transp_driver_title);
                String desc = context.getString(R.string.transp_driver_update_description);
                Uri webPath = Uri.parse("https://downloads.example/itron/driver/" + driverFileName);
                // The driver's progress and installing fields are handed to the downloader, so
                // install completion is not cleared in UniversalDriver itself.
                InstallPackageFromWeb downloader = new InstallPackageFromWeb(context, webPath, driverFileName, downloadTitle, desc, driver.progressPercentage, driver.isInstalling);
                downloader.downloadFileAndInstall();

                return;
        }
    }
}
