/*
 * Pops the given NavController's back stack each time it is invoked.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.navigation.NavController

private class PopBackStackAction(
    private val navController: NavController
): () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
