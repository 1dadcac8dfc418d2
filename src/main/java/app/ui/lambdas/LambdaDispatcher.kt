/*
 * Wraps one of 28 numbered behaviours as a no-argument function. Each instance captures three
 * untyped values and an integer selector when it is constructed, and every call to invoke casts
 * those values to the types its branch expects. A mismatched type makes the cast throw
 * ClassCastException. Branches that only cause side effects return Unit, and the others return the
 * value they build. The two secondary constructors only reorder their arguments into the primary
 * order, so the cast positions inside invoke stay the same.
 */
package app.ui.lambdas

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
import app.db.dao.IndexRegister
import app.db.dao.RouteItemEntity
import app.plugins.PluginMenuItem
import com.google.android.material.datepicker.MaterialDatePicker
import com.norvezo.common.flow.PhotoRequirement
import com.norvezo.common.masters.itronwmbusdriver.CommandResponse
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
import com.norvezo.common.reading.itron.radianbasic.ItronBaseReadParser
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.common.utils.largeLog
import com.norvezo.common.bravarix.IIndexContext
import com.norvezo.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.scanning.Scanner
import com.norvezo.reader.tortetix.readers.michaelrac.BackgroundMichaelRacDirectReader
import com.norvezo.reader.configurationtools.ConfigurationToolManager
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.rdc.activity.RdcActivityDispatcher
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.settings.SettingImpl
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.syvivik.composable.WirelessReadingButtonState
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import org.joda.time.DateTime
import kotlin.jvm.internal.Ref

/**
 * Used as a way to generate an anonymous function to pass wherever needed.
 * The [selector] picks which body [invoke] runs on the three captured values.
 */
class LambdaDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val selector: Int
) : () -> Any? {

    /**
     * Accepts the function in the second position and passes it to the primary constructor as
     * third, so branches that cast third to a function still find it there.
     */
    constructor(first: Any?,
                third: Function1<*, *>,
                second: Any?,
                selector: Int) : this(first, second, third, selector)

    /**
     * Fixes the selector to 12 and places the scanner first, the state second and the callback
     * third, which is the order that branch 12 casts them in.
     */
    constructor(third: Function1<*, *>,
                scanner: Scanner,
                second: MutableState<*>) : this(scanner, second, third, 12)

    /**
     * Any selector outside 0 to 27 falls through to the final else branch, never to an error. Each
     * value is cast again on every call, so the captured objects are read as they are at call
     * time.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                // Builds a new picker on every call. The selection is preset only when a date was
                // captured, so a null date opens with no date selected.
                var builder = MaterialDatePicker.Builder.datePicker()
                val time = first as DateTime?
                if (time != null) {
                    builder = builder.setSelection(time.millis)
                }
                // The picker is built even when the activity is null, but it is shown and given a
                // listener only when an activity is present.
                val picker = builder.setTheme(2131886907).build()
                val activity = second as AppCompatActivity?
                if (activity != null) {
                    picker.show(activity.supportFragmentManager, picker.toString())
                    // The captured function is wrapped with selector 3 and attached after the
                    // picker is shown, so only a confirmed selection reaches it.
                    val callback = CallbackLambdaDispatcher(third as Function1<*, *>, 3)
                    picker.addOnPositiveButtonClickListener(PositiveButtonListener(callback))
                }
                Unit
            }

            1 -> {
                // Flips the flag before either callback runs, so both callbacks see the new value.
                // For example, false becomes true and the third value receives true, then the
                // second value is invoked with no argument.
                val toggle = first as MutableState<Boolean>
                toggle.value = !toggle.value
                (third as (Any?) -> Any?).invoke(toggle.value)
                (second as () -> Any?).invoke()
                Unit
            }

            // Reads the state's current value on each call and builds the key-to-index map from
            // the list state's nearest range, so the result follows the latest items and scroll
            // position.
            2 -> ((first as State<*>).value as androidx.compose.foundation.lazy.s_2).let { itemsProvider ->
                androidx.compose.foundation.lazy.w_2(
                    second as LazyListState,
                    itemsProvider,
                    third as androidx.compose.foundation.lazy.g_2,
                    NearestRangeKeyIndexMap(
                        (second as LazyListState).nearestRange,
                        itemsProvider
                    )
                )
            }

            // The third value is a function whose result is converted with Number.toInt, so a Long
            // 3 becomes 3 and a fractional result is truncated. The second state's value may be
            // null.
            3 -> androidx.compose.foundation.pager.C_2(
                (first as State<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>,
                (second as State<*>).value as ((Any?) -> Any?)?,
                ((third as () -> Any?).invoke() as Number).toInt()
            )

            // If the inner call returns null, the safe call skips the rectangle calculation and
            // the branch yields null.
            4 -> (first as BringIntoViewResponderNode).let { node ->
                BringIntoViewResponderNode.b(
                    node,
                    second as androidx.compose.ui.layout.T_2,
                    third as () -> Any?
                )
                    ?.let { node.a.calculateRectForParent(it) }
            }

            5 -> {
                (first as androidx.compose.runtime.internal.d_2.a_2).cancel()
                // The counter is read once here, and the loop below updates it atomically.
                val counter = (second as androidx.compose.runtime.internal.d_2).c
                val element = (third as Ref.IntRef).element
                // Decrement only while bits 27..30 of the counter still hold this element
                var current: Int
                // Retries until compareAndSet succeeds against a value no other thread changed in
                // between. When the bits do not match, the current value is written back
                // unchanged, which ends the loop without a decrement. Example: with element 3, a
                // counter of (3 shl 27) + 5 becomes (3 shl 27) + 4, while a counter whose bits
                // hold 2 is left as it is.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == element) current - 1 else current
                    )
                )
                Unit
            }

            6 -> DropUnlessLifecycleKt.a(first as LifecycleOwner, second as Lifecycle.State, third as () -> Any?)

            7 -> {
                val manager = first as androidx.room.a_2
                // The flag checked here is set to true only while configuration runs below, so any
                // re-entry during that window throws instead of opening a second connection.
                if (manager.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                // Opens the connection by the captured name before choosing which configuration
                // path to apply to it.
                val connection = (second as androidx.room.a_2.b_2).a.open(third as String)
                if (!manager.a) {
                    // The finally block clears the flag even if configuration throws, so a later
                    // call is not rejected as recursive.
                    try {
                        manager.b = true
                        androidx.room.a_2.`_access$configureDatabase`(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    androidx.room.a_2.`_access$configurationConnection`(manager, connection)
                }
                // The opened connection is the branch result on both paths.
                connection
            }

            8 -> Meter.applyCollectionMethod(
                first as Meter,
                second as CollectionMethod,
                third as String
            )

            9 -> MeterDao.saveRead((first as RouteItemEntity), (second as Read), (third as MeterDao))

            10 -> RouteXMLDao.writeRead(
                (first as RouteItemEntity),
                (second as Read),
                (third as Route)
            )

            11 -> WirelessReader.getReads(
                (first as WirelessReader),
                (second as ProgressReporter),
                (third as GetReadsCallbacks)
            )

            12 -> BarcodeScanningActivity.handleScan(
                third as (Any?) -> Any?,
                first as Scanner,
                second as MutableState<*>
            )

            13 -> with(BackgroundMichaelRacDirectReader.Companion) {
                // Loads the meter for the route item first, because its identifier, AMR mode,
                // collection method and route purpose all feed the parser builder.
                Meter.Companion.getMeterFromDb(first as RouteItemEntity).let {
                    Read(
                        it,
                        (ItronBaseReadParser.builderFromResponse(
                            it.mid, it.amrMode, it.collectionMethod, second as CommandResponse,
                            ReaderLocationManager.Companion.getLocation(),
                            it.scheduledRoutePurpose
                        )).also { builder ->
                            builder.driveby = (third as BackgroundMichaelRacDirectReader).driveBy
                            // The builder's drive-by flag and identifier are set from the reader
                            // and the database meter after parsing. The also call returns that
                            // builder to the Read constructor.
                            builder.mid = it.mid
                        })
                }
            }

            14 -> with(first as ConfigurationToolManager) {
                // Binding is ensured before the request is built and the activity is launched.
                ensureServiceIsBound()
                val activity = second as Activity
                // The not-null assertion throws NullPointerException when the license file cannot
                // be loaded, so no intent is started in that case.
                val requestData = ItronLicense.getLicenseFileAsBytes(
                    activity.applicationContext,
                    "rfctlicense"
                )!!.let { getMainReadRequest(it, third as Meter) }
                startActivityForResult(
                    activity, Intent(configurationTool.readAction).apply
                    {
                        val serialized = serialize(requestData)
                        putExtra(configurationTool.requestDataKey, serialized)
                        setConfigurationToolIntentFlags(this)
                        // Stops the drive-by service before the tool starts, only when the
                        // activity implements the binding interface. The safe call does nothing
                        // when no service is bound.
                        if (activity is DriveByService.BindToDriveByService) {
                            activity.driveByService?.stop()
                        }
                        largeLog(log, "REQUEST_CODE_ACTION_READ")
                    }, configurationTool.REQUEST_CODE_ACTION_READ, Bundle.EMPTY
                )
                Unit
            }

            // A null state counts as unchecked. The update carries the negated current value.
            15 -> {
                // A null state counts as unchecked. The update carries the negated current
                // value.
                val checked = (third as State<*>).value as Boolean?
                val update = (second as FieldState.CheckboxFieldState).updateFactory(checked != true)
                (first as RdcActivityDispatcher).send(update)
                Unit
            }

            16 -> {
                (first as DevOptionsViewModel).triggerAutologoutTest()
                // The toast is shown after the test is triggered, using the captured context and
                // text.
                Toast.makeText(second as Context, third as String, Toast.LENGTH_SHORT).show()
                Unit
            }

            17 -> {
                (first as DevOptionsViewModel).partialReadTimeoutOverride = second as Long?
                (third as () -> Any?).invoke()
                Unit
            }

            18 -> {
                // A null index makes the branch do nothing, so the callback is never invoked.
                val index = first as Int?
                if (index != null) {
                    // Surrounding whitespace is trimmed before the text is passed, so "  12 " is
                    // sent as "12", with the index as the second argument.
                    val text = ((third as MutableState<*>).value as String).trim()
                    (second as (Any?, Any?) -> Any?).invoke(text, index)
                }
                Unit
            }

            19 -> {
                with(first as SettingImpl) {
                    // A setting with options only raises the dialog flag. Only a setting without
                    // options is handed straight to the callback.
                    if (hasOptions()) {
                        (second as MutableState<Boolean?>).value = true
                    } else {
                        (third as (SettingImpl) -> Any?).invoke(this)
                    }
                }
                Unit
            }

            20 -> {
                val removed = second as String
                (first as MutableList<Any?>).let {
                    // remove deletes only the first matching entry. If there is no match, the list
                    // stays the same, but the filter is still rewritten.
                    it.remove(removed)
                    val state = third as FilteredMetersState
                    // The remaining entries are joined with single spaces. For example, removing
                    // "b" from [a, b, c] stores "a c", and an emptied list stores an empty string.
                    state.filterSet = state.filterSet.copy(
                        overdue = it.joinToString(" ")
                    )
                }
                Unit
            }

            21 -> BravaRixActivity.handleBackPress(
                first as BravaRixActivity,
                second as androidx.navigation.v_2,
                third as SyviVikViewModel
            )

            22 -> {
                with(first as SyviVikViewModel) {
                    onPluginMenuItemClicked(second as PluginMenuItem)
                    (third as () -> Any?).invoke()
                }
                Unit
            }

            23 -> {
                with(first as State<*>) {
                    // Maps each collection scenario to a base button state: a created transponder
                    // to Enabled, a missing one to TransponderMissing, and manual collection to
                    // Eyeball.
                    when ((value as SyviVikState).collectionMethodScenario) {
                        CollectionMethodScenario.TransponderCreated -> WirelessReadingButtonState.Enabled
                        CollectionMethodScenario.TransponderMissing -> WirelessReadingButtonState.TransponderMissing
                        CollectionMethodScenario.Manual -> WirelessReadingButtonState.Eyeball
                    }
                }.let {
                    // Replaces the base state with NoPointToPointInDriveBy only when all four
                    // checks hold: the base state reports enabled, the form is not point-to-point
                    // in drive-by, the content comes from drive-by, and the third boolean state is
                    // true. Otherwise the base state is returned unchanged.
                    if (it.isEnabled() &&
                        !((first as State<*>).value as SyviVikState).isPointToPointInDriveBy() &&
                        (second as SyviVikContent).syviVikConstants.isFromDriveBy() &&
                        ((third as State<*>).value as Boolean)
                    ) WirelessReadingButtonState.NoPointToPointInDriveBy else it
                }
            }

            24 -> {
                val buttonState = first as State<*>
                val toggle = second as MutableState<Boolean>
                // An enabled button closes the toggle and dispatches a busy action. Disabled does
                // nothing, and any other state flips the toggle.
                if ((buttonState.value as WirelessReadingButtonState).isEnabled()) {
                    toggle.value = false
                    (third as SyviVikDispatcher).asynchronouslyDispatch(
                        SyviVikAction.FormContentAction.FormContentBusyAction()
                    )
                } else if (buttonState.value != WirelessReadingButtonState.Disabled) {
                    toggle.value = !toggle.value
                }
                Unit
            }

            25 -> {
                with(first as SyviVikController) {
                    // Dispatches a copy of the captured cancel action with its sequence set to
                    // PERFORM, then clears the held state to null.
                    asynchronouslyDispatch(
                        (second as SyviVikAction.CancelHardwareOperation)
                            .copy(SyviVikAction.CancelHardwareOperation.CancelSequence.PERFORM)
                    )
                    (third as MutableState<Any?>).value = null
                }
                Unit
            }

            26 -> {
                with(first as SyviVikController) {
                    // Dispatches a copy of the captured delete action with its sequence set to
                    // PERFORM. The held state is cleared only after the dispatch call returns.
                    asynchronouslyDispatch(
                        (second as SyviVikAction.FormContentAction.DeleteRead)
                            .copy(SyviVikAction.FormContentAction.DeleteRead.DeleteSequence.PERFORM)
                    )
                    (third as MutableState<Any?>).value = null
                }
                Unit
            }

            27 -> {
                val meter = first as Meter
                // The photo requirement is computed from the meter with false as the second
                // argument and passed on to the manual index context.
                val photoRequirement = PhotoRequirement.Companion.getPhotoRequirement(meter, false)
                IIndexContext.Companion.buildForManualIndex(
                    meter, second as IndexRegister, third as ExtendedRegisters.ExtRegisterData,
                    photoRequirement
                )
            }

            else -> {
                val anchor = first as androidx.compose.runtime.composer.gapbuffer.d_2?
                val reader = second as androidx.compose.runtime.composer.gapbuffer.o_2
                // Seeks only when an anchor was captured, so a null anchor builds the trace from
                // the reader's current position.
                if (anchor != null) {
                    reader.seek(anchor)
                }
                val trace = reader.buildTrace()
                var groupOffset: Int? = null
                // The group offset stays null when the trace is empty, and in that case the built
                // frames are used unchanged.
                val lastFrame = trace.lastOrNull() as androidx.compose.runtime.tooling.d_2?
                if (lastFrame != null) {
                    groupOffset = lastFrame.groupOffset
                }
                val stackBuilder = third as w0.S_2
                var frames = stackBuilder.buildStackTrace(groupOffset)
                // The first frame takes the group offset of the last traced frame
                if (groupOffset != null && frames.isNotEmpty()) {
                    val firstFrame = frames.first() as androidx.compose.runtime.tooling.d_2
                    // Replaces only the first built frame with a copy carrying the offset taken
                    // from the last traced frame. The remaining frames keep their own values.
                    frames = listOf(firstFrame.copy(groupOffset = groupOffset)) + frames.drop(1)
                }
                // The traced frames come first in the combined list, followed by the built stack
                // frames.
                androidx.compose.runtime.tooling.a_2(trace + frames, stackBuilder.sourceInformationEnabled)
            }
        }
    }
}
