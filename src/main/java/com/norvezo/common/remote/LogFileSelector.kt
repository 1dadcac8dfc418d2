package com.norvezo.common.remote

import com.norvezo.common.ReaderApplication
import com.norvezo.common.utils.ZipFileEntry
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.format.DateTimeFormatter
import org.slf4j.LoggerFactory
import java.io.File

class LogFileSelector {

    companion object {
        private val log = LoggerFactory.getLogger(LogFileSelector::class.java)
        private const val daysForErrorLogs = 5
        private const val daysForReaderBundle = 3
        private const val logFilePrefix = "logFile"
        /**
         * Matches a yyyy-MM-dd style date in a file name. Inside the brackets the pipe is literal,
         * so "-", "|" or "_" are all accepted as separators.
         */
        private val regex = """\d\d\d\d[-|_]\d\d[-|_]\d\d""".toRegex()

        /**
         * Retrieve relevant log files for Zipping and uploading with an Error upload
         * Returns a list of ZipFileEntry objects with paths and folders to be used to retrieve Zip file contents
         */
        @JvmStatic
        fun retrieveLogFilesForErrorUpload(zipDestinationDirectory: String): ArrayList<ZipFileEntry> {
            return retrieveLogFiles(zipDestinationDirectory, daysForErrorLogs)
        }

        /**
         * Retrieve relevant log files for Zipping and attaching to a read bundle
         * Returns a list of ZipFileEntry objects with paths and folders to be used to retrieve Zip file contents
         */
        @JvmStatic
        fun retrieveLogFilesForReadBundle(zipDestinationDirectory: String, logsFrom: Long): ArrayList<ZipFileEntry> {
            return retrieveLogFiles(zipDestinationDirectory, daysForReaderBundle, logsFrom)
        }

        /**
         * Retrieve log files from disk, based on supplied parameters
         * Returns a list of ZipFileEntry objects with paths and folders to be used to retrieve Zip file contents
         */
        @JvmStatic
        private fun retrieveLogFiles(zipDestinationDirectory: String, days: Int,  takeLogsFromTimestamp: Long = 0 /** Default to everything */): ArrayList<ZipFileEntry> {
            val context = ReaderApplication.getAppContext()
            val directory = context.filesDir
            val hours = days * 24
            // Filename dates carry no time of day, so they get an extra 23 hours of slack. For
            // example, days = 5 gives 120 hours by modification time but 143 hours by name.
            val reallyButSomethingOdd = hours + 23
            val now = DateTime()
            val entriesToZip = ArrayList<ZipFileEntry>()
            // listFiles returns null when the directory can't be read. runCatching also absorbs
            // exceptions, so either case yields an empty list instead of failing the upload.
            val result = kotlin.runCatching {directory.listFiles { dir, file -> acceptLogFile(dir, file) } ?: arrayOf() }
            if (result.isFailure) log.error("Error retrieving log files from file directory: $zipDestinationDirectory", result.exceptionOrNull())
            val files = result.getOrNull() ?: arrayOf()
            for (file in files) {
                val lastModified = file.lastModified()
                // hoursBetween truncates to whole hours.
                val hoursSinceLastModified =
                    Hours.hoursBetween(DateTime(lastModified), now).hours
                // A file modified inside the window is taken without looking at its name.
                // Otherwise, including a future modification time (negative hours), the date in
                // its name decides.
                if (hoursSinceLastModified < 0 || hoursSinceLastModified > hours || file.lastModified() < takeLogsFromTimestamp) {
                    // Outside the window, a file without a parsable date in its name is dropped.
                    val dateResult = regex.find(file.name ?: "") ?: continue // No date found in filename
                    val dateTime = tryParseDateTime(Conversion.LOG_FILE_DATE, dateResult.value).getOrNull() ?: continue
                    val hoursSinceDateTime = Hours.hoursBetween(dateTime, now).hours
                    if (hoursSinceDateTime < 0 || hoursSinceDateTime > reallyButSomethingOdd) continue
                    // With the default timestamp of 0, this check never excludes anything.
                    if (dateTime.millis < takeLogsFromTimestamp) continue
                }
                entriesToZip.add(
                    ZipFileEntry(
                        file.path,
                        zipDestinationDirectory
                    )
                )
            }
            return entriesToZip
        }

        /**
         * Convenience wrapper for parseDateTime to handle invalid dateTime formats (mostly made up log files). No log Message for failure
         * i.e. 20kkj_sldkfjsdf
         */
        private fun tryParseDateTime(formatter: DateTimeFormatter, dateTime: String): kotlin.Result<DateTime> {
            return kotlin.runCatching {
                formatter.parseDateTime(
                    dateTime
                )
            }
        }

        /**
         * Custom Filter used to reject all files except from those prefixed with "logFile"
         */
        private fun acceptLogFile(dir: File?, file: String?): Boolean {
            // A null name is treated as empty, so it is rejected.
            return (file ?: "").startsWith(logFilePrefix)
        }
    }

}
