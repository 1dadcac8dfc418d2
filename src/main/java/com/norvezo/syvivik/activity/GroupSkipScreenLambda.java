/*
 * Routes a three-argument composable call to one of two GroupSkipActivity helpers. It passes the
 * captured activity first, then the cast first argument, the Composer and the unboxed Integer
 * flags, and returns the helper's result.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.foundation.layout.PaddingValues;
import functions.ComposableFunction3;

/**
 * switching_field 0 calls scaffoldContent with a PaddingValues scope. Any nonzero value calls
 * groupSkipCoreContent with a T_2 columnScope.
 */
public final class GroupSkipScreenLambda implements ComposableFunction3 {
    public final int switching_field;
    public final GroupSkipActivity activity;

    public GroupSkipScreenLambda(GroupSkipActivity groupSkipActivity, int i) {
        this.switching_field = i;
        this.activity = groupSkipActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // This test comes first, so every nonzero index, negative included, takes the column
        // branch, and only an exact 0 reaches the padding branch; the first argument's type must
        // match, or the cast throws ClassCastException.
        if (this.switching_field != 0) {
            androidx.compose.foundation.layout.T_2 columnScope = (androidx.compose.foundation.layout.T_2) p0;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
            return GroupSkipActivity.groupSkipCoreContent$lambda$8$lambda$7(this.activity, columnScope, composer, ((Integer) p2).intValue());
        }
        PaddingValues scope = (PaddingValues) p0;
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) p1;
        return GroupSkipActivity.scaffoldContent$lambda$6(this.activity, scope, composer2, ((Integer) p2).intValue());
    }
}
