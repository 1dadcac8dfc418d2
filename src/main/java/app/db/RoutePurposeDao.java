package app.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * This DAO reads and writes SafeguardZoneEntity rows.
 */
public final class RoutePurposeDao implements RoutePurposeDao2 {
	public final RoomDatabase __db;

	public final InsertStatements insertStatement;

	public RoutePurposeDao(final RoomDatabase __db) {
		this.__db = __db;
		this.insertStatement = new InsertStatements(27);
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	@Override
	public void deleteAll() {
		final StatementFunction functionBlock = new StatementFunction(21);
		// Runs inside a transaction, so a failure removes nothing.
		androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
	}

	@Override
	public List<SafeguardZoneEntity> getAll() {
		final StatementFunction functionBlock = new StatementFunction(20);
		return (List<SafeguardZoneEntity>) androidx.room.util.DBUtil.performBlocking(__db, true, false, functionBlock);
	}

	@Override
	public void insertAll(final List<SafeguardZoneEntity> safeguardZoneEntities) {
		final LayerActionLambda functionBlock = new LayerActionLambda(2, this, safeguardZoneEntities);
		// All entities are written in one transaction. An exception partway through leaves none of
		// them committed.
		androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
	}

	@Override
	public long insertOrReplace(final SafeguardZoneEntity safeguardZoneEntity) {
		final LayerActionLambda functionBlock = new LayerActionLambda(1, this, safeguardZoneEntity);
		// The Long result is unboxed, so the block must not return null.
		return (Long) androidx.room.util.DBUtil.performBlocking(__db, false, true, functionBlock);
	}
}
