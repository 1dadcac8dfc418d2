/*
 * Places a FilteredMetersState into the composition and renders ThemedContentLambda inside that
 * provider. Every other argument is passed along unchanged.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.m_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState

/**
 * Wraps the themed scaffold so any composable inside it can read the filtered meters state through
 * LocalFilteredMetersState.
 */
@Composable
fun DriveByActivityScaffold(
    state: FilteredMetersState = remember { FilteredMetersState() },
    mapSettingsParameters: MapSettingsParameters,
    scaffoldState: m_2,
    content: @Composable () -> Unit = {},
    filterAction: (@Composable RowScope.() -> Unit)? = null,
    menuAction: (@Composable RowScope.() -> Unit)? = null,
    actionC: @Composable RowScope.() -> Unit = {},
) {
    // The default state comes from remember, so it persists across recompositions but is created
    // anew when this call leaves and re-enters the composition. Callers that need to read the
    // state outside this scaffold must pass their own.
    CompositionLocalProvider(
        LocalFilteredMetersState provides state
    ) {
        // Null menu and filter actions are forwarded as null rather than replaced with empty
        // lambdas. actionC already defaults to an empty lambda.
        ThemedContentLambda(
            scaffoldState = scaffoldState,
            mapSettingsParameters = mapSettingsParameters,
            content = content,
            menuAction = menuAction,
            filterAction = filterAction,
            actionC = actionC
        )
    }
}
