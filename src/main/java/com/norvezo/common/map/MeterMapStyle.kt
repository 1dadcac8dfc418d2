package com.norvezo.common.map

/**
 * Map style with an icon and a name resource.
 */
class MeterMapStyle(
    val icon:Int = 0,
    val name:Int = 0
)
