/*
 * Maps an integer kind to one of many single-argument actions, each using the Int argument fixed
 * at construction. Kinds 0 to 14 each prepare one SQL statement on a SQLiteConnection and bind
 * argument to its only placeholder. They return a mapped row, a list, a scalar, or null after an
 * update. Kinds 15 to 18 return comparison values against argument, and 19 returns argument. Later
 * kinds set semantics values, call SupportSQLiteDatabase methods, build a LoadingView or delegate
 * to an activity helper. The object holds no mutable state, but the caller must pass a value of
 * the type that the chosen kind casts to.
 */
package app.db

import android.content.Context
import androidx.compose.foundation.lazy.grid.Y_2
import androidx.compose.foundation.lazy.staggeredgrid.j_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.screens.garsarel.GarsaRelActivity
import com.norvezo.reader.ui.views.LoadingView
import com.norvezo.ui.theme.semantics.RegisterOrder
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope
import functions.SemanticsBlock

/**
 * Single-argument callbacks; [kind] selects the behaviour and [argument] is the value bound to it.
 */
class ReadDaoQuery(
  val argument: Int,
  val kind: Int,
) : SemanticsBlock {
  /**
   * Casts the input to the type the selected kind needs, so a wrong type throws
   * ClassCastException; every kind not listed, including negatives and values above 28, falls
   * through to the else branch.
   */
  override fun invoke(it: Any?): Any? = when (kind) {
  // Loads one progressevents row by progresseventId and returns a ProgressEventEntity, or null
  // when no row matches.
  0 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "select * from progressevents WHERE progresseventId = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binds argument as a Long to the single placeholder; SQLite parameter indexes start at 1,
      // not 0.
      _stmt.bindLong(_argIndex, argument.toLong())
      // Column positions are looked up by name before stepping, so the mapping does not depend on
      // the column order that select * returns; a missing column throws instead of reading the
      // wrong field.
      val _columnIndexOfProgresseventId: Int =
          getColumnIndexOrThrow(_stmt, "progresseventId")
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfEventtime: Int = getColumnIndexOrThrow(_stmt, "eventtime")
      val _columnIndexOfEventtype: Int = getColumnIndexOrThrow(_stmt, "eventtype")
      val _columnIndexOfGps: Int = getColumnIndexOrThrow(_stmt, "gps")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      // step() is called once, so only the first matching row is mapped and any further rows are
      // ignored.
      val _result: ProgressEventEntity? = if (_stmt.step()) {
        val _tmpProgresseventId: Int?
        if (_stmt.isNull(_columnIndexOfProgresseventId)) {
          _tmpProgresseventId = null
        } else {
          // toInt() keeps only the low 32 bits of the stored Long, so ids come back exact only
          // within the Int range.
          _tmpProgresseventId = _stmt.getLong(_columnIndexOfProgresseventId).toInt()
        }
        val _tmpMid: Int
        // mid is read without a null check, unlike the nullable columns around it, because the
        // entity takes it as a non-null Int.
        _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        val _tmpEventtime: String?
        if (_stmt.isNull(_columnIndexOfEventtime)) {
          _tmpEventtime = null
        } else {
          _tmpEventtime = _stmt.getText(_columnIndexOfEventtime)
        }
        val _tmpEventtype: String?
        if (_stmt.isNull(_columnIndexOfEventtype)) {
          _tmpEventtype = null
        } else {
          _tmpEventtype = _stmt.getText(_columnIndexOfEventtype)
        }
        val _tmpGps: String?
        if (_stmt.isNull(_columnIndexOfGps)) {
          _tmpGps = null
        } else {
          _tmpGps = _stmt.getText(_columnIndexOfGps)
        }
        val _tmpUploaded: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
        // Any non-zero stored value counts as uploaded: 1 or 2 both give true, and only 0 gives
        // false.
        _tmpUploaded = _tmp != 0
        ProgressEventEntity(_tmpProgresseventId, _tmpMid, _tmpEventtime, _tmpEventtype, _tmpGps,
            _tmpUploaded)
      } else {
        null
      }
      _result
    } finally {
      // Closing in finally releases the prepared statement even when binding, column lookup or
      // mapping throws; the connection itself stays with the caller.
      _stmt.close()
    }
  }
  // Marks one readsextras row uploaded; the uploaded=0 condition makes a repeat call match no
  // rows, and the branch returns null whether or not a row changed.
  1 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "UPDATE readsextras SET uploaded = 1 WHERE uploaded=0 and extraid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      // For an UPDATE, a single step() runs the statement, and there is no result row to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    null
  }
  // Fetches one readsextras row by extraid, reading the extra column as raw bytes with getBlob and
  // returning null when nothing matches.
  2 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT * FROM readsextras WHERE extraid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _columnIndexOfExtraid: Int = getColumnIndexOrThrow(_stmt, "extraid")
      val _columnIndexOfReadid: Int = getColumnIndexOrThrow(_stmt, "readid")
      val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_stmt, "extra")
      val _columnIndexOfCompletiontime: Int = getColumnIndexOrThrow(_stmt,
          "completiontime")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      val _result: ReadExtraEntity? = if (_stmt.step()) {
        val _tmpExtraid: Int?
        if (_stmt.isNull(_columnIndexOfExtraid)) {
          _tmpExtraid = null
        } else {
          _tmpExtraid = _stmt.getLong(_columnIndexOfExtraid).toInt()
        }
        val _tmpReadid: Int?
        if (_stmt.isNull(_columnIndexOfReadid)) {
          _tmpReadid = null
        } else {
          _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
        }
        val _tmpExtra: ByteArray?
        if (_stmt.isNull(_columnIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _stmt.getBlob(_columnIndexOfExtra)
        }
        val _tmpCompletiontime: String?
        if (_stmt.isNull(_columnIndexOfCompletiontime)) {
          _tmpCompletiontime = null
        } else {
          _tmpCompletiontime = _stmt.getText(_columnIndexOfCompletiontime)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpUploaded: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
        _tmpUploaded = _tmp != 0
        ReadExtraEntity(_tmpExtraid, _tmpReadid, _tmpExtra, _tmpCompletiontime, _tmpType,
            _tmpUploaded)
      } else {
        null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Returns whether a read is flagged uploaded; a missing readid and a stored 0 both yield false,
  // so callers cannot tell them apart.
  3 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT uploaded FROM reads WHERE readid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        // uploaded is the only selected column, so it is read by position 0 rather than by name.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Counts reads for a mid that are neither uploaded nor deleted; three rows for mid 7, one
  // deleted and one uploaded, give 1.
  4 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // COUNT(*) always yields one row, so this 0 covers only a step that returns no row.
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Returns the readId with the latest readtime among a mid's non-deleted reads, or null when it
  // has none; the order follows SQLite's comparison of whatever readtime holds.
  5 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Marks one read uploaded, guarded by uploaded=0, so a second call changes nothing and the
  // branch still returns null.
  6 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
    null
  }
  // Collects every non-deleted readId for a mid; with no ORDER BY the list order is not defined,
  // and the list is empty rather than null when nothing matches.
  7 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT readId FROM reads WHERE deleted=0 AND mid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _result: MutableList<Int?> = mutableListOf()
      while (_stmt.step()) {
        val _item: Int?
        if (_stmt.isNull(0)) {
          _item = null
        } else {
          _item = _stmt.getLong(0).toInt()
        }
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Soft-deletes a read by setting deleted to 1; the row stays, but the reads queries above that
  // filter on deleted=0 no longer return it, and its uploaded flag is left as it was.
  8 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "update reads set deleted = 1 where readid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
    null
  }
  // Loads one surveyinfo row by surveyinfoid, reading mid and uploaded without null checks, or
  // returns null if none matches.
  9 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "select * from surveyinfo WHERE surveyinfoid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _columnIndexOfSurveyinfoid: Int =
          getColumnIndexOrThrow(_stmt, "surveyinfoid")
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfReadid: Int = getColumnIndexOrThrow(_stmt, "readid")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      val _result: SurveyInfo? = if (_stmt.step()) {
        val _tmpSurveyinfoid: Int?
        if (_stmt.isNull(_columnIndexOfSurveyinfoid)) {
          _tmpSurveyinfoid = null
        } else {
          _tmpSurveyinfoid = _stmt.getLong(_columnIndexOfSurveyinfoid).toInt()
        }
        val _tmpMid: Int
        _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        val _tmpReadid: Int?
        if (_stmt.isNull(_columnIndexOfReadid)) {
          _tmpReadid = null
        } else {
          _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpUploaded: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
        _tmpUploaded = _tmp != 0
        SurveyInfo(_tmpSurveyinfoid, _tmpMid, _tmpReadid, _tmpType, _tmpUploaded)
      } else {
        null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Sets uploaded on one surveyinfo row only if it was still 0, so repeating the call is harmless.
  10 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "UPDATE surveyinfo SET uploaded = 1 WHERE uploaded=0 and surveyinfoid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
    null
  }
  // Returns every surveyinfo row for a mid, uploaded or not, as a list that is empty when none
  // match.
  11 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "SELECT * FROM surveyinfo WHERE mid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _columnIndexOfSurveyinfoid: Int =
          getColumnIndexOrThrow(_stmt, "surveyinfoid")
      val _columnIndexOfMid: Int = getColumnIndexOrThrow(_stmt, "mid")
      val _columnIndexOfReadid: Int = getColumnIndexOrThrow(_stmt, "readid")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      val _result: MutableList<SurveyInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: SurveyInfo
        val _tmpSurveyinfoid: Int?
        if (_stmt.isNull(_columnIndexOfSurveyinfoid)) {
          _tmpSurveyinfoid = null
        } else {
          _tmpSurveyinfoid = _stmt.getLong(_columnIndexOfSurveyinfoid).toInt()
        }
        val _tmpMid: Int
        _tmpMid = _stmt.getLong(_columnIndexOfMid).toInt()
        val _tmpReadid: Int?
        if (_stmt.isNull(_columnIndexOfReadid)) {
          _tmpReadid = null
        } else {
          _tmpReadid = _stmt.getLong(_columnIndexOfReadid).toInt()
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpUploaded: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
        _tmpUploaded = _tmp != 0
        _item =
            SurveyInfo(_tmpSurveyinfoid, _tmpMid, _tmpReadid, _tmpType, _tmpUploaded)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Loads one useractions row by useractionid; actiondata is read as a blob, the other nullable
  // columns as text, and null is returned when nothing matches.
  12 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "select * from useractions WHERE useractionid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _columnIndexOfUseractionid: Int =
          getColumnIndexOrThrow(_stmt, "useractionid")
      val _columnIndexOfUserid: Int = getColumnIndexOrThrow(_stmt, "userid")
      val _columnIndexOfActiondata: Int = getColumnIndexOrThrow(_stmt, "actiondata")
      val _columnIndexOfActioninfo: Int = getColumnIndexOrThrow(_stmt, "actioninfo")
      val _columnIndexOfActiontime: Int = getColumnIndexOrThrow(_stmt, "actiontime")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfUploaded: Int = getColumnIndexOrThrow(_stmt, "uploaded")
      val _result: UserActionEntity? = if (_stmt.step()) {
        val _tmpUseractionid: Int?
        if (_stmt.isNull(_columnIndexOfUseractionid)) {
          _tmpUseractionid = null
        } else {
          _tmpUseractionid = _stmt.getLong(_columnIndexOfUseractionid).toInt()
        }
        val _tmpUserid: String?
        if (_stmt.isNull(_columnIndexOfUserid)) {
          _tmpUserid = null
        } else {
          _tmpUserid = _stmt.getText(_columnIndexOfUserid)
        }
        val _tmpActiondata: ByteArray?
        if (_stmt.isNull(_columnIndexOfActiondata)) {
          _tmpActiondata = null
        } else {
          _tmpActiondata = _stmt.getBlob(_columnIndexOfActiondata)
        }
        val _tmpActioninfo: String?
        if (_stmt.isNull(_columnIndexOfActioninfo)) {
          _tmpActioninfo = null
        } else {
          _tmpActioninfo = _stmt.getText(_columnIndexOfActioninfo)
        }
        val _tmpActiontime: String?
        if (_stmt.isNull(_columnIndexOfActiontime)) {
          _tmpActiontime = null
        } else {
          _tmpActiontime = _stmt.getText(_columnIndexOfActiontime)
        }
        val _tmpType: String?
        if (_stmt.isNull(_columnIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _stmt.getText(_columnIndexOfType)
        }
        val _tmpUploaded: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfUploaded).toInt()
        _tmpUploaded = _tmp != 0
        UserActionEntity(_tmpUseractionid, _tmpUserid, _tmpActiondata, _tmpActioninfo,
            _tmpActiontime, _tmpType, _tmpUploaded)
      } else {
        null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Marks a user action uploaded; unlike the other upload updates it has no uploaded=0 condition,
  // so it rewrites the flag even when it is already 1, leaving the same end state.
  13 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "UPDATE useractions SET uploaded=1 WHERE useractionid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
    null
  }
  // Loads one workflows row by workflowid; workflowid and onlymanualreads are read without null
  // checks, while ordering may come back null.
  14 -> {
    val receiver = it as SQLiteConnection
    val _sql: String = "select * from workflows where workflowid = ?"
    val _stmt: SQLiteStatement = receiver.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, argument.toLong())
      val _columnIndexOfWorkflowid: Int = getColumnIndexOrThrow(_stmt,
          "workflowid")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfSteps: Int = getColumnIndexOrThrow(_stmt, "steps")
      val _columnIndexOfValidationtrigger: Int =
          getColumnIndexOrThrow(_stmt, "validationtrigger")
      val _columnIndexOfOrdering: Int = getColumnIndexOrThrow(_stmt, "ordering")
      val _columnIndexOfOnlymanualreads: Int = getColumnIndexOrThrow(_stmt,
          "onlymanualreads")
      val _result: WorkflowEntity? = if (_stmt.step()) {
        val _tmpWorkflowid: Int
        _tmpWorkflowid = _stmt.getLong(_columnIndexOfWorkflowid).toInt()
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpSteps: String?
        if (_stmt.isNull(_columnIndexOfSteps)) {
          _tmpSteps = null
        } else {
          _tmpSteps = _stmt.getText(_columnIndexOfSteps)
        }
        val _tmpValidationtrigger: String?
        if (_stmt.isNull(_columnIndexOfValidationtrigger)) {
          _tmpValidationtrigger = null
        } else {
          _tmpValidationtrigger = _stmt.getText(_columnIndexOfValidationtrigger)
        }
        val _tmpOrdering: Int?
        if (_stmt.isNull(_columnIndexOfOrdering)) {
          _tmpOrdering = null
        } else {
          _tmpOrdering = _stmt.getLong(_columnIndexOfOrdering).toInt()
        }
        val _tmpOnlymanualreads: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfOnlymanualreads).toInt()
        // onlymanualreads follows the same rule as uploaded: any non-zero value becomes true.
        _tmpOnlymanualreads = _tmp != 0
        WorkflowEntity(_tmpWorkflowid, _tmpTitle, _tmpSteps, _tmpValidationtrigger, _tmpOrdering,
            _tmpOnlymanualreads)
      } else {
        null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
  // Compares a meter's mid with argument using Int.compareTo, giving a negative, zero or positive
  // result; mid 4 against argument 9 gives a negative value.
  15 -> {
    val it = it as MeterEntity
    it.mid.compareTo(argument)
  }
  // Compares a read's mid with argument, treating a null mid as -1: with argument 0 a read without
  // a mid sorts below, and with argument -1 it compares as equal.
  16 -> {
    val it = it as ReadEntity
    (it.mid ?: -1).compareTo(argument)
  }
  // Returns the signed difference firstItemIndex minus argument, which is zero on a match and
  // whose sign says which side argument lies on; 10 and 4 give 6.
  17 -> {
    val it = it as Y_2.a_2
    it.firstItemIndex - argument
  }
  // Returns the same kind of signed difference for index: index 2 against argument 5 gives -3.
  18 -> {
    val it = it as j_2
    it.index - argument
  }
  // The cast still runs, so a non-Int input throws ClassCastException before argument is returned.
  19 -> {
    // The value passed in is ignored; the bound argument is returned as is.
    it as Int
    argument
  }
  // Sets the semantics traversal index to argument plus 1, so argument 3 gives 4f.
  20 -> {
    val it = it as SemanticsPropertyReceiver
    it.traversalIndex = 1f + argument
    Unit
  }
  // Works like the previous kind but adds 12, so argument 3 gives 15f; for equal arguments these
  // values are always 11 above those of kind 20.
  21 -> {
    val it = it as SemanticsPropertyReceiver
    it.traversalIndex = 12f + argument
    Unit
  }
  // Passes argument to the database as the maximum size of its prepared-statement cache.
  22 -> {
    val it = it as SupportSQLiteDatabase
    it.setMaxSqlCacheSize(argument)
    Unit
  }
  // Writes argument as the database version.
  23 -> {
    val it = it as SupportSQLiteDatabase
    it.setVersion(argument)
    Unit
  }
  // Returns true when argument is greater than the database's current version, as
  // SupportSQLiteDatabase.needUpgrade defines.
  24 -> {
    val it = it as SupportSQLiteDatabase
    it.needUpgrade(argument)
  }
  // Creates a LoadingView on the given context, passes argument to showLoading and returns the
  // view itself rather than Unit.
  25 -> {
    val it = it as Context
    val loadingView = LoadingView(it)
    loadingView.showLoading(argument)
    loadingView
  }
  // Delegates to GarsaRelActivity.matchesRouteItemId, passing argument first and the route item
  // second, and returns its result.
  26 -> {
    val it = it as RouteItem
    GarsaRelActivity.matchesRouteItemId(argument, it)
  }
  // Records argument, wrapped in a RegisterOrder, under the registerOrder semantics key.
  27 -> {
    val it = it as SemanticsScope
    it.addSemanticsKeyValue(SemanticsKeys.registerOrder, RegisterOrder(argument))
  }
  // Stores argument under registerInput, wrapped in the same RegisterOrder type as kind 27.
  28 -> {
    val it = it as SemanticsScope
    it.addSemanticsKeyValue(SemanticsKeys.registerInput, RegisterOrder(argument))
  }
  else -> {
    // Catches every kind not listed above, so any kind outside 0 to 28 stores argument under
    // registerConsumption rather than failing.
    val it = it as SemanticsScope
    it.addSemanticsKeyValue(SemanticsKeys.registerConsumption, RegisterOrder(argument))
  }
}
}
