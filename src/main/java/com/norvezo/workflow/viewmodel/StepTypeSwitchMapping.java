/*
 * Builds a lookup table from each StepType ordinal to a fixed branch number from 1 to 7, which
 * switch statements over StepType use to pick a case. Any constant left unassigned stays 0, which
 * matches no numbered branch. Each assignment sits in its own NoSuchFieldError guard, so one
 * missing constant at run time does not stop the others from being filled.
 */
package com.norvezo.workflow.viewmodel;

import com.norvezo.domain.workflows.StepType;

// Maps StepType ordinals to branch indices for switches over StepType.
public abstract class StepTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current length, so every ordinal is a valid index; for example,
        // Challenge's slot holds 7 and selects the seventh branch.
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
        // Assigned only after every entry is written, so readers see the table complete.
        $EnumSwitchMapping$0 = mapping;
    }
}
