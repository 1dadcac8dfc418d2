/*
 * Turns a validated, submitted read form into a saved read on a background loop that receives each
 * valid-read event from the IO scope. The meter is looked up, a read builder is filled by a fixed
 * chain of processor steps, the read date and validation metadata are adjusted, and the read is
 * saved together with its route item. A true success flag publishes a saved event, while a false
 * flag or any thrown error, including a missing meter, publishes a read-save failure instead.
 */
package com.norvezo.reader.tortetix.persistence

import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.domain.system.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import com.norvezo.reader.syvivik.SyviVikProcessor
import com.norvezo.syvivik.domain.AfterReadConfiguration
import app.reading.event.FailureEvent
import app.reading.event.ReadSavedEvent
import meltafen.ValidReadReceivedEvent
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory
import com.norvezo.syvivik.domain.validation.SubmittedFormResult

class ValidatedReadIoWriter internal constructor() {
    private val logger = LoggerFactory.getLogger(ValidatedReadIoWriter::class.java)

    internal fun launchIn(ioScope: TorteTixIoScope) {
        ioScope.launchIo {
            while (coroutineContext.isActive) {
                val event = receiveValidRead()
                try {
                    val result = saveValidatedRead(event)
                    if (result.success) {
                        publishBack(ReadSavedEvent(event.mid))
                    } else {
                        publishBackReadSaveFailed(event.mid)
                    }
                } catch (error: CancellationException) {
                    // Cancellation is rethrown so the loop stops with its scope rather than being
                    // reported as a failed save.
                    throw error
                } catch (error: Throwable) {
                    logger.error("Background full read save failed for mid={}", event.mid, error)
                    publishBackReadSaveFailed(event.mid)
                }
            }
        }
    }

    /**
     * The returned result always has success set to true, so every failure reaches launchIn as an
     * exception, which it maps to a failure event.
     */
    private fun saveValidatedRead(event: ValidReadReceivedEvent) : SubmittedFormResult {

        val configuration = AfterReadConfiguration.READ_ONLY

        val route = Route.getInstance()
        // A missing meter throws IllegalStateException here, which launchIn reports as a read-save
        // failure.
        val meter = route.meterDao.getMeterById(event.submittedForm.meterIdentifier) ?: error("Meter not found for mid: ${event.submittedForm.meterIdentifier}")

        TroubleCodes.fromIntArray(event.submittedForm.selectedReaderCodeIds.toIntArray()).containsSkip()

        // Each apply step writes into this same builder, one after another in the order shown.
        val readBuilder = ReadBuilder.newReadForMeter(meter)
        SyviVikProcessor.applyRegisterInputsAndComments(readBuilder, event.submittedForm)
        SyviVikProcessor.applyWorkflowResults(readBuilder, event.submittedForm, emptyList())
        SyviVikProcessor.applyExtendedDataAndReadType(readBuilder, event.submittedForm, meter)
        SyviVikProcessor.applyReadCompletedMetadata(readBuilder, event.submittedForm)
        SyviVikProcessor.applyAssetAndSurveyData(readBuilder, event.submittedForm, route, meter)
        SyviVikProcessor.applyPluginSurveyTagSwap(readBuilder)
        SyviVikProcessor.applySchedulePurposeAnswers(readBuilder, event.submittedForm, meter)
        SyviVikProcessor.applyResequenceFlags(readBuilder, event.submittedForm)
        SyviVikProcessor.applyLocation(readBuilder)

        // The override tag is read from the built read and controls both the choice of read date
        // and the time-collision check below.
        val isOverrideReadTimeEnabled = readBuilder.read.tags.taggedAnyIgnoringError("override-readtime")

        // Use the on-site time as read date unless the read time is overridden.
        if (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime && !isOverrideReadTimeEnabled) {
            val onSiteTime = meter.onSiteTime
            if (onSiteTime != null) {
                readBuilder.read.overrideReadDate(onSiteTime)
            }
        }

        // Deviation is computed for the entered index against the meter's main register context,
        // and metadata is attached as JSON only when some is produced.
        val historicFlowsMetaData = FlowDeviationController(meter.mainRegisterContext)
                .calculateDeviationForIndex(readBuilder.read.enteredIndex)
                .historicFlowsMetaData
        if (historicFlowsMetaData != null) {
            readBuilder.read.setValidationMetadata(historicFlowsMetaData.printAsJson())
        }

        // Example: with on-site time present and enabled and no override tag, the read is dated at
        // the on-site time and ignoreTimeCollision is true, so the save is told not to check for
        // time collisions; with neither condition the check stays on.
        val ignoreTimeCollision = (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime) || isOverrideReadTimeEnabled

        val readSaveResult = readBuilder.read.saveReadAndUpdateRouteItem(!ignoreTimeCollision)

        // RDC survey info needs the first save's result, so it is applied afterwards and the read
        // is saved a second time with the same collision flag.
        if(event.submittedForm.submittedRdcSurveyData.isNotEmpty()) {
            SyviVikProcessor.applyRdcSurveyInfo(event.submittedForm, readSaveResult, route)
            readBuilder.read.saveReadAndUpdateRouteItem(!ignoreTimeCollision)
        }

        return SubmittedFormResult(
            success = true,
            submittedForm = event.submittedForm,
            errorFormData = null,
            requiredActions = emptyList(),
            afterReadConfiguration = configuration,
        )
    }

    /**
     * Every read-save failure, whether from a false result or a thrown error, is published as the
     * same failure event type for the mid.
     */
    private suspend fun TorteTixIoScope.publishBackReadSaveFailed(mid: Int) {
        publishBack(FailureEvent(mid, TorteTixErrorType.ReadSaveFailed))
    }

    companion object {
        internal fun create(): ValidatedReadIoWriter = ValidatedReadIoWriter()
    }
}
