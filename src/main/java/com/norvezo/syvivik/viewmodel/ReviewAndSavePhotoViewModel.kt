/*
 * Backs a photo review screen. It loads the image model from saved state and keeps the user's
 * comment and category choice in state flows that Compose collects. Save and delete actions are
 * turned into observable outcomes: a ReviewNewPhotoResult for a newly processed temporary photo,
 * an EditPhotoResult for an image that already has an id, or a deleted flag for a discarded
 * temporary photo. The screen reacts when one of these becomes non-null or true.
 */
package com.norvezo.syvivik.viewmodel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.syvivik.domain.formdata.IRouteConfig
import app.garralin.PhotoRepository
import app.ids.StringIds
import resources.asStringRes
import com.norvezo.domain.IImageProcessingService
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.EditPhotoResult
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.utils.data.IdNamePairDto
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@HiltViewModel
class ReviewAndSavePhotoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val applicationContext: Context,
    private val photoModule: PhotoRepository,
    private val imageProcessingService: IImageProcessingService,
    routeConfig : IRouteConfig
) : ViewModel() {
    companion object {
        private val log: Logger = LoggerFactory.getLogger(ReviewAndSavePhotoViewModel::class.java)
    }

    /**
     * Constructing the view model without a "local-model" entry in saved state throws, so
     * navigation must put the image model there first.
     */
    private val localModel: ILocalImage =
        savedStateHandle.get<ILocalImage>("local-model") ?: throw IllegalArgumentException("There was no input image to load")

    val photoCategories: List<IdNamePairDto> = routeConfig.providePhotoCategories()

    /**
     * Null for any model that is not a TempImage; isTempImage and isReadOnly are both computed
     * from it once, at construction.
     */
    private val localModelAsTempImage = localModel as? ILocalImage.TempImage

    val isTempImage: Boolean =
        localModelAsTempImage != null

    val isReadOnly: Boolean =
        localModelAsTempImage != null && localModelAsTempImage.isFromGalleryPicker

    private val isForcePhotoCategory  = routeConfig.forcePhotoCategory()

    val photoId: Long?
        get()= localModel.imageId

    /**
     * Read through a non-null assertion, so it throws if the model has no timestamp; only the
     * EditPhotoResult paths read it.
     */
    val photoTimestamp: Long
        get()= localModel.photoTimestamp!!

    val photoUri: Uri
        get()= localModel.fileUri

    private val photoComment = kotlinx.coroutines.flow.MutableStateFlow(localModel.photoComment)
    /**
     * Starts at the category whose itemId equals the model's stored category id, or null when
     * nothing matches or the list is empty.
     */
    private val categorySelection = kotlinx.coroutines.flow.MutableStateFlow<IdNamePairDto?>(photoCategories.firstOrNull { it.itemId == localModel.photoCategoryId })
    /**
     * Stays empty until validateFormAndSave rejects a missing required category.
     */
    private val categorySelectionErrorMessage = kotlinx.coroutines.flow.MutableStateFlow("")
    private val _reviewNewPhotoResult = kotlinx.coroutines.flow.MutableStateFlow<ReviewNewPhotoResult?>(null)
    private val _editPhotoResult = kotlinx.coroutines.flow.MutableStateFlow<EditPhotoResult?>(null)
    private val _photoDeleted = kotlinx.coroutines.flow.MutableStateFlow(false)

    @Composable
    fun collectFormSubmissionAsState() = _reviewNewPhotoResult.collectAsState()

    @Composable
    fun collectEditPhotoResult() = _editPhotoResult.collectAsState()

    @Composable
    fun collectPhotoCommentAsState() = photoComment.collectAsState()


    @Composable
    fun collectPhotoDeletedAsState() = _photoDeleted.collectAsState()

    @Composable
    fun collectPhotoCategoryAsState() = categorySelection.collectAsState()

    @Composable
    fun collectPhotoCategoryErrorAsState() = categorySelectionErrorMessage.collectAsState()

    fun updatePhotoComment(photoComment: String) {
        this.photoComment.value = photoComment
    }

    fun updatePhotoCategorySelection(id: Int?) {
        // A null id, or an id not in photoCategories, clears the selection; for example, id 7 with
        // categories 1 and 2 gives null.
        this.categorySelection.value = photoCategories.firstOrNull { id != null && it.itemId == id }
    }

    fun deletePhoto(){
        viewModelScope.launch(Dispatchers.IO){
            // Temporary images are only marked deleted here; any other image is reported to the
            // caller as an EditPhotoResult with deleted true, carrying the current comment and
            // category.
            if(isTempImage) {
                _photoDeleted.update {
                    // Short-circuits: when the flag is already set, or the image came from the
                    // gallery picker, no discard is requested from the repository; otherwise the
                    // flag takes the repository's answer.
                    it || (localModelAsTempImage != null && localModelAsTempImage.isFromGalleryPicker)
                            || photoModule.requestDiscardTempPhoto(localModel.fileUri)
                }   }
            else{
                _editPhotoResult.value =
                    EditPhotoResult(
                        photoId = photoId!!,
                        photoUri = photoUri,
                        photoTimestamp = photoTimestamp,
                        photoCategoryId = categorySelection.value?.itemId,
                        photoComment.value,
                        deleted = true,
                        identifier = localModel.identifier)
            }
        }

    }

    fun validateFormAndSave() {
        // Blocks saving only when the route forces a category, at least one category exists and
        // none is selected; with an empty category list the check never fires.
        if (isForcePhotoCategory && photoCategories.any() && this.categorySelection.value == null) {
            this.categorySelectionErrorMessage.value =StringIds.photo_category_required.asStringRes(applicationContext)
            return
        }

        // An image with an id is already stored, so its edits are published at once, without
        // reprocessing the file.
        if(localModel.imageId != null){
            _editPhotoResult.value =
                EditPhotoResult(
                    photoId = photoId!!,
                    photoUri = photoUri,
                    photoTimestamp = photoTimestamp,
                    photoCategoryId = categorySelection.value?.itemId,
                    photoComment.value,
                    deleted = false,
                    identifier = localModel.identifier)
            return;
        }
        else {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // Processed copies go to a temp_photos folder under the app's external
                        // files directory, created if missing; the millisecond timestamp in the
                        // name keeps consecutive saves apart.
                        val tempDir = File(applicationContext.getExternalFilesDir(null), "temp_photos")
                        if (!tempDir.exists()) tempDir.mkdirs()
                        val outputFile = File(tempDir, "processed_${System.currentTimeMillis()}.jpg")
                        val outputUri = Uri.fromFile(outputFile)

                        // The service reads the original URI and writes to outputUri; the result
                        // carries the service's returned URI and location fields.
                        val result = imageProcessingService.processAndSaveImage(
                            sourceUri = this@ReviewAndSavePhotoViewModel.photoUri,
                            destinationUri = outputUri
                        )

                        _reviewNewPhotoResult.value = ReviewNewPhotoResult(
                            identifier = localModel.identifier,
                            photoUri = result.processedUri,
                            photoComment = photoComment.value,
                            photoCategoryId = categorySelection.value?.itemId,
                            deleted = false,
                            latitude = result.latitude,
                            longitude = result.longitude,
                            accuracy = result.accuracy
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine stops when viewModelScope is
                        // cleared, instead of being logged as a failure.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure is only logged and no result is published, so the
                        // screen sees no change.
                        log.error("Image processing failed", e)
                    }
                }
            }
    }
}
