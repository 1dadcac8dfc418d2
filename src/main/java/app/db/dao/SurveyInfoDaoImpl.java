/*
 * Room-style implementation of SurveyInfoDao that sends each operation to DBUtil.performBlocking
 * as a callback object chosen by an integer kind. Reads pass isReadOnly=true and
 * inTransaction=false. Deletes, inserts and upload marking pass false and true, so they run as
 * writes inside a transaction. getAllIds and getUnuploadedIds skip performBlocking and return a
 * raw Cursor from the database. Numeric results come back boxed and are unboxed with
 * Number.intValue or longValue.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

public final class SurveyInfoDaoImpl extends SurveyInfoDao {
    /**
     * Database every callback in this class runs against.
     */
    public final RoomDatabase __db;
    /**
     * One shared adapter for both insert paths; SurveyInsertCallback picks between insert and
     * insertAndReturnId.
     */
    public final InsertAdapter __insertAdapterOfSurveyInfo;

    public SurveyInfoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfSurveyInfo = new InsertAdapter(28);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void deleteAll() {
        DbReadAction2 dbReadAction2 = new DbReadAction2(24);
        // Passes isReadOnly=false and inTransaction=true, because this action deletes rows.
        DBUtil.performBlocking(this.__db, false, true, dbReadAction2);
    }

    @Override
    public final void deleteById(Integer id) {
        UserActionIdAction userActionIdAction = new UserActionIdAction(id, 11);
        DBUtil.performBlocking(this.__db, false, true, userActionIdAction);
    }

    @Override
    public final void deleteByReadId(int mid, String readId) {
        MeterTypeAction meterTypeAction = new MeterTypeAction(mid, readId, 3);
        DBUtil.performBlocking(this.__db, false, true, meterTypeAction);
    }

    @Override
    public final Cursor getAllIds() {
        // The caller owns the returned Cursor and must close it.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT surveyinfoid FROM surveyinfo", 0));
    }

    @Override
    public final int getCount() {
        DbReadAction2 dbReadAction2 = new DbReadAction2(22);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, dbReadAction2);
        return ((Number) blocking).intValue();
    }

    @Override
    public final int getMostRecentReadIdOnMeterOfType(Integer mid, String readId) {
        // The constructor takes readId before mid, the reverse of this method's parameter order,
        // so swapping them here would bind the wrong values.
        ReadsExtraQuery readsExtraQuery = new ReadsExtraQuery(2, readId, mid);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, readsExtraQuery);
        return ((Number) blocking).intValue();
    }

    @Override
    public final SurveyInfo getSurveyById(Integer id) {
        UserActionIdAction userActionIdAction = new UserActionIdAction(id, 9);
        return (SurveyInfo) DBUtil.performBlocking(this.__db, true, false, userActionIdAction);
    }

    @Override
    public final SurveyInfo getSurveyForMeterByType(int mid, String readId) {
        MeterTypeAction meterTypeAction = new MeterTypeAction(mid, readId, 4);
        // Kind 4 selects the lookup by mid and read id; kind 3 above selects the delete with the
        // same arguments.
        return (SurveyInfo) DBUtil.performBlocking(this.__db, true, false, meterTypeAction);
    }

    @Override
    public final List<SurveyInfo> getSurveysForMeter(int mid) {
        DbQuery dbQuery = new DbQuery(mid, 12);
        return (List) DBUtil.performBlocking(this.__db, true, false, dbQuery);
    }

    @Override
    public final int getSurveysReadIdByMid(Integer mid) {
        UserActionIdAction userActionIdAction = new UserActionIdAction(mid, 10);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, userActionIdAction);
        return ((Number) blocking).intValue();
    }

    @Override
    public final int getUnuploadedCount() {
        DbReadAction2 dbReadAction2 = new DbReadAction2(23);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, dbReadAction2);
        return ((Number) blocking).intValue();
    }

    @Override
    public final Cursor getUnuploadedIds() {
        // Only rows with uploaded=0 are returned, matching the filter used by setUploaded and
        // setAllAsUploaded.
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT surveyinfoid FROM surveyinfo WHERE uploaded=0", 0));
    }

    @Override
    public final void insert(SurveyInfo surveyInfo) {
        SurveyInsertCallback surveyInsertCallback = new SurveyInsertCallback(this, surveyInfo, 0);
        DBUtil.performBlocking(this.__db, false, true, surveyInsertCallback);
    }

    @Override
    public final List<SurveyInfo> isSurveyCompleteForMeter(Integer mid, String readId) {
        ReadsExtraQuery readsExtraQuery = new ReadsExtraQuery(3, readId, mid);
        // The action's result is a List, so it is cast rather than unboxed like the int-returning
        // kinds.
        return (List) DBUtil.performBlocking(this.__db, true, false, readsExtraQuery);
    }

    @Override
    public final int isSurveyForMeterReadId(Integer mid, String readId) {
        ReadsExtraQuery readsExtraQuery = new ReadsExtraQuery(1, readId, mid);
        Object blocking = DBUtil.performBlocking(this.__db, true, false, readsExtraQuery);
        return ((Number) blocking).intValue();
    }

    @Override
    public final void setAllAsUploaded(int[] entityIds) {
        StringBuilder builder = androidx.compose.foundation.text.contextmenu.internal.l_2.r("UPDATE surveyinfo set uploaded = 1 where surveyinfoid in (");
        // Adds one placeholder per id, so three ids give in (?,?,?). The SQL text therefore varies
        // with the array length.
        StringUtil.appendPlaceholders(builder, entityIds.length);
        builder.append(")");
        String sb = builder.toString();
        // The SQL text and the id array travel together, so the action can fill each placeholder
        // from the matching array slot.
        DaoQueryFunction daoQueryFunction = new DaoQueryFunction(sb, entityIds, 13);
        DBUtil.performBlocking(this.__db, false, true, daoQueryFunction);
    }

    @Override
    public final void setUploaded(int id) {
        // A write, hence the false and true flags, unlike getById, which uses DbQuery kind 10 as a
        // read.
        DbQuery dbQuery = new DbQuery(id, 11);
        DBUtil.performBlocking(this.__db, false, true, dbQuery);
    }

    @Override
    public final long insertOrReplace(SurveyInfo surveyInfo) {
        // Kind 1 selects the insert that returns the row id; kind 0 in insert above discards it.
        SurveyInsertCallback surveyInsertCallback = new SurveyInsertCallback(this, surveyInfo, 1);
        Object blocking = DBUtil.performBlocking(this.__db, false, true, surveyInsertCallback);
        return ((Number) blocking).longValue();
    }

    @Override
    public final long insertOrReplace(Identifiable entity) {
        // Bridges the generic Identifiable signature; any other entity type throws
        // ClassCastException.
        return insertOrReplace((SurveyInfo) entity);
    }

    @Override
    public final SurveyInfo getById(int id) {
        DbQuery dbQuery = new DbQuery(id, 10);
        return (SurveyInfo) DBUtil.performBlocking(this.__db, true, false, dbQuery);
    }
}
