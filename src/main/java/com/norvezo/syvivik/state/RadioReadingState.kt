/*
 * Holds the state of a radio read as StateFlows that Compose can observe: progress, the latest
 * operation result, a partial-read notice and the last successful read. A job built by newJob
 * reports back through postProgress and postOperationResult, which write these flows and cancel
 * the tracked job once a result arrives. The last successful read can also be seeded or replaced
 * from a submitted form, partial read data or a background change. The derived flows and
 * isChangedComparedTo compare against that read.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.norvezo.domain.wirelessreading.ExtendedReadData
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import org.joda.time.DateTime
import app.fieldwork.data.PartialReadData
import com.norvezo.syvivik.domain.validation.SubmittedForm

/**
 * The constructor is private, so every instance comes from hoist or hoistWithoutHistory, which
 * decide whether lastSuccessfulRead starts filled.
 */
class RadioReadingState private constructor() : RadioReadingUiState {
  private val mutableProgress = MutableStateFlow<RadioProgressEvent?>(null)
  private val progressFlow: StateFlow<RadioProgressEvent?> = mutableProgress

  private val mutableOperationResult = MutableStateFlow<RadioOperationResult?>(null)
  private val operationResultFlow: StateFlow<RadioOperationResult?> = mutableOperationResult

  /**
   * Null means no notice is pending; consumePartialReadNotice resets it after the UI has shown
   * Merged or Archived.
   */
  private val mutablePartialReadNotice = MutableStateFlow<PartialReadNotice?>(null)
  private val partialReadNoticeFlow: StateFlow<PartialReadNotice?> = mutablePartialReadNotice

  private val activeJob = ActiveRadioReadingJob()
  private val mutableLastSuccessfulRead = MutableStateFlow<RadioOperationResult.ReadCompleted?>(null)
  val lastSuccessfulRead: StateFlow<RadioOperationResult.ReadCompleted?> = mutableLastSuccessfulRead

  /**
   * As a StateFlow source, a new collector first gets the current read if it is non-null, then
   * each later distinct non-null value; clearing the read to null emits nothing here.
   */
  val newSuccessfulReadFlow: Flow<RadioOperationResult.ReadCompleted> = lastSuccessfulRead.filterNotNull()

  /**
   * Emits new ReadCompleted and ReadFailed results, ignoring ReadCompleted results that are identical
   * to the current [lastSuccessfulRead] value.
   */
  val newSuccessfulOrFailedReadFlow: Flow<RadioOperationResult> = getOperationResultState().filterNotNull().filter { result ->
    val previousSuccessfulRead = lastSuccessfulRead.value
    // A ReadCompleted passes only if its index or its raw originalExtended differs from the stored
    // read; here null and an empty string count as different, unlike in isChangedComparedTo. Fatal
    // results always pass and every other result type is dropped.
    when (result) {
      is RadioOperationResult.ReadCompleted -> {
        // Example: stored index 42 with extended "A" against incoming 42 with "A" is dropped,
        // while incoming 43 with "A" passes.
        result.index != previousSuccessfulRead?.index
            || result.extendedReadData?.originalExtended != previousSuccessfulRead?.extendedReadData?.originalExtended
      }

      is RadioOperationResult.Fatal -> true
      else -> false
    }
  }

  private fun postProgress(event: RadioProgressEvent) {
    mutableProgress.value = event
  }

  /**
   * Runs as the job's onResult callback; the result is published before the branch on its type and
   * before the job is cancelled.
   */
  private fun postOperationResult(result: RadioOperationResult) {
    mutableOperationResult.value = result
    // branches follow the declaration order of RadioResultType
    when (result.resultType.ordinal) {
      // Ordinal 0 cancels the job here as well as in the cancel that follows the when.
      0 -> activeJob.cancelAndRemoveExistingJob()
      3 -> {
        // The cast throws ClassCastException if an ordinal-3 result is not a ReadCompleted;
        // otherwise it becomes the read that the derived flows compare against.
        val readCompleted = result as RadioOperationResult.ReadCompleted
        mutableOperationResult.value = result
        mutableLastSuccessfulRead.value = readCompleted
      }
      1, 2 -> Unit
      else -> throw NoWhenBranchMatchedException()
    }
    // Reached for ordinals 0 to 3, so the job is cancelled and removed after each result of those
    // types; any other ordinal throws before this line.
    activeJob.cancelAndRemoveExistingJob()
  }

  @Composable
  override fun collectProgressState(): State<RadioProgressEvent?> {
    return getProgressState().collectAsState()
  }

  @Composable
  override fun collectOperationResultState(): State<RadioOperationResult?> {
    return getOperationResultState().collectAsState()
  }

  @Composable
  fun collectLastSuccessfulReadState(): State<RadioOperationResult.ReadCompleted?> {
    return mutableLastSuccessfulRead.collectAsState()
  }

  @Composable
  override fun collectIsActiveReadingState(): State<Boolean> {
    return activeJob.collectIsActiveAsState()
  }

  override fun getPartialReadNotice(): StateFlow<PartialReadNotice?> {
    return partialReadNoticeFlow
  }

  /**
   * Setting null lets a notice be shown once; a later Merged or Archived posts a fresh value.
   */
  override fun consumePartialReadNotice() {
    mutablePartialReadNotice.value = null
  }

  override fun getProgressState(): StateFlow<RadioProgressEvent?> {
    return progressFlow
  }

  override fun getOperationResultState(): StateFlow<RadioOperationResult?> {
    return operationResultFlow
  }

  fun getActiveRadioReadingJob(): ActiveRadioReadingJob {
    return activeJob
  }

  fun hasActiveJob(): Boolean {
    return activeJob.isActive()
  }

  /**
   * Returns whether the [lastSuccessfulRead] value differs from the read result of [lastSubmittedForm],
   * comparing the index and the extendedReadData's originalExtended (a missing value counts as empty).
   */
  fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean {
    val latestForm = lastSuccessfulRead.value

    val latestFormReadResult = lastSubmittedForm.readResult
    // Missing originalExtended counts as "". Example: form index 10 with null extended against
    // last read 10 with "" is unchanged. Index 10 against 10.0 counts as changed, since BigDecimal
    // equality includes scale.
    return !(latestFormReadResult?.index == latestForm?.index && (latestFormReadResult?.extendedReadData?.originalExtended
      ?: "") == (latestForm?.extendedReadData?.originalExtended ?: ""))
  }

  fun notifyPartialReadMerged() {
    mutablePartialReadNotice.value = PartialReadNotice.Merged
  }

  /**
   * Drops the restored read, so the derived flows and isChangedComparedTo see no read, and raises
   * the Archived notice for the UI to consume.
   */
  fun clearBackgroundPartialRead() {
    mutableLastSuccessfulRead.value = null
    mutablePartialReadNotice.value = PartialReadNotice.Archived
  }

  fun updateWithBackgroundChange(submittedReadForm: SubmittedForm?) {
    // A null form, or a form without a read result, clears the last successful read.
    mutableLastSuccessfulRead.value = submittedReadForm?.readResult
  }

  fun updateWithPartialReadData(partialReadData: PartialReadData, readCompleted: RadioOperationResult.ReadCompleted? = null) {
    // An explicit readCompleted wins over one rebuilt from partialReadData, the same precedence
    // hoist uses.
    mutableLastSuccessfulRead.value = readCompleted ?: fromPartialReadData(partialReadData)
  }

  /**
   * The callbacks route the job's events into this state's flows; the job is built through
   * activeJob, the same holder that postOperationResult and closeActiveJob cancel through.
   */
  fun newJob(parentScope: CoroutineScope): RadioReadingJob {
    val onProgress = { event: RadioProgressEvent -> postProgress(event) }
    val onResult = { result: RadioOperationResult -> postOperationResult(result) }
    return activeJob.buildRadioReadingJob(parentScope, onProgress, onResult)
  }

  /**
   * Progress and result go back to null, which filterNotNull keeps out of
   * newSuccessfulOrFailedReadFlow, while lastSuccessfulRead is kept.
   */
  fun closeActiveJob() {
    activeJob.cancelAndRemoveExistingJob()
    mutableProgress.value = null
    mutableOperationResult.value = null
  }

  companion object {

    /**
     * Starts with every flow null, as hoist does when it is given no inputs.
     */
    fun hoistWithoutHistory(): RadioReadingState {
      return RadioReadingState()
    }

    /**
     * @param partialReadData when available and no other read is given, this is used to restore
     * the last successful read.
     * @param readCompleted a read that has already been returned from the radio; it takes precedence
     * over the read result of [readSubmission] and over [partialReadData]
     */
    fun hoist(readSubmission: SubmittedForm?, partialReadData: PartialReadData? = null, readCompleted: RadioOperationResult.ReadCompleted? = null): RadioReadingState {
      val state = RadioReadingState()
      val readResult = readSubmission?.readResult
      // The first available source wins: readCompleted, then the submission's readResult, then
      // partialReadData; with none, the state starts empty.
      when {
        readCompleted != null -> state.mutableLastSuccessfulRead.value = readCompleted
        readResult != null -> state.mutableLastSuccessfulRead.value = readResult
        partialReadData != null -> state.mutableLastSuccessfulRead.value = fromPartialReadData(partialReadData)
      }
      return state
    }

    /**
     * Builds a ReadCompleted from partial read data, taking the index from the register whose id is [Int.MIN_VALUE].
     */
    private fun fromPartialReadData(partialReadData: PartialReadData): RadioOperationResult.ReadCompleted {
      // A missing register, or an index string that is not a decimal number, gives
      // BigDecimal.ZERO; for example "17.25" becomes 17.25 and "" becomes 0.
      val index = partialReadData.registerIndexes.find { it.registerId == Int.MIN_VALUE }?.index ?: ""
      // Fields that partial data cannot supply are set to null, empty or false, and readDate is
      // built from the capture time in milliseconds.
      return RadioOperationResult.ReadCompleted(
        index = index.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        readId = null,
        extendedReadData = ExtendedReadData(
          isTamper = partialReadData.isTamper,
          readTypeIdentifier = partialReadData.readTypeIdentifier,
          originalExtended = partialReadData.extendedDataString,
        ),
        gps = null,
        gpsAccuracy = null,
        amrVendorMode = partialReadData.amrVendorMode,
        amrVendorModeId = partialReadData.amrVendorModeId,
        tags = "",
        comment = "",
        driveby = false,
        readDate = DateTime(partialReadData.capturedAtMillis),
        miu = null,
      )
    }
  }
}
