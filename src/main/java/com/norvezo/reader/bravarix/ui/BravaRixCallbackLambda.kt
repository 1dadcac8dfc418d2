/*
 * Runs one of three UI callbacks chosen by kind, casting the three untyped captures to what that
 * branch needs on every call, so they must match the kind. Kind 0 starts a main-dispatcher job
 * that syncs a MeterListState with a LinearLayoutManager and returns a dispose result holding
 * both. Kind 1 hides the keyboard, clears focus and submits the text search. Any other kind ends
 * the hardware-change blocking operation and navigates to a new meter when a result came back.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvezo.domain.system.TorteTixCoordinator
import com.norvezo.domain.system.BlockingOperationType
import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.SyviVikLaunchReason
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BravaRixCallbackLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Only the else branch reads value; kinds 0 and 1 ignore it.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val lifecycleScope = (first as LifecycleOwner).lifecycleScope
                val meterListState = second as MeterListState
                val layoutManager = third as LinearLayoutManager
                // The job runs on Dispatchers.Main inside the owner's lifecycle scope, so it stops
                // when that lifecycle is destroyed.
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = MeterListRecyclerSyncJob(meterListState, layoutManager, null),
                )
                return MeterList.RecyclerDisposeResult(layoutManager, meterListState)
            }
            1 -> {
                // The controller may be null, in which case hiding is skipped but focus is still
                // cleared.
                val keyboardController = first as SoftwareKeyboardController?
                keyboardController?.hide()
                (second as FocusManager).clearFocus(true)
                val filterState = third as FilterState
                // The search is submitted before the mode changes, so the filter collapses with
                // the new query already applied.
                filterState.submitTextSearch()
                filterState.updateFilterMode(FilterMode.FilterCollapsedOrHidden)
                return Unit
            }
            else -> {
                val result = value as GarraLinResult?
                (first as TorteTixCoordinator).launchEndOperation(BlockingOperationType.HardwareChange)
                // With a null result nothing is navigated and Unit is returned.
                if (result != null) {
                    val mid = result.mid
                    val launchReason = SyviVikLaunchReason.afterCreatingAdhoc()
                    (second as BravaRixViewModel)
                        .navigateToNewMeterAfterHardwareOperation(mid, launchReason, third as NavHostController)
                }
                return Unit
            }
        }
    }
}
