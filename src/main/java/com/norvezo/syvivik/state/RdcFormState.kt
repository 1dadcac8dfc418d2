/*
 * Tracks the results of a set of surveys, keyed by survey type, and exposes them as Compose state.
 * The hoist factory builds the result map from the parameters and starts a collector in the parent
 * scope. Each time the map changes, that collector rebuilds the lists of required, optional and
 * still-missing required surveys, plus the skip flag. Callers change the map through
 * applyPendingRdcSurveyResults and notifySurveyResultsSaved. Shared flows carry one-shot UI
 * signals for the save warning and the conditional prompt.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.contracts.RdcActivityResultContract.RdcItemResult
import com.norvezo.syvivik.domain.surveys.SubmittedRdcForm
import com.norvezo.syvivik.domain.validation.SubmittedForm
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentHashMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RdcFormState private constructor(
    val parentScope: CoroutineScope,
    surveyParameters: ImmutableList<SurveyItemParameter>,
    private val surveyResults: MutableStateFlow<PersistentMap<String, RdcItemStatus>>,
    private val hasSurveySkip: MutableStateFlow<Boolean>,
    val remainingRequiredSurveys: MutableStateFlow<PersistentList<RdcItemStatus>>,
    private val optionalSurveyStatuses: MutableStateFlow<PersistentList<RdcItemStatus>>,
    private val saveWarningEvents: MutableSharedFlow<ImmutableList<RdcItemStatus>>,
    private val requiredSurveyStatuses: MutableStateFlow<PersistentList<RdcItemStatus>>,
    private val conditionalSurveyPromptEvents: MutableSharedFlow<String>
) {
    /**
     * Lookup from survey type to its parameters. Results whose type is absent here are ignored by
     * every method that consults it.
     */
    private val surveysByType =
        surveyParameters.associateBy { it.surveyType }
    /**
     * Holds the last list emitted on saveWarningEvents, so the UI can read the warning as state
     * rather than as an event.
     */
    private val surveysSaveWarning = MutableStateFlow<ImmutableList<RdcItemStatus>>(
        persistentListOf()
    )

    init {
        // Copies each warning event into surveysSaveWarning for as long as parentScope is active.
        saveWarningEvents.onEach { surveysSaveWarning.value = it }.launchIn(parentScope)
    }

    /**
     * Marks incoming results as Pending, applying all of them in one builder pass so the
     * derived-list collector sees a single new map. A result equal to the stored one is skipped
     * and keeps its current status. For example, a Saved entry with result "x" that receives "x"
     * again stays Saved.
     */
    fun applyPendingRdcSurveyResults(rdcResults: List<RdcItemResult>) {
        surveyResults.value = surveyResults.value.builder().apply {
            rdcResults.forEach { surveyResult ->
                surveysByType[surveyResult.type]?.let {
                    val existing = get(it.surveyType)
                    if (existing != null &&
                        existing.surveyResult == surveyResult.result
                    ) return@forEach
                    this[it.surveyType] =
                        RdcItemStatus(
                            status = ResultStatus.Pending,
                            surveyDefinition = it.surveyDefinition,
                            surveyResult = surveyResult.result,
                            surveyType = surveyResult.type,
                            name = it.name
                        )
                }
            }
        }.build()
    }

    fun hideConditionalSurveyPrompt() {
        // An empty string is the signal for hiding the prompt, as opposed to the survey name
        // passed by showConditionalSurveyPrompt.
        conditionalSurveyPromptEvents.tryEmit("")
    }

    fun hideSurveysSaveWarning() {
        // Emitting an empty list clears surveysSaveWarning through the collector in init.
        saveWarningEvents.tryEmit(persistentListOf())
    }

    /**
     * Sorts both sides by survey type, drops null or blank results, then compares only the
     * remaining result strings in order. Submitted [A:"x", B:""] against current [A:"x", B:null]
     * gives ["x"] on both sides, so the answer is false.
     */
    fun isChangedComparedTo(lastSubmittedForm: SubmittedForm): Boolean =
        lastSubmittedForm.submittedRdcSurveyData.sortedBy { it.surveyType }
            .mapNotNull { it.rdcSurveyResult?.ifBlank { null } } !=
                getSumittedRdcForms().sortedBy { it.surveyType }
                    .mapNotNull { it.rdcSurveyResult?.ifBlank { null } }

    fun getByType(type: String): RdcItemStatus? {
        return surveyResults.value[type]
    }

    /**
     * Includes every entry in the map, even those whose result is blank.
     */
    fun getSumittedRdcForms(): List<SubmittedRdcForm> {
        return surveyResults.value.map { (_, value) ->
            SubmittedRdcForm(value.surveyType, value.surveyResult)
        }
    }

    fun hasPendingResults(): Boolean {
        return surveyResults.value.any { it.value.status == ResultStatus.Pending }
    }

    /**
     * True only when some Pending entry belongs to a type whose parameters allow skipping. Types
     * with no parameters count as false.
     */
    fun hasPendingSurveySkip(): Boolean {
        return surveyResults.value
            .filter { it.value.status == ResultStatus.Pending }
            .any {
                surveysByType[it.key]?.takeIf { it.surveySkipAllowed }
                    ?.surveySkipAllowed == true
            }
    }

    fun notifySurveyResultsSaved(rdcResults: List<SubmittedRdcForm>) {
        surveyResults.value = surveyResults.value.builder().apply {
            rdcResults.forEach {
                // Results for unknown survey types are dropped.
                val key = surveysByType[it.surveyType]?.surveyType ?: return@forEach
                val rdcResult = it.rdcSurveyResult.orEmpty()
                // A blank saved result leaves the existing entry as it was, so a blank save never
                // clears a stored result.
                if (rdcResult.isNotBlank()) {
                    // getValue cannot throw here, because the check above already returned for
                    // types missing from surveysByType.
                    this[key] = RdcItemStatus(
                        status = ResultStatus.Saved,
                        surveyDefinition = surveysByType.getValue(it.surveyType).surveyDefinition,
                        surveyResult = it.rdcSurveyResult.orEmpty(),
                        surveyType = it.surveyType,
                        name = surveysByType[it.surveyType]?.name.orEmpty()
                    )
                }

            }
        }.build()
    }

    fun showConditionalSurveyPrompt(conditionalSurvey: String) {
        conditionalSurveyPromptEvents.tryEmit(conditionalSurvey)
    }

    fun showSurveysSaveWarning() {
        // Emits the current list of unanswered required surveys. If that list is empty, the
        // warning is effectively hidden.
        saveWarningEvents.tryEmit(remainingRequiredSurveys.value)
    }


    companion object {
        /**
         * Builds the form state and keeps the required, optional and remaining
         * survey lists in sync with every change of the survey results.
         */
        fun hoist(
            syviVikParameters: SyviVikParameters,
            requiredSurveyWarning: MutableSharedFlow<ImmutableList<RdcItemStatus>>,
            parentScope: CoroutineScope,
            conditionalSurveyPrompt: MutableSharedFlow<String>
        ): RdcFormState {
            // These flows are shared between the collector below and the returned instance. They
            // stay empty until the collector first runs in parentScope.
            val optionalSurveyStatuses =
                MutableStateFlow<PersistentList<RdcItemStatus>>(persistentListOf())
            val requiredSurveyStatuses =
                MutableStateFlow<PersistentList<RdcItemStatus>>(persistentListOf())
            val remainingRequiredSurveys =
                MutableStateFlow<PersistentList<RdcItemStatus>>(persistentListOf())
            val hasSurveySkip = MutableStateFlow(false)

            // The initial map holds one entry per survey type. If a type appears twice in the
            // parameters, associate keeps the last one.
            val surveyResults =
                MutableStateFlow<PersistentMap<String, RdcItemStatus>>(
                    syviVikParameters.surveyParameters.associate {
                        it.surveyType to RdcItemStatus(
                            status = it.resultStatus,
                            surveyDefinition = it.surveyDefinition,
                            surveyResult = it.surveyResult,
                            surveyType = it.surveyType,
                            name = it.name
                        )
                    }.toPersistentHashMap()
                )
            val rdcParams = syviVikParameters.surveyParameters.associateBy { it.surveyType }
            // Rebuilds every derived flow from scratch on each new map, so they always reflect the
            // whole current mapping.
            surveyResults.onEach { mapping ->
                val required = HashSet<RdcItemStatus>()
                var allowSkip = false
                val optionalRdcs = HashSet<RdcItemStatus>()
                val requiredRdcs = HashSet<RdcItemStatus>()
                mapping.forEach { (key, status) ->
                    val rdcParameter = (rdcParams[key] ?: return@forEach)
                    // A required survey whose status is still None counts as remaining.
                    if (status.status == ResultStatus.None) {
                        if (rdcParameter.isRequired) {
                            required.add(status)
                        }
                    }
                    if (rdcParameter.isRequired) {
                        requiredRdcs.add(status)
                    } else {
                        optionalRdcs.add(status)
                    }
                    // Skipping becomes allowed as soon as any skip-allowed survey has a status
                    // other than None. The flag never turns back off within one pass.
                    if (!allowSkip) {
                        if (rdcParameter.surveySkipAllowed && status.status != ResultStatus.None) {
                            allowSkip = true
                        }
                    }
                }
                // The sets have no order, so each list is sorted by survey type to give the UI a
                // stable order.
                remainingRequiredSurveys.value =
                    required.sortedBy { it.surveyType }.toPersistentList()
                hasSurveySkip.value = allowSkip
                optionalSurveyStatuses.value =
                    optionalRdcs.sortedBy { it.surveyType }.toPersistentList()
                requiredSurveyStatuses.value =
                    requiredRdcs.sortedBy { it.surveyType }.toPersistentList()
            }.launchIn(parentScope)
            return RdcFormState(
                surveyResults = surveyResults,
                hasSurveySkip = hasSurveySkip,
                remainingRequiredSurveys = remainingRequiredSurveys,
                surveyParameters = syviVikParameters.surveyParameters,
                optionalSurveyStatuses = optionalSurveyStatuses,
                saveWarningEvents = requiredSurveyWarning,
                parentScope = parentScope,
                requiredSurveyStatuses = requiredSurveyStatuses,
                conditionalSurveyPromptEvents = conditionalSurveyPrompt

            )
        }
    }

    /**
     * Exposes the current save warning list. It is empty when no warning is shown.
     */
    @Composable
    fun collectSurveysSaveWarningAsState(): State<ImmutableList<RdcItemStatus>> =
        surveysSaveWarning.collectAsState()

    @Composable
    fun collectRequiredSurveysAsState(): State<PersistentList<RdcItemStatus>> =
        requiredSurveyStatuses.collectAsState()

    @Composable
    fun collectHasSurveySkipAsState(): State<Boolean> =
        hasSurveySkip.collectAsState()

    @Composable
    fun collectRdcMappingAsState(): State<PersistentMap<String, RdcItemStatus>> =
        surveyResults.collectAsState()

    @Composable
    fun collectOptionalSurveysAsState(): State<PersistentList<RdcItemStatus>> =
        optionalSurveyStatuses.collectAsState()

}
