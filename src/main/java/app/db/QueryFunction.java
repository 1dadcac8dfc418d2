/*
 * Each instance is fixed at construction to one operation and its two int arguments, because all
 * three fields are final. The three database cases work the same way: each prepares one statement,
 * binds firstArg and secondArg, collects every row into a new ArrayList and closes the statement
 * in finally. The editing case works out how many chars to remove on each side of the selection,
 * counting a surrogate pair as one step. It then deletes those two ranges from the buffer.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import androidx.compose.foundation.text.input.internal.b0_2;
import androidx.compose.ui.text.TextRange;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.List;

import checks.ThrowHelper;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import input.EditBuffer;
import kotlin.Unit;

/**
 * Each instance runs one of four operations, chosen by caseId. Cases 0 to 2 expect a SQLiteConnection
 * argument, and any other caseId expects an EditBuffer. What firstArg and secondArg mean depends
 * on the case.
 */
public final class QueryFunction implements Function1 {
    public final int caseId;
    public final int firstArg;
    public final int secondArg;

    /**
     * The parameter order is first, second, caseId, so the selector comes last.
     */
    public QueryFunction(int first, int second, int caseId) {
        this.caseId = caseId;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseId) {
            case 0:
                // Here firstArg is the LIMIT and secondArg the OFFSET.
                return readEncryptionKeys( firstArg, secondArg, (SQLiteConnection) object);
            case 1:
                return readSkipRetainMeterIds( firstArg, secondArg, (SQLiteConnection) object);
            case 2:
                // Here firstArg is the skip group id and secondArg the mid to leave out.
                return readSkipGroupMeterIds( firstArg, secondArg, (SQLiteConnection) object);
            default:
                // Here firstArg counts the code points to delete before the selection and
                // secondArg the code points to delete after it.
                return app.db.QueryFunction.deleteSurroundingText( firstArg, secondArg, (EditBuffer) object);
        }
    }
    /**
     * Returns the mids of every meter in the given skip group except excludedMid, or an empty list
     * when there are none.
     */
    private static final List readSkipGroupMeterIds(int skipGroupId, int excludedMid, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT mid FROM meters WHERE skipGroupId = ? and mid <> ?");
        try {
            statement.bindLong(1, skipGroupId);
            statement.bindLong(2, excludedMid);
            ArrayList ids = new ArrayList();
            while (statement.step()) {
                // Only mid is selected, so it is always column 0. A NULL mid is kept as a null
                // element.
                ids.add(statement.isNull(0) ? null : Integer.valueOf((int) statement.getLong(0)));
            }
            return ids;
        } finally {
            statement.close();
        }
    }
    private static final List readSkipRetainMeterIds(int limit, int offset, SQLiteConnection connection) {
        // The wildcards on both sides match the marker anywhere in tags. ORDER BY mid keeps paging
        // stable: limit 50 with offset 100 gives the 101st to 150th matching mids. In SQLite a
        // negative limit means no upper bound.
        SQLiteStatement statement = connection.prepare("select mid from meters where tags like '%previousreadtype=skip-retain%' order by mid limit ? offset ?");
        try {
            statement.bindLong(1, limit);
            statement.bindLong(2, offset);
            ArrayList ids = new ArrayList();
            while (statement.step()) {
                ids.add(statement.isNull(0) ? null : Integer.valueOf((int) statement.getLong(0)));
            }
            return ids;
        } finally {
            statement.close();
        }
    }
    private static final List readEncryptionKeys(int limit, int offset, SQLiteConnection connection) {
        // This query has no ORDER BY, so how rows are split across pages is left to SQLite.
        SQLiteStatement statement = connection.prepare("select * from encryptionkey LIMIT ? OFFSET ? ");
        try {
            statement.bindLong(1, limit);
            statement.bindLong(2, offset);
            // Indices are resolved once, before the loop, and reused for every row.
            int idxEncryptionKeyId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptionkeyId");
            int idxMiu = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "miu");
            int idxManufacturer = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manufacturer");
            int idxMediumType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediumType");
            int idxMode5Key = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode5key");
            int idxMode7Key = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mode7key");
            int idxNfcDeviceGuid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nfcdeviceguid");
            int idxNfcDeviceKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "nfcdevicekey");
            int idxLinkLayerKey = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "linklayerkey");
            int idxProductVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productVersion");
            int idxFirmwareVersion = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firmwareversion");
            int idxProductType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "producttype");
            int idxThirdPartySerial = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thirdpartyserial");
            int idxDownloadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadedAt");
            int idxLastUsedAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUsedAt");
            ArrayList keys = new ArrayList();
            while (statement.step()) {
                // Each row uses the same null-checked mapping as the single-key lookup: int
                // columns are narrowed from long, and both timestamps stay Long.
                keys.add(new EncryptionKeyEntity(statement.isNull(idxEncryptionKeyId) ? null : Integer.valueOf((int) statement.getLong(idxEncryptionKeyId)), statement.isNull(idxMiu) ? null : statement.getText(idxMiu), statement.isNull(idxManufacturer) ? null : Integer.valueOf((int) statement.getLong(idxManufacturer)), statement.isNull(idxMediumType) ? null : Integer.valueOf((int) statement.getLong(idxMediumType)), statement.isNull(idxMode5Key) ? null : statement.getText(idxMode5Key), statement.isNull(idxMode7Key) ? null : statement.getText(idxMode7Key), statement.isNull(idxNfcDeviceGuid) ? null : statement.getText(idxNfcDeviceGuid), statement.isNull(idxNfcDeviceKey) ? null : statement.getText(idxNfcDeviceKey), statement.isNull(idxLinkLayerKey) ? null : statement.getText(idxLinkLayerKey), statement.isNull(idxProductVersion) ? null : Integer.valueOf((int) statement.getLong(idxProductVersion)), statement.isNull(idxFirmwareVersion) ? null : statement.getText(idxFirmwareVersion), statement.isNull(idxProductType) ? null : statement.getText(idxProductType), statement.isNull(idxThirdPartySerial) ? null : statement.getText(idxThirdPartySerial), statement.isNull(idxDownloadedAt) ? null : Long.valueOf(statement.getLong(idxDownloadedAt)), statement.isNull(idxLastUsedAt) ? null : Long.valueOf(statement.getLong(idxLastUsedAt))));
            }
            return keys;
        } finally {
            statement.close();
        }
    }

    /**
     * Computes how many chars to delete on each side of the selection, then deletes them. Whole
     * surrogate pairs count as one step, and each count is clamped to the buffer edges.
     */
    private static final Unit deleteSurroundingText(int lengthBeforeCursor, int lengthAfterCursor, EditBuffer buffer) {
        // Negative counts are reported through ThrowHelper, with both values in the message.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            ThrowHelper.throwIllegalArgumentException("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        // Counts whole code points, so a surrogate pair is never split.
        int deleteBefore = 0;
        // Each step widens the range by one char, or by two when that char is the low half of a
        // pair. For example, with text x, high, low and the selection start at 3, one step gives
        // 2. If the next char would fall at or before index 0, the count is clamped to the
        // selection start: a start of 1 with five steps gives 1.
        for (int step = 0; step < lengthBeforeCursor; step++) {
            int next = deleteBefore + 1;
            if (TextRange.getMin_impl(buffer.getSelection_d9O1mEE()) - next <= 0) {
                deleteBefore = TextRange.getMin_impl(buffer.getSelection_d9O1mEE());
                break;
            }
            int position = TextRange.getMin_impl(buffer.getSelection_d9O1mEE()) - next;
            // The clamp above guarantees position is at least 1, so position - 1 is a valid index.
            if (Character.isHighSurrogate(buffer.asCharSequence().charAt(position - 1)) && Character.isLowSurrogate(buffer.asCharSequence().charAt(position))) {
                next++;
            }
            deleteBefore = next;
        }
        int deleteAfter = 0;
        // Mirrors the loop before, measured from the selection end. With high, low, y after the
        // selection end at 0 and one step, the count becomes 2. Reaching the buffer length clamps
        // the count to length minus the selection end.
        for (int step = 0; step < lengthAfterCursor; step++) {
            int next = deleteAfter + 1;
            if (TextRange.getMax_impl(buffer.getSelection_d9O1mEE()) + next >= buffer.getLength()) {
                deleteAfter = buffer.getLength() - TextRange.getMax_impl(buffer.getSelection_d9O1mEE());
                break;
            }
            int position = TextRange.getMax_impl(buffer.getSelection_d9O1mEE()) + next;
            // position stays below the buffer length here because the clamp above has already
            // handled the end.
            if (Character.isHighSurrogate(buffer.asCharSequence().charAt(position - 1)) && Character.isLowSurrogate(buffer.asCharSequence().charAt(position))) {
                next++;
            }
            deleteAfter = next;
        }
        // The range after the selection is deleted first. Removing it leaves every index before it
        // unchanged, so the start-based range computed next still points at the same chars.
        b0_2.imeDelete(buffer, TextRange.getMax_impl(buffer.getSelection_d9O1mEE()), TextRange.getMax_impl(buffer.getSelection_d9O1mEE()) + deleteAfter);
        b0_2.imeDelete(buffer, TextRange.getMin_impl(buffer.getSelection_d9O1mEE()) - deleteBefore, TextRange.getMin_impl(buffer.getSelection_d9O1mEE()));
        // Returns Unit because the Function1 contract needs a value.
        return Unit.INSTANCE;
    }
}
