package com.norvezo.syvivik.domain

import com.norvezo.syvivik.domain.assetformdata.AssetSectionData
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.validation.VisualSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReadingFormRulesTest {

    @Test
    fun consumptionStatusRedOutranksAmberAndHighOutranksLow() {
        assertEquals(VisualSummary.RedHigh, RegisterConsumptionStatus.build(true, true, true, true, 1.0, 2.0).visualSummary)
        assertEquals(VisualSummary.RedLow, RegisterConsumptionStatus.build(false, true, true, false, null, null).visualSummary)
        assertEquals(VisualSummary.AmberLow, RegisterConsumptionStatus.build(false, false, false, true, null, null).visualSummary)
        assertEquals(VisualSummary.None, RegisterConsumptionStatus.build(false, false, false, false, 3.0, null).visualSummary)
    }

    @Test
    fun assetBuilderDropsNonPositiveIdsAndFillsMissingText() {
        val data = AssetSectionData.Builder()
            .setMeterFormatId(0)
            .setMeterBrandId(4)
            .setLocationCodeId(-1)
            .setMeterSequence(0)
            .build()
        assertNull(data.meterFormatId)
        assertEquals(4, data.meterBrandId)
        assertNull(data.locationCodeId)
        assertEquals(0, data.meterSequence)
        assertEquals("", data.meterSerial)
    }
}
