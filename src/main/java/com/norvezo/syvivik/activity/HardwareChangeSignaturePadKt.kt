/*
 * Lays out one padded, full-width row that holds a signature field which takes no file. On each
 * composition it looks up the caption, the name label and four error texts from resources. It
 * bundles the error texts through rememberErrorMessages and passes them to
 * SignatureInput.NoFileSignatureField, together with the state's signatureState and the
 * dispatcher's signatureDispatcher.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.SignatureInput

/**
 * Signature row for the hardware change form. The field reads its state from
 * garraLinState and sends edits through the dispatcher's signatureDispatcher.
 */
@Composable
fun HardwareChangeSignaturePad(
    garraLinState: GarraLinState,
    garraLinDispatch: ConfigurationDispatcher
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp, end = 8.dp, start = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        val signatureText = stringResource(StringIds.customer_signature)
        val signatureNameText = stringResource(StringIds.photo_category)

        val signatureState = garraLinState.signatureState

        // The four lookups are passed by position, so reordering them changes which text lands in
        // which slot of ErrorMessages.
        val errorMessages = ISignatureState.ErrorMessages.rememberErrorMessages(
            stringResource(StringIds.signature_not_saved),
            stringResource(StringIds.signature_pad_unlocked),
            stringResource(StringIds.signature_pad_unconfirmed),
            stringResource(StringIds.signature_field_required)
        )

        // The field's arguments are positional too: state, errors, dispatcher, then caption and
        // name label, both plain strings.
        SignatureInput.NoFileSignatureField(
            signatureState, errorMessages,
            garraLinDispatch.signatureDispatcher,
            signatureText,
            signatureNameText
        )
    }
}
