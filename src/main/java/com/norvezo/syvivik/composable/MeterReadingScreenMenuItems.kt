/*
 * Builds the overflow-menu entries for the meter reading screen from the shared view model's
 * active meter. DefaultMenuItems collects the active meter state and returns early with no items
 * when there is no reading state. Otherwise it emits a bookmark toggle, then optional items gated
 * by meter constants, attributes and authorisation, and finally plugin items from the view model.
 * Each click sends an action to the active meter, or to the view model for plugins, and then calls
 * onMenuItemClicked so the caller can react. Several items are disabled while a drive-by service
 * reading runs, and the two replacement titles are struck through then.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.syvivik.viewmodel.syvivik.CheckForLeaks
import com.norvezo.syvivik.viewmodel.syvivik.EditSafeguardNotice
import com.norvezo.syvivik.viewmodel.syvivik.EditSpecialInstruction
import com.norvezo.syvivik.viewmodel.syvivik.LaunchNFCTool
import com.norvezo.syvivik.viewmodel.syvivik.LaunchRfct
import com.norvezo.syvivik.viewmodel.syvivik.RemovePendingReplacement
import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.syvivik.viewmodel.syvivik.ToggleBookmarkStatus
import com.norvezo.syvivik.viewmodel.syvivik.ToggleResequenceFlag
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.R.string

object MeterReadingScreenMenuItems {

    @Composable
    fun DefaultMenuItems(
        viewModelStoreOwner: ViewModelStoreOwner,
        onMenuItemClicked: () -> Unit
    ) {
        // Passing the owner makes hiltViewModel return the view model held by that owner's store
        // rather than one scoped to this menu's composition.
        val viewModel = hiltViewModel<SyviVikViewModel>(viewModelStoreOwner)
        val meterState = viewModel.activeMeterState.collectActiveMeterAsState().value
        // Returning here emits nothing, not even the bookmark toggle, while no meter reading state
        // is present.
        val activeMeterState =
            meterState.meterReadingState ?: return

        // Only the title depends on bookmark status; the click dispatches ToggleBookmarkStatus
        // whichever title is shown.
        val bookmarkItemTitle = if (activeMeterState.syviVikContent.meterBookmarkState.collectIsMeterBookmarkedAsState().value) {
            stringResource(id = string.remove_bookmark)
        } else {
            stringResource(id = string.bookmark_meter)
        }

        DropdownMenuItem(
            text = { Text(bookmarkItemTitle) },
            onClick = {
                activeMeterState.dispatchSyviVikAction(ToggleBookmarkStatus)
                onMenuItemClicked()
            },
        )

        val meterAttributes =
            activeMeterState.syviVikContent.collectMeterAttributesAsState()


        // derivedStateOf notifies readers only when the derived Boolean changes, not on every
        // attribute emission.
        val hasMiu = remember {
            derivedStateOf { meterAttributes.value.hasAnyReadableNonVirtualMiu }
        }

        val isHardwareMenuEnabled by
            remember {
                derivedStateOf { meterAttributes.value.isHardwareMenuEnabled }
            }

        // Plain reads of meterAttributes.value subscribe this whole composable to attribute
        // changes.
        val hasReplacedMiu = meterAttributes.value.hasReplacedMiu

        val miuIsEmbedded = meterAttributes.value.miuIsEmbedded

        val isReadingActive = activeMeterState.isDriveByServiceReading.collectAsState()

        val syviVikConstants = activeMeterState.syviVikContent.syviVikConstants
        val isMeterReplacementEnabled = syviVikConstants.isMeterReplacement
        val isNewMeter = syviVikConstants.isNewMeter
        // isAdhocMeter hides most content items below; allowMiuOpOnAdhoc re-admits only the MIU
        // item.
        val isAdhocMeter = syviVikConstants.isAdhocMeter
        val allowMiuOpOnAdhoc = syviVikConstants.allowMiuOpOnAdhoc

        // Menu items are disabled while a drive-by service reading is running
        val commentsEnabled = remember {
            // Handed to the slot composables as a State so their titles read it themselves; also
            // feeds the enabled flag of several items.
            derivedStateOf { !isReadingActive.value }
        }

        // Offered only for existing, non-adhoc meters with authReplaceMeters set; e.g. an adhoc
        // meter never shows it even when authorised.
        if (!isAdhocMeter && !isNewMeter && syviVikConstants.authReplaceMeters) {
            // When isMeterReplacementEnabled is true the click dispatches RemovePendingReplacement
            // and MeterReplaceSlot shows the cancel title; otherwise it dispatches
            // RequestMeterReplacement under the replace title.
            DropdownMenuItem(
                text = { MeterReplaceSlot(isMeterReplacementEnabled, commentsEnabled) },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(if (isMeterReplacementEnabled) RemovePendingReplacement else RequestMeterReplacement)
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
                modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.ReplaceMeterMenuItem) }),
            )
        }

        val context = LocalContext.current

        // Shown for non-adhoc meters, or adhoc ones with allowMiuOpOnAdhoc, never for an embedded
        // MIU, and only when authorised; e.g. adhoc, allowed, not embedded, authorised shows it.
        if ((!isAdhocMeter || allowMiuOpOnAdhoc) && !miuIsEmbedded && syviVikConstants.authReplaceMeters) {

            // Title text comes from MeterFormatter using hasMiu, hasReplacedMiu and the
            // composition's context, recomputed when those states change.
            val availableMiusList = remember {
                derivedStateOf {
                    MeterFormatter.buildAvailableMiusList(hasMiu.value, meterAttributes.value.hasReplacedMiu, context)
                }
            }


            // The semantics value carries hasReplacedMiu as read during this composition.
            DropdownMenuItem(
                text = {
                    MiuReplaceSlot(
                        isActive = commentsEnabled,
                        availableMiuList = availableMiusList
                    )
                },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(RequestNewMiu)
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
                modifier = Modifier.debugSemantics(function = {
                    addSemanticsKeyValue(SemanticsKeys.MiuReplaceMenuItem, hasReplacedMiu)
                })
            )
        }

        // Hidden for adhoc meters and gated by its own editable constant; never disabled during a
        // drive-by reading.
        if (!isAdhocMeter) {
            if (syviVikConstants.isSpecialInstructionEditable) {
                DropdownMenuItem(
                    text = { Text(stringResource(string.special_instruction)) },
                    onClick = {
                        activeMeterState.dispatchSyviVikAction(EditSpecialInstruction)
                        onMenuItemClicked()
                    },
                )
            }
        }

        // Same gating as the special instruction item, with the safeguard-notice editable constant
        // instead.
        if (!isAdhocMeter) {
            if (syviVikConstants.isSafeguardNoticeEditable) {
                DropdownMenuItem(
                    text = { Text(stringResource(string.safeguard_notice)) },
                    onClick = {
                        activeMeterState.dispatchSyviVikAction(EditSafeguardNotice)
                        onMenuItemClicked()
                    },
                )
            }
        }

        // The if-expression yields the text lambda itself, hence the double braces; the title
        // follows the collected flag while the click always dispatches ToggleResequenceFlag.
        if (syviVikConstants.isFlagResequenceVisible && !isAdhocMeter) {
            DropdownMenuItem(
                text = if(activeMeterState.syviVikContent.collectResequenceFlagAsState().value)
                    { { Text(stringResource(string.menu_flag_unresequence_route)) } }
                else
                    { { Text(stringResource(string.menu_flag_resequence_route)) } },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(ToggleResequenceFlag)
                    onMenuItemClicked()
                },
                modifier = Modifier.debugSemantics(function = {
                    addSemanticsKey(SemanticsKeys.ResequenceFlagMenuOption)
                })
            )
        }

        // Needs a non-null most recent submission, a non-adhoc meter and the hardware menu
        // enabled; it calls fixLastReading directly instead of dispatching an action.
        if (activeMeterState.syviVikContent.mostRecentReadSubmission.collectAsState().value != null && !isAdhocMeter && isHardwareMenuEnabled) {
            DropdownMenuItem(
                text = { Text(stringResource(string.menu_fix_last_reading)) },
                onClick = {
                    activeMeterState.fixLastReading()
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
            )
        }

        // Gated only on meter attributes, so unlike the items above it can appear for adhoc meters
        // too.
        if(meterAttributes.value.isRFCTValid)
        {
            DropdownMenuItem(
                text = { Text(stringResource(string.restart_miu)) },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(LaunchRfct)
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
                modifier = Modifier.debugSemantics(function = {
                    addSemanticsKey(SemanticsKeys.RestartMiuMenuItem)
                })
            )
        }

        // Like the restart item, shown purely from attributes and disabled during a drive-by
        // reading.
        if(meterAttributes.value.isNFCValid)
        {
            DropdownMenuItem(
                text = { Text(stringResource(string.check_nfc)) },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(LaunchNFCTool)
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
                modifier = Modifier.debugSemantics(function = {
                    addSemanticsKey(SemanticsKeys.CheckNfcMenuItem)
                })
            )
        }

        // Also attribute-gated only; no semantics key is attached to this item.
        if(meterAttributes.value.canOpenLeakMonitor) {
            DropdownMenuItem(
                text = { Text(stringResource((string.leak_monitor))) },
                onClick = {
                    activeMeterState.dispatchSyviVikAction(CheckForLeaks)
                    onMenuItemClicked()
                },
                enabled = commentsEnabled.value,
            )
        }

        // Plugin items come last, are always enabled and route clicks to the view model rather
        // than the active meter.
        viewModel.pluginMenuItems.collectAsState().value.forEach { item ->

            DropdownMenuItem(
                text = { Text(item.title) },
                onClick = {
                    viewModel.onPluginMenuItemClicked(item)
                    onMenuItemClicked()
                },
            )
        }
    }
}

/** Meter replacement item title: cancels a pending replacement, else offers one; struck through while inactive. */
@Composable
private fun MeterReplaceSlot(isMeterReplacementEnabled: Boolean, isActive: State<Boolean>) {
    Labels.LabelMedium(
        text = stringResource(if (isMeterReplacementEnabled) string.cancel_meter_replacement else string.replace_meter),
        color = MaterialTheme.colorScheme.onPrimary,
        decoration = if (!isActive.value) TextDecoration.LineThrough else TextDecoration.None,
    )
}

/** MIU replacement item title, struck through while inactive. */
@Composable
private fun MiuReplaceSlot(isActive: State<Boolean>, availableMiuList: State<String>) {
    Labels.LabelMedium(
        text = availableMiuList.value,
        color = MaterialTheme.colorScheme.onPrimary,
        decoration = if (!isActive.value) TextDecoration.LineThrough else TextDecoration.None,
    )
}
