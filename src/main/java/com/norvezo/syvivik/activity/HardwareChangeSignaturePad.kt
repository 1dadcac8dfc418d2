/*
 * Builds a padded, full-width row holding one SignatureInput.NoFileSignatureField. The field is
 * wired to the signature state and signature dispatcher taken from the GarraLinState2 and
 * ConfigurationDispatcher passed in. It gets four localized error messages and two localized label
 * strings.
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
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.syvivik.state.garralin.GarraLinState2
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.SignatureInput
import app.ids.StringIds

@Composable
fun HardwareChangeSignaturePad(
    garraLinState: GarraLinState2,
    garraLinDispatch: ConfigurationDispatcher,
) {
    // Both objects come from the caller's state and dispatcher, so the field reads from and writes
    // to that same signature slice.
    val signatureState = garraLinState.signatureState
    val signatureDispatcher = garraLinDispatch.signatureDispatcher

    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SignatureInput.NoFileSignatureField(
            signatureState,
            ISignatureState.ErrorMessages.rememberErrorMessages(
                stringResource(StringIds.signature_not_saved),
                stringResource(StringIds.signature_pad_unlocked),
                stringResource(StringIds.signature_pad_unconfirmed),
                stringResource(StringIds.signature_field_required),
            ),
            signatureDispatcher,
            stringResource(StringIds.customer_signature),
            stringResource(StringIds.photo_category),
        )
    }
}
