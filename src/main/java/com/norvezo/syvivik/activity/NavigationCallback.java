/*
 * No-argument callback over a NavHostController. caseId 1 delegates to the locate-meter navigation
 * action, and every other value pops the back stack and returns Unit.
 */
package com.norvezo.syvivik.activity;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int caseId;
    public final NavHostController navController;

    public NavigationCallback(NavHostController navController, int caseId) {
        this.caseId = caseId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        // Case 0 and the default both call popBackStack and ignore its result, so only caseId 1
        // behaves differently.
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
