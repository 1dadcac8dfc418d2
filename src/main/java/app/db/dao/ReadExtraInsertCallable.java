/*
 * Runs a ReadExtra insert as a connection block. The variant chooses between two insertion
 * adapters held by the DAO: one returns the new row id, and the other's result is dropped.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ReadExtraInsertCallable implements Function1 {
    // 0 returns the id of the inserted row, any other value returns null
    public final int variant;
    public final ReadsExtraDaoImpl dao;
    public final ReadExtra readExtra;

    public ReadExtraInsertCallable(ReadsExtraDaoImpl readsExtraDao, ReadExtra readExtra, int variant) {
        this.variant = variant;
        dao = readsExtraDao;
        this.readExtra = readExtra;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        // The cast happens before the switch, so a non-SQLiteConnection argument fails for both
        // variants.
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (variant) {
            case 0:
                {
                    ReadsExtraDaoImpl readsExtraDao = this.dao;
                    ReadExtra readExtra = this.readExtra;
                    // The id comes back boxed as the Object result.
                    return readsExtraDao.__insertionAdapterOfReadExtra.insertAndReturnId(connection, readExtra);
                }
            default:
                {
                    ReadsExtraDaoImpl readsExtraDao = this.dao;
                    ReadExtra readExtra = this.readExtra;
                    // Uses the DAO's second adapter, not the one in variant 0.
                    readsExtraDao.__insertionAdapterOfReadExtra_1.insert(connection, readExtra);
                    return null;
                }
        }
    }
}
