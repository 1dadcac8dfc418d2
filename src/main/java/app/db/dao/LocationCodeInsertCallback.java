/*
 * Wraps one LocationCodeEntity and the owning DAO so that the insert can run later, once
 * performBlocking supplies a SQLiteConnection. Kind 0 calls the first adapter and returns its row
 * id as the result. Every other kind calls the second adapter and returns null.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.norvezo.reader.db.LocationCodeEntity;

public final class LocationCodeInsertCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LocationCodeDaoImpl dao;
    public final LocationCodeEntity value;

    public LocationCodeInsertCallback(LocationCodeDaoImpl locationCodeDaoImpl, LocationCodeEntity locationCodeEntity, int kind) {
        this.kind = kind;
        this.dao = locationCodeDaoImpl;
        this.value = locationCodeEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return this.dao.__insertAdapterOflocationCodeEntity.insertAndReturnId(_connection, this.value);
            // Any kind other than 0 lands here, not only 1, and the result is always null.
            default:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                this.dao.__insertAdapterOflocationCodeEntity_1.insert(_connection2, this.value);
                return null;
        }
    }
}
