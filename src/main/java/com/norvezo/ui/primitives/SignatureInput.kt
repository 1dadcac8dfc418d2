/*
 * Renders a form signature field: a 250dp pad to draw on, a row of controls, an error line and,
 * once a bitmap exists, a photo category picker. All display state comes from the ISignatureState
 * snapshot collected at the top, and every user change goes out as an Action through dispatch. The
 * composable itself keeps only the pad adapter reference and a ready flag. Drawing dispatches
 * UpdateSignature, the check button dispatches Confirm with the pad's bitmap, and Clear wipes the
 * pad and dispatches Clear. In Saved state the pad is removed, a check icon is shown and touches
 * on the box are swallowed.
 */
package com.norvezo.ui.primitives

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import com.norvezo.domain.utils.data.signature.ISignatureDispatch.Action
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.ui.containers.Space
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView
import theme.LocalCoreUiColors

object SignatureInput {

    // Signature field for forms which don't require the end-user to attach an image
    @Composable
    fun NoFileSignatureField(
        state: ISignatureState,
        errorMap: ISignatureState.ErrorMessages,
        dispatch: ISignatureDispatch,
        label: String = "",
        description: String = "",
        borderSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        clearSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        undoSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
        savedSemantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction
    ) {
        // Delegated read of the collected state, so every new snapshot recomposes the field and
        // the derivedStateOf blocks below re-evaluate against it.
        val signatureState by state.collectSignatureAsState()

        // True in every controls state except Saved. It chooses between the confirm and clear row
        // and the single centred button, and it also switches on the touch blocker inside the box.
        val isIconEnabled by remember { derivedStateOf { signatureState.controlsState != ISignatureState.ControlsState.Saved } }

        Column {
            val coreUiColors = LocalCoreUiColors.current
            // padRef holds the adapter passed to SignaturePadView's onReady and stays null until
            // then, so the restore, confirm and clear paths all use safe calls and skip their pad
            // work before the pad is ready.
            var padRef by remember { mutableStateOf<SignaturePadAdapter?>(null) }
            var padReady by remember { mutableStateOf(false) }
            // Re-runs when padReady changes. Once the pad has reported ready, the stored signature
            // signature is drawn back into it. If there is none, the pad stays blank.
            LaunchedEffect(padReady) {
                // On the first run padReady is false and padRef is null, so nothing is drawn; the
                // work happens on the run started when onReady sets padReady to true.
                padRef?.let { pad ->
                    signatureState.signature?.let { pad.setSignature(it) }
                }
            }
            // Fixed 250dp bordered area; savedSemantics is added after the border semantics only
            // while the state is Saved.
            Box(modifier = Modifier
                .requiredHeight(250.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground
                )
                .debugSemantics(borderSemantics)
                .then(
                    if (signatureState.controlsState == ISignatureState.ControlsState.Saved) Modifier.debugSemantics(savedSemantics) else Modifier
                ),
            ) {
                val hasContent by remember { derivedStateOf { signatureState.signature != null } }
                // The label acts as a placeholder: it shows only while no signature is stored and
                // the label is non-empty, so with the default empty label nothing appears.
                val isLabelVisible by remember { derivedStateOf { !hasContent && label.isNotEmpty() } }
                val isSaved by remember { derivedStateOf { signatureState.controlsState == ISignatureState.ControlsState.Saved } }
                // While saved, the pad leaves composition entirely, so only the check icon and the
                // touch blocker remain in the box.
                if (!isSaved) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Double-tap clearing is off, so strokes are only wiped through the Clear
                        // button, which also resets the stored state. When the pad reports a
                        // signature, the adapter's current signature is sent as UpdateSignature.
                        SignaturePadView(
                            penMinWidth = 2.dp,
                            penMaxWidth = 8.dp,
                            penColor = LocalCoreUiColors.current.signaturePenColor,
                            clearOnDoubleClick = false,
                            onReady = { adapter ->
                                padRef = adapter
                                padReady = true
                            },
                            onSigned = {
                                padRef?.let { dispatch.dispatch(Action.UpdateSignature(it.getSignature())) }
                            },
                        )
                    }
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = isLabelVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Drawn at half the pen colour's alpha so it reads as a hint behind the
                    // strokes.
                    CoreText.BodyText(
                        text = label,
                        color = coreUiColors.signaturePenColor.copy(alpha = 0.5f),
                    )
                }
                androidx.compose.animation.AnimatedVisibility(
                    visible = isSaved,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Saved",
                        tint = coreUiColors.signaturePenColor,
                    )
                }
                // Placed last in the Box so it lies above the label and the check icon. It only
                // exists in Saved state, when the pad is already gone.
                if (!isIconEnabled) {
                    // Swallows touches so the signature cannot be edited
                    Column(
                        Modifier.fillMaxSize()
                            .clickable { }
                    ) {}
                }
            }
            Space.FormDelineationSpace()
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clear wipes the pad view before dispatching, so the drawn strokes and the
                // stored state are reset together. Confirm hands the pad's bitmap to the state.
                if (isIconEnabled) {
                    // Confirm is enabled only when the signature has content. Its tint uses alpha
                    // 0.38 so it reads as disabled when there is nothing to confirm.
                    val canUndo by remember { derivedStateOf { signatureState.signature != null } }
                    // Confirm reads the bitmap from the adapter; if the adapter or the bitmap is
                    // null, no action is dispatched. This button carries undoSemantics.
                    IconButton(
                        onClick = {
                            padRef?.getSignatureBitmap()?.let { dispatch.dispatch(Action.Confirm(it)) }
                        },
                        modifier = Modifier
                            .size(32.dp)
                            .debugSemantics(undoSemantics),
                        enabled = canUndo
                    ) {
                        Icon(modifier = Modifier.size(32.dp),
                            imageVector = Icons.Filled.Check,
                            contentDescription = "Confirm",
                            tint = if (canUndo) coreUiColors.signaturePenColor else coreUiColors.signaturePenColor.copy(alpha = 0.38f)
                        )
                    }
                    // Action.Clear is dispatched even when padRef is still null, so the stored
                    // signature is reset whether or not the pad view has reported ready.
                    IconButton(
                        onClick = {
                            padRef?.clear()
                            dispatch.dispatch(Action.Clear)
                        },
                        modifier = Modifier.size(32.dp),
                        enabled = true
                    ) {
                        Icon(
                            modifier = Modifier
                                .size(32.dp),
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Clear",
                        )
                    }
                }
                else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This is the only button in Saved state, centred in its own full-width
                        // row. It is wired to BeginEditing and tagged with clearSemantics.
                        IconButton(
                            onClick = { dispatch.dispatch(Action.BeginEditing) },
                            modifier = Modifier
                                .size(32.dp)
                                .debugSemantics(clearSemantics),
                            enabled = false
                        ) {
                            Icon(
                                modifier = Modifier
                                    .size(32.dp),
                                imageVector = Icons.Filled.Close,
                                contentDescription = "Close",
                            )
                        }
                    }
                }
            }

            // The state's error key is looked up in errorMap; a null key and a key with no entry
            // both give an empty string. For example, when errorMessage is null the result is ""
            // and the spacer branch below is taken.
            val errorInputMessage by remember { derivedStateOf { signatureState.errorMessage?.let { errorMap.get(it) } ?: "" } }
            // Either the error text or a FormDelineationSpace fills this slot, so a gap still
            // follows the controls when there is no error.
            if (errorInputMessage.isNotBlank()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    CoreText.BodyText(
                        text = errorInputMessage,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            } else {
                Space.FormDelineationSpace()
            }
            // The photo category of the signature, chosen under the pad once the signature is
            // confirmed, when there are categories.
            val isPhotoCategoryVisible by remember { derivedStateOf { signatureState.signatureBitmap != null && state.availablePhotoCategories.isNotEmpty() } }
            androidx.compose.animation.AnimatedVisibility(visible = isPhotoCategoryVisible) {
                // PhotoCategoryField is built from the same state, description and dispatch, and
                // its invoke() is called inside the animated block.
                with(PhotoCategoryField(state, description, dispatch)) { invoke() }
            }
        }
    }

}
