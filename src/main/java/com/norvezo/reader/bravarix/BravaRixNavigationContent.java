/*
 * Supplies the body of a navigation destination as a Function3 of back stack entry, Composer and
 * change flags. Kind 0 composes the meter list route, kind 1 the map route, and any other kind the
 * route filtering route. Each is given the activity and the NavHostController held here, so the
 * destination can navigate from inside its content.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

public final class BravaRixNavigationContent implements Function3 {
    public final int kind;
    public final BravaRixActivity activity;
    public final androidx.navigation.NavHostController navController;

    public BravaRixNavigationContent(BravaRixActivity bravaRixActivity, androidx.navigation.NavHostController navController, int kind) {
        this.kind=kind;
        this.activity = bravaRixActivity;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
        case (0): {
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
            Composer composer = (Composer) obj2;
            int intValue = (Integer) obj3;
            return BravaRixActivity.composeMeterListRoute(this.activity, this.navController, navBackStackEntry, composer, intValue);
        }
        case (1): {
            NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
            Composer composer2 = (Composer) obj2;
            int intValue2 = (Integer) obj3;
            return BravaRixActivity.composeMapRoute(this.activity, this.navController, navBackStackEntry2, composer2, intValue2);
        }
        default: {
            NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj;
            Composer composer3 = (Composer) obj2;
            int intValue3 = (Integer) obj3;
            return BravaRixActivity.composeRouteFilteringRoute(this.activity, this.navController, navBackStackEntry3, composer3, intValue3);
        }
    }
    }
}
