/*
 * Keeps the turn-by-turn ETA display mode in sync. render turns a menu state into a mode and the
 * enabled flag, and applyEtaMode pushes that mode to the LiveData, the intention listener and the
 * bottom sheet, in that order.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import androidx.lifecycle.MutableLiveData
import com.norvezo.reader.ui.views.TBTBottomSheetSummary

/**
 * Applies the turn-by-turn ETA mode to the shared state, the intention listener and the bottom sheet.
 */
class TbtModeController(
    private val tbtEtaModeState: MutableLiveData<TbtEtaMode>,
    private val tbtBottomSheetSummary: TBTBottomSheetSummary,
    private val driveByPanelSwitcher: DriveByPanelSwitcher,
    private val tbtIntentionListener: TurnByTurnIntentionListener
){
    /**
     * True only while the most recently rendered menu state was a MainState.
     */
    var enabled = false

    /**
     * Registers listeners on the panel switcher during construction and hands them this
     * controller, so panel drags and mode requests can call back into it.
     */
    init{
        val layout = driveByPanelSwitcher.findBottomCounterAndLegend()
        driveByPanelSwitcher.setPanelDraggedWhileNavRunningListener( PersistDraggedListener( this, layout))

        driveByPanelSwitcher.setRequestedModeChangeListener(
            TurnByTurnActionRunnable(
                this,
                0
            )
        )
    }

    fun applyEtaMode( mode: TbtEtaMode )
    {
        tbtEtaModeState.value = mode

        tbtIntentionListener.onTurnByTurnIntention(TbtCommand.DisplayTypeChanged(mode.tag ) )
        tbtBottomSheetSummary.onTbtModeChanged(mode)
    }

    fun render( tbtMenuState: TbtMenuState )
    {
        when (tbtMenuState)
        {
            is TbtMenuState.MainState ->
            {
                enabled = true
                applyEtaMode(tbtMenuState.tbtEtaMode)
            }

            else ->
            {
                enabled = false
                // Any menu state other than the main one forces OnlyShowReadCounts.
                applyEtaMode(TbtEtaMode.OnlyShowReadCounts)
            }
        }
    }
}
