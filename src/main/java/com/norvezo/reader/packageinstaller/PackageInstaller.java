/*
 * Base for driver installers whose observable status text, capability flags, progress and test
 * output are read by bound views, plus the helpers subclasses build on: installing an APK from
 * assets, checking a version against an accepted range, setting status text and running a
 * background connection test. getDriverInstaller creates one installer per transponder type,
 * caches it in a static map and can refresh it. refreshNameAndStatus is where subclasses work out
 * status and flags before calling the base version, which writes the name-and-version line.
 * Actions a subclass does not override show a "Not implemented" toast.
 */
package com.norvezo.reader.packageinstaller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.R;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.db.utils.StringUtils;
import com.norvezo.reader.packageinstaller.itron.ImrDriverInstaller;
import com.norvezo.reader.packageinstaller.itron.ItronDriverInstaller;
import com.norvezo.reader.packageinstaller.itron.UniversalDriverInstaller;
import com.norvezo.reader.spy.SpyActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PackageInstaller extends BaseObservable {

    private static final Logger log = LoggerFactory.getLogger(PackageInstaller.class);

    /**
     * Assets folder that subclasses pass to installAPKfromAssets.
     */
    protected static String assetsAPKFolder = "apk";
    /**
     * One installer per transponder type for the life of the process; entries are never removed,
     * so flags and status set on an installer are still there the next time it is fetched.
     */
    static private Map<TransponderType, PackageInstaller> driverInstallers = new HashMap<>();

    public ObservableField<String> installedDriverNameAndVersion;
    protected final String name;

    public ObservableField<String> driverStatus;
    public ObservableBoolean canInstall;
    public ObservableBoolean canUpdate;
    public ObservableBoolean isInstalling;
    public ObservableField<Integer> progressPercentage;
    public ObservableBoolean driverStatusTextClickable; // When not clickable, shows the text on a neutral background (without blue text color)
    public ObservableBoolean canRestart;

    public ObservableBoolean canTestDeviceConnection;
    public ObservableField<String> testResult;
    protected Version currentVersion;

    public PackageInstaller(String name) {
        this.installedDriverNameAndVersion = new ObservableField<>();
        this.driverStatus = new ObservableField<>();
        this.canInstall = new ObservableBoolean(false);
        this.canUpdate = new ObservableBoolean(false);
        this.isInstalling = new ObservableBoolean(false);
        this.progressPercentage = new ObservableField<>(0);
        this.driverStatusTextClickable = new ObservableBoolean(false);
        this.canRestart = new ObservableBoolean(false);
        this.canTestDeviceConnection = new ObservableBoolean(false);
        this.testResult = new ObservableField<>();

        this.name = name;
        // Every flag starts false, but connection testing is then enabled by default; subclasses
        // may switch it off after a refresh.
        canTestDeviceConnection.set(true);
    }

    public void onDriverStatusTextClicked(Context context) {
        showNotImplementedToast(context);
    }

    /**
     * Route is null while it is loading, which makes this false; the instance is fetched twice,
     * once for the null check and once for the flag.
     */
    public boolean userAndDriverCanSpy() {
        return Route.getInstanceOrNullWhenLoading() != null
                && Route.getInstanceOrNullWhenLoading().hhPowerUser
                && driverCanSpy();
    }

    /**
     * The base never allows spying; a driver must override this to enable it.
     */
    public boolean driverCanSpy() {
        return false;
    }

    static public PackageInstaller getDriverInstaller(Context context, TransponderType driverType, boolean refresh) {
        // The type is looked up first, so an installer is built only on the first request for that
        // type.
        PackageInstaller packageInstaller = driverInstallers.get(driverType);
        if(packageInstaller == null) {
            switch (driverType) {
                case MbwBlue868:
                case MbwBlue434:
                case RfMaster5_868:
                case RfMaster5_434:
                    packageInstaller = new UniversalDriverInstaller(context, driverType);
                    break;

                case Itron:
                    packageInstaller = new ItronDriverInstaller(context);
                    break;

                case Imr:
                    packageInstaller = new ImrDriverInstaller(context, driverType);
                    break;

                case Homerider:
                case BirdzBtz:
                    packageInstaller = new HomeriderDriverInstaller(context, driverType);
                    break;

                default:
                    // Any type not listed above gets an anonymous subclass of the empty installer,
                    // named by the type's translated string.
                    packageInstaller = new EmptyPackageInstaller(driverType.getTranslatedString()){};
            }
            driverInstallers.put(driverType, packageInstaller);
        }

        // Refreshing applies to cached and newly built installers alike.
        if (refresh) {
            packageInstaller.refreshNameAndStatus(context, null);
        }

        return packageInstaller;
    }

    public void refreshNameAndStatus(Context context, @Nullable Runnable onRefreshed) {
        String installedVersion = getInstalledVersion();
        // A missing version becomes empty text, so a name of "Imr" with no version gives "Imr "
        // (with a trailing space), and with version 1.0.4 gives "Imr" followed by that version's
        // text.
        if (installedVersion == null) installedVersion = "";
        installedDriverNameAndVersion.set(StringUtils.format("%s %s", name, installedVersion));

        // The callback runs only after the name line is set.
        if (onRefreshed != null) onRefreshed.run();
    }

    public void restartDriver(Context context) {
        showNotImplementedToast(context);
    }

        protected abstract String getDriverPrefixName();
    protected abstract String getPackageName();

    public abstract void installDriver(Context context);

    public void updateDriver(Context context) {
        showNotImplementedToast(context);
    }

    public void testDeviceConnection(Context context, CollectionMethod collectionMethod) {
        showNotImplementedToast(context);
    }

    /**
     * Hook that installAPKfromAssets calls before installing; the base does nothing.
     */
    protected void unbindFromDriver() {

    }

    protected void showNotImplementedToast(Context context) {
        Toast.makeText(context, "Not implemented", Toast.LENGTH_SHORT).show();
    }

    public String getInstalledVersion() {
        return currentVersion == null
                ? null
                : currentVersion.toString();
    }

    public void checkInstalledVersion(Context context, List<String> failedChecks) {
        // Default implementation (to be overwritten if required)
    }

    /**
     * A version passes when it is at least minimalDriverVersion and strictly below
     * driverTooHighVersion; with 1.0.4 and 2.0.0, version 1.0.3 is too low, 2.0.0 is too high and
     * 1.9.9 passes; each failure adds one localized message to failedChecks.
     */
    public void checkInstalledVersion(Context context, List<String> failedChecks, String packageName, String driverName, Version minimalDriverVersion, Version driverTooHighVersion) {
        Version driverVersion = null;
        try {
            driverVersion = PackageInstallerHelper.getServiceVersion(context, packageName);
            if (driverVersion.compareTo(minimalDriverVersion) < 0) {
                failedChecks.add(context.getString(R.string.driver_too_low, driverName, driverVersion, minimalDriverVersion));
            } else if (driverVersion.compareTo(driverTooHighVersion) >= 0) {
                failedChecks.add(context.getString(R.string.driver_too_high, driverName, driverVersion, driverTooHighVersion));
            }
        }
        // Check for installed driver APK
        catch (PackageManager.NameNotFoundException notFoundException) {
            // A package the package manager cannot find counts as not installed, and the message
            // quotes the minimal version required.
            failedChecks.add(context.getString(R.string.driver_not_installed, driverName, minimalDriverVersion));
        }
        catch (Exception ex) {
            // Any other failure adds a generic message instead of propagating, so one bad check
            // does not stop the others.
            failedChecks.add("Unexpected error while checking " + driverName);
        }
    }

    public void installAPKfromAssets(Context context, String apkAssetsDirectoryName) {
        // Releases any service binding held on the driver before its APK is replaced.
        unbindFromDriver();
        // A false result sets a "package not found" status; on success the status is left
        // unchanged.
        if(!PackageInstallerHelper.installAPKfromAssets(context, apkAssetsDirectoryName, getDriverPrefixName(), 0))
        {
            driverStatus.set(Localization.getString(R.string.driver_package_was_not_found));
        }
    }

    protected void setStatusToNotInstalled(Context context) {
        driverStatus.set(context.getString(R.string.package_not_installed));
    }

    protected void setStatusNewVersionAlreadyInstalled(Context context) {
        driverStatus.set(context.getString(R.string.latest_version_current));
    }

    protected void setStatusNewVersionAvailable(Context context, Version version) {
        driverStatus.set(context.getString(R.string.version_available_description, version));
    }

    protected void setStatusInProgress(Context context) {
        driverStatus.set(context.getString(R.string.getting_status));
    }

    protected void setStatusNoNewVersionFound(Context context) {
        driverStatus.set(context.getString(R.string.cannot_detect_latest_version));
    }

    public WirelessReader connectWirelessReader(CollectionMethod collectionMethod) {
        WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(collectionMethod);
        try {
            // Connection failures are only logged, so callers must read the reader's status to
            // learn whether it connected.
            wirelessReader.ensureBluetoothDeviceIsConnected(null); // If we have both a driver and adapter
        }
        catch (Exception e) {
            log.debug("Exception when installer connecting to beltbox, most likely powered off", e); // Adapter or driver are not installed
        }
        return wirelessReader;
    }

    protected void clearTestResults() { testResult.set(""); }

    /**
     * Results are joined with newlines; null or empty text is replaced rather than appended to, so
     * "A" then "B" gives "A\nB".
     */
    protected void appendToTestResults(String newResult) {
        String existingResult = testResult.get();
        if(existingResult == null || existingResult.length() == 0) {
            testResult.set(newResult);
        }
        else {
            testResult.set(existingResult + "\n" + newResult);
        }
    }

    protected void standardConnectionTest(Context context, CollectionMethod collectionMethod, Function<WirelessReader,Void> doTest) {
        // A holder is used because the background lambda assigns the version and cannot assign a
        // local variable.
        final VolatileHolder<Version> driverVersion = new VolatileHolder<>();
        clearTestResults();

        // The start line is written on the calling thread; every later line is written from the
        // background task.
        appendToTestResults(context.getString(R.string.test_starting));

        // The steps run in order: report the driver version, drop an existing Bluetooth
        // connection, reconnect, then run doTest on a fresh reader.
        BackgroundTask.startNonUIBlockingTask(() -> {
                WirelessReader wirelessReader = SelnoTecManager.getInstance().readerFor(collectionMethod);

                driverVersion.value = wirelessReader.getCurrentDriverVersion();
                if(driverVersion.value != null) {
                    appendToTestResults(context.getString(R.string.driver_version) + " " + driverVersion.value);
                }

                // An open connection is closed first so that the test makes a new connection
                // rather than reporting the old one.
                if (wirelessReader.getStatus() == WirelessReaderStatus.Connected) {
                    try {
                        wirelessReader.closeBluetoothConnection();
                        appendToTestResults(context.getString(R.string.bluetooth_device_is_disconnected));
                    } catch (Exception e) {
                        log.error("Did not manage to disconnect", e);
                        appendToTestResults(e.getMessage());
                    }
                }

                // The returned reader is ignored; success is judged from the status of the reader
                // fetched above.
                connectWirelessReader(collectionMethod);
                if (wirelessReader.getStatus() == WirelessReaderStatus.Connected) {
                    appendToTestResults(context.getString(R.string.successful_connection));
                } else {
                    appendToTestResults(context.getString(R.string.itron_error_unable_instantiate_connection));
                    // Ends the test early, so doTest does not run and no completion line is added.
                    return;
                }

                // The reader is looked up again after reconnecting, and that instance is handed to
                // doTest.
                WirelessReader wirelessReader2 = SelnoTecManager.getInstance().readerFor(collectionMethod);
                if(doTest != null) {
                    doTest.apply(wirelessReader2);
                }

                appendToTestResults(context.getString(R.string.test_complete));

            }, exception -> {
            // A failure from the background work adds its message as the last line of the test
            // results.
            if(exception != null) {
                appendToTestResults(exception.getMessage());
            }
        });
    }

    // Spy functionality

    public void launchSpy(Context context, Transponder transponder) {
        // The context must be an Activity, because it is cast to one before the activity is
        // started.
        Intent intent = new Intent(context, SpyActivity.class);
        intent.putExtra(SpyActivity.INTENT_ARG_TRANSPONDER, transponder.getTransponderid());
        ((Activity)context).startActivity(intent);
    }
}
