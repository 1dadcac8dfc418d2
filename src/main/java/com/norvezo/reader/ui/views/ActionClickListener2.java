/*
 * Adapts a Kotlin no-argument function into an Android click listener, so each click on the view
 * invokes the stored action once.
 */
package com.norvezo.reader.ui.views;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; any value other than 0 or 1 falls to the default
     * branch.
     */
    public final int variant;
    public final Function0 action;

    public ActionClickListener2(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A null action compiles, but the first click then throws a NullPointerException.
        Function0 action = this.action;
        // Every variant runs the same action
        switch (variant) {
            case 0:
                {
                    action.invoke();
                    return;
                }
            case 1:
                {
                    action.invoke();
                    return;
                }
            default:
                {
                    action.invoke();
                    return;
                }
        }
    }
}
