package com.norvezo.reader.db.sync

import app.db.EntityWithId
import app.db.TrackedDao
import app.db.UploadableEntity
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.reader.db.ReaderTableName
import com.norvezo.reader.db.utils.currentIntId

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Singleton provides a mechanism for copying rows from one DatabaseDao to another. Taking into account
 * dependencies and target table constraints & relations when copying the rows.
 */
object RouteDataMigration {
    val log: Logger = LoggerFactory.getLogger(RouteDataMigration::class.java)

    /** Copy un-uploaded data from a given table. */
    fun copyUnuploadedRows(
        tableConfig: TableDependencyConfig,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: TableIdCache,
    ) {
        // Only uploadable tables have an upload state to check, so a table that is not uploadable
        // on either side is skipped whole.
        val oldTable = tableConfig.retrieveUploadableTableWithIds(sourceDatabaseDao) ?: return
        val newTable = tableConfig.retrieveUploadableTableWithIds(targetDatabaseDao) ?: return

        val cursor = oldTable.allIds
        while (cursor.moveToNext()) {
            val id = cursor.currentIntId()
            // Ids of 0 or below are read as "no row" and are never fetched.
            val item = if (id >0 ) oldTable.getById(id) else null
            if (item == null || item.isEntityUploaded()) {
                continue
            }

            // If not uploaded, copy over without checking the target table for an existing row first.
            copyResolvingDependencies(tableConfig, id, sourceDatabaseDao, targetDatabaseDao, tableIdCache, true, false)
        }
        cursor.close()
    }

    /** Copy data from a given table including un-uploaded data. */
    fun copyRows(
        tableConfig: TableDependencyConfig,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: TableIdCache,
    ) {
        val oldTable = tableConfig.retrieveTableWithIds(sourceDatabaseDao)
        val newTable = tableConfig.retrieveTableWithIds(targetDatabaseDao)
        // This follows the target table's type; when true, each source item is cast to
        // UploadableEntity below.
        val checkTableForUploadStatus = newTable is TrackedDao<*>

        // A table without id lookup on either side has nothing copied.
        if (oldTable == null || newTable == null) {
            return
        }

        val cursor = oldTable.allIds
        while (cursor.moveToNext()) {
            val id = cursor.currentIntId()
            val item = if (id >0 ) oldTable.getById(id) else null
            if (item == null) {
                continue
            }

            // Dependencies are only forced through for items of an uploadable table that are not uploaded yet
            val forcePullThrough = checkTableForUploadStatus && !(item as UploadableEntity).isEntityUploaded()
            // checkIfExistsInNewTable keeps its default of true, so a row already in the target is
            // left as it is. copyUnuploadedRows passes false and so replaces such rows.
            copyResolvingDependencies(tableConfig, id, sourceDatabaseDao, targetDatabaseDao, tableIdCache, forcePullThrough)
        }
        cursor.close()
    }

    /**
     * Iterate through all a given entities dependencies & attempt to resolve
     */
    fun resolveEntitiesDependencies(
        tableConfig: TableDependencyConfig,
        entityWithDependencies: EntityWithId,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: TableIdCache,
        forceDependencyPullThrough: Boolean,
        checkIfExistsInNewTable: Boolean,
        vararg skip: ReaderTableName,
    ): Boolean {
        // Only the dependencies are copied here; entityWithDependencies itself is never written by
        // this method.
        for (dependency in tableConfig.dependencies) {
            // A dependency table with no config is treated as resolved.
            val dependencyTableConfig = with(dependency.tableName) { TableDependencyConfig.fromReaderTableName(this) } ?: continue
            if (dependency.tableName in skip) {
                // The caller asked to leave this table out as a dependency
                continue
            }

            // Resolve the dependency to attempt to ensure all it's parent dependency tables are resolved further down
            val dependencyId = dependency.extractIdFromItem(entityWithDependencies)
            if (dependencyId <= 0) {
                // A 0 or negative id needs no resolving.
                continue
            }

            if (!copyResolvingDependencies(dependencyTableConfig, dependencyId, sourceDatabaseDao, targetDatabaseDao, tableIdCache, forceDependencyPullThrough, checkIfExistsInNewTable)) {
                // Abort on the first dependency that fails, returning the result of the copy attempt
                return false
            }
        }

        // All dependencies could be resolved.
        return true
    }

    /**
     * Copy over a given entity, if all dependencies can be resolved and the sourceTable can be found.
     *
     * @return true if dependencies were resolved & the entity was copied over.
     */
    private fun copyResolvingDependencies(
        entityConfig: TableDependencyConfig,
        entityId: Int,
        sourceDatabaseDao: DatabaseDao,
        targetDatabaseDao: DatabaseDao,
        tableIdCache: TableIdCache,
        forceDependencyPullThrough: Boolean,
        checkIfExistsInNewTable: Boolean = true,
    ): Boolean {
        val sourceTable = entityConfig.retrieveTableWithIds(sourceDatabaseDao)
        val targetTable = entityConfig.retrieveTableWithIds(targetDatabaseDao)

        // Returning true means a table without id lookup never blocks the rows that depend on it.
        if (sourceTable == null || targetTable == null) {
            log.warn("Table ${entityConfig.tableName} does not implement table with Ids. Defaulting to resolved to allow copying over of dependent records")
            return true
        }

        // Check if we have already successfully copied this entity or a row with a given id in the target table already exists
        // then return, we don't need to do anything as it exists in the target table.
        val idPresent = tableIdCache.isIdPresent(entityConfig.tableName, entityId)
                || (checkIfExistsInNewTable && (targetTable.getById(entityId) != null).also { exists ->
                    if (exists) {
                        tableIdCache.put(entityConfig.tableName, entityId) // Cache == exists upstream
                    }
                })

        // With checkIfExistsInNewTable false, only the cache stops a write, so a target row is
        // replaced once per run and not again.
        if (idPresent) {
            return true
        }

        // If not present copy over.
        val item = sourceTable.getById(entityId) ?: return false

        // Loop over all the dependencies of a entity and attempt to recursively resolve / copy them over
        var dependenciesResolved = true
        for (dependency in entityConfig.dependencies) {
            val dependencyId = dependency.extractIdFromItem(item)
            val dependencyTable = dependency.tableName.let { TableDependencyConfig.fromReaderTableName(it) }?.retrieveTableWithIds(targetDatabaseDao)
            val dependencyTableConfig = TableDependencyConfig.fromReaderTableName(dependency.tableName)

            // A dependency table with no config or no id lookup counts as resolved.
            if (dependencyTableConfig == null || dependencyTable == null) {
                continue
            }

            // An id of 0 or less needs no resolving, otherwise look in the cache and then in the target table.
            val dependencyAlreadyExists =
                (dependencyId <= 0 || (tableIdCache.isIdPresent(dependency.tableName, dependencyId)))
                || (dependencyTable.getById(dependencyId) != null).also { exists ->
                    if (exists) {
                        tableIdCache.put(dependency.tableName, dependencyId) // Cache == exists upstream
                    }
                }

            // The target is checked here whatever checkIfExistsInNewTable says, so an existing
            // dependency row is never replaced from this loop.
            if (!dependencyAlreadyExists) {
                // Recurse.
                val success = if (forceDependencyPullThrough)
                    copyResolvingDependencies(dependencyTableConfig, dependencyId, sourceDatabaseDao, targetDatabaseDao, tableIdCache, forceDependencyPullThrough, checkIfExistsInNewTable)
                else false

                // Without pull-through, success is always false, so the first missing dependency
                // ends the loop. With pull-through, false can also mean the dependency row was
                // written while its own dependencies were missing. The loop goes on and this
                // entity is still written.
                if (!success) {
                    log.warn("Couldn't resolve dependency for id: $dependencyId on table: ${dependencyTableConfig.tableName}")
                    dependenciesResolved = false
                    if (!forceDependencyPullThrough) {
                        // If we've been asked not to attempt to resolve dependency by pulling it in. Then just assess it's not possible to do so & return failure
                        break
                    }
                }
            }
        }

        // Without pull-through, one missing dependency means nothing is written.
        if (!forceDependencyPullThrough && !dependenciesResolved) {
            // If we weren't asked to save the entity in any state, then return the resolve attempt status without upserting
            return dependenciesResolved
        }

        // If any of the dependencies couldn't be found. The entity is invalid in the target table, but we can still copy it over.
        targetTable.insertOrReplace(item)
        // Cached under the row's own primary id, so a later request for that id skips both the
        // lookup and the write.
        tableIdCache.put(entityConfig.tableName, item.entityPrimaryId())

        // With pull-through this can be false even though the row was written.
        // resolveEntitiesDependencies stops at the first such false.
        return dependenciesResolved
    }
}
