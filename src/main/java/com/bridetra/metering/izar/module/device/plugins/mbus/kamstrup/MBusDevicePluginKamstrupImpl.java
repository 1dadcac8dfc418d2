/*
 * Adapts the generic M-Bus plugin contract to one device family by wrapping the default
 * interpreters that the caller passes in. initialize hands the framework the filter keys under
 * which KamstrupDeviceRegistry registers its interpreters. Extended link layer parsing goes
 * through the CRC retry in ExtendedLinkLayerInterpreter. Data parsing tries
 * KamstrupDataInterpreter first and falls back to the default interpreter. Status merges the
 * default entries with those from KamstrupStatusChecker, while device and view descriptions are
 * passed straight to the defaults.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.ExtendedLinkLayerInterpreter;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDataInterpreter;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceRegistry;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupStatusChecker;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The M-Bus device plugin implementation for kamstrup devices.
 */
public final class MBusDevicePluginKamstrupImpl extends IMBusDevicePluginSPI {

    private static final Logger logger = LoggerFactory.getLogger(MBusDevicePluginKamstrupImpl.class);

    private final KamstrupDataInterpreter dataInterpreter = new KamstrupDataInterpreter();
    private final KamstrupStatusChecker statusChecker = new KamstrupStatusChecker();
    private final ExtendedLinkLayerInterpreter linkLayerInterpreter = new ExtendedLinkLayerInterpreter();

    @Override
    public final List<IMBusDevicePluginSPI.DeviceFilterMBus> initialize() {
        // Returns the registry's read-only key list unchanged, so every filter given to the
        // framework has a non-null interpreter in the registry's lookup table; its order follows
        // HashMap key iteration and is not fixed.
        return KamstrupDeviceRegistry.deviceFilters;
    }

    @Override
    public final <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer(final AbstractReadingData<F, S> readoutData, final byte[] data,
                                               final int offset, final int cVal, final IReadoutDecryptSPI decrypter,
                                               final IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<S> extendedLinkLayerInterpreter) {
        // Delegates to the static helper, which runs the default interpreter once. Only for
        // control value 0x8D with a failed CRC does it alter the caller's data array and run a
        // second time; the returned offset comes from whichever run counts.
        return ExtendedLinkLayerInterpreter.interpretWithCrcFallback(readoutData, data, offset, cVal, decrypter, extendedLinkLayerInterpreter);
    }

    @Override
    public final <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(final AbstractReadingData<F, ISemanticValue> readoutData, final byte[] data,
                                                          final int offset, final IReadoutDecryptSPI decrypter,
                                                          final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> dataInterpreter,
                                                          final IInterpretCallable... callables) {
        try {
            // this.dataInterpreter is the device-specific field, while the bare name in the catch
            // block is the default interpreter parameter it shadows; the device-specific path also
            // calls that default internally.
            return this.dataInterpreter.interpretKamstrupData(readoutData, data, offset, decrypter, dataInterpreter, callables);
        } catch (KamstrupDeviceException de) {
            logger.debug("Cannot process Kamstrup device.", de);
            // On a KamstrupDeviceException the cause is logged only at debug level and the default
            // interpreter is run with the original callables, so readings still come back when the
            // device-specific path gives up.
            return dataInterpreter.interpretData(readoutData, data, offset, decrypter, callables);
        }
    }

    @Override
    public final <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(final AbstractReadingData<F, ISemanticValue> readoutData,
                                                final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> deviceDescInterpreter,
                                                final IInterpretCallable... callables) {
        // No device-specific handling here; the default description interpreter decides alone.
        return deviceDescInterpreter.interpretDeviceDesc(readoutData, callables);
    }

    @Override
    public final <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(final AbstractReadingData<F, ISemanticValue> readoutData,
                                                       final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue> statusInterpreter,
                                                       final IInterpretCallable... callables) {
        // Default status entries come first and device-specific ones are appended after them in a
        // new mutable list; no deduplication is done between the two sources.
        final List<DeviceErrorDesc> errors = new ArrayList<>();
        errors.addAll(statusInterpreter.interpretStatus(readoutData));
        // The checker contributes an empty list unless the frame was fully parsed and a device
        // definition was found by secondary address.
        errors.addAll(KamstrupStatusChecker.checkStatusErrors(readoutData, callables));
        return errors;
    }

    @Override
    public final <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(
            final AbstractReadingData<F, ISemanticValue> readoutData,
            final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus, ISemanticValue> viewInterpreter,
            final IInterpretCallable... callables) {

        return viewInterpreter.getViewDesc(readoutData, callables);
    }
}
