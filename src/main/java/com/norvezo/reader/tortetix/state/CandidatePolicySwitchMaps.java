/*
 * Table built at class load that maps WirelessCompatible to case 1 and DriveByEligible to case 2
 * by ordinal. Unlisted or missing constants keep 0.
 */
package com.norvezo.reader.tortetix.state;

import com.norvezo.reader.tortetix.profile.BackgroundCandidatePolicy;

public abstract class CandidatePolicySwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized to the live constant count, so every ordinal can index it.
        int[] mapping = new int[BackgroundCandidatePolicy.values().length];
        try {
            mapping[BackgroundCandidatePolicy.WirelessCompatible.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[BackgroundCandidatePolicy.DriveByEligible.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
