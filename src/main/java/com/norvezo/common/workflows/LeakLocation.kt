package com.norvezo.common.workflows

/**
 * Where along the supply a leak was found, as the leak steps offer it (in this order). The constant
 * name is what is stored in the "leak-location" tag.
 */
enum class LeakLocation {
    before_meter,
    meter_body,
    between_meter_and_plumbers_elbow,
    plumbers_elbow_onwards
}
