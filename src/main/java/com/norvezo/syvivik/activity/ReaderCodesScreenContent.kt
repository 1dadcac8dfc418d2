/*
 * Hosts the reader-code navigation graph inside a padded box filling the screen. The routes come
 * from NavGraphRoutes, built from the shared state, actions and this screen's own nav controller.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

class ReaderCodesScreenContent(
    private val state: ReaderCodeState,
    private val actions: ReaderCodeActions
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues), contentAlignment = Alignment.TopStart
        ) {
            // The controller survives recomposition, so the back stack is kept while this box
            // stays composed.
            val navController = rememberNavController()
            // The graph builder is rebuilt only when state, navController or actions change;
            // otherwise the same instance is reused across recompositions.
            val navGraphRoutes = remember(state, navController, actions) {
                NavGraphRoutes(
                    state,
                    navController,
                    actions,
                    1
                )
            }
            // NavHost opens at "main_codes", so the graph from navGraphRoutes must define a
            // destination with that route.
            NavHost(
                navController = navController,
                startDestination = "main_codes",
                builder = navGraphRoutes
            )
        }
    }
}
