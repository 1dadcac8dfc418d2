/*
 * Builds the drive-by screen as three layers in one full-size Box: the map container at the back,
 * the panel fragment layout at the top, and a white overlay anchored to the bottom. The overlay
 * collapses to an 84 dp cap on tap and shows or hides the icons legend on vertical drags. The
 * overlay factory reads activity.panelBinding, which only the top panel's factory assigns. A
 * coroutine rebuilds debug text from the master5 selection every 500 ms. A keyed effect pushes the
 * turn-by-turn menu state and the counters flag to the activity whenever either changes.
 */
package com.norvezo.reader.driveby.ui

import android.view.LayoutInflater
import android.view.View
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.masters.master5.Master5Reader
import com.norvezo.reader.R
import com.norvezo.reader.databinding.DriveByPanelOverlayBinding
import com.norvezo.reader.databinding.FragmentDriveByPanelBinding
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import kotlinx.coroutines.delay

@Composable
fun DriveByActivityPanelContent(
    activity: DriveByActivity,
    tbtMenuState: State<TbtMenuState>,
    showDriveByCounters: State<Boolean>
) {
    // Starts expanded; each tap on the bottom overlay flips it, which switches the overlay between
    // unbounded height and the 84 dp cap.
    val expanded = remember { mutableStateOf(true) }

    // Holds the latest text built by the polling effect below, replaced as a whole on each pass.
    val debugString = remember {
        mutableStateOf("")
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        /*
            Mapbox view should be behind mask and counter
         */
        // The map fragment's container; DriveByActivityCallback's view branch adds the fragment.
        AndroidView(
            factory = { context -> DriveByActivityCallback(activity, 5).invoke(context) as View },
            modifier = Modifier.fillMaxSize()
        )
        // Top-aligned panel layout; its factory stores the binding as activity.panelBinding before
        // calling initializeFragments with it, so later readers of panelBinding depend on this
        // factory having run.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AndroidView({ context ->
                val layoutInflater = LayoutInflater.from(context)
                val binding = FragmentDriveByPanelBinding.inflate(layoutInflater).also {
                    activity.panelBinding = it
                    activity.initializeFragments(it, activity.mapBoxFragment)
                }
                binding.root
            })
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // A tap toggles expanded. Vertical drags with a negative dragAmount (upward) show the
            // legend and positive amounts hide it, while zero leaves it unchanged.
            // animateContentSize animates the change between capped and full height.
            val basicModifier = Modifier.clickable(
                onClick = {
                    expanded.value = !expanded.value
                }
            ).pointerInput(Unit) {
                detectVerticalDragGestures(
                    onVerticalDrag = { _, dragAmount ->
                        if (dragAmount < 0f) { // Swiping up
                            // The safe-call chain makes the drag a no-op while panelBinding or its
                            // nested views are null.
                            activity.panelBinding?.drivebyExtraData?.driveByIconsLegend?.visibility = View.VISIBLE
                        } else if (dragAmount > 0f) { // Swiping down
                            activity.panelBinding?.drivebyExtraData?.driveByIconsLegend?.visibility = View.GONE
                        }
                    }
                )
            }.fillMaxWidth().animateContentSize()

            val boxModifier = if (expanded.value) {
                basicModifier
            } else {
                basicModifier.heightIn(max = 84.dp)
            }

            AndroidView(
                factory = { context ->
                    val viewBinding = DriveByPanelOverlayBinding.inflate(LayoutInflater.from(context)).also {
                        activity.initializeFragments(activity.panelBinding, activity.mapBoxFragment)
                    }

                    viewBinding.lytTurnByTurn.setOnClickListener {
                        viewBinding.lytRouting.visibility = View.VISIBLE
                        // Switches to the routing child only when the switcher has more than one
                        // child and the map container holds focus; the !! calls throw if
                        // driveByPanelSwitcher is null.
                        if (activity.driveByPanelSwitcher!!.childCount > 1 && activity.driveByPanelSwitcher!!.activeChildFocusId == R.id.mapbox_fragment_container) {
                            activity.driveByPanelSwitcher!!.setActiveChildId(activity.driveByPanelSwitcherId)
                        }
                    }

                    activity.initializeFragments(activity.panelBinding, activity.mapBoxFragment)
                    viewBinding.root
                },
                modifier = boxModifier.then(
                    Modifier.background(Color.White)
                )
            )
        }

    }

    // Polls the current master5 selection and shows its filter statistics as debug text
    LaunchedEffect(Unit) {
        // Loops until the composition leaves, when LaunchedEffect cancels the coroutine at the
        // delay call.
        while(true) {
            Master5Reader.debugCurrentmaster5Selection?.let {
                var itemsNotYetInSelector = 0
                var itemsAvailable = 0
                var itemsAllocated = 0
                var itemsInRead = 0
                val blocksReceived = mutableListOf<Int>()

                // itemsNotYetInSelector is set to the size of the whole selection, not to the
                // count of any one status.
                val total = it.asList()
                itemsNotYetInSelector = total.size

                total.forEach { routeItem ->
                    when (routeItem.filterStatus) {
                        FilterStatus.Available -> itemsAvailable++
                        FilterStatus.Allocated -> itemsAllocated++
                        FilterStatus.InRead -> {
                            itemsInRead++
                            while(routeItem.receivedBlocksCount > blocksReceived.lastIndex) {
                                blocksReceived.add(0)
                            }
                            blocksReceived[routeItem.receivedBlocksCount]++
                        }
                    }
                }

                // Histogram entries are space-separated, and position i holds the number of InRead
                // items with i received blocks.
                val debugText = "filter: $itemsNotYetInSelector\navailable: $itemsAvailable\nallocated: $itemsAllocated\nFrameCount -> inRead\nbyBlockCount -> ${blocksReceived.joinToString(separator = " ")}\ninRead total: $itemsInRead"
                debugString.value = debugText
            }

            delay(500)
        }
    }

    // Keyed on both values, so it runs on first composition and again whenever either changes.
    LaunchedEffect(key1 = tbtMenuState.value, key2 = showDriveByCounters.value) {
        activity.setDriveByBottomCountersAndLegendVisibility(tbtMenuState.value, showDriveByCounters.value)
    }

}
