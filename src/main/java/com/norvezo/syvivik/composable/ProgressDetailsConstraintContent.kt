/*
 * Lays out the rows of a progress-details panel inside an existing ConstraintLayout scope. For
 * each enabled field it places a title text and a value text. Every value sits in a column aligned
 * to a start reference, which ProgressTrackingScreen picks from the titles that are shown. The
 * value refs of the shown rows are gathered in top-to-bottom order and joined into one spread
 * vertical chain, so hidden rows take no space. Each invocation resets the scope first. If the
 * scope's helpers hash differs once the layout is declared again, onHelpersChanged is scheduled to
 * run after composition.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import java.text.NumberFormat

/**
 * Each row is driven by a show flag paired with its title text. The value texts come from
 * progressInformation. The scope is owned by the caller, and this class only re-declares
 * constraints and helpers inside it.
 */
class ProgressDetailsConstraintContent(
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
    private val progressInformation: RequiredProgressLoggingInformation,
) {

    @Composable
    operator fun invoke() {
        // Writes the shared tracker state at the start of every composition pass of this content.
        contentTracker.value = Unit
        // The hash is captured before reset so it can be compared with the hash after this pass
        // has declared all its refs and the chain.
        val originalHelpersHashCode = scope.helpersHashCode
        // Clearing the scope makes the refs and chain created below replace those of the previous
        // pass instead of adding to them.
        scope.reset()

        with(scope) {
            // A single createRefs destructuring yields at most 16 references, so the 20 refs are
            // split across two calls.
            val (postcodeTitle, postcodeValue, phoneNumberTitle, phoneNumberValue, caretakerTitle, caretakerValue, commentTitle, commentValue,
                serialTitle, serialValue, purposeTitle, purposeValue, gpsTitle, gpsValue, notesTitle, notesValue) = scope.createRefs()
            val (appointmentTimeTitle, appointmentTimeValue, propertyTitle, propertyValue) = scope.createRefs()
            // The start of the value column is chosen from the flag, title text and title ref of
            // every row. The value constraints below link to this ref's start and end.
            val progressValuesStartRef = ProgressTrackingScreen.findProgressValuesStartReferenceByTextLength(
                showAppointmentTime, appointmentTimeTitleText, appointmentTimeTitle,
                showPropertyAddress, propertyAddressTitleText, propertyTitle,
                showPostcode, postcodeTitleText, postcodeTitle,
                showPhone, phoneTitleText, phoneNumberTitle,
                showCaretaker, caretakerTitleText, caretakerTitle,
                showComment, commentTitleText, commentTitle,
                showSerial, serialTitleText, serialTitle,
                showPurpose, purposeTitleText, purposeTitle,
                showGps, gpsTitleText, gpsTitle,
                showNotes, notesTitleText, notesTitle
            )
            // Only rows whose flag is set add their value ref, in the same order as the blocks
            // below. That makes this list the top-to-bottom order of the chain.
            val chainRefs = mutableListOf<ConstrainedLayoutReference>()

            // Each block follows one pattern: the value joins the chain, the title is tied
            // vertically to its own value, and the value spans the column given by
            // progressValuesStartRef.
            if (showAppointmentTime) {
                chainRefs.add(appointmentTimeValue)
                val titleModifier = Modifier.constrainAs(appointmentTimeTitle) {
                    // With both edges linked to the value, the title is centred on the value's
                    // height, inset by Spacing.xs at top and bottom.
                    val topBottomRef = appointmentTimeValue
                    top.linkTo(topBottomRef.top, margin = Spacing.xs)
                    bottom.linkTo(topBottomRef.bottom, margin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = appointmentTimeTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(appointmentTimeValue) {
                    linkTo(start = progressValuesStartRef.start, end = progressValuesStartRef.end)
                    horizontalBias = 0.0f
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.appointmentTime, modifier = valueModifier)
            }

            if (showPropertyAddress) {
                chainRefs.add(propertyValue)
                val titleModifier = Modifier.constrainAs(propertyTitle) {
                    val topBottomRef = propertyValue
                    // Only the top edge is linked here, so the title lines up with the first line
                    // of a value that may wrap onto several lines.
                    top.linkTo(topBottomRef.top, margin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = propertyAddressTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(propertyValue) {
                    start.linkTo(progressValuesStartRef.start)
                    end.linkTo(progressValuesStartRef.end)
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.meterPropertyAddress, modifier = valueModifier)
            }

            if (showPostcode) {
                chainRefs.add(postcodeValue)
                val titleModifier = Modifier.constrainAs(postcodeTitle) {
                    // The postcode title is pinned to the parent's start and centred vertically on
                    // its value without margins.
                    start.linkTo(parent.start)
                    centerVerticallyTo(postcodeValue)
                }
                ProgressTrackingScreen.progressTitleText(text = postcodeTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(postcodeValue) {
                    start.linkTo(progressValuesStartRef.start)
                    end.linkTo(progressValuesStartRef.end)
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.postcode, modifier = valueModifier)
            }

            if (showPhone) {
                chainRefs.add(phoneNumberValue)
                val titleModifier = Modifier.constrainAs(phoneNumberTitle) {
                    val topBottomRef = phoneNumberValue
                    top.linkTo(topBottomRef.top)
                    bottom.linkTo(topBottomRef.bottom)
                }
                ProgressTrackingScreen.progressTitleText(text = phoneTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(phoneNumberValue) {
                    start.linkTo(progressValuesStartRef.start)
                    // The end margin of Spacing.s keeps the phone text short of the column's end
                    // edge.
                    end.linkTo(progressValuesStartRef.end, margin = Spacing.s)
                    width = Dimension.fillToConstraints
                    horizontalBias = 0.0f
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.customerPhones, modifier = valueModifier)
            }

            if (showCaretaker) {
                chainRefs.add(caretakerValue)
                val titleModifier = Modifier.constrainAs(caretakerTitle) {
                    // Equal top and bottom margins keep the caretaker title centred against its
                    // value.
                    linkTo(top = caretakerValue.top, bottom = caretakerValue.bottom, topMargin = Spacing.xs, bottomMargin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = caretakerTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(caretakerValue) {
                    linkTo(start = progressValuesStartRef.start, end = progressValuesStartRef.end)
                    horizontalBias = 0.0f
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.caretaker, modifier = valueModifier)
            }

            if (showComment) {
                chainRefs.add(commentValue)
                val titleModifier = Modifier.constrainAs(commentTitle) {
                    val topBottomRef = commentValue
                    linkTo(top = topBottomRef.top, bottom = topBottomRef.bottom, topMargin = Spacing.xs, bottomMargin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = commentTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(commentValue) {
                    linkTo(start = progressValuesStartRef.start, end = progressValuesStartRef.end)
                    horizontalBias = 0.0f
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.meterComment, modifier = valueModifier)
            }

            if (showSerial) {
                chainRefs.add(serialValue)
                val titleModifier = Modifier.constrainAs(serialTitle) {
                    val topBottomRef = serialValue
                    linkTo(top = topBottomRef.top, bottom = topBottomRef.bottom)
                }
                ProgressTrackingScreen.progressTitleText(text = serialTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(serialValue) {
                    start.linkTo(progressValuesStartRef.start)
                    end.linkTo(progressValuesStartRef.end)
                    width = Dimension.fillToConstraints
                    horizontalBias = 0.0f
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.serial, modifier = valueModifier)
            }

            if (showPurpose) {
                chainRefs.add(purposeValue)
                val titleModifier = Modifier.constrainAs(purposeTitle) {
                    top.linkTo(purposeValue.top)
                    bottom.linkTo(purposeValue.bottom)
                }
                ProgressTrackingScreen.progressTitleText(text = purposeTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(purposeValue) {
                    start.linkTo(progressValuesStartRef.start)
                    width = Dimension.fillToConstraints
                    horizontalBias = 0.0f
                    end.linkTo(progressValuesStartRef.end)
                }
                ProgressTrackingScreen.progressValueText(text = progressInformation.purpose, modifier = valueModifier)
            }

            if (showGps) {
                chainRefs.add(gpsValue)
                // The formatter is remembered at this call site, so it is built only while the GPS
                // row is shown and is rebuilt after the row has been hidden and shown again. It
                // uses the default locale and at most six fraction digits, so 51.50731234 becomes
                // "51.507312" in an English locale.
                val numberFormat = remember {
                    NumberFormat.getInstance().apply { maximumFractionDigits = 6 }
                }
                val titleModifier = Modifier.constrainAs(gpsTitle) {
                    val topBottomRef = gpsValue
                    top.linkTo(topBottomRef.top, margin = Spacing.xs)
                    bottom.linkTo(topBottomRef.bottom, margin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = gpsTitleText, modifier = titleModifier)
                val valueModifier = Modifier.constrainAs(gpsValue) {
                    val startRef = progressValuesStartRef
                    linkTo(start = startRef.start, end = startRef.end)
                    width = Dimension.fillToConstraints
                    horizontalBias = 1.0f
                }
                // The GPS value is rendered through toGpsString using the remembered formatter,
                // not the default toString.
                ProgressTrackingScreen.progressValueText(text = progressInformation.meterGps.toGpsString(numberFormat), modifier = valueModifier)
            }

            if (showNotes) {
                chainRefs.add(notesValue)
                val titleModifier = Modifier.constrainAs(notesTitle) {
                    val topBottomRef = notesValue
                    linkTo(top = topBottomRef.top, bottom = topBottomRef.bottom, topMargin = Spacing.xs, bottomMargin = Spacing.xs)
                }
                ProgressTrackingScreen.progressTitleText(text = notesTitleText, modifier = titleModifier)
                // Extra info and request comments are merged into one result, and only its text
                // property is passed on for display.
                val requestCommentsAnnotated = formatRequestComments(
                    progressInformation.progressTrackingExtraInfo,
                    progressInformation.requestComments
                )
                val valueModifier = Modifier.constrainAs(notesValue) {
                    // Unlike the other rows, the notes value is inset from the column start by
                    // Spacing.xs.
                    linkTo(start = progressValuesStartRef.start, end = progressValuesStartRef.end, startMargin = Spacing.xs, bias = 1.0f)
                    // The height follows the text's wrapped size but may shrink to fit within the
                    // constraints.
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                }
                ProgressTrackingScreen.progressValueText(text = requestCommentsAnnotated.text, modifier = valueModifier)
            }

            // The chain is created only when at least one row is shown. Spread divides the free
            // vertical space evenly around the shown values. For example, with appointment,
            // postcode and GPS enabled, the chain holds those three values in that order.
            if (chainRefs.isNotEmpty()) {
                scope.createVerticalChain(
                    *chainRefs.toTypedArray(),
                    chainStyle = ChainStyle.Spread
                )
            }
        }
        // Helpers changed during this pass, so notify after composition
        if (scope.helpersHashCode != originalHelpersHashCode) {
            // SideEffect runs the callback only after this composition has been applied. It is
            // registered only on passes where the hash changed, so unchanged passes do not call
            // it.
            SideEffect(onHelpersChanged)
        }
    }
}
