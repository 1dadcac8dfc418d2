/*
 * Holds the parameters an RDC activity is launched with, parsed from a JSON string in the launch
 * Bundle, and answers questions about them for the form code. The meter-scoped values (mid, photo
 * filename and photo URI) may be null. Their getExpected accessors throw IllegalArgumentException,
 * with a message that names network surveys when the task is network scoped. requireSupportOfType
 * rejects meter-linked field types for network surveys, and for other surveys it needs a photo URI
 * with a path for photo-like fields. Task property values are read by name through the
 * RdcTaskProperties.nameToField lookup.
 */
package com.norvezo.reader.rdc.viewmodel

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.fieldwork.v2.FieldType.INDEX
import com.norvezo.fieldwork.v2.FieldType.MULTI_PHOTO
import com.norvezo.fieldwork.v2.FieldType.PHOTO
import com.norvezo.fieldwork.v2.FieldType.SIGNATURE
import com.norvezo.reader.rdc.rdcapi.RdcActivityParameters
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties.INameId
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import java.text.DecimalFormatSymbols

/**
 * Private constructor, so instances come only from fromBundle.
 */
class TaskContext private constructor(private val mid: Int?, private val photosUri: Uri?, private val photoFilename: String?, val surveys: List<SurveyParameter>, val taskProperties: RdcTaskProperties, private val isNetworkSurvey: Boolean, val rightToLeftIndexEntry: Boolean?, val taskSingletons: TaskSingletons, val photosOnDeviceForMeter: List<String>, val useInAppCamera: Boolean) {
    /**
     * One Gson and one DecimalFormatSymbols for the default locale, made once per TaskContext and
     * reused through it.
     */
    class TaskSingletons {
        val gson: Gson = GsonBuilder().create()
        val decimalFormatSymbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance()
    }

    /**
     * Nullable view of mid, where getExpectedMid is the throwing form.
     */
    val midIfPresent: Int? get() = mid

    /**
     * Finds which task property refers to the named options and reads its value as an Int id. It
     * returns the option with that id, or null.
     */
    fun findValueAndIndexOptions(fieldNameOfOptions: String, options: List<INameId>): INameId? {
        val referencedName = this.taskProperties.whatFieldNameReferencesTheseOptions(fieldNameOfOptions)
        // the selected id is read by reflection from the property that references these options
        val intValue = referencedName?.let {
            RdcTaskProperties.nameToField[referencedName]?.get(this.taskProperties) as? Int
        } ?: Int.MIN_VALUE
        return options.firstOrNull { it.id == intValue }
    }

    /**
     * Returns mid or throws IllegalArgumentException, with a network-specific message for network
     * surveys.
     */
    fun getExpectedMid(): Int = mid ?: run {
        val message = if (isNetworkSurvey) {
            "Meter mid is null. Network surveys should not implement fields that can only exist within the context of an individual meter"
        } else {
            "An mid was required by a caller, but was null"
        }
        throw IllegalArgumentException(message)
    }

    /**
     * For network surveys PHOTO, MULTI_PHOTO, SIGNATURE and INDEX each throw, and every other type
     * passes with no photo URI check.
     */
    fun requireSupportOfType(fieldType: FieldType) {
        if (isNetworkSurvey) {
            if (fieldType == MULTI_PHOTO)
                throw IllegalArgumentException("Multi photo fields are linked to meters, which are not available for a network scoped survey")
            if (fieldType == PHOTO)
                throw IllegalArgumentException("Single photo fields are linked to meters, which are not available for a network scoped survey")
            if (fieldType == SIGNATURE)
                throw IllegalArgumentException("Signature fields currently generate photos linked to meters, which are not available for a network scoped survey")
            if (fieldType == INDEX)
                throw IllegalArgumentException("Index fields are not available for network scoped surveys as they should only be used to save an index against an individual meter")

            return
        }

        // For other surveys the photo-like types need a parsed URI with a non-null path, while
        // INDEX and all other types pass.
        when (fieldType) {
            PHOTO, SIGNATURE, MULTI_PHOTO -> {
                if (photosUri == null || photosUri.path == null) {
                    throw IllegalArgumentException("A valid photo URI is needed for this field type: ${fieldType}, but has not been supplied")
                }
            }

            else -> Unit
        }
    }

    /**
     * Returns the filename or throws IllegalArgumentException, with a network-specific message for
     * network surveys.
     */
    fun getExpectedPhotoFilename(): String = photoFilename ?: run {
        val message = if (isNetworkSurvey) {
            "Photos filename is null. Network surveys should not implement fields that can only exist within the context of an individual meter"
        } else {
            "A photo filename was required by a caller, but was null"
        }
        throw IllegalArgumentException(message)
    }
    /**
     * Returns the parsed photo URI or throws IllegalArgumentException in the same way.
     */
    fun getExpectedPhotoUri(): Uri = photosUri ?: run {
        val message = if (isNetworkSurvey) {
            "Photos URI is null. Network surveys should not implement fields that can only exist within the context of an individual meter"
        } else {
            "A photo URI was required by a caller, but was null"
        }
        throw IllegalArgumentException(message)
    }

    /**
     * An unknown name gives null, while a value of another class fails the reified cast with
     * ClassCastException.
     */
    inline fun <reified T> valueForPropertyName(name: String): T? =
        RdcTaskProperties.nameToField[name]?.get(taskProperties) as T?

    companion object {
        // Reads the "rdc-activity-input" extra, using an empty string when it is absent, and
        // parses it with RdcActivityParameters.fromJson. It turns the photo URI string into a Uri
        // with Uri.parse and gives each context its own TaskSingletons.
        fun fromBundle(extras: Bundle) = RdcActivityParameters.fromJson(extras.getString("rdc-activity-input", "")).let {
            TaskContext(
                mid = it.mid,
                photosUri = it.photosUri?.let { uri -> Uri.parse(uri) },
                photoFilename = it.photoFilename,
                surveys = it.surveys,
                taskProperties = it.rdcTaskProperties,
                isNetworkSurvey = it.isANetworkSurvey,
                rightToLeftIndexEntry = it.rightToLeftIndexEntry,
                taskSingletons = TaskContext.TaskSingletons(),
                photosOnDeviceForMeter = it.photosOnDeviceForMeter,
                useInAppCamera = it.useInAppCamera,
            )
        }
    }
}
