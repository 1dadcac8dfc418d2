/*
 * Builds a static table that maps each ButtonState ordinal to a fixed case number, Save 1 through
 * Cancel 6, for switches over that enum.
 */
package com.norvezo.syvivik.composable;

public abstract class ButtonStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from the live enum, so any constant without an entry keeps 0. Each
        // NoSuchFieldError catch lets the table still load when a listed constant is absent.
        int[] mapping = new int[ButtonState.values().length];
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
