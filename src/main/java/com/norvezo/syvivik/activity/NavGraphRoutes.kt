/*
 * The three captures are untyped and are cast per case, so their meaning depends on caseIndex. For
 * case 0 they are GPS state, meter info and context; for any other index they are reader state,
 * nav controller and actions. A capture of the wrong type fails with a ClassCastException when
 * invoke runs.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavHostController
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.state.GpsSelectionState
import com.norvezo.reader.bravarix.ui.SemanticsLambdaDispatcher
import kotlin.collections.listOf
import org.maplibre.android.maps.k1_2

/**
 * Case 0 forwards a map callback to the meter GPS screen; the other cases build the
 * reader code navigation graph.
 */
internal class NavGraphRoutes(
    private val captureA: Any,
    private val captureB: Any,
    private val captureC: Any,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            // The forwarded call's result is returned as is.
            0 -> {
                return MeterGpsActivityOnCreate121.invoke(
                    captureA as GpsSelectionState,
                    captureB as MeterInfo,
                    captureC as Context,
                    argument as k1_2,
                )
            }
            else -> {
                // Here the argument must be the NavGraphBuilder that receives the two routes.
                val navGraphBuilder = argument as NavGraphBuilder
                val readerState = captureA as ReaderCodeState
                val navController = captureB as NavHostController
                val readerActions = captureC as ReaderCodeActions

                // Both routes get the same controller, actions and reader state, so navigating
                // between them acts on one shared reader state.
                navGraphBuilder.composable("main_codes") { backStackEntry -> ReaderCodesNavContent(navController, readerActions, readerState)(backStackEntry) }
                // The codeid path segment is declared as a navigation argument built with
                // SemanticsLambdaDispatcher(23). Each route builds its content object anew and
                // invokes it with the back stack entry.
                navGraphBuilder.composable("code_details/{codeid}", arguments = listOf(navArgument("codeid", SemanticsLambdaDispatcher(23)))) { backStackEntry -> ChildCodeSelectionContent(navController, readerActions, readerState)(backStackEntry) }

                return Unit
            }
        }
    }
}
