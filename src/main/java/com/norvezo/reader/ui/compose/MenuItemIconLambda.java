/*
 * Stores the arguments of one call to any of four composables and calls it again with them when
 * Compose invokes this object with a composer. Each constructor fixes mode and spreads its
 * arguments over the shared slots first to fourth and flag. invoke casts each slot back to the
 * type that constructor stored, so what a slot holds depends on mode. Every branch sets the lowest
 * changed bit and passes defaultFlags through unchanged.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.composable.MeterReadingDetailScreen;
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState;
import com.norvezo.ui.primitives.Checkboxes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuItemIconLambda implements Function2 {
    // Selects which composable is invoked.
    public final int mode;
    /**
     * Holds the modifier in mode 0, the view model in mode 1, the MeterReadingDetailScreen
     * receiver in mode 2 and the modifier again in mode 3.
     */
    public final Object first;
    /**
     * Holds content in mode 0, the nav controller in mode 1, the reading state in mode 2 and the
     * label in mode 3.
     */
    public final Object second;
    /**
     * Holds the footer in mode 0, the ViewModelStoreOwner in mode 1, the scroll state in mode 2
     * and onCheckedChange in mode 3.
     */
    public final Object third;
    /**
     * Means enabled in mode 0, the top-bar flag in mode 1, visible in mode 2 and checked in mode
     * 3.
     */
    public final boolean flag;
    /**
     * Holds onClick in mode 0, the settings callback in mode 1, onClose in mode 2 and the
     * Checkboxes receiver in mode 3.
     */
    public final Object fourth;
    /**
     * These are the original changed flags. The lowest bit is set before updateChangedFlags so the
     * replayed call is never skipped.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument of each composable.
     */
    public final int defaultFlags;

    /**
     * Mode 1 replays the meter list top bar. The owner goes into third and the callback into
     * fourth, which matches the casts in case 1.
     */
    public MenuItemIconLambda(boolean flag, BravaRixViewModel viewModel, androidx.navigation.v_2 navController, Function0 settingsCallback, ViewModelStoreOwner viewModelStoreOwner, int i, int i2) {
        this.mode = 1;
        this.flag = flag;
        this.first = viewModel;
        this.second = navController;
        this.fourth = settingsCallback;
        this.third = viewModelStoreOwner;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Mode 0 replays the menu item with an icon, with onClick kept in fourth and the modifier in
     * first.
     */
    public MenuItemIconLambda(Function0 onClick, boolean enabled, androidx.compose.ui.s_2 modifier, Function2 content, Function3 footer, int i, int i2) {
        this.mode = 0;
        this.fourth = onClick;
        this.flag = enabled;
        this.first = modifier;
        this.second = content;
        this.third = footer;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Mode 2 replays the meter reading screen, which is called as a member of the stored
     * MeterReadingDetailScreen.
     */
    public MenuItemIconLambda(MeterReadingDetailScreen this_MeterReadingScreen, MeterReadingState readingState, ScrollState scrollState, boolean visible, Function0 onClose, int i, int i2) {
        this.mode = 2;
        this.first = this_MeterReadingScreen;
        this.second = readingState;
        this.third = scrollState;
        this.flag = visible;
        this.fourth = onClose;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Mode 3 replays the default checkbox, which is called on the Checkboxes object kept in
     * fourth.
     */
    public MenuItemIconLambda(Checkboxes this_DefaultCheckbox, androidx.compose.ui.s_2 modifier, boolean checked, String label, Function1 onCheckedChange, int i, int i2) {
        this.mode = 3;
        this.fourth = this_DefaultCheckbox;
        this.first = modifier;
        this.flag = checked;
        this.second = label;
        this.third = onCheckedChange;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set mode, to 0, 1, 2 or 3, so default always handles mode 3.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectableMenuItemKt.MenuItemWithIcon((Function0) this.fourth, this.flag, (androidx.compose.ui.s_2) this.first, (Function2) this.second, (Function3) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BravaRixScreensKt.MeterListTopBar(this.flag, (BravaRixViewModel) this.first, (androidx.navigation.v_2) this.second, (Function0) this.fourth, (ViewModelStoreOwner) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((MeterReadingDetailScreen) this.first).MeterReadingScreen$syvivik_optRelease((MeterReadingState) this.second, (ScrollState) this.third, this.flag, (Function0) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((Checkboxes) this.fourth).DefaultCheckbox((androidx.compose.ui.s_2) this.first, this.flag, (String) this.second, (Function1) this.third, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
