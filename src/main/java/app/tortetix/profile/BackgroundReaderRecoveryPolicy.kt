/*
 * Carries initial and maximum reader-recovery backoff delays in milliseconds.
 */
package app.tortetix.profile

data class BackgroundReaderRecoveryPolicy(
    val initialBackoffMs: Long,
    val maxBackoffMs: Long
)
