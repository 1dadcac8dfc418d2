/*
 * Turns the activity into a function that passes each menu event to its handleEvent.
 */
package com.norvezo.reader.screens.meterlist

internal class MeterListHandleEventReference(
    private val activity: MeterListActivity
) : ((MeterListMenuEvent) -> Unit) {
    override fun invoke(event: MeterListMenuEvent) {
        activity.handleEvent(event)
    }
}
