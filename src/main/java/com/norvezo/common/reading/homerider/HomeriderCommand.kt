/*
 * Pairs an AT command string with a display name and its expected response kind.
 */
package com.norvezo.common.reading.homerider

data class HomeriderCommand(
        val command: String,
        val friendlyName: String,
        val expectedResponse: HomeriderATCommands.ExpectedResponse)
