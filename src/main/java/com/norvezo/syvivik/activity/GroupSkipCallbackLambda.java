/*
 * Wraps a GroupSkipActivity as a no-argument callback that returns the result of one of two static
 * handlers on it.
 */
package com.norvezo.syvivik.activity;

import functions.ActionCallback;

public final class GroupSkipCallbackLambda implements ActionCallback {
    public final int switching_field;
    public final GroupSkipActivity activity;

    public GroupSkipCallbackLambda(GroupSkipActivity groupSkipActivity, int i) {
        this.switching_field = i;
        this.activity = groupSkipActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        GroupSkipActivity groupSkipActivity = this.activity;
        // Only 0 selects the navigation-icon handler; every other value, negative included, runs
        // the actions handler.
        switch (i) {
            case 0:
                return GroupSkipActivity.navigationIcon$lambda$2$lambda$1(groupSkipActivity);
            default:
                return GroupSkipActivity.actions$lambda$2$lambda$1(groupSkipActivity);
        }
    }
}
