/*
 * Runs one of several jobs chosen by the integer kind, all sharing the same two integers and one
 * target object. Kinds 0 to 2 take an open SQLite connection from the input. They run a
 * two-parameter query and map each row into a photo, read or route entity, using converters held
 * by the DAO passed as target. Kind 3 adds a paragraph's highlight path to a shared Path. Kind 4
 * writes meter list item semantics. Any other kind sets up a Glide request. Nothing is stored
 * between calls, so the same instance can be invoked again and behaves the same way each time.
 */
package app.db

import android.graphics.drawable.Drawable
import androidx.compose.runtime.c1_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.ParagraphInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bumptech.glide.RequestBuilder
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.dbconverters.DateTimeConverter
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.ui.primitives.images.ColorStateRequestListener
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import org.joda.time.DateTime

// One function object whose work is picked by [kind]: paged Room queries, a text path builder,
// meter list item semantics or a Glide request setup.
class CaseDispatchFunction(
    val firstValue: Int,
    val secondValue: Int,
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Takes the same four values with target first and forwards them to the primary constructor,
     * so both argument orders give identical field values.
     */
    constructor(target: Any?, firstValue: Int, secondValue: Int, kind: Int) : this(firstValue, secondValue, target, kind)

    /**
     * The branch is picked only by kind, and each branch casts input and target to the types it
     * needs. A mismatched pairing of kind and argument types fails with a ClassCastException
     * before any work is done. The branch's last expression becomes the return value.
     */
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Loads one page of photos that are neither web nor uploaded. firstValue is the page
            // size and secondValue is the number of rows to skip.
            0 -> {
                // The DAO is used here only for its date-time converter; the connection comes from
                // the input.
                val dao = (target as PhotoDao_Impl)
                val _connection: SQLiteConnection = input as SQLiteConnection
                // Ordering by photoid keeps pages stable between calls. For example, firstValue 50
                // and secondValue 100 returns at most the 101st to 150th matching photos.
                val _sql: String = "SELECT * FROM photos WHERE web = 0 AND uploaded = 0 ORDER BY photoid LIMIT ? OFFSET ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                // The try/finally ensures the prepared statement is closed on both success and
                // failure, including when a column lookup or a converter throws.
                try {
                    var _argIndex: Int = 1
                    // SQL parameters are 1-based and bound in placeholder order: index 1 fills
                    // LIMIT and index 2 fills OFFSET. Swapping them would return the wrong page.
                    _stmt.bindLong(_argIndex, firstValue.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, secondValue.toLong())
                    // Every column index is resolved by name before stepping. A missing column
                    // throws at this point, so a schema mismatch fails before any row is mapped.
                    val _columnIndexOfPhotoId: Int = getColumnIndexOrThrow(_stmt, "photoid")
                    val _columnIndexOfPhotoTime: Int = getColumnIndexOrThrow(_stmt, "phototime")
                    val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "filename")
                    val _columnIndexOfMeterSerial: Int = getColumnIndexOrThrow(_stmt, "meterserial")
                    val _columnIndexOfInvalidMeterSerial: Int = getColumnIndexOrThrow(_stmt, "invalidmeterserial")
                    val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
                    val _columnIndexOfWeb: Int = getColumnIndexOrThrow(_stmt, "web")
                    val _columnIndexOfNetworkCode: Int = getColumnIndexOrThrow(_stmt, "networkcode")
                    val _columnIndexOfReplacesMid: Int = getColumnIndexOrThrow(_stmt, "replacesmid")
                    val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
                    val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
                    val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmt, "accuracy")
                    val _columnIndexOfLoadMeta: Int = getColumnIndexOrThrow(_stmt, "loadmeta")
                    // Stays empty when no row matches or when the offset is past the end, so
                    // callers get an empty list rather than null.
                    val _result: MutableList<PhotoEntity> = mutableListOf()
                    // Each step advances to the next row until the result set is exhausted, and
                    // the row is turned into one PhotoEntity.
                    while (_stmt.step()) {
                        val _item: PhotoEntity
                        val _tmpPhotoId: Long?
                        if (_stmt.isNull(_columnIndexOfPhotoId)) {
                            _tmpPhotoId = null
                        } else {
                            _tmpPhotoId = _stmt.getLong(_columnIndexOfPhotoId)
                        }
                        val _tmpPhotoTime: String?
                        if (_stmt.isNull(_columnIndexOfPhotoTime)) {
                            _tmpPhotoTime = null
                        } else {
                            _tmpPhotoTime = _stmt.getText(_columnIndexOfPhotoTime)
                        }
                        // The raw text, possibly null, is handed to the DAO's converter, which
                        // decides how null or unparsable times map to a DateTime.
                        val _tmp: DateTime? = dao.__dateTimeConverter.stringToDateTime(_tmpPhotoTime)
                        val _tmpMid: Int?
                        if (_stmt.isNull(_columnIndexOfMid)) {
                            _tmpMid = null
                        } else {
                            // SQLite integers come back as Long and are narrowed with toInt, which
                            // keeps only the low 32 bits of values outside the Int range.
                            _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
                        }
                        val _tmpFileName: String?
                        if (_stmt.isNull(_columnIndexOfFileName)) {
                            _tmpFileName = null
                        } else {
                            _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                        }
                        val _tmpMeterSerial: String?
                        if (_stmt.isNull(_columnIndexOfMeterSerial)) {
                            _tmpMeterSerial = null
                        } else {
                            _tmpMeterSerial = _stmt.getText(_columnIndexOfMeterSerial)
                        }
                        val _tmpInvalidMeterSerial: String?
                        if (_stmt.isNull(_columnIndexOfInvalidMeterSerial)) {
                            _tmpInvalidMeterSerial = null
                        } else {
                            _tmpInvalidMeterSerial = _stmt.getText(_columnIndexOfInvalidMeterSerial)
                        }
                        val _tmpComment: String?
                        if (_stmt.isNull(_columnIndexOfComment)) {
                            _tmpComment = null
                        } else {
                            _tmpComment = _stmt.getText(_columnIndexOfComment)
                        }
                        val _tmpCategory: Int?
                        if (_stmt.isNull(_columnIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
                        }
                        val _tmpUploaded: Int
                        // uploaded, web, replacesmid and loadmeta are read without an isNull
                        // check, so the entity always receives non-null values for them.
                        _tmpUploaded = _stmt.getLong(_columnIndexOfUploaded).toInt()
                        val _tmpWeb: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfWeb).toInt()
                        // Any nonzero stored value counts as true. For example, 1 and 2 both give
                        // true, and only 0 gives false.
                        _tmpWeb = _tmp_1 != 0
                        val _tmpNetworkCode: String?
                        if (_stmt.isNull(_columnIndexOfNetworkCode)) {
                            _tmpNetworkCode = null
                        } else {
                            _tmpNetworkCode = _stmt.getText(_columnIndexOfNetworkCode)
                        }
                        val _tmpReplacesMid: Int
                        _tmpReplacesMid = _stmt.getLong(_columnIndexOfReplacesMid).toInt()
                        val _tmpLatitude: Double?
                        if (_stmt.isNull(_columnIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_stmt.isNull(_columnIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
                        }
                        val _tmpAccuracy: Float?
                        if (_stmt.isNull(_columnIndexOfAccuracy)) {
                            _tmpAccuracy = null
                        } else {
                            // Stored as a double in SQLite and narrowed to Float for the entity,
                            // so some precision can be lost.
                            _tmpAccuracy = _stmt.getDouble(_columnIndexOfAccuracy).toFloat()
                        }
                        val _tmpLoadMeta: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfLoadMeta).toInt()
                        _tmpLoadMeta = _tmp_2 != 0
                        // Arguments are passed by position, so their order must follow the
                        // PhotoEntity constructor's parameter order exactly.
                        _item =
                            PhotoEntity(
                                _tmpPhotoId,
                                _tmp,
                                _tmpMid,
                                _tmpFileName,
                                _tmpMeterSerial,
                                _tmpInvalidMeterSerial,
                                _tmpComment,
                                _tmpCategory,
                                _tmpUploaded,
                                _tmpWeb,
                                _tmpNetworkCode,
                                _tmpReplacesMid,
                                _tmpLatitude,
                                _tmpLongitude,
                                _tmpAccuracy,
                                _tmpLoadMeta,
                            )
                        _result.add(_item)
                    }
                    // The list of mapped rows is the value of the try block and therefore of this
                    // branch.
                    _result
                } finally {
                    _stmt.close()
                }
            }

            // Loads one page of reads that are not deleted, binding the same size and skip values
            // as kind 0.
            1 -> {
                val dao_1 = (target as ReadDaoImpl)
                val _connection_1: SQLiteConnection = input as SQLiteConnection
                // The converter is fetched once outside the row loop and reused for both readtime
                // and gpstime.
                val dateConverter: DateTimeConverter = dao_1.__dateTimeConverter
                // Sorting by mid ascending and then readtime descending puts each meter's newest
                // read first. A meter with reads at 9:00 and 10:00 yields the 10:00 read before
                // the 9:00 one.
                val _sql_1: String = "SELECT * FROM reads WHERE deleted=0 ORDER BY mid ASC, readtime DESC LIMIT ? OFFSET ? "
                val _stmt_1: SQLiteStatement = _connection_1.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    _stmt_1.bindLong(_argIndex_1, firstValue.toLong())
                    _argIndex_1 = 2
                    _stmt_1.bindLong(_argIndex_1, secondValue.toLong())
                    val _columnIndexOfReadid: Int = getColumnIndexOrThrow(_stmt_1, "readid")
                    val _columnIndexOfRtid: Int = getColumnIndexOrThrow(_stmt_1, "rtid")
                    val _columnIndexOfIndexl: Int = getColumnIndexOrThrow(_stmt_1, "indexl")
                    val _columnIndexOfEnteredvalue: Int = getColumnIndexOrThrow(_stmt_1, "enteredvalue")
                    val _columnIndexOfComment_1: Int = getColumnIndexOrThrow(_stmt_1, "comment")
                    val _columnIndexOfExtended: Int = getColumnIndexOrThrow(_stmt_1, "extended")
                    val _columnIndexOfMultiRegExtended: Int = getColumnIndexOrThrow(_stmt_1, "multiregextended")
                    val _columnIndexOfReadtime: Int = getColumnIndexOrThrow(_stmt_1, "readtime")
                    val _columnIndexOfMid_1: Int = getColumnIndexOrThrow(_stmt_1, "mid")
                    val _columnIndexOfTamper: Int = getColumnIndexOrThrow(_stmt_1, "tamper")
                    val _columnIndexOfRelease: Int = getColumnIndexOrThrow(_stmt_1, "release")
                    val _columnIndexOfLeak: Int = getColumnIndexOrThrow(_stmt_1, "leak")
                    val _columnIndexOfDetectionAlarm: Int = getColumnIndexOrThrow(_stmt_1, "detectionalarm")
                    val _columnIndexOfBackflow: Int = getColumnIndexOrThrow(_stmt_1, "backflow")
                    val _columnIndexOfGps: Int = getColumnIndexOrThrow(_stmt_1, "gps")
                    val _columnIndexOfGpsAccuracy: Int = getColumnIndexOrThrow(_stmt_1, "gpsaccuracy")
                    val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt_1, "tags")
                    val _columnIndexOfUploaded_1: Int = getColumnIndexOrThrow(_stmt_1, "uploaded")
                    val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt_1, "deleted")
                    val _columnIndexOfThirdPartyData: Int = getColumnIndexOrThrow(_stmt_1, "thirdpartydata")
                    val _columnIndexOfSurveyData: Int = getColumnIndexOrThrow(_stmt_1, "surveydata")
                    val _columnIndexOfReplacementData: Int = getColumnIndexOrThrow(_stmt_1, "replacementdata")
                    val _columnIndexOfAdhocSerial: Int = getColumnIndexOrThrow(_stmt_1, "adhocserial")
                    val _columnIndexOfDriveby: Int = getColumnIndexOrThrow(_stmt_1, "driveby")
                    val _columnIndexOfGpsTime: Int = getColumnIndexOrThrow(_stmt_1, "gpstime")
                    val _columnIndexOfAmrVendorMode: Int = getColumnIndexOrThrow(_stmt_1, "amrvendormode")
                    val _columnIndexOfAmrVendorModeId: Int = getColumnIndexOrThrow(_stmt_1, "amrvendormodeid")
                    val _columnIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt_1, "srpid")
                    val _columnIndexOfSchedulePurposeAnswers: Int = getColumnIndexOrThrow(_stmt_1, "schedulepurposeanswers")
                    val _columnIndexOfTroubleCodes: Int = getColumnIndexOrThrow(_stmt_1, "troublecodes")
                    val _columnIndexOfMiu: Int = getColumnIndexOrThrow(_stmt_1, "miu")
                    val _columnIndexOfMeterSerial: Int = getColumnIndexOrThrow(_stmt_1, "meterSerial")
                    val _columnIndexOfValidationWorkflows: Int = getColumnIndexOrThrow(_stmt_1, "validationworkflows")
                    val _columnIndexOfValidationMetadata: Int = getColumnIndexOrThrow(_stmt_1, "validationmetadata")
                    val _result_1: MutableList<ReadEntity> = mutableListOf()
                    // Each row becomes one ReadEntity; no rows gives an empty list.
                    while (_stmt_1.step()) {
                        val _item_1: ReadEntity
                        val _tmpReadid: Int?
                        if (_stmt_1.isNull(_columnIndexOfReadid)) {
                            _tmpReadid = null
                        } else {
                            _tmpReadid = _stmt_1.getLong(_columnIndexOfReadid).toInt()
                        }
                        val _tmpRtid: ReadType
                        val _tmp_3: Int
                        // rtid is read as a non-null integer and mapped through the DAO's read
                        // converter into a ReadType.
                        _tmp_3 = _stmt_1.getLong(_columnIndexOfRtid).toInt()
                        _tmpRtid = dao_1.__readConverter.intToReadType(_tmp_3)
                        val _tmpIndexl: Long?
                        if (_stmt_1.isNull(_columnIndexOfIndexl)) {
                            _tmpIndexl = null
                        } else {
                            _tmpIndexl = _stmt_1.getLong(_columnIndexOfIndexl)
                        }
                        val _tmpEnteredvalue: String?
                        if (_stmt_1.isNull(_columnIndexOfEnteredvalue)) {
                            _tmpEnteredvalue = null
                        } else {
                            _tmpEnteredvalue = _stmt_1.getText(_columnIndexOfEnteredvalue)
                        }
                        val _tmpComment_1: String?
                        if (_stmt_1.isNull(_columnIndexOfComment_1)) {
                            _tmpComment_1 = null
                        } else {
                            _tmpComment_1 = _stmt_1.getText(_columnIndexOfComment_1)
                        }
                        val _tmpExtended: ByteArray?
                        if (_stmt_1.isNull(_columnIndexOfExtended)) {
                            _tmpExtended = null
                        } else {
                            // Blob columns are copied into ByteArrays as they are, with no
                            // decoding here.
                            _tmpExtended = _stmt_1.getBlob(_columnIndexOfExtended)
                        }
                        val _tmpMultiRegExtended: String?
                        if (_stmt_1.isNull(_columnIndexOfMultiRegExtended)) {
                            _tmpMultiRegExtended = null
                        } else {
                            _tmpMultiRegExtended = _stmt_1.getText(_columnIndexOfMultiRegExtended)
                        }
                        val _tmp_4: String?
                        if (_stmt_1.isNull(_columnIndexOfReadtime)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt_1.getText(_columnIndexOfReadtime)
                        }
                        // A null readtime string is still passed to the converter, which decides
                        // the resulting DateTime.
                        val _tmpReadtime: DateTime? = dateConverter.stringToDateTime(_tmp_4)
                        val _tmpMid_1: Int?
                        if (_stmt_1.isNull(_columnIndexOfMid_1)) {
                            _tmpMid_1 = null
                        } else {
                            _tmpMid_1 = _stmt_1.getLong(_columnIndexOfMid_1).toInt()
                        }
                        val _tmpTamper: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt_1.getLong(_columnIndexOfTamper).toInt()
                        // The five alarm-style flags use the same rule: 0 is false and any other
                        // value is true.
                        _tmpTamper = _tmp_5 != 0
                        val _tmpRelease: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt_1.getLong(_columnIndexOfRelease).toInt()
                        _tmpRelease = _tmp_6 != 0
                        val _tmpLeak: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt_1.getLong(_columnIndexOfLeak).toInt()
                        _tmpLeak = _tmp_7 != 0
                        val _tmpDetectionAlarm: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt_1.getLong(_columnIndexOfDetectionAlarm).toInt()
                        _tmpDetectionAlarm = _tmp_8 != 0
                        val _tmpBackflow: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _stmt_1.getLong(_columnIndexOfBackflow).toInt()
                        _tmpBackflow = _tmp_9 != 0
                        val _tmpGps: String?
                        if (_stmt_1.isNull(_columnIndexOfGps)) {
                            _tmpGps = null
                        } else {
                            _tmpGps = _stmt_1.getText(_columnIndexOfGps)
                        }
                        val _tmpGpsAccuracy: Float?
                        if (_stmt_1.isNull(_columnIndexOfGpsAccuracy)) {
                            _tmpGpsAccuracy = null
                        } else {
                            _tmpGpsAccuracy = _stmt_1.getDouble(_columnIndexOfGpsAccuracy).toFloat()
                        }
                        val _tmpTags: String?
                        if (_stmt_1.isNull(_columnIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _stmt_1.getText(_columnIndexOfTags)
                        }
                        val _tmpUploaded_1: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _stmt_1.getLong(_columnIndexOfUploaded_1).toInt()
                        _tmpUploaded_1 = _tmp_10 != 0
                        val _tmpDeleted: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt_1.getLong(_columnIndexOfDeleted).toInt()
                        // Reading deleted back is always false here, because the WHERE clause
                        // already dropped deleted rows.
                        _tmpDeleted = _tmp_11 != 0
                        val _tmpThirdPartyData: ByteArray?
                        if (_stmt_1.isNull(_columnIndexOfThirdPartyData)) {
                            _tmpThirdPartyData = null
                        } else {
                            _tmpThirdPartyData = _stmt_1.getBlob(_columnIndexOfThirdPartyData)
                        }
                        val _tmpSurveyData: ByteArray?
                        if (_stmt_1.isNull(_columnIndexOfSurveyData)) {
                            _tmpSurveyData = null
                        } else {
                            _tmpSurveyData = _stmt_1.getBlob(_columnIndexOfSurveyData)
                        }
                        val _tmpReplacementData: ByteArray?
                        if (_stmt_1.isNull(_columnIndexOfReplacementData)) {
                            _tmpReplacementData = null
                        } else {
                            _tmpReplacementData = _stmt_1.getBlob(_columnIndexOfReplacementData)
                        }
                        val _tmpAdhocSerial: String?
                        if (_stmt_1.isNull(_columnIndexOfAdhocSerial)) {
                            _tmpAdhocSerial = null
                        } else {
                            _tmpAdhocSerial = _stmt_1.getText(_columnIndexOfAdhocSerial)
                        }
                        val _tmpDriveby: Boolean
                        val _tmp_12: Int
                        _tmp_12 = _stmt_1.getLong(_columnIndexOfDriveby).toInt()
                        _tmpDriveby = _tmp_12 != 0
                        val _tmp_13: String?
                        if (_stmt_1.isNull(_columnIndexOfGpsTime)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _stmt_1.getText(_columnIndexOfGpsTime)
                        }
                        // gpstime goes through the same converter as readtime.
                        val _tmpGpsTime: DateTime? = dateConverter.stringToDateTime(_tmp_13)
                        val _tmpAmrVendorMode: String?
                        if (_stmt_1.isNull(_columnIndexOfAmrVendorMode)) {
                            _tmpAmrVendorMode = null
                        } else {
                            _tmpAmrVendorMode = _stmt_1.getText(_columnIndexOfAmrVendorMode)
                        }
                        val _tmpAmrVendorModeId: Int?
                        if (_stmt_1.isNull(_columnIndexOfAmrVendorModeId)) {
                            _tmpAmrVendorModeId = null
                        } else {
                            _tmpAmrVendorModeId = _stmt_1.getLong(_columnIndexOfAmrVendorModeId).toInt()
                        }
                        val _tmpSrpid: Int?
                        if (_stmt_1.isNull(_columnIndexOfSrpId)) {
                            _tmpSrpid = null
                        } else {
                            _tmpSrpid = _stmt_1.getLong(_columnIndexOfSrpId).toInt()
                        }
                        val _tmpSchedulePurposeAnswers: String?
                        if (_stmt_1.isNull(_columnIndexOfSchedulePurposeAnswers)) {
                            _tmpSchedulePurposeAnswers = null
                        } else {
                            _tmpSchedulePurposeAnswers = _stmt_1.getText(_columnIndexOfSchedulePurposeAnswers)
                        }
                        val _tmp_14: String?
                        if (_stmt_1.isNull(_columnIndexOfTroubleCodes)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _stmt_1.getText(_columnIndexOfTroubleCodes)
                        }
                        // troublecodes is stored as JSON text and converted by the static
                        // IntArrayConverter, which also receives null when the column is NULL.
                        val _tmpTroubleCodes: IntArray? = IntArrayConverter.JsonStringToIntArray(_tmp_14)
                        val _tmpMiu: String?
                        if (_stmt_1.isNull(_columnIndexOfMiu)) {
                            _tmpMiu = null
                        } else {
                            _tmpMiu = _stmt_1.getText(_columnIndexOfMiu)
                        }
                        val _tmpMeterSerial_1: String?
                        if (_stmt_1.isNull(_columnIndexOfMeterSerial)) {
                            _tmpMeterSerial_1 = null
                        } else {
                            _tmpMeterSerial_1 = _stmt_1.getText(_columnIndexOfMeterSerial)
                        }
                        val _tmpValidationWorkflows: String?
                        if (_stmt_1.isNull(_columnIndexOfValidationWorkflows)) {
                            _tmpValidationWorkflows = null
                        } else {
                            _tmpValidationWorkflows = _stmt_1.getText(_columnIndexOfValidationWorkflows)
                        }
                        val _tmpValidationMetadata: String?
                        if (_stmt_1.isNull(_columnIndexOfValidationMetadata)) {
                            _tmpValidationMetadata = null
                        } else {
                            _tmpValidationMetadata = _stmt_1.getText(_columnIndexOfValidationMetadata)
                        }
                        // All 34 values are passed by position, so the order must match the
                        // ReadEntity constructor.
                        _item_1 =
                            ReadEntity(
                                _tmpReadid,
                                _tmpRtid,
                                _tmpIndexl,
                                _tmpEnteredvalue,
                                _tmpComment_1,
                                _tmpExtended,
                                _tmpMultiRegExtended,
                                _tmpReadtime,
                                _tmpMid_1,
                                _tmpTamper,
                                _tmpRelease,
                                _tmpLeak,
                                _tmpDetectionAlarm,
                                _tmpBackflow,
                                _tmpGps,
                                _tmpGpsAccuracy,
                                _tmpTags,
                                _tmpUploaded_1,
                                _tmpDeleted,
                                _tmpThirdPartyData,
                                _tmpSurveyData,
                                _tmpReplacementData,
                                _tmpAdhocSerial,
                                _tmpDriveby,
                                _tmpGpsTime,
                                _tmpAmrVendorMode,
                                _tmpAmrVendorModeId,
                                _tmpSrpid,
                                _tmpSchedulePurposeAnswers,
                                _tmpTroubleCodes,
                                _tmpMiu,
                                _tmpMeterSerial_1,
                                _tmpValidationWorkflows,
                                _tmpValidationMetadata,
                            )
                        _result_1.add(_item_1)
                    }
                    _result_1
                } finally {
                    _stmt_1.close()
                }
            }

            // Selects route items by a bit test on meterFlags. firstValue is the mask and
            // secondValue is the required pattern under that mask.
            2 -> {
                val dao_2 = (target as RouteItemDao_Impl)
                val _connection_2: SQLiteConnection = input as SQLiteConnection
                // A row matches when its masked bits equal the pattern. With mask 6 and pattern 2,
                // meterFlags 3 matches because 3 & 6 = 2, while 7 does not because 7 & 6 = 6. Mask
                // 0 with pattern 0 matches every row. A pattern with bits outside the mask matches
                // none.
                val _sql_2: String = "SELECT  * FROM routeitems WHERE (meterFlags & ?) = ?"
                val _stmt_2: SQLiteStatement = _connection_2.prepare(_sql_2)
                try {
                    var _argIndex_2: Int = 1
                    // Index 1 binds the mask and index 2 binds the pattern, following their order
                    // in the SQL.
                    _stmt_2.bindLong(_argIndex_2, firstValue.toLong())
                    _argIndex_2 = 2
                    _stmt_2.bindLong(_argIndex_2, secondValue.toLong())
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_2, "id")
                    val _columnIndexOfLatitude_1: Int = getColumnIndexOrThrow(_stmt_2, "latitude")
                    val _columnIndexOfLongitude_1: Int = getColumnIndexOrThrow(_stmt_2, "longitude")
                    val _columnIndexOfSequence: Int = getColumnIndexOrThrow(_stmt_2, "sequence")
                    val _columnIndexOfGeoSequence: Int = getColumnIndexOrThrow(_stmt_2, "geoSequence")
                    val _columnIndexOfPropertySequence: Int = getColumnIndexOrThrow(_stmt_2, "propertySequence")
                    val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt_2, "priority")
                    val _columnIndexOfReadClassificationPriority: Int = getColumnIndexOrThrow(_stmt_2, "readClassificationPriority")
                    val _columnIndexOfCollectionMethod: Int = getColumnIndexOrThrow(_stmt_2, "collectionMethod")
                    val _columnIndexOfMeterFlags: Int = getColumnIndexOrThrow(_stmt_2, "meterFlags")
                    val _columnIndexOfReadFlags: Int = getColumnIndexOrThrow(_stmt_2, "readFlags")
                    val _columnIndexOfReadType: Int = getColumnIndexOrThrow(_stmt_2, "readType")
                    val _columnIndexOfDriveByAttemptPercent: Int = getColumnIndexOrThrow(_stmt_2, "driveByAttemptPercent")
                    val _columnIndexOfMiu_1: Int = getColumnIndexOrThrow(_stmt_2, "miu")
                    val _columnIndexOfEncryptionKeyId: Int = getColumnIndexOrThrow(_stmt_2, "encryptionKeyId")
                    val _columnIndexOfSrpId: Int = getColumnIndexOrThrow(_stmt_2, "srpid")
                    val _columnIndexOfRouteNameIndex: Int = getColumnIndexOrThrow(_stmt_2, "routeNameIndex")
                    val _columnIndexOfHasPartialRead: Int = getColumnIndexOrThrow(_stmt_2, "hasPartialRead")
                    val _result_2: MutableList<RouteItem> = mutableListOf()
                    // This query has no LIMIT, so every matching route item is mapped in one call.
                    while (_stmt_2.step()) {
                        val _item_2: RouteItem
                        val _tmpId: Int
                        // Most route item columns are read without an isNull check, so the entity
                        // gets non-null primitives.
                        _tmpId = _stmt_2.getLong(_columnIndexOfId).toInt()
                        val _tmpLatitude: Float
                        // Coordinates are stored as doubles and narrowed to Float.
                        _tmpLatitude = _stmt_2.getDouble(_columnIndexOfLatitude_1).toFloat()
                        val _tmpLongitude: Float
                        _tmpLongitude = _stmt_2.getDouble(_columnIndexOfLongitude_1).toFloat()
                        val _tmpSequence: Int
                        _tmpSequence = _stmt_2.getLong(_columnIndexOfSequence).toInt()
                        val _tmpGeoSequence: Int
                        _tmpGeoSequence = _stmt_2.getLong(_columnIndexOfGeoSequence).toInt()
                        val _tmpPropertySequence: Int
                        _tmpPropertySequence = _stmt_2.getLong(_columnIndexOfPropertySequence).toInt()
                        val _tmpPriority: Long
                        _tmpPriority = _stmt_2.getLong(_columnIndexOfPriority)
                        val _tmpReadClassificationPriority: Byte
                        val _tmp_15: Int
                        _tmp_15 = _stmt_2.getLong(_columnIndexOfReadClassificationPriority).toInt()
                        // toByte keeps only the low 8 bits. A stored 300 becomes 44, and 200
                        // becomes -56.
                        _tmpReadClassificationPriority = _tmp_15.toByte()
                        val _tmpCollectionMethod: Short
                        val _tmp_16: Int
                        _tmp_16 = _stmt_2.getLong(_columnIndexOfCollectionMethod).toInt()
                        // toShort keeps the low 16 bits, so values above 32767 wrap to negative
                        // numbers.
                        _tmpCollectionMethod = _tmp_16.toShort()
                        val _tmpMeterFlags: Int
                        _tmpMeterFlags = _stmt_2.getLong(_columnIndexOfMeterFlags).toInt()
                        val _tmpReadFlags: Int
                        _tmpReadFlags = _stmt_2.getLong(_columnIndexOfReadFlags).toInt()
                        val _tmpReadType: Byte
                        val _tmp_17: Int
                        _tmp_17 = _stmt_2.getLong(_columnIndexOfReadType).toInt()
                        _tmpReadType = _tmp_17.toByte()
                        val _tmpDriveByAttemptPercent: Byte
                        val _tmp_18: Int
                        _tmp_18 = _stmt_2.getLong(_columnIndexOfDriveByAttemptPercent).toInt()
                        _tmpDriveByAttemptPercent = _tmp_18.toByte()
                        val _tmpMiu_1: MiuDevice
                        val _tmp_19: String?
                        if (_stmt_2.isNull(_columnIndexOfMiu_1)) {
                            _tmp_19 = null
                        } else {
                            _tmp_19 = _stmt_2.getText(_columnIndexOfMiu_1)
                        }
                        // The miu text may be null, and the DAO's converter still has to return a
                        // non-null MiuDevice.
                        _tmpMiu_1 = dao_2.__miuConverter.stringToMiu(_tmp_19)
                        val _tmpEncryptionKeyId: Int
                        _tmpEncryptionKeyId = _stmt_2.getLong(_columnIndexOfEncryptionKeyId).toInt()
                        val _tmpSrpId: Int
                        _tmpSrpId = _stmt_2.getLong(_columnIndexOfSrpId).toInt()
                        // routeNameIndex is the only nullable numeric column here and is narrowed
                        // to Short only when it is present.
                        val _tmpRouteNameIndex: Short?
                        if (_stmt_2.isNull(_columnIndexOfRouteNameIndex)) {
                            _tmpRouteNameIndex = null
                        } else {
                            val _tmp_20: Int
                            _tmp_20 = _stmt_2.getLong(_columnIndexOfRouteNameIndex).toInt()
                            _tmpRouteNameIndex = _tmp_20.toShort()
                        }
                        val _tmpHasPartialRead: Boolean
                        val _tmp_21: Int
                        _tmp_21 = _stmt_2.getLong(_columnIndexOfHasPartialRead).toInt()
                        _tmpHasPartialRead = _tmp_21 != 0
                        _item_2 =
                            RouteItem(
                                _tmpId,
                                _tmpLatitude,
                                _tmpLongitude,
                                _tmpSequence,
                                _tmpGeoSequence,
                                _tmpPropertySequence,
                                _tmpPriority,
                                _tmpReadClassificationPriority,
                                _tmpCollectionMethod,
                                _tmpMeterFlags,
                                _tmpReadFlags,
                                _tmpReadType,
                                _tmpDriveByAttemptPercent,
                                _tmpMiu_1,
                                _tmpEncryptionKeyId,
                                _tmpSrpId,
                                _tmpRouteNameIndex,
                                _tmpHasPartialRead,
                            )
                        _result_2.add(_item_2)
                    }
                    // Unlike kinds 0 and 1, this branch returns an array instead of a list.
                    _result_2.toTypedArray()
                } finally {
                    _stmt_2.close()
                }
            }

            // Adds the outline of a text range, given in whole-text offsets, to the Path passed as
            // target.
            3 -> {
                val result = input as ParagraphInfo

                // Path of the range within this paragraph, moved into global coordinates
                val path =
                    with(result) {
                        // toLocalIndex turns whole-text offsets into offsets inside this
                        // paragraph. For example, global 15 in a paragraph starting at 10 becomes
                        // local 5.
                        val start = firstValue.toLocalIndex()
                        val end = secondValue.toLocalIndex()
                        paragraph.getPathForRange(start, end).toGlobal()
                    }
                (target as Path).addPath(path, Offset.Zero)
                // The target Path is changed in place, so repeated calls keep adding outlines to
                // it, and the branch itself returns Unit.
                Unit
            }

            // Adds semantics to a meter list item. firstValue is used as the order and secondValue
            // as the mid.
            4 -> {
                val scope = input as SemanticsScope
                // The order value is written twice, alone and after the serial. Serial "A123" with
                // firstValue 4 gives "A123 4".
                scope.addSemanticsKeyValue(SemanticsKeys.meterListItemOrder, firstValue)
                scope.addSemanticsKeyValue(SemanticsKeys.meterListItemMid, secondValue)
                scope.addSemanticsKeyValue(
                    SemanticsKeys.meterListItemSerialAndPosition,
                    "${(target as MeterListItemData).serial} $firstValue",
                )
            }

            else -> {
                // Every kind other than 0 to 4 lands here. firstValue is the placeholder resource
                // and secondValue is the error resource.
                val requestBuilder = input as RequestBuilder<Drawable>
                // This local target shadows the constructor property, so the listener receives the
                // cast value.
                val target = target as c1_2<*>

                // The configured builder is returned to the caller, which still has to start the
                // load.
                requestBuilder
                    .placeholder(firstValue)
                    .error(secondValue)
                    .addListener(ColorStateRequestListener(target))
            }
        }
}
