/*
 * Holds the current value of each kind of form field in a state flow, checks it against the
 * field's definition and turns it into the string that gets stored. Each nested subclass pairs a
 * MutableStateFlow with a FieldContext, from which it takes its id, field type, required flag and
 * limits. Compose code reads values through observeAsState or read, while updateFactory only
 * packages a new value with the id and type into a FieldUpdate and none of the shown subclasses
 * write that value into _data there. validate returns a localized message, or an empty string when
 * the value passes. GroupState also keeps a tree of child states and an expanded flag, and
 * PhotoState and SignatureFieldState keep extra state beside the value.
 */
package com.norvezo.reader.rdc.viewmodel

import android.content.res.Resources
import android.location.Location
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.norvezo.reader.R
import app.ids.StringIds

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvezo.domain.utils.data.signature.SignatureState
import com.norvezo.fieldwork.v2.DecimalField
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.fieldwork.v2.GroupField
import com.norvezo.fieldwork.v2.IndexField
import com.norvezo.fieldwork.v2.IntegerField
import com.norvezo.fieldwork.v2.Option
import com.norvezo.fieldwork.v2.TextField

import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri.Companion.orEmpty
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.reader.rdc.activity.utils.print

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime


/**
 * T is the type of the held value, U the type accepted by [updateFactory].
 */
sealed class FieldState<T, U> {

    abstract val id: String
    abstract val fieldType: FieldType
    abstract val _data: MutableStateFlow<T>
    /**
     * Starts as an empty string and is never written in this class; observeErrorAsState exposes it
     * to Compose.
     */
    val error = MutableStateFlow("")

    /**
     * Single-line text that is checked against the length and pattern limits of its TextField
     * definition.
     */
    class TextInputState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id

        override fun updateFactory(new: String) = FieldUpdate(id, fieldType, new)

        override fun serializeAsString() = read()

        // Checks run in a fixed order: required, then minimum length, maximum length and pattern,
        // and the first rule that fails supplies the message. For example, with minLen 3 the text
        // "ab" has length 2 < 3 and returns the field_min_length plural.
        override fun validate(resources: Resources): String {
            val text = read()
            val context = fieldContext
            // Whitespace-only text counts as missing for a required field. On an optional field it
            // is non-empty, so it still goes through the length and pattern checks below.
            if (context.isRequired && (text == null || text.isBlank()))
                return resources.getString(StringIds.required_field)
            // Requires the context's abstractField to be a TextField; any other type throws a
            // ClassCastException here.
            val field = context.abstractField as TextField
            if (text != null && text.isNotEmpty()) {
                field.minLen?.also { min ->
                    if (text.length < min.toInt()) {
                        // The plural form is chosen by the minimum, and the same value is
                        // formatted into the message.
                        return resources.getQuantityString(R.plurals.field_min_length, min.toInt(), field.minLen)
                    }
                }
                field.maxLen?.also { max ->
                    if (text.length > max.toInt()) {
                        return resources.getQuantityString(R.plurals.field_max_length, max.toInt(), field.maxLen)
                    }
                }
                // The pattern is applied only when both a regex and a regexError are defined.
                // matches needs the whole text to fit, so "ab1" fails the pattern "[a-z]+".
                field.regex?.takeIf { field.regexError != null }?.also { regex ->
                    Regex(regex).takeIf { !it.matches(text) }?.also {
                        return field.regexError
                    }
                }
            }
            return ""
        }
    }

    /**
     * Multi-line text whose only rule is the required check; it has no length or pattern limits.
     */
    class MemoState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: String) = FieldUpdate(id, fieldType, new)
        override fun serializeAsString() = read()
        override fun validate(resources: Resources): String {
            val text = read()
            val context = fieldContext
            if (context.isRequired && (text == null || text.isBlank()))
                return resources.getString(StringIds.required_field)
            return ""
        }
    }

    /**
     * Decimal text kept as typed and checked against the DecimalField bounds.
     */
    class DecimalState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(text: String?) = FieldUpdate(id, fieldType, text)
        override fun serializeAsString() = read()
        override fun validate(resources: Resources): String {
            val context = fieldContext
            val field = context.abstractField as DecimalField
            val value: String? = read()
            // A null or blank value passes when the field is optional and skips every numeric
            // check.
            if (value.isNullOrBlank()) {
                if (context.isRequired) {
                    return resources.getString(StringIds.required_field)
                }
            } else {
                // toDoubleOrNull always using . as a decimal separator, however that is not always what the user wants
                val number = value.toDoubleOrNull()
                if (number == null) {
                    // Shouldn't we have an error string in here?
                    return "Format Failure"
                }
                // Both bounds are inclusive: with minVal 0.5 the value 0.5 passes and 0.49 fails.
                field.minVal?.also { min ->
                    if (number < min) {
                        return resources.getString(StringIds.below_min_float, field.minVal)
                    }
                }
                field.maxVal?.also { max ->
                    if (number > max) {
                        return resources.getString(StringIds.above_max_float, field.maxVal)
                    }
                }
            }
            return ""
        }
    }

    /**
     * Whole-number text checked against the IntegerField bounds.
     */
    class IntegerState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(text: String?) = FieldUpdate(id, fieldType, text)
        override fun serializeAsString(): String? {
            return this.read()
        }

        override fun validate(resources: Resources): String {
            val text = read()
            val context = fieldContext
            if (text.isNullOrBlank()) {
                if (context.isRequired)
                    return resources.getString(StringIds.required_field)
            } else {
                // The text must parse as a Long. "3.0", and "9223372036854775808" (one past
                // Long.MAX_VALUE), both give null and return input_cant_be_used.
                val longValue: Long = text.toLongOrNull()
                    ?: return resources.getString(StringIds.input_cant_be_used)
                val field = context.abstractField as IntegerField
                // The comparisons are inclusive, like those in DecimalState.
                field.minVal?.also { min ->
                    if (longValue < min)
                        return resources.getString(StringIds.below_min, field.minVal)
                }

                field.maxVal?.also { max ->
                    if (longValue > max)
                        return resources.getString(StringIds.above_max, field.maxVal)
                }
            }
            return ""
        }
    }

    /**
     * Index text checked against the IndexField bounds.
     */
    class IndexState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(text: String?) = FieldUpdate(id, fieldType, text)

        override fun serializeAsString() = read()

        override fun validate(resources: Resources): String {
            val text = read()
            val context = fieldContext
            if (text.isNullOrBlank()) {
                if (context.isRequired)
                    return resources.getString(StringIds.required_field)
            } else {
                val field = context.abstractField as IndexField
                // The text is parsed as a Double despite the variable name, so "2.5" passes the
                // number check here, although IntegerState would reject it.
                val longValue = text.toDoubleOrNull()
                    ?: return resources.getString(StringIds.not_valid_number)
                field.minVal?.also { min ->
                    if (longValue < min)
                        return resources.getString(StringIds.below_min, field.minVal)
                }

                field.maxVal?.also { max ->
                    if (longValue > max)
                        return resources.getString(StringIds.above_max, field.maxVal)
                }
            }
            return ""
        }
    }

    /**
     * Plain text whose only rule is the required check; unlike the other states it takes the flow
     * before the context.
     */
    class TextState(override val _data: MutableStateFlow<String?>, val fieldContext: FieldContext) : FieldState<String?, String>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: String) = FieldUpdate(id, fieldType, new)

        override fun serializeAsString() = read()

        override fun validate(resources: Resources): String {
            val text = read()
            val context = fieldContext
            // Null, empty or whitespace-only text fails a required field.
            if (context.isRequired && (text.isNullOrBlank() || !text.isNotEmpty()))
                return resources.getString(StringIds.required_field)
            return ""
        }
    }

    /**
     * A checkbox value that is null until the user touches it.
     */
    class BooleanState(val fieldContext: FieldContext, override val _data: MutableStateFlow<Boolean?>) : FieldState<Boolean?, Boolean>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(flag: Boolean) = FieldUpdate(id, fieldType, flag)

        override fun serializeAsString(): String? {
            val flag = read()
            return if (flag == null) null else flag.print()
        }

        override fun validate(resources: Resources): String {
            val flag = read()
            val context = fieldContext
            if (context.isRequired) {
                // A required checkbox must be explicitly true; both false and the untouched null
                // fail.
                if (flag != true) {
                    return resources.getString(StringIds.required_checkbox)
                }
            }
            return ""
        }
    }

    class DateState(val fieldContext: FieldContext, override val _data: MutableStateFlow<DateTime?>) : FieldState<DateTime?, DateTime?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(date: DateTime?) = FieldUpdate(id, fieldType, date)

        override fun serializeAsString(): String? {
            val flag = read()
            // A missing date serializes as null rather than an empty string.
            return if (flag != null) NORVEZO_DATE_FORMAT.print(flag) else null
        }

        override fun validate(resources: Resources): String {
            val date = read()
            val context = fieldContext
            if (context.isRequired && date == null) {
                return resources.getString(StringIds.required_field)
            }
            return ""
        }
    }

    /**
     * Keeps the date and the time as separate nullable parts, so either can be picked first.
     */
    class DateTimeState(val fieldContext: FieldContext, override val _data: MutableStateFlow<Pair<LocalDate?, LocalTime?>?>) : FieldState<Pair<LocalDate?, LocalTime?>?, Pair<LocalDate?, LocalTime?>>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: Pair<LocalDate?, LocalTime?>) = FieldUpdate(id, fieldType, new)

        override fun serializeAsString(): String? {
            // A null pair is treated as if both parts were null.
            val (first, second) = read() ?: (null to null)
            return if (first != null || second != null) {
                if (first != null) {
                    // Starts from the current date-time, replaces its date with first, then sets
                    // its time to second or, if that is missing, to the current local time. A date
                    // with no time therefore serializes differently on each call, and a time with
                    // no date gives null.
                    NORVEZO_DATE_TIME_FORMAT.print(DateTime().withDate(first).let {
                        if (second != null) {
                            it.withTime(second)
                        } else it.withTime(LocalTime.now())
                    })
                } else null
            } else null
        }

        override fun validate(resources: Resources): String {
            val date = read()
            val context = fieldContext
            return when {
                // Only the date part makes a required field count as filled; a time alone still
                // fails.
                context.isRequired && date?.first == null -> resources.getString(StringIds.required_field)
                // Serialization runs again here, and any exception thrown while combining date and
                // time is reported as a combination error instead of being raised.
                runCatching { serializeAsString() }.exceptionOrNull() != null -> {
                    resources.getString(StringIds.date_time_comination_error)
                }
                else -> ""
            }
        }
    }

    /**
     * A device Location, stored as a latitude and longitude pair.
     */
    class LocationState(val fieldContext: FieldContext, override val _data: MutableStateFlow<Location?>) : FieldState<Location?, Location?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(location: Location?) = FieldUpdate(id, fieldType, location)

        override fun serializeAsString(): String? {
            val location = read() ?: return null
            // The two coordinates are joined by a single space, latitude first.
            val text = location.latitude.print() + " " + location.longitude.print()
            // If both printed parts were empty the text would be just the space, which counts as
            // blank and gives null.
            return if (text.isBlank()) null else text
        }

        override fun validate(resources: Resources): String {
            if (read() == null && fieldContext.isRequired)
                return resources.getString(StringIds.required_field)
            return ""
        }
    }

    /**
     * A container that holds no value of its own and tracks its child states and whether it is
     * expanded.
     */
    class GroupState(override val _data: MutableStateFlow<String?>, val fieldContext: FieldContext) : FieldState<String?, Unit>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        /**
         * Starts as true, so every group is shown expanded until collapseGroup is called.
         */
        private val expandedFlow = MutableStateFlow(true)
        val containedGroups = ArrayList<GroupState>()
        val fields = ArrayList<FieldState<*, *>>()

        fun registerDirectDescendant(fieldState: FieldState<*, *>) {
            fields.add(fieldState)
        }

        /**
         * Kotlin picks this overload when the argument's static type is GroupState, and it adds
         * the group to both lists. A group passed as FieldState<*, *> goes to the other overload
         * and ends up only in fields.
         */
        fun registerDirectDescendant(groupState: GroupState) {
            containedGroups.add(groupState)
            fields.add(groupState)
        }

        fun collapseGroup() {
            expandedFlow.value = false
        }

        fun expandGroup() {
            expandedFlow.value = true
        }

        /**
         * Groups carry no value, so an update carries only Unit.
         */
        override fun updateFactory(new: Unit) = FieldUpdate(
            id,
            fieldType,
            new
        )

        /**
         * Each of these getters reads a flag of the GroupField definition and casts again on every
         * access, so abstractField must be a GroupField.
         */
        val isDependent get() =
            (fieldContext.abstractField as GroupField).isIsDependent
        val dependentId get() =
            (fieldContext.abstractField as GroupField).dependentId
        val dependentOptionId get() =
            (fieldContext.abstractField as GroupField).dependentOptionId
        val checkedIsEnabled get() =
            (fieldContext.abstractField as GroupField).isCheckedIsEnabled
        val isExpanded get() = expandedFlow.value
        val isCollapsed get() = expandedFlow.value.not()

        @Composable
        fun observeExpandedAsState() : State<Boolean> {
            return expandedFlow.collectAsState()
        }

        /**
         * A group contributes no stored value, and its validate below always passes.
         */
        override fun serializeAsString(): String? {
            return null
        }

        override fun validate(resources: Resources): String {
            return ""
        }

        override fun toString(): String {
            return "Group state with label: ${fieldContext.label} and inner groups: ${containedGroups.joinToString { it.id }}"
        }
    }

    /**
     * Single choice among options; the stored value is the printed id of the chosen option.
     */
    class ChoiceState(val fieldContext: FieldContext,
                      override val _data: MutableStateFlow<String?>,
                      val options: List<Option>
    ) : FieldState<String?, String?>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(date: String?) = FieldUpdate(id, fieldType, date)
        override fun serializeAsString(): String? {
            val value = read()
            val _options = options
            // The option whose printed id equals the stored value is found; a null or unknown
            // value gives -1.
            val optionIndex = _options.indexOfFirst { it.id.print() == value }
            // Index 0 counts as a real choice only if its label is non-blank; a blank-labelled
            // first option acts as a placeholder. With options [id 0 "", id 1 "Yes"], the value
            // "0" serializes to null and "1" to "1".
            return when {
                optionIndex < 0 -> null // no value
                optionIndex > 0 -> value //new value, explicitly selected
                else -> { //optionIndex == 0
                    //this may be a new value, it may be a default value, we need to check
                    if (_options.getOrNull(optionIndex)?.label.isNullOrBlank()) null else value
                }
            }
        }

        override fun validate(resources: Resources): String {
            val context = fieldContext
            if (context.isRequired) {
                val value = read()
                val _options = options
                val indexOfFirst = _options.indexOfFirst { it.id.print() == value }
                // Any option after the first fills a required field.
                if (indexOfFirst > 0) {
                    return ""
                }
                // getOrNull(-1) is null, so an unmatched value gives a null label and fails as
                // required, the same as a blank-labelled first option.
                val label = _options.getOrNull(indexOfFirst)?.label
                if (label == null || label.isBlank())
                    return resources.getString(StringIds.required_field)
            }
            return ""
        }

    }

    /**
     * A set of selected option values.
     */
    class MultiSelectState(val fieldContext: FieldContext, override val _data: MutableStateFlow<Set<String>?>
    ) : FieldState<Set<String>?, Set<String>>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: Set<String>) = FieldUpdate(id, fieldType, new)
        override fun serializeAsString(): String? {
            val value = read()
            // An empty or null selection serializes to an empty string, not to null as most other
            // states here do.
            return if (value.isNullOrEmpty()) ""
            else {
                fieldContext.gson.toJson(JsonArray().apply {
                    value.forEach {
                        // Each entry is parsed as JSON before it is added, so the entry "12"
                        // becomes the number 12 in the array rather than the string "12". The
                        // array follows the set's iteration order.
                        add(JsonParser.parseString(it))
                    }
                })
            }
        }

        override fun validate(resources: Resources): String {
            val context = fieldContext
            if (context.isRequired) {
                val value = read()
                // A null selection is treated as an empty one.
                if ((value ?: emptySet()).isEmpty())
                    return resources.getString(StringIds.required_field)
            }
            return ""
        }
    }

    /**
     * A single photo, with an extra flag telling the UI whether it already counts as uploaded.
     */
    class PhotoState(val fieldContext: FieldContext, override val _data: MutableStateFlow<PhotoUriState?>) : FieldState<PhotoUriState?, Uri>() {
        private val uploadedFlow: MutableStateFlow<PhotoUploadState?>

        enum class PhotoUploadState {
            UPLOADED,
        }

        init {
            // The flag starts as UPLOADED only when photosUri.path is not among
            // photosOnDeviceForMeter and the existing photo's path is valid for the context's mid.
            // Otherwise it starts as null.
            uploadedFlow = MutableStateFlow(run {
                if (!fieldContext.photosOnDeviceForMeter.contains(fieldContext.photosUri.path)) {
                    _data.value?.also { photo ->
                        if (photo.isValidPathForMid(fieldContext.mid)) {
                            return@run PhotoUploadState.UPLOADED
                        }
                    }
                    null
                } else null
            })
        }

        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: Uri): FieldUpdate {
            // Choosing a new photo clears the uploaded marker before the update is built.
            uploadedFlow.value = null
            return FieldUpdate(id, fieldType, new)
        }

        @Composable
        fun observePhotoUploadedAsState() : State<PhotoUploadState?> {
            return uploadedFlow.collectAsState()
        }

        fun resetUploadedState() {
            uploadedFlow.value = null
        }

        override fun serializeAsString(): String? {
            // Only the file name is stored, not the full URI.
            return read()?.fileName
        }

        override fun validate(resources: Resources): String {
            val context = fieldContext
            if (context.isRequired) {
                return if (read() == null)
                    resources.getString(StringIds.required_field)
                else ""
            }
            return ""
        }
    }

    /**
     * Several photos held as a MultiPhotoUri.
     */
    class PhotosState(override val _data: MutableStateFlow<MultiPhotoUri?>,
                      val fieldContext: FieldContext
    ) : FieldState<MultiPhotoUri?, Uri>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: Uri) = FieldUpdate(id, fieldType, new)

        override fun serializeAsString(): String {
            val photoList = read()
            val uris = photoList.orEmpty().photoUris
            // No photos gives an empty string. Otherwise the result is a JSON array of the file
            // names, each parsed as JSON in the same way as in MultiSelectState.
            return uris.map { it.fileName }.takeIf { it.isNotEmpty() }?.let { fileNames ->
                fieldContext.gson.toJson(JsonArray().apply {
                    fileNames.forEach { add(JsonParser.parseString(it)) }
                })
            }.orEmpty()
        }

        override fun validate(resources: Resources): String {
            val context = fieldContext
            if (context.isRequired) {
                // A null list counts as empty through orEmpty.
                return if (read().orEmpty().isEmpty)
                    resources.getString(StringIds.required_field)
                else
                    ""
            }
            return ""
        }
    }

    /**
     * A display-only label; it stores nothing and always validates.
     */
    class LabelState(val fieldContext: FieldContext, override val _data: MutableStateFlow<String?>) : FieldState<String?, String>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id
        override fun updateFactory(new: String) = FieldUpdate(id, fieldType, new)

        override fun serializeAsString(): String? = ""
        override fun validate(resources: Resources): String = ""
    }

    /**
     * Combines a stored signature value with a SignatureState that holds the drawing in progress,
     * which starts from an empty list.
     */
    class SignatureFieldState(override val _data: MutableStateFlow<SignatureValue2?>,
                              val fieldContext: FieldContext
    ): FieldState<SignatureValue2?, Uri>() {
        override val fieldType: FieldType
            get() = fieldContext.fieldType
        override val id: String
            get() = fieldContext.id

        override fun updateFactory(new: Uri) = FieldUpdate(id, fieldType, new)

        private val signature = SignatureState(emptyList())

        val domainSignatureState: SignatureState
            get() = signature
        fun readSignatureBitmap() = signature.readSignatureBitmap()

        /**
         * Serializes as the last path segment of the existing value, or null when there is none.
         */
        override fun serializeAsString() = read()?.existingValue?.lastPathSegment

        override fun validate(resources: Resources): String {
            val signature = signature
            // An unconfirmed drawing fails before the required check, even on an optional field.
            if (!signature.validateSave())
                return resources.getString(StringIds.signature_unconfirmed)
            val field = read()
                // A null value, a missing URI or a blank last segment all count as having no saved
                // signature.
                val noExistingPath = field?.existingValue?.lastPathSegment?.isBlank() ?: true
                val noNewPart = (signature.readSignatureBitmap() == null)
                // A required field fails only when there is neither a saved signature file nor a
                // newly drawn bitmap.
                val invalid = fieldContext.isRequired && (noExistingPath && noNewPart)
                if (invalid)
                    return resources.getString(StringIds.required_field)
            return ""
        }
    }

    @Composable
    fun observeAsState() = data.collectAsState()

    /**
     * A read-only view of _data, so callers outside these classes cannot set the value through it.
     */
    val data: StateFlow<T>
        get() = _data

    @Composable
    fun observeErrorAsState() = error.collectAsState()

    /**
     * Returns the current value at once without suspending; every serialize and validate method
     * here reads through it.
     */
    fun read(): T {
        return data.value
    }

    override fun toString(): String {
        return "FieldState for: $fieldType, with id: $id"
    }

    /**
     * Builds the update to send for a new input of type U; in the shown subclasses it does not
     * write into _data.
     */
    abstract fun updateFactory(new: U): FieldUpdate
    abstract fun serializeAsString(): String?
    abstract fun validate(resources: Resources): String
    /**
     * Fields with a blank id report that their value cannot be updated.
     */
    val canUpdateValue get() = id.isNotBlank()
}
