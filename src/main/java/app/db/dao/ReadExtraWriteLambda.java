/*
 * Holds one ReadExtraEntity and its ReadsExtrasDao until invoke gets a SQLiteConnection, then
 * writes it: kind 0 goes through firstAdapter and returns insertAndReturnId's result, any other
 * kind through secondAdapter with a null result.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ReadExtraWriteLambda implements Function1 {

    public final ReadsExtrasDao owner;

    public final ReadExtraEntity item;

    public final int kind;

    public ReadExtraWriteLambda(ReadsExtrasDao owner, ReadExtraEntity item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                return owner.firstAdapter.insertAndReturnId((SQLiteConnection) connection, this.item);
            default:
                owner.secondAdapter.insert((SQLiteConnection) connection, this.item);
                return null;
        }
    }

}
