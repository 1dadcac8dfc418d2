package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx.E17ZLoRaWanFormatFrameCallback.PulseWeight;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.internal.readout.mbus.TorteTixState2;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * A compact E17Z frame (format signature, frame CRC, values only) is read with the format the
 * callback gives for a 10 l pulse weight: the current index in 10 l units and the legal day's
 * midnight index in storage 8, the time point the plugin reads.
 */
public class E17ZCompactFrameTest {

    @Test
    public void compactFrameIsReadWithTheCallbackFormat() {
        List<IDibVib> format = new E17ZLoRaWanFormatFrameCallback(PulseWeight.PULSE_WEIGHT_10L).getDibVib(null);
        byte[] values = {
            0x00, 0x00, 0x21, 0x2C,             // 2020-12-01 00:00
            0x39, 0x30, 0x00, 0x00,             // index 12345 x 10 l
            0x00, 0x00,                         // error flags
            0x00, 0x00, 0x21, 0x2C,             // midnight date
            0x38, 0x30, 0x00, 0x00,             // midnight index 12344 x 10 l
            0x01, 0x00, 0x05, 0x00,             // min and max flow
            0x00, 0x00, 0x00, 0x00, 0x00,       // backflow volume and count
            0x48, 0x04, 0x01, 0x02              // manufacturer-specific data
        };
        ByteArrayOutputStream dibVibs = new ByteArrayOutputStream();
        ByteArrayOutputStream full = new ByteArrayOutputStream();
        int at = 0;
        int[] sizes = {0, 1, 2, 3, 4, 4, 6, 8, 0, 1, 2, 3, 4, 0, 6, 0};
        for (IDibVib record : format) {
            dibVibs.write(record.getDib(), 0, record.getDib().length);
            dibVibs.write(record.getVib(), 0, record.getVib().length);
            full.write(record.getDib(), 0, record.getDib().length);
            full.write(record.getVib(), 0, record.getVib().length);
            int size = (record.getDib()[0] & 0x0F) == 0x0F ? values.length - at : sizes[record.getDib()[0] & 0x0F];
            full.write(values, at, size);
            at += size;
        }
        byte[] signature = Checksum.getCrc3D65(dibVibs.toByteArray(), 0, dibVibs.size());
        byte[] frameCrc = Checksum.getCrc3D65(full.toByteArray(), 0, full.size());
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(new byte[] {signature[1], signature[0], frameCrc[1], frameCrc[0]}, 0, 4);
        payload.write(values, 0, values.length);

        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
        FormatFrameDescription frame = new FormatFrameDescription();
        reading.setFrameDescription(frame);
        MbusTelegramParser.INSTANCE.parseCompactFrame(payload.toByteArray(), reading, format);

        List<TorteTixState2> blocks = frame.getDataBlocks();
        assertEquals(format.size(), blocks.size());
        assertEquals(EnumDescription.VOLUME, blocks.get(1).getDescription());
        assertEquals(-2, blocks.get(1).getExponent());
        assertEquals(12345L, ((Number) blocks.get(1).getValue()).longValue());
        assertEquals(8, blocks.get(4).getStorageNumber());
        assertEquals(12344L, ((Number) blocks.get(4).getValue()).longValue());
        assertEquals(EnumDescription.MANUFACTURER_SPECIFIC, blocks.get(blocks.size() - 1).getDescription());
    }
}
