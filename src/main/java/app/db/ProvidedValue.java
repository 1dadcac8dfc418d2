package app.db;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.db.model.ReadType;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Wraps one of three reads-table queries as a function of the open SQLiteConnection passed to
 * invoke. The result type depends on queryKind: kinds 0 and 1 return a ReadEntity or null, and
 * every other kind returns an ArrayList of ReadEntity. Callers must cast the result to match the
 * kind they built.
 */
public final class ProvidedValue implements kotlin.jvm.functions.Function1 {

    public final int queryKind;
    public final ReadDaoImpl dao;
    public final int meterId;

    /**
     * queryKind is not checked here, so any value other than 0 or 1 selects the all-reads query.
     * For kind 0, the meterId argument is used as a read id rather than a meter id.
     */
    public ProvidedValue(ReadDaoImpl dao, int meterId, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.meterId = meterId;
    }

    /**
     * Returns the single newest read of the meter that is not deleted, or null when there is none.
     * Only this query filters out deleted rows. Kind 0 and the list query both return deleted
     * reads as well.
     */
    private final Object loadLatestRead(Object connection) {
        ReadEntity readEntity;
        int i = this.meterId;
        androidx.sqlite.SQLiteConnection readDatabase = (androidx.sqlite.SQLiteConnection) connection;
        ReadDaoImpl readDaoImpl = this.dao;
        DateTimeConverter dateTimeConverter = readDaoImpl.dateConverter;
        // SQLite sorts on the stored readtime value, which is read back as text and parsed only
        // afterwards. The newest read comes first only if that stored form sorts in time order.
        // Rows with equal readtime have no defined order, so LIMIT 1 may pick any of them.
        androidx.sqlite.SQLiteStatement _stmt = readDatabase.prepare("SELECT * FROM reads WHERE mid =? AND deleted=0 order by readtime desc LIMIT 1");
        int _argIndex = 1;
        try {
            // Parameter indexes start at 1. The int meter id is widened to long for binding.
            _stmt.bindLong(_argIndex, i);
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            // Every lookup throws if its column is missing, so a schema without any one of these
            // columns fails before a row is read.
            int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
            int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
            int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
            int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
            int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
            int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
            int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
            int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
            int columnIndexOrThrow9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
            int columnIndexOrThrow10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
            int columnIndexOrThrow11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
            int columnIndexOrThrow12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
            int columnIndexOrThrow13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
            int columnIndexOrThrow14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
            int columnIndexOrThrow15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
            int columnIndexOrThrow16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
            int columnIndexOrThrow17 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
            int columnIndexOrThrow18 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
            int columnIndexOrThrow19 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
            int columnIndexOrThrow20 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
            int columnIndexOrThrow21 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
            int columnIndexOrThrow22 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
            int columnIndexOrThrow23 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
            int columnIndexOrThrow24 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
            int columnIndexOrThrow25 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
            int columnIndexOrThrow26 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
            int columnIndexOrThrow27 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
            int columnIndexOrThrow28 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
            int columnIndexOrThrow29 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
            int columnIndexOrThrow30 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
            int columnIndexOrThrow31 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
            int columnIndexOrThrow32 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
            int columnIndexOrThrow33 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
            int columnIndexOrThrow34 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
            // At most one row comes back because of LIMIT 1. When step() finds no row, the method
            // returns null rather than throwing.
            if (_stmt.step()) {
                // The long value is narrowed to int, so values outside the int range wrap. For
                // example, 4294967297 becomes 1. The same narrowing applies to mid,
                // amrvendormodeid and srpid.
                Integer valueOf = _stmt.isNull(columnIndexOrThrow) ? null : (int) _stmt.getLong(columnIndexOrThrow);
                // rtid is read without a null check, so this code expects the column to always
                // hold a value. The converter receives the raw int.
                ReadType intToReadType = readDaoImpl.readConverter.intToReadType((int) _stmt.getLong(columnIndexOrThrow2));
                Long valueOf2 = _stmt.isNull(columnIndexOrThrow3) ? null : Long.valueOf(_stmt.getLong(columnIndexOrThrow3));
                String text = _stmt.isNull(columnIndexOrThrow4) ? null : _stmt.getText(columnIndexOrThrow4);
                String text2 = _stmt.isNull(columnIndexOrThrow5) ? null : _stmt.getText(columnIndexOrThrow5);
                byte[] blob = _stmt.isNull(columnIndexOrThrow6) ? null : _stmt.getBlob(columnIndexOrThrow6);
                String text3 = _stmt.isNull(columnIndexOrThrow7) ? null : _stmt.getText(columnIndexOrThrow7);
                // A NULL readtime is passed on to the converter as null instead of being handled
                // here. gpstime is treated the same way.
                DateTime stringToDateTime = dateTimeConverter.stringToDateTime(_stmt.isNull(columnIndexOrThrow8) ? null : _stmt.getText(columnIndexOrThrow8));
                Integer valueOf3 = _stmt.isNull(columnIndexOrThrow9) ? null : (int) _stmt.getLong(columnIndexOrThrow9);
                // The flag columns have no null check and are read as non-null. The long value is
                // cut to int before the comparison with zero, so 4294967296 becomes 0 and reads as
                // false, while 2 reads as true.
                boolean z = ((int) _stmt.getLong(columnIndexOrThrow10)) != 0;
                boolean z2 = ((int) _stmt.getLong(columnIndexOrThrow11)) != 0;
                boolean z3 = ((int) _stmt.getLong(columnIndexOrThrow12)) != 0;
                boolean z4 = ((int) _stmt.getLong(columnIndexOrThrow13)) != 0;
                boolean z5 = ((int) _stmt.getLong(columnIndexOrThrow14)) != 0;
                String text4 = _stmt.isNull(columnIndexOrThrow15) ? null : _stmt.getText(columnIndexOrThrow15);
                // The stored double is narrowed to float, so precision beyond float is lost. NULL
                // stays null instead of becoming 0.
                Float valueOf4 = _stmt.isNull(columnIndexOrThrow16) ? null : Float.valueOf((float) _stmt.getDouble(columnIndexOrThrow16));
                String text5 = _stmt.isNull(columnIndexOrThrow17) ? null : _stmt.getText(columnIndexOrThrow17);
                boolean z6 = ((int) _stmt.getLong(columnIndexOrThrow18)) != 0;
                boolean z7 = ((int) _stmt.getLong(columnIndexOrThrow19)) != 0;
                byte[] blob2 = _stmt.isNull(columnIndexOrThrow20) ? null : _stmt.getBlob(columnIndexOrThrow20);
                byte[] blob3 = _stmt.isNull(columnIndexOrThrow21) ? null : _stmt.getBlob(columnIndexOrThrow21);
                byte[] blob4 = _stmt.isNull(columnIndexOrThrow22) ? null : _stmt.getBlob(columnIndexOrThrow22);
                String text6 = _stmt.isNull(columnIndexOrThrow23) ? null : _stmt.getText(columnIndexOrThrow23);
                boolean z8 = ((int) _stmt.getLong(columnIndexOrThrow24)) != 0;
                DateTime stringToDateTime2 = dateTimeConverter.stringToDateTime(_stmt.isNull(columnIndexOrThrow25) ? null : _stmt.getText(columnIndexOrThrow25));
                String text7 = _stmt.isNull(columnIndexOrThrow26) ? null : _stmt.getText(columnIndexOrThrow26);
                Integer valueOf5 = _stmt.isNull(columnIndexOrThrow27) ? null : (int) _stmt.getLong(columnIndexOrThrow27);
                Integer valueOf6 = _stmt.isNull(columnIndexOrThrow28) ? null : (int) _stmt.getLong(columnIndexOrThrow28);
                String text8 = _stmt.isNull(columnIndexOrThrow29) ? null : _stmt.getText(columnIndexOrThrow29);
                // ReadEntity takes its arguments by position. The order here must match its
                // constructor exactly, and must stay the same as the other two mappings in this
                // class. troublecodes is stored as JSON text and turned into an int array by
                // IntArrayConverter.
                readEntity = new ReadEntity(valueOf, intToReadType, valueOf2, text, text2, blob, text3, stringToDateTime, valueOf3, z, z2, z3, z4, z5, text4, valueOf4, text5, z6, z7, blob2, blob3, blob4, text6, z8, stringToDateTime2, text7, valueOf5, valueOf6, text8, IntArrayConverter.JsonStringToIntArray(_stmt.isNull(columnIndexOrThrow30) ? null : _stmt.getText(columnIndexOrThrow30)), _stmt.isNull(columnIndexOrThrow31) ? null : _stmt.getText(columnIndexOrThrow31), _stmt.isNull(columnIndexOrThrow32) ? null : _stmt.getText(columnIndexOrThrow32), _stmt.isNull(columnIndexOrThrow33) ? null : _stmt.getText(columnIndexOrThrow33), _stmt.isNull(columnIndexOrThrow34) ? null : _stmt.getText(columnIndexOrThrow34));
            } else {
                readEntity = null;
            }
            return readEntity;
        } finally {
            // The statement is closed on every path, including when a column lookup or a
            // conversion throws.
            _stmt.close();
        }
    }

    // 0: read by id, 1: latest non-deleted read of the meter, otherwise all reads of the meter
    @Override
    public final Object invoke(Object obj) {
        // This stays null when the by-id query finds no row, which makes case 0 return null.
        ReadEntity readEntity = null;
        switch (this.queryKind) {
            case 0:
                // In this case the value held in meterId is bound as the read id.
                int i = this.meterId;
                DateTimeConverter dateTimeConverter = this.dao.dateConverter;
                androidx.sqlite.SQLiteConnection readDatabase = (androidx.sqlite.SQLiteConnection) obj;
                // SQLite matches column names without regard to case, so readId here and the
                // readid lookup below refer to the same column. Deleted reads are not filtered
                // out.
                androidx.sqlite.SQLiteStatement _stmt = readDatabase.prepare("SELECT * FROM reads WHERE readId = ?");
                try {
                    _stmt.bindLong(1, i);
                    int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
                    int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
                    int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
                    int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
                    int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                    int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
                    int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
                    int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
                    int columnIndexOrThrow9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
                    int columnIndexOrThrow10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
                    int columnIndexOrThrow11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
                    int columnIndexOrThrow12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
                    int columnIndexOrThrow13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
                    int columnIndexOrThrow14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
                    int columnIndexOrThrow15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
                    int columnIndexOrThrow16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
                    int columnIndexOrThrow17 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
                    int columnIndexOrThrow18 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
                    int columnIndexOrThrow19 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
                    int columnIndexOrThrow20 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
                    int columnIndexOrThrow21 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
                    int columnIndexOrThrow22 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
                    int columnIndexOrThrow23 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
                    int columnIndexOrThrow24 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
                    int columnIndexOrThrow25 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
                    int columnIndexOrThrow26 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
                    int columnIndexOrThrow27 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
                    int columnIndexOrThrow28 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
                    int columnIndexOrThrow29 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
                    int columnIndexOrThrow30 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
                    int columnIndexOrThrow31 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
                    int columnIndexOrThrow32 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
                    int columnIndexOrThrow33 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
                    int columnIndexOrThrow34 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
                    // Only the first row is used. Any further rows are ignored.
                    if (_stmt.step()) {
                        Integer valueOf = _stmt.isNull(columnIndexOrThrow) ? null : (int) _stmt.getLong(columnIndexOrThrow);
                        // The local i is reused to hold rtid. The id has already been bound, so
                        // the earlier value is no longer needed.
                        i = (int) _stmt.getLong(columnIndexOrThrow2);
                        ReadType intToReadType = this.dao.readConverter.intToReadType(i);
                        Long valueOf2 = _stmt.isNull(columnIndexOrThrow3) ? null : Long.valueOf(_stmt.getLong(columnIndexOrThrow3));
                        String text = _stmt.isNull(columnIndexOrThrow4) ? null : _stmt.getText(columnIndexOrThrow4);
                        String text2 = _stmt.isNull(columnIndexOrThrow5) ? null : _stmt.getText(columnIndexOrThrow5);
                        byte[] blob = _stmt.isNull(columnIndexOrThrow6) ? null : _stmt.getBlob(columnIndexOrThrow6);
                        String text3 = _stmt.isNull(columnIndexOrThrow7) ? null : _stmt.getText(columnIndexOrThrow7);
                        DateTime stringToDateTime = dateTimeConverter.stringToDateTime(_stmt.isNull(columnIndexOrThrow8) ? null : _stmt.getText(columnIndexOrThrow8));
                        Integer valueOf3 = _stmt.isNull(columnIndexOrThrow9) ? null : (int) _stmt.getLong(columnIndexOrThrow9);
                        boolean z = ((int) _stmt.getLong(columnIndexOrThrow10)) != 0;
                        boolean z2 = ((int) _stmt.getLong(columnIndexOrThrow11)) != 0;
                        boolean z3 = ((int) _stmt.getLong(columnIndexOrThrow12)) != 0;
                        boolean z4 = ((int) _stmt.getLong(columnIndexOrThrow13)) != 0;
                        boolean z5 = ((int) _stmt.getLong(columnIndexOrThrow14)) != 0;
                        String text4 = _stmt.isNull(columnIndexOrThrow15) ? null : _stmt.getText(columnIndexOrThrow15);
                        Float valueOf4 = _stmt.isNull(columnIndexOrThrow16) ? null : Float.valueOf((float) _stmt.getDouble(columnIndexOrThrow16));
                        String text5 = _stmt.isNull(columnIndexOrThrow17) ? null : _stmt.getText(columnIndexOrThrow17);
                        boolean z6 = ((int) _stmt.getLong(columnIndexOrThrow18)) != 0;
                        boolean z7 = ((int) _stmt.getLong(columnIndexOrThrow19)) != 0;
                        byte[] blob2 = _stmt.isNull(columnIndexOrThrow20) ? null : _stmt.getBlob(columnIndexOrThrow20);
                        byte[] blob3 = _stmt.isNull(columnIndexOrThrow21) ? null : _stmt.getBlob(columnIndexOrThrow21);
                        byte[] blob4 = _stmt.isNull(columnIndexOrThrow22) ? null : _stmt.getBlob(columnIndexOrThrow22);
                        String text6 = _stmt.isNull(columnIndexOrThrow23) ? null : _stmt.getText(columnIndexOrThrow23);
                        boolean z8 = ((int) _stmt.getLong(columnIndexOrThrow24)) != 0;
                        DateTime stringToDateTime2 = dateTimeConverter.stringToDateTime(_stmt.isNull(columnIndexOrThrow25) ? null : _stmt.getText(columnIndexOrThrow25));
                        String text7 = _stmt.isNull(columnIndexOrThrow26) ? null : _stmt.getText(columnIndexOrThrow26);
                        Integer valueOf5 = _stmt.isNull(columnIndexOrThrow27) ? null : (int) _stmt.getLong(columnIndexOrThrow27);
                        Integer valueOf6 = _stmt.isNull(columnIndexOrThrow28) ? null : (int) _stmt.getLong(columnIndexOrThrow28);
                        String text8 = _stmt.isNull(columnIndexOrThrow29) ? null : _stmt.getText(columnIndexOrThrow29);
                        readEntity = new ReadEntity(valueOf, intToReadType, valueOf2, text, text2, blob, text3, stringToDateTime, valueOf3, z, z2, z3, z4, z5, text4, valueOf4, text5, z6, z7, blob2, blob3, blob4, text6, z8, stringToDateTime2, text7, valueOf5, valueOf6, text8, IntArrayConverter.JsonStringToIntArray(_stmt.isNull(columnIndexOrThrow30) ? null : _stmt.getText(columnIndexOrThrow30)), _stmt.isNull(columnIndexOrThrow31) ? null : _stmt.getText(columnIndexOrThrow31), _stmt.isNull(columnIndexOrThrow32) ? null : _stmt.getText(columnIndexOrThrow32), _stmt.isNull(columnIndexOrThrow33) ? null : _stmt.getText(columnIndexOrThrow33), _stmt.isNull(columnIndexOrThrow34) ? null : _stmt.getText(columnIndexOrThrow34));
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the caller sees the result.
                    return readEntity;
                } finally {
                    _stmt.close();
                }
            // Case 0 always returns or throws, so control never falls through into this case.
            case 1:
                return loadLatestRead(obj);
            default:
                int i2 = this.meterId;
                DateTimeConverter dateTimeConverter2 = this.dao.dateConverter;
                androidx.sqlite.SQLiteConnection readDatabase2 = (androidx.sqlite.SQLiteConnection) obj;
                // Returns every read of the meter, deleted ones included, in ascending readid
                // order. When the meter has no reads, an empty list is returned, never null.
                androidx.sqlite.SQLiteStatement _stmt2 = readDatabase2.prepare("SELECT * FROM reads WHERE mid = ? ORDER BY readid ASC");
                try {
                    _stmt2.bindLong(1, i2);
                    int columnIndexOrThrow35 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "readid");
                    int columnIndexOrThrow36 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "rtid");
                    int columnIndexOrThrow37 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "indexl");
                    int columnIndexOrThrow38 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "enteredvalue");
                    int columnIndexOrThrow39 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "comment");
                    int columnIndexOrThrow40 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "extended");
                    int columnIndexOrThrow41 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "multiregextended");
                    int columnIndexOrThrow42 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "readtime");
                    int columnIndexOrThrow43 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "mid");
                    int columnIndexOrThrow44 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "tamper");
                    int columnIndexOrThrow45 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "release");
                    int columnIndexOrThrow46 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "leak");
                    int columnIndexOrThrow47 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "detectionalarm");
                    int columnIndexOrThrow48 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "backflow");
                    int columnIndexOrThrow49 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gps");
                    int columnIndexOrThrow50 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gpsaccuracy");
                    int columnIndexOrThrow51 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "tags");
                    int columnIndexOrThrow52 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "uploaded");
                    int columnIndexOrThrow53 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "deleted");
                    int columnIndexOrThrow54 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "thirdpartydata");
                    int columnIndexOrThrow55 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "surveydata");
                    int columnIndexOrThrow56 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "replacementdata");
                    int columnIndexOrThrow57 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "adhocserial");
                    int columnIndexOrThrow58 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "driveby");
                    int columnIndexOrThrow59 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "gpstime");
                    int columnIndexOrThrow60 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "amrvendormode");
                    int columnIndexOrThrow61 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "amrvendormodeid");
                    int columnIndexOrThrow62 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "srpid");
                    int columnIndexOrThrow63 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "schedulepurposeanswers");
                    int columnIndexOrThrow64 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "troublecodes");
                    int columnIndexOrThrow65 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "miu");
                    int columnIndexOrThrow66 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "meterSerial");
                    int columnIndexOrThrow67 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "validationworkflows");
                    int columnIndexOrThrow68 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "validationmetadata");
                    // A new list is built on each call, so no state is shared between invocations.
                    ArrayList arrayList2 = new ArrayList();
                    while (_stmt2.step()) {
                        // The same narrowing and null rules apply as in the single-row paths.
                        // readid and mid are cut to int, and flags are nonzero after the int cast.
                        Integer valueOf7 = _stmt2.isNull(columnIndexOrThrow35) ? null : Integer.valueOf((int) _stmt2.getLong(columnIndexOrThrow35));
                        int i3 = (int) _stmt2.getLong(columnIndexOrThrow36);
                        ReadType intToReadType2 = this.dao.readConverter.intToReadType(i3);
                        Long valueOf8 = _stmt2.isNull(columnIndexOrThrow37) ? null : Long.valueOf(_stmt2.getLong(columnIndexOrThrow37));
                        String text9 = _stmt2.isNull(columnIndexOrThrow38) ? null : _stmt2.getText(columnIndexOrThrow38);
                        String text10 = _stmt2.isNull(columnIndexOrThrow39) ? null : _stmt2.getText(columnIndexOrThrow39);
                        byte[] blob5 = _stmt2.isNull(columnIndexOrThrow40) ? null : _stmt2.getBlob(columnIndexOrThrow40);
                        String text11 = _stmt2.isNull(columnIndexOrThrow41) ? null : _stmt2.getText(columnIndexOrThrow41);
                        DateTime stringToDateTime3 = dateTimeConverter2.stringToDateTime(_stmt2.isNull(columnIndexOrThrow42) ? null : _stmt2.getText(columnIndexOrThrow42));
                        Integer valueOf9 = _stmt2.isNull(columnIndexOrThrow43) ? null : Integer.valueOf((int) _stmt2.getLong(columnIndexOrThrow43));
                        // This mapping repeats the single-row mappings column for column. A column
                        // added to the reads table must be added in all three places, in
                        // ReadEntity constructor order.
                        ReadEntity readEntity2 = new ReadEntity(valueOf7, intToReadType2, valueOf8, text9, text10, blob5, text11, stringToDateTime3, valueOf9, ((int) _stmt2.getLong(columnIndexOrThrow44)) != 0, ((int) _stmt2.getLong(columnIndexOrThrow45)) != 0, ((int) _stmt2.getLong(columnIndexOrThrow46)) != 0, ((int) _stmt2.getLong(columnIndexOrThrow47)) != 0, ((int) _stmt2.getLong(columnIndexOrThrow48)) != 0, _stmt2.isNull(columnIndexOrThrow49) ? null : _stmt2.getText(columnIndexOrThrow49), _stmt2.isNull(columnIndexOrThrow50) ? null : Float.valueOf((float) _stmt2.getDouble(columnIndexOrThrow50)), _stmt2.isNull(columnIndexOrThrow51) ? null : _stmt2.getText(columnIndexOrThrow51), ((int) _stmt2.getLong(columnIndexOrThrow52)) != 0, ((int) _stmt2.getLong(columnIndexOrThrow53)) != 0, _stmt2.isNull(columnIndexOrThrow54) ? null : _stmt2.getBlob(columnIndexOrThrow54), _stmt2.isNull(columnIndexOrThrow55) ? null : _stmt2.getBlob(columnIndexOrThrow55), _stmt2.isNull(columnIndexOrThrow56) ? null : _stmt2.getBlob(columnIndexOrThrow56), _stmt2.isNull(columnIndexOrThrow57) ? null : _stmt2.getText(columnIndexOrThrow57), ((int) _stmt2.getLong(columnIndexOrThrow58)) != 0, dateTimeConverter2.stringToDateTime(_stmt2.isNull(columnIndexOrThrow59) ? null : _stmt2.getText(columnIndexOrThrow59)), _stmt2.isNull(columnIndexOrThrow60) ? null : _stmt2.getText(columnIndexOrThrow60), _stmt2.isNull(columnIndexOrThrow61) ? null : Integer.valueOf((int) _stmt2.getLong(columnIndexOrThrow61)), _stmt2.isNull(columnIndexOrThrow62) ? null : Integer.valueOf((int) _stmt2.getLong(columnIndexOrThrow62)), _stmt2.isNull(columnIndexOrThrow63) ? null : _stmt2.getText(columnIndexOrThrow63), IntArrayConverter.JsonStringToIntArray(_stmt2.isNull(columnIndexOrThrow64) ? null : _stmt2.getText(columnIndexOrThrow64)), _stmt2.isNull(columnIndexOrThrow65) ? null : _stmt2.getText(columnIndexOrThrow65), _stmt2.isNull(columnIndexOrThrow66) ? null : _stmt2.getText(columnIndexOrThrow66), _stmt2.isNull(columnIndexOrThrow67) ? null : _stmt2.getText(columnIndexOrThrow67), _stmt2.isNull(columnIndexOrThrow68) ? null : _stmt2.getText(columnIndexOrThrow68));
                        arrayList2.add(readEntity2);
                    }
                    return arrayList2;
                } finally {
                    // This runs whether the loop finishes or a row conversion throws. If a row
                    // conversion throws, the partly built list is discarded.
                    _stmt2.close();
                }
        }
    }
}
