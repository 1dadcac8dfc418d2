/*
 * Callback that receives a click together with an integer action code and the clicked view.
 */
package app.click;

import android.view.View;

public interface ClickCallback {
    void _internalCallbackOnClick(int inAction, View inView);
}
