/*
 * Background job for the driver, with two jobs chosen by taskType. Type 0 downloads and installs
 * the version in the driver's selectedVersion. Any other value runs the status pass: it reads the
 * installed version from the shared reader, picks the highest available version with major 3, and
 * writes status text, installedVersion and selectedVersion straight onto the driver. Exceptions
 * thrown from run reach the caller's completion callback.
 */
package app.driver.installer;

import android.content.Context;
import android.net.Uri;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.reading.core.DriverVersion;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.utils.installation.InstallPackageFromWeb;

import java.util.List;

public final class ItronDriverTask implements BackgroundTask.RunnableWithExceptions {
    /**
     * 0 selects the download. Every other value takes the status path, and the driver passes 1 for
     * that.
     */
    public final int taskType;
    public final ItronDriver driver;
    public final Context context;

    public ItronDriverTask(ItronDriver driver, Context context, int taskType) {
        this.taskType = taskType;
        this.driver = driver;
        this.context = context;
    }

    @Override
    public final void run() throws Exception {
        switch (taskType) {
            default:

                WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced);
                // The service binding is ensured before the version query.
                wirelessReader.ensureServiceIsBound();

                // Try to read the driver version. If error, unbind from the service and try again with a new connection.
                Version driverCurrentVersion;
                try {
                    driverCurrentVersion = wirelessReader.getCurrentDriverVersion();
                } catch (Exception e) {
                    // After unbinding, the reader is fetched again so the retry uses a new
                    // connection. A second failure leaves run as the task's exception.
                    driver.unbindFromDriver();
                    driverCurrentVersion = SelnoTecManager.getInstance().readerFor(CollectionMethod.AnyquestEnhanced).getCurrentDriverVersion();
                }

                // Could not get driver version
                if (driverCurrentVersion == null) {
                    // Returns early without setting installedVersion, so it stays null from the
                    // refresh that started this task.
                    driver.driverStatus.set(context.getString(R.string.transp_driver_not_installed));
                    return;
                }

                // Driver version found. Get the online version:
                driver.installedVersion = driverCurrentVersion;
                // The installed version is the starting candidate only when its major version is
                // 3. Otherwise the start is null, so the first supported entry wins.
                Version driverHighestVersion = driver.isItronDriverVersionSupported(driverCurrentVersion) ? driverCurrentVersion : null;  //null is unsupported
                List<DriverVersion> driverVersions = wirelessReader.getAvailableDriverVersions();
                if (driverVersions != null) {
                    for (DriverVersion dbVersion : driverVersions) {
                        if (dbVersion.hasVersionsAvailable()) {
                            Version v = dbVersion.getVersion();
                            // Example: installed 3.1.9, with 3.2.0 and 4.0.1 available. 4.0.1
                            // fails the major check and 3.2.0 compares greater, so the result is
                            // 3.2.0.
                            if (driver.isItronDriverVersionSupported(v) && (driverHighestVersion == null || (v.compareTo(driverHighestVersion) > 0))) {
                                driverHighestVersion = v;
                            }
                        }
                    }
                }

                // No supported version found
                if (driverHighestVersion == null) {
                    // selectedVersion is not changed here and keeps any earlier value.
                    driver.driverStatus.set(context.getString(R.string.transp_driver_not_available));
                    return;
                }

                // Installed version is already the highest one
                if (driverHighestVersion.equals(driverCurrentVersion)) {
                    driver.driverStatus.set(context.getString(R.string.transp_already_installed));

                } else {
                    driver.driverStatus.set(context.getString(R.string.transp_driver_update_available, driverHighestVersion));
                }
                // Set both when the driver is current and when an update is offered.
                driver.selectedVersion = driverHighestVersion;
                return;

            case 0:
                // Get latest driver available versions
                List<DriverVersion> driverVersions1 = SelnoTecManager.getInstance()
                        .readerFor(CollectionMethod.AnyquestEnhanced)
                        .getAvailableDriverVersions();

                // Could not get the driver versions from server or didn't found any
                if (driverVersions1 == null || driverVersions1.isEmpty()) {
                    // Returns normally, so the completion callback sees no exception and only
                    // clears the installing flag.
                    return;
                }

                // Retrieve the download path for this version
                String driverFileName = "";
                // selectedVersion must already be set by a status pass. The loop does not break,
                // so a later matching entry overwrites an earlier one.
                for (DriverVersion dbVersion : driverVersions1) {        // Find the download link for the spec version
                    if (driver.selectedVersion.equals(dbVersion.getVersion())) {
                        driverFileName = dbVersion.fileName;
                    }
                }

                String downloadTitle = context.getString(R.string.transp_driver_title);
                String desc = context.getString(R.string.transp_driver_update_description);
                Uri webPath = Uri.parse("https://downloads.example/itron/driver/" + driverFileName);
                // The last two arguments are null here, where the Universal download task passes
                // the driver's progress and installing fields.
                InstallPackageFromWeb downloader = new InstallPackageFromWeb(context, webPath, driverFileName, downloadTitle, desc, null, null);
                downloader.downloadFileAndInstall();

                return;
        }
    }
}
