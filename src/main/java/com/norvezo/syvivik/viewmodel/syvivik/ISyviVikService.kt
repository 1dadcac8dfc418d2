/*
 * Declares the operations the view model hands off: saving or skipping forms, meter notes and
 * bookmarks, wireless reads and configuration, navigation, photos, progress logging and survey
 * launching. Most members are suspend functions keyed by a meter id (mid), so they must be called
 * from a coroutine. The non-suspending ones, such as navigation and the photo save and edit
 * requests, return at once and report back through a callback or not at all.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.domain.wirelessreading.RadioReadingChannel
import com.norvezo.syvivik.state.EditPhotoRequest
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.state.SavePhotoRequest
import com.norvezo.syvivik.viewmodel.injected.IRfctConfigurationService
import kotlinx.coroutines.CoroutineScope

interface ISyviVikService {

    suspend fun requestMaxAttemptsSkip(sub: SubmittedForm): SubmittedFormResult

    /**
     * The validator and the originating RequestSave action are passed along with the form, so the
     * implementation has all three in hand when it builds the SubmittedFormResult.
     */
    suspend fun requestSave(
        sub: SubmittedForm,
        syviVikValidation: ISyviVikValidation,
        action: SyviVikAction.FormContentAction.RequestSave
    ): SubmittedFormResult

    suspend fun updateSafeguardNotice(mid: Int, safeguardNotice: String)

    suspend fun updateSpecialInstruction(mid: Int, specialInstruction: String)

    suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean

    suspend fun notifyMeterWasRead(mid: Int)

    /**
     * dataChanged defaults to false, so a call that omits it reports a change without data having
     * changed.
     */
    suspend fun notifyMeterChanged(mid: Int, dataChanged: Boolean = false)

    /**
     * The caller supplies the CoroutineScope, and resetAlarms is passed through with the read
     * request.
     */
    suspend fun readWirelessly(
        mid: Int,
        radioReadingChannel: RadioReadingChannel,
        scope: CoroutineScope,
        resetAlarms: Boolean,
    ): RadioReadResult

    fun getRfctConfigurationService(): IRfctConfigurationService

    suspend fun configureDateTime(
        mid: Int,
        radioReadingChannel: RadioReadingChannel,
        scope: CoroutineScope,
    ): Boolean

    /**
     * The result is nullable, so callers must handle a null outcome as well as a
     * HardwareCancellationResult.
     */
    suspend fun cancelHardwareOperationOnMeter(
        mid: Int,
        garraLinType: GarraLinType
    ): HardwareCancellationResult?

    fun navigateToMid(mid: Int)

    fun notifyBackButton(mid: Int)

    suspend fun notifyBackPress(mid: Int)

    fun requestNavigateToNext(meterIdentifier: Int)

    suspend fun requestDeletePhoto(photoId: Int): Boolean

    /**
     * A successful save is reported only through onSuccess with the saved ILocalImage; no failure
     * callback is declared.
     */
    fun requestSavePhoto(
        savePhotoRequest: SavePhotoRequest,
        onSuccess: (ILocalImage) -> Unit
    )

    fun requestEditPhoto(
        editPhotoRequest: EditPhotoRequest
    )

    fun notifyPhotoAdded(mid: Int)

    suspend fun registerProgressTrackingEvent(
        mid: Int,
        requiredProgressLoggingInformation: RequiredProgressLoggingInformation
    )

    fun isFromDriveBy(): Boolean

    fun performHapticFeedbackIfAvailable(milliSeconds: Long)

    /**
     * May return null instead of an IRdcSurveyIntent, so callers must check it before launching a
     * survey.
     */
    suspend fun retrieveRdcLauncher(mid: Int, rdcListItem: Array<RdcItemStatus>): IRdcSurveyIntent?

    fun createBarcodeScanningLauncher(isMiu: Boolean): IBarcodeScanningLauncher

    suspend fun notifyBackgroundRefresh(mid: Int, backgroundRefresh: BackgroundRefresh)
}
