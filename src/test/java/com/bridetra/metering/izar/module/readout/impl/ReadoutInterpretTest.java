package com.bridetra.metering.izar.module.readout.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutInterpretSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;
import com.bridetra.metering.izar.module.readout.impl.interpret.MBusReadoutInterpreter;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;

import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.junit.Test;

/**
 * The library's interpret service: ServiceLoader finds ReadoutInterpretImplV1R0, which refuses to
 * start without a licence; the radio frame chain behind it decodes an unencrypted wireless M-Bus
 * telegram (EN 13757-4 layout, short header CI 0x7A) to its meter id (unlicensed: head only) and,
 * through the payload step the licensed path runs next, to its volume.
 */
public class ReadoutInterpretTest {

    /** L C M(2) A: id 12345678 LSB first, version 0x1B, medium 0x07 (water); CI 0x7A, ACC, status, config 0000; DIF 04 VIF 13 12345. */
    private static final byte[] TELEGRAM = {
        0x14, 0x44, 0x2D, 0x2C, 0x78, 0x56, 0x34, 0x12, 0x1B, 0x07,
        0x7A, 0x01, 0x00, 0x00, 0x00,
        0x04, 0x13, 0x39, 0x30, 0x00, 0x00 };

    @Test
    public void serviceIsFoundAndRefusesWithoutLicence() {
        Iterator<IReadoutInterpretSPI> providers = ServiceLoader.load(IReadoutInterpretSPI.class).iterator();
        try {
            providers.next();
            fail("the interpret service started without a licence");
        } catch (ServiceConfigurationError e) {
            assertTrue(e.getMessage(), e.getMessage().contains(ReadoutInterpretImplV1R0.class.getName()));
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void unencryptedTelegramGivesMeterIdAndVolume() throws Exception {
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
        FormatFrameDescription frame = new FormatFrameDescription();
        reading.setFrameDescription(frame);
        // the head as the frame interpreter reads it: C at 1, M at 2-3, A at 4-9
        frame.setLField(TELEGRAM[0]);
        frame.setCField(TELEGRAM[1]);
        frame.setMField(TELEGRAM, 2, 2);
        frame.setAFieldSecondaryAddress(TELEGRAM, 4, 6);
        frame.setManufacturer(Manufacturer.extractManufacturer(TELEGRAM, 2));

        MbusFrameInterpreter.INSTANCE.interpret(TELEGRAM, reading, true, null);

        assertEquals(EnumTelegramType.OPEN_METERING_SHORT, frame.getFrameType());
        assertEquals("12345678", frame.getMeterDeviceNumber());
        assertEquals("U" + frame.getManufacturer() + "1B0712345678000", frame.getMeterId().getUid());
        // no licence: the payload is not decoded
        assertEquals(EnumParsingLevel.HEAD_ONLY, reading.getFrameParsingLevel());

        // the payload step: behind CI, ACC, status and the two configuration bytes
        MBusReadoutInterpreter.INSTANCE.interpretFrame(reading, TELEGRAM, 15, null);
        AbstractMeasurementData<ISemanticValue> volume = reading.getMainMeasurement()
                .getMeasurement(new SemanticValueMBus(EnumDescription.VOLUME).getUid());
        assertNotNull("no volume in " + reading.getMainMeasurement().getMeasurementIds(), volume);
        assertEquals(12.345, ((MeasurementQuantity<?, ?>) volume).getValue().getValue().doubleValue(), 1e-9);
    }
}
