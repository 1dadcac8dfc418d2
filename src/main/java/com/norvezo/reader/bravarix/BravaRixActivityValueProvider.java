/*
 * Ties an activity to a fixed action number, so that the action can be passed around as a
 * no-argument callback and run later. Kinds 0 to 10 each pick one static activity method. Kinds 1
 * to 4 call the four separate dismissUnsavedWarning methods, and kinds 0, 7 and 8 call the three
 * navigateBack methods.
 */
package com.norvezo.reader.bravarix;

import kotlin.jvm.functions.Function0;

/**
 * Runs one BravaRixActivity action, chosen by kind, and returns its result.
 */
public final class BravaRixActivityValueProvider implements Function0 {

    /**
     * Set once in the constructor; it alone decides which single activity method invoke calls.
     */
    public final int kind;

    public final BravaRixActivity activity;
    public BravaRixActivityValueProvider(BravaRixActivity activity, int kind) {
        this.kind=kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case (0):
                return BravaRixActivity.navigateBackFromMap(activity);
            case (1):
                return BravaRixActivity.dismissUnsavedWarningOnBack(activity);
            case (2):
                return BravaRixActivity.dismissUnsavedWarningFromEffects(activity);
            case (3):
                return BravaRixActivity.dismissUnsavedWarningFromWarning(activity);
            case (4):
                return BravaRixActivity.dismissUnsavedWarningFromNavigation(activity);
            case (5):
                return BravaRixActivity.dismissTorteTixModeFromEffects(activity);
            case (6):
                return BravaRixActivity.dismissSafeguardZoneInfo2(activity);
            case (7):
                return BravaRixActivity.navigateBackFromMeterList(activity);
            case (8):
                return BravaRixActivity.navigateBackFromDoublePane(activity);
            case (9):
                return BravaRixActivity.popSyviVikOnBack(activity);
            case (10):
                return BravaRixActivity.dispatchPingAcknowledged(activity);
            // Kind 11 lands here, and so does every value outside 0 to 10, negative ones included.
            default:
                return BravaRixActivity.dismissSafeguardZoneArrival2(activity);
        }
    }
}
