/*
 * Click action for a code row: parent codes open their detail route, and other codes toggle their
 * selection through the controller.
 */
package com.norvezo.syvivik.activity

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus

class ParentCodeClickHandler(
    private val status: ReaderCodeStatus,
    private val navController: NavController,
    private val controller: ReaderCodeActions
) : () -> Any {

    override operator fun invoke(): Any {
        if (status.isParent) {
            // launchSingleTop keeps a repeated tap from stacking a second copy of a route that is
            // already on top.
            navController.navigate(
                "code_details/" + status.readerCodeData.internalIdentifier,
                NavOptions.Builder().setLaunchSingleTop(true).build()
            )
        } else {
            controller.toggleSelected(status)
        }
        // Unit satisfies the () -> Any return type.
        return Unit
    }
}
