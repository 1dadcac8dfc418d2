package com.norvezo.reader.db

import com.norvezo.reader.db.utils.FileUtils
import org.slf4j.LoggerFactory

object AppDatabaseHelper {
	private val log = LoggerFactory.getLogger(AppDatabaseHelper::class.java)

	/**
	 * Deletes the oldest files in the database directory, keeping the newest MAX_FILES_IN_DATABASE_FOLDER of them.
	 */
	fun cleanOldBackupDatabases() {
		try {
			// Any file name resolves to the databases folder, and the file need not exist.
			val dbFolder = DbReaderApplication.appInstance.getDatabasePath("dummy.db").parentFile
			if (dbFolder != null && dbFolder.isDirectory) {
				// Every file in the folder is counted, not only backups; the newest 20 survive.
				val filesToDelete = dbFolder
					.listFiles()
					.sortedByDescending { it.lastModified() }  // newest first
					.drop(MAX_FILES_IN_DATABASE_FOLDER)

				if (filesToDelete.isNotEmpty()) {
					log.info("Deleting ${filesToDelete.size} files in the databases folder.")
					filesToDelete.forEach {
						log.info("Deleting file $it")
						FileUtils.delete(it)
					}
				}
			}
		} catch (e: Exception) {
			log.warn("An error occurred while cleanup databases folder", e)
		}
	}

	/**
	 * Runs the query page by page, applying the action to each element, until a page comes back short.
	 */
	fun <T> AppDatabase.runPagedQuery(query: (limit: Int, offset: Int) -> List<T>, pageSize: Int? = 100, action: (T) -> Unit) {
		val ps = pageSize ?: 100
		var offset = 0

		// A full last page costs one extra, empty query; 200 rows with ps 100 run three queries.
		do {
			val elemsInPage = query(ps, offset)
			elemsInPage.forEach(action)
			offset += ps
		} while (elemsInPage.size == ps)
	}

	private const val MAX_FILES_IN_DATABASE_FOLDER = 20
}
