package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Intent
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.syvivik.state.EditPhotoRequest
import com.norvezo.syvivik.state.SavePhotoRequest
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import app.launch.surveys.RdcLauncherResult
import app.garralin.ConfigurationGateway
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult

/**
 * Lists what the SyviVik screen needs from its host. This covers submitting and skipping reads,
 * navigation and back handling, wireless reads and hardware cancellation, meter notes, bookmarks,
 * progress events, photos and RDC launching. Many calls are suspend functions that take a meter
 * id. Navigation, back-button, barcode-launcher, photo save and edit, intent-result and haptic
 * calls do not suspend. SyviVikRefresher calls notifyPhotoAdded after it replaces the submitted
 * photo list.
 */
interface SyviVikService {
    val readingCoordinator: TorteTixCoordinator
    val rfctConfigurationService: ConfigurationGateway
    fun isFromDriveBy(): Boolean

    suspend fun requestForcePluginSkip(readSubmission: SubmittedForm): SubmittedFormResult
    suspend fun requestMaxAttemptsSkip(readSubmission: SubmittedForm): SubmittedFormResult
    /**
     * Receives the form, the validator to apply and the RequestSave action that triggered the
     * save.
     */
    suspend fun requestSave(
        readSubmission: SubmittedForm,
        formValidator: ISyviVikValidation,
        saveMode: SyviVikAction.FormContentAction.RequestSave,
    ): SubmittedFormResult

    suspend fun notifyMeterChanged(
        mid: Int,
        force: Boolean = false,
    )

    fun navigateToMid(mid: Int)
    suspend fun notifyMetersWereGroupSkipped(mid: Int, mids: ImmutableIntArray)
    fun notifyBackButton(mid: Int)
    suspend fun notifyBackPress(mid: Int)
    suspend fun notifyBackgroundRefresh(mid: Int, backgroundRefresh: BackgroundRefresh)

    suspend fun readWirelessly(
        mid: Int,
        radioReadingJob: RadioReadingJob,
        forceRead: Boolean,
    ): RadioOperationResult

    suspend fun configureDateTime(mid: Int, radioReadingJob: RadioReadingJob): Boolean
    /**
     * The result is nullable, so callers must handle a null outcome.
     */
    suspend fun cancelHardwareOperationOnMeter(
        mid: Int,
        garraLinType: GarraLinType,
    ): HardwareCancellationResult?

    suspend fun updateSpecialInstruction(mid: Int, instruction: String)
    suspend fun updateSafeguardNotice(mid: Int, notice: String)

    suspend fun notifyMeterWasRead(mid: Int)

    fun createBarcodeScanningLauncher(requireCameraScan: Boolean): IBarcodeScanningLauncher

    /**
     * Returns the bookmark status after the toggle.
     */
    suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean

    suspend fun registerProgressTrackingEvent(mid: Int, progressTrackingEvent: RequiredProgressLoggingInformation)

    suspend fun deleteRead(mid: Int)

    // Photo actions
    suspend fun requestLocalPhotos(mid: Int): List<ILocalImage>
    /**
     * SyviVikRefresher calls this only when the set of submitted photos actually changes.
     */
    fun notifyPhotoAdded(mid: Int)
    /**
     * The saved image comes back through onComplete rather than as a return value.
     */
    fun requestSavePhoto(
        input: SavePhotoRequest,
        onComplete: (ILocalImage) -> Unit,
    )
    fun requestEditPhoto(request: EditPhotoRequest)
    suspend fun requestDeletePhoto(photoId: Long): Boolean

    suspend fun retrieveRdcLauncher(
        mid: Int,
        registerStates: Array<RdcItemStatus>,
    ): RdcLauncherResult

    /**
     * The Intent may be null.
     */
    fun onOpenIntentResult(mid: Int, result: Intent?)

    fun performHapticFeedbackIfAvailable(durationMillis: Long)
}
