/*
 * Builds, tears down and checks the SQLite schema of the app's Room database at version 90, which
 * has thirty-four tables, nine indexes and one foreign key. Room drives the class through the
 * RoomOpenDelegate hooks. createAllTables runs on a fresh file and stamps room_master_table with
 * the identity hash. onPreMigrate and onPostMigrate bracket any migrations, after which
 * onValidateSchema compares each table with what SQLite reports. onOpen runs when a connection
 * opens, turning on foreign keys and initialising the invalidation tracker. The DDL strings in
 * createAllTables and the TableInfo blocks in onValidateSchema describe the same tables, so a
 * change to one has to be mirrored in the other.
 */
package app.db

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.norvezo.reader.db.AppDatabase_Impl
import java.util.Arrays

/**
 * The three constructor arguments are the schema version and two identity hashes, and Room checks
 * a stored hash against them when it opens an existing file. If the stored user version is below
 * 90, Room looks for migrations up to 90 and then calls onValidateSchema. The database reference
 * is kept only so onOpen can reach the invalidation tracker of the running RoomDatabase.
 */
class AppDatabaseSchema(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(90, "1b6b1861091ac563d4cd9fdffb20c071", "f657d475c07f556f6f276edb1d7016e7") {
    /**
     * Runs when the database file has no schema yet. Every statement uses IF NOT EXISTS, so
     * running it against a file that already has some of these tables skips them rather than
     * failing; a table that exists with a different shape is left as it is and would then fail
     * onValidateSchema. Tables come first and each index follows its table, because CREATE INDEX
     * needs its table to exist. The last two statements record the identity hash that later opens
     * compare against.
     */
    public override fun createAllTables(connection: SQLiteConnection) {
        // The failedreads key is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids from its
        // sqlite_sequence bookkeeping and does not reuse the id of a deleted row. The table
        // declares no NOT NULL on that key, which is why onValidateSchema lists failedreadid with
        // notNull false and primary-key position 1. Columns marked NOT NULL (mid, attempttime,
        // gps, uploaded, meterserial) reject rows that omit them, because none has a default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `failedreads` (`failedreadid` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `attempttime` TEXT NOT NULL, `gps` TEXT NOT NULL, `reason` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL, `miu` TEXT, `meterserial` TEXT NOT NULL)")
        // Three photos columns carry SQL defaults: networkcode DEFAULT '', replacesmid DEFAULT 0
        // and loadmeta DEFAULT 1. An INSERT that leaves them out therefore stores an empty string,
        // 0 and 1. onValidateSchema expects these defaults as the strings "''", "0" and "1", so
        // changing a default here means changing the matching TableInfo.Column default as well.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photos` (`photoid` INTEGER PRIMARY KEY AUTOINCREMENT, `phototime` TEXT NOT NULL, `mid` INTEGER, `filename` TEXT NOT NULL, `meterserial` TEXT, `invalidmeterserial` TEXT, `comment` TEXT, `category` INTEGER, `uploaded` INTEGER NOT NULL, `web` INTEGER NOT NULL, `networkcode` TEXT NOT NULL DEFAULT '', `replacesmid` INTEGER NOT NULL DEFAULT 0, `latitude` REAL, `longitude` REAL, `accuracy` REAL, `loadmeta` INTEGER NOT NULL DEFAULT 1)")
        // progresseventId is the autoincrement key. mid, eventtime, eventtype and uploaded are NOT
        // NULL without defaults, so an insert has to supply them, while gps may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `progressevents` (`progresseventId` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `eventtime` TEXT NOT NULL, `eventtype` TEXT NOT NULL, `gps` TEXT, `uploaded` INTEGER NOT NULL)")
        // The composite index orders progressevents by mid, then eventtime, then eventtype. A
        // lookup filtering on mid alone, or on mid and eventtime, can use it. A lookup on
        // eventtime alone cannot, because the index starts with mid.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `progressEventsByMid` ON `progressevents` (`mid`, `eventtime`, `eventtype`)")
        // reads is the widest table after meters, with 34 columns. The name `release` is quoted
        // with backticks like every identifier here, which lets SQLite accept a word that would
        // otherwise be a keyword. detectionalarm is the only column in reads with a default (0),
        // so inserts may omit it while tamper, release, leak, backflow, uploaded, deleted and
        // driveby must be given explicitly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reads` (`readid` INTEGER PRIMARY KEY AUTOINCREMENT, `rtid` INTEGER NOT NULL, `indexl` INTEGER, `enteredvalue` TEXT, `comment` TEXT, `extended` BLOB, `multiregextended` TEXT, `readtime` TEXT NOT NULL, `mid` INTEGER, `tamper` INTEGER NOT NULL, `release` INTEGER NOT NULL, `leak` INTEGER NOT NULL, `detectionalarm` INTEGER NOT NULL DEFAULT 0, `backflow` INTEGER NOT NULL, `gps` TEXT, `gpsaccuracy` REAL, `tags` TEXT, `uploaded` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `thirdpartydata` BLOB, `surveydata` BLOB, `replacementdata` BLOB, `adhocserial` TEXT, `driveby` INTEGER NOT NULL, `gpstime` TEXT, `amrvendormode` TEXT, `amrvendormodeid` INTEGER, `srpid` INTEGER, `schedulepurposeanswers` TEXT, `troublecodes` TEXT, `miu` TEXT, `meterSerial` TEXT, `validationworkflows` TEXT, `validationmetadata` TEXT)")
        // readByMid covers mid and then readtime, so rows for one mid can be found and ordered by
        // readtime from the index. mid is nullable in reads; SQLite still stores those rows in the
        // index, under null.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `readByMid` ON `reads` (`mid`, `readtime`)")
        // readsextras points at reads through readid with ON DELETE CASCADE. Once foreign keys are
        // enabled, which onOpen does, deleting a reads row also deletes its readsextras rows. A
        // readsextras row whose readid names a missing read is rejected. Because readid is
        // nullable, a row with a null readid is not checked against reads at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `readsextras` (`extraid` INTEGER PRIMARY KEY AUTOINCREMENT, `readid` INTEGER, `extra` BLOB, `completiontime` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL, FOREIGN KEY(`readid`) REFERENCES `reads`(`readid`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index on readsextras.readid lets SQLite find the child rows quickly when a reads row
        // is deleted and the cascade has to run, as well as for lookups by readid. Its name is
        // used as it stands in onValidateSchema, so the two spellings must match exactly.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `readsExtrasByReadIid` ON `readsextras` (`readid`)")
        // surveyinfo stores a mid and an optional readid but declares no foreign key, so SQLite
        // does not check either value against meters or reads and nothing cascades when those rows
        // go.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `surveyinfo` (`surveyinfoid` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `readid` INTEGER, `type` TEXT, `uploaded` INTEGER NOT NULL)")
        // encryptionkey has an autoincrement key and every other column nullable. downloadedAt and
        // lastUsedAt are declared INTEGER, so they hold whole numbers rather than the TEXT times
        // used by other tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `encryptionkey` (`encryptionkeyId` INTEGER PRIMARY KEY AUTOINCREMENT, `miu` TEXT, `manufacturer` INTEGER, `mediumType` INTEGER, `mode5key` TEXT, `mode7key` TEXT, `nfcdeviceguid` TEXT, `nfcdevicekey` TEXT, `linklayerkey` TEXT, `productVersion` INTEGER, `firmwareversion` TEXT, `producttype` TEXT, `thirdpartyserial` TEXT, `downloadedAt` INTEGER, `lastUsedAt` INTEGER)")
        // encryptionkeyByMiu is a plain index, not a unique one, so several encryptionkey rows may
        // carry the same miu value and a lookup by miu can return more than one row.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `encryptionkeyByMiu` ON `encryptionkey` (`miu`)")
        // useractions has uploaded as its only NOT NULL column besides the key, so a row can be
        // stored with every descriptive field null as long as uploaded is supplied.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `useractions` (`useractionid` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` TEXT, `actiondata` BLOB, `actioninfo` TEXT, `actiontime` TEXT, `type` TEXT, `uploaded` INTEGER NOT NULL)")
        // routedata stores type and value pairs as NOT NULL TEXT. Nothing makes type unique, so
        // the same type can appear in several rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `routedata` (`routedataid` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `value` TEXT NOT NULL)")
        // meters is keyed by mid as a plain INTEGER PRIMARY KEY without AUTOINCREMENT, which makes
        // mid an alias for SQLite's rowid. Inserting an existing mid conflicts with the stored
        // row. The backtick quoting is what lets the `group` column, an SQL keyword, be declared.
        // collectionMethod is the only column with a default (0), and tags is NOT NULL TEXT, so an
        // insert has to provide at least an empty value for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meters` (`mid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accountName` TEXT, `accountAddress` TEXT, `accountRef` TEXT, `fao` TEXT, `billAddress` TEXT, `billPostcode` TEXT, `activationDate` TEXT, `wcName` TEXT, `wcSurName` TEXT, `wcPhone` TEXT, `email` TEXT, `serial` TEXT, `pseudoSerial` TEXT, `miu` TEXT, `connectionRef` TEXT, `skipgroupid` INTEGER, `gpsLocation` TEXT, `secondaryGpsLocation` TEXT, `sequence` INTEGER NOT NULL, `originalSequence` INTEGER NOT NULL, `sequenceOffset` INTEGER NOT NULL, `nonDomestic` INTEGER NOT NULL, `nonDomesticMessage` TEXT, `comment` TEXT, `secondaryComment` TEXT, `propertyAddress` TEXT, `propertyRef` TEXT, `propertySequence` INTEGER, `addressPostcode` TEXT, `propertyPostcode` TEXT, `meterInstallationDate` TEXT, `miuInstallationDate` TEXT, `dma` TEXT, `owner` TEXT, `group` TEXT, `purpose` TEXT, `chamber` TEXT, `model` INTEGER NOT NULL, `nominalSize` INTEGER NOT NULL, `brand` INTEGER NOT NULL, `chamberSurround` TEXT, `connectionCategory` TEXT, `isSuppressBilling` INTEGER NOT NULL, `phoneNumber1` TEXT, `phoneNumber2` TEXT, `accounttags` TEXT, `isHasPhotos` INTEGER NOT NULL, `isEnRouteTime` INTEGER NOT NULL, `isOnSiteTime` INTEGER NOT NULL, `onSiteTime` TEXT, `photoIds` TEXT, `collectionMethod` INTEGER NOT NULL DEFAULT 0, `meterType` TEXT, `meterFormatId` INTEGER NOT NULL, `extended` TEXT, `historicReadidToReaderName` TEXT, `mref` TEXT, `expectedHighFlowRate` REAL NOT NULL, `expectedLowFlowRate` REAL NOT NULL, `meterFlows` TEXT, `isFailedRead` INTEGER NOT NULL, `tags` TEXT NOT NULL, `readClassification` INTEGER, `geoSequence` INTEGER NOT NULL, `amrvmid` INTEGER NOT NULL, `amrgid` INTEGER NOT NULL, `mobileDisplay` TEXT, `sourceNid` INTEGER NOT NULL, `historicalReads` TEXT, `historicalSkips` TEXT, `mltid` INTEGER NOT NULL, `routeName` TEXT, `isTakingAdhoc` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `replacesMid` INTEGER NOT NULL, `replacedByMid` INTEGER NOT NULL, `isMeterReplacement` INTEGER NOT NULL, `isMiuReplacement` INTEGER NOT NULL, `isNewMeter` INTEGER NOT NULL, `configurationTime` TEXT, `updatedSpecialInstruction` TEXT, `updatedSafeguardNotice` TEXT, `locationcode` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `padid` INTEGER NOT NULL, `maid` INTEGER NOT NULL, `filterString` TEXT, `searchString` TEXT, `srpid` INTEGER, `ptid` INTEGER NOT NULL, `wwsid` INTEGER NOT NULL, PRIMARY KEY(`mid`))")
        // meterByAmrGid is non-unique, so many meters can share an amrgid value and the index
        // returns them all for a lookup on that column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `meterByAmrGid` ON `meters` (`amrgid`)")
        // routeitems is keyed by a plain NOT NULL integer id. Every column except miu and
        // routeNameIndex is NOT NULL and has no default, so a row must carry all its numeric
        // fields.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `routeitems` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sequence` INTEGER NOT NULL, `geoSequence` INTEGER NOT NULL, `propertySequence` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `readClassificationPriority` INTEGER NOT NULL, `collectionMethod` INTEGER NOT NULL, `meterFlags` INTEGER NOT NULL, `readFlags` INTEGER NOT NULL, `readType` INTEGER NOT NULL, `driveByAttemptPercent` INTEGER NOT NULL, `miu` TEXT, `encryptionKeyId` INTEGER NOT NULL, `srpid` INTEGER NOT NULL, `routeNameIndex` INTEGER, `hasPartialRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // In locationcodes, lid is the NOT NULL primary key without autoincrement, so callers
        // supply the ids. displayorder is the only other required column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locationcodes` (`lid` INTEGER NOT NULL, `name` TEXT, `code` TEXT, `displayorder` INTEGER NOT NULL, PRIMARY KEY(`lid`))")
        // locationtypes maps an mltid key to a required name. meters also holds an mltid column,
        // but no foreign key links the two tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locationtypes` (`mltid` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`mltid`))")
        // The key column is spelled actiondId and onValidateSchema uses the same spelling.
        // Renaming it in one place but not the other makes validation report a mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meteractions` (`actiondId` INTEGER PRIMARY KEY AUTOINCREMENT, `mid` INTEGER NOT NULL, `category` TEXT NOT NULL, `categorytypename` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL)")
        // meteractionsByMid indexes mid alone, so fetching a meter's actions by mid does not scan
        // the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `meteractionsByMid` ON `meteractions` (`mid`)")
        // meternotes has its own autoincrement readerNoteId and a separate nullable noteId.
        // Several rows may share a noteId because nothing constrains it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meternotes` (`readerNoteId` INTEGER PRIMARY KEY AUTOINCREMENT, `noteId` INTEGER, `mid` INTEGER NOT NULL, `type` TEXT NOT NULL, `time` TEXT, `content` TEXT)")
        // meternotesByMid is non-unique and single-column, matching the TableInfo.Index built for
        // it in onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `meternotesByMid` ON `meternotes` (`mid`)")
        // Unlike most autoincrement keys here, amrmodes.id is declared NOT NULL as well. SQLite's
        // table_info then reports notnull 1 for it, so its TableInfo.Column in onValidateSchema
        // uses notNull true where failedreadid uses false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `amrmodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amrvmid` INTEGER NOT NULL, `vendortype` TEXT, `name` TEXT, `tags` TEXT, `driveBy` INTEGER NOT NULL, `automaticTimeSynchronization` INTEGER NOT NULL)")
        // In amrgroups every column except the autoincrement gid is NOT NULL with no default, so
        // inserts must supply ref, comment, tagString, location and meterCount.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `amrgroups` (`gid` INTEGER PRIMARY KEY AUTOINCREMENT, `ref` TEXT NOT NULL, `comment` TEXT NOT NULL, `tagString` TEXT NOT NULL, `location` TEXT NOT NULL, `meterCount` INTEGER NOT NULL)")
        // This is the only UNIQUE index in the schema. A second amrgroups row with an existing ref
        // value is rejected by SQLite with a constraint error, unless the statement names a
        // conflict strategy such as REPLACE or IGNORE.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `renvitiaRef` ON `amrgroups` (`ref`)")
        // scheduledroutepurposes is keyed by a caller-supplied srpid. Apart from name, description
        // and instruction, every column is NOT NULL with no default, including the TEXT columns
        // cpids, provisionningName, provisionningConfigProfiles and tags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `scheduledroutepurposes` (`srpid` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `instruction` TEXT, `isRequirePhoto` INTEGER NOT NULL, `isRequireComment` INTEGER NOT NULL, `cpid` INTEGER NOT NULL, `cpids` TEXT NOT NULL, `isAllowNonPurposeComments` INTEGER NOT NULL, `isAllowOtherPurposeComments` INTEGER NOT NULL, `isExcludeReadingFromDriveBy` INTEGER NOT NULL, `rdcsid` INTEGER NOT NULL, `provisionningId` INTEGER NOT NULL, `provisionningName` TEXT NOT NULL, `provisionningMode` INTEGER NOT NULL, `provisionningConfigProfiles` TEXT NOT NULL, `configurationPurpose` INTEGER NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`srpid`))")
        // configprofiles is keyed by a caller-supplied cpid, and all six columns are NOT NULL, so
        // a row cannot be stored with any field missing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `configprofiles` (`cpid` INTEGER NOT NULL, `norvezoName` TEXT NOT NULL, `miuType` TEXT NOT NULL, `profileType` INTEGER NOT NULL, `profileName` TEXT NOT NULL, `rawProfile` TEXT NOT NULL, PRIMARY KEY(`cpid`))")
        // meterformat is a two-column lookup of mfid to a required name. mfid is not
        // autoincrement, so the ids come from whoever inserts the rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meterformat` (`mfid` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`mfid`))")
        // privateaccountdata holds an autoincrement padid and a single nullable TEXT column, data.
        // meters carries a NOT NULL padid column, but no foreign key ties the two tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `privateaccountdata` (`padid` INTEGER PRIMARY KEY AUTOINCREMENT, `data` TEXT)")
        // meterschanged declares readid and configurationreadid as NOT NULL DEFAULT 0, so an
        // insert without them stores 0 rather than failing. onValidateSchema expects the default
        // string "0" for both. The key cid is autoincrement and also NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meterschanged` (`cid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `meterserial` TEXT NOT NULL, `oldMiu` TEXT, `updatedMiu` TEXT, `oldCollectionMethod` INTEGER, `updatedCollectionMethod` INTEGER, `cancelled` INTEGER NOT NULL, `readid` INTEGER NOT NULL DEFAULT 0, `configurationreadid` INTEGER NOT NULL DEFAULT 0, `oldmiuinstalldate` TEXT, `newmiuinstalldate` TEXT, `pending` INTEGER NOT NULL)")
        // In configurationresults, mid and readid are nullable here, unlike the NOT NULL mid in
        // several other tables. profileapplied, uploaded and success are required integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `configurationresults` (`confrsid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER, `readid` INTEGER, `rawdata` TEXT, `profileapplied` INTEGER NOT NULL, `miu` TEXT, `uploaded` INTEGER NOT NULL, `success` INTEGER NOT NULL, `serial` TEXT, `configurationdatetime` TEXT)")
        // In navigationresponses every column is NOT NULL without a default, so a stored response
        // needs its coordinates, request body, response text and progress all present.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `navigationresponses` (`navigationresponseid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metercount` INTEGER NOT NULL, `originRequestBody` TEXT NOT NULL, `responsetime` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `directionsresponse` TEXT NOT NULL, `exitlongitude` REAL NOT NULL, `exitlatitude` REAL NOT NULL, `progress` TEXT NOT NULL)")
        // meterattributes is keyed by a caller-supplied maid. Only name and mainregistername may
        // be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meterattributes` (`maid` INTEGER NOT NULL, `mbid` INTEGER NOT NULL, `mmid` INTEGER NOT NULL, `mnsid` INTEGER NOT NULL, `muid` INTEGER NOT NULL, `mfid` INTEGER NOT NULL, `name` TEXT, `multireg` INTEGER NOT NULL, `mainregistername` TEXT, PRIMARY KEY(`maid`))")
        // meterregisters is keyed by registerid and carries maid, which meters and meterattributes
        // also hold. No foreign key is declared, so deleting an attribute row leaves its registers
        // in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meterregisters` (`registerid` INTEGER NOT NULL, `maid` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `ref` TEXT NOT NULL, `mandatory` INTEGER NOT NULL, `consumption` INTEGER NOT NULL, `muid` INTEGER NOT NULL, `mfid` INTEGER NOT NULL, PRIMARY KEY(`registerid`))")
        // registersbymaid lets the registers belonging to one maid be read through an index
        // instead of a full scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `registersbymaid` ON `meterregisters` (`maid`)")
        // In mapstyles every column besides the key is NOT NULL. accentcolor and defaultStyle are
        // integers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mapstyles` (`mapstyleentityid` INTEGER PRIMARY KEY AUTOINCREMENT, `styleurl` TEXT NOT NULL, `imageurl` TEXT NOT NULL, `accentcolor` INTEGER NOT NULL, `title` TEXT NOT NULL, `layers` TEXT NOT NULL, `defaultStyle` INTEGER NOT NULL)")
        // meterunits.muid is a primary key without NOT NULL. As with the autoincrement keys,
        // onValidateSchema expects notNull false and primary-key position 1 for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `meterunits` (`muid` INTEGER, `name` TEXT, `ascisafename` TEXT, `times1000legend` TEXT, PRIMARY KEY(`muid`))")
        // workflows.workflowid is autoincrement and NOT NULL. onlymanualreads is the only other
        // required column, while ordering is a nullable integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `workflows` (`workflowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `steps` TEXT, `validationtrigger` TEXT, `ordering` INTEGER, `onlymanualreads` INTEGER NOT NULL)")
        // leakinvestigations stores its payload in the NOT NULL TEXT column jsonData, keyed by an
        // autoincrement id, with mid, startDate and uploaded also required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `leakinvestigations` (`leakinvestigationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `jsonData` TEXT NOT NULL)")
        // bookmarkedmeter has the single column mid as its primary key. A meter can therefore
        // appear at most once, and a second insert of the same mid conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedmeter` (`mid` INTEGER NOT NULL, PRIMARY KEY(`mid`))")
        // location_fixes is keyed by timestamp_ms, so two fixes recorded in the same millisecond
        // collide on the primary key. The coordinates are stored as INTEGER columns rather than
        // REAL. accuracy_meters is nullable, and has_accuracy is a separate required integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `location_fixes` (`timestamp_ms` INTEGER NOT NULL, `lat_e7` INTEGER NOT NULL, `lon_e7` INTEGER NOT NULL, `has_accuracy` INTEGER NOT NULL, `accuracy_meters` REAL, PRIMARY KEY(`timestamp_ms`))")
        // partialreads is keyed by mid, so at most one partial read is kept per meter. Storing
        // another for the same mid conflicts with the existing row unless the insert replaces it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `partialreads` (`mid` INTEGER NOT NULL, `submittedFormJson` TEXT NOT NULL, `capturedAtMillis` INTEGER NOT NULL, `validationSummaryJson` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`mid`))")
        // In safeguard_zones, the polygon, colour and speech fields are NOT NULL TEXT with no
        // defaults, and id is supplied by the caller.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `safeguard_zones` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `encoded_polygon` TEXT NOT NULL, `colour` TEXT NOT NULL, `text_to_speech` TEXT NOT NULL, `text_to_speech_locale` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is Room's own bookkeeping table. It is created without backticks and
        // is not part of dropAllTables or onValidateSchema, so it survives a destructive rebuild
        // of the app tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written at row 42 is the same literal as the first hash passed to the
        // constructor. Room reads this row when it opens an existing file and compares it with the
        // delegate's hashes. If the two literals drifted apart, the next open would fail the
        // integrity check.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b6b1861091ac563d4cd9fdffb20c071')")
    }

    /**
     * Drops the same thirty-four tables that createAllTables builds, in the same order. Room uses
     * this when it rebuilds the schema destructively instead of migrating. Indexes go with their
     * tables, so none is dropped separately. room_master_table is left in place and its hash row
     * is overwritten when createAllTables runs again. IF EXISTS lets the method run on a file that
     * lacks some tables.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `failedreads`")
        connection.execSQL("DROP TABLE IF EXISTS `photos`")
        connection.execSQL("DROP TABLE IF EXISTS `progressevents`")
        // reads is dropped before readsextras. With foreign keys on, SQLite deletes the reads rows
        // as part of the drop, and the ON DELETE CASCADE action removes the matching readsextras
        // rows rather than raising a constraint error. readsextras is then dropped a few
        // statements later.
        connection.execSQL("DROP TABLE IF EXISTS `reads`")
        connection.execSQL("DROP TABLE IF EXISTS `readsextras`")
        connection.execSQL("DROP TABLE IF EXISTS `surveyinfo`")
        connection.execSQL("DROP TABLE IF EXISTS `encryptionkey`")
        connection.execSQL("DROP TABLE IF EXISTS `useractions`")
        connection.execSQL("DROP TABLE IF EXISTS `routedata`")
        connection.execSQL("DROP TABLE IF EXISTS `meters`")
        connection.execSQL("DROP TABLE IF EXISTS `routeitems`")
        connection.execSQL("DROP TABLE IF EXISTS `locationcodes`")
        connection.execSQL("DROP TABLE IF EXISTS `locationtypes`")
        connection.execSQL("DROP TABLE IF EXISTS `meteractions`")
        connection.execSQL("DROP TABLE IF EXISTS `meternotes`")
        connection.execSQL("DROP TABLE IF EXISTS `amrmodes`")
        connection.execSQL("DROP TABLE IF EXISTS `amrgroups`")
        connection.execSQL("DROP TABLE IF EXISTS `scheduledroutepurposes`")
        connection.execSQL("DROP TABLE IF EXISTS `configprofiles`")
        connection.execSQL("DROP TABLE IF EXISTS `meterformat`")
        connection.execSQL("DROP TABLE IF EXISTS `privateaccountdata`")
        connection.execSQL("DROP TABLE IF EXISTS `meterschanged`")
        connection.execSQL("DROP TABLE IF EXISTS `configurationresults`")
        connection.execSQL("DROP TABLE IF EXISTS `navigationresponses`")
        connection.execSQL("DROP TABLE IF EXISTS `meterattributes`")
        connection.execSQL("DROP TABLE IF EXISTS `meterregisters`")
        connection.execSQL("DROP TABLE IF EXISTS `mapstyles`")
        connection.execSQL("DROP TABLE IF EXISTS `meterunits`")
        connection.execSQL("DROP TABLE IF EXISTS `workflows`")
        connection.execSQL("DROP TABLE IF EXISTS `leakinvestigations`")
        connection.execSQL("DROP TABLE IF EXISTS `bookmarkedmeter`")
        connection.execSQL("DROP TABLE IF EXISTS `location_fixes`")
        connection.execSQL("DROP TABLE IF EXISTS `partialreads`")
        connection.execSQL("DROP TABLE IF EXISTS `safeguard_zones`")
    }

    /**
     * Room calls this after createAllTables on a new database. It is empty, so a fresh database
     * starts with no rows beyond the room_master_table hash.
     */
    public override fun onCreate(connection: SQLiteConnection) {
    }

    // The invalidation tracker's init hook is internal to room-runtime.
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        val databaseVersion = AppDatabase_Impl.DEFAULT_VALUE
        // The database field is typed as the concrete AppDatabase_Impl; assigning it to a
        // RoomDatabase variable gives access to invalidationTracker, which is declared on
        // RoomDatabase.
        val roomDb: RoomDatabase = database
        // Passing the freshly opened connection lets the tracker prepare its tracking state in
        // this database. Room relies on that state to tell observers of these tables that rows
        // changed.
        roomDb.invalidationTracker.internalInit(connection)
    }

    /**
     * Runs before Room applies migrations. dropFtsSyncTriggers removes Room's full-text-search
     * content-sync triggers from the connection, so a migration that rebuilds a table is not
     * blocked by a trigger that refers to it.
     */
    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Runs after migrations. It is empty because none of the tables created here is a
     * full-text-search table that would need its sync triggers put back.
     */
    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks the live schema table by table, in the same order createAllTables creates them. For
     * each table it builds the expected TableInfo from hard-coded columns, foreign keys and
     * indexes, reads the actual one from the connection, and returns a failed ValidationResult at
     * the first mismatch, so later tables are not checked. Only when all thirty-four tables match
     * does it return success. Room treats a failed result as a broken migration and refuses to
     * open the database.
     */
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The map's initial capacity is the number of columns the table should have (nine here),
        // and columns are keyed by name. The comparison with the live table therefore matches
        // columns by name, not by their declaration order in createAllTables.
        val columnsFailedreads: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        // TableInfo.Column takes the name, the declared type, notNull, the position in the primary
        // key (0 when not part of it), the default value as SQL text, and a final marker that is 1
        // on every column here. For failedreadid the values are "INTEGER", false, 1 and a null
        // default, which is what SQLite reports for `INTEGER PRIMARY KEY AUTOINCREMENT` with no
        // NOT NULL.
        columnsFailedreads.put("failedreadid", TableInfo.Column("failedreadid", "INTEGER", false, 1, null, 1))
        // mid is declared INTEGER NOT NULL with no default, so the expected column is notNull
        // true, primary-key position 0 and default null.
        columnsFailedreads.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsFailedreads.put("attempttime", TableInfo.Column("attempttime", "TEXT", true, 0, null, 1))
        columnsFailedreads.put("gps", TableInfo.Column("gps", "TEXT", true, 0, null, 1))
        columnsFailedreads.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, 1))
        columnsFailedreads.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        columnsFailedreads.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsFailedreads.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsFailedreads.put("meterserial", TableInfo.Column("meterserial", "TEXT", true, 0, null, 1))
        // failedreads declares no foreign keys and no indexes, so both expected sets are empty. An
        // index added to the live table by other means would then make the comparison fail.
        val foreignKeysFailedreads: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesFailedreads: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The expected TableInfo combines the table name with the three collections built above,
        // and its string form is what appears after "Expected:" in a failure message.
        val infoFailedreads: TableInfo = TableInfo("failedreads", columnsFailedreads, foreignKeysFailedreads, indicesFailedreads)
        val existingFailedreads: TableInfo = TableInfo.read(connection, "failedreads")
        // equals compares table name, columns, foreign keys and indexes. A mismatch in any of them
        // fails validation even if the other parts agree.
        if (!infoFailedreads.equals(existingFailedreads)) {
            // The failure message names the table and its entity class, then prints the expected
            // and found TableInfo on separate lines. That lets the differing column or index be
            // read straight from the error Room raises.
            return ValidationResult(false, ("failedreads(com.norvezo.reader.db.FailedReadEntity).\n"
                    + " Expected:\n" + infoFailedreads + "\n"
                    + " Found:\n" + existingFailedreads))
        }
        // photos should have sixteen columns, three of them with SQL defaults.
        val columnsPhotos: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
        columnsPhotos.put("photoid", TableInfo.Column("photoid", "INTEGER", false, 1, null, 1))
        columnsPhotos.put("phototime", TableInfo.Column("phototime", "TEXT", true, 0, null, 1))
        columnsPhotos.put("mid", TableInfo.Column("mid", "INTEGER", false, 0, null, 1))
        columnsPhotos.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null, 1))
        columnsPhotos.put("meterserial", TableInfo.Column("meterserial", "TEXT", false, 0, null, 1))
        columnsPhotos.put("invalidmeterserial", TableInfo.Column("invalidmeterserial", "TEXT", false, 0, null, 1))
        columnsPhotos.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
        columnsPhotos.put("category", TableInfo.Column("category", "INTEGER", false, 0, null, 1))
        columnsPhotos.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsPhotos.put("web", TableInfo.Column("web", "INTEGER", true, 0, null, 1))
        // The default is stored as SQL text, so DEFAULT '' in createAllTables is written here as
        // the two-character string "''" rather than an empty Kotlin string. A live column declared
        // DEFAULT "" or with no default would not match.
        columnsPhotos.put("networkcode", TableInfo.Column("networkcode", "TEXT", true, 0, "''", 1))
        columnsPhotos.put("replacesmid", TableInfo.Column("replacesmid", "INTEGER", true, 0, "0", 1))
        columnsPhotos.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        columnsPhotos.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        columnsPhotos.put("accuracy", TableInfo.Column("accuracy", "REAL", false, 0, null, 1))
        // loadmeta expects default "1" and notNull true, matching NOT NULL DEFAULT 1 in the DDL.
        columnsPhotos.put("loadmeta", TableInfo.Column("loadmeta", "INTEGER", true, 0, "1", 1))
        val foreignKeysPhotos: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesPhotos: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoPhotos: TableInfo = TableInfo("photos", columnsPhotos, foreignKeysPhotos, indicesPhotos)
        val existingPhotos: TableInfo = TableInfo.read(connection, "photos")
        if (!infoPhotos.equals(existingPhotos)) {
            return ValidationResult(false, ("photos(com.norvezo.reader.db.PhotoEntity).\n"
                    + " Expected:\n" + infoPhotos + "\n"
                    + " Found:\n" + existingPhotos))
        }
        val columnsProgressevents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        columnsProgressevents.put("progresseventId", TableInfo.Column("progresseventId", "INTEGER", false, 1, null, 1))
        columnsProgressevents.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsProgressevents.put("eventtime", TableInfo.Column("eventtime", "TEXT", true, 0, null, 1))
        columnsProgressevents.put("eventtype", TableInfo.Column("eventtype", "TEXT", true, 0, null, 1))
        columnsProgressevents.put("gps", TableInfo.Column("gps", "TEXT", false, 0, null, 1))
        columnsProgressevents.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        val foreignKeysProgressevents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // The index set is sized for one entry because progressevents has a single index.
        val indicesProgressevents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // TableInfo.Index takes the index name, whether it is unique, its column list and one sort
        // order per column. progressEventsByMid has three columns, so it also has three "ASC"
        // entries. Because CREATE INDEX gave no explicit order, SQLite reports ascending for each.
        indicesProgressevents.add(TableInfo.Index("progressEventsByMid", false, Arrays.asList("mid", "eventtime", "eventtype"), Arrays.asList("ASC", "ASC", "ASC")))
        val infoProgressevents: TableInfo = TableInfo("progressevents", columnsProgressevents, foreignKeysProgressevents, indicesProgressevents)
        val existingProgressevents: TableInfo = TableInfo.read(connection, "progressevents")
        if (!infoProgressevents.equals(existingProgressevents)) {
            return ValidationResult(false, ("progressevents(com.norvezo.reader.db.ProgressEventEntity).\n"
                    + " Expected:\n" + infoProgressevents + "\n"
                    + " Found:\n" + existingProgressevents))
        }
        // reads should have 34 columns, counting the readid key. All of them except detectionalarm
        // have a null default.
        val columnsReads: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(34)
        columnsReads.put("readid", TableInfo.Column("readid", "INTEGER", false, 1, null, 1))
        columnsReads.put("rtid", TableInfo.Column("rtid", "INTEGER", true, 0, null, 1))
        columnsReads.put("indexl", TableInfo.Column("indexl", "INTEGER", false, 0, null, 1))
        columnsReads.put("enteredvalue", TableInfo.Column("enteredvalue", "TEXT", false, 0, null, 1))
        columnsReads.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
        columnsReads.put("extended", TableInfo.Column("extended", "BLOB", false, 0, null, 1))
        columnsReads.put("multiregextended", TableInfo.Column("multiregextended", "TEXT", false, 0, null, 1))
        columnsReads.put("readtime", TableInfo.Column("readtime", "TEXT", true, 0, null, 1))
        columnsReads.put("mid", TableInfo.Column("mid", "INTEGER", false, 0, null, 1))
        columnsReads.put("tamper", TableInfo.Column("tamper", "INTEGER", true, 0, null, 1))
        // The expected column name is plain release. The backticks in the DDL quote the name and
        // are not part of it.
        columnsReads.put("release", TableInfo.Column("release", "INTEGER", true, 0, null, 1))
        columnsReads.put("leak", TableInfo.Column("leak", "INTEGER", true, 0, null, 1))
        // detectionalarm expects default "0" to match NOT NULL DEFAULT 0. A live table where the
        // column was added without that default would fail here.
        columnsReads.put("detectionalarm", TableInfo.Column("detectionalarm", "INTEGER", true, 0, "0", 1))
        columnsReads.put("backflow", TableInfo.Column("backflow", "INTEGER", true, 0, null, 1))
        columnsReads.put("gps", TableInfo.Column("gps", "TEXT", false, 0, null, 1))
        columnsReads.put("gpsaccuracy", TableInfo.Column("gpsaccuracy", "REAL", false, 0, null, 1))
        columnsReads.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        columnsReads.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsReads.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        columnsReads.put("thirdpartydata", TableInfo.Column("thirdpartydata", "BLOB", false, 0, null, 1))
        columnsReads.put("surveydata", TableInfo.Column("surveydata", "BLOB", false, 0, null, 1))
        columnsReads.put("replacementdata", TableInfo.Column("replacementdata", "BLOB", false, 0, null, 1))
        columnsReads.put("adhocserial", TableInfo.Column("adhocserial", "TEXT", false, 0, null, 1))
        columnsReads.put("driveby", TableInfo.Column("driveby", "INTEGER", true, 0, null, 1))
        columnsReads.put("gpstime", TableInfo.Column("gpstime", "TEXT", false, 0, null, 1))
        columnsReads.put("amrvendormode", TableInfo.Column("amrvendormode", "TEXT", false, 0, null, 1))
        columnsReads.put("amrvendormodeid", TableInfo.Column("amrvendormodeid", "INTEGER", false, 0, null, 1))
        columnsReads.put("srpid", TableInfo.Column("srpid", "INTEGER", false, 0, null, 1))
        columnsReads.put("schedulepurposeanswers", TableInfo.Column("schedulepurposeanswers", "TEXT", false, 0, null, 1))
        columnsReads.put("troublecodes", TableInfo.Column("troublecodes", "TEXT", false, 0, null, 1))
        columnsReads.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsReads.put("meterSerial", TableInfo.Column("meterSerial", "TEXT", false, 0, null, 1))
        columnsReads.put("validationworkflows", TableInfo.Column("validationworkflows", "TEXT", false, 0, null, 1))
        columnsReads.put("validationmetadata", TableInfo.Column("validationmetadata", "TEXT", false, 0, null, 1))
        val foreignKeysReads: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesReads: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // readByMid is expected as non-unique over mid then readtime, both ascending, mirroring
        // the CREATE INDEX in createAllTables.
        indicesReads.add(TableInfo.Index("readByMid", false, Arrays.asList("mid", "readtime"), Arrays.asList("ASC", "ASC")))
        val infoReads: TableInfo = TableInfo("reads", columnsReads, foreignKeysReads, indicesReads)
        val existingReads: TableInfo = TableInfo.read(connection, "reads")
        if (!infoReads.equals(existingReads)) {
            return ValidationResult(false, ("reads(com.norvezo.reader.db.ReadEntity).\n"
                    + " Expected:\n" + infoReads + "\n"
                    + " Found:\n" + existingReads))
        }
        val columnsReadsextras: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        columnsReadsextras.put("extraid", TableInfo.Column("extraid", "INTEGER", false, 1, null, 1))
        columnsReadsextras.put("readid", TableInfo.Column("readid", "INTEGER", false, 0, null, 1))
        columnsReadsextras.put("extra", TableInfo.Column("extra", "BLOB", false, 0, null, 1))
        columnsReadsextras.put("completiontime", TableInfo.Column("completiontime", "TEXT", false, 0, null, 1))
        columnsReadsextras.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        columnsReadsextras.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        // readsextras is the only table whose foreign-key set is not empty.
        val foreignKeysReadsextras: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. The values ("reads", "CASCADE",
        // "NO ACTION", readid to readid) match ON UPDATE NO ACTION ON DELETE CASCADE in the DDL.
        // Note that DELETE comes before UPDATE here, the reverse of the SQL.
        foreignKeysReadsextras.add(TableInfo.ForeignKey("reads", "CASCADE", "NO ACTION", Arrays.asList("readid"), Arrays.asList("readid")))
        val indicesReadsextras: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The index name is spelled readsExtrasByReadIid in both the DDL and here. Correcting the
        // spelling in only one place would make this comparison fail.
        indicesReadsextras.add(TableInfo.Index("readsExtrasByReadIid", false, Arrays.asList("readid"), Arrays.asList("ASC")))
        val infoReadsextras: TableInfo = TableInfo("readsextras", columnsReadsextras, foreignKeysReadsextras, indicesReadsextras)
        val existingReadsextras: TableInfo = TableInfo.read(connection, "readsextras")
        if (!infoReadsextras.equals(existingReadsextras)) {
            return ValidationResult(false, ("readsextras(com.norvezo.reader.db.ReadExtraEntity).\n"
                    + " Expected:\n" + infoReadsextras + "\n"
                    + " Found:\n" + existingReadsextras))
        }
        val columnsSurveyinfo: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        columnsSurveyinfo.put("surveyinfoid", TableInfo.Column("surveyinfoid", "INTEGER", false, 1, null, 1))
        columnsSurveyinfo.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsSurveyinfo.put("readid", TableInfo.Column("readid", "INTEGER", false, 0, null, 1))
        columnsSurveyinfo.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        columnsSurveyinfo.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        val foreignKeysSurveyinfo: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesSurveyinfo: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoSurveyinfo: TableInfo = TableInfo("surveyinfo", columnsSurveyinfo, foreignKeysSurveyinfo, indicesSurveyinfo)
        val existingSurveyinfo: TableInfo = TableInfo.read(connection, "surveyinfo")
        if (!infoSurveyinfo.equals(existingSurveyinfo)) {
            return ValidationResult(false, ("surveyinfo(com.norvezo.reader.db.SurveyInfoEntity).\n"
                    + " Expected:\n" + infoSurveyinfo + "\n"
                    + " Found:\n" + existingSurveyinfo))
        }
        // encryptionkey should have fifteen columns, all nullable apart from the autoincrement
        // key, which still reports notNull false.
        val columnsEncryptionkey: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        columnsEncryptionkey.put("encryptionkeyId", TableInfo.Column("encryptionkeyId", "INTEGER", false, 1, null, 1))
        columnsEncryptionkey.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("manufacturer", TableInfo.Column("manufacturer", "INTEGER", false, 0, null, 1))
        columnsEncryptionkey.put("mediumType", TableInfo.Column("mediumType", "INTEGER", false, 0, null, 1))
        columnsEncryptionkey.put("mode5key", TableInfo.Column("mode5key", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("mode7key", TableInfo.Column("mode7key", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("nfcdeviceguid", TableInfo.Column("nfcdeviceguid", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("nfcdevicekey", TableInfo.Column("nfcdevicekey", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("linklayerkey", TableInfo.Column("linklayerkey", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("productVersion", TableInfo.Column("productVersion", "INTEGER", false, 0, null, 1))
        columnsEncryptionkey.put("firmwareversion", TableInfo.Column("firmwareversion", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("producttype", TableInfo.Column("producttype", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("thirdpartyserial", TableInfo.Column("thirdpartyserial", "TEXT", false, 0, null, 1))
        columnsEncryptionkey.put("downloadedAt", TableInfo.Column("downloadedAt", "INTEGER", false, 0, null, 1))
        columnsEncryptionkey.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", false, 0, null, 1))
        val foreignKeysEncryptionkey: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesEncryptionkey: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // encryptionkeyByMiu is expected to be non-unique, so a live unique index of the same name
        // would not match.
        indicesEncryptionkey.add(TableInfo.Index("encryptionkeyByMiu", false, Arrays.asList("miu"), Arrays.asList("ASC")))
        val infoEncryptionkey: TableInfo = TableInfo("encryptionkey", columnsEncryptionkey, foreignKeysEncryptionkey, indicesEncryptionkey)
        val existingEncryptionkey: TableInfo = TableInfo.read(connection, "encryptionkey")
        if (!infoEncryptionkey.equals(existingEncryptionkey)) {
            return ValidationResult(false, ("encryptionkey(com.norvezo.reader.db.EncryptionKeyEntity).\n"
                    + " Expected:\n" + infoEncryptionkey + "\n"
                    + " Found:\n" + existingEncryptionkey))
        }
        val columnsUseractions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        columnsUseractions.put("useractionid", TableInfo.Column("useractionid", "INTEGER", false, 1, null, 1))
        columnsUseractions.put("userid", TableInfo.Column("userid", "TEXT", false, 0, null, 1))
        columnsUseractions.put("actiondata", TableInfo.Column("actiondata", "BLOB", false, 0, null, 1))
        columnsUseractions.put("actioninfo", TableInfo.Column("actioninfo", "TEXT", false, 0, null, 1))
        columnsUseractions.put("actiontime", TableInfo.Column("actiontime", "TEXT", false, 0, null, 1))
        columnsUseractions.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
        columnsUseractions.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        val foreignKeysUseractions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesUseractions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoUseractions: TableInfo = TableInfo("useractions", columnsUseractions, foreignKeysUseractions, indicesUseractions)
        val existingUseractions: TableInfo = TableInfo.read(connection, "useractions")
        if (!infoUseractions.equals(existingUseractions)) {
            return ValidationResult(false, ("useractions(com.norvezo.reader.db.UserActionEntity).\n"
                    + " Expected:\n" + infoUseractions + "\n"
                    + " Found:\n" + existingUseractions))
        }
        // routedata is the smallest of the autoincrement tables, with the key plus two NOT NULL
        // TEXT columns.
        val columnsRoutedata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        columnsRoutedata.put("routedataid", TableInfo.Column("routedataid", "INTEGER", false, 1, null, 1))
        columnsRoutedata.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        columnsRoutedata.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val foreignKeysRoutedata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesRoutedata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoRoutedata: TableInfo = TableInfo("routedata", columnsRoutedata, foreignKeysRoutedata, indicesRoutedata)
        val existingRoutedata: TableInfo = TableInfo.read(connection, "routedata")
        if (!infoRoutedata.equals(existingRoutedata)) {
            return ValidationResult(false, ("routedata(com.norvezo.reader.db.RouteDataEntity).\n"
                    + " Expected:\n" + infoRoutedata + "\n"
                    + " Found:\n" + existingRoutedata))
        }
        // meters should have 95 columns. Because the map is keyed by name, adding or dropping a
        // column in the DDL without adding or removing its put call here leaves the two counts out
        // of step and validation fails.
        val columnsMeters: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(95)
        // The DDL declares mid INTEGER NOT NULL and makes it the key through PRIMARY KEY(`mid`) at
        // the end of the statement. SQLite then reports notnull 1 and primary-key position 1,
        // hence true and 1 here.
        columnsMeters.put("mid", TableInfo.Column("mid", "INTEGER", true, 1, null, 1))
        columnsMeters.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        columnsMeters.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        columnsMeters.put("accountName", TableInfo.Column("accountName", "TEXT", false, 0, null, 1))
        columnsMeters.put("accountAddress", TableInfo.Column("accountAddress", "TEXT", false, 0, null, 1))
        columnsMeters.put("accountRef", TableInfo.Column("accountRef", "TEXT", false, 0, null, 1))
        columnsMeters.put("fao", TableInfo.Column("fao", "TEXT", false, 0, null, 1))
        columnsMeters.put("billAddress", TableInfo.Column("billAddress", "TEXT", false, 0, null, 1))
        columnsMeters.put("billPostcode", TableInfo.Column("billPostcode", "TEXT", false, 0, null, 1))
        columnsMeters.put("activationDate", TableInfo.Column("activationDate", "TEXT", false, 0, null, 1))
        columnsMeters.put("wcName", TableInfo.Column("wcName", "TEXT", false, 0, null, 1))
        columnsMeters.put("wcSurName", TableInfo.Column("wcSurName", "TEXT", false, 0, null, 1))
        columnsMeters.put("wcPhone", TableInfo.Column("wcPhone", "TEXT", false, 0, null, 1))
        columnsMeters.put("email", TableInfo.Column("email", "TEXT", false, 0, null, 1))
        columnsMeters.put("serial", TableInfo.Column("serial", "TEXT", false, 0, null, 1))
        columnsMeters.put("pseudoSerial", TableInfo.Column("pseudoSerial", "TEXT", false, 0, null, 1))
        columnsMeters.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsMeters.put("connectionRef", TableInfo.Column("connectionRef", "TEXT", false, 0, null, 1))
        columnsMeters.put("skipgroupid", TableInfo.Column("skipgroupid", "INTEGER", false, 0, null, 1))
        columnsMeters.put("gpsLocation", TableInfo.Column("gpsLocation", "TEXT", false, 0, null, 1))
        columnsMeters.put("secondaryGpsLocation", TableInfo.Column("secondaryGpsLocation", "TEXT", false, 0, null, 1))
        columnsMeters.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, 1))
        columnsMeters.put("originalSequence", TableInfo.Column("originalSequence", "INTEGER", true, 0, null, 1))
        columnsMeters.put("sequenceOffset", TableInfo.Column("sequenceOffset", "INTEGER", true, 0, null, 1))
        columnsMeters.put("nonDomestic", TableInfo.Column("nonDomestic", "INTEGER", true, 0, null, 1))
        columnsMeters.put("nonDomesticMessage", TableInfo.Column("nonDomesticMessage", "TEXT", false, 0, null, 1))
        columnsMeters.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, 1))
        columnsMeters.put("secondaryComment", TableInfo.Column("secondaryComment", "TEXT", false, 0, null, 1))
        columnsMeters.put("propertyAddress", TableInfo.Column("propertyAddress", "TEXT", false, 0, null, 1))
        columnsMeters.put("propertyRef", TableInfo.Column("propertyRef", "TEXT", false, 0, null, 1))
        columnsMeters.put("propertySequence", TableInfo.Column("propertySequence", "INTEGER", false, 0, null, 1))
        columnsMeters.put("addressPostcode", TableInfo.Column("addressPostcode", "TEXT", false, 0, null, 1))
        columnsMeters.put("propertyPostcode", TableInfo.Column("propertyPostcode", "TEXT", false, 0, null, 1))
        columnsMeters.put("meterInstallationDate", TableInfo.Column("meterInstallationDate", "TEXT", false, 0, null, 1))
        columnsMeters.put("miuInstallationDate", TableInfo.Column("miuInstallationDate", "TEXT", false, 0, null, 1))
        columnsMeters.put("dma", TableInfo.Column("dma", "TEXT", false, 0, null, 1))
        columnsMeters.put("owner", TableInfo.Column("owner", "TEXT", false, 0, null, 1))
        // The expected name is plain group. The backticks in the DDL only quote the keyword.
        columnsMeters.put("group", TableInfo.Column("group", "TEXT", false, 0, null, 1))
        columnsMeters.put("purpose", TableInfo.Column("purpose", "TEXT", false, 0, null, 1))
        columnsMeters.put("chamber", TableInfo.Column("chamber", "TEXT", false, 0, null, 1))
        columnsMeters.put("model", TableInfo.Column("model", "INTEGER", true, 0, null, 1))
        columnsMeters.put("nominalSize", TableInfo.Column("nominalSize", "INTEGER", true, 0, null, 1))
        columnsMeters.put("brand", TableInfo.Column("brand", "INTEGER", true, 0, null, 1))
        columnsMeters.put("chamberSurround", TableInfo.Column("chamberSurround", "TEXT", false, 0, null, 1))
        columnsMeters.put("connectionCategory", TableInfo.Column("connectionCategory", "TEXT", false, 0, null, 1))
        columnsMeters.put("isSuppressBilling", TableInfo.Column("isSuppressBilling", "INTEGER", true, 0, null, 1))
        columnsMeters.put("phoneNumber1", TableInfo.Column("phoneNumber1", "TEXT", false, 0, null, 1))
        columnsMeters.put("phoneNumber2", TableInfo.Column("phoneNumber2", "TEXT", false, 0, null, 1))
        columnsMeters.put("accounttags", TableInfo.Column("accounttags", "TEXT", false, 0, null, 1))
        columnsMeters.put("isHasPhotos", TableInfo.Column("isHasPhotos", "INTEGER", true, 0, null, 1))
        columnsMeters.put("isEnRouteTime", TableInfo.Column("isEnRouteTime", "INTEGER", true, 0, null, 1))
        columnsMeters.put("isOnSiteTime", TableInfo.Column("isOnSiteTime", "INTEGER", true, 0, null, 1))
        columnsMeters.put("onSiteTime", TableInfo.Column("onSiteTime", "TEXT", false, 0, null, 1))
        columnsMeters.put("photoIds", TableInfo.Column("photoIds", "TEXT", false, 0, null, 1))
        // collectionMethod expects default "0", the only default in meters. meterschanged also
        // keeps collection-method values, but without defaults.
        columnsMeters.put("collectionMethod", TableInfo.Column("collectionMethod", "INTEGER", true, 0, "0", 1))
        columnsMeters.put("meterType", TableInfo.Column("meterType", "TEXT", false, 0, null, 1))
        columnsMeters.put("meterFormatId", TableInfo.Column("meterFormatId", "INTEGER", true, 0, null, 1))
        columnsMeters.put("extended", TableInfo.Column("extended", "TEXT", false, 0, null, 1))
        columnsMeters.put("historicReadidToReaderName", TableInfo.Column("historicReadidToReaderName", "TEXT", false, 0, null, 1))
        columnsMeters.put("mref", TableInfo.Column("mref", "TEXT", false, 0, null, 1))
        columnsMeters.put("expectedHighFlowRate", TableInfo.Column("expectedHighFlowRate", "REAL", true, 0, null, 1))
        columnsMeters.put("expectedLowFlowRate", TableInfo.Column("expectedLowFlowRate", "REAL", true, 0, null, 1))
        columnsMeters.put("meterFlows", TableInfo.Column("meterFlows", "TEXT", false, 0, null, 1))
        columnsMeters.put("isFailedRead", TableInfo.Column("isFailedRead", "INTEGER", true, 0, null, 1))
        // tags is NOT NULL in meters but nullable in reads and amrmodes, so each table's
        // expectation follows its own DDL rather than a shared one.
        columnsMeters.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        columnsMeters.put("readClassification", TableInfo.Column("readClassification", "INTEGER", false, 0, null, 1))
        columnsMeters.put("geoSequence", TableInfo.Column("geoSequence", "INTEGER", true, 0, null, 1))
        columnsMeters.put("amrvmid", TableInfo.Column("amrvmid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("amrgid", TableInfo.Column("amrgid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("mobileDisplay", TableInfo.Column("mobileDisplay", "TEXT", false, 0, null, 1))
        columnsMeters.put("sourceNid", TableInfo.Column("sourceNid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("historicalReads", TableInfo.Column("historicalReads", "TEXT", false, 0, null, 1))
        columnsMeters.put("historicalSkips", TableInfo.Column("historicalSkips", "TEXT", false, 0, null, 1))
        columnsMeters.put("mltid", TableInfo.Column("mltid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("routeName", TableInfo.Column("routeName", "TEXT", false, 0, null, 1))
        columnsMeters.put("isTakingAdhoc", TableInfo.Column("isTakingAdhoc", "INTEGER", true, 0, null, 1))
        columnsMeters.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsMeters.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
        columnsMeters.put("replacesMid", TableInfo.Column("replacesMid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("replacedByMid", TableInfo.Column("replacedByMid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("isMeterReplacement", TableInfo.Column("isMeterReplacement", "INTEGER", true, 0, null, 1))
        columnsMeters.put("isMiuReplacement", TableInfo.Column("isMiuReplacement", "INTEGER", true, 0, null, 1))
        columnsMeters.put("isNewMeter", TableInfo.Column("isNewMeter", "INTEGER", true, 0, null, 1))
        columnsMeters.put("configurationTime", TableInfo.Column("configurationTime", "TEXT", false, 0, null, 1))
        columnsMeters.put("updatedSpecialInstruction", TableInfo.Column("updatedSpecialInstruction", "TEXT", false, 0, null, 1))
        columnsMeters.put("updatedSafeguardNotice", TableInfo.Column("updatedSafeguardNotice", "TEXT", false, 0, null, 1))
        columnsMeters.put("locationcode", TableInfo.Column("locationcode", "INTEGER", true, 0, null, 1))
        columnsMeters.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        columnsMeters.put("padid", TableInfo.Column("padid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("maid", TableInfo.Column("maid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("filterString", TableInfo.Column("filterString", "TEXT", false, 0, null, 1))
        columnsMeters.put("searchString", TableInfo.Column("searchString", "TEXT", false, 0, null, 1))
        columnsMeters.put("srpid", TableInfo.Column("srpid", "INTEGER", false, 0, null, 1))
        columnsMeters.put("ptid", TableInfo.Column("ptid", "INTEGER", true, 0, null, 1))
        columnsMeters.put("wwsid", TableInfo.Column("wwsid", "INTEGER", true, 0, null, 1))
        val foreignKeysMeters: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeters: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // meterByAmrGid is expected as non-unique on amrgid, ascending.
        indicesMeters.add(TableInfo.Index("meterByAmrGid", false, Arrays.asList("amrgid"), Arrays.asList("ASC")))
        val infoMeters: TableInfo = TableInfo("meters", columnsMeters, foreignKeysMeters, indicesMeters)
        val existingMeters: TableInfo = TableInfo.read(connection, "meters")
        if (!infoMeters.equals(existingMeters)) {
            return ValidationResult(false, ("meters(com.norvezo.reader.db.MeterEntity).\n"
                    + " Expected:\n" + infoMeters + "\n"
                    + " Found:\n" + existingMeters))
        }
        val columnsRouteitems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        // routeitems.id is declared INTEGER NOT NULL and made the key by a table constraint, so it
        // is expected as notNull true with position 1, like meters.mid.
        columnsRouteitems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsRouteitems.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        columnsRouteitems.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        columnsRouteitems.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("geoSequence", TableInfo.Column("geoSequence", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("propertySequence", TableInfo.Column("propertySequence", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("readClassificationPriority", TableInfo.Column("readClassificationPriority", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("collectionMethod", TableInfo.Column("collectionMethod", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("meterFlags", TableInfo.Column("meterFlags", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("readFlags", TableInfo.Column("readFlags", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("readType", TableInfo.Column("readType", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("driveByAttemptPercent", TableInfo.Column("driveByAttemptPercent", "INTEGER", true, 0, null, 1))
        // miu is the only nullable TEXT column in routeitems, while routeNameIndex is its only
        // nullable integer.
        columnsRouteitems.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsRouteitems.put("encryptionKeyId", TableInfo.Column("encryptionKeyId", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("srpid", TableInfo.Column("srpid", "INTEGER", true, 0, null, 1))
        columnsRouteitems.put("routeNameIndex", TableInfo.Column("routeNameIndex", "INTEGER", false, 0, null, 1))
        columnsRouteitems.put("hasPartialRead", TableInfo.Column("hasPartialRead", "INTEGER", true, 0, null, 1))
        val foreignKeysRouteitems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesRouteitems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoRouteitems: TableInfo = TableInfo("routeitems", columnsRouteitems, foreignKeysRouteitems, indicesRouteitems)
        val existingRouteitems: TableInfo = TableInfo.read(connection, "routeitems")
        if (!infoRouteitems.equals(existingRouteitems)) {
            return ValidationResult(false, ("routeitems(com.norvezo.reader.db.RouteItemEntity).\n"
                    + " Expected:\n" + infoRouteitems + "\n"
                    + " Found:\n" + existingRouteitems))
        }
        val columnsLocationcodes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // lid is NOT NULL and the primary key, giving true and 1. displayorder is the only other
        // required column.
        columnsLocationcodes.put("lid", TableInfo.Column("lid", "INTEGER", true, 1, null, 1))
        columnsLocationcodes.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        columnsLocationcodes.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
        columnsLocationcodes.put("displayorder", TableInfo.Column("displayorder", "INTEGER", true, 0, null, 1))
        val foreignKeysLocationcodes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesLocationcodes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoLocationcodes: TableInfo = TableInfo("locationcodes", columnsLocationcodes, foreignKeysLocationcodes, indicesLocationcodes)
        val existingLocationcodes: TableInfo = TableInfo.read(connection, "locationcodes")
        if (!infoLocationcodes.equals(existingLocationcodes)) {
            return ValidationResult(false, ("locationcodes(com.norvezo.reader.db.LocationCodeEntity).\n"
                    + " Expected:\n" + infoLocationcodes + "\n"
                    + " Found:\n" + existingLocationcodes))
        }
        val columnsLocationtypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        columnsLocationtypes.put("mltid", TableInfo.Column("mltid", "INTEGER", true, 1, null, 1))
        columnsLocationtypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val foreignKeysLocationtypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesLocationtypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoLocationtypes: TableInfo = TableInfo("locationtypes", columnsLocationtypes, foreignKeysLocationtypes, indicesLocationtypes)
        val existingLocationtypes: TableInfo = TableInfo.read(connection, "locationtypes")
        if (!infoLocationtypes.equals(existingLocationtypes)) {
            return ValidationResult(false, ("locationtypes(com.norvezo.reader.db.LocationTypeEntity).\n"
                    + " Expected:\n" + infoLocationtypes + "\n"
                    + " Found:\n" + existingLocationtypes))
        }
        val columnsMeteractions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // The key is expected under the name actiondId, with notNull false because its DDL has no
        // NOT NULL.
        columnsMeteractions.put("actiondId", TableInfo.Column("actiondId", "INTEGER", false, 1, null, 1))
        columnsMeteractions.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsMeteractions.put("category", TableInfo.Column("category", "TEXT", true, 0, null, 1))
        columnsMeteractions.put("categorytypename", TableInfo.Column("categorytypename", "TEXT", true, 0, null, 1))
        columnsMeteractions.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        columnsMeteractions.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        val foreignKeysMeteractions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeteractions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        indicesMeteractions.add(TableInfo.Index("meteractionsByMid", false, Arrays.asList("mid"), Arrays.asList("ASC")))
        val infoMeteractions: TableInfo = TableInfo("meteractions", columnsMeteractions, foreignKeysMeteractions, indicesMeteractions)
        val existingMeteractions: TableInfo = TableInfo.read(connection, "meteractions")
        if (!infoMeteractions.equals(existingMeteractions)) {
            return ValidationResult(false, ("meteractions(com.norvezo.reader.db.MeterActionEntity).\n"
                    + " Expected:\n" + infoMeteractions + "\n"
                    + " Found:\n" + existingMeteractions))
        }
        val columnsMeternotes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        columnsMeternotes.put("readerNoteId", TableInfo.Column("readerNoteId", "INTEGER", false, 1, null, 1))
        columnsMeternotes.put("noteId", TableInfo.Column("noteId", "INTEGER", false, 0, null, 1))
        columnsMeternotes.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsMeternotes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        columnsMeternotes.put("time", TableInfo.Column("time", "TEXT", false, 0, null, 1))
        columnsMeternotes.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        val foreignKeysMeternotes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeternotes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        indicesMeternotes.add(TableInfo.Index("meternotesByMid", false, Arrays.asList("mid"), Arrays.asList("ASC")))
        val infoMeternotes: TableInfo = TableInfo("meternotes", columnsMeternotes, foreignKeysMeternotes, indicesMeternotes)
        val existingMeternotes: TableInfo = TableInfo.read(connection, "meternotes")
        if (!infoMeternotes.equals(existingMeternotes)) {
            return ValidationResult(false, ("meternotes(com.norvezo.reader.db.MeterNoteEntity).\n"
                    + " Expected:\n" + infoMeternotes + "\n"
                    + " Found:\n" + existingMeternotes))
        }
        val columnsAmrmodes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // amrmodes.id is the autoincrement key that also carries NOT NULL, so it is expected with
        // notNull true. The other autoincrement keys without NOT NULL, such as failedreadid, are
        // expected with false.
        columnsAmrmodes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsAmrmodes.put("amrvmid", TableInfo.Column("amrvmid", "INTEGER", true, 0, null, 1))
        columnsAmrmodes.put("vendortype", TableInfo.Column("vendortype", "TEXT", false, 0, null, 1))
        columnsAmrmodes.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        columnsAmrmodes.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, 1))
        columnsAmrmodes.put("driveBy", TableInfo.Column("driveBy", "INTEGER", true, 0, null, 1))
        columnsAmrmodes.put("automaticTimeSynchronization", TableInfo.Column("automaticTimeSynchronization", "INTEGER", true, 0, null, 1))
        val foreignKeysAmrmodes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesAmrmodes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoAmrmodes: TableInfo = TableInfo("amrmodes", columnsAmrmodes, foreignKeysAmrmodes, indicesAmrmodes)
        val existingAmrmodes: TableInfo = TableInfo.read(connection, "amrmodes")
        if (!infoAmrmodes.equals(existingAmrmodes)) {
            return ValidationResult(false, ("amrmodes(com.norvezo.reader.db.AMRModeEntity).\n"
                    + " Expected:\n" + infoAmrmodes + "\n"
                    + " Found:\n" + existingAmrmodes))
        }
        val columnsAmrgroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        // gid is autoincrement without NOT NULL, so it is expected with notNull false and position
        // 1.
        columnsAmrgroups.put("gid", TableInfo.Column("gid", "INTEGER", false, 1, null, 1))
        columnsAmrgroups.put("ref", TableInfo.Column("ref", "TEXT", true, 0, null, 1))
        columnsAmrgroups.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, 1))
        columnsAmrgroups.put("tagString", TableInfo.Column("tagString", "TEXT", true, 0, null, 1))
        columnsAmrgroups.put("location", TableInfo.Column("location", "TEXT", true, 0, null, 1))
        columnsAmrgroups.put("meterCount", TableInfo.Column("meterCount", "INTEGER", true, 0, null, 1))
        val foreignKeysAmrgroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesAmrgroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The second argument true marks renvitiaRef as unique. If the live index were non-unique,
        // or covered a different column, equals would fail for amrgroups.
        indicesAmrgroups.add(TableInfo.Index("renvitiaRef", true, Arrays.asList("ref"), Arrays.asList("ASC")))
        val infoAmrgroups: TableInfo = TableInfo("amrgroups", columnsAmrgroups, foreignKeysAmrgroups, indicesAmrgroups)
        val existingAmrgroups: TableInfo = TableInfo.read(connection, "amrgroups")
        if (!infoAmrgroups.equals(existingAmrgroups)) {
            return ValidationResult(false, ("amrgroups(com.norvezo.reader.db.RenviTiaEntity).\n"
                    + " Expected:\n" + infoAmrgroups + "\n"
                    + " Found:\n" + existingAmrgroups))
        }
        // scheduledroutepurposes should have eighteen columns, of which only name, description and
        // instruction are nullable.
        val columnsScheduledroutepurposes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        columnsScheduledroutepurposes.put("srpid", TableInfo.Column("srpid", "INTEGER", true, 1, null, 1))
        columnsScheduledroutepurposes.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        columnsScheduledroutepurposes.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        columnsScheduledroutepurposes.put("instruction", TableInfo.Column("instruction", "TEXT", false, 0, null, 1))
        columnsScheduledroutepurposes.put("isRequirePhoto", TableInfo.Column("isRequirePhoto", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("isRequireComment", TableInfo.Column("isRequireComment", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("cpid", TableInfo.Column("cpid", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("cpids", TableInfo.Column("cpids", "TEXT", true, 0, null, 1))
        columnsScheduledroutepurposes.put("isAllowNonPurposeComments", TableInfo.Column("isAllowNonPurposeComments", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("isAllowOtherPurposeComments", TableInfo.Column("isAllowOtherPurposeComments", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("isExcludeReadingFromDriveBy", TableInfo.Column("isExcludeReadingFromDriveBy", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("rdcsid", TableInfo.Column("rdcsid", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("provisionningId", TableInfo.Column("provisionningId", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("provisionningName", TableInfo.Column("provisionningName", "TEXT", true, 0, null, 1))
        columnsScheduledroutepurposes.put("provisionningMode", TableInfo.Column("provisionningMode", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("provisionningConfigProfiles", TableInfo.Column("provisionningConfigProfiles", "TEXT", true, 0, null, 1))
        columnsScheduledroutepurposes.put("configurationPurpose", TableInfo.Column("configurationPurpose", "INTEGER", true, 0, null, 1))
        columnsScheduledroutepurposes.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        val foreignKeysScheduledroutepurposes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesScheduledroutepurposes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoScheduledroutepurposes: TableInfo = TableInfo("scheduledroutepurposes", columnsScheduledroutepurposes, foreignKeysScheduledroutepurposes, indicesScheduledroutepurposes)
        val existingScheduledroutepurposes: TableInfo = TableInfo.read(connection, "scheduledroutepurposes")
        if (!infoScheduledroutepurposes.equals(existingScheduledroutepurposes)) {
            return ValidationResult(false, ("scheduledroutepurposes(com.norvezo.reader.db.ScheduledRoutePurposeEntity).\n"
                    + " Expected:\n" + infoScheduledroutepurposes + "\n"
                    + " Found:\n" + existingScheduledroutepurposes))
        }
        // configprofiles should have six columns, all NOT NULL, with cpid as the caller-supplied
        // key.
        val columnsConfigprofiles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        columnsConfigprofiles.put("cpid", TableInfo.Column("cpid", "INTEGER", true, 1, null, 1))
        columnsConfigprofiles.put("norvezoName", TableInfo.Column("norvezoName", "TEXT", true, 0, null, 1))
        columnsConfigprofiles.put("miuType", TableInfo.Column("miuType", "TEXT", true, 0, null, 1))
        columnsConfigprofiles.put("profileType", TableInfo.Column("profileType", "INTEGER", true, 0, null, 1))
        columnsConfigprofiles.put("profileName", TableInfo.Column("profileName", "TEXT", true, 0, null, 1))
        columnsConfigprofiles.put("rawProfile", TableInfo.Column("rawProfile", "TEXT", true, 0, null, 1))
        val foreignKeysConfigprofiles: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesConfigprofiles: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoConfigprofiles: TableInfo = TableInfo("configprofiles", columnsConfigprofiles, foreignKeysConfigprofiles, indicesConfigprofiles)
        val existingConfigprofiles: TableInfo = TableInfo.read(connection, "configprofiles")
        if (!infoConfigprofiles.equals(existingConfigprofiles)) {
            return ValidationResult(false, ("configprofiles(com.norvezo.reader.db.ConfigProfileEntity).\n"
                    + " Expected:\n" + infoConfigprofiles + "\n"
                    + " Found:\n" + existingConfigprofiles))
        }
        // meterformat should have two columns, the mfid key and a NOT NULL name.
        val columnsMeterformat: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        columnsMeterformat.put("mfid", TableInfo.Column("mfid", "INTEGER", true, 1, null, 1))
        columnsMeterformat.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        val foreignKeysMeterformat: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeterformat: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoMeterformat: TableInfo = TableInfo("meterformat", columnsMeterformat, foreignKeysMeterformat, indicesMeterformat)
        val existingMeterformat: TableInfo = TableInfo.read(connection, "meterformat")
        if (!infoMeterformat.equals(existingMeterformat)) {
            return ValidationResult(false, ("meterformat(com.norvezo.reader.db.MeterFormatEntity).\n"
                    + " Expected:\n" + infoMeterformat + "\n"
                    + " Found:\n" + existingMeterformat))
        }
        // privateaccountdata should have two columns, the autoincrement padid and a nullable data
        // column.
        val columnsPrivateaccountdata: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        columnsPrivateaccountdata.put("padid", TableInfo.Column("padid", "INTEGER", false, 1, null, 1))
        columnsPrivateaccountdata.put("data", TableInfo.Column("data", "TEXT", false, 0, null, 1))
        val foreignKeysPrivateaccountdata: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesPrivateaccountdata: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoPrivateaccountdata: TableInfo = TableInfo("privateaccountdata", columnsPrivateaccountdata, foreignKeysPrivateaccountdata, indicesPrivateaccountdata)
        val existingPrivateaccountdata: TableInfo = TableInfo.read(connection, "privateaccountdata")
        if (!infoPrivateaccountdata.equals(existingPrivateaccountdata)) {
            return ValidationResult(false, ("privateaccountdata(com.norvezo.reader.db.PrivateAccountDataEntity).\n"
                    + " Expected:\n" + infoPrivateaccountdata + "\n"
                    + " Found:\n" + existingPrivateaccountdata))
        }
        val columnsMeterschanged: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        // cid is autoincrement and NOT NULL in the DDL, so it is expected as notNull true, like
        // amrmodes.id.
        columnsMeterschanged.put("cid", TableInfo.Column("cid", "INTEGER", true, 1, null, 1))
        columnsMeterschanged.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsMeterschanged.put("meterserial", TableInfo.Column("meterserial", "TEXT", true, 0, null, 1))
        columnsMeterschanged.put("oldMiu", TableInfo.Column("oldMiu", "TEXT", false, 0, null, 1))
        columnsMeterschanged.put("updatedMiu", TableInfo.Column("updatedMiu", "TEXT", false, 0, null, 1))
        columnsMeterschanged.put("oldCollectionMethod", TableInfo.Column("oldCollectionMethod", "INTEGER", false, 0, null, 1))
        columnsMeterschanged.put("updatedCollectionMethod", TableInfo.Column("updatedCollectionMethod", "INTEGER", false, 0, null, 1))
        columnsMeterschanged.put("cancelled", TableInfo.Column("cancelled", "INTEGER", true, 0, null, 1))
        // readid and configurationreadid both expect default "0". meterschanged is the only table
        // whose readid column is NOT NULL with a default.
        columnsMeterschanged.put("readid", TableInfo.Column("readid", "INTEGER", true, 0, "0", 1))
        columnsMeterschanged.put("configurationreadid", TableInfo.Column("configurationreadid", "INTEGER", true, 0, "0", 1))
        columnsMeterschanged.put("oldmiuinstalldate", TableInfo.Column("oldmiuinstalldate", "TEXT", false, 0, null, 1))
        columnsMeterschanged.put("newmiuinstalldate", TableInfo.Column("newmiuinstalldate", "TEXT", false, 0, null, 1))
        columnsMeterschanged.put("pending", TableInfo.Column("pending", "INTEGER", true, 0, null, 1))
        val foreignKeysMeterschanged: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeterschanged: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoMeterschanged: TableInfo = TableInfo("meterschanged", columnsMeterschanged, foreignKeysMeterschanged, indicesMeterschanged)
        val existingMeterschanged: TableInfo = TableInfo.read(connection, "meterschanged")
        if (!infoMeterschanged.equals(existingMeterschanged)) {
            return ValidationResult(false, ("meterschanged(com.norvezo.reader.db.MetersChangedEntity).\n"
                    + " Expected:\n" + infoMeterschanged + "\n"
                    + " Found:\n" + existingMeterschanged))
        }
        val columnsConfigurationresults: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        // confrsid is autoincrement and NOT NULL, so it is expected as notNull true with position
        // 1.
        columnsConfigurationresults.put("confrsid", TableInfo.Column("confrsid", "INTEGER", true, 1, null, 1))
        columnsConfigurationresults.put("mid", TableInfo.Column("mid", "INTEGER", false, 0, null, 1))
        columnsConfigurationresults.put("readid", TableInfo.Column("readid", "INTEGER", false, 0, null, 1))
        columnsConfigurationresults.put("rawdata", TableInfo.Column("rawdata", "TEXT", false, 0, null, 1))
        columnsConfigurationresults.put("profileapplied", TableInfo.Column("profileapplied", "INTEGER", true, 0, null, 1))
        columnsConfigurationresults.put("miu", TableInfo.Column("miu", "TEXT", false, 0, null, 1))
        columnsConfigurationresults.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsConfigurationresults.put("success", TableInfo.Column("success", "INTEGER", true, 0, null, 1))
        columnsConfigurationresults.put("serial", TableInfo.Column("serial", "TEXT", false, 0, null, 1))
        columnsConfigurationresults.put("configurationdatetime", TableInfo.Column("configurationdatetime", "TEXT", false, 0, null, 1))
        val foreignKeysConfigurationresults: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesConfigurationresults: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoConfigurationresults: TableInfo = TableInfo("configurationresults", columnsConfigurationresults, foreignKeysConfigurationresults, indicesConfigurationresults)
        val existingConfigurationresults: TableInfo = TableInfo.read(connection, "configurationresults")
        if (!infoConfigurationresults.equals(existingConfigurationresults)) {
            return ValidationResult(false, ("configurationresults(com.norvezo.reader.db.ConfigurationResultEntity).\n"
                    + " Expected:\n" + infoConfigurationresults + "\n"
                    + " Found:\n" + existingConfigurationresults))
        }
        // navigationresponses should have ten columns, all NOT NULL, including the autoincrement
        // key navigationresponseid.
        val columnsNavigationresponses: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        columnsNavigationresponses.put("navigationresponseid", TableInfo.Column("navigationresponseid", "INTEGER", true, 1, null, 1))
        columnsNavigationresponses.put("metercount", TableInfo.Column("metercount", "INTEGER", true, 0, null, 1))
        columnsNavigationresponses.put("originRequestBody", TableInfo.Column("originRequestBody", "TEXT", true, 0, null, 1))
        columnsNavigationresponses.put("responsetime", TableInfo.Column("responsetime", "TEXT", true, 0, null, 1))
        columnsNavigationresponses.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        columnsNavigationresponses.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        columnsNavigationresponses.put("directionsresponse", TableInfo.Column("directionsresponse", "TEXT", true, 0, null, 1))
        columnsNavigationresponses.put("exitlongitude", TableInfo.Column("exitlongitude", "REAL", true, 0, null, 1))
        columnsNavigationresponses.put("exitlatitude", TableInfo.Column("exitlatitude", "REAL", true, 0, null, 1))
        columnsNavigationresponses.put("progress", TableInfo.Column("progress", "TEXT", true, 0, null, 1))
        val foreignKeysNavigationresponses: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesNavigationresponses: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoNavigationresponses: TableInfo = TableInfo("navigationresponses", columnsNavigationresponses, foreignKeysNavigationresponses, indicesNavigationresponses)
        val existingNavigationresponses: TableInfo = TableInfo.read(connection, "navigationresponses")
        if (!infoNavigationresponses.equals(existingNavigationresponses)) {
            return ValidationResult(false, ("navigationresponses(com.norvezo.reader.db.NavigationResponseEntity).\n"
                    + " Expected:\n" + infoNavigationresponses + "\n"
                    + " Found:\n" + existingNavigationresponses))
        }
        // meterattributes should have nine columns, with only name and mainregistername nullable.
        val columnsMeterattributes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        columnsMeterattributes.put("maid", TableInfo.Column("maid", "INTEGER", true, 1, null, 1))
        columnsMeterattributes.put("mbid", TableInfo.Column("mbid", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("mmid", TableInfo.Column("mmid", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("mnsid", TableInfo.Column("mnsid", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("muid", TableInfo.Column("muid", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("mfid", TableInfo.Column("mfid", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        columnsMeterattributes.put("multireg", TableInfo.Column("multireg", "INTEGER", true, 0, null, 1))
        columnsMeterattributes.put("mainregistername", TableInfo.Column("mainregistername", "TEXT", false, 0, null, 1))
        val foreignKeysMeterattributes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeterattributes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoMeterattributes: TableInfo = TableInfo("meterattributes", columnsMeterattributes, foreignKeysMeterattributes, indicesMeterattributes)
        val existingMeterattributes: TableInfo = TableInfo.read(connection, "meterattributes")
        if (!infoMeterattributes.equals(existingMeterattributes)) {
            return ValidationResult(false, ("meterattributes(com.norvezo.reader.db.MeterAttributesEntity).\n"
                    + " Expected:\n" + infoMeterattributes + "\n"
                    + " Found:\n" + existingMeterattributes))
        }
        // meterregisters should have nine columns, all NOT NULL, keyed by registerid.
        val columnsMeterregisters: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        columnsMeterregisters.put("registerid", TableInfo.Column("registerid", "INTEGER", true, 1, null, 1))
        columnsMeterregisters.put("maid", TableInfo.Column("maid", "INTEGER", true, 0, null, 1))
        columnsMeterregisters.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        columnsMeterregisters.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0, null, 1))
        columnsMeterregisters.put("ref", TableInfo.Column("ref", "TEXT", true, 0, null, 1))
        columnsMeterregisters.put("mandatory", TableInfo.Column("mandatory", "INTEGER", true, 0, null, 1))
        columnsMeterregisters.put("consumption", TableInfo.Column("consumption", "INTEGER", true, 0, null, 1))
        columnsMeterregisters.put("muid", TableInfo.Column("muid", "INTEGER", true, 0, null, 1))
        columnsMeterregisters.put("mfid", TableInfo.Column("mfid", "INTEGER", true, 0, null, 1))
        val foreignKeysMeterregisters: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeterregisters: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // registersbymaid is expected as a non-unique ascending index on maid.
        indicesMeterregisters.add(TableInfo.Index("registersbymaid", false, Arrays.asList("maid"), Arrays.asList("ASC")))
        val infoMeterregisters: TableInfo = TableInfo("meterregisters", columnsMeterregisters, foreignKeysMeterregisters, indicesMeterregisters)
        val existingMeterregisters: TableInfo = TableInfo.read(connection, "meterregisters")
        if (!infoMeterregisters.equals(existingMeterregisters)) {
            // The entity name in this message is FenroFenEntity, as written here. A failure for
            // meterregisters reports that class name rather than one derived from the table name.
            return ValidationResult(false, ("meterregisters(com.norvezo.reader.db.FenroFenEntity).\n"
                    + " Expected:\n" + infoMeterregisters + "\n"
                    + " Found:\n" + existingMeterregisters))
        }
        // mapstyles should have seven columns, every non-key column NOT NULL.
        val columnsMapstyles: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        columnsMapstyles.put("mapstyleentityid", TableInfo.Column("mapstyleentityid", "INTEGER", false, 1, null, 1))
        columnsMapstyles.put("styleurl", TableInfo.Column("styleurl", "TEXT", true, 0, null, 1))
        columnsMapstyles.put("imageurl", TableInfo.Column("imageurl", "TEXT", true, 0, null, 1))
        columnsMapstyles.put("accentcolor", TableInfo.Column("accentcolor", "INTEGER", true, 0, null, 1))
        columnsMapstyles.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        columnsMapstyles.put("layers", TableInfo.Column("layers", "TEXT", true, 0, null, 1))
        columnsMapstyles.put("defaultStyle", TableInfo.Column("defaultStyle", "INTEGER", true, 0, null, 1))
        val foreignKeysMapstyles: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMapstyles: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoMapstyles: TableInfo = TableInfo("mapstyles", columnsMapstyles, foreignKeysMapstyles, indicesMapstyles)
        val existingMapstyles: TableInfo = TableInfo.read(connection, "mapstyles")
        if (!infoMapstyles.equals(existingMapstyles)) {
            return ValidationResult(false, ("mapstyles(com.norvezo.reader.db.MapStyleEntity).\n"
                    + " Expected:\n" + infoMapstyles + "\n"
                    + " Found:\n" + existingMapstyles))
        }
        val columnsMeterunits: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // muid is a primary key declared without NOT NULL or AUTOINCREMENT, so it is expected as
        // notNull false with position 1.
        columnsMeterunits.put("muid", TableInfo.Column("muid", "INTEGER", false, 1, null, 1))
        columnsMeterunits.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        columnsMeterunits.put("ascisafename", TableInfo.Column("ascisafename", "TEXT", false, 0, null, 1))
        columnsMeterunits.put("times1000legend", TableInfo.Column("times1000legend", "TEXT", false, 0, null, 1))
        val foreignKeysMeterunits: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesMeterunits: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoMeterunits: TableInfo = TableInfo("meterunits", columnsMeterunits, foreignKeysMeterunits, indicesMeterunits)
        val existingMeterunits: TableInfo = TableInfo.read(connection, "meterunits")
        if (!infoMeterunits.equals(existingMeterunits)) {
            return ValidationResult(false, ("meterunits(com.norvezo.reader.db.MeterUnitEntity).\n"
                    + " Expected:\n" + infoMeterunits + "\n"
                    + " Found:\n" + existingMeterunits))
        }
        // workflows should have six columns. workflowid is expected as notNull true because its
        // DDL includes NOT NULL.
        val columnsWorkflows: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        columnsWorkflows.put("workflowid", TableInfo.Column("workflowid", "INTEGER", true, 1, null, 1))
        columnsWorkflows.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        columnsWorkflows.put("steps", TableInfo.Column("steps", "TEXT", false, 0, null, 1))
        columnsWorkflows.put("validationtrigger", TableInfo.Column("validationtrigger", "TEXT", false, 0, null, 1))
        columnsWorkflows.put("ordering", TableInfo.Column("ordering", "INTEGER", false, 0, null, 1))
        columnsWorkflows.put("onlymanualreads", TableInfo.Column("onlymanualreads", "INTEGER", true, 0, null, 1))
        val foreignKeysWorkflows: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesWorkflows: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoWorkflows: TableInfo = TableInfo("workflows", columnsWorkflows, foreignKeysWorkflows, indicesWorkflows)
        val existingWorkflows: TableInfo = TableInfo.read(connection, "workflows")
        if (!infoWorkflows.equals(existingWorkflows)) {
            return ValidationResult(false, ("workflows(com.norvezo.reader.db.WorkflowEntity).\n"
                    + " Expected:\n" + infoWorkflows + "\n"
                    + " Found:\n" + existingWorkflows))
        }
        // leakinvestigations should have five columns, all NOT NULL, with leakinvestigationId as
        // the autoincrement key.
        val columnsLeakinvestigations: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        columnsLeakinvestigations.put("leakinvestigationId", TableInfo.Column("leakinvestigationId", "INTEGER", true, 1, null, 1))
        columnsLeakinvestigations.put("mid", TableInfo.Column("mid", "INTEGER", true, 0, null, 1))
        columnsLeakinvestigations.put("startDate", TableInfo.Column("startDate", "TEXT", true, 0, null, 1))
        columnsLeakinvestigations.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        columnsLeakinvestigations.put("jsonData", TableInfo.Column("jsonData", "TEXT", true, 0, null, 1))
        val foreignKeysLeakinvestigations: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesLeakinvestigations: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoLeakinvestigations: TableInfo = TableInfo("leakinvestigations", columnsLeakinvestigations, foreignKeysLeakinvestigations, indicesLeakinvestigations)
        val existingLeakinvestigations: TableInfo = TableInfo.read(connection, "leakinvestigations")
        if (!infoLeakinvestigations.equals(existingLeakinvestigations)) {
            return ValidationResult(false, ("leakinvestigations(com.norvezo.reader.db.LeakInvestigationEntity).\n"
                    + " Expected:\n" + infoLeakinvestigations + "\n"
                    + " Found:\n" + existingLeakinvestigations))
        }
        val columnsBookmarkedmeter: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        // bookmarkedmeter has one column, which is both NOT NULL and the whole primary key.
        columnsBookmarkedmeter.put("mid", TableInfo.Column("mid", "INTEGER", true, 1, null, 1))
        val foreignKeysBookmarkedmeter: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesBookmarkedmeter: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoBookmarkedmeter: TableInfo = TableInfo("bookmarkedmeter", columnsBookmarkedmeter, foreignKeysBookmarkedmeter, indicesBookmarkedmeter)
        val existingBookmarkedmeter: TableInfo = TableInfo.read(connection, "bookmarkedmeter")
        if (!infoBookmarkedmeter.equals(existingBookmarkedmeter)) {
            return ValidationResult(false, ("bookmarkedmeter(com.norvezo.reader.db.BookmarkedMeterEntity).\n"
                    + " Expected:\n" + infoBookmarkedmeter + "\n"
                    + " Found:\n" + existingBookmarkedmeter))
        }
        // location_fixes should have five columns. timestamp_ms is the NOT NULL key and
        // accuracy_meters is the only nullable one.
        val columnsLocationFixes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // timestamp_ms is expected as notNull true with position 1, matching INTEGER NOT NULL plus
        // PRIMARY KEY(`timestamp_ms`).
        columnsLocationFixes.put("timestamp_ms", TableInfo.Column("timestamp_ms", "INTEGER", true, 1, null, 1))
        columnsLocationFixes.put("lat_e7", TableInfo.Column("lat_e7", "INTEGER", true, 0, null, 1))
        columnsLocationFixes.put("lon_e7", TableInfo.Column("lon_e7", "INTEGER", true, 0, null, 1))
        columnsLocationFixes.put("has_accuracy", TableInfo.Column("has_accuracy", "INTEGER", true, 0, null, 1))
        columnsLocationFixes.put("accuracy_meters", TableInfo.Column("accuracy_meters", "REAL", false, 0, null, 1))
        val foreignKeysLocationFixes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesLocationFixes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoLocationFixes: TableInfo = TableInfo("location_fixes", columnsLocationFixes, foreignKeysLocationFixes, indicesLocationFixes)
        val existingLocationFixes: TableInfo = TableInfo.read(connection, "location_fixes")
        if (!infoLocationFixes.equals(existingLocationFixes)) {
            return ValidationResult(false, ("location_fixes(com.norvezo.reader.db.LocationFixEntity).\n"
                    + " Expected:\n" + infoLocationFixes + "\n"
                    + " Found:\n" + existingLocationFixes))
        }
        // partialreads should have five columns keyed by mid, all NOT NULL.
        val columnsPartialreads: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // mid is the primary key of partialreads, so it is expected as notNull true with position
        // 1, the same shape as bookmarkedmeter.mid.
        columnsPartialreads.put("mid", TableInfo.Column("mid", "INTEGER", true, 1, null, 1))
        columnsPartialreads.put("submittedFormJson", TableInfo.Column("submittedFormJson", "TEXT", true, 0, null, 1))
        columnsPartialreads.put("capturedAtMillis", TableInfo.Column("capturedAtMillis", "INTEGER", true, 0, null, 1))
        columnsPartialreads.put("validationSummaryJson", TableInfo.Column("validationSummaryJson", "TEXT", true, 0, null, 1))
        columnsPartialreads.put("uploaded", TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1))
        val foreignKeysPartialreads: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesPartialreads: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoPartialreads: TableInfo = TableInfo("partialreads", columnsPartialreads, foreignKeysPartialreads, indicesPartialreads)
        val existingPartialreads: TableInfo = TableInfo.read(connection, "partialreads")
        if (!infoPartialreads.equals(existingPartialreads)) {
            return ValidationResult(false, ("partialreads(com.norvezo.reader.db.PartialReadEntity).\n"
                    + " Expected:\n" + infoPartialreads + "\n"
                    + " Found:\n" + existingPartialreads))
        }
        // safeguard_zones should have seven columns, all NOT NULL, keyed by a caller-supplied id.
        val columnsSafeguardZones: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // id is INTEGER NOT NULL and the table's primary key, so the expectation is true and 1.
        columnsSafeguardZones.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        columnsSafeguardZones.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        columnsSafeguardZones.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        columnsSafeguardZones.put("encoded_polygon", TableInfo.Column("encoded_polygon", "TEXT", true, 0, null, 1))
        columnsSafeguardZones.put("colour", TableInfo.Column("colour", "TEXT", true, 0, null, 1))
        columnsSafeguardZones.put("text_to_speech", TableInfo.Column("text_to_speech", "TEXT", true, 0, null, 1))
        columnsSafeguardZones.put("text_to_speech_locale", TableInfo.Column("text_to_speech_locale", "TEXT", true, 0, null, 1))
        val foreignKeysSafeguardZones: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val indicesSafeguardZones: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val infoSafeguardZones: TableInfo = TableInfo("safeguard_zones", columnsSafeguardZones, foreignKeysSafeguardZones, indicesSafeguardZones)
        val existingSafeguardZones: TableInfo = TableInfo.read(connection, "safeguard_zones")
        if (!infoSafeguardZones.equals(existingSafeguardZones)) {
            return ValidationResult(false, ("safeguard_zones(com.norvezo.reader.db.SafeguardZoneEntity).\n"
                    + " Expected:\n" + infoSafeguardZones + "\n"
                    + " Found:\n" + existingSafeguardZones))
        }
        // This is reached only after all thirty-four tables matched. The null message is the
        // success form of ValidationResult, and Room goes on to use the database.
        return ValidationResult(true, null)
    }
}
