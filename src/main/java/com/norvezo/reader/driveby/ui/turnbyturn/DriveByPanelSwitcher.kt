/*
 * Switches a flipper between a main panel view at child 0 and a start menu child appended on
 * demand, and keeps a panel state, an anchor point and a touch flag in step with that.
 * openStartMenu anchors at 0.5, turns touch off and shows the start menu. openMainView and
 * openMainViewAndThenRun restore anchor 1, touch and COLLAPSED, and show child 0. Each panelState
 * change is pushed to the registered slide listeners.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.norvezo.reader.R
import com.norvezo.reader.ui.views.TBTBottomSheetSummary
import com.norvezo.reader.ui.views.TurnByTurnControls

class DriveByPanelSwitcher : ViewFlipper
{
    companion object {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    // Listeners are appended and kept for the life of the view; registering the same one twice
    // notifies it twice.
    private val panelSlideListeners = ArrayList<PanelSlideListener>()

    // Each change is reported to the registered slide listeners with the previous and the new state.
    var panelState: PanelState = PanelState.COLLAPSED
        set(value)
        {
            val previous = field
            field = value
            if (previous != value)
            {
                // Iterates over a copy, so a listener that registers another listener during
                // dispatch does not disturb the loop.
                for (listener in panelSlideListeners.toList())
                {
                    listener.onPanelStateChanged(this, previous, value)
                }
            }
        }

    fun setPanelDraggedWhileNavRunningListener(listener: (Int) -> Unit)
    {
        // Each call adds another wrapper, so earlier callbacks keep firing alongside the new one.
        addPanelSlideListener(PanelStateChangeListener(this, listener))
    }

    fun setRequestedModeChangeListener(listener: () -> Unit)
    {
        this.setOnClickListener(PanelClickListener(this, listener))
    }


    enum class PanelState {
        COLLAPSED,
        DRAGGING,
        ANCHORED
    }

    private val dockedOnEndListener = DockedTransitionListener()

    var anchorPoint = 0f
    private val defaultAnchorPoint = 1f
    private val startMenuAnchorPoint = 0.5f
    @JvmField
    var touchEnabled = true

    // Whether the last rendered menu state was the active navigation state
    @JvmField
    var mainMenuActive = true

    fun render(tbtMenuState: TbtMenuState)
    {
        mainMenuActive = tbtMenuState is TbtMenuState.ActiveState
    }

    fun addStartMenuView(startMenu: TurnByTurnControls)
    {
        this.setDragView(this)
        this.addView(startMenu, childCount)
    }

    fun setDragView(driveByPanelSwitcher: View) {

    }

    fun openMainView()
    {
        if (anchorPoint != defaultAnchorPoint)
        {
            anchorPoint = defaultAnchorPoint
        }

        if (!touchEnabled)
        {
            touchEnabled = true
        }

        // Started before the state and child changes so that those changes animate together.
        TransitionManager.beginDelayedTransition(this)
        panelState = PanelState.COLLAPSED
        setDisplayedChild(indexOfChild(getChildAt(0)))
        // Removing at index 1 each pass shifts the next extra child into that slot; with three
        // children, two passes leave only child 0.
        while (childCount > 1)
        {
            removeView(getChildAt(1))
        }
    }

    fun openStartMenu(startMenu: TurnByTurnControls)
    {
        if (anchorPoint != startMenuAnchorPoint)
        {
            anchorPoint = startMenuAnchorPoint
        }

        if (touchEnabled)
        {
            touchEnabled = false
        }

        TransitionManager.beginDelayedTransition(this)
        panelState = PanelState.ANCHORED

        // Precondition: startMenu is either detached or already a child of this switcher, since
        // only a detached view is appended before it is looked up by index.
        if (startMenu.parent == null)
        {
            addStartMenuView(startMenu)
        }

        setDisplayedChild(indexOfChild(startMenu))
    }

    fun openMainViewAndThenRun(finished: () -> Unit)
    {
        // The task is stored on the listener attached to this transition; unlike openMainView,
        // extra children stay attached here.
        dockedOnEndListener.dockedOnEndTask = finished

        val transition = androidx.transition.AutoTransition()
        transition.addListener(dockedOnEndListener)

        setDisplayedChild(indexOfChild(getChildAt(0)))

        androidx.transition.TransitionManager.beginDelayedTransition(this, transition)

        if (anchorPoint != defaultAnchorPoint)
        {
            anchorPoint = defaultAnchorPoint
        }

        if (!touchEnabled)
        {
            touchEnabled = true
        }

        panelState = PanelState.COLLAPSED
    }

    fun addPanelSlideListener(listener: PanelSlideListener)
    {
        panelSlideListeners.add(listener)
    }


    // Id of the child on show (View.NO_ID when there is none).
    val activeChildFocusId: Int
        get() = currentView?.id ?: View.NO_ID

    // Shows the child with the given id; an id no child has changes nothing.
    fun setActiveChildId(id: Int)
    {
        // The first child with a matching id wins.
        for (i in 0 until childCount)
        {
            if (getChildAt(i).id == id)
            {
                setDisplayedChild(i)
                return
            }
        }
    }

    fun displayingMainView(): Boolean {
        // True for both COLLAPSED and DRAGGING; only ANCHORED, which openStartMenu sets, counts as
        // the start menu.
        return panelState != PanelState.ANCHORED
    }

    internal fun swapEtaAndReadCounts(tbtBottomSheetSummaryView: TBTBottomSheetSummary, bottomCounterAndLegend: LinearLayout)
    {
        var parent = tbtBottomSheetSummaryView.parent
        if (parent is ViewGroup)
        {
            val parentVG = parent

            //First get view locations
            val tbtXml = parentVG.indexOfChild(tbtBottomSheetSummaryView)
            val countsXml = parentVG.indexOfChild(bottomCounterAndLegend)
            // Both views must share the summary's parent; if either is missing from it, nothing
            // moves.
            if (countsXml < 0 || tbtXml < 0)
                return

            //Then remove views and add reverse order
            if (tbtXml < countsXml)
            {
                // The higher index is removed first so the lower one stays valid, and the lower
                // slot is filled first so the higher index lands right: [a, S, b, C, d] becomes
                // [a, C, b, S, d].
                parentVG.removeViewAt(countsXml)
                parentVG.removeViewAt(tbtXml)
                parentVG.addView(bottomCounterAndLegend, tbtXml)
                parentVG.addView(tbtBottomSheetSummaryView, countsXml)
            }
            else
            {
                parentVG.removeViewAt(tbtXml)
                parentVG.removeViewAt(countsXml)
                parentVG.addView(tbtBottomSheetSummaryView, countsXml)
                parentVG.addView(bottomCounterAndLegend, tbtXml)
            }
        }
    }

    internal fun findTbtSummaryView(): TBTBottomSheetSummary {
        return findViewById(R.id.tbtBottomSheet)
    }
    fun findBottomCounterAndLegend(): LinearLayout {
        // Throws if no descendant has this id.
        return findViewById<LinearLayout>(R.id.bottom_counter_and_legend)!!
    }
}
