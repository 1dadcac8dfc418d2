/*
 * Declares meter-attribute lookups by int or long maid, an id cursor, and insert-or-replace.
 */
package app.db;

import android.database.Cursor;

public interface MeterAttributeDao extends BaseDao<MeterAttributesEntity> {

	long insertOrReplace(MeterAttributesEntity item);
	MeterAttributesEntity getById(int maid);
	MeterAttributesEntity getById(long maid);

	Cursor getAllIds();
}
