/*
 * Bundles one form's entries (register indexes, reader codes, comment, workflow, asset and survey
 * answers) into one immutable value and turns it into a log line. The log text depends on how many
 * registers were entered.
 */
package app.syvivik

import app.asset.AssetSectionData
import app.survey.RdcSurveyData
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.state.MeterActionsState

data class SubmittedForm(
    val meterIdentifier: Int,
    val selectedReaderCodeIds: Set<Int>,
    val textComment: String,
    val registerInput: List<RegisterInput>,
    val workflowResults: WorkflowResults,
    val readResult: RadioOperationResult.ReadCompleted?,
    val assetFormData: AssetSectionData,
    val originalAssetFormData: AssetSectionData?,
    val submittedRdcSurveyData: List<RdcSurveyData>,
    val schedulePurposeAnswers: Map<Int, MeterActionsState.YesNoUnableToVerify>,
    val singleSkipCodeOn: Boolean = false,
    val isResequenceFlagged: Boolean = false
) {
    /**
     * One register's entered index, kept as text, with its display order and comment. The
     * registerId Int.MIN_VALUE marks the main register for lookUpMainIndex.
     */
    data class RegisterInput(
        val registerId: Int,
        val index: String,
        val registerName: String,
        val displayOrder: Int,
        val comment: String
    )

    fun getPrintInfoForLogs(): String =
        when {
            /**
             * With exactly one register, only the main index is logged. It is empty if that
             * entry's id is not Int.MIN_VALUE. Zero or several registers log the whole list
             * through the data class toString.
             */
            registerInput.size == 1 -> "User trying to save read for MID: $meterIdentifier INDEX: ${lookUpMainIndex()} Comment: $textComment READERCODES $selectedReaderCodeIds"
            else -> "User trying to save read for MID: $meterIdentifier Comment: $textComment READERCODES $selectedReaderCodeIds INDEXES: $registerInput"
        }

    // The main register is marked with Int.MIN_VALUE as its id
    fun lookUpMainIndex() =
        registerInput.find { it.registerId == Int.MIN_VALUE }?.index ?: ""
}
