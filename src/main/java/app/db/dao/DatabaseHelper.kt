package app.db.dao

import com.norvezo.reader.db.AppDatabase
import com.norvezo.reader.db.utils.FileUtils
import java.io.File
import org.slf4j.LoggerFactory

object DatabaseHelper {

    private val log = LoggerFactory.getLogger(this::class.java)

    internal const val keepCount = 20

    fun cleanOldBackupDatabases() {

        try {
            val databasePath = SessionState.appInstance.getDatabasePath("dummy.db")
            val databaseFolder = databasePath.parentFile

            if (databaseFolder != null && databaseFolder.isDirectory) {
                val allFiles: Array<File> = databaseFolder.listFiles()
                // Files are sorted newest first, so dropping keepCount leaves everything older
                // than the 20 most recent. For example, 25 files give 5 deletions.
                val sortedFiles = allFiles.sortedWith(LastModifiedComparator()).drop(keepCount)

                if (sortedFiles.isNotEmpty()) {
                    log.info("Deleting ${sortedFiles.size} files in the databases folder.")
                    for (file in sortedFiles) {
                        log.info("Deleting file $file")
                        FileUtils.delete(file)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so a failed delete does not reach the caller.
            log.warn("An error occurred while cleanup databases folder", e)
        }
    }

    private class LastModifiedComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            val file1LastModified = o1.lastModified()
            val file2LastModified = o2.lastModified()
            // The arguments are reversed so the sort orders by descending modification time.
            return compareValues(file2LastModified, file1LastModified)
        }
    }

    /**
     * Runs a paged database query that can return a large set of records.
     *
     * Single rows are supplied into the [action] to be executed (for example can do cpu consuming tasks).
     *
     * @param query the query to be performed
     * @param action the action to execute for each row of data
     * @param integer the Max number of rows into a single page
     */
    fun <T> AppDatabase.runPagedQuery(
            query: (Int, Int) -> List<T>,
            integer: Int? = 100,
            action: ((T) -> Unit)
    ) {
        val limit = integer ?: 100
        var offset = 0
        var rows = limit

        //Use a do while loop to ensure loop executes at least once irrespective of the initial value set.
        do {
            // For example, 250 rows with limit 100 query offsets 0, 100 and 200, and the loop
            // stops when the third page returns 50. A total that is an exact multiple of limit
            // costs one extra empty query.
            val tasks = query(limit, offset)
            rows = tasks.size
            offset += limit

            for (task in tasks) {
                action(task)
            }
        } while(rows == limit)
    }
}
