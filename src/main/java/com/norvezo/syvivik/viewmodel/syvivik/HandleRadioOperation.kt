package com.norvezo.syvivik.viewmodel.syvivik

import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioReadingJob
import com.norvezo.domain.wirelessreading.radioErrorToMessage

/**
 * Runs one radio operation of the form's meter (a read, an alarm reset or a clock update) as the
 * form's active radio job, so its progress and result reach the form's radioReadingState. Background
 * reading is held off while the radio is in use; a refusal ends the job as a failure.
 */
internal suspend fun MeterReadingState.handleRadioOperation(
    operation: suspend (RadioReadingJob) -> Unit,
) {
    val job = syviVikContent.radioReadingState.newJob(scope)
    service.readingCoordinator.runOperation<Unit>(
        BlockingOperationType.RadioRead,
        onProgress = { error -> if (error == null) job.notifyProgress(RadioProgressEvent.ClearingBackgroundProcesses) },
        onError = { error ->
            job.notifyResult(RadioOperationResult.Fatal(radioErrorToMessage(applicationContext, error)))
            Unit
        },
    ) {
        operation(job)
    }
}
