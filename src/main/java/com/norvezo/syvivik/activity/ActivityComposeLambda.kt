/*
 * Routes a Compose content call to one of two screens by kind: kind 0 forwards every argument to
 * MeterGpsActivity.meterGpsContent, and kind 1 picks between the code details screen and the
 * reader codes list. The private constructor's fields are shared by both kinds but hold different
 * types for each kind. Each public constructor therefore fixes what each field means, and invoke
 * casts them back to match. In kind 1, each callback handed to ReaderCodeScreens is cached in the
 * composer's slots and rebuilt only when the object it captures changes.
 */
package com.norvezo.syvivik.activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.MapboxMapReference

/**
 * Composable content for [MeterGpsActivity] (kind 0) and [SelectReaderCodeActivity] (kind 1).
 *
 * For [SelectReaderCodeActivity] it shows the code details on the `"code_details/{codeid}"` route
 * when a code id is present, and the searchable list of reader codes otherwise.
 */
internal class ActivityComposeLambda private constructor(
    private val kind: Int,
    private val state: State<*>,
    private val route: Any?,
    private val mapReference: Any?,
    private val navController: Any?,
    private val viewModel: Any?,
    private val activity: ComponentActivity?,
) : (Composer, Int) -> Any? {
    /**
     * Kind 0 stores the PaddingValues in navController and the second State in route, and invoke's
     * kind 0 branch reads them back from those same fields, so both sides must change together.
     */
    internal constructor(
        state: State<*>,
        mapReference: MapboxMapReference,
        layoutValue: PaddingValues,
        stateValue: State<*>,
        viewModel: MeterGpsViewModel,
        activity: MeterGpsActivity,
    ) : this(
        kind = 0,
        state = state,
        route = stateValue,
        mapReference = mapReference,
        navController = layoutValue,
        viewModel = viewModel,
        activity = activity,
    )

    /**
     * Kind 1 keeps routeArg, the code id, in mapReference; the route and the id may both be null,
     * which sends invoke to the list branch.
     */
    internal constructor(
        route: String?,
        routeArg: String?,
        navController: NavHostController,
        state: State<*>,
        viewModel: ReaderCodesViewModel,
        activity: SelectReaderCodeActivity,
    ) : this(
        kind = 1,
        state = state,
        route = route,
        mapReference = routeArg,
        navController = navController,
        viewModel = viewModel,
        activity = activity,
    )

    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Any? {
        when (kind) {
            0 -> return MeterGpsActivity.meterGpsContent(
                state,
                mapReference as MapboxMapReference,
                navController as PaddingValues,
                route as State<*>,
                viewModel as MeterGpsViewModel,
                activity as MeterGpsActivity,
                composer,
                changed,
            )
            else -> {
                // In the Compose runtime, low two bits of changed equal to 2 mean no argument
                // changed; if the composer also allows skipping, the body is skipped through
                // skipToGroupEnd, otherwise it runs again.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val route = route as String?
                    val routeArg = mapReference as String?
                    if (route == "code_details/{codeid}" && routeArg != null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // details and list drops the other branch's remembered slots instead of
                        // reading them as its own.
                        composer.startReplaceGroup(-1527522178)
                        val navController = navController as NavHostController
                        val changedInstance = composer.changedInstance(navController)
                        var onBack = composer.rememberedValue()
                        // Composer.Empty means nothing is stored yet; the stored
                        // NavControllerAction is rebuilt only when a different NavHostController
                        // instance arrives.
                        if (changedInstance || onBack === Composer.Empty) {
                            onBack = NavControllerAction(2, navController)
                            composer.updateRememberedValue(onBack)
                        }
                        ReaderCodeScreens.codeDetailsScreen(routeArg, onBack as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1527295382)
                        // Reading state.value during composition subscribes this branch, so a new
                        // query value recomposes it.
                        val query = state.value as String
                        val codesViewModel = viewModel as ReaderCodesViewModel
                        val changedInstance = composer.changedInstance(codesViewModel)
                        // The three remembered callbacks take consecutive slots in this fixed
                        // order; reordering them or skipping one on a condition would give each
                        // call another callback's slot on recomposition.
                        var onQueryChanged = composer.rememberedValue()
                        if (changedInstance || onQueryChanged === Composer.Empty) {
                            onQueryChanged = ActionLambda(codesViewModel, 3)
                            composer.updateRememberedValue(onQueryChanged)
                        }
                        val changedInstance1 = composer.changedInstance(codesViewModel)
                        var onViewModelAction = composer.rememberedValue()
                        if (changedInstance1 || onViewModelAction === Composer.Empty) {
                            onViewModelAction = ReaderCodesViewModelAction(codesViewModel, 1)
                            composer.updateRememberedValue(onViewModelAction)
                        }
                        val selectActivity = activity as SelectReaderCodeActivity
                        val changedInstance2 = composer.changedInstance(selectActivity)
                        var onActivityAction = composer.rememberedValue()
                        if (changedInstance2 || onActivityAction === Composer.Empty) {
                            onActivityAction = SelectReaderCodeActivityAction(selectActivity, 1)
                            composer.updateRememberedValue(onActivityAction)
                        }
                        ReaderCodeScreens.readerCodesScreen(
                            query,
                            onQueryChanged as (String) -> Unit,
                            onViewModelAction as () -> Unit,
                            onActivityAction as () -> Unit,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
