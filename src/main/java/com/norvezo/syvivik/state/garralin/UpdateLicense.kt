/*
 * Pairs a command id with its license-update launcher as an NfcToolLaunchCommand.
 */
package com.norvezo.syvivik.state.garralin

import app.launch.contracts.NfcUpdateLicenseLauncher

data class UpdateLicense(
    override val id: Long,
    val launcher: NfcUpdateLicenseLauncher
) : NfcToolLaunchCommand
