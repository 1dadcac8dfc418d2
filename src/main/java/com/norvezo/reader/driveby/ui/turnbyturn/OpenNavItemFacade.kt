/*
 * Reads the start and stop background colours plus the short and full start and stop titles from
 * the given Context once, when constructed, and reports itself as clickable by always returning
 * true from canBeClicked.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import androidx.core.content.ContextCompat
import com.norvezo.reader.R

class OpenNavItemFacade(context: Context) {
    private val backgroundNormal = ContextCompat.getColor(context, R.color.app_theme_pink)
    private val backgroundStop = ContextCompat.getColor(context, R.color.red_alarm)

    private val startTitle = context.getString(R.string.tbt_title_button_start)
    private val stopTitle = context.getString(R.string.tbt_title_button_stop)
    private val startTitleFull = context.getString(R.string.start_navigation)
    private val stopTitleFull = context.getString(R.string.stop_navigation)

    fun setToStartMode() {}
    fun setToStopMode() {}
    fun setOpenMenuListener(listener: () -> Unit) {}
    fun startFadingOutIfVisible() {}
    fun startFadingInIfHidden() {}
    fun canBeClicked() = true
}
