/*
 * Adapts a View click into one call of a stored no-argument action callback, with an integer mode
 * chosen at construction.
 */
package com.norvezo.reader.ui.views;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final callbacks.ActionCallback action;

    public ActionClickListener(callbacks.ActionCallback action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        callbacks.ActionCallback action = this.action;
        // Modes 0, 1 and any other value all follow the same path: each invokes the action exactly
        // once per click and then returns.
        switch (mode) {
            case 0:
                int i = ConfigurationPurposeBlock.$stable;
                action.invoke();
                return;
            case 1:
                int i2 = ConfigurationPurposeBlock.$stable;
                action.invoke();
                return;
            default:
                int i3 = ConfigurationPurposeBlock.$stable;
                action.invoke();
                return;
        }
    }
}
