/*
 * Handles row clicks and a phase calculation through one callback class, whose variant decides how
 * the three untyped values are cast and used.
 */
package com.norvezo.syvivik.activity

import androidx.compose.runtime.A2_2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norvezo.syvivik.state.garralin.GarraLinPhase
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import functions.ActionCallback

// Shared callback; the variant selects which action runs on the three values
class ReaderCodeClickAction(
    val first: Any,
    val second: Any,
    val third: Any,
    val variant: Int
) : ActionCallback {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // Parent codes open their detail route; all other codes toggle their selection
                // instead.
                val codeItem = first as ReaderCodeStatus
                if (codeItem.isParent()) {
                    val routeId = codeItem.readerCodeData.internalIdentifier
                    // For example, an internalIdentifier of 42 gives the route code_details/42.
                    val route = "code_details/$routeId"

                    (second as NavHostController).navigate(route){
                        // launchSingleTop stops a repeated tap from stacking the same destination
                        // on top of itself.
                        launchSingleTop = true
                    }

                } else {
                    (third as ReaderCodeSelectionCallbacks).toggleSelected(codeItem)
                }
                return Unit
            }
            // 0 when the flag is off and no value is set, otherwise 1 unless the phase is New
            1 -> return if (!((first as A2_2<*>).value as Boolean) && (second as A2_2<*>).value == null) {
                0
            } else if ((third as A2_2<*>).value != GarraLinPhase.New) {
                1
            } else {
                // For example, flag true with phase New gives 2, and flag false with a non-null
                // second value and any other phase gives 1.
                2
            }
            else -> return LocateMeterActivity.onNavigationAction(
                first as LocateMeterActivity,
                second as NavHostController,
                third as MutableState<*>
            )
        }
    }

}
