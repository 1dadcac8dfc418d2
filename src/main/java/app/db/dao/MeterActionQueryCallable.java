/*
 * Reads meter action rows for Room as a Kotlin Function1 that is given an SQLiteConnection and
 * returns either one entity or a list. The constructor fixes a kind and a single int key. With
 * kind 0 the key is matched against actiondId and the first row or null is returned; with any
 * other kind it is matched against mid and all matching rows are collected. Both paths prepare a
 * statement on the connection, resolve column indexes by name, and convert each row into a
 * MeterActionEntity using the owning DAO's category converter. Each path closes its statement in a
 * finally block.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.MeterActionEntity;
import com.norvezo.reader.db.model.MeterActionCategory;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MeterActionQueryCallable implements Function1 {

    /**
     * Chosen at construction and never changed: 0 selects the single-row lookup and every other
     * value selects the list query.
     */
    private final int kind;

    @Override
   public Object invoke(final Object conn) {
      // kind 0 looks up a single action by its id, any other kind lists all actions of a meter
      switch (kind) {
         case 0: {
            final String __query = "SELECT * FROM meteractions WHERE actiondId = ?";
            // The argument must be an SQLiteConnection, otherwise the cast throws
            // ClassCastException.
            final SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(__query);
            try {
               // The int key widens to long for bindLong; for example, mId 7 binds 7 to the single
               // placeholder.
               final long _tmpId = mId;
               _stmt.bindLong(1, _tmpId);
               // Indexes are looked up by name once before stepping, so the column order of SELECT
               // * does not matter. A missing column throws instead of letting the wrong field be
               // read.
               final int _columnIndexOfActiondId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
               final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
               final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
               final int _columnIndexOfCategorytypename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
               final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
               final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
               final MeterActionEntity _result;
               // Only the first matching row is read. If step returns false, no row matched and
               // the result is null.
               if (_stmt.step()) {
                  final Integer _tmpActiondId;
                  if (_stmt.isNull(_columnIndexOfActiondId)) {
                     _tmpActiondId = null;
                  } else {
                     // Integer columns come back as long and are narrowed to int, so a stored
                     // value beyond the int range would wrap.
                     _tmpActiondId = (int) (_stmt.getLong(_columnIndexOfActiondId));
                  }
                  final int _tmpMid;
                  _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                  final MeterActionCategory _tmpCategory;
                  final String _tmp;
                  if (_stmt.isNull(_columnIndexOfCategory)) {
                     _tmp = null;
                  } else {
                     _tmp = _stmt.getText(_columnIndexOfCategory);
                  }
                  // The converter is called even for a NULL category, so the converter decides
                  // what a null string maps to.
                  _tmpCategory = owner.meterActionCategoryConverter.StringToMeterActionCategory(_tmp);
                  final String _tmpCategorytypename;
                  if (_stmt.isNull(_columnIndexOfCategorytypename)) {
                     _tmpCategorytypename = null;
                  } else {
                     _tmpCategorytypename = _stmt.getText(_columnIndexOfCategorytypename);
                  }
                  final String _tmpTitle;
                  if (_stmt.isNull(_columnIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                  }
                  final String _tmpMessage;
                  if (_stmt.isNull(_columnIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _stmt.getText(_columnIndexOfMessage);
                  }
                  _result = new MeterActionEntity(_tmpActiondId, _tmpMid, _tmpCategory, _tmpCategorytypename, _tmpTitle, _tmpMessage);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               // Closing in finally releases the prepared statement whether the row mapping
               // returns or throws.
               _stmt.close();
            }
         }
         default: {
            final String __query = "SELECT * FROM meteractions where mid= ?";
            final SQLiteStatement _stmt = ((SQLiteConnection) conn).prepare(__query);
            try {
               _stmt.bindLong(1, mId);
               final int _columnIndexOfActiondId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "actiondId");
               final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
               final int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
               final int _columnIndexOfCategorytypename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categorytypename");
               final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
               final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
               // The list starts empty and stays empty when the meter has no actions, so callers
               // get an empty list rather than null.
               final List<MeterActionEntity> _result = new ArrayList<>();
               // Each step advances one row, and every matching row is mapped with the same
               // conversions as the single-row branch.
               while (_stmt.step()) {
                  final Integer _tmpActiondId;
                  if (_stmt.isNull(_columnIndexOfActiondId)) {
                     _tmpActiondId = null;
                  } else {
                     _tmpActiondId = (int) (_stmt.getLong(_columnIndexOfActiondId));
                  }
                  final int _tmpMid;
                  _tmpMid = (int) (_stmt.getLong(_columnIndexOfMid));
                  final MeterActionCategory _tmpCategory;
                  final String _tmp;
                  if (_stmt.isNull(_columnIndexOfCategory)) {
                     _tmp = null;
                  } else {
                     _tmp = _stmt.getText(_columnIndexOfCategory);
                  }
                  _tmpCategory = owner.meterActionCategoryConverter.StringToMeterActionCategory(_tmp);
                  final String _tmpCategorytypename;
                  if (_stmt.isNull(_columnIndexOfCategorytypename)) {
                     _tmpCategorytypename = null;
                  } else {
                     _tmpCategorytypename = _stmt.getText(_columnIndexOfCategorytypename);
                  }
                  final String _tmpTitle;
                  if (_stmt.isNull(_columnIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                  }
                  final String _tmpMessage;
                  if (_stmt.isNull(_columnIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _stmt.getText(_columnIndexOfMessage);
                  }
                  _result.add(new MeterActionEntity(_tmpActiondId, _tmpMid, _tmpCategory, _tmpCategorytypename, _tmpTitle, _tmpMessage));
               }
               return _result;
            } finally {
               _stmt.close();
            }
         }
      }
   }

   /**
    * Holds either an action id or a meter id, depending on kind.
    */
   private final int mId;
   private final MeterActionDaoImpl owner;

   public MeterActionQueryCallable(MeterActionDaoImpl owner, int mId, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.mId = mId;
   }


}
