/*
 * Runs off the UI thread to either install or check the driver service used by the wireless
 * reader. The checking mode reads the installed version, picks the newest supported version the
 * reader offers, writes status text and records installedVersion and latestVersion on the driver.
 * The install mode reads that latestVersion back to choose the package to download, so a check
 * must have set it first.
 */
package app.driver.itron;

import android.content.Context;
import android.net.Uri;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.reading.core.DriverVersion;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.List;

public final class DriverVersionCheckTask implements BackgroundTask.RunnableWithExceptions {
    // 0 downloads and installs the latest driver, any other value checks the installed driver version
    public final int mode;
    /**
     * Shared with the owning driver: this task writes the driver's status, installed version and
     * latest version.
     */
    public final ItronDriver driver;
    public final Context context;

    public DriverVersionCheckTask(ItronDriver driver, Context context, int mode) {
        this.mode = mode;
        this.driver = driver;
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        switch (mode) {
            case 0: {
                List<DriverVersion> availableDriverVersions =
                        SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced).getAvailableDriverVersions();
                // A null or empty version list ends the task quietly, with no download and no
                // exception.
                if (availableDriverVersions != null && !availableDriverVersions.isEmpty()) {
                    String zipFileName = "";

                    // There is no break, so when several entries match the latest version, the
                    // last one's file name is used.
                    for (DriverVersion version : availableDriverVersions) {
                        if (this.driver.latestVersion.equals(version.getVersion())) {
                            zipFileName = version.fileName;
                        }
                    }

                    Context context = this.context;
                    String title = context.getString(2131821036);
                    String message = context.getString(2131821035);
                    Uri urlTemplate = Uri.parse("https://updates.example/itron/driver/" + zipFileName);
                    // No progress or installing holders are passed here, unlike the install task
                    // of the other driver.
                    InstallPackageFromWeb installPackageFromWeb = new InstallPackageFromWeb(context, urlTemplate, zipFileName, title, message, null, null);
                    installPackageFromWeb.downloadFileAndInstall();
                }
                return;
            }
            default: {
                WirelessReader reader = SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced);
                // The service is bound before any version query is made.
                reader.ensureServiceIsBound();
                Version currentDriverVersion;
                try {
                    currentDriverVersion = reader.getCurrentDriverVersion();
                } catch (Exception e) {
                    // Retry once after unbinding the driver service
                    driver.unbindFromDriver();
                    // The reader is looked up again for the retry; if this second call also
                    // throws, the exception leaves run().
                    currentDriverVersion = SelnoTecManager.getInstance()
                            .readerFor(CollectionMethod.AnyquestEnhanced).getCurrentDriverVersion();
                }
                Context context = this.context;
                // Without an installed version, the status gets a fixed message and neither stored
                // version is touched.
                if (currentDriverVersion == null) {
                    driver.driverStatus.set(context.getString(2131821841));
                } else {
                    driver.installedVersion = currentDriverVersion;
                    List<DriverVersion> availableDriverVersions = reader.getAvailableDriverVersions();
                    Version latestVersion;
                    // An installed version whose major is not 3 does not seed the search, so it
                    // can never be reported as the latest.
                    if (ItronDriver.isItronDriverVersionSupported(currentDriverVersion)) {
                        latestVersion = currentDriverVersion;
                    } else {
                        latestVersion = null;
                    }
                    if (availableDriverVersions != null) {
                        for (DriverVersion driverVersion : availableDriverVersions) {
                            // Entries that report no available versions are skipped.
                            if (driverVersion.hasVersionsAvailable()) {
                                Version version = driverVersion.getVersion();
                                // Example: installed 3.1.9 with offers 3.2.0 and 4.0.0. 4.0.0
                                // fails the major-3 rule and 3.2.0 beats 3.1.9, so the status
                                // names 3.2.0 and latestVersion becomes 3.2.0.
                                if (ItronDriver.isItronDriverVersionSupported(version)
                                        && (latestVersion == null || version.compareTo(latestVersion) > 0)) {
                                    latestVersion = version;
                                }
                            }
                        }
                    }
                    // When no supported version exists at all, latestVersion keeps whatever value
                    // it had before.
                    if (latestVersion == null) {
                        driver.driverStatus.set(context.getString(2131820844));
                    } else {
                        // Equality means the installed driver is already the newest supported one,
                        // so a fixed message is shown instead of the formatted one.
                        if (latestVersion.equals(currentDriverVersion)) {
                            driver.driverStatus.set(context.getString(2131821346));
                        } else {
                            driver.driverStatus.set(context.getString(2131822443, latestVersion));
                        }
                        driver.latestVersion = latestVersion;
                    }
                }
                return;
            }
        }
    }
}
