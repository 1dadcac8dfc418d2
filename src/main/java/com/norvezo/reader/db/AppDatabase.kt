/*
 * Defines the Room database for the reader app, names its per-session databases by timestamp and
 * keeps a separate upload database. The abstract accessors give Room the DAOs to implement.
 * getAppDatabaseBuilder registers one MigrationStep for each schema version before build(), and
 * each step runs the SQL script stored in that version's raw resource. The companion keeps state
 * shared by every instance: the latest upload database and the version the first migration started
 * from. The copy helpers move rows by id between two DAOs of the same entity type, for example
 * from a session database into the upload database.
 */
package com.norvezo.reader.db

import android.database.Cursor
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.AmrModeDao
import app.db.AppHolder
import app.db.AttributeDao
import app.db.BaseDao
import app.db.BookmarkedMeterDao2
import app.db.ConfigProfileDao2
import app.db.ConfigurationResultDao2
import app.db.EncryptionKeyDao2
import app.db.EntityDao
import app.db.EntityWithId
import app.db.FailedReadDao2
import app.db.LeakInvestigationDaoBase
import app.db.LocationCodeDao2
import app.db.LocationFixDao2
import app.db.LocationTypeDao2
import app.db.MeterActionDao2
import app.db.MeterAttributeDao
import app.db.MeterChangeDao
import app.db.MeterDao2
import app.db.MeterNoteDao2
import app.db.FenroFenDao
import app.db.MeterUnitDao2
import app.db.NavigationResponseDao2
import app.db.PadDataDao
import app.db.PartialReadDaoBase
import app.db.PhotoDaoBase
import app.db.ProgressEventBaseDao
import app.db.ReadDao2
import app.db.ReadExtraDao2
import app.db.ReferenceDao
import app.db.RouteDao
import app.db.RouteItemDao2
import app.db.ScheduledRoutePurposeDao2
import app.db.SurveyInfoDaoBase
import app.db.TrackedDao
import app.db.TriggerDao
import app.db.TypeDao
import app.db.UserActionDao2
import com.norvezo.reader.db.utils.toIterable
import com.norvezo.reader.db.utils.Conversion
import com.google.common.io.CharStreams
import java.io.IOException
import java.io.InputStreamReader
import org.joda.time.DateTime
import org.slf4j.LoggerFactory

/**
 * Room generates the concrete subclass, and each abstract accessor returns the DAO it implements
 * for one table. Instances come only from the companion's factory methods, so every instance has
 * the migrations registered.
 */
abstract class AppDatabase : RoomDatabase() {
	abstract fun failedReadQueries(): FailedReadDao2
	abstract fun readQueries(): ReadDao2
	abstract fun readExtraQueries(): ReadExtraDao2
	abstract fun meterQueries(): MeterDao2
	abstract fun meterFormatQueries(): AttributeDao
	abstract fun meterUnitQueries(): MeterUnitDao2
	abstract fun locationCodeQueries(): LocationCodeDao2
	abstract fun privateAccountDataQueries(): PadDataDao
	abstract fun meterNoteQueries(): MeterNoteDao2
	abstract fun routeItemQueries(): RouteItemDao2
	abstract fun meterActionQueries(): MeterActionDao2
	abstract fun bookmarkedMeterQueries(): BookmarkedMeterDao2
	abstract fun scheduledRoutePurposeQueries(): ScheduledRoutePurposeDao2
	abstract fun navigationResponseQueries(): NavigationResponseDao2
	abstract fun meterAttributesEntityQueries(): MeterAttributeDao
	abstract fun registerEntityQueries(): FenroFenDao
	abstract fun photoQueries(): PhotoDaoBase
	abstract fun workflowQueries(): TriggerDao
	abstract fun mapStyleQueries(): RouteDao
	abstract fun routeDataQueries(): TypeDao
	abstract fun safeguardZoneQueries(): EntityDao
	abstract fun amrModeQueries(): AmrModeDao
	abstract fun renviTiaQueries(): ReferenceDao
	abstract fun locationTypeQueries(): LocationTypeDao2
	abstract fun metersChangedQueries(): MeterChangeDao
	abstract fun surveyInfoQueries(): SurveyInfoDaoBase
	abstract fun encryptionKeyQueries(): EncryptionKeyDao2
	abstract fun configurationResultQueries(): ConfigurationResultDao2
	abstract fun userActionQueries(): UserActionDao2
	abstract fun locationFixQueries(): LocationFixDao2
	abstract fun progressEventQueries(): ProgressEventBaseDao
	abstract fun configProfileQueries(): ConfigProfileDao2
	abstract fun leakInvestigationQueries(): LeakInvestigationDaoBase
	abstract fun partialReadQueries(): PartialReadDaoBase

	/**
	 * Timestamp identifying this database
	 */
	var databaseTimestamp: String? = null
		/**
		 * Only openOrCreateDatabase assigns it, so a database from createNewUploadDatabase keeps
		 * null here.
		 */
		private set

	/**
	 * Counts only rows the read DAO reports as not yet uploaded; the other tracked tables are not
	 * included.
	 */
	fun getUnuploadedReadCounts(): Int = readQueries().getUnuploadedCount()

	/**
	 * A new list is built on each access, holding eleven DAOs in a fixed order. Callers that pair
	 * tables from two databases by position, as forEachTable does, rely on that order being the
	 * same for both.
	 */
	val uploadableTables: List<TrackedDao<*>>
		get() = listOf(
			readQueries(),
			readExtraQueries(),
			failedReadQueries(),
			meterQueries(),
			photoQueries(),
			progressEventQueries(),
			surveyInfoQueries(),
			userActionQueries(),
			configurationResultQueries(),
			leakInvestigationQueries(),
			partialReadQueries()
		)

	/**
	 * Photos are checked only when includePhotos is true; otherwise only unuploaded reads decide.
	 * For example, with includePhotos false, three pending photos and zero pending reads, the
	 * result is false.
	 */
	fun hasSomethingToUpload(includePhotos: Boolean): Boolean =
		if (includePhotos && photoQueries().getUnuploadedPhotoCount() > 0) true
		else 0 < getUnuploadedReadCounts()

	/**
	 * Specification for a MigrationStep
	 * @param version version to migrate to
	 * @param resourceId SQL resource id for the corresponding sql script for this migration
	 * This is used to automate the registration of all migrations for the database builder
	 */
	class MigrationStep(version: Int, val resourceId: Int)
		: Migration(version - 1, version)  {

		// Splits the script on semicolons. For "A;B;C;" most versions give ["A","B","C",""], and
		// dropping trailing empty strings leaves three statements. Version 60 uses limit 2, so the
		// same text gives ["A","B;C;"] and everything after the first semicolon runs as one
		// statement. A whitespace-only tail such as "\n" is not empty and survives here; migrate
		// filters it out later.
		fun splitStatements(s: String): Array<String> {
			val statements = when (endVersion) {
				// version 60 is split into at most two statements
				60 -> s.split(";".toRegex(), limit = 2)
				else -> s.split(";".toRegex())
			}
			return statements.dropLastWhile { 0 == it.length }.toTypedArray() //drop trailing empty statements
		}

		// Room calls this once for each step in the chain, in ascending version order, inside its
		// migration transaction.
		override fun migrate(db: SupportSQLiteDatabase) {
			try {
				// This code sets the value only when it is null, so after a chain 57→58→59 it
				// still holds 57, the version the upgrade started from.
				if (null == migratedFrom) {
					migratedFrom = endVersion - 1
				}
				// Opens the raw resource through the application instance; use() closes the reader
				// once the whole script has been read into memory.
				val text = InputStreamReader(
						AppHolder.appInstance.getResources().openRawResource(resourceId))
				val script = text.use { CharStreams.toString(it) }
				val statements = splitStatements(script)
				logger.info("Upgrading database to version ${endVersion}")
				// The regex strips all whitespace and each "--" comment up to the end of its line,
				// because "." does not match newlines. A chunk like "  -- note\n" becomes empty
				// and is skipped, so it never reaches execSQL.
				statements
					.filterNot { 0 == it.replace(Regex("\\s|--.*"),"").length }
					//skip statements that are made up only of whitespace and "--" comments
					.forEach { statement ->
						logger.info("Executing SQL statement:\n${statement}")
						// The tag may appear anywhere in the statement. It is removed before
						// execution, and a failure is only logged, so the migration continues.
						// Untagged statements that fail throw out of migrate and abort the
						// upgrade.
						if (statement.contains(ignoreErrorsTag)) {
							try {
								db.execSQL(statement.replace(ignoreErrorsTag, ""))
							} catch (e: Exception) {
								logger.info(e.message)
							}
						} else {
							db.execSQL(statement)
						}
					}
			} catch (e: IOException) {
				// The IOException is wrapped in an unchecked exception, so a missing or unreadable
				// script makes the migration fail instead of silently leaving the schema
				// unchanged.
				logger.error("Trouble reading SQL from file for updateschema${endVersion}", e)
				throw RuntimeException(e)
			}
		}
	}


	companion object {
		/**
		 * When part of a SQL statement contains this tag, ignore any errors that may occur
		 */
		private val ignoreErrorsTag = "@IGNORE_ERRORS"

		@Volatile
		private var uploadDatabase: AppDatabase? = null
		private val uploadDbName = "upload.db"
		fun getUPLOAD_DB(): String = uploadDbName

		private val dbNamePrefix = "temreader-"
		private val dbFileExtension = ".db"

		/**
		 * Shared by every database in the process. MigrationStep.migrate fills it the first time a
		 * migration runs.
		 */
		var migratedFrom: Int? = null

		val lastUsedUploadDatabaseForTests get() = uploadDatabase


		@JvmStatic
		@JvmOverloads
		fun <T:EntityWithId>copyRows(srcTableWithIds: BaseDao<T>, srcCursor: Cursor, destTableWithIds: BaseDao<T>,
		                             callBack: ((T) -> T?)? = null
		): Int {
			// Delegates to the Iterable overload, using toIterable to turn the cursor's rows into
			// ids.
			return copyRows(srcTableWithIds, srcCursor.toIterable(), destTableWithIds, callBack)
		}

		/**
		 * Copies the rows from one table to another
		 * @return number of ids processed
		 */
		@JvmStatic
		@JvmOverloads
		fun <T:EntityWithId>copyRows(
				srcTableWithIds: BaseDao<T>, srcIds: Iterable<Int>,
				destTableWithIds: BaseDao<T>,
				callBack: ((T) -> T?)? = null): Int {
			// The count includes every id visited, even ids with no source row and rows the
			// callback drops by returning null. For ids [1,2,3], where 2 is missing and the
			// callback returns null for 3, only row 1 is inserted, yet 3 is returned.
			// insertOrReplace overwrites any destination row with the same id.
			val count = srcIds.fold(0) { acc, id ->
				val e = srcTableWithIds.getById(id)
				e?.let { orig ->
					(if (callBack != null) callBack(orig) else orig)?.let { copy ->
						destTableWithIds.insertOrReplace(copy)
					}
				}
				acc + 1
			}

			return count
		}

		/**
		 * Copies every id without a callback. use() closes the id cursor after copyRows has gone
		 * through it.
		 */
		@JvmStatic
		fun <T:EntityWithId>copyWholeTable(srcTableWithIds: BaseDao<T>, destTableWithIds: BaseDao<T>): Int =
			srcTableWithIds.getAllIds().use { copyRows(srcTableWithIds, it.toIterable(), destTableWithIds) }

		/**
		 * Maps an operation to related elements in two lists, and returns the sum of the returned values
		 * @param srcList source
		 * @param dstList destination (must contain the same number of items as srcList)
		 * @param callBack the operation to call on corresponding entries in each list
		 */
		@JvmStatic
		fun <T> forEachTable(srcList: List<T>, dstList: List<T>,
		                     callBack: (T, T) -> Number
		): Int =
			srcList.withIndex().fold(0) { acc, (idx, srcTbl) ->
				@Suppress("USELESS_CAST") (acc + (callBack(srcTbl, dstList[idx]) as Number).toInt())
			}

		/**
		 * Each key is a target version, so key 1 gives a migration from 0 to 1 and key 90 one from
		 * 89 to 90. A new schema version needs a new entry here and a matching raw script; a gap
		 * in the keys leaves Room no path across it.
		 */
		private val migrationResourceIds = mapOf(
				1 to R.raw.updateschema1,
				2 to R.raw.updateschema2,
				3 to R.raw.updateschema3,
				4 to R.raw.updateschema4,
				5 to R.raw.updateschema5,
				6 to R.raw.updateschema6,
				7 to R.raw.updateschema7,
				8 to R.raw.updateschema8,
				9 to R.raw.updateschema9,
				10 to R.raw.updateschema10,
				11 to R.raw.updateschema11,
				12 to R.raw.updateschema12,
				13 to R.raw.updateschema13,
				14 to R.raw.updateschema14,
				15 to R.raw.updateschema15,
				16 to R.raw.updateschema16,
				17 to R.raw.updateschema17,
				18 to R.raw.updateschema18,
				19 to R.raw.updateschema19,
				20 to R.raw.updateschema20,
				21 to R.raw.updateschema21,
				22 to R.raw.updateschema22,
				23 to R.raw.updateschema23,
				24 to R.raw.updateschema24,
				25 to R.raw.updateschema25,
				26 to R.raw.updateschema26,
				27 to R.raw.updateschema27,
				28 to R.raw.updateschema28,
				29 to R.raw.updateschema29,
				30 to R.raw.updateschema30,
				31 to R.raw.updateschema31,
				32 to R.raw.updateschema32,
				33 to R.raw.updateschema33,
				34 to R.raw.updateschema34,
				35 to R.raw.updateschema35,
				36 to R.raw.updateschema36,
				37 to R.raw.updateschema37,
				38 to R.raw.updateschema38,
				39 to R.raw.updateschema39,
				40 to R.raw.updateschema40,
				41 to R.raw.updateschema41,
				42 to R.raw.updateschema42,
				43 to R.raw.updateschema43,
				44 to R.raw.updateschema44,
				45 to R.raw.updateschema45,
				46 to R.raw.updateschema46,
				47 to R.raw.updateschema47,
				48 to R.raw.updateschema48,
				49 to R.raw.updateschema49,
				50 to R.raw.updateschema50,
				51 to R.raw.updateschema51,
				52 to R.raw.updateschema52,
				53 to R.raw.updateschema53,
				54 to R.raw.updateschema54,
				55 to R.raw.updateschema55,
				56 to R.raw.updateschema56,
				57 to R.raw.updateschema57,
				58 to R.raw.updateschema58,
				59 to R.raw.updateschema59,
				60 to R.raw.updateschema60,
				61 to R.raw.updateschema61,
				62 to R.raw.updateschema62,
				63 to R.raw.updateschema63,
				64 to R.raw.updateschema64,
				65 to R.raw.updateschema65,
				66 to R.raw.updateschema66,
				67 to R.raw.updateschema67,
				68 to R.raw.updateschema68,
				69 to R.raw.updateschema69,
				70 to R.raw.updateschema70,
				71 to R.raw.updateschema71,
				72 to R.raw.updateschema72,
				73 to R.raw.updateschema73,
				74 to R.raw.updateschema74,
				75 to R.raw.updateschema75,
				76 to R.raw.updateschema76,
				77 to R.raw.updateschema77,
				78 to R.raw.updateschema78,
				79 to R.raw.updateschema79,
				80 to R.raw.updateschema80,
				81 to R.raw.updateschema81,
				82 to R.raw.updateschema82,
				83 to R.raw.updateschema83,
				84 to R.raw.updateschema84,
				85 to R.raw.updateschema85,
				86 to R.raw.updateschema86,
				87 to R.raw.updateschema87,
				88 to R.raw.updateschema88,
				89 to R.raw.updateschema89,
				90 to R.raw.updateschema90
		)

		/**
		 * allowMainThreadQueries lets DAO calls run on the UI thread. Every migration is added to
		 * the builder before it is returned, so the caller only needs to call build().
		 */
		fun getAppDatabaseBuilder(dbName: String): RoomDatabase.Builder<AppDatabase> {
			val builder = Room.databaseBuilder(AppHolder.appInstance, AppDatabase::class.java
					, dbName).allowMainThreadQueries()
			val sz = migrationResourceIds.size
			val minVer = migrationResourceIds.keys.minOrNull()
			val maxVer = migrationResourceIds.keys.maxOrNull()
			logger.info("Registering ${sz} database migrations " +
					"(versions ${minVer} to ${maxVer}) for database: ${dbName}")
			migrationResourceIds.forEach { (ver,resId) ->
				logger.debug("Registering migration ${ver-1} -> ${ver} (resourceId: ${resId})")
				builder.addMigrations(MigrationStep(ver, resId))
			}
			return builder
		}

		/**
		 * @return timestamp used to name a new database
		 */
		@JvmStatic fun getNewDatabaseTimeStamp(): String
				= DateTime.now().withZone(Conversion.getPhoneTimeZone())
			.toString("yyyy-MM-dd-HH-mm-ss-SSS")
				.let { timeStampFormat ->
					DateTime.now().toString(timeStampFormat)
				}

		/**
		 * The file name is the prefix, then the timestamp, then the extension, so the timestamp
		 * "T" gives "temreader-T.db". With deleteExisting set, the old file is removed first and
		 * Room creates a fresh database.
		 */
		fun openOrCreateDatabase(databaseTimestamp: String, deleteExisting: Boolean): AppDatabase {
			val dbName: String = dbNamePrefix + databaseTimestamp + dbFileExtension
			if (deleteExisting) {
				AppHolder.appInstance.deleteDatabase(dbName)
			}
			// The timestamp is stored on the returned instance so callers can later pass it to
			// deleteDatabase.
			return getAppDatabaseBuilder(dbName).build().apply{ databaseTimestamp.also { this.databaseTimestamp = it }}
		}

		/**
		 * Deletes the SQLite database file for the given timestamp
		 */
		@JvmStatic
		fun deleteDatabase(databaseTimestamp: String) {
			// Uses the same naming rule as openOrCreateDatabase. It does not close any open
			// instance of that database.
			AppHolder.appInstance.deleteDatabase(dbNamePrefix + databaseTimestamp + dbFileExtension)
		}

		/**
		 * Resolves the file name Room was given against the application's database directory.
		 */
		fun getPath(db: RoomDatabase): String =
			AppHolder.appInstance.getDatabasePath(db.openHelper.databaseName).absolutePath

		private val logger = LoggerFactory.getLogger(AppDatabase::class.java)

		/**
		 * Deletes any old upload.db, then builds a new one and records it in uploadDatabase. If
		 * the first delete throws, the old instance is closed and the delete is tried once more,
		 * and a second failure is only logged.
		 */
		fun createNewUploadDatabase(): AppDatabase {
			try {
				AppHolder.appInstance.deleteDatabase(uploadDbName)
			} catch (e: Exception) {
				logger.warn("Failed to delete UPLOAD.DB, ${e.message}"
				                    + ". Trying again...")
				try {
					uploadDatabase?.close()
					AppHolder.appInstance.deleteDatabase(uploadDbName)
					logger.info("Deleted UPLOAD.DB on second attempt.")
				} catch (e2: Exception) {
					logger.warn("Failed to delete UPLOAD.DB, ${e2.message}.")
				}
			} finally {
				// Runs whether or not the deletes succeeded, so the old instance is dropped before
				// the new one is built.
				uploadDatabase = null
			}
			return getAppDatabaseBuilder(uploadDbName)
					.build().apply{ uploadDatabase = this}
		}

	}
}
