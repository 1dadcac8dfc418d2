package com.norvezo.reader.driveby.ui.turnbyturn.config

/**
 * Turn-by-turn filter options; read with the rest of TBTConfig from its stored JSON.
 */
class FilterConfig {
    /** Starting navigation adds the eyeball and unread filters, and stopping removes them again. */
    var autoFilter: Boolean = false

    /** Seconds before meters filtered out during navigation leave the map. */
    var filterOutDelaySeconds: Int = 0
}
