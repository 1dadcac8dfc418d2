/*
 * Lays out a progress record as rows of title and value texts inside a Compose ConstraintLayout,
 * with one row for each field whose show flag is set. The class is the layout's content lambda:
 * each run resets the shared ConstraintLayoutScope, makes fresh refs, and asks
 * ProgressTrackingScreen for the reference that value texts start from. It then emits the visible
 * rows in a fixed order, adding each value ref to a list that becomes a vertical spread chain at
 * the end. Constraint blocks, the joined phone text, the click action and the number format are
 * kept in remembered slots so later runs reuse them. If the chain changes the scope's helpers
 * hash, onHelpersChanged runs as a side effect after composition.
 */
package com.norvezo.syvivik.composable

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.viewmodel.FormDispatcher
import model.ProgressInformation
import resources.R
import ui.UiText
import java.text.NumberFormat

/**
 * Content lambda with every input fixed at construction, so each recomposition of the surrounding
 * layout needs a new instance to see new flags, titles or data. The show flags and title texts
 * come in pairs, one pair per row, and their order here matches the order rows are emitted and
 * chained in invoke.
 */
class ProgressDetailsConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val showAppointmentTime: Boolean,
    private val appointmentTimeTitleText: String,
    private val showPropertyAddress: Boolean,
    private val propertyAddressTitleText: String,
    private val showPostcode: Boolean,
    private val postcodeTitleText: String,
    private val showPhone: Boolean,
    private val phoneTitleText: String,
    private val showCaretaker: Boolean,
    private val caretakerTitleText: String,
    private val showComment: Boolean,
    private val commentTitleText: String,
    private val showSerial: Boolean,
    private val serialTitleText: String,
    private val showPurpose: Boolean,
    private val purposeTitleText: String,
    private val showGps: Boolean,
    private val gpsTitleText: String,
    private val showNotes: Boolean,
    private val notesTitleText: String,
    private val progressInformation: ProgressInformation,
    private val formDispatch: FormDispatcher,
) : Function2<Composer, Int, Unit> {

    /**
     * Runs as composable content: it reads and writes the composer's slot table directly, so every
     * startReplaceGroup must have a matching endReplaceGroup on every path, and every remembered
     * slot must be read in the same order on each run for the same set of visible rows.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the change bits equal 0x2 and the composer reports it may skip, the whole group is
        // skipped and nothing below runs, including the tracker write and the chain rebuild.
        if (changed and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // Tracing is only started when a trace is active, and it is closed by the matching check
        // at the end of the method.
        if (isTraceInProgress()) {
            traceEventStart(1200550679, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)")
        }

        // The tracker is written on every run that gets past the skip check, and always before any
        // refs are made.
        contentTracker.value = Unit
        // Captured before reset so that the final check can tell whether this run changed the
        // scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the previous run left in the scope, so the refs below start fresh and the
        // chain is not added a second time.
        scope.reset()
        // Outer replace group around all row groups and the chain; it closes just before the
        // helpers check.
        composer.startReplaceGroup(1167262060)
        // Twenty refs are made on every run, sixteen here and four below, whether or not their
        // rows are shown. Refs of hidden rows are never passed to constrainAs or the chain.
        val fieldRefs = scope.createRefs()
        val (postcodeTitleRef, postcodeValueRef, phoneTitleRef, phoneValueRef, caretakerTitleRef, caretakerValueRef, commentTitleRef, commentValueRef, serialTitleRef, serialValueRef, purposeTitleRef, purposeValueRef, gpsTitleRef, gpsValueRef, notesTitleRef, notesValueRef) = fieldRefs
        val leadingFieldRefs = scope.createRefs()
        val (appointmentTitleRef, appointmentValueRef, propertyAddressTitleRef, propertyAddressValueRef) = leadingFieldRefs
        // Start reference for the value column, picked from the visible titles by text length
        val top = ProgressTrackingScreen.findProgressValuesStartReferenceByTextLength(
            firstFieldVisible = showAppointmentTime,
            firstFieldTitleText = appointmentTimeTitleText,
            firstFieldTitleRef = appointmentTitleRef,
            secondFieldVisible = showPropertyAddress,
            secondFieldTitleText = propertyAddressTitleText,
            secondFieldTitleRef = propertyAddressTitleRef,
            thirdFieldVisible = showPostcode,
            thirdFieldTitleText = postcodeTitleText,
            thirdFieldTitleRef = postcodeTitleRef,
            forthFieldVisible = showPhone,
            forthFieldTitleText = phoneTitleText,
            forthFieldTitleRef = phoneTitleRef,
            fifthFieldVisible = showCaretaker,
            fifthFieldTitleText = caretakerTitleText,
            fifthFieldTitleRef = caretakerTitleRef,
            sixthFieldVisible = showComment,
            sixthFieldTitleText = commentTitleText,
            sixthFieldTitleRef = commentTitleRef,
            seventhFieldVisible = showSerial,
            seventhFieldTitleText = serialTitleText,
            seventhFieldTitleRef = serialTitleRef,
            eighthFieldVisible = showPurpose,
            eighthFieldTitleText = purposeTitleText,
            eighthFieldTitleRef = purposeTitleRef,
            ninthFieldVisible = showGps,
            ninthFieldTitleText = gpsTitleText,
            ninthFieldTitleRef = gpsTitleRef,
            tenthFieldVisible = showNotes,
            tenthFieldTitleText = notesTitleText,
            tenthFieldTitleRef = notesTitleRef,
        )
        // Value refs of the visible rows, added in emit order; this order becomes the
        // top-to-bottom order of the vertical chain.
        val chain = ArrayList<ConstrainedLayoutReference>()
        // Each row sits in its own replace group with its own key, so switching one show flag does
        // not shift the remembered slots that later rows read.
        composer.startReplaceGroup(314800751)
        // Appointment row. Like most rows, its title is constrained from its own value ref and its
        // value from the shared start reference.
        if (showAppointmentTime) {
            chain.add(appointmentValueRef)
            // Remember pattern used throughout: the stored block is reused unless the key changed
            // or the slot is still Composer.Empty on the first run. The key is the value ref,
            // because the title block is built from it.
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(appointmentValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = AppointmentTimeConstraintBlock(appointmentValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            // The slot holds Any?, so the cast restores the function type that constrainAs takes.
            val appointmentTimeConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            // scope.constrainAs ties the modifier to the title ref using the remembered block; the
            // text is then emitted with that modifier.
            ProgressTrackingScreen.progressTitleText(
                appointmentTimeTitleText,
                scope.constrainAs(Modifier, appointmentTitleRef, appointmentTimeConstraintBlock),
                composer,
                384,
                0,
            )
            // Read fresh on every run, so changed appointment data shows at once even when the
            // constraint blocks are reused.
            val appointmentTime = progressInformation.appointmentTime
            composer.startReplaceGroup(5004770)
            // Value blocks are keyed on the start reference. When a different title becomes the
            // start (for example, a longer visible title appears), every visible value block is
            // rebuilt against it.
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = AppointmentTimeValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val appointmentTimeValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                appointmentTime,
                scope.constrainAs(Modifier, appointmentValueRef, appointmentTimeValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        // Closes the appointment group whether or not the row was shown, so the group keys that
        // follow stay balanced.
        composer.endReplaceGroup()
        composer.startReplaceGroup(314831796)
        // Property address row; same shape as the appointment row, with the address from
        // progressInformation as its value.
        if (showPropertyAddress) {
            chain.add(propertyAddressValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(propertyAddressValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = PropertyAddressTitleConstraintBlock(propertyAddressValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val propertyAddressTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                propertyAddressTitleText,
                scope.constrainAs(Modifier, propertyAddressTitleRef, propertyAddressTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Read every run and not remembered; only the constraint blocks are cached.
            val meterPropertyAddress = progressInformation.meterPropertyAddress
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = PropertyAddressValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val propertyAddressValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                meterPropertyAddress,
                scope.constrainAs(Modifier, propertyAddressValueRef, propertyAddressValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        // Postcode row; its refs come from the first createRefs batch, but it is chained third
        // because it is emitted third.
        composer.startReplaceGroup(314862935)
        if (showPostcode) {
            chain.add(postcodeValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(postcodeValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = PostcodeTitleConstraintBlock(postcodeValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val postcodeTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                postcodeTitleText,
                scope.constrainAs(Modifier, postcodeTitleRef, postcodeTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Postcode value passed unchanged to the value text.
            val postcode = progressInformation.postcode
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = PostcodeValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val postcodeValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                postcode,
                scope.constrainAs(Modifier, postcodeValueRef, postcodeValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314893456)
        // Phone row. Unlike the others, its title is a clickable button and its value is
        // selectable text built from two numbers.
        if (showPhone) {
            chain.add(phoneValueRef)
            // Context is only needed to resolve the string placed between the two numbers.
            val context: Context = composer.consume(LocalContext)
            composer.startReplaceGroup(5004770)
            // Keyed on progressInformation via changed, so the joined text is rebuilt only when
            // the record compares unequal to the last one. Context is not a key, so a new context
            // alone reuses the stored string.
            val phoneNumbersInvalid = composer.changed(progressInformation)
            var rememberedPhoneNumbers = composer.rememberedValue()
            if (phoneNumbersInvalid || rememberedPhoneNumbers === Composer.Empty) {
                // Joining rules: the separator is added only when both numbers are non-blank. With
                // "0123" and "0456" the result is "0123", a space, the or string, a space, then
                // "0456". With only the first it is "0123", with only the second "0456", and with
                // both blank it is an empty string.
                val sb = StringBuilder()
                if (progressInformation.phoneNumber1.isNotBlank()) {
                    sb.append(progressInformation.phoneNumber1)
                    if (progressInformation.phoneNumber2.isNotBlank()) {
                        sb.append(' ')
                        sb.append(UiText.asStringRes(R.string.or, context))
                        sb.append(' ')
                    }
                }
                // Runs whether or not the first number was blank, so a lone second number still
                // appears without a separator.
                if (progressInformation.phoneNumber2.isNotBlank()) {
                    sb.append(progressInformation.phoneNumber2)
                }
                val phoneNumbers = sb.toString()
                rememberedPhoneNumbers = phoneNumbers
                composer.updateRememberedValue(phoneNumbers)
            }
            // The cast happens before the group ends, but the value was already stored, so reading
            // it here does not move the slot order.
            val phoneNumbersText = rememberedPhoneNumbers as String
            composer.endReplaceGroup()
            // The click action gets its own group with its own key so its slot does not collide
            // with the phone-text slot above.
            composer.startReplaceGroup(-1633490746)
            // Plain `or` evaluates both calls and not just the first. Each changed call reads and
            // records its own slot, so stopping after the first would leave the second slot unread
            // and misalign later reads. The instance check compares formDispatch by identity.
            val clickActionInvalid = composer.changedInstance(formDispatch) or composer.changed(progressInformation)
            var rememberedClickAction = composer.rememberedValue()
            if (clickActionInvalid || rememberedClickAction === Composer.Empty) {
                // Built from the current dispatcher and record, so a click uses whichever pair was
                // current when the action was last rebuilt.
                rememberedClickAction = PhoneTitleClickAction(formDispatch, progressInformation)
                composer.updateRememberedValue(rememberedClickAction)
            }
            val phoneTitleClickAction = rememberedClickAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(phoneValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = PhoneTitleConstraintBlock(phoneValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val phoneTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            // The title button gets the remembered click action as well as the text and the
            // constrained modifier.
            ProgressTrackingScreen.phoneTitleButton(
                phoneTitleText,
                phoneTitleClickAction,
                scope.constrainAs(Modifier, phoneTitleRef, phoneTitleConstraintBlock),
                composer,
                3072,
                0,
            )
            // Value block for the phone text, keyed on the start reference like every other value
            // block.
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = PhoneValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val phoneValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            // Gets the remembered joined string, so an empty string is still emitted when both
            // numbers are blank.
            ProgressTrackingScreen.selectablePhoneText(
                phoneNumbersText,
                scope.constrainAs(Modifier, phoneValueRef, phoneValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314962175)
        // Caretaker row; same title and value pattern as the plain text rows above.
        if (showCaretaker) {
            chain.add(caretakerValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(caretakerValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = CaretakerTitleConstraintBlock(caretakerValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val caretakerTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                caretakerTitleText,
                scope.constrainAs(Modifier, caretakerTitleRef, caretakerTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Passed straight to the value text with no formatting.
            val caretaker = progressInformation.caretaker
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = CaretakerValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val caretakerValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                caretaker,
                scope.constrainAs(Modifier, caretakerValueRef, caretakerValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314991668)
        // Comment row; its value is the record's meter comment.
        if (showComment) {
            chain.add(commentValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(commentValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = CommentTitleConstraintBlock(commentValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val commentTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                commentTitleText,
                scope.constrainAs(Modifier, commentTitleRef, commentTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Read every run; only the constraint blocks are remembered.
            val meterComment = progressInformation.meterComment
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = CommentValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val commentValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                meterComment,
                scope.constrainAs(Modifier, commentValueRef, commentValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315020807)
        // Serial row; same title and value pattern, with the record's serial as the value.
        if (showSerial) {
            chain.add(serialValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(serialValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = SerialTitleConstraintBlock(serialValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val serialTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                serialTitleText,
                scope.constrainAs(Modifier, serialTitleRef, serialTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Passed straight through, like the other plain values.
            val serial = progressInformation.serial
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = SerialValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val serialValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                serial,
                scope.constrainAs(Modifier, serialValueRef, serialValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315049551)
        // Purpose row; same pattern.
        if (showPurpose) {
            chain.add(purposeValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(purposeValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = PurposeTitleConstraintBlock(purposeValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val purposeTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                purposeTitleText,
                scope.constrainAs(Modifier, purposeTitleRef, purposeTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Passed straight through to the value text.
            val purpose = progressInformation.purpose
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = PurposeValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val purposeValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                purpose,
                scope.constrainAs(Modifier, purposeValueRef, purposeValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315078756)
        // GPS row; its value is the record's coordinates turned into text with a remembered number
        // format.
        if (showGps) {
            chain.add(gpsValueRef)
            // No keys here: the format is made once for this slot and kept until the row leaves
            // composition. Its locale is the default locale at the time it was made.
            composer.startReplaceGroup(1849434622)
            var rememberedFormat = composer.rememberedValue()
            if (rememberedFormat === Composer.Empty) {
                // Set to at most six fraction digits before being stored. The format alone would
                // render 51.12345678 as 51.123457 in a locale that uses a dot, and drops trailing
                // zeros, so 51.5 stays 51.5.
                val numberFormat = NumberFormat.getInstance()
                rememberedFormat = numberFormat
                // The setting changes the same instance that was already put in rememberedFormat,
                // so it holds for this run and is what gets stored.
                numberFormat.setMaximumFractionDigits(6)
                composer.updateRememberedValue(numberFormat)
            }
            val gpsFormat = rememberedFormat as NumberFormat
            composer.endReplaceGroup()
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(gpsValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = GpsTitleConstraintBlock(gpsValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val gpsTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                gpsTitleText,
                scope.constrainAs(Modifier, gpsTitleRef, gpsTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // Coordinates are read and formatted again on every run. Only the formatter is cached,
            // not the text.
            val meterGps: LatLon = progressInformation.meterGps
            // toGpsString gets the six-digit format, so both coordinates share its rounding and
            // locale.
            val gpsText = meterGps.toGpsString(gpsFormat)
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = GpsValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val gpsValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                gpsText,
                scope.constrainAs(Modifier, gpsValueRef, gpsValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315114420)
        // Notes row, the last one emitted, so when it is visible it is the bottom of the chain.
        if (showNotes) {
            chain.add(notesValueRef)
            composer.startReplaceGroup(5004770)
            val titleBlockInvalid = composer.changed(notesValueRef)
            var rememberedTitleBlock = composer.rememberedValue()
            if (titleBlockInvalid || rememberedTitleBlock === Composer.Empty) {
                rememberedTitleBlock = NotesTitleConstraintBlock(notesValueRef)
                composer.updateRememberedValue(rememberedTitleBlock)
            }
            composer.endReplaceGroup()
            val notesTitleConstraintBlock = rememberedTitleBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressTitleText(
                notesTitleText,
                scope.constrainAs(Modifier, notesTitleRef, notesTitleConstraintBlock),
                composer,
                384,
                0,
            )
            // The formatter takes the composer, so it runs inside this row's group. Only its text
            // is shown; nothing else from its result is used.
            val notesText = RequestCommentsFormatter.formatRequestComments(progressInformation.progressTrackingExtraInfo, progressInformation.requestComments, composer, 0).text
            // The value block is again keyed on the start reference.
            composer.startReplaceGroup(5004770)
            val valueBlockInvalid = composer.changed(top)
            var rememberedValueBlock = composer.rememberedValue()
            if (valueBlockInvalid || rememberedValueBlock === Composer.Empty) {
                rememberedValueBlock = NotesValueConstraintBlock(top)
                composer.updateRememberedValue(rememberedValueBlock)
            }
            composer.endReplaceGroup()
            val notesValueConstraintBlock = rememberedValueBlock as (ConstrainScope) -> Unit
            ProgressTrackingScreen.progressValueText(
                notesText,
                scope.constrainAs(Modifier, notesValueRef, notesValueConstraintBlock),
                composer,
                384,
                0,
            )
        }
        // Closes the notes group before the chain is built, so all row groups are done when the
        // chain is made.
        composer.endReplaceGroup()
        // With no row visible no chain is made, which avoids a chain with nothing in it. With, for
        // example, phone, GPS and notes visible, the chain holds those three value refs in that
        // order.
        if (!chain.isEmpty()) {
            // Spread style shares the free vertical space between the chained values. Titles are
            // not in the chain; they follow their value refs through their own blocks.
            scope.createVerticalChain(*chain.toTypedArray(), chainStyle = ChainStyle.Spread)
        }
        // Closes the outer group opened right after reset.
        composer.endReplaceGroup()
        // The chain is a helper, so showing or hiding a row, or having no rows, can change the
        // hash taken before reset. Only then is the callback scheduled, and it runs after this
        // composition is applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged, composer, 6)
        }
        // Matches the trace started at the top; it only runs when a trace is active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
