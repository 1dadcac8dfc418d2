package com.norvezo.syvivik.state.garralin

/**
 * A pending launch of the NFC tool. The long id has the same type as the commandId taken by
 * onNfcToolLaunchCommandDispatched. (Kotlin form of NfcToolLaunchCommand.java, so that the data
 * class commands can override id as a property.)
 */
interface NfcToolLaunchCommand {
    val id: Long
}
