/*
 * Builds and remembers, in Compose, a set of activity-result launchers that chain the photo flows.
 * A camera capture or gallery pick yields a URI, which is wrapped as a temporary local image and
 * sent to a review screen whose outcome reaches onPhotoFlowResult as Completed or Cancelled. The
 * class holds the launchers plus saveable state: one identifier per source, which is set just
 * before launch and read then cleared when the result arrives, and a pending capture value kept
 * while the camera permission is requested. Editing runs apart from review and reports only the
 * resulting URI.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.camera.CapturedPhotoResult
import app.camera.PhotoCaptureContract
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditImageContract
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.PhotoFlowResult
import com.norvezo.domain.activity.ReviewImageContract
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.activity.SelectPhotoContract

/**
 * Remember-based launcher state holder for camera capture, gallery selection,
 * image review, and image edit flows.
 */
class ImageCaptureLaunchers(
    private val captureLauncher: ManagedActivityResultLauncher<Int, CapturedPhotoResult?>,
    reviewImageLauncher: ManagedActivityResultLauncher<ILocalImage, ReviewNewPhotoResult?>,
    private val openGalleryLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val editImageLauncher: ManagedActivityResultLauncher<ILocalImage, EditPhotoResult?>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val captureIdentifier: MutableState<Parcelable?>,
    private val galleryIdentifier: MutableState<Parcelable?>,
    private val pendingCaptureMid: MutableState<Int?>,
    private val applicationContext: Context,
) {
    /**
     * Launch image capture (camera), requesting the camera permission first when it is not granted.
     */
    fun launchImageCapture(mid: Int, identifier: Parcelable? = null) {
        // Stored before either branch so the identifier reaches the capture result whether capture
        // starts now or after the permission prompt; it is cleared when the capture result builds
        // the image or when permission is denied.
        captureIdentifier.value = identifier
        // Checked on every call, so a permission revoked since the last launch sends the request
        // back through the prompt.
        val granted = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            // The result goes to the capture callback, which starts review rather than reporting
            // directly.
            captureLauncher.launch(mid)
        } else {
            // The permission callback reads and clears this value and relaunches capture with it
            // only on a grant; for example, launchImageCapture(7) without permission stores 7, and
            // a grant then launches capture with 7.
            pendingCaptureMid.value = mid
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Launch gallery selection; the entity data is attached to the selected image.
     */
    fun launchSelectFromImageGallery(mid: Int, entityData: Parcelable? = null) {
        // Read and cleared by the gallery result callback when it builds the image; a cancelled or
        // blank pick leaves it set, and the next launch overwrites it.
        galleryIdentifier.value = entityData
        openGalleryLauncher.launch(Unit)
    }

    /**
     * Launch image edit with the specified image model.
     */
    fun launchEditImage(imageModel: ILocalImage) {
        // The edit result skips review: onEditPhotoResult receives the result's photoUri, or null
        // when the result is null.
        editImageLauncher.launch(imageModel)
    }

    companion object {
        /**
         * Remember image capture launchers.
         *
         * @param useSystemFilePicker passed to the capture contract factory
         * @param onEditPhotoResult callback invoked after edit completes
         * @param onPhotoFlowResult callback invoked with PhotoFlowResult after review completes or the flow is cancelled
         */
        @Composable
        fun rememberImageCaptureLaunchers(
            useSystemFilePicker: Boolean,
            onEditPhotoResult: (Uri?) -> Unit,
            onPhotoFlowResult: (PhotoFlowResult) -> Unit,
        ): ImageCaptureLaunchers {
            // Kept separate so capture and gallery data do not overwrite each other, and saveable
            // so they survive recreation while the other activity is in front.
            val captureIdentifier = rememberSaveable { mutableStateOf<Parcelable?>(null) }
            val galleryIdentifier = rememberSaveable { mutableStateOf<Parcelable?>(null) }
            // Saveable so a pending capture request survives recreation during the permission prompt.
            val pendingCaptureMid = rememberSaveable { mutableStateOf<Int?>(null) }

            val context = LocalContext.current
            val applicationContext = context.applicationContext
            // Null when the context is not an Activity; in that case the denial dialog is never
            // shown, since the rationale check needs an Activity.
            val activity = context as? Activity

            // Camera permission state
            val showPermissionDenied = remember { mutableStateOf(false) }

            // The flag uses plain remember, so a showing dialog is lost on recreation; the dismiss
            // request and both buttons only clear the flag.
            if (showPermissionDenied.value) {
                AlertDialog(
                    onDismissRequest = { showPermissionDenied.value = false },
                    confirmButton = {
                        androidx.compose.material3.TextButton(
                            onClick = { showPermissionDenied.value = false },
                        ) {
                            Text(context.getString(android.R.string.ok))
                        }
                    },
                    dismissButton = {
                        androidx.compose.material3.TextButton(
                            onClick = { showPermissionDenied.value = false },
                        ) {
                            Text(stringResource(android.R.string.cancel))
                        }
                    },
                    title = {
                        Text(stringResource(R.string.lds_alert_title_error))
                    },
                    text = {
                        Text(stringResource(R.string.lds_predefined_no_permission_to_use_camera))
                    },
                )
            }

            // Review photo launcher
            val reviewImageLauncher = rememberLauncherForActivityResult(
                contract = ReviewImageContract(),
                onResult = { result -> onPhotoFlowResult(if (result != null) PhotoFlowResult.Completed(result) else PhotoFlowResult.Cancelled) },
            )

            // Capture photo launcher
            val capturePhotoLauncher = rememberLauncherForActivityResult(
                contract = PhotoCaptureContract.create(useSystemFilePicker),
                onResult = { result ->
                    if (result != null) {
                        // The identifier is read at result time and then cleared, so a later
                        // capture launched without one does not inherit it.
                        val imageModel = ILocalImage.buildTempImage(result.uri, isFromGalleryPicker = false, identifier = captureIdentifier.value)
                        captureIdentifier.value = null
                        reviewImageLauncher.launch(imageModel)
                    } else {
                        // A null capture result ends the flow with Cancelled, and no review is
                        // launched.
                        onPhotoFlowResult(PhotoFlowResult.Cancelled)
                    }
                },
            )

            // Select photo launcher
            val selectPhotoLauncher = rememberLauncherForActivityResult(
                contract = SelectPhotoContract(),
                onResult = { uri: Uri? ->
                    if (uri != null && !(uri.path ?: "").isBlank()) {
                        val imageModel = ILocalImage.buildTempImage(uri, isFromGalleryPicker = true, identifier = galleryIdentifier.value)
                        galleryIdentifier.value = null
                        reviewImageLauncher.launch(imageModel)
                    } else {
                        // Reached both for a null URI and for a URI whose path is null or blank,
                        // because a null path falls back to an empty string; both cases cancel the
                        // flow.
                        onPhotoFlowResult(PhotoFlowResult.Cancelled)
                    }
                },
            )

            // Edit image launcher
            val editImageLauncher = rememberLauncherForActivityResult(
                contract = EditImageContract(),
                onResult = { result: EditPhotoResult? ->
                    onEditPhotoResult(result?.photoUri)
                },
            )

            // Camera permission launcher
            val cameraPermissionLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { isGranted: Boolean ->
                    val mid = pendingCaptureMid.value
                    pendingCaptureMid.value = null
                    if (isGranted) {
                        // When no pending value exists, a grant launches nothing and no
                        // PhotoFlowResult is sent.
                        if (mid != null) {
                            // Relaunched from here, captureIdentifier still holds the value set in
                            // launchImageCapture, so the capture callback attaches it as usual.
                            capturePhotoLauncher.launch(mid)
                        }
                    } else {
                        // Cleared so the identifier of a refused capture does not attach to a
                        // later one.
                        captureIdentifier.value = null
                        onPhotoFlowResult(PhotoFlowResult.Cancelled)
                        // Only explain when the system will no longer show its own permission prompt
                        if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                            // Set only after Cancelled has already been reported, so the dialog is
                            // purely informational and does not affect the flow's result.
                            showPermissionDenied.value = true
                        }
                    }
                },
            )

            // With no keys, the instance is created on first composition and reused afterwards;
            // rememberLauncherForActivityResult keeps the same launcher objects while updating
            // their callbacks, so the stored launchers stay valid, and the MutableState objects
            // passed in are the same saveable ones the callbacks read and clear.
            return remember {
                ImageCaptureLaunchers(
                    captureLauncher = capturePhotoLauncher,
                    reviewImageLauncher = reviewImageLauncher,
                    openGalleryLauncher = selectPhotoLauncher,
                    editImageLauncher = editImageLauncher,
                    cameraPermissionLauncher = cameraPermissionLauncher,
                    captureIdentifier = captureIdentifier,
                    galleryIdentifier = galleryIdentifier,
                    pendingCaptureMid = pendingCaptureMid,
                    applicationContext = applicationContext!!,
                )
            }
        }
    }
}
