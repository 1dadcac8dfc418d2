package com.norvezo.reader.db.sync

import app.db.BaseDao
import app.db.BookmarkedMeterEntity
import app.db.EntityWithId
import app.db.FailedReadEntity
import app.db.FenroFenEntity
import app.db.LeakInvestigation
import app.db.MeterAttributesEntity
import app.db.MeterEntity
import app.db.ProgressEventEntity
import app.db.ReadExtraEntity
import app.db.ReadingEntity
import app.db.SurveyInfo
import app.db.TrackedDao
import app.db.UploadableEntity
import com.norvezo.common.model.dao.DatabaseDao
import com.norvezo.reader.db.MeterActionEntity
import com.norvezo.reader.db.MeterNoteEntity
import com.norvezo.reader.db.MetersChangedEntity
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.ReaderTableName

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Reload and upload ordering, and the dependencies between tables, for use by [RouteDataMigration].
 */
enum class TableDependencyConfig(
    val reloadOrder: Int = Int.MIN_VALUE,
    val uploadOrder: Int = Int.MIN_VALUE,
    val tableName: ReaderTableName,
    // Top level dependencies. An object should only specify its DIRECT dependencies, intermediate child dependencies are resolved recursively
    internal vararg val dependencies: Dependency<*>, // List of entities this table depends upon & the strategy to find them
) {
    // Database Insert / Upload Ordering
    Meter(1, 2, ReaderTableName.Meter,
        Dependency<MeterEntity>(ReaderTableName.MeterFormat) { mid -> mid.meterFormatId },
        Dependency<MeterEntity>(ReaderTableName.LocationTypes) { mid -> mid.mltid },
        Dependency<MeterEntity>(ReaderTableName.LocationCodes) { mid -> mid.locationcode },
        Dependency<MeterEntity>(ReaderTableName.AmrGroups) { mid -> mid.amrgid },
        Dependency<MeterEntity>(ReaderTableName.PrivateAccountData) { mid -> mid.padid },
        Dependency<MeterEntity>(ReaderTableName.Meter) { mid -> mid.replacesMid }, // self reference
        Dependency<MeterEntity>(ReaderTableName.MeterAttributes) { mid -> mid.maid },
    ),
    /**
     * A null id maps to -1, which every check of 0 or below treats as "no dependency".
     */
    ConfigurationResults(2, 7, ReaderTableName.ConfigurationResults,
        Dependency<ReadingEntity>(ReaderTableName.Meter) { it.mid ?: -1 },
        Dependency<ReadingEntity>(ReaderTableName.Read) { it.readid ?: -1 },
    ),
    /**
     * No dependencies, so a photo row is copied without any lookups.
     */
    Photo(3, 6, ReaderTableName.Photo),
    // --- Lower Priority Tables
    ProgressEvent(4, 9, ReaderTableName.ProgressEvent,
        Dependency<ProgressEventEntity>(ReaderTableName.Meter) { it.mid },
    ),
    /**
     * Only the relative order counts, so gaps between order values are harmless.
     */
    MetersChanged(8, 8, ReaderTableName.MetersChanged,
        Dependency<MetersChangedEntity>(ReaderTableName.Meter) { it.mid },
    ),
    ReadsExtras(9, 4, ReaderTableName.ReadExtra,
        Dependency<ReadExtraEntity>(ReaderTableName.Read) { it.readid ?: -1 },
    ),
    SurveyInfo(10, 11, ReaderTableName.SurveyInfo,
        Dependency<SurveyInfo>(ReaderTableName.Read) { it.readid ?: -1 },
        Dependency<SurveyInfo>(ReaderTableName.Meter) { it.mid },
    ),
    /**
     * Int.MIN_VALUE leaves this table out of the upload entry points. It is still reloaded.
     */
    NavigationResponses(11, Int.MIN_VALUE, ReaderTableName.NavigationResponses),
    /**
     * This shares upload order 11 with SurveyInfo. The sort is stable, so declaration order puts
     * SurveyInfo first.
     */
    UserActions(12, 11, ReaderTableName.UserActions),
    /**
     * maid is converted to Int because every extractor returns Int.
     */
    MeterRegisters(13, Int.MIN_VALUE, ReaderTableName.Register,
        Dependency<FenroFenEntity>(ReaderTableName.MeterFormat) { it.mfid },
        Dependency<FenroFenEntity>(ReaderTableName.MeterAttributes) { it.maid.toInt() },
    ),
    /**
     * Bookmarks of meters that are in the new route are kept on reload.
     */
    BookmarkedMeter(14, Int.MIN_VALUE, ReaderTableName.BookmarkedMeter,
        Dependency<BookmarkedMeterEntity>(ReaderTableName.Meter) { it.mid },
    ),
    /**
     * Negative in both orders, so this table is in neither entry-point list.
     */
    MeterNotes(Int.MIN_VALUE, Int.MIN_VALUE, ReaderTableName.MeterNotes,
        Dependency<MeterNoteEntity>(ReaderTableName.Meter) { it.mid },
    ),
    MeterActions(Int.MIN_VALUE, Int.MIN_VALUE, ReaderTableName.MeterActions,
        Dependency<MeterActionEntity>(ReaderTableName.Meter) { it.mid },
    ),
    FailedReads(Int.MIN_VALUE, 3, ReaderTableName.FailedRead,
        Dependency<FailedReadEntity>(ReaderTableName.Meter) { it.mid },
    ),
    /**
     * Upload order 1 puts reads ahead of meters (2). Reads are not a reload entry point.
     */
    Read(Int.MIN_VALUE, 1, ReaderTableName.Read,
        Dependency<ReadEntity>(ReaderTableName.Meter) { it.mid ?: -1 },
        Dependency<ReadEntity>(ReaderTableName.AmrModes) { it.amrVendorModeId ?: -1 },
        Dependency<ReadEntity>(ReaderTableName.ScheduledRoutePurposes) { it.srpid ?: -1 }
    ),
    /**
     * This ties with FailedReads at upload order 3, and FailedReads goes first by declaration
     * order.
     */
    LeakInvestigations(Int.MIN_VALUE, 3, ReaderTableName.LeakInvestigation,
        Dependency<LeakInvestigation>(ReaderTableName.Meter) { it.mid },
    ),
    MeterAttributes(Int.MIN_VALUE, Int.MIN_VALUE, ReaderTableName.MeterAttributes,
        Dependency<MeterAttributesEntity>(ReaderTableName.MeterFormat) { it.mfid },
    ),
    // Not part of ordered entry points, not directly loaded or uploaded
    MeterFormat(tableName = ReaderTableName.MeterFormat),
    /**
     * These tables have no orders and no dependencies. They are only reached as dependencies of
     * other tables.
     */
    LocationTypes(tableName = ReaderTableName.LocationTypes),
    LocationCodes(tableName = ReaderTableName.LocationCodes),
    AmrGroups(tableName = ReaderTableName.AmrGroups),
    PrivateAccountData(tableName = ReaderTableName.PrivateAccountData);

    /** Define a dependency for a table, that needs to be iteratively resolved. */
    data class Dependency<T: EntityWithId>(
        val tableName: ReaderTableName,
        private val identifier: IdentifierExtractor<T>
    ) {
        /**
         * The item must belong to this dependency's entity type T; any other type fails inside the
         * extractor with a ClassCastException.
         */
        fun extractIdFromItem(item: EntityWithId): Int {
            @Suppress("UNCHECKED_CAST")
            return (identifier as IdentifierExtractor<EntityWithId>).extract(item)
        }
    }

    /** Fetch the DAO with id lookup of this config's table from the DatabaseDao. */
    fun retrieveTableWithIds(dao: DatabaseDao): BaseDao<EntityWithId>? {
        // This is null when the table name has no TableWithIds factory or the result is not a
        // BaseDao. Only the raw type is checked, not the entity type.
        @Suppress("UNCHECKED_CAST")
        return tableName.toTableWithIds?.invoke(dao.database)
            ?.let { it as? BaseDao<EntityWithId> }
    }

    /** Fetch the uploadable DAO of this config's table from the DatabaseDao. */
    fun retrieveUploadableTableWithIds(dao: DatabaseDao): TrackedDao<UploadableEntity>? {
        // This is null for tables that are not uploadable, so copyUnuploadedRows skips them.
        @Suppress("UNCHECKED_CAST")
        return tableName.toTableWithIds?.invoke(dao.database)
            ?.let { it as? TrackedDao<UploadableEntity> }
    }

    /** Functional interface to provide the ability to fetch an id from an item existing within a table. */
    fun interface IdentifierExtractor<T: EntityWithId> {
        /**
         * A result of 0 or below means the item has no row to resolve in that table.
         */
        fun extract(value: T): Int
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(TableDependencyConfig::class.java)

        /* Pairs each table name with its config. */
        private val nameToConfig: Map<ReaderTableName, TableDependencyConfig> =
            HashMap<ReaderTableName, TableDependencyConfig>().apply {
                // Table names must stay unique across configs; with a duplicate, the last declared
                // one would win.
                for (config in values()) {
                    put(config.tableName, config)
                }
            }

        /*
        Entry points for reload and upload, each sorted by its own order. Tables with a negative order are left out.
         */
        private val orderedReloadEntryPoints: Sequence<TableDependencyConfig> =
            values().asSequence().filter { it.reloadOrder >= 0 }.sortedBy { it.reloadOrder }

        /**
         * The sequence is lazy, so the filter and sort run again on every iteration. sortedBy is
         * stable, so equal orders keep declaration order.
         */
        private val orderedUploadEntryPoints: Sequence<TableDependencyConfig> =
            values().asSequence().filter { it.uploadOrder >= 0 }.sortedBy { it.uploadOrder }

        fun orderedEntryPointsForReload(): Iterable<TableDependencyConfig> {
            return orderedReloadEntryPoints.asIterable()
        }

        fun orderedEntryPointsForUpload(): Iterable<TableDependencyConfig> {
            return orderedUploadEntryPoints.asIterable()
        }

        /**
         * Null means the table has no config; dependencies on it are skipped as resolved.
         */
        fun fromReaderTableName(name: ReaderTableName): TableDependencyConfig? {
            return nameToConfig[name]
        }
    }
}
