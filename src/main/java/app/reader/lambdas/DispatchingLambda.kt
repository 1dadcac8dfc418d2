/*
 * Bundles twenty-eight numbered callback bodies, plus one for any other value, behind a single
 * Function1 object. invoke switches on kind, casts primary, secondary, tertiary and the argument
 * to the types that branch expects, and returns that branch's result. The branches cover LiveData
 * and lifecycle observers, filter chip merging, saveable-state registration, mapping meter and
 * read query rows into MeterEntity and ReadEntity lists, border drawing, anchored placement, text
 * and decimal input handling, focus moves, toasts and staggered grid items. The object keeps no
 * mutable state of its own: every branch works only on the four constructor values and its
 * argument, so one instance can be invoked repeatedly.
 */
package app.reader.lambdas

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.minDimension
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutDirection
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.MeterDao2
import app.db.MeterEntity
import app.db.ReadDao2
import app.drawing.BorderStrokeState
import app.drawing.shrink
import app.fieldwork.data.HistoricalReadData
import app.miu.ItronYearSerialMiu
import app.ui.lambdas2.ValueMap
import app.ui.lambdas2.ValueMapEntry
import com.norvezo.common.filters.MeterFilter
import com.norvezo.common.model.RenviTia
import com.norvezo.common.model.HistoricalRead
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.common.ui.adapter.AssetSpinnerFieldWithHeaders
import com.norvezo.common.ui.adapter.MeterModelsAssetSpinnerField
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadClassification
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.syvivik.ReadingOperations
import com.norvezo.reader.screens.meterlist.filteredMetersLog
import com.norvezo.reader.screens.settings.SettingImpl
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.images.ComposableLambdaDispatcher
import com.norvezo.ui.primitives.images.ImageGridItems
import java.text.DecimalFormatSymbols
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.slf4j.Logger
import theme.InputConstraint

// Groups several single-argument lambdas; [kind] selects which body runs on invoke.
class DispatchingLambda(val primary: Any?, val secondary: Any?, val tertiary: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Secondary constructor for kind 21. Callers pass (context, tertiary state, secondary state),
     * and the states are forwarded so the first MutableState lands in tertiary and the second in
     * secondary. Kind 21 clears the tertiary state on every result but clears the secondary state
     * only when a meter was found. Swapping the two state arguments at a call site therefore
     * changes which flag stays set after a failed lookup.
     */
    constructor(context: Context, tertiary: MutableState<*>, secondary: MutableState<*>) :
        this(context, secondary, tertiary, 21)

    /**
     * Secondary constructor that takes the LifecycleOwner first and stores it in secondary,
     * keeping primary, tertiary and kind in their own slots. The branches that cast secondary to
     * LifecycleOwner are kinds 0, 8, 14, 15 and 16. With any other kind, the owner sits where that
     * branch expects a different type, and the cast fails when invoke runs, not at construction.
     */
    constructor(owner: LifecycleOwner, primary: Any?, tertiary: Any?, kind: Int) :
        this(primary, owner, tertiary, kind)

    /**
     * Each branch casts with as, so a stored value of the wrong class throws ClassCastException on
     * the first invoke. Casts to generic types such as List<Any?>, Set<Any?> or
     * MutableState<Boolean> check only the outer class, because of type erasure; a wrong element
     * type fails later, where an element is used. Kinds 0, 2 to 5, 8, 13 to 18 and 20 return what
     * they build or what their delegate returns. Every other kind returns Unit, and any kind
     * outside 0 to 27, negatives included, runs the grid branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 builds an observer that writes into the tertiary MutableState and registers
            // it on the primary LiveData for the secondary owner. Registration happens before the
            // wrapper is built, so the observer can already receive values when invoke returns.
            // The returned ToastMessage holds that same LiveData and the exact observer instance
            // that was registered.
            val observer = RouteEventObserver(tertiary as MutableState<Any?>, 0)
            (secondary as LifecycleOwner).let { owner ->
                (primary as LiveData<Any?>).observe(owner, observer)
            }
            ToastMessage(primary as LiveData<Any?>, observer)
        }
        1 -> {
            // Kind 1 merges chip selections. The previous full selection in secondary loses every
            // leaf of the primary filter, then gains the leaves now chosen in p1. Example:
            // previous {a, x}, filter leaves {a, b}, new selection {b}. Removal gives {x}, the
            // union gives {x, b}, and that set goes to the tertiary callback. Leaves from other
            // filters, such as x, pass through untouched. An empty p1 clears only this filter's
            // leaves.
            val newSelectedSet = p1 as Set<Any?>
            // The log shows the filter and the raw selection the chips reported, written before
            // any merging, rather than the merged set passed on below.
            filteredMetersLog.debug("chips ${primary as MeterFilter} selection changed $newSelectedSet")
            val leafs = (primary as MeterFilter).leafs as Iterable<Any?>
            val thisRemoved = (secondary as Set<Any?>) - leafs
            // The merged result is a set, so a leaf that was already present in the previous
            // selection and is chosen again appears only once.
            val newSet = thisRemoved.plus(newSelectedSet as Iterable<Any?>).toSet()
            (tertiary as (Set<Any?>) -> Unit).let { it(newSet) }
            Unit
        }
        2 -> {
            (primary as ValueMap).let { valueMap ->
                val key = secondary
                // Kind 2 registers the tertiary saveable-state registry under the secondary key. A
                // key that is already in registries means two callers asked for the same key. In
                // that case the branch throws IllegalArgumentException before touching either map,
                // so the existing registration and any saved state stay as they were.
                if (valueMap.registries.contains(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // State saved earlier under this key is dropped once a live registry takes the
                // key, so afterwards the key's data sits in only one map. Example: savedStates has
                // key k and registries does not. After this call registries[k] holds the tertiary
                // wrapper and savedStates no longer contains k.
                valueMap.savedStates.remove(key)
                valueMap.registries[key] = tertiary as SaveableStateRegistryWrapper
                // The entry pairs the map with the key and wrapper just stored, and it becomes the
                // result of invoke for kind 2.
                ValueMapEntry(valueMap, key, tertiary as SaveableStateRegistryWrapper)
            }
        }
        // Kind 3 runs the meter query text held in secondary on the connection passed as p1. It
        // binds every id from the tertiary IntArray and maps each result row into a MeterEntity,
        // using the converters of the DAO in primary. The query must have one placeholder per id:
        // ids [4, 9, 15] need three parameters, bound at indexes 1, 2 and 3.
        3 -> {
            (primary as MeterDao2).let { meterDaoObj ->
                val _tmpId = tertiary as IntArray
                // The date-time converter is fetched from the DAO once and reused for every date
                // column of every row. The other converters are reached through the DAO at each
                // use.
                val _tmpMiDateTimeConverter = meterDaoObj.dateTimeConverter
                // prepare runs before the try, so if it throws there is no statement to close.
                // Everything after it sits inside the try, so the finally below closes the
                // statement whenever binding, column lookup or row mapping throws.
                val _statement = (p1 as SQLiteConnection).prepare(sql = secondary as String)
                try {
                    // Parameter indexes are 1-based, hence the start at 1. An empty array binds
                    // nothing, so the query then runs with no bound parameters.
                    var _argIndex = 1
                    for (_elem in _tmpId) {
                        // Each Int is widened to Long for bindLong. Widening never changes the
                        // value, so negative ids bind as the same negative number.
                        _statement.bindLong(index = _argIndex, value = _elem.toLong())
                        _argIndex++
                    }

                    // Column indexes are resolved by name once, before any row is stepped, and
                    // reused for every row. getColumnIndexOrThrow throws when the result has no
                    // column of that name. If the query's select list and these names drift apart,
                    // the whole call fails before a single row is read, and the finally still
                    // closes the statement.
                    val _columnIndexOfMid = getColumnIndexOrThrow(_statement, "mid")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_statement, "latitude")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_statement, "longitude")
                    val _columnIndexOfAccountName = getColumnIndexOrThrow(_statement, "accountName")
                    val _columnIndexOfAccountAddress = getColumnIndexOrThrow(_statement, "accountAddress")
                    val _columnIndexOfAccountRef = getColumnIndexOrThrow(_statement, "accountRef")
                    val _columnIndexOfFao = getColumnIndexOrThrow(_statement, "fao")
                    val _columnIndexOfBillAddress = getColumnIndexOrThrow(_statement, "billAddress")
                    val _columnIndexOfBillPostcode = getColumnIndexOrThrow(_statement, "billPostcode")
                    val _columnIndexOfActivationDate = getColumnIndexOrThrow(_statement, "activationDate")
                    val _columnIndexOfWcName = getColumnIndexOrThrow(_statement, "wcName")
                    val _columnIndexOfWcSurName = getColumnIndexOrThrow(_statement, "wcSurName")
                    val _columnIndexOfWcPhone = getColumnIndexOrThrow(_statement, "wcPhone")
                    val _columnIndexOfEmail = getColumnIndexOrThrow(_statement, "email")
                    val _columnIndexOfSerial = getColumnIndexOrThrow(_statement, "serial")
                    val _columnIndexOfPseudoSerial = getColumnIndexOrThrow(_statement, "pseudoSerial")
                    val _columnIndexOfMiu = getColumnIndexOrThrow(_statement, "miu")
                    val _columnIndexOfConnectionRef = getColumnIndexOrThrow(_statement, "connectionRef")
                    val _columnIndexOfSkipgroupid = getColumnIndexOrThrow(_statement, "skipgroupid")
                    val _columnIndexOfGpsLocation = getColumnIndexOrThrow(_statement, "gpsLocation")
                    val _columnIndexOfSecondaryGpsLocation = getColumnIndexOrThrow(_statement, "secondaryGpsLocation")
                    val _columnIndexOfSequence = getColumnIndexOrThrow(_statement, "sequence")
                    val _columnIndexOfOriginalSequence = getColumnIndexOrThrow(_statement, "originalSequence")
                    val _columnIndexOfSequenceOffset = getColumnIndexOrThrow(_statement, "sequenceOffset")
                    val _columnIndexOfNonDomestic = getColumnIndexOrThrow(_statement, "nonDomestic")
                    val _columnIndexOfNonDomesticMessage = getColumnIndexOrThrow(_statement, "nonDomesticMessage")
                    val _columnIndexOfComment = getColumnIndexOrThrow(_statement, "comment")
                    val _columnIndexOfSecondaryComment = getColumnIndexOrThrow(_statement, "secondaryComment")
                    val _columnIndexOfPropertyAddress = getColumnIndexOrThrow(_statement, "propertyAddress")
                    val _columnIndexOfPropertyRef = getColumnIndexOrThrow(_statement, "propertyRef")
                    val _columnIndexOfPropertySequence = getColumnIndexOrThrow(_statement, "propertySequence")
                    val _columnIndexOfAddressPostcode = getColumnIndexOrThrow(_statement, "addressPostcode")
                    val _columnIndexOfPropertyPostcode = getColumnIndexOrThrow(_statement, "propertyPostcode")
                    val _columnIndexOfMeterInstallationDate = getColumnIndexOrThrow(_statement, "meterInstallationDate")
                    val _columnIndexOfMiuInstallationDate = getColumnIndexOrThrow(_statement, "miuInstallationDate")
                    val _columnIndexOfDma = getColumnIndexOrThrow(_statement, "dma")
                    val _columnIndexOfOwner = getColumnIndexOrThrow(_statement, "owner")
                    val _columnIndexOfGroup = getColumnIndexOrThrow(_statement, "group")
                    val _columnIndexOfPurpose = getColumnIndexOrThrow(_statement, "purpose")
                    val _columnIndexOfChamber = getColumnIndexOrThrow(_statement, "chamber")
                    val _columnIndexOfModel = getColumnIndexOrThrow(_statement, "model")
                    val _columnIndexOfNominalSize = getColumnIndexOrThrow(_statement, "nominalSize")
                    val _columnIndexOfBrand = getColumnIndexOrThrow(_statement, "brand")
                    val _columnIndexOfChamberSurround = getColumnIndexOrThrow(_statement, "chamberSurround")
                    val _columnIndexOfConnectionCategory = getColumnIndexOrThrow(_statement, "connectionCategory")
                    val _columnIndexOfIsSuppressBilling = getColumnIndexOrThrow(_statement, "isSuppressBilling")
                    val _columnIndexOfPhoneNumber1 = getColumnIndexOrThrow(_statement, "phoneNumber1")
                    val _columnIndexOfPhoneNumber2 = getColumnIndexOrThrow(_statement, "phoneNumber2")
                    val _columnIndexOfAccountTags = getColumnIndexOrThrow(_statement, "accounttags")
                    val _columnIndexOfIsHasPhotos = getColumnIndexOrThrow(_statement, "isHasPhotos")
                    val _columnIndexOfIsEnRouteTime = getColumnIndexOrThrow(_statement, "isEnRouteTime")
                    val _columnIndexOfIsOnSiteTime = getColumnIndexOrThrow(_statement, "isOnSiteTime")
                    val _columnIndexOfOnSiteTime = getColumnIndexOrThrow(_statement, "onSiteTime")
                    val _columnIndexOfPhotoIds = getColumnIndexOrThrow(_statement, "photoIds")
                    val _columnIndexOfCollectionMethod = getColumnIndexOrThrow(_statement, "collectionMethod")
                    val _columnIndexOfMeterType = getColumnIndexOrThrow(_statement, "meterType")
                    val _columnIndexOfMeterFormatId = getColumnIndexOrThrow(_statement, "meterFormatId")
                    val _columnIndexOfExtended = getColumnIndexOrThrow(_statement, "extended")
                    val _columnIndexOfHistoricReadidToReaderName = getColumnIndexOrThrow(_statement, "historicReadidToReaderName")
                    val _columnIndexOfMref = getColumnIndexOrThrow(_statement, "mref")
                    val _columnIndexOfExpectedHighFlowRate = getColumnIndexOrThrow(_statement, "expectedHighFlowRate")
                    val _columnIndexOfExpectedLowFlowRate = getColumnIndexOrThrow(_statement, "expectedLowFlowRate")
                    val _columnIndexOfMeterFlows = getColumnIndexOrThrow(_statement, "meterFlows")
                    val _columnIndexOfIsFailedRead = getColumnIndexOrThrow(_statement, "isFailedRead")
                    val _columnIndexOfTags = getColumnIndexOrThrow(_statement, "tags")
                    val _columnIndexOfReadClassification = getColumnIndexOrThrow(_statement, "readClassification")
                    val _columnIndexOfGeoSequence = getColumnIndexOrThrow(_statement, "geoSequence")
                    val _columnIndexOfAmrvmid = getColumnIndexOrThrow(_statement, "amrvmid")
                    val _columnIndexOfAmrgid = getColumnIndexOrThrow(_statement, "amrgid")
                    val _columnIndexOfMobileDisplay = getColumnIndexOrThrow(_statement, "mobileDisplay")
                    val _columnIndexOfSourceNid = getColumnIndexOrThrow(_statement, "sourceNid")
                    val _columnIndexOfHistoricalReads = getColumnIndexOrThrow(_statement, "historicalReads")
                    val _columnIndexOfHistoricalSkips = getColumnIndexOrThrow(_statement, "historicalSkips")
                    val _columnIndexOfMltid = getColumnIndexOrThrow(_statement, "mltid")
                    val _columnIndexOfRouteName = getColumnIndexOrThrow(_statement, "routeName")
                    val _columnIndexOfIsTakingAdhoc = getColumnIndexOrThrow(_statement, "isTakingAdhoc")
                    val _columnIndexOfUploaded = getColumnIndexOrThrow(_statement, "uploaded")
                    val _columnIndexOfPriority = getColumnIndexOrThrow(_statement, "priority")
                    val _columnIndexOfReplacesMid = getColumnIndexOrThrow(_statement, "replacesMid")
                    val _columnIndexOfReplacedByMid = getColumnIndexOrThrow(_statement, "replacedByMid")
                    val _columnIndexOfIsMeterReplacement = getColumnIndexOrThrow(_statement, "isMeterReplacement")
                    val _columnIndexOfIsMiuReplacement = getColumnIndexOrThrow(_statement, "isMiuReplacement")
                    val _columnIndexOfIsNewMeter = getColumnIndexOrThrow(_statement, "isNewMeter")
                    val _columnIndexOfConfigurationTime = getColumnIndexOrThrow(_statement, "configurationTime")
                    val _columnIndexOfUpdatedSpecialInstruction = getColumnIndexOrThrow(_statement, "updatedSpecialInstruction")
                    val _columnIndexOfUpdatedSafeguardNotice = getColumnIndexOrThrow(_statement, "updatedSafeguardNotice")
                    val _columnIndexOfLocationcode = getColumnIndexOrThrow(_statement, "locationcode")
                    val _columnIndexOfDeleted = getColumnIndexOrThrow(_statement, "deleted")
                    val _columnIndexOfPadid = getColumnIndexOrThrow(_statement, "padid")
                    val _columnIndexOfMaid = getColumnIndexOrThrow(_statement, "maid")
                    val _columnIndexOfFilterString = getColumnIndexOrThrow(_statement, "filterString")
                    val _columnIndexOfSearchString = getColumnIndexOrThrow(_statement, "searchString")
                    val _columnIndexOfSrpid = getColumnIndexOrThrow(_statement, "srpid")
                    val _columnIndexOfPtid = getColumnIndexOrThrow(_statement, "ptid")
                    val _columnIndexOfWwsid = getColumnIndexOrThrow(_statement, "wwsid")
                    // Rows are collected in the order step delivers them, which is the query's own
                    // order. A query that matches nothing yields an empty list, never null.
                    val _result = mutableListOf<MeterEntity>()
                    // step moves to the next row and returns false once the rows run out, which
                    // ends the loop. Each pass builds exactly one entity.
                    while (_statement.step()) {
                        val _item: MeterEntity
                        val _tmpMid: Int
                        // Integer columns are read as Long and narrowed with toInt, which keeps
                        // only the low 32 bits: a stored 4294967297 becomes 1. Columns that the
                        // entity declares as non-null Int are read without an isNull check.
                        _tmpMid = _statement.getLong(index = _columnIndexOfMid).toInt()
                        val _tmpLatitude: Float
                        // Coordinates are read as Double and narrowed to Float. A Float holds only
                        // about seven significant digits, so finer digits of a stored coordinate
                        // are lost.
                        _tmpLatitude = _statement.getDouble(index = _columnIndexOfLatitude).toFloat()
                        val _tmpLongitude: Float
                        _tmpLongitude = _statement.getDouble(index = _columnIndexOfLongitude).toFloat()
                        // Nullable text columns test isNull first, so SQL NULL becomes Kotlin null
                        // and getText is only called on a column that holds a value.
                        val _tmpAccountName: String?
                        if (_statement.isNull(index = _columnIndexOfAccountName)) {
                            _tmpAccountName = null
                        } else {
                            _tmpAccountName = _statement.getText(index = _columnIndexOfAccountName)
                        }
                        val _tmpAccountAddress: String?
                        if (_statement.isNull(index = _columnIndexOfAccountAddress)) {
                            _tmpAccountAddress = null
                        } else {
                            _tmpAccountAddress = _statement.getText(index = _columnIndexOfAccountAddress)
                        }
                        val _tmpAccountRef: String?
                        if (_statement.isNull(index = _columnIndexOfAccountRef)) {
                            _tmpAccountRef = null
                        } else {
                            _tmpAccountRef = _statement.getText(index = _columnIndexOfAccountRef)
                        }
                        val _tmpFao: String?
                        if (_statement.isNull(index = _columnIndexOfFao)) {
                            _tmpFao = null
                        } else {
                            _tmpFao = _statement.getText(index = _columnIndexOfFao)
                        }
                        val _tmpBillAddress: String?
                        if (_statement.isNull(index = _columnIndexOfBillAddress)) {
                            _tmpBillAddress = null
                        } else {
                            _tmpBillAddress = _statement.getText(index = _columnIndexOfBillAddress)
                        }
                        val _tmpBillPostcode: String?
                        if (_statement.isNull(index = _columnIndexOfBillPostcode)) {
                            _tmpBillPostcode = null
                        } else {
                            _tmpBillPostcode = _statement.getText(index = _columnIndexOfBillPostcode)
                        }
                        val _tmpActivationDate: String?
                        if (_statement.isNull(index = _columnIndexOfActivationDate)) {
                            _tmpActivationDate = null
                        } else {
                            _tmpActivationDate = _statement.getText(index = _columnIndexOfActivationDate)
                        }
                        val _tmpWcName: String?
                        if (_statement.isNull(index = _columnIndexOfWcName)) {
                            _tmpWcName = null
                        } else {
                            _tmpWcName = _statement.getText(index = _columnIndexOfWcName)
                        }
                        val _tmpWcSurName: String?
                        if (_statement.isNull(index = _columnIndexOfWcSurName)) {
                            _tmpWcSurName = null
                        } else {
                            _tmpWcSurName = _statement.getText(index = _columnIndexOfWcSurName)
                        }
                        val _tmpWcPhone: String?
                        if (_statement.isNull(index = _columnIndexOfWcPhone)) {
                            _tmpWcPhone = null
                        } else {
                            _tmpWcPhone = _statement.getText(index = _columnIndexOfWcPhone)
                        }
                        val _tmpEmail: String?
                        if (_statement.isNull(index = _columnIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _statement.getText(index = _columnIndexOfEmail)
                        }
                        val _tmpSerial: String?
                        if (_statement.isNull(index = _columnIndexOfSerial)) {
                            _tmpSerial = null
                        } else {
                            _tmpSerial = _statement.getText(index = _columnIndexOfSerial)
                        }
                        val _tmpPseudoSerial: String?
                        if (_statement.isNull(index = _columnIndexOfPseudoSerial)) {
                            _tmpPseudoSerial = null
                        } else {
                            _tmpPseudoSerial = _statement.getText(index = _columnIndexOfPseudoSerial)
                        }
                        val _tmpMiu: String?
                        if (_statement.isNull(index = _columnIndexOfMiu)) {
                            _tmpMiu = null
                        } else {
                            _tmpMiu = _statement.getText(index = _columnIndexOfMiu)
                        }
                        val _tmpConnectionRef: String?
                        if (_statement.isNull(index = _columnIndexOfConnectionRef)) {
                            _tmpConnectionRef = null
                        } else {
                            _tmpConnectionRef = _statement.getText(index = _columnIndexOfConnectionRef)
                        }
                        // Nullable integer columns use the same isNull guard before narrowing, so
                        // a NULL skip group id maps to null.
                        val _tmpSkipgroupid: Int?
                        if (_statement.isNull(index = _columnIndexOfSkipgroupid)) {
                            _tmpSkipgroupid = null
                        } else {
                            _tmpSkipgroupid = _statement.getLong(index = _columnIndexOfSkipgroupid).toInt()
                        }
                        val _tmpGpsLocation: String?
                        if (_statement.isNull(index = _columnIndexOfGpsLocation)) {
                            _tmpGpsLocation = null
                        } else {
                            _tmpGpsLocation = _statement.getText(index = _columnIndexOfGpsLocation)
                        }
                        val _tmpSecondaryGpsLocation: String?
                        if (_statement.isNull(index = _columnIndexOfSecondaryGpsLocation)) {
                            _tmpSecondaryGpsLocation = null
                        } else {
                            _tmpSecondaryGpsLocation = _statement.getText(index = _columnIndexOfSecondaryGpsLocation)
                        }
                        // The three sequence columns are non-null Int fields of the entity, so
                        // they are read without a null check and narrowed like the other integers.
                        val _tmpSequence: Int
                        _tmpSequence = _statement.getLong(index = _columnIndexOfSequence).toInt()
                        val _tmpOriginalSequence: Int
                        _tmpOriginalSequence = _statement.getLong(index = _columnIndexOfOriginalSequence).toInt()
                        val _tmpSequenceOffset: Int
                        _tmpSequenceOffset = _statement.getLong(index = _columnIndexOfSequenceOffset).toInt()
                        val _tmpNonDomestic: Boolean
                        // Booleans are stored as integers and read as not-equal-to-zero. Both 1
                        // and 2 give true; only 0 gives false.
                        _tmpNonDomestic = _statement.getLong(index = _columnIndexOfNonDomestic).toInt() != 0
                        val _tmpNonDomesticMessage: String?
                        if (_statement.isNull(index = _columnIndexOfNonDomesticMessage)) {
                            _tmpNonDomesticMessage = null
                        } else {
                            _tmpNonDomesticMessage = _statement.getText(index = _columnIndexOfNonDomesticMessage)
                        }
                        val _tmpComment: String?
                        if (_statement.isNull(index = _columnIndexOfComment)) {
                            _tmpComment = null
                        } else {
                            _tmpComment = _statement.getText(index = _columnIndexOfComment)
                        }
                        val _tmpSecondaryComment: String?
                        if (_statement.isNull(index = _columnIndexOfSecondaryComment)) {
                            _tmpSecondaryComment = null
                        } else {
                            _tmpSecondaryComment = _statement.getText(index = _columnIndexOfSecondaryComment)
                        }
                        val _tmpPropertyAddress: String?
                        if (_statement.isNull(index = _columnIndexOfPropertyAddress)) {
                            _tmpPropertyAddress = null
                        } else {
                            _tmpPropertyAddress = _statement.getText(index = _columnIndexOfPropertyAddress)
                        }
                        val _tmpPropertyRef: String?
                        if (_statement.isNull(index = _columnIndexOfPropertyRef)) {
                            _tmpPropertyRef = null
                        } else {
                            _tmpPropertyRef = _statement.getText(index = _columnIndexOfPropertyRef)
                        }
                        // propertySequence is one of the few nullable integer fields here, so it
                        // is guarded with isNull while the sequence columns above are not.
                        val _tmpPropertySequence: Int?
                        if (_statement.isNull(index = _columnIndexOfPropertySequence)) {
                            _tmpPropertySequence = null
                        } else {
                            _tmpPropertySequence = _statement.getLong(index = _columnIndexOfPropertySequence).toInt()
                        }
                        val _tmpAddressPostcode: String?
                        if (_statement.isNull(index = _columnIndexOfAddressPostcode)) {
                            _tmpAddressPostcode = null
                        } else {
                            _tmpAddressPostcode = _statement.getText(index = _columnIndexOfAddressPostcode)
                        }
                        val _tmpPropertyPostcode: String?
                        if (_statement.isNull(index = _columnIndexOfPropertyPostcode)) {
                            _tmpPropertyPostcode = null
                        } else {
                            _tmpPropertyPostcode = _statement.getText(index = _columnIndexOfPropertyPostcode)
                        }
                        // Each date column is first read as nullable text and then handed to the
                        // DAO's date-time converter, which does the parsing. A NULL column reaches
                        // stringToDateTime as null.
                        val _tmpMeterInstallationDate: DateTime?
                        val _tmp: String?
                        if (_statement.isNull(index = _columnIndexOfMeterInstallationDate)) {
                            _tmp = null
                        } else {
                            _tmp = _statement.getText(index = _columnIndexOfMeterInstallationDate)
                        }
                        _tmpMeterInstallationDate = _tmpMiDateTimeConverter.stringToDateTime(_tmp)
                        val _tmpMiuInstallationDate: DateTime?
                        val _tmp_1: String?
                        if (_statement.isNull(index = _columnIndexOfMiuInstallationDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _statement.getText(index = _columnIndexOfMiuInstallationDate)
                        }
                        _tmpMiuInstallationDate = _tmpMiDateTimeConverter.stringToDateTime(_tmp_1)
                        val _tmpDma: String?
                        if (_statement.isNull(index = _columnIndexOfDma)) {
                            _tmpDma = null
                        } else {
                            _tmpDma = _statement.getText(index = _columnIndexOfDma)
                        }
                        val _tmpOwner: String?
                        if (_statement.isNull(index = _columnIndexOfOwner)) {
                            _tmpOwner = null
                        } else {
                            _tmpOwner = _statement.getText(index = _columnIndexOfOwner)
                        }
                        val _tmpGroup: String?
                        if (_statement.isNull(index = _columnIndexOfGroup)) {
                            _tmpGroup = null
                        } else {
                            _tmpGroup = _statement.getText(index = _columnIndexOfGroup)
                        }
                        val _tmpPurpose: String?
                        if (_statement.isNull(index = _columnIndexOfPurpose)) {
                            _tmpPurpose = null
                        } else {
                            _tmpPurpose = _statement.getText(index = _columnIndexOfPurpose)
                        }
                        val _tmpChamber: String?
                        if (_statement.isNull(index = _columnIndexOfChamber)) {
                            _tmpChamber = null
                        } else {
                            _tmpChamber = _statement.getText(index = _columnIndexOfChamber)
                        }
                        // Model, nominal size and brand are non-null integer fields, so they are
                        // read with the same Long-to-Int narrowing and no null check.
                        val _tmpModel: Int
                        _tmpModel = _statement.getLong(index = _columnIndexOfModel).toInt()
                        val _tmpNominalSize: Int
                        _tmpNominalSize = _statement.getLong(index = _columnIndexOfNominalSize).toInt()
                        val _tmpBrand: Int
                        _tmpBrand = _statement.getLong(index = _columnIndexOfBrand).toInt()
                        val _tmpChamberSurround: String?
                        if (_statement.isNull(index = _columnIndexOfChamberSurround)) {
                            _tmpChamberSurround = null
                        } else {
                            _tmpChamberSurround = _statement.getText(index = _columnIndexOfChamberSurround)
                        }
                        val _tmpConnectionCategory: String?
                        if (_statement.isNull(index = _columnIndexOfConnectionCategory)) {
                            _tmpConnectionCategory = null
                        } else {
                            _tmpConnectionCategory = _statement.getText(index = _columnIndexOfConnectionCategory)
                        }
                        val _tmpIsSuppressBilling: Boolean
                        _tmpIsSuppressBilling = _statement.getLong(index = _columnIndexOfIsSuppressBilling).toInt() != 0
                        val _tmpPhoneNumber1: String?
                        if (_statement.isNull(index = _columnIndexOfPhoneNumber1)) {
                            _tmpPhoneNumber1 = null
                        } else {
                            _tmpPhoneNumber1 = _statement.getText(index = _columnIndexOfPhoneNumber1)
                        }
                        val _tmpPhoneNumber2: String?
                        if (_statement.isNull(index = _columnIndexOfPhoneNumber2)) {
                            _tmpPhoneNumber2 = null
                        } else {
                            _tmpPhoneNumber2 = _statement.getText(index = _columnIndexOfPhoneNumber2)
                        }
                        val _tmpAccountTags: String?
                        if (_statement.isNull(index = _columnIndexOfAccountTags)) {
                            _tmpAccountTags = null
                        } else {
                            _tmpAccountTags = _statement.getText(index = _columnIndexOfAccountTags)
                        }
                        val _tmpIsHasPhotos: Boolean
                        _tmpIsHasPhotos = _statement.getLong(index = _columnIndexOfIsHasPhotos).toInt() != 0
                        val _tmpIsEnRouteTime: Boolean
                        _tmpIsEnRouteTime = _statement.getLong(index = _columnIndexOfIsEnRouteTime).toInt() != 0
                        val _tmpIsOnSiteTime: Boolean
                        _tmpIsOnSiteTime = _statement.getLong(index = _columnIndexOfIsOnSiteTime).toInt() != 0
                        val _tmpOnSiteTime: DateTime?
                        val _tmp_2: String?
                        if (_statement.isNull(index = _columnIndexOfOnSiteTime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _statement.getText(index = _columnIndexOfOnSiteTime)
                        }
                        _tmpOnSiteTime = _tmpMiDateTimeConverter.stringToDateTime(_tmp_2)
                        val _tmpPhotoIds: String?
                        if (_statement.isNull(index = _columnIndexOfPhotoIds)) {
                            _tmpPhotoIds = null
                        } else {
                            _tmpPhotoIds = _statement.getText(index = _columnIndexOfPhotoIds)
                        }
                        // collectionMethod is read as a nullable Int and turned into a
                        // CollectionMethod by the DAO's converter. The entity field is non-null,
                        // so the converter receives null when the column is NULL and must return a
                        // value for it.
                        val _tmpCollectionMethod: CollectionMethod
                        val _tmp_3: Int?
                        if (_statement.isNull(index = _columnIndexOfCollectionMethod)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _statement.getLong(index = _columnIndexOfCollectionMethod).toInt()
                        }
                        _tmpCollectionMethod = meterDaoObj.collectionMethodConverter.intToCollectionMethod(_tmp_3)
                        val _tmpMeterType: String?
                        if (_statement.isNull(index = _columnIndexOfMeterType)) {
                            _tmpMeterType = null
                        } else {
                            _tmpMeterType = _statement.getText(index = _columnIndexOfMeterType)
                        }
                        val _tmpMeterFormatId: Int
                        _tmpMeterFormatId = _statement.getLong(index = _columnIndexOfMeterFormatId).toInt()
                        val _tmpExtended: String?
                        if (_statement.isNull(index = _columnIndexOfExtended)) {
                            _tmpExtended = null
                        } else {
                            _tmpExtended = _statement.getText(index = _columnIndexOfExtended)
                        }
                        val _tmpHistoricReadidToReaderName: String?
                        if (_statement.isNull(index = _columnIndexOfHistoricReadidToReaderName)) {
                            _tmpHistoricReadidToReaderName = null
                        } else {
                            _tmpHistoricReadidToReaderName = _statement.getText(index = _columnIndexOfHistoricReadidToReaderName)
                        }
                        val _tmpMref: String?
                        if (_statement.isNull(index = _columnIndexOfMref)) {
                            _tmpMref = null
                        } else {
                            _tmpMref = _statement.getText(index = _columnIndexOfMref)
                        }
                        // The two flow-rate columns keep full Double precision, unlike the
                        // coordinates, which are narrowed to Float.
                        val _tmpExpectedHighFlowRate: Double
                        _tmpExpectedHighFlowRate = _statement.getDouble(index = _columnIndexOfExpectedHighFlowRate)
                        val _tmpExpectedLowFlowRate: Double
                        _tmpExpectedLowFlowRate = _statement.getDouble(index = _columnIndexOfExpectedLowFlowRate)
                        val _tmpMeterFlows: String?
                        if (_statement.isNull(index = _columnIndexOfMeterFlows)) {
                            _tmpMeterFlows = null
                        } else {
                            _tmpMeterFlows = _statement.getText(index = _columnIndexOfMeterFlows)
                        }
                        val _tmpIsFailedRead: Boolean
                        _tmpIsFailedRead = _statement.getLong(index = _columnIndexOfIsFailedRead).toInt() != 0
                        // The tags text goes to the DAO's tags converter, which produces the
                        // entity's non-null Tags value. The nullable string, NULL included, is
                        // passed straight through.
                        val _tmpTags: Tags
                        val _tmp_4: String?
                        if (_statement.isNull(index = _columnIndexOfTags)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _statement.getText(index = _columnIndexOfTags)
                        }
                        _tmpTags = meterDaoObj.tagsConverter.stringToTags(_tmp_4)
                        // readClassification follows the same pattern as collectionMethod: a
                        // nullable Int is read and turned into the non-null ReadClassification by
                        // the DAO's converter.
                        val _tmpReadClassification: ReadClassification
                        val _tmp_5: Int?
                        if (_statement.isNull(index = _columnIndexOfReadClassification)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _statement.getLong(index = _columnIndexOfReadClassification).toInt()
                        }
                        _tmpReadClassification = meterDaoObj.readClassificationConverter.intToReadClassification(_tmp_5)
                        val _tmpGeoSequence: Int
                        _tmpGeoSequence = _statement.getLong(index = _columnIndexOfGeoSequence).toInt()
                        val _tmpAmrvmid: Int
                        _tmpAmrvmid = _statement.getLong(index = _columnIndexOfAmrvmid).toInt()
                        val _tmpAmrgid: Int
                        _tmpAmrgid = _statement.getLong(index = _columnIndexOfAmrgid).toInt()
                        val _tmpMobileDisplay: String?
                        if (_statement.isNull(index = _columnIndexOfMobileDisplay)) {
                            _tmpMobileDisplay = null
                        } else {
                            _tmpMobileDisplay = _statement.getText(index = _columnIndexOfMobileDisplay)
                        }
                        val _tmpSourceNid: Int
                        _tmpSourceNid = _statement.getLong(index = _columnIndexOfSourceNid).toInt()
                        val _tmpHistoricalReads: String?
                        if (_statement.isNull(index = _columnIndexOfHistoricalReads)) {
                            _tmpHistoricalReads = null
                        } else {
                            _tmpHistoricalReads = _statement.getText(index = _columnIndexOfHistoricalReads)
                        }
                        val _tmpHistoricalSkips: String?
                        if (_statement.isNull(index = _columnIndexOfHistoricalSkips)) {
                            _tmpHistoricalSkips = null
                        } else {
                            _tmpHistoricalSkips = _statement.getText(index = _columnIndexOfHistoricalSkips)
                        }
                        val _tmpMltid: Int
                        _tmpMltid = _statement.getLong(index = _columnIndexOfMltid).toInt()
                        val _tmpRouteName: String?
                        if (_statement.isNull(index = _columnIndexOfRouteName)) {
                            _tmpRouteName = null
                        } else {
                            _tmpRouteName = _statement.getText(index = _columnIndexOfRouteName)
                        }
                        val _tmpIsTakingAdhoc: Boolean
                        _tmpIsTakingAdhoc = _statement.getLong(index = _columnIndexOfIsTakingAdhoc).toInt() != 0
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _statement.getLong(index = _columnIndexOfUploaded).toInt() != 0
                        // priority stays a Long. It is the only integer column in this mapping
                        // that is not narrowed to Int.
                        val _tmpPriority: Long
                        _tmpPriority = _statement.getLong(index = _columnIndexOfPriority)
                        val _tmpReplacesMid: Int
                        _tmpReplacesMid = _statement.getLong(index = _columnIndexOfReplacesMid).toInt()
                        val _tmpReplacedByMid: Int
                        _tmpReplacedByMid = _statement.getLong(index = _columnIndexOfReplacedByMid).toInt()
                        val _tmpIsMeterReplacement: Boolean
                        _tmpIsMeterReplacement = _statement.getLong(index = _columnIndexOfIsMeterReplacement).toInt() != 0
                        val _tmpIsMiuReplacement: Boolean
                        _tmpIsMiuReplacement = _statement.getLong(index = _columnIndexOfIsMiuReplacement).toInt() != 0
                        val _tmpIsNewMeter: Boolean
                        _tmpIsNewMeter = _statement.getLong(index = _columnIndexOfIsNewMeter).toInt() != 0
                        val _tmpConfigurationTime: DateTime?
                        val _tmp_6: String?
                        if (_statement.isNull(index = _columnIndexOfConfigurationTime)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _statement.getText(index = _columnIndexOfConfigurationTime)
                        }
                        _tmpConfigurationTime = _tmpMiDateTimeConverter.stringToDateTime(_tmp_6)
                        val _tmpUpdatedSpecialInstruction: String?
                        if (_statement.isNull(index = _columnIndexOfUpdatedSpecialInstruction)) {
                            _tmpUpdatedSpecialInstruction = null
                        } else {
                            _tmpUpdatedSpecialInstruction = _statement.getText(index = _columnIndexOfUpdatedSpecialInstruction)
                        }
                        val _tmpUpdatedSafeguardNotice: String?
                        if (_statement.isNull(index = _columnIndexOfUpdatedSafeguardNotice)) {
                            _tmpUpdatedSafeguardNotice = null
                        } else {
                            _tmpUpdatedSafeguardNotice = _statement.getText(index = _columnIndexOfUpdatedSafeguardNotice)
                        }
                        // locationcode, padid, maid, ptid and wwsid are non-null Int fields, so
                        // they are read like the other non-null integers. srpid is the one
                        // nullable integer among the last columns.
                        val _tmpLocationcode: Int
                        _tmpLocationcode = _statement.getLong(index = _columnIndexOfLocationcode).toInt()
                        val _tmpDeleted: Boolean
                        _tmpDeleted = _statement.getLong(index = _columnIndexOfDeleted).toInt() != 0
                        val _tmpPadid: Int
                        _tmpPadid = _statement.getLong(index = _columnIndexOfPadid).toInt()
                        val _tmpMaid: Int
                        _tmpMaid = _statement.getLong(index = _columnIndexOfMaid).toInt()
                        val _tmpFilterString: String?
                        if (_statement.isNull(index = _columnIndexOfFilterString)) {
                            _tmpFilterString = null
                        } else {
                            _tmpFilterString = _statement.getText(index = _columnIndexOfFilterString)
                        }
                        val _tmpSearchString: String?
                        if (_statement.isNull(index = _columnIndexOfSearchString)) {
                            _tmpSearchString = null
                        } else {
                            _tmpSearchString = _statement.getText(index = _columnIndexOfSearchString)
                        }
                        val _tmpSrpid: Int?
                        if (_statement.isNull(index = _columnIndexOfSrpid)) {
                            _tmpSrpid = null
                        } else {
                            _tmpSrpid = _statement.getLong(index = _columnIndexOfSrpid).toInt()
                        }
                        val _tmpPtid: Int
                        _tmpPtid = _statement.getLong(index = _columnIndexOfPtid).toInt()
                        val _tmpWwsid: Int
                        _tmpWwsid = _statement.getLong(index = _columnIndexOfWwsid).toInt()
                        // The entity is built with named arguments, so each value is matched to
                        // its parameter by name. The order of the reads above does not have to
                        // follow the constructor's parameter order.
                        _item = MeterEntity(mid = _tmpMid, latitude = _tmpLatitude, longitude =
                            _tmpLongitude, accountName = _tmpAccountName, accountAddress =
                            _tmpAccountAddress, accountRef = _tmpAccountRef, fao = _tmpFao, billAddress =
                            _tmpBillAddress, billPostcode = _tmpBillPostcode, activationDate = _tmpActivationDate,
                            wcName = _tmpWcName, wcSurName = _tmpWcSurName, wcPhone = _tmpWcPhone, email =
                            _tmpEmail, serial = _tmpSerial, pseudoSerial = _tmpPseudoSerial, miu = _tmpMiu,
                            connectionRef = _tmpConnectionRef, skipgroupid = _tmpSkipgroupid, gpsLocation =
                            _tmpGpsLocation, secondaryGpsLocation = _tmpSecondaryGpsLocation, sequence =
                            _tmpSequence, originalSequence = _tmpOriginalSequence, sequenceOffset =
                            _tmpSequenceOffset, nonDomestic = _tmpNonDomestic, nonDomesticMessage =
                            _tmpNonDomesticMessage, comment = _tmpComment, secondaryComment = _tmpSecondaryComment,
                            propertyAddress = _tmpPropertyAddress, propertyRef = _tmpPropertyRef, propertySequence =
                            _tmpPropertySequence, addressPostcode = _tmpAddressPostcode, propertyPostcode =
                            _tmpPropertyPostcode, meterInstallationDate = _tmpMeterInstallationDate,
                            miuInstallationDate = _tmpMiuInstallationDate, dma = _tmpDma, owner = _tmpOwner, group =
                            _tmpGroup, purpose = _tmpPurpose, chamber = _tmpChamber, model = _tmpModel,
                            nominalSize = _tmpNominalSize, brand = _tmpBrand, chamberSurround = _tmpChamberSurround,
                            connectionCategory = _tmpConnectionCategory, isSuppressBilling =
                            _tmpIsSuppressBilling, phoneNumber1 = _tmpPhoneNumber1, phoneNumber2 =
                            _tmpPhoneNumber2, accountTags = _tmpAccountTags, isHasPhotos = _tmpIsHasPhotos,
                            isEnRouteTime = _tmpIsEnRouteTime, isOnSiteTime = _tmpIsOnSiteTime, onSiteTime =
                            _tmpOnSiteTime, photoIds = _tmpPhotoIds, collectionMethod = _tmpCollectionMethod,
                            meterType = _tmpMeterType, meterFormatId = _tmpMeterFormatId, extended =
                            _tmpExtended, historicReadidToReaderName = _tmpHistoricReadidToReaderName, mref =
                            _tmpMref, expectedHighFlowRate = _tmpExpectedHighFlowRate, expectedLowFlowRate =
                            _tmpExpectedLowFlowRate, meterFlows = _tmpMeterFlows, isFailedRead = _tmpIsFailedRead,
                            tags = _tmpTags, readClassification = _tmpReadClassification, geoSequence =
                            _tmpGeoSequence, amrvmid = _tmpAmrvmid, amrgid = _tmpAmrgid, mobileDisplay =
                            _tmpMobileDisplay, sourceNid = _tmpSourceNid, historicalReads = _tmpHistoricalReads,
                            historicalSkips = _tmpHistoricalSkips, mltid = _tmpMltid, routeName = _tmpRouteName,
                            isTakingAdhoc = _tmpIsTakingAdhoc, uploaded = _tmpUploaded, priority = _tmpPriority,
                            replacesMid = _tmpReplacesMid, replacedByMid = _tmpReplacedByMid,
                            isMeterReplacement = _tmpIsMeterReplacement, isMiuReplacement =
                            _tmpIsMiuReplacement, isNewMeter = _tmpIsNewMeter, configurationTime =
                            _tmpConfigurationTime, updatedSpecialInstruction = _tmpUpdatedSpecialInstruction,
                            updatedSafeguardNotice = _tmpUpdatedSafeguardNotice, locationcode =
                            _tmpLocationcode, deleted = _tmpDeleted, padid = _tmpPadid, maid = _tmpMaid,
                            filterString = _tmpFilterString, searchString = _tmpSearchString, srpid = _tmpSrpid, ptid =
                            _tmpPtid, wwsid = _tmpWwsid)
                        // Each row is appended as soon as it is built, so the list order matches
                        // step order.
                        _result.add(element = _item)
                    }
                    // The filled list is the value of the try block and therefore what invoke
                    // returns for kind 3. The finally below still runs before the list reaches the
                    // caller.
                    _result
                } finally {
                    // Closing in finally releases the prepared statement whether mapping finished
                    // or threw partway, for example on a missing column or a failed cast.
                    _statement.close()
                }
            }
        }
        // Kind 4 does the same meter mapping as kind 3 but binds a List<Int?> instead of an
        // IntArray. Example: ids [7, null, 12] bind 7 at index 1, SQL NULL at index 2 and 12 at
        // index 3. The query still needs one placeholder per list entry, nulls included.
        4 -> {
            (p1 as SQLiteConnection).let { statement ->
                val meterDao = primary as MeterDao2
                val _tmpMiDateTimeConverter = meterDao.dateTimeConverter
                // The statement is prepared before the try and closed in its finally, the same
                // ownership as kind 3. This branch opens the statement and also closes it, on
                // success or on any exception.
                val _statement = statement.prepare(sql = secondary as String)
                try {
                    // Binding starts at 1 because parameter indexes are 1-based. An empty list
                    // binds nothing.
                    var _argIndex = 1
                    // Null list entries are bound as SQL NULL.
                    (tertiary as List<Int?>).forEach { _item ->
                        if (_item == null) {
                            _statement.bindNull(index = _argIndex)
                        } else {
                            _statement.bindLong(index = _argIndex, value = _item.toLong())
                        }
                        // The index also advances after a null entry, so every later value stays
                        // at the position that matches its place in the list.
                        _argIndex++
                    }
                    // The column names and their lookup are the same as in kind 3. A change to the
                    // meter columns has to be made in both branches, or the two kinds will map
                    // rows differently or one will throw from getColumnIndexOrThrow.
                    val _columnIndexOfMid = getColumnIndexOrThrow(_statement, "mid")
                    val _columnIndexOfLatitude = getColumnIndexOrThrow(_statement, "latitude")
                    val _columnIndexOfLongitude = getColumnIndexOrThrow(_statement, "longitude")
                    val _columnIndexOfAccountName = getColumnIndexOrThrow(_statement, "accountName")
                    val _columnIndexOfAccountAddress = getColumnIndexOrThrow(_statement, "accountAddress")
                    val _columnIndexOfAccountRef = getColumnIndexOrThrow(_statement, "accountRef")
                    val _columnIndexOfFao = getColumnIndexOrThrow(_statement, "fao")
                    val _columnIndexOfBillAddress = getColumnIndexOrThrow(_statement, "billAddress")
                    val _columnIndexOfBillPostcode = getColumnIndexOrThrow(_statement, "billPostcode")
                    val _columnIndexOfActivationDate = getColumnIndexOrThrow(_statement, "activationDate")
                    val _columnIndexOfWcName = getColumnIndexOrThrow(_statement, "wcName")
                    val _columnIndexOfWcSurName = getColumnIndexOrThrow(_statement, "wcSurName")
                    val _columnIndexOfWcPhone = getColumnIndexOrThrow(_statement, "wcPhone")
                    val _columnIndexOfEmail = getColumnIndexOrThrow(_statement, "email")
                    val _columnIndexOfSerial = getColumnIndexOrThrow(_statement, "serial")
                    val _columnIndexOfPseudoSerial = getColumnIndexOrThrow(_statement, "pseudoSerial")
                    val _columnIndexOfMiu = getColumnIndexOrThrow(_statement, "miu")
                    val _columnIndexOfConnectionRef = getColumnIndexOrThrow(_statement, "connectionRef")
                    val _columnIndexOfSkipgroupid = getColumnIndexOrThrow(_statement, "skipgroupid")
                    val _columnIndexOfGpsLocation = getColumnIndexOrThrow(_statement, "gpsLocation")
                    val _columnIndexOfSecondaryGpsLocation = getColumnIndexOrThrow(_statement, "secondaryGpsLocation")
                    val _columnIndexOfSequence = getColumnIndexOrThrow(_statement, "sequence")
                    val _columnIndexOfOriginalSequence = getColumnIndexOrThrow(_statement, "originalSequence")
                    val _columnIndexOfSequenceOffset = getColumnIndexOrThrow(_statement, "sequenceOffset")
                    val _columnIndexOfNonDomestic = getColumnIndexOrThrow(_statement, "nonDomestic")
                    val _columnIndexOfNonDomesticMessage = getColumnIndexOrThrow(_statement, "nonDomesticMessage")
                    val _columnIndexOfComment = getColumnIndexOrThrow(_statement, "comment")
                    val _columnIndexOfSecondaryComment = getColumnIndexOrThrow(_statement, "secondaryComment")
                    val _columnIndexOfPropertyAddress = getColumnIndexOrThrow(_statement, "propertyAddress")
                    val _columnIndexOfPropertyRef = getColumnIndexOrThrow(_statement, "propertyRef")
                    val _columnIndexOfPropertySequence = getColumnIndexOrThrow(_statement, "propertySequence")
                    val _columnIndexOfAddressPostcode = getColumnIndexOrThrow(_statement, "addressPostcode")
                    val _columnIndexOfPropertyPostcode = getColumnIndexOrThrow(_statement, "propertyPostcode")
                    val _columnIndexOfMeterInstallationDate = getColumnIndexOrThrow(_statement, "meterInstallationDate")
                    val _columnIndexOfMiuInstallationDate = getColumnIndexOrThrow(_statement, "miuInstallationDate")
                    val _columnIndexOfDma = getColumnIndexOrThrow(_statement, "dma")
                    val _columnIndexOfOwner = getColumnIndexOrThrow(_statement, "owner")
                    val _columnIndexOfGroup = getColumnIndexOrThrow(_statement, "group")
                    val _columnIndexOfPurpose = getColumnIndexOrThrow(_statement, "purpose")
                    val _columnIndexOfChamber = getColumnIndexOrThrow(_statement, "chamber")
                    val _columnIndexOfModel = getColumnIndexOrThrow(_statement, "model")
                    val _columnIndexOfNominalSize = getColumnIndexOrThrow(_statement, "nominalSize")
                    val _columnIndexOfBrand = getColumnIndexOrThrow(_statement, "brand")
                    val _columnIndexOfChamberSurround = getColumnIndexOrThrow(_statement, "chamberSurround")
                    val _columnIndexOfConnectionCategory = getColumnIndexOrThrow(_statement, "connectionCategory")
                    val _columnIndexOfIsSuppressBilling = getColumnIndexOrThrow(_statement, "isSuppressBilling")
                    val _columnIndexOfPhoneNumber1 = getColumnIndexOrThrow(_statement, "phoneNumber1")
                    val _columnIndexOfPhoneNumber2 = getColumnIndexOrThrow(_statement, "phoneNumber2")
                    val _columnIndexOfAccountTags = getColumnIndexOrThrow(_statement, "accounttags")
                    val _columnIndexOfIsHasPhotos = getColumnIndexOrThrow(_statement, "isHasPhotos")
                    val _columnIndexOfIsEnRouteTime = getColumnIndexOrThrow(_statement, "isEnRouteTime")
                    val _columnIndexOfIsOnSiteTime = getColumnIndexOrThrow(_statement, "isOnSiteTime")
                    val _columnIndexOfOnSiteTime = getColumnIndexOrThrow(_statement, "onSiteTime")
                    val _columnIndexOfPhotoIds = getColumnIndexOrThrow(_statement, "photoIds")
                    val _columnIndexOfCollectionMethod = getColumnIndexOrThrow(_statement, "collectionMethod")
                    val _columnIndexOfMeterType = getColumnIndexOrThrow(_statement, "meterType")
                    val _columnIndexOfMeterFormatId = getColumnIndexOrThrow(_statement, "meterFormatId")
                    val _columnIndexOfExtended = getColumnIndexOrThrow(_statement, "extended")
                    val _columnIndexOfHistoricReadidToReaderName = getColumnIndexOrThrow(_statement, "historicReadidToReaderName")
                    val _columnIndexOfMref = getColumnIndexOrThrow(_statement, "mref")
                    val _columnIndexOfExpectedHighFlowRate = getColumnIndexOrThrow(_statement, "expectedHighFlowRate")
                    val _columnIndexOfExpectedLowFlowRate = getColumnIndexOrThrow(_statement, "expectedLowFlowRate")
                    val _columnIndexOfMeterFlows = getColumnIndexOrThrow(_statement, "meterFlows")
                    val _columnIndexOfIsFailedRead = getColumnIndexOrThrow(_statement, "isFailedRead")
                    val _columnIndexOfTags = getColumnIndexOrThrow(_statement, "tags")
                    val _columnIndexOfReadClassification = getColumnIndexOrThrow(_statement, "readClassification")
                    val _columnIndexOfGeoSequence = getColumnIndexOrThrow(_statement, "geoSequence")
                    val _columnIndexOfAmrvmid = getColumnIndexOrThrow(_statement, "amrvmid")
                    val _columnIndexOfAmrgid = getColumnIndexOrThrow(_statement, "amrgid")
                    val _columnIndexOfMobileDisplay = getColumnIndexOrThrow(_statement, "mobileDisplay")
                    val _columnIndexOfSourceNid = getColumnIndexOrThrow(_statement, "sourceNid")
                    val _columnIndexOfHistoricalReads = getColumnIndexOrThrow(_statement, "historicalReads")
                    val _columnIndexOfHistoricalSkips = getColumnIndexOrThrow(_statement, "historicalSkips")
                    val _columnIndexOfMltid = getColumnIndexOrThrow(_statement, "mltid")
                    val _columnIndexOfRouteName = getColumnIndexOrThrow(_statement, "routeName")
                    val _columnIndexOfIsTakingAdhoc = getColumnIndexOrThrow(_statement, "isTakingAdhoc")
                    val _columnIndexOfUploaded = getColumnIndexOrThrow(_statement, "uploaded")
                    val _columnIndexOfPriority = getColumnIndexOrThrow(_statement, "priority")
                    val _columnIndexOfReplacesMid = getColumnIndexOrThrow(_statement, "replacesMid")
                    val _columnIndexOfReplacedByMid = getColumnIndexOrThrow(_statement, "replacedByMid")
                    val _columnIndexOfIsMeterReplacement = getColumnIndexOrThrow(_statement, "isMeterReplacement")
                    val _columnIndexOfIsMiuReplacement = getColumnIndexOrThrow(_statement, "isMiuReplacement")
                    val _columnIndexOfIsNewMeter = getColumnIndexOrThrow(_statement, "isNewMeter")
                    val _columnIndexOfConfigurationTime = getColumnIndexOrThrow(_statement, "configurationTime")
                    val _columnIndexOfUpdatedSpecialInstruction = getColumnIndexOrThrow(_statement, "updatedSpecialInstruction")
                    val _columnIndexOfUpdatedSafeguardNotice = getColumnIndexOrThrow(_statement, "updatedSafeguardNotice")
                    val _columnIndexOfLocationcode = getColumnIndexOrThrow(_statement, "locationcode")
                    val _columnIndexOfDeleted = getColumnIndexOrThrow(_statement, "deleted")
                    val _columnIndexOfPadid = getColumnIndexOrThrow(_statement, "padid")
                    val _columnIndexOfMaid = getColumnIndexOrThrow(_statement, "maid")
                    val _columnIndexOfFilterString = getColumnIndexOrThrow(_statement, "filterString")
                    val _columnIndexOfSearchString = getColumnIndexOrThrow(_statement, "searchString")
                    val _columnIndexOfSrpid = getColumnIndexOrThrow(_statement, "srpid")
                    val _columnIndexOfPtid = getColumnIndexOrThrow(_statement, "ptid")
                    val _columnIndexOfWwsid = getColumnIndexOrThrow(_statement, "wwsid")
                    // Rows are gathered in step order. No matching rows gives an empty list rather
                    // than null.
                    val _result = mutableListOf<MeterEntity>()
                    while (_statement.step()) {
                        val _item_1: MeterEntity
                        // Reads here use if expressions instead of declaring first and assigning
                        // later. Each field still gets the same value as in kind 3: isNull guards
                        // nullable columns, toInt narrows integers, and non-zero means true.
                        val _tmpMid = _statement.getLong(index = _columnIndexOfMid).toInt()
                        val _tmpLatitude = _statement.getDouble(index = _columnIndexOfLatitude).toFloat()
                        val _tmpLongitude = _statement.getDouble(index = _columnIndexOfLongitude).toFloat()
                        val _tmpAccountName = if (_statement.isNull(index = _columnIndexOfAccountName)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfAccountName)
                        }
                        val _tmpAccountAddress = if (_statement.isNull(index = _columnIndexOfAccountAddress)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfAccountAddress)
                        }
                        val _tmpAccountRef = if (_statement.isNull(index = _columnIndexOfAccountRef)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfAccountRef)
                        }
                        val _tmpFao = if (_statement.isNull(index = _columnIndexOfFao)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfFao)
                        }
                        val _tmpBillAddress = if (_statement.isNull(index = _columnIndexOfBillAddress)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfBillAddress)
                        }
                        val _tmpBillPostcode = if (_statement.isNull(index = _columnIndexOfBillPostcode)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfBillPostcode)
                        }
                        val _tmpActivationDate = if (_statement.isNull(index = _columnIndexOfActivationDate)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfActivationDate)
                        }
                        val _tmpWcName = if (_statement.isNull(index = _columnIndexOfWcName)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfWcName)
                        }
                        val _tmpWcSurName = if (_statement.isNull(index = _columnIndexOfWcSurName)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfWcSurName)
                        }
                        val _tmpWcPhone = if (_statement.isNull(index = _columnIndexOfWcPhone)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfWcPhone)
                        }
                        val _tmpEmail = if (_statement.isNull(index = _columnIndexOfEmail)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfEmail)
                        }
                        val _tmpSerial = if (_statement.isNull(index = _columnIndexOfSerial)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfSerial)
                        }
                        val _tmpPseudoSerial = if (_statement.isNull(index = _columnIndexOfPseudoSerial)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPseudoSerial)
                        }
                        val _tmpMiu = if (_statement.isNull(index = _columnIndexOfMiu)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfMiu)
                        }
                        val _tmpConnectionRef = if (_statement.isNull(index = _columnIndexOfConnectionRef)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfConnectionRef)
                        }
                        // The nullable integer columns here, such as skip group id, property
                        // sequence and srpid, keep null for SQL NULL and are narrowed to Int
                        // otherwise.
                        val _tmpSkipgroupid = if (_statement.isNull(index = _columnIndexOfSkipgroupid)) {
                            null
                        } else {
                            _statement.getLong(index = _columnIndexOfSkipgroupid).toInt()
                        }
                        val _tmpGpsLocation = if (_statement.isNull(index = _columnIndexOfGpsLocation)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfGpsLocation)
                        }
                        val _tmpSecondaryGpsLocation = if (_statement.isNull(index = _columnIndexOfSecondaryGpsLocation)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfSecondaryGpsLocation)
                        }
                        val _tmpSequence = _statement.getLong(index = _columnIndexOfSequence).toInt()
                        val _tmpOriginalSequence = _statement.getLong(index = _columnIndexOfOriginalSequence).toInt()
                        val _tmpSequenceOffset = _statement.getLong(index = _columnIndexOfSequenceOffset).toInt()
                        val _tmpNonDomestic = _statement.getLong(index = _columnIndexOfNonDomestic).toInt() != 0
                        val _tmpNonDomesticMessage = if (_statement.isNull(index = _columnIndexOfNonDomesticMessage)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfNonDomesticMessage)
                        }
                        val _tmpComment = if (_statement.isNull(index = _columnIndexOfComment)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfComment)
                        }
                        val _tmpSecondaryComment = if (_statement.isNull(index = _columnIndexOfSecondaryComment)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfSecondaryComment)
                        }
                        val _tmpPropertyAddress = if (_statement.isNull(index = _columnIndexOfPropertyAddress)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPropertyAddress)
                        }
                        val _tmpPropertyRef = if (_statement.isNull(index = _columnIndexOfPropertyRef)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPropertyRef)
                        }
                        val _tmpPropertySequence = if (_statement.isNull(index = _columnIndexOfPropertySequence)) {
                            null
                        } else {
                            _statement.getLong(index = _columnIndexOfPropertySequence).toInt()
                        }
                        val _tmpAddressPostcode = if (_statement.isNull(index = _columnIndexOfAddressPostcode)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfAddressPostcode)
                        }
                        val _tmpPropertyPostcode = if (_statement.isNull(index = _columnIndexOfPropertyPostcode)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPropertyPostcode)
                        }
                        // The nullable text is worked out inline and passed straight to the
                        // converter, so a NULL installation date reaches stringToDateTime as null.
                        // The same applies to the other three date columns.
                        val _tmpMeterInstallationDate = _tmpMiDateTimeConverter.stringToDateTime(
                            if (_statement.isNull(index = _columnIndexOfMeterInstallationDate)) {
                                null
                            } else {
                                _statement.getText(index = _columnIndexOfMeterInstallationDate)
                            })
                        val _tmpMiuInstallationDate = _tmpMiDateTimeConverter.stringToDateTime(
                            if (_statement.isNull(index = _columnIndexOfMiuInstallationDate)) {
                                null
                            } else {
                                _statement.getText(index = _columnIndexOfMiuInstallationDate)
                            })
                        val _tmpDma = if (_statement.isNull(index = _columnIndexOfDma)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfDma)
                        }
                        val _tmpOwner = if (_statement.isNull(index = _columnIndexOfOwner)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfOwner)
                        }
                        val _tmpGroup = if (_statement.isNull(index = _columnIndexOfGroup)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfGroup)
                        }
                        val _tmpPurpose = if (_statement.isNull(index = _columnIndexOfPurpose)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPurpose)
                        }
                        val _tmpChamber = if (_statement.isNull(index = _columnIndexOfChamber)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfChamber)
                        }
                        val _tmpModel = _statement.getLong(index = _columnIndexOfModel).toInt()
                        val _tmpNominalSize = _statement.getLong(index = _columnIndexOfNominalSize).toInt()
                        val _tmpBrand = _statement.getLong(index = _columnIndexOfBrand).toInt()
                        val _tmpChamberSurround = if (_statement.isNull(index = _columnIndexOfChamberSurround)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfChamberSurround)
                        }
                        val _tmpConnectionCategory = if (_statement.isNull(index = _columnIndexOfConnectionCategory)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfConnectionCategory)
                        }
                        val _tmpIsSuppressBilling = _statement.getLong(index = _columnIndexOfIsSuppressBilling).toInt() != 0
                        val _tmpPhoneNumber1 = if (_statement.isNull(index = _columnIndexOfPhoneNumber1)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPhoneNumber1)
                        }
                        val _tmpPhoneNumber2 = if (_statement.isNull(index = _columnIndexOfPhoneNumber2)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPhoneNumber2)
                        }
                        val _tmpAccountTags = if (_statement.isNull(index = _columnIndexOfAccountTags)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfAccountTags)
                        }
                        val _tmpIsHasPhotos = _statement.getLong(index = _columnIndexOfIsHasPhotos).toInt() != 0
                        val _tmpIsEnRouteTime = _statement.getLong(index = _columnIndexOfIsEnRouteTime).toInt() != 0
                        val _tmpIsOnSiteTime = _statement.getLong(index = _columnIndexOfIsOnSiteTime).toInt() != 0
                        val _tmpOnSiteTime = _tmpMiDateTimeConverter.stringToDateTime(
                            if (_statement.isNull(index = _columnIndexOfOnSiteTime)) {
                                null
                            } else {
                                _statement.getText(index = _columnIndexOfOnSiteTime)
                            })
                        val _tmpPhotoIds = if (_statement.isNull(index = _columnIndexOfPhotoIds)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfPhotoIds)
                        }
                        // The nullable collection-method code goes straight into the DAO's
                        // converter, which returns the non-null CollectionMethod for the entity.
                        val _tmpCollectionMethod = meterDao.collectionMethodConverter.intToCollectionMethod(
                            if (_statement.isNull(index = _columnIndexOfCollectionMethod)) {
                                null
                            } else {
                                _statement.getLong(index = _columnIndexOfCollectionMethod).toInt()
                            })
                        val _tmpMeterType = if (_statement.isNull(index = _columnIndexOfMeterType)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfMeterType)
                        }
                        val _tmpMeterFormatId = _statement.getLong(index = _columnIndexOfMeterFormatId).toInt()
                        val _tmpExtended = if (_statement.isNull(index = _columnIndexOfExtended)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfExtended)
                        }
                        val _tmpHistoricReadidToReaderName = if (_statement.isNull(index = _columnIndexOfHistoricReadidToReaderName)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfHistoricReadidToReaderName)
                        }
                        val _tmpMref = if (_statement.isNull(index = _columnIndexOfMref)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfMref)
                        }
                        val _tmpExpectedHighFlowRate = _statement.getDouble(index = _columnIndexOfExpectedHighFlowRate)
                        val _tmpExpectedLowFlowRate = _statement.getDouble(index = _columnIndexOfExpectedLowFlowRate)
                        val _tmpMeterFlows = if (_statement.isNull(index = _columnIndexOfMeterFlows)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfMeterFlows)
                        }
                        val _tmpIsFailedRead = _statement.getLong(index = _columnIndexOfIsFailedRead).toInt() != 0
                        // The tags and readClassification converters receive nullable inputs
                        // inline, the same as in kind 3, and return the entity's non-null values.
                        val _tmpTags = meterDao.tagsConverter.stringToTags(
                            if (_statement.isNull(index = _columnIndexOfTags)) {
                                null
                            } else {
                                _statement.getText(index = _columnIndexOfTags)
                            })
                        val _tmpReadClassification = meterDao.readClassificationConverter.intToReadClassification(
                            if (_statement.isNull(index = _columnIndexOfReadClassification)) {
                                null
                            } else {
                                _statement.getLong(index = _columnIndexOfReadClassification).toInt()
                            })
                        val _tmpGeoSequence = _statement.getLong(index = _columnIndexOfGeoSequence).toInt()
                        val _tmpAmrvmid = _statement.getLong(index = _columnIndexOfAmrvmid).toInt()
                        val _tmpAmrgid = _statement.getLong(index = _columnIndexOfAmrgid).toInt()
                        val _tmpMobileDisplay = if (_statement.isNull(index = _columnIndexOfMobileDisplay)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfMobileDisplay)
                        }
                        val _tmpSourceNid = _statement.getLong(index = _columnIndexOfSourceNid).toInt()
                        val _tmpHistoricalReads = if (_statement.isNull(index = _columnIndexOfHistoricalReads)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfHistoricalReads)
                        }
                        val _tmpHistoricalSkips = if (_statement.isNull(index = _columnIndexOfHistoricalSkips)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfHistoricalSkips)
                        }
                        val _tmpMltid = _statement.getLong(index = _columnIndexOfMltid).toInt()
                        val _tmpRouteName = if (_statement.isNull(index = _columnIndexOfRouteName)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfRouteName)
                        }
                        val _tmpIsTakingAdhoc = _statement.getLong(index = _columnIndexOfIsTakingAdhoc).toInt() != 0
                        val _tmpUploaded = _statement.getLong(index = _columnIndexOfUploaded).toInt() != 0
                        // priority is the one integer column left as Long without narrowing, as in
                        // kind 3.
                        val _tmpPriority = _statement.getLong(index = _columnIndexOfPriority)
                        val _tmpReplacesMid = _statement.getLong(index = _columnIndexOfReplacesMid).toInt()
                        val _tmpReplacedByMid = _statement.getLong(index = _columnIndexOfReplacedByMid).toInt()
                        val _tmpIsMeterReplacement = _statement.getLong(index = _columnIndexOfIsMeterReplacement).toInt() != 0
                        val _tmpIsMiuReplacement = _statement.getLong(index = _columnIndexOfIsMiuReplacement).toInt() != 0
                        val _tmpIsNewMeter = _statement.getLong(index = _columnIndexOfIsNewMeter).toInt() != 0
                        val _tmpConfigurationTime = _tmpMiDateTimeConverter.stringToDateTime(
                            if (_statement.isNull(index = _columnIndexOfConfigurationTime)) {
                                null
                            } else {
                                _statement.getText(index = _columnIndexOfConfigurationTime)
                            })
                        val _tmpUpdatedSpecialInstruction = if (_statement.isNull(index = _columnIndexOfUpdatedSpecialInstruction)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfUpdatedSpecialInstruction)
                        }
                        val _tmpUpdatedSafeguardNotice = if (_statement.isNull(index = _columnIndexOfUpdatedSafeguardNotice)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfUpdatedSafeguardNotice)
                        }
                        val _tmpLocationcode = _statement.getLong(index = _columnIndexOfLocationcode).toInt()
                        val _tmpDeleted = _statement.getLong(index = _columnIndexOfDeleted).toInt() != 0
                        val _tmpPadid = _statement.getLong(index = _columnIndexOfPadid).toInt()
                        val _tmpMaid = _statement.getLong(index = _columnIndexOfMaid).toInt()
                        val _tmpFilterString = if (_statement.isNull(index = _columnIndexOfFilterString)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfFilterString)
                        }
                        val _tmpSearchString = if (_statement.isNull(index = _columnIndexOfSearchString)) {
                            null
                        } else {
                            _statement.getText(index = _columnIndexOfSearchString)
                        }
                        val _tmpSrpid = if (_statement.isNull(index = _columnIndexOfSrpid)) {
                            null
                        } else {
                            _statement.getLong(index = _columnIndexOfSrpid).toInt()
                        }
                        val _tmpPtid = _statement.getLong(index = _columnIndexOfPtid).toInt()
                        val _tmpWwsid = _statement.getLong(index = _columnIndexOfWwsid).toInt()
                        // Named arguments match every read value to its parameter, so this
                        // constructor call can be laid out one argument per line without any
                        // change in meaning from kind 3.
                        _item_1 = MeterEntity(
                            mid = _tmpMid,
                            latitude = _tmpLatitude,
                            longitude = _tmpLongitude,
                            accountName = _tmpAccountName,
                            accountAddress = _tmpAccountAddress,
                            accountRef = _tmpAccountRef,
                            fao = _tmpFao,
                            billAddress = _tmpBillAddress,
                            billPostcode = _tmpBillPostcode,
                            activationDate = _tmpActivationDate,
                            wcName = _tmpWcName,
                            wcSurName = _tmpWcSurName,
                            wcPhone = _tmpWcPhone,
                            email = _tmpEmail,
                            serial = _tmpSerial,
                            pseudoSerial = _tmpPseudoSerial,
                            miu = _tmpMiu,
                            connectionRef = _tmpConnectionRef,
                            skipgroupid = _tmpSkipgroupid,
                            gpsLocation = _tmpGpsLocation,
                            secondaryGpsLocation = _tmpSecondaryGpsLocation,
                            sequence = _tmpSequence,
                            originalSequence = _tmpOriginalSequence,
                            sequenceOffset = _tmpSequenceOffset,
                            nonDomestic = _tmpNonDomestic,
                            nonDomesticMessage = _tmpNonDomesticMessage,
                            comment = _tmpComment,
                            secondaryComment = _tmpSecondaryComment,
                            propertyAddress = _tmpPropertyAddress,
                            propertyRef = _tmpPropertyRef,
                            propertySequence = _tmpPropertySequence,
                            addressPostcode = _tmpAddressPostcode,
                            propertyPostcode = _tmpPropertyPostcode,
                            meterInstallationDate = _tmpMeterInstallationDate,
                            miuInstallationDate = _tmpMiuInstallationDate,
                            dma = _tmpDma,
                            owner = _tmpOwner,
                            group = _tmpGroup,
                            purpose = _tmpPurpose,
                            chamber = _tmpChamber,
                            model = _tmpModel,
                            nominalSize = _tmpNominalSize,
                            brand = _tmpBrand,
                            chamberSurround = _tmpChamberSurround,
                            connectionCategory = _tmpConnectionCategory,
                            isSuppressBilling = _tmpIsSuppressBilling,
                            phoneNumber1 = _tmpPhoneNumber1,
                            phoneNumber2 = _tmpPhoneNumber2,
                            accountTags = _tmpAccountTags,
                            isHasPhotos = _tmpIsHasPhotos,
                            isEnRouteTime = _tmpIsEnRouteTime,
                            isOnSiteTime = _tmpIsOnSiteTime,
                            onSiteTime = _tmpOnSiteTime,
                            photoIds = _tmpPhotoIds,
                            collectionMethod = _tmpCollectionMethod,
                            meterType = _tmpMeterType,
                            meterFormatId = _tmpMeterFormatId,
                            extended = _tmpExtended,
                            historicReadidToReaderName = _tmpHistoricReadidToReaderName,
                            mref = _tmpMref,
                            expectedHighFlowRate = _tmpExpectedHighFlowRate,
                            expectedLowFlowRate = _tmpExpectedLowFlowRate,
                            meterFlows = _tmpMeterFlows,
                            isFailedRead = _tmpIsFailedRead,
                            tags = _tmpTags,
                            readClassification = _tmpReadClassification,
                            geoSequence = _tmpGeoSequence,
                            amrvmid = _tmpAmrvmid,
                            amrgid = _tmpAmrgid,
                            mobileDisplay = _tmpMobileDisplay,
                            sourceNid = _tmpSourceNid,
                            historicalReads = _tmpHistoricalReads,
                            historicalSkips = _tmpHistoricalSkips,
                            mltid = _tmpMltid,
                            routeName = _tmpRouteName,
                            isTakingAdhoc = _tmpIsTakingAdhoc,
                            uploaded = _tmpUploaded,
                            priority = _tmpPriority,
                            replacesMid = _tmpReplacesMid,
                            replacedByMid = _tmpReplacedByMid,
                            isMeterReplacement = _tmpIsMeterReplacement,
                            isMiuReplacement = _tmpIsMiuReplacement,
                            isNewMeter = _tmpIsNewMeter,
                            configurationTime = _tmpConfigurationTime,
                            updatedSpecialInstruction = _tmpUpdatedSpecialInstruction,
                            updatedSafeguardNotice = _tmpUpdatedSafeguardNotice,
                            locationcode = _tmpLocationcode,
                            deleted = _tmpDeleted,
                            padid = _tmpPadid,
                            maid = _tmpMaid,
                            filterString = _tmpFilterString,
                            searchString = _tmpSearchString,
                            srpid = _tmpSrpid,
                            ptid = _tmpPtid,
                            wwsid = _tmpWwsid
                        )
                        // Appending happens once per step, so list order follows the query's row
                        // order.
                        _result.add(element = _item_1)
                    }
                    // The list is returned from the try, and the finally closes the statement
                    // before invoke returns it.
                    _result
                } finally {
                    // The statement is closed here even when a row fails to map, so a failed query
                    // does not leave it open.
                    _statement.close()
                }
            }
        }
        // Kind 5 runs the read query in secondary with ids from the tertiary IntArray, on the
        // connection passed as p1. Each row is mapped into a ReadEntity using the ReadDao2 in
        // primary for its read-type and date-time converters. The result is a list in step order,
        // empty when nothing matches.
        5 -> {
            (p1 as SQLiteConnection).let { statement ->
                val readDao = primary as ReadDao2
                // The date-time converter is fetched once and reused for the readtime and gpstime
                // columns of every row.
                val _tmpEgDateTimeConverter = readDao.dateTimeConverter
                val _statement = statement.prepare(sql = secondary as String)
                try {
                    // The index starts at 1 and advances once per id, so ids [3, 8] bind 3 at
                    // index 1 and 8 at index 2, and the query needs exactly that many
                    // placeholders.
                    var _argIndex = 1
                    (tertiary as IntArray).forEach { _item ->
                        _statement.bindLong(index = _argIndex, value = _item.toLong())
                        _argIndex++
                    }
                    // All thirty-four column indexes are resolved before the first row. Any name
                    // missing from the result aborts the call through getColumnIndexOrThrow before
                    // a row is read, and the finally still closes the statement.
                    val _columnIndexOfReadid = getColumnIndexOrThrow(_statement, "readid")
                    val _columnIndexOfRtid = getColumnIndexOrThrow(_statement, "rtid")
                    val _columnIndexOfIndexL = getColumnIndexOrThrow(_statement, "indexl")
                    val _columnIndexOfEnteredvalue = getColumnIndexOrThrow(_statement, "enteredvalue")
                    val _columnIndexOfComment = getColumnIndexOrThrow(_statement, "comment")
                    val _columnIndexOfExtended = getColumnIndexOrThrow(_statement, "extended")
                    val _columnIndexOfMultiregextended = getColumnIndexOrThrow(_statement, "multiregextended")
                    val _columnIndexOfReadtime = getColumnIndexOrThrow(_statement, "readtime")
                    val _columnIndexOfMid = getColumnIndexOrThrow(_statement, "mid")
                    val _columnIndexOfTamper = getColumnIndexOrThrow(_statement, "tamper")
                    val _columnIndexOfRelease = getColumnIndexOrThrow(_statement, "release")
                    val _columnIndexOfLeak = getColumnIndexOrThrow(_statement, "leak")
                    val _columnIndexOfDetectionalarm = getColumnIndexOrThrow(_statement, "detectionalarm")
                    val _columnIndexOfBackflow = getColumnIndexOrThrow(_statement, "backflow")
                    val _columnIndexOfGps = getColumnIndexOrThrow(_statement, "gps")
                    val _columnIndexOfGpsaccuracy = getColumnIndexOrThrow(_statement, "gpsaccuracy")
                    val _columnIndexOfTags = getColumnIndexOrThrow(_statement, "tags")
                    val _columnIndexOfUploaded = getColumnIndexOrThrow(_statement, "uploaded")
                    val _columnIndexOfDeleted = getColumnIndexOrThrow(_statement, "deleted")
                    val _columnIndexOfThirdpartydata = getColumnIndexOrThrow(_statement, "thirdpartydata")
                    val _columnIndexOfSurveydata = getColumnIndexOrThrow(_statement, "surveydata")
                    val _columnIndexOfReplacementdata = getColumnIndexOrThrow(_statement, "replacementdata")
                    val _columnIndexOfAdhocserial = getColumnIndexOrThrow(_statement, "adhocserial")
                    val _columnIndexOfDriveby = getColumnIndexOrThrow(_statement, "driveby")
                    val _columnIndexOfGpstime = getColumnIndexOrThrow(_statement, "gpstime")
                    val _columnIndexOfAmrVendorMode = getColumnIndexOrThrow(_statement, "amrvendormode")
                    val _columnIndexOfAmrVendorModeId = getColumnIndexOrThrow(_statement, "amrvendormodeid")
                    val _columnIndexOfSrpId = getColumnIndexOrThrow(_statement, "srpid")
                    val _columnIndexOfSchedulePurposeAnswers = getColumnIndexOrThrow(_statement, "schedulepurposeanswers")
                    val _columnIndexOfTroubleCodes = getColumnIndexOrThrow(_statement, "troublecodes")
                    val _columnIndexOfMiu = getColumnIndexOrThrow(_statement, "miu")
                    val _columnIndexOfMeterSerial = getColumnIndexOrThrow(_statement, "meterSerial")
                    val _columnIndexOfValidationWorkflows = getColumnIndexOrThrow(_statement, "validationworkflows")
                    val _columnIndexOfValidationMetadata = getColumnIndexOrThrow(_statement, "validationmetadata")
                    // The list is filled one ReadEntity per stepped row and becomes the result of
                    // invoke for kind 5.
                    val _result = mutableListOf<ReadEntity>()
                    while (_statement.step()) {
                        val _item_1: ReadEntity
                        // readid and mid are nullable in this entity, unlike the meter mappings
                        // where mid is a non-null Int. A row with a NULL id maps to null instead
                        // of a number.
                        val _tmpReadid: Int?
                        if (_statement.isNull(index = _columnIndexOfReadid)) {
                            _tmpReadid = null
                        } else {
                            _tmpReadid = _statement.getLong(index = _columnIndexOfReadid).toInt()
                        }
                        val _tmpRtid: ReadType
                        val _tmp: Int
                        // rtid is read without an isNull check and turned into a ReadType by the
                        // DAO's converter. The entity's read type is non-null.
                        _tmp = _statement.getLong(index = _columnIndexOfRtid).toInt()
                        _tmpRtid = readDao.readTypeConverter.intToReadType(_tmp)
                        // indexL stays a Long, so large index values are not narrowed the way the
                        // Int columns are. NULL stays null.
                        val _tmpIndexL: Long?
                        if (_statement.isNull(index = _columnIndexOfIndexL)) {
                            _tmpIndexL = null
                        } else {
                            _tmpIndexL = _statement.getLong(index = _columnIndexOfIndexL)
                        }
                        val _tmpEnteredvalue: String?
                        if (_statement.isNull(index = _columnIndexOfEnteredvalue)) {
                            _tmpEnteredvalue = null
                        } else {
                            _tmpEnteredvalue = _statement.getText(index = _columnIndexOfEnteredvalue)
                        }
                        val _tmpComment: String?
                        if (_statement.isNull(index = _columnIndexOfComment)) {
                            _tmpComment = null
                        } else {
                            _tmpComment = _statement.getText(index = _columnIndexOfComment)
                        }
                        // extended, thirdpartydata, surveydata and replacementdata are read with
                        // getBlob as ByteArray. In the meter mappings, extended is read as text
                        // instead.
                        val _tmpExtended: ByteArray?
                        if (_statement.isNull(index = _columnIndexOfExtended)) {
                            _tmpExtended = null
                        } else {
                            _tmpExtended = _statement.getBlob(index = _columnIndexOfExtended)
                        }
                        val _tmpMultiregextended: String?
                        if (_statement.isNull(index = _columnIndexOfMultiregextended)) {
                            _tmpMultiregextended = null
                        } else {
                            _tmpMultiregextended = _statement.getText(index = _columnIndexOfMultiregextended)
                        }
                        val _tmpReadtime: DateTime?
                        val _tmp_1: String?
                        if (_statement.isNull(index = _columnIndexOfReadtime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _statement.getText(index = _columnIndexOfReadtime)
                        }
                        _tmpReadtime = _tmpEgDateTimeConverter.stringToDateTime(_tmp_1)
                        val _tmpMid: Int?
                        if (_statement.isNull(index = _columnIndexOfMid)) {
                            _tmpMid = null
                        } else {
                            _tmpMid = _statement.getLong(index = _columnIndexOfMid).toInt()
                        }
                        val _tmpTamper: Boolean
                        _tmpTamper = _statement.getLong(index = _columnIndexOfTamper).toInt() != 0
                        val _tmpRelease: Boolean
                        _tmpRelease = _statement.getLong(index = _columnIndexOfRelease).toInt() != 0
                        val _tmpLeak: Boolean
                        _tmpLeak = _statement.getLong(index = _columnIndexOfLeak).toInt() != 0
                        val _tmpDetectionalarm: Boolean
                        _tmpDetectionalarm = _statement.getLong(index = _columnIndexOfDetectionalarm).toInt() != 0
                        val _tmpBackflow: Boolean
                        _tmpBackflow = _statement.getLong(index = _columnIndexOfBackflow).toInt() != 0
                        val _tmpGps: String?
                        if (_statement.isNull(index = _columnIndexOfGps)) {
                            _tmpGps = null
                        } else {
                            _tmpGps = _statement.getText(index = _columnIndexOfGps)
                        }
                        // gpsaccuracy is a nullable Float. NULL stays null, and a stored value is
                        // read as Double and narrowed to Float.
                        val _tmpGpsaccuracy: Float?
                        if (_statement.isNull(index = _columnIndexOfGpsaccuracy)) {
                            _tmpGpsaccuracy = null
                        } else {
                            _tmpGpsaccuracy = _statement.getDouble(index = _columnIndexOfGpsaccuracy).toFloat()
                        }
                        val _tmpTags: String?
                        if (_statement.isNull(index = _columnIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _statement.getText(index = _columnIndexOfTags)
                        }
                        val _tmpUploaded: Boolean
                        _tmpUploaded = _statement.getLong(index = _columnIndexOfUploaded).toInt() != 0
                        val _tmpDeleted: Boolean
                        _tmpDeleted = _statement.getLong(index = _columnIndexOfDeleted).toInt() != 0
                        val _tmpThirdpartydata: ByteArray?
                        if (_statement.isNull(index = _columnIndexOfThirdpartydata)) {
                            _tmpThirdpartydata = null
                        } else {
                            _tmpThirdpartydata = _statement.getBlob(index = _columnIndexOfThirdpartydata)
                        }
                        val _tmpSurveydata: ByteArray?
                        if (_statement.isNull(index = _columnIndexOfSurveydata)) {
                            _tmpSurveydata = null
                        } else {
                            _tmpSurveydata = _statement.getBlob(index = _columnIndexOfSurveydata)
                        }
                        val _tmpReplacementdata: ByteArray?
                        if (_statement.isNull(index = _columnIndexOfReplacementdata)) {
                            _tmpReplacementdata = null
                        } else {
                            _tmpReplacementdata = _statement.getBlob(index = _columnIndexOfReplacementdata)
                        }
                        val _tmpAdhocSerial: String?
                        if (_statement.isNull(index = _columnIndexOfAdhocserial)) {
                            _tmpAdhocSerial = null
                        } else {
                            _tmpAdhocSerial = _statement.getText(index = _columnIndexOfAdhocserial)
                        }
                        // The driveby column fills the isDriveby field and, like the other flags,
                        // reads as true for any non-zero value.
                        val _tmpIsDriveby: Boolean
                        _tmpIsDriveby = _statement.getLong(index = _columnIndexOfDriveby).toInt() != 0
                        val _tmpGpstime: DateTime?
                        val _tmp_2: String?
                        if (_statement.isNull(index = _columnIndexOfGpstime)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _statement.getText(index = _columnIndexOfGpstime)
                        }
                        _tmpGpstime = _tmpEgDateTimeConverter.stringToDateTime(_tmp_2)
                        val _tmpAmrVendorMode: String?
                        if (_statement.isNull(index = _columnIndexOfAmrVendorMode)) {
                            _tmpAmrVendorMode = null
                        } else {
                            _tmpAmrVendorMode = _statement.getText(index = _columnIndexOfAmrVendorMode)
                        }
                        val _tmpAmrVendorModeId: Int?
                        if (_statement.isNull(index = _columnIndexOfAmrVendorModeId)) {
                            _tmpAmrVendorModeId = null
                        } else {
                            _tmpAmrVendorModeId = _statement.getLong(index = _columnIndexOfAmrVendorModeId).toInt()
                        }
                        val _tmpSrpId: Int?
                        if (_statement.isNull(index = _columnIndexOfSrpId)) {
                            _tmpSrpId = null
                        } else {
                            _tmpSrpId = _statement.getLong(index = _columnIndexOfSrpId).toInt()
                        }
                        val _tmpSchedulePurposeAnswers: String?
                        if (_statement.isNull(index = _columnIndexOfSchedulePurposeAnswers)) {
                            _tmpSchedulePurposeAnswers = null
                        } else {
                            _tmpSchedulePurposeAnswers = _statement.getText(index = _columnIndexOfSchedulePurposeAnswers)
                        }
                        // troubleCodes is stored as text and parsed by IntArrayConverter into the
                        // non-null IntArray field. The nullable string, NULL included, goes
                        // straight into the converter.
                        val _tmpTroubleCodes: IntArray
                        val _tmp_3: String?
                        if (_statement.isNull(index = _columnIndexOfTroubleCodes)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _statement.getText(index = _columnIndexOfTroubleCodes)
                        }
                        _tmpTroubleCodes = IntArrayConverter.JsonStringToIntArray(_tmp_3)
                        val _tmpMiu: String?
                        if (_statement.isNull(index = _columnIndexOfMiu)) {
                            _tmpMiu = null
                        } else {
                            _tmpMiu = _statement.getText(index = _columnIndexOfMiu)
                        }
                        val _tmpMeterSerial: String?
                        if (_statement.isNull(index = _columnIndexOfMeterSerial)) {
                            _tmpMeterSerial = null
                        } else {
                            _tmpMeterSerial = _statement.getText(index = _columnIndexOfMeterSerial)
                        }
                        val _tmpValidationWorkflows: String?
                        if (_statement.isNull(index = _columnIndexOfValidationWorkflows)) {
                            _tmpValidationWorkflows = null
                        } else {
                            _tmpValidationWorkflows = _statement.getText(index = _columnIndexOfValidationWorkflows)
                        }
                        val _tmpValidationMetadata: String?
                        if (_statement.isNull(index = _columnIndexOfValidationMetadata)) {
                            _tmpValidationMetadata = null
                        } else {
                            _tmpValidationMetadata = _statement.getText(index = _columnIndexOfValidationMetadata)
                        }
                        // Named arguments pair each read value with its ReadEntity parameter, so
                        // the order of the reads above does not matter.
                        _item_1 = ReadEntity(readid = _tmpReadid, rtid = _tmpRtid, indexL = _tmpIndexL, enteredvalue =
                            _tmpEnteredvalue, comment = _tmpComment, extended = _tmpExtended, multiregextended =
                            _tmpMultiregextended, readtime = _tmpReadtime, mid = _tmpMid, tamper = _tmpTamper, release =
                            _tmpRelease, leak = _tmpLeak, detectionalarm = _tmpDetectionalarm, backflow =
                            _tmpBackflow, gps = _tmpGps, gpsaccuracy = _tmpGpsaccuracy, tags = _tmpTags, uploaded =
                            _tmpUploaded, deleted = _tmpDeleted, thirdpartydata = _tmpThirdpartydata, surveydata =
                            _tmpSurveydata, replacementdata = _tmpReplacementdata, adhocSerial = _tmpAdhocSerial,
                            isDriveby = _tmpIsDriveby, gpstime = _tmpGpstime, amrVendorMode = _tmpAmrVendorMode,
                            amrVendorModeId = _tmpAmrVendorModeId, srpId = _tmpSrpId, schedulePurposeAnswers =
                            _tmpSchedulePurposeAnswers, troubleCodes = _tmpTroubleCodes, miu = _tmpMiu, meterSerial =
                            _tmpMeterSerial, validationWorkflows = _tmpValidationWorkflows, validationMetadata =
                            _tmpValidationMetadata)
                        _result.add(element = _item_1)
                    }
                    // The list is the try block's value and is returned after the finally has
                    // closed the statement.
                    _result
                } finally {
                    // Closing in finally frees the statement on both normal completion and any
                    // exception thrown while mapping rows.
                    _statement.close()
                }
            }
        }
        // Kind 6 draws a border for a rounded rectangle in three ways, depending on stroke width
        // and corner size. A stroke wide enough to cover the shape fills it solid. A corner radius
        // smaller than half the stroke draws the filled shape with its inner rectangle clipped
        // away. Otherwise a centred stroke is drawn on an inset outline. The brush comes from
        // tertiary and the shape from secondary.
        6 -> {
            val drawScope = p1 as DrawScope
            // The width comes from the lambda held by BorderStrokeState, and !! throws
            // NullPointerException if that lambda is null. A negative width is clamped to 0, so
            // the insets below never push the outline outside the rectangle.
            val strokeWidth = ((primary as BorderStrokeState).width!!.invoke() as Number).toFloat().coerceAtLeast(0f)
            // A stroke drawn along a path spreads half its width on each side. Insetting the path
            // by half the width keeps the outer edge of the stroke on the rectangle's edge.
            val halfStroke = strokeWidth / 2
            val roundRect = secondary as RoundRect
            // The stroke covers the whole shape when it is wider than half of its smaller side.
            val fillArea = strokeWidth * 2 > roundRect.minDimension
            // Only the top-left corner radius is read, and it is used for every corner of every
            // draw below.
            val cornerRadius = roundRect.topLeftCornerRadius
            // The Stroke style is used only by the last drawing case. The other two cases fill.
            val stroke = Stroke(width = strokeWidth)
            val brush = tertiary as Brush
            // Example of the fill case: a 40 by 20 shape with a 12 pixel stroke gives 24 > 20, so
            // the whole rounded shape is filled with the brush and no outline is drawn.
            if (fillArea) {
                drawScope.drawRoundRect(
                    brush = brush,
                    topLeft = Offset(roundRect.left, roundRect.top),
                    size = Size(roundRect.width, roundRect.height),
                    cornerRadius = cornerRadius
                )
            } else if (cornerRadius.x < halfStroke) {
                // Example of the clip case: stroke 8 with a corner radius of 2, which is less than
                // half the stroke (4). Everything inside the rectangle inset by the full stroke
                // width is clipped away, then the rounded shape is filled, leaving an 8 pixel
                // frame. Its outer corners are rounded and its inner corners are square.
                drawScope.clipRect(
                    left = roundRect.left + strokeWidth,
                    top = roundRect.top + strokeWidth,
                    right = roundRect.right - strokeWidth,
                    bottom = roundRect.bottom - strokeWidth,
                    clipOp = ClipOp.Difference
                ) {
                    drawRoundRect(
                        brush = brush,
                        topLeft = Offset(roundRect.left, roundRect.top),
                        size = Size(roundRect.width, roundRect.height),
                        cornerRadius = cornerRadius
                    )
                }
            } else {
                // Example of the stroke case: a 100 by 50 shape at (0, 0) with stroke 4 and corner
                // radius 10. The outline is drawn at (2, 2) with size 96 by 46, so the stroke
                // reaches out to exactly 0 and 100. The corner radius is passed through shrink
                // with the half stroke, matching the inset path.
                drawScope.drawRoundRect(
                    brush = brush,
                    topLeft = Offset(roundRect.left + halfStroke, roundRect.top + halfStroke),
                    size = Size(roundRect.width - strokeWidth, roundRect.height - strokeWidth),
                    cornerRadius = cornerRadius.shrink(halfStroke),
                    style = stroke
                )
            }
            // Kind 6 draws only as a side effect and returns Unit.
            Unit
        }
        // Kind 7 is the square-cornered version of kind 6: it draws a border for the secondary
        // Rect with the tertiary brush.
        7 -> {
            val drawScope = p1 as DrawScope
            // As in kind 6, a null width lambda throws through !!, and a negative width is clamped
            // to 0.
            val strokeWidth = ((primary as BorderStrokeState).width!!.invoke() as Number).toFloat().coerceAtLeast(0f)
            val rect = secondary as Rect
            // The whole rectangle is filled when twice the stroke is more than its smaller side: a
            // 30 by 10 rectangle with a 6 pixel stroke gives 12 > 10 and is filled solid.
            val fillArea = strokeWidth * 2 > rect.minDimension

            val topLeft: Offset
            val size: Size
            val style: DrawStyle
            // Only the geometry and style differ between the two cases. Both end in the same
            // single drawRect call below.
            if (fillArea) {
                topLeft = rect.topLeft
                size = rect.size
                style = Fill
            } else {
                // Example: rect from (10, 10) to (110, 60) with stroke 6. The top-left becomes
                // (13, 13) and the size becomes 94 by 44, so the centred stroke's outer edge lies
                // exactly on the original rect.
                val halfStroke = strokeWidth / 2
                topLeft = Offset(rect.left + halfStroke, rect.top + halfStroke)
                // Width and height come from the edges minus the full stroke, because half the
                // stroke is removed on each side.
                size = Size(rect.right - rect.left - strokeWidth, rect.bottom - rect.top - strokeWidth)
                style = Stroke(width = strokeWidth)
            }

            // One call serves both cases. Fill paints the full rect, and the Stroke style paints
            // only the band around the inset outline.
            drawScope.drawRect(
                brush = tertiary as Brush,
                topLeft = topLeft,
                size = size,
                style = style
            )
            Unit
        }
        // Kind 8 wraps the primary event callback with a_2, adds that observer to the secondary
        // owner's lifecycle, and then passes the tertiary callback, the owner and the observer to
        // b_2. The result of b_2 is the result of invoke.
        8 -> {
            val observer = androidx.compose.material3.internal.a_2(primary as (Lifecycle.Event) -> Unit)
            val owner = secondary as LifecycleOwner
            // The observer is added before b_2 receives it, so b_2 is handed an observer that is
            // already attached to this owner's lifecycle.
            owner.lifecycle.addObserver(observer)
            androidx.compose.material3.internal.b_2(tertiary as () -> Unit, owner, observer)
        }
        // Kind 9 adds a long-click action to the semantics receiver passed as p1. The primary
        // string is the action label and may be null. The action is built by D_2 from 0, the
        // secondary CoroutineScope and the tertiary value.
        9 -> {
            (p1 as SemanticsPropertyReceiver).let { semanticsPropertyReceiver ->
                val action = androidx.compose.material3.internal.D_2(
                    0,
                    secondary as CoroutineScope,
                    tertiary as androidx.compose.material3.Zf
                )
                // onLongClick records the label and action on this receiver. Nothing runs until
                // the long-click action is invoked.
                semanticsPropertyReceiver.onLongClick(primary as String?, action)
            }
            Unit
        }
        // Kind 10 places the tertiary Placeable at an offset read from the anchored state held by
        // node.a, along the axis given by node.c. The placement goes through
        // withMotionFrameOfReferencePlacement using o_2 with a last argument of 1.
        10 -> {
            val placementScope = p1 as Placeable.PlacementScope
            // During lookahead measurement the branch uses the resting position of the target
            // anchor. Otherwise it uses the state's current offset through requireOffset, so the
            // lookahead pass sees where the content will settle.
            val lookingAhead = (primary as MeasureScope).isLookingAhead
            val node = secondary as androidx.compose.material3.internal.e0_2
            val offset = if (lookingAhead) {
                node.a.anchors.positionOf(node.a.targetValue)
            } else {
                node.a.requireOffset()
            }
            // Only the coordinate on the chosen axis carries the offset. The other coordinate is
            // fixed at 0.
            val orientation = node.c
            // Example: a Horizontal orientation with offset 40 places the content at (40, 0). The
            // same offset with Vertical gives (0, 40).
            val x = if (orientation == Orientation.Horizontal) offset else 0f
            val y = if (orientation == Orientation.Vertical) offset else 0f
            placementScope.withMotionFrameOfReferencePlacement(
                androidx.compose.foundation.style.o_2(tertiary as Placeable, x, y, 1)
            )
            Unit
        }
        // Kind 11 matches kind 10 but mirrors horizontal offsets in right-to-left layouts, and it
        // passes 2 as the last argument of o_2.
        11 -> {
            val placementScope = p1 as Placeable.PlacementScope
            val lookingAhead = (primary as MeasureScope).isLookingAhead
            val node = secondary as androidx.compose.material3.internal.f0_2
            val offset = if (lookingAhead) {
                node.a.anchors.positionOf(node.a.targetValue)
            } else {
                node.a.requireOffset()
            }
            // The sign flips only when both conditions hold. Example: RTL, Horizontal, offset 30
            // gives x = -30. The same case in LTR gives x = 30. A Vertical orientation in RTL
            // keeps y = 30, because the vertical axis is never mirrored.
            val multiplier = if (node.requireLayoutDirection() == LayoutDirection.Rtl &&
                node.c == Orientation.Horizontal) -1f else 1f
            val orientation = node.c
            // The multiplier applies only to x; y uses the raw offset when the orientation is
            // Vertical.
            val x = if (orientation == Orientation.Horizontal) multiplier * offset else 0f
            val y = if (orientation == Orientation.Vertical) offset else 0f
            placementScope.withMotionFrameOfReferencePlacement(
                androidx.compose.foundation.style.o_2(tertiary as Placeable, x, y, 2)
            )
            Unit
        }
        // Kind 12 scales the content size passed as p1 by the progress value in secondary and
        // stores the result in the tertiary state. Nothing happens when primary is an instance of
        // He.a_2.
        12 -> {
            val contentSize = p1 as Size
            if (primary !is androidx.compose.material3.He.a_2) {
                // The progress is read from the State on every call, so each invoke reflects its
                // current value. Any Number type is accepted and converted to Float.
                val progressValue: Float = ((secondary as State<*>).value as Number).toFloat()
                // Example: content 200 by 100 with progress 0.5 gives a target of 100 by 50.
                // Progress 0 gives 0 by 0.
                val targetWidth = contentSize.width * progressValue
                val targetHeight = contentSize.height * progressValue
                val sizeState = tertiary as MutableState<Size>
                // The state is written only when a dimension differs, so repeated calls with
                // unchanged size and progress leave it alone.
                if (sizeState.value.width != targetWidth ||
                    sizeState.value.height != targetHeight
                ) {
                    sizeState.value = Size(targetWidth, targetHeight)
                }
            }
            Unit
        }
        13 -> {
            // Kind 13 passes the primary function, the secondary ObjectRef, the tertiary
            // MediatorLiveData and the argument to Transformations.e, and returns what that call
            // returns.
            Transformations.e(primary as (Any?) -> Any?, secondary as Ref.ObjectRef<*>, tertiary as MediatorLiveData<Any?>, p1)
        }
        14 -> {
            // Kinds 14, 15 and 16 pass the secondary owner first, then primary and tertiary, and
            // the DisposableEffectScope in p1, to three LifecycleEffectKt functions. In each case
            // the call's result becomes the result of invoke.
            LifecycleEffectKt.c(secondary as LifecycleOwner, primary as Lifecycle.Event, tertiary as State<*>, p1 as DisposableEffectScope)
        }
        15 -> {
            // Here primary must be a LifecycleStartStopEffectScope and tertiary a function of one
            // argument.
            LifecycleEffectKt.e(secondary as LifecycleOwner, primary as LifecycleStartStopEffectScope, tertiary as (Any?) -> Any?, p1 as DisposableEffectScope)
        }
        16 -> {
            // Here primary must be a LifecycleResumePauseEffectScope and tertiary a function of
            // one argument.
            LifecycleEffectKt.s(secondary as LifecycleOwner, primary as LifecycleResumePauseEffectScope, tertiary as (Any?) -> Any?, p1 as DisposableEffectScope)
        }
        17 -> {
            // Kind 17 deletes rows of the table named in primary from the database passed as p1
            // and returns the number of rows removed. A null whereClause removes every row. The
            // whereArgs values fill the clause's placeholders in order.
            val db = p1 as SupportSQLiteDatabase
            db.delete(table = primary as String, whereClause = secondary as String?, whereArgs = tertiary as Array<Any?>?)
        }
        18 -> {
            // Kind 18 hands the spinner field, route, model field and the selected value to
            // AssetFormData.onModelSelected. The selected value in p1 may be null, and the call's
            // result becomes the result of invoke.
            AssetFormData.onModelSelected(
                primary as AssetSpinnerFieldWithHeaders,
                secondary as Route,
                tertiary as MeterModelsAssetSpinnerField,
                p1 as Int?
            )
        }
        // Kind 19 takes the logger in primary, the group in secondary and the ReadingOperations in
        // tertiary. The gid written to the log is read from the group's renviTiaEntity.
        19 -> {
            // The log entry is written before cancelRenviTiaRead runs, so it appears even if
            // cancelling throws.
            val group = secondary as RenviTia
            (primary as Logger).debug("Group reading channel for gid ${group.renviTiaEntity.gid} is no longer active, cancelling.")
            (tertiary as ReadingOperations).cancelRenviTiaRead(group)
            // Kind 19 returns Unit after cancelRenviTiaRead returns.
            Unit
        }
        // Kind 20 turns one HistoricalRead from p1 into a HistoricalReadData for display. It uses
        // the Meter in primary for formatting and units, and the DateTimeFormatters in secondary
        // and tertiary for the two date strings.
        20 -> {
            val historicalRead = p1 as HistoricalRead
            // The reading value is the read's litre index converted by Conversion.litresToCubes
            // and formatted by the meter type's printDecimal. Missing pieces fall back to fixed
            // defaults: an empty string for null formatter output, reader name or unit, and 0 when
            // the read has no source.
            HistoricalReadData(
                readType = historicalRead.readType.name,
                readingValue = (primary as Meter).meterType.printDecimal(Conversion.litresToCubes(historicalRead.indexL)),
                readComment = historicalRead.comment,
                readDateTimeStr = (secondary as DateTimeFormatter).print(historicalRead.readDate) ?: "",
                updatedDateTimeStr = (tertiary as DateTimeFormatter).print(historicalRead.readDate) ?: "",
                readSourceDescriptionId = historicalRead.readSource?.code ?: 0,
                meterChamber = historicalRead.readerName ?: "",
                actualConsumptionLitres = historicalRead.consumptionLitres,
                dailyConsumption = historicalRead.dailyConsumption,
                isSkipRead = historicalRead.isSkip,
                unit = (primary as Meter).meterType.unit ?: "",
                isImperialUnits = true
            )
        }
        // Kind 21 reports the result of a serial lookup. The tertiary flag is cleared whatever the
        // outcome, and a short toast tells the user whether a meter was found.
        21 -> {
            // p1 must be a Boolean. A null or any other type throws ClassCastException, and then
            // neither flag is cleared.
            val found = p1 as Boolean
            (tertiary as MutableState<Boolean>).value = false
            // The secondary flag is cleared only on success, so it stays true after a failed
            // lookup.
            if (found) {
                (secondary as MutableState<Boolean>).value = false
                // The Context in primary is used only to show the toast. Toast.makeText needs a
                // thread with a Looper, so this branch is meant for the main thread.
                Toast.makeText(primary as Context, "Old photo added", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(primary as Context, "No meter found for that serial", Toast.LENGTH_SHORT).show()
            }
            Unit
        }
        // Kind 22 calls the tertiary callback with the secondary setting only when primary is a
        // non-null string and the setting is enabled. p1 only has to be a Boolean for the cast to
        // pass.
        22 -> {
            p1 as Boolean
            // A null primary skips the whole branch, including the isEnabled check, and the branch
            // returns Unit.
            if (primary as String? != null) {
                val setting = secondary as SettingImpl
                if (setting.isEnabled) {
                    (tertiary as (SettingImpl) -> Unit).let { it(setting) }
                }
            }
            Unit
        }
        // Kind 23 handles a text field edit. The tertiary state always receives the new
        // TextFieldValue, but the secondary callback runs only when the text differs from the
        // primary string.
        23 -> {
            val newValue = p1 as TextFieldValue
            // The state is written first, so the field shows the edit even when the callback is
            // skipped.
            tertiary.let {
                (it as MutableState<TextFieldValue>).value = newValue
            }
            primary.let {
                // Example: primary "12". Moving only the cursor keeps the text "12", so no
                // callback runs. Typing gives "123", and the callback receives "123". A null
                // primary always differs, so the first edit always triggers the callback.
                if (it as String? != newValue.text) {
                    secondary.let { s -> (s as (String) -> Unit)(newValue.text) }
                }
            }
            Unit
        }
        24 -> {
            // Kind 24 handles the year typed for an MIU serial. It copies the secondary serial
            // with the new year, dispatches an UpdateMiuSerial through the primary dispatcher, and
            // may move focus.
            val year = p1 as String
            // The update is dispatched on every keystroke, including partial years such as "2", so
            // the stored serial follows the field as the user types.
            val update = UpdateMiuSerial((secondary as ItronYearSerialMiu).copy(year))
            (primary as ConfigurationDispatcher).dispatch(update)
            // Focus moves only at exactly two characters: "2" stays put, while "24" moves focus to
            // the tertiary requester. A longer value also stays put.
            if (year.length == 2) {
                (tertiary as FocusRequester).requestFocus()
            }
            Unit
        }
        // Kind 25 is a keyboard action. A non-null primary sends focus to the secondary
        // FocusRequester; otherwise the tertiary FocusManager moves focus down.
        25 -> {
            p1 as KeyboardActionScope
            // Only whether primary is null matters; its value is never read.
            if (primary != null) {
                (secondary as FocusRequester).requestFocus()
            } else {
                (tertiary as FocusManager).moveFocus(FocusDirection.Down)
            }
            Unit
        }
        // Kind 26 accepts decimal input only when FormInput.isValidDecimalInput passes. It trims
        // the text to the constraint's length and passes it to the tertiary callback with commas
        // replaced by dots.
        26 -> {
            val newValue = p1 as String
            // When formatSymbols is null, a space is passed to the validator as the decimal
            // separator instead of a locale's separator.
            val formatSymbols = primary as DecimalFormatSymbols?
            if (FormInput.isValidDecimalInput(formatSymbols, newValue, formatSymbols?.decimalSeparator ?: ' ')) {
                // The secondary InputConstraint supplies the maximum length. Rejected input does
                // not reach the callback at all.
                val constraint = secondary as InputConstraint
                // Truncation happens before the comma replacement, and the replacement keeps the
                // length. Example: length 5 and accepted input "12,345" becomes "12,34" and then
                // "12.34".
                val limited = if (newValue.length > constraint.length) newValue.take(constraint.length) else newValue
                (tertiary as (String) -> Unit)(limited.replace(',', '.'))
            }
            Unit
        }
        // Kind 27 resets three values: the primary float state to 1, the secondary float state to
        // 0, and the tertiary offset state to Offset.Zero.
        27 -> {
            (primary as MutableFloatState).let { state -> state.floatValue = 1f }
            (secondary as MutableFloatState).let { state -> state.floatValue = 0f }
            (tertiary as MutableState<Offset>).let { state -> state.value = Offset.Zero }
            // The three writes happen in a fixed order on every call, and the branch returns Unit.
            Unit
        }
        else -> {
            // Any kind outside 0 to 27 adds image items to the staggered grid scope passed as p1.
            // It uses the primary list, the secondary two-argument function and the tertiary
            // one-argument function.
            val gridScope = p1 as LazyStaggeredGridScope
            // ComposableLambdaDispatcher(0) is given to KeyFactory together with the list, which
            // supplies the key for each item.
            val keySelector = ComposableLambdaDispatcher(0)
            // The list is cast without checking its elements, so a list holding unexpected items
            // fails only when an item is read by the key, content-type or content factories.
            val items = primary as List<Any?>
            // The item count is the list size, and the key and content-type factories read from
            // the same list. The fourth argument, null, is passed as given. The item content is
            // wrapped by composableLambdaInstance with a fixed key and tracking set to true.
            gridScope.items(
                items.size,
                ImageGridItems.KeyFactory(keySelector, items),
                ImageGridItems.ContentTypeFactory(items),
                null,
                composableLambdaInstance(
                    -1466459515,
                    true,
                    ImageGridItems.ItemContent(items, secondary as Function2<*, *, *>, tertiary as Function1<*, *>)
                )
            )
            Unit
        }
    }
}
