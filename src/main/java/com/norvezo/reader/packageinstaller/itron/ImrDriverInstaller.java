/*
 * Installer for a radio driver service that ships as an APK in the app's assets. A refresh runs
 * synchronously: it reads the installed service version, compares it with the version encoded in
 * the bundled APK's file name, then sets the status text and the install and update flags before
 * the base writes the name line. Installing and updating both install the bundled APK.
 */
package com.norvezo.reader.packageinstaller.itron;

import android.content.Context;

import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.utils.Version;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.packageinstaller.PackageInstaller;

import java.util.List;

public class ImrDriverInstaller extends PackageInstaller {

    /**
     * The asset prefix and the package name are the same string.
     */
    private final String prefixName = "itron.mobile.radio.androidservice";
    /**
     * Accepted installed versions run from 1.0.4 up to, but not including, 2.0.0.
     */
    Version minimalWMBusDriverVersion = new Version(1,0,4);
    Version WMBusDriverTooHighVersion = new Version(2,0,0);

    public ImrDriverInstaller(Context context, TransponderType transponderType) {
        super(transponderType.getTranslatedString());
    }

    @Override
    protected String getDriverPrefixName() {
        return prefixName;
    }

    @Override
    protected String getPackageName() {
        return "itron.mobile.radio.androidservice";
    }

    @Override
    public void refreshNameAndStatus(Context context, Runnable onRefreshed) {
        setStatusInProgress(context);

        // Null means the service is not installed, which is the only case where installing is
        // offered.
        currentVersion = PackageInstallerHelper.tryGetServiceVersion(context, getPackageName());
        boolean canInstall = false;
        boolean canUpdate = false;

        if(currentVersion == null) {
            setStatusToNotInstalled(context);
            canInstall = true;
        }
        else {
            // The bundled version comes from the asset's file name; if it cannot be found or
            // parsed, the status says no newer version was detected.
            Version embeddedDriverVersion = getEmbeddedDriverVersion(context);
            if(embeddedDriverVersion == null) {
                setStatusNoNewVersionFound(context);
            }
            else {
                // An update is offered only when the bundled APK is newer than the installed
                // service.
                if(PackageInstallerHelper.isVersionNewer(currentVersion, embeddedDriverVersion)) {
                    canUpdate = true;
                    setStatusNewVersionAvailable(context, embeddedDriverVersion);
                }
                else {
                    setStatusNewVersionAlreadyInstalled(context);
                }
            }
        }

        // Both flags are forced false while an install is in progress.
        boolean installing = isInstalling.get();
        this.canInstall.set(canInstall & (!installing));
        this.canUpdate.set(canUpdate & (!installing));

        super.refreshNameAndStatus(context, onRefreshed);
    }

    private Version getEmbeddedDriverVersion(Context context) {
        String fileName = PackageInstallerHelper.getAPKFileNameFromAssets(context, assetsAPKFolder, prefixName);
        return PackageInstallerHelper.extractVersionFromFilename(fileName);
    }

    public void installDriver(Context context) {
        super.installAPKfromAssets(context, assetsAPKFolder);
    }

    @Override
    public void updateDriver(Context context) {
        super.installAPKfromAssets(context, assetsAPKFolder);
    }

    /**
     * Applies the base range check to this package, using the installer's display name in any
     * messages.
     */
    @Override
    public void checkInstalledVersion(Context context, List<String> failedChecks) {
        // Check WM-Bus driver version
        super.checkInstalledVersion(context, failedChecks, getPackageName(), name, minimalWMBusDriverVersion, WMBusDriverTooHighVersion);
    }
}
