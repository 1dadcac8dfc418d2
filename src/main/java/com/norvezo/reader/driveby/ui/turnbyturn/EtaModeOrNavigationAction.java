/*
 * One callback type that runs one of two actions, chosen by actionKind. Kind 0 steps the ETA
 * display mode of a HardwareAssetOperations target to its next value. Every other kind starts or
 * stops navigation on a TurnByTurnMenuReducer target. The target must match the kind, or the cast
 * throws ClassCastException.
 */
package com.norvezo.reader.driveby.ui.turnbyturn;

public final class EtaModeOrNavigationAction implements functions.ActionCallback {


    public final int actionKind;

    public final Object target;

    public EtaModeOrNavigationAction(Object target, int actionKind) {
        this.actionKind = actionKind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object receiver = this.target;
        switch (actionKind) {
            case 0:
                HardwareAssetOperations hardwareOps = (HardwareAssetOperations) receiver;
                // When the operations object is inactive, the click is ignored, but Unit is still
                // returned.
                if (hardwareOps.active) {
                    TbtEtaMode currentMode = (TbtEtaMode)hardwareOps.etaMode.getValue();

                    TbtEtaMode newMode;
                    // A missing current mode, or a nextMode() that returns null, falls back to
                    // ShowEtaAndCounts, so the first press with no mode set selects
                    // ShowEtaAndCounts.
                    if (currentMode != null) {
                        newMode = currentMode.nextMode();
                        if (newMode == null) {
                            newMode = TbtEtaMode.ShowEtaAndCounts;
                        }
                    } else {
                        newMode = TbtEtaMode.ShowEtaAndCounts;
                    }
                    hardwareOps.setMode(newMode);
                }

                return kotlin.Unit.INSTANCE;

            // Any value other than 0, including unknown kinds, takes the navigation branch.
            case 1:
            default:
                TurnByTurnMenuReducer.Factory companion = TurnByTurnMenuReducer.Companion;
                TurnByTurnMenuReducer reducer = (TurnByTurnMenuReducer) receiver;
                reducer.startOrStopNavigation();
                return kotlin.Unit.INSTANCE;
        }
    }
}
