/*
 * Runs the default data interpreter with extra per-device information and then adjusts its result
 * for the matched device definition. A device-information map is fetched once from the first
 * IRequestMoreInfoCallable that yields entries. For compact frames, that map supplies a format
 * frame hex string, and through the meter name, type and config numbers it also supplies DIB-VIB
 * combinations. Both are wrapped in a KamstrupFormatFrameCallable appended to the callables. After
 * default interpretation, the result is rearranged by the interpreter chosen from the meter name,
 * then prepared by the one found from the secondary address, and the extended link layer value is
 * added as operating time in minutes. Each failed lookup is logged and skipped, so the default
 * result is still returned.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation.AbstractReadingInterpreter;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IRequestMoreInfoCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.measure.quantity.Time;

import tec.uom.se.unit.Units;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Applies the Kamstrup device specific interpretation of the readout data.
 */
public class KamstrupDataInterpreter {

    private static final Logger logger = LoggerFactory.getLogger(KamstrupDataInterpreter.class);

    public final <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue>
    interpretKamstrupData(final AbstractReadingData<F, ISemanticValue> readoutData, final byte[] data,
                          final int offset, final IReadoutDecryptSPI decrypter,
                          final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> dataInterpreter,
                          final IInterpretCallable... callables) throws KamstrupDeviceException {

        // Fetched before interpretation because compact frames need the format frame callable in
        // place when the default interpreter runs; an empty map means no callable offered any
        // information.
        final Map<String, String> deviceInfo = getMoreInformation(readoutData, callables);

        // *** Provide the Format Frame for the compressed content if there is one.

        IInterpretCallable[] newCallables = callables;
        // Only compact frames are enriched; for every other frame type the caller's callables are
        // passed through unchanged.
        if (readoutData.getFrameDescription().getFrameType() == EnumTelegramType.MBUS_COMPACT_FRAME) {

            // With no device information, the compact frame is still interpreted, just without a
            // format frame or extra combinations.
            if (deviceInfo.isEmpty()) {
                logger.warn("Could not enrich M-Bus compact frame due to missing device information");
            } else {
                final String formatFrameHex = deviceInfo.get("FORMAT_FRAME");
                // A missing format frame is not fatal here, because resolved DIB-VIB combinations
                // alone also justify adding the callable.
                if ((formatFrameHex == null) || formatFrameHex.isEmpty()) {
                    logger.debug("There is no MBus Format Frame defined.");
                }

                // *** Provide Kamstrup type number and config number for the combination resolving

                final List<KamstrupDibVibCombination> additionalDibVibs = getDibVibCombinations(deviceInfo);
                // The callable is added if either source has something; when only combinations
                // exist, formatFrameHex may be null and is handed to the constructor as is.
                if (  ((formatFrameHex != null) && !formatFrameHex.isEmpty())
                        || !additionalDibVibs.isEmpty()) {

                    final KamstrupFormatFrameCallable kamstrupFormatFrame = new KamstrupFormatFrameCallable(formatFrameHex, additionalDibVibs);

                    // A new array one element longer leaves the caller's array untouched; for
                    // example, two callables become three, with the format frame callable at index
                    // 2. callables cannot be null here, because a non-empty deviceInfo only comes
                    // from iterating a non-null array.
                    newCallables = new IInterpretCallable[callables.length + 1];
                    System.arraycopy(callables, 0, newCallables, 0, callables.length);
                    newCallables[callables.length] = kamstrupFormatFrame;
                }
            }
        }
        // The default interpreter does the actual parsing; the steps below only adjust its result.
        final AbstractReadingData<F, ISemanticValue> result = dataInterpreter.interpretData(readoutData, data, offset, decrypter, newCallables);

        // Rearranging by meter name runs before preparation by secondary address, and each step is
        // skipped on its own when its lookup fails.
        applyDeviceInfo(result, deviceInfo);
        interpretDeviceSpecific(result);

        // *** set ExtendedLinkLayer.operatingTime as measurement

        AbstractFrameDescMBus frame = result.getFrameDescription();
        // An operating time is added only when there is an extended link layer, it has a value,
        // and a current measurement exists for the main source; if any of these is missing,
        // nothing is added.
        if (frame.getExtendedLinkLayer() != null) {
            final Optional<Integer> operatingTime = frame.getExtendedLinkLayer().getValue();
            if (operatingTime.isPresent()) {
                Measurement current = result.getMeasurementsCurrent(result.getMainMeasurementSource());
                if (current != null) {
                    final MeasurementQuantity<Time, ISemanticValue> opTime;
                    // The integer value becomes a double in minutes, for example 1440 becomes
                    // 1440.0 minutes.
                    opTime = new MeasurementQuantity<>(operatingTime.get().doubleValue(), 0, Units.MINUTE);
                    opTime.setSemantic(new SemanticValueMBus(SemanticValueMBus.EnumDescription.OPERATING_TIME));
                    current.addMeasurement(opTime);
                }
            }
        }

        return result;
    }

    /**
     * Resolves combinations with the interpreter picked by meter name, passing the type and config
     * numbers as found, possibly null. Any KamstrupDeviceException, including one for an absent or
     * unknown meter name, yields an empty list so compact frame handling can go on.
     */
    private List<KamstrupDibVibCombination> getDibVibCombinations(final Map<String, String> deviceInfo) {

        try {
            final AbstractReadingInterpreter device = getMeterDevice(deviceInfo);
            final String typeNo = getTypeNumber(deviceInfo);
            final String configNo = getConfigNumber(deviceInfo);
            return device.resolveCombinations(typeNo, configNo);
        } catch (KamstrupDeviceException rie) {
            logger.debug("Cannot provide DIB-VIB-Combinations.", rie);
            return Collections.emptyList();
        }
    }

    /**
     * Looks up the definition by the frame's secondary address and lets it prepare the result in
     * place; a failed lookup leaves the result as the earlier steps made it.
     */
    private static <F extends AbstractFrameDescMBus> void interpretDeviceSpecific(
            final AbstractReadingData<F, ISemanticValue> result) {
        AbstractReadingInterpreter deviceDefinition;
        try {
            deviceDefinition = KamstrupDataInterpreter.findDeviceDefinition(result);
            deviceDefinition.prepare(result);
        } catch (KamstrupDeviceException rie) {
            logger.debug("Skipping device specific interpretation.", rie);
        }
    }

    private static String getTypeNumber(final Map<String, String> deviceInfo) {
        return deviceInfo.get("kamstrupTypeNo");
    }

    private static String getConfigNumber(final Map<String, String> deviceInfo) {
        return deviceInfo.get("kamstrupConfigNo");
    }

    /**
     * A missing meter name is passed on as null and rejected by the registry with a
     * KamstrupDeviceException; every successful call returns a new interpreter instance.
     */
    private static AbstractReadingInterpreter getMeterDevice(final Map<String, String> deviceInfo) throws KamstrupDeviceException {
        final String meterName = deviceInfo.get("kamstrupMeterName");
        return KamstrupDeviceRegistry.findByMeterName(meterName);
    }

    /**
     * Apply the device definition by the device info if there is any.
     */
    private <F extends AbstractFrameDescMBus> void applyDeviceInfo(
            final AbstractReadingData<F, ISemanticValue> readoutData,
                                                                      final Map<String, String> deviceInfo) {
        // Without device information there is no meter name, so rearranging is skipped with no
        // lookup and no log entry.
        if (!deviceInfo.isEmpty()) {
            try {
                final AbstractReadingInterpreter deviceDefinition = getMeterDevice(deviceInfo);
                final String typeNumber = getTypeNumber(deviceInfo);
                final String configNumber = getConfigNumber(deviceInfo);
                // The type and config numbers may be null when the map lacks them; they are passed
                // on unchanged.
                deviceDefinition.rearrange(readoutData, typeNumber, configNumber);
            } catch (KamstrupDeviceException rie) {
                logger.debug("Skipping device specific interpretation.", rie);
            }
        }
    }

    /**
     * Identify the device definition by the M-Bus secondary address of the meter.
     */
    public static <F extends AbstractFrameDescMBus>
    AbstractReadingInterpreter findDeviceDefinition(final AbstractReadingData<F, ISemanticValue> readoutData)
            throws KamstrupDeviceException {

        // Only MbusDeviceAddress identifiers carry the secondary address fields needed to build
        // the filter; any other identifier type, or null, ends here with an exception.
        final Identifiable meterId = readoutData.getFrameDescription().getMeterId();
        if (!(meterId instanceof MbusDeviceAddress)) {
            throw new KamstrupDeviceException("Meter identifier is no valid M-Bus address");
        }

        final MbusDeviceAddress mbusAddress = (MbusDeviceAddress) meterId;
        // The manufacturer code, version and device type are each wrapped as hex strings so they
        // can be matched against the registered filters; version and type are single bytes.
        final HexString manufacturer = new HexString(mbusAddress.getSecondaryAddress().getManufacturer().getManufacturerCode());
        final HexString version = new HexString(new byte[]{mbusAddress.getSecondaryAddress().getVersion()});
        final HexString deviceType = new HexString(new byte[]{mbusAddress.getSecondaryAddress().getType()});
        // Returns the registry's shared instance for the filter, whereas the meter-name lookup
        // creates a new one each time.
        return KamstrupDeviceRegistry.findByDeviceFilter(manufacturer, version, deviceType);
    }

    /**
     * Collect the additional device information from the first callable that provides any.
     */
    private <F extends AbstractFrameDescMBus> Map<String, String> getMoreInformation(
            final AbstractReadingData<F, ISemanticValue> readoutData,
                                                   final IInterpretCallable[] callables) {
        // A null callables array is accepted and treated like an empty one.
        if (callables != null) {
            for (IInterpretCallable callable : callables) {
                if (callable instanceof IRequestMoreInfoCallable) {
                    final Map<String, String> deviceInfo = ((IRequestMoreInfoCallable) callable).getMoreInformation(readoutData.getFrameDescription());
                    // Null or empty answers fall through to the next callable; the first non-empty
                    // map wins and later callables are never asked.
                    if (deviceInfo != null && !deviceInfo.isEmpty()) {
                        return deviceInfo;
                    }
                }
            }
        }
        // An immutable empty map, which callers only read and test for emptiness.
        return Collections.emptyMap();
    }
}
