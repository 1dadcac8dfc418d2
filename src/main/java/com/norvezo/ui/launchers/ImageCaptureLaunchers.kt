/*
 * Starts the camera, gallery picker and editor from Compose, and passes captured or picked photos
 * on to a review screen. rememberImageCaptureLaunchers builds the launchers and one saveable slot,
 * then wraps them in an ImageCaptureLaunchers. Its capture and gallery methods fill the slot
 * before launching. Each result callback reads the slot, empties it, and on a usable result opens
 * review with the identifier taken from the slot. While the slot is filled, further capture and
 * gallery calls return without launching.
 */
package com.norvezo.ui.launchers

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditImageContract
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewImageContract
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.activity.SelectPhotoContract
import com.norvezo.ui.contracts.CaptureImageContract

/**
 * The instance only starts activities. Results arrive in the callbacks set up in
 * rememberImageCaptureLaunchers, which read and clear imageReferenceForCallback.
 */
class ImageCaptureLaunchers(
    private val context: Context,
    private val captureLauncher: ManagedActivityResultLauncher<Uri, Boolean?>,
    private val reviewImageLauncher: ManagedActivityResultLauncher<ILocalImage, ReviewNewPhotoResult?>,
    private val imageReferenceForCallback: MutableState<ILocalImage?>,
    private val openGalleryLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val editImageLauncher: ManagedActivityResultLauncher<ILocalImage, EditPhotoResult?>,
) {
    /**
     * Returns at once while a capture or gallery request is pending, so a second tap cannot start
     * a second camera.
     */
    suspend fun launchImageCapture(mid: Int, identifier: Parcelable? = null) {
        if (imageReferenceForCallback.value != null) {
            return
        }
        // If the temp file cannot be created, nothing is launched and the slot stays empty. The
        // slot is checked again once the file exists, as another call may have filled it while this
        // one waited, and is filled before launching so the callback can find it.
        CaptureImageContract.createTempFile(mid, context).onSuccess { fileUri ->
            if (imageReferenceForCallback.value != null) return@onSuccess
            imageReferenceForCallback.value = ILocalImage.buildTempImage(fileUri, isFromGalleryPicker = false, identifier = identifier)
            captureLauncher.launch(fileUri)
        }
    }

    /**
     * Starts the editor without checking or filling the slot, so it can run while a capture is
     * pending.
     */
    fun launchEditImage(imageModel: ILocalImage) {
        editImageLauncher.launch(imageModel)
    }

    fun launchSelectFromImageGallery(mid: Int, identifier: Parcelable? = null) {
        if (imageReferenceForCallback.value != null) {
            return
        }
        // The placeholder has no file yet. Its gallery flag and identifier are what the picker
        // callback checks and reuses, and filling the slot makes repeat calls stop at the check
        // above.
        imageReferenceForCallback.value = ILocalImage.buildTempImage(Uri.EMPTY, isFromGalleryPicker = true, identifier = identifier)
        openGalleryLauncher.launch(Unit)
    }

    companion object {
        @Composable
        fun rememberImageCaptureLaunchers(
            onEditPhotoResult: (EditPhotoResult) -> Unit,
            onReviewPhotoResult: (ReviewNewPhotoResult?) -> Unit,
        ): ImageCaptureLaunchers {
            // Saveable, so a pending request can be restored with saved state and not only kept
            // across recompositions.
            val imageReferenceForCallback = rememberSaveable { mutableStateOf<ILocalImage?>(null) }
            val reviewPhotoLauncher = rememberLauncherForActivityResult(
                ReviewImageContract(),
                onResult = { result: ReviewNewPhotoResult? ->
                    onReviewPhotoResult(result)
                }
            )
            // The slot is emptied whatever the result, so a null or false result frees it for the
            // next call. Review opens only on true with a stored image, using the stored file uri
            // and identifier.
            val captureImageLauncher = rememberLauncherForActivityResult(
                CaptureImageContract(),
                onResult = { success: Boolean? ->
                    val localImageReference = imageReferenceForCallback.value
                    imageReferenceForCallback.value = null
                    if (success == true && localImageReference != null) {
                        reviewPhotoLauncher.launch(input = ILocalImage.buildTempImage(localImageReference.fileUri, isFromGalleryPicker = false, identifier = localImageReference.identifier))
                    }
                }
            )
            // Review opens only when the slot held a TempImage flagged as from the gallery and the
            // returned uri has a non-blank path. For example, a cancelled picker returns null and
            // only clears the slot.
            val selectPhotoLauncher = rememberLauncherForActivityResult(
                SelectPhotoContract(),
                onResult = { uri: Uri? ->
                    val localImageReference = imageReferenceForCallback.value as? ILocalImage.TempImage
                    imageReferenceForCallback.value = null
                    val path = uri?.path ?: ""
                    if (uri != null && localImageReference?.isFromGalleryPicker == true && path.isNotBlank()) {
                        val tempImageModel = ILocalImage.buildTempImage(uri, isFromGalleryPicker = true, identifier = localImageReference.identifier)
                        reviewPhotoLauncher.launch(input = tempImageModel)
                    }
                }
            )
            // A null result is dropped and onEditPhotoResult is not called, whereas review results
            // are forwarded even when null.
            val editPhotoLauncher = rememberLauncherForActivityResult(
                EditImageContract(),
                onResult = { result: EditPhotoResult? ->
                    result?.let(onEditPhotoResult)
                }
            )

            val context = LocalContext.current
            // No keys, so the instance built on first composition is kept, along with the context
            // captured then.
            return remember {
                ImageCaptureLaunchers(
                    context,
                    captureImageLauncher,
                    reviewPhotoLauncher,
                    imageReferenceForCallback,
                    selectPhotoLauncher,
                    editPhotoLauncher
                )
            }
        }
    }

}
