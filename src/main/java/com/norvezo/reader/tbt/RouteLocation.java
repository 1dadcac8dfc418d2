/*
 * Immutable pair of leg and step indices, stored exactly as given with no range checking.
 */
package com.norvezo.reader.tbt;

public final class RouteLocation {
    public final int legIndex;
    public final int stepIndex;

    public RouteLocation(int legIndex, int stepIndex) {
        this.legIndex = legIndex;
        this.stepIndex = stepIndex;
    }

    public final int getLegIndex() {
        return this.legIndex;
    }

    public final int getStepIndex() {
        return this.stepIndex;
    }
}
