/*
 * FormData turns a survey's form definition into a tree of live field states, seeded with earlier
 * answers and task properties, and later reports whether anything was edited. The build function
 * parses the definition, creates a root group, and hands its children to listAdd. listAdd walks
 * the children recursively, builds one state per supported type, registers each state on its
 * parent group and appends it to one flat list. The build function then records each state's
 * serialized value at that moment. The instance keeps the group tree for expansion-aware walks,
 * and it keeps the flat list and an id map for lookups, printing and change detection against that
 * recorded value.
 */
package com.norvezo.reader.rdc.viewmodel

import android.location.Location
import android.net.Uri
import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonArray
import com.google.gson.JsonElement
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
import com.norvezo.reader.rdc.activity.composable.states.MultiPhotoUri
import com.norvezo.reader.rdc.activity.composable.states.PhotoUriState
import com.norvezo.reader.rdc.activity.utils.print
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
import com.norvezo.reader.rdc.viewmodel.FieldState.SignatureState
import com.norvezo.reader.rdc.viewmodel.FieldState.SingleSelectState
import com.norvezo.reader.rdc.viewmodel.FieldState.TextAreaState
import com.norvezo.reader.rdc.viewmodel.FieldState.TextState

import java.math.BigDecimal

import kotlinx.collections.immutable.toPersistentList

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Only the build function can create an instance. fields holds every state in build order: the
 * root sits at index 0, and each group comes before its nested fields, depth first. idToState
 * indexes the same nodes by field id. multiValues holds the values gathered from MULTI_VALUE
 * fields, which have no state of their own.
 */
class FormData private constructor(
    val survey: SurveyParameter,
    private val root: GroupState,
    private val idToState: Map<String, FieldNode>,
    private val fields: List<FieldNode>,
    private val multiValues: List<String>,
){
    /**
     * This is read straight from the survey, so it matches the name that was passed to build.
     */
    val surveyName get() = survey.name

    /**
     * Takes the first state in build order whose type is INDEX and converts its read() text with
     * toBigDecimalOrNull. It returns null when there is no such field or when the text is not a
     * number, for example "12a". Any later INDEX fields are ignored.
     */
    fun findIndexFieldValue(): BigDecimal? =
        fields.find { it.fieldState.fieldType == FieldType.INDEX }
            ?.run {
                (fieldState as? IndexState)?.read()
                    ?.toBigDecimalOrNull()
            }

    /**
     * An empty map always gives false. Otherwise every node compares the serialization recorded at
     * build time with its current one. A field that was edited and then set back to an equal value
     * does not count as a change.
     */
    fun containsAnyChanges()  =
        idToState.isNotEmpty() && idToState.values.any { it.isChanged() }

    /**
     * Returns null for ids that never got a state. These include MULTI_VALUE fields and fields
     * skipped for having no id, property or label. When two fields share an id, the later one in
     * build order is the one found.
     */
    fun get(id: String): FieldState<*, *>? =
        idToState[id]?.fieldState


    /**
     * Visits every node in build order, the root group and nested groups included. Each call
     * passes the field id and the field's current serialization, which may be null.
     */
    fun forEachPrintedResult(perform: (id: String, printed: String?) -> Unit) {
        fields.forEach { perform(it.fieldState.id, it.fieldState.serializeAsString()) }
    }

    /**
     * A collapsed group hides its whole subtree, including expanded groups nested inside it. Fields
     * registered directly on root are visited first, then the fields of contained groups.
     */
    fun forEachExpandedFieldUnordered(onExpandedField: (FieldState<*, *>) -> Unit) {
        // Recursion depth follows the nesting of groups. A collapsed group is not descended into,
        // so nothing below it is reported.
        fun groupIter(groups: List<GroupState>) {
            groups.forEach { groupState ->
                if (groupState.isExpanded) {
                    groupState.fields.forEach(onExpandedField)
                    groupIter(groupState.containedGroups)
                }
            }
        }
        // The root's own expansion flag is never checked, so fields placed directly on the root
        // are always reported.
        root.fields.forEach(onExpandedField)
        groupIter(root.containedGroups)
    }


    /**This is the order when read from back
     *
     * */
    fun forEach(onFieldState: (FieldState<*, *>) -> Unit) {
        // Visits the same flat list as forEachPrintedResult: the root first, then each group
        // followed by its nested fields.
        fields.forEach { onFieldState(it.fieldState) }
    }

    fun root() = root

    /**
     * Values come from all MULTI_VALUE fields at any depth, in the order the walk met them.
     * Duplicates are kept.
     */
    fun findMultiValues(): List<String> {
        return multiValues
    }

    /**
     * Ties one state to the serialization recorded when the form was built. order is its index in
     * the flat build list.
     */
    private data class FieldNode(
        val order: Int,
        val fieldState: FieldState<*, *>,
        val originalValueSerialized: String?,
    ) {
        /**
         * Compares strings with Kotlin's null-aware !=, so a field that started and stays null
         * counts as unchanged.
         */
        fun isChanged(): Boolean {
            return this.originalValueSerialized != fieldState.serializeAsString()
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(FormData::class.java)

        /**
         * Must run once per survey. Each call parses the definition again and builds new,
         * independent LiveData instances, so states are never shared between two FormData objects.
         */
        fun build(
            survey: SurveyParameter,
            taskContext: TaskContext
        ): FormData {

            // The definition is turned into a string and parsed again by FormBuilder. Its root is
            // expected to be a group-like AbstractField.
            val form = FormBuilder.fromJson(survey.definition.toString())

            val fieldValues = mutableListOf<FieldState<*, *>>()
            val multiValues = mutableListOf<String>()
            val rootContext = FieldContext(
                form.root as AbstractField,
                taskContext
            )
            // The root group gets an empty label, unlike nested groups, which take their label
            // from their context.
            val rootState = GroupState(
                MutableLiveData(""),
                rootContext
            )
            // Adding the root before listAdd puts it at index 0 of the flat list, ahead of every
            // descendant.
            fieldValues.add(rootState)
            // Starts the recursive walk with the root as parent. The same existing-data map and
            // the same multiValues list are passed to every level.
            listAdd(
                directParent = rootState,
                fieldValues = fieldValues,
                fields = form.root.fields,
                taskContext = taskContext,
                existingValues = survey.existingData,
                multiValues = multiValues
            )

            val fieldNodes = mutableListOf<FieldNode>()
            // Sized in advance to the number of states, since every state gets exactly one entry
            // unless ids collide.
            val idToState = ArrayMap<String, FieldNode>(fieldValues.size)
            // The serialization taken here becomes the baseline that isChanged compares against.
            // Any state change made before this loop would be folded into the baseline and not
            // reported as a change.
            fieldValues.forEachIndexed { idx, fieldState ->
                FieldNode(
                    order = idx,
                    fieldState = fieldState,
                    originalValueSerialized = fieldState.serializeAsString()
                )
                    .also { fieldNode ->
                        idToState[fieldState.id] = fieldNode
                        fieldNodes.add(fieldNode)
                    }
            }

            // idToState and fieldNodes hold the same FieldNode objects, so both views agree on the
            // baseline.
            return FormData(
                survey = survey,
                root = rootState,
                idToState = idToState,
                fields = fieldNodes,
                multiValues = multiValues
            )
        }

        /**
         * Walks one level of the definition. For each child it builds a state, registers it on
         * directParent and appends it to fieldValues. It recurses into groups, so fieldValues ends
         * up in depth-first pre-order. existingValues is one flat map keyed by field id, whatever
         * the nesting depth.
         */
        private fun listAdd(
            directParent: GroupState,
            fieldValues: MutableList<FieldState<*, *>>,
            fields: List<AbstractField>,
            taskContext: TaskContext,
            existingValues: Map<String, String>?,
            multiValues: MutableList<String>,
        ) {
            fields.forEach { field: AbstractField ->
                val valueFromOutside = existingValues?.get(field.id)
                // The !! treats a missing type as fatal. The support check then runs before the
                // identity check below, so it also covers fields that end up skipped.
                val fieldType = field.fieldType()!!
                taskContext.requireSupportOfType(fieldType)

                // Groups always pass. Any other field needs a non-blank id, property or label. A
                // field with only whitespace in all three is logged and dropped.
                when {
                    fieldType == FieldType.GROUP -> {}
                    !(field.id ?: "").isBlank() -> {}
                    !(field.property ?: "").isBlank() -> {}
                    !(field.label ?: "").isBlank() -> {}
                    else -> {
                        log.warn("A field with no id or property or label was sent in the rdc form JSON. Such a field can't serve a purpose. Type = $fieldType. Skipping")
                        // This only leaves the lambda for this child, so the walk goes on with the
                        // next sibling.
                        return@forEach
                    }
                }

                // Types not listed here fall into the final empty branch and produce no state.
                when (fieldType) {
                    FieldType.TEXT -> {
                        val fieldContext = FieldContext(
                            field as TextField,
                            taskContext
                        )

                        val prop = field.property


                        // The value stored for the id wins, and even an empty string stored there
                        // beats the property. The task property named by field.property is used
                        // only when no stored value exists, and only if it holds a String.
                        // Otherwise the field starts as null.
                        val valueFromProperty = valueFromOutside
                            ?: prop?.let {
                                val props = taskContext.rdcTaskProperties
                                (RdcTaskProperties.nameToField[it]?.get(props) as? String)
                            }

                        val state = TextState(
                            fieldContext,
                            MutableLiveData(valueFromProperty)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.TEXT_AREA -> {
                        val fieldContext = FieldContext(
                            field as TextAreaField,
                            taskContext
                        )

                        val prop = field.property


                        // Uses the same precedence as TEXT: the stored answer first, then a String
                        // task property.
                        val valueFromProperty = valueFromOutside
                            ?: prop?.let {
                                val props = taskContext.rdcTaskProperties
                                (RdcTaskProperties.nameToField[it]?.get(props) as? String)
                            }

                        val state = TextAreaState(
                            fieldContext,
                            MutableLiveData(valueFromProperty)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.PARAGRAPH -> {
                        val fieldContext = FieldContext(
                            field as ParagraphField,
                            taskContext
                        )

                        val prop = field.property


                        val valueFromProperty = valueFromOutside
                            ?: prop?.let {
                                val props = taskContext.rdcTaskProperties
                                (RdcTaskProperties.nameToField[it]?.get(props) as? String)
                            }

                        // Unlike TEXT, a blank or missing value falls back to the field label. For
                        // example, a stored "  " shows the label instead.
                        val state = ParagraphState(
                            fieldContext,
                            MutableLiveData(
                                valueFromProperty?.takeIf { it.isNotBlank() }
                                ?: field.label
                            )
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.INTEGER -> {
                        val fieldContext = FieldContext(
                            field as IntegerField,
                            taskContext
                        )

                        val prop = field.property

                        // A stored answer that is not an integer, such as "4.5", counts as
                        // missing, so the Int task property is used instead. The result is then
                        // passed through print before it is stored.
                        val valueFromProperty = valueFromOutside?.toIntOrNull()
                            ?: prop?.let {
                                val props = taskContext.rdcTaskProperties
                                (RdcTaskProperties.nameToField[it]?.get(props) as? Int)
                            }

                        val state = IntegerState(
                            fieldContext,
                            MutableLiveData(print(valueFromProperty))
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.DECIMAL -> {
                        val fieldContext = FieldContext(
                            field as DecimalField,
                            taskContext
                        )

                        // Decimal fields take only the stored text as given. No task property is
                        // consulted and the text is not parsed here.
                        val state = DecimalState(
                            fieldContext,
                            MutableLiveData(valueFromOutside)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.CHECKBOX -> {
                        val fieldContext = FieldContext(
                            field as CheckboxField,
                            taskContext
                        )

                        // toBooleanStrictOrNull accepts only exactly "true" or "false". Anything
                        // else, including "TRUE" or a missing value, starts the box unchecked.
                        val state = CheckboxState(
                            fieldContext,
                            MutableLiveData(valueFromOutside?.toBooleanStrictOrNull() ?: false)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.DATE -> {
                        val fieldContext = FieldContext(
                            field as DateField,
                            taskContext
                        )

                        // A missing value or one that fails to parse leaves the date null, because
                        // runCatching swallows the parse exception.
                        val state = DateState(
                            fieldContext,
                            MutableLiveData(
                                runCatching {
                                    valueFromOutside?.let {
                                        NORVEZO_DATE_FORMAT.parseDateTime(it)
                                    }
                                }.getOrNull()
                            )
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.DATE_TIME -> {
                        val fieldContext = FieldContext(
                            field as DateTimeField,
                            taskContext
                        )

                        // When the text parses, both the date and the time parts come from the
                        // same string. A parse failure can only happen with non-null text, so the
                        // fallback gives a pair of nulls. Missing text gives null instead of a
                        // pair.
                        val state = DateTimeState(
                            fieldContext,
                            MutableLiveData(
                                runCatching { valueFromOutside?.let { s -> NORVEZO_DATE_TIME_FORMAT.parseLocalDate(s) to NORVEZO_DATE_TIME_FORMAT.parseLocalTime(s) }}
                                    .getOrElse { runCatching { valueFromOutside?.let { null to null } }.getOrNull() }
                            )
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.SELECT -> {
                        val fieldContext = FieldContext(
                            field as SelectField,
                            taskContext
                        )


                        // These start as the options built into the definition and may be replaced
                        // below by a list named in the task properties.
                        var abstractOptions = with(fieldContext.abstractField as SelectField) {
                            options
                        }
                        val externalOptionsName =
                            (fieldContext.abstractField as SelectField).property ?: ""
                        // A blank property name means no external list. A property that is missing
                        // or is not a list of INameId also gives an empty list, and then the
                        // built-in options stay.
                        val externalOptions = if (externalOptionsName.isNotEmpty()) {
                            val props = taskContext.rdcTaskProperties
                            (RdcTaskProperties.nameToField[externalOptionsName]?.get(props) as? List<RdcTaskProperties.INameId>)
                                ?: listOf()
                        } else listOf()
                        var valueFromOutsideEffective = valueFromOutside

                        if (externalOptions.isNotEmpty()) {
                            if (valueFromOutsideEffective == null) {
                                // A preset is asked of the task context only when there is no
                                // stored answer. A stored answer always takes priority over this
                                // preset.
                                taskContext.findValueAndIndexOptions(
                                    optionsProperty = externalOptionsName,
                                    knownOptions = externalOptions
                                )
                                    ?.let { v ->
                                        valueFromOutsideEffective = print(v.id)
                                    }
                            }
                            // The external list fully replaces the built-in options. Each entry
                            // becomes an Option built from its id and name.
                            abstractOptions = externalOptions.map {
                                Option(
                                    it.id,
                                    it.name,
                                )
                            }

                            // If the first external option has a visible label, an empty option is
                            // put in front. For example, [Apple, Pear] becomes ["", Apple, Pear],
                            // so that with nothing stored the default chosen below is the empty
                            // entry.
                            if (abstractOptions.firstOrNull()?.label?.isNotBlank() == true)
                                abstractOptions = listOf(Option("", "")) + abstractOptions
                        }

                        // As a last resort the first option's id is used, passed through print.
                        // With no options at all, print receives null.
                        if (valueFromOutsideEffective == null)
                            valueFromOutsideEffective = print(abstractOptions.firstOrNull()?.id)

                        val state = SingleSelectState(
                            fieldContext,
                            MutableLiveData(valueFromOutsideEffective),
                            abstractOptions,
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.MULTI_SELECT -> {
                        val fieldContext = FieldContext(
                            field as MultiSelectField,
                            taskContext
                        )

                        // A set is used, so a stored array such as ["a","a","b"] becomes {a, b}.
                        val list = mutableSetOf<String>()
                        valueFromOutside
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                // Blank text is skipped before parsing. Valid JSON that is not an
                                // array, such as a bare string, leaves the selection empty.
                                val json = JsonParser.parseString(it)
                                if (json is JsonArray) {
                                    json.forEach { elem ->
                                        list.add(elem.asString)
                                    }
                                }
                            }


                        val state = MultiSelectState(
                            fieldContext,
                            MutableLiveData(list.toSet()),
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.MULTI_PHOTO -> {
                        val fieldContext = FieldContext(
                            field as MultiPhotoField,
                            taskContext
                        )

                        val value = mutableListOf<PhotoUriState>()
                        valueFromOutside?.let {
                            // Errors from parsing or reading elements are swallowed. Photos added
                            // before the failing element remain in the list.
                            runCatching {
                                val photosJsonArray: JsonArray =
                                    JsonParser.parseString(it).asJsonArray

                                // Each array element is a path segment appended to the task's
                                // expected photo location. For example, "p1.jpg" becomes that base
                                // URI followed by /p1.jpg.
                                photosJsonArray.forEach { element: JsonElement ->
                                    val uri = Uri.withAppendedPath(
                                        taskContext.expectedPhotoUri,
                                        element.asString
                                    )
                                        .toString()

                                    value.add(
                                        PhotoUriState(uri)
                                    )
                                }
                            }
                        }

                        // The list is frozen into a persistent list before it is wrapped, so the
                        // starting value cannot be changed through the mutable list built above.
                        val valueLiveData = value.toPersistentList()
                            .let { MultiPhotoUri(it) }
                            .let { MutableLiveData(it) }
                        val state = MultiPhotoState(
                            valueLiveData,
                            fieldContext,
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.BARCODE_SCANNER -> {
                        val fieldContext = FieldContext(
                            field as BarcodeScannerField,
                            taskContext
                        )

                        val prop = field.property

                        // Same precedence as TEXT: the stored scan result first, then a String
                        // task property.
                        val valueFromProperty = valueFromOutside
                            ?: prop?.let {
                                val props = taskContext.rdcTaskProperties
                                (RdcTaskProperties.nameToField[it]?.get(props) as? String)
                            }

                        val state = BarcodeState(
                            MutableLiveData(
                                valueFromProperty
                            ),
                            fieldContext
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.GPS -> {
                        val fieldContext = FieldContext(
                            field as GPSField,
                            taskContext
                        )

                        // Expects latitude and longitude separated by whitespace. For example,
                        // "52.37 4.89" gives a latitude of 52.37 and a longitude of 4.89. The
                        // latitude is read up to the first whitespace and the longitude after the
                        // last whitespace.
                        val locationValue: Location? =
                            valueFromOutside?.let { v ->
                                val lat = v.takeWhile { !it.isWhitespace() }.toDoubleOrNull()
                                val longVal = v.indexOfLast { it.isWhitespace() }
                                    .let { v.substring(it + 1) }
                                    .toDoubleOrNull()
                                // If either number fails to parse, the field starts with no
                                // location rather than a partial one.
                                if (lat != null && longVal != null)
                                    Location("")
                                        .apply {
                                            longitude = longVal;
                                            latitude = lat;
                                        }
                                else null
                            }


                        val state = GpsState(
                            fieldContext,
                            MutableLiveData(locationValue)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.PHOTO -> {
                        val fieldContext = FieldContext(
                            field as PhotoField,
                            taskContext
                        )

                        // The stored value is treated as a name relative to the task's expected
                        // photo location, the same way as for multi-photo elements.
                        val uri = valueFromOutside?.let { v ->
                            Uri.withAppendedPath(
                                taskContext.expectedPhotoUri,
                                v
                            )
                        }
                        // A URI without a path gives an empty LiveData. Otherwise the full URI
                        // string is wrapped as the photo state.
                        val state = PhotoState(
                            fieldContext,
                            if (uri?.path == null) MutableLiveData() else MutableLiveData(
                                PhotoUriState(
                                    uri.toString()
                                )
                            )
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.GROUP -> {
                        val fieldContext = FieldContext(
                            field as GroupField,
                            taskContext
                        )

                        // Nested groups use their own label as the LiveData value, unlike the
                        // root's empty string.
                        val state = GroupState(
                            MutableLiveData(fieldContext.label),
                            fieldContext
                        )
                        // The group is registered on its parent and added to the flat list before
                        // its children. This keeps the pre-order that build relies on for its
                        // root-first layout.
                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                        // The new group becomes the parent, so its children register on it rather
                        // than on directParent.
                        listAdd(
                            directParent = state,
                            fieldValues = fieldValues,
                            fields = (fieldContext.abstractField as GroupField).fields,
                            taskContext = taskContext,
                            existingValues = existingValues,
                            multiValues = multiValues
                        )

                    }
                    FieldType.SIGNATURE -> {
                        val fieldContext = FieldContext(
                            field as SignatureField,
                            taskContext
                        )

                        // Unlike photos, the stored value is parsed as a complete URI. It is kept
                        // only if it has a path, so otherwise SignatureValue receives null.
                        val signatureUri = valueFromOutside?.let {
                            val uri = Uri.parse(it)
                            uri.takeIf { it.path != null }
                        }
                        val signature = SignatureValue.newFromUri(signatureUri)

                        val state = SignatureState(
                            MutableLiveData(
                                signature
                            ),
                            fieldContext
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    FieldType.MULTI_VALUE -> {
                        // No state, registration or flat-list entry is made. The values only feed
                        // findMultiValues, and an empty or missing list adds nothing.
                        val values = (field as? MultiValueField)?.values?.toList()

                        if (!values.isNullOrEmpty())
                            multiValues.addAll(values)
                    }

                    FieldType.INDEX -> {
                        val fieldContext = FieldContext(
                            field as IndexField,
                            taskContext
                        )

                        // The stored text is kept as is. findIndexFieldValue converts it to a
                        // number only when it is read.
                        val state = IndexState(
                            fieldContext,
                            MutableLiveData(valueFromOutside)
                        )

                        directParent.registerDirectDescendant(state)
                        fieldValues.add(state)

                    }
                    else -> {}
                }
            }
        }
    }
}
