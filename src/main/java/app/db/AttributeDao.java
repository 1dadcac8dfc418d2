/*
 * Declares MeterFormatEntity access: insert-or-replace returning a long, lookup by id, full list
 * and id cursor.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface AttributeDao extends BaseDao<MeterFormatEntity> {

	long insertOrReplace(MeterFormatEntity item);
	MeterFormatEntity getById(int id);

	List<MeterFormatEntity> getAll();

	Cursor getAllIds();
}
