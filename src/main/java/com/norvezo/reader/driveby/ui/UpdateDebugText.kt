/*
 * Polls a shared Master5 selection in an endless loop, counts its entries by filter status, builds
 * a histogram of in-read entries, and rewrites a Compose state string on each pass; the loop runs
 * until its coroutine is cancelled.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.MutableState
import com.norvezo.common.masters.itronwmbusdriver.FilterStatus
import com.norvezo.common.masters.master5.Master5Reader
import kotlinx.coroutines.delay

/**
 * Every 500 ms, writes the current Master5 selection's filter statistics
 * (counts per filter status and a histogram of in-read entries by
 * received block count) into [debugText].
 */
suspend fun updateDebugText(debugText: MutableState<String?>) {
    // The counters are reset on every pass, so each text reflects a single snapshot.
    while (true) {
        var filterStatuses = 0
        var frequencyAvailable = 0
        var frequencyAllocated = 0
        var inRead = 0
        val inReadByCountHistogram = mutableListOf<Int>()
        // When no selection exists, debugText keeps its last value.
        Master5Reader.debugCurrentmaster5Selection?.let { currentMaster5Selection ->
            val statuses = currentMaster5Selection.asList()
            filterStatuses = statuses.size
            statuses.forEach {
                when (it.filterStatus) {
                    FilterStatus.AVAILABLE -> frequencyAvailable++
                    FilterStatus.ALLOCATED -> frequencyAllocated++
                    FilterStatus.INREAD -> {
                        inRead++
                        while (inReadByCountHistogram.lastIndex < it.receivedBlocksCount) {
                            inReadByCountHistogram.add(0)
                        }
                        // The padding above makes this index valid: an empty histogram with count
                        // 3 becomes 0 0 0 0, then 0 0 0 1.
                        inReadByCountHistogram[it.receivedBlocksCount]++
                    }
                }
            }
            debugText.value = """
                                filter: $filterStatuses
                                available: $frequencyAvailable
                                allocated: $frequencyAllocated
                                FrameCount -> inRead
                                byBlockCount -> ${inReadByCountHistogram.joinToString(" ")}
                                inRead total: $inRead
                            """.trimIndent()
        }
        // This suspension point is where cancellation can stop the loop.
        delay(500)
    }
}
