/*
 * Runs one database or semantics operation per call, picked by the queryIndex fixed at
 * construction, with the one string argument reused for every bound parameter. invoke casts its
 * untyped input to whatever its branch needs: a SQLiteConnection for the read queries, a
 * SupportSQLiteDatabase for running the argument itself as SQL, or a SemanticsScope for recording
 * the argument under a semantics key. Each read branch prepares a statement, binds the argument or
 * SQL NULL, looks up column indices by name, and steps through rows to build an entity, a scalar,
 * an array or a list. The statement is then closed in a finally block. The class keeps no mutable
 * state of its own; argument and queryIndex are set once in the constructor.
 */
package app.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import functions.SemanticsBlock

// Runs one of several queries, a raw SQL statement or a semantics label, chosen by queryIndex, all taking the same string argument.
class DatabaseQuery(val argument: String?, val queryIndex: Int) : SemanticsBlock {
            /**
             * Returns the branch's value as Any?, so the caller must know which queryIndex it
             * built the instance with to cast the result back: a RenviTiaEntity?,
             * EncryptionKeyEntity?, Int?, Int, Array<Int?>, RouteDataEntity?,
             * List<RouteDataEntity>, List<UserActionEntity>, List<WorkflowEntity>, Unit, or the
             * semantics call's own result. Passing an input of the wrong type makes the cast in
             * that branch throw ClassCastException before any SQL is prepared.
             */
            override fun invoke(input: Any?): Any? {
                // The when is exhaustive only through its else arm. Any queryIndex outside 0 to
                // 14, including negative values and 15 or higher, falls through to the
                // meterListTopBarCount semantics branch rather than failing.
                return when (queryIndex) {
                    // Looks up one amrgroups row by its ref column and maps it to a
                    // RenviTiaEntity, or returns null when no row matches.
                    0 -> {
                        // The ? placeholder is filled by bind index 1 below. Changing the SQL to
                        // add placeholders means adding matching bind calls, because SQLite leaves
                        // an unbound parameter as NULL.
                        val statement = (input as SQLiteConnection).prepare("SELECT * FROM amrgroups where ref = ?")
                        // The try/finally closes the statement even when a column lookup or a read
                        // throws, so an exception never leaves a prepared statement open on the
                        // connection.
                        try {
                            // A local copy of the property gives the null check and the bind call
                            // one stable value to smart-cast, rather than reading the property
                            // twice.
                            val argument = argument
                            // Bind indices start at 1. A null argument binds SQL NULL, and because
                            // "ref = NULL" is never true in SQL, that case finds no row and the
                            // branch returns null.
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            // Column positions are resolved by name because SELECT * gives no
                            // fixed order. getColumnIndexOrThrow throws if a name is absent from
                            // the result, for example after a column rename in the table, and this
                            // happens before any row is read.
                            val _columnIndexOfGid = getColumnIndexOrThrow(statement, "gid")
                            val _columnIndexOfRef = getColumnIndexOrThrow(statement, "ref")
                            val _columnIndexOfComment = getColumnIndexOrThrow(statement, "comment")
                            val _columnIndexOfTagString = getColumnIndexOrThrow(statement, "tagString")
                            val _columnIndexOfLocation = getColumnIndexOrThrow(statement, "location")
                            val _columnIndexOfMeterCount = getColumnIndexOrThrow(statement, "meterCount")
                            // Only the first matching row is mapped. The query has no LIMIT, so
                            // any further rows with the same ref are left unread and dropped when
                            // the statement closes.
                            val _result: RenviTiaEntity?
                            if (statement.step()) {
                                val _tmpGid: Int?
                                if (statement.isNull(_columnIndexOfGid)) {
                                    _tmpGid = null
                                } else {
                                    // toInt keeps only the low 32 bits of the 64-bit value. For
                                    // example, 4294967297 becomes 1, so ids are assumed to fit in
                                    // an Int.
                                    _tmpGid = statement.getLong(_columnIndexOfGid).toInt()
                                }
                                val _tmpRef: String?
                                if (statement.isNull(_columnIndexOfRef)) {
                                    _tmpRef = null
                                } else {
                                    // getText is only reached for non-NULL values, so the String
                                    // passed on is null exactly when the column is NULL.
                                    _tmpRef = statement.getText(_columnIndexOfRef)
                                }
                                val _tmpComment: String?
                                if (statement.isNull(_columnIndexOfComment)) {
                                    _tmpComment = null
                                } else {
                                    _tmpComment = statement.getText(_columnIndexOfComment)
                                }
                                val _tmpTagString: String?
                                if (statement.isNull(_columnIndexOfTagString)) {
                                    _tmpTagString = null
                                } else {
                                    _tmpTagString = statement.getText(_columnIndexOfTagString)
                                }
                                val _tmpLocation: String?
                                if (statement.isNull(_columnIndexOfLocation)) {
                                    _tmpLocation = null
                                } else {
                                    _tmpLocation = statement.getText(_columnIndexOfLocation)
                                }
                                // meterCount has a non-null type, and it is read without an isNull
                                // check. A NULL in that column therefore arrives as 0, not as an
                                // error.
                                val _tmpMeterCount: Int
                                _tmpMeterCount = statement.getLong(_columnIndexOfMeterCount).toInt()
                                // The constructor arguments are positional, so their order must
                                // follow RenviTiaEntity's parameter order. Swapping two String
                                // columns here would compile and silently mix up fields.
                                _result =
                                    RenviTiaEntity(
                                        _tmpGid,
                                        _tmpRef,
                                        _tmpComment,
                                        _tmpTagString,
                                        _tmpLocation,
                                        _tmpMeterCount,
                                    )
                            } else {
                                // An empty result yields null rather than throwing, so callers
                                // must handle the absent-group case themselves.
                                _result = null
                            }
                            // This value is the result of the try block and becomes the branch
                            // result. The finally block closes the statement without replacing it.
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Looks up the encryptionkey row whose miu equals the argument and maps its
                    // fifteen columns to an EncryptionKeyEntity, or returns null when there is
                    // none.
                    1 -> {
                        // LIMIT 1 lets SQLite stop after the first match. Which row that is, when
                        // several share a miu, is not fixed, because the query has no ORDER BY.
                        val statement = (input as SQLiteConnection).prepare("select * from encryptionkey WHERE miu = ? LIMIT 1")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            // All fifteen indices are resolved before stepping. A schema missing
                            // any one of them throws here, even if the table has no matching row.
                            val _columnIndexOfEncryptionkeyId =
                                getColumnIndexOrThrow(statement, "encryptionkeyId");
                            val _columnIndexOfMiu = getColumnIndexOrThrow(statement, "miu");
                            val _columnIndexOfManufacturer = getColumnIndexOrThrow(statement, "manufacturer");
                            val _columnIndexOfMediumType = getColumnIndexOrThrow(statement, "mediumType");
                            // The key columns are read as text and passed on unchanged; nothing in
                            // this branch parses or checks their content.
                            val _columnIndexOfMode5Key = getColumnIndexOrThrow(statement, "mode5key");
                            val _columnIndexOfMode7Key = getColumnIndexOrThrow(statement, "mode7key");
                            val _columnIndexOfNfcDeviceGuid = getColumnIndexOrThrow(statement, "nfcdeviceguid");
                            val _columnIndexOfNfcDeviceKey = getColumnIndexOrThrow(statement, "nfcdevicekey");
                            val _columnIndexOfLinkLayerKey = getColumnIndexOrThrow(statement, "linklayerkey");
                            val _columnIndexOfProductVersion =
                                getColumnIndexOrThrow(statement, "productVersion");
                            val _columnIndexOfFirmwareversion =
                                getColumnIndexOrThrow(statement, "firmwareversion");
                            val _columnIndexOfProducttypeRaw =
                                getColumnIndexOrThrow(statement, "producttype");
                            val _columnIndexOfThirdpartyserial =
                                getColumnIndexOrThrow(statement, "thirdpartyserial");
                            // downloadedAt and lastUsedAt stay as Long with no toInt, so their
                            // full 64-bit values are kept, unlike the Int columns above.
                            val _columnIndexOfDownloadedAt = getColumnIndexOrThrow(statement, "downloadedAt");
                            val _columnIndexOfLastUsedAt = getColumnIndexOrThrow(statement, "lastUsedAt");
                            val _result: EncryptionKeyEntity?
                            if (statement.step()) {
                                val _tmpEncryptionkeyId: Int?
                                if (statement.isNull(_columnIndexOfEncryptionkeyId)) {
                                    _tmpEncryptionkeyId = null
                                } else {
                                    _tmpEncryptionkeyId = statement.getLong(_columnIndexOfEncryptionkeyId).toInt()
                                }
                                val _tmpMiu: String?
                                if (statement.isNull(_columnIndexOfMiu)) {
                                    _tmpMiu = null
                                } else {
                                    _tmpMiu = statement.getText(_columnIndexOfMiu)
                                }
                                val _tmpManufacturer: Int?
                                if (statement.isNull(_columnIndexOfManufacturer)) {
                                    _tmpManufacturer = null
                                } else {
                                    // manufacturer, mediumType and productVersion are integer
                                    // columns narrowed with toInt, each with its own null check,
                                    // so NULL stays distinct from 0.
                                    _tmpManufacturer = statement.getLong(_columnIndexOfManufacturer).toInt()
                                }
                                val _tmpMediumType: Int?
                                if (statement.isNull(_columnIndexOfMediumType)) {
                                    _tmpMediumType = null
                                } else {
                                    _tmpMediumType = statement.getLong(_columnIndexOfMediumType).toInt()
                                }
                                val _tmpMode5Key: String?
                                if (statement.isNull(_columnIndexOfMode5Key)) {
                                    _tmpMode5Key = null
                                } else {
                                    _tmpMode5Key = statement.getText(_columnIndexOfMode5Key)
                                }
                                val _tmpMode7Key: String?
                                if (statement.isNull(_columnIndexOfMode7Key)) {
                                    _tmpMode7Key = null
                                } else {
                                    _tmpMode7Key = statement.getText(_columnIndexOfMode7Key)
                                }
                                val _tmpNfcDeviceGuid: String?
                                if (statement.isNull(_columnIndexOfNfcDeviceGuid)) {
                                    _tmpNfcDeviceGuid = null
                                } else {
                                    _tmpNfcDeviceGuid = statement.getText(_columnIndexOfNfcDeviceGuid)
                                }
                                val _tmpNfcDeviceKey: String?
                                if (statement.isNull(_columnIndexOfNfcDeviceKey)) {
                                    _tmpNfcDeviceKey = null
                                } else {
                                    _tmpNfcDeviceKey = statement.getText(_columnIndexOfNfcDeviceKey)
                                }
                                val _tmpLinkLayerKey: String?
                                if (statement.isNull(_columnIndexOfLinkLayerKey)) {
                                    _tmpLinkLayerKey = null
                                } else {
                                    _tmpLinkLayerKey = statement.getText(_columnIndexOfLinkLayerKey)
                                }
                                val _tmpProductVersion: Int?
                                if (statement.isNull(_columnIndexOfProductVersion)) {
                                    _tmpProductVersion = null
                                } else {
                                    _tmpProductVersion = statement.getLong(_columnIndexOfProductVersion).toInt()
                                }
                                val _tmpFirmwareversion: String?
                                if (statement.isNull(_columnIndexOfFirmwareversion)) {
                                    _tmpFirmwareversion = null
                                } else {
                                    _tmpFirmwareversion = statement.getText(_columnIndexOfFirmwareversion)
                                }
                                // producttype is kept as raw text here; any conversion to a typed
                                // value would happen outside this branch.
                                val _tmpProducttypeRaw: String?
                                if (statement.isNull(_columnIndexOfProducttypeRaw)) {
                                    _tmpProducttypeRaw = null
                                } else {
                                    _tmpProducttypeRaw = statement.getText(_columnIndexOfProducttypeRaw)
                                }
                                val _tmpThirdpartyserial: String?
                                if (statement.isNull(_columnIndexOfThirdpartyserial)) {
                                    _tmpThirdpartyserial = null
                                } else {
                                    _tmpThirdpartyserial = statement.getText(_columnIndexOfThirdpartyserial)
                                }
                                val _tmpDownloadedAt: Long?
                                if (statement.isNull(_columnIndexOfDownloadedAt)) {
                                    _tmpDownloadedAt = null
                                } else {
                                    _tmpDownloadedAt = statement.getLong(_columnIndexOfDownloadedAt)
                                }
                                val _tmpLastUsedAt: Long?
                                if (statement.isNull(_columnIndexOfLastUsedAt)) {
                                    _tmpLastUsedAt = null
                                } else {
                                    _tmpLastUsedAt = statement.getLong(_columnIndexOfLastUsedAt)
                                }
                                // Fifteen positional arguments must line up with
                                // EncryptionKeyEntity's parameter order. Several neighbours share
                                // a type, such as the run of String keys, so a misordering would
                                // not be caught at compile time.
                                _result =
                                    EncryptionKeyEntity(
                                        _tmpEncryptionkeyId,
                                        _tmpMiu,
                                        _tmpManufacturer,
                                        _tmpMediumType,
                                        _tmpMode5Key,
                                        _tmpMode7Key,
                                        _tmpNfcDeviceGuid,
                                        _tmpNfcDeviceKey,
                                        _tmpLinkLayerKey,
                                        _tmpProductVersion,
                                        _tmpFirmwareversion,
                                        _tmpProducttypeRaw,
                                        _tmpThirdpartyserial,
                                        _tmpDownloadedAt,
                                        _tmpLastUsedAt,
                                    )
                            } else {
                                // No row for this miu gives null.
                                _result = null
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Returns the mid of the first meters row whose serial equals the argument, as
                    // an Int?.
                    2 -> {
                        // Only mid is selected, so the code reads it by position 0 and needs no
                        // name lookup.
                        val statement = (input as SQLiteConnection).prepare("SELECT mid FROM meters WHERE serial = ? LIMIT 1")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _result: Int?
                            if (statement.step()) {
                                // A NULL mid and a missing row both end up as null, so a caller
                                // cannot tell these two cases apart from the return value.
                                val _tmp: Int?
                                if (statement.isNull(0)) {
                                    _tmp = null
                                } else {
                                    _tmp = statement.getLong(0).toInt()
                                }
                                _result = _tmp
                            } else {
                                // Reached when no meter has this serial, or when the argument is
                                // null, since serial = NULL matches nothing.
                                _result = null
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Collects the mid of every meter whose serial matches the argument as a LIKE
                    // pattern. The caller supplies any wildcards: "12%" matches serials starting
                    // with 12, while "12" alone matches only the exact text, ignoring ASCII case.
                    3 -> {
                        // The WHERE clause drops NULL mids, so the null branch in the loop below
                        // is not expected to be taken for this query.
                        val statement = (input as SQLiteConnection).prepare("select mid from meters where serial like ? and mid is not null")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            // The result is an Array<Int?>, not a List. It is built from a
                            // growable list because the row count is not known until stepping
                            // ends.
                            val _result: Array<Int?>
                            val _tmpList = mutableListOf<Int?>()
                            // The loop steps until SQLite reports no more rows. Each pass reads
                            // column 0 of the current row, so the array order follows the order
                            // SQLite returns rows in, with no ORDER BY applied.
                            while (statement.step()) {
                                val _item: Int?
                                if (statement.isNull(0)) {
                                    _item = null
                                } else {
                                    _item = statement.getLong(0).toInt()
                                }
                                _tmpList.add(_item)
                            }
                            // With no matches the list stays empty, giving an empty array rather
                            // than null.
                            _result = _tmpList.toTypedArray<Int?>()
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Searches meters and amrgroups for the same LIKE pattern across many text
                    // columns and returns the matching ids from both tables in one array.
                    4 -> {
                        // Both SELECTs alias their id column as 'id', so UNION can merge them into
                        // a single column. UNION also removes duplicates, so a meter mid 5 and a
                        // group gid 5 collapse into one entry 5.
                        val statement = (input as SQLiteConnection).prepare(
                            "SELECT  mid 'id' FROM meters    WHERE mid is not null and accountName LIKE ?     OR accountAddress LIKE ?     OR propertyAddress LIKE ?     OR miu LIKE ?     OR comment LIKE ?     OR gpsLocation LIKE ?     OR serial LIKE ?     OR extended LIKE ?     OR routeName LIKE ?     OR connectionRef LIKE ? UNION SELECT gid 'id' FROM amrgroups    WHERE ref LIKE ?     OR comment LIKE ?     OR tagString LIKE ?     OR location LIKE ?"
                        )
                        try {
                            val argument = argument
                            // One bind per placeholder, in order, indices 1 to 14, all with the
                            // same argument. Ten placeholders belong to the meters part and four
                            // to the amrgroups part, so adding a searched column means adding a
                            // placeholder and a bind at the matching index.
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            if (argument == null) statement.bindNull(2) else statement.bindText(2, argument)
                            if (argument == null) statement.bindNull(3) else statement.bindText(3, argument)
                            if (argument == null) statement.bindNull(4) else statement.bindText(4, argument)
                            if (argument == null) statement.bindNull(5) else statement.bindText(5, argument)
                            if (argument == null) statement.bindNull(6) else statement.bindText(6, argument)
                            if (argument == null) statement.bindNull(7) else statement.bindText(7, argument)
                            if (argument == null) statement.bindNull(8) else statement.bindText(8, argument)
                            if (argument == null) statement.bindNull(9) else statement.bindText(9, argument)
                            if (argument == null) statement.bindNull(10) else statement.bindText(10, argument)
                            if (argument == null) statement.bindNull(11) else statement.bindText(11, argument)
                            if (argument == null) statement.bindNull(12) else statement.bindText(12, argument)
                            if (argument == null) statement.bindNull(13) else statement.bindText(13, argument)
                            if (argument == null) statement.bindNull(14) else statement.bindText(14, argument)
                            // Ids from both tables share one Array<Int?>, and nothing marks
                            // whether a given id came from meters or from amrgroups.
                            val _result: Array<Int?>
                            val _tmpList = mutableListOf<Int?>()
                            while (statement.step()) {
                                val _item: Int?
                                if (statement.isNull(0)) {
                                    _item = null
                                } else {
                                    _item = statement.getLong(0).toInt()
                                }
                                _tmpList.add(_item)
                            }
                            // No ORDER BY is given, so the order of ids in the array is whatever
                            // SQLite produces for the UNION and must not be relied on.
                            _result = _tmpList.toTypedArray<Int?>()
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Counts the meters whose serial equals the argument and returns a plain Int.
                    5 -> {
                        // COUNT(*) returns exactly one row even when nothing matches, so step
                        // normally succeeds and yields 0 for an unknown serial.
                        val statement = (input as SQLiteConnection).prepare("SELECT COUNT(*) FROM meters WHERE serial = ?")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _result: Int
                            if (statement.step()) {
                                val _tmp: Int
                                // No isNull check is needed, because COUNT never returns NULL.
                                _tmp = statement.getLong(0).toInt()
                                _result = _tmp
                            } else {
                                // Fallback kept for the case where step finds no row; the result
                                // is then 0, the same as an empty count.
                                _result = 0
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Like the serial lookup for queryIndex 2, but it skips rows with deleted = 0
                    // not holding, so only meters stored with deleted = 0 are found.
                    6 -> {
                        // A meter whose deleted column is NULL or non-zero is excluded by "deleted
                        // = 0", so such a serial returns null here even though the unfiltered
                        // lookup would find it.
                        val statement = (input as SQLiteConnection).prepare("SELECT mid FROM meters WHERE deleted = 0 AND serial = ? LIMIT 1")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _result: Int?
                            if (statement.step()) {
                                val _tmp: Int?
                                if (statement.isNull(0)) {
                                    _tmp = null
                                } else {
                                    _tmp = statement.getLong(0).toInt()
                                }
                                _result = _tmp
                            } else {
                                _result = null
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Returns the first routedata row whose value equals the argument as a
                    // RouteDataEntity, or null.
                    7 -> {
                        // The query has no LIMIT, and only one step is taken below. With several
                        // rows sharing a value, which one comes back is not defined, because there
                        // is no ORDER BY.
                        val statement = (input as SQLiteConnection).prepare("SELECT * FROM routedata WHERE routedata.value = ?")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _columnIndexOfRoutedataid = getColumnIndexOrThrow(statement, "routedataid");
                            // The table column is named type; the index variable keeps its own
                            // name, and both point at the same column.
                            val _columnIndexOfRawXXType = getColumnIndexOrThrow(statement, "type");
                            val _columnIndexOfRawXXValue = getColumnIndexOrThrow(statement, "value");
                            val _result: RouteDataEntity?
                            if (statement.step()) {
                                val _tmpRoutedataid: Int?
                                if (statement.isNull(_columnIndexOfRoutedataid)) {
                                    _tmpRoutedataid = null
                                } else {
                                    _tmpRoutedataid = statement.getLong(_columnIndexOfRoutedataid).toInt()
                                }
                                val _tmpRawXXType: String?
                                if (statement.isNull(_columnIndexOfRawXXType)) {
                                    _tmpRawXXType = null
                                } else {
                                    _tmpRawXXType = statement.getText(_columnIndexOfRawXXType)
                                }
                                val _tmpRawXXValue: String?
                                if (statement.isNull(_columnIndexOfRawXXValue)) {
                                    _tmpRawXXValue = null
                                } else {
                                    _tmpRawXXValue = statement.getText(_columnIndexOfRawXXValue)
                                }
                                // The three columns are passed in routedataid, type, value order
                                // to match RouteDataEntity's positional parameters.
                                _result =
                                    RouteDataEntity(
                                        _tmpRoutedataid,
                                        _tmpRawXXType,
                                        _tmpRawXXValue,
                                    )
                            } else {
                                _result = null
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Returns every routedata row whose type equals the argument as a
                    // List<RouteDataEntity>.
                    8 -> {
                        // This is the same SQL as queryIndex 9. The two differ only in reading
                        // every row here versus the first row there.
                        val statement = (input as SQLiteConnection).prepare("SELECT * FROM routedata WHERE routedata.type = ?")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _columnIndexOfRoutedataid = getColumnIndexOrThrow(statement, "routedataid");
                            val _columnIndexOfRawXXType = getColumnIndexOrThrow(statement, "type");
                            val _columnIndexOfRawXXValue = getColumnIndexOrThrow(statement, "value");
                            val _result: kotlin.collections.List<RouteDataEntity>
                            val _tmpList = mutableListOf<RouteDataEntity>()
                            // One RouteDataEntity is built per row inside the loop, so each
                            // element carries its own column values.
                            while (statement.step()) {
                                val _item: RouteDataEntity
                                val _tmpRoutedataid: Int?
                                if (statement.isNull(_columnIndexOfRoutedataid)) {
                                    _tmpRoutedataid = null
                                } else {
                                    _tmpRoutedataid = statement.getLong(_columnIndexOfRoutedataid).toInt()
                                }
                                val _tmpRawXXType: String?
                                if (statement.isNull(_columnIndexOfRawXXType)) {
                                    _tmpRawXXType = null
                                } else {
                                    _tmpRawXXType = statement.getText(_columnIndexOfRawXXType)
                                }
                                val _tmpRawXXValue: String?
                                if (statement.isNull(_columnIndexOfRawXXValue)) {
                                    _tmpRawXXValue = null
                                } else {
                                    _tmpRawXXValue = statement.getText(_columnIndexOfRawXXValue)
                                }
                                _item =
                                    RouteDataEntity(
                                        _tmpRoutedataid,
                                        _tmpRawXXType,
                                        _tmpRawXXValue,
                                    )
                                _tmpList.add(_item)
                            }
                            // The mutable list is returned as a read-only List type. An unmatched
                            // type gives an empty list, not null.
                            _result = _tmpList
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Same query as queryIndex 8, but only the first row is mapped, giving a
                    // RouteDataEntity? instead of a list.
                    9 -> {
                        val statement = (input as SQLiteConnection).prepare("SELECT * FROM routedata WHERE routedata.type = ?")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _columnIndexOfRoutedataid = getColumnIndexOrThrow(statement, "routedataid");
                            val _columnIndexOfRawXXType = getColumnIndexOrThrow(statement, "type");
                            val _columnIndexOfRawXXValue = getColumnIndexOrThrow(statement, "value");
                            // Other rows with the same type are ignored, and with no ORDER BY the
                            // row chosen is not fixed.
                            val _result: RouteDataEntity?
                            if (statement.step()) {
                                val _tmpRoutedataid: Int?
                                if (statement.isNull(_columnIndexOfRoutedataid)) {
                                    _tmpRoutedataid = null
                                } else {
                                    _tmpRoutedataid = statement.getLong(_columnIndexOfRoutedataid).toInt()
                                }
                                val _tmpRawXXType: String?
                                if (statement.isNull(_columnIndexOfRawXXType)) {
                                    _tmpRawXXType = null
                                } else {
                                    _tmpRawXXType = statement.getText(_columnIndexOfRawXXType)
                                }
                                val _tmpRawXXValue: String?
                                if (statement.isNull(_columnIndexOfRawXXValue)) {
                                    _tmpRawXXValue = null
                                } else {
                                    _tmpRawXXValue = statement.getText(_columnIndexOfRawXXValue)
                                }
                                _result =
                                    RouteDataEntity(
                                        _tmpRoutedataid,
                                        _tmpRawXXType,
                                        _tmpRawXXValue,
                                    )
                            } else {
                                // No routedata row of this type gives null.
                                _result = null
                            }
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Returns every useractions row whose type equals the argument as a
                    // List<UserActionEntity>.
                    10 -> {
                        val statement = (input as SQLiteConnection).prepare("SELECT * FROM useractions WHERE type = ?")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _columnIndexOfUseractionid =
                                getColumnIndexOrThrow(statement, "useractionid");
                            val _columnIndexOfUserid = getColumnIndexOrThrow(statement, "userid");
                            val _columnIndexOfActiondata = getColumnIndexOrThrow(statement, "actiondata");
                            val _columnIndexOfActioninfo = getColumnIndexOrThrow(statement, "actioninfo");
                            val _columnIndexOfActiontime = getColumnIndexOrThrow(statement, "actiontime");
                            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type");
                            val _columnIndexOfUploaded = getColumnIndexOrThrow(statement, "uploaded");
                            val _result: kotlin.collections.List<UserActionEntity>
                            val _tmpList = mutableListOf<UserActionEntity>()
                            while (statement.step()) {
                                val _item: UserActionEntity
                                val _tmpUseractionid: Int?
                                if (statement.isNull(_columnIndexOfUseractionid)) {
                                    _tmpUseractionid = null
                                } else {
                                    _tmpUseractionid = statement.getLong(_columnIndexOfUseractionid).toInt()
                                }
                                val _tmpUserid: String?
                                if (statement.isNull(_columnIndexOfUserid)) {
                                    _tmpUserid = null
                                } else {
                                    _tmpUserid = statement.getText(_columnIndexOfUserid)
                                }
                                val _tmpActiondata: ByteArray?
                                if (statement.isNull(_columnIndexOfActiondata)) {
                                    _tmpActiondata = null
                                } else {
                                    // actiondata is read as a blob into a ByteArray, unlike the
                                    // other columns, which are text or integers.
                                    _tmpActiondata = statement.getBlob(_columnIndexOfActiondata)
                                }
                                val _tmpActioninfo: String?
                                if (statement.isNull(_columnIndexOfActioninfo)) {
                                    _tmpActioninfo = null
                                } else {
                                    _tmpActioninfo = statement.getText(_columnIndexOfActioninfo)
                                }
                                val _tmpActiontime: String?
                                if (statement.isNull(_columnIndexOfActiontime)) {
                                    _tmpActiontime = null
                                } else {
                                    // actiontime is read as text, so any date parsing happens
                                    // outside this branch.
                                    _tmpActiontime = statement.getText(_columnIndexOfActiontime)
                                }
                                val _tmpType: String?
                                if (statement.isNull(_columnIndexOfType)) {
                                    _tmpType = null
                                } else {
                                    _tmpType = statement.getText(_columnIndexOfType)
                                }
                                // uploaded is stored as an integer and turned into a Boolean. Any
                                // non-zero value, such as 1 or 2, becomes true, while 0 becomes
                                // false. It has no isNull check, so NULL reads as 0 and also
                                // becomes false.
                                val _tmpUploaded: Boolean
                                val _tmp: Int
                                _tmp = statement.getLong(_columnIndexOfUploaded).toInt()
                                _tmpUploaded = _tmp != 0
                                // The seven values go in column order to UserActionEntity's
                                // positional parameters, which must keep the same order.
                                _item =
                                    UserActionEntity(
                                        _tmpUseractionid,
                                        _tmpUserid,
                                        _tmpActiondata,
                                        _tmpActioninfo,
                                        _tmpActiontime,
                                        _tmpType,
                                        _tmpUploaded,
                                    )
                                _tmpList.add(_item)
                            }
                            // No matching actions give an empty list.
                            _result = _tmpList
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Returns the workflows whose validationtrigger equals the argument, sorted by
                    // their ordering column, as a List<WorkflowEntity>.
                    11 -> {
                        // ORDER BY ordering sorts ascending. SQLite places rows with a NULL
                        // ordering before all numbered ones, and rows with equal ordering have no
                        // fixed relative order.
                        val statement = (input as SQLiteConnection).prepare("select * from workflows where validationtrigger = ? order by ordering")
                        try {
                            val argument = argument
                            if (argument == null) statement.bindNull(1) else statement.bindText(1, argument)
                            val _columnIndexOfWorkflowid = getColumnIndexOrThrow(statement, "workflowid");
                            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title");
                            val _columnIndexOfSteps = getColumnIndexOrThrow(statement, "steps");
                            val _columnIndexOfValidationtrigger =
                                getColumnIndexOrThrow(statement, "validationtrigger");
                            val _columnIndexOfOrdering = getColumnIndexOrThrow(statement, "ordering");
                            val _columnIndexOfOnlymanualreads =
                                getColumnIndexOrThrow(statement, "onlymanualreads");
                            val _result: kotlin.collections.List<WorkflowEntity>
                            val _tmpList = mutableListOf<WorkflowEntity>()
                            while (statement.step()) {
                                val _item: WorkflowEntity
                                // workflowid has a non-null Int type and is read without an isNull
                                // check, so a NULL id would come through as 0.
                                val _tmpWorkflowid: Int
                                _tmpWorkflowid = statement.getLong(_columnIndexOfWorkflowid).toInt()
                                val _tmpTitle: String?
                                if (statement.isNull(_columnIndexOfTitle)) {
                                    _tmpTitle = null
                                } else {
                                    _tmpTitle = statement.getText(_columnIndexOfTitle)
                                }
                                val _tmpSteps: String?
                                if (statement.isNull(_columnIndexOfSteps)) {
                                    _tmpSteps = null
                                } else {
                                    _tmpSteps = statement.getText(_columnIndexOfSteps)
                                }
                                val _tmpValidationtrigger: String?
                                if (statement.isNull(_columnIndexOfValidationtrigger)) {
                                    _tmpValidationtrigger = null
                                } else {
                                    _tmpValidationtrigger = statement.getText(_columnIndexOfValidationtrigger)
                                }
                                val _tmpOrdering: Int?
                                if (statement.isNull(_columnIndexOfOrdering)) {
                                    _tmpOrdering = null
                                } else {
                                    _tmpOrdering = statement.getLong(_columnIndexOfOrdering).toInt()
                                }
                                // onlymanualreads follows the same integer-to-Boolean rule as
                                // uploaded: non-zero is true, and 0 or NULL is false.
                                val _tmpOnlymanualreads: Boolean
                                val _tmp: Int
                                _tmp = statement.getLong(_columnIndexOfOnlymanualreads).toInt()
                                _tmpOnlymanualreads = _tmp != 0
                                // WorkflowEntity takes the six values positionally, in the order
                                // the columns were read.
                                _item =
                                    WorkflowEntity(
                                        _tmpWorkflowid,
                                        _tmpTitle,
                                        _tmpSteps,
                                        _tmpValidationtrigger,
                                        _tmpOrdering,
                                        _tmpOnlymanualreads,
                                    )
                                _tmpList.add(_item)
                            }
                            // The list keeps the SQL sort order, so index 0 is the workflow with
                            // the lowest ordering value.
                            _result = _tmpList
                            _result
                        } finally {
                            statement.close();
                        }
                    }
                    // Runs the argument itself as one SQL statement on a SupportSQLiteDatabase
                    // instead of binding it to a fixed query. The input must be that type, not the
                    // SQLiteConnection used by the other database branches, and argument!! throws
                    // NullPointerException when the argument is null.
                    12 -> {
                        (input as SupportSQLiteDatabase).execSQL(argument!!)
                        // execSQL returns nothing, so Unit is produced explicitly to give this
                        // branch a value.
                        Unit
                    }
                    // Records the argument, which may be null, under the RdcSurvey photoButton
                    // semantics key of the given SemanticsScope. The branch result is whatever
                    // addSemanticsKeyValue returns.
                    13 -> {
                        (input as SemanticsScope).addSemanticsKeyValue(SemanticsKeys.RdcSurvey.photoButton, argument)
                    }
                    // Same semantics pattern as the photoButton branch, but the argument is
                    // recorded under the seachTermText key.
                    14 -> {
                        (input as SemanticsScope).addSemanticsKeyValue(
                            SemanticsKeys.seachTermText,
                            argument
                        )
                    }
                    else -> {
                        (input as SemanticsScope).addSemanticsKeyValue(
                            SemanticsKeys.meterListTopBarCount,
                            argument
                        )
                    }
                }
            }
        }
