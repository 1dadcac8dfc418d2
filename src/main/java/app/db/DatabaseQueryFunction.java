/*
 * Runs one fixed SQL statement against a SQLiteConnection and returns its result as an Object; the
 * mode given at construction picks the statement. Count modes return an int, and list modes return
 * an ArrayList of Integer ids or of row objects. The max modes return an Integer or null, and
 * deletes and updates return null. Each branch prepares its own statement and closes it in a
 * finally block, so the statement is released even when stepping or reading a column throws. The
 * argument must be a SQLiteConnection, or the cast throws ClassCastException.
 */
package app.db;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseQueryFunction implements Function1 {
    /**
     * Final, so one instance always runs the same statement; modes 0 to 28 each name one case and
     * every other value falls to the default.
     */
    public final int mode;

    public DatabaseQueryFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection _connection = (SQLiteConnection) o;
        // Modes are positional, so reordering or inserting a case changes which query an existing
        // caller's number runs.
        switch (this.mode) {
            case 0:
                SQLiteStatement prepare = _connection.prepare("select count(*) from failedreads where uploaded=0");
                try {
                    // An aggregate count always yields one row, so the 0 branch is only a
                    // fallback; the long count is narrowed to int and boxed as the Object result.
                    // Every count mode below follows this same pattern.
                    return prepare.step() ? (int) prepare.getLong(0) : 0;
                } finally {
                    prepare.close();
                }
            case 1:
                SQLiteStatement prepare2 = _connection.prepare("SELECT count(*) from failedreads");
                try {
                    return prepare2.step() ? (int) prepare2.getLong(0) : 0;
                } finally {
                    prepare2.close();
                }
            case 2:
                // Grouping by mid returns each distinct non-null mid once, largest first; rows
                // with mids 7, 3 and 7 give the list [7, 3].
                SQLiteStatement prepare3 = _connection.prepare("select mid from failedreads where mid is not null group by mid order by mid desc");
                try {
                    ArrayList mids = new ArrayList();
                    while (prepare3.step()) {
                        // This query already excludes NULL, so here the isNull branch never adds a
                        // null entry; the same guard in modes 13, 20 and the default can.
                        mids.add(prepare3.isNull(0) ? null : Integer.valueOf((int) prepare3.getLong(0)));
                    }
                    return mids;
                } finally {
                    prepare3.close();
                }
            case 3:
                // step() runs the DELETE once and removes every failedreads row; there is no
                // result row to read, so the method returns null.
                SQLiteStatement prepare4 = _connection.prepare("DELETE FROM failedreads");
                try {
                    prepare4.step();
                    return null;
                } finally {
                    prepare4.close();
                }
            case 4:
                SQLiteStatement prepare5 = _connection.prepare("SELECT COUNT(*) FROM leakinvestigations WHERE uploaded=0");
                try {
                    return prepare5.step() ? (int) prepare5.getLong(0) : 0;
                } finally {
                    prepare5.close();
                }
            case 5:
                // Rows come back sorted by displayorder, with ties broken by name.
                SQLiteStatement prepare6 = _connection.prepare("SELECT * FROM LocationCodes ORDER BY displayorder, name");
                try {
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if any of the four columns is missing, so no
                    // partial list is built.
                    int idxLid = getColumnIndexOrThrow(prepare6, "lid");
                    int idxName = getColumnIndexOrThrow(prepare6, "name");
                    int idxCode = getColumnIndexOrThrow(prepare6, "code");
                    int idxDisplayOrder = getColumnIndexOrThrow(prepare6, "displayorder");
                    ArrayList<LocationCodeEntity> locationCodes = new ArrayList<>();
                    while (prepare6.step()) {
                        LocationCodeEntity locationCodeEntity = new LocationCodeEntity();
                        locationCodeEntity.setLid((int) prepare6.getLong(idxLid));
                        locationCodeEntity.setName(prepare6.isNull(idxName) ? null : prepare6.getText(idxName));
                        locationCodeEntity.setCode(prepare6.isNull(idxCode) ? null : prepare6.getText(idxCode));
                        // lid and displayorder are read with getLong and no null check, while name
                        // and code turn SQL NULL into null.
                        locationCodeEntity.setDisplayOrder((int) prepare6.getLong(idxDisplayOrder));
                        locationCodes.add(locationCodeEntity);
                    }
                    return locationCodes;
                } finally {
                    prepare6.close();
                }
            case 6:
                SQLiteStatement prepare7 = _connection.prepare("select count(*) from LocationCodes");
                try {
                    return prepare7.step() ? (int) prepare7.getLong(0) : 0;
                } finally {
                    prepare7.close();
                }
            case 7:
                SQLiteStatement prepare8 = _connection.prepare("DELETE FROM location_fixes");
                try {
                    prepare8.step();
                    return null;
                } finally {
                    prepare8.close();
                }
            case 8:
                SQLiteStatement prepare9 = _connection.prepare("select count(*) from LocationTypes");
                try {
                    return prepare9.step() ? (int) prepare9.getLong(0) : 0;
                } finally {
                    prepare9.close();
                }
            case 9:
                SQLiteStatement prepare10 = _connection.prepare("SELECT * FROM LocationTypes");
                try {
                    int idxMltid = getColumnIndexOrThrow(prepare10, "mltid");
                    int idxName = getColumnIndexOrThrow(prepare10, "name");
                    ArrayList locationTypes = new ArrayList();
                    while (prepare10.step()) {
                        // Each row becomes a LocationType built from its mltid and its nullable
                        // name; mode 10 does the same for meterformat rows with MeterFormatEntity.
                        locationTypes.add(new LocationType((int) prepare10.getLong(idxMltid), prepare10.isNull(idxName) ? null : prepare10.getText(idxName)));
                    }
                    return locationTypes;
                } finally {
                    prepare10.close();
                }
            case 10:
                SQLiteStatement prepare11 = _connection.prepare("SELECT * FROM meterformat");
                try {
                    int idxMfid = getColumnIndexOrThrow(prepare11, "mfid");
                    int idxName = getColumnIndexOrThrow(prepare11, "name");
                    ArrayList meterFormats = new ArrayList();
                    while (prepare11.step()) {
                        meterFormats.add(new MeterFormatEntity((int) prepare11.getLong(idxMfid), prepare11.isNull(idxName) ? null : prepare11.getText(idxName)));
                    }
                    return meterFormats;
                } finally {
                    prepare11.close();
                }
            case 11:
                SQLiteStatement prepare12 = _connection.prepare("SELECT count(*) from meternotes");
                try {
                    return prepare12.step() ? (int) prepare12.getLong(0) : 0;
                } finally {
                    prepare12.close();
                }
            case 12:
                // The <>0 filter limits the update to rows that are not already 0, so every meter
                // ends with replacedByMid = 0.
                SQLiteStatement prepare13 = _connection.prepare("UPDATE meters SET replacedByMid = 0 WHERE replacedByMid<>0");
                try {
                    prepare13.step();
                    return null;
                } finally {
                    prepare13.close();
                }
            case 13:
                // Collects the mid of every meter that has a positive replacedByMid or a positive
                // deleted value, in no stated order.
                SQLiteStatement prepare14 = _connection.prepare("SELECT mid FROM meters WHERE replacedByMid > 0 OR deleted > 0");
                try {
                    ArrayList mids = new ArrayList();
                    while (prepare14.step()) {
                        mids.add(prepare14.isNull(0) ? null : Integer.valueOf((int) prepare14.getLong(0)));
                    }
                    return mids;
                } finally {
                    prepare14.close();
                }
            case 14:
                SQLiteStatement prepare15 = _connection.prepare("SELECT COUNT(*) from bookmarkedmeter");
                try {
                    return prepare15.step() ? (int) prepare15.getLong(0) : 0;
                } finally {
                    prepare15.close();
                }
            case 15:
                SQLiteStatement prepare16 = _connection.prepare("UPDATE meters SET updatedSpecialInstruction = null");
                try {
                    prepare16.step();
                    return null;
                } finally {
                    prepare16.close();
                }
            case 16:
                // Takes the largest mid in the range 100000 to 199999 among meters that are
                // neither replaced nor deleted; for mids 100004, 100009 (deleted) and 200001 the
                // result is 100004.
                SQLiteStatement prepare17 = _connection.prepare("SELECT max(mid) as id from meters WHERE mid >=100000 AND mid < 200000 AND replacedByMid = 0 AND deleted = 0");
                try {
                    // MAX over no matching rows still gives one row, holding NULL, so the isNull
                    // check turns an empty range into a null result rather than 0.
                    return (prepare17.step() && !prepare17.isNull(0)) ? Integer.valueOf((int) prepare17.getLong(0)) : null;
                } finally {
                    prepare17.close();
                }
            case 17:
                SQLiteStatement prepare18 = _connection.prepare("SELECT COUNT(*) from meters");
                try {
                    return prepare18.step() ? (int) prepare18.getLong(0) : 0;
                } finally {
                    prepare18.close();
                }
            case 18:
                // Same range as mode 16 without the replaced and deleted filters, so it covers a
                // superset of rows and its result is never smaller than mode 16's when both are
                // non-null.
                SQLiteStatement prepare19 = _connection.prepare("SELECT max(mid) as id from meters WHERE mid >=100000 AND mid < 200000");
                try {
                    return (prepare19.step() && !prepare19.isNull(0)) ? Integer.valueOf((int) prepare19.getLong(0)) : null;
                } finally {
                    prepare19.close();
                }
            case 19:
                // Only meters that are neither replaced nor deleted are returned; each row becomes
                // a MeterDao2.MeterSerial of mid and serial, with a NULL serial kept as null.
                SQLiteStatement prepare20 = _connection.prepare("SELECT mid,serial FROM meters WHERE serial != '' AND replacedByMid = 0 AND deleted = 0");
                try {
                    ArrayList meterSerials = new ArrayList();
                    while (prepare20.step()) {
                        meterSerials.add(new MeterDao2.MeterSerial((int) prepare20.getLong(0), prepare20.isNull(1) ? null : prepare20.getText(1)));
                    }
                    return meterSerials;
                } finally {
                    prepare20.close();
                }
            case 20:
                SQLiteStatement prepare21 = _connection.prepare("SELECT mid from meters");
                try {
                    ArrayList mids = new ArrayList();
                    while (prepare21.step()) {
                        mids.add(prepare21.isNull(0) ? null : Integer.valueOf((int) prepare21.getLong(0)));
                    }
                    return mids;
                } finally {
                    prepare21.close();
                }
            case 21:
                SQLiteStatement prepare22 = _connection.prepare("SELECT count(*) FROM meters WHERE uploaded=0");
                try {
                    return prepare22.step() ? (int) prepare22.getLong(0) : 0;
                } finally {
                    prepare22.close();
                }
            case 22:
                // Removes only the rows flagged isNewMeter or isMeterReplacement; mode 23 removes
                // every meter.
                SQLiteStatement prepare23 = _connection.prepare("DELETE FROM meters WHERE isNewMeter=1 or isMeterReplacement=1");
                try {
                    prepare23.step();
                    return null;
                } finally {
                    prepare23.close();
                }
            case 23:
                SQLiteStatement prepare24 = _connection.prepare("DELETE FROM meters");
                try {
                    prepare24.step();
                    return null;
                } finally {
                    prepare24.close();
                }
            case 24:
                SQLiteStatement prepare25 = _connection.prepare("SELECT * FROM meterunits");
                try {
                    int idxMuid = getColumnIndexOrThrow(prepare25, "muid");
                    int idxName = getColumnIndexOrThrow(prepare25, "name");
                    int idxAsciSafeName = getColumnIndexOrThrow(prepare25, "ascisafename");
                    int idxTimes1000Legend = getColumnIndexOrThrow(prepare25, "times1000legend");
                    ArrayList<MeterUnit> meterUnits = new ArrayList<>();
                    while (prepare25.step()) {
                        MeterUnit meterUnit = new MeterUnit();
                        meterUnit.setMuid(prepare25.isNull(idxMuid) ? null : Integer.valueOf((int) prepare25.getLong(idxMuid)));
                        meterUnit.setName(prepare25.isNull(idxName) ? null : prepare25.getText(idxName));
                        meterUnit.setAsciSafeName(prepare25.isNull(idxAsciSafeName) ? null : prepare25.getText(idxAsciSafeName));
                        meterUnit.setTimes1000Legend(prepare25.isNull(idxTimes1000Legend) ? null : prepare25.getText(idxTimes1000Legend));
                        meterUnits.add(meterUnit);
                    }
                    return meterUnits;
                } finally {
                    prepare25.close();
                }
            case 25:
                // Descending order with LIMIT 1 keeps only the response with the highest
                // navigationresponseid; an empty table gives no row and so a null result.
                SQLiteStatement prepare26 = _connection.prepare("SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlatitude, exitlongitude FROM navigationresponses ORDER BY navigationresponseid DESC LIMIT 1");
                try {
                    // the exit columns are selected here in the opposite order to the constructor's parameters
                    return prepare26.step() ? new NavigationBoundsRecord((int) prepare26.getLong(0), (int) prepare26.getLong(1), prepare26.getDouble(2), prepare26.getDouble(3), prepare26.isNull(4) ? null : prepare26.getText(4), prepare26.getDouble(6), prepare26.getDouble(5)) : null;
                } finally {
                    prepare26.close();
                }
            case 26:
                // Columns 5 and 6 are exitlongitude then exitlatitude, and both this mode and mode
                // 25 pass exit longitude before exit latitude to the constructor.
                SQLiteStatement prepare27 = _connection.prepare("SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlongitude, exitlatitude FROM navigationresponses ORDER BY navigationresponseid DESC");
                try {
                    ArrayList navigationBounds = new ArrayList();
                    while (prepare27.step()) {
                        // Every response is returned, highest id first, and an empty table gives
                        // an empty list rather than null.
                        navigationBounds.add(new NavigationBoundsRecord((int) prepare27.getLong(0), (int) prepare27.getLong(1), prepare27.getDouble(2), prepare27.getDouble(3), prepare27.isNull(4) ? null : prepare27.getText(4), prepare27.getDouble(5), prepare27.getDouble(6)));
                    }
                    return navigationBounds;
                } finally {
                    prepare27.close();
                }
            case 27:
                SQLiteStatement prepare28 = _connection.prepare("SELECT COUNT(*) FROM partialreads WHERE uploaded=0");
                try {
                    return prepare28.step() ? (int) prepare28.getLong(0) : 0;
                } finally {
                    prepare28.close();
                }
            case 28:
                // WHERE TRUE matches every row, so this empties partialreads just as the plain
                // DELETEs in modes 3, 7 and 23 empty their tables.
                SQLiteStatement prepare29 = _connection.prepare("DELETE FROM partialreads WHERE TRUE");
                try {
                    prepare29.step();
                    return null;
                } finally {
                    prepare29.close();
                }
            // Any mode not listed, including 29 and negative values, lands here; there is no GROUP
            // BY, so a mid appears once per partialreads row, duplicates included.
            default:
                SQLiteStatement prepare30 = _connection.prepare("SELECT mid FROM partialreads");
                try {
                    ArrayList mids = new ArrayList();
                    while (prepare30.step()) {
                        mids.add(prepare30.isNull(0) ? null : Integer.valueOf((int) prepare30.getLong(0)));
                    }
                    return mids;
                } finally {
                    prepare30.close();
                }
        }
    }
}
