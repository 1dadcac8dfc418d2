package com.norvezo.syvivik.activity

import android.app.Activity
import app.launch.contracts.MeterGpsContract
import app.launch.contracts.MeterGpsInput
import com.norvezo.common.model.route.Route
import com.norvezo.domain.LatLon
import com.norvezo.reader.AppStart
import com.norvezo.reader.AppUi
import com.norvezo.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rule: the meter-GPS screen draws its map's centre mark, which every caller loads as a vector
 * drawable (a bitmap placeholder made the screen's first frame throw).
 */
@RunWith(RobolectricTestRunner::class)
class MeterGpsCrosshairTest {
    private var server: BackendServer? = null

    @Before
    fun setUp() {
        server = AppStart.startBackend(0)
    }

    @After
    fun tearDown() {
        server?.close()
    }

    @Test
    fun theMeterGpsScreenDrawsItsCrosshair() {
        val menu = AppUi.signInToMenu()
        val mid = Route.getInstance().meterDao.getMidBySerial("SN1001")!!
        val screen: Activity = AppUi.start(MeterGpsContract().createIntent(menu, MeterGpsInput(mid, LatLon(51.5, -0.14))))
        AppUi.await({ false }, 2000)
        assertFalse(screen.isFinishing)
    }
}
