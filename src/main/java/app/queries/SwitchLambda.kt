/*
 * Packs many small function bodies into one Function1. The selector, fixed at construction, picks
 * which body invoke runs; target is the object that body works on, and the single argument is its
 * input. Some bodies read a whole table through an SQLite connection into entity objects. Others
 * build kotlinx.serialization descriptors, write XML, inflate or create views, remove map layers,
 * tally meter statistics or finish a sync command. Every branch casts target and the argument to
 * the types it expects, so each selector must be paired with matching objects or a
 * ClassCastException follows. The class holds no state beyond its two constructor values; any
 * state changed belongs to the target.
 */
package app.queries

import J8.v0_2
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentContainerView
import androidx.room.M_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.z_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.dao.MeterDao
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.reading.arad.AradReader
import com.norvezo.common.utils.ErrorMessage
import com.norvezo.network.NorvezoRest
import com.norvezo.reader.R
import com.norvezo.reader.databinding.WorkflowWizardBinding
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterActionCategory
import com.norvezo.reader.db.model.MiuId
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.StyleMapLayers
import com.norvezo.reader.dbconverters.DateTimeConverter
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.screens.meterconfiguration.BirdzG3ConfigureActivity
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.reader.screens.meterlist.TwoPaneViewModelAdapter
import com.norvezo.reader.screens.offlinemode.OfflineMapsActivity
import com.norvezo.reader.screens.replacements.ReplacementActivity
import com.norvezo.reader.screens.statistics.MeterStatusCounts
import com.norvezo.reader.screens.statistics.StatisticsCalculator
import com.norvezo.reader.screens.sync.RouteSyncTaskRunner
import com.norvezo.reader.screens.sync.SyncViewModel
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog
import com.norvezo.reader.workflows.WorkflowWizard
import app.db.dao.MapStyleDaoImpl
import app.db.dao.MapStyleEntity
import app.db.dao.MeterActionDaoImpl
import app.db.dao.MeterDaoBase
import app.db.dao.MeterDaoImpl
import app.db.dao.MeterEntity
import app.db.dao.ReadDaoImpl
import app.db.dao.RouteItemDaoImpl
import app.db.dao.RouteItemEntity
import app.db.dao.RoutePurposeDaoImpl
import app.db.dao.ScheduledRoutePurpose
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.d_2
import maplayers.MapLayerRenderer
import app.callbacks2.RenderIntention
import org.joda.time.DateTime
import org.maplibre.android.maps.Style
import org.xmlpull.v1.XmlSerializer
import se.warting.signaturepad.a_2

// One Function1 for many lambda bodies: the selector picks the body, the target is the object it works on.
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class SwitchLambda(
    val target: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Stores the intention as target so selectors 12 and 13 can cast it to a specific
     * RenderIntention subtype. They then pass it to MapLayerRenderer.removeLayers together with
     * the map style given to invoke.
     */
    constructor(renderer: MapLayerRenderer, intention: RenderIntention, selector: Int) : this(intention, selector)

    /**
     * Reads every row of scheduledroutepurposes into ScheduledRoutePurpose objects filled through
     * setters. Target must be the RoutePurposeDaoImpl whose converters turn the provisioning mode
     * and tags into their model types. An empty table gives an empty list. The statement is closed
     * in finally, so it is released whether mapping finishes or throws partway through a row.
     */
    private fun queryRoutePurposes(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        val __db = target as RoutePurposeDaoImpl
        val _stmt: SQLiteStatement = _connection.prepare("SELECT  * FROM scheduledroutepurposes")
        try {
            // Column positions are looked up by name once, before stepping, so SELECT * works
            // whatever the table's column order. getColumnIndexOrThrow fails before any row is
            // read if a named column is absent.
            val _cursorIndexOfSrpid: Int = getColumnIndexOrThrow(_stmt, "srpid")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _cursorIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
            val _cursorIndexOfIsRequirePhoto: Int = getColumnIndexOrThrow(_stmt, "isRequirePhoto")
            val _cursorIndexOfIsRequireComment: Int = getColumnIndexOrThrow(_stmt, "isRequireComment")
            val _cursorIndexOfCpid: Int = getColumnIndexOrThrow(_stmt, "cpid")
            val _cursorIndexOfCpids: Int = getColumnIndexOrThrow(_stmt, "cpids")
            val _cursorIndexOfIsAllowNonPurposeComments: Int = getColumnIndexOrThrow(_stmt, "isAllowNonPurposeComments")
            val _cursorIndexOfIsAllowOtherPurposeComments: Int = getColumnIndexOrThrow(_stmt, "isAllowOtherPurposeComments")
            val _cursorIndexOfIsExcludeReadingFromDriveBy: Int = getColumnIndexOrThrow(_stmt, "isExcludeReadingFromDriveBy")
            val _cursorIndexOfRdcsid: Int = getColumnIndexOrThrow(_stmt, "rdcsid")
            val _cursorIndexOfProvisionningId: Int = getColumnIndexOrThrow(_stmt, "provisionningId")
            val _cursorIndexOfProvisionningName: Int = getColumnIndexOrThrow(_stmt, "provisionningName")
            val _cursorIndexOfProvisionningMode: Int = getColumnIndexOrThrow(_stmt, "provisionningMode")
            val _cursorIndexOfProvisionningConfigProfiles: Int = getColumnIndexOrThrow(_stmt, "provisionningConfigProfiles")
            val _cursorIndexOfConfigurationPurpose: Int = getColumnIndexOrThrow(_stmt, "configurationPurpose")
            val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
            val _result: MutableList<ScheduledRoutePurpose> = mutableListOf()
            // step returns true while a row is available, so exactly one item is built per row.
            // The query has no ORDER BY, so this code does not fix the order of the result.
            while (_stmt.step()) {
                val _item = ScheduledRoutePurpose()
                // srpid is read without a null check, and the Long from getLong is narrowed with
                // toInt, which keeps only the low 32 bits. For example, 4294967297 becomes 1.
                _item.setSrpid(_stmt.getLong(_cursorIndexOfSrpid).toInt())
                val _tmpName: String? = if (_stmt.isNull(_cursorIndexOfName)) null else _stmt.getText(_cursorIndexOfName)
                _item.setName(_tmpName)
                val _tmpDescription: String? = if (_stmt.isNull(_cursorIndexOfDescription)) null else _stmt.getText(_cursorIndexOfDescription)
                _item.setDescription(_tmpDescription)
                val _tmpInstruction: String? = if (_stmt.isNull(_cursorIndexOfInstruction)) null else _stmt.getText(_cursorIndexOfInstruction)
                _item.setInstruction(_tmpInstruction)
                // Boolean columns are stored as integers and any nonzero value maps to true: 1 and
                // 2 both give true, and only 0 gives false.
                _item.setRequirePhoto(_stmt.getLong(_cursorIndexOfIsRequirePhoto).toInt() != 0)
                _item.setRequireComment(_stmt.getLong(_cursorIndexOfIsRequireComment).toInt() != 0)
                _item.setCpid(_stmt.getLong(_cursorIndexOfCpid).toInt())
                val _tmpCpids: String? = if (_stmt.isNull(_cursorIndexOfCpids)) null else _stmt.getText(_cursorIndexOfCpids)
                // The cpids text, null when the column is NULL, is turned into an int array by
                // IntArrayConverter. What comes back for null is decided by that converter.
                _item.setCpids(IntArrayConverter.JsonStringToIntArray(_tmpCpids))
                _item.setAllowNonPurposeComments(_stmt.getLong(_cursorIndexOfIsAllowNonPurposeComments).toInt() != 0)
                _item.setAllowOtherPurposeComments(_stmt.getLong(_cursorIndexOfIsAllowOtherPurposeComments).toInt() != 0)
                _item.setExcludeReadingFromDriveBy(_stmt.getLong(_cursorIndexOfIsExcludeReadingFromDriveBy).toInt() != 0)
                _item.setRdcsid(_stmt.getLong(_cursorIndexOfRdcsid).toInt())
                _item.setProvisionningId(_stmt.getLong(_cursorIndexOfProvisionningId).toInt())
                val _tmpProvisionningName: String? = if (_stmt.isNull(_cursorIndexOfProvisionningName)) null else _stmt.getText(_cursorIndexOfProvisionningName)
                _item.setProvisionningName(_tmpProvisionningName)
                val _tmpProvisionningMode: Int = _stmt.getLong(_cursorIndexOfProvisionningMode).toInt()
                // The mode is read as a plain Int with no null check, then mapped through the
                // target's provisionningModeConverter.
                _item.setProvisionningMode(__db.provisionningModeConverter.intToProvisionningMode(_tmpProvisionningMode))
                val _tmpConfigProfiles: String? = if (_stmt.isNull(_cursorIndexOfProvisionningConfigProfiles)) null else _stmt.getText(_cursorIndexOfProvisionningConfigProfiles)
                _item.setProvisionningConfigProfiles(IntArrayConverter.JsonStringToIntArray(_tmpConfigProfiles))
                _item.setConfigurationPurpose(_stmt.getLong(_cursorIndexOfConfigurationPurpose).toInt() != 0)
                val _tmpTags: String? = if (_stmt.isNull(_cursorIndexOfTags)) null else _stmt.getText(_cursorIndexOfTags)
                // Tags stay as text, or null, until the target's tagsConverter turns them into the
                // type setTags expects.
                _item.setTags(__db.tagsConverter.stringToTags(_tmpTags))
                _result.add(_item)
            }
            // The list is returned from inside try, and the finally block still closes the
            // statement after the return value is computed.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Dispatches on selector, and every branch returns something. Branches that run only for their
     * effect return Unit, so a caller that needs a real result must use a selector whose branch
     * produces one. Any selector outside 0 through 28, negatives included, falls to the else
     * branch, which treats the argument as an Exception.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                // Builds a two-element descriptor for polymorphic values. The first element is a
                // string named type. The second is a contextual element named value, whose serial
                // name embeds the base class's simple name: a base class Shape gives
                // kotlinx.serialization.Polymorphic<Shape>. If simpleName is null, string
                // concatenation inserts the text null.
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor)
                val serializer = target as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" +
                            serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                builder.annotations = serializer.b
                return Unit
            }
            // Returns whatever MobileDisplay.writeItemsXml returns when given target and the
            // XmlSerializer argument.
            1 -> return MobileDisplay.writeItemsXml(target as MobileDisplay, p1 as XmlSerializer)
            2 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as v0_2).b
                return Unit
            }
            3 -> {
                // Formats one element of the target descriptor as its name, a colon and a space,
                // then that element's serial name. For example, an element named type with a
                // String descriptor gives type: kotlin.String.
                val i = p1 as Int
                val descriptor = target as SerialDescriptor
                return descriptor.getElementName(i) + ": " +
                    descriptor.getElementDescriptor(i).serialName
            }
            4 -> {
                // Declares three elements named first, second and third, with descriptors taken
                // from the target's a, b and c. The order of these calls sets the element indices
                // 0, 1 and 2.
                val builder = p1 as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
                return Unit
            }
            5 -> {
                val ctx = p1 as Context
                val wiz = target as WorkflowWizard
                // Inflates workflow_wizard with a null parent and attachToParent false, so the
                // returned root view is detached and the caller decides where to place it.
                val binding = DataBindingUtil.inflate<WorkflowWizardBinding>(
                    LayoutInflater.from(ctx),
                    R.layout.workflow_wizard,
                    null,
                    false,
                )
                // The wizard and the binding are linked both ways before startAnimation is called.
                // When the animation begins, the binding already holds the wizard and the wizard
                // already holds the binding.
                binding.wizard = wiz
                wiz.binding = binding
                wiz.startAnimation(WorkflowWizard.AnimationType.alpha)
                return binding.getRoot()
            }

            6 -> {
                val _connection = p1 as SQLiteConnection
                // Loads every row of mapstyles into a list of MapStyleEntity, using the target's
                // styleMapLayersConverter for the layers column. It follows the same name lookup,
                // step loop and closing in finally as queryRoutePurposes.
                val __db = target as MapStyleDaoImpl
                return run {
                    val _stmt: SQLiteStatement = _connection.prepare("select * from mapstyles")
                    try {
                        val _cursorIndexOfMapStyleEntityId: Int = getColumnIndexOrThrow(_stmt, "mapstyleentityid")
                        val _cursorIndexOfStyleUrl: Int = getColumnIndexOrThrow(_stmt, "styleurl")
                        val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageurl")
                        val _cursorIndexOfAccentColor: Int = getColumnIndexOrThrow(_stmt, "accentcolor")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                        val _cursorIndexOfLayers: Int = getColumnIndexOrThrow(_stmt, "layers")
                        val _cursorIndexOfDefaultStyle: Int = getColumnIndexOrThrow(_stmt, "defaultStyle")
                        val _result: MutableList<MapStyleEntity> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: MapStyleEntity
                            // The id is nullable and stays null for a NULL column, whereas
                            // accentcolor and defaultStyle below are read straight as numbers
                            // without a null check.
                            val _tmpMapStyleEntityId: Long?
                            if (_stmt.isNull(_cursorIndexOfMapStyleEntityId)) {
                                _tmpMapStyleEntityId = null
                            } else {
                                _tmpMapStyleEntityId = _stmt.getLong(_cursorIndexOfMapStyleEntityId)
                            }
                            val _tmpStyleUrl: String?
                            if (_stmt.isNull(_cursorIndexOfStyleUrl)) {
                                _tmpStyleUrl = null
                            } else {
                                _tmpStyleUrl = _stmt.getText(_cursorIndexOfStyleUrl)
                            }
                            val _tmpImageUrl: String?
                            if (_stmt.isNull(_cursorIndexOfImageUrl)) {
                                _tmpImageUrl = null
                            } else {
                                _tmpImageUrl = _stmt.getText(_cursorIndexOfImageUrl)
                            }
                            val _tmpAccentColor: Int
                            _tmpAccentColor = _stmt.getLong(_cursorIndexOfAccentColor).toInt()
                            val _tmpTitle: String?
                            if (_stmt.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                            }
                            val _tmpLayers: StyleMapLayers
                            val _tmp: String?
                            if (_stmt.isNull(_cursorIndexOfLayers)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(_cursorIndexOfLayers)
                            }
                            // The layers text, or null, goes to the converter. Its result is
                            // stored in a local declared non-null, so the converter must supply a
                            // StyleMapLayers even for null input.
                            _tmpLayers = __db.styleMapLayersConverter.deserialiseStyleMapLayers(_tmp)
                            val _tmpDefaultStyle: Boolean
                            // Any nonzero stored value marks the style as default; 0 does not.
                            _tmpDefaultStyle = _stmt.getLong(_cursorIndexOfDefaultStyle).toInt() != 0
                            _item = MapStyleEntity(_tmpMapStyleEntityId,_tmpStyleUrl,_tmpImageUrl,_tmpAccentColor,_tmpTitle,_tmpLayers,_tmpDefaultStyle)
                            _result.add(_item)
                        }
                        // As the last expression of run, this list becomes invoke's result, and
                        // finally still closes the statement once it is computed.
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            7 -> {
                val _connection = p1 as SQLiteConnection
                // Loads every row of meteractions into a list of MeterActionEntity. The category
                // text is mapped through the target's meterActionCategoryConverter, so target must
                // be a MeterActionDaoImpl.
                val __db = target as MeterActionDaoImpl
                return run {
                    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM meteractions")
                    try {
                        // The name passed here must match the column name in the table exactly.
                        // Otherwise this lookup throws before any row is read.
                        val _cursorIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "actiondId")
                        val _cursorIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
                        val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                        val _cursorIndexOfCategoryTypeName: Int = getColumnIndexOrThrow(_stmt, "categorytypename")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                        val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                        val _result: MutableList<MeterActionEntity> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: MeterActionEntity
                            val _tmpActionId: Int?
                            if (_stmt.isNull(_cursorIndexOfActionId)) {
                                _tmpActionId = null
                            } else {
                                _tmpActionId = _stmt.getLong(_cursorIndexOfActionId).toInt()
                            }
                            val _tmpMid: Int
                            // mid is read without a null check, so every entity gets a plain Int
                            // here.
                            _tmpMid = _stmt.getLong(_cursorIndexOfMid).toInt()
                            val _tmpCategory: MeterActionCategory
                            val _tmp: String?
                            if (_stmt.isNull(_cursorIndexOfCategory)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(_cursorIndexOfCategory)
                            }
                            // The category text, null for a NULL column, is handed to the
                            // converter, which must return a non-null MeterActionCategory to fit
                            // the declared local.
                            _tmpCategory = __db.meterActionCategoryConverter.StringToMeterActionCategory(_tmp)
                            val _tmpCategoryTypeName: String?
                            if (_stmt.isNull(_cursorIndexOfCategoryTypeName)) {
                                _tmpCategoryTypeName = null
                            } else {
                                _tmpCategoryTypeName = _stmt.getText(_cursorIndexOfCategoryTypeName)
                            }
                            val _tmpTitle: String?
                            if (_stmt.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
                            }
                            val _tmpMessage: String?
                            if (_stmt.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null
                            } else {
                                _tmpMessage = _stmt.getText(_cursorIndexOfMessage)
                            }
                            // The values are passed by position, so their order must match the
                            // MeterActionEntity constructor parameters.
                            _item =
                                MeterActionEntity(_tmpActionId,_tmpMid,_tmpCategory,_tmpCategoryTypeName,_tmpTitle,_tmpMessage)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            8 -> {
                val _connection = p1 as SQLiteConnection
                val __db = target as MeterDaoImpl
                return run {
                    // Selects only mid, miu and collectionMethod for meters whose miu is not empty
                    // and that are neither replaced nor deleted. In SQL, NULL != '' is not true,
                    // so rows with a NULL miu are dropped too, although the mapping below still
                    // tests for null.
                    val _stmt: SQLiteStatement = _connection.prepare("SELECT mid,miu,collectionMethod from meters WHERE miu != '' AND replacedByMid = 0 AND deleted = 0")
                    try {
                        val _result: MutableList<MeterDaoBase.MeterMiu> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: MeterDaoBase.MeterMiu
                            val _tmpMid: Int
                            // There is no name lookup here: positions 0, 1 and 2 follow the order
                            // of the SELECT list. Reordering that list means changing these
                            // indices.
                            _tmpMid = _stmt.getLong(0).toInt()
                            val _tmpMiu: String?
                            if (_stmt.isNull(1)) {
                                _tmpMiu = null
                            } else {
                                _tmpMiu = _stmt.getText(1)
                            }
                            val _tmpCollectionMethod: CollectionMethod
                            val _tmp: Int?
                            if (_stmt.isNull(2)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getLong(2).toInt()
                            }
                            // collectionMethod reaches the target's converter as a nullable Int,
                            // so a NULL column arrives as null rather than 0.
                            _tmpCollectionMethod = __db.collectionMethodConverter.intToCollectionMethod(_tmp)
                            _item = MeterDaoBase.MeterMiu(_tmpMid,_tmpMiu,_tmpCollectionMethod)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            9 -> {
                val _connection = p1 as SQLiteConnection
                val __db = target as ReadDaoImpl
                return run {
                    // The converter is fetched once before the loop and reused for both readtime
                    // and gpstime in every row.
                    val _dateTimeConverter: DateTimeConverter = __db.dateTimeConverter
                    // Returns reads that are not marked deleted and have a meter id, highest mid
                    // first. Rows with equal mid have no order set by this query.
                    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM reads WHERE deleted=0 AND mid IS NOT NULL ORDER BY mid DESC")
                    try {
                        val _cursorIndexOfReadId: Int = getColumnIndexOrThrow(_stmt, "readid")
                        val _cursorIndexOfRtid: Int = getColumnIndexOrThrow(_stmt, "rtid")
                        val _cursorIndexOfReading: Int = getColumnIndexOrThrow(_stmt, "indexl")
                        val _cursorIndexOfReadingText: Int = getColumnIndexOrThrow(_stmt, "enteredvalue")
                        val _cursorIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                        val _cursorIndexOfExtendedBytes: Int = getColumnIndexOrThrow(_stmt, "extended")
                        val _cursorIndexOfMultiRegisterExtended: Int = getColumnIndexOrThrow(_stmt, "multiregextended")
                        val _cursorIndexOfReadTime: Int = getColumnIndexOrThrow(_stmt, "readtime")
                        val _cursorIndexOfMeterId: Int = getColumnIndexOrThrow(_stmt, "mid")
                        val _cursorIndexOfIsTamper: Int = getColumnIndexOrThrow(_stmt, "tamper")
                        // The reversed flag comes from the column named release. Field and column
                        // names differ here, and the mapping follows the string passed to the
                        // lookup.
                        val _cursorIndexOfIsReversed: Int = getColumnIndexOrThrow(_stmt, "release")
                        val _cursorIndexOfIsLeaking: Int = getColumnIndexOrThrow(_stmt, "leak")
                        val _cursorIndexOfIsDetectionAlarm: Int = getColumnIndexOrThrow(_stmt, "detectionalarm")
                        val _cursorIndexOfIsBackflow: Int = getColumnIndexOrThrow(_stmt, "backflow")
                        val _cursorIndexOfGps: Int = getColumnIndexOrThrow(_stmt, "gps")
                        val _cursorIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt, "gpsaccuracy")
                        val _cursorIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
                        val _cursorIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
                        val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                        val _cursorIndexOfThirdPartyData: Int = getColumnIndexOrThrow(_stmt, "thirdpartydata")
                        val _cursorIndexOfSurveyData: Int = getColumnIndexOrThrow(_stmt, "surveydata")
                        val _cursorIndexOfReplacementData: Int = getColumnIndexOrThrow(_stmt, "replacementdata")
                        val _cursorIndexOfAdhocSerial: Int = getColumnIndexOrThrow(_stmt, "adhocserial")
                        val _cursorIndexOfIsDriveBy: Int = getColumnIndexOrThrow(_stmt, "driveby")
                        val _cursorIndexOfGPSTime: Int = getColumnIndexOrThrow(_stmt, "gpstime")
                        val _cursorIndexOfAmrVendorMode: Int = getColumnIndexOrThrow(_stmt, "amrvendormode")
                        val _cursorIndexOfAmrVendorModeId: Int = getColumnIndexOrThrow(_stmt, "amrvendormodeid")
                        val _cursorIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt, "srpid")
                        val _cursorIndexOfSchedulePurposeAnswers: Int = getColumnIndexOrThrow(_stmt, "schedulepurposeanswers")
                        val _cursorIndexOfTroubleCodes: Int = getColumnIndexOrThrow(_stmt, "troublecodes")
                        val _cursorIndexOfMiu: Int = getColumnIndexOrThrow(_stmt, "miu")
                        val _cursorIndexOfMeterSerial: Int = getColumnIndexOrThrow(_stmt, "meterSerial")
                        val _cursorIndexOfValidationworkflows: Int = getColumnIndexOrThrow(_stmt, "validationworkflows")
                        val _cursorIndexOfValidationmetadata: Int = getColumnIndexOrThrow(_stmt, "validationmetadata")
                        val _result: MutableList<ReadEntity> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: ReadEntity
                            val _tmpReadId: Int?
                            if (_stmt.isNull(_cursorIndexOfReadId)) {
                                _tmpReadId = null
                            } else {
                                _tmpReadId = _stmt.getLong(_cursorIndexOfReadId).toInt()
                            }
                            val _tmpRtid: ReadType
                            val _tmp: Int
                            // rtid is read as a plain Int without a null check and converted into
                            // a ReadType by the target's readTypeConverter.
                            _tmp = _stmt.getLong(_cursorIndexOfRtid).toInt()
                            _tmpRtid = __db.readTypeConverter.intToReadType(_tmp)
                            val _tmpReading: Long?
                            if (_stmt.isNull(_cursorIndexOfReading)) {
                                _tmpReading = null
                            } else {
                                _tmpReading = _stmt.getLong(_cursorIndexOfReading)
                            }
                            val _tmpReadingText: String?
                            if (_stmt.isNull(_cursorIndexOfReadingText)) {
                                _tmpReadingText = null
                            } else {
                                _tmpReadingText = _stmt.getText(_cursorIndexOfReadingText)
                            }
                            val _tmpComment: String?
                            if (_stmt.isNull(_cursorIndexOfComment)) {
                                _tmpComment = null
                            } else {
                                _tmpComment = _stmt.getText(_cursorIndexOfComment)
                            }
                            val _tmpExtendedBytes: ByteArray?
                            if (_stmt.isNull(_cursorIndexOfExtendedBytes)) {
                                _tmpExtendedBytes = null
                            } else {
                                // Blob columns are copied as byte arrays only when not NULL; a
                                // NULL column leaves the field null.
                                _tmpExtendedBytes = _stmt.getBlob(_cursorIndexOfExtendedBytes)
                            }
                            val _tmpMultiRegisterExtended: String?
                            if (_stmt.isNull(_cursorIndexOfMultiRegisterExtended)) {
                                _tmpMultiRegisterExtended = null
                            } else {
                                _tmpMultiRegisterExtended = _stmt.getText(_cursorIndexOfMultiRegisterExtended)
                            }
                            val _tmpReadTime: DateTime?
                            val _tmp_1: String?
                            if (_stmt.isNull(_cursorIndexOfReadTime)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getText(_cursorIndexOfReadTime)
                            }
                            // The readtime text, or null, is turned into a DateTime by the shared
                            // converter. Whether null input yields null is up to that converter.
                            _tmpReadTime = _dateTimeConverter.stringToDateTime(_tmp_1)
                            val _tmpMeterId: Int?
                            if (_stmt.isNull(_cursorIndexOfMeterId)) {
                                _tmpMeterId = null
                            } else {
                                // The WHERE clause excludes NULL mid, so for rows from this query
                                // this else branch is always the one taken.
                                _tmpMeterId = _stmt.getLong(_cursorIndexOfMeterId).toInt()
                            }
                            val _tmpIsTamper: Boolean
                            _tmpIsTamper = _stmt.getLong(_cursorIndexOfIsTamper).toInt() != 0
                            val _tmpIsReversed: Boolean
                            _tmpIsReversed = _stmt.getLong(_cursorIndexOfIsReversed).toInt() != 0
                            val _tmpIsLeaking: Boolean
                            _tmpIsLeaking = _stmt.getLong(_cursorIndexOfIsLeaking).toInt() != 0
                            val _tmpIsDetectionAlarm: Boolean
                            _tmpIsDetectionAlarm = _stmt.getLong(_cursorIndexOfIsDetectionAlarm).toInt() != 0
                            val _tmpIsBackflow: Boolean
                            _tmpIsBackflow = _stmt.getLong(_cursorIndexOfIsBackflow).toInt() != 0
                            val _tmpGps: String?
                            if (_stmt.isNull(_cursorIndexOfGps)) {
                                _tmpGps = null
                            } else {
                                _tmpGps = _stmt.getText(_cursorIndexOfGps)
                            }
                            val _tmpGpsAccuracy: Float?
                            if (_stmt.isNull(_cursorIndexOfGpsAccuracy)) {
                                _tmpGpsAccuracy = null
                            } else {
                                // gpsaccuracy is read as a double and narrowed to Float, which
                                // keeps about seven significant digits.
                                _tmpGpsAccuracy = _stmt.getDouble(_cursorIndexOfGpsAccuracy).toFloat()
                            }
                            val _tmpTags: String?
                            if (_stmt.isNull(_cursorIndexOfTags)) {
                                _tmpTags = null
                            } else {
                                _tmpTags = _stmt.getText(_cursorIndexOfTags)
                            }
                            val _tmpIsUploaded: Boolean
                            _tmpIsUploaded = _stmt.getLong(_cursorIndexOfIsUploaded).toInt() != 0
                            val _tmpIsDeleted: Boolean
                            _tmpIsDeleted = _stmt.getLong(_cursorIndexOfIsDeleted).toInt() != 0
                            val _tmpThirdPartyData: ByteArray?
                            if (_stmt.isNull(_cursorIndexOfThirdPartyData)) {
                                _tmpThirdPartyData = null
                            } else {
                                _tmpThirdPartyData = _stmt.getBlob(_cursorIndexOfThirdPartyData)
                            }
                            val _tmpSurveyData: ByteArray?
                            if (_stmt.isNull(_cursorIndexOfSurveyData)) {
                                _tmpSurveyData = null
                            } else {
                                _tmpSurveyData = _stmt.getBlob(_cursorIndexOfSurveyData)
                            }
                            val _tmpReplacementData: ByteArray?
                            if (_stmt.isNull(_cursorIndexOfReplacementData)) {
                                _tmpReplacementData = null
                            } else {
                                _tmpReplacementData = _stmt.getBlob(_cursorIndexOfReplacementData)
                            }
                            val _tmpAdhocSerial: String?
                            if (_stmt.isNull(_cursorIndexOfAdhocSerial)) {
                                _tmpAdhocSerial = null
                            } else {
                                _tmpAdhocSerial = _stmt.getText(_cursorIndexOfAdhocSerial)
                            }
                            val _tmpIsDriveBy: Boolean
                            _tmpIsDriveBy = _stmt.getLong(_cursorIndexOfIsDriveBy).toInt() != 0
                            val _tmpGpsTime: DateTime?
                            val _tmp_2: String?
                            if (_stmt.isNull(_cursorIndexOfGPSTime)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getText(_cursorIndexOfGPSTime)
                            }
                            _tmpGpsTime = _dateTimeConverter.stringToDateTime(_tmp_2)
                            val _tmpAmrMode: String?
                            if (_stmt.isNull(_cursorIndexOfAmrVendorMode)) {
                                _tmpAmrMode = null
                            } else {
                                _tmpAmrMode = _stmt.getText(_cursorIndexOfAmrVendorMode)
                            }
                            val _tmpAmrModeId: Int?
                            if (_stmt.isNull(_cursorIndexOfAmrVendorModeId)) {
                                _tmpAmrModeId = null
                            } else {
                                _tmpAmrModeId = _stmt.getLong(_cursorIndexOfAmrVendorModeId).toInt()
                            }
                            val _tmpSrpId: Int?
                            if (_stmt.isNull(_cursorIndexOfSrpId)) {
                                _tmpSrpId = null
                            } else {
                                _tmpSrpId = _stmt.getLong(_cursorIndexOfSrpId).toInt()
                            }
                            val _tmpSchedulePurposeAnswers: String?
                            if (_stmt.isNull(_cursorIndexOfSchedulePurposeAnswers)) {
                                _tmpSchedulePurposeAnswers = null
                            } else {
                                _tmpSchedulePurposeAnswers = _stmt.getText(_cursorIndexOfSchedulePurposeAnswers)
                            }
                            val _tmpTroubleCodes: IntArray
                            val _tmp_3: String?
                            if (_stmt.isNull(_cursorIndexOfTroubleCodes)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getText(_cursorIndexOfTroubleCodes)
                            }
                            // Trouble codes are stored as text and turned into an IntArray by
                            // IntArrayConverter. The local is non-null, so the converter must give
                            // an array even for a NULL column.
                            _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_3)
                            val _tmpMiu: String?
                            if (_stmt.isNull(_cursorIndexOfMiu)) {
                                _tmpMiu = null
                            } else {
                                _tmpMiu = _stmt.getText(_cursorIndexOfMiu)
                            }
                            val _tmpMeterSerial: String?
                            if (_stmt.isNull(_cursorIndexOfMeterSerial)) {
                                _tmpMeterSerial = null
                            } else {
                                _tmpMeterSerial = _stmt.getText(_cursorIndexOfMeterSerial)
                            }
                            val _tmpValidationworkflows: String?
                            if (_stmt.isNull(_cursorIndexOfValidationworkflows)) {
                                _tmpValidationworkflows = null
                            } else {
                                _tmpValidationworkflows = _stmt.getText(_cursorIndexOfValidationworkflows)
                            }
                            val _tmpValidationmetadata: String?
                            if (_stmt.isNull(_cursorIndexOfValidationmetadata)) {
                                _tmpValidationmetadata = null
                            } else {
                                _tmpValidationmetadata = _stmt.getText(_cursorIndexOfValidationmetadata)
                            }
                            // The 34 values are passed by position, so their order must match the
                            // ReadEntity constructor parameters one for one.
                            _item =
                                ReadEntity(_tmpReadId,_tmpRtid,_tmpReading,_tmpReadingText,_tmpComment,_tmpExtendedBytes,_tmpMultiRegisterExtended,_tmpReadTime,_tmpMeterId,_tmpIsTamper,_tmpIsReversed,_tmpIsLeaking,_tmpIsDetectionAlarm,_tmpIsBackflow,_tmpGps,_tmpGpsAccuracy,_tmpTags,_tmpIsUploaded,_tmpIsDeleted,_tmpThirdPartyData,_tmpSurveyData,_tmpReplacementData,_tmpAdhocSerial,_tmpIsDriveBy,_tmpGpsTime,_tmpAmrMode,_tmpAmrModeId,_tmpSrpId,_tmpSchedulePurposeAnswers,_tmpTroubleCodes,_tmpMiu,_tmpMeterSerial,_tmpValidationworkflows,_tmpValidationmetadata)
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        _stmt.close()
                    }
                }
            }
            10 -> {
                val _connection = p1 as SQLiteConnection
                val __db = target as RouteItemDaoImpl
                return run {
                    // Loads every row of routeitems and, unlike the other table reads here,
                    // returns them as an Array rather than a List.
                    val _stmt: SQLiteStatement = _connection.prepare("SELECT  * FROM routeitems")
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                        val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                        val _cursorIndexOfSequence: Int = getColumnIndexOrThrow(_stmt, "sequence")
                        val _cursorIndexOfGeoSequence: Int = getColumnIndexOrThrow(_stmt, "geoSequence")
                        val _cursorIndexOfPropertySequence: Int = getColumnIndexOrThrow(_stmt, "propertySequence")
                        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
                        val _cursorIndexOfReadClassificationHasPriority: Int = getColumnIndexOrThrow(_stmt, "readClassificationPriority")
                        val _cursorIndexOfCollectionMethod: Int = getColumnIndexOrThrow(_stmt, "collectionMethod")
                        val _cursorIndexOfMeterFlags: Int = getColumnIndexOrThrow(_stmt, "meterFlags")
                        val _cursorIndexOfReadFlags: Int = getColumnIndexOrThrow(_stmt, "readFlags")
                        val _cursorIndexOfReadTypePreference: Int = getColumnIndexOrThrow(_stmt, "readType")
                        val _cursorIndexOfDriveByAttemptPercent: Int = getColumnIndexOrThrow(_stmt, "driveByAttemptPercent")
                        val _cursorIndexOfMiu: Int = getColumnIndexOrThrow(_stmt, "miu")
                        val _cursorIndexOfEncryptionKeyId: Int = getColumnIndexOrThrow(_stmt, "encryptionKeyId")
                        val _cursorIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt, "srpid")
                        val _cursorIndexOfRouteNameIndex: Int = getColumnIndexOrThrow(_stmt, "routeNameIndex")
                        val _result: MutableList<RouteItemEntity> = mutableListOf()
                        while (_stmt.step()) {
                            val _item: RouteItemEntity
                            // Each entity is built inside a nested run whose last expression, the
                            // constructor call, becomes the item.
                            _item = run {
                                val _tmpId: Int
                                _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                                val _tmpLatitude: Float
                                // Coordinates are stored as doubles and narrowed to Float, keeping
                                // about seven significant digits.
                                _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude).toFloat()
                                val _tmpLongitude: Float
                                _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude).toFloat()
                                val _tmpSequence: Int
                                _tmpSequence = _stmt.getLong(_cursorIndexOfSequence).toInt()
                                val _tmpGeoSequence: Int
                                _tmpGeoSequence = _stmt.getLong(_cursorIndexOfGeoSequence).toInt()
                                val _tmpPropertySequence: Int
                                _tmpPropertySequence = _stmt.getLong(_cursorIndexOfPropertySequence).toInt()
                                val _tmpPriority: Long
                                _tmpPriority = _stmt.getLong(_cursorIndexOfPriority)
                                val _tmpReadClassificationHasPriority: Byte
                                val _tmp: Int
                                _tmp = _stmt.getLong(_cursorIndexOfReadClassificationHasPriority).toInt()
                                // toByte keeps only the low 8 bits: a stored 200 becomes -56 and
                                // 300 becomes 44. Values must stay within -128..127 to read back
                                // unchanged.
                                _tmpReadClassificationHasPriority = _tmp.toByte()
                                val _tmpCollectionMethod: Short
                                val _tmp_1: Int
                                _tmp_1 = _stmt.getLong(_cursorIndexOfCollectionMethod).toInt()
                                // toShort keeps only the low 16 bits: a stored 70000 becomes 4464.
                                // Values must stay within -32768..32767 to read back unchanged.
                                _tmpCollectionMethod = _tmp_1.toShort()
                                val _tmpMeterFlags: Int
                                _tmpMeterFlags = _stmt.getLong(_cursorIndexOfMeterFlags).toInt()
                                val _tmpReadFlags: Int
                                _tmpReadFlags = _stmt.getLong(_cursorIndexOfReadFlags).toInt()
                                val _tmpReadTypePreference: Byte
                                val _tmp_2: Int
                                _tmp_2 = _stmt.getLong(_cursorIndexOfReadTypePreference).toInt()
                                _tmpReadTypePreference = _tmp_2.toByte()
                                val _tmpDriveByAttemptPercent: Byte
                                val _tmp_3: Int
                                _tmp_3 = _stmt.getLong(_cursorIndexOfDriveByAttemptPercent).toInt()
                                _tmpDriveByAttemptPercent = _tmp_3.toByte()
                                val _tmpMiu_1: String?
                                if (_stmt.isNull(_cursorIndexOfMiu)) {
                                    _tmpMiu_1 = null
                                } else {
                                    _tmpMiu_1 = _stmt.getText(_cursorIndexOfMiu)
                                }
                                // The miu text, or null, is converted by the target's miuConverter
                                // into a nullable MiuId, so a NULL column can reach the entity as
                                // null.
                                val _tmpMiu_2: MiuId?
                                _tmpMiu_2 = __db.miuConverter.stringToMiu(_tmpMiu_1)
                                val _tmpEncryptionKeyId: Int
                                _tmpEncryptionKeyId = _stmt.getLong(_cursorIndexOfEncryptionKeyId).toInt()
                                val _tmpSrpId: Int
                                _tmpSrpId = _stmt.getLong(_cursorIndexOfSrpId).toInt()
                                // routeNameIndex stays null for a NULL column instead of becoming
                                // 0. A present value is narrowed to Short with the same 16-bit
                                // wrap as collectionMethod.
                                val _tmpRouteNameIndex: Short?
                                if (_stmt.isNull(_cursorIndexOfRouteNameIndex)) {
                                    _tmpRouteNameIndex = null
                                } else {
                                    val _tmp_4: Int
                                    _tmp_4 = _stmt.getLong(_cursorIndexOfRouteNameIndex).toInt()
                                    _tmpRouteNameIndex = _tmp_4.toShort()
                                }
                                RouteItemEntity(_tmpId,_tmpLatitude,_tmpLongitude,_tmpSequence,_tmpGeoSequence,_tmpPropertySequence,_tmpPriority,_tmpReadClassificationHasPriority,_tmpCollectionMethod,_tmpMeterFlags,_tmpReadFlags,_tmpReadTypePreference,_tmpDriveByAttemptPercent,_tmpMiu_2,_tmpEncryptionKeyId,_tmpSrpId,_tmpRouteNameIndex)
                            }
                            _result.add(_item)
                        }
                        // toTypedArray copies the collected list into a new Array, and that Array
                        // becomes invoke's result.
                        _result.toTypedArray<RouteItemEntity>()
                    } finally {
                        _stmt.close()
                    }
                }
            }
            // Runs the same scheduledroutepurposes read as queryRoutePurposes, with target as the
            // DAO and the argument as the connection.
            11 -> return queryRoutePurposes(p1)

            12 -> {
                // Passes the style and the refresh-all intention to MapLayerRenderer.removeLayers.
                // Target was set by the secondary constructor or directly to an intention of this
                // subtype.
                val style = p1 as Style
                val intention = target as RenderIntention.RefreshAllIntention
                MapLayerRenderer.removeLayers(style, intention)
                return Unit
            }
            13 -> {
                // Same call as selector 12, but target must be a RemoveEverythingIntention, or the
                // cast throws.
                val style = p1 as Style
                val intention = target as RenderIntention.RemoveEverythingIntention
                MapLayerRenderer.removeLayers(style, intention)
                return Unit
            }
            14 -> {
                // The cast only checks that the argument is a SQLiteConnection; the callable runs
                // without it. Whatever the callable returns, including null, becomes invoke's
                // result, and any exception it throws propagates out of invoke.
                p1 as SQLiteConnection
                return (target as Callable<*>).call()
            }
            15 -> {
                // Hands the given database to the target migration object, stored in its g field,
                // and does nothing else.
                val _db = p1 as SupportSQLiteDatabase
                val __migrationImpl = target as z_2
                __migrationImpl.g = _db
                return Unit
            }
            16 -> {
                // Lets the target bind its own values onto the statement passed in. Any later step
                // of that statement sees those bindings.
                val statement = p1 as SQLiteStatement
                val value = target as M_2
                value.bindTo(statement)
                return Unit
            }
            // Applies the target Locale to the database passed in.
            17 -> { (p1 as SupportSQLiteDatabase).setLocale(target as Locale) ; return Unit }
            // Selectors 18 to 22, 25 and 26 each forward to a helper that takes target first and
            // the argument second, and return that helper's result unchanged.
            18 -> return MeterType.writeXml(target as MeterType, p1 as XmlSerializer)
            // The cast to MutableList<Int> checks only that the argument is a MutableList. Element
            // types are not checked at runtime here, so a wrong element type shows up only where
            // an Int is later read from it.
            19 -> return MeterDao.loadMetersByIds2(target as MeterDao, p1 as MutableList<Int>)
            20 -> return AradReader.updateLastDebuggerUpdate(target as AradReader, p1 as String)
            21 -> return NorvezoRest.configureJsonModule(target as d_2, p1 as K8.e)
            22 -> return BirdzG3ConfigureActivity.onSkipConfigurationChanged(target as BirdzG3ConfigureActivity, p1 as String)
            23 -> {
                // Creates a new FragmentContainerView with the id supplied by the activity and the
                // tag details, and returns it unattached. Fragment transactions find their
                // container by id, so the id is set before the view is used.
                val ctx = p1 as Context
                val activity = target as MeterListActivity
                val fcv = FragmentContainerView(ctx)
                fcv.id = activity.getGarsaRelContainerId()
                fcv.tag = "details"
                return fcv
            }
            24 -> {
                val dialog = p1 as ViewModelDialog?
                val adapter = target as TwoPaneViewModelAdapter
                // Publishes the dialog, or null to clear it, through the view model's live dialog
                // before the orientation request changes.
                adapter.viewModel.getLiveDialog().setValue(dialog)
                // While a dialog is present, the adapter's activity is asked for orientation 14.
                // Once the dialog is cleared, the request goes back to -1.
                if (dialog != null) {
                    adapter.activity.setRequestedOrientation(14)
                } else {
                    adapter.activity.setRequestedOrientation(-1)
                }
                return Unit
            }
            25 -> return OfflineMapsActivity.onRegionTextChanged(target as OfflineMapsActivity, p1 as String)
            26 -> return ReplacementActivity.onSignaturePadChanged(target as ReplacementActivity, p1 as a_2)
            27 -> {
                // Adds one meter to the target StatisticsCalculator, counting it once under its
                // route and once under its collection method.
                val meterEntity = p1 as MeterEntity
                // Meters marked deleted, or replaced by another meter id above 0, are skipped
                // before any counter changes, so they never reach meterCount.
                if (meterEntity.getDeleted() || meterEntity.getReplacedByMid() > 0) return Unit
                val calculator = target as StatisticsCalculator
                calculator.meterCount++
                val routeName = (meterEntity.getRouteName() ?: "").replace('-', ' ')
                // getOrPut makes a fresh MeterStatusCounts only the first time a route name is
                // seen. The name is added to routeNames at that point, once per distinct key, in
                // first-seen order.
                val driverMetrics: MeterStatusCounts = calculator.routeCounts.getOrPut(routeName) {
                    MeterStatusCounts().also { calculator.routeNames.add(routeName) }
                }
                // The same imported flag, true when the meter's mid is a key in importedMeters, is
                // passed to both the route counts and the collection method counts.
                val imported = calculator.importedMeters.containsKey(meterEntity.getMid())
                driverMetrics.incrementUnreadStatusForMeter(meterEntity, imported)
                // The collection method's toString text is the key, so two methods with equal text
                // share one bucket.
                val driverKey = meterEntity.getCollectionMethod().toString()
                val dateMetrics: MeterStatusCounts = calculator.collectionMethodCounts.getOrPut(driverKey) {
                    MeterStatusCounts().also { calculator.collectionMethodNames.add(driverKey) }
                }
                dateMetrics.incrementUnreadStatusForMeter(meterEntity, imported)
                calculator.collectionMethodCounts[driverKey] = dateMetrics
                return Unit
            }
            // Runs when a sync command finishes: the argument is the failure, or null when there
            // was none.
            28 -> {
                val e = p1 as Throwable?
                (target as NorvezoViewModel).showLoadInProgressIndicator(false)
                if (e != null) {
                    // A cancellation is logged as a warning rather than an error, since the
                    // command may still have run to the end.
                    if (e is CancellationException) {
                        RouteSyncTaskRunner.logger.warn(
                            "Sync command was cancelled, the command may still have finished if it doesn't support cancellation",
                            e,
                        )
                    } else {
                        RouteSyncTaskRunner.logger.error(
                            "Error completing sync activity command",
                            e,
                        )
                    }
                }
                RouteSyncTaskRunner.logger.info("Command completed: Released lock")
                // The shared lock is cleared on every path through this branch, so another sync
                // command can take it. Nothing in this branch retries or rethrows.
                RouteSyncTaskRunner.lock.set(null)
                return Unit
            }
            else -> {
                // Turns the exception into a status message, falling back to the generic phone
                // error string, and shows it through the target SyncViewModel. A selector that
                // matches no other case also lands here, so its argument must be an Exception.
                val e = p1 as Exception
                val statusMessage = ErrorMessage.fromException(e, R.string.Error_Phone_Generic)
                (target as SyncViewModel).displayMessage(statusMessage)
                return Unit
            }
        }
    }
}
