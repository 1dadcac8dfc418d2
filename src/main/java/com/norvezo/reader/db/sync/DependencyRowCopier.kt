/*
 * Copies source-database rows into a target database so that referenced rows are written before
 * the rows that point to them. Both copy entry points walk the source table's id cursor and pass
 * each qualifying id to resolveAndCopyRow. That method checks the shared tableIdCache, then the
 * target, and otherwise recurses through the table's configured dependencies before inserting. An
 * id enters tableIdCache whenever its row is found in or written to the target, so repeated
 * references skip database lookups.
 */
package com.norvezo.reader.db.sync

import cache.GetEncryptionKeyById
import app.db.dao.DbEntity
import app.db.dao.SyncableDao
import app.db.dao.UploadableEntity
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.utils.currentIntId
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DependencyRowCopier {
    val log: Logger = LoggerFactory.getLogger(DependencyRowCopier::class.java)

    /**
     * Copies only source rows whose entity reports not uploaded, and always follows dependencies.
     * The target is not checked for the row itself, so the row is replaced there unless its id is
     * already cached.
     */
    fun copyUnuploadedRows(
        tableConfig: TableDependencyConfig,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: GetEncryptionKeyById
    ) {
        val sourceTable = tableConfig.retrieveUploadableTableWithIds(sourceDatabaseDao)
        val targetTable = tableConfig.retrieveUploadableTableWithIds(targetDatabaseDao)

        if (targetTable == null || sourceTable == null) return

        val allIds = sourceTable.allIds
        try {
            while (allIds.moveToNext()) {
                val id = allIds.currentIntId()
                // Non-positive ids are skipped without a lookup, and the cast assumes the table
                // holds UploadableEntity rows.
                val itemRecord =
                    id.takeIf { it > 0 }?.let { sourceTable.getById(it) as UploadableEntity? }
                if (itemRecord != null && !itemRecord.isEntityUploaded) {
                    resolveAndCopyRow(
                        tableConfig,
                        id,
                        sourceDatabaseDao,
                        targetDatabaseDao,
                        tableIdCache,
                        resolveDependencies = true,
                        checkTargetId = false
                    )
                }
            }
        } finally {
            allIds.close()
        }
    }

    /**
     * Copies every positive-id source row that is neither cached nor present in the target.
     * Dependencies are followed only for rows that are not yet uploaded and only when the target
     * is a SyncableDao.
     */
    fun copyRows(
        tableConfig: TableDependencyConfig,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: GetEncryptionKeyById
    ) {
        val sourceTable = tableConfig.retrieveTableWithIds(sourceDatabaseDao)
        val targetTable = tableConfig.retrieveTableWithIds(targetDatabaseDao)
        val syncEntity = targetTable is SyncableDao

        if (sourceTable == null || targetTable == null) return

        val allIds = sourceTable.allIds
        try {
            while (allIds.moveToNext()) {
                val id = allIds.currentIntId()

                val itemRecord =
                    id.takeIf { it > 0 }?.let { sourceTable.getById(it) }
                if (itemRecord != null) {
                    // The short-circuit means the cast to UploadableEntity runs only for a
                    // SyncableDao target. For other targets a row with an unresolved dependency is
                    // not copied.
                    val resolveDependencies =
                        syncEntity && !(itemRecord as UploadableEntity).isEntityUploaded
                    resolveAndCopyRow(
                        tableConfig,
                        id,
                        sourceDatabaseDao,
                        targetDatabaseDao,
                        tableIdCache,
                        resolveDependencies,
                        checkTargetId = true
                    )
                }
            }
        } finally {
            allIds.close()
        }
    }

    /**
     * Returns true when the row is resolved in the target: it was cached, found there when
     * checkTargetId is set, or inserted with all its dependencies present. With
     * resolveDependencies, missing dependencies are copied recursively, and the row is still
     * inserted if some fail, but false is returned. Example: row 7 references id 3, which is
     * neither cached nor in the target. When resolving, 3 is copied and then 7. Without resolving,
     * the method returns false and 7 is not written.
     */
    fun resolveAndCopyRow(
        config: TableDependencyConfig,
        id: Int,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: GetEncryptionKeyById,
        resolveDependencies: Boolean,
        checkTargetId: Boolean
    ) : Boolean {
        val sourceTable = config.retrieveTableWithIds(sourceDatabaseDao)
        val targetTable = config.retrieveTableWithIds(targetDatabaseDao)

        // Tables without id access count as resolved so that rows depending on them are still
        // copied.
        if (sourceTable == null || targetTable == null) {
            log.warn("Table ${config.tableName} does not implement table with Ids. Defaulting to resolved to allow copying over of dependent records")
            return true
        }

        var rowResolved =
            tableIdCache.isIdPresent(config.tableName, id)

        if (!rowResolved && checkTargetId) {
            rowResolved = (targetTable.getById(id) != null)
            if (rowResolved) {
                tableIdCache.put(config.tableName, id)
            }
        }

        if (rowResolved) return true


        val item = sourceTable.getById(id) ?: return false

        var dependenciesResolved = true
        for (dependency in config.dependencies) {
            val itemId = dependency.extractIdFromItem(item)
            val dependencyConfig =
                TableDependencyConfig.fromReaderTableName(dependency.tableName)
            val dependencyTargetDao = dependencyConfig?.retrieveTableWithIds(targetDatabaseDao)

            // Dependencies whose table has no config or no id-capable target dao are ignored.
            if (dependencyConfig == null || dependencyTargetDao == null) continue

            // Ids of zero or below count as resolved with no lookup. Other ids are checked in the
            // cache and then directly in the target, whatever checkTargetId says.
            rowResolved =
                (itemId <= 0) || tableIdCache.isIdPresent(dependency.tableName, itemId)

            if (!rowResolved) {
                rowResolved = dependencyTargetDao.getById(itemId) != null
                if (rowResolved) {
                    tableIdCache.put(dependency.tableName, itemId)
                }
            }

            if (!rowResolved) {
                rowResolved = if (resolveDependencies) {
                    resolveAndCopyRow(
                        dependencyConfig,
                        itemId,
                        sourceDatabaseDao,
                        targetDatabaseDao,
                        tableIdCache,
                        resolveDependencies,
                        checkTargetId
                    )
                } else {
                    false
                }
            }

            if (!rowResolved) {
                log.warn("Couldn't resolve dependency for id: $itemId on table: ${dependencyConfig.tableName}")

                // When resolving, the loop keeps going so every dependency gets a copy attempt.
                // Otherwise the first failure ends the loop.
                if (resolveDependencies) {
                    dependenciesResolved = false
                } else {
                    dependenciesResolved = false
                    break
                }
            }
        }

        if (!resolveDependencies && !dependenciesResolved) return false


        val tableName = config.tableName
        // Insert/replace the parent row AFTER its dependencies have been resolved, then record its id in the cache
        targetTable.insertOrReplace(item)

        // The cache records the item's own primary id, so later references to this row return
        // early.
        tableIdCache.put(tableName, item.entityPrimaryId())

        return dependenciesResolved
    }

    /**
     * Resolves the dependencies of an entity without copying the entity itself. Each dependency
     * outside skip with a positive id goes through resolveAndCopyRow. The first failure returns
     * false, and later dependencies are not attempted.
     */
    fun resolveEntitiesDependencies(
        tableConfig: TableDependencyConfig,
        entityWithDependencies: DbEntity,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: GetEncryptionKeyById,
        resolveDependencies: Boolean,
        checkTargetId: Boolean,
        vararg skip: ReaderTableName
    ) : Boolean {
        for (dependency in tableConfig.dependencies) {
            val dependencyConfig =
                TableDependencyConfig.fromReaderTableName(dependency.tableName)

            if (dependencyConfig == null) continue

            // Skip any dependencies defined within the skip list
            if (dependency.tableName in skip) continue

            val itemId = dependency.extractIdFromItem(entityWithDependencies)

            if (itemId <= 0) continue

            val rowResolved =
                resolveAndCopyRow(
                    dependencyConfig,
                    itemId,
                    sourceDatabaseDao,
                    targetDatabaseDao,
                    tableIdCache,
                    resolveDependencies,
                    checkTargetId
                )

            if (!rowResolved) {
                return false
            }
        }

        return true
    }
}
