/*
 * Carries one submitted meter form as immutable data: register entries, comments, reader codes,
 * survey, asset and read results, plus a lookup of the main register's index.
 */
package syvivik

import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import rdc.RdcSurvey
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.state.MeterActionsState

/**
 * A form containing radio read or manually entered meter data
 */
data class SubmittedForm(
    val meterIdentifier: Int,
    val selectedReaderCodeIds: Set<Int>,
    val textComment: String,
    val registerInput: List<RegisterInput>,
    val workflowResults: WorkflowResults,
    val readResult: RadioReadResult?,
    val assetFormData: AssetSectionData,
    val submittedRdcSurveyData : List<RdcSurvey>,
    val schedulePurposeAnswers: Map<Int, MeterActionsState.YesNoUnableToVerify>,
    val singleSkipCodeOn: Boolean = false,
    val isResequenceFlagged: Boolean = false
) {

    /**
     * Scans registerInput in order and returns the index of the first entry whose registerId is
     * Int.MIN_VALUE, or an empty string when none matches or the list is empty.
     */
    fun lookUpMainIndex(): String {
        return registerInput.firstOrNull {
            it.registerId == Int.MIN_VALUE
        }?.index ?: ""
    }

    /**
     * An entry with registerId Int.MIN_VALUE counts as the main register.
     */
    data class RegisterInput(
        val registerId: Int,
        val index: String,
        val registerName: String,
        val displayOrder: Int,
        val comment: String
    )

}
