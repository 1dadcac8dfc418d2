/*
 * Keeps one form controller per survey type and moves through them in order, so field edits,
 * signature saving, validation and root lookup all act on the survey chosen by the last next()
 * call. build() makes the controllers from the task's surveys and runs one checking pass over the
 * types. It then returns a new collection that shares those controllers, is placed on the first
 * survey and has hidden groups collapsed. printResults and findFieldById cover every survey, not
 * only the current one.
 */
package com.norvezo.reader.rdc.viewmodel

import android.content.Context
import android.content.res.Resources
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import radiomodels.RdcPhotoCaptureHost

private typealias SurveyType = String
class SurveyCollection private constructor(forms: List<FormDataController>) {
    /**
     * associateBy keeps the last controller for a repeated type, and its map keeps insertion
     * order.
     */
    private val controllersByType = forms.associateBy { it.formData.survey.type }
    /**
     * Forward-only iterator over the type keys, so starting a second pass needs a new collection.
     */
    private val typeIterator = controllersByType.map { it.key }.listIterator()
    /**
     * Null before the first next() and after the iterator runs out, and lookups with a null type
     * find no controller.
     */
    private var currentType: SurveyType? = null

    val lastSeen: SurveyType? get() = currentType

    fun containsChanges(): Boolean = controllersByType.values.any { it.containsChangedFields() }
    /**
     * Empty string when no survey is current.
     */
    fun displayedSurveyName(): String = controllersByType[currentType]?.formData?.surveyName ?: ""
    /**
     * Returns the first match across all surveys in their stored order.
     */
    fun findFieldById(id: String): FieldState<*, *>? = controllersByType.values.firstNotNullOfOrNull { it.formData.get(id) }

    /**
     * Makes the returned type current, and once the types run out it returns null and clears the
     * current type, so the current-survey methods fall back to their defaults.
     */
    fun next(): SurveyType? {
        val type = if (typeIterator.hasNext()) typeIterator.next() else null
        currentType = type
        return type
    }

    /**
     * Empty list when no survey is current.
     */
    fun persistSignatures() = controllersByType[currentType]?.persistSignatures() ?: listOf()
    /**
     * Builds one JSON object per survey in map order with "type" and "values", plus "index-result"
     * when the form has an index value. Two surveys give a two-element array.
     */
    fun printResults(): String {
        return JsonArray().apply {
            for ((_, formDataController) in controllersByType) {
                add(JsonObject().apply {
                    val formData = formDataController.formData

                    addProperty("type", formData.survey.type)

                    add("values", JsonObject().apply {
                        formData.forEachPrintedResult { key, printedResult -> addProperty(key, printedResult) }
                    })

                    formData.findIndexFieldValue()?.let { addProperty("index-result", it.toPlainString()) }

                    val multiValues = formData.findMultiValues()
                    // With no multi values the key is left out, not written as an empty array.
                    if (multiValues.isNotEmpty()) {
                        add("multivaluefield-from-rdcform-json-bits", JsonArray().apply {
                            multiValues.forEach(::add)
                        })
                    }
                })
            }
        }.let { GsonBuilder().create().toJson(it) }
    }

    fun requestFieldMutation(fieldUpdate: FieldUpdate) {
        controllersByType[currentType]?.requestUpdate(fieldUpdate)
    }

    /**
     * Throws when no survey is current or the current form yields no root.
     */
    fun requireRoot(): FieldState.GroupState {
        return controllersByType[currentType]?.formData?.root() ?: throw IllegalArgumentException("There should be retrievable survey contents. Surveys should not be empty")
    }

    /**
     * With no current survey the result is Invalid.
     */
    fun validateCurrent(resources: Resources) = controllersByType[currentType]?.validateCurrent(resources) ?: ValidOrInvalid.Invalid

    companion object {
        /**
         * The controllers made here are shared by the checking pass and the returned collection,
         * so state set on them during checking carries over.
         */
        fun build(scope: CoroutineScope, taskContext: TaskContext, applicationContext: Context, photoCaptureHost: RdcPhotoCaptureHost): SurveyCollection {
            val forms = taskContext.surveys
                .map {
                    FormDataController(
                        formData = SurveyFormState.build(it, taskContext),
                        applicationContext = applicationContext,
                        scope = scope,
                        photoSaver = photoCaptureHost
                    )
                }

            SurveyCollection(forms).run {
                // A null or blank first type stops the build with an exception.
                next().orEmpty().ifBlank {
                    throw IllegalArgumentException("Failed to load a valid survey after RDC activity initialisation")
                }

                // Checks each later survey, starting from the second, and ends at the first null
                // or blank type. requireRoot throws for a survey with no root.
                while (next().orEmpty().isNotBlank()) {
                    requireRoot()
                }
            }
            // a fresh collection, so that iteration starts again at the first survey
            return SurveyCollection(forms).apply {
                // Selects the first survey as current.
                next()
                // Runs on every controller, not just the current one.
                forms.forEach { it.collapseHiddenGroups() }
            }
        }
    }
}
