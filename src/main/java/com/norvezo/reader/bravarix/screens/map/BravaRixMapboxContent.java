/*
 * Provides the composable body that hosts the map view inside the map screen's layout. It hands
 * the captured MapView, map reference and padding to Maps.HoistedMapboxMap. The map's inner
 * content is a remembered composable lambda built from BravaRixMapContent2 with the view model,
 * the second view model and the navigation controller. The untyped invoke unboxes the Composer and
 * flags integer before delegating to the typed one.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.ui.maps.Maps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.MapView;

public final class BravaRixMapboxContent implements Function2 {
    public final MapView $mapView;
    public final MapboxMapReference $mapboxMapReference;
    public final NavHostController $navController;
    public final PaddingValues $paddingValues;
    public final SyviVikViewModel $syviVikViewModel;
    public final BravaRixViewModel $viewModel;

    public BravaRixMapboxContent(MapView mapView, MapboxMapReference mapboxMapReference, PaddingValues paddingValues, BravaRixViewModel bravaRixViewModel, SyviVikViewModel syviVikViewModel, NavHostController navController) {
        this.$mapView = mapView;
        this.$mapboxMapReference = mapboxMapReference;
        this.$paddingValues = paddingValues;
        this.$viewModel = bravaRixViewModel;
        this.$syviVikViewModel = syviVikViewModel;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Uses the same skip rule as the other content lambdas here: the body is skipped only when
        // (i & 3) == 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1251190387, i, -1, "com.norvezo.reader.bravarix.screens.map.BravaRixMap.<anonymous>.<anonymous> (BravaRixMap.kt:54)");
            }
            Maps maps = Maps.INSTANCE;
            MapView mapView = this.$mapView;
            MapboxMapReference mapboxMapReference = this.$mapboxMapReference;
            // rememberComposableLambda keeps the inner content lambda under a fixed key across
            // recompositions, so the map receives the same lambda instance rather than a new one
            // on each pass. The changed mask ORs the $stable bits of MapboxMapReference, shifted
            // by 3, with those of Maps, shifted by 15, plus the constant 24576.
            maps.HoistedMapboxMap(mapView, mapboxMapReference, false, this.$paddingValues, ComposableLambdaKt.rememberComposableLambda(-791153690, true, new BravaRixMapContent2(this.$viewModel, this.$syviVikViewModel, this.$navController), composer, 54), composer, (MapboxMapReference.$stable << 3) | 24576 | (Maps.$stable << 15), 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
