/*
 * Renders one item of a lazy list or grid through a single invoke entry point, and the stored mode
 * picks the body. Modes 0 and 1 are sticky headers: they forward a list or grid scope to a
 * caller's content lambda. Any other mode builds a meter list item from sample data keyed on the
 * item index. Both constructors fill the same three fields, and the state-based one fixes the mode
 * at 2 so the sample-item body runs. Every body uses the incoming change flags to decide whether
 * the composer must run it, wraps the work in optional trace events, and otherwise skips to the
 * group end.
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
import functions.ComposableFunction3
import functions.ContentLambda4

/*
 * Shared composable lambda body: mode 0 renders a lazy list sticky header,
 * mode 1 a lazy grid sticky header, any other mode a meter list preview item.
 */
class r_2 : ComposableFunction3 {

    // Which lambda body runs
    @JvmField
    val a: Int

    // Item index
    @JvmField
    val c: Int

    // Header content lambda, or the shared state for the meter list item
    @JvmField
    val b: Any

    /**
     * Used for the meter list item. It fixes the mode at 2 so invoke takes its else branch, and it
     * keeps the state that every rendered item receives as its second MeterListItem argument.
     */
    constructor(index: Int, state: MutableState<Boolean>) {
        a = 2
        c = index
        b = state
    }

    /**
     * Used for sticky headers. With mode 0, invoke casts its first argument to LazyItemScope, and
     * with mode 1 to LazyGridItemScope. The content lambda is then called back with that scope and
     * the stored index.
     */
    constructor(content: ContentLambda4, index: Int, mode: Int) {
        a = mode
        b = content
        c = index
    }

    /**
     * Called with the item scope, the Composer and the Int change flags. The arguments are
     * untyped, so each branch casts them to what it needs, and every branch returns Unit whether
     * it composed or skipped.
     */
    override operator fun invoke(source: Any?, block: Any?, flags: Any?): Any? {
        val content = b
        val index = c
        when (a) {
            0 -> {
                val item = source as LazyItemScope
                val composer = block as Composer
                val changed = flags as Int
                var realChanged = changed
                // When the bits under mask 6 are clear, the incoming flags say nothing about the
                // scope, so the composer is asked and the answer is recorded: 4 if the scope
                // differs from the last composition, 2 if not. For example, flags 0 with an
                // unchanged scope become 2.
                if ((changed and 6) == 0) {
                    realChanged =
                        realChanged or (if (composer.changed(item)) 4 else 2)
                }
                // The first argument is true whenever the bits under 19 are anything other than
                // 18, and the low bit goes as the second argument. With realChanged 2, 2 and 19 is
                // 2, so true is passed. Inside, content gets only the bits under 14: a value of 4
                // stays 4, and 18 becomes 2.
                if (composer.shouldExecute((realChanged and 19) != 18, realChanged and 1)) {
                    // Trace events start only while a trace is in progress. The end call after
                    // content checks the same condition, so start and end stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1588696110,
                            realChanged,
                            -1,
                            "androidx.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous> (LazyListIntervalContent.kt:70)"
                        )
                    }
                    (content as ContentLambda4).invoke(
                        item,
                        Integer.valueOf(index),
                        composer,
                        Integer.valueOf(realChanged and 14)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer does not execute the body, skipToGroupEnd keeps what the
                    // previous composition produced for this group, and content is not called.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same steps as mode 0, including the flag masks and the bits passed to content. Only
            // the scope type, the trace key and the trace label differ.
            1 -> {
                val item2 = source as LazyGridItemScope
                val composer2 = block as Composer
                val flags2 = flags as Int
                var changed2 = flags2
                if ((flags2 and 6) == 0) {
                    changed2 =
                        changed2 or (if (composer2.changed(item2)) 4 else 2)
                }
                if (composer2.shouldExecute((changed2 and 19) != 18, changed2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            46791243,
                            changed2,
                            -1,
                            "androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.stickyHeader.<anonymous> (LazyGridIntervalContent.kt:88)"
                        )
                    }
                    (content as ContentLambda4).invoke(
                        item2,
                        Integer.valueOf(index),
                        composer2,
                        Integer.valueOf(changed2 and 14)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Here the scope is only cast and never passed to the composer's changed check or
                // to MeterListItem, so the flags are used as received with no bits added.
                val item3 = source as LazyItemScope
                val composer3 = block as Composer
                val realChanged3 = flags as Int
                // Mask 17 against 16 takes the place of the 19 against 18 test used by the header
                // branches. For flags 0, 0 and 17 is 0, which is not 16, so true is passed and the
                // body runs.
                if (composer3.shouldExecute((realChanged3 and 17) != 16, realChanged3 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            381993087,
                            realChanged3,
                            -1,
                            "com.norvezo.reader.bravarix.ui.ComposableSingletons\$MeterListKt.lambda\$591509138.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterList.kt:540)"
                        )
                    }
                    // Shared state from the state-based constructor. The same instance goes to
                    // every item, unlike the mute and location states remembered per item below.
                    val toMute = content as MutableState<Boolean>
                    // The index picks one of three sample data sets: 0 to 9, 10 to 19, and 20 and
                    // up. A negative index also lands in the first set.
                    if (index < 10) {
                        // Each range opens a replace group with its own key, so the values
                        // remembered inside belong to that range's group. When an item's index
                        // moves it into another range, those values are created fresh.
                        composer3.startReplaceGroup(-1707092713)
                        val modifierWithMute = MeterList
                        // rememberedValue returns Composer.Empty the first time this slot is read.
                        // A new false state is then stored, so later recompositions get the same
                        // instance back.
                        var rememberedMute = composer3.rememberedValue()
                        if (rememberedMute === Composer.Empty) {
                            rememberedMute = mutableStateOf(false)
                            composer3.updateRememberedValue(rememberedMute)
                        }
                        val mute = rememberedMute as MutableState<Boolean>
                        // Read right after the mute slot. Remembered slots are matched by the
                        // order they are read, so swapping these two reads would hand each cast
                        // the other's value.
                        var rememberedLocation = composer3.rememberedValue()
                        if (rememberedLocation === Composer.Empty) {
                            // The location is built only when the slot is empty, with fixed
                            // coordinates, accuracy, bearing and altitude. It is then wrapped in
                            // state, so the same object survives recomposition.
                            val location = Location("")
                            location.latitude = 0.4
                            location.longitude = 2.3
                            location.accuracy = 20.0f
                            location.bearing = 3.0f
                            location.altitude = 2.0
                            rememberedLocation = mutableStateOf(location)
                            composer3.updateRememberedValue(rememberedLocation)
                        }
                        val location1 = rememberedLocation as MutableState<Location>
                        // The index shapes the sample fields. Index 3 gets a long account name and
                        // address, a highlight colour, a read window, canRead false, showFlag
                        // false and route stop "PST CODE". Index 6 gets a short name, canRead
                        // true, canSubmit true and "PST CODE". Index 1 gets canRead false,
                        // canSubmit false and no route stop. After the data come the shared state,
                        // the per-item mute and location states, false, three nulls, the composer
                        // and two fixed Int flags.
                        modifierWithMute.MeterListItem(
                            MeterListItemData(
                                id = 30001,
                                accountNumber = if (2 <= index && index < 4) "Longer account name to check what happens if this is unexpectedly long" else "Account Name $index",
                                accountNumberHighlightColourDef = if (index == 3) "#0069ED" else "",
                                address1 = if (index == 3) "Longer address to check what happens if this is a very long address" else "Account address",
                                serialNumber = "ABC0001",
                                accountNumberHighlightColor = -1,
                                readStatus = ListReadStatus.Read,
                                isVisitNeeded = true,
                                accountRefString = "Account reference",
                                isAMRSupported = true,
                                protocolIcon = MeterListItemData.MeterProtocolIcon.Eyeball,
                                canRead = if (index % 3 != 0 || index == 3) false else true,
                                canSubmit = index % 2 == 0,
                                isReadable = true,
                                isSkippable = true,
                                daysLeftCount = 14,
                                hasSnooze = index == 2,
                                daysLeft = DaysLeftSeverity.OrangeWarning,
                                location = LatLng(0.0, 1.0),
                                canViewLastReading = true,
                                canSetTimeBand = true,
                                canMail = true,
                                showGain = true,
                                showReadWindow = 2 <= index && index < 4,
                                readWindowDate = if (2 <= index && index < 4) "28th April 12:00 AM - 02nd May 23:59 PM" else "",
                                highlightedVisualSummary = VisualSummary.RedLow,
                                showNextButton = true,
                                showPrevButton = true,
                                showFlag = index != 3,
                                showEditAccount = true,
                                routeStopNum = if (index.mod(3) == 0) "PST CODE" else ""
                            ),
                            toMute,
                            mute,
                            location1,
                            false,
                            null,
                            null,
                            null,
                            composer3,
                            100666800,
                            240
                        )
                        // Closes this range's group before the shared trace end, so each start has
                        // its end on the same path.
                        composer3.endReplaceGroup()
                    } else if (index < 20) {
                        composer3.startReplaceGroup(-1703956846)
                        val modifier2 = MeterList
                        var rememberedMute2 = composer3.rememberedValue()
                        if (rememberedMute2 === Composer.Empty) {
                            rememberedMute2 = mutableStateOf(false)
                            composer3.updateRememberedValue(rememberedMute2)
                        }
                        val mute2 = rememberedMute2 as MutableState<Boolean>
                        // Same order as the first range: mute slot first, then location.
                        var rememberedLocation2 = composer3.rememberedValue()
                        if (rememberedLocation2 === Composer.Empty) {
                            val location = Location("")
                            location.latitude = 0.4
                            location.longitude = 2.3
                            location.accuracy = 20.0f
                            location.bearing = 3.0f
                            location.altitude = 2.0
                            rememberedLocation2 = mutableStateOf(location)
                            composer3.updateRememberedValue(rememberedLocation2)
                        }
                        val location2 = rememberedLocation2 as MutableState<Location>
                        // Index 12 gives id 30013, serial "XYZ12001", Read status, colour
                        // "#0069ED", canRead, canSubmit and canMail true, daysLeftCount 17,
                        // OrangeWarning, RedLow, a read window, location about (1.2, 12.0) and
                        // route stop "PST 12". Index 13 gives Unread, "#FF5733", RedWarning,
                        // RedHigh, no read window and no submit. Index 14 gives OrangeWarning with
                        // summary None. Index 15 turns on hasSnooze, canViewLastReading and
                        // showFlag.
                        modifier2.MeterListItem(
                            MeterListItemData(
                                id = 30001 + index,
                                accountNumber = "Account Name for second group $index",
                                accountNumberHighlightColourDef = if (index.mod(2) == 0) "#0069ED" else "#FF5733",
                                address1 = "Address for second group with more details and information",
                                serialNumber = "XYZ${index}001",
                                accountNumberHighlightColor = -1,
                                readStatus = if (index.mod(2) == 0) ListReadStatus.Read else ListReadStatus.Unread,
                                isVisitNeeded = index.mod(2) == 0,
                                accountRefString = "Ref-$index",
                                isAMRSupported = index.mod(3) == 0,
                                protocolIcon = MeterListItemData.MeterProtocolIcon.Eyeball,
                                canRead = index.mod(3) == 0,
                                canSubmit = index.mod(4) == 0,
                                isReadable = index.mod(2) == 0,
                                isSkippable = index.mod(3) == 0,
                                daysLeftCount = index + 5,
                                hasSnooze = index.mod(5) == 0,
                                daysLeft = if (index.mod(3) == 0) DaysLeftSeverity.OrangeWarning else if (index.mod(3) == 1) DaysLeftSeverity.RedWarning else DaysLeftSeverity.OrangeWarning,
                                location = LatLng(0.1 * index, 1.0 * index),
                                canViewLastReading = index.mod(5) == 0,
                                canSetTimeBand = index.mod(3) == 0,
                                canMail = index.mod(4) == 0,
                                showGain = index.mod(2) == 0,
                                showReadWindow = index.mod(3) == 0,
                                readWindowDate = if (index.mod(3) == 0) "15th May 10:00 AM - 18th May 15:00 PM" else "",
                                highlightedVisualSummary = if (index.mod(3) == 0) VisualSummary.RedLow else if (index.mod(3) == 1) VisualSummary.RedHigh else VisualSummary.None,
                                showNextButton = index.mod(2) == 0,
                                showPrevButton = index.mod(3) == 0,
                                showFlag = index.mod(5) == 0,
                                showEditAccount = index.mod(4) == 0,
                                routeStopNum = "PST $index"
                            ),
                            toMute,
                            mute2,
                            location2,
                            false,
                            null,
                            null,
                            null,
                            composer3,
                            100666800,
                            240
                        )
                        composer3.endReplaceGroup()
                    } else {
                        // Indices 20 and above use a third group key and a data set built for
                        // stress testing layout with very long text.
                        composer3.startReplaceGroup(-1700308518)
                        val modifier3 = MeterList
                        var rememberedMute3 = composer3.rememberedValue()
                        if (rememberedMute3 === Composer.Empty) {
                            rememberedMute3 = mutableStateOf(false)
                            composer3.updateRememberedValue(rememberedMute3)
                        }
                        val mute3 = rememberedMute3 as MutableState<Boolean>
                        var rememberedLocation3 = composer3.rememberedValue()
                        if (rememberedLocation3 === Composer.Empty) {
                            val location = Location("")
                            location.latitude = 0.4
                            location.longitude = 2.3
                            location.accuracy = 20.0f
                            location.bearing = 3.0f
                            location.altitude = 2.0
                            rememberedLocation3 = mutableStateOf(location)
                            composer3.updateRememberedValue(rememberedLocation3)
                        }
                        val location3 = rememberedLocation3 as MutableState<Location>
                        // Almost every field is constant here. Only id, the numbered strings and
                        // canRead depend on the index: index 21 gives id 30022 with canRead true,
                        // and index 22 gives canRead false. The protocol icon is RadioGeneric
                        // rather than Eyeball.
                        modifier3.MeterListItem(
                            MeterListItemData(
                                id = 30001 + index,
                                accountNumber = "Very Long Account Name for Third Group with Extra Information That Will Definitely Cause Line Breaks $index",
                                accountNumberHighlightColourDef = "#0069ED",
                                address1 = "Very Long Address for Third Group Very Long Address for Third Group Very Long Address for Third Group",
                                serialNumber = "MAXSERIAL${index}ABCDEFGHIJKLMNOPQRSTUVWXYZ",
                                accountNumberHighlightColor = -1,
                                readStatus = ListReadStatus.Read,
                                isVisitNeeded = true,
                                accountRefString = "Very Long Reference Number with Extra Information That Will Definitely Cause Line Breaks $index",
                                isAMRSupported = true,
                                protocolIcon = MeterListItemData.MeterProtocolIcon.RadioGeneric,
                                canRead = index % 3 == 0,
                                canSubmit = true,
                                isReadable = true,
                                isSkippable = true,
                                daysLeftCount = 30,
                                hasSnooze = true,
                                daysLeft = DaysLeftSeverity.RedWarning,
                                location = LatLng(0.0, 1.0),
                                canViewLastReading = true,
                                canSetTimeBand = true,
                                canMail = true,
                                showGain = true,
                                showReadWindow = true,
                                readWindowDate = "28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM 28th April 12:00 AM - 02nd May 23:59 PM",
                                highlightedVisualSummary = VisualSummary.RedLow,
                                showNextButton = true,
                                showPrevButton = true,
                                showFlag = true,
                                showEditAccount = true,
                                routeStopNum = "MAXIMUM POST CODE $index WITH EXTRA CHARACTERS"
                            ),
                            toMute,
                            mute3,
                            location3,
                            false,
                            null,
                            null,
                            null,
                            composer3,
                            100666800,
                            240
                        )
                        // Closes the third range's group. Exactly one of the three groups is
                        // opened and closed on each run.
                        composer3.endReplaceGroup()
                    }
                    // Ends the trace started before the range switch, after whichever group was
                    // closed.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On skip, none of the three groups is entered, so the remembered mute and
                    // location states keep their current values.
                    composer3.skipToGroupEnd()
                }
                // Reached after either path; the else branch, like the header branches, always
                // yields Unit.
                return Unit
            }
        }
    }
}
