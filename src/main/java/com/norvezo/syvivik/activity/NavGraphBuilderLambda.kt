/*
 * Dispatches on kind. Kind 0 passes the argument, together with the stored state, meter info and
 * context, to the map callback, while kind 1 treats the argument as a NavGraphBuilder. The fields
 * change type with kind, so their names only fit kind 0.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.state.MeterLocationState
import org.maplibre.android.maps.k1_2

/**
 * Callbacks taking one argument from [MeterGpsActivity] (kind 0) and [SelectReaderCodeActivity] (kind 1).
 *
 * Kind 1 is the NavHost graph: it registers the `"main_codes"` and `"code_details/{codeid}"`
 * composable destinations.
 */
internal class NavGraphBuilderLambda(
    private val state: Any?,
    private val meterInfo: Any?,
    private val context: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return `MeterGpsActivity$onCreate$1$2$1`.showMeterOnMap(
                state as MeterLocationState,
                meterInfo as MeterInfo,
                context as Context,
                p1 as k1_2,
            )
            else -> {
                // For kind 1, the meterInfo field holds the NavHostController and the context
                // field holds the ReaderCodesViewModel.
                val navBuilder = p1 as NavGraphBuilder
                val screenState = state as ReaderCodesScreenState
                val navController = meterInfo as NavHostController
                val viewModel = context as ReaderCodesViewModel
                // Both destinations get the same three objects, but the argument order differs
                // between them; keep each order as written.
                navBuilder.composable("main_codes") { entry ->
                    ReaderCodesDestination(screenState, navController, viewModel)
                        .invoke(this, entry, currentComposer, 0)
                }
                // Declaring codeid as StringType makes the back-stack entry hold the id as a
                // String.
                navBuilder.composable(
                    "code_details/{codeid}",
                    arguments = listOf(navArgument("codeid") { type = NavType.StringType }),
                ) { entry ->
                    ReaderCodesDestination(screenState, viewModel, navController)
                        .invoke(this, entry, currentComposer, 0)
                }
                return Unit
            }
        }
    }
}
