/*
 * Adapts ChildCodeSelection into a callable object by binding the navigation controller,
 * reader-code actions and state at construction.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ChildCodeSelectionContent(
    private val navController: NavHostController,
    private val actions: ReaderCodeActions,
    private val state: ReaderCodeState,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Only the back stack entry changes per call, while the bound dependencies are passed on
        // unchanged.
        ChildCodeSelection(navBackStackEntry, state, actions, navController)
    }
}
