/*
 * Turns a ReadingTarget into a short label: the mid for a single target, or the mid count for a
 * multi target, so three mids give "mids=3".
 */
package com.norvezo.reader.tortetix.runtime;

import kotlin.NoWhenBranchMatchedException;

import targets.MultiMidTarget;
import targets.ReadingTarget;
import targets.SingleMidTarget;

public abstract class MidTargetDescriptions {

    public static final String _access$targetDescription(ReadingTarget target) {
        if (target instanceof SingleMidTarget) {
            return "mid=" + ((SingleMidTarget) target).getMid();
        }
        // Any other target type throws NoWhenBranchMatchedException instead of returning a label.
        if (!(target instanceof MultiMidTarget)) {
            throw new NoWhenBranchMatchedException();
        }
        return "mids=" + ((MultiMidTarget) target).getMids().length;
    }
}
