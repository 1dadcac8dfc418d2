/*
 * Keeps the databases folder trimmed and pages through query results. cleanOldBackupDatabases
 * sorts the folder's files newest first through LastModifiedComparator, deletes all but the newest
 * batchSize of them, and only logs failures. runPagedQuery feeds each item of successive
 * limit-and-offset pages to action.
 */
package app.db.dao

import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.utils.FileRemover
import java.io.File
import org.slf4j.LoggerFactory

object DatabaseMaintenance {

    private val logger = LoggerFactory.getLogger(DatabaseMaintenance::class.java)

    /**
     * Count of newest files kept; with 25 files in the folder, 5 are deleted.
     */
    private val batchSize = 20

    /**
     * Deletes all but the most recently modified files in the databases folder
     */
    fun cleanOldBackupDatabases() {
        try {
            val appInstance = AppContextHolder.getAppInstance()
            // The file name only serves to resolve where database files live; its parent folder is
            // what gets cleaned.
            val databasePath = appInstance.getDatabasePath("dummy.db")
            val databasesFolder: File? = databasePath.parentFile
            if (databasesFolder?.isDirectory == true) {
                val databaseFiles = databasesFolder.listFiles().sortedWith(LastModifiedComparator())
                val filesToRemove = databaseFiles.drop(batchSize)
                if (filesToRemove.size > 0) {
                    logger.info("Deleting ${filesToRemove.size} files in the databases folder.")

                    filesToRemove.forEach {
                        logger.info("Deleting file $it")
                        FileRemover.delete(it)
                    }
                }
            }
        } catch (ex: Exception) {
            // Do not throw any exception if database files can't be deleted
            logger.warn("An error occurred while cleanup databases folder", ex)
        }
    }

    fun <T> AppDatabase.runPagedQuery(
        query: (Int, Int) -> List<T>,
        batchSize: Int? = 100,
        action: (T) -> Unit
    ) {
        // A null batch size falls back to 100; the loop stops after the first page shorter than
        // the batch, so 250 rows take three queries (100, 100, 50) while 200 rows take a third,
        // empty one.
        val realBatchSize = batchSize ?: 100
        var offset = 0
        do {
            val pageItems = query(realBatchSize, offset)
            pageItems.forEach(action)

            offset += realBatchSize
        } while (pageItems.size == realBatchSize)
    }

    /**
     * Orders files from the newest to the oldest by last modification time
     */
    private class LastModifiedComparator: Comparator<File> {
        /**
         * Arguments are swapped so larger timestamps sort first.
         */
        override fun compare(o1: File, o2: File): Int = compareValues(o2.lastModified(), o1.lastModified())
    }
}
