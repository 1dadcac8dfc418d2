package com.norvezo.reader.rdc.viewmodel

import com.google.gson.Gson
import com.norvezo.fieldwork.v2.AbstractField
import com.norvezo.fieldwork.v2.FieldType
import java.text.DecimalFormatSymbols

class FieldContext(
    val abstractField: AbstractField,
    private val taskContext: TaskContext
) {
    /**
     * A null id or label becomes an empty string.
     */
    fun getId(): String = abstractField.id ?: ""
    fun getLabel(): String = abstractField.label ?: ""
    fun getFieldType(): FieldType = abstractField.fieldType()
    fun getGson(): Gson = taskContext.taskSingletons.gson
    fun getPhotosUri() = taskContext.expectedPhotoUri
    fun getPhotosOnDeviceForMeter(): List<String> = taskContext.photosOnDeviceForMeter
    fun getMid(): Int = taskContext.expectedMid
    fun isRequired(): Boolean = abstractField.isRequired
    fun getPhotoFilename(): String = taskContext.expectedPhotoFilename

    /**
     * A null setting counts as false.
     */
    val rightToLeftIndexEntry: Boolean = taskContext.rightToLeftIndexEntry == true

    fun getDecimalFormatSymbols(): DecimalFormatSymbols = taskContext.taskSingletons.decimalFormatSymbols

    companion object {

        inline fun <reified T : AbstractField> factory(
            taskContext: TaskContext,
            abstractField: AbstractField, onArrival: (FieldContext) -> Unit
        ) {
            // The cast throws ClassCastException when the field is not a T; the callback runs
            // once, synchronously.
            onArrival(FieldContext(abstractField as T, taskContext))
        }

    }
}
