package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;

import com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity.DmTxInfoLora;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.xmlenc.ReferenceList;

/** TI2 XML entities are written and read back; required elements are enforced on reading. */
public class DmGNSSStatusXmlTest {

    private final Persister persister = new Persister();

    @Test
    public void writtenStatusReadsBack() throws Exception {
        DmGNSSStatus status = new DmGNSSStatus();
        status.setMode(DmGNSSStatusMode.MODE_3D);
        status.setLatitude(52.52);
        status.setLongitude(13.405);
        status.setSatellites(9);
        StringWriter xml = new StringWriter();
        persister.write(status, xml);

        DmGNSSStatus back = persister.read(DmGNSSStatus.class, xml.toString());

        assertEquals(DmGNSSStatusMode.MODE_3D, back.getMode());
        assertEquals(52.52, back.getLatitude(), 0d);
        assertEquals(Integer.valueOf(9), back.getSatellites());
        assertNull(back.getAltitude());
    }

    @Test
    public void statusWithoutModeIsRejected() {
        String xml = "<DmGNSSStatus xmlns=\"http://www.vendor.example/\"><latitude>1.5</latitude></DmGNSSStatus>";
        assertThrows(Exception.class, () -> persister.read(DmGNSSStatus.class, xml));
    }

    @Test
    public void routeMetricAboveSignedByteReads() throws Exception {
        String xml = "<DmNetworkRouteV6 xmlns=\"http://www.bridetra-metering.com/\"><gateway>fe80::1</gateway>"
                + "<netAddress>2001:db8::</netAddress><netMask>64</netMask><defaultRoute>true</defaultRoute>"
                + "<metric>200</metric></DmNetworkRouteV6>";
        assertEquals("200", String.valueOf(persister.read(DmNetworkRouteV6.class, xml).getMetric()));
        String v4 = "<DmNetworkRouteV4 xmlns=\"http://www.bridetra-metering.com/\"><gateway>10.0.0.1</gateway>"
                + "<netAddress>10.0.0.0</netAddress><netMask>255.0.0.0</netMask><defaultRoute>false</defaultRoute>"
                + "<metric>200</metric></DmNetworkRouteV4>";
        assertEquals("200", String.valueOf(persister.read(DmNetworkRouteV4.class, v4).getMetric()));
    }

    @Test
    public void loraCodeRateFourOutOfSevenReads() throws Exception {
        String xml = "<DmTxInfoLora xmlns=\"http://www.bridetra-metering.com/\" trxTime=\"1\" freq=\"868.1\""
                + " dataRate=\"SF7BW125\" codeRate=\"FOUR_OUT_OF_SEVEN\"/>";
        assertEquals("FOUR_OUT_OF_SEVEN", persister.read(DmTxInfoLora.class, xml).getCodeRate().name());
    }

    @Test
    public void referenceListKeepsEveryReference() throws Exception {
        String ref = " URI=\"#%s\"><ds:DigestMethod Algorithm=\"http://www.w3.org/2001/04/xmlenc#sha256\"/>"
                + "<ds:DigestValue>AA==</ds:DigestValue>";
        String xml = "<ReferenceList xmlns=\"http://www.w3.org/2001/04/xmlenc#\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\">"
                + "<DataReference" + String.format(ref, "d1") + "</DataReference>"
                + "<DataReference" + String.format(ref, "d2") + "</DataReference>"
                + "<KeyReference" + String.format(ref, "k1") + "</KeyReference></ReferenceList>";
        ReferenceList list = persister.read(ReferenceList.class, xml);
        StringWriter back = new StringWriter();
        persister.write(list, back);
        assertTrue(back.toString().contains("#d1") && back.toString().contains("#d2") && back.toString().contains("#k1"));
    }
}
