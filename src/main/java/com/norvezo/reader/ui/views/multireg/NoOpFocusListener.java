/*
 * A focus listener whose handler has an empty body, so focus changes have no effect through it.
 */
package com.norvezo.reader.ui.views.multireg;

import android.view.View;

public final class NoOpFocusListener implements android.view.View.OnFocusChangeListener {

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
