/*
 * Builds and holds the editable state of one survey form. The companion builder parses the
 * survey's JSON definition and walks its fields recursively. It creates one FieldState per handled
 * field type, seeds it from existing answers or task properties, and registers it under its parent
 * group. Every state is wrapped in a FieldNode that keeps its position and its serialized value at
 * build time, so change detection compares the current serialization against that snapshot.
 * Callers look states up by id, iterate them in build order, collect serialized results, or walk
 * only the fields of expanded groups. Multi-value entries are gathered separately and never become
 * field states.
 */
package com.norvezo.reader.rdc.viewmodel

import android.location.Location
import android.net.Uri
import android.util.ArrayMap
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
import com.norvezo.fieldwork.v2.FormDefinition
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
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri.Companion.orEmpty
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.reader.rdc.activity.utils.print
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import org.slf4j.LoggerFactory
import java.math.BigDecimal

/**
 * The constructor is private, so instances come only from FormStateBuilder.build. nodes and
 * nodesById hold the same FieldNode objects. nodes is in build order: the root group first, then
 * each field, with every group directly followed by its own contents.
 */
class SurveyFormState private constructor(
    val survey: SurveyParameter,
    private val rootState: FieldState.GroupState,
    private val nodesById: Map<String, FieldNode>,
    private val nodes: List<FieldNode>,
    private val multiValues: List<String>
) {
    val surveyName: String
        get() = survey.name

    /**
     * Returns null for an unknown id. When two fields share an id, the map keeps the node built
     * later, while both nodes stay in the ordered list.
     */
    fun get(id: String): FieldState<*, *>? = nodesById[id]?.fieldState

    /**
     * Visits every node in build order, including the root group and any states whose id was
     * shadowed by a later duplicate.
     */
    fun forEach(onFieldState: (FieldState<*, *>) -> Unit) {
        nodes.forEach { onFieldState(it.fieldState) }
    }

    /**
     * Returns true at the first node whose current serialization differs from its snapshot. Only
     * nodes reachable through the id map are checked, so a state shadowed by a duplicate id never
     * counts as changed.
     */
    fun containsAnyChanges(): Boolean {
        if (nodesById.isEmpty()) return false
        nodesById.values.forEach { node ->
            if (node.isChanged()) return true
        }
        return false
    }

    /**
     * Hands each node's id and serialized value to the callback in build order. The value may be
     * null, and the root group and any duplicate ids are reported too.
     */
    fun forEachPrintedResult(perform: (id: String, value: String?) -> Unit) {
        nodes.forEach { node ->
            val stringValue = node.fieldState.serializeAsString()
            perform(node.fieldState.id, stringValue)
        }
    }

    fun root(): FieldState.GroupState {
        return rootState
    }

    /**
     * The snapshot is taken once, right after every state has been seeded. isChanged is a plain
     * string comparison, so editing a field and then restoring the original text reads as
     * unchanged, and null against null also counts as unchanged.
     */
    private data class FieldNode(val order: Int, val fieldState: FieldState<*, *>, val originalValueSerialized : String?) {
        fun isChanged() : Boolean {
            return originalValueSerialized != fieldState.serializeAsString()
        }
    }

    /**
     * Holds the values of every MULTI_VALUE field, in traversal order and with duplicates kept.
     */
    fun findMultiValues() : List<String> {
        return multiValues
    }

    /**
     * Only the first INDEX node decides the result: if its value is null, the loop breaks and
     * later index fields are never read. Text that is not numeric yields null, while for example
     * "12.50" yields 12.50.
     */
    fun findIndexFieldValue() : BigDecimal? {
        // only the first index field is considered
        for (node in nodes) {
            if (node.fieldState.fieldType != FieldType.INDEX) continue
            // The safe cast turns an INDEX-typed state that is not an IndexState into null, which
            // also ends the search.
            val v : String? = (node.fieldState as? FieldState.IndexState)?.read()
            if (v != null) {
                return v.toBigDecimalOrNull()
            }
            break
        }
        return null
    }

    fun forEachExpandedFieldUnordered(onExpandedField: (FieldState<*, *>) -> Unit) {
        // Depth-first walk: a group's own fields are reported before its nested groups are
        // entered. A collapsed group stops the walk for that whole branch.
        fun traverseExpandedFields(groups: List<FieldState.GroupState>, onField: (FieldState<*, *>) -> Unit) {
            for (group in groups) {
                if (group.isExpanded) {
                    for (field in group.fields) {
                        onField(field)
                    }
                    traverseExpandedFields(group.containedGroups, onField)
                }
            }
        }
        // Fields registered directly on the root are visited first, then the root's contained
        // groups. A collapsed group hides all of its nested groups, even expanded ones.
        for (field in rootState.fields) {
            onExpandedField(field)
        }
        traverseExpandedFields(rootState.containedGroups, onExpandedField)
    }


    /**
     * Stateless apart from the logger. build creates the states, and addFieldStates recurses
     * through groups, appending into lists that build passes down.
     */
    companion object FormStateBuilder {

        /**
         * The definition is turned back into a JSON string and parsed by FormBuilder.fromJson.
         * Parsing failures are not caught here.
         */
        fun build(survey: SurveyParameter, taskContext: TaskContext): SurveyFormState {
            val formDefinition: FormDefinition = FormBuilder.fromJson(survey.definition.toString())
            val fieldsList = arrayListOf<FieldState<*, *>>()
            val multiValues = arrayListOf<String>()
            // The root group gets an empty label flow and is added to the list before any field,
            // so it always has order 0.
            val rootState = FieldState.GroupState(
                MutableStateFlow(""),
                FieldContext(formDefinition.root, taskContext)
            ).apply {
                fieldsList += this
            }
            // Snapshots are taken only after this call has seeded every state, so they capture the
            // initial values.
            addFieldStates(rootState, fieldsList, formDefinition.root.fields, taskContext, survey.existingData, multiValues)

            val nodes = arrayListOf<FieldNode>()
            // Sized for every state. A repeated id overwrites the earlier entry, while nodes still
            // receives both.
            val valuesById = ArrayMap<String, FieldNode>(fieldsList.size)
            fieldsList.forEachIndexed { index, fieldState ->
                val node = FieldNode(index, fieldState, fieldState.serializeAsString())
                valuesById[fieldState.id] = node
                nodes += node
            }

            return SurveyFormState(
                survey = survey,
                rootState = rootState,
                nodesById = valuesById,
                nodes = nodes,
                multiValues = multiValues
            )
        }

        /**
         * Recursive over group fields. list and multiValues are shared across all levels and only
         * ever appended to. existingData maps field ids to stored answers and may be null.
         */
        private fun addFieldStates(
            parent: FieldState.GroupState,
            list: ArrayList<FieldState<*, *>>,
            fields: List<AbstractField>,
            taskContext: TaskContext,
            existingData: Map<String, String?>?,
            multiValues: ArrayList<String>
        ) {
            for (field in fields) {
                // Null when there is no existing data, the field has no id, or no answer is stored
                // for it.
                val existingValue = existingData?.get(field.id)

                // A field without a type throws here. requireSupportOfType runs for every field,
                // including ones skipped by the blank check below.
                val type = field.fieldType()!!
                taskContext.requireSupportOfType(type)
                // Groups are never skipped. Any other field is dropped only when its id, property
                // and label are all null or blank.
                if (type != FieldType.GROUP &&
                    field.id.isNullOrBlank() &&
                    field.property.isNullOrBlank() &&
                    field.label.isNullOrBlank()
                ) {
                    logger.warn("A field with no id or property or label was sent in the rdc form JSON. " +
                            "Such a field can't serve a purpose. Type = $type. Skipping")
                    continue
                }
                when (type) {
                    FieldType.MULTI_VALUE -> {
                        // If the cast fails or the values are missing or empty, continue moves on
                        // to the next field. Otherwise the values are appended as they are.
                        multiValues.addAll((field as? MultiValueField)?.values?.toList()?.takeIf { it.isNotEmpty() } ?: continue)
                        // multi values have no place in fieldstates.
                    }
                    FieldType.TEXT -> {
                        val textField = field as TextField
                        val context = FieldContext(textField, taskContext)
                        val property = field.property

                        // A stored answer wins. Otherwise the accessor registered under the
                        // property name in nameToField is applied to the task properties, and any
                        // non-String result gives null.
                        val initialValue = existingValue ?: property?.let { propertyName ->
                            RdcTaskProperties.nameToField[propertyName]?.get(taskContext.taskProperties) as? String
                        }

                        val state = FieldState.TextInputState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.PHOTO -> {

                        val photoField = field as PhotoField
                        val context = FieldContext(photoField, taskContext)

                        // The stored relative path is appended to the expected photo URI. If the
                        // resulting URI has no path, the field starts empty; otherwise the full
                        // URI string is kept.
                        val initialValue = existingValue?.let { uriPath -> Uri.withAppendedPath(taskContext.getExpectedPhotoUri(), uriPath) }.let {
                            if (it == null || it.path == null) {
                                null
                            } else {
                                it.toString()
                            }
                        }

                        val state = FieldState.PhotoState(
                            fieldContext = context,
                            _data = MutableStateFlow(initialValue?.let { PhotoUriState(it)})
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state
                    }
                    FieldType.CHECKBOX -> {
                        val checkboxField = field as CheckboxField
                        val context = FieldContext(checkboxField, taskContext)

                        // Only the exact text "true" checks the box. "True", "yes", "false", or a
                        // missing value all start it unchecked.
                        val initialValue = existingValue?.toBooleanStrictOrNull() == true
                        val state = FieldState.BooleanState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.DECIMAL -> {

                        val decimalField = field as DecimalField
                        val context = FieldContext(decimalField, taskContext)

                        // The stored text is kept unparsed; no numeric check happens at build
                        // time.
                        val state = FieldState.DecimalState(
                            context,
                            MutableStateFlow(existingValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state
                    }
                    FieldType.INDEX -> {
                        val field = field as IndexField
                        val context = FieldContext(field, taskContext)
                        // The raw stored text is kept; findIndexFieldValue parses it later.
                        val state = FieldState.IndexState(
                            context,
                            MutableStateFlow(existingValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.PARAGRAPH -> {
                        val field = field as ParagraphField
                        val context = FieldContext(field, taskContext)
                        val property = field.property
                        // Seeded like a text field, but a null or blank result falls back to the
                        // field's label. For example, a stored "" shows the label instead.
                        val initialValue = (existingValue ?: property?.let { propertyName ->
                            RdcTaskProperties.nameToField[propertyName]?.get(taskContext.taskProperties) as? String
                        }).let { v ->
                            if (v.isNullOrBlank()) {
                                field.label
                            } else {
                                v
                            }
                        }

                        val state = FieldState.LabelState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state
                    }
                    FieldType.SELECT -> {
                        val field = field as SelectField
                        val context = FieldContext(field, taskContext)

                        // Defaults to the options in the definition. They are replaced only when
                        // the task property yields a non-empty list.
                        var options = (context.abstractField as SelectField).options
                        val property = (context.abstractField as SelectField).property ?: ""
                        var selectedValue: String? = existingValue
                        run {
                            // Adding an empty option if the first option has a label
                            val values = if (property.isNotEmpty()) {
                                (RdcTaskProperties.nameToField[property]
                                    ?.get(taskContext.taskProperties) as? List<RdcTaskProperties.INameId>) ?: emptyList()
                            } else {
                                emptyList()
                            }
                            if (values.isNotEmpty()) {
                                if (selectedValue == null) {
                                    // Preselection from the task context is used only when no
                                    // answer is stored. The chosen entry's id is passed through
                                    // print.
                                    selectedValue = taskContext.findValueAndIndexOptions(property, values)?.let {
                                        it.id.print()
                                    }
                                }
                                options = values.map { Option(it.id, it.name) }
                                // Only task-property options get the blank entry prepended. For
                                // example, [1:"A", 2:"B"] becomes ["":"", 1:"A", 2:"B"], while
                                // options from the definition are left untouched.
                                if (options.firstOrNull()?.label?.isNotBlank() == true) {
                                    options = listOf(Option("", "")) + options
                                }
                            }
                            // Falls back to the first option's id. After the blank entry has been
                            // prepended, that id is "", and for an empty option list it is null
                            // passed through print.
                            if (selectedValue == null) {
                                selectedValue = (options.firstOrNull()?.id).print()
                            }
                        }
                        val state = FieldState.ChoiceState(
                            context,
                            MutableStateFlow(selectedValue),
                            options
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.MULTI_SELECT -> {
                        val multiSelectField = field as MultiSelectField
                        val context = FieldContext(multiSelectField, taskContext)


                        // The stored value is read as JSON. A blank value is ignored, and only an
                        // array contributes: each element is taken as a string. Any other JSON,
                        // such as a bare string, leaves the set empty, and duplicate elements
                        // collapse because a set is used.
                        val selectedValues = mutableSetOf<String>()
                        existingValue?.let {
                            if (it.isBlank()) {
                                null
                            } else {
                                it
                            }
                        }?.apply {
                            when (val jsonValue = JsonParser.parseString(this)) {
                                is JsonArray -> {
                                    jsonValue.forEach {
                                        selectedValues.add(it.asString)
                                    }
                                }
                                else -> {
                                }
                            }
                        }

                        val state = FieldState.MultiSelectState(
                            context,
                            MutableStateFlow(selectedValues.toSet())
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.TEXT_AREA -> {
                        val textAreaField = field as TextAreaField
                        val context = FieldContext(textAreaField, taskContext)
                        val property = field.property

                        val initialValue = existingValue ?: property?.let { propertyName ->
                            RdcTaskProperties.nameToField[propertyName]?.get(taskContext.taskProperties) as? String
                        }

                        val state = FieldState.MemoState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.DATE -> {
                        val dateField = field as DateField
                        val context = FieldContext(dateField, taskContext)
                        // Both a missing value and one the date format can't parse leave the field
                        // empty.
                        val parsedValue = runCatching {
                            existingValue?.let { singleValue ->
                                NORVEZO_DATE_FORMAT.parseDateTime(singleValue)
                            }
                        }.getOrNull()

                        val initialValue = parsedValue
                        val state = FieldState.DateState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.DATE_TIME -> {
                        val dateTimeField = field as DateTimeField
                        val context = FieldContext(dateTimeField, taskContext)

                        // Date and time are both read from the same string with the same
                        // formatter. If either parse throws, a stored value still becomes
                        // Pair(null, null), whereas no stored value gives null. For example, "abc"
                        // gives (null, null).
                        val parsedValue = runCatching {
                            existingValue?.let { value ->
                                val date = NORVEZO_DATE_TIME_FORMAT.parseLocalDate(value)
                                val time = NORVEZO_DATE_TIME_FORMAT.parseLocalTime(value)
                                date to time
                            }
                        }.getOrElse {
                            runCatching {
                                existingValue?.let { Pair(null, null) }
                            }.getOrNull()
                        }

                        val initialValue = parsedValue
                        val state = FieldState.DateTimeState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.GPS -> {
                        val singleGpsField = field as GPSField
                        val context = FieldContext(singleGpsField, taskContext)

                        // Latitude is the text before the first whitespace and longitude the text
                        // after the last whitespace, so "52.1 4.3" gives 52.1 and 4.3. If either
                        // part is not a number, the field starts empty.
                        val initialValue = existingValue?.let { s ->
                            val latitude = s.takeWhile { !it.isWhitespace() }.toDoubleOrNull()
                            val longitude = s.takeLastWhile { !it.isWhitespace() }.toDoubleOrNull()
                            if (latitude != null && longitude != null) {
                                Location("").apply {
                                    this.latitude = latitude
                                    this.longitude = longitude
                                }
                            } else {
                                null
                            }
                        }

                        val state = FieldState.LocationState(
                            context,
                            MutableStateFlow(initialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state
                    }
                    FieldType.MULTI_PHOTO -> {

                        val photoField = field as MultiPhotoField
                        val context = FieldContext(photoField, taskContext)


                        // Each array element is a path appended to the expected photo URI. If
                        // parsing fails partway through, the photos already added stay in the
                        // list.
                        val initialValue = buildList<PhotoUriState> {

                            if (existingValue == null) return@buildList
                            // values that can't be parsed as a JSON array are ignored
                            runCatching {
                                JsonParser.parseString(existingValue).asJsonArray.forEach {
                                    val uri = Uri.withAppendedPath(taskContext.getExpectedPhotoUri(), it.asString)
                                    val photoValue = PhotoUriState(uri.toString())
                                    add(photoValue)
                                }
                            }
                        }

                        val state = FieldState.PhotosState(
                            MutableStateFlow(MultiPhotoUri(initialValue.toPersistentList())),
                            context
                        )
                        parent.registerDirectDescendant(state)
                        list += state
                    }
                    FieldType.BARCODE_SCANNER -> {
                        val barcodeField = field as BarcodeScannerField
                        val context = FieldContext(barcodeField, taskContext)
                        val property = field.property

                        val initialValue = existingValue ?: property?.let { propertyName ->
                            RdcTaskProperties.nameToField[propertyName]?.get(taskContext.taskProperties) as? String
                        }

                        // Seeded the same way as a TEXT field: a stored answer first, otherwise
                        // the String task property.
                        val state = FieldState.TextState(
                            MutableStateFlow(initialValue),
                            context
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state
                    }
                    FieldType.SIGNATURE -> {

                        val signatureField = field as SignatureField
                        val context = FieldContext(signatureField, taskContext)

                        // Built like a photo URI, but the Uri object itself is kept. A missing or
                        // pathless URI reaches newFromUri as null.
                        val uri = existingValue?.let { uriPath -> Uri.withAppendedPath(taskContext.getExpectedPhotoUri(), uriPath) }.let {
                            if (it == null || it.path == null) {
                                null
                            } else {
                                it
                            }
                        }

                        val state = FieldState.SignatureFieldState(
                            MutableStateFlow(SignatureValue2.newFromUri(uri)),
                            context
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    FieldType.INTEGER -> {
                        val integerField = field as IntegerField
                        val context = FieldContext(integerField, taskContext)
                        val property = field.property

                        // A stored value that is not an integer, such as "3.5", falls through to
                        // the Int task property rather than to null. The chosen number is then
                        // converted with print.
                        val initialValue = existingValue?.toIntOrNull() ?: property?.let { propertyName ->
                            RdcTaskProperties.nameToField[propertyName]?.get(taskContext.taskProperties) as? Int
                        }

                        val printedInitialValue = initialValue.print()

                        val state = FieldState.IntegerState(
                            context,
                            MutableStateFlow(printedInitialValue)
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }
                        list += state
                    }
                    // The group's label seeds its flow. The group is appended before its children
                    // are built, which keeps each group directly ahead of its contents in build
                    // order. Field types with no branch below produce no state.
                    FieldType.GROUP -> {
                        val node = field as GroupField
                        val context = FieldContext(node, taskContext)

                        val state = FieldState.GroupState(
                            MutableStateFlow(context.label),
                            context
                        ).apply {
                            parent.registerDirectDescendant(this)
                        }

                        list += state

                        // make child states in this group too
                        addFieldStates(state, list, (context.abstractField as GroupField).fields, taskContext, existingData, multiValues)
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Shared by every build call; used only to report fields skipped for having no id,
         * property or label.
         */
        private val logger = LoggerFactory.getLogger(SurveyFormState::class.java)
    }
}
