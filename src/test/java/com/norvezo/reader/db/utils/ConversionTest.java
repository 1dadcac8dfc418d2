package com.norvezo.reader.db.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Location;

import com.norvezo.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    @Test
    public void gpsStringAndDistance() {
        Location dublin = Conversion.fromGpsString("53.35,-6.26");
        assertEquals(-6.26, dublin.getLongitude(), 1e-9);
        assertEquals("1km", Conversion.formattedDistanceBetween(dublin, Conversion.fromGpsString("53.36,-6.26")));
        assertNull(Conversion.fromGpsString(null));
    }

    @Test
    public void hexOfBytes() {
        assertEquals("0AFF", Conversion.byteArrayToHexString(new byte[] {0x0A, (byte) 0xFF}));
        assertNull(Conversion.byteArrayToHexString(new byte[0]));
    }

    @Test
    public void resourceIdsKeepTheCodesValues() {
        // app.ids.StringIds holds above_max as 2131820579; the resources give it that id
        assertEquals(2131820579, R.string.above_max);
        assertEquals("Above max 9", RuntimeEnvironment.getApplication().getString(R.string.above_max, 9));
    }
}
