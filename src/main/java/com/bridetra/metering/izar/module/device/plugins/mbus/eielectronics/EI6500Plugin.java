/*
 * Matches M-Bus readings by a version byte and a device-type byte, hands view, device description
 * and extended link layer handling to the framework's default delegates, and sends data
 * interpretation through EI6500DataInterpreter. Status determination depends on that
 * interpretation having already run. It reads the first measurement of the source whose uid ends
 * in 000, which interpretData fills with values moved up from the 001 sub device. There it looks
 * for the hex string with semantic manufacturer.specific.PER_VOLUME, decodes its bytes through
 * EI6500SensorStatus into device error descriptions, and removes the string so it is not reported
 * as a measurement.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal.EI6500DataInterpreter;
import com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal.EI6500SensorStatus;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.AbstractMeasurementData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMBusDevicePluginSPI;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;

import java.util.Collections;
import java.util.List;

public class EI6500Plugin extends IMBusDevicePluginSPI {

    private static final HexString     manufacturerFilter = new HexString(new byte[] {});
    /**
     * Together with the manufacturer filter, these bytes form the single DeviceFilterMBus that
     * initialize returns.
     */
    private static final HexString     versionFilter      = new HexString(new byte[] { 0x0C });
    private static final HexString     deviceTypeFilter   = new HexString(new byte[] { 0x1A });

    /**
     * One interpreter serves every reading handled by this plugin instance; its only field is a
     * static read-only map, so it carries no per-reading state.
     */
    private final EI6500DataInterpreter dataInterpreter    = new EI6500DataInterpreter();

    /**
     * Passes the reading through unchanged to the default view builder.
     */
    @Override
    public <F extends AbstractFrameDescMBus> DeviceViewDesc getViewDesc(final AbstractReadingData<F, ISemanticValue> abstractReadingData,
            final IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMBus, ISemanticValue> delegate, final IInterpretCallable... interpretCallables) {

        return delegate.getViewDesc(abstractReadingData, interpretCallables);
    }

    /**
     * The default device description is used as is, with no device-specific changes.
     */
    @Override
    public <F extends AbstractFrameDescMBus> DeviceDesc interpretDeviceDesc(
            final AbstractReadingData<F, ISemanticValue> abstractReadingData,
            final IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMBus, ISemanticValue> delegate,
            final IInterpretCallable... interpretCallables) {

        return delegate.interpretDeviceDesc(abstractReadingData, interpretCallables);
    }

    /**
     * EI6500DataInterpreter calls the default data interpreter itself before reshaping the result,
     * so the delegate is handed on rather than called here.
     */
    @Override
    public <F extends AbstractFrameDescMBus> AbstractReadingData<F, ISemanticValue> interpretData(
            final AbstractReadingData<F, ISemanticValue> abstractReadingData, final byte[] encryptedData, final int keyId,
            final IReadoutDecryptSPI keyService, final IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMBus, ISemanticValue> delegate,
            final IInterpretCallable... interpretCallables) {

        return dataInterpreter.interpretMeasurements(abstractReadingData, encryptedData, keyId, keyService, delegate, interpretCallables);
    }

    @Override
    public <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> determineStatus(
            final AbstractReadingData<F, ISemanticValue> abstractReadingData,
            final IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMBus, ISemanticValue> delegate,
            final IInterpretCallable... interpretCallables) {

        // initialize sensor status interpreter
        final StatusInterpreter statusInterpreter = new StatusInterpreter(StatusMappingsReader.getStatusMappingsV2R0());

        // Sources are scanned in list order, and the method returns at the first matching string,
        // so at most one status value is decoded per reading.
        for (final MeasurementSource measurementSource : abstractReadingData.getMeasurementSources()) {
            // Uses the same "ends with 000" rule that EI6500DataInterpreter uses to pick the main
            // device, so both steps see the same source.
            if (measurementSource.getUid().getUid().endsWith("000")) { // Main device
                // get status measurement string
                Measurement<? extends ISemanticValue> informationMeasurement = abstractReadingData.getMeasurementsMap(measurementSource)
                        .get(0);
                // Only key 0 of the main device's measurement map is searched, because that is the
                // measurement interpretData appends its collected values to.
                for (String measurementId : informationMeasurement.getMeasurementIds()) {
                    AbstractMeasurementData<?> measurement = informationMeasurement.getMeasurement(measurementId);

                    if (measurement instanceof MeasurementString
                            && "manufacturer.specific.PER_VOLUME".equals(measurement.getSemantic().getUid())) {
                        final MeasurementString measurementString = (MeasurementString) measurement;
                        // The string holds hex text, and HexString turns it into raw bytes.
                        // EI6500SensorStatus indexes the third byte, so the value must hold at
                        // least three bytes.
                        final byte[] statusBytes = new HexString(measurementString.getValue()).getByteArray();
                        final SensorType sensorType = statusInterpreter.getSensorType("");
                        // The sensor type supplies the status source from which EI6500SensorStatus
                        // picks the definitions matching the set bits.
                        final SensorStatus sensorStatus = new EI6500SensorStatus(statusBytes, sensorType);
                        // ErrorHelper turns the decoded status into the error descriptions that
                        // are returned to the caller.
                        final List<DeviceErrorDesc> deviceErrorDescs = ErrorHelper.INSTANCE.toDeviceErrorDescriptions(sensorStatus, "");

                        // remove the status semantic which holds the status command
                        informationMeasurement.removeMeasurement(measurementString);

                        // Returning right after the removal means the id loop never continues over
                        // a measurement it has just changed.
                        return deviceErrorDescs;
                    }
                }
            }
        }

        // When there is no main device or no matching string, the result is an empty immutable
        // list rather than null.
        return Collections.emptyList();
    }

    /**
     * Returns a singleton list that holds one filter built from the three static values.
     */
    @Override
    public List<IMBusDevicePluginSPI.DeviceFilterMBus> initialize() {

        return Collections.singletonList(new IMBusDevicePluginSPI.DeviceFilterMBus(manufacturerFilter, versionFilter, deviceTypeFilter));
    }

    /**
     * All arguments go unchanged to the default extended link layer callback, and its int result
     * is returned directly.
     */
    @Override
    public <F extends AbstractFrameDescMBus, S extends ISemanticValue> int interpretExtendedLinkLayer(
            final AbstractReadingData<F, S> abstractReadingData, final byte[] elldata, final int elloffset, final int KeyId,
            final IReadoutDecryptSPI keyProvider,
            final IMBusDevicePluginSPI.IDefaultExtendedLinkLayerInterpreter<S> decryptFrameAESCTRCallback) {

        return decryptFrameAESCTRCallback.interpretExtendedLinkLayer(abstractReadingData, elldata, elloffset, KeyId, keyProvider);
    }

}
