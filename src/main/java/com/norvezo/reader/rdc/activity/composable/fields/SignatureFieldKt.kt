/*
 * Wires a signature field: RenderSignatureField collects value, error and signature-length states
 * and hands them, centered, to SignatureFieldContent. saveBitmapAndUpdate writes the pad's drawing
 * as a PNG into the field's photo folder and sends the file path as an update only when writing
 * succeeds. It then clears the pad and the stored signature, whether or not the save worked.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.net.toFile
import composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.warting.signaturepad.SignaturePadAdapter

@Composable
internal fun RenderSignatureField(signatureState: FieldState.SignatureFieldState, pipeline: EventSender<FieldUpdate>) {
    val value = signatureState.observeAsState()
    val error = signatureState.observeErrorAsState()
    val signatureLength = signatureState.observeSignatureLengthAsState()
    AlignCenterHz {
        SignatureFieldContent(
            signatureState = signatureState,
            error = error,
            value = value,
            signatureLength = signatureLength,
            pipeline = pipeline,
        )
    }
}

// Saves the drawn signature as a photo file, reports it to the pipeline and resets the pad.
private suspend fun saveBitmapAndUpdate(
    signaturePadAdapter: MutableState<SignaturePadAdapter?>,
    signatureState: FieldState.SignatureFieldState,
    pipeline: EventSender<FieldUpdate>,
) {
    val bitmap = signaturePadAdapter.value?.getSignatureBitmap()
    // The field's filename pattern is filled with the current time in milliseconds, giving a new
    // name for each save.
    val photoFilename = String.format(signatureState.fieldContext.photoFilename, System.currentTimeMillis())
    // toFile accepts only file-scheme Uris and throws otherwise, so photosUri must point at a
    // local directory.
    val file = signatureState.fieldContext.photosUri.buildUpon()
        .appendPath(photoFilename)
        .build()
        .toFile()
    // The write runs on the IO dispatcher; didSave is false when there is no adapter bitmap or
    // compress fails, while a stream exception propagates and skips the reset below.
    val didSave = withContext(Dispatchers.IO) {
        bitmap != null && file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    if (didSave) {
        // The update carries a Uri parsed from the absolute file path rather than one built from
        // photosUri.
        pipeline.send(signatureState.updateFactory(Uri.parse(file.absolutePath)))
    }
    signaturePadAdapter.value?.clear()
    signatureState.updateSignature(null)
}
