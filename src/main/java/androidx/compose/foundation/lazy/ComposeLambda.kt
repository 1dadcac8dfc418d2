/*
 * One Function3 class stands in for many unrelated lambdas: some branches emit Compose UI (list
 * items, sort and channel chips, a filter button, a map button, a check icon) and others forward
 * coroutine callbacks. Control enters through invoke, where the when on kind picks a branch, and
 * that branch casts captured and the arguments to the types it expects. Each kind must therefore
 * be built with the matching captured value, or the first call fails with a ClassCastException.
 * Every kind outside 0 to 14 falls through to the last branch.
 */
package androidx.compose.foundation.lazy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavBackStackEntry

import app.ui.lambdas.ChipScope
import app.ui.lambdas2.StateUpdateAction
import res.Drawables
import theme.AppColors
import com.norvezo.common.model.SortDirection
import com.norvezo.common.model.route.DeferredAction
import com.norvezo.reader.R
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.meterlist.FilteredMetersState
import com.norvezo.reader.spy.SpyActivity
import com.norvezo.reader.ui.compose.filters.DriveByScaffoldScope
import com.norvezo.reader.ui.compose.filters.FilterButton
import com.norvezo.reader.bravarix.NetworkMessageButtons
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.MapsComposableSingletons
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Several lambda bodies sharing one class; [kind] selects which body runs and
 * [captured] is the value that body closes over.
 */
class ComposeLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Most branches read only first, and some read no argument at all. The last three branches
     * pass all three arguments on. Branches 1, 10, 13, 14 and else return whatever their delegate
     * returns; every other branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                (captured as @Composable LazyItemScope.(Int) -> Unit).invoke(first as LazyItemScope, 0)
                kotlin.Unit
            }
            1 -> {
                // The viewmodel comes from captured and the a2_2 receiver comes from first.
                RdcActivity.rdcContent(captured as RdcViewModel, first as a2_2)
            }
            2 -> {
                (captured as @Composable () -> Unit).invoke()
                kotlin.Unit
            }
            3 -> {
                (captured as SpyActivity).SpyTabs(first as PaddingValues)
                kotlin.Unit
            }
            4 -> {
                val chipScope = first as ChipScope
                // Both chips share this one captured modifier.
                val chipModifier = captured as Modifier
                // The ascending chip is preselected and enabled, while the descending chip below
                // is not preselected and is disabled.
                chipScope.Chip(
                    sortDirection = SortDirection.Ascending,
                    chipText = androidx.compose.ui.res.stringResource(R.string.sort_ascending_desc_content_title),
                    modifier = chipModifier,
                    shouldPreselect = true,
                    isDisabled = false,
                )
                chipScope.Chip(
                    sortDirection = SortDirection.Descending,
                    chipText = androidx.compose.ui.res.stringResource(R.string.sort_descending_desc_content_title),
                    modifier = chipModifier,
                    shouldPreselect = false,
                    isDisabled = true,
                )
                kotlin.Unit
            }
            5 -> {
                val chipScope = first as ChipScope
                val allDriveByChannels = captured as Set<String>
                // The set's iteration order fixes the chip order. Empty names are skipped, and
                // each other channel string serves as both the sort value and the label.
                allDriveByChannels.forEach { chipChannel: String ->
                    if (chipChannel.isNotEmpty()) {
                        chipScope.Chip(
                            sortDirection = chipChannel,
                            chipText = chipChannel,
                        )
                    }
                }
                kotlin.Unit
            }
            6 -> {
                (captured as (@Composable DriveByScaffoldScope.() -> Unit)?)!!.invoke(DriveByScaffoldScope)
                kotlin.Unit
            }
            7 -> {
                val currentFilterState = captured as FilteredMetersState
                // The button is emitted only in the NoFilter or FilterCollapsed modes; any other
                // mode emits nothing.
                if (currentFilterState.filterMode == FilteredMetersState.FilterMode.NoFilter ||
                    currentFilterState.filterMode == FilteredMetersState.FilterMode.FilterCollapsed) {
                    FilterButton()
                }
                kotlin.Unit
            }
            8 -> {
                (captured as @Composable () -> Unit).invoke()
                kotlin.Unit
            }
            9 -> {
                val messageScope = first as a2_2
                val messageState = captured as c1_2
                // Both actions wrap the same messageState, with 16 for the "Dismiss" button and 17
                // for the "Reload Route" button. Each is remembered, so it is created once for its
                // position in the composition.
                NetworkMessageButtons.ActionableNetworkMessageButtons(
                    "Dismiss",
                    remember { StateUpdateAction(messageState, 16) },
                    "Reload Route",
                    remember { StateUpdateAction(messageState, 17) },
                )
                kotlin.Unit
            }
            10 -> {
                // The activity comes from captured and the back-stack entry comes from first.
                BravaRixActivity.singleSyviVikEntry(captured as BravaRixActivity, first as NavBackStackEntry)
            }
            11 -> {
                val fabAnimatedVisibilityScope = first as AnimatedVisibilityScope
                // Keying remember on the map reference builds the DeferredAction again only when
                // that reference changes. The colours are read from the current MaterialTheme.
                FloatingActionButton(
                    onClick = remember(captured as MapboxMapReference) { DeferredAction(captured, 20) },
                    containerColor = androidx.compose.material3.MaterialTheme.colorScheme.background,
                    contentColor = androidx.compose.material3.MaterialTheme.colorScheme.primary,
                    content = MapsComposableSingletons.lambda674058075,
                )
                kotlin.Unit
            }
            12 -> {
                val greenCheckAnimatedVisibilityScope = first as AnimatedVisibilityScope
                // The column fills the available space and centres its single child on both axes.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The tint comes from the captured AppColors. A null contentDescription leaves
                    // the icon without an accessibility label.
                    Icon(
                        painter = rememberVectorPainter(
                            androidx.compose.ui.res.vectorResource(Drawables.green_circle_check_outlined)
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        tint = (captured as AppColors).signatureCheckGreenOverlay,
                    )
                }
                kotlin.Unit
            }
            13 -> {
                // captured is the Throwable handler and first is the Throwable; second is passed
                // on uncast, and third is the coroutine context.
                CancellableContinuationImpl.a(
                    captured as Function1<Throwable, kotlin.Unit>,
                    first as Throwable,
                    second,
                    third as kotlin.coroutines.CoroutineContext,
                )
            }
            14 -> {
                // captured is the mutex and first is the select instance; second and third are
                // passed on uncast.
                MutexImpl.c(captured as MutexImpl, first as SelectInstance<*>, second, third)
            }
            else -> {
                // Here captured is the SemaphoreAndMutexImpl, second must be Unit, and third must
                // be the coroutine context.
                SemaphoreAndMutexImpl.a(
                    captured as SemaphoreAndMutexImpl,
                    first as Throwable,
                    second as kotlin.Unit,
                    third as kotlin.coroutines.CoroutineContext,
                )
            }
        }
    }
}
