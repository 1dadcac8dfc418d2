package com.norvezo.reader.bravarix.safeguardzone

import com.norvezo.domain.ISafeguardZoneService
import com.norvezo.domain.SafeguardZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeguardZoneMonitorServiceTest {

    @Test
    fun aFailedZoneLoadIsRecorded() {
        val recorded = CountDownLatch(1)
        val controller = Robolectric.buildService(SafeguardZoneMonitorService::class.java).create()
        val service = controller.get()
        service.safeguardZoneService = object : ISafeguardZoneService {
            override suspend fun loadSafeguardZones(): List<SafeguardZone> =
                throw IllegalStateException("no route loaded")

            override fun recordSafeguardZoneLoadError() = recorded.countDown()
        }
        try {
            service.startMonitoring()
            assertTrue("the failed load was not recorded", recorded.await(3, TimeUnit.SECONDS))
        } finally {
            controller.destroy()
        }
    }
}
