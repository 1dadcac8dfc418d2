/*
 * Builds the meter reading form screen from a MeterReadingState. A full-size Box holds a scrolling
 * column of form sections, with the wireless reading button, its overlay, the partial-read notice
 * and the error dialog drawn over it. Each section reads its data through observe/collect calls on
 * syviVikContent, often narrowed with derivedStateOf so only the affected part recomposes. User
 * actions leave through formActionDispatch.asynchronouslyDispatch with SyviVikAction values. A
 * SubmissionLocked status disables the reading inputs and collapses the surveys, and two local
 * states track which remote-photo dialogs are open.
 */
package com.norvezo.syvivik.composable

import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.syvivik.activity.hardware.ErrorMessageDialog
import com.norvezo.syvivik.composable.effects.PartialReadTimeoutSplashEffect
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.containers.AllPhotosDialog
import com.norvezo.ui.containers.Space
import com.norvezo.ui.containers.Lines
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.scroll.consumeHorizontalScroll
import com.norvezo.ui.scroll.consumeMostlyHorizontalGestures
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiColors
import syvivik.dialogs.ScheduleExpiredDialog
import app.ids.StringIds
import com.norvezo.domain.MapSettings
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.SubmissionStatus
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import java.text.DecimalFormatSymbols
import org.joda.time.format.DateTimeFormat

/**
 * Groups the form's composables as members; the object itself keeps no fields or state.
 */
object SyviVik {
    /**
     * Stacks the reader-code text field above an error line in a full-width, top-aligned column.
     * The label default comes from string resources at the call site, so it needs a composition. A
     * null filter becomes ReaderCodeFilter.All before it reaches the field, so passing null acts
     * the same as leaving the default. Selection state, launch and removal callbacks pass straight
     * through to ReaderCodesTextFieldInput, which owns the field's behaviour.
     */
    @Composable
    internal fun ReaderCodeInput(
        selectedReaderCodesState: State<Set<ReaderCodeData>>,
        isEnabled: Boolean,
        label: String = stringResource(StringIds.read_codes),
        error: String,
        onLaunchReaderCodes: () -> Unit,
        filter: ReaderCodeFilter? = ReaderCodeFilter.All,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onReaderCodeRemoved: (ReaderCodeData) -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ReaderCodesTextFieldInput(
                selectedReaderCodesState,
                label,
                onLaunchReaderCodes,
                isEnabled,
                filter ?: ReaderCodeFilter.All,
                semantics,
                onReaderCodeRemoved
            )
            // The error line sits under the field in the same column, so it stays aligned to the
            // field's start edge.
            PrimitiveLabels.ErrorText(error)
        }
    }

    /**
     * Renders the whole form for one meter. The caller owns scrollState, so the caller holds the
     * scroll position. hasDisplayCutout adds horizontal cutout padding. allowHorizontalScroll
     * makes the remote photo pager consume horizontal drags. wirelessReadingOverlay gets the
     * button's visibility and its start-side flag; by default it draws an empty Box.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun RenderSyviVik(
        formActionDispatch: IFormActionDispatch,
        mapSettingsState: State<MapSettings>,
        allowHorizontalScroll: Boolean = false,
        hasDisplayCutout: Boolean = true,
        scrollState: ScrollState,
        meterReadingState: MeterReadingState,
        wirelessReadingOverlay: @Composable BoxScope.(Boolean, Boolean) -> Unit = { _, _ -> Box {} },
    ) {
        val syviVikContent = meterReadingState.syviVikContent
        // Symbols for the default locale are fetched once and kept across recompositions. The
        // reading input sections use them for the decimal separator.
        val numberDecimalSeparator = remember { DecimalFormatSymbols.getInstance() }
        // Calling collectAsState without an initial value means torteTixState is a StateFlow, and
        // the current value is used at once.
        val torteTixState = meterReadingState.torteTixState.collectAsState()
        val meterInfo = meterReadingState.mid
        // The derived state is rebuilt when meterInfo changes, so the banner below follows the
        // shown meter. In between, it changes only when the collected value changes.
        val transformedState by remember(meterInfo) { derivedStateOf { torteTixState.value } }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifier order matters here. The cutout and IME padding come before verticalScroll,
            // so they pad the scrolling viewport rather than scroll away with the content.
            // imePadding keeps the lower inputs reachable above the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (hasDisplayCutout) Modifier.windowInsetsPadding(
                            WindowInsets.displayCutout.only(
                                WindowInsetsSides.Horizontal
                            )
                        )
                        else Modifier
                    )
                    .imePadding()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This submission status decides three things: whether the reading inputs are
                // enabled, whether surveys are expanded, and what the asset section receives.
                val submissionStatusState = syviVikContent.observeSubmissionStatusAsState()
                val constantsMid = syviVikContent.syviVikConstants.mid
                // The derived state is keyed on the constants' mid, so a different meter gets a
                // fresh state. Consumers compare it with SubmissionLocked.
                val requiredSubmissionState = remember(constantsMid) { derivedStateOf { submissionStatusState.value } }
                SafetyMessageDisplay.PersistentSafetyMessageSection(
                    syviVikContent.collectSpecialInstructionAsState(),
                    syviVikContent.collectSafeguardNoticeAsState()
                )
                // The banner status is computed on each recomposition from the derived TorteTix
                // value and the same meterInfo that keyed it.
                TorteTixDisplay.PersistentTorteTixSection(transformedState.toTorteTixBannerStatus(meterInfo))
                val meterAttributesState = syviVikContent.collectMeterAttributesAsState()
                // The derived state reduces the attributes to a single Boolean, so
                // EncryptionKeyWarning recomposes only when isMissingEncryptionKey flips, not on
                // every attribute change.
                val isEncryptionKeyWarningNeededState = remember { derivedStateOf { meterAttributesState.value.isMissingEncryptionKey } }
                EncryptionKeyWarning(isEncryptionKeyWarningNeededState)
                // The dialog is called inside the column, but it shows as a dialog window, so
                // where it sits does not affect the layout.
                ScheduleExpiredDialog(syviVikContent = syviVikContent)
                // Keying on the mid makes Compose drop and recreate this block when the meter
                // changes, instead of reusing its remembered state.
                key(syviVikContent.syviVikConstants.mid) {
                    val infoOnTopOfForm = syviVikContent.syviVikConstants.infoOnTopOfForm
                    // An empty list skips the padded column completely, so no blank 16dp gap
                    // appears.
                    if (infoOnTopOfForm.isNotEmpty()) {
                        Column(
                            modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            MeterInfo.TopMeterDisplay(topInfos = infoOnTopOfForm)
                        }
                    }
                }
                SecureMeterInfo.SecureMeterInfo(
                    syviVikContent = syviVikContent,
                    formActionDispatch = formActionDispatch
                )
                PrivateAccountData.PrivateAccountData(
                    syviVikContent = syviVikContent
                )
                // The call runs with SchedulePurposeProvisioning as its receiver scope.
                with(SchedulePurposeProvisioning) {
                    SchedulePurposeProvisioning(
                        syviVikContent = syviVikContent,
                        formActionDispatch = formActionDispatch
                    )
                }
                SchedulePurposeConfiguration(
                    syviVikContent = syviVikContent,
                    formActionDispatch = formActionDispatch
                )
                // The surveys row exists only when surveys are available. It is expanded unless
                // submission is locked, so a locked form shows it collapsed.
                if (syviVikContent.syviVikConstants.hasAvailableSurveys) {
                    Row(
                        modifier = Modifier
                            .padding(14.dp, 8.dp, 14.dp, 8.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ExpandableSurveysSection.RenderSurveysSection(
                            formActionDispatch = formActionDispatch,
                            rdcFormState = syviVikContent,
                            expanded = requiredSubmissionState.value != SubmissionStatus.SubmissionLocked
                        )
                    }
                }
                MeterActions.MeterActions(
                    syviVikContent = syviVikContent,
                    formActionDispatch = formActionDispatch
                )
                // One selected-reader-codes state is shared by whichever input section is chosen
                // below.
                val observeSelectedReaderCodesAsState =
                    syviVikContent.observeSelectedReaderCodesAsState()
                Column(
                    modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // singleSkipCode picks between the two input layouts. Both get the same
                    // arguments, and both are enabled only while submission is not locked.
                    if (syviVikContent.syviVikConstants.singleSkipCode) {
                        SingleSkipCodeFormInputSection(
                            syviVikContent = syviVikContent,
                            formEnabled = requiredSubmissionState.value != SubmissionStatus.SubmissionLocked,
                            decimalFormatSymbols = numberDecimalSeparator,
                            formActionDispatch = formActionDispatch,
                            selectedReaderCodesState = observeSelectedReaderCodesAsState,
                        )
                    } else {

                        DefaultFormInputSection(
                            syviVikContent = syviVikContent,
                            formEnabled = requiredSubmissionState.value != SubmissionStatus.SubmissionLocked,
                            decimalFormatSymbols = numberDecimalSeparator,
                            formActionDispatch = formActionDispatch,
                            selectedReaderCodesState = observeSelectedReaderCodesAsState
                        )
                    }
                    // A 36dp gap separates the inputs from the button row.
                    Space.FormDelineationSpace(36.dp)
                    // The save, skip, unlock, cancel and delete buttons; disabled while a radio read runs.
                    Rows.CenteredRow(MainSyviVikButtonsRow(syviVikContent, syviVikContent.radioReadingState.collectIsActiveReadingState(), formActionDispatch))
                    Rows.CenteredRow { }
                    Space.FormDelineationSpace()
                }
                // Both charts read from the last successful read. A null read, null extended data
                // or null list all become an empty list through orEmpty, so the checks below only
                // test for empty.
                val lastSuccessfulReadState =
                    syviVikContent.collectLastSuccessfulReadState()
                // The remember has no keys. The derived value still updates because it reads
                // lastSuccessfulReadState.value, and it recomputes whenever that state changes.
                val lastSuccessfulReadStateLambda by remember {
                    derivedStateOf { lastSuccessfulReadState.value?.extendedReadData?.fdrs.orEmpty() }
                }
                val lastFewDeliveryReadings by remember {
                    derivedStateOf { lastSuccessfulReadState.value?.extendedReadData?.leaks.orEmpty() }
                }
                // The FDRS chart is drawn only when points exist. Its formatter is remembered only
                // while this branch stays in composition.
                if (lastSuccessfulReadStateLambda.isNotEmpty()) {
                    val dateDisplayFormat =
                        remember { DateTimeFormat.forPattern("dd MMMM") }
                    ExtendedReadCharts.StampedValueChart(
                        points = lastSuccessfulReadStateLambda,
                        dateTimeFormatter = dateDisplayFormat,
                        chartTitle = stringResource(StringIds.fdrchart_label_full),
                        chartTestKey = SemanticsKeys.FdrsBarChart,
                    )
                }
                // The Boolean is derived so the branch below reruns only when the leaks list moves
                // between empty and non-empty.
                val lastFewDeliveryReadingState = remember {
                    derivedStateOf { lastFewDeliveryReadings.isNotEmpty() }
                }
                if (lastFewDeliveryReadingState.value) {
                    // Only the month name is shown here, which fits per-month leak points.
                    val dateDisplayFormat =
                        remember { DateTimeFormat.forPattern("MMMM") }
                    ExtendedReadCharts.LeaksChart(
                        points = lastFewDeliveryReadings,
                        dateTimeFormatter = dateDisplayFormat,
                        chartTitle = stringResource(StringIds.leakschart_label),
                        chartTestKey = SemanticsKeys.LeaksBarChart,
                    )
                }
                Rows.CenteredRow { }
                Column(
                    modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reading .value here subscribes this column, so it recomposes whenever the
                    // submitted photos change.
                    val localImageUrisState = syviVikContent.observeSubmittedPhotosAsState().value
                    // The click handler is remembered per formActionDispatch, so the pager sees a
                    // stable lambda. A click dispatches EditImage for the clicked image.
                    FormLocalImagePager(
                        images = localImageUrisState,
                        imageClickEnabled = true,
                        onClickImage = remember(formActionDispatch) { { formActionDispatch.asynchronouslyDispatch(SyviVikAction.EditImage(it)) } },
                    )
                    // Take a photo, or (the button's side part) pick one from the gallery.
                    Buttons.AddPhotoButton(
                        onClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.TakeAndReviewPhoto(meterInfo)) },
                        splitButtonOnClick = { formActionDispatch.asynchronouslyDispatch(SyviVikAction.SelectFromGallery(meterInfo)) },
                    )
                    Space.FormDelineationSpace()
                }
                // The attributes are collected again here. The derived state narrows them to
                // meterMiuDetailsData, so the info section follows only that part.
                val miuDetailsAttributesState = syviVikContent.collectMeterAttributesAsState()
                val meterAttributesStateLambda = remember {
                    derivedStateOf { miuDetailsAttributesState.value.meterMiuDetailsData }
                }
                Lines.HorizontalRule(
                    Modifier,
                    color = LocalCoreUiColors.current.formSectionLineColor
                )
                // Account, schedule and historical data come from the constants and are passed as
                // plain values. Only the meter and MIU details arrive as state.
                ReadAndMeterInfoSection(
                    syviVikContent.syviVikConstants.accountDetailsData,
                    meterAttributesStateLambda,
                    syviVikContent.syviVikConstants.scheduleDetailsData,
                    syviVikContent.syviVikConstants.historicalReadData
                )
                Lines.HorizontalRule(
                    Modifier,
                    color = LocalCoreUiColors.current.formSectionLineColor
                )
                val meterMapIcon = syviVikContent.syviVikConstants.meterMapIcon
                // The map section gets the caller's map settings and the meter's map icon from the
                // constants.
                LocateMeterSection(
                    syviVikContent = syviVikContent,
                    mapSettingsState = mapSettingsState,
                    icon = meterMapIcon,
                )
                val remoteImageLoaderList = syviVikContent.syviVikConstants.remoteImageLoaders
                // The whole remote photo block is skipped when there are no remote images,
                // including its separators and dialog state.
                if (remoteImageLoaderList.isNotEmpty()) {
                    Lines.HorizontalRule(
                        Modifier,
                        color = LocalCoreUiColors.current.formSectionLineColor
                    )
                    // Holds the index of the photo open in the full-screen viewer; -1 means the
                    // viewer is closed. A separate Boolean controls the all-photos dialog, so the
                    // two dialogs open on their own.
                    val viewPhotoIndex = remember { mutableIntStateOf(-1) }
                    val showPhotoViewerDialog = remember { mutableStateOf(false) }
                    Column(
                        modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(8.dp, 8.dp, 8.dp, 8.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PrimitiveLabels.SectionTitleLabel(stringResource(StringIds.photos_on_web), 1)
                        }
                    }
                    val imageHeight = 200.dp
                    // When allowHorizontalScroll is set, the pager consumes horizontal and
                    // mostly-horizontal drags, so they do not reach an outer scrollable.
                    val pagerModifier = Modifier.fillMaxWidth().let {
                        if (allowHorizontalScroll) it.consumeHorizontalScroll().consumeMostlyHorizontalGestures() else it
                    }
                    // Two images are shown on each pager page
                    val pageCount = remoteImageLoaderList.size / 2 + (remoteImageLoaderList.size % 2)
                    Column(
                        modifier = pagerModifier,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The page count is given as a lambda, so the pager reads the count
                        // computed in this composition.
                        val pagerState = rememberPagerState(initialPage = 0) { pageCount }
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxWidth(),
                        ) { page ->
                            SyviVikImagePagerContent(page, imageHeight, remoteImageLoaderList, viewPhotoIndex)
                        }
                        // Page dots appear only when there is more than one page. There is one 8dp
                        // circle per page, and the current page is dark gray.
                        if (pageCount > 1) {
                            FlowRow(
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(vertical = 12.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                repeat(pagerState.pageCount) { index ->
                                    Box(
                                        modifier = Modifier
                                            .padding(4.dp)
                                            .size(8.dp)
                                            .clip(CircleShape)
                                            .background(
                                                if (pagerState.currentPage == index) Color.DarkGray else Color.LightGray
                                            )
                                    )
                                }
                            }
                        }
                    }
                    // The button to open every photo appears only when there are more than two
                    // images, which is more than one page holds.
                    if (remoteImageLoaderList.size > 2) {
                        Rows.CenteredRow {
                            TextButton(onClick = { showPhotoViewerDialog.value = true }) {
                                Text(stringResource(StringIds.photos_on_web))
                            }
                        }
                    }
                    // The all-photos dialog stays while the flag is true. Its callbacks close it,
                    // or set viewPhotoIndex to open the full-screen viewer for the chosen photo.
                    if (showPhotoViewerDialog.value) {
                        // These lambdas are remembered without keys. They only write to state
                        // holders that are remembered themselves, so they stay valid.
                        val onDismissAllPhotos = remember { { showPhotoViewerDialog.value = false } }
                        val onShowPhotoViewer = remember { { index: Int -> viewPhotoIndex.intValue = index } }
                        AllPhotosDialog(
                            remoteImageLoaderList,
                            StringIds.photos_on_web,
                            onDismissAllPhotos,
                            onShowPhotoViewer
                        )
                    }
                    val currentViewIndex = viewPhotoIndex.intValue
                    // Any index of zero or more opens the viewer. Setting the index back to -1
                    // through the dismiss handler closes it.
                    if (currentViewIndex >= 0) {
                        // The orientation comes from the current configuration, so the viewer
                        // recomposes with the new value when the device rotates.
                        val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
                        val onDismissPhotoViewer = remember { { viewPhotoIndex.intValue = -1 } }
                        // Turning off the platform default width and system-window fitting lets
                        // the viewer dialog take the full screen.
                        Dialog(
                            onDismissRequest = onDismissPhotoViewer,
                            properties = DialogProperties(
                                usePlatformDefaultWidth = false,
                                decorFitsSystemWindows = false
                            )
                        ) {
                            // The viewer gets viewPhotoIndex itself, not only the current index,
                            // so it can move to another photo or close the viewer.
                            FormRemoteImagePagerContent(isPortrait, remoteImageLoaderList, currentViewIndex, viewPhotoIndex)
                        }
                    }
                    Lines.HorizontalRule(
                        Modifier,
                        color = LocalCoreUiColors.current.formSectionLineColor
                    )
                }
                // The asset section is shown only when enabled in the constants. It gets the same
                // keyed submission state that locks the reading inputs.
                if (syviVikContent.syviVikConstants.assetSectionEnabled) {
                    Column(
                        modifier = Modifier.padding(8.dp, 8.dp, 8.dp, 8.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(8.dp, 8.dp, 8.dp, 8.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PrimitiveLabels.SectionTitleLabel(stringResource(StringIds.asset_management_heading), 1)
                        }
                        SyviVikAssetSection.RenderSyviVikAssetSection(
                            assetSectionContent = syviVikContent.assetSectionContent,
                            formActionDispatch = formActionDispatch,
                            requiredSubmissionState = requiredSubmissionState
                        )
                    }
                }
            }
            val boxSubmissionStatusState = syviVikContent.observeSubmissionStatusAsState()
            val boxRequiredSubmissionState = remember { derivedStateOf { boxSubmissionStatusState.value } }
            val collectDriveByReadingAsState = syviVikContent.collectDriveByReadingAsState()
            val collectMeterAttributesAsState =
                syviVikContent.collectMeterAttributesAsState()
            // The button state is built inside derivedStateOf. It is rebuilt when a state read
            // during its construction or a remember key changes, not on every recomposition of
            // this Box.
            val wirelessReadingButtonState = remember(syviVikContent, collectMeterAttributesAsState, collectDriveByReadingAsState) {
                // The button state is worked out from the meter's collection-method scenario, then
                // the drive-by rule below may replace it.
                derivedStateOf {
                    // The when has no else, so CollectionMethodScenario must be an enum or sealed
                    // type. Any new scenario has to be mapped here before this compiles. Example:
                    // TransponderCreated gives Enabled. If the form is from drive-by, not
                    // point-to-point, and drive-by is reading, it becomes NoPointToPointInDriveBy.
                    when (collectMeterAttributesAsState.value.collectionMethodScenario) {
                        CollectionMethodScenario.TransponderCreated -> WirelessReadingButtonState.Enabled
                        CollectionMethodScenario.TransponderMissing -> WirelessReadingButtonState.TransponderMissing
                        CollectionMethodScenario.Manual -> WirelessReadingButtonState.Eyeball
                    }.let {
                        // An enabled button is blocked while drive-by is reading, for a drive-by
                        // form that is not point-to-point.
                        if (it.isEnabled &&
                            !collectMeterAttributesAsState.value.isPointToPointInDriveBy &&
                            syviVikContent.syviVikConstants.isFromDriveBy &&
                            collectDriveByReadingAsState.value
                        ) WirelessReadingButtonState.NoPointToPointInDriveBy else it
                    }
                }
            }
            // This flag only tells the overlay which side the button sits on.
            val wirelessFabOnStartSide = syviVikContent.syviVikConstants.isWirelessFabOnStartSide
            // It is drawn after the scrolling column in the same Box, so the button sits above the
            // form content and does not scroll with it.
            WirelessReadingButton(
                formActionDispatch = formActionDispatch,
                wirelessReadingButtonState = wirelessReadingButtonState,
            )
            // The overlay reads the button state's visibility on each recomposition, so it shows
            // and hides with the button.
            wirelessReadingOverlay(wirelessReadingButtonState.value.isVisible, wirelessFabOnStartSide)
            // The notice that background reading merged a partial read into the form or took a
            // timed-out one out of it covers the form until closed.
            PartialReadTimeoutSplashEffect(syviVikContent.radioReadingState)
            // The error dialog is the last child and is driven by the content's errorState.
            ErrorMessageDialog(syviVikContent.errorState)
        }
    }
}
