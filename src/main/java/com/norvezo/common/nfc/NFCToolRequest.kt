package com.norvezo.common.nfc

import com.norvezo.common.configuration.BaseConfigurationToolRequest
import com.norvezo.common.configuration.IConfigurationToolRequest

/**
 * Adds no members of its own; all state and behaviour come from BaseConfigurationToolRequest.
 */
class NFCToolRequest: BaseConfigurationToolRequest(), IConfigurationToolRequest
