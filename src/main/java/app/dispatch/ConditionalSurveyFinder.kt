/*
 * Routes one untyped argument through a when on the constructor's id and returns whatever that
 * branch produces, so the caller must pass a value of the type its chosen id expects. Ids 0 and 1
 * look up a serializer for a KClass, and ids 9 to 15 and 18 work on a C9.a_2 builder. Ids 21 to
 * 28, and every id outside 0 to 28, prepare one SQL statement on the argument, read or change
 * rows, and close the statement in a finally block. Other ids format a byte, hand a Throwable to
 * ImageUtils, set flags, build a key-value string, wrap a map, pass the argument through or only
 * type-check it. No state is kept between calls beyond the fixed id.
 */
package app.dispatch

import app.db.EncryptionKeyEntity
import app.db.MeterProfile
import app.ui.lambdas2.ValueMap
import androidx.room.util.getColumnIndexOrThrow
import com.norvezo.common.reading.wmbusdecoder.WMBusDecoder
import com.norvezo.domain.utils.ImageUtils
import com.norvezo.domain.workflows.serializers.ResultSerializers
import com.norvezo.reader.db.AMRModeEntity
import kotlin.reflect.KClass
import kotlinx.serialization.json.internal.f0_2
import org.joda.time.DateTime

/**
 * Single-argument callback whose behaviour is selected by [id].
 */
class ConditionalSurveyFinder(@JvmField val id: Int) : t9.l_2 {
    /**
     * Every branch except id 17 casts p1 to its expected type first, so a null or wrongly typed
     * argument throws at the cast before any work is done. The database branches for ids 21 to 23
     * return from invoke directly, while the others yield the when's value.
     */
    override fun invoke(p1: Any?): Any? {
        val childrenInserted = p1
        // The when ends in an else, so every Int id selects exactly one branch.
        return when (id) {
            0 -> {
                val it = childrenInserted as KClass<Any>
                // A non-null serializerOrNull result wins. A9.f_2 is consulted only when
                // E9.z0_2.isInterface is true, so a KClass of a plain class with no serializer
                // yields null, while an interface with none reaches the fallback.
                A9.q_2.serializerOrNull(it) ?: if (E9.z0_2.isInterface(it)) A9.f_2(it) else null
            }
            1 -> {
                val it = childrenInserted as KClass<Any>
                // This is the same two-step lookup as id 0, written out so that its result can
                // feed getNullable.
                var localSerializerOrNull = A9.q_2.serializerOrNull(it)
                if (localSerializerOrNull == null) {
                    localSerializerOrNull = if (E9.z0_2.isInterface(it)) A9.f_2(it) else null
                }
                // B9.a_2.getNullable's result is returned only when both the lookup and
                // getNullable give non-null; a null at either step falls through to null.
                if (localSerializerOrNull != null) {
                    val nullable = B9.a_2.getNullable(localSerializerOrNull)
                    if (nullable != null) return nullable
                }
                null
            }
            // Passes the Byte to WMBusDecoder.formatHexByte and returns its result. A boxed Int
            // such as 31 does not cast to Byte and throws here.
            2 -> WMBusDecoder.formatHexByte(childrenInserted as Byte)
            3 -> {
                // Ids 3 to 7 only check the argument's type through the cast and then return Unit.
                childrenInserted as Int
                Unit
            }
            4 -> {
                val it = childrenInserted as DateTime
                Unit
            }
            5 -> {
                val it = childrenInserted as DateTime
                Unit
            }
            6 -> {
                val it = childrenInserted as C9.a_2
                Unit
            }
            7 -> {
                val it = childrenInserted as C9.a_2
                Unit
            }
            // Returns whatever ImageUtils.handleFailure gives for the Throwable; the Throwable is
            // passed as a value, not thrown.
            8 -> ImageUtils.handleFailure(childrenInserted as Throwable)
            // Ids 9 to 15 each hand the C9.a_2 argument to the buildDescriptor of one
            // ResultSerializers type, one id per type, and return that call's result.
            9 -> ResultSerializers.ChallengeSerializer.buildDescriptor(childrenInserted as C9.a_2)
            10 -> ResultSerializers.MessageResultSerializer.buildDescriptor(childrenInserted as C9.a_2)
            11 -> ResultSerializers.MultiPhotoResultSerializer.buildDescriptor(childrenInserted as C9.a_2)
            12 -> ResultSerializers.NumericInput.buildDescriptor(childrenInserted as C9.a_2)
            13 -> ResultSerializers.PhotoResultSerializer.buildDescriptor(childrenInserted as C9.a_2)
            14 -> ResultSerializers.SelectionResultSerializer.buildDescriptor(childrenInserted as C9.a_2)
            15 -> ResultSerializers.TextInput.buildDescriptor(childrenInserted as C9.a_2)
            16 -> {
                // The star-projected cast accepts any Map regardless of its key and value types,
                // and ValueMap is built from it.
                val it = childrenInserted as Map<*, *>
                ValueMap(it)
            }
            // Returns the argument unchanged, with no cast, so null is accepted here too.
            17 -> childrenInserted
            18 -> {
                val builder = childrenInserted as C9.a_2
                // Five elements are registered on the builder in a fixed order, each paired with
                // F9.n_2's _access$defer of A9.s_2 called with the arguments 10 to 14. Reordering
                // these calls changes the order in which the builder receives them.
                builder.element("JsonPrimitive", F9.n_2.`_access$defer`(A9.s_2(10)))
                builder.element("JsonNull", F9.n_2.`_access$defer`(A9.s_2(11)))
                builder.element("JsonLiteral", F9.n_2.`_access$defer`(A9.s_2(12)))
                builder.element("JsonObject", F9.n_2.`_access$defer`(A9.s_2(13)))
                builder.element("JsonArray", F9.n_2.`_access$defer`(A9.s_2(14)))
                // The builder is changed in place, and the branch itself yields Unit.
                Unit
            }
            19 -> {
                val it = childrenInserted as Map.Entry<*, *>
                // The key must be a String and the value an F9.i_2; an entry with other types
                // throws at these casts.
                val key = it.key as String
                val element = it.value as F9.i_2
                val builder = StringBuilder()
                // f0_2.printQuoted writes the key into the builder first, then a colon and the
                // element's own toString follow. An entry whose element prints as 7 therefore
                // gives a string ending in :7.
                f0_2.printQuoted(builder, key)
                // toString on the end of the append chain returns the finished text as the branch
                // value.
                builder.append(':').append(element).toString()
            }
            20 -> {
                val jsonBuilder = childrenInserted as F9.e
                // Three flags are set on the F9.e argument in place. The branch returns Unit, so
                // the caller sees the effect only through that object.
                jsonBuilder.ignoreUnknownKeys = true
                jsonBuilder.encodeDefaults = true
                jsonBuilder.explicitNulls = false
                Unit
            }
            21 -> {
                val it = childrenInserted as y2.b_2
                // Reads only rows whose driveby column equals 1. Ids 22 and 23 repeat the same row
                // mapping for all rows and for driveby equal to 0.
                val localStatement = it.prepare("SELECT * FROM amrmodes where driveby=1")
                // The finally closes the statement, so a missing column or a throwing step still
                // closes it.
                try {
                    var _labels = localStatement
                    // Column positions are looked up by name once, before the loop, so the column
                    // order that SELECT * returns does not matter. getColumnIndexOrThrow fails
                    // before any row is read if a named column is absent.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_labels, "id")
                    val _cursorIndexOfAmrvmid = getColumnIndexOrThrow(_labels, "amrvmid")
                    val _cursorIndexOfVendortype = getColumnIndexOrThrow(_labels, "vendortype")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_labels, "name")
                    val _cursorIndexOfTags = getColumnIndexOrThrow(_labels, "tags")
                    val _cursorIndexOfDriveBy = getColumnIndexOrThrow(_labels, "driveBy")
                    val _cursorIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(
                        _labels,
                        "automaticTimeSynchronization"
                    )
                    val _result = ArrayList<AMRModeEntity>()
                    // The loop runs while step returns true; if the first step returns false, the
                    // list stays empty and an empty list is returned.
                    while (_labels.step()) {
                        val _item = AMRModeEntity()
                        // getLong followed by toInt keeps only the low 32 bits, so a stored
                        // 4294967297 becomes 1; values within Int range pass through unchanged.
                        val _tmpId = _labels.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpAmrvmid = _labels.getLong(_cursorIndexOfAmrvmid).toInt()
                        _item.amrvmid = _tmpAmrvmid
                        var _tmpVendortype: String?
                        if (_labels.isNull(_cursorIndexOfVendortype)) {
                            _tmpVendortype = null
                        } else {
                            _tmpVendortype = _labels.getText(_cursorIndexOfVendortype)
                        }
                        _item.vendortype = _tmpVendortype
                        var _tmpName: String?
                        if (_labels.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _labels.getText(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        var _tmpTags: String?
                        if (_labels.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _labels.getText(_cursorIndexOfTags)
                        }
                        _item.tags = _tmpTags
                        val _tmpDriveBy = _labels.getLong(_cursorIndexOfDriveBy).toInt()
                        // Any nonzero integer maps to true: a stored 0 gives false, while 1 or 2
                        // both give true.
                        _item.driveBy = _tmpDriveBy != 0
                        val _tmpAutomaticTimeSynchronization =
                            _labels.getLong(_cursorIndexOfAutomaticTimeSynchronization).toInt()
                        _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronization != 0
                        _result.add(_item)
                    }
                    // This returns from invoke itself rather than only ending the when, and the
                    // finally still closes the statement before control leaves.
                    return _result
                } finally {
                    localStatement.close()
                }
            }
            22 -> {
                val it = childrenInserted as y2.b_2
                // Uses the same mapping as id 21 with no WHERE clause, so every amrmodes row is
                // returned.
                val localStatement = it.prepare("SELECT * FROM amrmodes")
                try {
                    var _labels = localStatement
                    val _cursorIndexOfId = getColumnIndexOrThrow(_labels, "id")
                    val _cursorIndexOfAmrvmid = getColumnIndexOrThrow(_labels, "amrvmid")
                    val _cursorIndexOfVendortype = getColumnIndexOrThrow(_labels, "vendortype")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_labels, "name")
                    val _cursorIndexOfTags = getColumnIndexOrThrow(_labels, "tags")
                    val _cursorIndexOfDriveBy = getColumnIndexOrThrow(_labels, "driveBy")
                    val _cursorIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(
                        _labels,
                        "automaticTimeSynchronization"
                    )
                    val _result = ArrayList<AMRModeEntity>()
                    while (_labels.step()) {
                        val _item = AMRModeEntity()
                        val _tmpId = _labels.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpAmrvmid = _labels.getLong(_cursorIndexOfAmrvmid).toInt()
                        _item.amrvmid = _tmpAmrvmid
                        var _tmpVendortype: String?
                        if (_labels.isNull(_cursorIndexOfVendortype)) {
                            _tmpVendortype = null
                        } else {
                            _tmpVendortype = _labels.getText(_cursorIndexOfVendortype)
                        }
                        _item.vendortype = _tmpVendortype
                        var _tmpName: String?
                        if (_labels.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _labels.getText(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        var _tmpTags: String?
                        if (_labels.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _labels.getText(_cursorIndexOfTags)
                        }
                        _item.tags = _tmpTags
                        val _tmpDriveBy = _labels.getLong(_cursorIndexOfDriveBy).toInt()
                        _item.driveBy = _tmpDriveBy != 0
                        val _tmpAutomaticTimeSynchronization =
                            _labels.getLong(_cursorIndexOfAutomaticTimeSynchronization).toInt()
                        _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronization != 0
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    localStatement.close()
                }
            }
            23 -> {
                val it = childrenInserted as y2.b_2
                // Only rows whose driveby equals 0 are read. A row storing 2 would appear neither
                // here nor in id 21's list, because that filter tests equality with 1.
                val localStatement = it.prepare("SELECT * FROM amrmodes where driveby=0")
                try {
                    var _labels = localStatement
                    val _cursorIndexOfId = getColumnIndexOrThrow(_labels, "id")
                    val _cursorIndexOfAmrvmid = getColumnIndexOrThrow(_labels, "amrvmid")
                    val _cursorIndexOfVendortype = getColumnIndexOrThrow(_labels, "vendortype")
                    val _cursorIndexOfName = getColumnIndexOrThrow(_labels, "name")
                    val _cursorIndexOfTags = getColumnIndexOrThrow(_labels, "tags")
                    val _cursorIndexOfDriveBy = getColumnIndexOrThrow(_labels, "driveBy")
                    val _cursorIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(
                        _labels,
                        "automaticTimeSynchronization"
                    )
                    val _result = ArrayList<AMRModeEntity>()
                    while (_labels.step()) {
                        val _item = AMRModeEntity()
                        val _tmpId = _labels.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpAmrvmid = _labels.getLong(_cursorIndexOfAmrvmid).toInt()
                        _item.amrvmid = _tmpAmrvmid
                        var _tmpVendortype: String?
                        if (_labels.isNull(_cursorIndexOfVendortype)) {
                            _tmpVendortype = null
                        } else {
                            _tmpVendortype = _labels.getText(_cursorIndexOfVendortype)
                        }
                        _item.vendortype = _tmpVendortype
                        var _tmpName: String?
                        if (_labels.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _labels.getText(_cursorIndexOfName)
                        }
                        _item.name = _tmpName
                        var _tmpTags: String?
                        if (_labels.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null
                        } else {
                            _tmpTags = _labels.getText(_cursorIndexOfTags)
                        }
                        _item.tags = _tmpTags
                        val _tmpDriveBy = _labels.getLong(_cursorIndexOfDriveBy).toInt()
                        _item.driveBy = _tmpDriveBy != 0
                        val _tmpAutomaticTimeSynchronization =
                            _labels.getLong(_cursorIndexOfAutomaticTimeSynchronization).toInt()
                        _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronization != 0
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    localStatement.close()
                }
            }
            24 -> {
                val it = childrenInserted as y2.b_2
                // Columns are read by position, so the index passed to each getter must match the
                // order of this SELECT list. rawProfile is filled from a constant string literal
                // in the query, not from a table column.
                val localStatement = it.prepare("select cpid,norvezoName,miuType,profileType,profileName,'...' rawProfile from configprofiles")
                try {
                    val statement = localStatement
                    val localList = ArrayList<MeterProfile>()
                    while (statement.step()) {
                        val profile = MeterProfile()
                        // Unlike the text columns, cpid and profileType have no isNull check
                        // before getLong.
                        profile.cpid = statement.getLong(0).toInt()
                        profile.norvezoName = if (statement.isNull(1)) null else statement.getText(
                            1
                        )
                        profile.miuType = if (statement.isNull(2)) null else statement.getText(
                            2
                        )
                        profile.profileType = statement.getLong(3).toInt()
                        profile.profileName = if (statement.isNull(4)) null else statement.getText(
                            4
                        )
                        // Column 5 is a non-null literal in the SELECT, so isNull(5) is false for
                        // every row and rawProfile always receives that same text.
                        profile.rawProfile = if (statement.isNull(5)) null else statement.getText(
                            5
                        )
                        localList.add(profile)
                    }
                    // The list is converted to Array<MeterProfile>, so an empty configprofiles
                    // table yields an empty array.
                    localList.toTypedArray()
                } finally {
                    localStatement.close()
                }
            }
            25 -> {
                val it = childrenInserted as y2.b_2
                // count(*) returns one row, so the fallback 0 applies only if step reports no row.
                // The count is narrowed with toInt before it is returned.
                val localStatement = it.prepare("SELECT count(*) from configurationresults where uploaded=0")
                try {
                    val statement = localStatement
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    localStatement.close()
                }
            }
            26 -> {
                val it = childrenInserted as y2.b_2
                // Counts all encryptionkey rows with the same single-row read as id 25.
                val localStatement = it.prepare("select count(*) from encryptionkey")
                try {
                    val statement = localStatement
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    localStatement.close()
                }
            }
            27 -> {
                val it = childrenInserted as y2.b_2
                val localStatement = it.prepare("select * from encryptionkey")
                try {
                    var _labels = localStatement
                    // All fifteen columns are resolved by name, and each is later read behind an
                    // isNull check, so any of them may be NULL in storage.
                    val _cursorIndexOfEncryptionkeyId = getColumnIndexOrThrow(_labels, "encryptionkeyId")
                    val _cursorIndexOfMiu = getColumnIndexOrThrow(_labels, "miu")
                    val _cursorIndexOfManufacturer = getColumnIndexOrThrow(_labels, "manufacturer")
                    val _cursorIndexOfMediumType = getColumnIndexOrThrow(_labels, "mediumType")
                    val _cursorIndexOfMode5key = getColumnIndexOrThrow(_labels, "mode5key")
                    val _cursorIndexOfMode7key = getColumnIndexOrThrow(_labels, "mode7key")
                    val _cursorIndexOfNfcdeviceguid = getColumnIndexOrThrow(_labels, "nfcdeviceguid")
                    val _cursorIndexOfNfcdevicekey = getColumnIndexOrThrow(_labels, "nfcdevicekey")
                    val _cursorIndexOfLinklayerkey = getColumnIndexOrThrow(_labels, "linklayerkey")
                    val _cursorIndexOfProductVersion = getColumnIndexOrThrow(_labels, "productVersion")
                    val _cursorIndexOfFirmwareversion = getColumnIndexOrThrow(_labels, "firmwareversion")
                    val _cursorIndexOfProducttype = getColumnIndexOrThrow(_labels, "producttype")
                    val _cursorIndexOfThirdpartyserial = getColumnIndexOrThrow(_labels, "thirdpartyserial")
                    val _cursorIndexOfDownloadedAt = getColumnIndexOrThrow(_labels, "downloadedAt")
                    val _cursorIndexOfLastUsedAt = getColumnIndexOrThrow(_labels, "lastUsedAt")
                    val _result = ArrayList<EncryptionKeyEntity>()
                    while (_labels.step()) {
                        var _tmpEncryptionkeyId: Int?
                        if (_labels.isNull(_cursorIndexOfEncryptionkeyId)) {
                            _tmpEncryptionkeyId = null
                        } else {
                            // Integer columns become Int?, so a NULL stays null instead of turning
                            // into 0.
                            _tmpEncryptionkeyId = _labels.getLong(_cursorIndexOfEncryptionkeyId).toInt()
                        }
                        var _tmpMiu: String?
                        if (_labels.isNull(_cursorIndexOfMiu)) {
                            _tmpMiu = null
                        } else {
                            _tmpMiu = _labels.getText(_cursorIndexOfMiu)
                        }
                        var _tmpManufacturer: Int?
                        if (_labels.isNull(_cursorIndexOfManufacturer)) {
                            _tmpManufacturer = null
                        } else {
                            _tmpManufacturer = _labels.getLong(_cursorIndexOfManufacturer).toInt()
                        }
                        var _tmpMediumType: Int?
                        if (_labels.isNull(_cursorIndexOfMediumType)) {
                            _tmpMediumType = null
                        } else {
                            _tmpMediumType = _labels.getLong(_cursorIndexOfMediumType).toInt()
                        }
                        var _tmpMode5key: String?
                        if (_labels.isNull(_cursorIndexOfMode5key)) {
                            _tmpMode5key = null
                        } else {
                            _tmpMode5key = _labels.getText(_cursorIndexOfMode5key)
                        }
                        var _tmpMode7key: String?
                        if (_labels.isNull(_cursorIndexOfMode7key)) {
                            _tmpMode7key = null
                        } else {
                            _tmpMode7key = _labels.getText(_cursorIndexOfMode7key)
                        }
                        var _tmpNfcdeviceguid: String?
                        if (_labels.isNull(_cursorIndexOfNfcdeviceguid)) {
                            _tmpNfcdeviceguid = null
                        } else {
                            _tmpNfcdeviceguid = _labels.getText(_cursorIndexOfNfcdeviceguid)
                        }
                        var _tmpNfcdevicekey: String?
                        if (_labels.isNull(_cursorIndexOfNfcdevicekey)) {
                            _tmpNfcdevicekey = null
                        } else {
                            _tmpNfcdevicekey = _labels.getText(_cursorIndexOfNfcdevicekey)
                        }
                        var _tmpLinklayerkey: String?
                        if (_labels.isNull(_cursorIndexOfLinklayerkey)) {
                            _tmpLinklayerkey = null
                        } else {
                            _tmpLinklayerkey = _labels.getText(_cursorIndexOfLinklayerkey)
                        }
                        var _tmpProductVersion: Int?
                        if (_labels.isNull(_cursorIndexOfProductVersion)) {
                            _tmpProductVersion = null
                        } else {
                            _tmpProductVersion = _labels.getLong(_cursorIndexOfProductVersion).toInt()
                        }
                        var _tmpFirmwareversion: String?
                        if (_labels.isNull(_cursorIndexOfFirmwareversion)) {
                            _tmpFirmwareversion = null
                        } else {
                            _tmpFirmwareversion = _labels.getText(_cursorIndexOfFirmwareversion)
                        }
                        var _tmpProducttype: String?
                        if (_labels.isNull(_cursorIndexOfProducttype)) {
                            _tmpProducttype = null
                        } else {
                            _tmpProducttype = _labels.getText(_cursorIndexOfProducttype)
                        }
                        var _tmpThirdpartyserial: String?
                        if (_labels.isNull(_cursorIndexOfThirdpartyserial)) {
                            _tmpThirdpartyserial = null
                        } else {
                            _tmpThirdpartyserial = _labels.getText(_cursorIndexOfThirdpartyserial)
                        }
                        var _tmpDownloadedAt: Long?
                        if (_labels.isNull(_cursorIndexOfDownloadedAt)) {
                            _tmpDownloadedAt = null
                        } else {
                            // downloadedAt and lastUsedAt stay Long without toInt, so values
                            // beyond Int range are kept whole, unlike the narrowed integer columns
                            // above.
                            _tmpDownloadedAt = _labels.getLong(_cursorIndexOfDownloadedAt)
                        }
                        var _tmpLastUsedAt: Long?
                        if (_labels.isNull(_cursorIndexOfLastUsedAt)) {
                            _tmpLastUsedAt = null
                        } else {
                            _tmpLastUsedAt = _labels.getLong(_cursorIndexOfLastUsedAt)
                        }
                        // The constructor receives the values positionally, so this argument order
                        // decides which field each column fills. Reordering the arguments would
                        // put values into the wrong fields, or fail to compile where the types
                        // differ.
                        _result.add(
                            EncryptionKeyEntity(
                                _tmpEncryptionkeyId,
                                _tmpMiu,
                                _tmpManufacturer,
                                _tmpMediumType,
                                _tmpMode5key,
                                _tmpMode7key,
                                _tmpNfcdeviceguid,
                                _tmpNfcdevicekey,
                                _tmpLinklayerkey,
                                _tmpProductVersion,
                                _tmpFirmwareversion,
                                _tmpProducttype,
                                _tmpThirdpartyserial,
                                _tmpDownloadedAt,
                                _tmpLastUsedAt
                            )
                        )
                    }
                    // The list becomes the branch's value; unlike ids 21 to 23, this branch does
                    // not use return.
                    _result
                } finally {
                    localStatement.close()
                }
            }
            28 -> {
                val it = childrenInserted as y2.b_2
                // Removes every row of encryptionkey. A single step runs the statement, and its
                // Boolean result is ignored.
                val localStatement = it.prepare("DELETE FROM encryptionkey")
                try {
                    val statement = localStatement
                    statement.step()
                } finally {
                    localStatement.close()
                }
                // The branch yields null once the statement has been closed.
                null
            }
            else -> {
                // Any id outside 0 to 28, negatives included, lands here and counts failedreads
                // rows in the same single-row way as id 25.
                val it = childrenInserted as y2.b_2
                val localStatement = it.prepare("select count(*) from failedreads")
                try {
                    val statement = localStatement
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    localStatement.close()
                }
            }
        }
    }
}
