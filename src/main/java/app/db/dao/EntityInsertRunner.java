/*
 * Defers one ProgressEventEntity insert until a connection is supplied: invoke casts its argument
 * to L1.b_2 and returns the id from one of the DAO's two insert adapters.
 */
package app.db.dao;

public final class EntityInsertRunner implements kotlin.jvm.functions.Function1 {
    public final int insertionKind;
    public final ProgressEventDaoImpl dao;
    public final ProgressEventEntity entity;

    public EntityInsertRunner(ProgressEventDaoImpl progresseventdaoimpl, ProgressEventEntity progressevententity, int kind) {
        this.insertionKind = kind;
        this.dao = progresseventdaoimpl;
        this.entity = progressevententity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.insertionKind;
        L1.b_2 connection = (L1.b_2) obj;
        // Kind 0 uses the plain insert adapter; every other value, negatives included, uses the
        // insert-or-replace adapter.
        switch (kind) {
            case 0:
                ProgressEventDaoImpl progresseventdaoimpl = this.dao;
                return progresseventdaoimpl.insertAdapter.insertAndReturnId(connection, this.entity);
            default:
                ProgressEventDaoImpl progresseventdaoimpl2 = this.dao;
                return progresseventdaoimpl2.insertOrReplaceAdapter.insertAndReturnId(connection, this.entity);
        }
    }
}
