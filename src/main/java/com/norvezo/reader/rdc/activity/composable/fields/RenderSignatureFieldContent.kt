/*
 * Shows a survey signature field either as a preview of a stored signature that can be removed, or
 * as a signature pad. The choice reads hasExistingSignature.value inside composition, so a change
 * to that state recomposes the field and swaps the view. invoke wraps whichever content is chosen
 * in AlignStartVl.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.reader.rdc.R
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.SignatureValue
import com.norvezo.ui.primitives.SignatureInput
import com.norvezo.ui.theme.semantics.SemanticsKeys
import dividers.AlignStartVl

class RenderSignatureFieldContent(
    private val hasExistingSignature: State<Boolean>,
    private val viewModelState: State<SignatureValue?>,
    private val fieldState: FieldState.SignatureFieldState
)
{
    @Composable
    operator fun invoke() {
        AlignStartVl(
            content = { SignatureContent() }
        )
    }

    @Composable
    private fun SignatureContent() {

        if (hasExistingSignature.value) // a stored signature is shown with an option to remove it
            {
            // When hasExistingSignature is true, both viewModelState.value and its existingValue
            // must be non-null, or the !! throws a NullPointerException.
            ExistingSignaturePreview(
                photoUri = viewModelState.value!!.existingValue!!,
                onRemove = { fieldState.deleteExistingSignature() },
            )
        } else {
            // The four error strings are resolved from resources during composition and bundled by
            // rememberErrorMessages. Each trailing lambda tags the pad, the edit button, the
            // confirm button or the saved view with this field's id.
            SignatureInput.NoFileSignatureField(
                fieldState.domainSignatureState,
                ISignatureState.ErrorMessages.rememberErrorMessages(
                    stringResource(R.string.signature_too_small),
                    stringResource(R.string.signature_pad_unlocked),
                    stringResource(R.string.signature_unconfirmed),
                    stringResource(R.string.signature_required)
                ),
                fieldState.domainSignatureState,
                fieldState.fieldContext.label,
                "",
                { addSemanticsKeyValue(SemanticsKeys.RdcSurvey.signaturePad, fieldState.id) },
                { addSemanticsKeyValue(SemanticsKeys.RdcSurvey.signatureEditButton, fieldState.id) },
                { addSemanticsKeyValue(SemanticsKeys.RdcSurvey.signatureConfirmButton, fieldState.id) },
                { addSemanticsKeyValue(SemanticsKeys.RdcSurvey.signatureSaved, fieldState.id) }
            )
        }
    }
}
