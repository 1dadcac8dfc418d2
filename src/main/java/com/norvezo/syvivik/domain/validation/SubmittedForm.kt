/*
 * Holds everything entered when a meter read form is submitted and builds a log line describing
 * the save attempt. getPrintInfoForLogs uses a short form when exactly one register was entered,
 * showing the main index from lookUpMainIndex; otherwise it logs the whole register list.
 */
package com.norvezo.syvivik.domain.validation

import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import com.norvezo.syvivik.domain.surveys.SubmittedRdcForm
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.syvivik.state.MeterActionsState

/**
 * Data object from submitting a form.
 */
data class SubmittedForm(
    val meterIdentifier: Int,
    val selectedReaderCodeIds: Set<Int>,
    val textComment: String,
    val registerInput: List<RegisterInput>,
    val workflowResults: WorkflowResults,
    val readResult: RadioOperationResult.ReadCompleted?,
    val assetFormData: AssetSectionData,
    val submittedRdcSurveyData: List<SubmittedRdcForm>,
    val schedulePurposeAnswers: Map<Int, MeterActionsState.YesNoUnableToVerify>,
    val singleSkipCodeOn: Boolean = false,
    val isResequenceFlagged: Boolean = false,
    val originalAssetFormData: AssetSectionData? = null,
) {

    /**
     * For example, one register with id Int.MIN_VALUE and index "0123" on MID 42 logs "INDEX:
     * 0123", but a sole register with another id leaves INDEX blank.
     */
    fun getPrintInfoForLogs(): String =
        when {
            registerInput.size == 1 -> "User trying to save read for MID: $meterIdentifier INDEX: ${lookUpMainIndex()} Comment: $textComment READERCODES $selectedReaderCodeIds"
            else -> "User trying to save read for MID: $meterIdentifier Comment: $textComment READERCODES $selectedReaderCodeIds INDEXES: $registerInput"
        }

    /**
     * Returns the first matching register only, and a blank string rather than null when none
     * matches.
     */
    fun lookUpMainIndex(): String {
        // The main register is identified by Int.MIN_VALUE
        return registerInput.firstOrNull { it.registerId == Int.MIN_VALUE }?.index.orEmpty()
    }

    /**
     * One register's entered value; index is kept as a String, so it is logged as stored, and
     * comment defaults to blank.
     */
    data class RegisterInput(
        val registerId: Int,
        val index: String,
        val registerName: String,
        val displayOrder: Int,
        val comment: String = "",
    )
}
