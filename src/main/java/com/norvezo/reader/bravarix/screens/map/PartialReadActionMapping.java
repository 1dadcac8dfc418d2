/*
 * Builds, once when the class loads, a table from each PartialReadRequiredActionName ordinal to a
 * small switch index.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName;

// Maps PartialReadRequiredActionName constants to switch indices.
public abstract class PartialReadActionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count; any constant not assigned below keeps 0.
        int[] mapping = new int[PartialReadRequiredActionName.values().length];
        // Each assignment is wrapped so that a constant missing at run time leaves its slot at 0
        // instead of failing class initialization. Example: Comment maps to 1 and
        // ConditionalSurvey to 5.
        try {
            mapping[PartialReadRequiredActionName.Comment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PartialReadRequiredActionName.Photo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PartialReadRequiredActionName.RegisterComment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PartialReadRequiredActionName.Workflow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PartialReadRequiredActionName.ConditionalSurvey.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
