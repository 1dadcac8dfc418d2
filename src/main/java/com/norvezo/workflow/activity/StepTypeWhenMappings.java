/*
 * Builds a table once at class load, indexed by StepType ordinal, that gives each listed step type
 * a case number from 1 to 7. Switches then keep working if the enum's order changes.
 */
package com.norvezo.workflow.activity;

import com.norvezo.domain.workflows.StepType;

// Maps StepType ordinals to the case numbers used by switches over a step type.
public abstract class StepTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime enum; ordinals with no entry stay 0, which matches no case.
        int[] mapping = new int[StepType.values().length];
        try {
            mapping[StepType.Message.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.Selection.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.NumericInput.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.TextInput.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.AddPhoto.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.AddMultiplePhotos.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StepType.Challenge.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
