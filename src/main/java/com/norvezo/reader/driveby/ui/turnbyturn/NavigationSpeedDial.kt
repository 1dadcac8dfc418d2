/*
 * Drives a speed-dial menu with two off/on buttons, one for the instruction panel and one for
 * voice. build creates four action items and pairs them into two OffOnToggle objects, each keeping
 * exactly one item of its pair in the dial. init adds those items, wires tap handling and styles
 * the main button. A tap flips the matching toggle and passes its intention to listener, while
 * render only brings the toggles in line with a Running state without sending anything, and hides
 * the dial for any other state.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.toBoolean
import com.norvezo.reader.db.utils.toInt

class NavigationSpeedDial private constructor(
    private val speedDialView: SpeedDialView,
    private val panelItems: OffOnToggle,
    private val voiceItems: OffOnToggle,
) {
    /**
     * Stays null until a caller sets it; the safe calls below drop intentions from taps made
     * before then.
     */
    var listener: TurnByTurnUserIntentionListener? = null

    init {
        // Checks the panel toggle first, then voice; a tap on an item neither owns changes
        // nothing, and every action returns true.
        speedDialView.setOnActionSelectedListener { actionItem ->
            when {
                panelItems.containsActionItem(actionItem) -> {
                    val intention = panelItems.toggleAndGetIntention()
                    listener?.onTurnByTurnIntention(intention)
                }

                voiceItems.containsActionItem(actionItem) -> {
                    val intention = voiceItems.toggleAndGetIntention()
                    listener?.onTurnByTurnIntention(intention)
                }
            }
            true
        }

        panelItems.addToSpeedDial()
        voiceItems.addToSpeedDial()

        val dimmedBackground = ContextCompat.getColor(speedDialView.context, R.color.off_black_trans)
        val dimmedBackgroundDark = ContextCompat.getColor(speedDialView.context, R.color.off_black)

        // The same cog drawable is used open and closed, so only the background colour shows
        // whether the dial is open.
        val dial = ContextCompat.getDrawable(speedDialView.context, R.drawable.hollow_cog)
        speedDialView.mainFabClosedDrawable = dial
        speedDialView.mainFabOpenedDrawable = dial

        speedDialView.mainFab.compatElevation = 0f
        speedDialView.mainFabClosedBackgroundColor = dimmedBackground
        speedDialView.mainFabOpenedBackgroundColor = dimmedBackgroundDark
    }

    fun render(tbtMenuState: TbtMenuState) {
        when (tbtMenuState) {
            is TbtMenuState.Running -> {
                // setAndToggle sends no intention, so syncing from state does not echo back to the
                // listener; voice takes the inverted muted flag, while panel takes the expanded
                // flag as is.
                voiceItems.setAndToggle((!tbtMenuState.voiceMuted).toInt())
                panelItems.setAndToggle(tbtMenuState.panelExpanded.toInt())
                speedDialView.show()
            }
            else -> {
                speedDialView.hide()
            }
        }
    }

    /**
     * Only one of offItem and onItem sits in the dial at a time, chosen by activeIndex: an index
     * that toBoolean() treats as true picks onItem, and toggling flips it with xor 1.
     */
    data class OffOnToggle(
        val speedDialView: SpeedDialView,
        val offItem: SpeedDialActionItem,
        val onItem: SpeedDialActionItem,
        val generateIntention: (OffOnToggle) -> TurnByTurnIntention
    ) {
        private fun toActiveItem(index: Int) = if (index.toBoolean()) onItem else offItem

        var activeIndex: Int = 0
            private set

        /**
         * Removes both items first, so repeated calls leave just the current item in the dial
         * rather than duplicates.
         */
        fun addToSpeedDial() {
            speedDialView.removeActionItem(onItem)
            speedDialView.removeActionItem(offItem)
            speedDialView.addActionItem(toActiveItem(activeIndex))
        }

        /**
         * Replaces the dial item only when the requested index differs from the current one.
         */
        fun setAndToggle(newIndex: Int) {
            if (activeIndex != newIndex) {
                toggleInternal()
            }
        }

        fun containsActionItem(actionItem: SpeedDialActionItem) = onItem == actionItem || offItem == actionItem

        /**
         * Flips first, then builds the intention, so generateIntention reads the new activeIndex.
         */
        fun toggleAndGetIntention() : TurnByTurnIntention {
            toggleInternal()
            return generateIntention.invoke(this)
        }

        private fun toggleInternal() {
            val new = activeIndex xor 1
            // Swaps the item for the old index with the one for the new index before storing it,
            // keeping the dial and activeIndex in step.
            speedDialView.replaceActionItem(toActiveItem(activeIndex), toActiveItem(new))
            activeIndex = new
        }
    }

    companion object {
        private fun builder(@IdRes id: Int, drawable: Drawable?) = SpeedDialActionItem.Builder(id, drawable)

        fun build(context: Context, speedDialView: SpeedDialView) : NavigationSpeedDial {
            val whiteColor = ContextCompat.getColor(context, R.color.white)
            val lightGreyColor = ContextCompat.getColor(context, R.color.app_theme_blue)

            val collapsePanelFab = builder(R.id.collapsePanelNavFab, ContextCompat.getDrawable(context, R.drawable.arrow_up))
                .setFabBackgroundColor(lightGreyColor).setLabel(R.string.collapse_panel)
                .setLabelClickable(false).setLabelBackgroundColor(lightGreyColor).setLabelColor(whiteColor).create()

            val expandPanelFab = builder(R.id.expandPanelNavFab, ContextCompat.getDrawable(context, R.drawable.arrow_down))
                .setFabBackgroundColor(lightGreyColor).setLabel(R.string.expand_panel)
                .setLabelClickable(false).setLabelBackgroundColor(lightGreyColor).setLabelColor(whiteColor).create()

            // A tap that moves activeIndex from 0 to 1 yields true; one that moves it from 1 to 0
            // yields false.
            val panelItems = OffOnToggle(speedDialView, expandPanelFab, collapsePanelFab) {
                TurnByTurnIntention.ToggleInstructionPanelIntention(it.activeIndex > 0)
            }

            val yellowColor = ContextCompat.getColor(context, R.color.sun_yellow)
            val muteFab = builder(R.id.playVoiceNavFab, ContextCompat.getDrawable(context, R.drawable.ic_speaker_on))
                .setFabBackgroundColor(yellowColor).setLabel(R.string.mute_instructions)
                .setLabelClickable(false).setLabelBackgroundColor(yellowColor).setLabelColor(whiteColor).create()

            val unMuteFab = builder(R.id.muteNavFab, ContextCompat.getDrawable(context, R.drawable.ic_speaker_off))
                .setFabBackgroundColor(yellowColor).setLabel(R.string.unmute_instructions)
                .setLabelClickable(false).setLabelBackgroundColor(yellowColor).setLabelColor(whiteColor).create()

            // The test is reversed compared with panelItems: moving activeIndex from 1 to 0 yields
            // true, and from 0 to 1 yields false.
            val voiceItems = OffOnToggle(speedDialView, unMuteFab, muteFab) {
                TurnByTurnIntention.ChangeNavigationAudioIntention(it.activeIndex == 0)
            }

            return NavigationSpeedDial(speedDialView, panelItems, voiceItems)
        }
    }
}
