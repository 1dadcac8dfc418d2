/*
 * Builds an editable, observable state tree for a survey form from its JSON definition and any
 * previously saved answers, then answers queries about that tree. `build` parses the definition
 * and creates a root `GroupState`. `populateFields` then walks the fields depth-first, registering
 * each new state with its parent group and appending it to one flat list, so a group always comes
 * before its contents. Each state in that list is wrapped in a `FieldNode` that keeps its position
 * and a snapshot of its serialized value, and is indexed by id. Change detection compares each
 * state's current serialization with that snapshot, while multi-value fields yield no state and
 * only feed a shared string list.
 */
package com.norvezo.reader.rdc.viewmodel

import android.location.Location
import android.net.Uri
import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norvezo.fieldwork.v2.AbstractField
import com.norvezo.fieldwork.v2.BarcodeScannerField
import com.norvezo.fieldwork.v2.CheckboxField
import com.norvezo.fieldwork.v2.DateField
import com.norvezo.fieldwork.v2.DateTimeField
import com.norvezo.fieldwork.v2.DecimalField
import com.norvezo.fieldwork.v2.FieldType
import com.norvezo.fieldwork.v2.FormBuilder
import com.norvezo.fieldwork.v2.GPSField
import com.norvezo.fieldwork.v2.GroupField
import com.norvezo.fieldwork.v2.IndexField
import com.norvezo.fieldwork.v2.IntegerField
import com.norvezo.fieldwork.v2.MultiPhotoField
import com.norvezo.fieldwork.v2.MultiSelectField
import com.norvezo.fieldwork.v2.MultiValueField
import com.norvezo.fieldwork.v2.Option
import com.norvezo.fieldwork.v2.ParagraphField
import com.norvezo.fieldwork.v2.PhotoField
import com.norvezo.fieldwork.v2.SelectField
import com.norvezo.fieldwork.v2.SignatureField
import com.norvezo.fieldwork.v2.TextAreaField
import com.norvezo.fieldwork.v2.TextField
import com.norvezo.reader.rdc.rdcapi.RdcTaskProperties
import com.norvezo.reader.rdc.rdcapi.SurveyParameter
import com.norvezo.reader.rdc.viewmodel.FieldState.BarcodeState
import com.norvezo.reader.rdc.viewmodel.FieldState.CheckboxState
import com.norvezo.reader.rdc.viewmodel.FieldState.DateState
import com.norvezo.reader.rdc.viewmodel.FieldState.DateTimeState
import com.norvezo.reader.rdc.viewmodel.FieldState.DecimalState
import com.norvezo.reader.rdc.viewmodel.FieldState.GpsState
import com.norvezo.reader.rdc.viewmodel.FieldState.GroupState
import com.norvezo.reader.rdc.viewmodel.FieldState.IndexState
import com.norvezo.reader.rdc.viewmodel.FieldState.IntegerState
import com.norvezo.reader.rdc.viewmodel.FieldState.MultiPhotoState
import com.norvezo.reader.rdc.viewmodel.FieldState.MultiSelectState
import com.norvezo.reader.rdc.viewmodel.FieldState.ParagraphState
import com.norvezo.reader.rdc.viewmodel.FieldState.PhotoState
import com.norvezo.reader.rdc.viewmodel.FieldState.SelectState
import com.norvezo.reader.rdc.viewmodel.FieldState.SignatureState2
import com.norvezo.reader.rdc.viewmodel.FieldState.TextAreaState
import com.norvezo.reader.rdc.viewmodel.FieldState.TextState
import formatting.ValueFormatter
import kotlinx.collections.immutable.toPersistentList
import org.slf4j.LoggerFactory
import photos.PhotoItem
import photos.PhotoList
import java.io.IOException
import java.math.BigDecimal

/**
 * The constructor is private, so instances come only from `build`; `nodes` holds every state in
 * form order (root first), `nodesById` indexes the same nodes by field id, and `multiValues` holds
 * strings gathered from multi-value fields.
 */
class FormState private constructor(
        val survey: SurveyParameter,
        private val root: GroupState,
        private val nodesById: Map<String, FieldNode>,
        private val nodes: List<FieldNode>,
        private val multiValues: List<String>
) {

    /**
     * `order` is the state's index in the flat list built by `build`, and
     * `originalValueSerialized` is the field's serialization taken once, after the whole tree was
     * populated.
     */
    data class FieldNode(
        val order: Int,
        val fieldState: FieldState,
        val originalValueSerialized: String?
    ) {
        /**
         * Re-serializes the live state on every call and compares it with the snapshot, so editing
         * a value and then restoring it counts as unchanged: original "3", edited to "4" gives
         * true, edited back to "3" gives false. Two null serializations compare equal.
         */
        fun isChanged(): Boolean {
            val current = fieldState.serializeAsString()
            return originalValueSerialized != current
        }
    }

    companion object {

        private val log = LoggerFactory.getLogger(FormState::class.java)

        /**
         * Parses the definition, populates all states, then snapshots each one. Because the
         * snapshots are taken only after population, every prefilled value (existing answer, task
         * property or default option) counts as the unchanged baseline.
         */
        @Throws(IOException::class, IllegalAccessException::class)
        fun build(
            survey: SurveyParameter,
            taskContext: TaskContext
        ): FormState {
            // The definition is turned into a string and parsed again by `FormBuilder`, whatever
            // form `survey.definition` is held in.
            val form = FormBuilder.fromJson(survey.definition.toString())

            val states = ArrayList<FieldState>()
            val multiValues = ArrayList<String>()

            val rootContext = FieldContext(form.root, taskContext)
            // The root group gets an empty label and is added first, so it always has order 0 and
            // is the first node visited by `forEach` and `forEachPrintedResult`.
            val root = GroupState(MutableLiveData(""), rootContext)
            states.add(root)

            // Fills `states` and `multiValues` in place; existing answers are looked up by field
            // id in `survey.existingData`.
            populateFields(root, states, form.root.fields, taskContext, survey.existingData, multiValues)

            val nodes = ArrayList<FieldNode>()
            // Sized to the number of states. If two states share an id, the later one replaces the
            // earlier in this map, while both remain in `nodes`.
            val nodesById = ArrayMap<String, FieldNode>(states.size)
            // The list index becomes `order`, so node order matches the depth-first order in which
            // `populateFields` created the states.
            states.forEachIndexed { index, fieldState ->
                val node = FieldNode(index, fieldState, fieldState.serializeAsString())
                nodesById[fieldState.id] = node
                nodes.add(node)
            }

            return FormState(survey, root, nodesById, nodes, multiValues)
        }

        /**
         * Visits a group's fields and then recurses into its contained groups, but only when the
         * group is expanded. A collapsed group hides its own fields and every nested group, even
         * nested groups that are themselves expanded.
         */
        private fun visitExpandedFields(groups: List<GroupState>, onExpanded: (FieldState) -> Unit) {
            for (group in groups) {
                if (group.isExpanded) {
                    group.fields.forEach { fieldState -> onExpanded(fieldState) }
                    visitExpandedFields(group.containedGroups, onExpanded)
                }
            }
        }

        /**
         * We initialize the states from the fieldwork form in two steps:
         * 1. Raw rdcFields from the form are mapped to exact counterpart fieldState values in a List<FieldState>
         * 2. We set a list of mappings from id to fieldState and a list-indexed fieldState
         */
        @Throws(IllegalAccessException::class)
        private fun populateFields(
            parent: GroupState,
            states: ArrayList<FieldState>, fields: List<AbstractField>,
            taskContext: TaskContext, existingData: Map<String, String>?, multiValues: ArrayList<String>,
        ) {
            // The label lets the blank-field check skip to the next field from inside the nested
            // `if`.
            fieldsLoop@ for (abstractField in fields) {
                // With no saved data, every field starts from its task property or default,
                // because `currentFieldValue` is then null for all of them.
                val currentFieldValue = existingData?.get(abstractField.id)

                // A field whose type is null fails here with a `NullPointerException`.
                // `requireSupportOfType` runs before any state is created for the field.
                val type = abstractField.fieldType()!!
                taskContext.requireSupportOfType(type)

                // Groups are exempt from this check. For every other type, a null id, property or
                // label counts as blank, because `orEmpty` is applied first.
                if (type != FieldType.GROUP) {
                    @Suppress("CascadeIf")
                    if (abstractField.id.orEmpty().isBlank()
                            && abstractField.property.orEmpty().isBlank()
                            && abstractField.label.orEmpty().isBlank()
                    ) {
                        // A field without id, property and label can't be handled, so skip it.
                        log.warn("A field with no id or property or label was sent in the rdc form JSON." +
                                " Such a field can't serve a purpose. Type = $type. Skipping")
                        continue@fieldsLoop
                    }
                }

                when (type) {
                    // The group is registered and added before its children, then the recursion
                    // uses it as the parent, which gives pre-order in `states` and a matching
                    // nesting of registrations.
                    FieldType.GROUP -> {
                        val field = abstractField as GroupField
                        val fieldContext = FieldContext(field, taskContext)
                        val label = fieldContext.label
                        val groupState = GroupState(MutableLiveData(label), fieldContext)
                        parent.registerDirectDescendant(groupState)
                        states.add(groupState)
                        populateFields(groupState, states, fieldContext.abstractField.fields, taskContext, existingData, multiValues)
                    }
                    FieldType.TEXT -> {
                        val field = abstractField as TextField
                        val fieldContext = FieldContext(field, taskContext)

                        val property = field.property

                        // A saved answer wins even when it is an empty string. Otherwise the named
                        // task property is read from `taskContext.taskProperties`; an unknown
                        // property name or a non-String value yields null.
                        val assignedValueOfField = when {
                            currentFieldValue != null -> currentFieldValue
                            property != null -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                propertyField?.get(taskContext.taskProperties) as? String
                            }
                            else -> null
                        }

                        // The initial value may be null when there is neither a saved answer nor a
                        // usable property.
                        val mutableLiveData = MutableLiveData(assignedValueOfField)
                        val textState = TextState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(textState)
                        states.add(textState)
                    }
                    FieldType.TEXT_AREA -> {
                        val field = abstractField as TextAreaField
                        val fieldContext = FieldContext(field, taskContext)

                        val property = field.property
                        // Same precedence as the text field: saved answer first, then the String
                        // task property, else null.
                        val assignedValueOfField = when {
                            currentFieldValue != null -> currentFieldValue
                            property != null -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                propertyField?.get(taskContext.taskProperties) as? String
                            }
                            else -> null
                        }
                        val mutableLiveData = MutableLiveData(assignedValueOfField)
                        val textAreaState = TextAreaState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(textAreaState)
                        states.add(textAreaState)
                    }
                    FieldType.INTEGER -> {
                        val field = abstractField as IntegerField
                        val fieldContext = FieldContext(field, taskContext)

                        val property = field.property

                        // A saved answer only counts when it parses as an Int. For example, "42"
                        // gives 42, while "12a" falls through to the task property, which must
                        // itself be an Int or the value becomes null.
                        val assignedValueOfField = currentFieldValue?.toIntOrNull()

                        val value: Int? = when {
                            currentFieldValue != null && assignedValueOfField != null -> assignedValueOfField
                            property != null -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                propertyField?.get(taskContext.taskProperties) as? Int
                            }
                            else -> null
                        }

                        // The state holds the formatted text, not the number; the formatter
                        // receives null when no value was found.
                        val formattedValue = ValueFormatter.print(value)
                        val mutableLiveData = MutableLiveData(formattedValue)
                        val integerTextState = IntegerState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(integerTextState)
                        states.add(integerTextState)
                    }
                    FieldType.DECIMAL -> {
                        val field = abstractField as DecimalField
                        val fieldContext = FieldContext(field, taskContext)

                        // The saved decimal text is kept exactly as stored, with no parsing and no
                        // task-property fallback.
                        val mutableLiveData = MutableLiveData(currentFieldValue)
                        val decimalTextState = DecimalState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(decimalTextState)
                        states.add(decimalTextState)
                    }
                    FieldType.CHECKBOX -> {
                        val field = abstractField as CheckboxField
                        val fieldContext = FieldContext(field, taskContext)
                        // Only the exact strings "true" and "false" are recognised; anything else,
                        // such as "TRUE" or "yes", or a missing value, starts unchecked.
                        val isChecked = currentFieldValue?.toBooleanStrictOrNull() ?: false

                        val mutableLiveData = MutableLiveData(isChecked)
                        val checkboxState = CheckboxState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(checkboxState)
                        states.add(checkboxState)
                    }
                    FieldType.SELECT -> {
                        val field: SelectField = abstractField as SelectField
                        val fieldContext = FieldContext(field, taskContext)

                        // The field's own options are used unless the property supplies a
                        // non-empty list, in which case they are replaced below.
                        var options = fieldContext.abstractField.options
                        val property = fieldContext.abstractField.property.orEmpty()

                        // An unknown property name, a missing value or a value that is not a List
                        // gives an empty list, which keeps the field's own options.
                        val propertyValues: List<RdcTaskProperties.INameId> = when {
                            property.isNotEmpty() -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                @Suppress("UNCHECKED_CAST")
                                val values = propertyField?.get(taskContext.taskProperties) as? List<RdcTaskProperties.INameId>
                                values ?: emptyList()
                            }
                            else -> emptyList()
                        }

                        // A saved answer takes priority over both the task-context lookup and the
                        // first-option default.
                        var chosenValueText: String? = currentFieldValue

                        if (propertyValues.isNotEmpty()) {

                            // Without a saved answer, `findValueAndIndexOptions` may pick a
                            // current value from the property list; when it returns null, the
                            // default below applies.
                            if (chosenValueText == null) {
                                taskContext.findValueAndIndexOptions(property, propertyValues)?.let {
                                    val currentOption = it.id
                                    chosenValueText = ValueFormatter.print(currentOption)
                                }
                            }

                            // An empty option is put first when the first option has a label
                            options = propertyValues.map { Option(it.id, it.name) }
                            // When the first property option has a non-blank label, an empty
                            // option is prepended. For example, values (7,"A") and (9,"B") become
                            // three options, the first one empty.
                            options.firstOrNull()
                                ?.label
                                ?.let { firstLabel ->
                                    if (firstLabel.isNotBlank()) options = listOf(Option("", "")) + options
                                }
                        }

                        // The last fallback is the first option's id. For example, a field with no
                        // property, no saved answer and options (7,"A"),(9,"B") starts with the
                        // printed id 7. With no options at all, the printed null is used.
                        if (chosenValueText == null) {
                            chosenValueText = ValueFormatter.print(options.firstOrNull()?.id)
                        }

                        val mutableLiveData = MutableLiveData(chosenValueText)
                        val selectState = SelectState(fieldContext, mutableLiveData, options)
                        parent.registerDirectDescendant(selectState)
                        states.add(selectState)
                    }
                    FieldType.MULTI_SELECT -> {
                        val field = abstractField as MultiSelectField
                        val fieldContext = FieldContext(field, taskContext)

                        // A saved answer must be a JSON array of strings. A blank value or
                        // non-array JSON gives an empty set, and duplicates collapse:
                        // ["a","b","a"] becomes {a, b}. Malformed JSON is not caught here, so the
                        // parser's exception leaves `build`.
                        val assignedValues = buildSet<String> {
                            if (currentFieldValue != null) {
                                val currentValue = currentFieldValue.ifBlank { null }
                                currentValue?.let {
                                    val jsonAny: Any? = JsonParser.parseString(currentValue)
                                    (jsonAny as? JsonArray)?.also { jsonArray ->
                                        jsonArray.forEach { json -> add(json.asString) }
                                    }
                                }
                            }
                        }

                        val mutableLiveData: MutableLiveData<Set<String>> = MutableLiveData(assignedValues)
                        val multiSelectState = MultiSelectState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(multiSelectState)
                        states.add(multiSelectState)
                    }
                    // The displayed text is the saved answer or String property when it is
                    // non-blank; otherwise it is the field's label. For example, a saved "  " with
                    // label "Notes" shows "Notes".
                    FieldType.PARAGRAPH -> {
                        val field: ParagraphField = abstractField as ParagraphField
                        val fieldContext = FieldContext(field, taskContext)
                        val property: String? = field.property

                        val assignedValueOfField = when {
                            currentFieldValue != null -> currentFieldValue
                            property != null -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                propertyField?.get(taskContext.taskProperties) as? String
                            }
                            else -> ""
                        }
                            .takeUnless { it.isNullOrBlank() }
                            ?: field.label

                        val mutableLiveData = MutableLiveData(assignedValueOfField)
                        val paragraphState = ParagraphState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(paragraphState)
                        states.add(paragraphState)
                    }
                    FieldType.DATE -> {
                        val field = abstractField as DateField
                        val fieldContext = FieldContext(field, taskContext)

                        // A value that does not match NORVEZO_DATE_FORMAT is silently dropped to
                        // null.
                        val dateValueOfField = runCatching {
                            currentFieldValue?.let {
                                NORVEZO_DATE_FORMAT.parseDateTime(currentFieldValue)
                            }
                        }.getOrNull()

                        // The value is null both when nothing was saved and when parsing failed.
                        val mutableLiveData = MutableLiveData(dateValueOfField)
                        val dateState = DateState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(dateState)
                        states.add(dateState)
                    }
                    FieldType.DATE_TIME -> {
                        val field = abstractField as DateTimeField
                        val fieldContext = FieldContext(field, taskContext)

                        // The date and the time are both parsed from the same string with the same
                        // formatter. If parsing fails for a saved value, the state gets the pair
                        // (null, null); only a missing value gives null. This keeps "present but
                        // unreadable" apart from "absent".
                        val rdcDateTimeValue = runCatching {
                            currentFieldValue?.let {
                                val localDate = NORVEZO_DATE_TIME_FORMAT.parseLocalDate(it)
                                val time = NORVEZO_DATE_TIME_FORMAT.parseLocalTime(it)
                                localDate to time
                            }
                        }.getOrNull() ?: runCatching {
                            when(currentFieldValue) {
                                null -> null
                                else -> null to null
                            }
                        }.getOrNull()

                        val mutableLiveData = MutableLiveData(rdcDateTimeValue)
                        val dateTimeState = DateTimeState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(dateTimeState)
                        states.add(dateTimeState)
                    }
                    FieldType.INDEX -> {
                        val field = abstractField as IndexField
                        val fieldContext = FieldContext(field, taskContext)

                        // The raw text is kept; `findIndexFieldValue` later converts it to a
                        // number.
                        val mutableLiveData = MutableLiveData(currentFieldValue)
                        val indexState = IndexState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(indexState)
                        states.add(indexState)
                    }
                    FieldType.PHOTO -> {
                        val field = abstractField as PhotoField
                        val fieldContext = FieldContext(field, taskContext)

                        // The saved value is appended to `taskContext.expectedPhotoUri` as an
                        // already-encoded path segment.
                        val currentValueUri = currentFieldValue?.let {
                            Uri.withAppendedPath(taskContext.expectedPhotoUri, currentFieldValue)
                        }

                        // When there is no usable path, the LiveData is created with no value at
                        // all rather than holding a `PhotoItem`.
                        val mutableLiveData =
                            if (currentValueUri?.path == null) MutableLiveData<PhotoItem>()
                            else MutableLiveData(PhotoItem(currentValueUri.toString()))

                        val photoState = PhotoState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(photoState)
                        states.add(photoState)
                    }
                    FieldType.MULTI_PHOTO -> {
                        val field = abstractField as MultiPhotoField
                        val fieldContext = FieldContext(field, taskContext)

                        // The saved value must be a JSON array of photo names, each appended to
                        // `expectedPhotoUri`. `runCatching` swallows any failure, but items added
                        // before the failure are kept: ["a.jpg", {}] yields only a.jpg.
                        val photoItems = buildList<PhotoItem> {
                            if (currentFieldValue != null) {
                                runCatching {
                                    val currentAssignedValues = JsonParser.parseString(currentFieldValue).asJsonArray
                                    currentAssignedValues.forEach { json ->
                                        val uri = Uri.withAppendedPath(taskContext.expectedPhotoUri, json.asString)
                                        val item = PhotoItem(uri.toString())
                                        add(item)
                                    }
                                }
                            }
                        }

                        // The items are wrapped in a persistent list, so the initial `PhotoList`
                        // is not backed by the mutable builder list.
                        val photosList = PhotoList(photoItems.toPersistentList())
                        val mutableLiveData = MutableLiveData(photosList)
                        val multiPhotoState = MultiPhotoState(mutableLiveData, fieldContext)
                        parent.registerDirectDescendant(multiPhotoState)
                        states.add(multiPhotoState)
                    }
                    FieldType.BARCODE_SCANNER -> {
                        val field = abstractField as BarcodeScannerField
                        val fieldContext = FieldContext(field, taskContext)

                        val property = field.property

                        // Same precedence as the text field: saved answer, then the String task
                        // property, else null.
                        val assignedValueOfField = when {
                            currentFieldValue != null -> currentFieldValue
                            property != null -> {
                                val propertyField = RdcTaskProperties.nameToField[property]
                                propertyField?.get(taskContext.taskProperties) as? String
                            }
                            else -> null
                        }

                        val mutableLiveData = MutableLiveData(assignedValueOfField)
                        val barcodeState = BarcodeState(mutableLiveData, fieldContext)
                        parent.registerDirectDescendant(barcodeState)
                        states.add(barcodeState)
                    }
                    FieldType.GPS -> {
                        val field = abstractField as GPSField
                        val fieldContext = FieldContext(field, taskContext)

                        // The saved value holds latitude before the first whitespace and longitude
                        // after the last whitespace. For example, "52.1 4.3" gives latitude 52.1
                        // and longitude 4.3, while anything in between is ignored. If either part
                        // fails to parse as a Double, there is no location.
                        val gpsValueOfField = if (currentFieldValue == null) null
                        else {
                            val latString = currentFieldValue.takeWhile { !it.isWhitespace() }
                            val latValue = latString.toDoubleOrNull()

                            val longIndex = currentFieldValue.indexOfLast { it.isWhitespace() }
                            val longString = if (longIndex < 0) currentFieldValue
                            else {
                                currentFieldValue.substring(longIndex + 1)
                            }
                            val longValue = longString.toDoubleOrNull()
                            if (latValue == null || longValue == null) null
                            else Location("").also {
                                it.longitude = longValue
                                it.latitude = latValue
                            }
                        }

                        val mutableLiveData = MutableLiveData(gpsValueOfField)
                        val gpsState = GpsState(fieldContext, mutableLiveData)
                        parent.registerDirectDescendant(gpsState)
                        states.add(gpsState)
                    }
                    FieldType.SIGNATURE -> {
                        val field = abstractField as SignatureField
                        val fieldContext = FieldContext(field, taskContext)

                        @Suppress("DEPRECATION")
                        val signatureValueOfField = SignatureValue2.newFromUri(
                            uri = currentFieldValue?.let { Uri.parse(currentFieldValue) }?.takeIf { it.path != null }
                        )

                        val mutableLiveData = MutableLiveData(signatureValueOfField)
                        val sigState = SignatureState2(mutableLiveData, fieldContext)
                        parent.registerDirectDescendant(sigState)
                        states.add(sigState)
                    }
                    FieldType.MULTI_VALUE -> {
                        // A multi-value field creates no state, so it never appears in `nodes`,
                        // lookups or change checks. Its non-empty values are appended, in form
                        // order, to the list shared across the whole form.
                        val field = abstractField as? MultiValueField
                        field?.values?.toList()?.takeIf { it.isNotEmpty() }?.also {
                            multiValues.addAll(it)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * True as soon as any node, including group nodes, serializes differently from its build-time
     * snapshot. Multi-value strings are never compared, and every call re-serializes the states it
     * checks.
     */
    fun containsAnyChanges(): Boolean {
        if (nodesById.isEmpty()) return false
        return nodesById.any { entry -> entry.value.isChanged() }
    }

    /**
     * Returns null for an unknown id or for a multi-value field; with duplicate ids, the last
     * state built under that id is returned.
     */
    fun get(id: String): FieldState? = nodesById[id]?.fieldState


    /**
     * Uses the first index field in form order and reads its current text as a `BigDecimal`, so
     * "12.50" gives 12.50. Non-numeric text, a null value or a form without an index field all
     * give null.
     */
    fun findIndexFieldValue(): BigDecimal? {
        nodes.firstOrNull { node -> node.fieldState.fieldType == FieldType.INDEX }
            ?.fieldState
            ?.let { it as? IndexState }
            ?.let {
                return (it.read() as String?)?.toBigDecimalOrNull()
            }
        return null
    }

    fun getSurveyName() = survey.name
    fun root() = root

    /**
     * The root's fields are visited without checking whether the root itself is expanded, and the
     * resulting order can differ from the order of `nodes`.
     */
    fun forEachExpandedFieldUnordered(onExpandedField: (FieldState) -> Unit) {
        // The traversal visits the root's own fields, then the root's contained groups, visiting
        // each group's fields before descending into its subgroups.
        root.fields.forEach { fieldState -> onExpandedField(fieldState) }
        visitExpandedFields(root.containedGroups, onExpandedField)
    }

    /**
     * Passes the id of each field and its value as serialized by [FieldState.serializeAsString] to [perform],
     * in the order of the form.
     */
    fun forEachPrintedResult(perform: (String, String?) -> Unit) {
        // Values are serialized at call time, so they reflect current edits; the root and every
        // group node are passed too, and multi-value strings are not.
        nodes.forEach { perform(it.fieldState.id, it.fieldState.serializeAsString()) }
    }

    fun forEach(onFieldState: (FieldState) -> Unit) {
        // Visits every state in form order, starting with the root, whatever the expansion state
        // of the groups.
        nodes.forEach { onFieldState(it.fieldState) }
    }

    /**
     * Returns the values of all multi-value fields in the form.
     */
    fun findMultiValues(): List<String> = multiValues

}
