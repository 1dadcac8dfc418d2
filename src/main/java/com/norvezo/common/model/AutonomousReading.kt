/*
 * Mutable holder of nullable reading-session fields, all starting null.
 */
package com.norvezo.common.model

import org.joda.time.DateTime

class AutonomousReading {
    var championTruckUser: String? = null

    var championTruckSince: String? = null

    var canStartAtTime: DateTime? = null
}
