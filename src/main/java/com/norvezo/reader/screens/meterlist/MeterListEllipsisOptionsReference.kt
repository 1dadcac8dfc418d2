/*
 * Turns the activity into a no-argument function, so each call asks the activity again for its
 * ellipsis menu options.
 */
package com.norvezo.reader.screens.meterlist

import com.norvezo.reader.ui.compose.meterlist.MeterEllipsisMenuOptions

internal class MeterListEllipsisOptionsReference(
    private val activity: MeterListActivity
) : (() -> MeterEllipsisMenuOptions) {
    override fun invoke(): MeterEllipsisMenuOptions {
        return activity.getMeterEllipsisOptions()
    }
}
