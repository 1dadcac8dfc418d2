/*
 * Forwards a view's focus changes to the register info held by a MainRegisterFacade: gaining focus
 * calls applyFocusState and losing it calls clearFocusState.
 */
package com.norvezo.reader.ui.views.multireg;

import android.view.View;

public final class FacadeFocusListener implements View.OnFocusChangeListener {

    public FacadeFocusListener(MainRegisterFacade mainRegisterFacade, int i) {
        this.mode = i;
        this.facade = mainRegisterFacade;
    }

    public final int mode;

    public final MainRegisterFacade facade;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        // Case 0, case 1 and every other mode value make the same calls, so only hasFocus changes
        // the outcome; for example, mode 7 with hasFocus true still calls applyFocusState.
        switch (mode) {
            case 0:
                MainRegisterFacade mainRegisterFacade = this.facade;
                if (hasFocus) {
                    mainRegisterFacade.registerInfo.applyFocusState();
                    break;
                } else {
                    mainRegisterFacade.registerInfo.clearFocusState();
                    break;
                }
            case 1:
                MainRegisterFacade mainRegisterFacade2 = this.facade;
                if (hasFocus) {
                    mainRegisterFacade2.registerInfo.applyFocusState();
                    break;
                } else {
                    mainRegisterFacade2.registerInfo.clearFocusState();
                    break;
                }
            default:
                MainRegisterFacade mainRegisterFacade3 = this.facade;
                if (hasFocus) {
                    mainRegisterFacade3.registerInfo.applyFocusState();
                    break;
                } else {
                    mainRegisterFacade3.registerInfo.clearFocusState();
                    break;
                }
        }
    }
}
