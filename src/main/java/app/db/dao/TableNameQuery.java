/*
 * Dispatches on one stored case number to either a count over the reads table or a ReaderTableName
 * builder that takes the database itself. Cases 0 and 3 count only pending rows, where both
 * uploaded and deleted are 0, and case 0 counts distinct mid values rather than rows. Cases 1 and
 * 2 count every row in reads. The object holds only caseIndex, so each instance always runs the
 * same branch.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;

import com.norvezo.reader.db.AppDatabase;
import com.norvezo.reader.db.ReaderTableName;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Cases 0 to 3 cast the argument to SQLiteConnection and return a count. All other cases cast it to
 * AppDatabase and delegate to ReaderTableName, so passing the wrong type throws
 * ClassCastException.
 */
public final class TableNameQuery implements Function1 {
    // Selects which count query or table query builder is run.
    public final int caseIndex;

    /**
     * Any value outside 0 to 28, negative values included, falls to the default config profile
     * builder.
     */
    public TableNameQuery(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // i is the shared result for the count cases and stays 0 if step returns no row. Each case
        // returns from inside its try, so none falls into the next and no break is needed.
        int i = 0;
        switch (this.caseIndex) {
            case 0:
                // Example: the reads rows (mid 5, pending), (mid 5, pending) and (mid 7, uploaded)
                // hold 2 pending rows but only 1 distinct pending mid. So this case returns 1,
                // while case 3 returns 2 and case 1 returns 3.
                SQLiteStatement prepare = ((SQLiteConnection) obj).prepare("SELECT COUNT(DISTINCT mid) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0");
                try {
                    // COUNT always produces one row, so step is normally true and the 0 default is
                    // only a fallback.
                    if (prepare.step()) {
                        i = (int) prepare.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    prepare.close();
                }
            case 1:
                SQLiteStatement prepare2 = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM reads");
                try {
                    if (prepare2.step()) {
                        i = (int) prepare2.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    prepare2.close();
                }
            case 2:
                // Same count as case 1; the SQL differs only in letter case, so both return the
                // total row count of reads.
                SQLiteStatement prepare3 = ((SQLiteConnection) obj).prepare("SELECT count(*) from reads");
                try {
                    if (prepare3.step()) {
                        i = (int) prepare3.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    prepare3.close();
                }
            case 3:
                SQLiteStatement prepare4 = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM reads WHERE reads.uploaded=0 AND reads.deleted=0");
                try {
                    if (prepare4.step()) {
                        i = (int) prepare4.getLong(0);
                    }
                    return Integer.valueOf(i);
                } finally {
                    prepare4.close();
                }
            // From here on the argument must be the AppDatabase, not a connection, and the
            // builder's result is returned unchanged.
            case 4:
                return ReaderTableName.meterQueries((AppDatabase) obj);
            case 5:
                return ReaderTableName.meterFormatQueries((AppDatabase) obj);
            case 6:
                return ReaderTableName.readQueries((AppDatabase) obj);
            case 7:
                return ReaderTableName.meterNoteQueries((AppDatabase) obj);
            case 8:
                return ReaderTableName.metersChangedQueries((AppDatabase) obj);
            case 9:
                return ReaderTableName.navigationResponseQueries((AppDatabase) obj);
            case 10:
                return ReaderTableName.privateAccountDataQueries((AppDatabase) obj);
            case 11:
                return ReaderTableName.scheduledRoutePurposeQueries((AppDatabase) obj);
            case 12:
                return ReaderTableName.meterAttributesEntityQueries((AppDatabase) obj);
            case 13:
                return ReaderTableName.leakInvestigationQueries((AppDatabase) obj);
            case 14:
                return ReaderTableName.readExtraQueries((AppDatabase) obj);
            case 15:
                return ReaderTableName.photoQueries((AppDatabase) obj);
            case 16:
                return ReaderTableName.failedReadQueries((AppDatabase) obj);
            case 17:
                return ReaderTableName.photoQueriesAlt((AppDatabase) obj);
            case 18:
                return ReaderTableName.progressEventQueriesAlt((AppDatabase) obj);
            case 19:
                return ReaderTableName.surveyInfoQueries((AppDatabase) obj);
            case 20:
                return ReaderTableName.userActionQueries((AppDatabase) obj);
            case 21:
                return ReaderTableName.registerEntityQueries((AppDatabase) obj);
            case 22:
                return ReaderTableName.configurationResultQueries((AppDatabase) obj);
            case 23:
                return ReaderTableName.progressEventQueries((AppDatabase) obj);
            case 24:
                return ReaderTableName.encryptionKeyQueries((AppDatabase) obj);
            case 25:
                return ReaderTableName.locationCodeQueries((AppDatabase) obj);
            case 26:
                return ReaderTableName.locationTypeQueries((AppDatabase) obj);
            case 27:
                return ReaderTableName.renviTiaQueries((AppDatabase) obj);
            case 28:
                return ReaderTableName.amrModeQueries((AppDatabase) obj);
            // Reached by 29 and above and by negative values.
            default:
                return ReaderTableName.configProfileQueries((AppDatabase) obj);
        }
    }
}
