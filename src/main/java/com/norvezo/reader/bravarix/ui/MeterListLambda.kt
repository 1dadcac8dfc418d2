/*
 * Bundles two unrelated callbacks into one function object, chosen by intention. Intention 0
 * starts the meter list recycler coroutine and returns a scroll position saver. Any other
 * intention opens a meter's reading screen unless unsaved changes block it. The untyped
 * constructor arguments are cast on every call, so callers must pass them in the order the chosen
 * intention expects.
 */
package com.norvezo.reader.bravarix.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.navigation.NavController

class MeterListLambda(
    private val arg0: Any,
    private val arg1: Any,
    private val arg2: Any,
    private val intention: Int,
): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        // Intention 0 expects arg0 to arg2 to be a LifecycleOwner, a MeterListState and a
        // LinearLayoutManager. Any other intention expects a SyviVikViewModel, a NavController
        // and a BravaRixViewModel. Any other types throw ClassCastException.
        when(intention) {

            0 -> {

                val lifecycleOwner = arg0 as LifecycleOwner
                val meterListState = arg1 as MeterListState
                val layoutManager = arg2 as LinearLayoutManager

                // The coroutine runs on the main dispatcher within the owner's lifecycle scope. It
                // is cancelled when that lifecycle is destroyed.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    meterListRecyclerCoroutine(
                        meterListState,
                        layoutManager
                    )
                }

                // This returns at once, while the launched coroutine is still pending, so this
                // branch never reaches the final return.
                return MeterList.ScrollPositionSaver(
                    layoutManager,
                    meterListState
                )
            }
            else -> {

                val syviVikViewModel = arg0 as SyviVikViewModel
                val navHostController = arg1 as NavController
                val bravaRixViewModel = arg2 as BravaRixViewModel

                // p1 must be the meter ID. For example, 42 gives the route "syvivik/42".
                val meterId = p1 as Int
                if (syviVikViewModel.checkPendingChangesAndWarnOrLoad(meterId)) {
                    // Enter meter ID as navigation parameter
                    navHostController.navigate("syvivik/$meterId") {
                        // If that destination is already on top of the back stack, it is reused
                        // instead of stacked again.
                        launchSingleTop = true
                    }
                } else {
                    bravaRixViewModel.displayUnsavedChangesDialog(meterId, true)
                }
            }
        }

        // Only the navigation branch gets here, and its result is always Unit.
        return Unit
    }
}
