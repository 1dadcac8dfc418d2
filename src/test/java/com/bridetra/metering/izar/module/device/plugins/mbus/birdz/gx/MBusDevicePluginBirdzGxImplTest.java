package com.bridetra.metering.izar.module.device.plugins.mbus.birdz.gx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.EnumTransmissionEncoding;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.ServiceLoader;

import org.junit.Test;

/**
 * A Birdz Gx LoRa telegram's records are decoded by the M-Bus parser, then the plugin (found by the
 * library's ServiceLoader lookup) turns the event byte of the manufacturer-specific data into error flags.
 */
public class MBusDevicePluginBirdzGxImplTest {

    @Test
    public void loraEventByteBecomesErrorFlags() {
        IMBusDevicePluginSPI plugin = null;
        for (IMBusDevicePluginSPI candidate : ServiceLoader.load(IMBusDevicePluginSPI.class)) {
            if (candidate instanceof MBusDevicePluginBirdzGxImpl) {
                plugin = candidate;
            }
        }
        assertTrue("the plugin is registered", plugin != null);

        // volume 12345 l (DIF 0x04, VIF 0x13), manufacturer-specific data (DIF 0x0F): event byte 0xAB
        byte[] payload = {0x04, 0x13, 0x39, 0x30, 0x00, 0x00, 0x0F, (byte) 0xAB, 0x00};
        RawMessage raw = new RawMessage(payload, 0L);
        raw.setTransmissionEncoding(EnumTransmissionEncoding.LORA);
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>(raw);
        reading.setFrameDescription(new FormatFrameDescription());
        MbusTelegramParser.INSTANCE.parseTelegram(payload, reading, payload.length);
        reading.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);

        plugin.interpretData(reading, payload, 0, null, null);

        Measurement<ISemanticValue> current = reading.getMeasurementsCurrent(reading.getMainMeasurementSource());
        MeasurementNumber<?> flags = (MeasurementNumber<?>) current.getMeasurement(new SemanticValueMBus(EnumDescription.ERRORFLAGS).getUid());
        // event bits 0,1 -> 3,4; bit 3 -> 5; bit 5 -> 0; bit 7 -> 15
        assertEquals(0x8039, flags.getValue().intValue());
        assertNull(current.getMeasurement(new SemanticValueMBus(EnumDescription.MANUFACTURER_SPECIFIC).getUid()));
        assertTrue(current.getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME).getUid()).isValidValue());
    }
}
