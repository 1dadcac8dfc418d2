/*
 * Models one meter-reading driver as a set of data-binding observables and offers install, update,
 * restart, spy and connection-test actions, several of which only show a "Not implemented" toast
 * unless a subclass overrides them. getDriverInstaller creates one installer per transponder type
 * on first request and keeps it in installers, so later callers share its observable state. The
 * connection test clears testResult, then appends each step's outcome from a background task that
 * reads the driver version, closes any open connection and reconnects through
 * connectWirelessReader. Version checks report problems by appending messages to a caller's list.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.driver.installer.ItronDriver;
import app.driver.installer.RadioServiceDriver;
import app.driver.installer.UniversalDriver;

import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.Transponder;
import com.norvezo.common.model.route.Route;
import com.norvezo.common.packageinstaller.PackageInstallerHelper;
import com.norvezo.common.reading.core.WirelessReader;
import com.norvezo.common.reading.core.WirelessReaderStatus;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.common.utils.Version;
import com.norvezo.common.utils.VolatileHolder;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.model.TransponderType;
import com.norvezo.reader.db.utils.ResourceUtils;
import com.norvezo.reader.db.utils.StringUtils2;
import com.norvezo.reader.spy.SpyActivity;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DriverInstaller extends BaseObservable {

    /**
     * Shared with WirelessDriverTask, which logs disconnect failures through it.
     */
    public static final Logger log = LoggerFactory.getLogger(DriverInstaller.class);

    public static final String APK_EXTENSION = "apk";

    /** Observable display name and version of the driver */
    public ObservableField<String> installedDriverNameAndVersion = new ObservableField<>();
    /**
     * Fixed at construction and shown before the version in installedDriverNameAndVersion.
     */
    public final String driverName;
    /** Installed driver version */
    public Version installedVersion;
    public ObservableField<String> driverStatus = new ObservableField<>();
    public ObservableBoolean canInstall = new ObservableBoolean(false);
    public ObservableBoolean canUpdate = new ObservableBoolean(false);
    public ObservableBoolean isInstalling = new ObservableBoolean(false);
    public ObservableField<Integer> progressPercentage = new ObservableField<>(0);
    public ObservableBoolean driverStatusTextClickable = new ObservableBoolean(false);
    public ObservableBoolean canRestart = new ObservableBoolean(false);
    /**
     * Starts true, unlike canInstall, canUpdate, isInstalling, driverStatusTextClickable and
     * canRestart, which all start false.
     */
    public ObservableBoolean canTestDeviceConnection = new ObservableBoolean(true);
    /**
     * Holds the connection-test log as newline-separated lines built by appendTestResult.
     */
    public ObservableField<String> testResult = new ObservableField<>();


    public DriverInstaller(String driverName) {
        this.driverName = driverName;
    }

    public static void showNotImplemented(Context context) {
        Toast.makeText(context, "Not implemented", Toast.LENGTH_SHORT).show();
    }

    /**
     * False here, so userAndDriverCanSpy stays false for any driver that does not override this.
     */
    public boolean driverCanSpy() {
        return false;
    }

    /**
     * True only when a route is loaded, its user is an hhPowerUser and driverCanSpy holds; the
     * route is fetched twice, once for the null check and once for the flag.
     */
    public boolean userAndDriverCanSpy() {
        return Route.getInstanceOrNullWhenLoading() != null && Route.getInstanceOrNullWhenLoading().hhPowerUser && driverCanSpy();
    }

    /**
     * Package name that installAPKfromAssets hands to PackageInstallerHelper.
     */
    public abstract String getExpectedPackageName();

    /**
     * Does nothing by default, leaving parsedXmls unchanged.
     */
    public void checkInstalledVersion(Context context, List<String> parsedXmls) {
    }

    /**
     * Accepts versions from lowerVersion inclusive up to upperVersion exclusive and appends
     * nothing for them. With bounds 2.0 and 3.0, version 2.5 passes, 1.9 adds the below-range
     * string resource and 3.0 adds the at-or-above one. An absent package adds a third resource
     * naming lowerVersion, and any other exception adds a plain English line instead of
     * propagating.
     */
    public void checkInstalledVersion(Context context, List<String> parsedXmls, String expectedPackage, String friendlyName, Version lowerVersion, Version upperVersion) {
        try {
            Version version = PackageInstallerHelper.getServiceVersion(context, expectedPackage);
            if (version.compareTo(lowerVersion) < 0) {
                parsedXmls.add(context.getString(2131821022, friendlyName, version, lowerVersion));
            } else if (version.compareTo(upperVersion) >= 0) {
                parsedXmls.add(context.getString(2131821021, friendlyName, version, upperVersion));
            }
        } catch (PackageManager.NameNotFoundException e) {
            parsedXmls.add(context.getString(2131821019, friendlyName, lowerVersion));
        } catch (Exception e) {
            parsedXmls.add("Unexpected error while checking " + friendlyName);
        }
    }

    /**
     * Null until something sets installedVersion.
     */
    public String getInstalledVersion() {
        Version version = this.installedVersion;
        if (version == null) {
            return null;
        }
        return version.toString();
    }

    public abstract void installDriver(Context context);

    /**
     * updateDriver, testDeviceConnection, onDriverStatusTextClicked and restartDriver only toast
     * until a subclass overrides them.
     */
    public void updateDriver(Context context) {
        showNotImplemented(context);
    }

    public void testDeviceConnection(Context context, CollectionMethod collectionMethod) {
        showNotImplemented(context);
    }

    public void onDriverStatusTextClicked(Context context) {
        showNotImplemented(context);
    }

    public void restartDriver(Context context) {
        showNotImplemented(context);
    }

    /**
     * No-op hook that installAPKfromAssets calls before starting the install.
     */
    public void unbindFromDriver() {
    }

    /**
     * Builds the installer on the first request for a type and stores it, so later calls for that
     * type return the same object and its observables. The five MbwBlue and RfMaster5 types each
     * get a UniversalDriver, the two Bridetra types a BridetraDriverInstaller, and unlisted types
     * an UnsupportedDriverInstaller named by the type's translated string. refresh updates the
     * display name even for a cached instance.
     */
    public static DriverInstaller getDriverInstaller(Context context, TransponderType selectedTransponderType, boolean refresh) {
        DriverInstaller driverInstaller = installers.get(selectedTransponderType);
        if (driverInstaller == null) {
            switch (selectedTransponderType) {
                case MbwBlue434:
                case RfMaster5_434:
                case MbwBlue868:
                case RfMaster5_920:
                case RfMaster5_868:
                    driverInstaller = new UniversalDriver(context, selectedTransponderType);
                    break;

                case Itron:
                    driverInstaller = new ItronDriver(context);
                    break;

                case BirdzBtz:
                case Homerider:
                    driverInstaller = new BackgroundTransponderDriver(context, selectedTransponderType);
                    break;

                case Imr:
                    driverInstaller = new RadioServiceDriver(context, selectedTransponderType);
                    break;

                case BridetraRdcMotion:
                case Bridetra:
                    driverInstaller = new BridetraDriverInstaller();
                    break;

                default:
                    driverInstaller = new UnsupportedDriverInstaller(selectedTransponderType.getTranslatedString());
                    break;
            }
            installers.put(selectedTransponderType, driverInstaller);
        }
        if (refresh) {
            driverInstaller.refreshNameAndStatus(context, null);
        }
        return driverInstaller;
    }

    /**
     * Cache filled by getDriverInstaller, one entry per transponder type.
     */
    public static final HashMap<TransponderType, DriverInstaller> installers =
            new HashMap<>();

    /**
     * A null version shows as an empty string, leaving a trailing space after the name, for
     * example "Bridetra ". The optional runnable runs only after the field is set.
     */
    public void refreshNameAndStatus(Context context, Runnable runnable) {
        String version = getInstalledVersion();
        if (version == null) {
            version = "";
        }
        this.installedDriverNameAndVersion.set(StringUtils2.format("%s %s", driverName, version));
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context fails here; the extra carries the
     * transponder id rather than the object.
     */
    public void launchSpy(Context context, Transponder transponder) {
        Intent intent = new Intent(context, SpyActivity.class);
        intent.putExtra(SpyActivity.INTENT_ARG_TRANSPONDER, transponder.getTransponderid());
        ((Activity) context).startActivity(intent);
    }

    /**
     * A connection failure is only logged at debug level and the reader is returned either way, so
     * callers must check its status themselves.
     */
    public WirelessReader connectWirelessReader(CollectionMethod collectionMethod) {
        WirelessReader reader = SelnoTecManager.getInstance().readerFor(collectionMethod);
        try {
            reader.ensureBluetoothDeviceIsConnected(null);
        } catch (Exception e) {
            log.debug("Exception when installer connecting to beltbox, most likely powered off", e);
        }
        return reader;
    }

    /**
     * Joins lines with a newline, and a null or empty log takes the line alone: starting from ""
     * and appending "A" then "B" gives "A\nB".
     */
    public final void appendTestResult(String line) {
        String current = testResult.get();
        if (current != null && current.length() != 0) {
            testResult.set(current + "\n" + line);
        } else {
            testResult.set(line);
        }
    }

    /**
     * Clears earlier results before adding the start line, then runs the test without blocking the
     * UI. An exception of the task is appended to the results.
     */
    public final void connectInBackground(Context context, CollectionMethod collectionMethod) {
        // Carries the driver version out of the background lambda.
        VolatileHolder holder = new VolatileHolder();
        testResult.set("");
        appendTestResult(context.getString(2131822157));
        // Runs the same steps as WirelessDriverTask.run, reporting each one through
        // appendTestResult.
        BackgroundTask.startNonUIBlockingTask(() -> {
            WirelessReader reader = SelnoTecManager.getInstance().readerFor(collectionMethod);

            holder.value = reader.getCurrentDriverVersion();
            if (holder.value != null) {
                appendTestResult(context.getString(2131821023) + " " + holder.value);
            }

            // Disconnect, if necessary
            if (reader.getStatus() == WirelessReaderStatus.Connected) {
                // Closing an open connection first makes the reconnect below start from scratch; a
                // failed close is logged and its message appended, and the test goes on.
                try {
                    reader.closeBluetoothConnection();
                    appendTestResult(context.getString(2131820811));
                } catch (Exception e) {
                    log.error("Did not manage to disconnect", e);
                    appendTestResult(e.getMessage());
                }
            }

            // Try to connect again
            connectWirelessReader(collectionMethod);

            // Check for connectedness
            if (reader.getStatus() == WirelessReaderStatus.Connected) {
                // Status is read again after the reconnect attempt, because connectWirelessReader
                // reports failures only through this status.
                appendTestResult(context.getString(2131822130));
                SelnoTecManager.getInstance().readerFor(collectionMethod);
                appendTestResult(context.getString(2131822154));
            } else {
                appendTestResult(context.getString(2131821261));
            }
        }, exception -> {
            // A task exception is appended to the results.
            if (exception != null) {
                appendTestResult(exception.getMessage());
            }
        });
    }

    /**
     * The driverName parameter, not the field, is passed to the helper; a false result sets
     * driverStatus to a string resource.
     */
    public void installAPKfromAssets(Context context, String driverName) {
        unbindFromDriver();
        if (!PackageInstallerHelper.installAPKfromAssets(context, driverName, getExpectedPackageName(), 0)) {
            driverStatus.set(ResourceUtils.getString(2131821020));
        }
    }

}
