/*
 * Stores six arguments for a call to one of five composables: a map theme picker dialog, the main
 * map, map effects, a text-field alert dialog and an image loader. It replays that call when given
 * a composer. Constructors write their arguments into first to sixth in differing orders, and each
 * case in invoke reads them back in its own order with matching casts. A slot mapping must
 * therefore be changed in the constructor and in invoke together. Every branch sets the lowest
 * changed bit.
 */
package com.norvezo.reader.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.domain.gis.MeterLocationPinUpdate;
import com.norvezo.reader.bravarix.screens.map.BravaRixMapKt;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapEffectsKt;
import com.norvezo.reader.bravarix.viewmodel.mapscreen.BravaRixMapState;
import com.norvezo.syvivik.composable.SecureMeterInfo;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.ui.primitives.images.Images;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.MapView;

/**
 * Re-invokes one of several composables with its captured arguments when its scope recomposes.
 */
public final class RecomposeUpdateLambda implements Function2 {
    // Selects which composable is invoked.
    public final int mode;
    /**
     * Holds hideMapMenu in mode 0, the view model in mode 1, the map state in mode 2, the
     * SecureMeterInfo receiver in mode 3 and the placeholder state in mode 4.
     */
    public final Object first;
    /**
     * Holds mapThemes in mode 0, the MapView in mode 1, the SyviVik view model in mode 2, the
     * title in mode 3 and the Images receiver in mode 4.
     */
    public final Object second;
    /**
     * Holds onItemClick in mode 0, the map wrapper in modes 1 and 2, onValueChangeCheck in mode 3
     * and the box scope receiver in mode 4.
     */
    public final Object third;
    /**
     * Holds the context in modes 0 and 2, the nav controller in mode 1, onCancelled in mode 3 and
     * failResId in mode 4.
     */
    public final Object fourth;
    /**
     * Holds onPurchaseClick in mode 0, the theme owner in mode 1, the view model in mode 2,
     * errorHintText in mode 3 and the image source object in mode 4.
     */
    public final Object fifth;
    /**
     * Holds onDismiss in mode 0, openSettings in mode 1, the pin update options in mode 2,
     * onConfirmed in mode 3 and the content scale in mode 4.
     */
    public final Object sixth;
    /**
     * These are the original changed flags. None of these five composables takes a separate
     * default mask, so this is the only flag value passed.
     */
    public final int changedFlags;

    /**
     * Mode 4 stores the Images receiver in second and the placeholder state in first, which is the
     * reverse of their parameter order.
     */
    public RecomposeUpdateLambda(Images this_LoadedGlideImageInBox, BoxScopeInstance $receiver, Object any, MutableState placeholderResId, Integer failResId, androidx.compose.ui.layout.z_2 contentScale, int i) {
        this.mode = 4;
        this.second = this_LoadedGlideImageInBox;
        this.third = $receiver;
        this.fifth = any;
        this.first = placeholderResId;
        this.fourth = failResId;
        this.sixth = contentScale;
        this.changedFlags = i;
    }

    /**
     * Mode 1 puts the ViewModelStoreOwner in fifth and the nav controller in fourth, and case 1
     * reads them back in that crossed order.
     */
    public RecomposeUpdateLambda(BravaRixViewModel viewModel, MapView mapView, MapboxMapReference mapWrapper, ViewModelStoreOwner theme, androidx.navigation.v_2 navController, Function0 openSettings, int i) {
        this.mode = 1;
        this.first = viewModel;
        this.second = mapView;
        this.third = mapWrapper;
        this.fifth = theme;
        this.fourth = navController;
        this.sixth = openSettings;
        this.changedFlags = i;
    }

    /**
     * Mode 2 keeps the context in fourth and the view model in fifth, so case 2 passes fifth
     * before sixth and fourth.
     */
    public RecomposeUpdateLambda(BravaRixMapState mapState, SyviVikViewModel syviVikViewModel, MapboxMapReference mapWrapper, BravaRixViewModel viewModel, MeterLocationPinUpdate.UpdateMeterPinOptions updateMeterPinOptions, Context context, int i) {
        this.mode = 2;
        this.first = mapState;
        this.second = syviVikViewModel;
        this.third = mapWrapper;
        this.fifth = viewModel;
        this.sixth = updateMeterPinOptions;
        this.fourth = context;
        this.changedFlags = i;
    }

    /**
     * Mode 3 stores onCancelled in fourth and onConfirmed in sixth. Case 3 passes sixth before
     * fourth, which restores the confirm-then-cancel order.
     */
    public RecomposeUpdateLambda(SecureMeterInfo this_AlertDialogWithTextField, String title, String errorHintText, Function1 onValueChangeCheck, Function0 onConfirmed, Function0 onCancelled, int i) {
        this.mode = 3;
        this.first = this_AlertDialogWithTextField;
        this.second = title;
        this.fifth = errorHintText;
        this.third = onValueChangeCheck;
        this.sixth = onConfirmed;
        this.fourth = onCancelled;
        this.changedFlags = i;
    }

    /**
     * Mode 0 keeps the parameters in slot order, first through sixth.
     */
    public RecomposeUpdateLambda(MutableState hideMapMenu, List mapThemes, Function1 onItemClick, Context context, Function1 onPurchaseClick, Function0 onDismiss, int i) {
        this.mode = 0;
        this.first = hideMapMenu;
        this.second = mapThemes;
        this.third = onItemClick;
        this.fourth = context;
        this.fifth = onPurchaseClick;
        this.sixth = onDismiss;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only modes 0 to 4 are ever set, so default always handles mode 4, the image loader.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DialogsKt.MapThemePickerDialog((MutableState) this.first, (List) this.second, (Function1) this.third, (Context) this.fourth, (Function1) this.fifth, (Function0) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BravaRixMapKt.BravaRixMap((BravaRixViewModel) this.first, (MapView) this.second, (MapboxMapReference) this.third, (ViewModelStoreOwner) this.fifth, (androidx.navigation.v_2) this.fourth, (Function0) this.sixth, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                BravaRixMapEffectsKt.BravaRixMapEffects((BravaRixMapState) this.first, (SyviVikViewModel) this.second, (MapboxMapReference) this.third, (BravaRixViewModel) this.fifth, (MeterLocationPinUpdate.UpdateMeterPinOptions) this.sixth, (Context) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SecureMeterInfo) this.first).AlertDialogWithTextField((String) this.second, (String) this.fifth, (Function1) this.third, (Function0) this.sixth, (Function0) this.fourth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((Images) this.second).LoadedGlideImageInBox((BoxScopeInstance) this.third, this.fifth, (MutableState) this.first, (Integer) this.fourth, (androidx.compose.ui.layout.z_2) this.sixth, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
