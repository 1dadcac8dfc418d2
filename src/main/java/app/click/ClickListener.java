/*
 * Adapts Android click events to a shared ClickCallback, tagging each click with a fixed index.
 */
package app.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int index;

    public ClickListener(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The stored index is passed as the action code.
        callback._internalCallbackOnClick(index, v);
    }
}
