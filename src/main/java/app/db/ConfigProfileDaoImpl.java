/*
 * Reads and writes the configprofiles table through a RoomDatabase. Two queries return live
 * Cursors, one over every column and one over cpid alone. The other methods run a block through
 * DBUtil.performBlocking that prepares, binds, steps and finally closes a statement. The list
 * query skips the rawProfile column, and that text is fetched per cpid through
 * getRawProfileByCpid, while getById reads every column including it.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;


import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ConfigProfileDaoImpl implements ConfigProfileDao2 {
   public final RoomDatabase __db;
   public final InsertStatements __insertAdapterOfMeterProfile;

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   public ConfigProfileDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertAdapterOfMeterProfile = new InsertStatements(7);
   }

   public Cursor getAllAsCursor() {
      return this.__db.query(RoomSQLiteQuery.acquire("select * from configprofiles", 0));
   }

   public Cursor getAllIds() {
      return this.__db.query(RoomSQLiteQuery.acquire("SELECT cpid FROM configprofiles", 0));
   }

   public MeterProfile[] getAllWithoutRawProfile() {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         // Values are read by position, so the column order in this SELECT must match indices 0 to
         // 4 below; rawProfile is never set on these items.
         final SQLiteStatement _stmt = _connection.prepare("SELECT cpid, norvezoName, miuType, profileType, profileName FROM configprofiles");
         try {
            final List<MeterProfile> _result = new ArrayList<>();
            while (_stmt.step()) {
               final MeterProfile _item = new MeterProfile();
               _item.setCpid((int) _stmt.getLong(0));
               _item.setNorvezoName(_stmt.getText(1));
               _item.setMiuType(_stmt.getText(2));
               _item.setProfileType((int) _stmt.getLong(3));
               _item.setProfileName(_stmt.getText(4));
               _result.add(_item);
            }
            // An empty table yields an empty array, not null.
            return _result.toArray(new MeterProfile[0]);
         } finally {
            _stmt.close();
         }
      });
   }

   public String getRawProfileByCpid(int cpid) {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         final SQLiteStatement _stmt = _connection.prepare("SELECT rawProfile FROM configprofiles WHERE cpid = ?");
         try {
            _stmt.bindLong(1, cpid);
            // Gives null both when no row has this cpid and when its rawProfile is NULL, so
            // callers cannot tell the two apart.
            return _stmt.step() && !_stmt.isNull(0) ? _stmt.getText(0) : null;
         } finally {
            _stmt.close();
         }
      });
   }

   public long insertOrReplace(MeterProfile entity) {
      Objects.requireNonNull(entity);
      // Unboxing the block's Long throws NullPointerException if the block returns null.
      return ((Long)DBUtil.performBlocking(this.__db, false, true, new ProgressLogging(1, this, entity))).longValue();
   }

   public MeterProfile getById(int cpid) {
      return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
         // The column order of SELECT * follows the table, so each column is found by name;
         // getColumnIndexOrThrow throws if one is absent.
         final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM configprofiles WHERE cpid = ?");
         try {
            _stmt.bindLong(1, cpid);
            if (!_stmt.step()) {
               return null;
            }
            final MeterProfile _item = new MeterProfile();
            _item.setCpid((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpid")));
            _item.setNorvezoName(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "norvezoName")));
            _item.setMiuType(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miuType")));
            _item.setProfileType((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileType")));
            _item.setProfileName(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "profileName")));
            _item.setRawProfile(_stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rawProfile")));
            return _item;
         } finally {
            _stmt.close();
         }
      });
   }
}
