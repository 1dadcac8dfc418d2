/*
 * Keeps one form controller per survey of a task and steps through them with a one-way cursor over
 * survey types. lastSeen marks the current survey, and the display, validation and edit methods
 * look up their controller by it. build makes the controllers, checks them with a throwaway
 * instance, then returns a fresh instance moved to the first survey. printResults and
 * containsChanges cover all surveys, whatever the cursor.
 */
package com.norvezo.reader.rdc.viewmodel

import android.content.Context
import android.content.res.Resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.IOException

import kotlinx.coroutines.CoroutineScope

class TaskDataController private constructor(formDataControllers: List<FormDataController>) {
    /**
     * Null before the first next() call and after the types run out; the lookups below then find
     * no controller.
     */
    var lastSeen: String? = null
        private set
    private val typeToFormDataController: Map<String, FormDataController> =
        formDataControllers.associateBy { it.formData.survey.type } // maintains list entry order
    /**
     * The iterator cannot rewind, so build makes a second instance to start again from the first
     * survey.
     */
    private val typeIter = typeToFormDataController
        .map{ (surveyType, _) -> surveyType }
        .listIterator()

    companion object {
        @Throws(IOException::class, IllegalAccessException::class)
        fun build(
            scope: CoroutineScope,
            taskContext: TaskContext,
            applicationContext: Context
        ): TaskDataController {
            val formDataControllers = taskContext.surveys.map { surveyTypeTemplate ->
                val formData = FormData.build(surveyTypeTemplate, taskContext)
                FormDataController(
                    formData,
                    applicationContext,
                    scope,
                )
            }

            // sanity checking iterates through all surveys throwing if they are invalid
            val taskData = TaskDataController(formDataControllers)
            // Throws IllegalArgumentException when the task has no surveys or the first survey
            // type is blank.
            require(taskData.next().orEmpty().isNotBlank()) {
                "Failed to load a valid survey after RDC activity initialisation"
            }
            while ((taskData.next() ?: "").isNotBlank()) {
                taskData.requireRoot()
            }

            // fresh taskData back to first entry + collapsing groups which should be hidden by default
            val taskDataFirstPosition = TaskDataController(formDataControllers)
            taskDataFirstPosition.next()
            // Both instances share these controllers, so collapsing here also affects the returned
            // instance.
            formDataControllers.forEach { it.collapseHiddenGroups() }
            return taskDataFirstPosition
        }
    }

    /**
     * Once the iterator is exhausted this returns null, and it keeps doing so on every later call.
     */
    fun next(): String? {
        lastSeen = if (typeIter.hasNext()) {
            typeIter.next()
        } else null
        return lastSeen
    }

    /**
     * Throws IllegalArgumentException when no survey is current or its form data yields no root.
     */
    fun requireRoot(): FieldState.GroupState = requireNotNull(typeToFormDataController[lastSeen]?.formData?.root()) {
        "There should be retrievable survey contents. Surveys should not be empty"
    }

    fun displayedSurveyName() = typeToFormDataController[lastSeen]?.formData?.surveyName.orEmpty()

    /**
     * With no current survey this reports Invalid instead of throwing.
     */
    fun validateCurrent(resources: Resources) = typeToFormDataController[lastSeen]?.validateCurrent(resources) ?: ValidOrInvalid.Invalid

    /**
     * Ignored silently when no survey is current.
     */
    fun <T>requestFieldMutation(fieldUpdate: FieldUpdate<T>) { typeToFormDataController[lastSeen]?.requestUpdate(fieldUpdate) }

    /** Serialises the results of every survey as a JSON array. */
    fun printResults(): String {
        val json = JsonArray()
        typeToFormDataController.forEach { (_, controller) ->
            JsonObject().apply {
                addProperty("type", controller.formData.survey.type)
                add("values", JsonObject().apply {
                    controller.formData.forEachPrintedResult { key, serialisedValue ->
                        if (!key.orEmpty().isNullOrBlank() && serialisedValue?.isNotEmpty() == true)
                            addProperty(key, serialisedValue)
                    }
                })
                // index-result is written only when the form data finds an index field value.
                controller.formData.findIndexFieldValue()?.also { value ->
                    addProperty("index-result", value.toPlainString())
                }
                // The multi-value array is added only when at least one value exists.
                controller.formData.findMultiValues()
                    .takeIf { it.isNotEmpty() }
                    ?.let { multivalues ->
                        JsonArray().apply { multivalues.forEach{ add(it) } }
                    }?.also { add("multivaluefield-from-rdcform-json-bits", it) }
            }.also { json.add(it) }
        }
        return GsonBuilder().create().toJson(json)
    }

    fun containsChanges(): Boolean = typeToFormDataController.isNotEmpty() &&
        typeToFormDataController.any { (_, formDataController) ->
            formDataController.containsChangedFields()
        }
}
