/*
 * Saves complete reads in a background coroutine. For each valid read event it looks up the meter,
 * builds a new read for it and runs the submitted form through a fixed sequence of
 * SyviVikProcessor steps covering register inputs, workflow results, extended data, metadata,
 * asset and survey data, schedule answers, resequence flags and location. It then may override the
 * read date, attaches historic-flow validation metadata and saves the read together with its route
 * item. RDC survey data, when present, is applied afterwards and triggers a second save. Success
 * publishes a ReadSavedEvent, and any Exception is logged and reported as a FailureEvent with
 * ReadSaveFailed.
 */
package com.norvezo.reader.tortetix.persistence

import meltafen.FailureEvent
import meltafen.ReadSavedEvent
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.route.Route
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.reader.tortetix.events.TorteTixErrorType
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import com.norvezo.reader.syvivik.SyviVikProcessor
import com.norvezo.syvivik.domain.AfterReadConfiguration
import app.syvivik.SubmittedFormResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory

class BackgroundReadIoWriter {
    private val logger = LoggerFactory.getLogger(BackgroundReadIoWriter::class.java)

    /**
     * Shared by the success check and the exception handler, so both report the same
     * ReadSaveFailed event for the mid.
     */
    private fun TorteTixIoScope.publishBackReadSaveFailed(mid: Int) {
        publishBack(
            FailureEvent(
                mid = mid,
                errorType = TorteTixErrorType.ReadSaveFailed,
            )
        )
    }

    fun launchIn(ioScope: TorteTixIoScope) {
        with(ioScope) {
            launchIo {
                while (coroutineContext.isActive) {
                    val event = receiveValidRead()
                    try {
                        val submittedForm = event.submittedForm
                        val afterReadConfiguration = AfterReadConfiguration.READ_ONLY
                        val route = Route.getInstance()
                        // A meter id with no meter makes error() throw IllegalStateException,
                        // which the Exception handler below turns into a logged ReadSaveFailed
                        // event.
                        route.meterDao.getMeterById(submittedForm.meterIdentifier)
                            ?: error("Meter not found for mid: ${submittedForm.meterIdentifier}")
                        val troubleCodes = TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
                        troubleCodes.containsSkip()
        
                        val meter = route.meterDao.getMeterById(submittedForm.meterIdentifier)!!
                        val builder = ReadBuilder.newReadForMeter(meter)
        
                        SyviVikProcessor.applyRegisterInputsAndComments(builder, submittedForm)
                        SyviVikProcessor.applyWorkflowResults(
                            builder,
                            submittedForm,
                            emptyList(),
                        )
                        SyviVikProcessor.applyExtendedDataAndReadType(builder, submittedForm, meter)
                        SyviVikProcessor.applyReadCompletedMetadata(builder, submittedForm)
                        SyviVikProcessor.applyAssetAndSurveyData(builder, submittedForm, route, meter)
                        SyviVikProcessor.applyPluginSurveyTagSwap(builder)
                        SyviVikProcessor.applySchedulePurposeAnswers(builder, submittedForm, meter)
                        SyviVikProcessor.applyResequenceFlags(builder, submittedForm)
                        SyviVikProcessor.applyLocation(builder)
        
                        // Auto-set read time from on-site time unless override-readtime tag is present
                        val hasReadTimeTag = builder.read.tags.taggedAnyIgnoringError("override-readtime")
                        // Besides the missing tag, the meter must have an on-site time and its
                        // extended data must enable it. A null onSiteTime leaves the read date as
                        // it was.
                        if (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime &&
                            !hasReadTimeTag
                        ) {
                            meter.onSiteTime?.let { builder.read.overrideReadDate(it) }
                        }
        
                        // Calculate deviation metrics for validation metadata
                        val deviationResult = FlowDeviationController(meter.mainRegisterContext)
                            .calculateDeviationForIndex(builder.read.enteredIndex, includeHistoricFlowsMetaData = true)
        
                        // When the deviation result has no historic flows metadata, the read gets
                        // no validation metadata from this step.
                        deviationResult.historicFlowsMetaData?.let {
                            builder.read.setValidationMetadata(it.printAsJson())
                        }
        
                        // Unlike the check above, the tag alone also makes this true. For example,
                        // a meter without on-site time but with the override-readtime tag gives
                        // true, so false is passed to both saves.
                        val usedOnSiteTime = (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime) ||
                            hasReadTimeTag
                        val read = builder.read.saveReadAndUpdateRouteItem(!usedOnSiteTime)
        
                        // Survey info is applied to the read returned by the first save, and the
                        // builder's read is then saved again with the same flag.
                        if (submittedForm.submittedRdcSurveyData.isNotEmpty()) {
                            SyviVikProcessor.applyRdcSurveyInfo(submittedForm, read, route)
                            builder.read.saveReadAndUpdateRouteItem(!usedOnSiteTime)
                        }
        
                        val submittedFormResult = SubmittedFormResult(
                            success = true,
                            expectedBehaviorSurveyAnswers = null,
                            validatedSubmittedForm = submittedForm,
                            additionalFieldWorkPageProcessing = null,
                            readsReadyForPg2 = emptyList(),
                            afterReadConfiguration = afterReadConfiguration,
                        )
        
                        if (submittedFormResult.success) {
                            publishBack(ReadSavedEvent(mid = event.mid))
                        } else {
                            publishBackReadSaveFailed(event.mid)
                        }
                    } catch (exception: CancellationException) {
                        // Rethrown so that cancelling the coroutine stops the loop instead of
                        // being logged and reported as a failed save.
                        throw exception
                    } catch (exception: Exception) {
                        logger.error("Background full read save failed for mid={}", event.mid, exception)
                        publishBackReadSaveFailed(event.mid)
                    }
                }
            }
        }
    }

    companion object {
        internal fun create(): BackgroundReadIoWriter = BackgroundReadIoWriter()
    }
}
