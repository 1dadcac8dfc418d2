/*
 * Renders a signature form field. It picks between a preview of an already stored signature image
 * and an interactive signature pad, based on the field's observed value and the domain signature
 * state. The preview's delete button builds an update with updateFactory from an empty Uri and
 * sends it into the pipeline, the same event path other field edits use. The pad receives the same
 * domain signature state in two argument slots, localized error messages, and four semantics
 * lambdas that tag its parts with this field's id.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.reader.rdc.R
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.SignatureInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.images.Images
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz

@Composable
fun RenderSignatureField(
    signatureState: FieldState.SignatureFieldState,
    pipeline: EventSender<FieldUpdate>,
) {
    val state = signatureState.observeAsState()
    // signature carries the pad's lock state and any newly drawn bitmap; both feed the check below
    // together with the stored value from state.
    val signature = signatureState.domainSignatureState.collectSignatureAsState()

    // A stored signature is shown while the pad is locked with nothing newly drawn; otherwise the
    // signature pad. derivedStateOf recomposes only when this result flips.
    val hasExistingSignature by remember {
        derivedStateOf {
            // Example: with a stored Uri, Locked controls and a null bitmap, the preview shows.
            // Once controls leave Locked or signatureBitmap becomes non-null, the pad is shown
            // even though a Uri is still stored.
            state.value?.existingValue != null &&
                signature.value.controlsState == ISignatureState.ControlsState.Locked &&
                signature.value.signatureBitmap == null
        }
    }
    AlignCenterHz {
        // The Uri is read again outside derivedStateOf so the null check below can smart-cast it
        // for the preview call.
        val uri = state.value?.existingValue
        if (hasExistingSignature && uri != null) {
            // Deleting sends an empty Uri through the pipeline, replacing the stored image.
            ExistingSignaturePreview(uri, onDelete = { pipeline.send(signatureState.updateFactory(Uri.EMPTY)) })
        } else {
            // An empty string is passed in the slot after the label. Each trailing lambda writes
            // signatureState.id under a distinct semantics key, so the pad, edit button, confirm
            // button and saved indicator each carry this field's id.
            SignatureInput.NoFileSignatureField(
                signatureState.domainSignatureState,
                ISignatureState.ErrorMessages.rememberErrorMessages(
                    stringResource(R.string.signature_too_small),
                    stringResource(R.string.signature_pad_unlocked),
                    stringResource(R.string.signature_unconfirmed),
                    stringResource(R.string.signature_required)
                ),
                signatureState.domainSignatureState,
                signatureState.fieldContext.label,
                "",
                { this[SemanticsKeys.RdcSurvey.SignaturePad] = signatureState.id },
                { this[SemanticsKeys.RdcSurvey.SignatureEditButton] = signatureState.id },
                { this[SemanticsKeys.RdcSurvey.SignatureConfirmButton] = signatureState.id },
                { this[SemanticsKeys.RdcSurvey.SignatureSaved] = signatureState.id }
            )
        }
    }
}

/**
 * Displays the existing signature at [uri] with a button that calls [onDelete]
 */
@Composable
private fun ExistingSignaturePreview(
    uri: Uri,
    onDelete: () -> Unit,
) {
    // Stacks the image, a spacer, the centred delete button and a closing spacer.
    Column {
        // uri.hashCode() is passed as the first argument, so a different Uri gives a different
        // value there. The height is fixed at 250dp, and the click handler does nothing.
        Images.LoadedImage(
            uri.hashCode(),
            Modifier
                .requiredHeight(250.dp)
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.onBackground),
            { uri },
            PaddingValues(0.dp),
            onClick = {}
        )

        Space.FormDelineationSpace()

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The button only calls onDelete; what deletion means is decided by the caller, which
            // here sends Uri.EMPTY.
            IconButton(
                onClick = onDelete,
                modifier = Modifier
                    .size(32.dp)
            ) {
                DeleteIconLambda()
            }
        }
        Space.FormDelineationSpace()
    }
}
