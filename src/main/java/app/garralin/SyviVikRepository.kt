/*
 * Declares the data and side-effect operations the view model needs per mid: parameters and a form
 * validator, saving a submitted form, bookmarks, reads, instructions, notices, hardware
 * cancellation and progress logging. Saving depends on a validator, which in turn depends on the
 * parameters. Most calls suspend; the barcode launcher factory, after-read configuration, both
 * skip requests, setLastOpenedMid and the scroll flag are plain calls.
 */
package app.garralin

import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import app.launch.surveys.RdcLauncherResult
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.viewmodel.syvivik.HardwareCancellationResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

interface SyviVikRepository {
    fun createBarcodeScanningLauncher(isBarcodeScanningEnabled: Boolean): IBarcodeScanningLauncher
    suspend fun createRdcLauncher(mid: Int, rdcItems: Array<RdcItemStatus>): RdcLauncherResult
    /**
     * The result is nullable, so callers must handle a mid with no parameters before asking for a
     * validator, which needs non-null parameters.
     */
    suspend fun supplyForMid(mid: Int): SyviVikParameters?
    suspend fun supplyFormValidator(parameters: SyviVikParameters, lastValidator: ISyviVikValidation? = null): ISyviVikValidation

    /**
     * disablePluginEvents defaults to false; the view model passes true while a meter replacement
     * is pending.
     */
    suspend fun requestSave(
        formValidator: ISyviVikValidation,
        form: SubmittedForm,
        formSaveMode: SyviVikAction.FormContentAction.RequestSave?,
        disablePluginEvents: Boolean = false
    ): SubmittedFormResult

    /**
     * Returns the bookmark state after toggling, so callers need not read it separately.
     */
    suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean
    suspend fun deleteRead(mid: Int): Unit
    suspend fun updateSpecialInstruction(mid: Int, newInstruction: String): Unit
    suspend fun updateSafeguardNotice(mid: Int, newNotice: String): Unit
    /**
     * Needs the type as well as mid, and reports the outcome as a HardwareCancellationResult
     * rather than Unit.
     */
    suspend fun cancelHardwareOperation(mid: Int, garraLinType: GarraLinType): HardwareCancellationResult
    fun provideAfterReadConfiguration(): AfterReadConfiguration
    /**
     * Unlike requestSave, both skip paths are synchronous and take no validator, yet return the
     * same SubmittedFormResult type.
     */
    fun requestForcePluginSkip(form: SubmittedForm): SubmittedFormResult
    fun requestMaxAttemptsSkip(form: SubmittedForm): SubmittedFormResult
    suspend fun registerProgressTrackingEvent(
        mid: Int,
        progressLoggingInformation: RequiredProgressLoggingInformation
    ): Unit
    /**
     * Only records the mid; it returns nothing and does not suspend.
     */
    fun setLastOpenedMid(mid: Int)
    fun isUserScrollOnGarsaRelEnabled(): Boolean
}
