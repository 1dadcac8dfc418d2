/*
 * Packs many unrelated single-argument callbacks into one function object. Each instance pairs a
 * captured value with an integer tag, and invoke picks a branch by tag, casts both the argument
 * and the captured value to that branch's types, and runs it. The branches cover several jobs:
 * kotlinx.serialization descriptor blocks, Compose saveable-state and lazy-layout scroll helpers,
 * database loaders that map every row of a query through a DAO's converters, map style updates,
 * and inflating a wizard view. Some branches change the captured object, such as tags 1, 7 and 24.
 * A tag must be paired with a captured value of the right type at construction, because a mismatch
 * only shows up as a ClassCastException when the lambda runs.
 */
package app.dispatch

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.lazy.K_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.O_2
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.N_2
import androidx.compose.foundation.lazy.grid.Y_2
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.X_2
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.b_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.U_2
import androidx.compose.runtime.composer.gapbuffer.asGapAnchor
import androidx.compose.runtime.composer.gapbuffer.l_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.databinding.DataBindingUtil
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.MapStyleDaoImpl
import app.db.MapStyleEntity
import app.db.MeterActionDaoImpl
import app.db.MeterDao
import app.db.MeterDaoImpl
import app.db.PhotoDaoImpl
import app.db.PhotoEntity
import app.db.ReadDaoImpl
import app.db.RouteItem
import app.db.RouteItemDaoImpl
import app.db.ScheduledRoutePurpose
import app.db.ScheduledRoutePurposeDaoImpl
import app.map.MapStyleItem
import com.norvezo.reader.databinding.WorkflowWizardBinding
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.workflows.WorkflowWizard
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import com.norvezo.reader.driveby.ui.turnbyturn.mapdrawing.BaseMapState
import navigation.overlay.NavigationLayers
import org.maplibre.android.maps.Style
import kotlin.math.abs
import kotlin.math.roundToInt

/** Single-argument lambda whose body is selected by [tag]; [captured] is the value it closes over. */
class TaggedLambda(
    val captured: Any?,
    val tag: Int,
) : (Any?) -> Any? {

    /**
     * Keeps only options as the captured value. Tags 15 and 16 later cast it to
     * BaseMapState.RefreshAll or BaseMapState.RemoveEverything, so the tag passed here must match
     * whichever of those subtypes options really is.
     */
    constructor(
        navigationLayers: NavigationLayers,
        options: BaseMapState,
        tag: Int,
    ) : this(options, tag)

    /**
     * Tag 13 body: reads every routeitems row into a RouteItem. The captured RouteItemDaoImpl is
     * used only for its miu converter. Column positions are looked up by name once before the
     * loop, so SELECT * still works if the table's columns are reordered. getColumnIndexOrThrow
     * throws if any listed column is missing.
     */
    private fun loadRouteItems(connection: Any?): Any {
        // The caller must pass an open SQLiteConnection. Any other argument type fails here with
        // ClassCastException, before a statement is prepared.
        val _connection = connection as SQLiteConnection
        val dao = captured as RouteItemDaoImpl
        val _stmt = _connection.prepare("SELECT  * FROM routeitems")
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _cursorIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
            val _cursorIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
            val _cursorIndexOfSequence = getColumnIndexOrThrow(_stmt, "sequence")
            val _cursorIndexOfGeoSequence = getColumnIndexOrThrow(_stmt, "geoSequence")
            val _cursorIndexOfPropertySequence = getColumnIndexOrThrow(_stmt, "propertySequence")
            val _cursorIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
            val _cursorIndexOfReadClassificationPriority =
                getColumnIndexOrThrow(_stmt, "readClassificationPriority")
            val _cursorIndexOfCollectionMethod = getColumnIndexOrThrow(_stmt, "collectionMethod")
            val _cursorIndexOfMeterFlags = getColumnIndexOrThrow(_stmt, "meterFlags")
            val _cursorIndexOfReadFlags = getColumnIndexOrThrow(_stmt, "readFlags")
            val _cursorIndexOfReadType = getColumnIndexOrThrow(_stmt, "readType")
            val _cursorIndexOfDriveByAttemptPercent =
                getColumnIndexOrThrow(_stmt, "driveByAttemptPercent")
            val _cursorIndexOfMiu = getColumnIndexOrThrow(_stmt, "miu")
            val _cursorIndexOfEncryptionKeyId = getColumnIndexOrThrow(_stmt, "encryptionKeyId")
            val _cursorIndexOfSrpid = getColumnIndexOrThrow(_stmt, "srpid")
            val _cursorIndexOfRouteNameIndex = getColumnIndexOrThrow(_stmt, "routeNameIndex")
            val _cursorIndexOfHasPartialRead = getColumnIndexOrThrow(_stmt, "hasPartialRead")
            val _result = mutableListOf<RouteItem>()
            // step() moves to the next row and returns false after the last one, so an empty table
            // gives an empty array rather than an error.
            while (_stmt.step()) {
                // Integer columns are read as Long and narrowed. toInt() then toByte() keeps the
                // low 8 bits, so a stored readType of 300 becomes 44; toShort() keeps the low 16
                // bits, so a collectionMethod of 70000 becomes 4464. Latitude and longitude drop
                // from Double to Float, about seven significant digits. A NULL miu reaches
                // stringToMiu as null. hasPartialRead maps 0 to false and any other value, such as
                // 2 or -1, to true.
                _result += RouteItem(
                    _stmt.getLong(_cursorIndexOfId).toInt(),
                    _stmt.getDouble(_cursorIndexOfLatitude).toFloat(),
                    _stmt.getDouble(_cursorIndexOfLongitude).toFloat(),
                    _stmt.getLong(_cursorIndexOfSequence).toInt(),
                    _stmt.getLong(_cursorIndexOfGeoSequence).toInt(),
                    _stmt.getLong(_cursorIndexOfPropertySequence).toInt(),
                    _stmt.getLong(_cursorIndexOfPriority),
                    _stmt.getLong(_cursorIndexOfReadClassificationPriority).toInt().toByte(),
                    _stmt.getLong(_cursorIndexOfCollectionMethod).toInt().toShort(),
                    _stmt.getLong(_cursorIndexOfMeterFlags).toInt(),
                    _stmt.getLong(_cursorIndexOfReadFlags).toInt(),
                    _stmt.getLong(_cursorIndexOfReadType).toInt().toByte(),
                    _stmt.getLong(_cursorIndexOfDriveByAttemptPercent).toInt().toByte(),
                    dao.miuConverter.stringToMiu(
                        if (_stmt.isNull(_cursorIndexOfMiu)) null else _stmt.getText(_cursorIndexOfMiu)
                    ),
                    _stmt.getLong(_cursorIndexOfEncryptionKeyId).toInt(),
                    _stmt.getLong(_cursorIndexOfSrpid).toInt(),
                    if (_stmt.isNull(_cursorIndexOfRouteNameIndex)) null else _stmt.getLong(
                        _cursorIndexOfRouteNameIndex
                    ).toInt().toShort(),
                    _stmt.getLong(_cursorIndexOfHasPartialRead).toInt() != 0,
                )
            }
            // Returned as Array<RouteItem> rather than a list, so code using tag 13 must expect an
            // array, while tags 8 to 12 and 14 return lists.
            return _result.toTypedArray()
        } finally {
            // Closing in finally releases the statement even when a column lookup or a converter
            // throws, so a failed load does not leave the prepared statement open on the
            // connection.
            _stmt.close()
        }
    }

    /**
     * Tag 14 body: reads every scheduledroutepurposes row. Each object is built with the
     * no-argument constructor and filled through setters, unlike the other loaders, which pass
     * every column to a constructor. The captured ScheduledRoutePurposeDaoImpl supplies the
     * provisionning-mode and tags converters.
     */
    private fun loadScheduledRoutePurposes(connection: Any?): Any {
        val _connection = connection as SQLiteConnection
        val dao = captured as ScheduledRoutePurposeDaoImpl
        val _stmt = _connection.prepare("SELECT  * FROM scheduledroutepurposes")
        try {
            val _cursorIndexOfSrpid = getColumnIndexOrThrow(_stmt, "srpid")
            val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfInstruction = getColumnIndexOrThrow(_stmt, "instruction")
            val _cursorIndexOfIsRequirePhoto = getColumnIndexOrThrow(_stmt, "isRequirePhoto")
            val _cursorIndexOfIsRequireComment = getColumnIndexOrThrow(_stmt, "isRequireComment")
            val _cursorIndexOfCpid = getColumnIndexOrThrow(_stmt, "cpid")
            val _cursorIndexOfCpids = getColumnIndexOrThrow(_stmt, "cpids")
            val _cursorIndexOfIsAllowNonPurposeComments =
                getColumnIndexOrThrow(_stmt, "isAllowNonPurposeComments")
            val _cursorIndexOfIsAllowOtherPurposeComments =
                getColumnIndexOrThrow(_stmt, "isAllowOtherPurposeComments")
            val _cursorIndexOfIsExcludeReadingFromDriveBy =
                getColumnIndexOrThrow(_stmt, "isExcludeReadingFromDriveBy")
            val _cursorIndexOfRdcsid = getColumnIndexOrThrow(_stmt, "rdcsid")
            val _cursorIndexOfProvisionningId = getColumnIndexOrThrow(_stmt, "provisionningId")
            val _cursorIndexOfProvisionningName = getColumnIndexOrThrow(_stmt, "provisionningName")
            val _cursorIndexOfProvisionningMode = getColumnIndexOrThrow(_stmt, "provisionningMode")
            val _cursorIndexOfProvisionningConfigProfiles =
                getColumnIndexOrThrow(_stmt, "provisionningConfigProfiles")
            val _cursorIndexOfConfigurationPurpose =
                getColumnIndexOrThrow(_stmt, "configurationPurpose")
            val _cursorIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
            val _result = ArrayList<ScheduledRoutePurpose>()
            while (_stmt.step()) {
                // A new object for every row, so no setter value from one row carries over into
                // the next.
                val _item = ScheduledRoutePurpose()
                _item.setSrpid(_stmt.getLong(_cursorIndexOfSrpid).toInt())
                _item.setName(
                    if (_stmt.isNull(_cursorIndexOfName)) null else _stmt.getText(_cursorIndexOfName)
                )
                _item.setDescription(
                    if (_stmt.isNull(_cursorIndexOfDescription)) null else _stmt.getText(
                        _cursorIndexOfDescription
                    )
                )
                _item.setInstruction(
                    if (_stmt.isNull(_cursorIndexOfInstruction)) null else _stmt.getText(
                        _cursorIndexOfInstruction
                    )
                )
                // Boolean columns follow the same rule as the other loaders: 0 is false, any
                // non-zero value is true. These flags have no isNull check.
                _item.setRequirePhoto(_stmt.getLong(_cursorIndexOfIsRequirePhoto).toInt() != 0)
                _item.setRequireComment(_stmt.getLong(_cursorIndexOfIsRequireComment).toInt() != 0)
                _item.setCpid(_stmt.getLong(_cursorIndexOfCpid).toInt())
                // cpids and provisionningConfigProfiles are text columns decoded by the static
                // IntArrayConverter.JsonStringToIntArray. A NULL column reaches it as null, not as
                // a string.
                _item.setCpids(
                    IntArrayConverter.JsonStringToIntArray(
                        if (_stmt.isNull(_cursorIndexOfCpids)) null else _stmt.getText(_cursorIndexOfCpids)
                    )
                )
                _item.setAllowNonPurposeComments(
                    _stmt.getLong(_cursorIndexOfIsAllowNonPurposeComments).toInt() != 0
                )
                _item.setAllowOtherPurposeComments(
                    _stmt.getLong(_cursorIndexOfIsAllowOtherPurposeComments).toInt() != 0
                )
                _item.setExcludeReadingFromDriveBy(
                    _stmt.getLong(_cursorIndexOfIsExcludeReadingFromDriveBy).toInt() != 0
                )
                _item.setRdcsid(_stmt.getLong(_cursorIndexOfRdcsid).toInt())
                _item.setProvisionningId(_stmt.getLong(_cursorIndexOfProvisionningId).toInt())
                _item.setProvisionningName(
                    if (_stmt.isNull(_cursorIndexOfProvisionningName)) null else _stmt.getText(
                        _cursorIndexOfProvisionningName
                    )
                )
                // provisionningMode is read as a plain integer with no isNull check, so the DAO's
                // converter always receives an Int.
                _item.setProvisionningMode(
                    dao.provisionningModeConverter.intToProvisionningMode(
                        _stmt.getLong(_cursorIndexOfProvisionningMode).toInt()
                    )
                )
                _item.setProvisionningConfigProfiles(
                    IntArrayConverter.JsonStringToIntArray(
                        if (_stmt.isNull(_cursorIndexOfProvisionningConfigProfiles)) null else _stmt.getText(
                            _cursorIndexOfProvisionningConfigProfiles
                        )
                    )
                )
                _item.setConfigurationPurpose(_stmt.getLong(_cursorIndexOfConfigurationPurpose).toInt() != 0)
                _item.setTags(
                    dao.tagsConverter.stringToTags(
                        if (_stmt.isNull(_cursorIndexOfTags)) null else _stmt.getText(_cursorIndexOfTags)
                    )
                )
                _result.add(_item)
            }
            // Returns the ArrayList itself, which is empty when the table has no rows.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Single entry point for every tag. captured is read once into target, then the branch for tag
     * casts p1 and target to its own types. Branches that only change something return Unit. The
     * others return what they build: a list or array of entities, a View, a String, a Boolean, a
     * new state object or a consumed scroll distance.
     */
    override operator fun invoke(p1: Any?): Any? {
        val target = captured
        return when (tag) {
            // Tag 0 fills a descriptor for a PolymorphicSerializer: a String element named type,
            // then a contextual element named value. The order gives type index 0 and value index
            // 1.
            0 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element(
                    elementName = "type",
                    descriptor = String.serializer().descriptor,
                )
                val serializer = target as PolymorphicSerializer<*>
                // The value descriptor's serial name includes the base class's simple name, so a
                // base class Shape gives kotlinx.serialization.Polymorphic<Shape>. A class with no
                // simple name, such as an anonymous one, gives Polymorphic<null>, because string
                // concatenation prints null as null.
                builder.element(
                    elementName = "value",
                    descriptor = buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                // Annotations are copied from the serializer after the two elements are added.
                // They are set on the builder as a whole, not on either element.
                builder.annotations = serializer._annotations
                Unit
            }
            // Tag 1 toggles an item in the captured SnapshotStateList: an item already present is
            // removed, an absent one is added at the end. contains and remove use equals, so two
            // MapStyleItem values that compare equal count as the same item, and remove drops only
            // the first match. Because the list is snapshot state, composition that reads it sees
            // the change.
            1 -> {
                val item = p1 as MapStyleItem
                val set = target as SnapshotStateList<MapStyleItem>
                if (set.contains(item)) set.remove(item) else set.add(item)
                Unit
            }
            // Tag 2 is the descriptor block for an ObjectSerializer. It adds no elements and only
            // copies the serializer's annotations.
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as ObjectSerializer<*>)._annotations
                Unit
            }
            // Tag 3 renders one element as name: serialName. For example, index 0 of a descriptor
            // whose element id is an Int gives id: kotlin.Int. Both lookups use the same index, so
            // name and type always come from one element.
            3 -> {
                val index = p1 as Int
                val descriptor = target as SerialDescriptor
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            4 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                val t = target as TripleSerializer<*, *, *>
                // Tag 4 describes a TripleSerializer as three elements, first, second and third,
                // each taking the descriptor of its component serializer. The call order fixes
                // indices 0, 1 and 2, so reordering these calls changes which index each component
                // gets.
                builder.element(
                    elementName = "first",
                    descriptor = t.aSerializer.descriptor,
                )
                builder.element(
                    elementName = "second",
                    descriptor = t.bSerializer.descriptor,
                )
                builder.element(
                    elementName = "third",
                    descriptor = t.cSerializer.descriptor,
                )
                Unit
            }
            // Tag 5 restores a saved MutableState. The captured Saver rebuilds the inner value,
            // and a new mutableStateOf wraps it with the original state's mutation policy, so that
            // policy's equality rule carries over to the new state.
            5 -> {
                val state = p1 as MutableState<*>
                // require throws IllegalArgumentException unless the state is a
                // SnapshotMutableState, the type whose policy is read below.
                require(state is SnapshotMutableState<*>)
                // A null value skips the Saver and stays null. A non-null value goes to restore,
                // whose result may itself be null.
                val restored = if (state.value != null) {
                    (target as Saver<Any?, Any>).restore(state.value!!)
                } else null
                mutableStateOf(
                    restored,
                    state.policy as SnapshotMutationPolicy<Any?>,
                ) as MutableState<Any?>
            }
            // Tag 6 answers whether p1 can be saved. When c on the captured object is null, the
            // branch returns true without looking at p1. Otherwise p1 is cast to Any and passed to
            // canBeSaved, so a null p1 throws only in that case.
            6 -> {
                val registry = (target as F0.i_2).c
                registry?.canBeSaved(p1 as Any) ?: true
            }
            // Tag 7 builds the wizard's view for the given Context. The layout is inflated with no
            // parent and attachToParent set to false, so the caller must attach the returned view.
            7 -> {
                val context = p1 as Context
                val animationType = WorkflowWizard.AnimationType.alpha
                val wizard = target as WorkflowWizard
                // layout resource of WorkflowWizardBinding
                val binding = DataBindingUtil.inflate<WorkflowWizardBinding>(
                    LayoutInflater.from(context),
                    2131493152,
                    null,
                    false
                )
                // The binding and the wizard are linked both ways before showStep is called with
                // the alpha animation type.
                binding.setWizard(wizard)
                wizard.binding = binding
                wizard.showStep(animationType)
                // Returns the inflated root view, not the binding. The binding stays reachable
                // through wizard.binding.
                binding.root
            }
            // Tag 8 loads every mapstyles row. The id column is named mapstyleentityid and read as
            // a nullable Long. The layers text is decoded by the DAO's styleMapLayerConverter,
            // which receives null for a NULL column.
            8 -> {
                val _connection = p1 as SQLiteConnection
                val dao = target as MapStyleDaoImpl
                val _stmt = _connection.prepare("select * from mapstyles")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "mapstyleentityid")
                    val _cursorIndexOfStyleurl = getColumnIndexOrThrow(_stmt, "styleurl")
                    val _cursorIndexOfImageurl = getColumnIndexOrThrow(_stmt, "imageurl")
                    val _cursorIndexOfAccentColor = getColumnIndexOrThrow(_stmt, "accentcolor")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _cursorIndexOfLayers = getColumnIndexOrThrow(_stmt, "layers")
                    val _cursorIndexOfDefaultStyle = getColumnIndexOrThrow(_stmt, "defaultStyle")
                    val _result = mutableListOf<MapStyleEntity>()
                    while (_stmt.step()) {
                        // accentcolor and defaultStyle have no isNull check. accentcolor is kept
                        // as an Int, and defaultStyle is true for any non-zero value.
                        _result += MapStyleEntity(
                            if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId),
                            if (_stmt.isNull(_cursorIndexOfStyleurl)) null else _stmt.getText(
                                _cursorIndexOfStyleurl
                            ),
                            if (_stmt.isNull(_cursorIndexOfImageurl)) null else _stmt.getText(
                                _cursorIndexOfImageurl
                            ),
                            _stmt.getLong(_cursorIndexOfAccentColor).toInt(),
                            if (_stmt.isNull(_cursorIndexOfTitle)) null else _stmt.getText(
                                _cursorIndexOfTitle
                            ),
                            dao.styleMapLayerConverter.deserialiseStyleMapLayers(
                                if (_stmt.isNull(_cursorIndexOfLayers)) null else _stmt.getText(
                                    _cursorIndexOfLayers
                                )
                            ),
                            _stmt.getLong(_cursorIndexOfDefaultStyle).toInt() != 0,
                        )
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Tag 9 loads every meteractions row. The action id column is looked up by the name
            // actiondId, and this name must match the table's column name exactly, or
            // getColumnIndexOrThrow throws.
            9 -> {
                val _connection = p1 as SQLiteConnection
                val dao = target as MeterActionDaoImpl
                val _stmt = _connection.prepare("SELECT * FROM meteractions")
                try {
                    val _cursorIndexOfActionId = getColumnIndexOrThrow(_stmt, "actiondId")
                    val _cursorIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _cursorIndexOfCategoryType =
                        getColumnIndexOrThrow(_stmt, "categorytypename")
                    val _cursorIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
                    val _cursorIndexOfMessage = getColumnIndexOrThrow(_stmt, "message")
                    val _result = mutableListOf<MeterActionEntity>()
                    while (_stmt.step()) {
                        // The category text goes through the DAO's categoryConverter.
                        // categorytypename, title and message stay nullable strings, and mid is
                        // read with no isNull check.
                        _result += MeterActionEntity(
                            if (_stmt.isNull(_cursorIndexOfActionId)) null else _stmt.getLong(
                                _cursorIndexOfActionId
                            ).toInt(),
                            _stmt.getLong(_cursorIndexOfMid).toInt(),
                            dao.categoryConverter.StringToMeterActionCategory(
                                if (_stmt.isNull(_cursorIndexOfCategory)) null else _stmt.getText(
                                    _cursorIndexOfCategory
                                )
                            ),
                            if (_stmt.isNull(_cursorIndexOfCategoryType)) null else _stmt.getText(
                                _cursorIndexOfCategoryType
                            ),
                            if (_stmt.isNull(_cursorIndexOfTitle)) null else _stmt.getText(
                                _cursorIndexOfTitle
                            ),
                            if (_stmt.isNull(_cursorIndexOfMessage)) null else _stmt.getText(
                                _cursorIndexOfMessage
                            ),
                        )
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Tag 10 lists meters that have a non-empty miu, are not replaced and are not deleted,
            // keeping only mid, miu and collection method. In SQL a NULL miu also fails miu != '',
            // so rows without any miu are left out too.
            10 -> {
                val _connection = p1 as SQLiteConnection
                val dao = target as MeterDaoImpl
                val _stmt =
                    _connection.prepare("SELECT mid,miu,collectionMethod from meters WHERE miu != '' AND replacedByMid = 0 AND deleted = 0")
                try {
                    val _result = mutableListOf<MeterDao.MeterMiu>()
                    while (_stmt.step()) {
                        val _tmpMid: Int
                        // Columns are read by position, 0 for mid, 1 for miu and 2 for
                        // collectionMethod, matching the SELECT list. Reordering that list without
                        // changing these indices would read the wrong columns.
                        _tmpMid = _stmt.getLong(0).toInt()
                        val _tmpMiu: String?
                        _tmpMiu = if (_stmt.isNull(1)) null else _stmt.getText(1)
                        val _tmpCollectionMethod: CollectionMethod
                        val _tmp: Int?
                        if (_stmt.isNull(2)) {
                            _tmp = null
                        } else {
                            _tmp = _stmt.getLong(2).toInt()
                        }
                        _tmpCollectionMethod =
                            dao.collectionMethodConverter.intToCollectionMethod(_tmp)
                        _result += MeterDao.MeterMiu(_tmpMid, _tmpMiu, _tmpCollectionMethod)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Tag 11 loads only photos whose uploaded flag is 0. The query has no ORDER BY, so
            // rows come in whatever order SQLite returns them. The photo time text is turned into
            // a date-time by the DAO's dateTimeConverter.
            11 -> {
                val _connection = p1 as SQLiteConnection
                val dao = target as PhotoDaoImpl
                val _stmt = _connection.prepare("SELECT * FROM photos WHERE uploaded = 0")
                try {
                    val _cursorIndexOfPhotoId = getColumnIndexOrThrow(_stmt, "photoid")
                    val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "phototime")
                    val _cursorIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                    val _cursorIndexOfFilename = getColumnIndexOrThrow(_stmt, "filename")
                    val _cursorIndexOfMeterSerial = getColumnIndexOrThrow(_stmt, "meterserial")
                    val _cursorIndexOfInvalidMeterSerial =
                        getColumnIndexOrThrow(_stmt, "invalidmeterserial")
                    val _cursorIndexOfComment = getColumnIndexOrThrow(_stmt, "comment")
                    val _cursorIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
                    val _cursorIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                    val _cursorIndexOfWeb = getColumnIndexOrThrow(_stmt, "web")
                    val _cursorIndexOfNetworkCode = getColumnIndexOrThrow(_stmt, "networkcode")
                    val _cursorIndexOfReplacesMid = getColumnIndexOrThrow(_stmt, "replacesmid")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(_stmt, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(_stmt, "longitude")
                    val _cursorIndexOfAccuracy = getColumnIndexOrThrow(_stmt, "accuracy")
                    val _cursorIndexOfLoadMeta = getColumnIndexOrThrow(_stmt, "loadmeta")
                    val _result = mutableListOf<PhotoEntity>()
                    while (_stmt.step()) {
                        // Most columns are nullable and checked with isNull. uploaded and
                        // replacesmid are read as plain Ints. web and loadmeta become booleans,
                        // true for any non-zero value. accuracy narrows from Double to Float,
                        // while latitude and longitude stay Double.
                        _result += PhotoEntity(
                            if (_stmt.isNull(_cursorIndexOfPhotoId)) null else _stmt.getLong(
                                _cursorIndexOfPhotoId
                            ),
                            dao.dateTimeConverter.stringToDateTime(
                                if (_stmt.isNull(
                                        _cursorIndexOfDate
                                    )
                                ) null else _stmt.getText(_cursorIndexOfDate)
                            ),
                            if (_stmt.isNull(_cursorIndexOfMid)) null else _stmt.getLong(
                                _cursorIndexOfMid
                            ).toInt(),
                            if (_stmt.isNull(_cursorIndexOfFilename)) null else _stmt.getText(
                                _cursorIndexOfFilename
                            ),
                            if (_stmt.isNull(_cursorIndexOfMeterSerial)) null else _stmt.getText(
                                _cursorIndexOfMeterSerial
                            ),
                            if (_stmt.isNull(_cursorIndexOfInvalidMeterSerial)) null else _stmt.getText(
                                _cursorIndexOfInvalidMeterSerial
                            ),
                            if (_stmt.isNull(_cursorIndexOfComment)) null else _stmt.getText(
                                _cursorIndexOfComment
                            ),
                            if (_stmt.isNull(_cursorIndexOfCategory)) null else _stmt.getLong(
                                _cursorIndexOfCategory
                            ).toInt(),
                            _stmt.getLong(_cursorIndexOfUploaded).toInt(),
                            _stmt.getLong(_cursorIndexOfWeb).toInt() != 0,
                            if (_stmt.isNull(_cursorIndexOfNetworkCode)) null else _stmt.getText(
                                _cursorIndexOfNetworkCode
                            ),
                            _stmt.getLong(_cursorIndexOfReplacesMid).toInt(),
                            if (_stmt.isNull(_cursorIndexOfLatitude)) null else _stmt.getDouble(
                                _cursorIndexOfLatitude
                            ),
                            if (_stmt.isNull(_cursorIndexOfLongitude)) null else _stmt.getDouble(
                                _cursorIndexOfLongitude
                            ),
                            if (_stmt.isNull(_cursorIndexOfAccuracy)) null else _stmt.getDouble(
                                _cursorIndexOfAccuracy
                            ).toFloat(),
                            _stmt.getLong(_cursorIndexOfLoadMeta).toInt() != 0,
                        )
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Tag 12 loads reads with deleted = 0 and a present mid, highest mid first because of
            // ORDER BY mid DESC. For example, mids 7, 3 and 12 come back as 12, 7, 3. Rows that
            // share a mid have no set order among themselves.
            12 -> {
                val _connection = p1 as SQLiteConnection
                val dao = target as ReadDaoImpl
                // The converter is fetched once and reused for both readtime and gpstime on every
                // row.
                val dateTimeConverter = dao.dateTimeConverter
                val _stmt =
                    _connection.prepare("SELECT * FROM reads WHERE deleted=0 AND mid IS NOT NULL ORDER BY mid DESC")
                try {
                    val _cursorIndexOfReadId = getColumnIndexOrThrow(_stmt, "readid")
                    val _cursorIndexOfReadType = getColumnIndexOrThrow(_stmt, "rtid")
                    val _cursorIndexOfIndexl = getColumnIndexOrThrow(_stmt, "indexl")
                    val _cursorIndexOfEnteredValue = getColumnIndexOrThrow(_stmt, "enteredvalue")
                    val _cursorIndexOfComment = getColumnIndexOrThrow(_stmt, "comment")
                    val _cursorIndexOfExtended = getColumnIndexOrThrow(_stmt, "extended")
                    val _cursorIndexOfMultiRegExtended =
                        getColumnIndexOrThrow(_stmt, "multiregextended")
                    val _cursorIndexOfReadTime = getColumnIndexOrThrow(_stmt, "readtime")
                    val _cursorIndexOfMid = getColumnIndexOrThrow(_stmt, "mid")
                    val _cursorIndexOfTamper = getColumnIndexOrThrow(_stmt, "tamper")
                    val _cursorIndexOfRelease = getColumnIndexOrThrow(_stmt, "release")
                    val _cursorIndexOfLeak = getColumnIndexOrThrow(_stmt, "leak")
                    val _cursorIndexOfDetectionAlarm =
                        getColumnIndexOrThrow(_stmt, "detectionalarm")
                    val _cursorIndexOfBackflow = getColumnIndexOrThrow(_stmt, "backflow")
                    val _cursorIndexOfGps = getColumnIndexOrThrow(_stmt, "gps")
                    val _cursorIndexOfGpsAccuracy = getColumnIndexOrThrow(_stmt, "gpsaccuracy")
                    val _cursorIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
                    val _cursorIndexOfUploaded = getColumnIndexOrThrow(_stmt, "uploaded")
                    val _cursorIndexOfDeleted = getColumnIndexOrThrow(_stmt, "deleted")
                    val _cursorIndexOfThirdPartyData =
                        getColumnIndexOrThrow(_stmt, "thirdpartydata")
                    val _cursorIndexOfSurveyData = getColumnIndexOrThrow(_stmt, "surveydata")
                    val _cursorIndexOfReplacementData =
                        getColumnIndexOrThrow(_stmt, "replacementdata")
                    val _cursorIndexOfAdhocSerial = getColumnIndexOrThrow(_stmt, "adhocserial")
                    val _cursorIndexOfDriveBy = getColumnIndexOrThrow(_stmt, "driveby")
                    val _cursorIndexOfGpsTime = getColumnIndexOrThrow(_stmt, "gpstime")
                    val _cursorIndexOfAmrVendorMode =
                        getColumnIndexOrThrow(_stmt, "amrvendormode")
                    val _cursorIndexOfAmrVendorModeId =
                        getColumnIndexOrThrow(_stmt, "amrvendormodeid")
                    val _cursorIndexOfSrpid = getColumnIndexOrThrow(_stmt, "srpid")
                    val _cursorIndexOfSchedulePurposeAnswers =
                        getColumnIndexOrThrow(_stmt, "schedulepurposeanswers")
                    val _cursorIndexOfTroubleCodes = getColumnIndexOrThrow(_stmt, "troublecodes")
                    val _cursorIndexOfMiu = getColumnIndexOrThrow(_stmt, "miu")
                    val _cursorIndexOfMeterSerial = getColumnIndexOrThrow(_stmt, "meterSerial")
                    val _cursorIndexOfValidationWorkflows =
                        getColumnIndexOrThrow(_stmt, "validationworkflows")
                    val _cursorIndexOfValidationMetadata =
                        getColumnIndexOrThrow(_stmt, "validationmetadata")
                    val _result = mutableListOf<ReadEntity>()
                    // Each ReadEntity takes 34 values, one for each column looked up above and in
                    // the same order. extended, thirdpartydata, surveydata and replacementdata are
                    // read as blobs, trouble codes go through IntArrayConverter, and rtid goes
                    // through readTypeConverter with no isNull check.
                    while (_stmt.step()) {
                        _result += ReadEntity(
                            if (_stmt.isNull(_cursorIndexOfReadId)) null else _stmt.getLong(
                                _cursorIndexOfReadId
                            ).toInt(),
                            dao.readTypeConverter.intToReadType(_stmt.getLong(_cursorIndexOfReadType).toInt()),
                            if (_stmt.isNull(_cursorIndexOfIndexl)) null else _stmt.getLong(
                                _cursorIndexOfIndexl
                            ),
                            if (_stmt.isNull(_cursorIndexOfEnteredValue)) null else _stmt.getText(
                                _cursorIndexOfEnteredValue
                            ),
                            if (_stmt.isNull(_cursorIndexOfComment)) null else _stmt.getText(
                                _cursorIndexOfComment
                            ),
                            if (_stmt.isNull(_cursorIndexOfExtended)) null else _stmt.getBlob(
                                _cursorIndexOfExtended
                            ),
                            if (_stmt.isNull(_cursorIndexOfMultiRegExtended)) null else _stmt.getText(
                                _cursorIndexOfMultiRegExtended
                            ),
                            dateTimeConverter.stringToDateTime(
                                if (_stmt.isNull(
                                        _cursorIndexOfReadTime
                                    )
                                ) null else _stmt.getText(_cursorIndexOfReadTime)
                            ),
                            if (_stmt.isNull(_cursorIndexOfMid)) null else _stmt.getLong(
                                _cursorIndexOfMid
                            ).toInt(),
                            _stmt.getLong(_cursorIndexOfTamper).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfRelease).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfLeak).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfDetectionAlarm).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfBackflow).toInt() != 0,
                            if (_stmt.isNull(_cursorIndexOfGps)) null else _stmt.getText(
                                _cursorIndexOfGps
                            ),
                            if (_stmt.isNull(_cursorIndexOfGpsAccuracy)) null else _stmt.getDouble(
                                _cursorIndexOfGpsAccuracy
                            ).toFloat(),
                            if (_stmt.isNull(_cursorIndexOfTags)) null else _stmt.getText(
                                _cursorIndexOfTags
                            ),
                            _stmt.getLong(_cursorIndexOfUploaded).toInt() != 0,
                            _stmt.getLong(_cursorIndexOfDeleted).toInt() != 0,
                            if (_stmt.isNull(_cursorIndexOfThirdPartyData)) null else _stmt.getBlob(
                                _cursorIndexOfThirdPartyData
                            ),
                            if (_stmt.isNull(_cursorIndexOfSurveyData)) null else _stmt.getBlob(
                                _cursorIndexOfSurveyData
                            ),
                            if (_stmt.isNull(_cursorIndexOfReplacementData)) null else _stmt.getBlob(
                                _cursorIndexOfReplacementData
                            ),
                            if (_stmt.isNull(_cursorIndexOfAdhocSerial)) null else _stmt.getText(
                                _cursorIndexOfAdhocSerial
                            ),
                            _stmt.getLong(_cursorIndexOfDriveBy).toInt() != 0,
                            dateTimeConverter.stringToDateTime(
                                if (_stmt.isNull(
                                        _cursorIndexOfGpsTime
                                    )
                                ) null else _stmt.getText(_cursorIndexOfGpsTime)
                            ),
                            if (_stmt.isNull(_cursorIndexOfAmrVendorMode)) null else _stmt.getText(
                                _cursorIndexOfAmrVendorMode
                            ),
                            if (_stmt.isNull(_cursorIndexOfAmrVendorModeId)) null else _stmt.getLong(
                                _cursorIndexOfAmrVendorModeId
                            ).toInt(),
                            if (_stmt.isNull(_cursorIndexOfSrpid)) null else _stmt.getLong(
                                _cursorIndexOfSrpid
                            ).toInt(),
                            if (_stmt.isNull(_cursorIndexOfSchedulePurposeAnswers)) null else _stmt.getText(
                                _cursorIndexOfSchedulePurposeAnswers
                            ),
                            IntArrayConverter.JsonStringToIntArray(
                                if (_stmt.isNull(
                                        _cursorIndexOfTroubleCodes
                                    )
                                ) null else _stmt.getText(_cursorIndexOfTroubleCodes)
                            ),
                            if (_stmt.isNull(_cursorIndexOfMiu)) null else _stmt.getText(
                                _cursorIndexOfMiu
                            ),
                            if (_stmt.isNull(_cursorIndexOfMeterSerial)) null else _stmt.getText(
                                _cursorIndexOfMeterSerial
                            ),
                            if (_stmt.isNull(_cursorIndexOfValidationWorkflows)) null else _stmt.getText(
                                _cursorIndexOfValidationWorkflows
                            ),
                            if (_stmt.isNull(_cursorIndexOfValidationMetadata)) null else _stmt.getText(
                                _cursorIndexOfValidationMetadata
                            ),
                        )
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Tags 13 and 14 hand off to the private loaders above. Those loaders follow the same
            // pattern as tags 8 to 12: prepare, map each row, close in finally.
            13 -> loadRouteItems(p1)

            14 -> loadScheduledRoutePurposes(p1)
            // Tags 15 and 16 apply a map state to a loaded Style. Tag 15 applies the refresh-all
            // state, tag 16 clears layers. The captured value must be the matching BaseMapState
            // subtype.
            15 -> {
                val style = p1 as Style
                NavigationLayers.applyRefreshAllState(style, target as BaseMapState.RefreshAll)
                Unit
            }
            16 -> {
                val style = p1 as Style
                NavigationLayers.applyClearLayersState(style, target as BaseMapState.RemoveEverything)
                Unit
            }
            17 -> {
                val index = p1 as Int
                (target as K_2).getAndMeasure(index)
            }
            18 -> {
                val pixels = p1 as Float
                // Tags 18 and 21 flip the sign both going in and coming out. A delta of 10f
                // becomes onScroll(-10f), and if that reports -4f consumed, the caller receives
                // 4f. This keeps the caller's sign convention for both the request and the
                // consumed amount.
                val state = target as LazyListState
                -state.onScroll(-pixels)
            }
            // Tags 19 and 22 rebuild a lazy state from a two-entry list: first visible item index,
            // then its scroll offset. For example, listOf(5, 120) restores item 5 with an offset
            // of 120. Entries are read as Number and converted with toInt, so Int and Long values
            // both work. A list with fewer than two entries throws.
            19 -> {
                val args = p1 as List<*>
                val firstVisibleItemIndex = (args[0] as Number).toInt()
                val firstVisibleItemScrollOffset = (args[1] as Number).toInt()
                LazyListState(
                    firstVisibleItemIndex = firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
                    prefetchStrategy = target as O_2,
                )
            }
            20 -> {
                val index = p1 as Int
                (target as Y_2).getLineIndexOfItem(index)
            }
            21 -> {
                val pixels = p1 as Float
                val state = target as LazyGridState
                -state.onScroll(-pixels)
            }

            22 -> {
                val args = p1 as List<*>
                val firstVisibleItemIndex = (args[0] as Number).toInt()
                val firstVisibleItemScrollOffset = (args[1] as Number).toInt()
                // Grid version of tag 19. The captured value supplies the grid's prefetch
                // strategy.
                LazyGridState(
                    firstVisibleItemIndex = firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = firstVisibleItemScrollOffset,
                    prefetchStrategy = target as N_2,
                )
            }
            23 -> {
                p1 as Int
                target as X_2
            }
            // Tag 24 performs one drag step on a LazyStaggeredGridState and returns how much of p1
            // was consumed, in p1's own sign.
            24 -> {
                // delta is p1 negated here and negated again on return, so the arithmetic in
                // between uses the opposite sign to the caller.
                var delta = -(p1 as Float)
                val state = target as LazyStaggeredGridState
                // Accumulates the drag in the pending scroll and applies whole pixels,
                // reusing the last measure result when it can be shifted without a remeasure.
                if (delta < 0f && !state.canScrollForward || delta > 0f && !state.canScrollBackward) {
                    // At an edge nothing is consumed. A negative delta with no room forward, or a
                    // positive one with no room backward, becomes 0, and the branch returns zero.
                    delta = 0f
                } else {
                    // On entry, state.p must be within half a pixel of zero; otherwise check
                    // throws IllegalStateException with this message.
                    check(abs(state.p) <= 0.5f) {
                        "entered drag with non-zero pending scroll"
                    }
                    // Only when the total passes half a pixel does any layout work happen. Smaller
                    // drags just add up: p of 0 plus a delta of -0.3 stays at -0.3, and the whole
                    // 0.3 counts as consumed.
                    state.p += delta
                    if (abs(state.p) > 0.5f) {
                        val pendingScroll = state.p
                        // roundToInt rounds to the nearest whole pixel, with ties toward positive
                        // infinity. So -3.1 gives -3, 2.5 gives 3 and -2.5 gives -2.
                        val scrollDelta = pendingScroll.roundToInt()
                        val measureResultState = state.d
                        // copyWithScrollDeltaWithoutRemeasure tries to shift the last measure
                        // result by the whole-pixel delta. A null result sends control to the
                        // forceRemeasure path below.
                        var measureResult = measureResultState.value.copyWithScrollDeltaWithoutRemeasure(
                            scrollDelta, !state.a
                        )
                        if (measureResult != null) {
                            // When state.b is set, it must also shift by the same delta. If it
                            // cannot, measureResult is cleared so both results take the remeasure
                            // path together, rather than one being shifted and the other not.
                            val approachResult = state.b
                            if (approachResult != null) {
                                val shiftedApproachResult =
                                    approachResult.copyWithScrollDeltaWithoutRemeasure(scrollDelta, true)
                                if (shiftedApproachResult != null) {
                                    state.b = shiftedApproachResult
                                } else {
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            // The shifted result is applied instead of a fresh measure and
                            // invalidateScope is called. Then pendingScroll minus the current p,
                            // which is how far p moved during this step, is passed along with that
                            // result.
                            state.applyMeasureResult(measureResult, state.a, true)
                            state.w.invalidateScope()
                            state.a(pendingScroll - state.p, measureResult)
                        } else {
                            // Remeasure path: forceRemeasure is requested only when state.i is
                            // non-null. The unshifted current result is passed on with the same
                            // difference.
                            state.i?.forceRemeasure()
                            state.a(pendingScroll - state.p, measureResultState.value)
                        }
                    }
                    // Consume the residual sub-pixel part
                    if (!(abs(state.p) <= 0.5f)) {
                        // If more than half a pixel is still pending, that part was not consumed:
                        // it is taken off delta and p is reset to 0. For example, delta -3.3 with
                        // p still at -3.1 leaves delta -0.2, so the caller sees 0.2 consumed. A
                        // leftover within half a pixel counts as consumed and stays in p for the
                        // next step.
                        delta -= state.p
                        state.p = 0f
                    }
                }
                -delta
            }
            // Tag 25 copies a resolved animated style onto a graphics layer. All eleven
            // properties, alpha through shape, come from one resolveAnimatedStyleFor call, so they
            // all reflect the same resolution.
            25 -> {
                val scope = p1 as GraphicsLayerScope
                val style = target as StyleOuterNode
                val resolved = style.resolveAnimatedStyleFor(4)
                scope.alpha = resolved.alpha
                scope.scaleX = resolved.scaleX
                scope.scaleY = resolved.scaleY
                scope.translationX = resolved.translationX
                scope.translationY = resolved.translationY
                scope.rotationX = resolved.rotationX
                scope.rotationY = resolved.rotationY
                scope.rotationZ = resolved.rotationZ
                scope.transformOrigin = resolved.transformOrigin
                scope.clip = resolved.clip
                scope.shape = resolved.shape
                Unit
            }
            26 -> {
                val scope = p1 as h0.a_2
                val node = target as androidx.compose.foundation.text.contextmenu.modifier.d_2
                // The context is read at call time, so each call sees whatever LocalContext the
                // node currently resolves to, and passes it to c together with p1.
                val context = node.currentValueOf(LocalContext)
                node.c.invoke(scope, context)
                Unit
            }
            // Tag 27 swaps the roles: p1 is the block and the captured value is its argument. The
            // block's own result is discarded and Unit is returned.
            27 -> {
                val block = p1 as (h0.a_2) -> Any?
                block.invoke(target as h0.a_2)
                Unit
            }
            // Tag 28 only checks p1's type. The result depends on the captured provider alone.
            28 -> {
                p1 as U_2
                val provider = target as BasicTextContextMenuProvider
                b_2.a(provider)
            }
            else -> {
                // Every tag not matched above lands here, including negative ones and any above
                // 28, so a tag outside 0 to 28 ends in a ClassCastException on these casts. The
                // anchor from p1 is converted with asGapAnchor, and its index is looked up on the
                // captured value.
                val anchor = asGapAnchor(
                    (p1 as androidx.compose.runtime.V0_2).anchor
                )
                (target as l_2).anchorIndex(anchor)
            }
        }
    }

}
