package com.norvezo.syvivik.viewmodel.injected

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import com.norvezo.syvivik.domain.surveys.IRdcSurveyIntent
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.viewmodel.syvivik.HardwareCancellationResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

/**
 * Manages the multiplicity of interactions between the SyviVikViewModel and various models of the reading form.
 */
internal interface ISyviVikRepo {
    /**
     * Ensures that a form parameters container is ready for use as soon as the viewmodel was opened.
     */
    suspend fun supplyForMid(mid: Int) : SyviVikParameters

    /**
     * When rebuilding, pass the current validator as previousValidator; it defaults to null for
     * the first build.
     */
    suspend fun supplyFormValidator(syviVikParameters: SyviVikParameters,
                            previousValidator: ISyviVikValidation? = null): ISyviVikValidation

    suspend fun updateSafeguardNotice(mid: Int, safeguardNotice: String)
    suspend fun updateSpecialInstruction(mid: Int, specialInstruction: String)
    /**
     * Toggles the bookmark and returns the new state, so callers need no separate read after the
     * write.
     */
    suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean

    suspend fun registerProgressTrackingEvent(mid: Int, progressLoggingInformation: RequiredProgressLoggingInformation)

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun setLastOpenedMid(mid: Int)

    /**
     * This is really the "Read" part of the form
     */
    suspend fun requestSave(syviVikValidation: ISyviVikValidation,
                            submittedForm: SubmittedForm, action: SyviVikAction.FormContentAction.RequestSave
    ): SubmittedFormResult

    /**
     * Unlike requestSave, this does not suspend and needs no ISyviVikValidation.
     */
    fun requestMaxAttemptsSkip(submittedForm: SubmittedForm): SubmittedFormResult

    /** RDC surveys **/
    suspend fun createRdcLauncher(mid: Int, surveyItems: Array<RdcItemStatus>): IRdcSurveyIntent

    /** Handles barcode scanning **/
    fun createBarcodeScanningLauncher(isMiu: Boolean): IBarcodeScanningLauncher
    /**
     * Cancellation is keyed by mid together with the same GarraLinType that each
     * HardwareChange subclass reports.
     */
    suspend fun cancelHardwareOperation(mid: Int, garraLinType: GarraLinType): HardwareCancellationResult

    fun isUserScrollOnGarsaRelEnabled(): Boolean
}
