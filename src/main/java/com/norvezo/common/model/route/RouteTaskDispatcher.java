/*
 * Bundles many unrelated callbacks into one class. Each instance holds a case number and two
 * untyped slots, and whichever interface method the caller invokes casts those slots to the types
 * that method expects. Methods that serve more than one case switch on the case number and send
 * every other value to their default branch, so the constructor arguments must suit the interface
 * the instance is handed to. The work ranges from starting activities, filling a network list and
 * parsing route XML to updating driver install state and uploading an older database with its
 * photos. Throwables from the failable interfaces are rethrown unchecked through a generic helper.
 */
package com.norvezo.common.model.route;

import app.fileops.visit.FileAttributes;

import progresslog.ProgressLogging;

import progress.ProgressListener;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;

import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.Q0_2;
import androidx.camera.core.impl.R0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.impl.k0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import app.dispatch2.DriverInstaller;

import app.driver.installer.UniversalDriver;

import com.norvezo.common.Authentication;
import com.norvezo.common.LogSenderDialog;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.SsoCredentials;
import com.norvezo.common.config.ReaderConfig;
import com.norvezo.common.managers.SelnoTecManager;
import com.norvezo.common.model.PrivateAccountData;
import com.norvezo.common.model.dao.LocationCodeDao;
import com.norvezo.common.remote.NorvezoApi;
import com.norvezo.common.ui.UIThreadUtilsKt;
import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.CrashActivity;
import com.norvezo.reader.configurationtools.RfctConfigurationTool;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.FileUtils;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.login.LoginViewModel;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListActivity;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListFragment;
import com.norvezo.reader.screens.settings.SettingsActivity;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.LinkOption;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import assets.HardwareAssetOperations;

import networks.NetworkListUpdate;

import org.apache.commons.lang3.i_2;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.xmlpull.v1.XmlPullParser;

import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.function.FailableBooleanSupplier;

import barcode.BarcodeLauncherFactory;

/**
 * Behaviour is chosen entirely at construction, and all three fields are final, so an instance
 * carries no changing state of its own. Shared state lives elsewhere, such as the upload flag on
 * MainMenu used by case 8.
 */
public final class RouteTaskDispatcher implements ProcessSaveRouteXmlToDatabase.ParseCallback, BackgroundTask.RunnableWithExceptions, LogSenderDialog.LogSendResultListener, Authentication.GetNetworkCallback, SelnoTecManager.CommandCompletedCallback, HardwareAssetOperations, BackgroundTask.RunnableCallback, ProgressLogging, ProgressListener, FailableBooleanSupplier, Functions.FailableRunnable, Functions.FailableSupplier, j0_2 {
    /**
     * Read only by the methods that switch. The shown cases are 0, 2, 4, 7, 8 and 10; any other
     * value takes each switch's default branch.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    @Override
    public final Object apply(int index) {
        // Needs argument to be an array and target to be an i_2. It returns the element's string
        // form, or the token's a when the element is null: values {null, "x"} at index 0 yield the
        // token's a, and at index 1 yield "x". An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        Object[] values = (Object[]) this.argument;
        Object token = this.target;
        return Objects.toString(values[index], ((i_2) token).a);
    }

    @Override
    public final void callback(List result) {
        Object argument = this.argument;
        Object target = this.target;
        // Case 4 ignores the result list and only restarts the UI at the network list.
        switch (this.caseId) {
            case 4:
                CountDownLatch latch = (CountDownLatch) target;
                Application application = (Application) argument;
                Logger loginLogger = LoginViewModel.logger;

                // The latch is counted down once, after the activity is started, so a thread waiting
                // on it is released; it is also released if handing the work to the UI thread throws.
                try {
                    UIThreadUtilsKt.runOnUIThread(() -> {
                        try {
                            Intent intent = new Intent(application, NetworkListActivity.class);
                            // NEW_TASK is needed because the activity is started from an
                            // Application context rather than an activity. CLEAR_TASK drops the
                            // task's existing activities, so the network list becomes the only
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            application.startActivity(intent);
                        } finally {
                            latch.countDown();
                        }
                    });
                } catch (RuntimeException | Error e) {
                    latch.countDown();
                    // Rethrown after the release so the failure still reaches the caller.
                    throw e;
                }
                break;
            default:
                // The list is stored on the fragment even when it is null or empty, but a UI
                // update is posted only for a non-empty list.
                NetworkListFragment fragment = (NetworkListFragment) target;
                fragment.networks = result;
                if (result != null && result.size() != 0) {
                    UIThreadUtilsKt.runOnUIThread(new NetworkListUpdate(fragment, result, (Bundle) argument, 0));
                }
        }

    }

    @Override
    public final Object get() {
        // Applies the target function to the argument through the library's Functions.apply and
        // returns its result.
        return Functions.apply((Functions.FailableFunction) this.target, this.argument);
    }

    @Override
    public final boolean getAsBoolean() {
        try {
            Object argument = this.argument;
            Object target = this.target;
            switch (this.caseId) {
                case 10: {
                    BigInteger oneKb = com.norvezo.reader.db.utils.FileUtils.ONE_KB_BI;
                    // Case 10 asks whether the target file is newer than the given time. It passes
                    // an empty LinkOption array, so no link-handling option is set.
                    return FileAttributes.isNewer(((File) target).toPath(), (ChronoZonedDateTime) argument, new LinkOption[0]);
                }
                default:
                    // Every other case tests the argument against the target predicate.
                    return Functions.test((Functions.FailablePredicate) target, argument);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves with its original type. The throw keyword only
            // satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete() {
        Logger activityLogger = HomeriderLPWANConfigureActivity.logger;
        HomeriderLPWANConfigureActivity activity = (HomeriderLPWANConfigureActivity) this.target;
        ((CountDownLatch) this.argument).countDown();
        CollectionMethod collectionMethod = activity.replacementModel.getReplacementData().getMeter().getCollectionMethod();
        SelnoTecManager.getInstance().getTransponderFor(collectionMethod);
        RfctConfigurationTool.INSTANCE.launchConfigurationToolForMeter(activity, activity.replacementModel.getReplacementData().getMeter());
    }

    @Override
    public final void onLogSendResult(boolean success, String result) {
        Object argument = this.argument;
        Object target = this.target;
        Logger loginLogger = LoginViewModel.logger;
        FragmentActivity activity = (LoginActivity) target;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The argument supplies the string passed alongside the send result. The same call runs
        // whichever value success has.
        CrashActivity.sendLogsAsync(activity, (String) argument, result, fragmentManager);
    }

    @Override
    public final boolean onOptionMatched(i0_2 option) {
        // Copies one option, with its priority and value, from the config in argument into the
        // target's mutable config. It returns true for every option.
        Q0_2 mutableConfig = ((BarcodeLauncherFactory.ConfigProvider) this.target).getMutableConfig();
        k0_2 config = (k0_2) this.argument;
        Config$OptionPriority optionPriority = config.getOptionPriority(option);
        Object value = config.retrieveOption(option);
        ((R0_2) mutableConfig).insertOption(option, optionPriority, value);
        return true;
    }

    @Override
    public final void onPostExecute(Exception exception) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.caseId) {
            case 7:
                Logger driverLogger = UniversalDriver.logger;
                DriverInstaller installer = (UniversalDriver) target;
                // A successful run changes nothing here. On failure, installing is cleared, the
                // error text replaces the status, and the status is made non-clickable.
                if (exception != null) {
                    installer.isInstalling.set(false);
                    UniversalDriver.logger.error("An error occurred while updating the driver", exception);
                    installer.driverStatusTextClickable.set(false);
                    installer.driverStatus.set(exception.getLocalizedMessage());
                    // The argument must be a non-null Boolean. True re-enables the update action
                    // and false re-enables the install action.
                    if ((Boolean) argument) {
                        installer.canUpdate.set(true);
                    } else {
                        installer.canInstall.set(true);
                    }
                }
                break;
            default:
                DateTime sessionStart = MainMenu.SESSION_START_TIME;
                MainMenu mainMenu = (MainMenu) target;
                // A failure shows one message. On success the file in argument is deleted, and the
                // message shown depends on whether delete returned true.
                if (exception != null) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mainMenu, mainMenu.getString(2131821084), 0).show();
                } else {
                    if (((File) argument).delete()) {
                        Toast.makeText(mainMenu, mainMenu.getString(2131822274), 0).show();
                    } else {
                        Toast.makeText(mainMenu, mainMenu.getString(2131821085), 0).show();
                    }
                }
        }

    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Object target = this.target;
        Object argument = this.argument;
        ((SettingsActivity.GeneralPreferenceFragment) target).toggleLoneWorker((ReaderConfig) argument);
        return true;
    }

    @Override
    public final void parse(int event, XmlPullParser parser, String name) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.caseId) {
            case 0:
                // Case 0 parses location codes into the DAO; every other case parses private
                // account data into the list.
                ProcessSaveRouteXmlToDatabase.parseLocationCode((ProcessSaveRouteXmlToDatabase) target, (LocationCodeDao) argument, event, parser, name);
                break;
            default:
                ProcessSaveRouteXmlToDatabase.parsePrivateAccountData((PrivateAccountData) target, (ArrayList) argument, event, parser, name);
        }
    }

    @Override
    public final void run() {
        try {
            Object argument = this.argument;
            Object target = this.target;
            switch (this.caseId) {
                case 2:
                    LoginActivity loginActivity = (LoginActivity) target;
                    SsoCredentials credentials = (SsoCredentials) argument;
                    // Case 2 finishes single sign-on for the target login activity with the
                    // credentials in argument.
                    LoginActivity.completeSsoLogin(loginActivity, credentials);
                    break;
                case 8: {
                    NorvezoApi api = (NorvezoApi) argument;
                    DateTime sessionStart = MainMenu.SESSION_START_TIME;
                    String path = ((File) target).getPath();
                    HashMap<String, String> commentsByFilename = new HashMap<>();
                    AtomicBoolean uploadInProgress = MainMenu.initialized;
                    // The compare-and-set admits one upload at a time. A run that finds the flag
                    // already set exits at once, and the finally below clears the flag even when
                    // the upload throws.
                    if (!uploadInProgress.compareAndSet(false, true)) {
                        break;
                    }

                    try {
                        // For a path such as /x/reader.db, the checks look for /x/reader.db-shm
                        // and /x/reader.db-wal. Either one being present triggers the comment
                        // read.
                        boolean shmExists = new File(path + "-shm").exists();
                        Logger logger = MainMenu.LOGGER;
                        // An old database still carrying WAL files may hold photo comments; read them before uploading
                        if (shmExists || new File(path + "-wal").exists()) {
                            Cursor cursor = null;
                            SQLiteDatabase database = null;
                            try {
                                // Mode 0 is MODE_PRIVATE, and this call creates the database if it
                                // does not exist.
                                database = ReaderApplication.getAppContext().openOrCreateDatabase(path, 0, null);
                                cursor = database.rawQuery("select filename, comment from photos", null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    logger.debug("successfully accessed photo comments as part of upload historic version database job");
                                    do {
                                        String filename = cursor.getString(cursor.getColumnIndex("filename"));
                                        String comment = cursor.getString(cursor.getColumnIndex("comment"));
                                        logger.debug("Mapping filename: " + filename + ", to comment: " + comment);
                                        commentsByFilename.put(filename, comment);
                                    } while (cursor.moveToNext());
                                } else {
                                    logger.debug("No photos in db to extract comments for");
                                }
                            } catch (Exception e) {
                                // A failed read is logged and the upload continues with whatever
                                // comments were mapped before the failure.
                                logger.warn("failed trying to recover a v7.0 database: ", e);
                            } finally {
                                // Both handles are closed whether the read succeeded or not,
                                // cursor first.
                                if (cursor != null) {
                                    cursor.close();
                                }
                                if (database != null) {
                                    database.close();
                                }
                            }
                        }

                        String networkCode = Route.getInstance().getNetworkCode();
                        // Readings go up before any photo. If this call throws, the photo loop is
                        // skipped and the flag is still cleared.
                        api.uploadReadings(path, networkCode);
                        logger.debug("Looking for old photos after upgrading versions. Identified the following as norvezo photos folder: " + FileUtils.getNorvezoPhotoFolder());
                        for (File file : FileUtils.getNorvezoPhotoFolder().listFiles()) {
                            String name = file.getName();
                            String absolutePath = file.getAbsolutePath();
                            logger.debug("Found photo file: " + absolutePath + " in photos folder in historic db upload job");
                            // Only names starting with "mid" and ending in ".jpg" or ".jpeg" pass,
                            // and the match is case-sensitive. For example, mid123.jpg passes,
                            // while mid123.png and photo.jpg do not.
                            if (name != null && name.startsWith("mid") && (name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                                logger.debug("Uploading: " + absolutePath + " now");
                                // Comments are keyed by the stored filename column, but the lookup
                                // uses the absolute path. A photo gets a comment only when the
                                // database stored that same path; otherwise null is passed.
                                String comment = commentsByFilename.get(absolutePath);
                                logger.debug("Found comment: " + comment + " for photo: " + absolutePath);
                                api.uploadPhoto(absolutePath, networkCode, -1, comment);
                                // The file is deleted after its upload call returns, and the
                                // delete result appears only in the log.
                                logger.debug("File uploaded successfully. Deleting now: " + file.delete());
                                continue;
                            }

                            logger.debug("The file: " + absolutePath + ", did not pass checks and was not uploaded");
                        }
                    } finally {
                        uploadInProgress.set(false);
                    }
                    break;
                }
                default:
                    // Every other case passes the argument to the target consumer.
                    Functions.accept((Functions.FailableConsumer) target, argument);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, with no cast check. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Nothing is checked here. A mismatch between caseId, target and argument shows up only as a
     * ClassCastException when a method casts them.
     */
    public RouteTaskDispatcher(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }
}
