/*
 * Runs one of three reads against the configurationresults table on the connection handed to
 * invoke, and turns the rows into ConfigurationResult objects. The kind fixed at construction
 * picks the query, and the mid value is the single bound parameter for each one. Every branch
 * prepares its SQL, binds that parameter, resolves the ten column positions by name, steps through
 * the rows and closes the statement in a finally block. The DAO passed in supplies the converter
 * that turns stored datetime text into a DateTime.
 */
package app.db.dao;

import java.util.ArrayList;

import org.joda.time.DateTime;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A block that Room runs with an open connection; its three fields are final, so an instance
 * always runs the same query with the same parameter.
 */
public final class ConfigResultQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the query: 0 lists every result for mid, 1 fetches the newest result not yet
     * uploaded, and any other value looks up one row by confrsid.
     */
    public final int kind;
    /**
     * Used only for its dateTimeConverter, which turns the stored datetime text into a DateTime.
     */
    public final ConfigurationResultDaoImpl dao;
    /**
     * The only bound parameter of every query; for kinds other than 0 and 1 it is compared against
     * confrsid, not against the mid column.
     */
    public final int mid;

    public ConfigResultQuery(ConfigurationResultDaoImpl dao, int mid, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.mid = mid;
    }

    @Override
    public Object invoke(Object db) {
        // Each branch casts db to SQLiteConnection, so any other argument type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return queryAllForMid(dao, mid, (SQLiteConnection) db);
            case 1:
                return queryLatestNotUploaded(dao, mid, (SQLiteConnection) db);
            default:
                return queryById(dao, mid, (SQLiteConnection) db);
        }
    }

    // kind=0 - List<ConfigurationResult> from "SELECT * from configurationresults where mid = ? order by confrsid desc"
    private ArrayList<ConfigurationResult> queryAllForMid(ConfigurationResultDaoImpl dao, int mid, SQLiteConnection db) {
        String sql = "SELECT * from configurationresults where mid = ? order by confrsid desc";
        SQLiteStatement statement = db.prepare(sql);
        try {
            // Index 1 is the first ? placeholder, because SQLite parameter indices start at 1.
            statement.bindLong(1, mid);
            // Column positions are looked up once by name before stepping, and every row reuses
            // them; a column missing from the result throws here before any row is read, and the
            // finally still closes the statement.
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "confrsid");
            int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
            int readIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readid");
            int rawDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rawdata");
            int profileAppliedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileapplied");
            int miuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
            int successIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "success");
            int serialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serial");
            int dateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "configurationdatetime");
            ArrayList<ConfigurationResult> list = new ArrayList<>();
            while (true) {
                // step returns false after the last row; when nothing matches, the first call
                // returns false and an empty list comes back, never null.
                if (!statement.step()) {
                    return list;
                }
                // confrsid is read without a null check, unlike mid and readid below, which become
                // null Integers when the column is NULL.
                int confrsid = (int) statement.getLong(columnIndex);
                Integer mid2 = null;
                if (!statement.isNull(midIndex)) {
                    mid2 = (int) statement.getLong(midIndex);
                }
                Integer readid = null;
                if (!statement.isNull(readIdIndex)) {
                    readid = (int) statement.getLong(readIdIndex);
                }
                String rawdata = null;
                if (!statement.isNull(rawDataIndex)) {
                    rawdata = statement.getText(rawDataIndex);
                }
                // Flags are stored as integers and any nonzero value counts as true, so 2 gives
                // true and 0 gives false; this flag and the uploaded and success flags below have
                // no null check.
                boolean profileapplied = ((int) statement.getLong(profileAppliedIndex)) != 0;
                String miu = null;
                if (!statement.isNull(miuIndex)) {
                    miu = statement.getText(miuIndex);
                }
                boolean uploaded = ((int) statement.getLong(uploadedIndex)) != 0;
                boolean success = ((int) statement.getLong(successIndex)) != 0;
                String serial = null;
                if (!statement.isNull(serialIndex)) {
                    serial = statement.getText(serialIndex);
                }
                String configurationdatetime = null;
                if (!statement.isNull(dateTimeIndex)) {
                    configurationdatetime = statement.getText(dateTimeIndex);
                }
                // The text, which may be null, goes through the DAO's converter; what a null
                // string turns into depends on that converter.
                DateTime datetime = dao.dateTimeConverter.stringToDateTime(configurationdatetime);
                // Rows arrive in descending confrsid order, so stored ids 3, 7 and 5 give the list
                // [7, 5, 3], with the newest at index 0.
                list.add(new ConfigurationResult(confrsid, mid2, readid, rawdata, profileapplied, miu, uploaded, success, serial, datetime));
            }
        } finally {
            // Closing in finally releases the prepared statement both on the normal return and on
            // any exception thrown while reading.
            statement.close();
        }
    }

    // kind=1 - ConfigurationResult (nullable) from "...limit 1"
    private ConfigurationResult queryLatestNotUploaded(ConfigurationResultDaoImpl dao, int mid, SQLiteConnection db) {
        // uploaded=0 leaves out results already sent, and limit 1 with descending confrsid keeps
        // only the newest; rows 5 (uploaded), 4 and 2 (both not uploaded) yield row 4.
        String sql = "SELECT * FROM configurationresults where mid= ? and uploaded=0 order by confrsid desc limit 1";
        SQLiteStatement statement = db.prepare(sql);
        try {
            statement.bindLong(1, mid);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "confrsid");
            int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
            int readIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readid");
            int rawDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rawdata");
            int profileAppliedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileapplied");
            int miuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
            int successIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "success");
            int serialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serial");
            int dateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "configurationdatetime");
            // One step is enough because limit 1 lets at most one row come back.
            if (statement.step()) {
                int confrsid = (int) statement.getLong(columnIndex);
                Integer mid2 = null;
                if (!statement.isNull(midIndex)) {
                    mid2 = (int) statement.getLong(midIndex);
                }
                Integer readid = null;
                if (!statement.isNull(readIdIndex)) {
                    readid = (int) statement.getLong(readIdIndex);
                }
                String rawdata = null;
                if (!statement.isNull(rawDataIndex)) {
                    rawdata = statement.getText(rawDataIndex);
                }
                boolean profileapplied = ((int) statement.getLong(profileAppliedIndex)) != 0;
                String miu = null;
                if (!statement.isNull(miuIndex)) {
                    miu = statement.getText(miuIndex);
                }
                boolean uploaded = ((int) statement.getLong(uploadedIndex)) != 0;
                boolean success = ((int) statement.getLong(successIndex)) != 0;
                String serial = null;
                if (!statement.isNull(serialIndex)) {
                    serial = statement.getText(serialIndex);
                }
                String configurationdatetime = null;
                if (!statement.isNull(dateTimeIndex)) {
                    configurationdatetime = statement.getText(dateTimeIndex);
                }
                DateTime datetime = dao.dateTimeConverter.stringToDateTime(configurationdatetime);
                return new ConfigurationResult(confrsid, mid2, readid, rawdata, profileapplied, miu, uploaded, success, serial, datetime);
            }
            // null means no result for this mid is still waiting to be uploaded.
            return null;
        } finally {
            statement.close();
        }
    }

    // other kinds - ConfigurationResult (nullable) from "SELECT * from configurationresults where confrsid = ?"
    private ConfigurationResult queryById(ConfigurationResultDaoImpl dao, int mid, SQLiteConnection db) {
        String sql = "SELECT * from configurationresults where confrsid = ?";
        SQLiteStatement statement = db.prepare(sql);
        try {
            // The mid field is bound here as the confrsid value, so for this kind the caller
            // passes the row id through that field.
            statement.bindLong(1, mid);
            int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "confrsid");
            int midIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mid");
            int readIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "readid");
            int rawDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rawdata");
            int profileAppliedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileapplied");
            int miuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            int uploadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uploaded");
            int successIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "success");
            int serialIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serial");
            int dateTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "configurationdatetime");
            // Only the first row is read; any further matches are ignored.
            if (statement.step()) {
                int confrsid = (int) statement.getLong(columnIndex);
                Integer mid2 = null;
                if (!statement.isNull(midIndex)) {
                    mid2 = (int) statement.getLong(midIndex);
                }
                Integer readid = null;
                if (!statement.isNull(readIdIndex)) {
                    readid = (int) statement.getLong(readIdIndex);
                }
                String rawdata = null;
                if (!statement.isNull(rawDataIndex)) {
                    rawdata = statement.getText(rawDataIndex);
                }
                boolean profileapplied = ((int) statement.getLong(profileAppliedIndex)) != 0;
                String miu = null;
                if (!statement.isNull(miuIndex)) {
                    miu = statement.getText(miuIndex);
                }
                boolean uploaded = ((int) statement.getLong(uploadedIndex)) != 0;
                boolean success = ((int) statement.getLong(successIndex)) != 0;
                String serial = null;
                if (!statement.isNull(serialIndex)) {
                    serial = statement.getText(serialIndex);
                }
                String configurationdatetime = null;
                if (!statement.isNull(dateTimeIndex)) {
                    configurationdatetime = statement.getText(dateTimeIndex);
                }
                DateTime datetime = dao.dateTimeConverter.stringToDateTime(configurationdatetime);
                return new ConfigurationResult(confrsid, mid2, readid, rawdata, profileapplied, miu, uploaded, success, serial, datetime);
            }
            // null when no row has that confrsid.
            return null;
        } finally {
            statement.close();
        }
    }
}
