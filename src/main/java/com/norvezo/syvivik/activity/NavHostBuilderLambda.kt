/*
 * Packs two unrelated jobs into one callback object, picked by the kind set at construction. Kind
 * 0 passes its argument to MeterGpsActivity's style setup along with the captured GPS state, meter
 * info and context. Any other kind treats its argument as a NavGraphBuilder and registers the two
 * reader code destinations. The three untyped fields are cast to whatever the active kind expects,
 * so an instance whose kind does not match its arguments fails with ClassCastException on the
 * first invoke.
 */
package com.norvezo.syvivik.activity

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norvezo.domain.MeterInfo
import com.norvezo.syvivik.state.GpsSelectionState
import org.maplibre.android.maps.k1_2

/**
 * Single-argument callback: map style setup in [MeterGpsActivity] (kind 0)
 * or the navigation graph of [SelectReaderCodeActivity] (kind 1).
 */
class NavHostBuilderLambda(
    val state: Any?,
    val infoOrController: Any?,
    val contextOrViewModel: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Returns applyStyle's result for kind 0 and Unit otherwise; every value other than 0, not
     * only 1, takes the navigation branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 ->
                `MeterGpsActivity$onCreate$1$2$1`.applyStyle(
                    state as GpsSelectionState,
                    infoOrController as MeterInfo,
                    contextOrViewModel as Context,
                    p1 as k1_2,
                )
            else -> {
                val builder = p1 as NavGraphBuilder
                with(SelectReaderCodeActivity.Companion) {
                    val selectionState = state as ReaderCodeSelectionState
                    val navController = infoOrController as NavHostController
                    val viewModel = contextOrViewModel as ReaderCodeSelectionCallbacks
                    // This is the start destination: the NavHost in ReaderCodesContentLambda
                    // starts at "main_codes", so both strings must stay equal. The argument order
                    // here picks the kind 0 constructor of ReaderCodesContentLambda.
                    builder.composable(
                        route = "main_codes",
                        content =
                            composableLambdaInstance(
                                480715796,
                                true,
                                ReaderCodesContentLambda(
                                    selectionState,
                                    navController,
                                    viewModel,
                                ),
                            ),
                    )
                    // The placeholder in this route must equal the argument name below.
                    // ReaderCodeScreenLambda also compares the route against this exact literal to
                    // pick its top bar, so a rename must touch all three places. The argument
                    // order here picks kind 1.
                    builder.composable(
                        "code_details/{codeid}",
                        arguments =
                            listOf(
                                navArgument(
                                    "codeid",
                                    SemanticsCallbacks(0xB),
                                ),
                            ),
                        content =
                            composableLambdaInstance(
                                926770187,
                                true,
                                ReaderCodesContentLambda(
                                    selectionState,
                                    viewModel,
                                    navController,
                                ),
                            ),
                    )
                }
                Unit
            }
        }
}
