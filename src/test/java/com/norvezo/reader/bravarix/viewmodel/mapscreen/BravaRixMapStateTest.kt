package com.norvezo.reader.bravarix.viewmodel.mapscreen

import app.model.MeterMapItemData
import com.norvezo.domain.IGisSettingsService
import com.norvezo.domain.ImmutableRouteItemIdArray
import com.norvezo.domain.RouteSequenceData
import com.norvezo.domain.gis.LinkageClusteringConfig
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.reader.bravarix.viewmodel.DataInvalidation
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BravaRixMapStateTest {

    @Test
    fun aMetersContentChangeRedrawsTheMap() = runBlocking {
        val mid = 7
        val meter = MeterMapItemData(mid, 53.35f, -6.26f, false, 0, MeterMapIcon.Unknown)
        val routeIds = ImmutableRouteItemIdArray.Builder(1).apply { setMid(0, mid) }.build()
        val invalidations = MutableSharedFlow<DataInvalidation>()
        // The map settings are not touched by the meter features.
        val gis = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGisSettingsService::class.java)) { _, _, _ ->
            error("not used")
        } as IGisSettingsService
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
        try {
            val state = BravaRixMapState.hoistBravaRixMapState(
                scope, MutableStateFlow(RouteSequenceData(routeIds, mid, 0, -1, -1)), invalidations,
                MutableStateFlow(null), { null }, { setOf(meter) }, { meter.copy(isRead = true, readStatusId = 1) },
                gis, LinkageClusteringConfig(4.0), { emptyList() }, {}, {})
            val redraws = AtomicInteger()
            scope.launch { state.bravaRixMapEffects.collect { if (it === ClearMapEffect) redraws.incrementAndGet() } }
            state.launchLoadMeterPinData()
            invalidations.subscriptionCount.first { it > 0 }
            withTimeout(5000) { while (state.currentMeterFeatureCollection().features()!!.isEmpty()) delay(20) }
            delay(500)

            val before = redraws.get()
            invalidations.emit(DataInvalidation.ListItemContentInvalidation(mid, false))
            val redrawn = withTimeoutOrNull(2000) { while (redraws.get() == before) delay(20) } != null
            assertTrue("the map was not redrawn after the meter's content changed", redrawn)
        } finally {
            scope.cancel()
        }
    }
}
