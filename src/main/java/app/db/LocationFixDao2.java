package app.db;

import java.util.List;

/**
 * The location_fixes table: recorded GPS fixes, keyed by their time in milliseconds.
 */
public interface LocationFixDao2 {

    /** Fixes whose time lies between the two bounds (milliseconds), both included. */
    List<LocationFixEntity> getFixesInRange(long fromMs, long toMs);

    void insertAll(List<LocationFixEntity> fixes);

    void deleteAll();
}
