/*
 * Converts a reader's submitted form into a saved meter read and reports the outcome.
 * processSyviVik looks up the meter, may stop early to offer a group skip, then runs a fixed
 * sequence of apply steps on one ReadBuilder, each writing part of the read: indexes and trouble
 * codes, workflows, extended data and read type, tags, survey data, schedule answers, resequence
 * flag and location. After that it applies forced actions and the on-site read time, stores
 * flow-deviation metadata, saves, saves again if RDC surveys were registered, and may run the
 * group skip. The step order matters because later steps read values that earlier ones set.
 */
package com.norvezo.reader.syvivik

import com.norvezo.reader.bravarix.BravaRixModule
import com.norvezo.common.model.Meter
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.dao.SurveyInfoDao
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.LatLon
import com.norvezo.domain.utils.StringUtils
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkip
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.domain.validation.MeterMapReference
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import kotlinx.serialization.json.Json
import app.menu.NavAction
import app.menu.SkipAction
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.reader.syvivik.schedulepurpose.MeterActionUtils

/**
 * Turns a [SubmittedForm] (what the reader entered) into saved data: builds the [ReadBuilder],
 * stores indexes, workflows, tags, alarms, survey & asset JSON, overrides, validation
 * metadata, optional group skip, and route-item updates via saveReadAndUpdateRouteItem.
 */
object SyviVikProcessor {

    // Register id used for the main register input
    private const val MAIN_REGISTER_ID = Int.MIN_VALUE

    /**
     * @param afterReadConfiguration Returned with the completed result.
     * @param formSaveMode When null, group skip is neither offered nor performed.
     * @param relevantWorkflowMatches Only workflow results matching these are stored on the read.
     * @param groupSkipAllowed When false, group skip is neither offered nor performed.
     * @param readBuilderMutation Applied to the builder just before save.
     */
    fun processSyviVik(
        submittedForm: SubmittedForm,
        afterReadConfiguration: AfterReadConfiguration,
        formSaveMode: SyviVikAction.FormContentAction.RequestSave? = null,
        relevantWorkflowMatches: List<WorkflowMatch>,
        groupSkipAllowed: Boolean,
        callbacks: SyviVikCallbacks?,
        readBuilderMutation: (ReadBuilder) -> Unit = { },
    ): SubmittedFormResult {
        val route = Route.getInstance()
        // A missing meter throws IllegalStateException through error(), before anything is built
        // or saved.
        val formMeter = route.meterDao.getMeterById(submittedForm.meterIdentifier)
            ?: error("Meter not found for mid: ${submittedForm.meterIdentifier}")

        var performAvailableGroupSkips = false
        val trouble = TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
        // A group skip is considered only when all four hold: the caller allows it, the selected
        // trouble codes contain a skip, the meter has a proximity group id above zero, and a save
        // mode is present.
        if (groupSkipAllowed && trouble.containsSkip() && formMeter.proximityGroupId > 0 && formSaveMode != null) {
            val groupSkipContext = GroupSkipContext.buildForUnreadMeter(formMeter)
            if (groupSkipContext != null) {
                // performAvailableGroupSkips acts as a tri-state: 0 means no decision yet, 1 means
                // perform the skip after saving, and any other value saves without one.
                when (formSaveMode.performAvailableGroupSkips) {
                    0 -> {
                        // No decision yet: stop processing and return a group-skip action for the form to offer
                        val additionalActions = buildList<OptionalAction> {
                            add(
                                OptionalAction.GroupSkip(
                                    subjectMeter = MeterMapReference(
                                        mid = groupSkipContext.currentMeter.mid,
                                        serial = groupSkipContext.currentMeter.serial,
                                        location = LatLon(
                                            groupSkipContext.currentMeter.latitude.toDouble(),
                                            groupSkipContext.currentMeter.longitude.toDouble()
                                        ),
                                        meterMapIcon = BravaRixModule.getCmReferenceFromRouteItem(
                                            groupSkipContext.currentMeter.routeItemEntity
                                        )
                                    ),
                                    otherMeters = groupSkipContext.includedInGroup
                                        .map { meterInfo ->
                                            MeterMapReference(
                                                mid = meterInfo.mid,
                                                serial = meterInfo.serial,
                                                location = LatLon(
                                                    meterInfo.latitude.toDouble(),
                                                    meterInfo.longitude.toDouble()
                                                ),
                                                meterMapIcon = BravaRixModule.getCmReferenceFromRouteItem(
                                                    meterInfo.routeItemEntity
                                                )
                                            )
                                        })
                            )
                        }
                        // Returns with success false before any read is built or saved, so the
                        // form can offer the group skip and resubmit with a decision; READ_ONLY
                        // replaces the caller's configuration on this path.
                        return SubmittedFormResult(
                            success = false,
                            submittedForm = submittedForm,
                            errorFormData = null,
                            requiredActions = emptyList(),
                            afterReadConfiguration = AfterReadConfiguration.READ_ONLY,
                            optionalActions = additionalActions
                        )
                    }

                    1 -> performAvailableGroupSkips = true
                    else -> performAvailableGroupSkips = false
                }
            }
        }

        val meter = route!!.meterDao.getMeterById(submittedForm.meterIdentifier)!!
        // Every apply step below writes into this single builder, which is saved further down.
        val readBuilder = ReadBuilder.newReadForMeter(meter)

        // Must run first, because it sets the trouble codes that applyExtendedDataAndReadType
        // reads to decide whether the read is a skip.
        applyRegisterInputsAndComments(readBuilder, submittedForm)
        applyWorkflowResults(readBuilder, submittedForm, relevantWorkflowMatches)
        applyExtendedDataAndReadType(readBuilder, submittedForm, meter)
        applyReadCompletedMetadata(readBuilder, submittedForm)
        applyAssetAndSurveyData(readBuilder, submittedForm, route, meter)
        // Runs after the read type and survey tags are set, so it can reconcile the survey tags
        // with the final skip state.
        applyPluginSurveyTagSwap(readBuilder)
        applySchedulePurposeAnswers(readBuilder, submittedForm, meter)
        applyResequenceFlags(readBuilder, submittedForm)
        applyLocation(readBuilder)
        // The caller's mutation runs after every form-derived step, so it can override them. It
        // runs before the forced action and the read-time override.
        readBuilderMutation.invoke(readBuilder)

        // A pending forced action from the callbacks adds one flag: SkipAction marks a survey
        // skip, and a ReadAction marks a manual index after survey. Any other value leaves the
        // builder unchanged.
        callbacks?.consumePendingForceAction()?.let {
            when (it) {
                SkipAction -> readBuilder.flagAsSurveySkip()
                is NavAction.ReadAction -> readBuilder.flagAsManualIndexAfterSurvey()
            }
        }

        val isTagPresent = readBuilder.read.tags.taggedAnyIgnoringError("override-readtime")
        // The on-site time replaces the read date only when the meter has one, its extended data
        // enables it, and the read lacks the "override-readtime" tag. For example, with both meter
        // conditions true and the tag present, the date is kept.
        val overrodeReadTime =
            (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime && !isTagPresent)
        if (overrodeReadTime) {
            meter.onSiteTime?.let {
                readBuilder.read.overrideReadDate(
                    it
                )
            }
        }

        // Deviation is computed against the main register from the entered index, with
        // descriptions. Its historic-flow metadata is stored as JSON only when present.
        val deviationCalculatedResults = FlowDeviationController(meter.mainRegisterContext)
            .calculateDeviationForIndex(readBuilder.read.enteredIndex, calculateDescriptions = true)
        deviationCalculatedResults.historicFlowsMetaData?.let { historicData ->
            readBuilder.read.setValidationMetadata(historicData.printAsJson())
        }

        // Unlike overrodeReadTime above, the tag alone also counts here. For example, with the tag
        // present and no on-site time, this is true and the save receives false.
        val readTimeOverridden = (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime)
                || isTagPresent
        // The returned Int is passed on as the key used to look up the stored read for RDC survey
        // registration.
        val read = readBuilder.read.saveReadAndUpdateRouteItem(!readTimeOverridden)
        callbacks?.onReadSaved(meter, readBuilder.read)

        // After survey registration the read is saved a second time with the same read-time flag.
        if (submittedForm.submittedRdcSurveyData.isNotEmpty()) {
            applyRdcSurveyInfo(submittedForm, read, route)
            readBuilder.read.saveReadAndUpdateRouteItem(!readTimeOverridden)
        }

        var performed: ImmutableIntArray? = null
        // Runs only after the save, because the group skip is built from the saved skip read.
        // performed stays null when there is no decision to skip or no group skip can be built.
        if (performAvailableGroupSkips) {
            GroupSkip.fromSavedSkip(readBuilder.read)?.let {
                GroupSkip.executeGroupSkip(it)
                performed = it.buildAllMidsArray()
            }
        }

        // On success the caller's afterReadConfiguration is returned, together with the mids the
        // group skip covered, if any.
        return SubmittedFormResult(
            success = true,
            groupSkippedMids = performed,
            submittedForm = submittedForm,
            errorFormData = null,
            requiredActions = emptyList(),
            afterReadConfiguration = afterReadConfiguration,
        )
    }

    /** Registers the RDC survey of the form from the stored copy of the read the first save gave. */
    internal fun applyRdcSurveyInfo(submittedForm: SubmittedForm, saveResult: Int, route: Route) {
        val savedRead = route.readDao.getRead(saveResult)
        // When no stored read is found for the key, no survey is registered.
        if (savedRead != null) {
            SurveyInfoDao.addSurvey(savedRead)
        }
    }

    /**
     * Every register input stores its index and comment under its register id. The main register,
     * whose id is Int.MIN_VALUE, also sets the numeric indexL and the trimmed entered index
     * string.
     */
    internal fun applyRegisterInputsAndComments(readBuilder: ReadBuilder, submittedForm: SubmittedForm) {
        for (registerInput in submittedForm.registerInput) {
            if (registerInput.registerId == MAIN_REGISTER_ID) {
                val index = IndexUtils.parseIndexFromDecimalInput(registerInput.index)
                readBuilder.read.setIndexL(IndexUtils.getIndex(index))
                readBuilder.read.setEnteredIndex(registerInput.index.trim())
            }
            readBuilder.read.additionalMeterRegSerializable
                .setIndexForRegister(registerInput.registerId, registerInput.index)
            readBuilder.read.additionalMeterRegSerializable
                .setCommentForRegister(registerInput.registerId, registerInput.comment)
        }
        readBuilder.read.setComment(submittedForm.textComment)
        // The trouble codes are rebuilt from the selected ids, as in processSyviVik, and the later
        // read-type step depends on them.
        readBuilder.read.setTroubleCodes(
            TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray()))
    }

    internal fun applyWorkflowResults(
        readBuilder: ReadBuilder,
        submittedForm: SubmittedForm,
        relevantWorkflowMatches: List<WorkflowMatch>,
    ) {
        if (submittedForm.workflowResults.isNotEmpty()) {
            // Each match is keyed by the triple (trigger id, entity key, entity value), and a
            // result is kept only if its own triple is in this set. For example, a match (7,
            // "meter", "A") keeps a result with trigger 7, key "meter" and value "A", but not one
            // with value "B".
            val relevantKeys = relevantWorkflowMatches.mapTo(HashSet(relevantWorkflowMatches.size)) { match ->
                Triple(match.triggerId, match.workflowArgs.entityKey, match.workflowArgs.entityValue)
            }
            // Keep only results belonging to one of the relevant workflow matches
            val relevantResults = submittedForm.workflowResults.results.filter { result ->
                relevantKeys.contains(
                    Triple(result.workflowProperties.trigger, result.entityKey, result.entityValue)
                )
            }
            // When no result matches, validation workflows are left unset rather than stored
            // empty. Otherwise the whole WorkflowResults is serialized with only the kept results.
            if (relevantResults.isNotEmpty()) {
                readBuilder.read.setValidationWorkflows(Json.encodeToString(
                    WorkflowResults.serializer(),
                    submittedForm.workflowResults.copy(results = relevantResults)
                ))
            }
        }
    }

    internal fun applyExtendedDataAndReadType(readBuilder: ReadBuilder, submittedForm: SubmittedForm, meter: Meter) {
        val containsSkip = readBuilder.read.troubleCodes.containsSkip()
        val readResult = submittedForm.readResult
        val extendedReadData = readResult?.extendedReadData

        // Extended data only applies when the entered main index is blank or equals the radio index
        var extendedDataMatchesIndex = false
        // Extended data counts as matching when the entered main index is blank, or when it parses
        // and compares equal to the radio index. An index that fails to parse never matches.
        if (readResult != null && extendedReadData != null) {
            val radioIndex = readResult.index
            val mainIndex = submittedForm.lookUpMainIndex()
            if (mainIndex.isNotBlank()) {
                val enteredIndex = IndexUtils.parseIndexFromDecimalInput(mainIndex)
                if (enteredIndex != null && radioIndex?.compareTo(enteredIndex) == 0) {
                    extendedDataMatchesIndex = true
                }
            } else {
                extendedDataMatchesIndex = true
            }
        }

        // The raw extended payload is stored as UTF-8 bytes, but only when it is not blank.
        if (extendedDataMatchesIndex && extendedReadData != null && extendedReadData.originalExtended.isNotBlank()) {
            readBuilder.read.setExtendedForBuilder(extendedReadData.originalExtended.toByteArray(Charsets.UTF_8))
        }

        val containsSkipRetain = readBuilder.read.troubleCodes.containsSkipRetain()
        val read = readBuilder.read
        // The read is non-skip only when it has no skip or skip-retain code and either indexL is
        // zero or more or the meter's extended data is not mandatory. For example, indexL -1 on a
        // mandatory meter gives Skip.
        read.setReadType(if (!containsSkip && !containsSkipRetain &&
            (readBuilder.read.indexL >= 0L || !meter.extendedMeterData.isMandatory)
        ) {
            if (extendedDataMatchesIndex && extendedReadData != null) {
                // The identifier from matching extended data decides the type, except that Skip or
                // an unknown identifier falls back to Manual.
                when (val type = ReadType.fromRtid(extendedReadData.readTypeIdentifier)) {
                    ReadType.Skip, null -> ReadType.Manual
                    else -> type
                }
            } else {
                ReadType.Manual
            }
        } else {
            if (containsSkipRetain) {
                readBuilder.read.putTag("skip_retain")
            }
            ReadType.Skip
        })
        // Any existing "skip_retain" tag is removed when the codes no longer contain skip-retain,
        // so only a skip-retain read keeps it.
        if (!containsSkipRetain) {
            readBuilder.read.removeTag("skip_retain")
        }

        if (extendedDataMatchesIndex && extendedReadData != null) {
            // Alarms are parsed from a copy of the extended data. Its overridden read time sets
            // the read date, which the on-site time in processSyviVik may replace later.
            val parser = readBuilder.read.toExtendedReadParserFromCopy()
            readBuilder.read.setAlarmsFromParser(parser)
            extendedReadData.overriddenReadTime?.let {
                readBuilder.read.overrideReadDate(it)
            }
        }
    }

    internal fun applyReadCompletedMetadata(readBuilder: ReadBuilder, submittedForm: SubmittedForm) {
        // Without a read result, the tags, comment and AMR vendor data are left unchanged.
        val readResult = submittedForm.readResult ?: return
        val resultTags = Tags(readResult.tags)
        val amrVendorModeId = readResult.amrVendorModeId
        readBuilder.read.tags = readBuilder.read.tags.addIgnoreErrors(resultTags)
        if (amrVendorModeId != null) {
            val amrMode = Route.getInstance().amrModesCache.defaultAMRModes.getByAmrvmid(amrVendorModeId)
            // Extra tags from the cached AMR mode are added only when that mode is found and
            // reports tagsRead().
            if (amrMode != null && amrMode.tagsRead()) {
                readBuilder.read.tags = readBuilder.read.tags.addIgnoreErrors(Tags(amrMode.valueToTagRead()))
            }
        }
        // A non-blank result comment is joined to the existing comment, which is treated as empty
        // when null.
        if (readResult.comment.isNotBlank()) {
            readBuilder.read.setComment(with(StringUtils) {
                (readBuilder.read.comment ?: "").joinWith(readResult.comment)
            })
        }
        readBuilder.read.setAmrVendorModeData(readResult.amrVendorMode, amrVendorModeId)
    }

    internal fun applyAssetAndSurveyData(
        readBuilder: ReadBuilder,
        submittedForm: SubmittedForm,
        route: Route,
        meter: Meter,
    ) {
        val assetJson = AssetJsonBuilder.buildAssetJsonFromSubmission(meter, submittedForm, route)
        // Whatever the asset JSON builder returns is stored as the survey data string, null
        // included.
        readBuilder.read.setSurveyDataString(assetJson?.toString())
        if (submittedForm.submittedRdcSurveyData.isNotEmpty()) {
            // Null or blank survey results are dropped. The rest are appended to any existing
            // third-party data as UTF-8 ThirdPartyData with their survey type.
            val surveyThirdPartyData = submittedForm.submittedRdcSurveyData.mapNotNull { surveyData ->
                if ((surveyData.rdcSurveyResult ?: "").isBlank()) {
                    null
                } else {
                    ThirdPartyData((surveyData.rdcSurveyResult ?: "").toByteArray(Charsets.UTF_8), surveyData.surveyType)
                }
            }
            val read = readBuilder.read
            read.thirdPartyData = read.thirdPartyData + surveyThirdPartyData
            if (surveyThirdPartyData.isNotEmpty()) {
                // Requires a main register input: first() throws NoSuchElementException when the
                // form has none.
                val mainRegister = submittedForm.registerInput.first { it.registerId == MAIN_REGISTER_ID }
                // With a blank main index, "skip-survey" is tagged unless a selected code is a
                // skip comment, in which case no survey tag is added. A non-blank index gets
                // "read-indexl-after-survey" instead.
                if (mainRegister.index.isBlank()) {
                    val comments = route.comments
                    if (submittedForm.selectedReaderCodeIds.any { comments.isSkip(it) }) {
                        return
                    }
                    readBuilder.read.tags = readBuilder.read.tags.put("skip-survey")
                    return
                }
                readBuilder.read.tags = readBuilder.read.tags.put("read-indexl-after-survey")
            }
        }
    }

    /**
     * Makes the survey tag agree with the read's final skip state: a non-skip read tagged
     * "skip-survey" gets "read-indexl-after-survey", and a skip read with that tag gets
     * "skip-survey". The early return means at most one swap happens.
     */
    internal fun applyPluginSurveyTagSwap(readBuilder: ReadBuilder) {
        val tags = readBuilder.read.tags
        if (tags.taggedAnyIgnoringError("skip-survey") && !readBuilder.read.isSkip) {
            readBuilder.read.tags =
                tags.removeTagIgnoreErrors("skip-survey").putIgnoreErrors("read-indexl-after-survey")
            return
        }
        if (tags.taggedIgnoringError("read-indexl-after-survey") && readBuilder.read.isSkip) {
            readBuilder.read.tags =
                tags.removeTagIgnoreErrors("read-indexl-after-survey").putIgnoreErrors("skip-survey")
        }
    }

    internal fun applySchedulePurposeAnswers(readBuilder: ReadBuilder, submittedForm: SubmittedForm, meter: Meter) {
        // The answers are serialized for the meter only when some were given. Otherwise the read's
        // existing answers are left unchanged.
        if (submittedForm.schedulePurposeAnswers.isNotEmpty()) {
            readBuilder.read.setSchedulePurposeAnswers(
                MeterActionUtils.serializeAnswers(meter, submittedForm.schedulePurposeAnswers))
        }
    }

    internal fun applyResequenceFlags(readBuilder: ReadBuilder, submittedForm: SubmittedForm) {
        // The flag is set or explicitly removed, so the builder always matches the form's current
        // choice.
        if (submittedForm.isResequenceFlagged) {
            readBuilder.flagResequenceRequired()
            return
        }
        readBuilder.removeResequenceRequiredFlag()
    }

    internal fun applyLocation(readBuilder: ReadBuilder) {
        // The current location is preferred, and the last known location is used when it is null.
        readBuilder.read.putLocation(ReaderLocationManager.location ?: ReaderLocationManager.getLastLocation())
    }
}
