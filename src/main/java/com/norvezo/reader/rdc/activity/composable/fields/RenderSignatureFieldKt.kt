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
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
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
    val signature = signatureState.domainSignatureState.collectSignatureAsState()

    // Shown once a domain signature exists or the field has been edited. derivedStateOf recomposes
    // only when this result flips, not on every state change.
    val showSignature by remember { derivedStateOf { signature.value != null || state.value?.isEditing == true } }
    AlignCenterHz {
        val uri = state.value?.existingValue
        // A null uri hides the preview even when showSignature is true.
        if (showSignature && uri != null) {
            // Deleting sends an empty Uri through the pipeline, replacing the stored image.
            ExistingSignaturePreview(uri, onDelete = { pipeline.send(signatureState.updateFactory(Uri.EMPTY)) })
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
    Column {
        // Keyed by uri.hashCode(). The fixed 250dp height keeps the layout the same whatever the
        // image size, and taps on the image do nothing.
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
            // The only control here. Deleting goes through the field state rather than acting on
            // the image.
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
