/*
 * Implements user-action storage over a Room database. Each method wraps its work in a small
 * action object chosen by a numeric kind and runs it through DBUtil.performBlocking. Queries pass
 * read-only true; writes pass in-transaction true and block until committed. The two adapters
 * built in the constructor are handed to UserActionWriteAction through this instance. getAllIds
 * and getUnuploadedIds skip that path and return a raw Cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserActionDaoImpl extends UserActionDaoBase {
  public final RoomDatabase __db;

  public final InsertAdapter insertAdapter;

  public final InsertAdapter deleteAdapter;

  public UserActionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are the same class and differ only in the kind argument they are built with.
    this.insertAdapter = new InsertAdapter(26);
    this.deleteAdapter = new InsertAdapter(27);
  }

  @Override
  public void insert(final UserAction action) {
    final UserActionWriteAction _action = new UserActionWriteAction(this, action, 1);
    // Arguments are read-only false and in-transaction true, so the insert commits as one
    // transaction before this returns.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public void insertAll(final List<UserAction> mid) {
    final DaoOperation _action = new DaoOperation(28, (Object) this, (Object) mid);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public void deleteById(final Integer id) {
    final DaoQuery _action = new DaoQuery(12, id);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public void deleteAllUserActions() {
    final RoomQueryDispatcher _action = new RoomQueryDispatcher(8);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public Cursor getAllIds() {
    final String _sql = "SELECT * FROM useractions";
    // Acquired with zero arguments because the statement has no bind parameters.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The Cursor goes straight back to the caller without performBlocking, so the caller owns it
    // and must close it.
    return __db.query(_statement);
  }

  @Override
  public UserAction getById(final int mid) {
    final DatabaseQuery2 _action = new DatabaseQuery2(mid, 10);
    // Read-only and outside a transaction; the result is only cast, so a null from the action
    // comes back as a null UserAction.
    return (UserAction) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  @Override
  public List<UserAction> getUserActions() {
    final RoomQueryDispatcher _action = new RoomQueryDispatcher(11);
    return (List<UserAction>) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  @Override
  public List<UserAction> getUserActionsByType(final String type) {
    final StringQueryCallable _action = new StringQueryCallable(type, 10);
    return (List<UserAction>) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  @Override
  public Cursor getUnuploadedIds() {
    final String _sql = "SELECT useractionid FROM useractions WHERE uploaded=0";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return __db.query(_statement);
  }

  @Override
  public void setUploaded(final int mid) {
    final DatabaseQuery2 _action = new DatabaseQuery2(mid, 11);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public void setUploadedById(final Integer id) {
    final DaoQuery _action = new DaoQuery(13, id);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public List<String> getActionDateByType(final String action, final String date) {
    final DaoOperation _action = new DaoOperation(27, (Object) action, (Object) date);
    return (List<String>) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  @Override
  public void setAllAsUploaded(final int[] ids) {
    // Builds an IN list with one placeholder per id. For example, ids {3, 8} give "where
    // useractionid in (?,?)", and SqlStatementAction then binds the ids into those slots.
    final StringBuilder sb = androidx.compose.foundation.p_2.q("UPDATE useractions set uploaded = 1 where useractionid in (");
    int _inputSize = ids.length;
    androidx.room.util.StringUtil.appendPlaceholders(sb, _inputSize);
    sb.append(")");
    final String _sql = sb.toString();
    final SqlStatementAction _action = new SqlStatementAction(_sql, ids, 10);
    androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }

  @Override
  public int getCount() {
    final RoomQueryDispatcher _action = new RoomQueryDispatcher(10);
    // The action's boxed result is unboxed to int by this cast.
    return (int) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  @Override
  public int getUnuploadedCount() {
    final RoomQueryDispatcher _action = new RoomQueryDispatcher(9);
    return (int) androidx.room.util.DBUtil.performBlocking(__db, true, false, _action);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because none of this DAO's queries needs a type converter.
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final BaseEntity entity) {
    // Casts the generic entity to UserAction; any other BaseEntity subtype throws
    // ClassCastException.
    return insertOrReplace((UserAction) entity);
  }

  @Override
  public long insertOrReplace(final UserAction action) {
    final UserActionWriteAction _action = new UserActionWriteAction(this, action, 0);
    // Runs as a write in a transaction, and the row id the action yields is unboxed to long.
    return (long) androidx.room.util.DBUtil.performBlocking(__db, false, true, _action);
  }
}
