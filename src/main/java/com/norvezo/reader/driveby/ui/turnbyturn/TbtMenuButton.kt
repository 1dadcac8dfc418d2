/*
 * Resolves two colors and four strings from the context's resources when constructed, so a missing
 * resource fails at construction rather than later; canBeClicked reports true in every case.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import android.content.Context
import androidx.core.content.ContextCompat
import com.norvezo.reader.R

class TbtMenuButton(context: Context)
{
    private val errorRedColor = ContextCompat.getColor(context, R.color.colorErrorRed)
    private val primaryColor = ContextCompat.getColor(context, R.color.colorPrimary)
    /**
     * The start-mode and stop-mode content descriptions and hints are read once here, in the
     * context's locale at that time.
     */
    private val startModeContentDescription: String = context.getString(R.string.startNav)
    private val stopModeContentDescription: String = context.getString(R.string.stopNav)
    private val hintStart: String = context.getString(R.string.tbtHintStart)
    private val hintStop: String = context.getString(R.string.tbtHintStop)

    fun setToStartMode()
    {

    }

    fun canBeClicked(): Boolean
    {
        return true
    }

    fun setToStopMode()
    {

    }

    fun setOpenMenuListener(openMenuClick: () -> Unit)
    {
    }

    fun startFadingInIfHidden()
    {

    }

    fun startFadingOutIfVisible()
    {

    }


}
