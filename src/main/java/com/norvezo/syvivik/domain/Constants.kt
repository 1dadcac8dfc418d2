/*
 * Holds the shared string key "meter-identifier" as a compile-time constant.
 */
package com.norvezo.syvivik.domain

object Constants {
    const val meterIdentifier = "meter-identifier"
}
