/*
 * Picks the stored location fix that best matches a photo's timestamp, or returns null when there
 * is no candidate. Fixes are read on the IO dispatcher from a window of plus or minus the
 * tolerance around the photo time. A tight match wins first: the fix nearest in time among those
 * within 300 ms with accuracy of at most 12 m. Failing that, every fix in the window is scored by
 * the companion helpers and the lowest score wins, with time difference and then accuracy breaking
 * ties.
 */
package com.norvezo.reader.location

import app.db.LocationFixEntity
import com.norvezo.common.model.dao.LocationFixDao
import com.norvezo.common.model.route.Route
import com.norvezo.domain.location.ILocationFixLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class LocationFixLookupImpl : ILocationFixLookup {

    override suspend fun bestFixForPhotoTime(photoTimeMs: Long, toleranceMs: Long): ILocationFixLookup.Result? {
        return withContext(Dispatchers.IO) {
            // Any exception while getting the DAO or querying is logged and treated as no fixes,
            // so the caller gets null instead of an exception.
            val fixes: List<LocationFixEntity> = try {
                val dao: LocationFixDao = Route.getInstance().locationFixDao
                // For a photo at 10_000 ms with tolerance 2_000 ms, the query range is 8_000 to
                // 12_000.
                dao.getFixesInRange(photoTimeMs - toleranceMs, photoTimeMs + toleranceMs)
            } catch (e: Exception) {
                log.error("No database available for location fix lookup", e)
                emptyList()
            }

            if (fixes.isEmpty()) {
                return@withContext null
            }

            // A fix close in time with good accuracy wins outright
            val tightTimeMs = 300L
            val tightAccuracyM = 12f
            var nearest: LocationFixEntity? = null
            var nearestDiff = Long.MAX_VALUE
            for (fix in fixes) {
                val diff = kotlin.math.abs(fix.timestampMs - photoTimeMs)
                val acc = fix.accuracyMeters
                // Both the flag and a non-null radius are needed, and the null check lets acc be
                // compared as a Float below.
                val hasAcc = fix.hasAccuracy && acc != null
                if (hasAcc && diff <= tightTimeMs && acc <= tightAccuracyM) {
                    val best = nearest
                    val bestAcc = best?.let { it.accuracyMeters }
                    // On an equal time difference, the more accurate fix replaces the current one;
                    // otherwise the earlier fix in the list stays.
                    val shouldUpdate = best == null ||
                        diff < nearestDiff ||
                        (diff == nearestDiff && bestAcc != null && acc < bestAcc)
                    if (shouldUpdate) {
                        nearest = fix
                        nearestDiff = diff
                    }
                }
            }
            if (nearest != null) {
                val n = nearest
                return@withContext ILocationFixLookup.Result(n.timestampMs, n.latE7, n.lonE7, n.hasAccuracy, n.accuracyMeters)
            }

            // Otherwise pick the lowest score, breaking ties by time difference, then accuracy
            var best: LocationFixEntity = fixes[0]
            // Seeding with the first fix is safe because the loop meets it again, and equal score
            // and difference never replace it.
            var bestDiffMs = kotlin.math.abs(best.timestampMs - photoTimeMs)
            var bestScore = score(bestDiffMs, best.hasAccuracy, best.accuracyMeters)
            for (fix in fixes) {
                val diffMs = kotlin.math.abs(fix.timestampMs - photoTimeMs)
                val score = score(diffMs, fix.hasAccuracy, fix.accuracyMeters)
                // Strict comparisons keep the earlier fix on a full tie, so list order settles the
                // last ties.
                if (score < bestScore) {
                    best = fix
                    bestDiffMs = diffMs
                    bestScore = score
                } else if (score == bestScore) {
                    if (diffMs < bestDiffMs) {
                        best = fix
                        bestDiffMs = diffMs
                        bestScore = score
                    } else if (diffMs == bestDiffMs && accuracyForTieBreak(fix) < accuracyForTieBreak(best)) {
                        best = fix
                        bestDiffMs = diffMs
                        bestScore = score
                    }
                }
            }
            ILocationFixLookup.Result(
                best.timestampMs,
                best.latE7,
                best.lonE7,
                best.hasAccuracy,
                best.accuracyMeters
            )
        }
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(LocationFixLookupImpl::class.java)

        /**
         * A usable radius costs 10 per metre plus the milliseconds: 5 m at 2_000 ms scores 2_050.
         * Without a positive radius, 1_000_000 is added, so 100 ms scores 1_000_100 and loses to
         * any fix with a usable radius that is under about 100_000 m.
         */
        private fun score(absDiffMs: Long, hasAccuracy: Boolean, accuracyRadius: Float?): Float {
            val radius = accuracyRadius
            return if (!hasAccuracy || radius == null || radius <= 0f) {
                absDiffMs.toFloat() + 1_000_000f
            } else {
                radius * 10f + absDiffMs
            }
        }

        /**
         * Fixes without a positive radius rank last in the accuracy tie-break.
         */
        private fun accuracyForTieBreak(fix: LocationFixEntity): Float {
            val r = fix.accuracyMeters
            return if (!fix.hasAccuracy || r == null || r <= 0f) Float.MAX_VALUE else r
        }
    }
}
