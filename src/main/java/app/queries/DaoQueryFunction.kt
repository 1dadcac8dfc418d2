/*
 * Carries out one of many unrelated one-argument operations, chosen by the integer given at
 * construction: finding kotlinx.serialization serializers for a class, filling serial descriptor
 * builders, rendering one JSON object entry as text, passing an error to ImageUtils, and running
 * fixed SQLite statements that turn rows into entities, lists, arrays or counts. Each call to
 * invoke casts its argument to the type its branch expects, so the caller must pair each kind with
 * the right input and cast the untyped result back. The only state is the immutable kind, so one
 * instance can be reused for any number of calls. Every database branch prepares a statement on
 * the given connection, steps through it and closes it in a finally block, so the statement is
 * released even when reading a row throws. The file-level suppression lets the file use
 * declarations that Kotlin visibility would otherwise hide, which the kotlinx.serialization
 * internal-package imports rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.dao.ConfigProfile
import app.db.dao.EncryptionKey
import com.norvezo.domain.utils.ImageUtils
import com.norvezo.domain.workflows.serializers.ResultSerializers
import com.norvezo.reader.db.AMRModeEntity
import com.norvezo.reader.db.LocationCodeEntity
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull

/**
 * Single-argument function whose behaviour is chosen by [kind]: serializer lookups,
 * descriptor builders and database queries.
 */
class DaoQueryFunction(
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * The when picks a branch from kind and returns that branch's value, which may be a
     * serializer, Unit, a String, a List, an Array, an Int or null. Every branch casts input to a
     * non-null type with as, so a null input or an input of the wrong type throws
     * ClassCastException or NullPointerException before any work is done. Any kind other than 0
     * through 28, including negative values, falls through to the else branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // serializerOrNull returns null when the class has no serializer. Interfaces then get
            // a PolymorphicSerializer, and any other class yields null. For example, an interface
            // without its own serializer gives PolymorphicSerializer(it), while a plain class with
            // none gives null.
            0 -> (input as KClass<*>).let { it.serializerOrNull() ?: if (it.isInterface()) PolymorphicSerializer(it) else null }
            // Runs the same lookup as kind 0 and then wraps the result with nullable, so the
            // serializer also accepts null values. The safe call keeps a missing serializer as
            // null instead of throwing.
            1 -> (input as KClass<*>).let { it.serializerOrNull() ?: if (it.isInterface()) PolymorphicSerializer(it) else null }?.nullable
            2 -> {
                // Only checks the argument's type. No elements are added to the builder, and the
                // branch returns Unit.
                input as ClassSerialDescriptorBuilder
                Unit
            }
            3 -> {
                // Behaves like kind 2: the cast is the only step, so the builder is left as it was
                // and Unit is returned.
                input as ClassSerialDescriptorBuilder
                Unit
            }
            4 -> {
                // Adds five named elements, one for each kind of JSON element, in this order, so
                // they get element indices 0 through 4. Changing the order changes those indices.
                input as ClassSerialDescriptorBuilder

                // defer wraps each child descriptor so that it is fetched only when first used,
                // not while this builder runs. This keeps descriptors that refer back to JSON
                // elements, such as the object and array ones, from being read before they are
                // ready.
                input.element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
                input.element("JsonNull", defer { JsonNullSerializer.descriptor })
                input.element("JsonLiteral", defer { JsonLiteralSerializer.descriptor })
                input.element("JsonObject", defer { JsonObjectSerializer.descriptor })
                input.element("JsonArray", defer { JsonArraySerializer.descriptor })
                Unit
            }
            5 -> {
                // Formats one map entry as a JSON member fragment. For example, key "a" with value
                // JsonPrimitive(1) produces "a":1, and with JsonPrimitive("x") produces "a":"x".
                input as Map.Entry<*, *>

                // The key must be a String and the value a JsonElement. Either cast throws if the
                // entry holds something else.
                val key = input.key as kotlin.String
                val element = input.value as JsonElement

                // run makes the new StringBuilder the receiver, so printQuoted and append write
                // into it. printQuoted adds the surrounding quotes and escapes the key. run
                // returns the builder that the last append returns, and toString turns it into the
                // final text.
                StringBuilder().run {
                    printQuoted(key)
                    append(':')
                    // The value is added through its own toString, so nested objects and arrays
                    // appear in their JSON text form after the colon.
                    append(element)
                }.toString()
            }
            // Passes the throwable to ImageUtils.ignoreError and returns that call's result
            // unchanged.
            6 -> ImageUtils.ignoreError(input as Throwable)
            // Kinds 7 through 13 each pass the same builder to one ResultSerializers member's
            // buildDescriptor and return whatever that call returns.
            7 -> ResultSerializers.ChallengeSerializer.buildDescriptor(input as ClassSerialDescriptorBuilder)
            8 -> ResultSerializers.MessageResultSerializer.buildDescriptor(input as ClassSerialDescriptorBuilder)
            9 -> ResultSerializers.MultiPhotoResultSerializer.buildDescriptor(input as ClassSerialDescriptorBuilder)
            10 -> ResultSerializers.NumericInput.buildDescriptor(input as ClassSerialDescriptorBuilder)
            11 -> ResultSerializers.PhotoResultSerializer.buildDescriptor(input as ClassSerialDescriptorBuilder)
            12 -> ResultSerializers.SelectionResultSerializer.buildDescriptor(input as ClassSerialDescriptorBuilder)
            13 -> ResultSerializers.TextInput.buildDescriptor(input as ClassSerialDescriptorBuilder)
            14 -> {
                input as SQLiteConnection

                // Keeps only rows whose driveby value is 1. SQLite matches column names without
                // regard to case, so driveby here is the same column read below as driveBy.
                val sql = "SELECT * FROM amrmodes where driveby=1"
                // prepare compiles the SQL once for this call. The finally below closes the
                // statement on every path, including when a column lookup or row read throws.
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        // Each column name is resolved to its position once, before the loop,
                        // rather than for every row. getColumnIndexOrThrow throws if the result
                        // has no such column, so a renamed column fails here before any row is
                        // read.
                        val _columnIndexOfId = getColumnIndexOrThrow(this, "id")
                        val _columnIndexOfAmrvmid = getColumnIndexOrThrow(this, "amrvmid")
                        val _columnIndexOfVendortype = getColumnIndexOrThrow(this, "vendortype")
                        val _columnIndexOfName = getColumnIndexOrThrow(this, "name")
                        val _columnIndexOfTags = getColumnIndexOrThrow(this, "tags")
                        val _columnIndexOfDriveBy = getColumnIndexOrThrow(this, "driveBy")
                        val _columnIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(this, "automaticTimeSynchronization")
                        val _result = mutableListOf<AMRModeEntity>()
                        // Each step moves to the next row and returns false after the last one, so
                        // an empty result gives an empty list rather than an error.
                        while (step()) {
                            val _item: AMRModeEntity
                            val _tmpId: Int
                            // toInt keeps only the low 32 bits of the stored 64-bit value. For
                            // example, 4294967297 becomes 1.
                            _tmpId = getLong(_columnIndexOfId).toInt()
                            val _tmpAmrvmid: Int
                            _tmpAmrvmid = getLong(_columnIndexOfAmrvmid).toInt()
                            // Text columns are checked with isNull first, so SQL NULL becomes
                            // Kotlin null instead of being read as text.
                            val _tmpVendortype: String?
                            if (isNull(_columnIndexOfVendortype)) {
                                _tmpVendortype = null
                            } else {
                                _tmpVendortype = getText(_columnIndexOfVendortype)
                            }
                            val _tmpName: String?
                            if (isNull(_columnIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = getText(_columnIndexOfName)
                            }
                            val _tmpTags: String?
                            if (isNull(_columnIndexOfTags)) {
                                _tmpTags = null
                            } else {
                                _tmpTags = getText(_columnIndexOfTags)
                            }
                            val _tmpDriveBy: Boolean
                            val _tmp: Int
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true. For example, 1 or 2 gives true and only 0 gives false.
                            _tmp = getLong(_columnIndexOfDriveBy).toInt()
                            _tmpDriveBy = _tmp != 0
                            val _tmpAutomaticTimeSynchronisation: Boolean
                            val _tmp_1: Int
                            _tmp_1 = getLong(_columnIndexOfAutomaticTimeSynchronization).toInt()
                            _tmpAutomaticTimeSynchronisation = _tmp_1 != 0
                            // The entity is made with its no-argument constructor and then filled
                            // field by field from the values read above.
                            _item = AMRModeEntity()
                            _item.id = _tmpId
                            _item.amrvmid = _tmpAmrvmid
                            _item.vendortype = _tmpVendortype
                            _item.name = _tmpName
                            _item.tags = _tmpTags
                            _item.driveBy = _tmpDriveBy
                            _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronisation
                            _result.add(_item)
                        }
                        // The list is the last expression of the with block, so it becomes the
                        // branch's result. The finally clause still runs after this value is
                        // produced.
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            15 -> {
                input as SQLiteConnection

                // Uses the same column mapping as kind 14 but has no filter, so every row of
                // amrmodes is returned, whatever its driveby value.
                val sql = "SELECT * FROM amrmodes"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        // Column positions are looked up again here because this query runs on its
                        // own statement.
                        val _columnIndexOfId = getColumnIndexOrThrow(this, "id")
                        val _columnIndexOfAmrvmid = getColumnIndexOrThrow(this, "amrvmid")
                        val _columnIndexOfVendortype = getColumnIndexOrThrow(this, "vendortype")
                        val _columnIndexOfName = getColumnIndexOrThrow(this, "name")
                        val _columnIndexOfTags = getColumnIndexOrThrow(this, "tags")
                        val _columnIndexOfDriveBy = getColumnIndexOrThrow(this, "driveBy")
                        val _columnIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(this, "automaticTimeSynchronization")
                        val _result = mutableListOf<AMRModeEntity>()
                        // Rows are returned in whatever order SQLite produces, since this query
                        // has no ORDER BY.
                        while (step()) {
                            val _item: AMRModeEntity
                            val _tmpId: Int
                            _tmpId = getLong(_columnIndexOfId).toInt()
                            val _tmpAmrvmid: Int
                            _tmpAmrvmid = getLong(_columnIndexOfAmrvmid).toInt()
                            val _tmpVendortype: String?
                            if (isNull(_columnIndexOfVendortype)) {
                                _tmpVendortype = null
                            } else {
                                _tmpVendortype = getText(_columnIndexOfVendortype)
                            }
                            val _tmpName: String?
                            if (isNull(_columnIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = getText(_columnIndexOfName)
                            }
                            val _tmpTags: String?
                            if (isNull(_columnIndexOfTags)) {
                                _tmpTags = null
                            } else {
                                _tmpTags = getText(_columnIndexOfTags)
                            }
                            val _tmpDriveBy: Boolean
                            val _tmp: Int
                            _tmp = getLong(_columnIndexOfDriveBy).toInt()
                            _tmpDriveBy = _tmp != 0
                            val _tmpAutomaticTimeSynchronisation: Boolean
                            val _tmp_1: Int
                            _tmp_1 = getLong(_columnIndexOfAutomaticTimeSynchronization).toInt()
                            _tmpAutomaticTimeSynchronisation = _tmp_1 != 0
                            _item = AMRModeEntity()
                            _item.id = _tmpId
                            _item.amrvmid = _tmpAmrvmid
                            _item.vendortype = _tmpVendortype
                            _item.name = _tmpName
                            _item.tags = _tmpTags
                            _item.driveBy = _tmpDriveBy
                            _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronisation
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                input as SQLiteConnection

                // Keeps only rows whose driveby value is 0. Rows with any other nonzero value
                // appear in kind 15 but in neither kind 14 nor kind 16.
                val sql = "SELECT * FROM amrmodes where driveby=0"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _columnIndexOfId = getColumnIndexOrThrow(this, "id")
                        val _columnIndexOfAmrvmid = getColumnIndexOrThrow(this, "amrvmid")
                        val _columnIndexOfVendortype = getColumnIndexOrThrow(this, "vendortype")
                        val _columnIndexOfName = getColumnIndexOrThrow(this, "name")
                        val _columnIndexOfTags = getColumnIndexOrThrow(this, "tags")
                        val _columnIndexOfDriveBy = getColumnIndexOrThrow(this, "driveBy")
                        val _columnIndexOfAutomaticTimeSynchronization = getColumnIndexOrThrow(this, "automaticTimeSynchronization")
                        val _result = mutableListOf<AMRModeEntity>()
                        // The row loop matches kind 14's, so the two mappings must stay the same
                        // if the table's columns change.
                        while (step()) {
                            val _item: AMRModeEntity
                            val _tmpId: Int
                            _tmpId = getLong(_columnIndexOfId).toInt()
                            val _tmpAmrvmid: Int
                            _tmpAmrvmid = getLong(_columnIndexOfAmrvmid).toInt()
                            val _tmpVendortype: String?
                            if (isNull(_columnIndexOfVendortype)) {
                                _tmpVendortype = null
                            } else {
                                _tmpVendortype = getText(_columnIndexOfVendortype)
                            }
                            val _tmpName: String?
                            if (isNull(_columnIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = getText(_columnIndexOfName)
                            }
                            val _tmpTags: String?
                            if (isNull(_columnIndexOfTags)) {
                                _tmpTags = null
                            } else {
                                _tmpTags = getText(_columnIndexOfTags)
                            }
                            val _tmpDriveBy: Boolean
                            val _tmp: Int
                            _tmp = getLong(_columnIndexOfDriveBy).toInt()
                            _tmpDriveBy = _tmp != 0
                            val _tmpAutomaticTimeSynchronisation: Boolean
                            val _tmp_1: Int
                            _tmp_1 = getLong(_columnIndexOfAutomaticTimeSynchronization).toInt()
                            _tmpAutomaticTimeSynchronisation = _tmp_1 != 0
                            _item = AMRModeEntity()
                            _item.id = _tmpId
                            _item.amrvmid = _tmpAmrvmid
                            _item.vendortype = _tmpVendortype
                            _item.name = _tmpName
                            _item.tags = _tmpTags
                            _item.driveBy = _tmpDriveBy
                            _item.automaticTimeSynchronization = _tmpAutomaticTimeSynchronisation
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                input as SQLiteConnection

                // Columns are read by position 0 to 5 in select-list order, so reordering this
                // list would put values into the wrong fields. The sixth column is a string
                // literal in the select list rather than a column of configprofiles, so every row
                // carries that same literal as rawProfile.
                val sql = "select cpid,norvezoName,miuType,profileType,profileName,'...' rawProfile from configprofiles"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result = mutableListOf<ConfigProfile>()
                        while (step()) {
                            val _item: ConfigProfile
                            val _tmpCpid: Int
                            // cpid and profileType are read straight as Int with no null check,
                            // unlike the four text columns.
                            _tmpCpid = getLong(0).toInt()
                            val _tmpNorvezoName: String?
                            if (isNull(1)) {
                                _tmpNorvezoName = null
                            } else {
                                _tmpNorvezoName = getText(1)
                            }
                            val _tmpMiuType: String?
                            if (isNull(2)) {
                                _tmpMiuType = null
                            } else {
                                _tmpMiuType = getText(2)
                            }
                            val _tmpProfileType: Int
                            _tmpProfileType = getLong(3).toInt()
                            val _tmpProfileName: String?
                            if (isNull(4)) {
                                _tmpProfileName = null
                            } else {
                                _tmpProfileName = getText(4)
                            }
                            val _tmpRawProfile: String?
                            if (isNull(5)) {
                                _tmpRawProfile = null
                            } else {
                                _tmpRawProfile = getText(5)
                            }
                            // ConfigProfile is built empty and then filled, in the same way as the
                            // amrmodes entities.
                            _item = ConfigProfile()
                            _item.cpid = _tmpCpid
                            _item.norvezoName = _tmpNorvezoName
                            _item.miuType = _tmpMiuType
                            _item.profileType = _tmpProfileType
                            _item.profileName = _tmpProfileName
                            _item.rawProfile = _tmpRawProfile
                            _result.add(_item)
                        }
                        // Unlike the other row queries, this branch returns an array rather than a
                        // list. An empty table gives an empty array.
                        _result.toTypedArray()
                    }
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                input as SQLiteConnection

                // Counts only configuration results not yet uploaded, those with uploaded=0.
                val sql = "SELECT count(*) from configurationresults where uploaded=0"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        // count(*) returns one row even when the table is empty, so step is
                        // expected to succeed and read 0. The else branch returns 0 if no row
                        // comes back.
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            19 -> {
                input as SQLiteConnection

                // Counts every row in encryptionkey, with no filter.
                val sql = "select count(*) from encryptionkey"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            20 -> {
                input as SQLiteConnection

                // Returns every encryption key row. Each of the thirteen columns, including the
                // id, is read as nullable, so a NULL in any column becomes null rather than
                // failing.
                val sql = "select * from encryptionkey"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        // Columns are resolved by name here, not by position as in kind 17, so the
                        // column order in the table does not matter.
                        val _columnIndexOfEncryptionkeyId = getColumnIndexOrThrow(this, "encryptionkeyId")
                        val _columnIndexOfMiu = getColumnIndexOrThrow(this, "miu")
                        val _columnIndexOfManufacturer = getColumnIndexOrThrow(this, "manufacturer")
                        val _columnIndexOfMediumType = getColumnIndexOrThrow(this, "mediumType")
                        val _columnIndexOfMode5key = getColumnIndexOrThrow(this, "mode5key")
                        val _columnIndexOfMode7key = getColumnIndexOrThrow(this, "mode7key")
                        val _columnIndexOfNfcdeviceguid = getColumnIndexOrThrow(this, "nfcdeviceguid")
                        val _columnIndexOfNfcdevicekey = getColumnIndexOrThrow(this, "nfcdevicekey")
                        val _columnIndexOfLinklayerkey = getColumnIndexOrThrow(this, "linklayerkey")
                        val _columnIndexOfProductVersion = getColumnIndexOrThrow(this, "productVersion")
                        val _columnIndexOfFirmwareversion = getColumnIndexOrThrow(this, "firmwareversion")
                        val _columnIndexOfProducttype = getColumnIndexOrThrow(this, "producttype")
                        val _columnIndexOfThirdpartyserial = getColumnIndexOrThrow(this, "thirdpartyserial")
                        val _result = mutableListOf<EncryptionKey>()
                        while (step()) {
                            val _item: EncryptionKey
                            val _tmpEncryptionKeyId: Int?
                            if (isNull(_columnIndexOfEncryptionkeyId)) {
                                _tmpEncryptionKeyId = null
                            } else {
                                // The id is read as an Int only when present. Without the isNull
                                // check, a missing id would not come back as null.
                                _tmpEncryptionKeyId = getLong(_columnIndexOfEncryptionkeyId).toInt()
                            }
                            val _tmpMiu: String?
                            if (isNull(_columnIndexOfMiu)) {
                                _tmpMiu = null
                            } else {
                                _tmpMiu = getText(_columnIndexOfMiu)
                            }
                            val _tmpManufacturer: Int?
                            if (isNull(_columnIndexOfManufacturer)) {
                                _tmpManufacturer = null
                            } else {
                                _tmpManufacturer = getLong(_columnIndexOfManufacturer).toInt()
                            }
                            val _tmpMediumType: Int?
                            if (isNull(_columnIndexOfMediumType)) {
                                _tmpMediumType = null
                            } else {
                                _tmpMediumType = getLong(_columnIndexOfMediumType).toInt()
                            }
                            val _tmpMode5key: String?
                            if (isNull(_columnIndexOfMode5key)) {
                                _tmpMode5key = null
                            } else {
                                _tmpMode5key = getText(_columnIndexOfMode5key)
                            }
                            val _tmpMode7key: String?
                            if (isNull(_columnIndexOfMode7key)) {
                                _tmpMode7key = null
                            } else {
                                _tmpMode7key = getText(_columnIndexOfMode7key)
                            }
                            val _tmpNfcdeviceguid: String?
                            if (isNull(_columnIndexOfNfcdeviceguid)) {
                                _tmpNfcdeviceguid = null
                            } else {
                                _tmpNfcdeviceguid = getText(_columnIndexOfNfcdeviceguid)
                            }
                            val _tmpNfcdevicekey: String?
                            if (isNull(_columnIndexOfNfcdevicekey)) {
                                _tmpNfcdevicekey = null
                            } else {
                                _tmpNfcdevicekey = getText(_columnIndexOfNfcdevicekey)
                            }
                            val _tmpLinklayerkey: String?
                            if (isNull(_columnIndexOfLinklayerkey)) {
                                _tmpLinklayerkey = null
                            } else {
                                _tmpLinklayerkey = getText(_columnIndexOfLinklayerkey)
                            }
                            val _tmpProductVersion: Int?
                            if (isNull(_columnIndexOfProductVersion)) {
                                _tmpProductVersion = null
                            } else {
                                _tmpProductVersion = getLong(_columnIndexOfProductVersion).toInt()
                            }
                            val _tmpFirmwareversion: String?
                            if (isNull(_columnIndexOfFirmwareversion)) {
                                _tmpFirmwareversion = null
                            } else {
                                _tmpFirmwareversion = getText(_columnIndexOfFirmwareversion)
                            }
                            val _tmpProducttype: String?
                            if (isNull(_columnIndexOfProducttype)) {
                                _tmpProducttype = null
                            } else {
                                _tmpProducttype = getText(_columnIndexOfProducttype)
                            }
                            val _tmpThirdpartyserial: String?
                            if (isNull(_columnIndexOfThirdpartyserial)) {
                                _tmpThirdpartyserial = null
                            } else {
                                _tmpThirdpartyserial = getText(_columnIndexOfThirdpartyserial)
                            }
                            // EncryptionKey is built positionally, so the argument order must
                            // match the order of its constructor parameters. Swapping two values
                            // of the same type would compile and silently mix up fields.
                            _item = EncryptionKey(_tmpEncryptionKeyId,_tmpMiu,_tmpManufacturer,_tmpMediumType,_tmpMode5key,_tmpMode7key,_tmpNfcdeviceguid,_tmpNfcdevicekey,_tmpLinklayerkey,_tmpProductVersion,_tmpFirmwareversion,_tmpProducttype,_tmpThirdpartyserial)
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                input as SQLiteConnection

                // Removes every row from encryptionkey, since the statement has no WHERE clause.
                val sql = "DELETE FROM encryptionkey"
                val _stmt = input.prepare(sql)
                try {
                    // A single step runs the delete, and its Boolean result is ignored. The branch
                    // then returns null.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                null
            }
            22 -> {
                input as SQLiteConnection

                // Counts every row of failedreads, uploaded or not.
                val sql = "select count(*) from failedreads"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            23 -> {
                input as SQLiteConnection

                // Counts failed reads with uploaded=0, a subset of the total from kind 22.
                val sql = "select count(*) from failedreads where uploaded=0"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            24 -> {
                input as SQLiteConnection

                // Runs the same count as kind 22. Only the keyword case in the SQL differs, and
                // SQLite ignores keyword case.
                val sql = "SELECT count(*) from failedreads"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            25 -> {
                input as SQLiteConnection

                // GROUP BY returns each mid once, the WHERE clause leaves out nulls, and the
                // largest value comes first. For example, stored mids 3, 7, 3 and NULL give [7,
                // 3].
                val sql = "select mid from failedreads where mid is not null group by mid order by mid desc"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result = mutableListOf<Int?>()
                        while (step()) {
                            val _item: Int?
                            if (isNull(0)) {
                                _item = null
                            } else {
                                _item = getLong(0).toInt()
                            }
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            26 -> {
                input as SQLiteConnection

                // Removes every row from failedreads. The single step and the null result work as
                // in kind 21.
                val sql = "DELETE FROM failedreads"
                val _stmt = input.prepare(sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                null
            }
            27 -> {
                input as SQLiteConnection

                // Counts leak investigations with uploaded=0. This uses the same single-row count
                // pattern as the other count branches.
                val sql = "SELECT COUNT(*) FROM leakinvestigations WHERE uploaded=0"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            28 -> {
                input as SQLiteConnection

                // Rows are sorted by displayorder, and name breaks ties. For example, (1,"B"),
                // (1,"A") and (0,"Z") come back as Z, A, B.
                val sql = "SELECT * FROM LocationCodes ORDER BY displayorder, name"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _columnIndexOfLid = getColumnIndexOrThrow(this, "lid")
                        val _columnIndexOfName = getColumnIndexOrThrow(this, "name")
                        val _columnIndexOfCode = getColumnIndexOrThrow(this, "code")
                        val _columnIndexOfDisplayOrder = getColumnIndexOrThrow(this, "displayorder")
                        val _result = mutableListOf<LocationCodeEntity>()
                        while (step()) {
                            val _item: LocationCodeEntity
                            val _tmpLid: Int
                            // lid and displayorder are read as non-null Int, while name and code
                            // may be null.
                            _tmpLid = getLong(_columnIndexOfLid).toInt()
                            val _tmpName: String?
                            if (isNull(_columnIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = getText(_columnIndexOfName)
                            }
                            val _tmpCode: String?
                            if (isNull(_columnIndexOfCode)) {
                                _tmpCode = null
                            } else {
                                _tmpCode = getText(_columnIndexOfCode)
                            }
                            val _tmpDisplayOrder: Int
                            _tmpDisplayOrder = getLong(_columnIndexOfDisplayOrder).toInt()
                            // LocationCodeEntity is built empty and then filled field by field.
                            _item = LocationCodeEntity()
                            _item.lid = _tmpLid
                            _item.name = _tmpName
                            _item.code = _tmpCode
                            _item.displayOrder = _tmpDisplayOrder
                            _result.add(_item)
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // Reached for any kind outside 0 through 28, including negative values, and
                // returns how many rows LocationCodes holds.
                input as SQLiteConnection

                val sql = "select count(*) from LocationCodes"
                val _stmt = input.prepare(sql)
                try {
                    with(_stmt) {
                        val _result: Int
                        // count(*) yields one row, so this reads the total. The else fallback
                        // returns 0 if step finds no row.
                        if (step()) {
                            _result = getLong(0).toInt()
                        } else {
                            _result = 0
                        }
                        _result
                    }
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
