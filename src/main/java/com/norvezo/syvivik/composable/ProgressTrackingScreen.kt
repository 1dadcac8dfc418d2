/*
 * Renders a screen for logging a progress event against a meter: an account title, a two-column
 * table of whichever meter details have data, an action button, a locate button and a map snapshot
 * or a blank of the same size. RenderProgressTrackingScreen is the entry point. It calls
 * ProgressDetails, which lays out the table in one ConstraintLayout and uses
 * findProgressValuesStartReferenceByTextLength to pick the title whose end becomes the left edge
 * of every value. The small text composables style each cell. The action button either dispatches
 * SyviVikAction.LogProgressEvent through formDispatch or, for an onsite event outside its time
 * window, first sets the local isPopupVisible state so that DialogOutsideReadWindow appears;
 * confirming that dialog dispatches the same action. refreshKey controls when map visibility and
 * map parameters are worked out again.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atLeastWrapContent
import com.norvezo.domain.LatLon
import com.norvezo.domain.MapSettings
import com.norvezo.syvivik.viewmodel.IAsyncActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.containers.Space
import com.norvezo.ui.maps.InitialMapParameters
import com.norvezo.ui.maps.Maps
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.R.string
import app.launch.contracts.LocateMeterContract
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import app.ids.StringIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Groups the screen's composables and the title-length helper; the object itself declares no
 * properties, so all state lives in composition.
 */
object ProgressTrackingScreen {
    /**
     * Entry composable for the screen. formDispatch receives the log action, mapSettingsState
     * supplies the map style URI, and onBack runs when the out-of-window dialog is dismissed.
     * showActionsAndMapSnapshot only feeds the map visibility check, so the action and locate
     * buttons are composed whether it is true or false.
     */
    @Composable
    fun RenderProgressTrackingScreen(
        refreshKey: Int,
        progressInformation: RequiredProgressLoggingInformation,
        formDispatch: IAsyncActionDispatch,
        showActionsAndMapSnapshot: Boolean = true,
        mapSettingsState: State<MapSettings?>,
        onBack: () -> Unit
    ) {
        // Local helper so every gap in the column uses the same 12.dp delineation space.
        @Composable
        fun LargeSpace() = Space.FormDelineationSpace(12.dp)

        // Only SyviVikConfirmAction receives this state. Nothing else in this screen sets it
        // to true.
        val isPopupVisible = remember { mutableStateOf(false) }

        // The dialog is composed only while isPopupVisible is true. onActionClick below sets it
        // when an onsite event falls outside its window.
        if (isPopupVisible.value) {
            // Dismissing does not reset isPopupVisible; it only calls onBack and leaves navigation
            // to the caller. remember keeps one lambda instance until onBack changes.
            val onDismiss = remember(onBack) { { onBack() } }
            // Keyed on formDispatch and progressInformation, so the confirmed action carries the
            // information currently shown rather than values captured in an earlier composition.
            val onConfirm = remember(formDispatch, progressInformation) {
                {
                    // The flag is cleared before dispatching, so the next recomposition drops the
                    // dialog even while the asynchronous log is still running.
                    isPopupVisible.value = false
                    formDispatch.asynchronouslyDispatch(SyviVikAction.LogProgressEvent(progressInformation))
                }
            }
            // DialogOutsideReadWindow receives only the two callbacks; all of the window logic
            // stays in onActionClick.
            DialogOutsideReadWindow(onDismiss, onConfirm)
        }

        // The whole screen scrolls vertically, so a long details table plus the map snapshot can
        // run past the screen height.
        Column(
            Modifier.fillMaxSize().padding(8.dp).verticalScroll(rememberScrollState())
        ) {
            // An empty account name skips the title, but the gap after it is still added.
            if (progressInformation.accountName.isNotEmpty()) {
                Labels.MainTitle(progressInformation.accountName, LocalCoreUiColors.current.detailsPrimaryBlue)
            }
            LargeSpace()
            // Composes nothing when none of the detail rows has data.
            ProgressDetails(progressInformation, formDispatch)
            // Two spaces in a row give a wider gap between the details table and the buttons.
            LargeSpace()
            LargeSpace()

            // The map is shown only when the flag is set, the map settings have a non-blank style
            // URI and the meter has a GPS position. The value is cached per refreshKey, so a
            // change to mapSettingsState or progressInformation alone does not recompute it until
            // refreshKey changes.
            val isMapVisible: Boolean = remember(refreshKey) { showActionsAndMapSnapshot && !mapSettingsState.value?.styleUri.isNullOrBlank() && progressInformation.meterGps != null }
            // Centres the buttons and the map area and spaces them 12.dp apart.
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Keyed on progressInformation and formDispatch, so a tap always checks the dates
                // and dispatches with the current values.
                val onActionClick = remember(progressInformation, formDispatch) {
                    {
                        // An onsite event with both dates set asks for confirmation when now is
                        // outside them; anything else is logged straight away.
                        val fromDate = progressInformation.fromDate
                        val toDate = progressInformation.toDate
                        // Example: with a window from 09:00 to 11:00, a tap at 12:00 makes
                        // toDate.isBeforeNow true and opens the dialog, while a tap at 10:00 logs
                        // directly. A non-onsite event, or one missing either date, is always
                        // logged without asking.
                        if (progressInformation.isOnsiteEvent && fromDate != null && toDate != null && (fromDate.isAfterNow || toDate.isBeforeNow)) {
                            isPopupVisible.value = true
                        } else {
                            formDispatch.asynchronouslyDispatch(SyviVikAction.LogProgressEvent(progressInformation))
                        }
                    }
                }
                // The debugSemantics modifier attaches a fixed content description to the button;
                // the visible text is actionTitle.
                Buttons.BlockTextButtonPrimary(
                    Modifier.debugSemantics(properties = { contentDescription = "ProgressTracking:ActionTitle" }),
                    progressInformation.actionTitle,
                    onClick = onActionClick
                )
                val configuration = LocalConfiguration.current
                // Width is the screen width less 32.dp, clamped to 0–600.dp. A 411.dp-wide screen
                // gives 379.dp, and a 900.dp-wide screen gives 600.dp.
                val mapSnapshotWidth: Dp = remember(configuration) { (configuration.screenWidthDp.dp - 32.dp).coerceIn(0.dp, 600.dp) }
                // Height keeps a 4:3 ratio but is capped at the screen height less 200.dp. A
                // 379.dp width gives 284.25.dp, but on a 400.dp-high screen the 200.dp cap
                // applies. Only mapSnapshotWidth keys this value, so a configuration change that
                // alters just the height keeps the earlier result.
                val mapSnapshotHeight: Dp =
                    remember(mapSnapshotWidth) { (mapSnapshotWidth * 300f / 400f).coerceAtMost(configuration.screenHeightDp.dp - 200.dp) }
                // The result callback is empty, so coming back from the locator changes nothing on
                // this screen.
                val resultLauncher = rememberLauncherForActivityResult(contract = LocateMeterContract()) { }

                // Launches the meter locator for the progress information's meter id.
                val onLocateClick = remember(resultLauncher, progressInformation) {
                    { resultLauncher.launch(progressInformation.mid) }
                }
                // The button's width stays between 180.dp and 290.dp. fillMaxWidth, applied after
                // widthIn, takes the 290.dp maximum when the row has room for it.
                OutlinedButton(
                    onClick = onLocateClick,
                    modifier = Modifier.widthIn(min = 180.dp, max = 290.dp).fillMaxWidth(),
                    shape = RectangleShape,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(8.dp))
                { Text(text = "Locate Meter") }
                // The same width and height are used in both branches, so the column's total
                // height does not depend on whether a map can be shown.
                if (isMapVisible) {
                    // Built once per refreshKey from the style URI and the meter position.
                    // meterGps was non-null when isMapVisible was computed; nullIsland only
                    // supplies the builder with a non-null location.
                    val mapSnapshotParams: InitialMapParameters = remember(refreshKey) {
                        InitialMapParameters.Builder().setInitialStyleUrl(mapSettingsState.value?.styleUri.orEmpty())
                            .setInitialLocation(progressInformation.meterGps ?: LatLon.nullIsland)
                            .setZoomLevelToBuildingsApprox(2.0).build()
                    }
                    // Besides the parameters and the fixed size, the snapshot receives the meter's
                    // position and its map icon.
                    Maps.RenderMapSnapshot(
                        mapSnapshotParams, mapSnapshotWidth, mapSnapshotHeight,
                        progressInformation.meterGps,
                        progressInformation.meterMapIcon
                    )
                } else {
                    // A blank of the snapshot's size holds the map's place when it is hidden.
                    Spacer(Modifier.size(mapSnapshotWidth, mapSnapshotHeight))
                }
            }
        }
    }

    /**
     * Returns the title reference with the longest text among the specified rows;
     * the value column starts at its end.
     */
    private fun findProgressValuesStartReferenceByTextLength(
        timeSpecified: Boolean, timeTitle: String, timeTitleRef: ConstrainedLayoutReference,
        addressSpecified: Boolean, addressTitle: String, addressTitleRef: ConstrainedLayoutReference,
        postCodeSpecified: Boolean, postCodeTitle: String, postCodeTitleRef: ConstrainedLayoutReference,
        phoneNumbersSpecified: Boolean, phoneNumbersTitle: String, phoneNumbersTitleRef: ConstrainedLayoutReference,
        caretakerSpecified: Boolean, caretakerTitle: String, caretakerTitleRef: ConstrainedLayoutReference,
        commentSpecified: Boolean, commentTitle: String, commentTitleRef: ConstrainedLayoutReference,
        serialSpecified: Boolean, serialTitle: String, serialTitleRef: ConstrainedLayoutReference,
        purposeSpecified: Boolean, purposeTitle: String, purposeTitleRef: ConstrainedLayoutReference,
        gpsSpecified: Boolean, gpsTitle: String, gpsTitleRef: ConstrainedLayoutReference,
        notesSpecified: Boolean, notesTitle: String, notesTitleRef: ConstrainedLayoutReference,
    ): ConstrainedLayoutReference {
        // Starting at -1 lets any specified title, even one of length 0, win its first comparison.
        var longestLength = -1
        var longestRef: ConstrainedLayoutReference? = null
        // Rows are compared in display order using a strict greater-than, so when two lengths are
        // equal the earlier row keeps the win. Lengths count characters, not rendered width.
        // Example: a 4-character time title, a 7-character address title and a 5-character phone
        // title (13 after the padding below) select the phone title.
        if (timeSpecified) {
            longestLength = timeTitle.length
            longestRef = timeTitleRef
        }
        if (addressSpecified && addressTitle.length > longestLength) {
            longestLength = addressTitle.length
            longestRef = addressTitleRef
        }
        if (postCodeSpecified && postCodeTitle.length > longestLength) {
            longestLength = postCodeTitle.length
            longestRef = postCodeTitleRef
        }
        // the phone numbers title needs extra room
        val phoneNumbersLength = phoneNumbersTitle.length + 8
        // The +8 applies only to this comparison, but longestLength then holds the padded value,
        // so every later row must beat 13 in the example above.
        if (phoneNumbersSpecified && phoneNumbersLength > longestLength) {
            longestLength = phoneNumbersLength
            longestRef = phoneNumbersTitleRef
        }
        if (caretakerSpecified && caretakerTitle.length > longestLength) {
            longestLength = caretakerTitle.length
            longestRef = caretakerTitleRef
        }
        if (commentSpecified && commentTitle.length > longestLength) {
            longestLength = commentTitle.length
            longestRef = commentTitleRef
        }
        if (serialSpecified && serialTitle.length > longestLength) {
            longestLength = serialTitle.length
            longestRef = serialTitleRef
        }
        if (purposeSpecified && purposeTitle.length > longestLength) {
            longestLength = purposeTitle.length
            longestRef = purposeTitleRef
        }
        if (gpsSpecified && gpsTitle.length > longestLength) {
            longestLength = gpsTitle.length
            longestRef = gpsTitleRef
        }
        // Notes is the last row compared, so only the reference is updated here.
        if (notesSpecified && notesTitle.length > longestLength) {
            longestRef = notesTitleRef
        }
        // postCodeTitleRef is returned only when no row is specified. ProgressDetails calls this
        // function only when at least one row is, and any specified title beats -1, so that call
        // always gets a non-null reference.
        return longestRef ?: postCodeTitleRef
    }

    /**
     * Builds the details table, where each row has a title on the left and a value on the right
     * and appears only when its data is present. First the per-row flags are computed, then the
     * titles are resolved, and then one ConstraintLayout stacks the visible rows from top to
     * bottom.
     */
    @Composable
    private fun ProgressDetails(
        progressInformation: RequiredProgressLoggingInformation,
        formDispatch: IAsyncActionDispatch,
    ) {
        // The time row needs both ends of the window; a single date hides it.
        val timeSpecified = progressInformation.fromDate != null && progressInformation.toDate != null
        val addressSpecified = progressInformation.meterPropertyAddress.isNotBlank()
        val postCodeSpecified = progressInformation.postcode.isNotBlank()
        // Either phone number is enough to show the row; each number is then shown only if it is
        // non-blank.
        val phoneNumbersSpecified = progressInformation.phoneNumber1.isNotBlank() || progressInformation.phoneNumber2.isNotBlank()
        val caretakerSpecified = progressInformation.caretaker.isNotBlank()
        val commentSpecified = progressInformation.meterComment.isNotBlank()
        val serialSpecified = progressInformation.serial.isNotBlank()
        val purposeSpecified = progressInformation.purpose.isNotBlank()
        // A null meterGps, or one for which takeIfNotNullIsland returns null, hides the GPS row.
        val gpsSpecified = progressInformation.meterGps?.takeIfNotNullIsland() != null
        // Created once for this slot: coordinates keep at most six fraction digits.
        val gpsFormat = remember { NumberFormat.getInstance().apply { maximumFractionDigits = 6 } }
        // This uses isNotEmpty rather than isNotBlank, so a note made only of whitespace still
        // shows the row.
        val notesSpecified = progressInformation.progressTrackingExtraInfo.isNotEmpty() || progressInformation.requestComments.isNotEmpty()

        // The titles are resolved before the layout because
        // findProgressValuesStartReferenceByTextLength compares their lengths.
        val timeTitle: String = stringResource(string.time)
        val addressTitle: String = stringResource(string.address)
        val postCodeTitle: String = stringResource(StringIds.postcode)
        val phoneNumbersTitle: String = stringResource(StringIds.phonenumber)
        val caretakerTitle: String = stringResource(string.caretaker)
        val commentTitle: String = stringResource(StringIds.comment)
        val serialTitle: String = stringResource(StringIds.serial)
        val purposeTitle: String = stringResource(StringIds.purpose)
        val gpsTitle: String = stringResource(StringIds.gps)
        val notesTitle: String = stringResource(StringIds.notes)

        // With no data at all, nothing is composed, not even an empty layout.
        if (timeSpecified || addressSpecified || postCodeSpecified || phoneNumbersSpecified || caretakerSpecified ||
            commentSpecified || serialSpecified || purposeSpecified || gpsSpecified || notesSpecified
        ) {
            ConstraintLayout(
                modifier = Modifier.fillMaxWidth()
            ) {
                // References are created for every row, including hidden ones, because each row
                // links its top to the previous row's value reference and the start search takes
                // all ten title references.
                val timeTitleRef = createRef()
                val timeValueRef = createRef()
                val addressTitleRef = createRef()
                val addressValueRef = createRef()
                val postCodeTitleRef = createRef()
                val postCodeValueRef = createRef()
                val phoneNumbersTitleRef = createRef()
                val phoneNumbersValueRef = createRef()
                val caretakerTitleRef = createRef()
                val caretakerValueRef = createRef()
                val commentTitleRef = createRef()
                val commentValueRef = createRef()
                val serialTitleRef = createRef()
                val serialValueRef = createRef()
                val purposeTitleRef = createRef()
                val purposeValueRef = createRef()
                val gpsTitleRef = createRef()
                val gpsValueRef = createRef()
                val notesTitleRef = createRef()
                val notesValueRef = createRef()

                // Every value cell starts at the end of this title, so the values line up in one
                // column.
                val valuesStartRef = findProgressValuesStartReferenceByTextLength(
                    timeSpecified, timeTitle, timeTitleRef,
                    addressSpecified, addressTitle, addressTitleRef,
                    postCodeSpecified, postCodeTitle, postCodeTitleRef,
                    phoneNumbersSpecified, phoneNumbersTitle, phoneNumbersTitleRef,
                    caretakerSpecified, caretakerTitle, caretakerTitleRef,
                    commentSpecified, commentTitle, commentTitleRef,
                    serialSpecified, serialTitle, serialTitleRef,
                    purposeSpecified, purposeTitle, purposeTitleRef,
                    gpsSpecified, gpsTitle, gpsTitleRef,
                    notesSpecified, notesTitle, notesTitleRef,
                )

                if (timeSpecified) {
                    // Each end of the window is converted from its millis to the device's time
                    // zone and printed with ISO_TIME, which appends the zone offset. For example,
                    // 09:30 to 11:00 in a UTC+01:00 zone shows as 09:30:00+01:00-11:00:00+01:00.
                    // The text is recomputed only when progressInformation changes.
                    val formattedTime = remember(progressInformation) {
                        progressInformation.fromDate?.let { Instant.ofEpochMilli(it.millis) }?.atZone(ZoneId.systemDefault())?.format(DateTimeFormatter.ISO_TIME) +
                                '-' + progressInformation.toDate?.let { Instant.ofEpochMilli(it.millis) }?.atZone(ZoneId.systemDefault())?.format(
                            DateTimeFormatter.ISO_TIME
                        )
                    }
                    ProgressTitleText(timeTitle,
                        modifier = Modifier
                            .constrainAs(timeTitleRef) {
                                // Each title fills the space between the parent's start and its
                                // own value's start.
                                start.linkTo(parent.start)
                                end.linkTo(timeValueRef.start)
                                top.linkTo(parent.top)
                                horizontalChainWeight = 0.25f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(formattedTime,
                        modifier = Modifier
                            .constrainAs(timeValueRef) {
                                // The value starts at the shared column edge, not at the end of
                                // its own title.
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                horizontalChainWeight = 0.75f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (addressSpecified) {
                    ProgressTitleText(addressTitle,
                        modifier = Modifier
                            .constrainAs(addressTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(addressValueRef.start)
                                // Each row's top links to the value of the row listed before it,
                                // whether or not that row is shown.
                                top.linkTo(timeValueRef.bottom)
                                horizontalChainWeight = 0.25f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    // Windows line breaks become commas, so 1 Main St\r\nTown shows as 1 Main
                    // St,Town; a lone \n is left as it is.
                    ProgressValueText(remember(progressInformation.meterPropertyAddress) { progressInformation.meterPropertyAddress.replace("\r\n".toRegex(), ","); },
                        modifier = Modifier
                            .constrainAs(addressValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(timeValueRef.bottom)
                                horizontalChainWeight = 0.75f
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxWidth()
                            .padding(3.dp)
                    )
                }
                if (postCodeSpecified) {
                    ProgressTitleText(postCodeTitle,
                        modifier = Modifier
                            .constrainAs(postCodeTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(postCodeValueRef.start)
                                top.linkTo(addressValueRef.bottom)
                                horizontalChainWeight = 0.3f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(progressInformation.postcode,
                        modifier = Modifier
                            .constrainAs(postCodeValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(addressValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )

                }
                if (phoneNumbersSpecified) {
                    ProgressTitleText(phoneNumbersTitle,
                        modifier = Modifier
                            .constrainAs(phoneNumbersTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(phoneNumbersValueRef.start)
                                top.linkTo(postCodeValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .height(IntrinsicSize.Min)
                            .padding(1.dp)
                    )

                    // The phone numbers column is stretched between the row's top and the title's
                    // bottom, so its height follows the title's row, growing to fit its numbers.
                    Column(
                        modifier = Modifier
                            .constrainAs(phoneNumbersValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(postCodeValueRef.bottom)
                                bottom.linkTo(phoneNumbersTitleRef.bottom)
                                // atLeastWrapContent stops the column from shrinking below its
                                // content, so two numbers still fit beside a one-line title.
                                // verticalBias 0 pins the column to the top of its anchored span.
                                height = Dimension.fillToConstraints.atLeastWrapContent
                                verticalBias = 0f
                                horizontalChainWeight = 0.80f
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxHeight()
                    ) {
                        // Each number gets its own SelectionContainer, so it can be selected and
                        // copied on its own. A blank number is skipped and leaves no gap.
                        if (progressInformation.phoneNumber1.isNotBlank()) {
                            SelectablePhoneText(progressInformation.phoneNumber1)
                        }
                        if (progressInformation.phoneNumber2.isNotBlank()) {
                            SelectablePhoneText(progressInformation.phoneNumber2)
                        }
                    }
                }
                if (caretakerSpecified) {
                    ProgressTitleText(caretakerTitle,
                        modifier = Modifier
                            .constrainAs(caretakerTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(caretakerValueRef.start)
                                // The caretaker row anchors to the phone numbers column, whose
                                // height covers both numbers, rather than to the phone title.
                                top.linkTo(phoneNumbersValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(progressInformation.caretaker,
                        modifier = Modifier
                            .constrainAs(caretakerValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(phoneNumbersValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (commentSpecified) {
                    ProgressTitleText(commentTitle,
                        modifier = Modifier
                            .constrainAs(commentTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(commentValueRef.start)
                                top.linkTo(caretakerValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(progressInformation.meterComment,
                        modifier = Modifier
                            .constrainAs(commentValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(caretakerValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (serialSpecified) {
                    ProgressTitleText(serialTitle,
                        modifier = Modifier
                            .constrainAs(serialTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(serialValueRef.start)
                                top.linkTo(commentValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(progressInformation.serial,
                        modifier = Modifier
                            .constrainAs(serialValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(commentValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (purposeSpecified) {
                    ProgressTitleText(purposeTitle,
                        modifier = Modifier
                            .constrainAs(purposeTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(purposeValueRef.start)
                                top.linkTo(serialValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    ProgressValueText(progressInformation.purpose,
                        modifier = Modifier
                            .constrainAs(purposeValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(serialValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (gpsSpecified) {
                    ProgressTitleText(gpsTitle,
                        modifier = Modifier
                            .constrainAs(gpsTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(gpsValueRef.start)
                                top.linkTo(purposeValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    // orEmpty supplies text for a null meterGps, although gpsSpecified already
                    // requires a non-null one to reach this branch.
                    ProgressValueText(progressInformation.meterGps?.toGpsString(gpsFormat).orEmpty(),
                        modifier = Modifier
                            .constrainAs(gpsValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(purposeValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
                if (notesSpecified) {
                    ProgressTitleText(notesTitle,
                        modifier = Modifier
                            .constrainAs(notesTitleRef) {
                                start.linkTo(parent.start)
                                end.linkTo(notesValueRef.start)
                                top.linkTo(gpsValueRef.bottom)
                                horizontalChainWeight = 0.2f
                                width = Dimension.fillToConstraints
                            }
                            .padding(1.dp)
                    )
                    // Request comments are shown only when the extra info is empty; the two are
                    // never shown together.
                    ProgressValueText(progressInformation.progressTrackingExtraInfo.ifEmpty { progressInformation.requestComments },
                        modifier = Modifier
                            .constrainAs(notesValueRef) {
                                start.linkTo(valuesStartRef.end)
                                end.linkTo(parent.end)
                                top.linkTo(gpsValueRef.bottom)
                                horizontalChainWeight = 0.70f
                                width = Dimension.fillToConstraints
                            }
                            .padding(3.dp)
                    )
                }
            }
        }
    }

    /**
     * Cell for the left column: title colour and typography come from the local theme, and the
     * caller's modifier is used as given.
     */
    @Composable
    private fun ProgressTitleText(text: String, modifier: Modifier = Modifier) {
        Text(
            text,
            modifier = modifier,
            color = LocalCoreUiColors.current.historicalReadsItemTitle,
            style = LocalCoreUiTypography.current.readHistoryItemTitle
        )
    }

    /**
     * Cell for the right column: 6.dp of vertical padding is appended after the caller's modifier,
     * so it sits inside any padding the caller set and adds to it.
     */
    @Composable
    private fun ProgressValueText(text: String, modifier: Modifier = Modifier) {
        Text(
            text,
            modifier.padding(vertical = 6.dp),
            color = LocalCoreUiColors.current.detailsPrimaryBlue,
            style = LocalCoreUiTypography.current.readHistoryItemValue
        )
    }

    /**
     * A phone value styled like ProgressValueText but wrapped in a SelectionContainer so the
     * number can be selected and copied. The caller's modifier and the 6.dp padding go on the
     * surrounding Box.
     */
    @Composable
    private fun SelectablePhoneText(text: String, modifier: Modifier = Modifier) {
        val colors = LocalCoreUiColors.current
        val typography = LocalCoreUiTypography.current
        Box(modifier = modifier.padding(vertical = 6.dp)) {
            SelectionContainer {
                Text(text, color = colors.detailsPrimaryBlue, style = typography.readHistoryItemValue)
            }
        }
    }

    /**
     * Public clickable title chip: a Surface with 8.dp rounded corners and 2.dp of tonal and
     * shadow elevation, whose text is styled like ProgressTitleText. A tap anywhere on the Surface
     * calls onClick.
     */
    @Composable
    fun PhoneTitleButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        val colors = LocalCoreUiColors.current
        val typography = LocalCoreUiTypography.current
        Surface(
            modifier = modifier.clickable(onClick = onClick),
            shape = RoundedCornerShape(8.dp),
            tonalElevation = 2.dp,
            shadowElevation = 2.dp
        ) {
            Text(text, color = colors.historicalReadsItemTitle, style = typography.readHistoryItemTitle)
        }
    }
}
