/*
 * Gives Comment, Photo, RegisterComment, Workflow and ConditionalSurvey the values 1 to 5 in that
 * order, indexed by ordinal in an array as long as PartialReadRequiredActionName has constants.
 * Any other constant keeps 0. Each assignment is guarded on its own, so a constant absent at run
 * time leaves only its own slot at 0.
 */
package com.norvezo.reader.bravarix.screens.map;

import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName;

// Ordinal lookup table for switches over PartialReadRequiredActionName.
public abstract class PartialReadActionWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PartialReadRequiredActionName.values().length];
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
