/*
 * Decides whether a route item counts as already read, using a different rule for each background
 * candidate policy.
 */
package com.norvezo.reader.tortetix.state;

import com.norvezo.reader.tortetix.profile.BackgroundCandidatePolicy;
import com.norvezo.reader.db.model.ReadFlags;
import com.norvezo.reader.db.utils.ReadFlagUtils;

import app.db.RouteItem;

import kotlin.NoWhenBranchMatchedException;

public abstract class AlreadyReadChecker {
    public static final boolean _access$isAlreadyRead(RouteItem routeItemEntity, BackgroundCandidatePolicy backgroundCandidatePolicy) {
        switch (backgroundCandidatePolicy) {
            case WirelessCompatible:
                return routeItemEntity.isReadSkippedOrEncrypted();
            case DriveByEligible:
                // For drive-by, an item counts as read if it has an index, or if it was skipped
                // without an encrypted read. Example: isSkip plus isEncryptedRead gives false
                // unless hasIndex is also set.
                return ReadFlagUtils.hasFlag(routeItemEntity.getReadFlags(), ReadFlags.hasIndex) || (ReadFlagUtils.hasFlag(routeItemEntity.getReadFlags(), ReadFlags.isSkip) && !ReadFlagUtils.hasFlag(routeItemEntity.getReadFlags(), ReadFlags.isEncryptedRead));
            default:
                // Reached only by a policy constant that has no branch here. A null policy throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }
}
