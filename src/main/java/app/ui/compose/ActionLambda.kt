/*
 * Bundles unrelated callback bodies behind one ActionCallback. Each instance holds three untyped
 * slots (value, field0 and field1) plus an index fixed at construction, and invoke runs only the
 * branch for that index. The slots are read-only, but the MutableState objects and lists passed in
 * through them are changed in place by several branches. Branches that return something hand that
 * result back to the caller, and the rest yield Unit.
 */
package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.buildTrace
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.masters.itronwmbusdriver.ItronLicense
import com.norvezo.common.model.ExtendedRegisters
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Read
import com.norvezo.common.model.dao.MeterDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.model.route.RouteXMLDao
import com.norvezo.common.reading.core.DriveByService
import com.norvezo.common.reading.core.GetReadsCallbacks
import com.norvezo.common.reading.core.WirelessReader
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.largeLog
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame
import com.norvezo.reader.configurationtools.ConfigurationToolLauncher
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.driveby.mvvm.turnbyturn.TaggedDispatcher
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.settings.SettingImpl
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import app.db.FenroFen
import app.db.RouteItem
import app.menu.PluginMenuItem
import app.tracing.StackTraceSource
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import app.callbacks.ActionCallback
import app.callbacks.ContentLambda4
import app.callbacks.SemanticsBlock
import app.callbacks.SuspendFunction2

/**
 * Groups several small callback bodies; [index] selects which one [invoke] runs.
 */
class ActionLambda(val value: Any?, val field0: Any?, val field1: Any?, val index: Int) : ActionCallback {

    /**
     * This constructor takes the callback second and stores it in field1, with the third argument
     * going to field0. That way the branches that cast field1 to SemanticsBlock find the callback
     * there.
     */
    constructor(value: Any?, callback: SemanticsBlock, field0: Any?, index: Int) : this(value, field0, callback, index)

    /**
     * Fixes index at 12 and places frame, state and callback into value, field0 and field1, which
     * matches the casts made in branch 12.
     */
    constructor(callback: SemanticsBlock, frame: BarcodeAnalysisFrame, state: MutableState<*>) : this(frame, state, callback, 12)

    /**
     * Each branch casts the slots to the types it needs, so a slot of the wrong type for the
     * chosen index fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        // Indices 0 through 24 have their own branches, and any other index, including a negative
        // one, falls to the else branch.
        when (index) {
            0 -> {
                // A null DateTime opens the picker with no preselected date; otherwise its epoch
                // milliseconds become the selection.
                var builder = MaterialDatePicker.Builder.datePicker()
                val time = value as DateTime?
                if (time != null) {
                    builder = builder.setSelection(time.millis)
                }
                val picker = builder.setTheme(2131886907).build()
                val activity = field0 as AppCompatActivity?
                if (activity != null) {
                    picker.show(activity.supportFragmentManager, picker.toString())
                    // field1 reaches the picker only through this dispatcher, which is wrapped in
                    // the positive-button listener and attached after show.
                    val dispatcher = CallbackDispatcher(field1 as SemanticsBlock, 3)
                    picker.addOnPositiveButtonClickListener(RequiredSurveysWarningUpdateLambda(dispatcher))
                }
            }
            1 -> {
                // The toggle happens before the callbacks run, so field1 receives the new value
                // (false becomes true and true is passed); field0 runs last.
                val state = value as MutableState<Boolean>
                state.value = !state.value
                (field1 as SemanticsBlock).invoke(state.value)
                (field0 as ActionCallback).invoke()
            }
            2 -> {
                val content = (value as State<*>).value as androidx.compose.foundation.lazy.s_2
                val state = field0 as LazyListState
                // The key map is rebuilt from the list state's nearest range on every call, so it
                // follows the scroll position at call time.
                val map = NearestRangeKeyIndexMap(state.nearestRange, content)
                return androidx.compose.foundation.lazy.w_2(state, content, field1 as androidx.compose.foundation.lazy.g_2, map)
            }
            // Both State values and the callback's number are read when invoke runs, not at
            // construction. The callback must return a Number, which is truncated by toInt.
            3 -> return androidx.compose.foundation.pager.C_2(
                (value as State<*>).value as ContentLambda4,
                (field0 as State<*>).value as SemanticsBlock,
                ((field1 as ActionCallback).invoke() as Number).toInt()
            )
            4 -> {
                val bringIntoViewResponderNode = value as BringIntoViewResponderNode
                val rect = BringIntoViewResponderNode.b(bringIntoViewResponderNode, field0 as androidx.compose.ui.layout.T_2?, field1 as ActionCallback)
                // A null rect yields null; otherwise the rect is passed through
                // calculateRectForParent before it is returned.
                return if (rect != null) bringIntoViewResponderNode.a.calculateRectForParent(rect) else null
            }
            5 -> {
                (value as androidx.compose.runtime.internal.d_2.a_2).cancel()
                val counter = (field0 as androidx.compose.runtime.internal.d_2).c
                val element = (field1 as Ref.IntRef).element
                // Retry until the counter is updated atomically; only decremented when bits 27..30 match the element
                var current: Int
                do {
                    // With 3 in bits 27..30, 5 in the lower bits and element 3, the result has 4
                    // in the lower bits. With element 2, the same value is written back, and that
                    // compareAndSet still succeeds and ends the loop.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == element) current - 1 else current))
            }
            6 -> return DropUnlessLifecycleKt.a(value as LifecycleOwner, field0 as Lifecycle.State, field1 as ActionCallback)
            7 -> {
                val opener = value as androidx.room.a_2
                // The flag is checked before any connection opens, so a re-entrant call throws
                // without opening one.
                if (opener.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection = (field0 as androidx.room.a_2.b_2).a.open(field1 as String)
                if (!opener.a) {
                    try {
                        // Setting the flag around configuration makes any call that returns here
                        // during it throw. The finally clears the flag even if configuration
                        // throws, so later calls are not blocked.
                        opener.b = true
                        androidx.room.a_2.`_access$configureDatabase`(opener, connection)
                    } finally {
                        opener.b = false
                    }
                } else {
                    // When the other flag is set, only the per-connection setup runs on the new
                    // connection.
                    androidx.room.a_2.`_access$configurationConnection`(opener, connection)
                }
                return connection
            }
            // Branches 8 through 11 pass the three slots straight to the named action and return
            // its result unchanged.
            8 -> return Meter.applyMiuReplacement(value as Meter, field0 as CollectionMethod, field1 as String)
            9 -> return MeterDao.runSaveMeterAfterNewReadAction(value as RouteItem, field0 as Read, field1 as MeterDao)
            10 -> return RouteXMLDao.amendRouteItemAction(value as RouteItem, field0 as Read, field1 as Route)
            11 -> return WirelessReader.driveByReadsAction(value as WirelessReader, field0 as ProgressReporter, field1 as GetReadsCallbacks)
            12 -> return BarcodeScanningActivity.selectSplit(field1 as SemanticsBlock, value as BarcodeAnalysisFrame, field0 as MutableState<*>)
            13 -> {
                value as ConfigurationToolLauncher
                // The service is bound before the request is built. The license file must load,
                // because the !! turns a null result into a NullPointerException before anything
                // is launched.
                value.ensureServiceIsBound()
                val activity = field0 as Activity
                val bArr = ItronLicense.getLicenseFileAsBytes(activity.applicationContext, "rfctlicense")!!
                val mainReadRequest = value.getMainReadRequest(bArr, field1 as Meter)
                val cfgTool = value.tool
                // The intent uses the tool's read action and carries the serialized request under
                // the tool's request-data key.
                val cfgToolIntent = Intent(cfgTool.readAction)
                val str = value.serialize(mainReadRequest)
                cfgToolIntent.putExtra(cfgTool.requestDataKey, str)
                value.setConfigurationToolIntentFlags(cfgToolIntent)
                // A drive-by service held by the activity is stopped before launch. Activities
                // that don't implement the interface, or hold no service, skip this step.
                if (activity is DriveByService.BindToDriveByService) {
                    activity.driveByService?.stop()
                }
                // Only the request code is logged before launch; the request holds the license.
                largeLog(value.log, "REQUEST_CODE_ACTION_READ")
                // The tool's result returns to the activity under the tool's read request code.
                value.startActivityForResult(activity, cfgToolIntent, cfgTool.REQUEST_CODE_ACTION_READ, Bundle.EMPTY)
            }
            14 -> {
                // A null state counts as unchecked. The update carries the inverse of the
                // current value.
                val booleanValue = (field1 as State<*>).value as Boolean?
                val update = (field0 as FieldState.BooleanState).updateFactory(booleanValue != true)
                (value as TaggedDispatcher).send(update)
            }
            15 -> {
                // A null number skips the call entirely. Otherwise the trimmed text is passed with
                // it, so "  12 " goes through as "12".
                val num = value as Int?
                if (num != null) {
                    val text = ((field1 as MutableState<*>).value as String).trim()
                    (field0 as SuspendFunction2).invoke(text, num.toInt())
                }
            }
            16 -> {
                (value as DevOptionsViewModel).triggerAutologoutTest()
                // Duration 0 is Toast.LENGTH_SHORT, and field1 supplies the message text.
                Toast.makeText(field0 as Context, field1 as String, 0).show()
            }
            17 -> {
                value as SettingImpl
                // A setting with options sets field0 to true and skips the callback; a setting
                // without options goes straight to the field1 callback.
                if (value.hasOptions()) {
                    (field0 as MutableState<Boolean>).value = true
                } else {
                    (field1 as SemanticsBlock).invoke(value)
                }
            }
            18 -> {
                val removed = field0 as String
                val list = value as MutableList<Any?>
                // Only the first equal entry is removed, and a missing entry leaves the list
                // unchanged.
                list.remove(removed)
                val state = field1 as FilteredMetersState
                val filterSet = state.filterSet
                // Only the third component is replaced, by the remaining entries joined with
                // spaces, so ["a","b","c"] minus "b" gives "a c". The other eight components are
                // copied as they are.
                state.filterSet = filterSet.copy(
                    filterSet.component1(),
                    filterSet.component2(),
                    list.joinToString(" "),
                    filterSet.component4(),
                    filterSet.component5(),
                    filterSet.component6(),
                    filterSet.component7(),
                    filterSet.component8(),
                    filterSet.component9()
                )
            }
            19 -> return BravaRixActivity.handleBackPressed(value as androidx.navigation.v_2, field0 as SyviVikViewModel, field1 as BravaRixActivity)
            20 -> {
                (value as SyviVikViewModel).onPluginMenuItemClicked(field0 as PluginMenuItem)
                (field1 as ActionCallback).invoke()
            }
            21 -> {
                val buttonState = value as State<*>
                val isEnabled = (buttonState.value as WirelessReadingButtonState).isEnabled
                val expanded = field0 as MutableState<Boolean>
                // There are three outcomes. Enabled collapses field0 and requests a radio read,
                // Disabled does nothing, and any other non-enabled state toggles field0.
                if (isEnabled) {
                    expanded.value = false
                    (field1 as SyviVikDispatcher).asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestRadioRead())
                } else if (buttonState.value != WirelessReadingButtonState.Disabled) {
                    expanded.value = !expanded.value
                }
            }
            22 -> {
                // Branches 22 and 23 copy the pending action with the PERFORM sequence, dispatch
                // it asynchronously, and then set field1 to null.
                val operation = (field0 as SyviVikAction.CancelHardwareOperation)
                    .copy(SyviVikAction.CancelHardwareOperation.CancelSequence.PERFORM)
                (value as MeterReadingController).asynchronouslyDispatch(operation)
                (field1 as MutableState<Any?>).value = null
            }
            23 -> {
                val deleteRead = (field0 as SyviVikAction.FormContentAction.DeleteRead)
                    .copy(SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM)
                (value as MeterReadingController).asynchronouslyDispatch(deleteRead)
                (field1 as MutableState<Any?>).value = null
            }
            24 -> {
                val meter = value as Meter
                // The photo requirement is computed with false as its second argument before the
                // manual index context is built.
                val photoRequirement = PhotoRequirement.getPhotoRequirement(meter, false)
                return IIndexContext.buildForManualIndex(meter, field0 as FenroFen, field1 as ExtendedRegisters.ExtRegisterData, photoRequirement)
            }
            else -> {
                // The anchor is optional; when it is null, the reader is used at its current
                // position.
                val anchor = value as androidx.compose.runtime.composer.gapbuffer.d_2?
                val reader = field0 as androidx.compose.runtime.composer.gapbuffer.o_2
                if (anchor != null) {
                    reader.seek(anchor)
                }
                val trace = reader.buildTrace()
                // Only the last trace entry's group offset is used. An empty trace gives null,
                // which is passed on to buildStackTrace.
                val groupOffset = trace.lastOrNull()?.groupOffset
                val stackSource = field1 as StackTraceSource
                var stack = stackSource.buildStackTrace(groupOffset)
                if (groupOffset != null && stack.isNotEmpty()) {
                    // Replace the top frame's offset with the one found in the slot trace
                    val top = stack.first()
                    val rest = stack.drop(1)
                    // If the trace ends at offset 40 and the top frame's third component is 12,
                    // the top frame becomes 40 with its first two components kept; lower frames
                    // are left unchanged.
                    stack = listOf(top.copy(top.component1(), top.component2(), groupOffset)) + rest
                }
                // Slot-trace entries come before the stack frames in the combined list.
                return androidx.compose.runtime.tooling.a_2(trace + stack, stackSource.sourceInformationEnabled)
            }
        }
        // Branches without their own return end here and give Unit.
        return Unit
    }
}
