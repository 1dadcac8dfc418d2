/*
 * Turns a mid's membership in the five background-reading sets into boolean feature flags and a
 * single icon name. Each flag is an independent contains check, so a mid may carry several flags
 * at once.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

internal data class TorteTixFeatureProperties(
    val isCandidate: Boolean,
    val isActive: Boolean,
    val isFrameReceived: Boolean,
    val isFailed: Boolean,
    val isSevereFailed: Boolean,
    val unreadIcon: String
) {
    companion object {
        fun fromFeatureSets(
            mid: Int,
            featureSets: TorteTixFeatureSets
        ): TorteTixFeatureProperties {
            val candidate = featureSets.candidateMids.contains(mid)
            val active = featureSets.activeMids.contains(mid)
            val frameReceived = featureSets.frameReceivedMids.contains(mid)
            val failed = featureSets.failedMids.contains(mid)
            val severeFailed = featureSets.severeFailedMids.contains(mid)
            return TorteTixFeatureProperties(
                isCandidate = candidate,
                isActive = active,
                isFrameReceived = frameReceived,
                isFailed = failed,
                isSevereFailed = severeFailed,
                unreadIcon = when {
                    // The icon follows a fixed priority: frame received, active, severe failure,
                    // failure, candidate, then unread. For example, a mid in both activeMids and
                    // failedMids gets the active icon while isFailed stays true.
                    frameReceived -> "meter-icon-background-reading-frame-received"
                    active -> "meter-icon-background-reading-active"
                    severeFailed -> "meter-icon-background-reading-severe-failed"
                    failed -> "meter-icon-background-reading-failed"
                    candidate -> "meter-icon-background-reading-candidate"
                    else -> "meter-icon-unread"
                }
            )
        }
    }
}
