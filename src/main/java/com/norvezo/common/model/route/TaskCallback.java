/*
 * Packs an integer kind and two untyped objects into one object that can serve as any of the
 * callback and functional interfaces it implements. Each interface method casts first and second
 * to the types its branch needs. Where a method switches on kind, the kind picks the target; every
 * other method ignores it. The only state is the three final fields, so an object built with the
 * wrong kind or argument types fails with ClassCastException only when the method runs. The
 * branches cover route XML parsing, background jobs for the main menu, login and driver update
 * screens, a settings click, and wrappers that forward to failable lambdas.
 */
package com.norvezo.common.model.route;

import pathutils.FeatureCoordinateParser;

import functions.IntMapper;

import listeners.ClickListener;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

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
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher;
import com.norvezo.reader.db.model.CollectionMethod;
import com.norvezo.reader.db.utils.FileRemover;
import com.norvezo.reader.screens.login.LoginActivity;
import com.norvezo.reader.screens.mainmenu.MainMenu;
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity;
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListFragment;
import com.norvezo.reader.screens.settings.SettingsActivity;

import driverupdate.DriverUpdateViewModel;

import java.io.File;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.i_2;
import org.slf4j.Logger;
import org.xmlpull.v1.XmlPullParser;

import services.MeterReadingService;

import thirdparty.org.apache.commons.lang3.Functions;
import thirdparty.org.apache.commons.lang3.function.FailableBooleanSupplier;

import tasks.BackgroundMaster5DriverWrite;

// Shared callback; kind selects which target and arguments are used.
public final class TaskCallback
implements ProcessSaveRouteXmlToDatabase.ParseCallback,
BackgroundTask.RunnableWithExceptions,
LogSenderDialog.LogSendResultListener,
Authentication.GetNetworkCallback,
BackgroundTask.RunnableCallback,
SelnoTecManager.CommandCompletedCallback,
MeterReadingService,
IntMapper,
ClickListener,
FailableBooleanSupplier,
Functions.FailableRunnable,
Functions.FailableSupplier {

    /**
     * Explicit cases are 0 and 1 in parse, 3 and 6 in run, 5 in callback, 7 in onPostExecute and
     * 11 in getAsBoolean. Any other value falls to each method's default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(int n) {
        // Treats second as an array and first as the holder of a fallback string. Element n is
        // converted with toString, and a null element yields first's field a. An index outside the
        // array throws.
        return Objects.toString(((Object[]) this.second)[n], ((i_2) this.first).a);
    }

    @Override
    public void callback(List list) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 5: {
                CountDownLatch latch = (CountDownLatch) first;
                Application application = (Application) second;
                try {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // even if posting the UI task throws. The countdown does not wait for the
                    // posted task to run.
                    UIThreadUtilsKt.runOnUIThread(new com.google.android.material.datepicker.d_2(5, latch, application));
                } finally {
                    latch.countDown();
                }
                return;
            }
            default: {
                NetworkListFragment fragment = (NetworkListFragment) first;
                // The list is stored on the fragment even when it is null or empty; only a
                // non-empty list leads to a UI update.
                fragment.networks = list;
                if (list == null || list.size() == 0) {
                    return;
                }
                UIThreadUtilsKt.runOnUIThread(new BackgroundMaster5DriverWrite(fragment, list, (Bundle) second, 1));
                return;
            }
        }
    }

    @Override
    public Object get() {
        // Applies first as a failable function to second and returns the result.
        return Functions.apply((Functions.FailableFunction) this.first, this.second);
    }

    @Override
    public boolean getAsBoolean() throws Throwable {
        int n = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (n) {
            case 11: {
                Path path = ((File) obj2).toPath();
                // An empty array passes no link options to the comparison.
                LinkOption[] options = new LinkOption[0];
                // Compares the file's time against the date held in second.
                return FeatureCoordinateParser.isNewer(path, (ChronoZonedDateTime<?>) obj, options);
            }
            default: {
                // Tests second with first used as a failable predicate.
                return Functions.test((Functions.FailablePredicate) obj2, obj);
            }
        }
    }

    @Override
    public void onComplete() {
        HomeriderLPWANConfigureActivity activity = (HomeriderLPWANConfigureActivity) this.first;
        ((CountDownLatch) this.second).countDown();
        // The meter is read from the view model's replacement data twice: once for its collection
        // method and once to launch the tool.
        CollectionMethod collectionMethod = activity.viewModel.getReplacementData().getMeter().getCollectionMethod();
        SelnoTecManager.getInstance().getTransponderFor(collectionMethod);
        // The latch has already been counted down above, so a waiting thread may resume before the
        // configuration tool starts.
        ConfigurationToolLauncher.INSTANCE.launchConfigurationToolForMeter(activity, activity.viewModel.getReplacementData().getMeter());
    }

    @Override
    public void onLogSendResult(boolean success, String message) {
        FragmentActivity activity = (LoginActivity) this.first;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // Passes second as the string argument, together with the result message, to the
        // asynchronous log send.
        CrashActivity.sendLogsAsync(activity, (String) this.second, message, supportFragmentManager);
    }

    @Override
    public void onPostExecute(Exception exception) {
        Object object = this.second;
        Object target = this.first;
        switch (this.kind) {
            case 7: {
                MainMenu mainMenu = (MainMenu) target;
                if (exception != null) {
                    // Kind 7 shows one of three short toasts: one when the job failed, one when it
                    // succeeded and the file in second was deleted, and one when the delete
                    // returned false.
                    Toast.makeText(mainMenu, mainMenu.getString(2131821197), 0).show();
                } else {
                    if (((File) object).delete()) {
                        Toast.makeText(mainMenu, mainMenu.getString(2131822406), 0).show();
                    } else {
                        Toast.makeText(mainMenu, mainMenu.getString(2131821198), 0).show();
                    }
                }
                return;
            }
            default: {
                DriverUpdateViewModel viewModel = (DriverUpdateViewModel) target;
                // On success this branch changes nothing. On failure it clears the installing
                // flag, shows the error as non-clickable status text, and turns the update or
                // install action back on.
                if (exception != null) {
                    viewModel.isInstalling.set(false);
                    DriverUpdateViewModel.logger.error("An error occurred while updating the driver", exception);
                    viewModel.driverStatusTextClickable.set(false);
                    viewModel.driverStatus.set(exception.getLocalizedMessage());
                    // Second is unboxed as a Boolean, true re-enabling update and false
                    // re-enabling install; a null value would throw here.
                    if ((Boolean) object) {
                        viewModel.canUpdate.set(true);
                    } else {
                        viewModel.canInstall.set(true);
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean onPreferenceClick(Preference obj) {
        ((SettingsActivity.GeneralPreferenceFragment) this.first).toggleLoneWorker((ReaderConfig) this.second);
        // Returning true tells the preference framework that the click has been handled.
        return true;
    }

    @Override
    public void parse(int n, XmlPullParser xmlPullParser, String object) {
        int n2 = this.kind;
        Object object2 = this.second;
        Object object3 = this.first;
        switch (n2) {
            case 0: {
                // For kind 0, second is passed as a further XML parser next to the one handed to
                // this callback, and first is the processor the parse runs against.
                ProcessSaveRouteXmlToDatabase.parseChildElement((ProcessSaveRouteXmlToDatabase) object3, (XmlPullParser) object2, n, xmlPullParser, object);
                break;
            }
            case 1: {
                ProcessSaveRouteXmlToDatabase.parseLocationCode((ProcessSaveRouteXmlToDatabase) object3, (LocationCodeDao) object2, n, xmlPullParser, object);
                break;
            }
            default: {
                // In the default branch first is the account data being filled and second the list
                // it is parsed along with.
                ProcessSaveRouteXmlToDatabase.parsePrivateAccountData((PrivateAccountData) object3, (ArrayList) object2, n, xmlPullParser, object);
                break;
            }
        }
    }

    @Override
    public void run() throws Exception {
        Object object = this.second;
        Object object2 = this.first;
        switch (this.kind) {
            case 3: {
                LoginActivity.handleSsoCredentials((LoginActivity) object2, (SsoCredentials) object);
                return;
            }
            case 6: {
                // Uploads a database left over from an older version, together with its photos
                NorvezoApi api = (NorvezoApi) object;
                String path = ((File) object2).getPath();
                HashMap hashMap = new HashMap<>();
                AtomicBoolean initialized = MainMenu.initialized;
                // Only one run of this upload can proceed at a time; a run that finds the flag
                // already set returns at once. The finally block clears it so that later runs can
                // start.
                if (!initialized.compareAndSet(false, true)) {
                    return;
                }
                try {
                    Logger logger = MainMenu.logger;
                    // Photo comments are read only when a -shm or -wal file sits next to the
                    // database path. Otherwise the map stays empty and every photo is uploaded
                    // with a null comment.
                    if (new File(path + "-shm").exists() || new File(path + "-wal").exists()) {
                        Cursor cursor = null;
                        SQLiteDatabase sQLiteDatabase = null;
                        try {
                            sQLiteDatabase = ReaderApplication.getAppContext().openOrCreateDatabase(path, 0, null);
                            cursor = sQLiteDatabase.rawQuery("select filename, comment from photos", null);
                            if (cursor != null && cursor.moveToFirst()) {
                                logger.debug("successfully accessed photo comments as part of upload historic version database job");
                                do {
                                    String filename = cursor.getString(cursor.getColumnIndex("filename"));
                                    String comment = cursor.getString(cursor.getColumnIndex("comment"));
                                    logger.debug("Mapping filename: " + filename + ", to comment: " + comment);
                                    hashMap.put(filename, comment);
                                } while (cursor.moveToNext());
                            } else {
                                logger.debug("No photos in db to extract comments for");
                            }
                        } catch (Exception exception) {
                            // A failure while reading comments is only logged, and the readings
                            // and photos are still uploaded.
                            logger.warn("failed trying to recover a v7.0 database: ", exception);
                        } finally {
                            // Cursor and database are closed in finally whether the query
                            // succeeded or not.
                            if (cursor != null) {
                                cursor.close();
                            }
                            if (sQLiteDatabase != null) {
                                sQLiteDatabase.close();
                            }
                        }
                    }
                    String networkCode = Route.getInstance().getNetworkCode();
                    // Any exception from the readings upload leaves run after the flag is reset,
                    // so no photos are uploaded in that case.
                    api.uploadReadings(path, networkCode);
                    logger.debug("Looking for old photos after upgrading versions. Identified the following as norvezo photos folder: "
                            + FileRemover.getNorvezoPhotoFolder());
                    for (File file : FileRemover.getNorvezoPhotoFolder().listFiles()) {
                        String name = file.getName();
                        String absolutePath = file.getAbsolutePath();
                        logger.debug("Found photo file: " + absolutePath + " in photos folder in historic db upload job");
                        // For example, "mid42.jpg" and "mid42.jpeg" are uploaded, while
                        // "mid42.png" and "photo.jpg" are skipped and kept.
                        if (name != null && name.startsWith("mid") && (name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                            logger.debug("Uploading: " + absolutePath + " now");
                            // The map is keyed by the stored filename column, but the lookup uses
                            // the absolute path, so a comment is found only when the stored value
                            // equals that path.
                            String comment = (String) hashMap.get(absolutePath);
                            logger.debug("Found comment: " + comment + " for photo: " + absolutePath);
                            api.uploadPhoto(absolutePath, networkCode, -1, comment);
                            // The file is deleted only after uploadPhoto returns without throwing;
                            // the result of the delete is only logged.
                            logger.debug("File uploaded successfully. Deleting now: " + file.delete());
                        } else {
                            logger.debug("The file: " + absolutePath + ", did not pass checks and was not uploaded");
                        }
                    }
                    return;
                } finally {
                    initialized.set(false);
                }
            }
            default: {
                // Passes second to first, which is used as a failable consumer.
                Functions.accept((Functions.FailableConsumer) object2, object);
                return;
            }
        }
    }
}
