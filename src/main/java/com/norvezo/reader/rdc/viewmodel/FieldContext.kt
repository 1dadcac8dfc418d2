/*
 * Wraps one form field together with the task it belongs to. The field's own properties and
 * task-wide values (Gson, photo location, meter id, number symbols) are exposed as read-only
 * properties. Most of these are read again from the field or task context on each access.
 */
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
     * A null id or label becomes an empty string, so callers never see null here.
     */
    val id: String get() = abstractField.id ?: ""
    val label: String get() = abstractField.label ?: ""
    val fieldType: FieldType get() = abstractField.fieldType()
    val gson: Gson get() = taskContext.taskSingletons.gson
    val photosUri get() = taskContext.getExpectedPhotoUri()
    val photosOnDeviceForMeter: List<String> get() = taskContext.photosOnDeviceForMeter
    val mid: Int get() = taskContext.getExpectedMid()
    val isRequired: Boolean get() = abstractField.isRequired
    val photoFilename: String get() = taskContext.getExpectedPhotoFilename()

    /**
     * Unlike the getters above, this is read only once, when the object is built; a null setting
     * counts as false.
     */
    val rightToLeftIndexEntry: Boolean = taskContext.rightToLeftIndexEntry == true

    val decimalFormatSymbols: DecimalFormatSymbols get() = taskContext.taskSingletons.decimalFormatSymbols

    companion object {

        inline fun <reified T : AbstractField> factory(
            taskContext: TaskContext,
            abstractField: AbstractField, onArrival: (FieldContext) -> Unit
        ) {
            // The cast throws if the field is not a T. onArrival runs synchronously, before
            // factory returns.
            onArrival(FieldContext(abstractField as T, taskContext))
        }

    }
}
