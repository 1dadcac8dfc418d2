/*
 * Defines every event the view model can receive as one sealed hierarchy of immutable action
 * objects, each carrying only the values its handler needs. A nested sealed FormContentAction
 * groups form-editing and notification events, while some classes declared inside it still extend
 * the outer type directly. Several actions take a sequence enum that steps one request through
 * warn, perform and dismiss stages, starting at WARN by default.
 */
package com.norvezo.syvivik.viewmodel.syvivik

import android.content.Intent
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import com.norvezo.syvivik.contracts.RdcActivityResultContract.RdcItemResult
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.activity.ReviewNewPhotoResult
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.viewmodel.configuration.RfctResult

/**
 * Sealed, so a when over SyviVikAction must cover every subclass, including those declared
 * inside FormContentAction that extend this type directly.
 */
sealed class SyviVikAction {

    /**
     * Defaults to true, so a bare BackButton() carries checkAndWarn = true, and callers must pass
     * false explicitly to get the other value.
     */
    data class BackButton(val checkAndWarn: Boolean = true) : SyviVikAction()

    /**
     * cancelSequence is defaulted but listed first, so a caller who omits it must pass
     * garraLinType by name, as in CancelHardwareOperation(garraLinType = x).
     */
    data class CancelHardwareOperation(
        val cancelSequence: CancelSequence = CancelSequence.WARN,
        val garraLinType: GarraLinType
    ) : SyviVikAction() {

        enum class CancelSequence {
            WARN,
            PERFORM,
            DISMISS
        }
    }

    /**
     * Both numbers are required non-null strings, so a caller with only one number still has to
     * supply some value for the other.
     */
    data class DialPhoneNumber(val phoneNumber1: String, val phoneNumber2: String) : SyviVikAction()

    data class EditImage(val imageModel: ILocalImage) : SyviVikAction()

    sealed class FormContentAction : SyviVikAction() {
        data class ConfigureDateTime(val mid: Int) : FormContentAction()
        data class DeletePhoto(val photoId: Long) : FormContentAction()
        /**
         * Mirrors CancelSequence: a bare DeleteRead() starts at WARN, and PERFORM or DISMISS must
         * be passed explicitly.
         */
        data class DeleteRead(val deleteSequence: DeleteSequence = DeleteSequence.WARN) :
            FormContentAction() {

            enum class DeleteSequence {
                WARN,
                PERFORM,
                DISMISS
            }
        }

        /**
         * Extends SyviVikAction, not FormContentAction, so a when that matches only
         * FormContentAction subtypes never reaches it. The same holds for RemoveReaderCode,
         * SingleSkipCode, TakeConditionalRdcSurvey, LorsaRelLaunchCheck, ReaderCodeFilterAction
         * and NotifyConfigurationOccurred.
         */
        data class EditPhoto(val localImage: ILocalImage) : SyviVikAction()
        data class GenericError(val errorMessage: String) : FormContentAction()
        data class ModifySafeguardNotice(val safeguardNotice: String) : FormContentAction()
        data class ModifySpecialInstruction(val specialInstruction: String) : FormContentAction()
        data class NotifyAdhocReadTaken(val adhocReadMid: Int) : FormContentAction()
        data class NotifyMiuChanged(val miuOnMid: Int) : FormContentAction()
        data class NotifyNewMeterCreated(val newMeterMid: Int) : FormContentAction()
        data class NotifyReplacementOccurred(val replacingMeterMid: Int) : FormContentAction()
        data class NotifyLorsaRelOccurred(val mid: Int) : FormContentAction()
        data class OpenBarcodeScanner(val isMiu: Boolean) : FormContentAction()
        data class OpenSurveys(val surveyItems: List<RdcItemStatus>) : FormContentAction()
        /**
         * resultCode is passed through as a raw Int and data may be null, so handlers must
         * tolerate a missing Intent.
         */
        data class PluginOpenIntentResult(val resultCode: Int, val data: Intent?) :
            FormContentAction()

        data class RemoveReaderCode(val readerCodeData: ReaderCodeData) : SyviVikAction()

        data class RequestAddPhoto(val mid: Int, val reviewNewPhotoResult: ReviewNewPhotoResult) :
            FormContentAction()

        data class RequestRadioRead(val resetAlarms: Boolean = false) : FormContentAction()
        /**
         * The three Boolean flags default so that a plain RequestSave() runs with the survey check
         * on and both skips off, while performAvailableGroupSkips is an Int defaulting to 0.
         */
        data class RequestSave(
            val performSurveyCheck: Boolean = true,
            val maxAttemptsSkip: Boolean = false,
            val forcePluginSkip: Boolean = false,
            val performAvailableGroupSkips: Int = 0,
        ) :
            FormContentAction()

        data class SaveRdcResult(val mid: Int, val results: List<RdcItemResult>) :
            FormContentAction()

        data class SecureInfoUserInputPassword(val inputtedPassword: String) : FormContentAction()

        data class SingleSkipCode(val singleSkipCodeChecked: Boolean) : SyviVikAction()
        data class TakeConditionalRdcSurvey(val conditionalSurvey: String) : SyviVikAction()

        data class TakeRdcSurvey(val surveyItem: RdcItemStatus) : FormContentAction()
        /**
         * Typed to the ReadCompleted subtype, so only a finished radio read can be attached, never
         * another RadioOperationResult.
         */
        data class LorsaRelLaunchCheck(val mid: Int, val radioReadResult: RadioOperationResult.ReadCompleted) : SyviVikAction()

        /**
         * A plain class, not a data class, so equality is by reference: two instances built from
         * the same IntArray contents are not equal, and it has no copy or readable toString.
         */
        class ReaderCodeFilterAction(
            val readerCodeIds: IntArray,
            val readCodeFilter: ReaderCodeFilter
        ) : SyviVikAction()

        data class ValidationWorkflowResult(val workflowResults: WorkflowResults) :
            FormContentAction()

        data class NotifyConfigurationOccurred(val mid: Int) : SyviVikAction()
    }

    /**
     * Wraps a single logging payload and passes it through unchanged.
     */
    data class LogProgressEvent(val requiredProgressLoggingInformation: RequiredProgressLoggingInformation) :
        SyviVikAction()

    /**
     * result holds either the NFC tool's response text or the failure's exception.
     */
    data class NotifyNfcToolConfigurationOccurred(
        val mid: Int,
        val result: Result<String>
    ) : SyviVikAction()

    /**
     * Unlike the NFC variant, the outcome arrives as an RfctResult rather than a Kotlin Result.
     */
    data class NotifyRfctConfigOccurred(
        val mid: Int,
        val result: RfctResult
    ) : SyviVikAction()

    /**
     * Both photo actions carry only the mid the photo belongs to.
     */
    data class SelectFromGallery(val mid: Int) : SyviVikAction()
    data class TakeAndReviewPhoto(val mid: Int) : SyviVikAction()

}
