/*
 * Three-argument callback bound to one activity and one MutableState, whose variant depends on
 * which constructor built it: the state-first constructor gives 0, the activity-first one gives 1.
 * Variant 0 passes its first argument to scaffoldContent and variant 1 passes it to menuContent,
 * each together with the Composer and int that follow.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SyviVikContentLambda implements Function3 {
    public final int variant;
    public final androidx.compose.runtime.MutableState state;
    public final SyviVikActivity activity;

    /**
     * Only the argument order tells the two constructors apart, so swapping the arguments silently
     * changes which content is rendered.
     */
    public SyviVikContentLambda(androidx.compose.runtime.MutableState state, SyviVikActivity activity) {
        this.variant = 0;
        this.state = state;
        this.activity = activity;
    }

    public SyviVikContentLambda(SyviVikActivity activity, androidx.compose.runtime.MutableState state) {
        this.variant = 1;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    // Each branch casts the first argument to the type its content method takes,
                    // so an argument meant for the other variant throws ClassCastException.
                    androidx.compose.foundation.layout.a2_2 padding = (androidx.compose.foundation.layout.a2_2) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    SyviVikActivity syviVikActivity = this.activity;
                    return SyviVikActivity.scaffoldContent(this.state, syviVikActivity, padding, composer, intValue);
                }
            default:
                {
                    androidx.compose.foundation.layout.Z_2 dropdownScope = (androidx.compose.foundation.layout.Z_2) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    androidx.compose.runtime.MutableState state = this.state;
                    return SyviVikActivity.menuContent(this.activity, state, dropdownScope, composer, intValue);
                }
        }
    }
}
