/*
 * Builds composable content that takes a composer and change flags, in one of two forms fixed by
 * which constructor ran. Kind 0 forwards everything to MeterGpsActivity's GPS screen content. Kind
 * 1 draws the reader code top bar: a parent code bar on the details route and a search bar
 * elsewhere. Both kinds store their values in the same fields under combined names and cast them
 * back on each invoke, so a field is meaningful only for the kind that set it.
 */
package com.norvezo.syvivik.activity

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import com.norvezo.syvivik.viewmodel.MeterGpsViewModel
import com.norvezo.ui.maps.MapboxMapReference

/**
 * Composable content taking a composer and its change flags: the screen of [MeterGpsActivity] (kind 0)
 * or the top bar of [SelectReaderCodeActivity] (kind 1).
 */
class ReaderCodeScreenLambda : (Any?, Any?) -> Any? {
    val kind: Int
    val state: A2_2<*>
    val codeIdOrMapReference: Any?
    val navControllerOrPadding: Any?
    val routeOrSecondState: Any?
    val viewModel: Any?
    val activity: ComponentActivity

    /**
     * Selected by its MapboxMapReference and PaddingValues parameters; stores the map reference
     * and padding in the shared code id and nav controller fields.
     */
    constructor(
        state: A2_2<*>,
        mapReference: MapboxMapReference,
        padding: PaddingValues,
        secondState: A2_2<*>,
        viewModel: MeterGpsViewModel,
        activity: MeterGpsActivity,
    ) {
        kind = 0
        this.state = state
        this.codeIdOrMapReference = mapReference
        this.navControllerOrPadding = padding
        this.routeOrSecondState = secondState
        this.viewModel = viewModel
        this.activity = activity
    }

    /**
     * Selected by the leading String parameters; the route goes into routeOrSecondState and the
     * search query state into state, which the search bar branch reads through its value.
     */
    constructor(
        route: String?,
        codeId: String?,
        navController: NavHostController,
        searchQuery: A2_2<*>,
        viewModel: ReaderCodeSelectionCallbacks,
        activity: SelectReaderCodeActivity,
    ) {
        kind = 1
        this.routeOrSecondState = route
        this.codeIdOrMapReference = codeId
        this.navControllerOrPadding = navController
        this.state = searchQuery
        this.viewModel = viewModel
        this.activity = activity
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Kind 0 does no skip check of its own and returns whatever gpsScreenContent
                // returns.
                return MeterGpsActivity.gpsScreenContent(
                    state,
                    codeIdOrMapReference as MapboxMapReference,
                    navControllerOrPadding as PaddingValues,
                    routeOrSecondState as A2_2<*>,
                    viewModel as MeterGpsViewModel,
                    activity as MeterGpsActivity,
                    composer,
                    changed,
                )
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                with(SelectReaderCodeActivity.Companion) {
                    // Runs the body unless the low two bits of changed equal exactly 0x2. For
                    // example, changed 0x2 allows skipping, while 0x0 or 0x3 always runs. When the
                    // body is skipped, skipToGroupEnd keeps the composer's position consistent.
                    if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                278196746,
                                changed,
                                -1,
                                "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:125)",
                            )
                        }
                        val codeId = codeIdOrMapReference as String?
                        if ((routeOrSecondState as String?) == "code_details/{codeid}" && codeId != null) {
                            // Each branch opens a replace group with its own key, so switching
                            // between bars replaces the previous bar's remembered slots instead of
                            // reusing them.
                            composer.startReplaceGroup(-1527522178)
                            val navController = navControllerOrPadding as NavHostController
                            val navControllerChanged = composer.changedInstance(navController)
                            var onNavigateUp: Any? = composer.rememberedValue()
                            // The navigate-up callback is rebuilt only when a different controller
                            // instance arrives, or when the slot is still empty on first
                            // composition.
                            if (navControllerChanged || onNavigateUp === Composer.Empty) {
                                onNavigateUp = NavigationCallback(navController, 2)
                                composer.updateRememberedValue(onNavigateUp)
                            }
                            @Suppress("UNCHECKED_CAST")
                            ParentCodeTopBar(
                                codeId,
                                onNavigateUp as () -> Unit,
                                composer,
                                0x0,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1527295382)
                            // The cast requires the query state to hold a non-null String.
                            val searchQuery = state.value as String
                            val callbacks = viewModel as ReaderCodeSelectionCallbacks
                            val queryChanged = composer.changedInstance(callbacks)
                            var onQueryChange: Any? = composer.rememberedValue()
                            if (queryChanged || onQueryChange === Composer.Empty) {
                                onQueryChange = ReaderCodeCallbackLambda(callbacks, 3)
                                composer.updateRememberedValue(onQueryChange)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val queryCallback = onQueryChange as (String) -> Unit
                            // This compares the same callbacks instance as the check above, but
                            // each changedInstance call uses its own slot, so the two checks must
                            // stay separate and in this order.
                            val searchChanged = composer.changedInstance(callbacks)
                            var onSearch: Any? = composer.rememberedValue()
                            if (searchChanged || onSearch === Composer.Empty) {
                                onSearch = SaveOrSearchAction(callbacks, 1)
                                composer.updateRememberedValue(onSearch)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val searchCallback = onSearch as () -> Unit
                            val selectActivity = activity as SelectReaderCodeActivity
                            val activityChanged = composer.changedInstance(selectActivity)
                            var onBack: Any? = composer.rememberedValue()
                            if (activityChanged || onBack === Composer.Empty) {
                                // This callback is keyed on the activity instance rather than on
                                // the callbacks, because the back action captures the activity.
                                onBack = ClearPhotoOrFinishAction(selectActivity, 1)
                                composer.updateRememberedValue(onBack)
                            }
                            @Suppress("UNCHECKED_CAST")
                            SearchTopBar(
                                searchQuery,
                                queryCallback,
                                searchCallback,
                                onBack as () -> Unit,
                                composer,
                                0x0,
                            )
                            composer.endReplaceGroup()
                        }
                        // Ends the trace only on the executed path, matching the start above; the
                        // skipped path records neither.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }
                return Unit
            }
        }
    }
}
