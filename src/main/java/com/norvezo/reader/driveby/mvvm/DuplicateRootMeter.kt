/*
 * Root meter at a shared location, listing the ids of its spider-leg meters.
 */
package com.norvezo.reader.driveby.mvvm

data class DuplicateRootMeter(
    override val meterId: Int,
    val spiderLegMeterIds: List<Int>,
    val rootLatLon: String,
    override var isCurrentlySpiderified: Boolean
) : Spiderifiable
