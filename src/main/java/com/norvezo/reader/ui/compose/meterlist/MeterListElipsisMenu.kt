/*
 * Builds the contents of the meter list's ellipsis dropdown as composable functions.
 * MeterListElipsisMenu chooses between list-wide actions (MeterListOptions) and per-meter actions
 * (MeterOptions). It makes that choice from expandedMode and a remembered collapsed flag, and a
 * bottom row flips between the two sets. Every entry is drawn through DropDownItemEntry or
 * DropDownCheckbox, and each click becomes a MeterListMenuEvent passed to handleEvent. The only
 * state kept here is remembered UI flags. MeterOptions pulls its meter and read data through
 * fetchMeterEllipsisMenuOptions and decides visibility from that data, the route configuration and
 * which helper tools are installed.
 */
package com.norvezo.reader.ui.compose.meterlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norvezo.reader.screens.meterlist.MeterListMenuEvent

import com.norvezo.common.model.route.Route
import com.norvezo.reader.R
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.reader.configurationtools.RfctConfigurationTool

/**
 * Any expandedMode other than 2 shows only list-wide entries. Mode 2 starts on those entries and
 * adds a bottom row that swaps in the per-meter entries. The mode flag is computed only on first
 * composition, because remember has no key here.
 */
@Composable
fun MeterListElipsisMenu(
    expandedMode: Int,
    onExpendedStateChanged: (Boolean) -> Unit,
    handleEvent: (MeterListMenuEvent) -> Unit,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
    hideReconfigure: Boolean,
    showResequence: Boolean,
    showBottomItem: Boolean,
    fetchMeterEllipsisMenuOptions: () -> MeterEllipsisMenuOptions,
) {
    // Mode 2 shows the drop down with the switchable meter options
    val isExpandedCollapsed = remember { mutableStateOf(expandedMode == 2) }

    // Outside mode 2 only the three list-wide actions can appear, and the bottom toggle row is
    // never drawn.
    if (!isExpandedCollapsed.value) {
        MeterListOptions(
            onExpendedStateChanged,
            handleEvent,
            showFirst,
            showSecond,
            showThird,
        )
    }

    if (isExpandedCollapsed.value) {
        // True means the list-wide entries are visible and false means the per-meter entries are.
        // Starting at true makes mode 2 open on the list-wide entries.
        val isMenuCollapsed = remember { mutableStateOf(true) }

        if (isMenuCollapsed.value) {
            MeterListOptions(
                onExpendedStateChanged,
                handleEvent,
                showFirst,
                showSecond,
                showThird,
            )
        }else{
            // The per-meter entries replace the list-wide entries rather than being added below
            // them.
            MeterOptions(
                handleEvent,
                hideReconfigure,
                showResequence,
                fetchMeterEllipsisMenuOptions
            )
        }

        // Without showBottomItem nothing can change isMenuCollapsed, so mode 2 stays on the
        // list-wide entries.
        if (showBottomItem) {
            if (isMenuCollapsed.value) {
                // Clicking sets the flag to false. The recomposition then shows MeterOptions and
                // swaps this row for the back row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp)
                        .clickable { isMenuCollapsed.value = false },
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.show_more_options),
                        modifier = Modifier
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_shortright_arrow),
                        contentDescription = "short right arrow"
                    )
                }
            } else {
                // Clicking sets the flag back to true and returns to the list-wide entries.
                // Neither toggle row calls onExpendedStateChanged, so the dropdown stays open
                // while switching.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp)
                        .clickable { isMenuCollapsed.value = true },
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.action_back),
                        modifier = Modifier
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_shortright_arrow),
                        contentDescription = "short right arrow",
                    )
                }
            }
        }
    }
}

/**
 * Entries appear in the order written below, each behind its own condition. If every condition
 * fails, nothing is emitted.
 */
@Composable
fun MeterOptions(
    handleEvent: (MeterListMenuEvent) -> Unit,
    hideReconfigure: Boolean,
    showResequence: Boolean,
    fetchMeterEllipsisMenuOptions: () -> MeterEllipsisMenuOptions
) {
    // Called on every recomposition of MeterOptions, so visibility always follows the options
    // returned at that moment.
    val options = fetchMeterEllipsisMenuOptions()
    val meter = options.meter
    val read = options.read
    // Supplies the encryption key cache used by the NFC check and the leak investigation setting
    // used by the last entry.
    val appConfig = Route.getInstance()

    // Both branches dispatch the same event, and only the label depends on isBookmarked.
    if (options.isBookmarked) {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnBookMarkMeter) },
            R.string.menu_bookmark_remove
        )
    } else {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnBookMarkMeter) },
            R.string.action_bookmark
        )
    }
    // replaceMeters gates both replacement entries; when it is false, neither is checked further.
    if (options.replaceMeters) {
        // Change meter needs a read whose adhocSerial is null or empty, plus a non-null meter
        // marked isFromTheWeb.
        if (read != null && (read.adhocSerial.isNullOrEmpty() && meter != null && meter.isFromTheWeb)) {
            DropDownItemEntry(
                { handleEvent(MeterListMenuEvent.OnClickedReplaceMeterMenu) },
                R.string.change_meter
            )
        }
        // Hidden for embedded MIUs and for meters already under an MIU replacement. The plural
        // label is used only when miuString has non-blank text, so null or "  " gives change_miu.
        if (meter != null && !meter.isEmbeddedMiu && !meter.isMiuReplacement) {
            val miuText =
                if (meter.miuString?.isNotBlank() == true)
                    R.string.change_mius
                else
                    R.string.change_miu
            DropDownItemEntry(
                { handleEvent(MeterListMenuEvent.OnClickedReplaceMiu) },
                miuText
            )
        }
    }
    if (options.editSpecialInstructions) {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnClickedSetSpecialInstruction) },
            R.string.select_special_instructions
        )
    }
    if (options.editSafeguardNotice) {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnClickedSetSafeguardNotice) },
            R.string.safeguard_notice
        )
    }
    // A pending replacement gets a cancel entry. MIU replacement is tested first, so a meter
    // flagged as both MIU and meter replacement shows only the MIU cancel.
    if (meter != null) {
        if (meter.isMiuReplacement) {
            DropDownItemEntry(
                { handleEvent(MeterListMenuEvent.OnClickedCancelMiuReplacement) },
                R.string.change_reader
            )
        } else if (meter.isMeterReplacement) {
            DropDownItemEntry(
                { handleEvent(MeterListMenuEvent.OnClickedCancelMeterReplacementMenu) },
                R.string.change_miu_reader
            )
        }
    }
    // The RFCT entry needs an RFCT-compatible collection method and the tool installed on the
    // device. LocalContext is read only inside this branch.
    meter?.collectionMethod?.let { collectionMethod ->
        if (collectionMethod.isRfctCompatible) {
            val context = LocalContext.current
            if (RfctConfigurationTool.isInstalled(context)) {
                DropDownItemEntry(
                    { handleEvent(MeterListMenuEvent.OnClickedLaunchRFCT) },
                    R.string.configure_rfct
                )
            }
        }
    }
    meter?.collectionMethod?.let { collectionMethod ->
        if (collectionMethod.isNfcFieldToolCompatible) {
            val context = LocalContext.current
            if (NFCFieldToolHelper.isInstalled(context)) {
                // Beyond installation, NFC availability is decided for this meter together with
                // the encryption key looked up by its MIU or route item.
                if (
                    NFCFieldToolHelper.isNFCAvailableFor(
                        meter,
                        appConfig.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
                    )
                ) {
                    DropDownItemEntry(
                        { handleEvent(MeterListMenuEvent.onClickLaunchedNFC) },
                        R.string.configure_nfcfieldtool
                    )
                }
            }
        }
    }
    // The survey entry appears only for meters that require a survey. Its label switches to
    // current data once survey data exists.
    if (meter != null && meter.requiresSurvey()) {
        val surveyText =
            if (meter.hasSurveyData()) {
                R.string.current_survey_data
            } else {
                R.string.new_survey
            }
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnClickedLaunchSurvey) },
            surveyText
        )
    }
    // Either source is enough to show reconfigure. For example, a null read with a collection
    // method configurable with the reader still shows it, unless hideReconfigure is true.
    val isReconfigurable = read != null && read.readType.isReconfigurable()
    val reconfigurableWithReader = meter != null && meter.collectionMethod.isConfigurableWithReader
    if ((isReconfigurable || reconfigurableWithReader) && !hideReconfigure) {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnClickedConfigure) },
            R.string.action_reconfigure
        )
    }
    if (showResequence) {
        // The checkbox starts from resequenceFlagChecked, and each tap dispatches
        // OnResequenceFlagChanged.
        DropDownCheckbox(R.string.sequence_this_meter, options.resequenceFlagChecked) {
            handleEvent(MeterListMenuEvent.OnResequenceFlagChanged)
        }
    }
    // Needs leak investigation enabled and a wireless collection method. A null meter or
    // collection method fails the == true test.
    if (!appConfig.leakInvestigationDisabled() && meter?.collectionMethod?.isWireless == true) {
        DropDownItemEntry(
            { handleEvent(MeterListMenuEvent.OnCheckForLeaks) },
            R.string.run_leak_test
        )
    }
}

/**
 * Shows the three list-wide actions, each independently controlled by its own flag, in a fixed
 * order.
 */
@Composable
fun MeterListOptions(
    onExpendedStateChanged: (Boolean) -> Unit,
    handleEvent: (MeterListMenuEvent) -> Unit,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
) {
    if (showFirst) {
        // Each list entry reports the menu as collapsed before dispatching its event.
        DropDownItemEntry(
            { onExpendedStateChanged(false); handleEvent(MeterListMenuEvent.OnResequence) },
            R.string.re_sequence_meters
        )
    }
    if (showSecond) {
        DropDownItemEntry(
            { onExpendedStateChanged(false); handleEvent(MeterListMenuEvent.OnAddAdhocReading) },
            R.string.add_adhoc_reading
        )
    }
    if (showThird) {
        DropDownItemEntry(
            { onExpendedStateChanged(false); handleEvent(MeterListMenuEvent.OnAddNewMeterMenu) },
            R.string.add_new_meter
        )
    }
}

@Composable
fun DropDownItemEntry(onClick: () -> Unit, textId: Int) {
    // The label is limited to one line and ends in an ellipsis when it is too long.
    DropdownMenuItem(
        onClick = { onClick() },
        content = {
            Text(text = stringResource(textId), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    )
}

@Composable
fun DropDownCheckbox(textId: Int, checked: Boolean, onCheckChanged: (Boolean) -> Unit) {
    // Seeded from checked only on first composition, so later changes to checked are not picked up
    // while this stays composed.
    val checkedState = remember { mutableStateOf(checked) }

    // The whole row is the tap target. It flips the local state immediately so the box redraws,
    // then notifies the caller.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp)
            .clickable { checkedState.value = !checkedState.value; onCheckChanged(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(textId)
        )
        // A null onCheckedChange leaves the Checkbox itself without click handling, so taps reach
        // the row's clickable instead.
        Checkbox(
            checked = checkedState.value,
            onCheckedChange = null,
            modifier = Modifier
                .padding(start = 5.dp)
        )
    }
}
