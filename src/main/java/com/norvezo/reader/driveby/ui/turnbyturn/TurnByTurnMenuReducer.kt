/*
 * Drives the turn-by-turn navigation UI from one LiveData of TbtMenuState. The reducer registers
 * itself with the instruction presenter, speed dial, error panel and start controls. Their
 * TbtStateListener callbacks either write a new TbtMenuState or forward a TbtState intention to
 * the presenter. The LiveData observer renderInternalMenuComponentState then updates the menu
 * button, panel switcher, speed dial and ETA panel from that state. LiveData's value setter must
 * run on the main thread, so these callbacks are expected there. Errors appear in one AlertDialog
 * that wraps the error panel; the client-side error is shown after a delay, and any pending show
 * is dropped on destroy.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.leinardi.android.speeddial.SpeedDialView
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.MapBoxFragment
import com.norvezo.reader.ui.views.TBTBottomSheetSummary
import com.norvezo.reader.ui.views.TbtErrorPanel
import com.norvezo.reader.ui.views.TbtOptionsView
import com.norvezo.reader.ui.views.TurnByTurnControls
import com.norvezo.reader.ui.views.TurnByTurnPopupWindow

class TurnByTurnMenuReducer constructor(
    private val context: Context,
    private val navigationInstructionPresenter: NavigationInstructionPresenter,
    private val driveByPanelSwitcher: DriveByPanelSwitcher,
    private val openNavItemFacade: TbtMenuButton,
    private val tbtMenuState: MutableLiveData<TbtMenuState>,
    tbtEtaModeState: MutableLiveData<TbtEtaMode>,
    showDriveByCountersState: MutableLiveData<Boolean>,
    private val errorNotification: TbtErrorPanel,
    private val navigationSpeedDial: TbtSpeedDialController,
    private val startMenu: TurnByTurnControls,
    owner: LifecycleOwner,
    runtimeOptions: TbtOptionsView
) : TbtStateListener {
    /**
     * The lookup may return null, but init and several listener methods assert this view with !!.
     * A switcher without a summary view therefore makes construction throw.
     */
    private val bottomSheetSummary: TBTBottomSheetSummary? =
        driveByPanelSwitcher.findTbtSummaryView()
    private val etaPanel: EtaPresenter
    private val dialog: AlertDialog

    private val navigationSettingsPopup: TurnByTurnPopupWindow = TurnByTurnPopupWindow(runtimeOptions, this)

    private val errorDialogHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel a pending delayed
     * show.
     */
    private val showErrorDialog = Runnable { dialog.show() }

    init {
        // The dialog wraps errorNotification, so both error paths only fill that panel and then
        // show this dialog. A dim amount of 0 leaves the screen behind it undimmed.
        dialog = AlertDialog.Builder(context).setView(errorNotification).create()
        dialog.window?.setDimAmount(0f)
        // Registering this object as listener routes every event from these four components
        // through the TbtStateListener overrides below.
        navigationInstructionPresenter.setStateUpdateListener(this)
        navigationSpeedDial.listener = this
        if (bottomSheetSummary != null) {
            bottomSheetSummary.showDriveByCountersState = showDriveByCountersState
        }
        // The menu button toggles through startOrStopNavigation, which decides from the current
        // LiveData value.
        openNavItemFacade.setOpenMenuListener { startOrStopNavigation() }
        etaPanel = EtaPresenter(
            tbtEtaModeState, bottomSheetSummary!!, driveByPanelSwitcher, this
        )
        errorNotification.registerIntentionReceiver(this)
        startMenu.registerUserActionListener(this)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removes a pending delayed error dialog so it cannot be shown after the owner is
                // destroyed.
                errorDialogHandler.removeCallbacks(showErrorDialog)
            }
        })
        // Registered last, because LiveData can deliver an existing value right away, and every
        // field above must already be set.
        tbtMenuState.observe(owner, ::renderInternalMenuComponentState)
    }

    /**
     * Each branch first sets the menu button and which panel is open. The switcher, speed dial and
     * ETA panel then all render the same state. Example: ActiveState fades the button in, switches
     * it to stop mode and opens the main view.
     */
    private fun renderInternalMenuComponentState(newMenuState: TbtMenuState) {
        if (newMenuState is TbtMenuState.ActiveState) {
            openNavItemFacade.startFadingInIfHidden()
            openNavItemFacade.setToStopMode()
            driveByPanelSwitcher.openMainView()
        } else if (newMenuState is TbtMenuState.NoneState) {
            openNavItemFacade.startFadingInIfHidden()
            // Moving to NoneState cancels a pending delayed error dialog and hides one already
            // shown, which is how onErrorDismissClicked closes an error.
            errorDialogHandler.removeCallbacks(showErrorDialog)
            dialog.hide()
            openNavItemFacade.setToStartMode()
            driveByPanelSwitcher.openMainView()
        } else if (newMenuState is TbtMenuState.LoadingState) {
            openNavItemFacade.startFadingOutIfVisible()
            openNavItemFacade.setToStartMode()
            // Loading hides the menu button and shows the start controls in its place.
            driveByPanelSwitcher.openStartMenu(startMenu)
        } else if (newMenuState is TbtMenuState.CountState) {
            openNavItemFacade.startFadingOutIfVisible()
            driveByPanelSwitcher.openMainView()
        } else if (newMenuState is TbtMenuState.LocationState) {
            val menuModel = newMenuState
            openNavItemFacade.startFadingInIfHidden()
            driveByPanelSwitcher.openMainView()
            // The button handlers capture menuModel, so each answer uses the arrival state that
            // opened this dialog even if the LiveData has changed since.
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.tbt_destination_reached))
                .setPositiveButton(R.string.tbt_position_yes) { dialog: DialogInterface?, which: Int ->
                    passRecordableState(menuModel)
                    dialog!!.dismiss()
                }
                .setNegativeButton(R.string.tbt_position_no) { dialog: DialogInterface?, which: Int ->
                    ignoreRecordableState(
                        menuModel
                    )
                    dialog!!.dismiss()
                }.create()
                .show()
        } else if (newMenuState is TbtMenuState.HttpErrorState) {
            openNavItemFacade.startFadingInIfHidden()
            // The error panel is filled and the dialog shown only once the main view is open
            // again.
            driveByPanelSwitcher.openMainViewAndThenRun { feedErrorIntoDisplayPanelAndShow(newMenuState) }
        } else if (newMenuState is TbtMenuState.ErrorState) {
            openNavItemFacade.startFadingInIfHidden()
            driveByPanelSwitcher.openMainViewAndThenRun { showTbtErrorAfterDelay(newMenuState) }
        } else {
            // Any other state hides the menu button and returns to the main view.
            openNavItemFacade.startFadingOutIfVisible()
            driveByPanelSwitcher.openMainView()
        }
        driveByPanelSwitcher.render(newMenuState)
        navigationSpeedDial.render(newMenuState)
        etaPanel.render(newMenuState)
        // Whatever the branch did, a visible main view with an unclickable button gets the button
        // faded back in.
        if (driveByPanelSwitcher.displayingMainView() && !openNavItemFacade.canBeClicked()) {
            openNavItemFacade.startFadingInIfHidden()
        }
    }

    /** Yes to the stored route offered on arrival: navigation reuses that stored response. */
    private fun passRecordableState(offer: TbtMenuState.LocationState) {
        onTurnByTurnIntention(TbtState.Waypoint(offer.id, offer.location))
    }

    /** No to the stored route: a new route is requested from the offered location. */
    private fun ignoreRecordableState(offer: TbtMenuState.LocationState) {
        onTurnByTurnIntention(TbtState.Route2(offer.includeAttempted, offer.location))
    }

    private fun feedErrorIntoDisplayPanelAndShow(error: TbtMenuState.HttpErrorState) {
        errorNotification.displayNetworkingError(error)
        dialog.show()
    }

    /** The client-side error dialog opens a moment after the main view is back in place. */
    private fun showTbtErrorAfterDelay(error: TbtMenuState.ErrorState) {
        errorNotification.displayClientSideError(error)
        // Removing the pending show first means repeated errors reschedule a single show instead
        // of stacking several.
        errorDialogHandler.removeCallbacks(showErrorDialog)
        errorDialogHandler.postDelayed(showErrorDialog, ERROR_DIALOG_DELAY_MS)
    }

    /**
     * Loading and Hidden intentions only reset the menu to NoneState. Display2 and every other
     * intention go to the navigation presenter unchanged.
     */
    override fun onTurnByTurnIntention(userIntention: TbtState) {
        if (userIntention is TbtState.Loading) {
            tbtMenuState.value = TbtMenuState.NoneState()
            return
        }
        if (userIntention is TbtState.Hidden) {
            tbtMenuState.value = TbtMenuState.NoneState()
            return
        }
        if (userIntention is TbtState.Display2) {
            navigationInstructionPresenter.onTurnByTurnIntention(userIntention)
            return
        }
        navigationInstructionPresenter.onTurnByTurnIntention(userIntention)
    }

    // Leaving the error goes back to the menu before navigation; NoneState hides the error dialog.
    override fun onErrorDismissClicked() {
        tbtMenuState.value = TbtMenuState.NoneState()
    }

    /**
     * Adds to the main counter only while the summary's stat view is not stopped. The step size
     * comes from calcIncrementForCounter applied to the current count.
     */
    override fun readEventOccured() {
        val summary = bottomSheetSummary!!
        if (!summary.statViewChanger.isStopped) {
            val increment = TBTBottomSheetSummary.calcIncrementForCounter(summary.mainCounter.get())
            summary.mainCounter.getAndAdd(increment)
        }
    }

    override fun renderProgress(distanceRemaining: Double, durationRemaining: Double) {
        val summary = bottomSheetSummary!!
        // formatTimeAndDistance takes duration first and distance second, the reverse of this
        // method's parameter order.
        summary.distanceRemaining.text =
            summary.distanceFormatter.formatTimeAndDistance(durationRemaining, distanceRemaining)
    }

    /**
     * Maps presenter events onto menu states. ModeChanged carries the voice, panel, recentering
     * and ETA-mode flags into ActiveState. Event types not matched here leave the state unchanged.
     */
    override fun renderState(state: TbtEvent) {
        if (state is TbtEvent.Reset) {
            tbtMenuState.value = TbtMenuState.NoneState()
            return
        }
        if (state is TbtEvent.ModeChanged) {
            tbtMenuState.value = TbtMenuState.ActiveState(
                state.voiceMuted,
                state.panelExpanded,
                state.autoRecenteringEnabled,
                state.tbtEtaMode
            )
            return
        }
        if (state is TbtEvent.CountUpdated) {
            tbtMenuState.value = TbtMenuState.CountState(state.count)
            return
        }
        if (state is TbtEvent.Arrived) {
            tbtMenuState.value = TbtMenuState.LocationState(
                state.id,
                state.location,
                state.includeAttempted
            )
            return
        }
        if (state is TbtEvent.NetworkFailed) {
            // networkError chooses the HTTP panel with response code and message, which shows at
            // once, or the client-side error, which is shown after ERROR_DIALOG_DELAY_MS.
            tbtMenuState.value = if (state.networkError) {
                TbtMenuState.HttpErrorState(
                    state.responseCode,
                    state.responseMessage,
                    state.exception
                )
            } else {
                TbtMenuState.ErrorState(state.exception, state.responseMessage)
            }
        }
    }

    fun startOrStopNavigation() {
        // Only ActiveState counts as running. Stopping sends Dismissed to the presenter before the
        // menu returns to NoneState. Any other state, including an error or one already loading,
        // moves to LoadingState, which opens the start controls.
        val isRunning = tbtMenuState.value is TbtMenuState.ActiveState
        tbtMenuState.value = if (isRunning) {
            navigationInstructionPresenter.onTurnByTurnIntention(TbtState.Dismissed())
            TbtMenuState.NoneState()
        } else {
            TbtMenuState.LoadingState()
        }
    }

    fun toggleNavigationSettingsPopup() {
        // A call while the popup is showing closes it; otherwise the popup opens centred over the
        // panel switcher at full width.
        if (navigationSettingsPopup.isShowing) {
            navigationSettingsPopup.dismiss()
        } else {
            navigationSettingsPopup.height = 900
            navigationSettingsPopup.width = ViewGroup.LayoutParams.MATCH_PARENT
            navigationSettingsPopup.showAtLocation(driveByPanelSwitcher, Gravity.CENTER, 0, 0)
        }
    }

    companion object {
        /**
         * Delay between reopening the main view and showing the client-side error dialog.
         */
        private const val ERROR_DIALOG_DELAY_MS = 500L

        /**
         * Requires the fragment's view to contain the R.id.nav_speed_dial speed dial and the fragment
         * to have an instruction presenter. Otherwise the non-null assertions throw.
         */
        @SuppressLint("NewApi")
        fun generate(
            mapboxFragment: MapBoxFragment,
            driveByPanelSwitcher: DriveByPanelSwitcher,
            tbtMenuState: MutableLiveData<TbtMenuState>,
            tbtEtaModeState: MutableLiveData<TbtEtaMode>,
            showDriveByCountersState: MutableLiveData<Boolean>,
            owner: LifecycleOwner,
            context: Context
        ): TurnByTurnMenuReducer {
            // Each call builds new controls, an options view, an error panel and a menu button
            // from context; only the speed dial and the presenter come from the fragment.
            val controls = TurnByTurnControls(context)
            val runtimeOptions = TbtOptionsView(context)
            val errorNotification = TbtErrorPanel(context)
            val openNavItem = TbtMenuButton(context)
            val navigationSpeedDial =
                TbtSpeedDialController.build(
                    context,
                    mapboxFragment.view
                        ?.findViewById<SpeedDialView>(R.id.nav_speed_dial)!!
                )
            val instructionPresenter = mapboxFragment.navigationInstructionPresenter!!
            return TurnByTurnMenuReducer(
                context,
                instructionPresenter,
                driveByPanelSwitcher,
                openNavItem,
                tbtMenuState,
                tbtEtaModeState,
                showDriveByCountersState,
                errorNotification,
                navigationSpeedDial,
                controls,
                owner,
                runtimeOptions
            )
        }
    }
}
