/*
 * Restart lambda that calls one of two composables again with the arguments it captured. invoke
 * switches on $effectKey: key 0 calls BravaRixMap, and any other key calls
 * DoublePaneMeterListScreen. The same four fields feed either call, only reordered, along with the
 * captured flags with bit 0 set and passed through updateChangedFlags.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart action for two screens. The constructor chosen sets the key: the one taking viewModel
 * first gives BravaRixMap, and the one taking navController first gives DoublePaneMeterListScreen.
 */
public final class BravaRixMapScreenAction implements Function2 {
    public final int $effectKey;
    public final int $changed;
    public final NavHostController navController;
    public final BravaRixViewModel viewModel;
    public final Function0 callback;
    public final ViewModelStoreOwner owner;

    /**
     * Fills the same fields as the other constructor; only the key differs.
     */
    public BravaRixMapScreenAction(BravaRixViewModel viewModel, ViewModelStoreOwner owner, NavHostController navController, Function0 callback, int changed) {
        this.$effectKey = 0;
        this.viewModel = viewModel;
        this.owner = owner;
        this.navController = navController;
        this.callback = callback;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer $composer;

        switch($effectKey) {
            case 0:
                $composer = (Composer) composer;
                ((Integer) changedArg).intValue();
                // Example: captured $changed 8 is passed as updateChangedFlags(9).
                BravaRixMapKt.BravaRixMap(this.viewModel, this.owner, this.navController, this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
                default:
            $composer = (Composer) composer;
            ((Integer) changedArg).intValue();
            // Passes the same fields in navController, owner, viewModel order to match this
            // screen's parameters.
            BravaRixScreensKt.DoublePaneMeterListScreen(this.navController, this.owner, this.viewModel, this.callback, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
            return Unit.INSTANCE;
        }
    }

    public BravaRixMapScreenAction(NavHostController navController, ViewModelStoreOwner owner, BravaRixViewModel viewModel, Function0 callback, int changed) {
        this.$effectKey = 1;
        this.navController = navController;
        this.owner = owner;
        this.viewModel = viewModel;
        this.callback = callback;
        this.$changed = changed;
    }
}
