/*
 * Runs one of several unrelated operations chosen by `kind`, using two integers and an owner
 * object fixed at construction. Kinds 0 to 2 run a query on a `SQLiteConnection`, turn each row
 * into an entity with help from converters held by the owning DAO, and close the statement in a
 * `finally` block. Kind 3 adds a text-range outline to a shared `Path`. Kind 4 builds an
 * `AnimatedContent` transition, and kind 5 writes semantics keys. Every other kind configures a
 * Glide request. What `value1`, `value2` and `owner` mean depends on `kind`, so a caller must pair
 * them to match the branch or the casts inside `invoke` will throw.
 */
package app.db.dao

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.c1_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.ParagraphInfo
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.Miu
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.dbconverters.IntArrayConverter
import com.norvezo.reader.bravarix.api.MeterListItemData
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialSupport
import com.norvezo.ui.primitives.images.ImageLoadListener
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import org.joda.time.DateTime

/**
 * `value1` and `value2` are bound as query arguments, text offsets, offset parameters, semantics
 * values or drawable ids, depending on `kind`. `owner` is cast to the type that branch needs.
 */
class SwitchQueryFunction(
    val value1: Int,
    val value2: Int,
    val owner: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes the owner first but builds the same object. The two parameter orders differ in type,
     * so the two constructors don't clash.
     */
    constructor(owner: Any?, value1: Int, value2: Int, kind: Int) : this(value1, value2, owner, kind)

    /**
     * Each branch casts `input`, and usually `owner`, before any other work, so a wrong pairing
     * fails with `ClassCastException`. Any `kind` outside 0 to 5, negative values included, falls
     * to the Glide branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val connection = input as SQLiteConnection
            val dao = owner as PhotoDaoImpl
            // Only photos with `web = 0` and `uploaded = 0` are returned. Sorting by `photoid`
            // keeps pages stable across calls. `value1` is the page size and `value2` the number
            // of rows to skip: for example, 50 and 100 return the 101st to 150th matching photos.
            // In SQLite a negative `LIMIT` means no upper bound.
            val sql = "SELECT * FROM photos WHERE web = 0 AND uploaded = 0 ORDER BY photoid LIMIT ? OFFSET ?"
            val sqliteStmt = connection.prepare(sql)
            // Collects one `PhotoEntity` per row and is the value this branch returns. If no row
            // matches, it comes back empty.
            val columnCount = mutableListOf<PhotoEntity>()
            // The `finally` block closes the statement even when a column lookup, a converter or
            // an entity constructor throws. The list is the value of the `try` expression.
            try {
                // Bind positions are 1-based and follow the order of the `?` marks, so the first
                // binds `LIMIT` and the second binds `OFFSET`. Swapping them would turn the page
                // size into the skip count.
                sqliteStmt.bindLong(1, value1.toLong())
                sqliteStmt.bindLong(2, value2.toLong())
                // Indexes are looked up by name once, before the loop, so the position of columns
                // in `SELECT *` doesn't matter. A missing column throws here, before any row is
                // read.
                val _cursorIndexOfPhotoid = getColumnIndexOrThrow(sqliteStmt, "photoid")
                val _cursorIndexOfPhototime = getColumnIndexOrThrow(sqliteStmt, "phototime")
                val _cursorIndexOfMid = getColumnIndexOrThrow(sqliteStmt, "mid")
                val _cursorIndexOfFilename = getColumnIndexOrThrow(sqliteStmt, "filename")
                val _cursorIndexOfMeterserial = getColumnIndexOrThrow(sqliteStmt, "meterserial")
                val _cursorIndexOfInvalidmeterserial = getColumnIndexOrThrow(sqliteStmt, "invalidmeterserial")
                val _cursorIndexOfComment = getColumnIndexOrThrow(sqliteStmt, "comment")
                val _cursorIndexOfCategory = getColumnIndexOrThrow(sqliteStmt, "category")
                val _cursorIndexOfUploaded = getColumnIndexOrThrow(sqliteStmt, "uploaded")
                val _cursorIndexOfWeb = getColumnIndexOrThrow(sqliteStmt, "web")
                val _cursorIndexOfNetworkcode = getColumnIndexOrThrow(sqliteStmt, "networkcode")
                val _cursorIndexOfReplacesmid = getColumnIndexOrThrow(sqliteStmt, "replacesmid")
                val _cursorIndexOfLatitude = getColumnIndexOrThrow(sqliteStmt, "latitude")
                val _cursorIndexOfLongitude = getColumnIndexOrThrow(sqliteStmt, "longitude")
                val _cursorIndexOfAccuracy = getColumnIndexOrThrow(sqliteStmt, "accuracy")
                val _cursorIndexOfLoadMeta = getColumnIndexOrThrow(sqliteStmt, "loadmeta")
                // `step()` moves to the next row and returns false after the last one, which ends
                // the loop.
                while (sqliteStmt.step()) {
                    // Nullable columns are checked with `isNull` before reading, so an SQL NULL
                    // becomes a Kotlin null instead of a default number or string.
                    val _tmpPhotoid: Long?
                    if (sqliteStmt.isNull(_cursorIndexOfPhotoid)) {
                        _tmpPhotoid = null
                    } else {
                        _tmpPhotoid = sqliteStmt.getLong(_cursorIndexOfPhotoid)
                    }
                    val _tmpPhototime: String?
                    if (sqliteStmt.isNull(_cursorIndexOfPhototime)) {
                        _tmpPhototime = null
                    } else {
                        _tmpPhototime = sqliteStmt.getText(_cursorIndexOfPhototime)
                    }
                    val _tmp: DateTime
                    // The raw text goes to the owning DAO's converter even when it is null. The
                    // result is stored as a non-null `DateTime`, so a NULL `phototime` is handled
                    // by that converter.
                    _tmp = dao.dateTimeConverter.stringToDateTime(_tmpPhototime)
                    val _tmpMid: Int?
                    if (sqliteStmt.isNull(_cursorIndexOfMid)) {
                        _tmpMid = null
                    } else {
                        // The column is read as a 64-bit value and cut to `Int` by `toInt()`,
                        // which wraps anything outside the `Int` range. For example, 4294967297
                        // becomes 1.
                        _tmpMid = sqliteStmt.getLong(_cursorIndexOfMid).toInt()
                    }
                    val _tmpFilename: String?
                    if (sqliteStmt.isNull(_cursorIndexOfFilename)) {
                        _tmpFilename = null
                    } else {
                        _tmpFilename = sqliteStmt.getText(_cursorIndexOfFilename)
                    }
                    val _tmpMeterserial: String?
                    if (sqliteStmt.isNull(_cursorIndexOfMeterserial)) {
                        _tmpMeterserial = null
                    } else {
                        _tmpMeterserial = sqliteStmt.getText(_cursorIndexOfMeterserial)
                    }
                    val _tmpInvalidmeterserial: String?
                    if (sqliteStmt.isNull(_cursorIndexOfInvalidmeterserial)) {
                        _tmpInvalidmeterserial = null
                    } else {
                        _tmpInvalidmeterserial = sqliteStmt.getText(_cursorIndexOfInvalidmeterserial)
                    }
                    val _tmpComment: String?
                    if (sqliteStmt.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null
                    } else {
                        _tmpComment = sqliteStmt.getText(_cursorIndexOfComment)
                    }
                    val _tmpCategory: Int?
                    if (sqliteStmt.isNull(_cursorIndexOfCategory)) {
                        _tmpCategory = null
                    } else {
                        _tmpCategory = sqliteStmt.getLong(_cursorIndexOfCategory).toInt()
                    }
                    // `uploaded` and `web` are read without a null check. The `WHERE` clause
                    // excludes NULL and non-zero values for both, so every row here has `uploaded`
                    // 0 and `web` false.
                    val _tmpUploaded: Int
                    _tmpUploaded = sqliteStmt.getLong(_cursorIndexOfUploaded).toInt()
                    val _tmpWeb: Boolean
                    // Booleans are stored as integers, and any non-zero value counts as true.
                    _tmpWeb = sqliteStmt.getLong(_cursorIndexOfWeb).toInt() != 0
                    val _tmpNetworkcode: String?
                    if (sqliteStmt.isNull(_cursorIndexOfNetworkcode)) {
                        _tmpNetworkcode = null
                    } else {
                        _tmpNetworkcode = sqliteStmt.getText(_cursorIndexOfNetworkcode)
                    }
                    val _tmpReplacesmid: Int
                    // `replacesmid` has no null check and is non-null in the entity, so a NULL
                    // here is read as a plain number.
                    _tmpReplacesmid = sqliteStmt.getLong(_cursorIndexOfReplacesmid).toInt()
                    val _tmpLatitude: Double?
                    if (sqliteStmt.isNull(_cursorIndexOfLatitude)) {
                        _tmpLatitude = null
                    } else {
                        _tmpLatitude = sqliteStmt.getDouble(_cursorIndexOfLatitude)
                    }
                    val _tmpLongitude: Double?
                    if (sqliteStmt.isNull(_cursorIndexOfLongitude)) {
                        _tmpLongitude = null
                    } else {
                        _tmpLongitude = sqliteStmt.getDouble(_cursorIndexOfLongitude)
                    }
                    val _tmpAccuracy: Float?
                    if (sqliteStmt.isNull(_cursorIndexOfAccuracy)) {
                        _tmpAccuracy = null
                    } else {
                        // Accuracy is stored as a double and narrowed to `Float`, which drops
                        // precision beyond about seven significant digits.
                        _tmpAccuracy = sqliteStmt.getDouble(_cursorIndexOfAccuracy).toFloat()
                    }
                    val _tmpLoadMeta: Boolean
                    _tmpLoadMeta = sqliteStmt.getLong(_cursorIndexOfLoadMeta).toInt() != 0
                    // The arguments are positional and must follow the `PhotoEntity` constructor's
                    // parameter order. A new column needs a new index lookup, a new read and a new
                    // argument in the right slot.
                    columnCount.add(
                        PhotoEntity(
                            _tmpPhotoid,
                            _tmp,
                            _tmpMid,
                            _tmpFilename,
                            _tmpMeterserial,
                            _tmpInvalidmeterserial,
                            _tmpComment,
                            _tmpCategory,
                            _tmpUploaded,
                            _tmpWeb,
                            _tmpNetworkcode,
                            _tmpReplacesmid,
                            _tmpLatitude,
                            _tmpLongitude,
                            _tmpAccuracy,
                            _tmpLoadMeta,
                        )
                    )
                }
                columnCount
            } finally {
                sqliteStmt.close()
            }
        }
        1 -> {
            val connection = input as SQLiteConnection
            // This branch needs a `ReadDaoImpl`, whose converters map the read type and the date
            // strings.
            val dao = owner as ReadDaoImpl
            // The date converter is fetched once and reused for both `readtime` and `gpstime` on
            // every row.
            val `_driver-connection` = dao.dateTimeConverter
            // Soft-deleted reads are left out. Rows are grouped by `mid` ascending, and within one
            // `mid` the largest `readtime` value comes first. `value1` is the page size and
            // `value2` the offset, as in the photo query.
            val sql = "SELECT * FROM reads WHERE deleted=0 ORDER BY mid ASC, readtime DESC LIMIT ? OFFSET ? "
            val `_statement` = connection.prepare(sql)
            val columnCount = mutableListOf<ReadEntity>()
            try {
                // `_argIndex` makes the 1-based position of each bound value explicit: 1 is
                // `LIMIT`, 2 is `OFFSET`.
                var _argIndex = 1
                `_statement`.bindLong(_argIndex, value1.toLong())
                _argIndex = 2
                `_statement`.bindLong(_argIndex, value2.toLong())
                // Every listed column must exist in `reads`, or the lookup throws before the first
                // row is read.
                val _columnIndexOfReadid = getColumnIndexOrThrow(`_statement`, "readid")
                val _columnIndexOfRtid = getColumnIndexOrThrow(`_statement`, "rtid")
                val _columnIndexOfIndexl = getColumnIndexOrThrow(`_statement`, "indexl")
                val _columnIndexOfEnteredvalue = getColumnIndexOrThrow(`_statement`, "enteredvalue")
                val _columnIndexOfComment = getColumnIndexOrThrow(`_statement`, "comment")
                val _columnIndexOfExtended = getColumnIndexOrThrow(`_statement`, "extended")
                val _columnIndexOfMultiregextended = getColumnIndexOrThrow(`_statement`, "multiregextended")
                val _columnIndexOfReadtime = getColumnIndexOrThrow(`_statement`, "readtime")
                val _columnIndexOfMid = getColumnIndexOrThrow(`_statement`, "mid")
                val _columnIndexOfTamper = getColumnIndexOrThrow(`_statement`, "tamper")
                val _columnIndexOfRelease = getColumnIndexOrThrow(`_statement`, "release")
                val _columnIndexOfLeak = getColumnIndexOrThrow(`_statement`, "leak")
                val _columnIndexOfDetectionAlarm = getColumnIndexOrThrow(`_statement`, "detectionalarm")
                val _columnIndexOfBackflow = getColumnIndexOrThrow(`_statement`, "backflow")
                val _columnIndexOfGps = getColumnIndexOrThrow(`_statement`, "gps")
                val _columnIndexOfGpsAccuracy = getColumnIndexOrThrow(`_statement`, "gpsaccuracy")
                val _columnIndexOfTags = getColumnIndexOrThrow(`_statement`, "tags")
                val _columnIndexOfUploaded = getColumnIndexOrThrow(`_statement`, "uploaded")
                val _columnIndexOfDeleted = getColumnIndexOrThrow(`_statement`, "deleted")
                val _columnIndexOfThirdpartydata = getColumnIndexOrThrow(`_statement`, "thirdpartydata")
                val _columnIndexOfSurveydata = getColumnIndexOrThrow(`_statement`, "surveydata")
                val _columnIndexOfReplacementdata = getColumnIndexOrThrow(`_statement`, "replacementdata")
                val _columnIndexOfAdhocSerial = getColumnIndexOrThrow(`_statement`, "adhocserial")
                val _columnIndexOfDriveBy = getColumnIndexOrThrow(`_statement`, "driveby")
                val _columnIndexOfGpsTime = getColumnIndexOrThrow(`_statement`, "gpstime")
                val _columnIndexOfAmrVendorMode = getColumnIndexOrThrow(`_statement`, "amrvendormode")
                val _columnIndexOfAmrVendorModeId = getColumnIndexOrThrow(`_statement`, "amrvendormodeid")
                val _columnIndexOfSrpId = getColumnIndexOrThrow(`_statement`, "srpid")
                val _columnIndexOfSchedulePurposeAnswers = getColumnIndexOrThrow(`_statement`, "schedulepurposeanswers")
                val _columnIndexOfTroubleCodes = getColumnIndexOrThrow(`_statement`, "troublecodes")
                val _columnIndexOfMiu = getColumnIndexOrThrow(`_statement`, "miu")
                val _columnIndexOfMeterSerial = getColumnIndexOrThrow(`_statement`, "meterSerial")
                val _columnIndexOfValidationworkflows = getColumnIndexOrThrow(`_statement`, "validationworkflows")
                val _columnIndexOfValidationmetadata = getColumnIndexOrThrow(`_statement`, "validationmetadata")
                while (`_statement`.step()) {
                    // `readid` may be NULL in storage and stays nullable in the entity.
                    val _tmpReadid: Int?
                    if (`_statement`.isNull(_columnIndexOfReadid)) {
                        _tmpReadid = null
                    } else {
                        _tmpReadid = `_statement`.getLong(_columnIndexOfReadid).toInt()
                    }
                    val _tmpRtid: Int
                    // `rtid` is read as a non-null integer and converted right away to a
                    // `ReadType` by the DAO's converter. The raw number is not kept in the entity.
                    _tmpRtid = `_statement`.getLong(_columnIndexOfRtid).toInt()
                    val _tmp: ReadType
                    _tmp = dao.readTypeConverter.intToReadType(_tmpRtid)
                    val _tmpIndexl: Long?
                    if (`_statement`.isNull(_columnIndexOfIndexl)) {
                        _tmpIndexl = null
                    } else {
                        _tmpIndexl = `_statement`.getLong(_columnIndexOfIndexl)
                    }
                    val _tmpEnteredvalue: String?
                    if (`_statement`.isNull(_columnIndexOfEnteredvalue)) {
                        _tmpEnteredvalue = null
                    } else {
                        _tmpEnteredvalue = `_statement`.getText(_columnIndexOfEnteredvalue)
                    }
                    val _tmpComment: String?
                    if (`_statement`.isNull(_columnIndexOfComment)) {
                        _tmpComment = null
                    } else {
                        _tmpComment = `_statement`.getText(_columnIndexOfComment)
                    }
                    // Binary columns such as `extended` and the third-party, survey and
                    // replacement data are read as raw byte arrays, with no decoding.
                    val _tmpExtended: ByteArray?
                    if (`_statement`.isNull(_columnIndexOfExtended)) {
                        _tmpExtended = null
                    } else {
                        _tmpExtended = `_statement`.getBlob(_columnIndexOfExtended)
                    }
                    val _tmpMultiRegExtended: String?
                    if (`_statement`.isNull(_columnIndexOfMultiregextended)) {
                        _tmpMultiRegExtended = null
                    } else {
                        _tmpMultiRegExtended = `_statement`.getText(_columnIndexOfMultiregextended)
                    }
                    val _tmpReadtime: String?
                    if (`_statement`.isNull(_columnIndexOfReadtime)) {
                        _tmpReadtime = null
                    } else {
                        _tmpReadtime = `_statement`.getText(_columnIndexOfReadtime)
                    }
                    val _tmp_1: DateTime
                    // A NULL `readtime` is still passed to the converter, whose output fills the
                    // non-null `DateTime` slot.
                    _tmp_1 = `_driver-connection`.stringToDateTime(_tmpReadtime)
                    val _tmpMid: Int?
                    if (`_statement`.isNull(_columnIndexOfMid)) {
                        _tmpMid = null
                    } else {
                        _tmpMid = `_statement`.getLong(_columnIndexOfMid).toInt()
                    }
                    val _tmpTamper: Boolean
                    // The alarm flags are non-null integers, and any non-zero value is true.
                    _tmpTamper = `_statement`.getLong(_columnIndexOfTamper).toInt() != 0
                    val _tmpRelease: Boolean
                    _tmpRelease = `_statement`.getLong(_columnIndexOfRelease).toInt() != 0
                    val _tmpLeak: Boolean
                    _tmpLeak = `_statement`.getLong(_columnIndexOfLeak).toInt() != 0
                    val _tmpDetectionAlarm: Boolean
                    _tmpDetectionAlarm = `_statement`.getLong(_columnIndexOfDetectionAlarm).toInt() != 0
                    val _tmpBackflow: Boolean
                    _tmpBackflow = `_statement`.getLong(_columnIndexOfBackflow).toInt() != 0
                    val _tmpGps: String?
                    if (`_statement`.isNull(_columnIndexOfGps)) {
                        _tmpGps = null
                    } else {
                        _tmpGps = `_statement`.getText(_columnIndexOfGps)
                    }
                    val _tmpGpsAccuracy: Float?
                    if (`_statement`.isNull(_columnIndexOfGpsAccuracy)) {
                        _tmpGpsAccuracy = null
                    } else {
                        _tmpGpsAccuracy = `_statement`.getDouble(_columnIndexOfGpsAccuracy).toFloat()
                    }
                    val _tmpTags: String?
                    if (`_statement`.isNull(_columnIndexOfTags)) {
                        _tmpTags = null
                    } else {
                        _tmpTags = `_statement`.getText(_columnIndexOfTags)
                    }
                    val _tmpUploaded: Boolean
                    _tmpUploaded = `_statement`.getLong(_columnIndexOfUploaded).toInt() != 0
                    val _tmpDeleted: Boolean
                    // The query keeps only rows with `deleted = 0`, so this flag is false for
                    // every entity built here.
                    _tmpDeleted = `_statement`.getLong(_columnIndexOfDeleted).toInt() != 0
                    val _tmpThirdPartyData: ByteArray?
                    if (`_statement`.isNull(_columnIndexOfThirdpartydata)) {
                        _tmpThirdPartyData = null
                    } else {
                        _tmpThirdPartyData = `_statement`.getBlob(_columnIndexOfThirdpartydata)
                    }
                    val _tmpSurveyData: ByteArray?
                    if (`_statement`.isNull(_columnIndexOfSurveydata)) {
                        _tmpSurveyData = null
                    } else {
                        _tmpSurveyData = `_statement`.getBlob(_columnIndexOfSurveydata)
                    }
                    val _tmpReplacementData: ByteArray?
                    if (`_statement`.isNull(_columnIndexOfReplacementdata)) {
                        _tmpReplacementData = null
                    } else {
                        _tmpReplacementData = `_statement`.getBlob(_columnIndexOfReplacementdata)
                    }
                    val _tmpAdhocSerial: String?
                    if (`_statement`.isNull(_columnIndexOfAdhocSerial)) {
                        _tmpAdhocSerial = null
                    } else {
                        _tmpAdhocSerial = `_statement`.getText(_columnIndexOfAdhocSerial)
                    }
                    val _tmpDriveBy: Boolean
                    _tmpDriveBy = `_statement`.getLong(_columnIndexOfDriveBy).toInt() != 0
                    val _tmpGpsTime: String?
                    if (`_statement`.isNull(_columnIndexOfGpsTime)) {
                        _tmpGpsTime = null
                    } else {
                        _tmpGpsTime = `_statement`.getText(_columnIndexOfGpsTime)
                    }
                    val _tmp_2: DateTime
                    // `gpstime` goes through the same converter instance as `readtime`, including
                    // when it is NULL.
                    _tmp_2 = `_driver-connection`.stringToDateTime(_tmpGpsTime)
                    val _tmpAmrVendorMode: String?
                    if (`_statement`.isNull(_columnIndexOfAmrVendorMode)) {
                        _tmpAmrVendorMode = null
                    } else {
                        _tmpAmrVendorMode = `_statement`.getText(_columnIndexOfAmrVendorMode)
                    }
                    val _tmpAmrVendorModeId: Int?
                    if (`_statement`.isNull(_columnIndexOfAmrVendorModeId)) {
                        _tmpAmrVendorModeId = null
                    } else {
                        _tmpAmrVendorModeId = `_statement`.getLong(_columnIndexOfAmrVendorModeId).toInt()
                    }
                    val _tmpSrpId: Int?
                    if (`_statement`.isNull(_columnIndexOfSrpId)) {
                        _tmpSrpId = null
                    } else {
                        _tmpSrpId = `_statement`.getLong(_columnIndexOfSrpId).toInt()
                    }
                    val _tmpSchedulePurposeAnswers: String?
                    if (`_statement`.isNull(_columnIndexOfSchedulePurposeAnswers)) {
                        _tmpSchedulePurposeAnswers = null
                    } else {
                        _tmpSchedulePurposeAnswers = `_statement`.getText(_columnIndexOfSchedulePurposeAnswers)
                    }
                    // Trouble codes are stored as JSON text and parsed into an `IntArray` by the
                    // shared static converter. NULL text is passed to the converter rather than
                    // skipped.
                    val _tmpTroubleCodes: IntArray?
                    val _tmp_3: String?
                    if (`_statement`.isNull(_columnIndexOfTroubleCodes)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = `_statement`.getText(_columnIndexOfTroubleCodes)
                    }
                    val _tmp_4: IntArray?
                    _tmp_4 = IntArrayConverter.JsonStringToIntArray(_tmp_3)
                    _tmpTroubleCodes = _tmp_4
                    val _tmpMiu: String?
                    if (`_statement`.isNull(_columnIndexOfMiu)) {
                        _tmpMiu = null
                    } else {
                        _tmpMiu = `_statement`.getText(_columnIndexOfMiu)
                    }
                    // The column is named `meterSerial` in mixed case, and the name used for the
                    // lookup must match the schema.
                    val _tmpMeterSerial: String?
                    if (`_statement`.isNull(_columnIndexOfMeterSerial)) {
                        _tmpMeterSerial = null
                    } else {
                        _tmpMeterSerial = `_statement`.getText(_columnIndexOfMeterSerial)
                    }
                    val _tmpValidationworkflows: String?
                    if (`_statement`.isNull(_columnIndexOfValidationworkflows)) {
                        _tmpValidationworkflows = null
                    } else {
                        _tmpValidationworkflows = `_statement`.getText(_columnIndexOfValidationworkflows)
                    }
                    val _tmpValidationmetadata: String?
                    if (`_statement`.isNull(_columnIndexOfValidationmetadata)) {
                        _tmpValidationmetadata = null
                    } else {
                        _tmpValidationmetadata = `_statement`.getText(_columnIndexOfValidationmetadata)
                    }
                    // This is a positional call with many arguments of the same type. Putting two
                    // `String?` or `ByteArray?` values in each other's slots would compile and
                    // silently swap the fields.
                    columnCount.add(
                        ReadEntity(
                            _tmpReadid,
                            _tmp,
                            _tmpIndexl,
                            _tmpEnteredvalue,
                            _tmpComment,
                            _tmpExtended,
                            _tmpMultiRegExtended,
                            _tmp_1,
                            _tmpMid,
                            _tmpTamper,
                            _tmpRelease,
                            _tmpLeak,
                            _tmpDetectionAlarm,
                            _tmpBackflow,
                            _tmpGps,
                            _tmpGpsAccuracy,
                            _tmpTags,
                            _tmpUploaded,
                            _tmpDeleted,
                            _tmpThirdPartyData,
                            _tmpSurveyData,
                            _tmpReplacementData,
                            _tmpAdhocSerial,
                            _tmpDriveBy,
                            _tmp_2,
                            _tmpAmrVendorMode,
                            _tmpAmrVendorModeId,
                            _tmpSrpId,
                            _tmpSchedulePurposeAnswers,
                            _tmpTroubleCodes,
                            _tmpMiu,
                            _tmpMeterSerial,
                            _tmpValidationworkflows,
                            _tmpValidationmetadata,
                        )
                    )
                }
                // Returns the page as a `List<ReadEntity>`, which is empty when the offset is past
                // the last matching row.
                columnCount
            } finally {
                `_statement`.close()
            }
        }
        2 -> { // use dao to access converters
            // This query has no `LIMIT`, `OFFSET` or `ORDER BY`, so every match comes back in the
            // order SQLite produces.
            val __connection = input as SQLiteConnection
            val dao = owner as RouteItemDaoImpl
            // A route item matches when the bits of `meterFlags` selected by mask `value1` equal
            // `value2`. With mask 6 and value 2, flags 10 match (10 & 6 = 2) but flags 6 don't (6
            // & 6 = 6). A `value2` with bits outside the mask matches nothing, and mask 0 with
            // value 0 matches every row.
            val __statement = __connection.prepare("SELECT  * FROM routeitems WHERE (meterFlags & ?) = ?")
            try {
                var _argIndex = 1
                __statement.bindLong(_argIndex, value1.toLong())
                _argIndex = 2
                __statement.bindLong(_argIndex, value2.toLong())
                // Column names here are camelCase, except `srpid`, and each must match the
                // `routeitems` schema.
                val _cursorIndexOfId = getColumnIndexOrThrow(__statement, "id")
                val _cursorIndexOfLatitude = getColumnIndexOrThrow(__statement, "latitude")
                val _cursorIndexOfLongitude = getColumnIndexOrThrow(__statement, "longitude")
                val _cursorIndexOfSequence = getColumnIndexOrThrow(__statement, "sequence")
                val _cursorIndexOfGeoSequence = getColumnIndexOrThrow(__statement, "geoSequence")
                val _cursorIndexOfPropertySequence = getColumnIndexOrThrow(__statement, "propertySequence")
                val _cursorIndexOfPriority = getColumnIndexOrThrow(__statement, "priority")
                val _cursorIndexOfReadClassificationPriority = getColumnIndexOrThrow(__statement, "readClassificationPriority")
                val _cursorIndexOfCollectionMethod = getColumnIndexOrThrow(__statement, "collectionMethod")
                val _cursorIndexOfMeterFlags = getColumnIndexOrThrow(__statement, "meterFlags")
                val _cursorIndexOfReadFlags = getColumnIndexOrThrow(__statement, "readFlags")
                val _cursorIndexOfReadType = getColumnIndexOrThrow(__statement, "readType")
                val _cursorIndexOfDriveByAttemptPercent = getColumnIndexOrThrow(__statement, "driveByAttemptPercent")
                val _cursorIndexOfMiu = getColumnIndexOrThrow(__statement, "miu")
                val _cursorIndexOfEncryptionKeyId = getColumnIndexOrThrow(__statement, "encryptionKeyId")
                val _cursorIndexOfSrpId = getColumnIndexOrThrow(__statement, "srpid")
                val _cursorIndexOfRouteNameIndex = getColumnIndexOrThrow(__statement, "routeNameIndex")
                val _cursorIndexOfHasPartialRead = getColumnIndexOrThrow(__statement, "hasPartialRead")
                // Unlike the other two queries, this result list is created inside the `try`, and
                // it is turned into an array after the loop.
                val _result = mutableListOf<RouteItemEntity>()
                while (__statement.step()) {
                    val _item: RouteItemEntity
                    val _tmpId: Int
                    // `id` and most numeric columns are read without a null check and are non-null
                    // in the entity.
                    _tmpId = __statement.getLong(_cursorIndexOfId).toInt()
                    val _tmpLatitude: Float
                    // Coordinates are read as doubles and stored as `Float`, which loses
                    // precision.
                    _tmpLatitude = __statement.getDouble(_cursorIndexOfLatitude).toFloat()
                    val _tmpLongitude: Float
                    _tmpLongitude = __statement.getDouble(_cursorIndexOfLongitude).toFloat()
                    val _tmpSequence: Int
                    _tmpSequence = __statement.getLong(_cursorIndexOfSequence).toInt()
                    val _tmpGeoSequence: Int
                    _tmpGeoSequence = __statement.getLong(_cursorIndexOfGeoSequence).toInt()
                    val _tmpPropertySequence: Int
                    _tmpPropertySequence = __statement.getLong(_cursorIndexOfPropertySequence).toInt()
                    val _tmpPriority: Long
                    // `priority` is the only number kept as a full `Long`.
                    _tmpPriority = __statement.getLong(_cursorIndexOfPriority)
                    val _tmpReadClassificationPriority: Byte
                    // Narrowing to `Byte` keeps only the low 8 bits, so values outside -128..127
                    // wrap. For example, 200 becomes -56.
                    _tmpReadClassificationPriority =
                        __statement.getLong(_cursorIndexOfReadClassificationPriority).toInt()
                            .toByte()
                    val _tmpCollectionMethod: Short
                    // The narrowing to `Short` wraps outside -32768..32767. For example, 40000
                    // becomes -25536.
                    _tmpCollectionMethod = __statement.getLong(_cursorIndexOfCollectionMethod)
                        .toInt().toShort()
                    val _tmpMeterFlags: Int
                    _tmpMeterFlags = __statement.getLong(_cursorIndexOfMeterFlags).toInt()
                    val _tmpReadFlags: Int
                    _tmpReadFlags = __statement.getLong(_cursorIndexOfReadFlags).toInt()
                    val _tmpReadType: Byte
                    _tmpReadType = __statement.getLong(_cursorIndexOfReadType).toInt().toByte()
                    val _tmpDriveByAttemptPercent: Byte
                    _tmpDriveByAttemptPercent =
                        __statement.getLong(_cursorIndexOfDriveByAttemptPercent).toInt().toByte()
                    val _tmpMiu: String?
                    if (__statement.isNull(_cursorIndexOfMiu)) {
                        _tmpMiu = null
                    } else {
                        _tmpMiu = __statement.getText(_cursorIndexOfMiu)
                    }
                    val _tmp__convertedMiu: Miu
                    // The `miu` text, possibly null, goes to the DAO's converter, and the result
                    // fills a non-null `Miu` slot.
                    _tmp__convertedMiu = dao.miuConverter.stringToMiu(_tmpMiu)
                    val _tmpEncryptionKeyId: Int
                    _tmpEncryptionKeyId = __statement.getLong(_cursorIndexOfEncryptionKeyId).toInt()
                    val _tmpSrpId: Int
                    _tmpSrpId = __statement.getLong(_cursorIndexOfSrpId).toInt()
                    // `routeNameIndex` is the only nullable number in this entity, and it is
                    // narrowed to `Short` only when it is present.
                    val _tmpRouteNameIndex: Short?
                    if (__statement.isNull(_cursorIndexOfRouteNameIndex)) {
                        _tmpRouteNameIndex = null
                    } else {
                        _tmpRouteNameIndex = __statement.getLong(_cursorIndexOfRouteNameIndex)
                            .toInt().toShort()
                    }
                    val _tmpHasPartialRead: Boolean
                    _tmpHasPartialRead = __statement.getLong(_cursorIndexOfHasPartialRead)
                        .toInt() != 0
                    // The arguments must follow the `RouteItemEntity` constructor order. Several
                    // adjacent `Int` and `Byte` values could be swapped without a compile error.
                    _item = RouteItemEntity(_tmpId, _tmpLatitude, _tmpLongitude, _tmpSequence,
                        _tmpGeoSequence, _tmpPropertySequence, _tmpPriority,
                        _tmpReadClassificationPriority, _tmpCollectionMethod, _tmpMeterFlags,
                        _tmpReadFlags, _tmpReadType, _tmpDriveByAttemptPercent, _tmp__convertedMiu,
                        _tmpEncryptionKeyId, _tmpSrpId, _tmpRouteNameIndex, _tmpHasPartialRead)
                    _result.add(_item)
                }
                // This branch returns an `Array<RouteItemEntity>`, not a list, so its caller must
                // cast to an array type.
                val _tmpResult = _result.toTypedArray()
                _tmpResult
            } finally {
                __statement.close()
            }
        }
        3 -> {
            // `value1` and `value2` are the start and end offsets of a range in the whole text.
            // `ParagraphInfo` turns them into offsets within its own paragraph before asking for
            // the outline.
            val paragraphInfo = input as ParagraphInfo
            // local range -> paragraph path, moved back into global coordinates
            val path = with(paragraphInfo) {
                paragraph.getPathForRange(
                    value1.toLocalIndex(),
                    value2.toLocalIndex()
                ).toGlobal()
            }
            // `owner` is the `Path` that collects the outline. Calling this once for each
            // paragraph that a range covers builds a single outline across those paragraphs.
            val path2 = owner as Path
            path2.addPath(path)
            // The branch returns `Unit`. Its only effect is the change to the shared `Path`.
            Unit
        }
        4 -> {
            @Suppress("UNCHECKED_CAST")
            val animatedContentScope = input as AnimatedContentTransitionScope<Number>
            // The direction is 1 when moving to an equal or higher state and -1 when moving back.
            // For example, 3 to 5 gives 1 and 5 to 3 gives -1. It is passed to every slide offset
            // below.
            val direction = if (animatedContentScope.targetState.toInt() >= animatedContentScope.initialState.toInt()) 1 else -1
            val initialState = animatedContentScope.initialState.toInt()
            val targetState = animatedContentScope.targetState.toInt()
            // Both checks take the same `owner` list and the same initial and target pair, and
            // differ only in the group passed. Together they pick which of the three transitions
            // below is built.
            val isPair = TorteTixTutorialSupport.isPairInGroup(
                owner as List<*>,
                initialState,
                targetState,
                TorteTixTutorialSupport.animationVisuals,
            )
            val isPair2 = TorteTixTutorialSupport.isPairInGroup(
                owner as List<*>,
                animatedContentScope.initialState.toInt(),
                animatedContentScope.targetState.toInt(),
                TorteTixTutorialSupport.partialReasonVisuals,
            )
            // When `isPair2` is true it takes priority, and the result is a fade with no slide.
            // Its fade-in starts after a delay, while the fade-out starts at once.
            if (isPair2) {
                (fadeIn(tween(440, 180)) togetherWith fadeOut(
                    tween(320)
                ))
            } else {
                // For pairs found by the first check, the content slides vertically, and the slide
                // offset uses `value1`. Otherwise it slides horizontally with `value2`. In both
                // cases the same `direction` drives entering and leaving content.
                if (isPair) {
                    (fadeIn(tween(300, 60)) + slideInVertically(
                        tween(420),
                        SlideOffsetLambda(direction, value1, 6),
                    )).togetherWith(
                        fadeOut(tween(300)) + slideOutVertically(
                            tween(420),
                            SlideOffsetLambda(direction, value1, 7),
                        )
                    )
                } else {
                    (fadeIn(tween(220)) + slideInHorizontally(
                        tween(220),
                        SlideOffsetLambda(direction, value2, 8),
                    )).togetherWith(
                        fadeOut(tween(180)) + slideOutHorizontally(
                            tween(180),
                            SlideOffsetLambda(direction, value2, 9),
                        )
                    )
                }
            }
        }
        5 -> {
            // Adds three entries for a meter list item. `value1` is used as the order and `value2`
            // as the mid.
            val semanticsScope = input as SemanticsScope
            // `value1` is also appended to the owner's serial after a single space, so serial
            // "A12" with `value1` 4 gives "A12 4".
            semanticsScope.addSemanticsKeyValue(SemanticsKeys.meterListItemOrder, value1)
            semanticsScope.addSemanticsKeyValue(SemanticsKeys.meterListItemMid, value2)
            semanticsScope.addSemanticsKeyValue(
                SemanticsKeys.meterListItemSerialAndPosition,
                (owner as MeterListItemData).serial + " " + value1,
            )
        }
        else -> {
            // `input` must be a Glide `RequestBuilder<Drawable>`. `value1` is the drawable
            // resource shown while loading, `value2` the one shown on failure, and `owner` is
            // wrapped in an `ImageLoadListener`. The configured builder is returned so the caller
            // can keep chaining.
            @Suppress("UNCHECKED_CAST")
            (input as RequestBuilder<Drawable>).placeholder(value1).error(value2)
                .addListener(ImageLoadListener(owner as c1_2))
        }
    }
}
