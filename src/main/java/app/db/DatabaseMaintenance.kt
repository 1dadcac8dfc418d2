/*
 * Keeps the app's databases folder to its newest files and feeds paged query results to a caller
 * one row at a time. The cleanup sorts the folder's files newest first, keeps the first twenty and
 * deletes the rest, logging each deletion. Any exception during the cleanup is logged as a warning
 * and is not rethrown.
 */
package app.db

import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.utils.FileUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.util.Comparator

object DatabaseMaintenance {
    private val logger: Logger = LoggerFactory.getLogger(DatabaseMaintenance::class.java)

    private const val keepCount = 20

    // Deletes everything in the databases folder except the most recently modified files.
    fun cleanOldBackupDatabases() {
        try {
            // Only the parent folder of this path is used; the file name just locates the
            // databases directory.
            val dbPath = AppHolder.appInstance.getDatabasePath("dummy.db").parentFile
            if (dbPath?.isDirectory != true) return

            // With 25 files, the five oldest by modification time are deleted.
            val oldbs = dbPath.listFiles()!!.sortedWith(LastModifiedDescComparator()).drop(keepCount)

            if (oldbs.isNotEmpty()) {
                logger.info("Deleting ${oldbs.size} files in the databases folder.")
                oldbs.forEach { file ->
                    logger.info("Deleting file ${file}")
                    FileUtils.delete(file)
                }
            }
        } catch (e: Exception) {
            logger.warn("An error occurred while cleanup databases folder", e)
        }
    }

    // Runs the query page by page until a page comes back shorter than the page size.
    fun <T> AppDatabase.runPagedQuery(query: (Int, Int) -> List<T>, pageSize: Int? = 100, action: (T) -> Unit) {
        // A null page size falls back to 100.
        val pageNumber: Int = pageSize ?: 100
        var offset = 0
        var list: List<T>
        // Paging stops at the first short page: 250 rows at 100 per page take three queries, while
        // exactly 200 rows take a third query that returns nothing.
        do {
            // The query receives the page size first and then the offset.
            list = query(pageNumber, offset)
            list.forEach { content ->
                action(content)
            }
            offset += pageNumber
        } while (list.size == pageNumber)
    }

    private class LastModifiedDescComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            // The arguments are swapped so that newer files sort first.
            return compareValues(o2.lastModified(), o1.lastModified())
        }
    }
}
