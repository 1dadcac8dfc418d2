/*
 * Forwards focus changes of a view to the data infos of a MainRegisterFacade. Gaining focus calls
 * applyFocusState, and losing it calls clearFocusState.
 */
package com.norvezo.reader.ui.views.multireg;

import android.view.View;

public final class FocusStateListener implements android.view.View.OnFocusChangeListener {

    public final int kind;
    public final MainRegisterFacade facade;
    public FocusStateListener(MainRegisterFacade mainRegisterFacade, int kind) {
        this.kind = kind;
        this.facade = mainRegisterFacade;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // All three branches (kind 0, kind 1 and the default) run the same code, so the kind
        // passed to the constructor does not change behavior.
        switch (kind) {
            case (0):
            {
                if (z) {
                    // facade.dataInfos is read when each event arrives, not at construction.
                    facade.dataInfos.applyFocusState();
                } else {
                    facade.dataInfos.clearFocusState();
                }
            }
            break;
            case (1):
            {
                if (z) {
                    facade.dataInfos.applyFocusState();
                } else {
                    facade.dataInfos.clearFocusState();
                }
            }
            break;
            default:
            {
                if (z) {
                    facade.dataInfos.applyFocusState();
                } else {
                    facade.dataInfos.clearFocusState();
                }
            }
            break;
        }
    }
}
