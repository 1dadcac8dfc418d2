package com.norvezo.syvivik.activity;

import androidx.navigation.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int caseId;
    public final v_2 navController;

    public NavigationCallback(v_2 navController, int caseId) {
        this.caseId = caseId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        v_2 navController = this.navController;
        // Case 0 and the default both just pop the back stack. Only case 1 delegates, to
        // LocateMeterActivity.onNavigationAction.
        switch (this.caseId) {
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                return LocateMeterActivity.onNavigationAction(navController);
            default:
                SelectReaderCodeActivity.Companion companion = SelectReaderCodeActivity.Companion;
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
