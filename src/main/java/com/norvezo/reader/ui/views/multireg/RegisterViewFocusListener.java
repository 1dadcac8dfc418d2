/*
 * Passes each focus change of a view on to RegisterView.setFocusState with the new focus flag.
 */
package com.norvezo.reader.ui.views.multireg;

import android.view.View;

public final class RegisterViewFocusListener implements android.view.View.OnFocusChangeListener {

    public final int kind;
    public final RegisterView view;

    public RegisterViewFocusListener(RegisterView registerView, int kind) {
        this.kind = kind;
        this.view = registerView;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        // Both branches make the same call, so kind 0 and any other kind behave alike. The
        // Companion locals are assigned but never used.
        switch (kind) {
            case (0):
                RegisterView.Companion companion = RegisterView.Companion;
                view.setFocusState(hasFocus);
                return;
            default:
                RegisterView.Companion companion2 = RegisterView.Companion;
                view.setFocusState(hasFocus);
        }
    }
}
