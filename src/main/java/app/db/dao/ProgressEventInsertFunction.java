/*
 * Adapts a progress-event insert into a Room connection callback. invoke receives the
 * SQLiteConnection and passes it, with the stored entity, to one of the DAO's two adapters. caseId
 * 0 picks insertionAdapter and any other value picks updateAdapter. The result of
 * insertAndReturnId is returned unchanged.
 */
package app.db.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ProgressEventInsertFunction implements Function1 {
    public final int caseId;
    public final ProgressEventDaoImpl dao;
    public final ProgressEventEntity entity;

    public ProgressEventInsertFunction(ProgressEventDaoImpl progressEventDaoImpl, ProgressEventEntity progressEventEntity, int caseId) {
        this.caseId = caseId;
        this.dao = progressEventDaoImpl;
        this.entity = progressEventEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        SQLiteConnection dbConnection = (SQLiteConnection) obj;
        ProgressEventDaoImpl progressEventDaoImpl = this.dao;
        ProgressEventEntity progressEventEntity = this.entity;
        switch (i) {
            case 0:
                return progressEventDaoImpl.insertionAdapter.insertAndReturnId(dbConnection, progressEventEntity);
            // Every caseId other than 0, including the 1 that insert passes, ends up here.
            default:
                return progressEventDaoImpl.updateAdapter.insertAndReturnId(dbConnection, progressEventEntity);
        }
    }
}
