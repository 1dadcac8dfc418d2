package app.db;

import android.database.Cursor;

public interface ConfigProfileDao2 extends BaseDao<MeterProfile>
{
	/**
	 * Get all database rows as a cursor object
	 * @return The cursor.
	 */
	Cursor getAllAsCursor();

	/**
	 * Get raw profile
	 * @param cPid The cPid used to select the raw profile.
	 * @return The raw profile.
	 */
	String getRawProfileByCpid(int cPid);
	
	/**
	 * Get all from the table except raw profile
	 * @return The profiles.
	 */
	MeterProfile[] getAllWithoutRawProfile();

	
	/**
	 * Returns the row id from the insert.
	 */
	long insertOrReplace(MeterProfile entity);

	Cursor getAllIds();
	
	
	/**
	 * Keyed by cPid, the same key getRawProfileByCpid takes.
	 */
	MeterProfile getById(int cPid);

}
