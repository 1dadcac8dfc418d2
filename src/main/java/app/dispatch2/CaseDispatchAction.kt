/*
 * Runs one of twenty-two callbacks chosen by caseIndex, casting the captured target, payload and
 * extra to whatever that case needs and returning its result or Unit. Indexes 0 through 20 each
 * select one case, and every other index, negative ones included, builds a manual-index context.
 * The three values are only cast inside invoke, so a value of the wrong type for the chosen case
 * fails with a ClassCastException when the callback runs, not when it is constructed. Several
 * cases change Compose state they were given, so each call of the same instance can change shared
 * UI state again.
 */
package app.dispatch2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.room.J_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import app.db.dao.FenroFenEntity
import app.db.dao.RouteItemEntity
import app.events.EventSender
import app.keys.GetEncryptionKeyById
import app.location.ops.CompletionSignal
import com.google.android.gms.location.LocationRequest
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.ExtendedRegisters
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.common.model.dao.MeterDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.reading.core.DriveByService
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.upload.UploadReadsCommand
import com.norvezo.common.utils.largeLog
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.opticalscanner.ScanningAction
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.rdc.activity.FieldMutationSender
import com.norvezo.reader.rdc.activity.composable.fields.LocationUpdateCallback
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.ui.compose.DatePickerPositiveClickListener
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.syvivik.state.MeterAttributes2
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import java.io.File
import org.joda.time.DateTime

// Callback that runs one of several actions, selected by caseIndex, on the captured values.
class CaseDispatchAction(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Casts to generic types such as MutableState<Number> or function types cannot check their
     * type arguments at runtime, so a state holding the wrong element type fails only where its
     * value is later read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val srcSpec = payload as DatabaseDao
                val keyProvider = extra as GetEncryptionKeyById
                // The target is cast to a nullable DAO and may be null, while the payload and the
                // key provider must be non-null.
                return UploadReadsCommand.copyRowsForUpload(target as DatabaseDao?, srcSpec, keyProvider)
            }
            1 -> {
                // Opens a connection; the database is configured on the first open only.
                val db = target as androidx.room.a_2
                // This check runs before opening, so a call made while configureDatabase below is
                // still running throws instead of opening another connection.
                if (db.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?",
                    )
                }
                val self = payload as androidx.room.a_2.b_2
                val sp = self.a.open(extra as String)
                val isInitialized: Boolean = db.a
                if (!isInitialized) {
                    // The finally block resets the flag even when configureDatabase throws, so a
                    // failed first open does not make every later call hit the exception above.
                    try {
                        db.b = true
                        db.configureDatabase(sp)
                    } finally {
                        db.b = false
                    }
                } else {
                    db.configurationConnection(sp)
                }
                // Both branches return the connection opened with the extra string, whether it
                // went through full configuration or only connection setup.
                return sp
            }
            2 -> {
                val m = target as Meter
                val cm = payload as CollectionMethod
                val reqType = extra as String
                // Delegates with the meter, its collection method and the request type string and
                // returns whatever the helper returns.
                return Meter.applyMiuReplacement(m, cm, reqType)
            }
            3 -> {
                // Passes the route item, the new read and the DAO in that order and returns the
                // DAO helper's result.
                return MeterDao.saveMeterAfterNewRead(
                    target as RouteItemEntity,
                    payload as Read,
                    extra as MeterDao,
                )
            }
            4 -> {
                // The route is cast to a nullable type, so a missing route is passed on as null.
                return RouteXMLDao.setReadTypeAndFlags(
                    target as RouteItemEntity,
                    payload as Read,
                    extra as Route?,
                )
            }
            5 -> {
                // Runs drive-by reads on the reader in target, reporting progress and results
                // through the payload and extra.
                return WirelessReader.runDriveByReads(
                    target as WirelessReader,
                    payload as ProgressReporter,
                    extra as GetReadsCallbacks,
                )
            }
            6 -> {
                // toInt truncates toward zero, so a stored 2.9 selects split index 2 and a stored
                // -0.5 selects 0.
                val split = (extra as MutableState<Number>).value.toInt()
                val scanResult = ScanningAction.ScanResult(
                    (payload as BarcodeAnalysisFrame).setSelectedSplitIndex(split),
                )
                (target as (ScanningAction.ScanResult) -> Any?).invoke(scanResult)
                // The callback's own return value is dropped and this case always returns Unit.
                return Unit
            }
            7 -> {
                return run {
                    val cfg = target as ConfigurationToolLauncher
                    val meter = extra as Meter
                    // Binding comes first because every later step uses the launcher to build,
                    // serialize and start the read request.
                    cfg.ensureServiceIsBound()
                    val activity = payload as Activity
                    // The license is loaded by name from the application context, and the !!
                    // throws a NullPointerException on a null result before any intent is built.
                    val rfctContent = ItronLicense.getLicenseFileAsBytes(activity.applicationContext, "rfctlicense")!!
                    val readRequest = cfg.getMainReadRequest(rfctContent, meter)
                    val intent = Intent(cfg.tool.readAction)
                    val serializedData = cfg.serialize(readRequest)
                    intent.putExtra(cfg.tool.requestDataKey, serializedData)
                    cfg.setConfigurationToolIntentFlags(intent)
                    // Only activities implementing BindToDriveByService have their drive-by
                    // service stopped, and a null service is skipped by the safe call.
                    if (activity is DriveByService.BindToDriveByService) {
                        activity.driveByService?.stop()
                    }
                    val logger = cfg.logger
                    val taggedMessage = "REQUEST_CODE_ACTION_READ"
                    largeLog(logger, taggedMessage)
                    // The tool's read request code is passed so the activity's result handler can
                    // tell this result apart; the empty Bundle adds no launch options.
                    cfg.startActivityForResult(activity, intent, cfg.tool.REQUEST_CODE_ACTION_READ, Bundle.EMPTY)
                    Unit
                }
            }
            8 -> {
                return (let {
                    // The !! throws if the state still holds null; when it holds true the field is
                    // sent with false, and when false it is sent with true.
                    val hasPermission = (extra as State<Boolean?>).value!!
                    val newEnabled = !hasPermission
                    val s = payload as FieldState.CheckboxFieldState
                    (target as FieldMutationSender).send(s.updateFactory(newEnabled))
                    Unit
                })
            }
            9 -> {
                val ctx = target as Context
                val sender = payload as EventSender
                val state = extra as FieldState.LocationFieldState
                // Updates are requested every 1000 ms, accepted as often as every 250 ms, at
                // high-accuracy priority.
                val req = LocationRequest().apply {
                    interval = 1000L
                    fastestInterval = 250L
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                }
                with(CompletionSignal.getFusedLocationProviderClient(ctx)) {
                    val callback = LocationUpdateCallback(this, sender, state)
                    // Callbacks are delivered on the main looper, so LocationUpdateCallback runs
                    // on the UI thread and may send events straight to the sender.
                    requestLocationUpdates(req, callback, Looper.getMainLooper())
                }
                return Unit
            }
            10 -> {
                fun capture() {
                    val ctx = target as Context
                    val root = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val nameTemplate = payload as FieldState.PhotosFieldState
                    // The template gets the current epoch milliseconds as its one format argument,
                    // so a template such as "IMG_%d.jpg" at 12345 ms becomes "IMG_12345.jpg".
                    val filename = nameTemplate.fieldContext.photoFilename?.let {
                        String.format(it, System.currentTimeMillis())
                    }
                    val photoFile = File(root, filename)
                    // Creates the empty file before its content URI is handed out; createNewFile
                    // returns false without error when a file of that name already exists.
                    photoFile.createNewFile()
                    val uri = FileProvider.getUriForFile(ctx, "com.norvezo.fileprovider", photoFile)!!
                    val launcher = extra as ManagedActivityResultLauncher<Uri, Boolean>
                    // The launcher receives a content URI from the FileProvider rather than a file
                    // path, and its Boolean result reports whether the capture finished.
                    launcher.launch(uri)
                }
                capture()
                return Unit
            }
            11 -> {
                // Same capture flow as case 10, but the filename template comes from a single
                // photo state instead of a photos-field state.
                fun capture() {
                    val ctx = target as Context
                    val root = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val nameTemplate = payload as FieldState.PhotoState
                    val filename = nameTemplate.fieldContext.photoFilename?.let {
                        String.format(it, System.currentTimeMillis())
                    }
                    val photoFile = File(root, filename)
                    photoFile.createNewFile()
                    val uri = FileProvider.getUriForFile(ctx, "com.norvezo.fileprovider", photoFile)!!
                    val launcher = extra as ManagedActivityResultLauncher<Uri, Boolean>
                    launcher.launch(uri)
                }
                capture()
                return Unit
            }
            12 -> {
                return run {
                    val initialDate = target as DateTime?
                    val builder = MaterialDatePicker.Builder
                        .datePicker()
                        .apply {
                            // A null initial date leaves the picker on its default selection;
                            // otherwise its epoch milliseconds become the preselected day.
                            initialDate?.let {
                                setSelection(it.millis)
                            }
                        }
                    // Calendar theme style resource
                    val datePicker = builder
                        .setTheme(2131886925)
                        .build()
                    // With no activity the case returns Unit before showing anything, so the
                    // picker that was just built is discarded.
                    val fragmentActivity = payload as AppCompatActivity? ?: return Unit
                    datePicker.show(fragmentActivity.supportFragmentManager, datePicker.toString())
                    val onDateChange = extra as (Any?) -> Unit
                    // The chosen date reaches onDateChange through the positive-button listener,
                    // so dismissing or cancelling the picker leaves it uncalled.
                    datePicker.addOnPositiveButtonClickListener(DatePickerPositiveClickListener(J_2(onDateChange, 6)))
                    Unit
                }
            }
            13 -> {
                val activated = target as MutableState<Boolean>
                // The state is flipped first, so both callbacks see the new value: a state that
                // was false passes true to the payload callback, then the extra callback runs.
                activated.value = !activated.value
                (payload as (Boolean) -> Any?).invoke(activated.value)
                (extra as () -> Any?).invoke()
                return Unit
            }
            14 -> {
                return run {
                    val state = extra as FilteredMetersState
                    val removeValue = payload as String
                    (target as MutableList<String>).remove(removeValue)
                    state.apply {
                        // The filter is replaced through copy, so only its search text changes;
                        // removing "b" from ["a", "b", "c"] sets it to "a c".
                        filterSet = filterSet.copy(
                            searchFilterText =
                                (target as MutableList<String>).joinToString(separator = " "),
                        )
                    }
                    Unit
                }
            }
            15 -> {
                val navController = target as NavController
                // A null previous entry means the current screen is the root of the back stack, so
                // back cannot be handled by popping.
                when (navController.previousBackStackEntry) {
                    null -> {
                        val onBackOrExitAction = (payload as SyviVikViewModel).checkPendingChangesAndWarnOrLoad(-1)
                        val currentActivity = extra as BravaRixActivity
                        // The unsaved-changes dialog is shown when the pending-changes check
                        // returns false or the activity is already finishing; only a true result
                        // on an active activity lets the view model finish.
                        if (!onBackOrExitAction || currentActivity.isFinishing) {
                            currentActivity.viewModel.displayUnsavedChangesDialog(
                                -1,
                                true,
                            )
                        } else {
                            currentActivity.viewModel.finish()
                        }
                    }
                    else -> navController.popBackStack()
                }
                return Unit
            }
            16 -> {
                val isReadRequestActive = extra as State<Boolean>
                return (target as State<MeterAttributes2>).value.run {
                    val nullableOperation = collectionMethodScenario
                    // The when covers all three scenarios, so every meter gets a base button state
                    // with no default branch.
                    val nullableNotToSerialize = when (nullableOperation) {
                        CollectionMethodScenario.Manual -> WirelessReadingButtonState.Eyeball
                        CollectionMethodScenario.TransponderCreated -> WirelessReadingButtonState.Enabled
                        CollectionMethodScenario.TransponderMissing -> WirelessReadingButtonState.TransponderMissing
                    }
                    when {
                        // The base state is kept if it is disabled, the meter is point-to-point in
                        // drive-by, the screen did not come from drive-by, or no read request is
                        // active; only an enabled button from drive-by with an active request and
                        // no point-to-point becomes NoPointToPointInDriveBy.
                        !nullableNotToSerialize.isEnabled ||
                            isPointToPointInDriveBy ||
                            !(payload as SyviVikContent).syviVikConstants.isFromDriveBy ||
                            isReadRequestActive.value.not() -> {
                            nullableNotToSerialize
                        }
                        else -> {
                            WirelessReadingButtonState.NoPointToPointInDriveBy
                        }
                    }
                }
            }
            17 -> {
                return (let {
                    val shownRadioReadWarning = target as State<WirelessReadingButtonState>
                    val readRequestState = payload as MutableState<Boolean>
                    when {
                        // An enabled button clears the request flag and dispatches a radio read
                        // asynchronously instead of toggling it.
                        shownRadioReadWarning.value.isEnabled -> {
                            readRequestState.value = false
                            extra as SyviVikDispatcher
                            extra.asynchronouslyDispatch(
                                SyviVikAction.FormContentAction.RequestRadioRead(),
                            )
                        }
                        // Any other state except Disabled toggles the request flag, so pressing
                        // twice returns it to its first value; Disabled changes nothing.
                        shownRadioReadWarning.value != WirelessReadingButtonState.Disabled -> {
                            readRequestState.value = !readRequestState.value
                        }
                    }
                    Unit
                })
            }
            18 -> {
                return (let {
                    target as SyviVikViewModelContract
                    val operation = payload as SyviVikAction.CancelHardwareOperation
                    val nuclearOption = SyviVikAction.CancelHardwareOperation.CancelSequence.PERFORM
                    // The payload's fields are kept and only the cancel sequence is replaced with
                    // PERFORM before dispatching.
                    val nakedOperation = operation.copy(cancelSequence = nuclearOption)
                    target.asynchronouslyDispatch(nakedOperation)
                    (extra as MutableState<Unit?>).value = null
                })
            }
            19 -> {
                return (let {
                    val deleteRead = target as SyviVikViewModelContract
                    val action = payload as SyviVikAction.FormContentAction.DeleteRead
                    val nuclearOption = SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM
                    // Mirrors the cancel case for deletion: the action is copied with its delete
                    // sequence set to PERFORM, dispatched, then the shared state is set to null.
                    val nakedOperation = action.copy(nuclearOption)
                    deleteRead.asynchronouslyDispatch(nakedOperation)
                    (extra as MutableState<Unit?>).value = null
                })
            }
            20 -> {
                return (let {
                    val shownRadioReadWarning = target as MutableState<Boolean>
                    val readRequestState = payload as (Any?) -> Any?
                    val shouldParkMeter = extra
                    // The warning flag is cleared before the callback runs, so the callback
                    // already sees it as false while it handles the extra value.
                    shownRadioReadWarning.value = false
                    readRequestState.invoke(shouldParkMeter)
                    Unit
                })
            }
            else -> {
                fun provideInstance(): IIndexContext {
                    val meter = target as Meter
                    val register = payload as FenroFenEntity
                    val extendedRegisterData = extra as ExtendedRegisters.ExtRegisterData
                    // The photo requirement is computed from the meter alone with the false flag,
                    // then passed with the meter, register and extended data to build a
                    // manual-index context.
                    val photoRequirement = PhotoRequirement.getPhotoRequirement(
                        meter,
                        false,
                    )
                    return IIndexContext.buildForManualIndex(
                        meter,
                        register,
                        extendedRegisterData,
                        photoRequirement,
                    )
                }
                return provideInstance()
            }
        }
    }
}
