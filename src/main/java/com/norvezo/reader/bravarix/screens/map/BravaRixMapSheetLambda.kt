/*
 * A function object over three untyped arguments that renders one of two map overlays, chosen by
 * which constructor built it. The settings form keeps MapSettings and a MapPreferences state. When
 * invoked it reads two preference flags and passes them to the settings sheet with four remembered
 * callbacks. The other form keeps the SyviVik view model and the nav controller and calls
 * BravaRixMapInfoWindow with them. Both branches cast the first argument to their scope type, and
 * the other two arguments are never read.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

/**
 * Index 0 shows the map settings sheet content, index 1 the info window over the map view.
 */
class BravaRixMapSheetLambda: (Any?, Any?, Any?) -> Unit {
    constructor(
        mapSettings: MapSettings,
        mapPreferences: State<MapPreferences>,
        bravaRixViewModel: BravaRixViewModel

    ): super() {
        this.index = 0
        this.dependency = mapSettings
        this.stateHolder = mapPreferences
        this.bravaRixViewModel = bravaRixViewModel
    }
    /**
     * Only 0 selects the settings branch, and every other value takes the info-window branch.
     */
    val index: Int
    /**
     * These are typed Any? so one pair of fields serves both forms. The casts in invoke hold only
     * because each constructor sets index together with matching contents.
     */
    val dependency: Any?
    val stateHolder: Any?
    val bravaRixViewModel: BravaRixViewModel
    /**
     * In the index 1 form, dependency holds the SyviVikViewModel and stateHolder holds the
     * navController.
     */
    constructor(bravaRixViewModel: BravaRixViewModel, syviVikViewModel: SyviVikViewModel, navController: NavHostController) : super() {
        this.index = 1
        this.bravaRixViewModel = bravaRixViewModel
        this.dependency = syviVikViewModel
        this.stateHolder = navController
    }


    /**
     * The value and any parameters are ignored. Only scope is cast.
     */
    override fun invoke(scope: Any?, value: Any?, any: Any?) {
        if(index == 0) {
            // A caller passing anything other than a ColumnScope here gets a ClassCastException.
            val columnScope: ColumnScope = scope as ColumnScope
            val mapPreferences: State<MapPreferences> = stateHolder as State<MapPreferences>
            // Both flags are read from the state's current value at call time.
            val showCollectionMethodIcons = mapPreferences.value.showCollectionMethodIcons
            val shouldSpiderifyDuplicateMeters = mapPreferences.value.spiderifyDuplicateMeters
            val mapSettings: MapSettings = dependency as MapSettings

            // Each callback is remembered per bravaRixViewModel, so the sheet receives the same
            // instances across recompositions.
            BravaRixMapSettingsSheet(
                mapSettings, shouldSpiderifyDuplicateMeters, showCollectionMethodIcons,
                remember(bravaRixViewModel) { BravaRixMapLambda1(bravaRixViewModel) },
                remember(bravaRixViewModel) { BravaRixMapLambda2(bravaRixViewModel) },
                remember(bravaRixViewModel) { BravaRixMapLambda3(bravaRixViewModel) },
                remember(bravaRixViewModel) { BravaRixMapLambda4(bravaRixViewModel) },
            )
        } else{
            val mapViewScope: T_2 = scope as T_2

            // These casts undo the assignments in the second constructor, so they depend on index
            // being 1.
            com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindow(
                this.bravaRixViewModel,
                this.dependency as SyviVikViewModel,
                this.stateHolder as NavHostController
            )
        }
    }
}
