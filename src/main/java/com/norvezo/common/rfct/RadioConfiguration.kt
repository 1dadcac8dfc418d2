package com.norvezo.common.rfct

import java.io.Serializable

/**
 * The radio configuration block the configuration tool reports for a MIU. The app keeps it with
 * the response and reads none of its fields.
 */
class RadioConfiguration : Serializable
