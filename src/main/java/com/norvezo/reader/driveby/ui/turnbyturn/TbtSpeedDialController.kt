/*
 * Builds and drives a speed dial that holds two on/off toggles, one for the panel and one for
 * voice, each showing exactly one of its two action items at a time. build creates the items and
 * toggles and hands them to the private constructor. Its init registers the selection listener,
 * adds each toggle's current item and styles the main button. render syncs both toggles from an
 * ActiveState and shows the dial, and hides it for any other state. A tapped item reaches
 * SpeedDialListener, which flips its toggle and turns the new index into a TbtState intention for
 * listener.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.toBoolean
import com.norvezo.reader.db.utils.toInt

class TbtSpeedDialController private constructor(private val speedDialView: SpeedDialView,
                                                 val panelToggle: OffOnToggle,
                                                 val voiceToggle: OffOnToggle) {

    companion object {

        @SuppressLint("ResourceType")
        fun build(context: Context, speedDialView: SpeedDialView) : TbtSpeedDialController
        {
            val itemTextColor = ContextCompat.getColor(context, R.color.textColorWhite)


            val panelColorId = R.color.colorPanelFabBackground

            val panelColor = ContextCompat.getColor(context, panelColorId)
            val panelOnId = R.drawable.ic_arrow_down
            val panelOnDrawable = ContextCompat.getDrawable(context, panelOnId)
            val panelOn = SpeedDialActionItem.Builder(R.id.fab_showPanel, panelOnDrawable)
                    .setFabBackgroundColor(panelColor)
                    .setLabel(R.string.panelHide)
                    .setLabelClickable(false)
                    .setLabelBackgroundColor(panelColor)
                    .setLabelColor(itemTextColor)
                    .create()
            val panelOffId = R.drawable.ic_arrow_up
            val panelOffDrawable = ContextCompat.getDrawable(context, panelOffId)
            val panelOff = SpeedDialActionItem.Builder(R.id.fab_hidePanel, panelOffDrawable)
                    .setFabBackgroundColor(panelColor)
                    .setLabel(R.string.panelShow)
                    .setLabelClickable(false)
                    .setLabelBackgroundColor(panelColor)
                    .setLabelColor(itemTextColor)
                    .create()
            // For the panel, index 1 is the item labelled panelHide, and the intention carries
            // activeIndex.toBoolean() of the index after the flip.
            val panelToggle = OffOnToggle(speedDialView, panelOff, panelOn) { toggle ->
                TbtState.Panel(toggle.activeIndex.toBoolean())
            }

            val voiceColorId = R.color.colorVoiceFabBackground
            val voiceColor = ContextCompat.getColor(context, voiceColorId)
            val voiceOnId = R.drawable.ic_volume_on
            val voiceOnDrawable = ContextCompat.getDrawable(context, voiceOnId)
            val voiceOn = SpeedDialActionItem.Builder(R.id.fab_muteVoice, voiceOnDrawable)
                    .setFabBackgroundColor(voiceColor)
                    .setLabel(R.string.voiceOn)
                    .setLabelClickable(false)
                    .setLabelBackgroundColor(voiceColor)
                    .setLabelColor(itemTextColor)
                    .create()
            val voiceOffId = R.drawable.ic_volume_off
            val voiceOffDrawable = ContextCompat.getDrawable(context, voiceOffId)
            val voiceOff = SpeedDialActionItem.Builder(R.id.fab_unmuteVoice, voiceOffDrawable)
                    .setFabBackgroundColor(voiceColor)
                    .setLabel(R.string.voiceOff)
                    .setLabelClickable(false)
                    .setLabelBackgroundColor(voiceColor)
                    .setLabelColor(itemTextColor)
                    .create()
            // For voice, index 1 is the "on" item, so muted is the inverse. activeIndex 0 gives
            // MuteSpeech(true).
            val voiceToggle = OffOnToggle(speedDialView, voiceOff, voiceOn) { toggle ->
                TbtState.MuteSpeech(!toggle.activeIndex.toBoolean())
            }

            val controller = TbtSpeedDialController(speedDialView, panelToggle, voiceToggle)

            return controller
        }
    }

    /**
     * Stays null until set; taps before then still flip the items but report nothing.
     */
    var listener: NavigationPresenterContract? = null

    init
    {
        // init runs after the constructor's toggles are assigned, so both can be added here; each
        // starts at index 0 and shows its off item until render says otherwise.
        speedDialView.setOnActionSelectedListener(SpeedDialListener(this))
        panelToggle.addToSpeedDial()
        voiceToggle.addToSpeedDial()

        val primaryTone = ContextCompat.getColor(speedDialView.context,
                R.color.colorFabPrimary)

        val mainDialClosed = ContextCompat.getDrawable(speedDialView.context,
                R.drawable.ic_shu_icon)

        speedDialView.setMainFabClosedDrawable(mainDialClosed)
        // Using the same drawable for both states means only the background color marks the dial
        // as open.
        speedDialView.setMainFabOpenedDrawable(mainDialClosed)
        with(speedDialView.mainFab)
        {
            this.compatElevation = 0f
        }

        speedDialView.setMainFabClosedBackgroundColor(ContextCompat.getColor(speedDialView.context,
                R.color.colorPrimaryDarkTone))
        speedDialView.setMainFabOpenedBackgroundColor(primaryTone)

    }

    fun render(state: TbtMenuState)
    {
        when(state)
        {
            is TbtMenuState.ActiveState ->
            {
                // voiceMuted true gives 0, which shows the voice off item; panelExpanded true
                // gives 1, which shows the panelHide item.
                voiceToggle.setAndToggle((!state.voiceMuted).toInt())
                panelToggle.setAndToggle(state.panelExpanded.toInt())
                speedDialView.show()
            }
            else -> speedDialView.hide()
        }
    }

    data class OffOnToggle(val speedDialView: SpeedDialView,
                           val offItem: SpeedDialActionItem,
                           val onItem: SpeedDialActionItem,
                           val generateIntention: (OffOnToggle) -> TbtState
    )
    {
        /**
         * Only this toggle's own methods change the index, which selects offItem at 0 and onItem
         * at 1.
         */
        var activeIndex = 0
            private set

        fun addToSpeedDial()
        {
            // Both items are removed first, so repeated calls never leave two items of one toggle
            // in the dial.
            speedDialView.removeActionItem(onItem)
            speedDialView.removeActionItem(offItem)
            speedDialView.addActionItem(if (!activeIndex.toBoolean()) offItem else onItem)
        }

        fun containsActionItem(actionItem: SpeedDialActionItem): Boolean
        {
            // Lets the shared selection listener find which toggle owns a tapped item.
            return onItem == actionItem || offItem == actionItem
        }

        fun setAndToggle(numericState: Int)
        {
            // Precondition: numericState is 0 or 1; an equal value leaves the dial untouched, so
            // render can be called repeatedly.
            if (activeIndex != numericState)
            {

                val toggleValue = (activeIndex xor 1)
                val oldItem = if (activeIndex.toBoolean()) onItem else offItem
                val newItem = if (toggleValue.toBoolean()) onItem else offItem
                // The index must still match the item in the dial for this swap to find oldItem.
                speedDialView.replaceActionItem(oldItem, newItem)
                activeIndex = toggleValue
            }
        }

        /**
         * Unlike setAndToggle, this flips unconditionally. activeIndex is updated before
         * generateIntention runs, so the intention describes the new state; for voice, going from
         * 1 to 0 yields MuteSpeech(true).
         */
        fun toggleAndGetIntention(): TbtState
        {
            val value = (activeIndex xor 1)
            val oldItem = if (activeIndex.toBoolean()) onItem else offItem
            val newItem = if (value.toBoolean()) onItem else offItem
            speedDialView.replaceActionItem(oldItem, newItem)
            activeIndex = value

            return generateIntention(this)
        }
    }
}
