package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.FormatFrameDescription;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MbusTelegramParser;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The Kamstrup plugin, found by the readout's ServiceLoader lookup, interprets a telegram's data
 * records by the meter's secondary address: a heat meter's volume/temperature products become
 * quantities, a water meter's info codes become errors.
 */
public class MBusDevicePluginKamstrupImplTest {

    /** The readout's default interpretation: the M-Bus parser decodes the records. */
    private static final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> PARSER =
            new IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue>() {
                @Override
                public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(
                        final AbstractReadingData<F, ISemanticValue> reading, final byte[] data, final int timePoint,
                        final IReadoutDecryptSPI decrypt, final IInterpretCallable... callables) {
                    MbusTelegramParser.INSTANCE.parseTelegram(data, reading, data.length);
                    return reading;
                }
            };

    private static IMBusDevicePluginSPI loadPlugin() {
        for (IMBusDevicePluginSPI plugin : ServiceLoader.load(IMBusDevicePluginSPI.class)) {
            if (plugin instanceof MBusDevicePluginKamstrupImpl) {
                return plugin;
            }
        }
        throw new AssertionError("the Kamstrup plugin is not registered");
    }

    private static ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading(final int version, final int medium) {
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = new ReadingDataImpl<>();
        FormatFrameDescription frame = new FormatFrameDescription();
        // manufacturer KAM (0x2C2D, low byte first), serial 12345678
        frame.setMeterId((Identifiable) new MbusDeviceAddress(new MbusSecondaryAddress(new byte[] {0x2D, 0x2C},
                new byte[] {0x78, 0x56, 0x34, 0x12}, (byte) medium, (byte) version)));
        reading.setFrameDescription(frame);
        return reading;
    }

    @Test
    public void heatMeterProductsBecomeQuantities() {
        IMBusDevicePluginSPI plugin = loadPlugin();
        // version 0x34, medium 0x04 (heat): one of the filters the plugin registers for
        assertTrue(plugin.initialize().contains(new IMBusDevicePluginSPI.DeviceFilterMBus(
                new com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString(new byte[] {0x2D, 0x2C}),
                new com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString(new byte[] {0x34}),
                new com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString(new byte[] {0x04}))));
        byte[] payload = {
                0x04, 0x06, (byte) 0xD2, 0x04, 0x00, 0x00,              // energy 1234 kWh
                0x04, (byte) 0xFF, 0x07, 0x39, 0x30, 0x00, 0x00,        // inlet product 12345 (manufacturer-specific)
                0x04, (byte) 0xFF, 0x08, (byte) 0x85, 0x1A, 0x00, 0x00, // outlet product 6789
        };
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = reading(0x34, 0x04);

        plugin.interpretData((AbstractReadingData) reading, payload, 0, null, PARSER);

        Measurement<ISemanticValue> current = reading.getMeasurementsCurrent(reading.getMainMeasurementSource());
        assertNotNull(current);
        assertEquals("1234 kWh, in Wh", 1234000L, quantity(current, new SemanticValueMBus(SemanticValueMBus.EnumDescription.ENERGY).getUid()));
        assertEquals(12345L, quantity(current, "volume_inlet_temperature_product.accumulated"));
        assertEquals(6789L, quantity(current, "volume_outlet_temperature_product.accumulated"));
    }

    @Test
    public void waterMeterInfoCodesBecomeErrors() {
        // info codes record (manufacturer-specific VIF 0x20), bytes 80 25: the interpreter reads them
        // reversed, b0 = 0x25, b1 = 0x80, that is burst 1, leak 1, reverse 3, dry 0
        List<String> codes = errorCodes(new byte[] {0x02, (byte) 0xFF, 0x20, (byte) 0x80, 0x25, 0x04, 0x13, 0x39, 0x30, 0x00, 0x00});
        assertTrue(codes.toString(), codes.containsAll(java.util.Arrays.asList("kamstrup_burst_1", "kamstrup_leak_1", "kamstrup_reverse_3")));
        assertEquals(codes.toString(), Collections.emptyList(), codes.stream().filter(c -> c.startsWith("kamstrup_dry")).collect(Collectors.toList()));
    }

    @Test
    public void oneByteInfoCodeBecomesErrors() {
        // a one-byte info code record (8-bit integer, manufacturer-specific VIF 0x20): b0 = 0x25
        List<String> codes = errorCodes(new byte[] {0x01, (byte) 0xFF, 0x20, 0x25, 0x04, 0x13, 0x39, 0x30, 0x00, 0x00});
        assertTrue(codes.toString(), codes.containsAll(java.util.Arrays.asList("kamstrup_burst_1", "kamstrup_leak_1")));
    }

    /**
     * The error codes of the payload's status, read as version 31, medium 22 (cold water): the
     * FLOWIQ 21XX filter.
     */
    private static List<String> errorCodes(final byte[] payload) {
        IMBusDevicePluginSPI plugin = loadPlugin();
        ReadingDataImpl<AbstractFrameDescMBusRadio, ISemanticValue> reading = reading(31, 22);
        plugin.interpretData((AbstractReadingData) reading, payload, 0, null, PARSER);
        reading.setFrameParsingLevel(EnumParsingLevel.FULL_CLEARTEXT);

        List<DeviceErrorDesc> errors = plugin.determineStatus((AbstractReadingData) reading,
                new IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue>() {
                    @Override
                    public <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(
                            final AbstractReadingData<F, ISemanticValue> data, final IInterpretCallable... callables) {
                        return new ArrayList<>();
                    }
                });
        return errors.stream().map(DeviceErrorDesc::getErrorCode).collect(Collectors.toList());
    }

    private static long quantity(final Measurement<ISemanticValue> measurement, final String uid) {
        Object data = measurement.getMeasurement(uid);
        assertTrue(uid + ": " + data, data instanceof MeasurementQuantity);
        return ((MeasurementQuantity<?, ?>) data).getValue().getValue().longValue();
    }
}
