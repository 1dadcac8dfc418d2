package com.norvezo.syvivik.composable

import android.content.Context
import com.norvezo.reader.R

/** Texts the reading screen's menu builds from the meter's MIU state. */
object MeterFormatter {

    /**
     * Title of the MIU replacement menu item: a pending replacement can be cancelled, a meter with
     * a MIU has it replaced, and one without gets a MIU added.
     */
    fun buildAvailableMiusList(hasMiu: Boolean, hasReplacedMiu: Boolean, context: Context): String =
        when {
            hasReplacedMiu -> context.getString(R.string.cancel_miu_replacement)
            hasMiu -> context.getString(R.string.replace_miu)
            else -> context.getString(R.string.add_miu)
        }
}
