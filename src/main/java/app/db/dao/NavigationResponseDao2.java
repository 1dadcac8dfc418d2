/*
 * Declares the navigation-response DAO: the EntityDao methods, reads of navigation tuples, and
 * in-place writes of progress text and exit coordinates onto a row chosen by id.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.List;

public interface NavigationResponseDao2 extends EntityDao {

    NavigationTuple getMostRecentTuple();
    void writeProgressToEntity(long entityId, String progress);
    void writeExitPointOnEntity(long entityId, double exitLongitude, double exitLatitude);
    NavigationResponseEntity getById_2(int id);
    long insertOrReplace(NavigationResponseEntity navigationResponseEntity);
    Cursor getAllIds();

    List<NavigationTuple> getAllDataTuplesReversed();
}
