/*
 * Loads rows of the reads table into ReadEntity objects, exposed as a Kotlin one-argument function
 * whose argument is an androidx.sqlite connection. The constructor fixes a DAO, an id and a query
 * kind, and invoke uses that kind to pick one of three queries: a single read matched by readId,
 * the newest non-deleted read of a meter, or every read of a meter in readid order. Each query
 * first finds every column position by name, then maps result rows field by field using the DAO's
 * date and read-type converters and a static trouble-code converter. Every path closes its
 * prepared statement in a finally block, so the statement is released whether mapping succeeds or
 * throws.
 */
package app.db;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Implements the raw Kotlin Function1, so invoke takes and returns Object. The argument is cast to
 * SQLiteConnection, and the result is a ReadEntity, null or an ArrayList of ReadEntity, depending
 * on queryKind.
 */
public final class ProvidedValue implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the query in invoke: 0 and 1 each yield a single entity or null, and any other value
     * yields a list. Because the field is final, one instance always runs the same query.
     */
    public final int queryKind;
    /**
     * Supplies the dateConverter and readConverter that turn stored text and integer codes into
     * DateTime and ReadType values. It is read on every path through invoke.
     */
    public final ReadDaoImpl dao;
    /**
     * The only bound query parameter. Kind 1 and the default branch compare it with the mid
     * column, while kind 0 binds it to the readId placeholder, so for that kind the caller passes
     * a read id here.
     */
    public final int meterId;

    /**
     * Stores the three values without checking them. A null dao only fails later, when invoke
     * dereferences it to reach a converter on any of its paths.
     */
    public ProvidedValue(ReadDaoImpl dao, int meterId, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.meterId = meterId;
    }

    /**
     * Runs the kind-1 query. Returns the ReadEntity for the single row of this meter that has
     * deleted=0 and the greatest readtime, or null when the meter has no such row. Throws
     * ClassCastException if connection is not an androidx.sqlite SQLiteConnection.
     */
    private final Object loadLatestRead(Object connection) {
        ReadEntity readEntity;
        androidx.sqlite.SQLiteConnection readDatabase = (androidx.sqlite.SQLiteConnection) connection;
        // Local alias for the DAO; both of its converters are read through it below.
        ReadDaoImpl readDaoImpl = this.dao;
        DateTimeConverter dateTimeConverter = readDaoImpl.dateConverter;
        // The ordering uses SQLite's comparison of the stored readtime values, not a parsed
        // DateTime, so the row picked is the one with the largest stored value. A NULL readtime
        // sorts lowest and therefore comes last under DESC. LIMIT 1 means at most one step
        // succeeds.
        androidx.sqlite.SQLiteStatement _stmt = readDatabase.prepare("SELECT * FROM reads WHERE mid =? AND deleted=0 order by readtime desc LIMIT 1");
        // SQLite placeholders are numbered from 1, so index 1 is the single ? for mid.
        int _argIndex = 1;
        try {
            // The int meterId widens to long without loss. Binding happens inside try, so the
            // finally block still closes the statement if binding throws.
            _stmt.bindLong(_argIndex, this.meterId);
            // Column positions are found by name once, before stepping. If the result lacks any
            // listed column, getColumnIndexOrThrow throws and no row is read. SELECT * ties the
            // positions to the table layout, which is why they are looked up rather than fixed.
            int idxReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
            int idxReadType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
            int idxIndexL = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
            int idxEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
            int idxComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
            int idxExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
            int idxMultiregExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
            int idxReadDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
            int idxMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            int idxTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
            int idxRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
            int idxLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
            int idxDetectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
            int idxBackflow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
            int idxGps = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
            int idxGpsAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
            int idxTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
            int idxUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
            int idxDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            int idxThirdPartyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
            int idxSurveyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
            int idxReplacementData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
            int idxAdhocSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
            int idxDriveBy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
            int idxGpsTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
            int idxAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
            int idxAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
            int idxSrpid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
            int idxSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
            // troublecodes holds text that IntArrayConverter parses as JSON into an int array when
            // the entity is built.
            int idxTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
            int idxMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            int idxMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
            int idxValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
            int idxValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
            // step returns false when no row matched, which leads to the null result. Only the
            // first row is consumed, which agrees with LIMIT 1.
            if (_stmt.step()) {
                // Nullable integer columns are checked with isNull first, so SQL NULL maps to Java
                // null rather than 0. The long is narrowed by an int cast, so a stored 2147483648
                // would become -2147483648.
                Integer readId = _stmt.isNull(idxReadId) ? null : (int) _stmt.getLong(idxReadId);
                // rtid is read without a null check and passed straight to the read-type converter
                // as an int. What an unlisted code produces depends on intToReadType.
                ReadType readType = readDaoImpl.readConverter.intToReadType((int) _stmt.getLong(idxReadType));
                Long indexL = _stmt.isNull(idxIndexL) ? null : Long.valueOf(_stmt.getLong(idxIndexL));
                String enteredValue = _stmt.isNull(idxEnteredValue) ? null : _stmt.getText(idxEnteredValue);
                String comment = _stmt.isNull(idxComment) ? null : _stmt.getText(idxComment);
                byte[] extended = _stmt.isNull(idxExtended) ? null : _stmt.getBlob(idxExtended);
                String multiregExtended = _stmt.isNull(idxMultiregExtended) ? null : _stmt.getText(idxMultiregExtended);
                // The stored readtime text, or null for SQL NULL, goes to stringToDateTime, so the
                // parsing rules and the result for null come from that converter.
                DateTime readDate = dateTimeConverter.stringToDateTime(_stmt.isNull(idxReadDate) ? null : _stmt.getText(idxReadDate));
                Integer mid = _stmt.isNull(idxMid) ? null : (int) _stmt.getLong(idxMid);
                // Flag columns have no null check: any nonzero stored integer becomes true and 0
                // becomes false. For example, tamper stored as 2 gives true.
                boolean tamper = ((int) _stmt.getLong(idxTamper)) != 0;
                boolean release = ((int) _stmt.getLong(idxRelease)) != 0;
                boolean leak = ((int) _stmt.getLong(idxLeak)) != 0;
                boolean detectionAlarm = ((int) _stmt.getLong(idxDetectionAlarm)) != 0;
                boolean backflow = ((int) _stmt.getLong(idxBackflow)) != 0;
                String gps = _stmt.isNull(idxGps) ? null : _stmt.getText(idxGps);
                // Floating values are read as double and narrowed to float, which keeps about
                // seven significant digits. For example, 12.3456789 becomes roughly 12.345679.
                Float gpsAccuracy = _stmt.isNull(idxGpsAccuracy) ? null : Float.valueOf((float) _stmt.getDouble(idxGpsAccuracy));
                String tags = _stmt.isNull(idxTags) ? null : _stmt.getText(idxTags);
                boolean uploaded = ((int) _stmt.getLong(idxUploaded)) != 0;
                boolean deleted = ((int) _stmt.getLong(idxDeleted)) != 0;
                byte[] thirdPartyData = _stmt.isNull(idxThirdPartyData) ? null : _stmt.getBlob(idxThirdPartyData);
                byte[] surveyData = _stmt.isNull(idxSurveyData) ? null : _stmt.getBlob(idxSurveyData);
                byte[] replacementData = _stmt.isNull(idxReplacementData) ? null : _stmt.getBlob(idxReplacementData);
                String adhocSerial = _stmt.isNull(idxAdhocSerial) ? null : _stmt.getText(idxAdhocSerial);
                boolean driveBy = ((int) _stmt.getLong(idxDriveBy)) != 0;
                DateTime gpsTime = dateTimeConverter.stringToDateTime(_stmt.isNull(idxGpsTime) ? null : _stmt.getText(idxGpsTime));
                String amrVendorMode = _stmt.isNull(idxAmrVendorMode) ? null : _stmt.getText(idxAmrVendorMode);
                Integer amrVendorModeId = _stmt.isNull(idxAmrVendorModeId) ? null : (int) _stmt.getLong(idxAmrVendorModeId);
                Integer srpid = _stmt.isNull(idxSrpid) ? null : (int) _stmt.getLong(idxSrpid);
                String schedulePurposeAnswers = _stmt.isNull(idxSchedulePurposeAnswers) ? null : _stmt.getText(idxSchedulePurposeAnswers);
                // The constructor takes 34 values in the same order as the index lookups above.
                // The last five are read inline, and troublecodes is converted from JSON text (or
                // null) to an int array. A new column needs both a lookup and an argument at the
                // matching position here.
                readEntity = new ReadEntity(readId, readType, indexL, enteredValue, comment, extended, multiregExtended, readDate, mid, tamper, release, leak, detectionAlarm, backflow, gps, gpsAccuracy, tags, uploaded, deleted, thirdPartyData, surveyData, replacementData, adhocSerial, driveBy, gpsTime, amrVendorMode, amrVendorModeId, srpid, schedulePurposeAnswers, IntArrayConverter.JsonStringToIntArray(_stmt.isNull(idxTroubleCodes) ? null : _stmt.getText(idxTroubleCodes)), _stmt.isNull(idxMiu) ? null : _stmt.getText(idxMiu), _stmt.isNull(idxMeterSerial) ? null : _stmt.getText(idxMeterSerial), _stmt.isNull(idxValidationWorkflows) ? null : _stmt.getText(idxValidationWorkflows), _stmt.isNull(idxValidationMetadata) ? null : _stmt.getText(idxValidationMetadata));
            } else {
                // A meter with no row where deleted=0 gives null rather than an exception.
                readEntity = null;
            }
            // The return happens inside try, so the finally close runs after readEntity is
            // computed and before control leaves the method.
            return readEntity;
        } finally {
            // Closing in finally releases the prepared statement on every exit, including
            // exceptions thrown by column lookup or by the converters.
            _stmt.close();
        }
    }

    // 0: read by id, 1: latest non-deleted read of the meter, otherwise all reads of the meter
    @Override
    public final Object invoke(Object connection) {
        // Starts as null so that, in kind 0, a lookup that finds no row returns null without
        // needing an else branch.
        ReadEntity readEntity = null;
        // Each case returns or throws, so control never falls through from one case into the next.
        switch (this.queryKind) {
            // Kind 0 looks up the read whose readId equals meterId, with no filter on deleted or
            // mid.
            case 0:
                DateTimeConverter dateTimeConverter = this.dao.dateConverter;
                androidx.sqlite.SQLiteConnection readDatabase = (androidx.sqlite.SQLiteConnection) connection;
                // Unlike kind 1, this query does not filter on deleted, so a deleted read is still
                // returned, with its deleted field set to true.
                androidx.sqlite.SQLiteStatement _stmt = readDatabase.prepare("SELECT * FROM reads WHERE readId = ?");
                try {
                    // meterId fills the readId placeholder here, not a mid placeholder.
                    _stmt.bindLong(1, this.meterId);
                    // These are the same name-based column lookups as in loadLatestRead. The
                    // mapping below must stay in step with both of the other branches.
                    int idxReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int idxReadType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
                    int idxIndexL = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
                    int idxEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
                    int idxComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    int idxExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
                    int idxMultiregExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
                    int idxReadDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
                    int idxMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int idxTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
                    int idxRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
                    int idxLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
                    int idxDetectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
                    int idxBackflow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
                    int idxGps = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    int idxGpsAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
                    int idxTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    int idxUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    int idxDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                    int idxThirdPartyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
                    int idxSurveyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
                    int idxReplacementData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
                    int idxAdhocSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
                    int idxDriveBy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
                    int idxGpsTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
                    int idxAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
                    int idxAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
                    int idxSrpid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
                    int idxSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
                    int idxTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
                    int idxMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    int idxMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
                    int idxValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
                    int idxValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
                    // Only the first matching row is mapped, because step is called once. Any
                    // further rows with the same readId would be ignored.
                    if (_stmt.step()) {
                        Integer readId = _stmt.isNull(idxReadId) ? null : (int) _stmt.getLong(idxReadId);
                        // The type code is read as an int without a null check before conversion,
                        // as in the other branches.
                        int readTypeCode = (int) _stmt.getLong(idxReadType);
                        ReadType readType = this.dao.readConverter.intToReadType(readTypeCode);
                        Long indexL = _stmt.isNull(idxIndexL) ? null : Long.valueOf(_stmt.getLong(idxIndexL));
                        String enteredValue = _stmt.isNull(idxEnteredValue) ? null : _stmt.getText(idxEnteredValue);
                        String comment = _stmt.isNull(idxComment) ? null : _stmt.getText(idxComment);
                        byte[] extended = _stmt.isNull(idxExtended) ? null : _stmt.getBlob(idxExtended);
                        String multiregExtended = _stmt.isNull(idxMultiregExtended) ? null : _stmt.getText(idxMultiregExtended);
                        DateTime readDate = dateTimeConverter.stringToDateTime(_stmt.isNull(idxReadDate) ? null : _stmt.getText(idxReadDate));
                        Integer mid = _stmt.isNull(idxMid) ? null : (int) _stmt.getLong(idxMid);
                        boolean tamper = ((int) _stmt.getLong(idxTamper)) != 0;
                        boolean release = ((int) _stmt.getLong(idxRelease)) != 0;
                        boolean leak = ((int) _stmt.getLong(idxLeak)) != 0;
                        boolean detectionAlarm = ((int) _stmt.getLong(idxDetectionAlarm)) != 0;
                        boolean backflow = ((int) _stmt.getLong(idxBackflow)) != 0;
                        String gps = _stmt.isNull(idxGps) ? null : _stmt.getText(idxGps);
                        Float gpsAccuracy = _stmt.isNull(idxGpsAccuracy) ? null : Float.valueOf((float) _stmt.getDouble(idxGpsAccuracy));
                        String tags = _stmt.isNull(idxTags) ? null : _stmt.getText(idxTags);
                        boolean uploaded = ((int) _stmt.getLong(idxUploaded)) != 0;
                        boolean deleted = ((int) _stmt.getLong(idxDeleted)) != 0;
                        byte[] thirdPartyData = _stmt.isNull(idxThirdPartyData) ? null : _stmt.getBlob(idxThirdPartyData);
                        byte[] surveyData = _stmt.isNull(idxSurveyData) ? null : _stmt.getBlob(idxSurveyData);
                        byte[] replacementData = _stmt.isNull(idxReplacementData) ? null : _stmt.getBlob(idxReplacementData);
                        String adhocSerial = _stmt.isNull(idxAdhocSerial) ? null : _stmt.getText(idxAdhocSerial);
                        boolean driveBy = ((int) _stmt.getLong(idxDriveBy)) != 0;
                        DateTime gpsTime = dateTimeConverter.stringToDateTime(_stmt.isNull(idxGpsTime) ? null : _stmt.getText(idxGpsTime));
                        String amrVendorMode = _stmt.isNull(idxAmrVendorMode) ? null : _stmt.getText(idxAmrVendorMode);
                        Integer amrVendorModeId = _stmt.isNull(idxAmrVendorModeId) ? null : (int) _stmt.getLong(idxAmrVendorModeId);
                        Integer srpid = _stmt.isNull(idxSrpid) ? null : (int) _stmt.getLong(idxSrpid);
                        String schedulePurposeAnswers = _stmt.isNull(idxSchedulePurposeAnswers) ? null : _stmt.getText(idxSchedulePurposeAnswers);
                        // Builds the entity with the same 34-argument order as loadLatestRead, so
                        // each field means the same thing whichever kind loaded it.
                        readEntity = new ReadEntity(readId, readType, indexL, enteredValue, comment, extended, multiregExtended, readDate, mid, tamper, release, leak, detectionAlarm, backflow, gps, gpsAccuracy, tags, uploaded, deleted, thirdPartyData, surveyData, replacementData, adhocSerial, driveBy, gpsTime, amrVendorMode, amrVendorModeId, srpid, schedulePurposeAnswers, IntArrayConverter.JsonStringToIntArray(_stmt.isNull(idxTroubleCodes) ? null : _stmt.getText(idxTroubleCodes)), _stmt.isNull(idxMiu) ? null : _stmt.getText(idxMiu), _stmt.isNull(idxMeterSerial) ? null : _stmt.getText(idxMeterSerial), _stmt.isNull(idxValidationWorkflows) ? null : _stmt.getText(idxValidationWorkflows), _stmt.isNull(idxValidationMetadata) ? null : _stmt.getText(idxValidationMetadata));
                    }
                    // Returns null when no row matched, because readEntity is only assigned inside
                    // the if.
                    return readEntity;
                } finally {
                    // Runs before the result is handed back, and also when mapping throws.
                    _stmt.close();
                }
            // Kind 1 delegates to loadLatestRead, which reads the same dao and meterId fields.
            case 1:
                return loadLatestRead(connection);
            // Any kind other than 0 or 1, including a negative value, returns every read of the
            // meter as a list.
            default:
                DateTimeConverter dateTimeConverter2 = this.dao.dateConverter;
                androidx.sqlite.SQLiteConnection readDatabase2 = (androidx.sqlite.SQLiteConnection) connection;
                // There is no deleted filter, so deleted reads are included. Rows come back in
                // ascending readid order: readids stored as 7, 3, 12 come back as 3, 7, 12.
                androidx.sqlite.SQLiteStatement _stmt2 = readDatabase2.prepare("SELECT * FROM reads WHERE mid = ? ORDER BY readid ASC");
                try {
                    // The same 1-based binding of meterId to the mid placeholder as in kind 1.
                    _stmt2.bindLong(1, this.meterId);
                    // Indexes are found once before the loop and reused for every row, so the name
                    // lookups are not repeated per row.
                    int idxReadId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "readid");
                    int idxReadType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "rtid");
                    int idxIndexL = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "indexl");
                    int idxEnteredValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "enteredvalue");
                    int idxComment = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "comment");
                    int idxExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "extended");
                    int idxMultiregExtended = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "multiregextended");
                    int idxReadDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "readtime");
                    int idxMid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "mid");
                    int idxTamper = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "tamper");
                    int idxRelease = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "release");
                    int idxLeak = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "leak");
                    int idxDetectionAlarm = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "detectionalarm");
                    int idxBackflow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "backflow");
                    int idxGps = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gps");
                    int idxGpsAccuracy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gpsaccuracy");
                    int idxTags = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "tags");
                    int idxUploaded = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "uploaded");
                    int idxDeleted = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "deleted");
                    int idxThirdPartyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "thirdpartydata");
                    int idxSurveyData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "surveydata");
                    int idxReplacementData = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "replacementdata");
                    int idxAdhocSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "adhocserial");
                    int idxDriveBy = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "driveby");
                    int idxGpsTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gpstime");
                    int idxAmrVendorMode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "amrvendormode");
                    int idxAmrVendorModeId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "amrvendormodeid");
                    int idxSrpid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "srpid");
                    int idxSchedulePurposeAnswers = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "schedulepurposeanswers");
                    int idxTroubleCodes = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "troublecodes");
                    int idxMiu = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "miu");
                    int idxMeterSerial = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "meterSerial");
                    int idxValidationWorkflows = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "validationworkflows");
                    int idxValidationMetadata = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "validationmetadata");
                    // A raw ArrayList that holds ReadEntity instances. When no row matches it
                    // stays empty and is returned that way, never as null.
                    ArrayList reads = new ArrayList();
                    // Each call to step advances one row and returns false after the last row,
                    // which ends the loop.
                    while (_stmt2.step()) {
                        // Integer.valueOf boxes the narrowed int, giving the same result as the
                        // auto-boxing used in the other branches.
                        Integer readId = _stmt2.isNull(idxReadId) ? null : Integer.valueOf((int) _stmt2.getLong(idxReadId));
                        int readTypeCode = (int) _stmt2.getLong(idxReadType);
                        ReadType readType = this.dao.readConverter.intToReadType(readTypeCode);
                        Long indexL = _stmt2.isNull(idxIndexL) ? null : Long.valueOf(_stmt2.getLong(idxIndexL));
                        String enteredValue = _stmt2.isNull(idxEnteredValue) ? null : _stmt2.getText(idxEnteredValue);
                        String comment = _stmt2.isNull(idxComment) ? null : _stmt2.getText(idxComment);
                        byte[] extended = _stmt2.isNull(idxExtended) ? null : _stmt2.getBlob(idxExtended);
                        String multiregExtended = _stmt2.isNull(idxMultiregExtended) ? null : _stmt2.getText(idxMultiregExtended);
                        DateTime readDate = dateTimeConverter2.stringToDateTime(_stmt2.isNull(idxReadDate) ? null : _stmt2.getText(idxReadDate));
                        Integer mid = _stmt2.isNull(idxMid) ? null : Integer.valueOf((int) _stmt2.getLong(idxMid));
                        // Flags, nullable fields and converters are applied inline here, in the
                        // same order as in the single-row branches, so a row maps to the same
                        // field values whichever kind loaded it.
                        ReadEntity read = new ReadEntity(readId, readType, indexL, enteredValue, comment, extended, multiregExtended, readDate, mid, ((int) _stmt2.getLong(idxTamper)) != 0, ((int) _stmt2.getLong(idxRelease)) != 0, ((int) _stmt2.getLong(idxLeak)) != 0, ((int) _stmt2.getLong(idxDetectionAlarm)) != 0, ((int) _stmt2.getLong(idxBackflow)) != 0, _stmt2.isNull(idxGps) ? null : _stmt2.getText(idxGps), _stmt2.isNull(idxGpsAccuracy) ? null : Float.valueOf((float) _stmt2.getDouble(idxGpsAccuracy)), _stmt2.isNull(idxTags) ? null : _stmt2.getText(idxTags), ((int) _stmt2.getLong(idxUploaded)) != 0, ((int) _stmt2.getLong(idxDeleted)) != 0, _stmt2.isNull(idxThirdPartyData) ? null : _stmt2.getBlob(idxThirdPartyData), _stmt2.isNull(idxSurveyData) ? null : _stmt2.getBlob(idxSurveyData), _stmt2.isNull(idxReplacementData) ? null : _stmt2.getBlob(idxReplacementData), _stmt2.isNull(idxAdhocSerial) ? null : _stmt2.getText(idxAdhocSerial), ((int) _stmt2.getLong(idxDriveBy)) != 0, dateTimeConverter2.stringToDateTime(_stmt2.isNull(idxGpsTime) ? null : _stmt2.getText(idxGpsTime)), _stmt2.isNull(idxAmrVendorMode) ? null : _stmt2.getText(idxAmrVendorMode), _stmt2.isNull(idxAmrVendorModeId) ? null : Integer.valueOf((int) _stmt2.getLong(idxAmrVendorModeId)), _stmt2.isNull(idxSrpid) ? null : Integer.valueOf((int) _stmt2.getLong(idxSrpid)), _stmt2.isNull(idxSchedulePurposeAnswers) ? null : _stmt2.getText(idxSchedulePurposeAnswers), IntArrayConverter.JsonStringToIntArray(_stmt2.isNull(idxTroubleCodes) ? null : _stmt2.getText(idxTroubleCodes)), _stmt2.isNull(idxMiu) ? null : _stmt2.getText(idxMiu), _stmt2.isNull(idxMeterSerial) ? null : _stmt2.getText(idxMeterSerial), _stmt2.isNull(idxValidationWorkflows) ? null : _stmt2.getText(idxValidationWorkflows), _stmt2.isNull(idxValidationMetadata) ? null : _stmt2.getText(idxValidationMetadata));
                        // Rows are appended in step order, so the list keeps the query's readid
                        // ordering.
                        reads.add(read);
                    }
                    // The list is returned from inside try, so the finally close runs after every
                    // row has been mapped and before the caller receives the list.
                    return reads;
                } finally {
                    // Closing here releases the statement even when a row fails partway through
                    // the loop. In that case the exception propagates and the partly filled list
                    // is never returned.
                    _stmt2.close();
                }
        }
    }
}
