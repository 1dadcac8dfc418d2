/*
 * Turns an item into a prefixed label chosen by index: a request's MIU, or a meter's mid (mid 5
 * gives "nokey_5" or "haskey_5"); other indexes pass a Throwable to
 * OfflineMapsActivity.ignoreError.
 */
package com.norvezo.reader.screens.offlinemode

class KeyLabelMapper(
    val index: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            "pending_${
                (p1 as KeyRequestItem).miu
            }"
        }

        1 -> {
            "nokey_${
                (p1 as MeterKeyItem).mid
            }"
        }

        2 -> {
            "haskey_${
                (p1 as MeterKeyItem).mid
            }"
        }

        else -> OfflineMapsActivity.ignoreError(p1 as Throwable)
    }
}
