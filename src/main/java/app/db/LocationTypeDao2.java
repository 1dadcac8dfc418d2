package app.db;

import java.util.List;

/**
 * The locationtypes table: meter location types, keyed by mltid.
 */
public interface LocationTypeDao2 {

    List<LocationType> getAll();

    long insertOrReplace(LocationType locationType);
}
