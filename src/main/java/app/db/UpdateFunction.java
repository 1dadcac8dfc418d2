/*
 * Runs one of three actions as a Function1, chosen by caseId. Case 0 sets lastUsedAt on an
 * encryptionkey row, and case 1 sets a photo's mid. Any other case draws a progress-indicator stop
 * mark into a DrawScope. The two-argument constructor always selects case 1, and the
 * three-argument one takes the case explicitly.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UpdateFunction implements Function1 {
    public final int caseId;
    public final int intArg;
    public final long longArg;

    /**
     * Fixes the case at 1: intArg is the mid to store and longArg the photoid to match.
     */
    public UpdateFunction(int intArg, long longArg) {
        this.caseId = 1;
        this.intArg = intArg;
        this.longArg = longArg;
    }

    /**
     * For case 0, longArg is the lastUsedAt value and intArg the encryptionkeyId.
     */
    public UpdateFunction(long miuValue, int productVersion, int caseId) {
        this.caseId = caseId;
        this.longArg = miuValue;
        this.intArg = productVersion;
    }

    @Override
    public final Object invoke(Object keyParam) {
        // The database cases cast the argument to SQLiteConnection and the default case casts it
        // to DrawScope, so an argument of the wrong type throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return updateLastUsed(this.longArg, this.intArg, (SQLiteConnection) keyParam);
            case 1:
                return updatePhotoMeter(this.longArg, this.intArg, (SQLiteConnection) keyParam);
            default:
                return drawStopIndicator(this.longArg, this.intArg, (DrawScope) keyParam);
        }
    }

    /**
     * Binds the int as the new mid and the long as the photoid, runs the update with one step, and
     * returns null.
     */
    private static final kotlin.Unit updatePhotoMeter(long photoIdParam, int productVersion, SQLiteConnection connection) {

        final String sql = "UPDATE photos SET mid = ? WHERE photoid = ?";
        SQLiteStatement updatePhotoStmt = connection.prepare(sql);

        try {
            updatePhotoStmt.bindLong(1, (long) productVersion);
            updatePhotoStmt.bindLong(2, photoIdParam);
            updatePhotoStmt.step();
        } finally {
            updatePhotoStmt.close();
        }
        return null;
    }


    private static final kotlin.Unit updateLastUsed(long miuValue, int productVersion, SQLiteConnection connection) {
        // The inputs are renamed here only to show their roles in the SQL.
        long lastUsedAtParam = miuValue;
        int encryptionKeyIdParam = productVersion;

        final String sql = "UPDATE encryptionkey SET lastUsedAt = ? WHERE encryptionkeyId = ?";
        SQLiteStatement statement = connection.prepare(sql);

        try {
            // lastUsedAt is the first bind
            statement.bindLong(1, lastUsedAtParam);

            // encryptionkeyId is the second bind
            statement.bindLong(2, encryptionKeyIdParam);

            // For an UPDATE without result rows, one step() executes it
            statement.step();
        } finally {
            statement.close();
        }

        return null;
    }
    /**
     * The long is passed as the color and the int as the final argument to drawStopIndicator. The
     * size comes from getLinearTrackStopIndicatorSize.
     */
    private static final kotlin.Unit drawStopIndicator(long width, int strokeWidth, DrawScope drawScope) {
        ProgressIndicatorDefaults defaults = ProgressIndicatorDefaults.INSTANCE;
        float gapWidth = defaults.getLinearTrackStopIndicatorSize_D9Ej5fM();
        long color = width;
        defaults.drawStopIndicator_EgI2THU(drawScope, gapWidth, color, strokeWidth);
        return kotlin.Unit.INSTANCE;
    }
}
