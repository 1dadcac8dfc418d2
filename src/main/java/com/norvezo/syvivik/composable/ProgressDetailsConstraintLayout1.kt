/*
 * Builds the content of a Compose ConstraintLayout that shows a progress record as rows of a title
 * and a value, one row for each field whose show flag is true. An instance is invoked as the
 * layout's content lambda with a Composer. Each pass resets the constraint scope, creates twenty
 * references and asks ProgressTrackingScreen for one start reference that every value row
 * receives. It then emits each shown row's title and value, using constraint blocks that are
 * remembered between passes. The value references of the shown rows are collected in display order
 * and joined into a spread vertical chain. Last, a remembered side effect that holds the scope,
 * the start and end states and the channel is registered.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norvezo.syvivik.viewmodel.FormDispatcher
import progress.ProgressInformation
import resources.StringResources
import strings.StringIds
import java.text.NumberFormat
import kotlinx.coroutines.channels.Channel

/**
 * Content of the progress details ConstraintLayout: lays out a title/value row for every
 * shown field and chains the shown value rows vertically.
 */
class ProgressDetailsConstraintLayout1(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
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
) : (Composer, Int) -> Unit {
    /**
     * Runs once per composition of the layout content; changed carries the caller's change bits,
     * and only its low two bits are tested here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2 and the composer reports it may skip, the whole group is
        // skipped and the previously emitted rows stay as they are. This check happens before
        // tracing starts, so no trace end is needed on this path.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing runs only while a trace is being recorded; the matching end call sits at the
        // bottom of the method.
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writes the shared tracker state on every run of this content, so whatever reads that
        // state is tied to the content being composed again.
        contentTracker.value = Unit
        // Marks the source as Content only the first time, while it is still Unknown; any other
        // value set elsewhere is left untouched.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope's state from the previous pass before the references and the chain
        // below are created again, so nothing from an earlier pass carries over.
        scope.reset()
        // This outer replace group encloses all the rows and the chain, and it is closed just
        // before the side effect is remembered.
        composer.startReplaceGroup(1167262060)

        // One createRefs result destructures into at most sixteen references, so the sixteen
        // references needed here come from this call and the remaining four come from a second
        // call.
        val (postcodeTitleRef, postcodeValueRef, phoneTitleRef, phoneValueRef,
            caretakerTitleRef, caretakerValueRef, commentTitleRef,
            commentValueRef, serialTitleRef, serialValueRef, purposeTitleRef, purposeValueRef,
            gpsTitleRef, gpsValueRef, notesTitleRef, notesValueRef
        ) = scope.createRefs()
        // These four references complete the set of twenty: a title and a value reference for each
        // of the ten rows.
        val (
            reminderTimeTitleRef,
            reminderTimeValueRef,
            propertyAddressTitleRef,
            propertyAddressValueRef,
        ) = scope.createRefs()

        // Passes each row's show flag, title text and title reference to ProgressTrackingScreen
        // and gets back one start reference. Every value constraint block below is built from this
        // reference and keyed on it, so when it changes between passes, each shown value block is
        // rebuilt.
        val valueStartRef = ProgressTrackingScreen.findProgressValuesStartReferenceByTextLength(
            showAppointmentTime, appointmentTimeTitleText, reminderTimeTitleRef,
            showPropertyAddress, propertyAddressTitleText, propertyAddressTitleRef,
            showPostcode, postcodeTitleText, postcodeTitleRef,
            showPhone, phoneTitleText, phoneTitleRef,
            showCaretaker, caretakerTitleText, caretakerTitleRef,
            showComment, commentTitleText, commentTitleRef,
            showSerial, serialTitleText, serialTitleRef,
            showPurpose, purposeTitleText, purposeTitleRef,
            showGps, gpsTitleText, gpsTitleRef,
            showNotes, notesTitleText, notesTitleRef,
        )
        // Collects only the value references of shown rows, in on-screen order. Title references
        // are never added; each title block is instead built from its row's value reference.
        val idList = ArrayList<ConstrainedLayoutReference>()
        // Each row sits in its own replace group with its own key, so hiding or showing one row
        // does not shift the remembered slots of the other rows.
        composer.startReplaceGroup(314800751)
        // When a row is hidden, none of its references are constrained or added to the chain, so
        // the remaining rows close up around it.
        if (showAppointmentTime) {
            idList.add(reminderTimeValueRef)

            val titleText = appointmentTimeTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            // The title block is rebuilt only when the value reference differs from the last pass,
            // or on the first pass when the slot still holds Composer.Empty. Otherwise the stored
            // lambda is reused.
            val contents = composer.changed(reminderTimeValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                // The block is stored in the slot right after it is created, so the next pass can
                // find it through rememberedValue.
                AppointmentTimeConstraintBlock(reminderTimeValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            // The title text is placed at reminderTimeTitleRef, with the constraints that were
            // built from the row's value reference.
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(reminderTimeTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            // The appointment row shows appointmentTime from progressInformation as it is, with no
            // formatting.
            val valueText = progressInformation.appointmentTime
            composer.startReplaceGroup(5004770)
            // Value blocks are keyed on the shared start reference rather than on the row's own
            // reference. This way, a change in which start reference was chosen reaches every
            // value row.
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                AppointmentTimeValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(reminderTimeValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314831796)
        // The property address row follows the same steps as the appointment row: record the value
        // reference, remember a title block keyed on that reference, then remember a value block
        // keyed on the shared start.
        if (showPropertyAddress) {
            idList.add(propertyAddressValueRef)
            val titleText = propertyAddressTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(propertyAddressValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                PropertyAddressTitleConstraintBlock(propertyAddressValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(propertyAddressTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            // The value shown is meterPropertyAddress, passed through unchanged.
            val valueText = progressInformation.meterPropertyAddress
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                PropertyAddressValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(propertyAddressValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314862935)
        // The postcode row repeats the title-and-value pattern; its value is the raw postcode
        // string.
        if (showPostcode) {
            idList.add(postcodeValueRef)
            val titleText = postcodeTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(postcodeValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                PostcodeTitleConstraintBlock(postcodeValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(postcodeTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            val valueText = progressInformation.postcode
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                PostcodeValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(postcodeValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314893456)
        // Unlike the other rows, the phone row builds its value text, attaches a click action to
        // its title and shows its value as selectable text.
        if (showPhone) {
            idList.add(phoneValueRef)
            // The context is read here so the localized joining word can be looked up while the
            // text is built.
            val context = composer.consume(LocalContext)
            composer.startReplaceGroup(5004770)
            // The joined text is keyed only on progressInformation, so it is rebuilt when that
            // object changes and reused otherwise, even if the context changes.
            val contents = composer.changed(progressInformation)
            val value = composer.rememberedValue()
            // Both numbers joined by the localized "or" when both are present
            val phoneText = (if (contents || value == Composer.Empty) {
                // Worked cases: with numbers 111 and 222 the text is 111, a space, the localized
                // word, a space, then 222. With only the first number it is 111; with only the
                // second it is 222; when both are blank the text is empty.
                buildString {
                    if (progressInformation.phoneNumber1.isNotBlank()) {
                        append(progressInformation.phoneNumber1)
                        // The separator is appended only when the first number is present and the
                        // second is not blank, so no dangling word ever appears.
                        if (progressInformation.phoneNumber2.isNotBlank()) {
                            append(' ')
                            append(StringResources.asStringRes(StringIds.or, context))
                            append(' ')
                        }
                    }
                    if (progressInformation.phoneNumber2.isNotBlank()) {
                        append(progressInformation.phoneNumber2)
                    }
                }.also { source -> composer.updateRememberedValue(source) }
            } else {
                value
            }) as String
            composer.endReplaceGroup()
            val titleText = phoneTitleText
            composer.startReplaceGroup(-1633490746)
            // The non-short-circuit or makes both change checks run on every pass, so each check
            // records its value in the slot table even when the first one already reports a
            // change.
            val clickChanged = composer.changedInstance(formDispatch) or
                    composer.changed(progressInformation)
            val rememberedClick = composer.rememberedValue()
            val onClicked = (if (clickChanged || rememberedClick == Composer.Empty) {
                // The click action holds the dispatcher and the progress record, and it is rebuilt
                // whenever either of them changes. The dispatcher is compared by instance and the
                // record by equality.
                PhoneTitleClickAction(
                    formDispatch = formDispatch,
                    progressInformation = progressInformation
                ).also { composer.updateRememberedValue(it) }
            } else {
                rememberedClick
            }) as (() -> Unit)
            composer.endReplaceGroup()
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val titleChanged = composer.changed(phoneValueRef)
            val rememberedTitle = composer.rememberedValue()
            val titleConstraints = (if (titleChanged || rememberedTitle == Composer.Empty) {
                PhoneTitleConstraintBlock(phoneValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                rememberedTitle
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            // The phone title is emitted as a button that carries the click action; it is placed
            // at phoneTitleRef with its own remembered constraints.
            ProgressTrackingScreen.phoneTitleButton(
                titleText,
                onClicked,
                with(scope) { modifier.constrainAs(phoneTitleRef, titleConstraints) },
                composer,
                3072,
                0
            )
            // The value shows the joined phone text computed above, not either raw number.
            val valueText = phoneText
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                PhoneValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            // The phone value goes through selectablePhoneText instead of progressValueText, but
            // it is constrained against the shared start like the other values.
            ProgressTrackingScreen.selectablePhoneText(
                valueText,
                with(scope) { modifier.constrainAs(phoneValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314962175)
        // The caretaker row uses the standard pattern; its value is progressInformation.caretaker.
        if (showCaretaker) {
            idList.add(caretakerValueRef)
            val titleText = caretakerTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(caretakerValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                CaretakerTitleConstraintBlock(caretakerValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(caretakerTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            val valueText = progressInformation.caretaker
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                CaretakerValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(caretakerValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(314991668)
        // The comment row uses the standard pattern; its value comes from meterComment.
        if (showComment) {
            idList.add(commentValueRef)
            val titleText = commentTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(commentValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                CommentTitleConstraintBlock(commentValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(commentTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            val valueText = progressInformation.meterComment
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                CommentValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(commentValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315020807)
        // The serial row uses the standard pattern; its value is the serial string, shown
        // unformatted.
        if (showSerial) {
            idList.add(serialValueRef)
            val titleText = serialTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(serialValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                SerialTitleConstraintBlock(serialValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(serialTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            val valueText = progressInformation.serial
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                SerialValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(serialValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315049551)
        // The purpose row uses the standard pattern; its value is purpose from the progress
        // record.
        if (showPurpose) {
            idList.add(purposeValueRef)
            val titleText = purposeTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(purposeValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                PurposeTitleConstraintBlock(purposeValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(purposeTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            val valueText = progressInformation.purpose
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                PurposeValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(purposeValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315078756)
        // The GPS row adds one remembered NumberFormat before the usual title and value steps.
        if (showGps) {
            idList.add(gpsValueRef)
            // This group has no keys, so the format is created on the first pass and kept for as
            // long as the slot lives. Its locale is whichever default applied when it was created.
            composer.startReplaceGroup(1849434622)
            val value = composer.rememberedValue()
            val format = (if (value == Composer.Empty) {
                // At most six fraction digits are kept. For example, 51.1234567 becomes 51.123457
                // in an English locale; grouping and the decimal mark follow the default locale.
                NumberFormat.getInstance().also {
                    it.maximumFractionDigits = 6
                }.also { source -> composer.updateRememberedValue(source) }
            } else {
                value
            }) as NumberFormat
            composer.endReplaceGroup()
            val titleText = gpsTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(gpsValueRef)
            val rememberedTitle = composer.rememberedValue()
            val titleConstraints = (if (contents || rememberedTitle == Composer.Empty) {
                GpsTitleConstraintBlock(gpsValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                rememberedTitle
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(gpsTitleRef, titleConstraints) },
                composer,
                384,
                0
            )

            // The GPS value is turned into text by toGpsString using the remembered format, so
            // every coordinate shown uses that fraction-digit limit.
            val valueText = progressInformation.meterGps
                .toGpsString(format)
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                GpsValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(gpsValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(315114420)
        // The notes row uses the standard title pattern, but its value is built by a composable
        // helper.
        if (showNotes) {
            idList.add(notesValueRef)
            val titleText = notesTitleText
            val modifier: Modifier = Modifier
            composer.startReplaceGroup(5004770)
            val contents = composer.changed(notesValueRef)
            val value = composer.rememberedValue()
            val titleConstraints = (if (contents || value == Composer.Empty) {
                NotesTitleConstraintBlock(notesValueRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressTitleText(
                titleText,
                with(scope) { modifier.constrainAs(notesTitleRef, titleConstraints) },
                composer,
                384,
                0
            )
            // formatRequestComments is called inline with the same composer, combining the extra
            // tracking info and the request comments. Only its text property is passed on to the
            // value text.
            val valueText = formatRequestComments(
                extraInfos = progressInformation.progressTrackingExtraInfo,
                requestComments = progressInformation.requestComments,
                composer = composer,
                i = 0,
            ).text
            // The notes value block is keyed on the shared start reference, like every other value
            // row.
            composer.startReplaceGroup(5004770)
            val startChanged = composer.changed(valueStartRef)
            val remembered = composer.rememberedValue()
            val valueConstraints = (if (startChanged || remembered == Composer.Empty) {
                NotesValueConstraintBlock(valueStartRef).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                remembered
            }) as (ConstrainScope.() -> Unit)
            composer.endReplaceGroup()
            ProgressTrackingScreen.progressValueText(
                valueText,
                with(scope) { modifier.constrainAs(notesValueRef, valueConstraints) },
                composer,
                384,
                0
            )
        }
        // This closes the last row group, so all ten row groups have been opened and closed
        // whether or not their rows were shown.
        composer.endReplaceGroup()

        // The chain is created only when at least one row is shown. For example, with the phone,
        // serial and notes rows shown, the chain links those three value references from top to
        // bottom.
        if (idList.isNotEmpty()) {
            // The list is copied to an array so it can be spread into the vararg of
            // createVerticalChain. Spread style distributes the chained value rows over the
            // available height.
            idList.toTypedArray().also {
                scope.createVerticalChain(
                    *it,
                    chainStyle = ChainStyle.Spread
                )
            }
        }
        // This closes the outer group that was opened after the scope reset.
        composer.endReplaceGroup()
        // The side effect is rebuilt when either the scope or the channel instance changes. The
        // non-short-circuit or keeps both checks running on every pass.
        val invalid = composer.changedInstance(scope) or composer.changedInstance(channel)
        val remembered = composer.rememberedValue()
        val effect = (if (invalid || remembered == Composer.Empty) {
            // The effect object holds the scope, the start and end states and the channel; the
            // start and end states are not keys, so their own changes do not rebuild it.
            ProgressDetailsSideEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            ).also { composer.updateRememberedValue(it) }
        } else {
            remembered
        }) as (() -> Unit)
        // SideEffect runs the remembered effect after each composition of this content that
        // succeeds, which is after all the constraints above have been declared.
        SideEffect(
            effect, composer, 0
        )

        // This ends the trace that was started at the top, and it runs only while tracing is in
        // progress.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
