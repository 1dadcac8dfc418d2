/*
 * Renders the walk-by meter list: a Compose row for one meter, and a host that shows many such
 * rows in a fast-scroll RecyclerView. MeterListRecycler inflates the RecyclerView inside an
 * AndroidView and gives it an adapter built from the flows and maps of MeterListState. It also
 * passes on selection, long-press, group taps and scroll requests. Each MeterListItem reads three
 * State holders (background reading state, selection and reader position), so a row recomposes on
 * its own when one of them changes. Two private mappings turn a meter's read status and its
 * background icon state into a drawable and into a semantic value for tests. The first visible
 * position is written back to MeterListState when the lifecycle pauses.
 */
package com.norvezo.reader.bravarix.ui

import android.annotation.SuppressLint
import android.location.Location
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4digital.fastscroll.FastScrollRecyclerView
import com.norvezo.reader.bravarix.MeterListIds
import com.norvezo.reader.bravarix.MeterListLayoutIds
import com.norvezo.reader.bravarix.api.DaysLeftSeverity
import org.maplibre.android.geometry.LatLng
import com.norvezo.reader.bravarix.api.ListReadStatus
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.domain.system.TorteTixState
import com.norvezo.syvivik.domain.validation.VisualSummary
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.ui.primitives.CoreText
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.images.CoreIcons
import com.norvezo.ui.theme.semantics.SemanticListReadStatus
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import ui.icons.DrawableIds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.StateFlow
import app.ids.StringIds
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import kotlin.math.roundToInt

/**
 * Meter list row and recycler used by the walk-by meter list screen.
 *
 * Displays the list of meters to be read and their status. Handles selection,
 * fast-scroll, and group rows.
 */
object MeterList {
    /**
     * Fixed row height used when isCompact is true. The status column and the text column both
     * fill exactly this height.
     */
    val LIST_ITEM_HEIGHT_DP = 186.dp
    /**
     * Taller row height for the spacious layout (isCompact = false). The same flag also lets the
     * address run to 4 lines instead of 2.
     */
    val ITEM_HEIGHT_DP_SPACIOUS_DP = 200.dp

    // Background reading progress is only shown for meters that are still unread.
    @DrawableRes
    private fun ListReadStatus.getReadStatusIconRes(backgroundState: TorteTixMeterListIconState?): Int {
        // A final status (read, skipped, alarmed, encrypted, partial) picks its icon without
        // looking at backgroundState. For Unread, a null background state, None, or any state not
        // listed here falls to the plain read_unread icon. TerminalFailed and EncryptionFailure
        // share the deep red icon.
        return when (this) {
            ListReadStatus.Read -> DrawableIds.read_read
            ListReadStatus.Skipped -> DrawableIds.read_skip
            ListReadStatus.SkipRetain -> DrawableIds.skip_retain
            ListReadStatus.Alarmed -> DrawableIds.read_alarm
            ListReadStatus.Encrypted -> DrawableIds.read_encrypted
            ListReadStatus.PartialRead -> DrawableIds.wireless_partial_read
            ListReadStatus.Unread -> when (backgroundState) {
                TorteTixMeterListIconState.FrameReceived -> DrawableIds.wireless_generic_data_received
                TorteTixMeterListIconState.Active -> DrawableIds.wireless_generic_progress
                TorteTixMeterListIconState.TerminalFailed, TorteTixMeterListIconState.EncryptionFailure -> DrawableIds.wireless_generic_deep_red
                TorteTixMeterListIconState.Failed -> DrawableIds.wireless_generic_red
                TorteTixMeterListIconState.Candidate -> DrawableIds.wireless_generic
                else -> DrawableIds.read_unread
            }
        }
    }

    /**
     * Produces the value that the status icon exposes under SemanticsKeys.MeterListReadStatusIcon.
     * Unlike the drawable mapping, every background state of an Unread meter, null included,
     * yields SemanticListReadStatus.Unread. Tests therefore see the same value whether or not
     * background reading is in progress.
     */
    private fun ListReadStatus.getSemanticReadStatus(backgroundState: TorteTixMeterListIconState?): SemanticListReadStatus {
        return when (this) {
            ListReadStatus.Read -> SemanticListReadStatus.Read
            ListReadStatus.Skipped -> SemanticListReadStatus.Skipped
            ListReadStatus.SkipRetain -> SemanticListReadStatus.SkipRetain
            ListReadStatus.Alarmed -> SemanticListReadStatus.Alarmed
            ListReadStatus.Encrypted -> SemanticListReadStatus.Encrypted
            ListReadStatus.PartialRead -> SemanticListReadStatus.PartialRead
            ListReadStatus.Unread -> when (backgroundState) {
                TorteTixMeterListIconState.None -> SemanticListReadStatus.Unread
                else -> SemanticListReadStatus.Unread
            }
        }
    }

    /**
     * Draws one meter row. On the left is a 65 dp status column with an optional colour stripe, a
     * new-meter badge, the read status icon and small indicator icons. On the right is a text
     * column with the appointment time, account name and flags, address, postcode, serial and ref,
     * and a bottom row of due date, protocol, location, photo and distance icons. All content
     * comes from meterListItemData, apart from three values. Selection tints the background,
     * reader position drives the distance label, and the background reading state changes the
     * status icon. Taps and long presses go to onClick and onLongClick.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun MeterListItem(
        meterListItemData: MeterListItemData,
        torteTixState: State<TorteTixState>,
        isSelected: State<Boolean>,
        readerPosition: State<LatLng?>,
        isCompact: Boolean = true,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        onClick: () -> Unit = {},
        onLongClick: () -> Unit = {},
    ) {
        // Example: isCompact = true gives 186 dp, and false gives 200 dp. Both columns use this
        // value, so the text column cannot grow the row.
        val itemHeight = if (isCompact) LIST_ITEM_HEIGHT_DP else ITEM_HEIGHT_DP_SPACIOUS_DP
        // Keyed on both the background reading state and this meter's mid. The derivedStateOf
        // means the row recomposes only when this meter's icon state changes, not on every update
        // of the shared state. A meter the state does not mention counts as None.
        val iconState = remember(torteTixState, meterListItemData.mid) {
            derivedStateOf {
                TorteTixMeterListIconState.from(torteTixState.value, meterListItemData.mid)
            }
        }
        // Reading isSelected.value inside the modifier makes the background follow selection
        // changes without new item data.
        Row(
            modifier = Modifier
                .debugSemantics(semantics)
                .height(itemHeight)
                .fillMaxWidth()
                .background(
                    if (isSelected.value) {
                        // A selected row gets the secondary colour at 10% alpha. An unselected row
                        // gets the plain surface colour.
                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
                    } else {
                        MaterialTheme.colorScheme.surface
                    }
                )
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Tab,
                    onLongClick = onLongClick,
                    onClick = onClick,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left column is a Box, so the stripe and the new-meter badge overlap the centred
            // status Column instead of pushing it aside.
            Box(modifier = Modifier.width(65.dp).fillMaxHeight()) {
                // A blank listItemSideColour draws no stripe. A non-blank value must be a string
                // that android.graphics.Color.parseColor accepts, such as #RRGGBB or #AARRGGBB;
                // parseColor throws IllegalArgumentException on anything else.
                if (meterListItemData.listItemSideColour.isNotBlank()) {
                    Spacer(
                        Modifier
                            .fillMaxHeight()
                            .width(8.dp)
                            .align(Alignment.CenterStart)
                            .background(Color(android.graphics.Color.parseColor(meterListItemData.listItemSideColour)))
                    )
                }
                // The new-meter badge sits in the top-left corner of the status column, on top of
                // the stripe.
                if (meterListItemData.newOrReplacedMeterOrMiu) {
                    Image(
                        painter = painterResource(DrawableIds.new_meter_miu),
                        contentDescription = "new meter",
                        modifier = Modifier.align(Alignment.TopStart).size(30.dp),
                    )
                }
                val flowStatus = meterListItemData.flowStatus
                // The icon state is read once into beamState and passed to both mappings. The
                // drawable and the semantic value therefore come from the same snapshot.
                val beamState = iconState.value
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val semanticReadStatus = meterListItemData.listReadStatus.getSemanticReadStatus(beamState)
                    // The drawable comes from getReadStatusIconRes. The semantics modifier
                    // attaches the matching semantic status to the icon so tests can check it.
                    Image(
                        painter = painterResource(meterListItemData.listReadStatus.getReadStatusIconRes(beamState)),
                        contentDescription = "read status",
                        modifier = Modifier.size(40.dp).debugSemantics(properties = { this[SemanticsKeys.MeterListReadStatusIcon] = semanticReadStatus }),
                    )
                    // Only the four listed VisualSummary values produce an icon. A non-null value
                    // outside them leaves this slot empty, and so does null.
                    if (meterListItemData.flowStatus != null) {
                        val flowStatusIcon = when (flowStatus) {
                            VisualSummary.RedHigh -> DrawableIds.high_cons_red
                            VisualSummary.AmberHigh -> DrawableIds.high_cons_amber
                            VisualSummary.AmberLow -> DrawableIds.flow_status_amber
                            VisualSummary.RedLow -> DrawableIds.low_cons_red
                            else -> null
                        }
                        // The flow icon is drawn through a vector painter from the drawable id.
                        // The other images in this column use painterResource.
                        if (flowStatusIcon != null) Image(
                            painter = rememberVectorPainter(ImageVector.vectorResource(flowStatusIcon)),
                            contentDescription = "flow_status",
                            modifier = Modifier.padding(top = 3.dp).size(24.dp, 24.dp),
                        )
                    }
                    // The comment, unuploaded photo and survey indicators are independent flags.
                    // Any mix can appear, stacked under the status icon in this order, with the
                    // column spacing of 6 dp between them.
                    if (meterListItemData.hasComment) {
                        Image(
                            painter = painterResource(DrawableIds.meter_comment),
                            contentDescription = "meter comment",
                            modifier = Modifier.padding(top = 2.dp).size(17.dp, 15.dp),
                        )
                    }
                    if (meterListItemData.hasUnuploadedPhoto) {
                        Image(
                            painter = painterResource(DrawableIds.meter_photo),
                            contentDescription = "unuploaded_photo",
                            modifier = Modifier.padding(top = 2.dp).size(17.dp, 14.dp),
                        )
                    }
                    if (meterListItemData.hasSurveyData) {
                        Image(
                            painter = painterResource(DrawableIds.survey_icon),
                            contentDescription = "survey_data",
                            modifier = Modifier.padding(top = 2.dp).size(19.dp, 19.dp),
                        )
                    }
                }
            }
            // SpaceAround spreads whichever optional lines are present over the fixed row height.
            // A row with fewer lines is spaced out rather than packed at the top.
            Column(
                modifier = Modifier.height(itemHeight),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first clause includes isAdhoc, but the second does not, so the whole test
                // reduces to (isFromAppointment || isSpecial) with a non-blank appointmentDate.
                // Example: isAdhoc = true with the other two false makes the second clause false,
                // so no time line is shown.
                if ((meterListItemData.isAdhoc || meterListItemData.isFromAppointment || meterListItemData.isSpecial) &&
                    (meterListItemData.isFromAppointment || meterListItemData.isSpecial) &&
                    meterListItemData.appointmentDate.isNotBlank()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(DrawableIds.alarm_clock),
                            contentDescription = "appointment time",
                            modifier = Modifier.size(18.dp),
                        )
                        Labels.LabelSmall(
                            text = meterListItemData.appointmentDate,
                            color = Color(0xFFCE4396),
                        )
                    }
                }
                // The account name takes weight 1 and stops at 2 lines. The icon group on the
                // right keeps its natural width, and the name truncates or wraps in whatever space
                // is left.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CoreText.BodyText(
                        text = meterListItemData.accountName,
                        modifier = Modifier.weight(1.0f).padding(end = 8.dp),
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = 2,
                        color = MaterialTheme.colorScheme.primary,
                    )
                    Row(
                        modifier = Modifier.padding(end = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Each flag icon is independent, and they are laid out right-aligned in
                        // this order: missing key lock, special instruction, safeguard notice,
                        // priority service, bookmark, adhoc.
                        if (meterListItemData.isShowMissingEncryptionKey) {
                            Icon(
                                imageVector = Icons.Default.Lock,
                                contentDescription = "",
                                tint = MaterialTheme.colorScheme.error,
                            )
                        }
                        if (meterListItemData.specialInstruction) {
                            CoreIcons.ImageAny(
                                modifier = Modifier.size(24.dp),
                                resId = DrawableIds.ic_special_instruction,
                            )
                        }
                        if (meterListItemData.safeguardNotice) {
                            CoreIcons.ImageAny(
                                modifier = Modifier.size(24.dp),
                                resId = DrawableIds.ic_safeguard_notice,
                            )
                        }
                        if (meterListItemData.hasPrivateAccountData) {
                            CoreIcons.ImageAny(resId = DrawableIds.ic_priority_service)
                        }
                        if (meterListItemData.isBookmared) {
                            CoreIcons.IconVector(
                                resId = DrawableIds.bookmarked,
                                tint = Color(0xFFE94886),
                            )
                        }
                        if (meterListItemData.isAdhoc) {
                            Image(
                                painter = painterResource(DrawableIds.filter_yes_adhoc),
                                contentDescription = "adhoc read",
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    }
                }
                // A blank address is replaced by the localised unknown string, so the address line
                // always takes space in the row.
                val address = meterListItemData.accountAddress.ifBlank { stringResource(StringIds.unknown) }
                CoreText.BodyText(
                    text = address,
                    modifier = Modifier.padding(end = 6.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(lineHeight = 18.sp),
                    maxLines = if (isCompact) 2 else 4,
                )
                // The postcode gets a fixed 160 dp width on one line. A blank postcode removes the
                // line entirely.
                if (meterListItemData.postCode.isNotBlank()) {
                    CoreText.BodyText(
                        text = meterListItemData.postCode,
                        modifier = Modifier.width(160.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = 1,
                        color = Color.DarkGray,
                    )
                }
                val coreUiColors = LocalCoreUiColors.current
                // Same reduction as the time-line condition: this is true exactly when
                // isFromAppointment or isSpecial is true. Unlike that condition, it does not check
                // appointmentDate.
                val isAppointment = (meterListItemData.isAdhoc || meterListItemData.isFromAppointment || meterListItemData.isSpecial) &&
                    (meterListItemData.isFromAppointment || meterListItemData.isSpecial)
                val hasSerial = meterListItemData.serial.isNotBlank()
                val hasRef = meterListItemData.accountRef.isNotBlank()
                // When both serial and ref are blank, nothing is drawn here.
                if (hasSerial || hasRef) {
                    // Appointment rows with a postcode already use an extra line for the
                    // appointment time. For them, serial and ref are shown bare, side by side in a
                    // FlowRow that wraps to a second line if they do not fit. Every other row
                    // shows each value on its own line with a label.
                    if (isAppointment && meterListItemData.postCode.isNotBlank()) {
                        FlowRow(
                            modifier = Modifier.padding(end = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            if (hasSerial) {
                                Text(text = meterListItemData.serial, color = coreUiColors.grayText)
                            }
                            if (hasRef) {
                                Text(text = meterListItemData.accountRef, color = coreUiColors.grayText)
                            }
                        }
                    } else {
                        if (hasSerial) {
                            val serialLabel = stringResource(StringIds.serial)
                            // Only the first 15 characters of the serial are shown. Longer serials
                            // are cut, with no ellipsis.
                            val serialValue = meterListItemData.serial.take(15)
                            val labelStyle = SpanStyle(color = Color.LightGray, fontSize = 12.sp)
                            val valueStyle = SpanStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp)
                            // hasSerial only proves the whole serial is not blank. If its first 15
                            // characters are all whitespace, the cut value is blank, the separator
                            // is dropped, and the value span is empty.
                            val separator = if (serialValue.isNotBlank()) ": " else ""
                            // Builds "label: value" with two spans. Example: a 6-character label
                            // and value ABC123 give an 8 + 6 = 14 character string. labelEnd is 6
                            // + 2 = 8, so the small grey style covers 0 to 8 and the larger
                            // primary style covers 8 to 14. The result is recomputed only when the
                            // label, value or styles change.
                            val serialText = remember(serialLabel, serialValue, labelStyle, valueStyle) {
                                val joined = serialLabel + separator + serialValue
                                val labelEnd = serialLabel.length + separator.length
                                AnnotatedString(
                                    joined,
                                    spanStyles = persistentListOf(
                                        AnnotatedString.Range(labelStyle, 0, labelEnd),
                                        AnnotatedString.Range(valueStyle, labelEnd, joined.length),
                                    ),
                                )
                            }
                            Text(text = serialText, maxLines = 1)
                        }
                        if (hasRef) {
                            // Built exactly like the serial line, with the account ref in place of
                            // the serial, including the 15-character cut and the blank-value case.
                            val refLabel = stringResource(StringIds.ref)
                            val refValue = meterListItemData.accountRef.take(15)
                            val labelStyle = SpanStyle(color = Color.LightGray, fontSize = 12.sp)
                            val valueStyle = SpanStyle(color = MaterialTheme.colorScheme.primary, fontSize = 16.sp)
                            val separator = if (refValue.isNotBlank()) ": " else ""
                            val refText = remember(refLabel, refValue, labelStyle, valueStyle) {
                                val joined = refLabel + separator + refValue
                                val labelEnd = refLabel.length + separator.length
                                AnnotatedString(
                                    joined,
                                    spanStyles = persistentListOf(
                                        AnnotatedString.Range(labelStyle, 0, labelEnd),
                                        AnnotatedString.Range(valueStyle, labelEnd, joined.length),
                                    ),
                                )
                            }
                            Text(text = refText, maxLines = 1)
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null daysLeft hides the whole due-date group. A row then starts its bottom
                    // line with the protocol icon.
                    if (meterListItemData.daysLeft != null) {
                        val colors = LocalCoreUiColors.current
                        val typography = LocalCoreUiTypography.current
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // An expired schedule replaces the day count with the expired text,
                            // whatever daysLeft holds. Both branches carry the due-days test tag.
                            if (meterListItemData.scheduleExpired) {
                                Image(
                                    painter = painterResource(DrawableIds.alarm),
                                    contentDescription = "expired due date",
                                    modifier = Modifier.size(14.dp),
                                )
                                Text(
                                    text = stringResource(StringIds.expired),
                                    modifier = Modifier.testTag("due-days"),
                                    color = colors.expiredText,
                                    style = typography.expiredTextStyle,
                                )
                            } else {
                                // Red and orange severities colour both the calendar icon tint and
                                // the day count. Any other severity, or null, uses grey.
                                val severityColor = when (meterListItemData.daysLeftSeverity) {
                                    DaysLeftSeverity.RedWarning -> colors.warningText
                                    DaysLeftSeverity.OrangeWarning -> colors.accentOrange
                                    else -> colors.grayText
                                }
                                Image(
                                    painter = painterResource(DrawableIds.tem_date),
                                    contentDescription = "due date",
                                    colorFilter = ColorFilter.tint(severityColor),
                                )
                                // Example: daysLeft = 5 gives the text 5d. For red or orange the
                                // span colours the whole string. Otherwise the default span leaves
                                // the grey colour set below.
                                CoreText.SmallBodyText(
                                    AnnotatedString(
                                        "${meterListItemData.daysLeft}d",
                                        when (meterListItemData.daysLeftSeverity) {
                                            DaysLeftSeverity.RedWarning -> SpanStyle(color = severityColor)
                                            DaysLeftSeverity.OrangeWarning -> SpanStyle(color = severityColor)
                                            else -> SpanStyle()
                                        },
                                    ),
                                    Modifier.testTag("due-days"),
                                    color = colors.grayText,
                                )
                            }
                        }
                    }
                    // The protocol icon comes from the wireless field of the item data: radio,
                    // eyeball or touchpad, each with its own drawable.
                    when (meterListItemData.wireless) {
                        MeterListItemData.MeterProtocolIcon.RadioGeneric ->
                            Image(painter = painterResource(DrawableIds.tem_wireless), contentDescription = "wireless")
                        MeterListItemData.MeterProtocolIcon.Eyeball ->
                            Image(painter = painterResource(DrawableIds.tem_eyeball), contentDescription = "eyeball")
                        MeterListItemData.MeterProtocolIcon.Touchpad ->
                            Image(painter = painterResource(DrawableIds.touchpad_icon), contentDescription = "touchpad")
                    }
                    if (meterListItemData.isInternal) {
                        Image(painter = painterResource(DrawableIds.ic_internal), contentDescription = "internal")
                    }
                    if (meterListItemData.isExternal) {
                        Image(painter = painterResource(DrawableIds.ic_external), contentDescription = "external")
                    }
                    if (meterListItemData.isAlert) {
                        Image(painter = painterResource(DrawableIds.tem_alert), contentDescription = "alert")
                    }
                    if (meterListItemData.isNonDomestic) {
                        Image(
                            painter = painterResource(DrawableIds.garsarel_non_domestic),
                            contentDescription = "non-domestic",
                        )
                    }
                    // The photo slot is always drawn. Only the drawable changes, filled or empty,
                    // so the icons after it keep their position whether or not photos exist.
                    if (meterListItemData.photosOnNorvezo) {
                        Image(painter = painterResource(DrawableIds.tem_photo), contentDescription = "photos on norvezo")
                    } else {
                        Image(
                            painter = painterResource(DrawableIds.tem_photo_none),
                            contentDescription = "photos on norvezo",
                        )
                    }
                    // With no stored meter position, the distance label is skipped entirely.
                    // Meters without GPS never show a pin.
                    if (meterListItemData.gpsPosition != null) {
                        val gpsPosition = meterListItemData.gpsPosition
                        // Remembered per mid, meter position and reader position holder. readerPosition is read inside derivedStateOf,
                        // so the text is recomputed whenever the reader moves. The row itself is
                        // redrawn only when the rounded text actually changes.
                        val distanceText = remember(meterListItemData.mid, gpsPosition, readerPosition) {
                            derivedStateOf {
                                val reader = readerPosition.value
                                // A null reader position gives an empty string, which the check
                                // below turns into no label.
                                if (reader == null || gpsPosition == null) {
                                    ""
                                } else {
                                    // Location.distanceBetween writes the distance in metres into
                                    // results[0]. Example: 12.6 m becomes 13 m after roundToInt.
                                    val results = FloatArray(1)
                                    Location.distanceBetween(
                                        reader.latitude,
                                        reader.longitude,
                                        gpsPosition.latitude,
                                        gpsPosition.longitude,
                                        results,
                                    )
                                    "${results[0].roundToInt()} m"
                                }
                            }
                        }
                        // The pin and the text appear only once a reader position is known.
                        if (distanceText.value.isNotBlank()) {
                            Row(
                                modifier = Modifier.wrapContentWidth().padding(horizontal = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    imageVector = Icons.Default.LocationOn,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp).padding(top = 2.dp),
                                    tint = Color.Gray,
                                )
                                CoreText.BodyText(distanceText.value)
                            }
                        }
                    }
                    // The three special colour flags are independent. A row can show none, one, or
                    // several of these icons side by side.
                    if (meterListItemData.specialGreen) {
                        Image(painter = painterResource(DrawableIds.tem_special_green), contentDescription = "special green")
                    }
                    if (meterListItemData.specialYellow) {
                        Image(
                            painter = painterResource(DrawableIds.tem_special_yellow),
                            contentDescription = "special yellow",
                        )
                    }
                    if (meterListItemData.specialRed) {
                        Image(painter = painterResource(DrawableIds.tem_special_red), contentDescription = "special red")
                    }
                }
            }
        }
    }

    /**
     * Hosts the meter list as a view-based fast-scroll RecyclerView inside Compose. It builds an
     * adapter from the flows and maps of meterListState, with loaders for meter and group rows.
     * Selection and group callbacks go straight to that adapter. The adapter gets a callback that
     * shows the fast-scroll bubble only for long lists, and another that scrolls to a given
     * position. Scroll to top is either handed to the caller through scrollToTopHandler or offered
     * as a floating button. The first visible position is saved to meterListState when the
     * lifecycle pauses.
     */
    @SuppressLint("InflateParams")
    @Composable
    fun MeterListRecycler(
        meterListState: MeterListState,
        onItemSelected: (MeterListItemData) -> Unit,
        onItemLongSelected: (MeterListItemData) -> Unit = {},
        onGroupSelected: (Int) -> Unit,
        groupUiStateFlow: StateFlow<RenviTiaReadingState?>,
        alignStart: Boolean = false,
        scrollToTopHandler: ((() -> Unit) -> Unit)? = null,
    ) {
        val context = LocalContext.current
        // Created once per composition of this host, with no keys. The adapter's scroll callback,
        // the scroll-to-top action and the pause observer all drive this same instance.
        val layoutManager = remember {
            LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        }
        // These theme colours are read on every composition, but they are applied only inside the
        // remembered view factory below. Only the values from the first composition reach the
        // RecyclerView.
        val scrollbarColor = MaterialTheme.colorScheme.primary
        val handleColor = MaterialTheme.colorScheme.primary
        val bubbleTextColor = MaterialTheme.colorScheme.onPrimary
        // Set only inside the view factory below. The bubble callback reads it, so until the view
        // is created the bubble call does nothing.
        var recyclerView: FastScrollRecyclerView? = null
        val routeSequenceData = meterListState.routeSequenceData
        val readerLocationFlow = meterListState.readerLocationFlow
        val dataMap = meterListState.dataMap
        val groupDataMap = meterListState.groupDataMap
        val torteTixState = meterListState.torteTixState
        val invalidationFlow = meterListState.invalidationFlow
        // Both loaders forward item or group ids to meterListState. The scroll callback moves the
        // shared layout manager without animation.
        val adapter = rememberMeterListRecyclerAdapter(
            routeSequenceData,
            invalidationFlow,
            readerLocationFlow,
            dataMap,
            groupDataMap,
            torteTixState,
            { meterListState.loadMeterListItemData(it) },
            { meterListState.loadRenviTiaListItemData(it) },
            // The fast-scroll bubble shows only on lists of 100 items or more.
            { recyclerView?.setBubbleVisible(it >= 100) },
            onItemSelected,
            onItemLongSelected,
            onGroupSelected,
            { layoutManager.scrollToPosition(it) },
            groupUiStateFlow,
        )
        // The layout is inflated once with no parent (hence the InflateParams suppression) and
        // fully configured before AndroidView attaches it. Layout manager, adapter, colours and
        // divider are all set in this one block.
        val view = remember {
            LayoutInflater.from(context).inflate(MeterListLayoutIds.meter_list_recyclerview, null).also { root ->
                val list = root.findViewById<FastScrollRecyclerView>(MeterListIds.meter_list_recycler)
                recyclerView = list
                list.layoutManager = layoutManager
                list.adapter = adapter
                // Tells RecyclerView that its own size does not depend on the adapter contents, so
                // item changes need no full relayout of the list view.
                list.setHasFixedSize(true)
                list.setTrackColor(scrollbarColor.toArgb())
                list.setBubbleColor(scrollbarColor.toArgb())
                list.setBubbleTextColor(bubbleTextColor.toArgb())
                list.setHandleColor(handleColor.toArgb())
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                // The divider drawable is asserted non-null before it is handed to the decoration,
                // which draws it between consecutive rows.
                val drawable = ContextCompat.getDrawable(context, DrawableIds.list_divider)
                divider.setDrawable(drawable!!)
                list.addItemDecoration(divider)
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory returns the remembered view, so recomposition reuses the same
            // RecyclerView and adapter. The traversal-group flag keeps accessibility order inside
            // the list together.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxSize().debugSemantics(properties = { isTraversalGroup = true }),
            )
            // When the caller supplies scrollToTopHandler, it is invoked on every composition with
            // the scroll-to-top action, and no button is drawn. Without it, a round floating
            // button does the same job.
            if (scrollToTopHandler != null) {
                scrollToTopHandler { layoutManager.scrollToPosition(0) }
            } else {
                // alignStart moves the button to the bottom-left corner. Otherwise it sits
                // bottom-right.
                FloatingActionButton(
                    onClick = { layoutManager.scrollToPosition(0) },
                    modifier = Modifier
                        .align(if (alignStart) Alignment.BottomStart else Alignment.BottomEnd)
                        .padding(end = 12.dp, bottom = 12.dp),
                    shape = RoundedCornerShape(CornerSize(80.dp)),
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                ) {
                    Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null)
                }
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is added once for the life of this composable and removed
        // on dispose. A later change of lifecycle owner is not picked up.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // Only the index of the first visible item is stored, with offset 0. On
                    // restore, a partly scrolled item is aligned to the top edge rather than kept
                    // at its exact pixel offset.
                    meterListState.setScrollPositionAndOffset(layoutManager.findFirstVisibleItemPosition(), 0)
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
