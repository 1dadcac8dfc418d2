/*
 * Maps RVWorkflowTrigger ordinals to case numbers 1 to 5 in the order HighConsumption,
 * LowConsumption, ZeroConsumption, NegativeConsumption, RolloverConsumption; any other constant
 * reads 0.
 */
package com.norvezo.reader.syvivik;

public abstract class RVWorkflowTriggerSwitchMap {
    public static final int[] rvWorkflowTriggerMapping;

    static {
        int[] mapping = new int[RVWorkflowTrigger.values().length];
        // Per-entry try blocks mean a constant missing from the loaded enum only leaves its own
        // slot at 0 and does not fail class initialisation.
        try {
            mapping[RVWorkflowTrigger.HighConsumption.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RVWorkflowTrigger.LowConsumption.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RVWorkflowTrigger.ZeroConsumption.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RVWorkflowTrigger.NegativeConsumption.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[RVWorkflowTrigger.RolloverConsumption.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        rvWorkflowTriggerMapping = mapping;
    }
}
