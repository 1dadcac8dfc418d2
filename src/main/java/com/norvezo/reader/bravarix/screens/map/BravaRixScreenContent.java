/*
 * Wraps two screen-level calls as functions of a Composer, each holding the view model, navigation
 * controller, back action, store owner and the caller's changed flags. The id in $r8$classId is
 * fixed by which constructor runs: view model first gives the map screen, controller first gives
 * the double-pane meter list. Both bodies drop the incoming integer and pass updateChangedFlags of
 * the stored flags with the low bit set.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

public final class BravaRixScreenContent implements kotlin.jvm.functions.Function2 {
    public final BravaRixViewModel $viewModel;
    public final androidx.navigation.NavHostController $navController;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final ViewModelStoreOwner $owner;
    public final int $$changed;
    // 0: map screen, otherwise: double-pane meter list.
    public final int $r8$classId;

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BravaRixMapKt.BravaRixMap(this.$viewModel, this.$owner, this.$navController, this.$onBack,
                        composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The two targets order their arguments differently: BravaRixMap takes view model,
                // owner, controller, back, while DoublePaneMeterListScreen takes controller,
                // owner, view model, back.
                BravaRixScreensKt.DoublePaneMeterListScreen(this.$navController, this.$owner, this.$viewModel,
                        this.$onBack, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public BravaRixScreenContent(BravaRixViewModel bravaRixViewModel, ViewModelStoreOwner viewModelStoreOwner,
                               androidx.navigation.NavHostController navController, kotlin.jvm.functions.Function0 action, int i) {
        // Overload resolution on whether the view model or the controller comes first is what
        // selects id 0 here and id 1 in the constructor below.
        this.$r8$classId = 0;
        this.$viewModel = bravaRixViewModel;
        this.$owner = viewModelStoreOwner;
        this.$navController = navController;
        this.$onBack = action;
        this.$$changed = i;
    }

    public BravaRixScreenContent(androidx.navigation.NavHostController navController, ViewModelStoreOwner viewModelStoreOwner,
                               BravaRixViewModel bravaRixViewModel, kotlin.jvm.functions.Function0 action, int i) {
        this.$r8$classId = 1;
        this.$navController = navController;
        this.$owner = viewModelStoreOwner;
        this.$viewModel = bravaRixViewModel;
        this.$onBack = action;
        this.$$changed = i;
    }
}
