/*
 * Implements many unrelated callback interfaces in one class whose constructor stores an integer
 * kind, a target and an extra value. Each callback method casts target and extra to the types it
 * expects and forwards them to a camera, XML-parsing, background-task, login or upload routine.
 * Methods serving several uses branch on kind, and their else branch takes every kind not listed.
 * apply, check, onComplete, onLogSendResult, onOptionMatched, onTransformationInfoUpdate and
 * receivedResponse ignore kind. The caller must pair kind with a target and extra of matching
 * types, because a mismatch fails with ClassCastException at the first cast.
 */
package app.callbacks

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.SystemClock
import android.view.Surface
import android.widget.Toast
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraX
import androidx.camera.core.Logger as CameraLogger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.y_2
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.view.c_2
import androidx.camera.view.d_2
import androidx.camera.view.v_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.window.layout.x_2
import com.dranolio.flowredux.dsl.h_2
import com.dranolio.flowredux.sideeffects.f_2
import com.norvezo.common.Authentication
import com.norvezo.common.LogSenderDialog
import com.norvezo.common.ReaderApplication
import com.norvezo.common.SsoCredentials
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
import com.norvezo.common.masters.itronwmbusdriver.CommandResponseCallback
import com.norvezo.common.masters.rfmaster.ItronRadianDriverServiceConnection
import com.norvezo.common.model.PrivateAccountData
import com.norvezo.common.model.dao.LocationCodeDao
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.ParseRouteDataXML
import com.norvezo.common.model.route.ProcessSaveRouteXmlToDatabase
import com.norvezo.common.model.route.Route
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.ui.async.BackgroundTask
import com.norvezo.common.ui.runOnUIThread
import com.norvezo.reader.CrashActivity
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.reader.db.LocationCodeEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.FileUtils
import com.norvezo.reader.screens.login.LoginActivity
import com.norvezo.reader.screens.mainmenu.MainMenu
import com.norvezo.reader.screens.meterconfiguration.HomeriderLPWANConfigureActivity
import com.norvezo.reader.screens.scheduleselection.networklist.NetworkListFragment
import app.driver.itron.UniversalDriver
import config.OptionsBuilder
import tasks.UiTaskAdapter
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Function
import java.util.function.Supplier
import org.xmlpull.v1.XmlPullParser
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.lang3.Functions
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableBooleanSupplier
import org.apache.commons.lang3.function.FailableConsumer
import org.apache.commons.lang3.function.FailableFunction
import org.apache.commons.lang3.function.FailablePredicate
import org.apache.commons.lang3.function.FailableRunnable
import org.apache.commons.lang3.function.FailableSupplier
import org.apache.commons.lang3.function.TriFunction

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method performs.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackAdapter(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) :
    SurfaceRequest.TransformationInfoListener,
    IOSupplier<Any?>,
    FailableBooleanSupplier<Throwable>,
    FailableRunnable<Throwable>,
    FailableSupplier<Any?, Throwable>,
    TriFunction<Any?, Any?, Any?, Any?>,
    Config.OptionMatcher,
    CallbackToFutureAdapter.Resolver<Any?>,
    f_2<Any>,
    CommandResponseCallback,
    ProcessSaveRouteXmlToDatabase.ParseCallback,
    BackgroundTask.RunnableWithExceptions,
    LogSenderDialog.LogSendResultListener,
    Authentication.GetNetworkCallback,
    SelnoTecManager.CommandCompletedCallback,
    BackgroundTask.RunnableCallback,
    Functions.FailableRunnable<Throwable>,
    Functions.FailableSupplier<Any?, Throwable> {

    /**
     * Fixes kind 10, which attachCompleter handles by waiting for a capture result. The camera
     * info becomes target and the list becomes extra.
     */
    constructor(
        cameraInfo: CameraInfo,
        previewSessionHolder: d_2,
        requests: ArrayList<*>
    ): this(10, cameraInfo, requests)

    /**
     * Fixes kind 9 with the arguments swapped, so the reference becomes target and the request
     * becomes extra. This matches the casts in attachCompleter's kind 9 branch.
     */
    constructor(
        request: SurfaceRequest,
        resultRef: AtomicReference<*>
    ): this(9, resultRef, request)

    /**
     * Ignores kind. It casts target to a TriFunction and extra to a Function and passes both, with
     * the three arguments, to TriFunction.a, so both must hold those types.
     */
    override fun apply(t: Any?, u: Any?, v: Any?): Any? =
        TriFunction.a(target as TriFunction<Any?, Any?, Any?, Any?>, extra as Function<Any?, Any?>, t, u, v)

    /**
     * Returns a tag string describing the operation, as CallbackToFutureAdapter.Resolver expects.
     * Each branch hands the completer to another object and does not complete the future itself.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            // Kind 8: target is the CameraX instance and extra the Context. The elapsed-realtime
            // clock is read before scheduling, so it reflects the moment the work was queued.
            8 -> {
                val cameraX = target as CameraX
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = extra as Context
                // The executor read from the CameraX instance both runs the new task and is passed
                // into it, together with the context, the completer and the timestamp.
                val executor = cameraX.d
                executor.execute(y_2(cameraX, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }

            9 -> {
                val request = extra as SurfaceRequest
                (target as AtomicReference<Any?>).set(completer)
                // The request's hashCode makes the tag distinct per request; for example, a
                // request hashing to 42 yields SurfaceRequest-surface-recreation(42).
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }

            // Kind 10: the object built from the completer and camera info is added to the
            // caller's list before it is registered, so the caller can reach it. Registration uses
            // a direct executor, so callbacks run on whichever thread delivers capture results.
            10 -> {
                val cameraInfo = target as CameraInfo
                val pipeline = c_2(completer, cameraInfo)
                (extra as ArrayList<Any?>).add(pipeline)
                (cameraInfo as CameraInfoInternal).addSessionCaptureCallback(
                    CameraXExecutors.directExecutor(), pipeline
                )
                return "waitForCaptureResult"
            }

            else -> {
                // Every other kind: target is cast to v_2 and extra to a Surface. The surface is
                // offered to the SurfaceRequest read from field h, and the result goes on a direct
                // executor to a consumer built from the completer.
                val implementation = target as v_2
                CameraLogger.d("TextureViewImpl", "Surface set on Preview.")
                val surfaceRequest = implementation.h
                val executor = CameraXExecutors.directExecutor()
                val consumer = CompleterConsumer(completer, 2)
                val surface = extra as Surface
                surfaceRequest.provideSurface(surface, executor, consumer)
                return "provideSurface[request=" + implementation.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * Kind 21 ignores params and uses target as a latch and extra as the Application. Every other
     * kind uses target as a NetworkListFragment.
     */
    override fun callback(params: List<*>?) {
        when (kind) {
            21 -> {
                val latch = target as CountDownLatch
                val application = extra as Application
                // The finally block counts the latch down even if posting to the UI thread throws,
                // so a waiting thread is not blocked forever. The countdown happens as soon as
                // runOnUIThread returns.
                try {
                    runOnUIThread(x_2(6, latch, application))
                } finally {
                    latch.countDown()
                }
            }

            else -> {
                val fragment = target as NetworkListFragment
                // The list is stored on the fragment even when it is null or empty, replacing any
                // earlier value. Only a non-empty list triggers UI work, which uses extra as the
                // Bundle.
                fragment.networks = params
                if (params != null && params.size != 0) {
                    runOnUIThread(UiTaskAdapter(fragment, params, extra as Bundle, 1))
                }
            }
        }
    }

    /**
     * Matches a state only when the builder's isInState check accepts it and the builder's
     * function c gives equal results, compared with ==, for both extra and the state.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun check(state: Any): Boolean {
        val builder = target as h_2
        if (builder.isInState.check(state)) {
            val identity = builder.c
            if (identity.invoke(extra) == identity.invoke(state)) {
                return true
            }
        }
        return false
    }

    /**
     * Kinds 1 and 2 pair an IOFunction target with a Supplier or IOSupplier extra. Kind 5 and
     * every other kind pass extra directly to a failable function target: the lang3 function
     * interface for kind 5 and the older Functions interface otherwise.
     */
    override fun get(): Any? =
        when (kind) {
            1 -> IOFunction.t(target as IOFunction<Any?, Any?>, extra as Supplier<Any?>)
            2 -> IOFunction.j(target as IOFunction<Any?, Any?>, extra as IOSupplier<Any?>)
            5 -> Failable.e(target as FailableFunction<Any?, Any?, Throwable>, extra)
            else -> Functions.b(target as Functions.FailableFunction<Any?, Any?, Throwable>, extra)
        }

    /**
     * Kind 3 tests extra with a lang3 FailablePredicate. Any other kind tests it with the older
     * Functions predicate.
     */
    override fun getAsBoolean(): Boolean =
        when (kind) {
            3 -> Failable.d(target as FailablePredicate<Any?, Throwable>, extra)
            else -> Functions.m(target as Functions.FailablePredicate<Any?, Throwable>, extra)
        }

    /**
     * Counts down the latch in extra first, so a waiting thread is released before the transponder
     * lookup and the tool launch. Both steps use the meter from the activity's view model
     * replacement data.
     */
    override fun onComplete() {
        val activity = target as HomeriderLPWANConfigureActivity
        (extra as CountDownLatch).countDown()
        val collectionMethod: CollectionMethod = activity.viewModel.replacementData.meter.collectionMethod
        SelnoTecManager.getInstance().getTransponderFor(collectionMethod)
        RfctConfigurationTool.launchConfigurationToolForMeter(activity, activity.viewModel.replacementData.meter)
    }

    /**
     * Ignores status, so logs are sent whether or not the earlier send succeeded. The call passes
     * extra as a String, together with the message and the activity's fragment manager.
     */
    override fun onLogSendResult(status: Boolean, message: String?) {
        val loginActivity: FragmentActivity = target as LoginActivity
        val supportFragmentManager: FragmentManager = loginActivity.supportFragmentManager
        CrashActivity.sendLogsAsync(loginActivity, extra as String, message, supportFragmentManager)
    }

    /**
     * Copies each matched option from the Config in extra into the OptionsBuilder target's
     * options. Each copy keeps the option's priority and value. Returning true lets matching
     * continue over the remaining options.
     */
    override fun onOptionMatched(key: Config.Option<*>): Boolean {
        val options = (target as OptionsBuilder).options
        val optionSource = extra as Config
        val option = key as Config.Option<Any?>
        options.insertOption(option, optionSource.getOptionPriority(option), optionSource.retrieveOption(option))
        return true
    }

    /**
     * Kind 23 acts only on failure. It clears the installing flag, logs the error and shows its
     * message as a non-clickable status. Success does nothing in this branch.
     */
    override fun onPostExecute(exception: Exception?) {
        when (kind) {
            23 -> {
                val driver = target as UniversalDriver
                if (exception != null) {
                    driver.isInstalling.set(false)
                    UniversalDriver.LOG.error("An error occurred while updating the driver", exception)
                    driver.driverStatusTextClickable.set(false)
                    driver.driverStatus.set(exception.localizedMessage)
                    // Extra chooses which action becomes available again: true re-enables update,
                    // false re-enables install.
                    if (extra as Boolean) driver.canUpdate.set(true) else driver.canInstall.set(true)
                }
            }

            else -> {
                // Any other kind: an exception shows one toast. Otherwise the File in extra is
                // deleted, and separate toasts report whether the deletion succeeded or failed, so
                // the file is only deleted when the task ended without error.
                val context: Context = target as MainMenu
                if (exception != null) {
                    Toast.makeText(context, context.getString(2131821127), Toast.LENGTH_SHORT).show()
                } else if ((extra as File).delete()) {
                    Toast.makeText(context, context.getString(2131822420), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, context.getString(2131821128), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Ignores kind. Target is the InputSurfaceProcessor whose renderer is updated, and extra is
     * the SurfaceRequest whose dynamic range is tested.
     */
    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        val processor = target as InputSurfaceProcessor
        // YUV is chosen only when both conditions hold: the range is 10-bit HDR and the update
        // carries a camera transform. An SDR request, or HDR without a camera transform, gets
        // DEFAULT.
        val format = if ((extra as SurfaceRequest).dynamicRange.is10BitHdr() && transformationInfo.hasCameraTransform()) GLUtils.InputFormat.YUV else GLUtils.InputFormat.DEFAULT
        processor.renderer.setInputFormat(format)
    }

    /**
     * Kinds 14 to 17 and the else branch hand level, parser and tagName to a static parse routine,
     * with target as the object being filled. Extra is an XmlPullParser for kinds 14 to 16, a
     * LocationCodeDao for kind 17 and a list otherwise.
     */
    override fun parse(level: Int, parser: XmlPullParser?, tagName: String?) {
        when (kind) {
            14 -> ParseRouteDataXML.parseMobileDisplay(target as MobileDisplay, extra as XmlPullParser, level, parser, tagName)
            15 -> ProcessSaveRouteXmlToDatabase.parseLocationCode(target as LocationCodeEntity, extra as XmlPullParser, level, parser, tagName)
            16 -> ProcessSaveRouteXmlToDatabase.parseRouteElement(target as ProcessSaveRouteXmlToDatabase, extra as XmlPullParser, level, parser, tagName)
            17 -> ProcessSaveRouteXmlToDatabase.parseLocationCodeElement(target as ProcessSaveRouteXmlToDatabase, extra as LocationCodeDao, level, parser, tagName)
            else -> ProcessSaveRouteXmlToDatabase.parsePrivateAccountData(target as PrivateAccountData, extra as ArrayList<Any?>, level, parser, tagName)
        }
    }

    /**
     * Ignores kind. It forwards the response, which may be null, together with the target
     * connection and the list in extra.
     */
    override fun receivedResponse(commandResponse: CommandResponse?) {
        ItronRadianDriverServiceConnection.addLicensesFromResponse(target as ItronRadianDriverServiceConnection, extra as ArrayList<Any?>, commandResponse)
    }

    /**
     * Kind 4 and the else branch run a failable consumer on extra, using the lang3 and the older
     * Functions interfaces respectively. Kind 19 starts single sign-on login with the credentials
     * in extra.
     */
    override fun run() {
        when (kind) {
            4 -> Failable.s(target as FailableConsumer<Any?, Throwable>, extra)
            19 -> LoginActivity.loginWithSso(target as LoginActivity, extra as SsoCredentials)
            // Kind 25: target is the database file and extra the API client. It uploads the
            // database first, then the matching photo files, attaching any comments read from the
            // database.
            25 -> {
                val api = extra as NorvezoApi
                val path = (target as File).path
                val comments = HashMap<String?, String?>()
                // The flag is a shared static, so a run started while another is active skips all
                // work without notice. The finally block resets the flag even when an upload
                // throws.
                val uploadRunning = MainMenu.historicDbUploadRunning
                // Only one historic database upload may run at a time
                if (uploadRunning.compareAndSet(false, true)) {
                    try {
                        // The -shm and -wal side files exist when SQLite write-ahead logging was
                        // in use. The database is opened to read photo comments only when one of
                        // them is present.
                        val exists = File("$path-shm").exists()
                        val log = MainMenu.log
                        if (exists || File("$path-wal").exists()) {
                            var cursor: Cursor? = null
                            var database: SQLiteDatabase? = null
                            // Failures while opening or querying are logged and swallowed, so the
                            // uploads below still run. The finally block closes the cursor and
                            // database whichever way the block ends.
                            try {
                                database = ReaderApplication.getAppContext()
                                    .openOrCreateDatabase(path, 0, null)
                                cursor = database.rawQuery("select filename, comment from photos", null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    log.debug("successfully accessed photo comments as part of upload historic version database job")
                                    do {
                                        val fileName = cursor.getString(cursor.getColumnIndex("filename"))
                                        val comment = cursor.getString(cursor.getColumnIndex("comment"))
                                        log.debug("Mapping filename: " + fileName + ", to comment: " + comment)
                                        // If a filename appears more than once, the comment read
                                        // last wins.
                                        comments[fileName] = comment
                                    } while (cursor.moveToNext())
                                } else {
                                    log.debug("No photos in db to extract comments for")
                                }
                            } catch (e: Exception) {
                                log.warn("failed trying to recover a v7.0 database: ", e)
                            } finally {
                                cursor?.close()
                                database?.close()
                            }
                        }
                        // The route's network code is read once and used for the database upload
                        // and for every photo upload.
                        val networkCode = Route.getInstance().networkCode
                        api.uploadReadings(path, networkCode)
                        log.debug("Looking for old photos after upgrading versions. Identified the following as norvezo photos folder: "
                                + FileUtils.getNorvezoPhotoFolder())
                        for (file in FileUtils.getNorvezoPhotoFolder().listFiles()) {
                            val name = file.name
                            val absolutePath = file.absolutePath
                            log.debug("Found photo file: " + absolutePath + " in photos folder in historic db upload job")
                            // Only names starting with mid and ending in .jpg or .jpeg are
                            // uploaded; for example, mid12.jpg passes, while mid12.png and
                            // photo.jpg are skipped. Each uploaded file is deleted once
                            // uploadPhoto returns, and the delete result is only logged.
                            if (name != null && name.startsWith("mid")
                                && (name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                                log.debug("Uploading: " + absolutePath + " now")
                                val comment = comments[absolutePath]
                                log.debug("Found comment: " + comment + " for photo: " + absolutePath)
                                api.uploadPhoto(absolutePath, networkCode, -1, comment)
                                log.debug("File uploaded successfully. Deleting now: " + file.delete())
                            } else {
                                log.debug("The file: " + absolutePath + ", did not pass checks and was not uploaded")
                            }
                        }
                    } finally {
                        // Clearing the flag here lets the next scheduled run proceed, whether this
                        // run finished or threw.
                        uploadRunning.set(false)
                    }
                }
            }
            else -> Functions.o(target as Functions.FailableConsumer<Any?, Throwable>, extra)
        }
    }
}
