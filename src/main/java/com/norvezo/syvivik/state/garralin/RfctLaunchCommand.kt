package com.norvezo.syvivik.state.garralin

/**
 * A pending launch of the RFCT tool. The long id has the same type as the commandId taken by
 * onRfctLaunchCommandDispatched. (Kotlin form of RfctLaunchCommand.java, so that the data class
 * commands can override id as a property.)
 */
interface RfctLaunchCommand {
    val id: Long
}
