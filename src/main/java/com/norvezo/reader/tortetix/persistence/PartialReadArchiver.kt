/*
 * Archives partial reads that have passed the configured timeout and clears the partial-read flag
 * on each affected route item. It reports each archived mid through a callback, then refreshes the
 * filtered route list once if anything was archived. A polling loop drives this, and each archived
 * mid is published back as a timed-out event. Errors other than cancellation are logged and
 * swallowed so polling continues.
 */
package com.norvezo.reader.tortetix.persistence

import app.reading.event.PartialReadTimedOutEvent
import app.settings.ReadSettings
import com.norvezo.common.model.FilteredRouteItems
import com.norvezo.common.model.dao.PartialReadDao
import com.norvezo.common.model.route.Route
import com.norvezo.reader.tortetix.runtime.TorteTixIoScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

/** Archives timed-out partial reads and refreshes the affected route items. */
internal class PartialReadArchiver(
    private val dao: PartialReadDao,
) {
    private val logger = LoggerFactory.getLogger(PartialReadArchiver::class.java)

    suspend fun archiveExpired(
        onArchived: suspend (Int) -> Unit = {},
    ) {
        try {
            // The DAO returns the mids it archived, and an empty list skips both the per-item work
            // and the refresh.
            val archivedMids = dao.archiveExpired(ReadSettings.INSTANCE.partialReadTimeoutMillis)
            archivedMids.forEach { mid ->
                amendRouteItemByMid(mid)
                onArchived(mid)
            }
            if (archivedMids.isNotEmpty()) {
                Route.getFilteredRouteItems().refreshData(FilteredRouteItems.RefreshType.filterAndSort)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            logger.error("Background partial read archive check failed", error)
        }
    }

    internal fun launchIn(ioScope: TorteTixIoScope) {
        ioScope.launchIo {
            while (currentCoroutineContext().isActive) {
                // Read again on every pass, so a changed timeout takes effect at the next wait.
                val timeoutSeconds = ReadSettings.INSTANCE.effectivePartialReadTimeoutSeconds
                // Poll often when the timeout is short, otherwise every two minutes
                val delayMillis = if (timeoutSeconds < 60L) 1_000L else 120_000L
                // The wait comes before the first check, so nothing is archived right at launch. A
                // 30-second timeout gives a check every second, while a 300-second timeout gives
                // one every two minutes.
                delay(delayMillis.milliseconds)
                archiveExpired { mid -> publishBack(PartialReadTimedOutEvent(mid)) }
            }
        }
    }

    companion object {
        internal fun create(partialReadDao: PartialReadDao): PartialReadArchiver =
            PartialReadArchiver(partialReadDao)

        private fun amendRouteItemByMid(mid: Int) {
            val route = Route.getInstance()
            // Mids with no item in the unfiltered route list are skipped without error.
            val item = route.unfilteredRouteItems.getByMid(mid) ?: return
            // The archived partial read no longer counts for the route item.
            route.routeItemDao.amendRouteItem(item) {
                item.hasPartialRead = false
            }
        }
    }
}
