/*
 * Turns a raw M-Bus readout into a reading and then applies Kamstrup-specific processing to it.
 * Device details come from the first callable offering a non-empty map; for compact frames they
 * can add one callable carrying a format frame and fixed DIB-VIB combinations before the supplied
 * default interpreter runs. The result is refined first by the handler found from the meter name
 * in those details, then by the handler found from the meter's secondary address, and finally the
 * link layer's operating time is appended to the main measurement. A missing handler in either
 * refinement step is logged at debug level and skipped, not thrown.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DialogsKt;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.heatmeter.KamstrupDevice;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IRequestMoreInfoCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MBusReadingInterpreter {
    private static final Logger logger = LoggerFactory.getLogger(MBusReadingInterpreter.class);

    /**
     * Asks the handler chosen by meter name for the combinations fitting the type and config
     * numbers, either of which is null when its key is absent; if no handler matches, an empty
     * list makes the compact-frame path act as if there are no fixed combinations.
     */
    private List<KamstrupDibVibCombination> getDibVibCombinations(final Map<String, String> deviceInfo) {
        try {
            return getDeviceForMeter(deviceInfo).getCombinations(getTypeNo(deviceInfo), getConfigNo(deviceInfo));

        } catch (final CommunicationModuleException e) {
            logger.debug("Cannot provide DIB-VIB-Combinations.", e);

            return Collections.emptyList();
        }
    }

    /**
     * The handler is chosen from the secondary address alone, so this step runs even when no
     * callable supplied device details.
     */
    private static <F extends AbstractFrameDescMBus> void applyDeviceInterpretation(
            final AbstractReadingData<F, ISemanticValue> reading) {
        try {
            final KamstrupDevice device = getDeviceForReading(reading);
            device.postProcessMeasurements(reading);

        } catch (final CommunicationModuleException e) {
            logger.debug("Skipping device specific interpretation.", e);
        }
    }

    private static KamstrupDevice getDeviceForMeter(final Map<String, String> deviceInfo)
            throws CommunicationModuleException {
        return MBusDeviceRegistry.getDeviceByMeterName(deviceInfo.get("kamstrupMeterName"));
    }

    private <F extends AbstractFrameDescMBus> void enrichWithDeviceInfo(
            final AbstractReadingData<F, ISemanticValue> reading,
            final Map<String, String> deviceInfo) {
        // Without device details there is no meter name to look up, so enrichment is skipped
        // instead of raising and logging a lookup error.
        if (!deviceInfo.isEmpty()) {
            try {
                KamstrupDevice device = getDeviceForMeter(deviceInfo);
                device.interpretReadings(reading, getTypeNo(deviceInfo), getConfigNo(deviceInfo));
            } catch (final CommunicationModuleException e) {
                logger.debug("Skipping device specific interpretation.", e);
            }
        }
    }

    /**
     * Only readings whose meter id is an MbusAddress resolve; version and device type are each one
     * byte wrapped as a one-byte hex string, while the manufacturer code is wrapped as given.
     */
    public static <F extends AbstractFrameDescMBus> KamstrupDevice getDeviceForReading(
            AbstractReadingData<F, ISemanticValue> reading) throws CommunicationModuleException {
        final Identifiable identifiable = reading.getFrameDescription().getMeterId();
        if (!(identifiable instanceof MbusAddress)) {
            throw new CommunicationModuleException("Meter identifier is no valid M-Bus address");
        }
        final MbusAddress address = (MbusAddress) identifiable;
        return MBusDeviceRegistry.getDeviceByDefinition(
                new HexString(address.getSecondaryAddress().getManufacturer().getManufacturerCode()),
                new HexString(new byte[]{address.getSecondaryAddress().getVersion()}),
                new HexString(new byte[]{address.getSecondaryAddress().getType()}));
    }

    public final <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretReading(
            final AbstractReadingData<F, ISemanticValue> slave,
            final byte[] readoutBytes,
            final int readoutBytesLength,
            final IReadoutDecryptSPI decryptPlugin,
            final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> interpreter,
            IInterpretCallable... callables)
            throws CommunicationModuleException {
        // Stays the caller's array unless a compact frame gains the extra callable. For
        // deviceInfo, with callables [A, B, C] where A is not an IRequestMoreInfoCallable, B
        // returns an empty map and C a filled one, C's map is used and no later callable is asked.
        IInterpretCallable[] allCallables = callables;

        // first non-empty device information offered by any of the callables
        final Map<String, String> deviceInfo = (callables != null)
                ? Arrays.stream(callables)
                .filter(IRequestMoreInfoCallable.class::isInstance)
                .map(IRequestMoreInfoCallable.class::cast)
                .map(c -> c.getMoreInformation(slave.getFrameDescription()))
                .filter(x -> x != null && !x.isEmpty())
                .findFirst()
                .orElse(Collections.emptyMap())
                : Collections.emptyMap();

        if (slave.getFrameDescription().getFrameType() == EnumTelegramType.MBUS_COMPACT_FRAME) {
            // Reaching the else branch means callables is not null, because a null array yields an
            // empty deviceInfo, so callables.length below cannot fail.
            if (deviceInfo.isEmpty()) {
                logger.warn("Could not enrich M-Bus compact frame due to missing device information");
            } else {
                final String formatFrame = deviceInfo.get("FORMAT_FRAME");
                if (formatFrame == null || formatFrame.isEmpty()) {
                    logger.debug("There is no MBus Format Frame defined.");
                }
                List<KamstrupDibVibCombination> fixedDibVibCombinations = getDibVibCombinations(deviceInfo);
                // The callable is added when either source exists, so formatFrame may still be
                // null or empty when only fixed combinations are present.
                if ((formatFrame != null && !formatFrame.isEmpty()) || !fixedDibVibCombinations.isEmpty()) {
                    IInterpretCallable formatFrameCallable = new DialogsKt(formatFrame, fixedDibVibCombinations);
                    // The copy is one element longer, keeping the original callables in order with
                    // the new one last.
                    allCallables = new IInterpretCallable[callables.length + 1];
                    System.arraycopy(callables, 0, allCallables, 0, callables.length);
                    allCallables[callables.length] = formatFrameCallable;
                }
            }
        }
        final AbstractReadingData readingData = interpreter.interpretData(
                slave, readoutBytes, readoutBytesLength, decryptPlugin, allCallables);
        enrichWithDeviceInfo(readingData, deviceInfo);
        applyDeviceInterpretation(readingData);
        // Set meter operating time in mbus main measurement
        AbstractFrameDescMBus frameDescMBus = (AbstractFrameDescMBus) readingData.getFrameDescription();
        // Operating time is added only when an extended link layer exists, reports a value and the
        // reading has a current measurement for its main source; the value is taken as minutes, so
        // 1440 becomes a 1440-minute OPERATING_TIME quantity.
        if (frameDescMBus.getExtendedLinkLayer() != null) {
            Optional<Integer> operatingTimeOptional = frameDescMBus.getExtendedLinkLayer().getOperatingTime();
            if (operatingTimeOptional.isPresent()) {
                Measurement mainMeasurement = readingData.getMeasurementsCurrent(readingData.getMainMeasurementSource());
                if (mainMeasurement != null) {
                    AbstractMeasurementData operatingTime = new MeasurementQuantity<>(operatingTimeOptional.get().doubleValue(), 0, Units.MINUTE);
                    operatingTime.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.OPERATING_TIME));
                    mainMeasurement.addMeasurement(operatingTime);
                }
            }
        }
        return readingData;
    }

    /**
     * Returns null when the key is missing, and that null goes to the handler unchanged.
     */
    private static String getTypeNo(Map<String, String> deviceInfo) {
        return deviceInfo.get("kamstrupTypeNo");
    }

    private static String getConfigNo(Map<String, String> deviceInfo) {
        return deviceInfo.get("kamstrupConfigNo");
    }
}
