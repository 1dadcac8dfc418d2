/*
 * Builds, once at class load, a table that turns a ButtonState ordinal into a switch label: Save
 * 1, Skip 2, SaveRevisit 3, SaveSurvey 4, Locked 5, Cancel 6.
 */
package com.norvezo.syvivik.composable;

public abstract class ButtonStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps ButtonState ordinals to switch case labels
    static {
        int[] mapping = new int[ButtonState.values().length];
        // Each write has its own try, so a constant missing from the ButtonState present at run
        // time (NoSuchFieldError) leaves its slot at 0 without stopping the other writes. Unlisted
        // ordinals also stay 0.
        try {
            mapping[ButtonState.Save.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonState.Skip.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonState.SaveRevisit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonState.SaveSurvey.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonState.Locked.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonState.Cancel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
