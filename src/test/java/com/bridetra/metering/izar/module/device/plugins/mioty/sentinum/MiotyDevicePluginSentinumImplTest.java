package com.bridetra.metering.izar.module.device.plugins.mioty.sentinum;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.device.plugins.mioty.sentinum.internal.SentinumHyperionDictionaryEntry;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMioty;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

import org.junit.Test;

/**
 * Decodes smart meter frames (application type 6 in the endpoint EUI).
 */
public class MiotyDevicePluginSentinumImplTest {

    @Test
    public void twoRecordFrameScalesPhaseLikeOneRecordFrame() {
        // compression mode 1 type 1, two records, extended block (byte 3 = 1), 97 bytes
        byte[] frame = new byte[97];
        frame[0] = 0x11;
        frame[1] = 0x20;
        frame[3] = 0x01;
        frame[92] = 0x0A; // phase L1: 0.10
        RawMessage raw = new RawMessage(frame, 0L);
        ReadingDataImpl<AbstractFrameDescMioty, ISemanticValue> reading = new ReadingDataImpl<>(raw);
        FrameDescMioty description = new FrameDescMioty();
        description.setEpEui(new EUI64("FCA84A0600000001"));
        reading.setFrameDescription(description);

        new MiotyDevicePluginSentinumImpl().interpretData(reading, frame, 0, null, null);

        Measurement<ISemanticValue> measurement = reading.getOrCreateTimePoint(0, 0);
        MeasurementNumber<?> cosphi1 = (MeasurementNumber<?>) measurement.getMeasurement(SentinumHyperionDictionaryEntry.POWERFACTOR_L1.toString());
        assertEquals(0.995, cosphi1.getValue().doubleValue(), 0.0005);
    }
}
