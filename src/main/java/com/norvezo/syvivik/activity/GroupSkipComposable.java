/*
 * Exposes three GroupSkipActivity composable bodies as one ComposableFunction2. invoke casts the
 * Composer and unboxes the changed flags up front, then passes them with the captured activity to
 * the helper that switching_field picks.
 */
package com.norvezo.syvivik.activity;

import functions.ComposableFunction2;

public final class GroupSkipComposable implements ComposableFunction2 {
    public final int switching_field;
    public final GroupSkipActivity activity;

    public GroupSkipComposable(GroupSkipActivity groupSkipActivity, int i) {
        this.switching_field = i;
        this.activity = groupSkipActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.switching_field;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        int intValue = ((Integer) p1).intValue();
        GroupSkipActivity groupSkipActivity = this.activity;
        // 0 gives the back button, 1 the top bar content, and any other value the onCreate
        // content.
        switch (i) {
            case 0:
                return GroupSkipActivity.backButton$lambda$2$lambda$3$lambda$4(groupSkipActivity, composer, intValue);
            case 1:
                return GroupSkipActivity.topBarContent$lambda$1(groupSkipActivity, composer, intValue);
            default:
                return GroupSkipActivity.onCreateContent$lambda$0(groupSkipActivity, composer, intValue);
        }
    }
}
