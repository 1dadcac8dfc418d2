package com.norvezo.syvivik.contracts

import app.launch.contracts.ConfigurationToolResult
import com.norvezo.syvivik.state.garralin.RfctLaunchCommand

/**
 * Stand-in answers for the configuration tools. While rfct is set and gives a result for an RFCT
 * launch command, that result is delivered in place of launching the tool; unset (the default),
 * the tool is always launched.
 */
object ConfigurationToolFakeResults {
    var rfct: ((RfctLaunchCommand) -> ConfigurationToolResult?)? = null
}
