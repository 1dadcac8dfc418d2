package com.norvezo.reader.driveby.ui.turnbyturn

import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.norvezo.reader.ui.views.TBTBottomSheetSummary

/**
 * Keeps the ETA display mode in step across the shared live data, the intention listener and the
 * bottom sheet. Panel drags and mode requests are ignored unless the last rendered state was
 * ActiveState.
 */
internal class EtaPresenter(
    private val tbtEtaModeState: MutableLiveData<TbtEtaMode>,
    private val tbtBottomSheetSummary: TBTBottomSheetSummary,
    private val driveByPanelSwitcher: DriveByPanelSwitcher,
    private val tbtIntentionListener: NavigationPresenterContract,
) {
    init {
        val etaAndReadCountsParent: LinearLayout = driveByPanelSwitcher.findBottomCounterAndLegend()

        // A drag value of 1 locks the summary visible and -1 releases it; any other value does
        // nothing. In read-counts-only mode, ETA and counts are swapped on both transitions.
        driveByPanelSwitcher.setPanelDraggedWhileNavRunningListener { the_new ->
            if (!enabled) return@setPanelDraggedWhileNavRunningListener
            when (the_new) {
                1 -> {
                    if (tbtEtaModeState.value == TbtEtaMode.OnlyShowReadCounts) {
                        driveByPanelSwitcher.swapEtaAndReadCounts(this.tbtBottomSheetSummary, etaAndReadCountsParent)
                    }
                    this.tbtBottomSheetSummary.lockVisibleWithoutChangingState(true)
                }

                -1 -> {
                    if (tbtEtaModeState.value == TbtEtaMode.OnlyShowReadCounts) {
                        driveByPanelSwitcher.swapEtaAndReadCounts(this.tbtBottomSheetSummary, etaAndReadCountsParent)
                    }
                    this.tbtBottomSheetSummary.lockVisibleWithoutChangingState(false)
                }
            }
        }

        driveByPanelSwitcher.setRequestedModeChangeListener {
            if (!enabled) return@setRequestedModeChangeListener
            incrementModeAndSave()
        }
    }

    /**
     * Any state other than ActiveState disables the listeners and forces read-counts-only mode, which
     * still notifies the intention listener.
     */
    fun render(tbtMenuState: TbtMenuState) {
        when(tbtMenuState) {
            is TbtMenuState.ActiveState -> {
                enabled = true
                setNewMode(tbtMenuState.tbtEtaMode)
            }

            else -> {
                enabled = false
                setNewMode(TbtEtaMode.OnlyShowReadCounts)
            }
        }
    }

    private fun incrementModeAndSave() {
        // With no current mode, this starts at ShowEtaAndCounts.
        val newMode = tbtEtaModeState.value?.nextMode() ?: TbtEtaMode.ShowEtaAndCounts
        setNewMode(newMode)
    }

    private fun setNewMode(newMode: TbtEtaMode) {
        tbtEtaModeState.value = newMode
        tbtIntentionListener.onTurnByTurnIntention(TbtState.Display2(newMode.tag))

        this.tbtBottomSheetSummary.onTbtModeChanged(newMode)
    }

    /**
     * Starts false, so the listeners do nothing until render sees ActiveState.
     */
    var enabled: Boolean = false
}
