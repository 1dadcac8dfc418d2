/*
 * Shows two safety messages, a safeguard notice and a special instruction, as fixed banner rows,
 * and picks which single popup dialog to show for them. PersistentSafetyMessageSection draws a
 * SafetyMessageRow for each non-blank text. SafetyMessagePopup reads scenario and text state from
 * SyviVikState and shows at most one display or edit dialog, chosen by a fixed priority. Dialog
 * callbacks become calls on IFormActionDispatch: text edits go through synchronouslyModifyField,
 * while acknowledge, confirm and dismiss go through asynchronouslyDispatch.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.composable.dialogs.DisplaySafeguardNoticeDialog
import com.norvezo.syvivik.composable.dialogs.DisplaySpecialInstructionDialog
import syvivik.dialogs.EditSafeguardNoticeDialog
import syvivik.dialogs.EditSpecialInstructionDialog
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.syvivik.viewmodel.SyviVikField
import com.norvezo.syvivik.viewmodel.syvivik.CloseSafetyMessageEditor
import com.norvezo.syvivik.viewmodel.syvivik.AcknowledgeSafeguard
import com.norvezo.syvivik.viewmodel.syvivik.AcknowledgeSpecialInstruction
import com.norvezo.syvivik.viewmodel.syvivik.SafeguardNoticeContentChangeRequired
import com.norvezo.syvivik.viewmodel.syvivik.SpecialInstructionContentChangeRequired
import app.ids.StringIds
import ui.icons.DrawableIds
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

internal object SafetyMessageDisplay {

    @Composable
    internal fun PersistentSafetyMessageSection(
        specialInstructionText: State<String>,
        safeguardNoticeText: State<String>,
    ) {
        // derivedStateOf reads both States inside its block, so hasContent changes only when
        // blankness flips; typing more characters into an already non-blank message leaves the
        // boolean unchanged.
        val hasContent by remember {
            derivedStateOf {
                specialInstructionText.value.isNotBlank() || safeguardNoticeText.value.isNotBlank()
            }
        }

        // When both texts are blank or whitespace-only, for example "" and "  ", nothing is
        // emitted at all.
        if (hasContent) {
            // Order sets the layout: when both messages are present, the safeguard notice row sits
            // above the special instruction row.
            if (safeguardNoticeText.value.isNotBlank()) {
                // The action slot and click handler are empty lambdas, so the right-hand cell
                // still takes taps but they have no effect.
                SafetyMessageRow(
                    labelRes = StringIds.safeguard_notice,
                    labelColor = LocalCoreUiColors.current.safeguardNoticeColor,
                    messageText = safeguardNoticeText.value,
                    iconRes = DrawableIds.ic_safeguard_notice,
                    actionButton = { },
                    onButtonClick = { },
                )
            }
            if (specialInstructionText.value.isNotBlank()) {
                SafetyMessageRow(
                    labelRes = StringIds.special_intruction,
                    labelColor = LocalCoreUiColors.current.specialInstructionColor,
                    messageText = specialInstructionText.value,
                    iconRes = DrawableIds.ic_special_instruction,
                    actionButton = { },
                    onButtonClick = { },
                )
            }
        }
    }

    // Coloured title banner, then icon / message / action row, then an underline in the banner colour
    @Composable
    private inline fun SafetyMessageRow(
        labelRes: Int,
        labelColor: Color,
        messageText: String,
        iconRes: Int,
        noinline actionButton: @Composable () -> Unit,
        noinline onButtonClick: () -> Unit,
    ) {
        val label = stringResource(labelRes)
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().background(labelColor),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label is drawn in onPrimary over the labelColor background, so that colour
                // pair must contrast.
                Text(
                    label,
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                )
            }
            // heightIn keeps the row at least 38dp tall even when the message is a single short
            // line.
            Row(
                modifier = Modifier.fillMaxWidth().heightIn(min = 38.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 1:8:1 share the width left after the two 12dp gaps; on a 360dp row,
                // 336dp remain, giving the icon 33.6dp, the message 268.8dp and the action 33.6dp.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription keeps the icon out of accessibility output; the
                    // banner label carries the meaning.
                    Image(painterResource(iconRes), contentDescription = null)
                }
                Row(
                    modifier = Modifier.weight(8f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CoreText.BodyText(
                        messageText,
                        Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                        LocalCoreUiTypography.current.topBannerMessageTextStyle,
                    )
                }
                // clickable covers the whole weighted cell, so a tap anywhere in it calls
                // onButtonClick, not only a tap on actionButton's content.
                Row(
                    modifier = Modifier.weight(1f).clickable { onButtonClick() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    actionButton()
                }
            }
            // The underline uses the same colour as the title banner, so each message is framed in
            // its own colour.
            Space.UnderlinedDelineationSpace(
                height = 1.dp,
                color = labelColor,
            )
        }
    }

    @Composable
    fun SafetyMessagePopup(
        formActionDispatch: IFormActionDispatch,
        syviVikContent: SyviVikState,
    ) {
        // Each value read below subscribes this composable, so a scenario or text change
        // recomposes it and may switch dialogs.
        val safeguardNoticeScenario = syviVikContent.collectSafeguardNoticeScenarioAsState()
        val specialInstructionScenario = syviVikContent.collectSpecialInstructionScenarioAsState()
        val safeguardNoticeText = syviVikContent.collectSafeguardNoticeAsState()
        val specialInstructionText = syviVikContent.collectSpecialInstructionAsState()

        // Priority runs: safeguard display, then special display, then special edit, then
        // safeguard edit. Only the first true branch shows a dialog, and when none holds, none is
        // shown.
        if (safeguardNoticeScenario.value.isDisplaying) {
            // remember keyed on formActionDispatch keeps the same lambda instance across
            // recompositions while the dispatcher is unchanged, so the dialog is not handed a new
            // callback each time.
            val safeguardNoticeDisplayDispatch = remember(formActionDispatch) {
                { formActionDispatch.asynchronouslyDispatch(AcknowledgeSafeguard) }
            }
            DisplaySafeguardNoticeDialog(
                safeguardNoticeText.value,
                safeguardNoticeDisplayDispatch,
            )
        } else if (specialInstructionScenario.value.isDisplaying) {
            val specialInstructionDisplayDispatch = remember(formActionDispatch) {
                { formActionDispatch.asynchronouslyDispatch(AcknowledgeSpecialInstruction) }
            }
            DisplaySpecialInstructionDialog(
                specialInstructionText.value,
                specialInstructionDisplayDispatch,
            )
        } else if (specialInstructionScenario.value.isEditing) {
            // Each text value the dialog passes in is written straight into
            // SyviVikField.SpecialInstruction through the synchronous path, not sent as an action.
            val specialInstructionEditingForm = remember(formActionDispatch) {
                { text: String ->
                    formActionDispatch.synchronouslyModifyField(SyviVikField.SpecialInstruction, text)
                }
            }
            // The lambda captures the State object, not its value, and reads .value only when
            // called, so the confirmed text is the latest one even though the lambda is
            // remembered.
            val specialInstructionEditUpdateAction = remember(formActionDispatch, specialInstructionText) {
                {
                    formActionDispatch.asynchronouslyDispatch(
                        SpecialInstructionContentChangeRequired(specialInstructionText.value),
                    )
                }
            }
            // Both editors dismiss with the same CloseSafetyMessageEditor action, whichever
            // message was being edited.
            val specialInstructionDismissAction = remember(formActionDispatch) {
                { formActionDispatch.asynchronouslyDispatch(CloseSafetyMessageEditor) }
            }
            EditSpecialInstructionDialog(
                specialInstructionText.value,
                specialInstructionEditingForm,
                specialInstructionEditUpdateAction,
                specialInstructionDismissAction
            )
        } else if (safeguardNoticeScenario.value.isEditing) {
            val safeguardNoticeEditingForm = remember(formActionDispatch) {
                { text: String ->
                    formActionDispatch.synchronouslyModifyField(SyviVikField.SafeguardNotice, text)
                }
            }
            // As with the special instruction, .value is read at call time, so the request carries
            // the text as it stands when the dialog confirms.
            val safeguardNoticeEditUpdateAction = remember(formActionDispatch, safeguardNoticeText) {
                {
                    formActionDispatch.asynchronouslyDispatch(
                        SafeguardNoticeContentChangeRequired(safeguardNoticeText.value),
                    )
                }
            }
            val safeguardNoticeDismissAction = remember(formActionDispatch) {
                { formActionDispatch.asynchronouslyDispatch(CloseSafetyMessageEditor) }
            }
            // Unlike the special instruction editor, this dialog also receives
            // safeguardNoticeOptions(), which is called again each time this branch recomposes.
            EditSafeguardNoticeDialog(
                safeguardNoticeText.value,
                syviVikContent.safeguardNoticeOptions(),
                safeguardNoticeEditingForm,
                safeguardNoticeEditUpdateAction,
                safeguardNoticeDismissAction
            )
        }
    }
}
