/*
 * Compose UI for photo form fields: it shows photos loaded with Coil, takes new photos with the
 * camera and marks photos that have been uploaded. RenderSinglePhotoField and
 * RenderMultiplePhotoField observe their field state and register a camera launcher. A successful
 * result from that launcher goes through the field's updateFactory and is sent down the
 * FieldUpdate pipeline. PhotoFieldContent makes an empty file in the app's external pictures
 * folder and launches the camera at its FileProvider URI. PhotoImage and PhotoImageEntry fall back
 * to a status icon when loading fails.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.annotation.SuppressLint
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import java.io.File
import androidx.core.content.FileProvider
import android.os.Environment
import androidx.compose.foundation.layout.Column
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldState.PhotoState.PhotoUploadState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.activity.utils.TakePictureWithUriReturnContract
import kotlin.jvm.internal.Ref
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartVl
import resources.R

// ─── 1. PhotoImage — core leaf composable ───────────────────────────────────

@Composable
fun PhotoImage(
    photoLocation: Uri,
    state: State<PhotoUploadState?>? = null,
    onImageLoadFailed: () -> Unit = {},
    onImageLoaded: () -> Unit = {}
) {
    // Starts true so the image is drawn at its natural size; it is remembered, so a failed load
    // keeps the shrunken layout across recompositions.
    val showImage = remember { mutableStateOf(true) }

    // Built anew on each composition; the second crossfade call sets the fade length to 600 ms,
    // and both caches let a recomposition reuse the decoded image.
    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(photoLocation)
        .scale(Scale.FIT)
        .crossfade(true)          // Enable crossfade
        .crossfade(600)           // Set animation duration (in milliseconds)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .allowConversionToBitmap(true)

        .build()
    var imageModifier: Modifier = Modifier

    // Your external logic to determine if the photo was uploaded
    val observedState = state?.value

    // A missing state argument or a null value counts as not uploaded.
    val isUploaded = observedState == PhotoUploadState.UPLOADED

    // This painter is only seen when loading fails: cloud_upload when the state is UPLOADED,
    // otherwise photo_failed.
    val vectorPainter = if (isUploaded) {
        rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.cloud_upload))
    } else {
        rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.photo_failed))
    }

    // Shrink to a fixed size when the image is not shown in full
    if (!showImage.value) {
        // A fixed 100 dp box keeps the small error icon from taking the image's full layout space.
        imageModifier = imageModifier.size(100.dp)
    }


    // The callbacks write showImage, so a failed load recomposes at 100 dp with the error painter,
    // and each outcome is reported to the caller.
    AsyncImage(
        model = imageRequest,
        contentDescription = "Photo image for: $photoLocation",
        modifier = imageModifier,
        placeholder = null,
        error = vectorPainter,
        onSuccess = { exception ->
            showImage.value = exception == null
            onImageLoaded()
        },
        onError = {
            showImage.value = false
            onImageLoadFailed()
        }
    )
}


// ─── 2. RenderMultiplePhotoField ────────────────────────────────────────────

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RenderMultiplePhotoField(
    multiPhotoState: FieldState.PhotosState,
    pipeline: EventSender<FieldUpdate>
) {

    // Both are Compose states, so a new photo list or a new error recomposes this field.
    val photosState = multiPhotoState.observeAsState()
    val stateError = multiPhotoState.observeErrorAsState()
    var maxSize = 0
    val listState = rememberLazyListState()
    // Read only at first composition, from the photo count at that time or 0 when there is no
    // list; later changes to the list do not update it.
    maxSize = remember { photosState.value?.size() ?: 0 }// Local mutable variable
    // The remembered IntRef carries that starting count into the content composable.
    val maxSizeRef = remember { Ref.IntRef().apply { element = maxSize } }
    // The launcher is registered unconditionally during composition; a photo taken successfully
    // is sent as this field's update.
    val launcher = rememberLauncherForActivityResult(TakePictureWithUriReturnContract()) { photos ->
        if (photos.first) photos.second?.let { pipeline.send(multiPhotoState.updateFactory(it)) }
    }

    AlignStartVl {
        // RenderMultiplePhotoFieldContent returns a composable lambda, which the trailing ()
        // invokes at once; the error state is passed as selectedIndexState.
        RenderMultiplePhotoFieldContent(
            photosState = photosState,
            maxSizeRef = maxSizeRef,
            listState = listState,
            multiPhotoState = multiPhotoState,
            photoPickerLauncher = launcher,
            selectedIndexState = stateError
        )()
    }
}

// ─── 3. RenderSinglePhotoField ──────────────────────────────────────────────

@Composable
fun RenderSinglePhotoField(
    photoState: FieldState.PhotoState,
    pipeline: EventSender<FieldUpdate>
) {
    // The photo value and the error are observed separately, so either one alone can recompose the
    // field.
    val photoValue = photoState.observeAsState()
    val photoStateError = photoState.observeErrorAsState()

    // The contract returns a success flag and the photo URI; an update is sent only when the flag
    // is true and the URI is non-null.
    val launcher = rememberLauncherForActivityResult(
        TakePictureWithUriReturnContract()
    ) { photos ->
        if (photos.first) photos.second?.let { pipeline.send(photoState.updateFactory(it)) }
    }
    // The label row sits above the photo content, with no vertical padding.
    AlignStartHz(verticalPadding = 0.dp) {
        RdcLabels.BiggerFormLabel(photoState.fieldContext.label, photoState.fieldContext.isRequired)
    }

    // The photo, the hint and the error text are centred below the label.
    AlignCenterHz() {
        PhotoFieldContent(
            photoValue = photoValue,
            photoState = photoState,
            launcher = launcher,
            photoStateError = photoStateError
        )
    }
}


/**
 * The single photo's content: the photo if one is held, then the camera icon and hint
 * (SinglePhotoFieldContent), then the field's error. Tapping it takes a photo into a new file named
 * by the field's photo filename, as the multi-photo field's add button does.
 */
@Composable
private fun PhotoFieldContent(
    photoValue: State<PhotoUriState?>,
    photoState: FieldState.PhotoState,
    launcher: ManagedActivityResultLauncher<Uri, Pair<Boolean, Uri?>>,
    photoStateError: State<String?>
) {
    // The context is captured during composition because the click handler runs outside it and
    // cannot read LocalContext.
    val context = LocalContext.current
    val painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.ic_camera))
    Column(
        modifier = Modifier.clickable {
            // Each tap makes a new file, so an earlier photo is never overwritten.
            val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // photoFilename is used as a format pattern with the current milliseconds; a pattern
            // like "img_%d.jpg" gives "img_1712345678901.jpg".
            val photoFile = File(root, String.format(photoState.fieldContext.photoFilename, System.currentTimeMillis()))
            // The file is created empty so that FileProvider can give a content URI for the camera
            // app to write into.
            photoFile.createNewFile()
            // The authority string must match the FileProvider declared in the app manifest, or
            // getUriForFile throws.
            launcher.launch(FileProvider.getUriForFile(context, "com.norvezo.fileprovider", photoFile))
        }
    ) {
        // The photo is drawn only while a URI is held; the upload state picks its fallback icon.
        photoValue.value?.let { PhotoImage(it.asUri, photoState.observePhotoUploadedAsState()) }
        // The Column's scope is passed in so the returned content can use column alignment, and
        // invoke() composes it in place.
        SinglePhotoFieldContent(this, photoState, painter, photoValue.value).invoke()
    }
    // Placed outside the clickable Column, so tapping the error does not start the camera.
    RdcLabels.ErrorText(photoStateError.value)
}

/**
 * Shows one photo, found by appending its entry name to a base URI, with a fallback icon when it
 * cannot load.
 */
@Composable
fun PhotoImageEntry(
    photoEntry: String,
    imagePath: Uri,
    isPhotoUploadFailed: Boolean,
    onError: () -> Unit
) {
    val showImage = remember { mutableStateOf(true) }
    // Remembered from the first value only; if isPhotoUploadFailed changes later, the icon does
    // not change.
    val photoUploaded by remember { mutableStateOf(isPhotoUploadFailed) }

    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(Uri.withAppendedPath(imagePath, photoEntry).toString())
        .scale(Scale.FIT)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .allowConversionToBitmap(true)
        .build()
    var imageModifier: Modifier = Modifier

    // Select the appropriate vector image based on the photo upload status
    val vectorPainter = if (photoUploaded) {
        rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.cloud_upload))
    } else {
        rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.photo_failed))
    }

    // Shrink to a fixed size when the image is not shown in full
    if (!showImage.value) {
        imageModifier = imageModifier.size(100.dp)
    }

    // The caller's onError is called from onSuccess, after a successful load; a failed load only
    // shrinks the image to the fallback icon.
    AsyncImage(
        model = imageRequest,
        contentDescription = "Photo image for: $photoEntry",
        modifier = imageModifier,
        placeholder = null,
        error = vectorPainter,
        onSuccess = { exception ->
            showImage.value = exception == null
            onError()
        },
        onError = {
            showImage.value = false
        }
    )

}


/**
 * Shows a centred "Photo Uploaded" note with an info icon; tapping anywhere on the row opens a
 * dialog that explains why the photo is gone from the device.
 */
@Composable
fun RenderImageUploadedExplanationTextWithMoreInfoDialog() {
    val showDialog = remember { mutableStateOf(false) }
    val text = "Photo Uploaded"

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showDialog.value = true },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center // Ensure the text is centered
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = "More Info",
            modifier = Modifier.size(18.dp),
            tint = Color.Gray
        )
    }

    // The dialog is composed only while showDialog is true, and tapping outside it sets the flag
    // back to false.
    if (showDialog.value) {
        // The OK button closes the dialog through showDialog.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { Button(onClick = { showDialog.value = false }) { with(OkButtonContent) { invoke() } } },
            dismissButton = null,
            title = { Text("More Info") },
            text = { Text("The photo was uploaded, so is no longer on the device") },
            backgroundColor = Color.White
        )
    }
}
