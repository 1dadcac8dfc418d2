/*
 * Builds a table once, at class load, from each ConfigurationStep ordinal to a small case number,
 * so a switch over the step can branch on fixed integers.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.domain.formdata.ConfigurationStep;

public abstract class ConfigurationStepMappings {
    // Maps ConfigurationStep ordinals to the case numbers used by switches over it.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the current constant count, and any ordinal not assigned below
        // keeps 0, which matches no case; for example, Hidden's ordinal maps to 7.
        int[] mapping = new int[ConfigurationStep.values().length];
        // Each assignment is guarded, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            mapping[ConfigurationStep.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.Failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.WarnConfigurationMissing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.NoProfilesOnRoute.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.PromptAddMiu.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.PromptConfigure.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConfigurationStep.Hidden.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
