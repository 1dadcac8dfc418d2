/*
 * Plugs the code selection screen into navigation by rendering MainCodesSelection with the three
 * stored dependencies.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ReaderCodesNavContent(
    val navController: NavHostController,
    val onCodeSelected: SelectionCallbacks,
    val codesViewModel: ReaderCodeStatusProvider
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // The back-stack entry is unused, so this screen renders the same way whatever arguments
        // the route carries.
        MainCodesSelection(codesViewModel, navController, onCodeSelected)
    }
}
