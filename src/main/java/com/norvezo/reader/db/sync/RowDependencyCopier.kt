package com.norvezo.reader.db.sync

import app.db.EntityWithId
import app.db.TrackedDao
import com.norvezo.reader.db.UploadableEntity
import app.tracker.WriteTracker
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.utils.currentIntId
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Copies rows from a source to a target database table by table, first making sure the rows they
 * depend on exist on the target. The WriteTracker records which ids of which tables are already
 * known to be on the target.
 */
object RowDependencyCopier {
    val log: Logger = LoggerFactory.getLogger(RowDependencyCopier::class.java)

    /**
     * Returns true when the row is on the target with all its dependencies present. With recurse
     * the row is still copied when some dependency fails, but false is returned.
     */
    private fun ensureRowResolved(
        config: TableDependencyConfig,
        id: Int,
        sourceDao: DatabaseDao,
        targetDao: DatabaseDao,
        tracker: WriteTracker,
        recurse: Boolean,
        insertMissing: Boolean
    ): Boolean {
        val sourceDeps = config.retrieveTableWithIds(sourceDao)
        val targetDeps = config.retrieveTableWithIds(targetDao)
        if (sourceDeps == null || targetDeps == null) {
            // Cannot resolve dependencies for a table that's not tracked, defaulting to resolved will allow copying rows over anyway.
            log.warn("Table ${config.tableName} does not implement table with Ids. Defaulting to resolved to allow copying over of dependent records")
            return true
        }
        var isResolved = tracker.isIdPresent(config.tableName, id)
        // Without insertMissing a row already on the target is not counted as present, so it is
        // written again with insertOrReplace.
        if (!isResolved && insertMissing) {
            isResolved = targetDeps.getById(id) != null
            if (isResolved) {
                tracker.put(config.tableName, id)
            }
        }

        if (isResolved) {
            return true
        }
        // Args:
        //  recurse - Recursively copy any dependencies that are not present on the target
        //  insertMissing - Treat the row as resolved if it already exists on the target
        val sourceRow = sourceDeps.getById(id) ?: return false

        var allDepsResolved = true;
        for (dep in config.dependencies) {
            val depId = dep.extractIdFromItem(sourceRow)
            val depConfig: TableDependencyConfig? = TableDependencyConfig.fromReaderTableName(dep.tableName)
            val depTargetDeps = depConfig?.retrieveTableWithIds(targetDao)

            // Skip dependencies on tables that can't be looked up by id
            if (depConfig == null || depTargetDeps == null)
                continue;

            // Verify that the dependency has been resolved, and that it exists on the target device
            var isDepResolved = depId <= 0 || tracker.isIdPresent(dep.tableName, depId)
            if (!isDepResolved) {
                // The row already exists on the target, mark it as present
                isDepResolved = depTargetDeps.getById(depId)?.let {
                    tracker.put(dep.tableName, depId)
                    true
                } ?: false
            }

            // Recursively copy the dependency if allowed
            if (!isDepResolved && recurse) {
                isDepResolved = ensureRowResolved(depConfig, depId, sourceDao, targetDao, tracker, recurse, insertMissing)
            }

            if (!isDepResolved) {
                log.warn("Couldn't resolve dependency for id: $depId on table: ${depConfig.tableName}")
                // With recursion every dependency is still attempted and the row is copied anyway.
                if (!recurse) {
                    // If there is no recursion happening, there's no point in attempting to insert
                    // the current row knowing that currently it will not resolve all dependencies
                    allDepsResolved = false
                    break
                }
                allDepsResolved = false
            }
        }
        // Without recursion a row with unresolved dependencies is not copied
        if (!recurse && !allDepsResolved) {
            return allDepsResolved
        }

        // Copy the row over to the target
        targetDeps.insertOrReplace(sourceRow)
        // The tracker records the copied entity's own primary id, not the id that was asked for.
        tracker.put(config.tableName, sourceRow.entityPrimaryId())
        return allDepsResolved
    }

    /**
     * insertMissing is true here, so rows already on the target are only tracked and are not
     * overwritten.
     */
    fun copyRows(
            tableConfig: TableDependencyConfig,
            sourceDatabaseDao: DatabaseDao,
            targetDatabaseDao: DatabaseDao,
            tableIdCache: WriteTracker
    ) {
        val sourceDeps = tableConfig.retrieveTableWithIds(sourceDatabaseDao)
        val targetDeps = tableConfig.retrieveTableWithIds(targetDatabaseDao)
        if (sourceDeps == null || targetDeps == null) {
            // Nothing to copy for tables that can't be looked up by id
            return
        }
        val targetIsSyncImpl = targetDeps is TrackedDao<*>
        val allIds = sourceDeps.getAllIds()
        try {
            while (allIds.moveToNext()) {
                val id = allIds.currentIntId()
                val row = if (id > 0) sourceDeps.getById(id) else null;
                if (row != null) {
                    // Recurse into dependencies only for unuploaded rows when the target table tracks uploads
                    val isUnuploadedRow = targetIsSyncImpl && (row as UploadableEntity).isEntityUploaded != true
                    ensureRowResolved(tableConfig, id, sourceDatabaseDao, targetDatabaseDao, tableIdCache, isUnuploadedRow, true);
                }
            }
        } finally {
            allIds.close()
        }
    }

    /**
     * Only rows whose upload flag is false are copied; a null flag is skipped here. insertMissing
     * is false, so these rows replace any target copy.
     */
    fun copyUnuploadedRows(
            tableConfig: TableDependencyConfig,
            sourceDatabaseDao: DatabaseDao,
            targetDatabaseDao: DatabaseDao,
            tableIdCache: WriteTracker
    ) {
        val sourceDeps = tableConfig.retrieveUploadableTableWithIds(sourceDatabaseDao)
        // Returns without reading the source when the target table has no uploadable lookup.
        val targetDeps = tableConfig.retrieveUploadableTableWithIds(targetDatabaseDao) ?: return
        if (sourceDeps == null) {
            return; // source not tracked, nothing to copy
        }

        val allIds = sourceDeps.getAllIds()
        try {
            while (allIds.moveToNext()) {
                val id = allIds.currentIntId()
                val row = if (id > 0) sourceDeps.getById(id) else null;
                if (row?.isEntityUploaded == false) {
                    // Always try to resolve dependencies when extracting unuploaded rows
                    ensureRowResolved(tableConfig, id, sourceDatabaseDao, targetDatabaseDao, tableIdCache, true, false)
                }
            }
        } finally {
            allIds.close()
        }
    }

    /**
     * Resolves only the entity's dependencies, not the entity itself. It stops at the first one
     * that fails. Skipped tables and ids of zero or below are ignored.
     */
    fun resolveEntitiesDependencies(
            tableConfig: TableDependencyConfig,
            entityWithDependencies: EntityWithId,
            sourceDatabaseDao: DatabaseDao,
            targetDatabaseDao: DatabaseDao,
            tableIdCache: WriteTracker,
            recurse: Boolean,
            insertMissing: Boolean,
            vararg skip: ReaderTableName
    ): Boolean {
        for (dep in tableConfig.dependencies) {
            val depConfig = TableDependencyConfig.fromReaderTableName(dep.tableName)
            if (depConfig == null || skip.contains(dep.tableName))
                continue;
            val id = dep.extractIdFromItem(entityWithDependencies);
            if (id > 0) {
                val isResolved = ensureRowResolved(depConfig, id, sourceDatabaseDao, targetDatabaseDao, tableIdCache, recurse, insertMissing);
                if (!isResolved)
                    return false;
            }
        }
        return true;
    }
}
