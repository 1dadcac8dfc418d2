/*
 * Drives a SpeedDialView that holds two off/on pairs of action items, panel expand/compact and
 * voice on/off, and shows one item of each pair at a time. build creates the items and toggles;
 * init installs the SpeedDialActionListener, adds each toggle's current item and styles the main
 * button. render pushes TbtMenuState in, showing the dial only for MainState and syncing toggles
 * without producing commands. User taps take the other path: the listener flips a toggle and
 * forwards its TbtCommand to listener.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ValueUtils

/**
 * The constructor is private, so instances come only from build, which wires both toggles to the
 * same view.
 */
class TurnByTurnSpeedDial private constructor(private val speedDialView: SpeedDialView, val panelToggle: OffOnToggle, val voiceToggle: OffOnToggle) {

    /**
     * States other than MainState hide the dial and leave both toggles as they were.
     */
    fun render(tbtMenuState: TbtMenuState) {
        val isMainState = tbtMenuState is TbtMenuState.MainState
        if(isMainState) {
            val mainState = tbtMenuState as TbtMenuState.MainState

            // The voice toggle's on index means sound enabled, so the muted flag is inverted
            // first; voiceMuted = true gives unmuted = false.
            val voiceUnmuted = !mainState.voiceMuted
            val newVoiceToggleState = ValueUtils.toInt(voiceUnmuted)
            // setAndToggle is used instead of toggleAndGetIntention so rendering state never emits
            // a command back to the listener.
            voiceToggle.setAndToggle(newVoiceToggleState)

            val newPanelToggleState = ValueUtils.toInt(mainState.panelExpanded)
            panelToggle.setAndToggle(newPanelToggleState)

            speedDialView.show()
        } else {
            speedDialView.hide()
        }
    }


    /**
     * While null, taps still flip the toggles, but no command is delivered.
     */
    var listener: TurnByTurnIntentionListener? = null


    init {
        speedDialView.setOnActionSelectedListener(
            SpeedDialActionListener(
                owner = this
            )
        )

        // Both toggles start at index 0, so these calls add the off item of each pair: the compact
        // and speaker-off items.
        panelToggle.addToSpeedDial()
        voiceToggle.addToSpeedDial()

        val mainFabOpenedBackgroundColor = ContextCompat.getColor(speedDialView.context, R.color.app_green)
        val mainFabClosedDrawable = ContextCompat.getDrawable(speedDialView.context, R.drawable.icn_layers)

        speedDialView.setMainFabClosedDrawable(mainFabClosedDrawable)
        // The same drawable is set for both states, so only the background changes: transparent
        // when closed, app_green when opened.
        speedDialView.setMainFabOpenedDrawable(mainFabClosedDrawable)
        speedDialView.mainFab.compatElevation = 0f
        speedDialView.setMainFabClosedBackgroundColor(ContextCompat.getColor(speedDialView.context, R.color.android_transparent))
        speedDialView.setMainFabOpenedBackgroundColor(mainFabOpenedBackgroundColor)
    }




    /**
     * activeIndex 0 shows offItem and 1 shows onItem. generateIntention runs after the flip, so it
     * reads the new index.
     */
    data class OffOnToggle(
        val speedDialView: SpeedDialView,
        val offItem: SpeedDialActionItem,
        val onItem: SpeedDialActionItem,
        val generateIntention: (OffOnToggle) -> TbtCommand
    ) {
        var activeIndex = 0
            private set


        /**
         * Returns early when the index already matches. Otherwise it flips to the other index and
         * swaps the shown item.
         */
        fun setAndToggle(newState: Int) {
            if(activeIndex == newState)
                return

            // inv() and 0x01 flips the low bit: 0 gives -1 and 1 = 1, and 1 gives -2 and 1 = 0.
            val newIndex = activeIndex.inv() and 0x01
            val previousItem = if(ValueUtils.toBoolean(activeIndex)) onItem else offItem
            val replacementItem = if(ValueUtils.toBoolean(newIndex)) onItem else offItem

            speedDialView.replaceActionItem(previousItem, replacementItem)
            activeIndex = newIndex
        }

        /**
         * Flips without any check. For example, the panel at index 0 (compact shown) goes to 1,
         * shows the expand item and returns SetPanelExpanded built from index 1.
         */
        fun toggleAndGetIntention(): TbtCommand {
            val newIndex = activeIndex.inv() and 0x01
            val previousItem = if(ValueUtils.toBoolean(activeIndex)) onItem else offItem
            val replacementItem = if(ValueUtils.toBoolean(newIndex)) onItem else offItem

            speedDialView.replaceActionItem(previousItem, replacementItem)

            activeIndex = newIndex
            return generateIntention.invoke(this)
        }

        /**
         * Removing both items first leaves exactly one item of the pair in the dial, even if this
         * is called again.
         */
        fun addToSpeedDial() {
            speedDialView.removeActionItem(onItem)
            speedDialView.removeActionItem(offItem)

            val activeItem = if(ValueUtils.toBoolean(activeIndex)) onItem else offItem
            speedDialView.addActionItem(activeItem)
        }

        fun containsActionItem(actionItem: SpeedDialActionItem): Boolean {
            return (onItem == actionItem || offItem == actionItem)
        }
    }





    companion object {
        @SuppressLint("ResourceType")
        fun build(context: Context, speedDialView: SpeedDialView): TurnByTurnSpeedDial {
            val textColor = ContextCompat.getColor(context, R.color.task_list_text_lhs)
            val backgroundColor = ContextCompat.getColor(context, R.color.android_blue)


            val layerPlusItem = SpeedDialActionItem.Builder(R.id.action_tbt_panel_expand, ContextCompat.getDrawable(context, R.drawable.arrow_up))
                .setFabBackgroundColor(backgroundColor)
                .setLabel(R.string.panel_layer_expanded)
                .setLabelClickable(false)
                .setLabelBackgroundColor(backgroundColor)
                .setLabelColor(textColor)
                .create()
            val layerMinusItem = SpeedDialActionItem.Builder(R.id.action_tbt_panel_compact, ContextCompat.getDrawable(context, R.drawable.arrow_down))
                .setFabBackgroundColor(backgroundColor)
                .setLabel(R.string.panel_layer_compact)
                .setLabelClickable(false)
                .setLabelBackgroundColor(backgroundColor)
                .setLabelColor(textColor)
                .create()
            // layerMinusItem is the off item and layerPlusItem the on item, so index 1 stands for
            // the expanded panel.
            val panelToggle =
                OffOnToggle(
                    speedDialView,
                    layerMinusItem,
                    layerPlusItem,
                    { toggle -> TbtCommand.SetPanelExpanded(ValueUtils.toBoolean(toggle.activeIndex)) }
                )

            val ttsBackgroundColor = ContextCompat.getColor(context, R.color.task_done_button_text)
            val speakerPlusItem = SpeedDialActionItem.Builder(R.id.action_tbt_speaker_on, ContextCompat.getDrawable(context, R.drawable.icn_volume_up))
                .setFabBackgroundColor(ttsBackgroundColor)
                .setLabel(R.string.turn_by_turn_sound_off)
                .setLabelClickable(false)
                .setLabelBackgroundColor(ttsBackgroundColor)
                .setLabelColor(textColor)
                .create()
            val speakerMinusItem = SpeedDialActionItem.Builder(R.id.action_tbt_speaker_off, ContextCompat.getDrawable(context, R.drawable.icn_volume_off))
                .setFabBackgroundColor(ttsBackgroundColor)
                .setLabel(R.string.turn_by_turn_sound_on)
                .setLabelClickable(false)
                .setLabelBackgroundColor(ttsBackgroundColor)
                .setLabelColor(textColor)
                .create()
            // The command negates the index, so index 1 (speakerPlusItem shown) yields
            // SetVoiceMuted with the negated value, which keeps render's inversion consistent.
            val voiceToggle = OffOnToggle(
                speedDialView,
                speakerMinusItem,
                speakerPlusItem,
                { toggle -> TbtCommand.SetVoiceMuted(!ValueUtils.toBoolean(toggle.activeIndex)) }
            )

            return TurnByTurnSpeedDial(speedDialView, panelToggle, voiceToggle)
        }
    }
}
