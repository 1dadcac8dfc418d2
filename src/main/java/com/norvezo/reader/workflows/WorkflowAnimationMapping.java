/*
 * Maps the two wizard animation types to case numbers 1 and 2 by ordinal; a constant missing at
 * run time leaves its slot at 0 rather than failing class loading.
 */
package com.norvezo.reader.workflows;

/** Switch table for the workflow wizard animation types. */
public abstract class WorkflowAnimationMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WorkflowWizard.AnimationType.values().length];
        try {
            mapping[WorkflowWizard.AnimationType.fromLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkflowWizard.AnimationType.fromRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
