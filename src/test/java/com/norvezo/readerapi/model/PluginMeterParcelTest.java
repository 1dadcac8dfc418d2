package com.norvezo.readerapi.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A meter handed to a plugin comes back from the parcel as it was written, including the fields
 * only a newer protocol version carries; an older protocol version leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginMeterParcelTest {

    private static Meter roundTrip(Meter meter) {
        Parcel parcel = Parcel.obtain();
        try {
            meter.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Meter.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static Meter meter(int protocolVersion) {
        Meter meter = new Meter().setMid(42).setSerial("SN-1").setCollectionMethod(CollectionMethod.Waveflow)
                .setRouteName("North").setPreviousReadings(List.of(new Read().setIndex(new BigDecimal("12.5"))
                        .setComment("ok").setReadTime(new Date(1000))))
                .setLocationCodes(List.of(new LocationCode().setId(3).setName("Cellar")));
        meter.protocolVersion = protocolVersion;
        meter.replacingMeter = true;
        return meter;
    }

    @Test
    public void meterSurvivesTheParcel() {
        Meter back = roundTrip(meter(5));

        assertEquals(42, back.mid);
        assertEquals("SN-1", back.serial);
        assertEquals(CollectionMethod.Waveflow, back.collectionMethod);
        assertEquals("North", back.routeName);
        assertEquals(true, back.replacingMeter);
        assertEquals(new BigDecimal("12.5"), back.previousReadings.get(0).index);
        assertEquals(1000, back.previousReadings.get(0).readTime.getTime());
        assertEquals("Cellar", back.locationCodes.get(0).name);
        assertEquals(3, back.locationCodes.get(0).id);
    }

    @Test
    public void olderProtocolLeavesOutTheNewerFields() {
        Meter back = roundTrip(meter(2));

        assertFalse(back.replacingMeter);
        assertEquals(null, back.routeName);
        assertEquals("Cellar", back.locationCodes.get(0).name);
    }
}
