/*
 * Implements one composable function object whose kind, fixed at construction, selects which of
 * three bodies invoke runs with a receiver, a Composer and an Int of change flags. Kinds 0 and 1
 * decide from the flags and the scope whether to run, then pass the scope, the stored index and
 * the composer on to the stored four-argument content. The remaining body renders one MeterList
 * item from sample data chosen by the index. Each body either runs inside optional trace events or
 * calls skipToGroupEnd, and invoke always returns Unit.
 */
package androidx.compose.foundation.lazy

import android.location.Location
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.reader.bravarix.api.DaysLeftSeverity
import com.norvezo.reader.bravarix.api.LatLng
import com.norvezo.reader.bravarix.api.ListReadStatus
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.ui.MeterList
import com.norvezo.syvivik.domain.validation.VisualSummary

// Composable lambda bodies taking (scope, composer, changed flags):
//
// kind 0 — sticky header of a lazy list: calls the captured item content with the index.
// kind 1 — sticky header of a lazy grid: calls the captured item content with the index.
// kind 2 — MeterList sample item: builds MeterListItemData from the index, grouped as
//          index < 10, index < 20 and the rest.
//
// content = the captured item content (kinds 0 and 1) or a MutableState (kind 2);
// position = the item index.
class LazyContentLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Chooses the branch of invoke: 0 and 1 select the list and grid bodies, and any other value
     * goes to the meter item body.
     */
    val kind: Int
    /**
     * In kinds 0 and 1 this is passed unchanged to the content as the index; in the meter body it
     * picks the data group and sets every position-based field, so values below 10, including
     * negatives, take the first group.
     */
    val position: Int
    /**
     * Typed Any so that one field serves both constructors; invoke casts it back by kind, so the
     * content type must match the branch that kind selects.
     */
    val content: Any

    /**
     * Fixes kind to 2, so the given MutableState reaches the meter body as meterReadFields.
     */
    constructor(position: Int, content: MutableState<Boolean>) {
        kind = 2
        this.position = position
        this.content = content
    }

    /**
     * Takes kind from the caller; the kind 0 and 1 bodies forward this content unchanged and add
     * the index as its second argument.
     */
    constructor(content: Function4<*, *, *, *, *>, position: Int, kind: Int) {
        this.kind = kind
        this.content = content
        this.position = position
    }

    /**
     * The receiver is the item scope in kinds 0 and 1 and is ignored by the meter body;
     * composerArg must be a Composer and changedArg an Int, because each branch casts them without
     * checks.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as LazyItemScope
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                // If bits 1 and 2 are both clear, the caller gave no change state for the scope,
                // so the composer is asked and the result is recorded: 4 if the scope changed, 2
                // if it did not. For example, changedArg 0 becomes 4 or 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // Runs unless bits 1 and 4 mark both inputs as unchanged and bit 0 is clear. For
                // example, dirty 18 gives 18 and the body is skipped with force 0, while dirty 4
                // gives 0 and the body runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        // The start and end events are each guarded by isTraceInProgress, so no
                        // event pair is sent when tracing is off; the end call comes after the
                        // content so the event spans it.
                        traceEventStart(
                            -1588696110, dirty, -1,
                            "androidx.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous> (LazyListIntervalContent.kt:70)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val lambda = content as Function4<Any?, Any?, Any?, Any?, Any?>
                    // Only bits 1 to 3 of dirty (mask 14), which hold the scope's change state,
                    // are forwarded, and the force bit and higher bits are dropped. For example,
                    // dirty 0x17 becomes 6.
                    lambda.invoke(scope, position, composer, dirty and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the content composed earlier in place; no trace event was
                    // started, so none is ended.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Handles the flags as kind 0 does, but the receiver must be a LazyGridItemScope,
                // and a different trace key and label are used.
                val scope = receiver as LazyGridItemScope
                val composer = composerArg as Composer
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            46791243, dirty, -1,
                            "androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.stickyHeader.<anonymous> (LazyGridIntervalContent.kt:88)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val lambda = content as Function4<Any?, Any?, Any?, Any?, Any?>
                    lambda.invoke(scope, position, composer, dirty and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val dirty = changedArg as Int
                // Only bits 0 and 4 are tested because the receiver is unused: changedArg 16 gives
                // 16 and the body is skipped, while 17 or 0 lets it run.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            381993087, dirty, -1,
                            "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$591509138.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterList.kt:568)"
                        )
                    }
                    @Suppress("UNCHECKED_CAST")
                    val meterReadFields = content as MutableState<Boolean>

                    // Each of the three branches opens its own replace group with a distinct key,
                    // so the remembered slots of one branch are kept apart from those of the
                    // others.
                    when {
                        position < 10 -> {
                            composer.startReplaceGroup(-1707092713)
                            // Slots are read in call order: the first rememberedValue holds the
                            // checked flag and the second holds the location, so swapping these
                            // calls would give each cast the other's object.
                            var checkedValue = composer.rememberedValue()
                            // Composer.Empty marks a slot not yet filled on first composition;
                            // after that the same MutableState comes back, so a change to the
                            // checked flag survives recomposition.
                            if (checkedValue === Composer.Empty) {
                                checkedValue = mutableStateOf(false)
                                composer.updateRememberedValue(checkedValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val meterChecked = checkedValue as MutableState<Boolean>
                            var locationValue = composer.rememberedValue()
                            if (locationValue === Composer.Empty) {
                                // The location is built only once per slot with fixed coordinates;
                                // later recompositions reuse the remembered state and any value
                                // written to it.
                                val location = Location("")
                                location.latitude = 0.4
                                location.longitude = 2.3
                                location.accuracy = 20.0f
                                location.bearing = 3.0f
                                location.altitude = 2.0
                                locationValue = mutableStateOf(location)
                                composer.updateRememberedValue(locationValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pointerLocation = locationValue as MutableState<Location>
                            // Fields vary only for indices 2 and 3 and by divisibility. For
                            // example, position 3 gets colour #0069ED, the long address, no key
                            // icon despite 3 % 3 == 0, no pins icon, no M3 suffix and pstCode "PST
                            // CODE", while position 0 gets both the key and pins icons.
                            val meterData = MeterListItemData(
                                meterID = 30001,
                                accountName = when {
                                    // Indices 2 and 3 get the long name; any other index, such as
                                    // 5, gets "Account Name 5".
                                    position in 2..3 -> "Longer account name to check what happens if this is unexpectedly long"
                                    else -> "Account Name $position"
                                },
                                referenceColourStr = if (position == 3) "#0069ED" else "",
                                accountAddress = if (position == 3) "Longer address to check what happens if this is a very long address" else "Account address",
                                meterReference = "ABC0001",
                                lastValidReadValue = -1,
                                readStatus = ListReadStatus.Read,
                                isReadable = true,
                                screenCaption = "Account reference",
                                shouldShow3DigitReference = true,
                                meterProtocolIcon = MeterListItemData.MeterProtocolIcon.Eyeball,
                                showKeyIcon = position % 3 == 0 && position != 3,
                                showPinsIcon = position % 2 == 0,
                                hasMobileIntegratorContract = true,
                                address1 = true,
                                readOrEstimationCode = 14,
                                hasFaultCode = position == 2,
                                daysLeftForContactForEndMonthReads = DaysLeftSeverity.OrangeWarning,
                                customerPosition = LatLng(latitude = 0.0, longitude = 1.0),
                                isCheckOld = true,
                                isCheckNotOld = true,
                                hasPhoto = true,
                                isPhotoOptional = true,
                                showEstimatedFlagInMeterReads = 2 <= position && position < 4,
                                estimationFlagFormattedText = if (2 <= position && position < 4) "28th April 12:00 AM - 02nd May 23:59 PM" else "",
                                visualSummary = VisualSummary.RedLow,
                                isASecondaryDevice = true,
                                canShowSerialPrefix = true,
                                shouldShowM3Suffix = position != 3,
                                shouldShowCubedForM3 = true,
                                pstCode = if (position % 3 == 0) "PST CODE" else ""
                            )
                            // Every branch passes meterReadFields together with its own remembered
                            // checked and location states, followed by the same fixed trailing
                            // arguments.
                            MeterList.MeterListItem(meterData, meterReadFields, meterChecked, pointerLocation, false, null, null, null, composer, 100666800, 240)
                            // Must pair with the startReplaceGroup above on every path through the
                            // branch; otherwise the composer's group structure is left unbalanced.
                            composer.endReplaceGroup()
                        }
                        // For indices 10 to 19, values come from position. For example, 12 gives
                        // meterID 30013, meterReference XYZ12001, readStatus Read, RedLow,
                        // OrangeWarning and customerPosition of about (1.2, 12.0).
                        position < 20 -> {
                            composer.startReplaceGroup(-1703956846)
                            var checkedValue = composer.rememberedValue()
                            if (checkedValue === Composer.Empty) {
                                checkedValue = mutableStateOf(false)
                                composer.updateRememberedValue(checkedValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val meterChecked = checkedValue as MutableState<Boolean>
                            var locationValue = composer.rememberedValue()
                            if (locationValue === Composer.Empty) {
                                val location = Location("")
                                location.latitude = 0.4
                                location.longitude = 2.3
                                location.accuracy = 20.0f
                                location.bearing = 3.0f
                                location.altitude = 2.0
                                locationValue = mutableStateOf(location)
                                composer.updateRememberedValue(locationValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pointerLocation = locationValue as MutableState<Location>
                            val meterData = MeterListItemData(
                                meterID = position + 30001,
                                accountName = "Account Name for second group $position",
                                referenceColourStr = if (position % 2 == 0) "#0069ED" else "#FF5733",
                                accountAddress = "Address for second group with more details and information",
                                meterReference = "XYZ${position}001",
                                lastValidReadValue = -1,
                                readStatus = if (position % 2 == 0) ListReadStatus.Read else ListReadStatus.Unread,
                                isReadable = position % 2 == 0,
                                screenCaption = "Ref-$position",
                                shouldShow3DigitReference = position % 3 == 0,
                                meterProtocolIcon = MeterListItemData.MeterProtocolIcon.Eyeball,
                                showKeyIcon = position % 3 == 0,
                                showPinsIcon = position % 4 == 0,
                                hasMobileIntegratorContract = position % 2 == 0,
                                address1 = position % 3 == 0,
                                readOrEstimationCode = position + 5,
                                hasFaultCode = position % 5 == 0,
                                daysLeftForContactForEndMonthReads = when (position.mod(3)) {
                                    // Here position.mod(3) is 0, 1 or 2, and both 0 and 2 map to
                                    // OrangeWarning; for example, 13 gives RedWarning and 14 gives
                                    // OrangeWarning.
                                    0 -> DaysLeftSeverity.OrangeWarning
                                    1 -> DaysLeftSeverity.RedWarning
                                    else -> DaysLeftSeverity.OrangeWarning
                                },
                                customerPosition = LatLng(latitude = position.toDouble() * 0.1, longitude = position.toDouble() * 1.0),
                                isCheckOld = position % 5 == 0,
                                isCheckNotOld = position % 3 == 0,
                                hasPhoto = position % 4 == 0,
                                isPhotoOptional = position % 2 == 0,
                                showEstimatedFlagInMeterReads = position % 3 == 0,
                                estimationFlagFormattedText = if (position % 3 == 0) "15th May 10:00 AM - 18th May 15:00 PM" else "",
                                visualSummary = when (position.mod(3)) {
                                    // For example, 13 gives RedHigh, 12 gives RedLow and 14 gives
                                    // None.
                                    1 -> VisualSummary.RedHigh
                                    0 -> VisualSummary.RedLow
                                    else -> VisualSummary.None
                                },
                                isASecondaryDevice = position % 2 == 0,
                                canShowSerialPrefix = position % 3 == 0,
                                shouldShowM3Suffix = position % 5 == 0,
                                shouldShowCubedForM3 = position % 4 == 0,
                                pstCode = "PST $position"
                            )
                            MeterList.MeterListItem(meterData, meterReadFields, meterChecked, pointerLocation, false, null, null, null, composer, 100666800, 240)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Indices of 20 and above use fixed long strings with the index
                            // embedded; for example, 25 gives meterID 30026 and a meterReference
                            // starting MAXSERIAL25. Among the flags, only showKeyIcon still
                            // depends on position.
                            composer.startReplaceGroup(-1700308518)
                            var checkedValue = composer.rememberedValue()
                            if (checkedValue === Composer.Empty) {
                                checkedValue = mutableStateOf(false)
                                composer.updateRememberedValue(checkedValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val meterChecked = checkedValue as MutableState<Boolean>
                            var locationValue = composer.rememberedValue()
                            if (locationValue === Composer.Empty) {
                                val location = Location("")
                                location.latitude = 0.4
                                location.longitude = 2.3
                                location.accuracy = 20.0f
                                location.bearing = 3.0f
                                location.altitude = 2.0
                                locationValue = mutableStateOf(location)
                                composer.updateRememberedValue(locationValue)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val pointerLocation = locationValue as MutableState<Location>
                            val meterData = MeterListItemData(
                                meterID = position + 30001,
                                accountName = "Very Long Account Name for Third Group with Extra Information That Will Definitely Cause Line Breaks $position",
                                referenceColourStr = "#0069ED",
                                accountAddress = "Very Long Address for Third Group Very Long Address for Third Group Very Long Address for Third Group",
                                meterReference = "MAXSERIAL${position}ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                                lastValidReadValue = -1,
                                readStatus = ListReadStatus.Read,
                                isReadable = true,
                                screenCaption = "Very Long Reference Number with Extra Information That Will Definitely Cause Line Breaks $position",
                                shouldShow3DigitReference = true,
                                meterProtocolIcon = MeterListItemData.MeterProtocolIcon.RadioGeneric,
                                showKeyIcon = position % 3 == 0,
                                showPinsIcon = true,
                                hasMobileIntegratorContract = true,
                                address1 = true,
                                readOrEstimationCode = 30,
                                hasFaultCode = true,
                                daysLeftForContactForEndMonthReads = DaysLeftSeverity.RedWarning,
                                customerPosition = LatLng(latitude = 0.0, longitude = 1.0),
                                isCheckOld = true,
                                isCheckNotOld = true,
                                hasPhoto = true,
                                isPhotoOptional = true,
                                showEstimatedFlagInMeterReads = true,
                                estimationFlagFormattedText = "28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM",
                                visualSummary = VisualSummary.RedLow,
                                isASecondaryDevice = true,
                                canShowSerialPrefix = true,
                                shouldShowM3Suffix = true,
                                shouldShowCubedForM3 = true,
                                pstCode = "MAXIMUM POST CODE $position WITH EXTRA CHARACTERS"
                            )
                            MeterList.MeterListItem(meterData, meterReadFields, meterChecked, pointerLocation, false, null, null, null, composer, 100666800, 240)
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the event opened above only if tracing is still in progress.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every kind ends here and returns Unit; the result does not depend on the rendered
        // content.
        return Unit
    }
}
