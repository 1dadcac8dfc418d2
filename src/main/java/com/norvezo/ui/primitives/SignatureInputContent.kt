/*
 * Builds the parts of the signature input: a check icon whose tint shows whether a signature is
 * present, and a signature pad with Clear and Confirm buttons. The pad is a view hosted in
 * Compose, and it is stored in a remembered reference. The button callbacks read that same
 * reference only when a button is clicked, so each callback acts on the pad currently on screen.
 * The pad's enabled flag and bitmap are taken from a DisplayState.Current on every update.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norvezo.domain.utils.data.signature.ISignatureDispatch
import kotlin.jvm.internal.Ref
import resources.R
import se.warting.signaturepad.a_2
import theme.LocalCoreUiColors

@Composable
private fun NoFileSignatureField(
    modifier: Modifier,
    state: DisplayState
) {
    // When the state is Off, nothing is drawn.
    if (state is DisplayState.Off) {
        return
    }

    val colors = LocalCoreUiColors.current
    // A state other than Current counts as unsigned, so the icon gets the disabled green tint.
    val isSigned by rememberUpdatedState((state as? DisplayState.Current)?.isSigned ?: false)

    Box(
        modifier = modifier
            .height(51.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val greenCircleCheckOutlined = ImageVector.vectorResource(id = R.drawable.green_circle_check_outlined)
        Icon(
            modifier = Modifier.fillMaxSize(),
            imageVector = greenCircleCheckOutlined,
            contentDescription = "Confirm",
            tint = if (isSigned) {
                colors.signatureCheckGreen
            } else {
                colors.signatureCheckGreenDisabled
            }
        )
    }
}

@Composable
private fun DisplayOnlySignatureField(
    modifier: Modifier,
    augmentedState: DisplayState,
    dispatcher: ISignatureDispatch
) {
    // The function throws unless it is given a Current state, so callers must check the state
    // before calling it.
    val state = augmentedState as? DisplayState.Current
        ?: throw IllegalArgumentException("DisplayOnlySignatureField needs explicit Current state")

    // The reference survives recomposition and is the same object passed to the button callbacks.
    val signatureViewRef = remember { Ref.ObjectRef<a_2?>() }
    AndroidView(
        factory = { context ->
            a_2(context)
        },
        update = { view ->
            with(view) {
                // The first update stores the view created by the factory, and later updates leave
                // the stored view in place.
                if (signatureViewRef.element == null) signatureViewRef.element = this
                isEnabled = state.isEnabled
                // Every recomposition pushes the enabled flag and the bitmap from the state back
                // into the view.
                setSignatureBitmap(state.signatureBitmap)
            }
        },
        modifier = modifier.testTag(FormFeatureTestTags.SIGNATURE_PAD)
    )

    // The buttons are shown only when the state is editable, because isEditable is always passed
    // explicitly here.
    ActionButtons(state, signatureViewRef, dispatcher, state.isEditable)

}

@Composable
private fun ActionButtons(
    state: DisplayState.Current,
    signatureViewRef: Ref.ObjectRef<a_2?>,
    dispatcher: ISignatureDispatch,
    isEditable: Boolean = true
) {
    if (isEditable) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp, start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)

        ) {
            // Both buttons get weight 1f, so they split the row width equally. Action type 2 falls
            // into the callback's else branch, which clears the pad and dispatches Clear.
            ClearButton(
                modifier = Modifier.weight(1f),
                enabled = state.isClearButtonEnabled,
                onClick = SignatureActionCallback(signatureViewRef, dispatcher, 2)
            )
            // Action type 1 dispatches Confirm with the pad's current bitmap, but only if the
            // bitmap is not null.
            ConfirmButton(
                modifier = Modifier.weight(1f),
                enabled = state.isConfirmButtonEnabled,
                onClick = SignatureActionCallback(signatureViewRef, dispatcher, 1)
            )
        }
    }
}
