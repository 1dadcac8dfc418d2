/*
 * Filters route items for background reading: an item must be wireless-flagged, use a supported
 * collection method, and satisfy the selected policy.
 */
package background.reading

import app.db.RouteItem
import com.norvezo.reader.tortetix.profile.BackgroundCandidatePolicy
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.MeterFlags

/**
 * The && chain short-circuits, so the policy check runs only for wireless items with a supported
 * method.
 */
fun isBroadTorteTixCandidate(
    routeItemEntity: RouteItem,
    supportedCollectionMethods: Set<CollectionMethod>,
    candidatePolicy: BackgroundCandidatePolicy,
): Boolean =
    routeItemEntity.hasMeterFlag(MeterFlags.isWireless) &&
        CollectionMethod.fromCmid(routeItemEntity.collectionMethod.toInt()) in supportedCollectionMethods &&
        when (candidatePolicy) {
            // WirelessCompatible adds no requirement beyond the first two checks.
            BackgroundCandidatePolicy.WirelessCompatible -> true
            BackgroundCandidatePolicy.DriveByEligible ->
                routeItemEntity.isDriveByBackgroundCandidate()
        }

fun RouteItem.isDriveByBackgroundCandidate(): Boolean = this.isDriveByEligibleMeter
