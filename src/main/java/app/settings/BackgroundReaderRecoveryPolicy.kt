/*
 * Holds the starting and maximum backoff delays, in milliseconds, for reader recovery.
 */
package app.settings

data class BackgroundReaderRecoveryPolicy(
    val initialBackoffMs: Long,
    val maxBackoffMs: Long,
)
